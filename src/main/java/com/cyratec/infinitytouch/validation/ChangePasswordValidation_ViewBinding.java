/*
 * Binds and releases the three text fields of ChangePasswordValidation by resource id;
 * construction fills the fields, and unbind clears them and drops the target.
 */
package com.cyratec.infinitytouch.validation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class ChangePasswordValidation_ViewBinding implements Unbinder {
  private ChangePasswordValidation target;

  public ChangePasswordValidation_ViewBinding(ChangePasswordValidation target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextInputEditText, so a
    // mismatched layout fails at bind time.
    target.et_oldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_oldPassword'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'password'", TextInputEditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.et_retype_new_password, "field 'confirm_password'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordValidation target = this.target;
    // unbind works only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldPassword = null;
    target.password = null;
    target.confirm_password = null;
  }
}
