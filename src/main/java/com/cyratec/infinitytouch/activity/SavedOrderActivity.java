/*
 * Shows the signed-in user's saved orders as a paged list, fetched from the server ten at a time
 * and written into the local Room database. onResume resets the page counter and lists, builds a
 * request with prepareRequest and calls getSavedOrderList. A scroll listener set up in onCreate
 * does the same for the next page when the user nears the end. Each received order gets a display
 * name and a status label and colour, then is written to the database one by one. Only after every
 * write of the page has finished does checkAllDataLoaded pass the page's orders to the adapter at
 * once; the dataloading flag, page and the two counters are shared across these asynchronous
 * steps.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.SavedOrderListAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.helper.UtilityHelper;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SavedOrderActivity extends BaseActivity {

    @BindView(R.id.rv_savedOrder)
    RecyclerView rv_savedOrder;
    @BindView(R.id.btn_logo)
    ImageView btn_logo;
    @BindView(R.id.tvBtn_addNewOrder)
    TextView tvBtn_addNewOrder;
    @BindView(R.id.layout_bottomProgress)
    LinearLayout bottomProgress;
    @BindView(R.id.layout_dashboardNoContent)
    LinearLayout layout_dashboardNoContent;

    SavedOrderListAdapter listAdapter;
    Datamanger datamanger;
    ProgressDialog pDialog;
    /**
     * Rebuilt by prepareRequest before each call; it carries either the funeral-home id or the
     * dealer id, plus the page number and page size as strings.
     */
    User request;
    APIInterface apiInterface;
    SavedOrders item;
    /**
     * True from the moment the scroll listener asks for a page until that page reaches the adapter
     * or ends without orders; while true, scrolling asks for nothing more.
     */
    Boolean dataloading = false;

    List<SavedOrders> ordersList;
    /**
     * Collects the current page's orders as their database writes finish; it is handed whole to
     * the adapter once the page is complete, and cleared before each scroll-triggered request.
     */
    List<SavedOrders> ordersListTemp;
    UserDatabase userDatabase;
    /**
     * Used both as the page size sent to the server and as the look-ahead margin in the scroll
     * check.
     */
    private static int NO_OF_ITEMS_PER_PAGE = 10;
    /**
     * Server-reported total across all pages, parsed from each non-empty response; the scroll
     * listener stops asking for pages once ordersList is no smaller than this.
     */
    private int TOTAL_NO_ITEM;
    private int page = 1;

    /**
     * totalDataToLoad is the size of the page in hand and totalDataLoaded counts its finished
     * database writes; the page is shown when they meet.
     */
    int totalDataToLoad = 0, totalDataLoaded = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_order);
        ButterKnife.bind(this);

        // Both the list and the empty-state layout stay hidden until the first response decides
        // which one to show.
        rv_savedOrder.setVisibility(View.INVISIBLE);
        layout_dashboardNoContent.setVisibility(View.INVISIBLE);

        ordersList = new ArrayList<>();
        ordersListTemp = new ArrayList<>();
        pDialog = new ProgressDialog(this);
        userDatabase = UserDatabase.getInstance(this);
        datamanger = new Datamanger(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Saved Fingerprints");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The listener reads the layout manager only when a scroll happens, by which time
        // setupRecyclerView has installed it.
        checkForReload();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        listAdapter = new SavedOrderListAdapter(this);
        listAdapter.setOrderList(ordersList);
        rv_savedOrder.setLayoutManager(new LinearLayoutManager(this));
        rv_savedOrder.setAdapter(listAdapter);
    }

    private void goToCreateOrder() {
        Intent intent = new Intent(SavedOrderActivity.this, CreateOrderActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An exception during the reset is printed and the request for page 1 is still sent.
        try {
            listAdapter.removeItems();
            page = 1;
            ordersList.clear();
            ordersListTemp.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
        prepareRequest();
        apiInterface = createAPIInterface();
        getSavedOrderList(apiInterface,request);
    }

    private void prepareRequest() {
        request = new User();
        // Funeral-home users are filtered by their funeral home, everyone else by dealer id; the
        // page number comes from the current value of page.
        if (checkIsFuneralHome()) {
            request.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        } else request.setDealerId(CyraTec.getUserDetails().getDealerId());
        request.setPageNo(String.valueOf(page));
        request.setNoOfItemsPerPage(String.valueOf(NO_OF_ITEMS_PER_PAGE));
        apiInterface = createAPIInterface();
    }

    private void getSavedOrderList(APIInterface apiInterface, User request) {
        Observable<UserResponse> observable = apiInterface.getSavedOrderList(request);

        // The blocking dialog appears only while ordersList is empty; later pages show the bottom
        // progress row instead.
        if (ordersList.size() == 0){
            pDialog.setMessage(getResources().getString(R.string.progressDialogMessage_fetchingDetails));
            pDialog.show();
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // A nonzero error code, a null list and an empty list all end in the
                    // empty-state layout on page 1. On a later page they step page back and
                    // keep the loaded list.
                    if (response.getError().getErrorData() == 0) {
                        try {
                            if (response.getOrdersList() != null) {
                                if (response.getOrdersList().size() != 0) {
                                    setDataAvailableLayout();
                                    // If totalCount is not numeric, parseInt throws
                                    // NumberFormatException, which the NullPointerException
                                    // handler below does not catch; RxJava then routes it to the
                                    // error consumer, which calls endPageWithoutOrders.
                                    TOTAL_NO_ITEM = Integer.parseInt(response.getTotalCount());
                                    totalDataToLoad = 0;
                                    totalDataLoaded = 0;
                                    // The counters restart for every page: a page of 10 orders
                                    // sets totalDataToLoad to 10, and the page is shown when the
                                    // tenth write completes.
                                    totalDataToLoad = response.getOrdersList().size();

                                    for (int i = 0; i < response.getOrdersList().size(); i++) {
                                        item = new SavedOrders();
                                        String status = "";
                                        // The SavedOrders created just above is replaced by the
                                        // response's own object, so the name, label and colour are
                                        // set on the response entry itself.
                                        item = response.getOrdersList().get(i);
                                        item.setName(UtilityHelper.getInstance().getFullName(response.getOrdersList().get(i).getDecedentFirstName(), response.getOrdersList().get(i).getDecedentMiddleName(), response.getOrdersList().get(i).getDecedentLastName()));
                                        int in = response.getOrdersList().get(i).getStatus();

                                        try {
                                            // Codes 3, 4 and 5 get their own label and colour; any
                                            // other code, for example 1, shows "Order Saved" in
                                            // the same colour as code 3.
                                            switch (in) {
                                                case 3:
                                                    status = "Order Placed";
                                                    item.setStatusColor(R.color.editText_error);
                                                    break;

                                                case 4:
                                                    status = "Order Submitted";
                                                    item.setStatusColor(R.color.light_yellow_border_color);
                                                    break;

                                                case 5:
                                                    status = "Order Shipped";
                                                    item.setStatusColor(R.color.green_accent_color);
                                                    break;

                                                default:
                                                    status = "Order Saved";
                                                    item.setStatusColor(R.color.editText_error);
                                                    break;
                                            }
                                        } catch (NullPointerException ne) {
                                            ne.printStackTrace();
                                        }
                                        item.setStatusString(status);
                                        // The loop does not wait for the writes, so they finish
                                        // after this handler has returned.
                                        saveInDatabase(item);
                                    }

                                    // The bottom progress is hidden once a later page has been
                                    // received.
                                    if (page > 1) {
                                        try {
                                            bottomProgress.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    endPageWithoutOrders();
                                }
                            } else {
                                endPageWithoutOrders();
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            endPageWithoutOrders();
                        }
                    } else {
                        endPageWithoutOrders();
                    }
                }, e -> {
                    e.printStackTrace();
                    endPageWithoutOrders();
                });
    }

    /**
     * A page that brings no orders (refused, unreadable or empty): page 1 shows the empty state,
     * a later page steps back so that scrolling asks for it again, and the loaded list stays.
     */
    private void endPageWithoutOrders() {
        pDialog.dismiss();
        bottomProgress.setVisibility(View.GONE);
        if (page > 1) {
            page = page - 1;
            dataloading = false;
        } else setDataNotAvailableLayout();
    }

    private void setDataAvailableLayout() {
        rv_savedOrder.setVisibility(View.VISIBLE);
        layout_dashboardNoContent.setVisibility(View.INVISIBLE);
    }

    private void setDataNotAvailableLayout() {
        rv_savedOrder.setVisibility(View.INVISIBLE);
        layout_dashboardNoContent.setVisibility(View.VISIBLE);

        // The add-order listeners are attached only once the empty state is shown; both open
        // SaveFingerprintActivity.
        tvBtn_addNewOrder.setOnClickListener(view -> openSaveOrderActivity());
        btn_logo.setOnClickListener(view -> openSaveOrderActivity());
    }

    private void openSaveOrderActivity(){
        Intent intent = new Intent(SavedOrderActivity.this, SaveFingerprintActivity.class);
        startActivity(intent);
    }

    /**
     * Looks the order up by id on Schedulers.single(), then from the main thread runs an update if
     * a row exists or an insert if not, again on Schedulers.single(), whose one worker thread runs
     * tasks in order. Completion returns to the main thread, where the counter is raised and
     * checkAllDataLoaded is called.
     */
    private void saveInDatabase(SavedOrders order) {

        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            SavedOrders savedOrders = userDatabase.getSavedOrderDao().getOrderDetail(order.getOrderId());
            if (savedOrders == null)
                emitter.onNext(false);
            else
                emitter.onNext(true);
        })
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Observable.create((ObservableEmitter<Boolean> emitter) -> {
                        if (result)
                            userDatabase.getSavedOrderDao().updateOrder(order);
                        else
                            userDatabase.getSavedOrderDao().saveOrder(order);
                        emitter.onNext(true);
                    })
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result1 -> {
                                if (result1) {
                                    totalDataLoaded++;
                                    checkAllDataLoaded(totalDataLoaded, order);
                                }
                            });
                });
    }

    private void checkForReload() {
        rv_savedOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                // True once the last visible position is within NO_OF_ITEMS_PER_PAGE - 1 of the
                // end: with 10 items, position 0 gives 0 + 9 >= 10, false, and position 1 gives 10
                // >= 10, true.
                boolean lastVisible = linearLayoutManager.findLastVisibleItemPosition() + (NO_OF_ITEMS_PER_PAGE - 1) >= totalItemCount;

                // dy > 0 limits loading to downward scrolls; totalItemCount > 0 skips an empty
                // list.
                if (totalItemCount > 0 && lastVisible && dy > 0) {
                    if (dataloading == false && TOTAL_NO_ITEM > ordersList.size()) {
                        ordersListTemp.clear();
                        dataloading = true;
                        // page advances before the request so that prepareRequest sends the new
                        // number; a page with no orders makes endPageWithoutOrders step it back.
                        page = page + 1;
                        bottomProgress.setVisibility(View.VISIBLE);
                        prepareRequest();
                        getSavedOrderList(apiInterface, request);
                    }
                }
            }
        });
    }

    /**
     * Called once per finished write with the running count. Each item joins ordersListTemp, and
     * only when the count reaches totalDataToLoad is the page handed to the adapter, the dialog
     * dismissed and dataloading cleared. totalDataToLoad is zeroed then, so the returned true
     * marks only the completing call.
     */
    private boolean checkAllDataLoaded(int totalDataLoaded, SavedOrders item) {
        boolean result = false;
        ordersListTemp.add(item);
        if (totalDataLoaded == totalDataToLoad) {
            totalDataToLoad = 0;
            pDialog.dismiss();
            listAdapter.addItems(ordersListTemp);
            dataloading = false;
            result = true;
        }
        return result;
    }
}
