/*
 * Connects the activity's annotated view fields to the views in its layout, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so it needs
 * the content view to be set already. The two-argument constructor looks up each id under the
 * given root and casts the view to the field's type. unbind nulls every field and may run only
 * once per binding.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class UrnOrderDetailsAcitivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks this binding as cleared.
   */
  private UrnOrderDetailsAcitivity target;

  @UiThread
  public UrnOrderDetailsAcitivity_ViewBinding(UrnOrderDetailsAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrnOrderDetailsAcitivity_ViewBinding(UrnOrderDetailsAcitivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is of another
    // class. The quoted field name is used in that error message.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'orderNo'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'orderDate'", TextView.class);
    target.tv_personName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tv_personName'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_addressLine1 = Utils.findRequiredViewAsType(source, R.id.tv_addressLine1, "field 'tv_addressLine1'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'orderStatus'", TextView.class);
    target.tv_addressLine2 = Utils.findRequiredViewAsType(source, R.id.tv_addressLine2, "field 'tv_addressLine2'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_zipCode = Utils.findRequiredViewAsType(source, R.id.tv_zipCode, "field 'tv_zipCode'", TextView.class);
    target.tv_totalItem = Utils.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tv_totalItem'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_totalPrice'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'notes'", TextView.class);
    target.rv_urnDetailList = Utils.findRequiredViewAsType(source, R.id.rv_urnDetailList, "field 'rv_urnDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrnOrderDetailsAcitivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling each field releases the views the activity would otherwise keep after unbinding.
    target.orderNo = null;
    target.orderDate = null;
    target.tv_personName = null;
    target.tv_phone_number = null;
    target.tv_addressLine1 = null;
    target.orderStatus = null;
    target.tv_addressLine2 = null;
    target.tv_city = null;
    target.tv_country = null;
    target.tv_state = null;
    target.tv_zipCode = null;
    target.tv_totalItem = null;
    target.tv_totalPrice = null;
    target.notes = null;
    target.rv_urnDetailList = null;
  }
}
