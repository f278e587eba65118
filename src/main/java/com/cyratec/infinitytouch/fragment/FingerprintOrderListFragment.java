/*
 * Shows the current user's funeral-home or dealer orders as a paged list, fetching ten at a time
 * from the server and adding each page to a RecyclerView adapter. onCreateView builds the request
 * for page 1 and starts getOrderList. The scroll listener from checkForReload asks for the next
 * page near the bottom, and onResume reloads from page 1 once the fragment has been paused. These
 * paths share page, dataloading, firstLoad and TOTAL_NO_ITEM: the response handlers reset the
 * loading state and step page back when a later page brings nothing, and onPause cancels pending
 * requests. While no orders are shown, an empty-state layout offers to save a fingerprint or
 * create an order.
 */
package com.cyratec.infinitytouch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.CreateOrderActivity;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.adapter.DashboardContentAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseFragment;
import com.cyratec.infinitytouch.model.pojo.Orders;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FingerprintOrderListFragment extends BaseFragment {

    /**
     * The bound views below are filled by ButterKnife.bind in onCreateView and set to null by
     * unbinder.unbind in onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(R.id.rv_dashboard)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottomProgress)
    LinearLayout bottomProgress;
    @BindView(R.id.layout_dashboardNoContent)
    LinearLayout layout_dashboardNoContent;
    @BindView(R.id.tvBtn_addNewOrder)
    TextView tvBtn_addNewOrder;
    @BindView(R.id.btn_logo)
    ImageView btn_logo;

    View parentView;

    TextView getNavHeader_userName, navHeader_userEmail, order_status;

    DashboardContentAdapter mAdapter;
    Util util = new Util();
    NavigationView navigationView;
    private boolean doubleBackToExitPressedOnce;
    Unbinder unbinder;
    private String title;
    PendantType pendantType;
    User userObjToRegister;
    User user;
    ArrayList<PendantType> pendantTypeList;
    ArrayList<String> pendantImagePath;
    private static ViewPager viewpager;
    ProgressDialog pDialog;
    private User request;
    private APIInterface apiInterface;

    /**
     * Page last requested, starting at 1. The scroll listener raises it before a request, and it
     * is lowered again when that page fails or comes back empty, so the next attempt asks for the
     * same page.
     */
    private int page;
    /**
     * True only while a next-page request from the scroll listener is outstanding.
     */
    Boolean dataloading = false;
    /**
     * Page size sent with every request.
     */
    private static int NO_OF_ITEMS_PER_PAGE = 10;
    /**
     * Total order count reported with the last non-empty page. It stays 0 until a page with orders
     * arrives, so the scroll listener requests nothing before then and stops once the local list
     * reaches this total.
     */
    private int TOTAL_NO_ITEM;
    private int currentItemCout = 0;

    List<Orders> orderListFingerprint;
    PendantType pendantItem;
    Orders item;

    /**
     * Holds the request subscriptions so that onPause can cancel any still in flight.
     */
    CompositeDisposable viewDisposabes;
    Datamanger datamanger;
    File localImageFile;
    int downloadCall = 0;
    int totalDataToDownload = 0;
    int dataLoadedCounter = 0;
    boolean firstLoad;

    /**
     * Stores page under the key "0" and title under "Fingerprint"; onCreate reads them back with
     * the same keys, so both places must change together.
     */
    public static FingerprintOrderListFragment newInstance(int page, String title) {
        FingerprintOrderListFragment fragmentFirst = new FingerprintOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("0", page);
        args.putString("Fingerprint", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("0", 0);
        title = getArguments().getString("Fingerprint");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_fingerprint_order_list, container, false);
        unbinder = ButterKnife.bind(this, parentView);

        // While firstLoad is true, getOrderList shows the progress dialog and onResume skips its
        // reload, so the first load is requested only once. The success callback and onPause clear it.
        firstLoad=true;

        // Starts in the empty state with the list hidden until a page with orders arrives; this
        // call also wires the two buttons that open the order option dialog.
        setDataNotAvailableLayout();
        pendantTypeList = new ArrayList<>();
        pendantImagePath = new ArrayList<>();
        orderListFingerprint = new ArrayList<>();
        pendantItem = new PendantType();
        datamanger = new Datamanger(getLifecycleActivity().getApplicationContext());
        pDialog = new ProgressDialog(getLifecycleActivity());

        // The listener can be added before the layout manager is set because onScrolled only runs
        // after layout, when setupRecyclerView has already set the LinearLayoutManager that the
        // listener casts to.
        checkForReload();
        setupRecyclerView();
        // Must exist before getOrderList below, which adds its subscription to it.
        viewDisposabes = new CompositeDisposable();
        userObjToRegister= new User();
        user = new User();

        // Funeral-home users are identified by their funeral home id and every other user type by
        // dealer id, the same choice that prepareRequest makes.
        if(datamanger.getUserType().equals("userType_funeralHome")){
            user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        }
        else
            user.setDealerId(CyraTec.getUserDetails().getDealerId());


        // Requests always start from page 1, whatever page came in the arguments.
        page=1;

        // Without a connection no request is made and the empty state stays. firstLoad then stays
        // true, so onResume only retries after a pause.
        if(isInternetAvailable()){
            prepareRequest();
            getOrderList(apiInterface, request);
        }

        return parentView;
    }

    private void setDataAvailableLayout() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_dashboardNoContent.setVisibility(View.GONE);
    }

    private void setDataNotAvailableLayout() {
        recyclerView.setVisibility(View.INVISIBLE);
        layout_dashboardNoContent.setVisibility(View.VISIBLE);
        // The add button and the logo both open the same choice dialog. Each call sets the
        // listeners again, which just replaces the earlier ones.
        tvBtn_addNewOrder.setOnClickListener(view-> showFingerprintOrderOption());
        btn_logo.setOnClickListener(view-> showFingerprintOrderOption());
    }

    private void openCreateOrderActivity() {
        startActivity(new Intent(getLifecycleActivity(), CreateOrderActivity.class));
    }

    private void openSaveFingerprintActivity() {
        startActivity(new Intent(getLifecycleActivity(), SaveFingerprintActivity.class));
    }

    /**
     * The adapter is built over orderListFingerprint. A reload in onResume clears that list and
     * also calls removeItems on the adapter.
     */
    private void setupRecyclerView() {
        mAdapter = new DashboardContentAdapter(getLifecycleActivity(), orderListFingerprint);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a fresh request for the current value of page, so page must be updated before calling
     * this. It also creates apiInterface on first use, which getOrderList needs.
     */
    private void prepareRequest() {
        request = new User();
        if(datamanger.getUserType().equals("userType_funeralHome")){
            request.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        }
        else
            request.setDealerId(CyraTec.getUserDetails().getDealerId());
        // Page number and page size are sent as strings, e.g. page 2 with size 10 sends "2" and
        // "10".
        request.setPageNo(String.valueOf(page));
        request.setNoOfItemsPerPage(String.valueOf(NO_OF_ITEMS_PER_PAGE));

        apiInterface = createAPIInterface();
    }

    @Override
    public void initField() {
    }

    @Override
    public void setupOnclick() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear cancels the subscriptions but leaves the container usable, so later getOrderList
        // calls can still add to it.
        if (viewDisposabes != null && !viewDisposabes.isDisposed()) {
            viewDisposabes.clear();
        }
        // A request cancelled here is replaced by the reload in onResume.
        firstLoad = false;
        dataloading = false;
        // Both progress indicators are hidden here because a cancelled request will never reach
        // the handlers that hide them.
        bottomProgress.setVisibility(View.GONE);
        pDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!firstLoad){
            if(isInternetAvailable()){
                // The dialog is shown here because getOrderList only shows it while firstLoad is
                // true, and firstLoad is false on this path.
                pDialog.setMessage(getResources().getString(R.string.progressDialogMessage_fetchingDetails));
                pDialog.show();
                // Resetting to page 1 and emptying both the list and the adapter before the
                // request keeps a reload from appending a second copy of the orders.
                page = 1;
                orderListFingerprint.clear();
                mAdapter.removeItems();
                prepareRequest();
                getOrderList(apiInterface, request);
            }
        }
    }

    public APIInterface getApiInterface() {
        return createAPIInterface();
    }

    /**
     * Creates the service on the first call and returns the same instance afterwards;
     * prepareRequest and getApiInterface both go through here.
     */
    private APIInterface createAPIInterface() {
        if (apiInterface == null) {
            apiInterface = APIClient.getClient().create(APIInterface.class);
        }
        return apiInterface;
    }

    //For Online
    private void getOrderList(APIInterface apiInterface, User request) {

        // The call runs on the io scheduler, and both callbacks below run on the main thread,
        // where they change views.
        Observable<UserResponse> getSavedOrderListResp = apiInterface.getOrderList(request);

        if(firstLoad) {
            pDialog.setMessage(getResources().getString(R.string.progressDialogMessage_fetchingDetails));
            pDialog.show();
        }

        viewDisposabes.add(getSavedOrderListResp.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        orders -> {
                            // Cleared by the first successful response, so later pages do not show
                            // the progress dialog.
                            if(firstLoad){
                                firstLoad=false;
                            }

                            // An error code of 0 means success; any other value shows the
                            // empty-state layout unless earlier pages are already shown.
                            if(orders.getError().getErrorData()==0){
                                List<Orders> listFromServer = new ArrayList<>();

                                // A NullPointerException while reading the response, such as a
                                // missing orders list, is handled like a page without orders.
                                try {
                                    if (orders.getOrdersList().size() != 0) {
                                        setDataAvailableLayout();
                                        // The server's total order count as text, kept for the
                                        // scroll listener's stop check.
                                        TOTAL_NO_ITEM   = Integer.parseInt(orders.getTotalCount());

                                        for(int i =0; i<orders.getOrdersList().size(); i++) {
                                            item = new Orders();

                                            // The middle name is added only when it is not the
                                            // empty string, e.g. "Ann", "" and "Lee" give "Ann
                                            // Lee". A null middle name throws, and the outer catch
                                            // then handles the whole page as empty.
                                            if(!orders.getOrdersList().get(i).getDecedentMiddleName().equals("")) {
                                                item.setUserName(orders.getOrdersList().get(i).getDecedentFirstName()
                                                        + " " + orders.getOrdersList().get(i).getDecedentMiddleName()
                                                        + " " + orders.getOrdersList().get(i).getDecedentLastName());
                                            }else{
                                                item.setUserName(orders.getOrdersList().get(i).getDecedentFirstName()
                                                        + " " + orders.getOrdersList().get(i).getDecedentLastName());
                                            }
                                            item.setOrderNo(String.valueOf(orders.getOrdersList().get(i).getOrderId()));

                                            // Uses the last order time when it is present and not
                                            // empty, otherwise the creation time.
                                            if(orders.getOrdersList().get(i).getLastOrderTimestamp() != null &&
                                                    !orders.getOrdersList().get(i).getLastOrderTimestamp().equals("")){
                                                item.setTime(orders.getOrdersList().get(i).getLastOrderTimestamp());
                                            }else{
                                                item.setTime(orders.getOrdersList().get(i).getCreatedTimestamp());
                                            }


                                                try {
                                                    // Map the last order status code to its label and colour
                                                    switch (String.valueOf(orders.getOrdersList().get(i).getLastOrderStatus())){
                                                        case "3":
                                                            item.setStatus("Order Placed");
                                                            item.setStatusColor(R.color.editText_error);
                                                            break;
                                                        case "4":
                                                            item.setStatus("Order Submitted");
                                                            item.setStatusColor(R.color.light_yellow_border_color);
                                                            break;
                                                        case "5":
                                                            item.setStatus("Order Shipped");
                                                            item.setStatusColor(R.color.green_accent_color);
                                                            break;
                                                        // Any code other than 3, 4 or 5 gets the same label
                                                        // and colour as 3.
                                                        default:
                                                            item.setStatus("Order Placed");
                                                            item.setStatusColor(R.color.editText_error);
                                                    }
                                                }catch (NullPointerException e){
                                                e.printStackTrace();
                                                }

                                            listFromServer.add(item);
                                        }

                                         // The progress dialog is dismissed for every page.
                                         // dataloading and the bottom spinner are only set by the
                                         // scroll listener, which always asks for page 2 or
                                         // higher, so they are reset only when page > 1.
                                         if (listFromServer.size() != 0) {
                                            mAdapter.addItems(listFromServer);
                                            pDialog.dismiss();
                                            if (page > 1) {
                                                try {
                                                    dataloading = false;
                                                    bottomProgress.setVisibility(View.GONE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else {
                                        endPageWithoutOrders();
                                    }
                                }catch (NullPointerException e){
                                    endPageWithoutOrders();
                                }

                            }else{
                                endPageWithoutOrders();
                            }
                        },
                        error -> {
                            error.printStackTrace();
                            pDialog.dismiss();
                            dataloading = false;
                            bottomProgress.setVisibility(View.GONE);
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                ));
    }

    /**
     * A page that brings no orders (refused, unreadable or empty): page 1 shows the empty state,
     * a later page steps back so that scrolling asks for it again, and the loaded list stays.
     */
    private void endPageWithoutOrders() {
        pDialog.dismiss();
        dataloading = false;
        bottomProgress.setVisibility(View.GONE);
        if (page > 1) {
            page = page - 1;
        } else {
            setDataNotAvailableLayout();
        }
    }

    private void checkForReload() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                int totalItemCount;

                // Number of items the layout manager reports for the adapter.
                totalItemCount = linearLayoutManager.getItemCount();
                // Request the next page once the last visible item is within 9 of the end
                boolean endHasBeenReached = linearLayoutManager.findLastVisibleItemPosition() + 9>= totalItemCount;
                // e.g. with 10 items and the last visible position 1, 1 + 9 = 10 >= 10, so the
                // next page is asked for as soon as the user scrolls down.
                if (totalItemCount > 0 && endHasBeenReached) {
                    // Layout passes report dy 0, so only a real downward scroll can trigger a
                    // request.
                    if (dy > 0) {
                        //check for scroll down
                        if (dataloading == false) {
                            // Stops when orderListFingerprint holds as many entries as the
                            // server's total: with a total of 23 and 20 entries one more page is
                            // requested, and with 23 none.
                            if (TOTAL_NO_ITEM > (orderListFingerprint.size())) {
                                // Set before the request so later scroll events do not ask for the
                                // same page again; the response handlers clear it.
                                dataloading = true;
                                page = page + 1;
                                bottomProgress.setVisibility(View.VISIBLE);

                                prepareRequest();
                                getOrderList(apiInterface, request);

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The positive button opens the save-fingerprint screen and the negative button the
     * create-order screen; each dismisses the dialog after starting its activity.
     */
    public void showFingerprintOrderOption() {
        new MaterialDialog.Builder(getLifecycleActivity())
                .title(R.string.title_orderOption_fngerprint)
                .content(R.string.popupMessage_orderOption_fngerprint)
                .positiveText(R.string.popupPositiveButtonText_saveFingerprint)
                .negativeText(R.string.popupPositiveButtonText_placeOrder)
                .positiveColor(ContextCompat.getColor(getLifecycleActivity(), R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(getLifecycleActivity(),R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    openSaveFingerprintActivity();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    openCreateOrderActivity();
                    dialog.dismiss();
                }).show();
    }
}
