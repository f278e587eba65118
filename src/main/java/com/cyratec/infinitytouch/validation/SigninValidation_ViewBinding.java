/*
 * Assigns and later clears the four view fields of SigninValidation for ButterKnife. It looks up
 * the email and password inputs, the login button and the animation view under the root view
 * passed to ButterKnife.bind.
 */
package com.cyratec.infinitytouch.validation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class SigninValidation_ViewBinding implements Unbinder {
  private SigninValidation target;

  public SigninValidation_ViewBinding(SigninValidation target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw with the field name, so the
    // constructor never leaves a null field behind.
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", TextInputEditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.lavRightTick = Utils.findRequiredViewAsType(source, R.id.right_tick, "field 'lavRightTick'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    SigninValidation target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
    target.password = null;
    target.btn_login = null;
    target.lavRightTick = null;
  }
}
