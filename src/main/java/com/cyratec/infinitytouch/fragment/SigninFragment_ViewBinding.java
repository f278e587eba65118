/*
 * Copies views found by id in a source view into the fragment's seven bound fields, and nulls them
 * again on unbind. Each lookup uses ButterKnife's required-view helpers, which throw when an id is
 * missing or the view has the wrong type, so the layout must contain all seven.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratec.infinitytouch.R;

public class SigninFragment_ViewBinding implements Unbinder {
  private SigninFragment target;

  /**
   * The quoted field descriptions appear only in the exception message when a lookup fails.
   */
  public SigninFragment_ViewBinding(SigninFragment target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", TextInputEditText.class);
    target.forgotPass = Utils.findRequiredViewAsType(source, R.id.forgotPass, "field 'forgotPass'", TextView.class);
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'layout_password'", TextInputLayout.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'layout_email'", TextInputLayout.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    SigninFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.forgotPass = null;
    target.layout_password = null;
    target.layout_email = null;
    target.btn_login = null;
    target.rootView = null;
  }
}
