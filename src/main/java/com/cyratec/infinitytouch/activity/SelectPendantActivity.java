/*
 * Drives a pendant order as a chain of dialogs followed by a cart list. On creation no layout is
 * set; the activity opens the pendant-type dialog, whose callback hands back the whole cart list
 * and opens the engraving dialog for its last item. The engraving callbacks copy the chosen
 * engraving onto that last item, inflate the screen when it is the first item and otherwise
 * refresh the adapter. Proceeding writes every cart item to the Room database and opens the order
 * summary once all writes have reported back. Cancelling empties the cart table, clears stored
 * order details and returns to the dashboard.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.dialog.DialogActivity_SelectPendantType;
import com.cyratec.infinitytouch.adapter.PendantCartListAdapter;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.callback.Callback_SelectPendant;
import com.cyratec.infinitytouch.fragment.SelectPendantDetailFragment;
import com.cyratec.infinitytouch.fragment.SelectPendantTypeFragment;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.cyratec.infinitytouch.util.Datamanger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectPendantActivity extends BaseActivity implements DialogActivity_SelectPendantType.OnPendantCompleteListener, SelectPendantDetailFragment.OnEngravingCompleteListener {
    /**
     * Request code used when starting OrderSummaryActivity for a result.
     */
    private static final Integer REQUEST_CODE_SELECT_PENDANT = 133;

    /**
     * Read by onDialogCanceled, which finishes the activity while this is false.
     */
    Boolean selected = false;
    /**
     * Count of cart-item inserts that have reported back during the current proceed; reset to 0 at
     * each proceed and compared with the list size.
     */
    int updateCount = 0;
    @BindView(R.id.rv_pendantCartList)
    RecyclerView rv_pendantCartList;

    @BindView(R.id.fab_addPendant)
    TextView fab_addPendant;
    @BindView(R.id.fab_selectPendant_proceed)
    FloatingActionButton btn_proceed;
    PendantCartListAdapter pendantCartListAdapter;
    UserDatabase userDatabase;
    Datamanger datamanger;
    /**
     * Current cart, replaced by the list each pendant-type callback returns; its last element is
     * the item the engraving dialog is filling in. It starts empty so the first type dialog gets a
     * non-null list.
     */
    List<PendantCartItem> pendantCartItemList;
    PendantCartItem selectedCartItem;
    /**
     * Engraving price of the newest item as text, passed to the engraving dialog under the key
     * engraving_charge; empty until a pendant is chosen.
     */
    private String selectedPendantEngravingPrice = "";

    @Override
    public void onPendantSelected(List<PendantCartItem> pendantCartList) {

    }

    /**
     * No content view is set here: the layout and its bound views only exist after the first
     * engraving callback, so the user first sees the pendant-type dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pendantCartItemList = new ArrayList<>();

        userDatabase = UserDatabase.getInstance(this);
        datamanger = new Datamanger(getApplicationContext());
        openPendantSelectionTypeDialog();
    }

    /**
     * Inflates the cart screen and binds views with ButterKnife; it must run before
     * setupRecyclerView, which uses the bound RecyclerView.
     */
    private void setLayout() {
        setContentView(R.layout.activity_select_pendant);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        btn_proceed.setOnClickListener(view -> {
            confirmProceed();
        });

        fab_addPendant.setOnClickListener(view -> {
            openPendantSelectionTypeDialog();
        });
    }

    /**
     * Up navigation and the back key both lead to the cancel confirmation instead of leaving
     * directly; returning true marks the up event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        confirmCancelOrder();
        return true;
    }

    /**
     * Builds a new adapter over the current list on each call rather than updating an existing
     * one.
     */
    private void setupRecyclerView() {

        pendantCartListAdapter = new PendantCartListAdapter(this);

        pendantCartListAdapter.setCartItemList(pendantCartItemList);

        rv_pendantCartList.setLayoutManager(new LinearLayoutManager(SelectPendantActivity.this));
        rv_pendantCartList.setAdapter(pendantCartListAdapter);
    }

    private void proceedToOrderSummary() {
        Intent intent = new Intent(this, OrderSummaryActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PENDANT);
    }

    /**
     * Shows SelectPendantTypeFragment over the current cart as a non-cancelable dialog tagged
     * dialog, after queueing removal of any fragment tagged pendantDialog in the same transaction,
     * which show commits and which is added to the back stack.
     */
    private void openPendantSelectionDialog() {
        FragmentTransaction pendantSelectionTypeFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Create and show the dialog.
        Fragment pendantSelectionTypePrev = getSupportFragmentManager().findFragmentByTag("pendantDialog");
        if (pendantSelectionTypePrev != null) {
            pendantSelectionTypeFragmentTransaction.remove(pendantSelectionTypePrev);
        }
        pendantSelectionTypeFragmentTransaction.addToBackStack(null);

        DialogFragment pendantSelectorDialog;

        pendantSelectorDialog = new SelectPendantTypeFragment();

        ((SelectPendantTypeFragment) pendantSelectorDialog).setCartList(pendantCartItemList);

        pendantSelectorDialog.setCancelable(false);
        pendantSelectorDialog.show(pendantSelectionTypeFragmentTransaction, "dialog");
    }


    /**
     * Entry point for each new pendant. The callback ignores an empty list; for a list of three
     * items it keeps the list, takes index 2 as the item being configured, stores that item's
     * engraving price as text and opens the engraving dialog. Its cancel path uses the same
     * confirmation as the back key.
     */
    private void openPendantSelectionTypeDialog() {
        FragmentTransaction pendantSelectionTypeFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Create and show the dialog.
        Fragment pendantSelectionTypePrev = getSupportFragmentManager().findFragmentByTag("pendantDialog");
        if (pendantSelectionTypePrev != null) {
            pendantSelectionTypeFragmentTransaction.remove(pendantSelectionTypePrev);
        }
        pendantSelectionTypeFragmentTransaction.addToBackStack(null);

        DialogFragment pendantSelectorDialog;
        pendantSelectorDialog = new DialogActivity_SelectPendantType();
        ((DialogActivity_SelectPendantType) pendantSelectorDialog).setCartList(pendantCartItemList);
        ((DialogActivity_SelectPendantType) pendantSelectorDialog).setCallback(new Callback_SelectPendant() {
            @Override
            public void onPendantSelected(List<PendantCartItem> cartList) {
                if (cartList.size() != 0) {
                    pendantCartItemList = cartList;
                    selectedCartItem = pendantCartItemList.get(pendantCartItemList.size() - 1);
                    selectedPendantEngravingPrice = String.valueOf(pendantCartItemList.get(pendantCartItemList.size() - 1).getEngravingPrice());
                    openPendantEngravingDialog();
                }
            }

            @Override
            public void onCancelOrder() {
                confirmCancelOrder();
            }
        });

        pendantSelectorDialog.setCancelable(false);
        pendantSelectorDialog.show(pendantSelectionTypeFragmentTransaction, "dialog_selectPendant");
    }

    /**
     * Replaces any fragment tagged dialog with a new non-cancelable engraving dialog that gets the
     * price text in its arguments; this transaction is not added to the back stack. The dialog
     * answers through onEngravingSelected or onEngravingNotSelected.
     */
    private void openPendantEngravingDialog() {
        FragmentTransaction selectPendantDetailTransaction = getSupportFragmentManager().beginTransaction();
        // Create and show the dialog.
        Fragment pendantEngravingFragmentPrev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (pendantEngravingFragmentPrev != null) {
            selectPendantDetailTransaction.remove(pendantEngravingFragmentPrev);
        }

        Bundle engravePriceBundle = new Bundle();
        engravePriceBundle.putString("engraving_charge", selectedPendantEngravingPrice);
        DialogFragment selectPendantDetailDialog;
        selectPendantDetailDialog = new SelectPendantDetailFragment();

        selectPendantDetailDialog.setArguments(engravePriceBundle);
        selectPendantDetailDialog.setCancelable(false);
        selectPendantDetailDialog.show(selectPendantDetailTransaction, "dialog");
    }

    /**
     * Takes the adapter's list as the cart, then starts one insert per item; navigation waits
     * until checkAllDataUpdated has counted every one.
     */
    private void updateDatabaseAndProceed() {
        updateCount = 0;
        pendantCartItemList = pendantCartListAdapter.getCartItemList();
        // With an empty cart no insert starts, so the order summary is not opened from here.
        for (int i = 0; i < pendantCartItemList.size(); i++)
            updateDatabase(pendantCartItemList.get(i));
    }

    /**
     * Runs insertCartItem on RxJava's single shared worker thread, so inserts run one after
     * another, and delivers each result on the main thread, where updateCount is changed.
     */
    private void updateDatabase(PendantCartItem modifiedCartItem) {
        Observable.create(emitter -> {
            userDatabase.getPendantCartDao().insertCartItem(modifiedCartItem);
            emitter.onNext(Boolean.TRUE);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateStatus -> {
                    if (updateStatus == Boolean.TRUE)
                        checkAllDataUpdated();
                });

    }

    /**
     * Called once per finished insert. Example: with 3 items the count goes 1, 2, 3, and only the
     * third call opens the order summary.
     */
    private void checkAllDataUpdated() {
        updateCount++;
        if (updateCount == pendantCartItemList.size())
            proceedToOrderSummary();
    }

    /**
     * Deletes the cart rows on the IO scheduler and only afterwards, back on the main thread,
     * leaves for the dashboard.
     */
    private void clearAndExit() {
        Observable.create(emitter -> {
            userDatabase.getPendantCartDao().deleteAllCartItems();
            emitter.onNext(Boolean.TRUE);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateStatus -> {
                    if (updateStatus == Boolean.TRUE)
                        cancelOrder();
                });

    }

    @Override
    public void onDialogCanceled() {
        if (!selected) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        confirmCancelOrder();
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so a button must be chosen; only
     * the positive one starts the database writes.
     */
    private void confirmProceed() {
        new MaterialDialog.Builder(this)
                .title(R.string.popupTitle_proceed)
                .content(R.string.popupMessage_confirmProceedSelectPendant)
                .positiveText(R.string.popupPositiveButtonText_proceed)
                .negativeText(R.string.popupNegativeButtonText_cancel)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    updateDatabaseAndProceed();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void updateCart() {
        setupRecyclerView();
    }

    /**
     * A positive answer clears the stored cart and goes to the dashboard; a negative one leaves
     * the current screen or dialog as it is.
     */
    private void confirmCancelOrder() {
        new MaterialDialog.Builder(this)
                .title(R.string.popupTitle_cancelOrder)
                .content(R.string.popupMessage_cancelOrder)
                .positiveText(R.string.popupPositiveButtonText_cancelOrder)
                .negativeText(R.string.popupNegativeButtonText_continue)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    clearAndExit();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Clears the order details in Datamanger, then starts Dashboard with CLEAR_TOP, which removes
     * activities above an existing Dashboard in the task, and finishes this activity.
     */
    private void cancelOrder() {
        Intent goToDashBoard = new Intent(this, Dashboard.class);
        goToDashBoard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToDashBoard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        datamanger.removeOrderDetails();
        startActivity(goToDashBoard);
        finish();
    }

    /**
     * Copies the engraving flag and its three text lines from the dialog's item onto the newest
     * cart item. A cart of size 1 means this is the first pendant, so the screen is inflated and
     * the adapter created here; for larger carts the existing adapter gets the list again and is
     * refreshed.
     */
    @Override
    public void onEngravingSelected(PendantCartItem engraving_charge) {
        pendantCartItemList.get(pendantCartItemList.size() - 1).setEngraving(engraving_charge.getEngraving());
        pendantCartItemList.get(pendantCartItemList.size() - 1).setEngravingLine1(engraving_charge.getEngravingLine1());
        pendantCartItemList.get(pendantCartItemList.size() - 1).setEngravingLine2(engraving_charge.getEngravingLine2());
        pendantCartItemList.get(pendantCartItemList.size() - 1).setEngravingLine3(engraving_charge.getEngravingLine3());
        if (pendantCartItemList.size() == 1) {
            setLayout();
            setupRecyclerView();
        } else {
            pendantCartListAdapter.setCartItemList(pendantCartItemList);
            pendantCartListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like onEngravingSelected but copies only the engraving flag, leaving the item's
     * engraving lines unchanged.
     */
    @Override
    public void onEngravingNotSelected(PendantCartItem engraving_charge) {
        pendantCartItemList.get(pendantCartItemList.size() - 1).setEngraving(engraving_charge.getEngraving());
        if (pendantCartItemList.size() == 1) {
            setLayout();
            setupRecyclerView();
        } else {
            pendantCartListAdapter.setCartItemList(pendantCartItemList);
            pendantCartListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PENDANT) {
        }
    }
}
