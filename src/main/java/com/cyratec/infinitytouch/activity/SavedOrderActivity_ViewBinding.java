/*
 * Binds the view fields of SavedOrderActivity to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches under the activity window's decor view,
 * while the two-argument one searches any given root. Each lookup fails when the id is missing or
 * the view has another type, and the quoted field name appears in the error.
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

public class SavedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards.
   */
  private SavedOrderActivity target;

  @UiThread
  public SavedOrderActivity_ViewBinding(SavedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedOrderActivity_ViewBinding(SavedOrderActivity target, View source) {
    this.target = target;

    target.btn_logo = Utils.findRequiredViewAsType(source, R.id.btn_logo, "field 'btn_logo'", ImageView.class);
    target.tvBtn_addNewOrder = Utils.findRequiredViewAsType(source, R.id.tvBtn_addNewOrder, "field 'tvBtn_addNewOrder'", TextView.class);
    target.rv_savedOrder = Utils.findRequiredViewAsType(source, R.id.rv_savedOrder, "field 'rv_savedOrder'", RecyclerView.class);
    target.bottomProgress = Utils.findRequiredViewAsType(source, R.id.layout_bottomProgress, "field 'bottomProgress'", LinearLayout.class);
    target.layout_dashboardNoContent = Utils.findRequiredViewAsType(source, R.id.layout_dashboardNoContent, "field 'layout_dashboardNoContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedOrderActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_logo = null;
    target.tvBtn_addNewOrder = null;
    target.rv_savedOrder = null;
    target.bottomProgress = null;
    target.layout_dashboardNoContent = null;
  }
}
