/*
 * Shows an order's fingerprint images either from the server or from local files, chosen by
 * isOfflineOrder. Online, each row loads its image through Picasso from a URL built from the order
 * id and image name, and a tap passes that URL and name to an ImageDownloadCallback. Offline, rows
 * decode files from imageFileList and have no tap handler. getItemCount and onBindViewHolder read
 * the flag on every call, but each holder checks it only once, in its constructor, so
 * setIsOfflineOrder should be called before the list is first laid out.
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

import androidx.recyclerview.widget.RecyclerView;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.model.pojo.FingerprintOrderList;
import com.cyratec.infinitytouch.rest.ImageDownloadCallback;
import com.cyratec.infinitytouch.util.Datamanger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FingerprintImageAdapterServer extends RecyclerView.Adapter<FingerprintImageAdapterServer.MyViewHolder> {

    /**
     * Server image records used in online mode; imageFileList below is used in offline mode.
     */
    private List<FingerprintOrderList> imageList = new ArrayList<>();
    List<File> imageFileList = new ArrayList<>();
    private ImageDownloadCallback callback;
    private boolean clickEnabled = true;
    private boolean isOfflineOrder = false;
    private Activity activity;
    private Datamanger datamanger;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView fingerprintImage;
        TextView fingerprintCount;

        public MyViewHolder(View view) {
            super(view);
            fingerprintImage = view.findViewById(R.id.item_capturedImage);
            fingerprintCount = view.findViewById(R.id.tv_imageCount);

            // The flag is read once here, so a holder built while online keeps its download
            // listener even after the flag changes.
            if (!isOfflineOrder) {
                fingerprintImage.setOnClickListener(view1 -> {
                    if (clickEnabled) {
                        try {
                            // With order id 42 and image name a.png the URL is FILE_ENDPOINT +
                            // "42/finger_print_image/a.png"; onBindViewHolder builds the same URL
                            // for display.
                            String url = WebConstants.FILE_ENDPOINT + imageList.get(getAdapterPosition()).getOrderId() + "/finger_print_image/" + imageList.get(getAdapterPosition()).getFingerprintImage();
                            callback.downloadImage(url, imageList.get(getAdapterPosition()).getFingerprintImage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }


    public FingerprintImageAdapterServer(Activity context) {
        activity = context;
        datamanger = new Datamanger(activity.getApplicationContext());
        // Starts in online mode until setIsOfflineOrder switches it.
        isOfflineOrder = false;
    }

    @Override
    public FingerprintImageAdapterServer.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_layout_fingerprint_image_order, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (!isOfflineOrder) {
            String url = WebConstants.FILE_ENDPOINT + imageList.get(position).getOrderId() + "/finger_print_image/" + imageList.get(position).getFingerprintImage();
            // The same drawable is shown while the image loads and if the download fails.
            CyraTec.getPicasso(activity).load(url)
                    .error(R.drawable.ic_signup_logo_menu)
                    .placeholder(R.drawable.ic_signup_logo_menu)
                    .into(holder.fingerprintImage);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFileList.get(position).getAbsolutePath());
            holder.fingerprintImage.setImageBitmap(bitmap);
        }
        int count = position + 1;
        holder.fingerprintCount.setText(String.valueOf(count));
    }

    @Override
    public int getItemCount() {

        // The count follows the list for the current mode, so switching mode changes the number of
        // rows.
        return isOfflineOrder ? imageFileList.size() : imageList.size();

    }


    /**
     * Appends and notifies, so offline images appear immediately.
     */
    public void addOfflineImageFileList(List<File> imageFiles) {

        imageFileList.addAll(imageFiles);
        notifyDataSetChanged();

    }

    /**
     * Appends server records without notifying; the caller must refresh the adapter.
     */
    public void addImageList(List<FingerprintOrderList> items) {
        imageList.addAll(items);
    }

    public void setIsOfflineOrder(Boolean isOfflineOrder) {
        this.isOfflineOrder = isOfflineOrder;
    }

    public void setCallback(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    public void disableClicks() {
        clickEnabled = false;
    }

    public void enableClicks() {
        clickEnabled = true;
    }

}
