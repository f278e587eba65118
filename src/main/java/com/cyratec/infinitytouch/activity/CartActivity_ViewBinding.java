/*
 * Binds CartActivity's RecyclerView and five text views to its fields by id, and nulls the same
 * six fields on unbind. Each lookup fails at bind time if the id is missing or the view is of
 * another type. The one-argument constructor searches the activity window's decor view.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.rv_cartOrderList = Utils.findRequiredViewAsType(source, R.id.rv_cartOrderList, "field 'rv_cartOrderList'", RecyclerView.class);
    // Field and id names cross here: tv_total_amount takes the view whose id is tv_total_price,
    // while total_payable_amount takes the one whose id is tv_total_amount.
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_amount'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_person_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_person_phone_number'", TextView.class);
    target.total_payable_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'total_payable_amount'", TextView.class);
    target.total_number_urn = Utils.findRequiredViewAsType(source, R.id.tv_quantity_urn, "field 'total_number_urn'", TextView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A binding can be cleared once; after target is nulled, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cartOrderList = null;
    target.tv_total_amount = null;
    target.tv_person_name = null;
    target.tv_person_phone_number = null;
    target.total_payable_amount = null;
    target.total_number_urn = null;
  }
}
