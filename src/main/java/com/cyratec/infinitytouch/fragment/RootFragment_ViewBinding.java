/*
 * Sets RootFragment.container from a layout view found by id and nulls it on unbind. A second
 * unbind throws.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class RootFragment_ViewBinding implements Unbinder {
  private RootFragment target;

  @UiThread
  public RootFragment_ViewBinding(RootFragment target, View source) {
    this.target = target;

    // Throws if source holds no LinearLayout with this id.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_rootFragmnet, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
