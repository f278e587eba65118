/*
 * Links ResetPasswordActivity's view fields to layout views by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Every lookup is required and fails at once on a missing id or a wrong type. unbind() clears
 * the target first, so a second call throws IllegalStateException.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.btn_resetPassword = Utils.findRequiredViewAsType(source, R.id.btn_resetPassword, "field 'btn_resetPassword'", Button.class);
    target.et_token = Utils.findRequiredViewAsType(source, R.id.et_reset_token, "field 'et_token'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'password'", TextInputEditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.et_retype_new_password, "field 'confirm_password'", TextInputEditText.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_error_text_message, "field 'tv_error_text_message'", TextView.class);
    // rootView is looked up untyped as a plain View, unlike the other fields, which are cast to
    // their declared types.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_resetPassword = null;
    target.et_token = null;
    target.password = null;
    target.confirm_password = null;
    target.tv_error_text_message = null;
    target.rootView = null;
  }
}
