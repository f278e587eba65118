/*
 * Shows an order's fingerprint image files as numbered thumbnails, using the
 * item_layout_fingerprint_image_order layout. A long press reaches the CallbackFingerprintImage
 * only when three conditions hold: the owning activity is FingerprintCapturingActivity_Bluetooth,
 * clicks are enabled, and a callback has been set. The activity comes from the constructor.
 * addItem appends images one by one.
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
import com.cyratec.infinitytouch.activity.FingerprintCapturingActivity_Bluetooth;
import com.cyratec.infinitytouch.rest.CallbackFingerprintImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FingerprintImageAdapterOrder extends RecyclerView.Adapter<FingerprintImageAdapterOrder.MyViewHolder> {

    private List<File> imageFileList = new ArrayList<>();
    private CallbackFingerprintImage callback;
    private boolean clickEnabled = true;
    /**
     * Checked with instanceof on each long press to decide whether image selection is forwarded.
     */
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView fingerprintImage;
        TextView fingerprintCount;


        public MyViewHolder(View view) {
            super(view);
            fingerprintImage = view.findViewById(R.id.item_capturedImage);
            fingerprintCount = view.findViewById(R.id.tv_imageCount);

            // Image selection is only available while capturing over Bluetooth
            fingerprintImage.setOnLongClickListener(view1 -> {
                if (activity instanceof FingerprintCapturingActivity_Bluetooth) {
                    // The null check lets this adapter work without setCallback; in that case the
                    // press is consumed and ignored.
                    if (clickEnabled && callback != null) {
                        callback.onImageItemSelected(getAdapterPosition());
                    }
                }
                // Consumes the long press in every case, including when it is not forwarded.
                return true;
            });
        }
    }


    public FingerprintImageAdapterOrder(Activity context) {
        activity = context;

    }

    @Override
    public FingerprintImageAdapterOrder.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_layout_fingerprint_image_order, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // Non-recyclable holders keep each row's holder tied to its own position.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fully decodes the file on every bind. A file that cannot be decoded yields null, which
        // leaves the ImageView empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFileList.get(position).getAbsolutePath());
        holder.fingerprintImage.setImageBitmap(bitmap);
        // 1-based label, so the third image (position 2) shows "3".
        int count = position + 1;
        holder.fingerprintCount.setText(String.valueOf(count));
    }

    @Override
    public int getItemCount() {
        return imageFileList.size();
    }

    /**
     * Appends without notifying; the caller must refresh the adapter.
     */
    public void addItem(File item) {
        imageFileList.add(item);
    }

    public int getTotalItem() {
        return imageFileList.size();
    }

    public void setCallback(CallbackFingerprintImage callback) {
        this.callback = callback;
    }

    public void disableClicks() {
        clickEnabled = false;
    }

    public void enableClicks() {
        clickEnabled = true;
    }

}
