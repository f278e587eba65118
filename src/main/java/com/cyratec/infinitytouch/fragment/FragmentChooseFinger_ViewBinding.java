package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

/**
 * Binds the choose button and the finger spinner of FragmentChooseFinger. Both are required, so
 * the layout must contain both ids.
 */
public class FragmentChooseFinger_ViewBinding implements Unbinder {
  private FragmentChooseFinger target;

  public FragmentChooseFinger_ViewBinding(FragmentChooseFinger target, View source) {
    this.target = target;

    target.btn_chooseFinger = Utils.findRequiredViewAsType(source, R.id.btn_chooseFinger, "field 'btn_chooseFinger'", Button.class);
    target.fingerList = Utils.findRequiredViewAsType(source, R.id.spinner_fingerNumber, "field 'fingerList'", Spinner.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once, because clearing the target first makes a repeated call throw.
    FragmentChooseFinger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_chooseFinger = null;
    target.fingerList = null;
  }
}
