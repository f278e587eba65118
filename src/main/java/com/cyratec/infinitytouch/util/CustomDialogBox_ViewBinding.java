/*
 * Connects the three text-button fields of CustomDialogBox to their layout views when
 * ButterKnife.bind is called, and clears them again on unbind.
 */
package com.cyratec.infinitytouch.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class CustomDialogBox_ViewBinding implements Unbinder {
    private CustomDialogBox target;

    public CustomDialogBox_ViewBinding(CustomDialogBox target) {
        // Looks up views under the window's decor view, so setContentView must already have run;
        // otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CustomDialogBox_ViewBinding(CustomDialogBox target, View source) {
        this.target = target;
        target.tvBtn_viewTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.tvBtn_popupDialog_viewTermsAndCondition, "field 'tvBtn_viewTermsAndCondition'", TextView.class);
        target.tvBtn_iAgree = Utils.findRequiredViewAsType(source, R.id.tvBtn_popupDialog_iAgree, "field 'tvBtn_iAgree'", TextView.class);
        target.tvBtn_dismiss = Utils.findRequiredViewAsType(source, R.id.tvBtn_popupDialog_dismiss, "field 'tvBtn_dismiss'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomDialogBox target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtn_viewTermsAndCondition = null;
        target.tvBtn_iAgree = null;
        target.tvBtn_dismiss = null;
    }
}
