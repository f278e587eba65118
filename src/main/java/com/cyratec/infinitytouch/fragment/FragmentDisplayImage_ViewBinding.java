/*
 * Binds the five image view fields of the display-image fragment to the captureImage1 to
 * captureImage5 ids in a given root view, and nulls them again on unbind. The constructor must run
 * with the inflated layout, and unbind may be called only once.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FragmentDisplayImage_ViewBinding implements Unbinder {
  private FragmentDisplayImage target;

  /**
   * Field imageN is bound to id captureImageN, and this ordering decides which view shows which
   * file.
   */
  public FragmentDisplayImage_ViewBinding(FragmentDisplayImage target, View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.captureImage1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.captureImage2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.captureImage3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.captureImage4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.captureImage5, "field 'image5'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The stored target is cleared first, so any later unbind call throws IllegalStateException.
    FragmentDisplayImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
  }
}
