/*
 * Shows a list of orders in a RecyclerView, one row per order with its number, user name,
 * formatted time and a status text colored by the order's status color. Tapping a row opens the
 * order detail screen and passes the row's displayed order number as the "orderId" extra. The
 * adapter keeps the list reference it was given rather than a copy, so removeItems empties the
 * caller's list as well.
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

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.OrderDetailActvity;
import com.cyratec.infinitytouch.model.pojo.Orders;
import com.cyratec.infinitytouch.util.CustomDate;

import java.util.List;

public class SavedOrderContentAdapter extends RecyclerView.Adapter<SavedOrderContentAdapter.MyViewHolder> {


    Activity activity;
    private List<Orders> orderList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNo, userName, time, orderStatus;

        public MyViewHolder(View view) {
            super(view);
            orderNo = view.findViewById(R.id.tv_order_no);
            userName = view.findViewById(R.id.tv_user_name);
            time = view.findViewById(R.id.tvTime);
            orderStatus = view.findViewById(R.id.tv_order_status);


            view.setOnClickListener(view1 -> {

                Intent orderDetailActvity = new Intent(activity, OrderDetailActvity.class);
                // The id is read back from the visible text, so it is whatever onBindViewHolder
                // last wrote into orderNo for this row.
                orderDetailActvity.putExtra("orderId", orderNo.getText().toString());
                activity.startActivity(orderDetailActvity);

            });

        }
    }


    public SavedOrderContentAdapter(Activity activity, List<Orders> orderList) {
        this.orderList = orderList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Orders orders = orderList.get(position);
        holder.orderNo.setText(orders.getOrderNo());
        holder.userName.setText(orders.getUserName());
        holder.time.setText(CustomDate.getInstance().getTime(orders.getTime()));
        holder.orderStatus.setText(orders.getStatus());
        // getStatusColor is used as a color resource id and resolved through the context into the
        // actual color value.
        holder.orderStatus.setTextColor(ContextCompat.getColor(activity.getBaseContext(), orders.getStatusColor()));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }


    /**
     * Removes index 0 once per original element, emptying the list front to back. For example,
     * size 3 removes three heads and then sends one range notification for positions 0 to 2. An
     * empty list sends no notification.
     */
    public void removeItems() {
        int size = this.orderList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.orderList.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }
}
