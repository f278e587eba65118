/*
 * Binds FragmentViewImage's OK button and image view from the inflated layout and sets both back
 * to null on unbind. Unbind may run only once, since the binding drops its target on the first
 * call and throws on the next.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FragmentViewImage_ViewBinding implements Unbinder {
  private FragmentViewImage target;

  @UiThread
  public FragmentViewImage_ViewBinding(FragmentViewImage target, View source) {
    this.target = target;

    // The quoted field names appear in the error thrown when an id is missing or its view has
    // another type.
    target.btn_okey = Utils.findRequiredViewAsType(source, R.id.btn_okey, "field 'btn_okey'", Button.class);
    target.iv_fingerprintImage = Utils.findRequiredViewAsType(source, R.id.iv_fingeprint_image, "field 'iv_fingerprintImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentViewImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_okey = null;
    target.iv_fingerprintImage = null;
  }
}
