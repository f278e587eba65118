/*
 * Presents a terms-and-conditions popup with three text buttons. One opens the terms page in a
 * browser, one runs the agree callback and one runs the deny callback, and the last two then close
 * the dialog. getInstance hands out the shared instance, and onCreate wires the buttons by reading
 * the static fields that getInstance set.
 */
package com.cyratec.infinitytouch.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;

import java.util.concurrent.Callable;

/**
 * One shared dialog. The context, activity and callbacks are static and set when the instance is
 * created. Later calls with the same context and activity ignore their callbacks and return the
 * existing instance; a different context or activity creates a new one.
 */
public class CustomDialogBox extends Dialog {
    private static Context context;
    private static Activity activity;
    private static Callable<Integer> agreeFunc;
    private static Callable<Integer> denyFunc;
    private static CustomDialogBox single_instance;

    @BindView(R.id.tvBtn_popupDialog_dismiss)
    TextView tvBtn_dismiss;
    @BindView(R.id.tvBtn_popupDialog_iAgree)
    TextView tvBtn_iAgree;
    @BindView(R.id.tvBtn_popupDialog_viewTermsAndCondition)
    TextView tvBtn_viewTermsAndCondition;

    private CustomDialogBox(Context context) {
        super(context);
    }

    /**
     * Reuse is decided by identity (!=), so an equal but distinct Context object still counts as
     * different and replaces the instance along with all four static fields.
     */
    public static CustomDialogBox getInstance(
            Context context,
            Activity activity,
            Callable<Integer> agreeFunc,
            Callable<Integer> denyFunc
    ) {
        if (CustomDialogBox.single_instance == null
                || CustomDialogBox.context != context
                || CustomDialogBox.activity != activity) {
            CustomDialogBox.single_instance = new CustomDialogBox(context);
            CustomDialogBox.context = context;
            CustomDialogBox.activity = activity;
            CustomDialogBox.agreeFunc = agreeFunc;
            CustomDialogBox.denyFunc = denyFunc;
        }
        return CustomDialogBox.single_instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because a window feature cannot be
        // requested once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_popup_dialog_terms_and_condition);
        ButterKnife.bind(this);

        tvBtn_viewTermsAndCondition.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://terms.example/terms_condition.html"));
            // The terms page opens through the activity captured when this instance was created.
            activity.startActivity(browserIntent);
        });
        tvBtn_iAgree.setOnClickListener(view -> {
            try {
                // Callbacks are optional: a null one is skipped and the dialog still dismisses.
                // The Integer returned by call() is ignored.
                if (agreeFunc != null) {
                    agreeFunc.call();
                }
                // dismiss runs after the callback, so if call() throws, the catch below logs it
                // and the dialog stays open.
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        tvBtn_dismiss.setOnClickListener(view -> {
            try {
                if (denyFunc != null) {
                    denyFunc.call();
                }
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }
}
