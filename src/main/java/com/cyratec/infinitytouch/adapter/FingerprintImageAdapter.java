/*
 * Shows captured fingerprint image files as numbered thumbnails and reports a long-pressed item's
 * position through a CallbackFingerprintImage. addItem appends files one at a time. Clicks are
 * gated by a flag that the owner toggles with disableClicks and enableClicks. setCallback must be
 * called before any long press while clicks are enabled, because the handler calls the callback
 * without a null check.
 */
package com.cyratec.infinitytouch.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.rest.CallbackFingerprintImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FingerprintImageAdapter extends RecyclerView.Adapter<FingerprintImageAdapter.MyViewHolder> {

    private List<File> imageFileList = new ArrayList<>();
    private CallbackFingerprintImage callback;
    private boolean clickEnabled = true;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView fingerprintImage;
        TextView fingerprintCount;

        public MyViewHolder(View view) {
            super(view);
            fingerprintImage = view.findViewById(R.id.item_capturedImage);
            fingerprintCount = view.findViewById(R.id.tv_imageCount);

            // Returns true whether or not clicks are enabled, so the long press is always consumed
            // and never falls through to a plain click.
            fingerprintImage.setOnLongClickListener(view1 -> {
                if (clickEnabled) {
                    callback.onImageItemSelected(getAdapterPosition());
                }
                return true;
            });
        }
    }


    @Override
    public FingerprintImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_layout_fingerprint_images, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // Holders are marked non-recyclable, so each row keeps its own holder instead of having it
        // reused for another position.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Decodes the whole file into a Bitmap on every bind, at its stored size.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFileList.get(position).getAbsolutePath());
        holder.fingerprintImage.setImageBitmap(bitmap);
        // Labels are 1-based: position 0 shows "1".
        int count = position + 1;
        holder.fingerprintCount.setText(String.valueOf(count));
    }

    @Override
    public int getItemCount() {
        return imageFileList.size();
    }

    /**
     * Appends without notifying; the caller must notify the adapter for the new image to appear.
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
