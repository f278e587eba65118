/*
 * Lists saved orders in a RecyclerView, showing each order's id, name and the created timestamp
 * split into a time text and a date text. Tapping a row stores the displayed order id through
 * Datamanger as the selected order, then starts the saved-fingerprint detail screen. The intent
 * carries no extras, so that screen depends on the stored selection. The list starts empty.
 * setOrderList and setItems swap in the caller's list without notifying, so callers must refresh
 * the view themselves. addItems appends and rebinds every row.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.SavedFingerprintDetailActivity;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.Datamanger;

import java.util.ArrayList;
import java.util.List;

public class SavedOrderListAdapter extends RecyclerView.Adapter<SavedOrderListAdapter.OrderItemViewHolder> {


    List<SavedOrders> savedOrdersList;
    Activity activity;
    Datamanger datamanger;


    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNo, userName, time, date, orderStatus;

        public OrderItemViewHolder(View view) {
            super(view);
            orderNo = view.findViewById(R.id.tv_order_no);
            userName = view.findViewById(R.id.tv_user_name);
            time = view.findViewById(R.id.tvTime);
            date = view.findViewById(R.id.tvDate);
            orderStatus = view.findViewById(R.id.tv_saveOrder_order_status);

            view.setOnClickListener(view1 -> {
                goToSavedFingerpintDetail(orderNo.getText().toString());

            });
        }
    }

    public SavedOrderListAdapter(Activity activity) {
        this.activity = activity;
        savedOrdersList = new ArrayList<>();
        // Datamanger is built from the application context rather than from the activity itself.
        datamanger = new Datamanger(activity.getApplicationContext());
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_item_saved, parent, false);

        return new OrderItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {

        SavedOrders savedOrders = savedOrdersList.get(position);
        holder.orderNo.setText(String.valueOf(savedOrders.getOrderId()));
        holder.userName.setText(savedOrders.getName());
        // Time and date both come from the same created timestamp, formatted two ways by
        // CustomDate.
        holder.time.setText(CustomDate.getInstance().getTime(savedOrders.getCreatedTimestamp()));
        holder.date.setText(CustomDate.getInstance().getConvertedDate(savedOrders.getCreatedTimestamp()));
    }

    @Override
    public int getItemCount() {
        return savedOrdersList.size();
    }

    /**
     * The current list is cleared before the reference is replaced, so a caller still holding the
     * earlier list sees it emptied. The new list is stored as is, not copied, and no change is
     * notified.
     */
    public void setOrderList(List<SavedOrders> orderList) {
        savedOrdersList.clear();
        this.savedOrdersList = orderList;
    }

    /**
     * Removes the head once per original element, then reports a single removed range 0 to size-1.
     * With an empty list nothing is notified.
     */
    public void removeItems() {
        int size = this.savedOrdersList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.savedOrdersList.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    private void placeOrderPopup(String orderId) {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_placeOrder)
                .content(R.string.popupMessage_placeOrder)
                .positiveText(R.string.popupPositiveButtonText_placeOrder)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    datamanger.setSelectedOrderId(orderId);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Appends to whichever list is current, which may be one handed in through setOrderList or
     * setItems, so that caller's list grows too. Every row is then rebound.
     */
    public void addItems(List<SavedOrders> orders) {
        this.savedOrdersList.addAll(orders);
        notifyDataSetChanged();
    }

    public void setItems(List<SavedOrders> savedOrdersList) {
        this.savedOrdersList.clear();
        this.savedOrdersList = savedOrdersList;
    }

    /**
     * The selection is written before the activity starts, so the detail screen can read it back
     * through Datamanger.
     */
    private void goToSavedFingerpintDetail(String orderId) {

        Intent savedFingerprintDetailActivity = new Intent(activity, SavedFingerprintDetailActivity.class);
        datamanger.setSelectedOrderId(orderId);
        activity.startActivity(savedFingerprintDetailActivity);

    }
}
