/*
 * Shows a dialog for browsing pendant products by category and subcategory. The host activity's
 * listener is passed to the carousel adapter. onCreateView resets the lists, installs the adapter
 * and requests the top-level categories. The category response fills the upper tab row and loads
 * the first category's subcategories into the lower row. Selecting a tab in either row sets
 * selectedCategoryId and requests that category's products. productRequestId lets only the newest
 * product response update the adapter, and onDestroyView clears the tracked subscriptions.
 */
package com.cyratec.infinitytouch.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.PendantImageAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.model.pojo.ColorList;
import com.cyratec.infinitytouch.model.pojo.ProductList;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.ColorData;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.cyratec.infinitytouch.util.Datamanger;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectPendantTypeFragment extends DialogFragment {
    private static final String TAG = SelectPendantTypeFragment.class.getSimpleName();
    /**
     * These view fields are set by ButterKnife.bind in onCreateView and nulled by
     * SelectPendantTypeFragment_ViewBinding.unbind, so they are usable only while a view exists.
     */
    @BindView(R.id.rv_pendantImage)
    DiscreteScrollView rv_pendantImage;
    @BindView(R.id.layout_listLoaded)
    LinearLayout layoutListLoaded;
    @BindView(R.id.layout_loadingList)
    LinearLayout layoutListLoading;
    /**
     * Subcategory tabs; tab position i matches subcategoryList index i, and the tab listeners
     * depend on that.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Top-level category tabs; tab position i matches categoryList index i, while the indicator,
     * text and background colours follow the selected subcategory.
     */
    @BindView(R.id.tabLayout_category)
    TabLayout tabLayout_category;
    View parentView;
    PendantType pendantType;
    PendantImageAdapter pendantImageAdapter;
    /**
     * newInstance assigns this list, then onCreateView replaces it with a new empty list;
     * getPendantType and getPendants append to it.
     */
    ArrayList<PendantType> pendantTypeList;
    ArrayList<ColorList> colorList;
    ArrayList<ResponseData_Category> categoryList;
    /**
     * Subcategories of the category selected in tabLayout_category, in the order their tabs were
     * added.
     */
    ArrayList<ResponseData_Category> subcategoryList;
    ArrayList<ProductList> productLists;
    Datamanger datamanger;
    User user;
    ArrayList<ColorData> colorDataList;
    APIInterface apiInterface;
    private boolean firstload = false;
    /**
     * 0 means nothing selected, and getColorList and loadSubcategory stop early on 0; the value is
     * sent as the category id of each product request.
     */
    private int selectedCategoryId = 0;
    private int selectedCategoryPosition = 0;
    private int selectedColorPosition  = 0;
    private boolean isColorLoading = false;
    /**
     * Raised by one for each product request; a response whose captured id no longer equals this
     * field is ignored.
     */
    private int productRequestId;
    private static String COLOR_BASE = "#b4b4b4";
    private static String COLOR_BLACK = "#6a6a6a";
    private static String COLOR_BLUE = "#01c9fc";
    private static String COLOR_GOLD = "#fddf4a";
    private static String COLOR_ROSE_GOLD = "#f3d9c9";
    private static String COLOR_SILVER = "#cccaca";
    /**
     * Starts as an empty list so setupRecyclerView has a list to give the adapter even if
     * setCartList is never called.
     */
    List<PendantCartItem> cartItemList = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private OnPendantCompleteListener mListener;

    /**
     * The list is stored on the field, not in the empty arguments Bundle.
     */
    public static SelectPendantTypeFragment  newInstance(ArrayList<PendantType> pendantTypes){
        Bundle args = new Bundle();
        SelectPendantTypeFragment fragment  = new SelectPendantTypeFragment();
        fragment.pendantTypeList = pendantTypes;
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Takes effect only if called before setupRecyclerView runs in onCreateView, because that is
     * where the adapter receives cartItemList.
     */
    public void setCartList(List<PendantCartItem> pendantCartItems){
        this.cartItemList = pendantCartItems;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_select_pendant_type,container,false);
        ButterKnife.bind(this,parentView);
        datamanger = new Datamanger(getActivity().getApplicationContext());
        // The lists are recreated each time a view is created, so entries from an earlier view do
        // not carry over.
        pendantTypeList = new ArrayList<>();
        colorList = new ArrayList<>();
        categoryList = new ArrayList<>();
        subcategoryList = new ArrayList<>();
        productLists = new ArrayList<>();
        colorDataList = new ArrayList<>();
        setupRecyclerView();
        // Must follow setupRecyclerView, which ends by showing the loaded layout; the spinner then
        // stays until the category response arrives.
        setDataLoadingLayout();
        getCategory();
        return parentView;
    }

    /**
     * Appends one PendantType per returned entry to pendantTypeList, then rebuilds the adapter; an
     * errorData of 0 is treated as success.
     */
    private void getPendantType(APIInterface apiInterface, User user){
        Disposable disposable = apiInterface.getPendantList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.getError().getErrorData() == 0){
                        if(response.getPendantsList().size() !=0 ){
                            for(int i  = 0;i < response.getPendantsList().size();i++){
                                pendantType= new PendantType();
                                pendantType.setType_id(response.getPendantsList().get(i).getType_id());
                                pendantType.setPendantTypeName(response.getPendantsList().get(i).getPendantTypeName());
                                pendantType.setPendantImagePath(response.getPendantsList().get(i).getPendantImagePath());
                                pendantType.setPendantCharges(response.getPendantsList().get(i).getPendantCharges());
                                pendantTypeList.add(pendantType);
                            }
                        }
                        setupRecyclerView();
                    }
                },throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Hides the subcategory tabs and builds a request User for the selected category: page 1, up
     * to 100 items.
     */
    private void getColorList(){
        if(selectedCategoryId == 0) return;
        tabLayout.setVisibility(View.INVISIBLE);
        User user = new User();
        user.setCategoryId(String.valueOf(selectedCategoryId));
        user.setPageNo("1");
        user.setNoOfItemsPerPage("100");
    }

    /**
     * On success with a non-empty list, replaces both colorList and colorDataList. A null or empty
     * list keeps the previous colours. The spinner hides on any response, but not on an error.
     */
    private void getColorListApiCall(APIInterface apiInterface,User user){
        Disposable disposable = apiInterface.getPendantColorList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( response -> {
                    setDataLoadedLayout();
                    if(response.getError().getErrorData() == 0){
                        if(response.getColorList() != null){
                            if(response.getColorList().size() == 0) return;
                            colorList.clear();
                            colorList.addAll(response.getColorList());
                            colorDataList.clear();
                            colorDataList.addAll(getColorDataList(colorList));
                        }
                    }
                },throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Copies only the colour value of each entry, keeping the order; the local list shadows the
     * field and is added to it by the caller.
     */
    private List<ColorData> getColorDataList(List<ColorList> colors){
        List<ColorData> colorDataList = new ArrayList<>();
        for(ColorList colorList1 : colors){
            ColorData colorData = new ColorData();
            colorData.setColor(colorList1.getColor());
            colorDataList.add(colorData);
        }
        return colorDataList;
    }

    private void getCategoryList(APIInterface apiInterface,User user){
        Disposable disposable = apiInterface.getCategoryList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( response -> {
                    // Runs before the checks, so the spinner hides even when errorData is non-zero
                    // or the list is empty.
                    setDataLoadedLayout();
                    if(response.getError().getErrorData() == 0){
                        if(response.getCategoryList() != null){
                            // An empty list leaves the existing tabs, lists and selection
                            // untouched.
                            if(response.getCategoryList().size() == 0) return;
                            categoryList.clear();
                            categoryList.addAll(response.getCategoryList());
                            // The id is set only when the first category has at least one
                            // subcategory. Example: subcategories with ids 12 and 15 give
                            // selectedCategoryId 12, two subcategory tabs and a product request
                            // for 12. Otherwise the id stays 0 and loadSubcategory builds no tabs.
                            if(categoryList.get(0).getSubCategoryList() != null){
                                if(categoryList.get(0).getSubCategoryList().size() != 0){
                                    selectedCategoryId = categoryList.get(0).getSubCategoryList().get(0).getCategoryId();
                                }
                            }
                            selectedCategoryPosition = 0;
                            // Tabs are added before the listener is attached, so TabLayout's
                            // automatic selection of the first tab does not fire it;
                            // loadSubcategory below does the first load instead.
                            setupTabLayout_Category(categoryList);
                            loadSubcategory(categoryList.get(selectedCategoryPosition));
                        }
                    }
                },throwable -> {
                    throwable.printStackTrace();
                    setDataLoadedLayout();
                });
        disposables.add(disposable);
    }

    /**
     * A null subcategory list in categoryData is treated as empty. Tab
     * positions in tabLayout follow the order of subcategoryList, which is what lets onTabSelected
     * index into that list.
     */
    private void loadSubcategory(ResponseData_Category categoryData){
        subcategoryList.clear();
        if(categoryData.getSubCategoryList() != null)
            subcategoryList.addAll(categoryData.getSubCategoryList());
        // When no category id is chosen, the subcategory row keeps its current tabs and no
        // products are requested.
        if(selectedCategoryId == 0)
            return;
        tabLayout.setVisibility(View.VISIBLE);
        // The old listener is removed before tabs are removed and re-added, so those changes
        // cannot trigger product loads; a new listener is attached only after the tabs are
        // rebuilt.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for(ResponseData_Category category : subcategoryList){
            tabLayout.addTab(tabLayout.newTab().setText(category.getCategoryName()));
        }
        setDataLoadingLayout();
        // The products are loaded once here, because the first tab is selected automatically while
        // no listener is attached.
        loadProducts();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used as an index into subcategoryList, which holds only if
                // the tabs were built from that list in order.
                selectedCategoryId = subcategoryList.get(tabLayout.getSelectedTabPosition()).getCategoryId();
                selectedCategoryPosition = tabLayout.getSelectedTabPosition();

                // A non-empty textColor sets the indicator and the selected text colour, and
                // unselected text is always the base grey. Color.parseColor throws on a string it
                // cannot parse, and the catch falls back to colorPrimary.
                if(checkString(subcategoryList.get(tabLayout.getSelectedTabPosition()).getTextColor())){
                    try{
                        tabLayout_category.setSelectedTabIndicatorColor(Color.parseColor(subcategoryList
                                .get(tabLayout.getSelectedTabPosition()).getTextColor()));
                        tabLayout_category.setTabTextColors(getBaseColor(),Color.parseColor(subcategoryList
                                .get(tabLayout.getSelectedTabPosition()).getTextColor()));
                    }catch(Exception e){
                        tabLayout_category.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
                        tabLayout_category.setTabTextColors(getBaseColor(),getResources().getColor(R.color.colorPrimary));
                    }
                }else{
                    tabLayout_category.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
                    tabLayout_category.setTabTextColors(getBaseColor(),getResources().getColor(R.color.colorPrimary));
                }

                // 2 dp converted to pixels, truncated: for example, a density of 2.625 gives 5 px.
                tabLayout_category.setSelectedTabIndicatorHeight((int)(2 * getResources().getDisplayMetrics().density));
                tabLayout_category.setTabGravity(TabLayout.GRAVITY_FILL);
                // The background uses fillColor. Any exception from parsing it, including a
                // missing value, falls back to colorPrimary.
                if(checkString(subcategoryList.get(tabLayout.getSelectedTabPosition())
                        .getTextColor())){
                    try{
                        tabLayout_category.setBackgroundColor(Color.parseColor(subcategoryList.get(
                                tabLayout.getSelectedTabPosition()).getFillColor()));
                    }catch (Exception e){
                        tabLayout_category.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                    }
                }else{
                    tabLayout_category.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }
                // Old products are cleared and the spinner shown before the request, so the
                // previous tab's products are not shown meanwhile.
                pendantImageAdapter.clearProducts();
                setDataLoadingLayout();
                loadProducts();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getProductList(APIInterface apiInterface,User user){
        // Captures this request's id. Example: tab A sends request 1 and tab B sends request 2. If
        // A's response arrives after that, 1 != 2 and it is dropped.
        final int requestId = ++productRequestId;
        Disposable disposable = apiInterface.getProductList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( response -> {
                    if (requestId != productRequestId) return;
                    setDataLoadedLayout();
                    // The adapter is cleared before the error check, so an error or an empty list
                    // leaves the carousel empty.
                    if(pendantImageAdapter != null ) pendantImageAdapter.clearProducts();
                    if(response.getError().getErrorData() == 0){
                        if(response.getProductList().size() == 0) return;
                        productLists.clear();
                        productLists.addAll(response.getProductList());
                        pendantImageAdapter.addProductList(productLists);
                        pendantImageAdapter.notifyDataSetChanged();
                    }
                },throwable -> {
                    throwable.printStackTrace();
                    // A stale request's error is also ignored, so it cannot hide the spinner of a
                    // newer request still running.
                    if (requestId != productRequestId) return;
                    setDataLoadedLayout();
                });
        disposables.add(disposable);
    }

    /**
     * Splits a flat list by isSubCategory. "2" goes to subcategoryList; "1" or any other non-empty
     * value goes to categoryList. A null or empty value is skipped, and both lists are cleared
     * first.
     */
    private void handleCategoryList(List<ResponseData_Category> categoryDataList){
        categoryList.clear();
        subcategoryList.clear();
        for (ResponseData_Category category :  categoryDataList) {
            if(checkString(category.getIsSubCategory())){
                if(checkIsSubCategory(category.getIsSubCategory())){
                    subcategoryList.add(category);
                }else{
                    categoryList.add(category);
                }
            }
        }
    }

    /**
     * Only null and "" count as empty; a string of spaces passes.
     */
    private boolean checkString(String strToCheck){
        return (strToCheck != null && !strToCheck.equals(""));
    }

    /**
     * Only "2" means subcategory; every other value, including "1", returns false.
     */
    private boolean checkIsSubCategory(String isSubCategory){
        switch (isSubCategory){
            case "1": return false;
            case "2": return true;
            default: return false;
        }
    }

    /**
     * Reads pendant types from the Room database on an io thread, appends them to pendantTypeList,
     * then rebuilds the adapter on the main thread.
     */
    private void getPendants(){
        Observable.create(e -> {
            pendantTypeList.addAll(getUserDatabase().getPendantDao().getPendantTypeList());
            e.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if(o == Boolean.TRUE)
                        setupRecyclerView();
                });
    }

    /**
     * Dereferences getActivity(), so this requires the fragment to be attached to an activity.
     */
    private UserDatabase getUserDatabase(){
        return UserDatabase.getInstance(getActivity().getApplicationContext());
    }

    /**
     * Each call creates a new adapter, dropping any products held by the previous one. mListener
     * is already set here because onAttach runs before onCreateView.
     */
    private void setupRecyclerView(){
        pendantImageAdapter = new PendantImageAdapter(this, getActivity(),mListener);
        pendantImageAdapter.addCartItemList(cartItemList);
        rv_pendantImage.setItemAnimator(new DefaultItemAnimator());
        rv_pendantImage.setAdapter(pendantImageAdapter);
        setDataLoadedLayout();
    }

    /**
     * Builds the Retrofit-style interface on first use and reuses it for later requests.
     */
    public APIInterface createAPIInterface(){
        if(apiInterface == null)
            apiInterface = APIClient.getClient().create(APIInterface.class);
        return apiInterface;
    }

    /**
     * INVISIBLE keeps each view's space in the layout, so swapping between spinner and carousel
     * does not shift the dialog; layoutListLoaded is not changed.
     */
    private void setDataLoadingLayout(){
        rv_pendantImage.setVisibility(View.INVISIBLE);
        layoutListLoading.setVisibility(View.VISIBLE);
    }

    private void setDataLoadedLayout(){
        rv_pendantImage.setVisibility(View.VISIBLE);
        layoutListLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * Callbacks the host activity must implement. onDialogCanceled is called from onCancel, and
     * the listener object is also handed to PendantImageAdapter.
     */
    public interface OnPendantCompleteListener{
        void onPendantSelected(List<PendantCartItem> pendantCartItems);
        void onDialogCanceled();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast fails unless the host activity implements OnPendantCompleteListener; the
            // rethrown exception names the context.
            mListener = (OnPendantCompleteListener) context;
        } catch (ClassCastException e) {
            // The hosting activity does not implement the listener interface
            throw new ClassCastException(context.toString()
                    + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // mListener is non-null here, because onAttach either set it or threw.
        mListener.onDialogCanceled();
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending requests, so their callbacks do not touch views after the
        // bindings are gone. Unlike dispose, it leaves the container usable if the view is created
        // again.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Appends one tab per category in list order, so a tab's position indexes the same list in the
     * listener below.
     */
    private void setupTabLayout_Category(final ArrayList<ResponseData_Category> categoryList){
        if(categoryList == null) return;
        for(ResponseData_Category category : categoryList)
            tabLayout_category.addTab(tabLayout_category.newTab().setText(category.getCategoryName()));
            tabLayout_category.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The >= 0 check covers a subcategory row with no selected tab, such as after
                // removeAllTabs with no subcategories; without it, get(-1) would throw.
                if(tabLayout.getSelectedTabPosition() >= 0 && checkString(subcategoryList.get(tabLayout.getSelectedTabPosition()).getTextColor())){
                    try{
                        tabLayout_category.setSelectedTabIndicatorColor(Color.parseColor(subcategoryList
                                .get(tabLayout.getSelectedTabPosition()).getTextColor()));
                        tabLayout_category.setTabTextColors(getBaseColor(),Color.parseColor(subcategoryList
                                .get(tabLayout.getSelectedTabPosition()).getTextColor()));
                    }catch(Exception e){
                        tabLayout_category.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
                        tabLayout_category.setTabTextColors(getBaseColor(),getResources().getColor(R.color.colorPrimary));
                    }
                }else{
                    tabLayout_category.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
                    tabLayout_category.setTabTextColors(getBaseColor(),getResources().getColor(R.color.colorPrimary));
                }

                tabLayout_category.setSelectedTabIndicatorHeight((int)(2 * getResources().getDisplayMetrics().density));
                tabLayout_category.setTabGravity(TabLayout.GRAVITY_FILL);
                if(tabLayout.getSelectedTabPosition() >= 0 && checkString(subcategoryList.get(tabLayout.getSelectedTabPosition())
                        .getTextColor())){
                    try{
                        tabLayout_category.setBackgroundColor(Color.parseColor(subcategoryList.get(
                                tabLayout.getSelectedTabPosition()).getFillColor()));
                    }catch (Exception e){
                        tabLayout_category.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                    }
                }else{
                    tabLayout_category.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }

                // The top-level category's own id is used until a subcategory tab is chosen.
                // Example: a category with no subcategories still gets a product request for its
                // own id, with an empty subcategory row.
                selectedCategoryId = categoryList.get(tab.getPosition()).getCategoryId();
                selectedCategoryPosition = tab.getPosition();
                setDataLoadingLayout();
                loadSubcategory(categoryList.get(selectedCategoryPosition));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Matches colour names exactly and case-sensitively, returns the parsed colour and tells the
     * adapter which name was chosen. Any other name returns 0 without notifying the adapter, and a
     * null name throws in the switch.
     */
    private int getSelectedColor(String color){
        int selectedColor;
        switch (color) {
            case "Black":
                selectedColor = Color.parseColor(COLOR_BLACK);
                pendantImageAdapter.selectPendantColor("Black");
                return selectedColor;
            case "Blue":
                selectedColor = Color.parseColor(COLOR_BLUE);
                pendantImageAdapter.selectPendantColor("Blue");
                return selectedColor;
            case "Rose-gold":
                selectedColor = Color.parseColor(COLOR_ROSE_GOLD);
                pendantImageAdapter.selectPendantColor("Rose-gold");
                return selectedColor;
            case "Gold":
                selectedColor = Color.parseColor(COLOR_GOLD);
                pendantImageAdapter.selectPendantColor("Gold");
                return selectedColor;
            case "Silver":
                selectedColor = Color.parseColor(COLOR_SILVER);
                pendantImageAdapter.selectPendantColor("Silver");
                return selectedColor;
        }
        return 0;
    }

    private int getBaseColor(){return Color.parseColor(COLOR_BASE);}


    /**
     * Requests page 1 with up to 100 categories per page.
     */
    private void getCategory(){
        User user = new User();
        user.setPageNo("1");
        user.setNoOfItemsPerPage("100");
        getCategoryList(createAPIInterface(),user);
    }

    /**
     * Requests only page 1, limited to 15 products, for the current selectedCategoryId.
     */
    private void loadProducts(){
        User user = new User();
        user.setCategoryId(String.valueOf(selectedCategoryId));
        user.setPageNo("1");
        user.setNoOfItemsPerPage("15");
        getProductList(createAPIInterface(),user);
    }

    private void setTabTextColor(){


    }

}
