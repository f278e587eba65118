/*
 * Runs a full-screen dialog where the user goes from a grid of categories to a horizontal strip of
 * subcategories and a grid of pendants, then returns the picked cart items through
 * Callback_SelectPendant. onCreateView binds the views, creates the view model and the three
 * adapters, wires the adapter callbacks, and then fetches categories. Picking a category shows its
 * subcategories and loads the products of the first one. Picking a subcategory reloads the
 * products, and picking a pendant forwards the items and dismisses the dialog. The title text
 * doubles as the navigation state for the up button, and setCallback and setCartList need to be
 * called before the view is created.
 */
package com.cyratec.infinitytouch.activity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.Adapter_PendantCategory;
import com.cyratec.infinitytouch.adapter.Adapter_PendantSubCategory;
import com.cyratec.infinitytouch.adapter.Adapter_Pendants;
import com.cyratec.infinitytouch.callback.Callback_Category;
import com.cyratec.infinitytouch.callback.Callback_Pendant;
import com.cyratec.infinitytouch.callback.Callback_RestResponse;
import com.cyratec.infinitytouch.callback.Callback_SelectPendant;
import com.cyratec.infinitytouch.fragment.SelectPendantTypeFragment;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.model.response_data.ErrorData;
import com.cyratec.infinitytouch.model.response_data.ResponseData;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.cyratec.infinitytouch.view_model.ViewModel_SelectPendantType;

import java.util.ArrayList;
import java.util.List;

public class DialogActivity_SelectPendantType extends DialogFragment {
    @BindView(R.id.rv_pendantCategory)
    RecyclerView rv_pendantCategory;
    @BindView(R.id.rv_pendantSubcategory)
    RecyclerView rv_pendantSubCategory;
    @BindView(R.id.rv_pendants)
    RecyclerView rv_pendants;


    @BindView(R.id.tv_dialog_selectPendantType_title)
    TextView tv_title;
    @BindView(R.id.lav_dialog_selectPendant_loading)
    LottieAnimationView lav_loading;
    @BindView(R.id.ivBtn_dialog_selectPendantType_navigationUp)
    ImageView ivBtn_navigationUp;

    /**
     * Root of the inflated layout; ButterKnife binds the annotated fields against it in
     * setupActivity.
     */
    private View parentView;

    private GridLayoutManager layoutManager_pendantCategory;
    private LinearLayoutManager layoutManager_pendantSubCategory;
    private GridLayoutManager layoutManager_pendants;
    private Adapter_PendantCategory adapter_pendantCategory;
    private Adapter_PendantSubCategory adapter_pendantSubCategory;
    private Adapter_Pendants adapter_pendants;

    private ViewModel_SelectPendantType viewModel;
    /**
     * categoryList mirrors the category adapter's data so that the value from the category
     * callback can be looked up by position in showSubCategoryAndProduct.
     */
    private ArrayList<ResponseData_Category> categoryList, subcategoryList;

    private Callback_SelectPendant callback;

    /**
     * The pendants adapter gets this exact list reference in setupListener, so it and the caller
     * share one cart list.
     */
    private List<PendantCartItem> cartItemList = new ArrayList<>();

    public interface OnPendantCompleteListener {
        void onPendantSelected(List<PendantCartItem> itemList);

        void onDialogCanceled();
    }

    private SelectPendantTypeFragment.OnPendantCompleteListener mListener;


    private int selectedCategoryId;

