/*
 * Shows pendant orders. Each row holds the order number, who placed it, the creation time and a
 * status badge. A row also nests two lists, one of its pendants and one of its engraved pendants,
 * with totals for engraving and ash chamber charges. The submit button is visible only for
 * non-funeral-home users on orders with status 3, and a tap on it passes the order and its row
 * position to the hosting OrderDetailActvity. changeOrderStatus moves a row to status 4 and
 * rebinds it, which hides the button. Orders are appended with addPendantOrderList and removed
 * with clearList; neither refreshes the view.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.OrderDetailActvity;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.model.pojo.PendantOrderList;
import com.cyratec.infinitytouch.model.pojo.PendantReponseItem;

import java.util.ArrayList;
import java.util.List;

public class PendantOrderListAdapter extends RecyclerView.Adapter<PendantOrderListAdapter.MyViewHolder> {


    private List<PendantOrderList> pendantOrderList;
    private Activity activity;
    /**
     * A field shared by every row; checkAshChamber resets it before summing, so each bound order
     * starts from zero.
     */
    private double ashChamberCharges = 0;

    public PendantOrderListAdapter(Activity activity) {
        this.activity = activity;
        this.pendantOrderList = new ArrayList<>();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pendant_order_detail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.pendantOrderNo.setText(String.valueOf(pendantOrderList.get(position).getPendantOrderNo()));
        // Codes 1 to 3 map to a label. Any other code leaves whatever text the recycled view
        // already held.
        switch (pendantOrderList.get(position).getPlacedBy()) {
            case 1:
                holder.placedBy.setText("Dealer");
                break;
            case 2:
                holder.placedBy.setText("Funeral Home");
                break;
            case 3:
                holder.placedBy.setText("Customer");
                break;

        }
        holder.createdTime.setText(String.valueOf(pendantOrderList.get(position).getCreated()));
        // Funeral-home users never get the button; for other users its visibility depends on the
        // order status.
        if (!CyraTec.getDatamanger().getUserType().equals("userType_funeralHome")) {
            setUpdateStatusFunctionality(holder.tvBtn_submitOrder, pendantOrderList.get(position).getStatus());
        } else {
            holder.tvBtn_submitOrder.setVisibility(View.INVISIBLE);
        }
        // Statuses 3, 4 and 5 each set both a label and a matching background. Other values keep
        // the recycled view's previous badge.
        switch (pendantOrderList.get(position).getStatus()) {
            case 3:
                holder.status.setText("Placed");
                holder.status.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_shap_status_placed));
                break;
            case 4:
                holder.status.setText("Submitted");
                holder.status.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_shape_status_submitted));
                break;
            case 5:
                holder.status.setText("Shipped");
                holder.status.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_shape_status_shipped));
                break;
        }
        // Errors in building the nested lists, such as a null pendant list or a charge that cannot
        // be parsed, are only printed. The bind still goes on to attach the click listener.
        try {
            if (pendantOrderList.get(position).getPendantList().size() != 0) {
                initRecyclerView(holder.rv_pendantOrders, holder.rv_engraving, pendantOrderList.get(position).getPendantList(), holder.layout_engravingDetails, holder.totalEngravingPrice, holder.layout_ashChamberPrice, holder.totalPrice_ashChamber, holder.messageUnitPrice);
            } else {
                // Detaching the nested adapters stops a recycled row from showing the pendants of
                // the order it displayed before.
                holder.rv_pendantOrders.setAdapter(null);
                holder.rv_engraving.setAdapter(null);
                holder.layout_engravingDetails.setVisibility(View.GONE);
                holder.layout_ashChamberPrice.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast requires the hosting activity to be an OrderDetailActvity. The position is the
        // one captured at bind time.
        holder.tvBtn_submitOrder.setOnClickListener(view -> ((OrderDetailActvity) activity).submitOrder(pendantOrderList.get(position), position));
    }

    /**
     * Status 3 shows the button, and statuses 4 and 5 hide it without freeing its space. Any other
     * status leaves the button as the recycled view had it.
     */
    private void setUpdateStatusFunctionality(TextView view, Integer orderStatus) {
        switch (orderStatus) {
            case 3:
                view.setVisibility(View.VISIBLE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            case 5:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return pendantOrderList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView pendantOrderNo;
        TextView placedBy;
        TextView createdTime;
        TextView status;
        RecyclerView rv_pendantOrders;
        RecyclerView rv_engraving;
        LinearLayout layout_engravingDetails;
        TextView totalEngravingPrice;
        TextView tvBtn_submitOrder;
        TextView totalPrice_ashChamber;
        TextView messageUnitPrice;
        LinearLayout layout_ashChamberPrice;

        public MyViewHolder(final View view) {
            super(view);
            pendantOrderNo = view.findViewById(R.id.tv_pendantOrderList_pendantOrderNo);
            placedBy = view.findViewById(R.id.tv_pendantOrderList_placedBy);
            createdTime = view.findViewById(R.id.tv_pendantOrderList_creationTime);
            status = view.findViewById(R.id.tv_pendantOrderList_status);
            rv_pendantOrders = view.findViewById(R.id.rv_pendantDetailList);
            rv_engraving = view.findViewById(R.id.rv_engravingDetailList);
            layout_engravingDetails = view.findViewById(R.id.layout_orderDetail_engravingDetails);
            totalEngravingPrice = view.findViewById(R.id.tv_orderSummary_engravingDetail_totalprice);
            totalEngravingPrice = view.findViewById(R.id.tv_orderSummary_engravingDetail_totalprice);
            tvBtn_submitOrder = view.findViewById(R.id.tvBtn_pendantOrderList_submitOrder);
            totalPrice_ashChamber = view.findViewById(R.id.tv_orderSummary_ashChamberDetails_totalPrice);
            messageUnitPrice = view.findViewById(R.id.tv_orderSummary_ashChamberDetails_unitPrice);
            layout_ashChamberPrice = view.findViewById(R.id.layout_orderSummary_ashChamberPrice);

        }
    }

    /**
     * Appends rather than replaces, and does not notify; callers combine it with clearList and a
     * refresh.
     */
    public void addPendantOrderList(List<PendantOrderList> orders) {
        pendantOrderList.addAll(orders);

    }

    public void clearList() {
        pendantOrderList.clear();
    }

    /**
     * Wires two nested lists for one order. The first shows all pendants, and the second shows
     * only items whose engraving flag is 1. It also sets the engraving total text and the
     * visibility of the engraving and ash chamber sections. The caller only reaches this with a
     * non-empty list.
     */
    private void initRecyclerView(RecyclerView rv_pendantDetailList, RecyclerView rv_engravingDetailList, List<PendantReponseItem> pendantReponseItemList,
                                  LinearLayout layout_engravingDetails, TextView totalPrice_engravingDetails, LinearLayout layout_ashChamberCharges,
                                  TextView totalCharges_ashChamber, TextView textView_unitPriceAshChamber) {

        List<PendantReponseItem> engravingList = new ArrayList<>();
        // A new adapter is made on every bind because PendantAdapter.setPendantList appends;
        // reusing one would repeat the previous order's pendants.
        PendantAdapter pendantAdapter = new PendantAdapter();
        rv_pendantDetailList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rv_pendantDetailList.setAdapter(pendantAdapter);
        pendantAdapter.setPendantList(pendantReponseItemList);
        // The ash chamber unit price line is always hidden here, so only the total in that section
        // is shown.
        textView_unitPriceAshChamber.setVisibility(View.GONE);

        checkAshChamber(pendantReponseItemList, layout_ashChamberCharges, totalCharges_ashChamber);
        EngravingDetailAdapter engravingDetailAdapter = new EngravingDetailAdapter();

        rv_engravingDetailList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rv_engravingDetailList.setAdapter(engravingDetailAdapter);
        for (int i = 0; i < pendantReponseItemList.size(); i++) {
            if (pendantReponseItemList.get(i).getEngraving() == 1) {
                engravingList.add(pendantReponseItemList.get(i));
            }
            // The section visibility and total are decided only at the last index, which means
            // once, after every item has been sorted.
            if (i == pendantReponseItemList.size() - 1) {
                if (engravingList.size() > 0) {
                    layout_engravingDetails.setVisibility(View.VISIBLE);
                    // Sums engraving prices over the engraved items and writes the sum with two
                    // decimals at the last one; for example, 12.5 and 7.5 show "20.00", with the
                    // separator set by the default locale.
                    Double totalEngravingPrice = 0.0;
                    for (int j = 0; j < engravingList.size(); j++) {
                        totalEngravingPrice = (totalEngravingPrice + engravingList.get(j).getEngravingPrice());
                        if (j == engravingList.size() - 1) {
                            totalPrice_engravingDetails.setText(String.valueOf(String.format("%.2f",totalEngravingPrice)));
                            engravingDetailAdapter.setEngravingList(engravingList);
                            engravingDetailAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    layout_engravingDetails.setVisibility(View.GONE);
                }
            }
        }
        pendantAdapter.notifyDataSetChanged();

    }

    /**
     * Counts items whose ash chamber value is not 0 and adds up their charges, which are parsed
     * from strings. A charge that is null or not numeric throws here, and the caller's try block
     * catches it. For example, charges "15" and "10" show "25.0", and with no such items the
     * section is hidden.
     */
    private void checkAshChamber(List<PendantReponseItem> pendantReponseItemList, LinearLayout layout_ashChamberPrice, TextView totalCharges_ashChamber) {
        // the total is per order, so it starts again for every bound item
        ashChamberCharges = 0;
        if (pendantReponseItemList != null) {
            if (pendantReponseItemList.size() != 0) {
                int ashChamberItemsCount = 0;
                for (int i = 0; i < pendantReponseItemList.size(); i++) {
                    if (pendantReponseItemList.get(i).getAsh_chamber() != 0) {
                        ashChamberItemsCount++;
                        ashChamberCharges = ashChamberCharges + Double.parseDouble(pendantReponseItemList.get(i).getAshChamberCharges());
                    }
                    if (i == pendantReponseItemList.size() - 1) {
                        if (ashChamberItemsCount > 0) {
                            layout_ashChamberPrice.setVisibility(View.VISIBLE);
                            totalCharges_ashChamber.setText(String.valueOf(ashChamberCharges));
                        } else {
                            layout_ashChamberPrice.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
    }

    /**
     * Sets status 4 and rebinds only this row, so it shows the "Submitted" badge and hides the
     * submit button.
     */
    public void changeOrderStatus(int position) {
        pendantOrderList.get(position).setStatus(4);
        notifyItemChanged(position);
    }

    private void setStatus(TextView view, Integer orderStatus) {
    }

    /**
     * An inner class, so it can read the outer activity for colour lookups. Its list grows with
     * each setPendantList call.
     */
    public class PendantAdapter extends RecyclerView.Adapter<PendantAdapter.PendantViewHolder> {

        List<PendantReponseItem> pendantList = new ArrayList<>();

        @NonNull
        @Override
        public PendantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pendant_detail, parent, false);
            return new PendantViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PendantAdapter.PendantViewHolder holder, int position) {
            holder.pendantName.setText(pendantList.get(position).getPendant_name());
            holder.pendantQuantity.setText(String.valueOf(pendantList.get(position).getQuantity()));
            holder.pendantColor.setText("-");
            // A pendant colour equal to "ashChamberAvailable" shows the item's ash chamber count;
            // any other value shows "-".
            if (pendantList.get(position).getPendantColor().equals("ashChamberAvailable")) {
                holder.withAshChamber.setText(String.valueOf(pendantList.get(position).getAsh_chamber()));
            } else {
                holder.withAshChamber.setText("-");
            }
            // An engraving flag of 1 shows "Applied" in the accent colour; every other value shows
            // "Not Applied" in the note colour.
            if (pendantList.get(position).getEngraving() == 1) {
                holder.engraving.setText("Applied");
                holder.engraving.setTextColor(activity.getResources().getColor(R.color.green_accent_color));
            } else {
                holder.engraving.setText("Not Applied");
                holder.engraving.setTextColor(activity.getResources().getColor(R.color.color_note));
            }
        }

        @Override
        public int getItemCount() {
            return pendantList.size();
        }

        public void setPendantList(List<PendantReponseItem> pendantList) {
            this.pendantList.addAll(pendantList);
        }

        public class PendantViewHolder extends RecyclerView.ViewHolder {

            TextView pendantName;
            TextView pendantQuantity;
            TextView withAshChamber;
            TextView pendantColor;
            TextView engraving;

            public PendantViewHolder(@NonNull View itemView) {
                super(itemView);

                pendantName = itemView.findViewById(R.id.tv_orderSummary_pendantName);
                pendantQuantity = itemView.findViewById(R.id.tv_orderSummary_pendantQuantity);
                withAshChamber = itemView.findViewById(R.id.tv_orderSummary_withAshChamber);
                pendantColor = itemView.findViewById(R.id.tv_orderSummary_pendantColor);
                engraving = itemView.findViewById(R.id.tv_orderSummary_engraving);
            }
        }
    }

    /**
     * Used per order row with a fresh instance each bind, because setEngravingList appends to the
     * held list.
     */
    public class EngravingDetailAdapter extends RecyclerView.Adapter<EngravingDetailAdapter.EngravingDetailViewHolder> {


        List<PendantReponseItem> engravingList = new ArrayList<>();

        @NonNull
        @Override
        public EngravingDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_engraving_detail, parent, false);
            return new EngravingDetailViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull EngravingDetailViewHolder holder, int position) {
            holder.pendantName.setText(engravingList.get(position).getPendant_name());
            holder.pendantQuantity.setText(String.valueOf(engravingList.get(position).getQuantity()));
            holder.pendantColor.setText("-");
            // The unit amount is the engraving price divided by the quantity, converted to text
            // and parsed back as a Float. It is then shown with two decimals; for example, 30 over
            // 3 shows "10.00".
            Float unitAmount = Float.parseFloat(String.valueOf((engravingList.get(position).getEngravingPrice()) / engravingList.get(position).getQuantity()));
            holder.charges.setText(String.format("%.2f",unitAmount));
            holder.total.setText(String.valueOf(engravingList.get(position).getEngravingPrice()));
        }

        @Override
        public int getItemCount() {
            return engravingList.size();
        }

        public void setEngravingList(List<PendantReponseItem> engravingList) {
            this.engravingList.addAll(engravingList);
        }

        public class EngravingDetailViewHolder extends RecyclerView.ViewHolder {

            TextView pendantName;
            TextView pendantQuantity;
            TextView charges;
            TextView pendantColor;
            TextView total;

            public EngravingDetailViewHolder(@NonNull View itemView) {
                super(itemView);

                pendantName = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantName);
                pendantQuantity = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantQuantity);
                charges = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_unitPrice);
                pendantColor = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantColor);
                total = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_total);
            }
        }
    }
}
