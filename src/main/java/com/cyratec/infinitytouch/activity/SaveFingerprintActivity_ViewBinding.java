/*
 * Connects a SaveFingerprintActivity to the views of its layout and later releases them. A
 * constructor looks up each required view by resource id and stores it, cast to the declared
 * widget type, in a field of the activity, so the layout must already be in place when binding
 * runs. unbind() then clears the same fields and the binding's own reference, and it may be called
 * only once per binding.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratec.infinitytouch.R;

/**
 * Implements the ButterKnife Unbinder contract, so the activity can keep this object and call
 * unbind() when its views should no longer be held.
 */
public class SaveFingerprintActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(), so a null value means the bindings have
   * already been released.
   */
  private SaveFingerprintActivity target;

  /**
   * Searches the activity window's decor view, which covers the whole window's hierarchy, so every
   * id below must be present in it once the content view is set.
   */
  public SaveFingerprintActivity_ViewBinding(SaveFingerprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is absent from source or the view is not the stated type.
   * The quoted field description is passed along so the error names the field, for example "field
   * 'btn_placeOrder'".
   */
  public SaveFingerprintActivity_ViewBinding(SaveFingerprintActivity target, View source) {
    this.target = target;

    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
    // The field names and ids differ here: the date-of-birth id is et_dateOfBirth, but it is bound
    // to the field tvBtn_dateOfBirth and typed only as a TextView. Renaming either side must keep
    // this pairing.
    target.tvBtn_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirth, "field 'tvBtn_dateOfBirth'", TextView.class);
    target.tvBtn_dateOfDeath = Utils.findRequiredViewAsType(source, R.id.et_dateOfDeath, "field 'tvBtn_dateOfDeath'", TextView.class);
    target.tvBtn_timeOfDeath = Utils.findRequiredViewAsType(source, R.id.et_timeOfDeath, "field 'tvBtn_timeOfDeath'", TextView.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_error_text_message, "field 'tv_error_text_message'", TextView.class);
    // The id iv_fingerprintImagePendent feeds the field fb_addFingerprintPendant as a plain
    // ImageView, so a layout change to another widget type would fail this cast.
    target.fb_addFingerprintPendant = Utils.findRequiredViewAsType(source, R.id.iv_fingerprintImagePendent, "field 'fb_addFingerprintPendant'", ImageView.class);
    target.et_dFirstName = Utils.findRequiredViewAsType(source, R.id.et_dFirstName, "field 'et_dFirstName'", TextInputEditText.class);
    target.sp_funeralHomeList = Utils.findRequiredViewAsType(source, R.id.spinner_funeralHomeList_fingerprint, "field 'sp_funeralHomeList'", Spinner.class);
    target.layout_FirstName = Utils.findRequiredViewAsType(source, R.id.layout_FirstName, "field 'layout_FirstName'", TextInputLayout.class);
    target.layout_LastName = Utils.findRequiredViewAsType(source, R.id.layout_dLastName, "field 'layout_LastName'", TextInputLayout.class);
    target.layout_placeOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_placeOfDeath, "field 'layout_placeOfDeath'", TextInputLayout.class);
    target.layout_authoriserName = Utils.findRequiredViewAsType(source, R.id.layout_authoriserName, "field 'layout_authoriserName'", TextInputLayout.class);
    target.layout_caseNumber = Utils.findRequiredViewAsType(source, R.id.layout_caseNumber, "field 'layout_caseNumber'", TextInputLayout.class);
    target.et_caseNumber = Utils.findRequiredViewAsType(source, R.id.et_caseNumber, "field 'et_caseNumber'", TextInputEditText.class);
    target.et_dMiddleName = Utils.findRequiredViewAsType(source, R.id.et_dMiddleName, "field 'et_dMiddleName'", TextInputEditText.class);
    target.et_dLastName = Utils.findRequiredViewAsType(source, R.id.et_dLastName, "field 'et_dLastName'", TextInputEditText.class);
    target.et_placeOfDeath = Utils.findRequiredViewAsType(source, R.id.et_placeOfDeath, "field 'et_placeOfDeath'", TextInputEditText.class);
    // Although named like the other text inputs, this view is bound as a TextView, not a
    // TextInputEditText. Code in the activity can rely only on TextView methods for it.
    target.et_funeralHome = Utils.findRequiredViewAsType(source, R.id.et_funeralHome, "field 'et_funeralHome'", TextView.class);
    target.et_authoriserName = Utils.findRequiredViewAsType(source, R.id.et_authoriserName, "field 'et_authoriserName'", TextInputEditText.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rb_gender_male = Utils.findRequiredViewAsType(source, R.id.rb_gender_male, "field 'rb_gender_male'", RadioButton.class);
    target.rb_gender_female = Utils.findRequiredViewAsType(source, R.id.rb_gender_female, "field 'rb_gender_female'", RadioButton.class);
    target.tv_tapToAdd = Utils.findRequiredViewAsType(source, R.id.tv_tapToAdd, "field 'tv_tapToAdd'", TextView.class);
    // Notes use a plain EditText, unlike the surrounding TextInputEditText fields, so no
    // TextInputLayout error display is bound for it.
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.sp_createOrder_relationship = Utils.findRequiredViewAsType(source, R.id.spinner_relationship, "field 'sp_createOrder_relationship'", Spinner.class);
    target.layout_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.layout_dateOfBirth, "field 'layout_dateOfBirth'", LinearLayout.class);
    target.layout_dateOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_dateOfDeath, "field 'layout_dateOfDeath'", LinearLayout.class);
    target.layout_timeOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_timeOfDeath, "field 'layout_timeOfDeath'", LinearLayout.class);
    target.linearLayout_5 = Utils.findRequiredViewAsType(source, R.id.linearLayout_5, "field 'linearLayout_5'", LinearLayout.class);
    // The id layout_otherRelationship is stored under the field name layout_othres_relationship,
    // so searches by one spelling will not find the other.
    target.layout_othres_relationship = Utils.findRequiredViewAsType(source, R.id.layout_otherRelationship, "field 'layout_othres_relationship'", TextInputLayout.class);
    target.et_othersRelationship = Utils.findRequiredViewAsType(source, R.id.et_othersRelationship, "field 'et_othersRelationship'", TextInputEditText.class);
    // These error TextViews are bound beside the date, time, gender and relationship inputs, which
    // are bound as a TextView, TextViews, LinearLayouts, a RadioGroup and a Spinner rather than
    // TextInputLayouts.
    target.errorField_dob = Utils.findRequiredViewAsType(source, R.id.tv_errorField_dob, "field 'errorField_dob'", TextView.class);
    target.errorField_dod = Utils.findRequiredViewAsType(source, R.id.tv_errorField_dod, "field 'errorField_dod'", TextView.class);
    target.errorField_tod = Utils.findRequiredViewAsType(source, R.id.tv_errorField_tod, "field 'errorField_tod'", TextView.class);
    target.errorField_gender = Utils.findRequiredViewAsType(source, R.id.tv_errorField_gender, "field 'errorField_gender'", TextView.class);
    target.errorField_relationship = Utils.findRequiredViewAsType(source, R.id.tv_errorField_relationship, "field 'errorField_relationship'", TextView.class);
    target.tv_errorField = Utils.findRequiredViewAsType(source, R.id.tv_errorField, "field 'tv_errorField'", TextView.class);
    target.layout_fingerprintSection = Utils.findRequiredViewAsType(source, R.id.layout_placeOrder_fingerprintSection, "field 'layout_fingerprintSection'", LinearLayout.class);
    // The root view is fetched without a type cast, so any View subclass with this id is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first, so the fields can still be cleared after the
    // instance field is nulled.
    SaveFingerprintActivity target = this.target;
    // A second call finds the reference already null and throws, so callers must call unbind() at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even if the loop of assignments were interrupted, this
    // binding would no longer hold the activity.
    this.target = null;

    // Every field assigned in the constructor is set to null here, one for one, so after unbind()
    // the activity keeps no references to these views. Adding a binding means adding it in both
    // places.
    target.btn_placeOrder = null;
    target.tvBtn_dateOfBirth = null;
    target.tvBtn_dateOfDeath = null;
    target.tvBtn_timeOfDeath = null;
    target.tv_error_text_message = null;
    target.fb_addFingerprintPendant = null;
    target.et_dFirstName = null;
    target.sp_funeralHomeList = null;
    target.layout_FirstName = null;
    target.layout_LastName = null;
    target.layout_placeOfDeath = null;
    target.layout_authoriserName = null;
    target.layout_caseNumber = null;
    target.et_caseNumber = null;
    target.et_dMiddleName = null;
    target.et_dLastName = null;
    target.et_placeOfDeath = null;
    target.et_funeralHome = null;
    target.et_authoriserName = null;
    target.rg_gender = null;
    target.rb_gender_male = null;
    target.rb_gender_female = null;
    target.tv_tapToAdd = null;
    target.et_notes = null;
    target.sp_createOrder_relationship = null;
    target.layout_dateOfBirth = null;
    target.layout_dateOfDeath = null;
    target.layout_timeOfDeath = null;
    target.linearLayout_5 = null;
    target.layout_othres_relationship = null;
    target.et_othersRelationship = null;
    target.errorField_dob = null;
    target.errorField_dod = null;
    target.errorField_tod = null;
    target.errorField_gender = null;
    target.errorField_relationship = null;
    target.tv_errorField = null;
    target.layout_fingerprintSection = null;
    target.rootView = null;
  }
}
