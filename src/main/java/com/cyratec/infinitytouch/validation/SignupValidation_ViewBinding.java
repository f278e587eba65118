/*
 * Fills the annotated view fields of SignupValidation from a root view and clears them again on
 * unbind. ButterKnife.bind finds this class by adding _ViewBinding to the target's class name. The
 * fields are assigned directly, which works because they are package-private and this class is in
 * the same package.
 */
package com.cyratec.infinitytouch.validation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class SignupValidation_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SignupValidation target;

  public SignupValidation_ViewBinding(SignupValidation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing from source or the view has another type. So a layout missing any of
    // these ids fails as soon as it is bound.
    target.first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'first_name'", TextInputEditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.et_user_last_name, "field 'last_name'", TextInputEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", TextInputEditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirm_password'", TextInputEditText.class);
    target.et_mobile_no = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'et_mobile_no'", TextInputEditText.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'address1'", TextInputEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'address2'", TextInputEditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'pincode'", TextInputEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'city'", TextInputEditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.et_Country, "field 'country'", TextInputEditText.class);
    target.et_businessname = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'et_businessname'", TextInputEditText.class);
    target.et_referalCode = Utils.findRequiredViewAsType(source, R.id.et_referalCode, "field 'et_referalCode'", TextInputEditText.class);
    target.lavRightTick = Utils.findRequiredViewAsType(source, R.id.right_tick, "field 'lavRightTick'", LottieAnimationView.class);
    target.btn_create_account = Utils.findRequiredViewAsType(source, R.id.btn_create_account, "field 'btn_create_account'", Button.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_error_text_message, "field 'tv_error_text_message'", TextView.class);
  }

  @Override
  public void unbind() {
    SignupValidation target = this.target;
    // A second call to unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared; other fields of SignupValidation keep their values.
    target.first_name = null;
    target.last_name = null;
    target.et_email = null;
    target.et_password = null;
    target.confirm_password = null;
    target.et_mobile_no = null;
    target.address1 = null;
    target.address2 = null;
    target.pincode = null;
    target.city = null;
    target.country = null;
    target.et_businessname = null;
    target.et_referalCode = null;
    target.lavRightTick = null;
    target.btn_create_account = null;
    target.tv_error_text_message = null;
  }
}
