/*
 * Shows a list of Orders records in a RecyclerView, one inflated order row per entry, and opens
 * OrderDetailActvity for a tapped row when the network check passes. The list passed to the
 * constructor is held by reference, so addItems, removeItems and setItems change the caller's list
 * too. onBindViewHolder and getItemCount read whatever list is current. Each row's click handler
 * reads the order number from its own TextView, so the detail screen receives the text that was
 * bound last.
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
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.OrderDetailActvity;
import com.cyratec.infinitytouch.helper.NetworkManager;
import com.cyratec.infinitytouch.model.pojo.Orders;
import com.cyratec.infinitytouch.util.CustomDate;

import java.util.List;

public class DashboardContentAdapter extends RecyclerView.Adapter<DashboardContentAdapter.MyViewHolder> {

    /**
     * Backing list shared with the caller; every position RecyclerView binds must be a valid index
     * in it.
     */
    private List<Orders> fingerprintOrderList;
    boolean first = false;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNo,  userName, time, date,orderStatus;

        public MyViewHolder(View view) {
            super(view);
            orderNo = view.findViewById(R.id.tv_order_no);
            userName = view.findViewById(R.id.tv_user_name);
            time = view.findViewById(R.id.tvTime);
            date = view.findViewById(R.id.tvDate);
            orderStatus=view.findViewById(R.id.tv_order_status);

            // The order id sent to the detail screen is the bound row's text, not a lookup into
            // the list. In the offline branch the activity is cast to Dashboard, so this adapter
            // must be created with a Dashboard or the tap throws ClassCastException.
            view.setOnClickListener(view1 -> {
                if(NetworkManager.getInstance().checkInternetConnection()) {
                    Intent intent = new Intent(activity, OrderDetailActvity.class);
                    intent.putExtra("orderId", orderNo.getText().toString());

                    activity.startActivity(intent);
                }else {
                    ((Dashboard)activity).checkInternetStatus();
                    ((Dashboard)activity).setOfflineMode();
                }
            });
        }
    }


    public DashboardContentAdapter(Activity activity,List<Orders> fingerprintOrderList) {
        this.fingerprintOrderList = fingerprintOrderList;
        this.activity=activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Orders fingerprintOrder = fingerprintOrderList.get(position);
        holder.orderNo.setText(fingerprintOrder.getOrderNo());
        holder.userName.setText(fingerprintOrder.getUserName());
        // Time and date both come from the same getTime value, formatted two ways by CustomDate.
        holder.time.setText(CustomDate.getInstance().getTime(fingerprintOrder.getTime()));
        holder.date.setText(CustomDate.getInstance().getConvertedDate(fingerprintOrder.getTime()));
        holder.orderStatus.setText(fingerprintOrder.getStatus());
        // getStatusColor supplies a color resource id, which ContextCompat resolves to an actual
        // color int for the activity's base context.
        holder.orderStatus.setTextColor(ContextCompat.getColor(activity.getBaseContext(), fingerprintOrder.getStatusColor()));
    }

    @Override
    public int getItemCount() {
        return fingerprintOrderList.size();
    }

    public void addItems(List<Orders> fingerprintOrders) {
        fingerprintOrderList.addAll(fingerprintOrders);
        notifyDataSetChanged();
    }

    public void removeItems(){
        fingerprintOrderList.clear();
        notifyDataSetChanged();
    }

    /**
     * Empties the currently held list, then switches to the new one and sets first. No redraw is
     * requested here, so the caller must notify the adapter afterwards.
     */
    public void setItems(List<Orders> fingerprintOrderList) {

        this.fingerprintOrderList.clear();
        this.fingerprintOrderList = fingerprintOrderList;
        first = true;
    }
}
