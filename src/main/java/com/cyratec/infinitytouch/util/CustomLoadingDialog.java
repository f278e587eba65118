/*
 * Shows a loading dialog whose message and image are picked from a fixed set of request types.
 * getInstance keeps one dialog per context in static fields, along with a shared progress bar and
 * a reusable DialogContent holder. start fills the views that onCreate looks up, so the dialog
 * must be created, for example by showing it, before start runs. stop hides the progress bar and
 * dismisses the dialog.
 */
package com.cyratec.infinitytouch.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.model.pojo.DialogContent;

public class CustomLoadingDialog extends Dialog {
    /**
     * These fields are static, so the context, the dialog and its helpers are shared by every
     * caller until getInstance sees another context.
     */
    private static Context context;
    private static Activity activity;
    private static CustomLoadingDialog singleInstance = null;
    private static DialogContent dialogContent;
    private static ProgressBar progressBar;
    /**
     * Null until onCreate runs.
     */
    TextView tv_message;
    ImageView iv_dialogImage;

    public CustomLoadingDialog(Context context) {
        super(context);
    }

    /**
     * The first call, or a call with a different context, creates the dialog and records its
     * context. Later calls with the same context return that same dialog. Call this before start or stop, because they use
     * the static fields set here.
     */
    public static CustomLoadingDialog getInstance(Context c) {
        if (singleInstance == null || context != c) {
            singleInstance = new CustomLoadingDialog(c);
            context = c;
            progressBar = new ProgressBar(context);
            dialogContent = new DialogContent();
        }
        return singleInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_loading_dialog);

        tv_message = findViewById(R.id.tv_customLoadingDialog_dialogMessage);
        iv_dialogImage = findViewById(R.id.iv_customLoadingDialog_picture);
    }

    /**
     * Each known type rewrites the shared DialogContent and pushes it to the views. Any other
     * string leaves the dialog as it is, and a null type throws because a switch on a String
     * dereferences it.
     */
    public void start(String requestType) {
        switch (requestType) {
            case "requestType_signIn":
                dialogContent.setDialogMessage("Signing In");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
            case "requestType_signUp":
                dialogContent.setDialogMessage("Registering User");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
            case "requestType_processingRequest":
                dialogContent.setDialogMessage("Processing Request");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
            case "requestType_fetchingDetails":
                dialogContent.setDialogMessage("Fetching Details");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
        }
    }

    /**
     * The image loads through the static context, so it uses whichever context getInstance
     * recorded last.
     */
    private void setDialogContent(DialogContent dialogContent) {
        tv_message.setText(dialogContent.getDialogMessage());
        iv_dialogImage.setImageDrawable(ContextCompat.getDrawable(context, dialogContent.getDialogImage()));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the shared progress bar before dismissing; the instance stays cached for getInstance
     * to return again.
     */
    public void stop() {
        progressBar.setVisibility(View.INVISIBLE);
        dismiss();
    }
}
