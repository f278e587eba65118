/*
 * Fills and clears the view fields of OfflineOrderValidation for ButterKnife. The constructor
 * looks up each bound id under the given root view and assigns it to the matching field, and
 * unbind sets the same seven fields back to null. The object is the Unbinder that ButterKnife.bind
 * returns to OfflineOrderValidation.
 */
package com.cyratec.infinitytouch.validation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class OfflineOrderValidation_ViewBinding implements Unbinder {
  private OfflineOrderValidation target;

  public OfflineOrderValidation_ViewBinding(OfflineOrderValidation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so binding fails here instead of leaving a null field.
    target.caseNumber = Utils.findRequiredViewAsType(source, R.id.et_caseNumber, "field 'caseNumber'", TextInputEditText.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.et_dFirstName, "field 'first_name'", TextInputEditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.et_dLastName, "field 'last_name'", TextInputEditText.class);
    target.et_placeOfDeath = Utils.findRequiredViewAsType(source, R.id.et_placeOfDeath, "field 'et_placeOfDeath'", TextInputEditText.class);
    target.et_authoriserName = Utils.findRequiredViewAsType(source, R.id.et_authoriserName, "field 'et_authoriserName'", TextInputEditText.class);
    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_offlinaeOrders_placeOrder, "field 'btn_placeOrder'", Button.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_offlinaeOrders_error_text_message, "field 'tv_error_text_message'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineOrderValidation target = this.target;
    // target also records whether views are bound; it is nulled just below, so a second unbind
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseNumber = null;
    target.first_name = null;
    target.last_name = null;
    target.et_placeOfDeath = null;
    target.et_authoriserName = null;
    target.btn_placeOrder = null;
    target.tv_error_text_message = null;
  }
}
