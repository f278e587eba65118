/*
 * Connects a FingerprintCapturingActivity_Bluetooth to the views of its layout and releases them
 * again. The constructor resolves each id under a root view and stores the typed view in a field
 * of the activity. unbind() clears the held activity and then nulls every field it set. The first
 * eleven fields use the same ids as the FingerprintActivity binding, except that changeModeUsb
 * takes the place of changeModeBluetooth. The rest cover the single and series capture layouts,
 * the connection layouts, progress bars, counter buttons and the image list.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FingerprintCapturingActivity_Bluetooth_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null means the bindings are already
   * cleared.
   */
  private FingerprintCapturingActivity_Bluetooth target;

  public FingerprintCapturingActivity_Bluetooth_ViewBinding(
      FingerprintCapturingActivity_Bluetooth target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FingerprintCapturingActivity_Bluetooth_ViewBinding(
      FingerprintCapturingActivity_Bluetooth target, View source) {
    this.target = target;

    // Each call throws if its id is missing from the layout or the view found is not the requested
    // class. A layout edit that drops or retypes one of these views therefore breaks construction;
    // the quoted field name appears in that error.
    target.fingerprintHeading = Utils.findRequiredViewAsType(source, R.id.tvTitle_fingerprint_heading, "field 'fingerprintHeading'", TextView.class);
    target.fingerprintSubheading = Utils.findRequiredViewAsType(source, R.id.tv_fingerprintActivity_subheading, "field 'fingerprintSubheading'", TextView.class);
    target.fingerprintImage = Utils.findRequiredViewAsType(source, R.id.iv_fingeprintActivity_image, "field 'fingerprintImage'", ImageView.class);
    target.pv_fingerprintImage = Utils.findRequiredViewAsType(source, R.id.pv_fingerprintActivity_image, "field 'pv_fingerprintImage'", ImageView.class);
    target.buttonSingle = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_single, "field 'buttonSingle'", Button.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_double_1, "field 'tryAgain'", Button.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.btn_fingerprint_double_2, "field 'accept'", Button.class);
    target.layoutSuccessCapture = Utils.findRequiredViewAsType(source, R.id.layout_fingerprintActivity_successCapture, "field 'layoutSuccessCapture'", LinearLayout.class);
    target.tv_fingerprintActivity_heading = Utils.findRequiredViewAsType(source, R.id.tv_fingerprintActivity_heading, "field 'tv_fingerprintActivity_heading'", TextView.class);
    // Bound to tvBtn_changeMode_USB, where the FingerprintActivity binding uses
    // tvBtn_changeMode_Bluetooth in the same position.
    target.changeModeUsb = Utils.findRequiredViewAsType(source, R.id.tvBtn_changeMode_USB, "field 'changeModeUsb'", TextView.class);
    target.layout_fingrprintCaptureSuccess = Utils.findRequiredViewAsType(source, R.id.layout_fingerprintCaptureSuccess, "field 'layout_fingrprintCaptureSuccess'", LinearLayout.class);
    // From here on, field and id names often differ: layout_singleCapture reads
    // singleCapturinglayout and layout_seriesCapture reads automatedCapturinglayout. Renaming an
    // id in the layout therefore means editing the R.id reference here, not the field name.
    target.layout_singleCapture = Utils.findRequiredViewAsType(source, R.id.singleCapturinglayout, "field 'layout_singleCapture'", LinearLayout.class);
    target.layout_seriesCapture = Utils.findRequiredViewAsType(source, R.id.automatedCapturinglayout, "field 'layout_seriesCapture'", RelativeLayout.class);
    // layout_connectBluetooth is requested as a ConstraintLayout, while the other containers are
    // RelativeLayout or LinearLayout. Each requested class must match the element used in the
    // layout.
    target.layout_connectBluetooth = Utils.findRequiredViewAsType(source, R.id.layout_connectBluetooth, "field 'layout_connectBluetooth'", ConstraintLayout.class);
    target.layout_deviceConnected = Utils.findRequiredViewAsType(source, R.id.layout_deviceConnected, "field 'layout_deviceConnected'", RelativeLayout.class);
    target.btn_startCapturing = Utils.findRequiredViewAsType(source, R.id.btn_fingerprintCapture, "field 'btn_startCapturing'", Button.class);
    // tv_instructionCapture reads R.id.tv_instructionRecapture, so the field name does not repeat
    // the id.
    target.tv_instructionCapture = Utils.findRequiredViewAsType(source, R.id.tv_instructionRecapture, "field 'tv_instructionCapture'", TextView.class);
    target.tv_instructionFingerprint = Utils.findRequiredViewAsType(source, R.id.tv_instructionFingerprint, "field 'tv_instructionFingerprint'", TextView.class);
    target.tv_singleCapture_headerText = Utils.findRequiredViewAsType(source, R.id.tv_headerText_captureSingle, "field 'tv_singleCapture_headerText'", TextView.class);
    target.tv_counter_single = Utils.findRequiredViewAsType(source, R.id.tv_counterSingle_single, "field 'tv_counter_single'", TextView.class);
    target.ivBtn_done = Utils.findRequiredViewAsType(source, R.id.iv_singelCapture_done, "field 'ivBtn_done'", ImageView.class);
    target.pd_bluetooth_single = Utils.findRequiredViewAsType(source, R.id.pd_buletooth_single, "field 'pd_bluetooth_single'", ProgressBar.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progressBar, "field 'layout_progress'", FrameLayout.class);
    target.pd_bluetooth = Utils.findRequiredViewAsType(source, R.id.pd_buletooth, "field 'pd_bluetooth'", ProgressBar.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_Add, "field 'btn_add'", Button.class);
    target.btn_substract = Utils.findRequiredViewAsType(source, R.id.btn_Substract, "field 'btn_substract'", Button.class);
    target.tv_headerText = Utils.findRequiredViewAsType(source, R.id.tv_headerText, "field 'tv_headerText'", TextView.class);
    target.tv_bottomText = Utils.findRequiredViewAsType(source, R.id.tv_BottomText, "field 'tv_bottomText'", TextView.class);
    target.layout_fingerprintImages = Utils.findRequiredViewAsType(source, R.id.layout_fingerprintCapture_fingerprintImages, "field 'layout_fingerprintImages'", LinearLayout.class);
    // The RecyclerView is only assigned here; this binding configures nothing on it.
    target.rv_fingerprintImages = Utils.findRequiredViewAsType(source, R.id.rv_fingerprintCapture_fingerprintImage, "field 'rv_fingerprintImages'", RecyclerView.class);
    target.fbBtn_retake = Utils.findRequiredViewAsType(source, R.id.fbBtn_retake, "field 'fbBtn_retake'", Button.class);
  }

  @Override
  public void unbind() {
    FingerprintCapturingActivity_Bluetooth target = this.target;
    // Reading and then clearing the target first means a repeated unbind() throws
    // IllegalStateException rather than nulling fields on an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-one fields in the same order they were bound, so the activity keeps no view
    // references after unbinding.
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
    target.layout_singleCapture = null;
    target.layout_seriesCapture = null;
    target.layout_connectBluetooth = null;
    target.layout_deviceConnected = null;
    target.btn_startCapturing = null;
    target.tv_instructionCapture = null;
    target.tv_instructionFingerprint = null;
    target.tv_singleCapture_headerText = null;
    target.tv_counter_single = null;
    target.ivBtn_done = null;
    target.pd_bluetooth_single = null;
    target.layout_progress = null;
    target.pd_bluetooth = null;
    target.btn_add = null;
    target.btn_substract = null;
    target.tv_headerText = null;
    target.tv_bottomText = null;
    target.layout_fingerprintImages = null;
    target.rv_fingerprintImages = null;
    target.fbBtn_retake = null;
  }
}
