/*
 * Binds the five views of the offline orders screen into the fields of OfflineOrdersActivity by
 * resource id, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. unbind throws if called a second time.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class OfflineOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OfflineOrdersActivity target;

  @UiThread
  public OfflineOrdersActivity_ViewBinding(OfflineOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineOrdersActivity_ViewBinding(OfflineOrdersActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or belongs to a view of
    // another type.
    target.btn_logo = Utils.findRequiredViewAsType(source, R.id.btn_logo, "field 'btn_logo'", ImageView.class);
    target.tvBtn_addNewOrder = Utils.findRequiredViewAsType(source, R.id.tvBtn_addNewOrder, "field 'tvBtn_addNewOrder'", TextView.class);
    target.rv_savedOrder = Utils.findRequiredViewAsType(source, R.id.rv_savedOrder, "field 'rv_savedOrder'", RecyclerView.class);
    target.bottomProgress = Utils.findRequiredViewAsType(source, R.id.layout_bottomProgress, "field 'bottomProgress'", LinearLayout.class);
    target.layout_dashboardNoContent = Utils.findRequiredViewAsType(source, R.id.layout_dashboardNoContent, "field 'layout_dashboardNoContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrdersActivity target = this.target;
    // Prevents a second unbind from clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these views after this point, because each of its bound fields is
    // now null.
    target.btn_logo = null;
    target.tvBtn_addNewOrder = null;
    target.rv_savedOrder = null;
    target.bottomProgress = null;
    target.layout_dashboardNoContent = null;
  }
}
