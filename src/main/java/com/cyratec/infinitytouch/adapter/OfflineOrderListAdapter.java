/*
 * Lists orders saved on the device in a RecyclerView, one row per order showing its number, the
 * decedent's full name, and the creation time and date. Tapping a row opens
 * OfflineOrderDetailsActivity for that order. A long press asks to confirm deletion; confirming
 * reports the order number to the callback, deletes the fingerprint image file and drops the row.
 * The upload label is shown only while the hosting OfflineOrdersActivity reports internet access,
 * and confirming it passes the order number to the callback. The callback must be set through
 * setCallback before either dialog is confirmed.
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
import com.cyratec.infinitytouch.activity.OfflineOrderDetailsActivity;
import com.cyratec.infinitytouch.activity.OfflineOrdersActivity;
import com.cyratec.infinitytouch.activity.SavedFingerprintDetailActivity;
import com.cyratec.infinitytouch.callback.OfflineOrdersCallback;
import com.cyratec.infinitytouch.helper.UtilityHelper;
import com.cyratec.infinitytouch.room.entity.OfflineOrderDetails;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.Datamanger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineOrderListAdapter extends RecyclerView.Adapter<OfflineOrderListAdapter.OrderItemViewHolder> {

    /**
     * setOrderList and setItems replace this reference with the caller's list, so later removals
     * here also change that caller's list.
     */
    List<OfflineOrderDetails> savedOrdersList;
    Activity activity;
    /**
     * Null until setCallback runs; the delete and upload dialogs call it without a null check.
     */
    OfflineOrdersCallback callback;
    /**
     * Built from the application context; it holds the selected order id that placeOrderPopup and
     * goToSavedFingerpintDetail write.
     */
    Datamanger datamanger;

    public OfflineOrderListAdapter(Activity activity) {
        this.activity = activity;
        savedOrdersList = new ArrayList<>();
        datamanger = new Datamanger(activity.getApplicationContext());
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item_offline, parent, false);

        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        OfflineOrderDetails order = savedOrdersList.get(position);
        holder.orderNo.setText(String.valueOf(order.getOrderNo()));
        holder.userName.setText(UtilityHelper.getInstance().getFullName(order.getDecedentFirstName(), order.getDecedentMiddleName(), order.getDecedentLastName()));
        // Time and date are both derived from the same created_timestamp, formatted two ways by
        // CustomDate.
        holder.time.setText(CustomDate.getInstance().getTime(order.getCreated_timestamp()));
        holder.date.setText(CustomDate.getInstance().getConvertedDate(order.getCreated_timestamp()));
        // The upload action is only offered while online
        if (((OfflineOrdersActivity) activity).isInternetAvailable()) {
            holder.orderStatus.setVisibility(View.VISIBLE);
        } else {
            holder.orderStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return savedOrdersList.size();
    }

    /**
     * Empties the current list before adopting the new one and sends no change notification, so
     * rows refresh only on a later notify call or layout.
     */
    public void setOrderList(List<OfflineOrderDetails> ordersList) {
        savedOrdersList.clear();
        savedOrdersList = ordersList;
    }

    public void removeItems() {
        // The size is captured first because the loop shrinks the list; with 3 items it removes
        // index 0 three times, then notifies removal of range 0 to 2. An empty list sends no
        // notification.
        int listSize = savedOrdersList.size();
        if (listSize > 0) {

            for (int i = 0; i < listSize; i++) {
                savedOrdersList.remove(0);
            }

            notifyItemRangeRemoved(0, listSize);
        }
    }

    public void removeItem(int position){
        // The image path is read before the entry is removed, since the index no longer points at
        // it afterwards. The callback is not told, so only the row and the file go.
        File file = new File(savedOrdersList.get(position).getFingerprintImageFile());
        savedOrdersList.remove(position);
        file.delete();
        notifyDataSetChanged();
    }

    /**
     * Confirming only records the order number as the selected order id in Datamanger; nothing is
     * placed or sent here.
     */
    private void placeOrderPopup(String orderNo) {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_placeOrder)
                .content(R.string.popupMessage_placeOrder)
                .positiveText(R.string.popupPositiveButtonText_placeOrder)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    datamanger.setSelectedOrderId(orderNo);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }


    private void deleteOrderPopup(int position) {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_deleteOrder)
                .content(R.string.popupMessage_deleteOrder)
                .positiveText(R.string.popupPositiveButtonText_delete)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // The callback and the image path both read the entry at position, so they
                    // must run before remove(position) shifts the list.
                    callback.deleteOrder(savedOrdersList.get(position).getOrderNo());
                    File imgFile = new File(savedOrdersList.get(position).getFingerprintImageFile());
                    imgFile.delete();
                    savedOrdersList.remove(position);
                    notifyDataSetChanged();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    private void uploadOrderPopup(int position) {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_uploadOrder)
                .content(R.string.popupMessage_uploadOrder)
                .positiveText(R.string.popupPositiveButtonText_upload)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // Only the order number is handed to the callback; the row stays in the list.
                    callback.uploadOrder(savedOrdersList.get(position).getOrderNo());
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Appends to the existing list and rebinds every row.
     */
    public void addItems(List<OfflineOrderDetails> products) {
        savedOrdersList.addAll(products);
        notifyDataSetChanged();
    }
    /**
     * Behaves like setOrderList: clears the old list, adopts the caller's list, and does not
     * notify.
     */
    public void setItems(List<OfflineOrderDetails> offlineOrder) {
        this.savedOrdersList.clear();
        this.savedOrdersList = offlineOrder;
    }


    private void goToSavedFingerpintDetail(String orderNo) {
        Intent intent = new Intent(activity, SavedFingerprintDetailActivity.class);
        // The id is stored before the activity starts; the intent itself carries no extra.
        datamanger.setSelectedOrderId(orderNo);
        activity.startActivity(intent);

    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        public TextView orderNo, userName, date, time, orderStatus;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.tv_order_no);
            orderStatus = itemView.findViewById(R.id.tv_order_status_offline);
            userName = itemView.findViewById(R.id.tv_user_name);
            time = itemView.findViewById(R.id.tvTime);
            date = itemView.findViewById(R.id.tvDate);

            // getAdapterPosition is read at click time, so it gives the row's current index after
            // earlier removals rather than the index it had when bound.
            orderStatus.setOnClickListener(view -> {
                uploadOrderPopup(getAdapterPosition());
            });

            itemView.setOnLongClickListener(view -> {
                deleteOrderPopup(getAdapterPosition());
                return true;
            });

            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(activity, OfflineOrderDetailsActivity.class);
                // The order number travels under the extra key "orderNo".
                intent.putExtra("orderNo", savedOrdersList.get(getAdapterPosition()).getOrderNo());
                activity.startActivity(intent);
            });

        }
    }

    public void setCallback(OfflineOrdersCallback callback) {
        this.callback = callback;
    }
}
