/*
 * Assigns CustomDialog's title, message, image and submit-button fields from views looked up by
 * id, and sets them back to null on unbind. Each lookup is required, so a layout that lacks one of
 * these ids fails while the binding is being constructed rather than later.
 */
package com.cyratec.infinitytouch.util;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  /**
   * With no explicit root, views are searched in the dialog window's decor view, so the dialog's
   * content must already be set.
   */
  public CustomDialog_ViewBinding(CustomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_customDialog_dialogTitle, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_customDialog_dialogMessage, "field 'tv_message'", TextView.class);
    target.iv_dialogImage = Utils.findRequiredViewAsType(source, R.id.iv_customDialog_picture, "field 'iv_dialogImage'", ImageView.class);
    target.btn_customDialog_submit = Utils.findRequiredViewAsType(source, R.id.btn_customDialog_submit, "field 'btn_customDialog_submit'", Button.class);
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.iv_dialogImage = null;
    target.btn_customDialog_submit = null;
  }
}
