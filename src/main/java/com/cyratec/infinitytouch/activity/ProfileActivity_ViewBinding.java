/*
 * Links ProfileActivity's view fields to views in its layout by id and clears them again. Built
 * from the activity alone, it searches the window's decor view, so it only finds views after
 * setContentView. Each lookup is required, so a missing id or a wrong type fails at once instead
 * of leaving a null field. unbind() nulls every field and the stored target.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // findRequiredView checks only that the view exists, while findRequiredViewAsType also casts
    // it to the given class; the quoted text names the field in the failure message.
    target.rootView = Utils.findRequiredView(source, R.id.main_content, "field 'rootView'");
    target.btn_profile_logout = Utils.findRequiredViewAsType(source, R.id.btn_profile_logout, "field 'btn_profile_logout'", Button.class);
    target.et_profile_businessname = Utils.findRequiredViewAsType(source, R.id.et_profile_businessname, "field 'et_profile_businessname'", TextView.class);
    target.tv_dealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tv_dealerName'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_addressLine1 = Utils.findRequiredViewAsType(source, R.id.tv_addressLine1, "field 'tv_addressLine1'", TextView.class);
    target.tv_addressLine2 = Utils.findRequiredViewAsType(source, R.id.tv_addressLine2, "field 'tv_addressLine2'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_zipCode = Utils.findRequiredViewAsType(source, R.id.tv_zipCode, "field 'tv_zipCode'", TextView.class);
    target.tv_registeredOn = Utils.findRequiredViewAsType(source, R.id.tv_registeredOn, "field 'tv_registeredOn'", TextView.class);
    // tv_busssinessNameTitle is filled from the view whose id is tvBtn_editProfile.
    target.tv_busssinessNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBtn_editProfile, "field 'tv_busssinessNameTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.btn_profile_logout = null;
    target.et_profile_businessname = null;
    target.tv_dealerName = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.tv_addressLine1 = null;
    target.tv_addressLine2 = null;
    target.tv_state = null;
    target.tv_country = null;
    target.tv_city = null;
    target.tv_zipCode = null;
    target.tv_registeredOn = null;
    target.tv_busssinessNameTitle = null;
  }
}
