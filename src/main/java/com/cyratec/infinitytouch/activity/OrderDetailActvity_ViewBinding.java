/*
 * Binds the order detail activity's view fields to views in its layout, and releases them again. A
 * constructor looks up each required view by resource id under a root view, casts it to the
 * field's widget type and writes it straight into the activity's fields, so those fields are
 * usable once construction returns. unbind() reverses this by nulling every field it set, and it
 * may run only once per binding object.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class OrderDetailActvity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind(), which is how a repeated
   * unbind is detected.
   */
  private OrderDetailActvity target;

  @UiThread
  public OrderDetailActvity_ViewBinding(OrderDetailActvity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched. The layout must already be set with setContentView, or the lookups below find
    // nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActvity_ViewBinding(OrderDetailActvity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class. A layout change that drops or retypes a view therefore breaks here
    // rather than at first use.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'orderNo'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'orderDate'", TextView.class);
    target.fingerName = Utils.findRequiredViewAsType(source, R.id.tv_fingerName, "field 'fingerName'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'firstName'", TextView.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.tv_middleName, "field 'middleName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'lastName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'orderStatus'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'gender'", TextView.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'dateOfBirth'", TextView.class);
    target.dateOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_dod, "field 'dateOfDeath'", TextView.class);
    target.timeOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_tod, "field 'timeOfDeath'", TextView.class);
    target.placeofDeath_line1 = Utils.findRequiredViewAsType(source, R.id.tv_placeOfDeath_line1, "field 'placeofDeath_line1'", TextView.class);
    target.placeofDeath_line2 = Utils.findRequiredViewAsType(source, R.id.tv_placeOfDeath_line2, "field 'placeofDeath_line2'", TextView.class);
    target.funeralHome = Utils.findRequiredViewAsType(source, R.id.tv_funeralHome, "field 'funeralHome'", TextView.class);
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.tv_caseNumber, "field 'caseNumber'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_note, "field 'note'", TextView.class);
    target.messageUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderSummary_ashChamberDetails_unitPrice, "field 'messageUnitPrice'", TextView.class);
    // The shipping address has two fields: its LinearLayout container and a TextView, each looked
    // up by its own id.
    target.layout_shippingAddress = Utils.findRequiredViewAsType(source, R.id.layout_orderDetails_shippingAddress, "field 'layout_shippingAddress'", LinearLayout.class);
    target.tv_shippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_shippingAddress, "field 'tv_shippingAddress'", TextView.class);
    target.rv_pendantList = Utils.findRequiredViewAsType(source, R.id.rv_orderSummary_pendantList, "field 'rv_pendantList'", RecyclerView.class);
    target.rv_engravingDetailList = Utils.findRequiredViewAsType(source, R.id.rv_engravingDetailList, "field 'rv_engravingDetailList'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderSummary_engravingDetail_totalprice, "field 'totalPrice'", TextView.class);
    target.layoutEngravingDetails = Utils.findRequiredViewAsType(source, R.id.layout_orderDetail_engravingDetails, "field 'layoutEngravingDetails'", LinearLayout.class);
    target.rv_fingerprintImages = Utils.findRequiredViewAsType(source, R.id.rv_orderDetails_fingerprintImages, "field 'rv_fingerprintImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActvity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding itself no longer holds the activity
    // either.
    this.target = null;

    // Nulls each view reference so the activity keeps no views from its old hierarchy; any use of
    // these fields after unbind() sees null.
    target.orderNo = null;
    target.orderDate = null;
    target.fingerName = null;
    target.firstName = null;
    target.middleName = null;
    target.lastName = null;
    target.orderStatus = null;
    target.gender = null;
    target.dateOfBirth = null;
    target.dateOfDeath = null;
    target.timeOfDeath = null;
    target.placeofDeath_line1 = null;
    target.placeofDeath_line2 = null;
    target.funeralHome = null;
    target.caseNumber = null;
    target.note = null;
    target.messageUnitPrice = null;
    target.layout_shippingAddress = null;
    target.tv_shippingAddress = null;
    target.rv_pendantList = null;
    target.rv_engravingDetailList = null;
    target.totalPrice = null;
    target.layoutEngravingDetails = null;
    target.rv_fingerprintImages = null;
  }
}
