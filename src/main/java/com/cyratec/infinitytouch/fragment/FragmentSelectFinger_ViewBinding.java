/*
 * Fills FragmentSelectFinger's two radio-group fields from the inflated layout and clears them on
 * unbind. A second unbind throws, because the first one nulls the target reference.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FragmentSelectFinger_ViewBinding implements Unbinder {
  private FragmentSelectFinger target;

  @UiThread
  public FragmentSelectFinger_ViewBinding(FragmentSelectFinger target, View source) {
    this.target = target;

    // Fails here, with the quoted field name in the error, if the id is missing or the view is not
    // a RadioGroup.
    target.rgLine1 = Utils.findRequiredViewAsType(source, R.id.rg_line1, "field 'rgLine1'", RadioGroup.class);
    target.rgLine2 = Utils.findRequiredViewAsType(source, R.id.rg_line2, "field 'rgLine2'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectFinger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgLine1 = null;
    target.rgLine2 = null;
  }
}
