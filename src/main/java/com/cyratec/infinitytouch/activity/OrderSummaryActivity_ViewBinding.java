/*
 * Binds the order summary activity's view fields to views found by id under a root view. These
 * include the place-order button, the pendant and engraving lists, text fields for names and
 * dates, price fields and the address block. Each lookup casts the found view to the field's
 * widget type and writes it directly into the activity, so the fields are usable once a
 * constructor returns. unbind() nulls the same fields and may run only once.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null to mark the binding as cleared.
   */
  private OrderSummaryActivity target;

  @UiThread
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    // Searches from the window's decor view, so setContentView must already have run for the ids
    // below to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout, or its view is not of the stated class, the lookup
    // throws with the quoted field name in the message.
    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
    target.rv_pendantList = Utils.findRequiredViewAsType(source, R.id.rv_pendantDetailList, "field 'rv_pendantList'", RecyclerView.class);
    target.rv_engravingDetailList = Utils.findRequiredViewAsType(source, R.id.rv_engravingDetailList, "field 'rv_engravingDetailList'", RecyclerView.class);
    target.layoutEngravingDetails = Utils.findRequiredViewAsType(source, R.id.layout_engravingDetails, "field 'layoutEngravingDetails'", LinearLayout.class);
    // Several ids here (tv_orderNo, tv_fingerName, tv_dob and others) are the same ones the order
    // detail binding uses, so both screens' layouts must contain views under those shared ids.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'orderNo'", TextView.class);
    target.tv_orderSummery_caseNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderSummary_caseNumber, "field 'tv_orderSummery_caseNumber'", TextView.class);
    target.fingerName = Utils.findRequiredViewAsType(source, R.id.tv_fingerName, "field 'fingerName'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'firstName'", TextView.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.tv_middleName, "field 'middleName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'lastName'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'gender'", TextView.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'dateOfBirth'", TextView.class);
    target.dateOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_dod, "field 'dateOfDeath'", TextView.class);
    target.timeOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_tod, "field 'timeOfDeath'", TextView.class);
    target.placeofDeath_line1 = Utils.findRequiredViewAsType(source, R.id.tv_placeOfDeath_line1, "field 'placeofDeath_line1'", TextView.class);
    target.placeofDeath_line2 = Utils.findRequiredViewAsType(source, R.id.tv_placeOfDeath_line2, "field 'placeofDeath_line2'", TextView.class);
    target.funeralHome = Utils.findRequiredViewAsType(source, R.id.tv_funeralHome, "field 'funeralHome'", TextView.class);
    // totalPrice and totalPrice_ashChamber read two different price views. messageUnitPrice uses
    // the same ash chamber unit price id as the order detail screen.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderSummary_engravingDetail_totalprice, "field 'totalPrice'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.tv_orderSummary_note, "field 'note'", TextView.class);
    target.rv_orderSummary = Utils.findRequiredViewAsType(source, R.id.rv_orderSummary_fingerprintImages, "field 'rv_orderSummary'", RecyclerView.class);
    target.totalPrice_ashChamber = Utils.findRequiredViewAsType(source, R.id.tv_orderSummary_ashChamberDetails_totalPrice, "field 'totalPrice_ashChamber'", TextView.class);
    target.messageUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderSummary_ashChamberDetails_unitPrice, "field 'messageUnitPrice'", TextView.class);
    target.layout_ashChamberPrice = Utils.findRequiredViewAsType(source, R.id.layout_orderSummary_ashChamberPrice, "field 'layout_ashChamberPrice'", LinearLayout.class);
    target.tv_addressLine1 = Utils.findRequiredViewAsType(source, R.id.tv_address_addressLine1, "field 'tv_addressLine1'", TextView.class);
    target.tv_addressLine2 = Utils.findRequiredViewAsType(source, R.id.tv_address_addressLine2, "field 'tv_addressLine2'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tv_city'", TextView.class);
    target.tv_zipCode = Utils.findRequiredViewAsType(source, R.id.tv_address_zipCode, "field 'tv_zipCode'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_address_state, "field 'tv_state'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_address_country, "field 'tv_country'", TextView.class);
    // Bound as a TextView; this binding attaches no click listener to it.
    target.tvBtn_changeAddress = Utils.findRequiredViewAsType(source, R.id.tvBtn_changeAddress, "field 'tvBtn_changeAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryActivity target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means the binding keeps no reference to the activity after this call.
    this.target = null;

    // Nulls every bound field in the same order they were set, so no view from the old hierarchy
    // stays reachable through the activity.
    target.btn_placeOrder = null;
    target.rv_pendantList = null;
    target.rv_engravingDetailList = null;
    target.layoutEngravingDetails = null;
    target.orderNo = null;
    target.tv_orderSummery_caseNumber = null;
    target.fingerName = null;
    target.firstName = null;
    target.middleName = null;
    target.lastName = null;
    target.gender = null;
    target.dateOfBirth = null;
    target.dateOfDeath = null;
    target.timeOfDeath = null;
    target.placeofDeath_line1 = null;
    target.placeofDeath_line2 = null;
    target.funeralHome = null;
    target.totalPrice = null;
    target.note = null;
    target.rv_orderSummary = null;
    target.totalPrice_ashChamber = null;
    target.messageUnitPrice = null;
    target.layout_ashChamberPrice = null;
    target.tv_addressLine1 = null;
    target.tv_addressLine2 = null;
    target.tv_city = null;
    target.tv_zipCode = null;
    target.tv_state = null;
    target.tv_country = null;
    target.tvBtn_changeAddress = null;
  }
}
