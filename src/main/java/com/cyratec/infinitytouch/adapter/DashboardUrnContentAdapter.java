/*
 * Lists urn orders in a RecyclerView and opens UrnOrderDetailsAcitivity for a tapped row. Each row
 * shows the order id, person, time, phone, funeral home, quantity, price and status. The caller's
 * list is kept by reference, and unlike the fingerprint-order adapter the tap does not check the
 * network first. Only addItems asks RecyclerView to redraw; after setItems or removeItems the
 * caller must notify the adapter.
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
import com.cyratec.infinitytouch.activity.UrnOrderDetailsAcitivity;
import com.cyratec.infinitytouch.model.pojo.UrnOrder;
import com.cyratec.infinitytouch.util.CustomDate;

import java.util.List;

public class DashboardUrnContentAdapter extends RecyclerView.Adapter<DashboardUrnContentAdapter.MyViewHolder> {

    Boolean first = false;

    /**
     * Held by reference from the constructor, so changes made here show up in the caller's list.
     */
    private List<UrnOrder> orderList;
    Activity activity;



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNo,  userName, time, PhoneNo,qty,urn_price,funeralhome_home_name,urn_Mobile_no,orderStatus;

        public MyViewHolder(View view) {
            super(view);
            orderNo = view.findViewById(R.id.tv_order_no);
            userName = view.findViewById(R.id.tv_user_name);
            time = view.findViewById(R.id.tvTime);
           PhoneNo = view.findViewById(R.id.tv_phone_no);
            qty=view.findViewById(R.id.tv_no_of_urn);
            urn_price=view.findViewById(R.id.tv_urn_price);
            funeralhome_home_name=view.findViewById(R.id.tv_funeralHome_name);
            urn_Mobile_no=view.findViewById(R.id.tv_funeralHome_phone_no);
            orderStatus=view.findViewById(R.id.tv_order_status);

            view.setOnClickListener(view1 -> {
                Intent intent=new Intent(activity, UrnOrderDetailsAcitivity.class);
                // The detail screen gets the bound order-id text under the urn_id extra.
                intent.putExtra("urn_id",orderNo.getText().toString());
                activity.startActivity(intent);
            });
        }
    }


    public DashboardUrnContentAdapter(Activity activity, List<UrnOrder> orderList) {
        this.orderList = orderList;
        this.activity=activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.urn_order_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UrnOrder urnOrder = orderList.get(position);
        holder.orderNo.setText(urnOrder.getUrn_order_id());
        holder.userName.setText(urnOrder.getPersonName());
        // Only the time part of getCreated is shown; this row binds no date field.
        holder.time.setText(CustomDate.getInstance().getTime(urnOrder.getCreated()));
        holder.PhoneNo.setText(urnOrder.getPhoneNumber());
        holder.funeralhome_home_name.setText(urnOrder.getFuneralHomeName());
        // Quantity and price become display text by string concatenation: a quantity of 3 and a
        // price of 120 show as "3 Urns" and "$ 120".
        holder.qty.setText(urnOrder.getQuantity() + " Urns");
        holder.urn_price.setText("$ "+urnOrder.getPrice());
        holder.urn_Mobile_no.setText(urnOrder.getPhoneNumber());
        holder.orderStatus.setText(urnOrder.getStatusString());
        // The status color is a resource id resolved through ContextCompat against the activity's
        // base context.
        holder.orderStatus.setTextColor(ContextCompat.getColor(activity.getBaseContext(), urnOrder.getStatusColor()));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }


    /**
     * Clears the held list, then points at the new one without notifying, so the caller must
     * refresh the view.
     */
    public void setItems(List<UrnOrder> orderList) {

        this.orderList.clear();
        this.orderList = orderList;
    }
    public void addItems(List<UrnOrder> urnOrders) {
        orderList.addAll(urnOrders);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place without notifying, so the caller must notify the adapter for the
     * visible rows to match the now empty list.
     */
    public void removeItems(){
        orderList.clear();
    }
}
