/*
 * Binds BluetoothActivity's progress bar, two buttons and counter text to its fields by id, and
 * clears the same four fields on unbind. Each lookup fails if the id is absent or the view has
 * another type.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class BluetoothActivity_ViewBinding implements Unbinder {
  private BluetoothActivity target;

  public BluetoothActivity_ViewBinding(BluetoothActivity target) {
    // With no root given, the activity window's decor view is searched, so any view in the whole
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothActivity_ViewBinding(BluetoothActivity target, View source) {
    this.target = target;

    target.pd_bluetooth = Utils.findRequiredViewAsType(source, R.id.pd_buletooth, "field 'pd_bluetooth'", ProgressBar.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_Add, "field 'btn_add'", Button.class);
    target.btn_substract = Utils.findRequiredViewAsType(source, R.id.btn_Substract, "field 'btn_substract'", Button.class);
    target.tv_counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tv_counter'", TextView.class);
  }

  @Override
  public void unbind() {
    BluetoothActivity target = this.target;
    // Unbinding works once per binding; after target is cleared, a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd_bluetooth = null;
    target.btn_add = null;
    target.btn_substract = null;
    target.tv_counter = null;
  }
}
