/*
 * Shows a server-paged urn catalog in a RecyclerView, lets the user search it with live
 * suggestions, and saves the chosen cart to the local Room database before opening the review
 * screen. Browsing pages with page and searching pages with SEARCH_PAGE, and isSearching tells the
 * scroll listener which of the two to advance. dataloading stops a second page request while one
 * is in flight. Saving is a chain: delete all cart rows, insert each cart item, and count the
 * finished inserts in dataLoadedCounter until they match totalDataToUpdate, then move to the next
 * screen.
 */
package com.cyratec.infinitytouch.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.UrnListAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.BillDetail;
import com.cyratec.infinitytouch.model.pojo.UrnSuggestion;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.Urn;
import com.cyratec.infinitytouch.room.entity.UrnCartItem;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UrnOrderActivity extends BaseActivity implements MaterialSearchView.OnQueryTextListener {

    @BindView(R.id.rv_urnList)
    RecyclerView rv_orderList;

    @BindView(R.id.tvBtn_viewOrder)
    TextView tvBtn_viewOrder;

    @BindView(R.id.tv_total_urn)
    TextView tv_total_quantity;

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    @BindView(R.id.layout_bottomProgress)
    LinearLayout bottomProgress;

    @BindView(R.id.layout_NoContent)
    LinearLayout noContent;

    @BindView(R.id.nav_header)
    TextView tvBtn_navHeader;

    @BindView(R.id.btn_logo)
    ImageView ivBtn_imageNoContent;

    @BindView(R.id.layout_sv_urnOrder)
    CardView layout_refreshList;

    @BindView(R.id.layou_search_result)
    LinearLayout layou_search_result;

    @BindView(R.id.layout_searchResult)
    LinearLayout layout_searchResult;

    @BindView(R.id.tv_search_text)
    TextView tv_search_text;

    @BindView(R.id.layout_clearList)
    LinearLayout fab_refresh;

    @BindView(R.id.ivBtn_search)
    ImageView btn_search;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    /**
     * Current browse page, set to 1 by onCreate and refreshList and raised by the scroll listener;
     * getUrnListFromServer treats 1 as a fresh load.
     */
    int page = 0;
    /**
     * Total count from the last list or search response, which both overwrite; the scroll listener
     * loads more only while this exceeds urnList's size.
     */
    int TOTAL_NO_ITEM = 0;
    int SEARCH_PAGE = 1;
    String SEARCH_TITLE = "";
    int SEARCH_TOTAL_NO_ITEM = 0;
    /**
     * Page size sent with both browse and search requests.
     */
    int NO_OF_ITEMS_PER_PAGE = 10;
    /**
     * Inserts finished so far in the current save; checkAllDataDownloaded resets it to 0 when it
     * reaches totalDataToUpdate.
     */
    int dataLoadedCounter = 0;
    int totalDataToUpdate = 0;

    private Parcelable recyclerViewState;
    UrnListAdapter mAdapter;
    ProgressDialog progressDialog;
    ProgressDialog pDialog;

    List<Urn> urnList;
    /**
     * cartItemList is the cart being saved; cartItemListTemp is a snapshot of the adapter's cart
     * taken on search submit and handed back to the adapter when results arrive.
     */
    List<UrnCartItem> cartItemList, cartItemListTemp ;

    User request;
    APIInterface apiInterface;
    UserDatabase database;
    Datamanger datamanger;
    BillDetail billDetail;
    RecyclerView.LayoutManager mManager;

    ArrayList<UrnSuggestion> urnSuggestions;
    ArrayList<String> titleName;

    /**
     * dataloading blocks further page loads while a request runs; isSearching records whether the
     * list shows search results and stops onResume from reloading over them.
     */
    boolean dataloading = false, isSearching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urn_order);
        ButterKnife.bind(this);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle("");
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);

        urnList = new ArrayList<>();
        cartItemList = new ArrayList<>();
        cartItemListTemp = new ArrayList<>();
        mAdapter = new UrnListAdapter(this, tv_total_amount, tv_total_quantity);

        database = UserDatabase.getInstance(this);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        // Starting at page 1 makes the first fetch a fresh load that clears urnList and shows the
        // full-screen dialog.
        page = 1;
        dataLoadedCounter = 0;

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait while we get our latest Urns for you..");

        datamanger = new Datamanger(getApplicationContext());

        billDetail = new BillDetail();

        setClearListInvisible();

        urnSuggestions = new ArrayList<>();
        titleName = new ArrayList<>();

        // Main layout stays hidden until a page-1 fetch calls setContentLayout; onResume's
        // refreshList does that on first start, because isSearching is false.
        setNoContentLayout();


        setUpRecyclerView();

        tvBtn_viewOrder.setOnClickListener(view -> {
            updateDatabaseAndProceed();
        });

        btn_search.setOnClickListener(view -> {
            searchView.showSearch();
        });

        fab_refresh.setOnClickListener(view -> {
            refreshList();
        });

        searchView.setOnQueryTextListener(this);

        // Attaches the scroll listener once; setUpRecyclerView can replace the layout manager
        // later without removing it.
        checkForReload();
    }

    /**
     * Starts the save chain only when the adapter's cart has items. The counter is reset first
     * because insert completions are counted against it.
     */
    private void updateDatabaseAndProceed(){
        if (mAdapter.getUrnCartItemList().size() != 0){
            progressDialog.show();

            dataLoadedCounter = 0;
            cartItemList = mAdapter.getUrnCartItemList();;
            clearDatabase();
        } else {
            Toast.makeText(this, "Please select a product", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Leaves search mode and resets both page counters, then fetches page 1 of the full list.
     */
    private void refreshList(){
        /*
         * We want to show all the items again.
         * */
        page = 1;
        SEARCH_PAGE = 1;
        isSearching = false;
        prepareRequest();
        getUrnListFromServer();
    }

    /**
     * Shows the empty state in place of the list; the header and the logo both retry with
     * refreshList.
     */
    private void setNoContentLayout(){
        noContent.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        tvBtn_navHeader.setOnClickListener(view -> {
            refreshList();
        });
        ivBtn_imageNoContent.setOnClickListener(view -> {
            refreshList();
        });
    }

    /**
     * Unlike setNoContentLayout, leaves mainLayout as it is and shows the search bar with its
     * clear-list button, so the user can return to the full list.
     */
    private void setNoContentLayoutSearch(){
        noContent.setVisibility(View.VISIBLE);
        setClearListVisible();
        tvBtn_navHeader.setOnClickListener(view -> {
            refreshList();
        });
        ivBtn_imageNoContent.setOnClickListener(view -> {
            refreshList();
        });
    }

    private void setContentLayout(){
        noContent.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The delete runs on the io scheduler, and the inserts start only after it signals on the main
     * thread. Inserting first would let the delete wipe the new cart rows.
     */
    private void clearDatabase() {

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            database.getUrnCartDao().deleteAllCartItems();
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b == true){
                        updateDatabase();
                    }
                });
    }

    /**
     * Reloads the full list whenever the activity returns to the foreground, unless search results
     * are showing, so a search survives a trip to another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isSearching){
            refreshList();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        return true;
    }

    /**
     * Sets the expected count before any insert starts, because each completion compares against
     * it. Example: three items give totalDataToUpdate 3, and the third finished insert, in any
     * order, triggers navigation.
     */
    private void updateDatabase() {
        totalDataToUpdate = cartItemList.size();
        for (int i = 0 ; i < cartItemList.size() ; i++){
            updateDataToDatabase(cartItemList.get(i));
        }
    }

    /**
     * Each item gets its own Observable, so the inserts run independently on the io scheduler and
     * report back on the main thread.
     */
    private void updateDataToDatabase(UrnCartItem model){

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            database.getUrnCartDao().insertCartItem(model);
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b == true){
                        dataLoadedCounter++;
                        if (checkAllDataDownloaded()){
                            goToUrnOrderSummaryActivity();
                        }
                    }
                });
    }

    /**
     * Resets the counter on success so a later save starts from 0.
     */
    private boolean checkAllDataDownloaded(){
        if (dataLoadedCounter == totalDataToUpdate){
            dataLoadedCounter = 0;
            return true;
        }
        return false;
    }

    /**
     * True reads the stored urn table; false builds a request for the current page and fetches it
     * from the server.
     */
    private void getUrnList(Boolean isDataSaved) {
        if (isDataSaved){
            getUrnListFromDatabase();
        } else {
            prepareRequest();
            getUrnListFromServer();
        }
    }

    /**
     * Scopes the request by funeral home id or by dealer id, depending on checkIsFuneralHome. The
     * request captures page now, so callers must change page before calling this.
     */
    private void prepareRequest(){
        request = new User();
        if (checkIsFuneralHome()){
            request.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        } else {
            request.setDealerId(CyraTec.getUserDetails().getDealerId());
        }
        request.setPageNo(String.valueOf(page));
        request.setNoOfItemsPerPage(String.valueOf(NO_OF_ITEMS_PER_PAGE));
        apiInterface = createAPIInterface();
    }

    /**
     * The read runs on the io scheduler; the adapter and RecyclerView are rebuilt on the main
     * thread, and page is reset to 1.
     */
    private void getUrnListFromDatabase() {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            urnList = database.getUrnDao().getUrnList();
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b == true){
                        mAdapter.setUrnList(urnList);
                        setUpRecyclerView();
                        page = 1;
                    }
                });
    }

    /**
     * Sends the request that prepareRequest built. Every call leaves search mode and hides the
     * search bar, and only page 1 clears urnList and raises the blocking dialog.
     */
    private void getUrnListFromServer() {
        if (page == 1){
            pDialog.show();
            urnList.clear();
            setContentLayout();
        }
        isSearching = false;
        setClearListInvisible();
        apiInterface.getUrnList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // An error code of 0 means success. Any other value closes the progress UI
                    // and clears the loading flag.
                    if (response.getError().getErrorData() == 0){
                        // The total arrives as a string and is parsed here; it later caps paging
                        // in the scroll listener.
                        TOTAL_NO_ITEM = Integer.valueOf(response.getTotalCount());
                        if (response.getUrnList().size() != 0){
                            mAdapter.addUrns(response.getUrnList());
                            // For later pages, the bottom spinner is hidden and dataloading
                            // cleared, which lets the scroll listener ask for the next page.
                            if (page > 1){
                                try {
                                    dataloading = false;
                                    bottomProgress.setVisibility(View.GONE);
                                    pDialog.dismiss();
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            } else {
                                pDialog.dismiss();
                            }
                        } else {
                            // An empty page ends loading the same way as an error, leaving the
                            // list unchanged.
                            dataloading = false;
                            progressDialog.dismiss();
                            pDialog.dismiss();
                            bottomProgress.setVisibility(View.GONE);
                        }

                    } else {
                        dataloading = false;
                        progressDialog.dismiss();
                        pDialog.dismiss();
                        bottomProgress.setVisibility(View.GONE);
                    }
                }, e -> {
                    // On a network failure all loading indicators are cleared, so scrolling can
                    // retry.
                    e.printStackTrace();
                    dataloading = false;
                    progressDialog.dismiss();
                    pDialog.dismiss();
                    bottomProgress.setVisibility(View.GONE);
                });
    }

    /**
     * Builds a new LinearLayoutManager on every call; the scroll listener casts to that type, so
     * another manager type would throw there.
     */
    private void setUpRecyclerView(){

        mManager = new LinearLayoutManager(UrnOrderActivity.this);
        mAdapter.setUrnList(urnList);
        mAdapter.setCartListItem(cartItemList);
        rv_orderList.setLayoutManager(mManager);
        rv_orderList.setAdapter(mAdapter);
    }

    private void setDataLoaded(List<Urn> list){
        if (list.size() != 0){
            try {
                dataloading = false;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // Loads the next page when the list is scrolled down close to its end.
    private void checkForReload(){
        rv_orderList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                int totalItemCount = linearLayoutManager.getItemCount();
                // The end counts as reached when the last visible position plus 9 is at least the
                // item count. Example: with 20 items, last visible position 11 gives 20 >= 20, so
                // the next page is requested about one page early.
                boolean endHasBeenReached = linearLayoutManager.findLastVisibleItemPosition() + 9 >=totalItemCount;

                // dy > 0 limits this to downward scrolls, and !dataloading stops a second request
                // while one is pending.
                if (totalItemCount > 0 && endHasBeenReached && dy > 0 && !dataloading){
                    // Search and browse use separate page counters, so a search does not disturb
                    // the browse page.
                    if (isSearching){
                        if (TOTAL_NO_ITEM > urnList.size()){
                            dataloading = true;
                            SEARCH_PAGE++;
                            bottomProgress.setVisibility(View.VISIBLE);
                            searcUrn();

                        }
                    } else {
                        if (TOTAL_NO_ITEM > urnList.size()){
                            dataloading = true;
                            page++;
                            bottomProgress.setVisibility(View.VISIBLE);
                            prepareRequest();
                            getUrnListFromServer();
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the save dialog, stores a BillDetail in Datamanger for the next screen, and opens
     * ReviewAndplaceOrderActivity.
     */
    private void goToUrnOrderSummaryActivity(){
        progressDialog.dismiss();
        billDetail.setTotal_Amount("Demo Funeral Home");
        billDetail.setTotalQuantity("Demo Contact No");
        datamanger.setBillDetail(billDetail);
        startActivity(new Intent(UrnOrderActivity.this, ReviewAndplaceOrderActivity.class));
    }

    /**
     * Empty queries are ignored. The cart is copied to cartItemListTemp before the list is
     * cleared, so selections are re-added when results arrive. dataloading is set so scrolling
     * cannot start a page load before page 1 of the search returns.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if(query.length() != 0){
            SEARCH_TITLE = query;
            SEARCH_PAGE = 1;
            cartItemListTemp.clear();
            cartItemListTemp.addAll(mAdapter.getUrnCartItemList());
            urnList.clear();
            mAdapter.clearList();
            dataloading = true;
            searcUrn();
            searchView.setQuery(query, false);
            searchView.dismissSuggestions();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every non-empty change sends its own suggestion request, one per keystroke.
        if (newText.length() > 0){
            getSearchSuggestions(newText);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Voice results put their first non-empty phrase into the search box without submitting
        // it. Other result codes go to the superclass.
        if (resultCode == RESULT_OK) {

            ArrayList<String> matches = data != null
                    ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
            if (matches != null && matches.size() > 0 && !TextUtils.isEmpty(matches.get(0))) {
                searchView.setQuery(matches.get(0), false);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a local request that hides the request field. It carries only title and paging, with
     * no dealer or funeral home scope. Page 1 raises the blocking dialog, and every call shows the
     * search bar with the current text.
     */
    private void searcUrn() {

        if (SEARCH_PAGE == 1){
            progressDialog.show();
            setContentLayout();
        }
        isSearching = true;
        User request = new User();
        request.setPageNo(String.valueOf(SEARCH_PAGE));
        request.setNoOfItemsPerPage(String.valueOf(NO_OF_ITEMS_PER_PAGE));
        request.setTitle(SEARCH_TITLE);
        tv_search_text.setText(SEARCH_TITLE);
        setClearListVisible();
        apiInterface.searchUrn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (response.getError().getErrorData() == 0){
                        TOTAL_NO_ITEM = Integer.valueOf(response.getTotalCount());
                        if (response.getUrnList().size() != 0){
                            // Restores the cart snapshot into the adapter before adding the found
                            // urns.
                            mAdapter.addCartListItem(cartItemListTemp);
                            mAdapter.addUrns(response.getUrnList());
                            bottomProgress.setVisibility(View.GONE);
                            dataloading = false;
                            progressDialog.dismiss();
                        } else {
                            // No matches shows the empty state with the clear-list bar; its retry
                            // leaves search through refreshList.
                            setNoContentLayoutSearch();
                            progressDialog.dismiss();
                            dataloading = false;
                        }

                    } else {
                        setNoContentLayoutSearch();
                        progressDialog.dismiss();
                        dataloading = false;
                    }
                }, e -> {
                    e.printStackTrace();
                    setNoContentLayoutSearch();
                    progressDialog.dismiss();
                    dataloading = false;
                });

    }

    /**
     * Both lists are cleared before the request and again when its response arrives, so one reply
     * cannot append to another's titles. On a nonzero error code nothing is added, and the view
     * gets whatever the lists hold.
     */
    private void getSearchSuggestions(String title){

        User request = new User();
        request.setTitle(title);
        urnSuggestions.clear();
        titleName.clear();

        apiInterface.getSuggestions(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getError().getErrorData() == 0){
                        urnSuggestions.clear();
                        titleName.clear();
                        urnSuggestions.addAll(response.getAllSuggestion());
                        for (int i = 0 ; i < response.getAllSuggestion().size() ; i++){
                            // Index i is valid for urnSuggestions because it was just cleared and
                            // filled from this same response.
                            titleName.add(urnSuggestions.get(i).getTitle());
                        }
                    }
                    searchView.setSuggestions(titleName.toArray(new String[titleName.size()]));
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * These three views together form the search-result bar with its clear-list button;
     * setClearListInvisible hides the same three.
     */
    private void setClearListVisible(){
        layout_searchResult.setVisibility(View.VISIBLE);
        layout_refreshList.setVisibility(View.VISIBLE);
        layou_search_result.setVisibility(View.VISIBLE);
    }

    private void setClearListInvisible(){
        layout_searchResult.setVisibility(View.GONE);
        layout_refreshList.setVisibility(View.GONE);
        layou_search_result.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
