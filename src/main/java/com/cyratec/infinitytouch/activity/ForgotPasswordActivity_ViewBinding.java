package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

/**
 * Binds ForgotPasswordActivity's four fields. The activity calls ButterKnife.bind in onCreate
 * after setContentView.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.btn_forgotPassword = Utils.findRequiredViewAsType(source, R.id.btn_forgotPassword, "field 'btn_forgotPassword'", Button.class);
    target.et_Email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_Email'", TextInputEditText.class);
    target.back_to_sign_in = Utils.findRequiredViewAsType(source, R.id.back_to_sign_in, "field 'back_to_sign_in'", TextView.class);
    // root_view must be a LinearLayout in activity_forgot_password, otherwise binding throws.
    target.Main_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'Main_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_forgotPassword = null;
    target.et_Email = null;
    target.back_to_sign_in = null;
    target.Main_view = null;
  }
}
