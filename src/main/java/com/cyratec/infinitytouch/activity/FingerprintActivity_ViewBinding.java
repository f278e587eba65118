/*
 * Connects a FingerprintActivity to the views of its layout and later disconnects them. The
 * constructor looks up each required id under a root view and stores the typed view in a field of
 * the activity. unbind() then sets each of those fields back to null. The activity's content view
 * must already be set before construction, and unbind() works only once.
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

public class FingerprintActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() clears it; a null here is what makes a second unbind()
   * fail.
   */
  private FingerprintActivity target;

  public FingerprintActivity_ViewBinding(FingerprintActivity target) {
    // Searches from the window's decor view, so the lookups cover the whole content view, which
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FingerprintActivity_ViewBinding(FingerprintActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class; the quoted
    // text names the field in that error message.
    target.fingerprintHeading = Utils.findRequiredViewAsType(source, R.id.tvTitle_fingerprint_heading, "field 'fingerprintHeading'", TextView.class);
    target.fingerprintSubheading = Utils.findRequiredViewAsType(source, R.id.tv_fingerprintActivity_subheading, "field 'fingerprintSubheading'", TextView.class);
    target.fingerprintImage = Utils.findRequiredViewAsType(source, R.id.iv_fingeprintActivity_image, "field 'fingerprintImage'", ImageView.class);
    target.pv_fingerprintImage = Utils.findRequiredViewAsType(source, R.id.pv_fingerprintActivity_image, "field 'pv_fingerprintImage'", ImageView.class);
    target.buttonSingle = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_single, "field 'buttonSingle'", Button.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_double_1, "field 'tryAgain'", Button.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_double_2, "field 'accept'", Button.class);
    target.layoutSuccessCapture = Utils.findRequiredViewAsType(source, R.id.layout_fingerprintActivity_successCapture, "field 'layoutSuccessCapture'", LinearLayout.class);
    target.tv_fingerprintActivity_heading = Utils.findRequiredViewAsType(source, R.id.tv_fingerprintActivity_heading, "field 'tv_fingerprintActivity_heading'", TextView.class);
    // This is the one slot that differs from the Bluetooth capture binding, which binds
    // tvBtn_changeMode_USB here instead.
    target.changeModeBluetooth = Utils.findRequiredViewAsType(source, R.id.tvBtn_changeMode_Bluetooth, "field 'changeModeBluetooth'", TextView.class);
    target.layout_fingrprintCaptureSuccess = Utils.findRequiredViewAsType(source, R.id.layout_fingerprintCaptureSuccess, "field 'layout_fingrprintCaptureSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FingerprintActivity target = this.target;
    // The target is read and cleared before any field is touched, so calling unbind() twice throws
    // instead of quietly doing nothing.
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
    target.changeModeBluetooth = null;
    target.layout_fingrprintCaptureSuccess = null;
  }
}
