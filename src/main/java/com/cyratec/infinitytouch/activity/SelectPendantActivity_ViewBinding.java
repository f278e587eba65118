/*
 * Binds the three view fields of SelectPendantActivity by id and clears them on unbind; the
 * one-argument constructor searches the activity window's decor view.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyratec.infinitytouch.R;

public class SelectPendantActivity_ViewBinding implements Unbinder {
  private SelectPendantActivity target;

  public SelectPendantActivity_ViewBinding(SelectPendantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPendantActivity_ViewBinding(SelectPendantActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three.
    target.btn_proceed = Utils.findRequiredViewAsType(source, R.id.fab_selectPendant_proceed, "field 'btn_proceed'", FloatingActionButton.class);
    target.fab_addPendant = Utils.findRequiredViewAsType(source, R.id.fab_addPendant, "field 'fab_addPendant'", TextView.class);
    target.rv_pendantCartList = Utils.findRequiredViewAsType(source, R.id.rv_pendantCartList, "field 'rv_pendantCartList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPendantActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_proceed = null;
    target.fab_addPendant = null;
    target.rv_pendantCartList = null;
  }
}
