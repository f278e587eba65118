/*
 * Assigns and later clears the three text fields of ResetPasswordValidation for ButterKnife,
 * looking each id up under the root view passed to ButterKnife.bind.
 */
package com.cyratec.infinitytouch.validation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class ResetPasswordValidation_ViewBinding implements Unbinder {
  private ResetPasswordValidation target;

  public ResetPasswordValidation_ViewBinding(ResetPasswordValidation target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is missing or is not a TextInputEditText.
    target.et_token = Utils.findRequiredViewAsType(source, R.id.et_reset_token, "field 'et_token'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'password'", TextInputEditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.et_retype_new_password, "field 'confirm_password'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ResetPasswordValidation target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_token = null;
    target.password = null;
    target.confirm_password = null;
  }
}
