/*
 * Builds a short, centred toast from a custom layout that shows a message, with or without a tick
 * image.
 */
package com.cyratec.infinitytouch.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratec.infinitytouch.R;

public class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
    }

    /**
     * The layout is inflated with the given activity's inflater and no parent, while the Toast
     * itself is created from context.
     */
    public CustomToast(Context context, Activity activity, String message, boolean tick){
        super(context);
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_custom_layout, null);
        //set Toast image
        ImageView toastImage = layout.findViewById(R.id.imgCustomToast);
        TextView toastTextView = layout.findViewById(R.id.txtCustomToast);
        // Without the tick, the image is removed from layout and the text is given WRAP_CONTENT
        // size with 25dp left and right margins, converted to pixels by Util.dpToPx. These
        // LinearLayout params assume the text sits in a LinearLayout.
        if (tick){
            toastImage.setImageResource(R.drawable.ic_tick_checked);
        }else {
            toastImage.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(Util.dpToPx(25), 0, Util.dpToPx(25), 0);
            toastTextView.setLayoutParams(params);
        }
        //set message
        toastTextView.setText(message);
        //custom toast params
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
        setView(layout);
    }
}
