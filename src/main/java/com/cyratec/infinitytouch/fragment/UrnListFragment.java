/*
 * Shows a paged list of urn orders fetched from the API for the logged-in funeral home or dealer.
 * onCreateView binds the views, attaches the scroll listener, builds the adapter and requests page
 * 1. Later pages are requested by the scroll listener, and onResume reloads from page 1. Every
 * request first runs prepareRequest, which rebuilds the request object for the current page, and
 * then getUrnOrderList, whose subscriber turns each returned order into a row with a status label
 * and color and appends it to the adapter. page, dataloading, firstLoad, TOTAL_NO_ITEM and the
 * CompositeDisposable are shared across these steps.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.activity.UrnOrderActivity;
import com.cyratec.infinitytouch.adapter.DashboardUrnContentAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseFragment;
import com.cyratec.infinitytouch.model.pojo.UrnOrder;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.entity.PendantType;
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

public class UrnListFragment extends BaseFragment {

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
    Unbinder unbinder;
    User user;
    DashboardUrnContentAdapter mAdapter;
    TextView navHeader_userEmail, getNavHeader_userName, order_status;
    private boolean doubleBackToExitPressedOnce;
    private static ViewPager viewpager;
    ProgressDialog pDialog;
    List<UrnOrder> urnorderListFinal;
    UrnOrder item;
    private User request;
    APIInterface apiInterface;
    /**
     * Page size sent as a string with every request.
     */
    private static int NO_OF_ITEMS_PER_PAGE = 10;
    /**
     * Page number of the most recent request, starting at 1. onCreate reads it from the arguments,
     * but onCreateView resets it to 1 before the first request.
     */
    private int page;
    private String title;
    ArrayList<String> pendantImagePath;
    /**
     * Total order count reported by the server. It stays 0 until a non-empty response arrives, so
     * the scroll listener requests no further pages before then.
     */
    private int TOTAL_NO_ITEM;
    User userObjToRegister;
    /**
     * True until the first response or error arrives. It decides whether the blocking progress
     * dialog is shown and whether onResume reloads.
     */
    boolean firstLoad;
    /**
     * Holds the subscriptions of the requests. Clearing it in onPause cancels any pending request
     * and empties it, which onResume checks through size().
     */
    CompositeDisposable viewDisposabes;
    ArrayList<PendantType> pendantTypeList;
    PendantType pendantType, pendantItem;
    NavigationView navigationView;
    Datamanger datamanger;
    File localImageFile;
    Util util = new Util();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_urn_list, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        // Starting with firstLoad true makes the first request show the dialog and stops the
        // onResume that follows from sending a second request.
        firstLoad = true;

        /*----------Hide the default content-------*/

        recyclerView.setVisibility(View.INVISIBLE);
        layout_dashboardNoContent.setVisibility(View.INVISIBLE);

        /*---------Variable Inits----------*/

        pendantTypeList = new ArrayList<>();
        pendantImagePath = new ArrayList<>();
        urnorderListFinal = new ArrayList<>();
        pendantItem = new PendantType();
        datamanger = new Datamanger(getLifecycleActivity().getApplicationContext());
        pDialog = new ProgressDialog(getLifecycleActivity());
        viewDisposabes = new CompositeDisposable();
        userObjToRegister = new User();

        /* ----------Set the funeral home or dealer id on the user object---------*/

        user = new User();
        // Only the exact "userType_funeralHome" value takes the funeral-home branch; any other
        // stored type falls through to the dealer id.
        if (datamanger.getUserType().equals("userType_funeralHome"))
            user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        else
            user.setDealerId(CyraTec.getUserDetails().getDealerId());

        /*---------Get the APIs Response to load the content-------*/

        checkForReload();
        setupRecyclerView();
        // Overrides any page value taken from the arguments in onCreate, so the first load always
        // asks for page 1.
        page = 1;
        prepareRequest();
        getUrnOrderList(apiInterface, request);

        return parentView;
    }

    private void setDataAvailableLayout()
    {
        recyclerView.setVisibility(View.VISIBLE);
        layout_dashboardNoContent.setVisibility(View.GONE);
    }

    /**
     * Both empty-state buttons open the order form. The listeners are attached only when the empty
     * layout is shown.
     */
    private void setDataNotAvailableLayout()
    {
        recyclerView.setVisibility(View.INVISIBLE);
        layout_dashboardNoContent.setVisibility(View.VISIBLE);

        /*-----Set onclick listener for the buttons--------*/
        tvBtn_addNewOrder.setOnClickListener(view -> {openUrnOrderActivity();});
        btn_logo.setOnClickListener(view -> {openUrnOrderActivity();});
    }

    private void openUrnOrderActivity()
    {
        startActivity(new Intent(getLifecycleActivity(), UrnOrderActivity.class));
    }

    private void openSaveFingerprintActivity()
    {
        startActivity(new Intent(getLifecycleActivity(), SaveFingerprintActivity.class));
    }

    private void setupRecyclerView() {
        // The adapter is built around urnorderListFinal, which onResume clears alongside
        // removeItems.
        mAdapter = new DashboardUrnContentAdapter(getLifecycleActivity(), urnorderListFinal);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /*----------------The request params used for paginated data download------------------------*/

    private void prepareRequest() {
        // A new request is built on each call, so it must run after page changes and before
        // getUrnOrderList to send the right page. It sends the funeral-home id or the dealer id by
        // the same user-type rule as onCreateView.
        request = new User();

        if (datamanger.getUserType().equals("userType_funeralHome"))
            request.setFuneralHomeId(CyraTec.getUserDetails().getFuneralHomeId());
        else
            request.setDealerId(CyraTec.getUserDetails().getDealerId());

        request.setPageNo(String.valueOf(page));
        request.setNoOfItemsPerPage(String.valueOf(NO_OF_ITEMS_PER_PAGE));
        // Also fills apiInterface, which createAPIInterface creates only once and then reuses.
        apiInterface = createAPIInterface();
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
        // Cancels any request still in flight, so no callback touches the views while the fragment
        // is paused.
        if (viewDisposabes != null && !viewDisposabes.isDisposed())
            viewDisposabes.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume after onCreateView, firstLoad is true and the composite holds the
        // initial request, so nothing is sent twice. If that request was cancelled by onPause,
        // size() is 0 and it is re-sent. Once the first load has completed, every resume reloads
        // from page 1.
        if (!firstLoad || viewDisposabes.size() == 0) {
            page = 1;
            urnorderListFinal.clear();
            mAdapter.removeItems();
            prepareRequest();
            getUrnOrderList(apiInterface, request);
        }
    }

    /*---------API client for doing the API calls----------*/

    public APIInterface getApiInterface() {
        return createAPIInterface();
    }

    private APIInterface createAPIInterface() {
        if (apiInterface == null)
            apiInterface = APIClient.getClient().create(APIInterface.class);
        return apiInterface;
    }

    public static UrnListFragment newInstance(int page, String title) {
        UrnListFragment fragmentFirst = new UrnListFragment();
        Bundle args = new Bundle();
        // The page is stored under the key "1" and the title under "Urn"; onCreate reads them back
        // with the same keys.
        args.putInt("1", page);
        args.putString("Urn", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 if the key is absent.
        page = getArguments().getInt("1", 0);
        title = getArguments().getString("Urn");
    }

    @Override
    public void initField() {

    }

    @Override
    public void setupOnclick() {

    }

    /*----------Pull the data from the endpoint and fill into the list----------*/

    private void getUrnOrderList(APIInterface apiInterface, User request) {
        Observable<UserResponse> urnOrderListObser;

        urnOrderListObser = apiInterface.getUrnOrderList(request);

        // Only the first load blocks with the dialog. Paged loads show bottomProgress instead, and
        // reloads from onResume show neither.
        if (firstLoad) {
            pDialog.setMessage(getResources().getString(R.string.progressDialogMessage_fetchingDetails));
            pDialog.show();
        }

        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are updated.
        viewDisposabes.add(urnOrderListObser.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pDialog.dismiss();
                    // Any response ends a paged load and hides the bottom spinner, which lets
                    // the next page be requested.
                    dataloading = false;
                    bottomProgress.setVisibility(View.GONE);

                    if (firstLoad) {
                        firstLoad = false;
                    }

                    // An error value of 0 marks a successful response. Any other value is handled
                    // in the else branch below.
                    if (response.getError().getErrorData() == 0) {
                        List<UrnOrder> urnorderList = new ArrayList<>();

                        try {
                            if (response.getUrnOrderList().size() != 0) {
                                setDataAvailableLayout();
                                // The count arrives as a string and is parsed here. It is
                                // refreshed on every non-empty page.
                                TOTAL_NO_ITEM = Integer.parseInt(response.getTotalCount());

                                for (int i = 0; i < response.getUrnOrderList().size(); i++) {

                                    item = new UrnOrder();
                                    item.setPersonName(response.getUrnOrderList().get(i).getPersonName());
                                    item.setPhoneNumber(response.getUrnOrderList().get(i).getPhoneNumber());
                                    item.setFuneralHomeName(response.getUrnOrderList().get(i).getFuneralHomeName());
                                    item.setUrn_order_id(String.valueOf(response.getUrnOrderList().get(i).getUrn_order_id()));
                                    item.setCreated(response.getUrnOrderList().get(i).getCreated());
                                    item.setQuantity(response.getUrnOrderList().get(i).getQuantity());
                                    item.setPrice(response.getUrnOrderList().get(i).getPrice());

                                    String statusColor;
                                    // The numeric status is switched on as a string: 7 gives
                                    // "Order Placed" in red, 8 gives "Order Submitted" in yellow,
                                    // and 9 gives "Order Shipped" in green. Any other value falls
                                    // back to "Order Placed" in red. For example, status 9 yields
                                    // the label "Order Shipped" with green_accent_color.
                                    statusColor = String.valueOf(response.getUrnOrderList().get(i).getStatus());
                                    String status = "";
                                    try {
                                        switch (statusColor) {
                                            case "7":
                                                item.setStatusColor(R.color.editText_error);
                                                status = "Order Placed";
                                                break;
                                            case "8":
                                                status = "Order Submitted";
                                                item.setStatusColor(R.color.light_yellow_border_color);
                                                break;
                                            case "9":
                                                status = "Order Shipped";
                                                item.setStatusColor(R.color.green_accent_color);
                                                break;
                                            default:
                                                item.setStatusColor(R.color.editText_error);
                                                status = "Order Placed";
                                                break;
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }

                                    item.setStatusString(status);
                                    urnorderList.add(item);
                                }

                                // Rows are appended, so each page extends the list already shown
                                // rather than replacing it.
                                if (urnorderList.size() != 0) {
                                    mAdapter.addItems(urnorderList);
                                }
                            } else {
                                // An empty page beyond the first leaves the rows already loaded in
                                // place; only an empty first page shows the no-content layout.
                                if (page == 1)
                                    setDataNotAvailableLayout();
                                pDialog.dismiss();
                            }
                        } catch (NullPointerException e) {
                            if (page == 1)
                                setDataNotAvailableLayout();
                            pDialog.dismiss();
                        }
                    } else {
                        pDialog.dismiss();
                        // When a later page fails, page is stepped back so the next scroll asks
                        // for the same page again. For example, a failed page 3 sets page to 2,
                        // and the next downward scroll increments it back to 3.
                        if (page == 1)
                            setDataNotAvailableLayout();
                        else
                            page = page - 1;
                    }
                }, throwable -> {
                    // Network and parsing errors are printed and the loading state is reset. The
                    // layout is left as it was.
                    throwable.printStackTrace();
                    pDialog.dismiss();
                    firstLoad = false;
                    // dataloading is true only for requests started by the scroll listener, so
                    // page is rolled back only for those paged loads, not for the initial or
                    // resume loads.
                    if (dataloading)
                        page = page - 1;
                    dataloading = false;
                    bottomProgress.setVisibility(View.GONE);
                }));
    }

    /**
     * Set by the scroll listener when a page request starts and reset by any response or error.
     * This keeps a second page request from starting while one is in flight.
     */
    Boolean dataloading = false;
    private int currentItemCout = 0;
    int downloadCall = 0, totalDataToDownload = 0, dataLoadedCounter = 0;


    /*------------This method is to check for the reload of the data when scrolled to the most bottom------*/

    private void checkForReload() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The manager set in setupRecyclerView is a LinearLayoutManager, so this cast
                // holds.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                boolean endReached;

                // endReached is true when the last visible position is within 9 of the item count.
                // For example, with 10 items and position 1 as the last visible row, 1 + 9 >= 10
                // holds.
                endReached = (lastVisible + 9) >= totalItemCount;
                if (totalItemCount > 0 && endReached) {
                    // Only downward scrolls can trigger a load.
                    if (dy > 0) {
                        // A new page is requested only when no page load is running and the server
                        // reported more orders than urnorderListFinal holds.
                        if (!dataloading && TOTAL_NO_ITEM > urnorderListFinal.size()) {
                            dataloading = true;

                            page = page + 1;
                            bottomProgress.setVisibility(View.VISIBLE);
                            prepareRequest();
                            getUrnOrderList(apiInterface, request);
                        }
                    }
                }
            }
        });
    }

}