    /**
     * Counts product requests so that stale responses can be recognised in loadProducts.
     */
    private int productRequestId;


    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to fill the screen on every resume; getAttributes returns
        // WindowManager.LayoutParams, so the cast back is valid.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.dialog_activithy_select_pendant_type, container, false);
        // The setup has to finish first, because showView_PendantCategory touches bound views,
        // adapters and the view model.
        setupActivity();
        showView_PendantCategory();
        return parentView;
    }

    /**
     * Used without a null check on up-at-top-level and on pendant selection, so it must be set
     * before the user can reach either.
     */
    public void setCallback(Callback_SelectPendant callback) {
        this.callback = callback;
    }

    private void setupActivity() {
        // Binding comes first because every later step reads the bound view fields.
        ButterKnife.bind(this, parentView);
        initFields();
        initViewModel();
        setupOnClick();
        setupRecyclerView();
    }

    private void initFields() {
        categoryList = new ArrayList<>();
        subcategoryList = new ArrayList<>();
    }

    private void setupOnClick() {
        ivBtn_navigationUp.setOnClickListener(view -> {
            // The title acts as state: at category level the button cancels the order; otherwise
            // it returns to the categories, which also refetches them, and empties the subcategory
            // and product adapters.
            if (!tv_title.getText().equals("Pick up a Category")) {
                showView_PendantCategory();
                adapter_pendantSubCategory.clearData();
                adapter_pendants.clearData();
                adapter_pendantSubCategory.notifyDataSetChanged();
                adapter_pendants.notifyDataSetChanged();
            } else
                callback.onCancelOrder();
        });
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ViewModel_SelectPendantType.class);
    }

    private void setupRecyclerView() {
        adapter_pendantCategory = new Adapter_PendantCategory(getActivity());
        adapter_pendantSubCategory = new Adapter_PendantSubCategory(getActivity());
        adapter_pendants = new Adapter_Pendants(getActivity());

        layoutManager_pendantCategory = new GridLayoutManager(getActivity(), 2);
        layoutManager_pendants = new GridLayoutManager(getActivity(), 2);
        layoutManager_pendantSubCategory = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false
        );


        rv_pendantCategory.setLayoutManager(layoutManager_pendantCategory);
        rv_pendants.setLayoutManager(layoutManager_pendants);
        rv_pendantSubCategory.setLayoutManager(layoutManager_pendantSubCategory);

        rv_pendantCategory.setAdapter(adapter_pendantCategory);
        rv_pendants.setAdapter(adapter_pendants);
        rv_pendantSubCategory.setAdapter(adapter_pendantSubCategory);
        setupListener();

    }

    private void setupListener() {
        // Passes the current list reference, so a later setCartList call only replaces this field
        // and does not reach the adapter.
        adapter_pendants.setCartList(cartItemList);
        adapter_pendants.setCallback(new Callback_Pendant() {
            @Override
            public void onPendantSelected(List<PendantCartItem> cartItems) {

                callback.onPendantSelected(cartItems);
                // The callback runs before dismissal so the selection is delivered even though the
                // dialog closes right after.
                getDialog().dismiss();
            }

            @Override
            public void onDataLoaded() {
                showRecyclerView();
            }
        });

        adapter_pendantCategory.setCallback(new Callback_Category() {
            @Override
            public void onCategorySelected(Integer categoryId) {
                // The value is used as an index into categoryList, not matched against category
                // ids.
                showSubCategoryAndProduct(categoryId);

            }

            @Override
            public void onDataLoaded() {
                showRecyclerView_Category();
            }
        });

        // A subcategory tap loads products directly by that id, without touching the category list
        // or the title.
        adapter_pendantSubCategory.setCallback(categoryId -> loadProducts(categoryId));

    }

    /**
     * Only takes effect if called before onCreateView, since setupListener hands the reference to
     * the adapter then.
     */
    public void setCartList(List<PendantCartItem> cartList) {
        this.cartItemList = cartList;
    }

    private void showView_PendantCategory() {

        rv_pendantSubCategory.setVisibility(View.GONE);
        rv_pendants.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the grid's space while categories load;
        // showRecyclerView_Category reveals it.
        rv_pendantCategory.setVisibility(View.INVISIBLE);
        tv_title.setText("Pick up a Category");
        getCategory();
    }

    private void showView_Pendants(String title) {
        rv_pendantCategory.setVisibility(View.GONE);
        rv_pendantSubCategory.setVisibility(View.VISIBLE);
        rv_pendants.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }

    public void showSubCategoryAndProduct(int position) {
        try {
            // An out-of-range index throws here, before any view changes, and the error is logged
            // and reported without leaving the category screen.
            selectedCategoryId = categoryList.get(position).getCategoryId();

            showView_Pendants(categoryList.get(position).getCategoryName());

            getSubCategoryAndLoadProducts(
                    categoryList.get(position).getSubCategoryList());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void getSubCategoryAndLoadProducts(List<ResponseData_Category> subCategoryList) {

        try {
            adapter_pendantSubCategory.clearData();
            adapter_pendantSubCategory.addItems(subCategoryList);
            adapter_pendantSubCategory.notifyDataSetChanged();
            // An empty subcategory list throws on get(0) after the strip was cleared; this is
            // caught, so the strip stays empty and no products are requested.
            loadProducts(
                    subCategoryList.get(0).getCategoryId());

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void loadProducts(Integer selectedCategoryId) {

        showLoadingLayout();
        // The old products are hidden and cleared so the grid is never shown with another
        // subcategory's items while loading.
        rv_pendants.setVisibility(View.INVISIBLE);
        adapter_pendants.clearData();
        adapter_pendants.notifyDataSetChanged();

        User user = new User();
        user.setCategoryId(String.valueOf(selectedCategoryId));
        // Only the first page of 15 products is ever requested.
        user.setPageNo("1");
        user.setNoOfItemsPerPage("15");
        // Each call takes a new id; if the user taps subcategory A (id 1) then B (id 2), A's late
        // response sees 1 != 2 and is dropped, so B's products are never mixed with A's.
        final int requestId = ++productRequestId;

        viewModel.getProductList(user, new Callback_RestResponse() {
            @Override
            public void onSuccess(ResponseData data) {
                if (requestId != productRequestId) return;
                adapter_pendants.addItems(data.getProductList());
                // The adapter is told which category its items came from, using the id this
                // request was made for.
                adapter_pendants.setCategoryId(selectedCategoryId);
                showRecyclerView();
                adapter_pendants.notifyDataSetChanged();

            }

            @Override
            public void onError(ErrorData errorData) {
                if (requestId != productRequestId) return;
                hideLoadingLayout();
                rv_pendants.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getCategory() {
        showLoadingLayout();

        User user = new User();
        user.setPageNo("1");
        // Fetches up to 100 categories in a single page; no further pages are requested.
        user.setNoOfItemsPerPage("100");

        viewModel.getCategoryList(user, new Callback_RestResponse() {
            @Override
            public void onSuccess(ResponseData data) {
                // categoryList is refilled together with the adapter so positions keep matching;
                // the loader is not hidden here but by showRecyclerView_Category via the adapter's
                // onDataLoaded callback.
                categoryList.clear();
                categoryList.addAll(data.getCategoryList());
                adapter_pendantCategory.clearData();
                adapter_pendantCategory.addItems(data.getCategoryList());
                adapter_pendantCategory.notifyDataSetChanged();
            }

            @Override
            public void onError(ErrorData errorData) {
                // On failure the loader is hidden but the category grid stays invisible.
                hideLoadingLayout();

            }
        });
    }

    private void showLoadingLayout() {
        lav_loading.setVisibility(View.VISIBLE);
        // Visibility and animation are toggled together so the animation does not run while
        // hidden.
        lav_loading.playAnimation();
    }

    private void hideLoadingLayout() {

        lav_loading.setVisibility(View.GONE);
        lav_loading.pauseAnimation();
    }

    /**
     * Reached both from a successful product load and from the pendants adapter's onDataLoaded
     * callback.
     */
    public void showRecyclerView() {
        hideLoadingLayout();
        rv_pendants.setVisibility(View.VISIBLE);

    }

    public void showRecyclerView_Category() {
        hideLoadingLayout();
        rv_pendantCategory.setVisibility(View.VISIBLE);
    }

}
