/*
 * Connects each @BindView field of ReviewAndplaceOrderActivity to its view. Constructing the
 * binding finds every view by id under a root view, checks its type and assigns it to the matching
 * field. unbind sets those fields back to null and can run only once.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class ReviewAndplaceOrderActivity_ViewBinding implements Unbinder {
  private ReviewAndplaceOrderActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has inflated the
   * layout.
   */
  public ReviewAndplaceOrderActivity_ViewBinding(ReviewAndplaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException if an id is missing from the layout or the
   * view has a different type; the quoted field name goes into the message.
   */
  public ReviewAndplaceOrderActivity_ViewBinding(ReviewAndplaceOrderActivity target, View source) {
    this.target = target;

    target.tv_personName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_personName'", TextView.class);
    target.tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phoneNumber'", TextView.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_totalAmount'", TextView.class);
    target.tv_quantity_urn = Utils.findRequiredViewAsType(source, R.id.tv_quantity_urn, "field 'tv_quantity_urn'", TextView.class);
    target.tv_item_total = Utils.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tv_item_total'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tvBtn_placeOrder = Utils.findRequiredViewAsType(source, R.id.tv_place_order, "field 'tvBtn_placeOrder'", TextView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'root_view'", RelativeLayout.class);
    target.tv_funeralHomeName = Utils.findRequiredViewAsType(source, R.id.tv_funeralHomeName, "field 'tv_funeralHomeName'", TextView.class);
    target.tv_addressL1 = Utils.findRequiredViewAsType(source, R.id.et_addressL1, "field 'tv_addressL1'", EditText.class);
    target.tv_addressL2 = Utils.findRequiredViewAsType(source, R.id.et_addressL2, "field 'tv_addressL2'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'tv_city'", EditText.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'tv_state'", EditText.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'tv_country'", EditText.class);
    target.tv_zipCode = Utils.findRequiredViewAsType(source, R.id.et_zipCode, "field 'tv_zipCode'", EditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'notes'", EditText.class);
    target.layout_funeralHomeDetail_funeralHome = Utils.findRequiredViewAsType(source, R.id.layout_funeralHome_funeralHomeDetail, "field 'layout_funeralHomeDetail_funeralHome'", LinearLayout.class);
    target.layout_funeralHomeDetail_dealer = Utils.findRequiredViewAsType(source, R.id.layout_dealer_funeralHomeDetail, "field 'layout_funeralHomeDetail_dealer'", LinearLayout.class);
    target.sp_funeralHomeList = Utils.findRequiredViewAsType(source, R.id.spinner_funeralHomeList, "field 'sp_funeralHomeList'", Spinner.class);
    target.tv_error_selectFuneralHome = Utils.findRequiredViewAsType(source, R.id.tv_errorField_select_funeral_home, "field 'tv_error_selectFuneralHome'", TextView.class);
    target.rv_reviewOrderList = Utils.findRequiredViewAsType(source, R.id.rv_reviewOrderList, "field 'rv_reviewOrderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReviewAndplaceOrderActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Setting each field to null releases the activity's references to its views.
    target.tv_personName = null;
    target.tv_phoneNumber = null;
    target.tv_totalAmount = null;
    target.tv_quantity_urn = null;
    target.tv_item_total = null;
    target.tv_total_price = null;
    target.tvBtn_placeOrder = null;
    target.root_view = null;
    target.tv_funeralHomeName = null;
    target.tv_addressL1 = null;
    target.tv_addressL2 = null;
    target.tv_city = null;
    target.tv_state = null;
    target.tv_country = null;
    target.tv_zipCode = null;
    target.notes = null;
    target.layout_funeralHomeDetail_funeralHome = null;
    target.layout_funeralHomeDetail_dealer = null;
    target.sp_funeralHomeList = null;
    target.tv_error_selectFuneralHome = null;
    target.rv_reviewOrderList = null;
  }
}
