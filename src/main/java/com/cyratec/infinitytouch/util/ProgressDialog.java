package com.cyratec.infinitytouch.util;

import android.content.Context;

/**
 * The app's progress dialog: the framework one.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
