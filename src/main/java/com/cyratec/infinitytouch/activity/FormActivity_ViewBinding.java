/*
 * Binds the single add_fingerprint button into FormActivity and releases it on unbind(), which may
 * be called only once.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FormActivity_ViewBinding implements Unbinder {
  private FormActivity target;

  public FormActivity_ViewBinding(FormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormActivity_ViewBinding(FormActivity target, View source) {
    this.target = target;

    target.btn_addFingerprint = Utils.findRequiredViewAsType(source, R.id.add_fingerprint, "field 'btn_addFingerprint'", Button.class);
  }

  @Override
  public void unbind() {
    FormActivity target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_addFingerprint = null;
  }
}
