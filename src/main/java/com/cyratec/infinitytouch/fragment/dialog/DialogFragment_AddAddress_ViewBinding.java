/*
 * Fills the fragment's @BindView fields from an inflated view and clears them again. The
 * constructor looks up each id in the source view and assigns the result straight into the
 * fragment. unbind sets every one of those fields back to null and drops the target, so the
 * fragment must not use the views afterwards.
 */
package com.cyratec.infinitytouch.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class DialogFragment_AddAddress_ViewBinding implements Unbinder {
  private DialogFragment_AddAddress target;

  public DialogFragment_AddAddress_ViewBinding(DialogFragment_AddAddress target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_addAddress_submit, "field 'btn_submit'", Button.class);
    target.tvBtn_cancels = Utils.findRequiredViewAsType(source, R.id.btn_addAddress_cancel, "field 'tvBtn_cancels'", TextView.class);
    target.et_addressLine1 = Utils.findRequiredViewAsType(source, R.id.et_addAddress_line1, "field 'et_addressLine1'", EditText.class);
    target.et_addressLine2 = Utils.findRequiredViewAsType(source, R.id.et_addAddress_line2, "field 'et_addressLine2'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_addAddress_city, "field 'et_city'", EditText.class);
    target.et_zipCode = Utils.findRequiredViewAsType(source, R.id.et_addAddress_zipCode, "field 'et_zipCode'", EditText.class);
    target.et_state = Utils.findRequiredViewAsType(source, R.id.et_addAddress_state, "field 'et_state'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogFragment_AddAddress target = this.target;
    // A second unbind call finds the target already null and throws, so each binding instance can
    // be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.tvBtn_cancels = null;
    target.et_addressLine1 = null;
    target.et_addressLine2 = null;
    target.et_city = null;
    target.et_zipCode = null;
    target.et_state = null;
  }
}
