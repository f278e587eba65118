/*
 * Shows the pendant cart in a RecyclerView: each row gives the pendant name, image, quantity, an
 * ash-chamber counter when the item allows one, and a read-only engraving checkbox. The plus and
 * minus buttons change quantity and ash_chamber on the in-memory PendantCartItem objects and
 * rebind the row; these handlers do not write to the database, so callers read the edits back
 * through getCartItemList. Deleting asks for confirmation, removes the row from the Room table on
 * an IO thread, then drops it from the list on the main thread. Images come from the Picasso cache
 * first, with a network load as fallback.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PendantCartListAdapter extends RecyclerView.Adapter<PendantCartListAdapter.CartItemViewHolder> {

    List<PendantCartItem> cartItemList;
    Activity activity;
    UserDatabase userDatabase;
    Picasso picasso;
    /**
     * Shared scratch values for every row; each click handler reloads them from its own item
     * before use, so they carry no per-row state.
     */
    int ashChamberQuantity = 0;
    int productQuantity = 0;
    TextView quantityView;
    String filePath = "";

    public PendantCartListAdapter(Activity activity) {
        this.activity = activity;
        cartItemList = new ArrayList<>();
        userDatabase = UserDatabase.getInstance(activity.getApplicationContext());
        picasso = CyraTec.getPicasso(activity.getApplicationContext());
        // Turns off Picasso's source-indicator corner marks on the shared Picasso instance.
        picasso.setIndicatorsEnabled(false);
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pendant_list_item, parent, false);

        return new CartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        holder.pendantName.setText(cartItemList.get(position).getPendant_name());
        // Set on each bind, but the click handlers re-read the quantity, so this value is not
        // relied on later.
        productQuantity = cartItemList.get(position).getQuantity();
        // The pendantColor field, compared against the literal "ashChamberAvailable", decides
        // whether the ash-chamber controls appear.
        if (cartItemList.get(position).getPendantColor().equals("ashChamberAvailable")) {
            holder.layoutAshChanber.setVisibility(View.VISIBLE);
            ashChamberQuantity = cartItemList.get(position).getAsh_chamber();
        } else {
            holder.layoutAshChanber.setVisibility(View.GONE);
        }
        try {
            // Engraving is a nullable Integer; only a value of 1 ticks the box. The box is made
            // unclickable in both branches so it only reflects stored data.
            if (cartItemList.get(position).getEngraving() != null
                    && cartItemList.get(position).getEngraving() == 1) {
                holder.cbEngraving.setChecked(true);
                holder.cbEngraving.setClickable(false);
            } else {
                holder.cbEngraving.setChecked(false);
                holder.cbEngraving.setClickable(false);
            }
        }catch (Exception e){e.printStackTrace();}



        // Each listener captures the position from this bind; notifyItemChanged rebinds the row
        // and replaces the listeners.
        holder.btn_add.setOnClickListener(v -> {
            productQuantity = cartItemList.get(position).getQuantity();
            productQuantity += 1;
            cartItemList.get(position).setQuantity(productQuantity);
            notifyItemChanged(position);
        });
        holder.btn_substract.setOnClickListener(v -> {
            productQuantity = cartItemList.get(position).getQuantity();
            // Quantity never drops below 1. For example, quantity 3 with ash chamber 3 goes to 2
            // and 2, while quantity 3 with ash chamber 1 goes to 2 and 1.
            if (productQuantity > 1) {
                // Ash chambers may not exceed the product quantity
                if (cartItemList.get(position).getAsh_chamber() >= productQuantity) {
                    productQuantity -= 1;
                    ashChamberQuantity = productQuantity;
                    cartItemList.get(position).setAsh_chamber(ashChamberQuantity);
                    cartItemList.get(position).setQuantity(productQuantity);
                } else {
                    productQuantity -= 1;
                    cartItemList.get(position).setQuantity(productQuantity);
                }
                notifyItemChanged(position);
            }
        });

        // The ash-chamber count stays within 0 and productQuantity. The upper bound is read
        // fresh from this item.
        holder.btn_add_ashChamber.setOnClickListener(view -> {
            // For example, quantity 2 with ash chamber 2 leaves the count unchanged, while ash
            // chamber 1 rises to 2.
            productQuantity = cartItemList.get(position).getQuantity();
            ashChamberQuantity = cartItemList.get(position).getAsh_chamber();
            if (ashChamberQuantity < productQuantity) {
                ashChamberQuantity += 1;
                cartItemList.get(position).setAsh_chamber(ashChamberQuantity);
                notifyItemChanged(position);
            }
        });
        holder.btn_substract_ashChamber.setOnClickListener(view -> {
            ashChamberQuantity = cartItemList.get(position).getAsh_chamber();
            // The lower bound is 0; at 0 the tap does nothing and the row is not rebound.
            if (ashChamberQuantity != 0) {
                ashChamberQuantity -= 1;
                cartItemList.get(position).setAsh_chamber(ashChamberQuantity);
                notifyItemChanged(position);
            }
        });
        holder.btn_delete.setOnClickListener(v -> {
            // Deletion goes through a confirmation dialog first, using the position captured at
            // bind time.
            deleteItemPopup(position);
        });
        holder.quantity.setText(String.valueOf(cartItemList.get(position).getQuantity()));
        holder.quantity_ashChamber.setText(String.valueOf(cartItemList.get(position).getAsh_chamber()));
        StringBuilder fullImageUrl = new StringBuilder();
        // Built from the pendant name under external storage at /infinity/Pendant/<name>.png; the
        // image load below uses the web URL instead.
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/infinity/Pendant/" +
                cartItemList.get(position).getPendant_name() + ".png";
        // The URL is the endpoint, then product_id, then "/product_image/", then the item's image
        // file path.
        fullImageUrl.append(WebConstants.PENDENT_FILE_ENDPOINT)
                .append(cartItemList.get(position).getProduct_id())
                .append("/product_image/")
                .append(cartItemList.get(position).getImageFilePath());
        // Try the cached image first, then fall back to loading it from the network
        picasso.load(fullImageUrl.toString())
                .error(R.drawable.ic_picture)
                .placeholder(R.drawable.ic_picture)
                .networkPolicy(NetworkPolicy.OFFLINE).into(holder.pendantImage, new Callback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                // The fallback requests the same URL without the OFFLINE policy, so Picasso may
                // fetch it over the network; on a second failure the ic_picture error image stays.
                picasso.load(WebConstants.PENDENT_FILE_ENDPOINT + cartItemList.get(position).getProduct_id() + "/product_image/" + cartItemList.get(position).getImageFilePath())
                        .error(R.drawable.ic_picture)
                        .placeholder(R.drawable.ic_picture)
                        .into(holder.pendantImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return cartItemList.size();
    }

    /**
     * Returns the live list, so it includes every quantity and ash-chamber change made through the
     * buttons.
     */
    public List<PendantCartItem> getCartItemList() {
        return cartItemList;
    }

    /**
     * Replaces the list without notifying; rows refresh only on a later notify call or layout.
     */
    public void setCartItemList(List<PendantCartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    /**
     * Writes only the quantity by cart item id, on an IO thread; ash_chamber is not persisted here
     * and the emitted result is ignored.
     */
    private void updateDatabase(PendantCartItem item) {
        Observable.create(emitter -> {

            userDatabase.getPendantCartDao().updateItemCount(item.getCartItemId(), item.getQuantity());
            emitter.onNext(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                });
    }

    public class CartItemViewHolder extends RecyclerView.ViewHolder {

        TextView pendantName, ashChamber, quantity, quantity_ashChamber;
        CheckBox cbEngraving;
        ImageView pendantImage;
        ImageView btn_add, btn_substract, btn_add_ashChamber, btn_substract_ashChamber, btn_delete;
        LinearLayout layoutAshChanber;

        public CartItemViewHolder(View itemView) {
            super(itemView);
            pendantName = itemView.findViewById(R.id.tv_pendant_name);
            ashChamber = itemView.findViewById(R.id.tv_ash_chamber);
            btn_add = itemView.findViewById(R.id.ivBtn_add);
            btn_substract = itemView.findViewById(R.id.ivBtn_substract);
            quantity = itemView.findViewById(R.id.tv_quantity);
            pendantImage = itemView.findViewById(R.id.iv_pendantCartItem_pendantImage);
            layoutAshChanber = itemView.findViewById(R.id.layout_prendantCartList_ashChamber);
            cbEngraving = itemView.findViewById(R.id.cb_pendantCartList_engravingApplied);
            btn_delete = itemView.findViewById(R.id.ivBtn_delete);
            btn_add_ashChamber = itemView.findViewById(R.id.ivBtn_add_ashChamber);
            btn_substract_ashChamber = itemView.findViewById(R.id.ivBtn_substract_ashChamber);
            quantity_ashChamber = itemView.findViewById(R.id.tv_quantity_ashChamber);

        }

    }

    private void setupItem(CartItemViewHolder holder) {

    }

    private void deleteItem(int position) {


        Observable.create(emitter -> {
            // The list is read on the IO thread to get the id, so the entry at position must still
            // be in place when the DAO call runs.
            userDatabase.getPendantCartDao().deletePendant(cartItemList.get(position).getCartItemId());
            emitter.onNext(true);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An autoboxed true is Boolean.TRUE, so this reference comparison matches the
                    // emitted value. The list removal and full rebind then run on the main thread,
                    // which also gives the remaining rows new positions.
                    if (result == Boolean.TRUE) {
                        cartItemList.remove(position);
                        notifyDataSetChanged();
                    }
                });

    }

    private void deleteItemPopup(int position) {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_deletePendant)
                .content(R.string.popupMessage_deletePendant)
                .positiveText(R.string.popupPositiveButtonText_delete)
                .negativeText(R.string.popupNegativeButtonText_cancel)
                .positiveColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(activity, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // Database delete and list removal both happen inside deleteItem, after the
                    // user confirms.
                    deleteItem(position);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

}
