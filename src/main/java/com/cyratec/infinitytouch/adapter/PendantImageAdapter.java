/*
 * Shows a product list as tappable rows of image and name, and turns a tap into a one-piece cart
 * entry for the chosen product. Rows come from addProductList, and taps append to the list given
 * to addCartItemList. A product already in that list, matched by product id, is not added a second
 * time; a toast is shown instead. Otherwise the whole cart list is passed to the listener. The
 * dialog fragment is dismissed after every tap. Images are looked up in Picasso's cache first and
 * requested again without that limit only when the cache has no copy.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.fragment.SelectPendantDetailFragment;
import com.cyratec.infinitytouch.fragment.SelectPendantTypeFragment;
import com.cyratec.infinitytouch.model.pojo.ProductImageList;
import com.cyratec.infinitytouch.model.pojo.ProductList;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PendantImageAdapter extends RecyclerView.Adapter<PendantImageAdapter.MyViewHolder> {

    ArrayList<PendantType> pendantList = new ArrayList<>();
    ArrayList<ProductList> productLists = new ArrayList<>();
    /**
     * Held by reference, so taps append to the caller's own list once addCartItemList has run;
     * before that, taps go into this adapter's private empty list.
     */
    List<PendantCartItem> cartList = new ArrayList<>();
    Activity activity;
    SelectPendantDetailFragment dialogFragEngraving;
    SelectPendantTypeFragment dialogFrag;
    UserDatabase userDatabase;
    /**
     * Replaced on each tap; isPendantPresent compares against it, so it must be set before that
     * check runs.
     */
    PendantCartItem selectedPendant;
    private String pendantColor;
    private SelectPendantTypeFragment.OnPendantCompleteListener mListener;
    Picasso picasso;

    public PendantImageAdapter(SelectPendantTypeFragment dialogFrag, Activity activity, SelectPendantTypeFragment.OnPendantCompleteListener listener) {
        this.activity = activity;
        this.dialogFrag = dialogFrag;
        this.userDatabase=UserDatabase.getInstance(activity.getApplicationContext());
        this.selectedPendant=new PendantCartItem();
        this.mListener=listener;

        // The Picasso instance comes from the application; turning indicators off stops Picasso
        // drawing its debug source markers on images.
        picasso = CyraTec.getPicasso(activity.getApplicationContext());
        picasso.setIndicatorsEnabled(false);

    }

    /**
     * Also replaces the listener, so later taps report to whichever listener was passed last.
     */
    public void addPendantList(ArrayList<PendantType> pendantList,SelectPendantTypeFragment.OnPendantCompleteListener listener){
        this.pendantList = pendantList;
        this.mListener=listener;
    }
    /**
     * Clears and then copies, so a repeated call replaces the rows instead of adding to them.
     * Nothing is redrawn here, so the caller must notify the adapter afterwards.
     */
    public void addProductList(ArrayList<ProductList> productList){
        productLists.clear();
        productLists.addAll(productList);

    }
    public void addCartItemList(List<PendantCartItem> cartList){
        this.cartList = cartList;
    }

    /**
     * Unlike addProductList, this refreshes the list itself, so the rows disappear at once.
     */
    public void clearProducts(){
        productLists.clear();
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendant_image_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.pendantName.setText(productLists.get(position).getProductName());
        // Built as base + productId + "/product_image/" + imagePath. For example, id 12 with path
        // "a.png" gives ".../admin/12/product_image/a.png". With no images the path stays empty,
        // so the load fails and shows the error drawable.
        String imagePath = productLists.get(position).getProductImageList().isEmpty() ? "" : productLists.get(position).getProductImageList().get(0).getImagePath();
        String IMAGE_URL = "https://shop.example/app/dev/admin/"
                +productLists.get(position).getProductId()+"/product_image/"+imagePath;
           // NetworkPolicy.OFFLINE limits this first request to Picasso's cache, so an image that
           // is already stored shows without a network call; a cache miss ends in onError below.
           picasso.load(IMAGE_URL).error(R.drawable.ic_picture).placeholder(R.drawable.ic_picture).networkPolicy(NetworkPolicy.OFFLINE).into(holder.pendentImage, new Callback() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                /*if we fail to get Images Locally then it will try fetching from the Web.*/
                try {
                    // The same address, this time without the offline policy, so Picasso may fetch
                    // it over the network; if that also fails, the error drawable stays in place.
                    picasso.load(IMAGE_URL)
                            .error(R.drawable.ic_picture)
                            .placeholder(R.drawable.ic_picture)
                            .into(holder.pendentImage,

                                    new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Failures thrown while starting the retry are reported to Crashlytics rather
                    // than ending the bind.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

            }
        });
    }

    /**
     * Returns null when no file exists at the path, and also when BitmapFactory cannot decode the
     * file.
     */
    private Bitmap getImageBitmap(String imagePath) {
        Bitmap bm = null;
        File imgFile = new File(imagePath);
        if (imgFile.exists()) {
            bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        return bm;
    }

    /**
     * Maps the name to an index and the index to a hex string. Any name outside the five cases
     * keeps the index at -1 and returns an empty string. A null name throws a
     * NullPointerException, because Java's switch on a String dereferences it.
     */
    private String getPendatColor(String pendantColor){
        String color="";
        int colorId=-1;

        switch ((pendantColor)){
            case "Black":
                colorId=0;
                break;
            case "Blue":
                colorId=1;
                break;
            case "Gold":
                colorId=2;
                break;
            case "Rose-gold":
                colorId=3;
                break;
            case "Silver":
                colorId=4;
                break;

        }

        switch (colorId){
            case 0:
                color="#6a6a6a";
                break;
            case 1:
                color="#01c9fc";
                break;
            case 2:
                color="#fddf4a";
                break;
            case 3:
                color="#f3d9c9";
                break;
            case 4:
                color="#cccaca";
                break;
        }

        return color;

    }

    @Override
    public int getItemCount() {
        return productLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView pendentImage;
        public TextView pendantName;

        public MyViewHolder(final View view) {
            super(view);
            pendentImage = view.findViewById(R.id.iv_pendantImage);
            pendantName = view.findViewById(R.id.tv_pendantName);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the entry is built from whichever
                    // product the row shows now.
                    selectedPendant=getPendantCartItem(productLists.get(getAdapterPosition()));
                    // The cart item id is the product id as text; for example, product 12 gives
                    // "12", so repeated taps on one product produce equal ids.
                    selectedPendant.setCartItemId(getCartItemId(selectedPendant));
                  boolean isPendantPresent= isPendantPresent();
                  if(isPendantPresent){
                      Toast.makeText(activity,"Pendant Already Selected", Toast.LENGTH_SHORT).show();
                  }else {
                      cartList.add(selectedPendant);
                      mListener.onPendantSelected(cartList);
                  }
                        // Runs on both branches, so the dialog closes whether or not anything was
                        // added.
                        dialogFrag.dismiss();

                }
            });

        }
    }
    private String getCartItemId(PendantCartItem cartItem){
        return String.valueOf(cartItem.getProduct_id());
    }

    /**
     * Builds a fresh entry with quantity 1 and no ash chamber. The engraving price is taken from
     * shared preferences only when that value is neither null nor empty; a value that is not
     * numeric throws NumberFormatException from parseDouble. The image path is set only when the
     * product has at least one image.
     */
    private PendantCartItem getPendantCartItem(ProductList pendantType){

        PendantCartItem cartItem=new PendantCartItem();
        cartItem.setProduct_id(pendantType.getProductId());
        cartItem.setAsh_chamber(0);
        cartItem.setPendant_name(pendantType.getProductName());
        cartItem.setQuantity(1);
        cartItem.setPendantSellingPrice((pendantType.getSellPrice()));
        if(CyraTec.getAppSharedPreference().getEngravingCharges()!=null){
            if(!CyraTec.getAppSharedPreference().getEngravingCharges().equals("")){
                cartItem.setEngravingPrice(Double.parseDouble(CyraTec.getAppSharedPreference().getEngravingCharges()));
            }
        }
        if(!pendantType.getProductImageList().isEmpty()){
            cartItem.setImageFilePath(pendantType.getProductImageList().get(0).getImagePath());
        }
        // The pendant colour field carries the ash chamber state. Code 1 marks it as available,
        // and every other code, including 2, marks it as not available.
        switch (pendantType.getAshChamber()){
            case 1:
                cartItem.setPendantColor("ashChamberAvailable");
                break;
            case 2:
                cartItem.setPendantColor("ashChamberNotAvailable");
                break;
            default:
                cartItem.setPendantColor("ashChamberNotAvailable");
                break;
        }

        return cartItem;
    }

    /**
     * A linear scan by product id that stops at the first match. For example, with a cart holding
     * ids 5 and 9, a tap on product 9 returns true and a tap on product 7 returns false.
     */
    private boolean isPendantPresent(){
        boolean isPendantExists=false;
        if(cartList.size()!=0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (selectedPendant.getProduct_id() == cartList.get(i).getProduct_id()) {
                    isPendantExists = true;
                    break;
                }
            }
        }
        return isPendantExists;
    }

    public void selectPendantColor(String pendantColor){
        this.pendantColor=pendantColor;
    }
}
