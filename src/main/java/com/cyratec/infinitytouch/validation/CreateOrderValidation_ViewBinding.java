/*
 * Binds and releases the four text fields, the place-order button and the error label of
 * CreateOrderValidation by resource id; construction sets the fields, and unbind nulls them and
 * drops the target.
 */
package com.cyratec.infinitytouch.validation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class CreateOrderValidation_ViewBinding implements Unbinder {
  private CreateOrderValidation target;

  public CreateOrderValidation_ViewBinding(CreateOrderValidation target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, so a layout
    // missing any of these views fails during ButterKnife.bind rather than later.
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.et_caseNumber, "field 'caseNumber'", TextInputEditText.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.et_dFirstName, "field 'first_name'", TextInputEditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.et_dLastName, "field 'last_name'", TextInputEditText.class);
    target.et_authoriserName = Utils.findRequiredViewAsType(source, R.id.et_authoriserName, "field 'et_authoriserName'", TextInputEditText.class);
    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_error_text_message, "field 'tv_error_text_message'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateOrderValidation target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseNumber = null;
    target.first_name = null;
    target.last_name = null;
    target.et_authoriserName = null;
    target.btn_placeOrder = null;
    target.tv_error_text_message = null;
  }
}
