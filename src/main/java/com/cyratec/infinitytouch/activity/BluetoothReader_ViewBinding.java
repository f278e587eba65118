/*
 * Looks up eleven views of BluetoothReader by id, checks each against its expected type, and
 * stores it in the matching field of the reader. unbind later sets every one of those fields back
 * to null. The binding must be built before the reader touches any of these fields, and unbind may
 * run only once. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the root it is given.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class BluetoothReader_ViewBinding implements Unbinder {
  private BluetoothReader target;

  public BluetoothReader_ViewBinding(BluetoothReader target) {
    // Without an explicit root, the activity's decor view is used, so the lookup covers the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothReader_ViewBinding(BluetoothReader target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view found
    // is not a TextView.
    target.fingerprintHeading = Utils.findRequiredViewAsType(source, R.id.tvTitle_fingerprint_heading, "field 'fingerprintHeading'", TextView.class);
    target.fingerprintSubheading = Utils.findRequiredViewAsType(source, R.id.tv_fingerprintActivity_subheading, "field 'fingerprintSubheading'", TextView.class);
    target.fingerprintImage = Utils.findRequiredViewAsType(source, R.id.iv_fingeprintActivity_image, "field 'fingerprintImage'", ImageView.class);
    // Two different ids feed two ImageView fields, so the layout must hold both image views for
    // binding to succeed.
    target.pv_fingerprintImage = Utils.findRequiredViewAsType(source, R.id.pv_fingerprintActivity_image, "field 'pv_fingerprintImage'", ImageView.class);
    target.buttonSingle = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_single, "field 'buttonSingle'", Button.class);
    // The paired buttons go to tryAgain and accept, and buttonSingle takes the single-button id,
    // so all three buttons must exist in the layout at once.
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_double_1, "field 'tryAgain'", Button.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_double_2, "field 'accept'", Button.class);
    target.layoutSuccessCapture = Utils.findRequiredViewAsType(source, R.id.layout_fingerprintActivity_successCapture, "field 'layoutSuccessCapture'", LinearLayout.class);
    target.tv_fingerprintActivity_heading = Utils.findRequiredViewAsType(source, R.id.tv_fingerprintActivity_heading, "field 'tv_fingerprintActivity_heading'", TextView.class);
    // changeModeUsb is typed as a TextView, so the view with this id must be a TextView or a
    // subclass of it, or the lookup fails.
    target.changeModeUsb = Utils.findRequiredViewAsType(source, R.id.tvBtn_changeMode_USB, "field 'changeModeUsb'", TextView.class);
    target.layout_fingrprintCaptureSuccess = Utils.findRequiredViewAsType(source, R.id.layout_fingerprintCaptureSuccess, "field 'layout_fingrprintCaptureSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BluetoothReader target = this.target;
    // Copying target to a local lets the binding drop its own reference first and still clear the
    // reader's fields; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerprintHeading = null;
    target.fingerprintSubheading = null;
    target.fingerprintImage = null;
    target.pv_fingerprintImage = null;
    target.buttonSingle = null;
    target.tryAgain = null;
    target.accept = null;
    target.layoutSuccessCapture = null;
    target.tv_fingerprintActivity_heading = null;
    target.changeModeUsb = null;
    target.layout_fingrprintCaptureSuccess = null;
  }
}
