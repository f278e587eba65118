/*
 * Connects eleven fields of SelectPendantDetailFragment to views in the inflated engraving layout
 * and clears them on unbind. The constructor runs every lookup on the UI thread. Each lookup fails
 * with an error naming the field if its id is missing or its view has another type. After unbind,
 * the fragment's view fields are null. A second unbind throws, because the binding drops its
 * target on the first call.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class SelectPendantDetailFragment_ViewBinding implements Unbinder {
  private SelectPendantDetailFragment target;

  @UiThread
  public SelectPendantDetailFragment_ViewBinding(SelectPendantDetailFragment target, View source) {
    this.target = target;

    // The lookups do not depend on one another, so their order does not matter.
    target.tv_engravingCharge = Utils.findRequiredViewAsType(source, R.id.tv_engraving_charge, "field 'tv_engravingCharge'", TextView.class);
    target.et_line1 = Utils.findRequiredViewAsType(source, R.id.et_engravingDialog_line1, "field 'et_line1'", EditText.class);
    target.et_line2 = Utils.findRequiredViewAsType(source, R.id.et_engravingDialog_line2, "field 'et_line2'", EditText.class);
    target.rg_Line1 = Utils.findRequiredViewAsType(source, R.id.rg_engravingDetail_line1, "field 'rg_Line1'", RadioGroup.class);
    target.rg_Line2 = Utils.findRequiredViewAsType(source, R.id.rg_engravingDetail_line2, "field 'rg_Line2'", RadioGroup.class);
    target.rb_bold_line1 = Utils.findRequiredViewAsType(source, R.id.rb_engravingDetail_line1_bold, "field 'rb_bold_line1'", RadioButton.class);
    target.rb_bold_line2 = Utils.findRequiredViewAsType(source, R.id.rb_engravingDetail_line2_bold, "field 'rb_bold_line2'", RadioButton.class);
    target.rb_script_line1 = Utils.findRequiredViewAsType(source, R.id.rb_engravingDetail_line1_script, "field 'rb_script_line1'", RadioButton.class);
    target.rb_script_line2 = Utils.findRequiredViewAsType(source, R.id.rb_engravingDetail_line2_script, "field 'rb_script_line2'", RadioButton.class);
    target.btn_addEngraving = Utils.findRequiredViewAsType(source, R.id.btn_engravingDetail_addEngraving, "field 'btn_addEngraving'", Button.class);
    // Bound as a TextView, so the layout view may be a plain TextView or a Button, which is a
    // TextView subclass.
    target.btn_noSkip = Utils.findRequiredViewAsType(source, R.id.btn_engravingDetail_noSkip, "field 'btn_noSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPendantDetailFragment target = this.target;
    // This guard catches a repeated unbind, because the target is nulled before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_engravingCharge = null;
    target.et_line1 = null;
    target.et_line2 = null;
    target.rg_Line1 = null;
    target.rg_Line2 = null;
    target.rb_bold_line1 = null;
    target.rb_bold_line2 = null;
    target.rb_script_line1 = null;
    target.rb_script_line2 = null;
    target.btn_addEngraving = null;
    target.btn_noSkip = null;
  }
}
