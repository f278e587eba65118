/*
 * Shows pendant products as rows with a name and an image, and plays a Lottie loading animation
 * until the image arrives. Tapping a row builds a PendantCartItem from that product. If the cart
 * already holds the same product id, a toast is shown; otherwise the item is added to cartList and
 * the whole cart is passed to Callback_Pendant. setCartList lets the caller share its own list, so
 * additions appear there directly. Bind failures and image-load failures are recorded to
 * Crashlytics.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.callback.Callback_Pendant;
import com.cyratec.infinitytouch.model.pojo.ProductList;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pendants extends RecyclerView.Adapter<Adapter_Pendants.ViewHolder_Pendants> {
    private Activity activity;
    private List<ProductList> productLists;
    private Picasso picasso;
    private Callback_Pendant callback;
    private String selectedCategoryId;
    /**
     * Holds the item built on the latest tap. isPendantPresent reads this field, so it must be
     * assigned before that check runs.
     */
    private PendantCartItem selectedPendant;
    private List<PendantCartItem> cartList;

    public Adapter_Pendants(Activity activity){
        this.activity = activity;
        productLists = new ArrayList<>();
        cartList = new ArrayList<>();

        picasso = CyraTec.getPicasso(CyraTec.getContext());
        picasso.setIndicatorsEnabled(false);
    }

    public void setCallback(Callback_Pendant callback) {
        this.callback = callback;
    }

    public void setCartList(List<PendantCartItem> cartList) {
        // The list is kept by reference, so each tap's add changes the caller's list directly.
        this.cartList = cartList;
    }

    public class ViewHolder_Pendants extends RecyclerView.ViewHolder{
        ImageView iv_pendantImage;
        TextView tv_pendantName, tv_pendantPrice, tvBtn_add;
        LottieAnimationView lav_loading;

        public ViewHolder_Pendants(@NonNull View itemView) {
            super(itemView);

            iv_pendantImage = itemView.findViewById(R.id.iv_itemLayout_pendant_pendantImage);
            tv_pendantName = itemView.findViewById(R.id.tv_itemLayout_pendant_pendantName);
            tv_pendantPrice = itemView.findViewById(R.id.tv_itemLayout_pendant_price);
            tvBtn_add = itemView.findViewById(R.id.tvBtn_itemLayout_pendant_add);
            lav_loading = itemView.findViewById(R.id.lav_itemLayout_pendant_loading);

            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Order matters here: the cart item id is derived from the product id that
                // getPendantCartItem has just set, e.g. product 42 gives the id "42".
                selectedPendant = getPendantCartItem(productLists.get(position));
                selectedPendant.setCartItemId(getCartItemId(selectedPendant));
                // Duplicates are judged by product id alone, so tapping the same product twice
                // leaves one cart entry and shows a toast.
                if(isPendantPresent()){
                    Toast.makeText(activity, "Pendant Already Selected", Toast.LENGTH_SHORT).show();
                }else{
                    cartList.add(selectedPendant);
                    callback.onPendantSelected(cartList);
                }
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder_Pendants onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pendant,parent, false);
        return new ViewHolder_Pendants(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder_Pendants holder, int i) {
        try{
            holder.tv_pendantName.setText(productLists.get(i).getProductName());
            // The animation restarts on every bind. Only a successful load stops and hides it, so
            // after a failed load the animation keeps playing.
            holder.lav_loading.playAnimation();

            String imagePath = "";

            // the last image in the list is the one shown
            for(int j  = 0 ; j< productLists.get(i).getProductImageList().size() ; j++){
                imagePath  = productLists.get(i).getProductImageList().get(j).getImagePath();
            }

            // The URL is the endpoint, then the product id, then "/product_image/", then the file
            // name, e.g. product 42 with images a.png and b.png loads 42/product_image/b.png.
            String url = WebConstants.PENDENT_FILE_ENDPOINT+productLists.get(i).getProductId()+"/product_image/"+imagePath ;

            // Both NO_CACHE policies skip cache lookups, so every bind fetches from the network.
            // Unlike the category list, there is no fit(), so the image is not resized to the
            // view.
            Picasso.get().load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.iv_pendantImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Only on success is the image made visible and the loader removed
                            // from the layout with GONE.
                            holder.iv_pendantImage.setVisibility(View.VISIBLE);
                            holder.lav_loading.pauseAnimation();
                            holder.lav_loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    });
        }catch (Exception ex){
            ex.printStackTrace();
            Log.d(getClass().toString(), "onBindViewHolder: " + ex.toString());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public int getItemCount() {
        return productLists.size();
    }

    /**
     * After addItems this empties the caller's list, because the reference is shared.
     */
    public void clearData(){
        productLists.clear();
    }

    public void addItems(List<ProductList> productLists){
        // The list is replaced by reference and the RecyclerView is not notified.
        this.productLists = productLists;
    }

    public void setCategoryId(int categoryId){
        this.selectedCategoryId = String.valueOf(categoryId);
    }

    private boolean isPendantPresent(){
        boolean isPresent = false;
        // Scans the cart and stops at the first entry with the same product id as selectedPendant.
        // An empty cart gives false.
        if(cartList.size() != 0){
            for (int i = 0 ; i< cartList.size() ; i++){
                if(selectedPendant.getProduct_id() == cartList.get(i).getProduct_id()){
                    isPresent = true;
                    break;
                }
            }
        }
        return isPresent;
    }


    private String getCartItemId(PendantCartItem pendantCartItem){
        return String.valueOf(pendantCartItem.getProduct_id());
    }

    /**
     * A new item starts with quantity 1 and ash chamber 0 and copies the id, name and sell price
     * from the product. It gets an engraving price only when the stored engraving charge is
     * non-null and non-empty.
     */
    private PendantCartItem getPendantCartItem(ProductList productList){
        PendantCartItem pCartItem = new PendantCartItem();

        pCartItem.setProduct_id(productList.getProductId());
        pCartItem.setAsh_chamber(0);
        pCartItem.setPendant_name(productList.getProductName());
        pCartItem.setQuantity(1);
        pCartItem.setPendantSellingPrice(productList.getSellPrice());

        if(CyraTec.getAppSharedPreference().getEngravingCharges() != null){
            if(!CyraTec.getAppSharedPreference().getEngravingCharges().equals("")){
                pCartItem.setEngravingPrice(Double.parseDouble(CyraTec.getAppSharedPreference().getEngravingCharges()));
            }
        }

        // The cart stores the first image, while the list row shows the last one. A product with
        // no images leaves the image path unset.
        if(!productList.getProductImageList().isEmpty()){
            pCartItem.setImageFilePath(productList.getProductImageList().get(0).getImagePath());
        }

        // An ashChamber of 1 maps to "ashChamberAvailable". A value of 2, and any other value
        // including 0, maps to "ashChamberNotAvailable". The result is stored in the pendant
        // colour field.
        switch (productList.getAshChamber()){
            case 1:
                pCartItem.setPendantColor("ashChamberAvailable");
                break;
            case 2:
                pCartItem.setPendantColor("ashChamberNotAvailable");
                break;
            default:
                pCartItem.setPendantColor("ashChamberNotAvailable");
        }

        return pCartItem;
    }
}
