/*
 * Binds the recycler view and the recapture text view of the fingerprint-images fragment to their
 * ids in a given root view, and clears them on unbind. Both views are required, and the
 * constructor fails if either one is missing.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FragmentFingerprintImages_ViewBinding implements Unbinder {
  private FragmentFingerprintImages target;

  /**
   * The ids carry a createOrder prefix, and the recapture id is plural while the field name is
   * singular. The description strings name the fields so that a failed lookup reports the right
   * one.
   */
  public FragmentFingerprintImages_ViewBinding(FragmentFingerprintImages target, View source) {
    this.target = target;

    target.rv_fingerprintImages = Utils.findRequiredViewAsType(source, R.id.rv_createOrder_fingerprintImages, "field 'rv_fingerprintImages'", RecyclerView.class);
    target.tv_createOrder_recaptureImage = Utils.findRequiredViewAsType(source, R.id.tv_createOrder_recaptureImages, "field 'tv_createOrder_recaptureImage'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields, so a repeated unbind throws instead of clearing them
    // twice.
    FragmentFingerprintImages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fingerprintImages = null;
    target.tv_createOrder_recaptureImage = null;
  }
}
