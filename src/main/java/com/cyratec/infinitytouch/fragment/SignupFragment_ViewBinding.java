/*
 * Connects SignupFragment's @BindView fields to the views of its inflated layout and disconnects
 * them again. The constructor looks up each view by its ID inside source and stores it in the
 * matching field of the target. ButterKnife.bind in the fragment's onCreateView creates this
 * object and returns it as the fragment's Unbinder. unbind sets each of those fields back to null
 * and forgets the target, so it may be called only once.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratec.infinitytouch.R;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value here marks the binding as already cleared.
   */
  private SignupFragment target;

  /**
   * If an ID is not found in source, or the view has a different type than its field, the lookup
   * throws, so the layout must contain all of these views with these types.
   */
  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    // The string argument names the field in the exception message when a lookup fails, which
    // tells a maintainer which layout ID is missing.
    target.first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'first_name'", TextInputEditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.et_user_last_name, "field 'last_name'", TextInputEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", TextInputEditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirm_password'", TextInputEditText.class);
    target.et_mobile_no = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'et_mobile_no'", TextInputEditText.class);
    // rootView and view are declared as plain View, so they use findRequiredView, which performs
    // no type cast.
    target.rootView = Utils.findRequiredView(source, R.id.scrollView, "field 'rootView'");
    target.term_and_condition = Utils.findRequiredViewAsType(source, R.id.term_and_condition, "field 'term_and_condition'", TextView.class);
    target.click_here = Utils.findRequiredViewAsType(source, R.id.click_here, "field 'click_here'", TextView.class);
    target.btn_create_account = Utils.findRequiredViewAsType(source, R.id.btn_create_account, "field 'btn_create_account'", Button.class);
    target.checkbox_term_and_condition = Utils.findRequiredViewAsType(source, R.id.checkbox_term_and_condition, "field 'checkbox_term_and_condition'", CheckBox.class);
    target.view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'view'");
    // Cast to LottieAnimationView because the fragment plays animations on this field through
    // rightTickAnimator.
    target.lavRightTick = Utils.findRequiredViewAsType(source, R.id.right_tick, "field 'lavRightTick'", LottieAnimationView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'address1'", TextInputEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'address2'", TextInputEditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'pincode'", TextInputEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'city'", TextInputEditText.class);
    target.Country = Utils.findRequiredViewAsType(source, R.id.et_Country, "field 'Country'", TextInputEditText.class);
    target.et_businessname = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'et_businessname'", TextInputEditText.class);
    target.et_referralCode = Utils.findRequiredViewAsType(source, R.id.et_referalCode, "field 'et_referralCode'", TextInputEditText.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_error_text_message, "field 'tv_error_text_message'", TextView.class);
    target.stateList = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'stateList'", Spinner.class);
    target.layout_firstName = Utils.findRequiredViewAsType(source, R.id.input_layout_first_name, "field 'layout_firstName'", TextInputLayout.class);
    target.layout_lastName = Utils.findRequiredViewAsType(source, R.id.input_layout_last_name, "field 'layout_lastName'", TextInputLayout.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'layout_email'", TextInputLayout.class);
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'layout_password'", TextInputLayout.class);
    target.layout_confirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'layout_confirmPassword'", TextInputLayout.class);
    target.layout_phone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'layout_phone'", TextInputLayout.class);
    target.layout_address1 = Utils.findRequiredViewAsType(source, R.id.input_layout_address1, "field 'layout_address1'", TextInputLayout.class);
    target.layout_address2 = Utils.findRequiredViewAsType(source, R.id.input_layout_address2, "field 'layout_address2'", TextInputLayout.class);
    target.layout_businessName = Utils.findRequiredViewAsType(source, R.id.input_layout_businessname, "field 'layout_businessName'", TextInputLayout.class);
    target.layout_zipCode = Utils.findRequiredViewAsType(source, R.id.input_layout_zipcode, "field 'layout_zipCode'", TextInputLayout.class);
    target.layout_city = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'layout_city'", TextInputLayout.class);
    target.errorLayout_state = Utils.findRequiredViewAsType(source, R.id.tv_errorField_state, "field 'errorLayout_state'", TextView.class);
    target.input_layout_referalCode = Utils.findRequiredViewAsType(source, R.id.input_layout_referalCode, "field 'input_layout_referalCode'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any repeated call.
    this.target = null;

    // After these assignments, fragment code that touches a bound view throws NullPointerException
    // until the layout is bound again.
    target.first_name = null;
    target.last_name = null;
    target.et_email = null;
    target.et_password = null;
    target.confirm_password = null;
    target.et_mobile_no = null;
    target.rootView = null;
    target.term_and_condition = null;
    target.click_here = null;
    target.btn_create_account = null;
    target.checkbox_term_and_condition = null;
    target.view = null;
    target.lavRightTick = null;
    target.address1 = null;
    target.address2 = null;
    target.pincode = null;
    target.city = null;
    target.Country = null;
    target.et_businessname = null;
    target.et_referralCode = null;
    target.tv_error_text_message = null;
    target.stateList = null;
    target.layout_firstName = null;
    target.layout_lastName = null;
    target.layout_email = null;
    target.layout_password = null;
    target.layout_confirmPassword = null;
    target.layout_phone = null;
    target.layout_address1 = null;
    target.layout_address2 = null;
    target.layout_businessName = null;
    target.layout_zipCode = null;
    target.layout_city = null;
    target.errorLayout_state = null;
    target.input_layout_referalCode = null;
  }
}
