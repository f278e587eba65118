/*
 * Copies three views from an inflated layout into fields of a FragmentFingerprintOfflineMode and
 * later sets those fields back to null. unbind may be called only once per binding: it drops its
 * own target first, so a second call throws.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FragmentFingerprintOfflineMode_ViewBinding implements Unbinder {
  private FragmentFingerprintOfflineMode target;

  @UiThread
  public FragmentFingerprintOfflineMode_ViewBinding(FragmentFingerprintOfflineMode target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // a different type. The check-connection view is bound as a TextView and the other two as
    // Buttons.
    target.tvBtn_saveOrder = Utils.findRequiredViewAsType(source, R.id.btn_offlineMode_addNewOrder, "field 'tvBtn_saveOrder'", Button.class);
    target.tvBtn_offlineOrders = Utils.findRequiredViewAsType(source, R.id.tvBtn_fragmentOfflineOrder_offlineOrder, "field 'tvBtn_offlineOrders'", Button.class);
    target.tvBtn_checkConnection = Utils.findRequiredViewAsType(source, R.id.tvBtn_offlineMode_checkConnection, "field 'tvBtn_checkConnection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFingerprintOfflineMode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn_saveOrder = null;
    target.tvBtn_offlineOrders = null;
    target.tvBtn_checkConnection = null;
  }
}
