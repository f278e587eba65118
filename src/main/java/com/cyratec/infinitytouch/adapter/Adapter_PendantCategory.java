/*
 * Shows pendant categories as rows, each with a name and an image that Picasso fetches from the
 * pendant file endpoint, and reports taps and the end of loading through a Callback_Category.
 * Callers fill the list with clearData and addItems. They must call setCallback before any row is
 * bound or tapped, because both the bind path and the click listener call the callback directly.
 * Neither clearData nor addItems notifies the RecyclerView, so the caller has to refresh it
 * afterwards. Bind errors are printed and recorded to Crashlytics instead of being thrown.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.callback.Callback_Category;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PendantCategory extends RecyclerView.Adapter<Adapter_PendantCategory.ViewHolder_PendantCategory> {
    private Activity activity;
    /**
     * The adapter owns this list. addItems appends to it, so two addItems calls without clearData
     * in between show every row twice.
     */
    private List<ResponseData_Category> categoryList;
    private Picasso picasso;
    private Callback_Category callback;

    public Adapter_PendantCategory(Activity activity){
        this.activity = activity;
        categoryList = new ArrayList<ResponseData_Category>();
        picasso = CyraTec.getPicasso(CyraTec.getContext());
        // Turns off Picasso's debug indicators on the shared instance returned above.
        picasso.setIndicatorsEnabled(false);
    }


    public class ViewHolder_PendantCategory extends RecyclerView.ViewHolder{
        ImageView iv_categoryImage;
        TextView tv_categoryName;

        public ViewHolder_PendantCategory(@NonNull View itemView) {
            super(itemView);

            iv_categoryImage = itemView.findViewById(R.id.iv_itemLayout_pendantCategory_categoryImage);
            tv_categoryName = itemView.findViewById(R.id.tv_itemLayout_pendantCategory_categoryName);

            // The position is read at tap time, not bind time, so it follows any inserts or
            // removals made after the row was bound.
            itemView.setOnClickListener(view -> callback.onCategorySelected(getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public ViewHolder_PendantCategory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pendant_category,parent, false);
        return new ViewHolder_PendantCategory(itemView);
    }

    /**
     * onDataLoaded fires only for the last row. It fires at once when that row has no image, or
     * after its image loads or fails to load.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder_PendantCategory holder, int position) {
        try{
            holder.tv_categoryName.setText(categoryList.get(position).getCategoryName());

            if (categoryList.get(position).getCategoryImage() == null) {
                holder.iv_categoryImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_picture)); // no image: show the local placeholder drawable without Picasso

                if(position == categoryList.size() -1 ){
                    callback.onDataLoaded();
                }
            }else {
                // The URL is the endpoint, then the category id, then "/category_image/", then the
                // file name, e.g. id 7 with file a.png ends in 7/category_image/a.png. Both
                // NO_CACHE policies skip cache lookups, so every bind fetches the image again.
                // fit() scales the image to the ImageView and waits until the view has a size.
                Picasso.get().load(WebConstants.PENDENT_FILE_ENDPOINT+categoryList.get(position).getCategoryId()+"/category_image/"+categoryList.get(position).getCategoryImage())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .fit()
                        .into(holder.iv_categoryImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                // position is the value captured at bind time, but the list size
                                // is read when the load finishes. If the list changed in between,
                                // the test uses the new size.
                                if(position == categoryList.size() -1 ){
                                    callback.onDataLoaded();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if(position == categoryList.size() -1 ){
                                    callback.onDataLoaded();
                                }
                            }
                        });
            }
        }catch (Exception ex){
            ex.printStackTrace();
            // Binding a single bad row is logged instead of crashing the whole list.
            FirebaseCrashlytics.getInstance().recordException(ex);
        }


    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public void setCallback(Callback_Category callback) {
        this.callback = callback;
    }

    public void clearData(){
        categoryList.clear();
    }

    public void addItems(List<ResponseData_Category> responseData_categories){
        categoryList.addAll(responseData_categories);
    }

}
