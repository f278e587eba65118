/*
 * Shows sub-category names as capsule chips and draws the chip at selectedSubCategoryPosition with
 * the selected background and white-ish text. A tap moves the selection, redraws every row and
 * passes the tapped item's category id to the Callback_SubCategory, which must be set before the
 * first tap. addItems takes the caller's list as the data and moves the selection back to the
 * first row.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.callback.Callback_SubCategory;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PendantSubCategory extends RecyclerView.Adapter<Adapter_PendantSubCategory.ViewHolder_PendantSubCategory> {

    private Activity activity;
    private List<ResponseData_Category> subcategoryList;
    /**
     * This is a row index, not a category id. It starts at 0, so the first chip looks selected
     * until the user taps another one.
     */
    private int selectedSubCategoryPosition = 0;
    private Callback_SubCategory callback;

    public class ViewHolder_PendantSubCategory extends RecyclerView.ViewHolder{
        TextView tv_subcategoryName;
        public ViewHolder_PendantSubCategory(@NonNull View itemView) {
            super(itemView);
            tv_subcategoryName = itemView.findViewById(R.id.tv_itemLayout_subCategory);

            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item. Indexing the list
                // with it would throw, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedSubCategoryPosition = position;
                // Rebinds every row so the old chip returns to the unselected style and the new
                // one takes the selected style.
                notifyDataSetChanged();
                // The id is read after the selection changes, so it always belongs to the chip
                // that is now highlighted.
                callback.onSubCategorySelected(subcategoryList.get(selectedSubCategoryPosition).getCategoryId());
            });
        }
    }

    public Adapter_PendantSubCategory(Activity activity) {
        this.activity = activity;
        subcategoryList = new ArrayList<ResponseData_Category>();
    }


    @NonNull
    @Override
    public ViewHolder_PendantSubCategory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pendant_subcategory,parent, false);
        return new ViewHolder_PendantSubCategory(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder_PendantSubCategory holder, int i) {
        try{
            holder.tv_subcategoryName.setText(subcategoryList.get(i).getCategoryName());

            // Each bind sets both background and text colour because a recycled holder would
            // otherwise keep the previous row's style.
            if(selectedSubCategoryPosition == i){
                holder.tv_subcategoryName.setBackground(CyraTec.getContext().getResources().getDrawable(R.drawable.bg_capsule_selected));
                holder.tv_subcategoryName.setTextColor(CyraTec.getContext().getResources().getColor(R.color.bg_whitish));
            }else{
                holder.tv_subcategoryName.setBackground(CyraTec.getContext().getResources().getDrawable(R.drawable.bg_capsule_unselected));
                holder.tv_subcategoryName.setTextColor(CyraTec.getContext().getResources().getColor(R.color.black));
            }
        }catch (Exception ex){
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public int getItemCount() {
        return subcategoryList.size();
    }

    public void setCallback(Callback_SubCategory callback) {
        this.callback = callback;
    }

    public void clearData(){
        // After addItems this empties the caller's own list, because the same list object is held
        // here.
        subcategoryList.clear();
    }

    public void addItems(List<ResponseData_Category> responseData_categories){
        // Resetting stops an index from a longer previous list from pointing past the end of the
        // new one.
        this.selectedSubCategoryPosition = 0;
        // The list is kept by reference, not copied, so later changes to the caller's list show up
        // here. No refresh is signalled.
        this.subcategoryList = responseData_categories;
    }
}
