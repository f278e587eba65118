/*
 * Lists urn cart items with their quantity and line total and lets the user raise or lower each
 * quantity. Four summary TextViews and a BillDetail, saved through Datamanger, are kept in step
 * with the cart. Each +/− tap first changes the item, then calculateAmountAndQuantity recomputes
 * the totals over the whole list and saves the bill. Lowering an item that is at quantity 1 asks
 * whether to remove it, or, if it is the only item, whether to cancel the order and return to
 * Dashboard. setChangeFields must be called before any tap; otherwise the recalculation fails at
 * the first view write and the bill is not saved.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.model.pojo.BillDetail;
import com.cyratec.infinitytouch.room.entity.UrnCartItem;
import com.cyratec.infinitytouch.util.Datamanger;

import java.util.ArrayList;
import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.CartItemViewHolder> {

    Activity activity;
    TextView totalItem,totalItemBase,totalPrice,grandTotal;
    /**
     * Working totals. They are reset to zero and rebuilt from the whole list on each
     * recalculation, not updated step by step.
     */
    Double tAmount = 0.0;
    int total_urn = 0;
    List<UrnCartItem> cartItemList;
    Datamanger datamanger;
    /**
     * The caller's BillDetail object. Its amount and quantity are overwritten on every
     * recalculation.
     */
    BillDetail billDetail;

    public CartListAdapter(Activity activity, BillDetail billDetail) {
        this.activity = activity;
        cartItemList = new ArrayList<>();
        this.billDetail = billDetail;
        datamanger = new Datamanger(activity.getApplicationContext());
    }

    @NonNull
    @Override
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_urn_review_cart_item,parent,false);
        return new CartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder holder, int i) {
        holder.urnName.setText(cartItemList.get(i).getUrn_name());
        holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
        holder.urnTotalPrice.setText(String.valueOf(cartItemList.get(i).getUrn_price_total()));

        // The listeners are attached again on every bind and capture the bind-time index i.
        holder.btn_add.setOnClickListener(view -> {
            if(cartItemList.size()!=0){
                cartItemList.get(i).setUrn_quantity(cartItemList.get(i).getUrn_quantity() + 1);
                // The line total grows by one unit price, e.g. unit 25.0 at quantity 2 (total
                // 50.0) becomes quantity 3 with total 75.0.
                cartItemList.get(i).setUrn_price_total(cartItemList.get(i).getUrn_price_total() + cartItemList.get(i).getUrn_price() );
                calculateAmountAndQuantity();
                // Only this row's views are updated; the adapter is not notified because no row is
                // added or removed.
                holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
                holder.urnTotalPrice.setText(String.valueOf(cartItemList.get(i).getUrn_price_total()));
            }

        });

        holder.btn_substract.setOnClickListener(view -> {
            if(cartItemList.size()!=0){
                // A quantity of 1 is never lowered to 0. The item is either removed after
                // confirmation or the whole order is cancelled.
                if(cartItemList.get(i).getUrn_quantity() == 1){
                    if(cartItemList.size()>1){
                        confirmDeleteOrder(i);
                    }else {
                        cancelOrder();
                    }
                }else{
                    cartItemList.get(i).setUrn_quantity(cartItemList.get(i).getUrn_quantity() - 1);
                    // Example: quantity 3 with total 75.0 and unit 25.0 becomes quantity 2 with
                    // total 50.0.
                    cartItemList.get(i).setUrn_price_total(cartItemList.get(i).getUrn_price_total() - cartItemList.get(i).getUrn_price() );
                    calculateAmountAndQuantity();
                    holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
                    holder.urnTotalPrice.setText(String.valueOf(cartItemList.get(i).getUrn_price_total()));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return cartItemList.size();
    }

    public class CartItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initialisers run after super(itemView) has set itemView, so these lookups search
         * the inflated row.
         */
        TextView urnName = itemView.findViewById(R.id.tv_cart_urn_name);
        TextView urnTotalPrice = itemView.findViewById(R.id.tv_cart_total_price);
        TextView urnItemTotalPrice = itemView.findViewById(R.id.tv_cart_total_price);
        ImageView btn_add = itemView.findViewById(R.id.cart_add_btn);
        ImageView btn_substract = itemView.findViewById(R.id.cart_subtract_btn);
        TextView quantity = itemView.findViewById(R.id.cart_number_counter);

        public CartItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // the real click handlers are set in onBindViewHolder
            btn_substract.setOnClickListener(view -> {

            });
            btn_add.setOnClickListener(view -> {

            });
        }
    }

    public void setChangeFields(TextView totalItem, TextView totalItemBase, TextView totalPrice, TextView grandTotal){
        this.totalItem = totalItem;
        this.totalItemBase = totalItemBase;
        this.totalPrice = totalPrice;
        this.grandTotal = grandTotal;
    }

    public void setCartItemList(List<UrnCartItem> cartItemList){
        // The caller's list is kept by reference, so edits made here are visible to the caller,
        // and getCartItemList returns the same object.
        this.cartItemList = cartItemList;
    }

    public List<UrnCartItem> getCartItemList(){
        return cartItemList;
    }

    /**
     * Example: items of 2 × 25.0 (total 50.0) and 1 × 40.0 give 3 urns and 90.0. The price view
     * shows "$ 90.0", the grand total shows "90.0", and both item views show 3.
     */
    private void calculateAmountAndQuantity(){
        tAmount= 0.0;
        total_urn = 0;
        try{
            if (cartItemList.size() != 0) {
                for (int i = 0; i < cartItemList.size(); i++) {
                    tAmount = tAmount + cartItemList.get(i).getUrn_price_total();
                    total_urn = total_urn + cartItemList.get(i).getUrn_quantity();
                }
            }

            totalItem.setText(String.valueOf(total_urn));
            totalItemBase.setText(String.valueOf(total_urn));
            totalPrice.setText("$ "+tAmount);
            grandTotal.setText(String.valueOf(tAmount));

            // Amount and quantity are stored as strings, then the updated bill is passed to
            // Datamanger.setBillDetail.
            billDetail.setTotal_Amount(String.valueOf(tAmount));
            billDetail.setTotalQuantity(String.valueOf(total_urn));
            datamanger.setBillDetail(billDetail);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void confirmDeleteOrder(int i) {

        new MaterialDialog.Builder(activity)
                .title(R.string.title_deleteUrn)
                .content(R.string.popupMessage_deleteUrn)
                .positiveText(R.string.popupPositiveButtonText_deleteUrn)
                .positiveColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .negativeText(R.string.popupNegativeButtonText_deleteUrn)
                .negativeColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // Totals are recalculated after the removal so they leave out the removed
                    // item. All rows are then refreshed because the indices after it shift down.
                    cartItemList.remove(i);
                    calculateAmountAndQuantity();
                    notifyDataSetChanged();
                    dialog.dismiss();

                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    public void cancelOrder(){
        new MaterialDialog.Builder(activity)
                .title("Cancel Order")
                .content("You need to have atleast one product to proceed. Do you want to cancel this order?")
                .positiveText("Yes")
                .positiveColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .negativeText("No")
                .negativeColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // Empties the shared cart, then starts Dashboard with the clear-top and
                    // clear-task flags. Totals are not recalculated here.
                    cartItemList.clear();
                    Intent intent = new Intent(activity, Dashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();

    }
}
