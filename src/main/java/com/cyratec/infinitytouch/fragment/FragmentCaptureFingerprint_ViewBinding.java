/*
 * Connects nine view fields of the capture-fingerprint fragment to the views with matching ids
 * inside a given root view, and later releases them. The constructor fills the fields through
 * ButterKnife's required lookup, which fails at once if an id is missing or its view has another
 * type. unbind then clears the stored target and every field, so the fragment holds no references
 * to views after its layout is gone.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FragmentCaptureFingerprint_ViewBinding implements Unbinder {
  private FragmentCaptureFingerprint target;

  /**
   * Each lookup names the field in its description string so that a failed lookup reports which
   * field could not be bound; the ids do not always match the field names, for example
   * tv_selectedFinger comes from the tv_placeOrder_selectedFinger id.
   */
  public FragmentCaptureFingerprint_ViewBinding(FragmentCaptureFingerprint target, View source) {
    this.target = target;

    target.tv_selectedFinger = Utils.findRequiredViewAsType(source, R.id.tv_placeOrder_selectedFinger, "field 'tv_selectedFinger'", TextView.class);
    target.tv_selectedFingerNo = Utils.findRequiredViewAsType(source, R.id.tv_placeOrder_fingerNumber, "field 'tv_selectedFingerNo'", TextView.class);
    target.tvBtn_editFinger = Utils.findRequiredViewAsType(source, R.id.tvBtn_editSelectedFinger, "field 'tvBtn_editFinger'", TextView.class);
    target.ivBtn_captureFingerprint = Utils.findRequiredViewAsType(source, R.id.ivBtn_captureFingerprint, "field 'ivBtn_captureFingerprint'", ImageView.class);
    target.ivBtn_selectFromGalley = Utils.findRequiredViewAsType(source, R.id.ivBtn_selectFromGallery, "field 'ivBtn_selectFromGalley'", ImageView.class);
    target.tv_or = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tv_or'", TextView.class);
    target.tv_or2 = Utils.findRequiredViewAsType(source, R.id.tv_or2, "field 'tv_or2'", TextView.class);
    target.layout_gallery = Utils.findRequiredViewAsType(source, R.id.layout_gallery, "field 'layout_gallery'", LinearLayout.class);
    target.layout_camera = Utils.findRequiredViewAsType(source, R.id.layout_camera, "field 'layout_camera'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the stored reference cleared before the fields are nulled, so a
    // second call finds null and throws instead of repeating the work.
    FragmentCaptureFingerprint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selectedFinger = null;
    target.tv_selectedFingerNo = null;
    target.tvBtn_editFinger = null;
    target.ivBtn_captureFingerprint = null;
    target.ivBtn_selectFromGalley = null;
    target.tv_or = null;
    target.tv_or2 = null;
    target.layout_gallery = null;
    target.layout_camera = null;
  }
}
