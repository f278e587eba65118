/*
 * Connects ChangePassword's view fields to views found by id and clears them again: a constructor
 * looks up each of the six views under a source view and assigns it, and unbind sets all six back
 * to null. Unbind may run only once per binding object.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  public ChangePassword_ViewBinding(ChangePassword target) {
    // Without a source view the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or has another type; the
    // quoted text names the field in that error.
    target.et_oldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_oldPassword'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'password'", TextInputEditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.et_retype_new_password, "field 'confirm_password'", TextInputEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_create_account, "field 'submit'", Button.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_error_text_message, "field 'tv_error_text_message'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChangePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldPassword = null;
    target.password = null;
    target.confirm_password = null;
    target.submit = null;
    target.tv_error_text_message = null;
    target.rootView = null;
  }
}
