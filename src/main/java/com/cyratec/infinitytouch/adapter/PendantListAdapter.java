/*
 * Lists engraving rows, one per pendant, showing the pendant name with " Pendant" appended, its
 * quantity, its colour, a per-unit charge and the engraving total. The list is installed through
 * setPendantList and is read on each bind.
 */
package com.cyratec.infinitytouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.model.pojo.PendantReponseItem;

import java.util.ArrayList;
import java.util.List;

public class PendantListAdapter  extends RecyclerView.Adapter<PendantListAdapter.MyViewHolder>{
    List<PendantReponseItem> pendantList=new ArrayList<>();
    List<LinearLayout> engravingLayouts=new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_engraving_detail, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The name gets " Pendant" appended; for example, a name of "Heart" shows "Heart Pendant".
        holder.pendantName.setText(pendantList.get(position).getPendant_name()+ " Pendant");
        holder.pendantQuantity.setText(String.valueOf(pendantList.get(position).getQuantity()));
        holder.pendantColor.setText(String.valueOf(pendantList.get(position).getPendantColor()));
        // The unit charge is the item's engraving total divided by its quantity; for example, 30
        // for 3 pieces shows a charge of 10 per piece.
        holder.charges.setText(String.valueOf((pendantList.get(position).getEngravingPrice())/pendantList.get(position).getQuantity()));
        holder.total.setText(String.valueOf(pendantList.get(position).getEngravingPrice()));
        if(pendantList.get(position).getEngraving()==1){

        }
    }

    @Override
    public int getItemCount() {
        return pendantList.size();
    }

    /**
     * Keeps the caller's list itself and does not notify, so the caller must refresh the adapter
     * after calling this.
     */
    public void setPendantList(List<PendantReponseItem> pendantList) {
        this.pendantList = pendantList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView pendantName;
        TextView  pendantQuantity;
        TextView charges;
        TextView  pendantColor;
        TextView total;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            pendantName = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantName);
            pendantQuantity = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantQuantity);
            charges = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_unitPrice);
            pendantColor = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantColor);
            total = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_total);
        }
    }
}
