/*
 * Butter Knife binding for UrnListFragment. The constructor looks up the fragment's five views by
 * id in the inflated layout and assigns them to its fields, and unbind sets those fields back to
 * null. An instance is what ButterKnife.bind returns in onCreateView, and onDestroyView calls its
 * unbind.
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

public class UrnListFragment_ViewBinding implements Unbinder {
  private UrnListFragment target;

  public UrnListFragment_ViewBinding(UrnListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'recyclerView'", RecyclerView.class);
    target.bottomProgress = Utils.findRequiredViewAsType(source, R.id.layout_bottomProgress, "field 'bottomProgress'", LinearLayout.class);
    target.layout_dashboardNoContent = Utils.findRequiredViewAsType(source, R.id.layout_dashboardNoContent, "field 'layout_dashboardNoContent'", LinearLayout.class);
    target.tvBtn_addNewOrder = Utils.findRequiredViewAsType(source, R.id.tvBtn_addNewOrder, "field 'tvBtn_addNewOrder'", TextView.class);
    target.btn_logo = Utils.findRequiredViewAsType(source, R.id.btn_logo, "field 'btn_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    UrnListFragment target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomProgress = null;
    target.layout_dashboardNoContent = null;
    target.tvBtn_addNewOrder = null;
    target.btn_logo = null;
  }
}
