/*
 * Binds the update and cancel views of DialogFragment_UpdateApp by id and nulls them in unbind;
 * findRequiredViewAsType throws when a view is missing or of the wrong type.
 */
package com.cyratec.infinitytouch.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class DialogFragment_UpdateApp_ViewBinding implements Unbinder {
  private DialogFragment_UpdateApp target;

  public DialogFragment_UpdateApp_ViewBinding(DialogFragment_UpdateApp target, View source) {
    this.target = target;

    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.tvBtn_cancel = Utils.findRequiredViewAsType(source, R.id.tvBtn_cancel, "field 'tvBtn_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragment_UpdateApp target = this.target;
    // Calling unbind a second time throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_update = null;
    target.tvBtn_cancel = null;
  }
}
