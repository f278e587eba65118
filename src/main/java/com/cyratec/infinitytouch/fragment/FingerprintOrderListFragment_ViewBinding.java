/*
 * Connects the five view fields of FingerprintOrderListFragment to the views in its layout and
 * later releases them. The constructor looks each one up by id in the given root and fails if it
 * is missing or of another type. unbind sets the fields and the target to null, so calling it a
 * second time throws IllegalStateException.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FingerprintOrderListFragment_ViewBinding implements Unbinder {
    private FingerprintOrderListFragment target;

    /**
     * ButterKnife.bind in the fragment's onCreateView creates this object, and the fragment keeps
     * it as the Unbinder it calls in onDestroyView.
     */
    public FingerprintOrderListFragment_ViewBinding(FingerprintOrderListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'recyclerView'", RecyclerView.class);
        target.bottomProgress = Utils.findRequiredViewAsType(source, R.id.layout_bottomProgress, "field 'bottomProgress'", LinearLayout.class);
        target.layout_dashboardNoContent = Utils.findRequiredViewAsType(source, R.id.layout_dashboardNoContent, "field 'layout_dashboardNoContent'", LinearLayout.class);
        target.tvBtn_addNewOrder = Utils.findRequiredViewAsType(source, R.id.tvBtn_addNewOrder, "field 'tvBtn_addNewOrder'", TextView.class);
        target.btn_logo = Utils.findRequiredViewAsType(source, R.id.btn_logo, "field 'btn_logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        FingerprintOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.bottomProgress = null;
        target.layout_dashboardNoContent = null;
        target.tvBtn_addNewOrder = null;
        target.btn_logo = null;
    }
}
