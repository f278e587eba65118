/*
 * Fills CreateOrderActivity's view fields from its layout and empties them again. A constructor
 * looks up each field's view by id under a source view and casts it to the field's declared type,
 * so the order form's inputs, radio groups, error labels, spinner and sections are ready for the
 * activity to use. unbind later sets each of those fields back to null and drops its own reference
 * to the activity. The constructors must run after the layout is inflated, and unbind may run only
 * once.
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

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // The one-argument form searches the activity window's decor view, so setContentView has to
    // have been called first; any other root can be passed to the second constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    // The target is stored before any lookup; if a lookup throws, the exception leaves the
    // constructor and fields already assigned keep their views.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view cannot be cast to the given class; the quoted field string names the field in that
    // message.
    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
    // tvBtn_dateOfBirth reads the et_dateOfBirth id and is typed TextView, as are the next two
    // date and time fields, so only TextView methods are available on them without a cast.
    target.tvBtn_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirth, "field 'tvBtn_dateOfBirth'", TextView.class);
    target.tvBtn_dateOfDeath = Utils.findRequiredViewAsType(source, R.id.et_dateOfDeath, "field 'tvBtn_dateOfDeath'", TextView.class);
    target.tvBtn_timeOfDeath = Utils.findRequiredViewAsType(source, R.id.et_timeOfDeath, "field 'tvBtn_timeOfDeath'", TextView.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_error_text_message, "field 'tv_error_text_message'", TextView.class);
    target.et_dFirstName = Utils.findRequiredViewAsType(source, R.id.et_dFirstName, "field 'et_dFirstName'", TextInputEditText.class);
    target.layout_FirstName = Utils.findRequiredViewAsType(source, R.id.layout_FirstName, "field 'layout_FirstName'", TextInputLayout.class);
    // The id is layout_dLastName while the field is layout_LastName; lookups go by id, so the
    // field name has no effect on which view is found.
    target.layout_LastName = Utils.findRequiredViewAsType(source, R.id.layout_dLastName, "field 'layout_LastName'", TextInputLayout.class);
    target.layout_placeOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_placeOfDeath, "field 'layout_placeOfDeath'", TextInputLayout.class);
    target.layout_authoriserName = Utils.findRequiredViewAsType(source, R.id.layout_authoriserName, "field 'layout_authoriserName'", TextInputLayout.class);
    target.layout_caseNumber = Utils.findRequiredViewAsType(source, R.id.layout_caseNumber, "field 'layout_caseNumber'", TextInputLayout.class);
    target.et_caseNumbere = Utils.findRequiredViewAsType(source, R.id.et_caseNumber, "field 'et_caseNumbere'", TextInputEditText.class);
    // The id read here is layout_createOrder_pendantSpecificationSelected, and the view there must
    // be a LinearLayout or the lookup throws.
    target.layout_pendantTypeSelected = Utils.findRequiredViewAsType(source, R.id.layout_createOrder_pendantSpecificationSelected, "field 'layout_pendantTypeSelected'", LinearLayout.class);
    target.btn_selectPendantType = Utils.findRequiredViewAsType(source, R.id.btn_selectPendantType, "field 'btn_selectPendantType'", Button.class);
    target.ivBtn_pendantTypreImage = Utils.findRequiredViewAsType(source, R.id.iv_pendantTypeImage, "field 'ivBtn_pendantTypreImage'", ImageView.class);
    target.rg_pendantType = Utils.findRequiredViewAsType(source, R.id.rg_pendantType, "field 'rg_pendantType'", RadioGroup.class);
    target.rb_pendantType_withAshTray = Utils.findRequiredViewAsType(source, R.id.rb_pendantType_withAshTray, "field 'rb_pendantType_withAshTray'", RadioButton.class);
    target.rb_pendantType_withoutAshTray = Utils.findRequiredViewAsType(source, R.id.rb_pendantType_withoutAshTray, "field 'rb_pendantType_withoutAshTray'", RadioButton.class);
    target.et_dMiddleName = Utils.findRequiredViewAsType(source, R.id.et_dMiddleName, "field 'et_dMiddleName'", TextInputEditText.class);
    target.et_dLastName = Utils.findRequiredViewAsType(source, R.id.et_dLastName, "field 'et_dLastName'", TextInputEditText.class);
    target.et_placeOfDeath = Utils.findRequiredViewAsType(source, R.id.et_placeOfDeath, "field 'et_placeOfDeath'", TextInputEditText.class);
    // et_funeralHome is declared as a TextView, so any TextView subclass at that id passes the
    // cast.
    target.et_funeralHome = Utils.findRequiredViewAsType(source, R.id.et_funeralHome, "field 'et_funeralHome'", TextView.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rb_gender_male = Utils.findRequiredViewAsType(source, R.id.rb_gender_male, "field 'rb_gender_male'", RadioButton.class);
    target.rb_gender_female = Utils.findRequiredViewAsType(source, R.id.rb_gender_female, "field 'rb_gender_female'", RadioButton.class);
    target.tv_tapToAdd = Utils.findRequiredViewAsType(source, R.id.tv_tapToAdd, "field 'tv_tapToAdd'", TextView.class);
    // et_notes uses plain EditText, unlike the other text inputs, which are TextInputEditText.
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.layout_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.layout_dateOfBirth, "field 'layout_dateOfBirth'", LinearLayout.class);
    target.layout_dateOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_dateOfDeath, "field 'layout_dateOfDeath'", LinearLayout.class);
    target.layout_timeOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_timeOfDeath, "field 'layout_timeOfDeath'", LinearLayout.class);
    target.linearLayout_5 = Utils.findRequiredViewAsType(source, R.id.linearLayout_5, "field 'linearLayout_5'", LinearLayout.class);
    target.layout_othres_relationship = Utils.findRequiredViewAsType(source, R.id.layout_otherRelationship, "field 'layout_othres_relationship'", TextInputLayout.class);
    // The id carries a _fingerprint suffix that the field name lacks; the view must be a Spinner.
    target.sp_funeralHomeList = Utils.findRequiredViewAsType(source, R.id.spinner_funeralHomeList_fingerprint, "field 'sp_funeralHomeList'", Spinner.class);
    target.errorField_dob = Utils.findRequiredViewAsType(source, R.id.tv_errorField_dob, "field 'errorField_dob'", TextView.class);
    target.errorField_dod = Utils.findRequiredViewAsType(source, R.id.tv_errorField_dod, "field 'errorField_dod'", TextView.class);
    target.errorField_tod = Utils.findRequiredViewAsType(source, R.id.tv_errorField_tod, "field 'errorField_tod'", TextView.class);
    target.errorField_gender = Utils.findRequiredViewAsType(source, R.id.tv_errorField_gender, "field 'errorField_gender'", TextView.class);
    // errorField_pendantType is filled from the tv_errorField_pendantSpecification id.
    target.errorField_pendantType = Utils.findRequiredViewAsType(source, R.id.tv_errorField_pendantSpecification, "field 'errorField_pendantType'", TextView.class);
    target.tv_errorField = Utils.findRequiredViewAsType(source, R.id.tv_errorField, "field 'tv_errorField'", TextView.class);
    target.layout_fingerprintSection = Utils.findRequiredViewAsType(source, R.id.layout_placeOrder_fingerprintSection, "field 'layout_fingerprintSection'", LinearLayout.class);
    // rootView is fetched with findRequiredView, which only checks that the view exists, so any
    // View type is accepted and no cast happens.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind on the same object throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling fields is what makes the guard above trip on any later
    // call.
    this.target = null;

    // Nulling every field releases the views, so the activity no longer keeps them reachable;
    // activity code that runs after unbind finds these fields null.
    target.btn_placeOrder = null;
    target.tvBtn_dateOfBirth = null;
    target.tvBtn_dateOfDeath = null;
    target.tvBtn_timeOfDeath = null;
    target.tv_error_text_message = null;
    target.et_dFirstName = null;
    target.layout_FirstName = null;
    target.layout_LastName = null;
    target.layout_placeOfDeath = null;
    target.layout_authoriserName = null;
    target.layout_caseNumber = null;
    target.et_caseNumbere = null;
    target.layout_pendantTypeSelected = null;
    target.btn_selectPendantType = null;
    target.ivBtn_pendantTypreImage = null;
    target.rg_pendantType = null;
    target.rb_pendantType_withAshTray = null;
    target.rb_pendantType_withoutAshTray = null;
    target.et_dMiddleName = null;
    target.et_dLastName = null;
    target.et_placeOfDeath = null;
    target.et_funeralHome = null;
    target.rg_gender = null;
    target.rb_gender_male = null;
    target.rb_gender_female = null;
    target.tv_tapToAdd = null;
    target.et_notes = null;
    target.layout_dateOfBirth = null;
    target.layout_dateOfDeath = null;
    target.layout_timeOfDeath = null;
    target.linearLayout_5 = null;
    target.layout_othres_relationship = null;
    target.sp_funeralHomeList = null;
    target.errorField_dob = null;
    target.errorField_dod = null;
    target.errorField_tod = null;
    target.errorField_gender = null;
    target.errorField_pendantType = null;
    target.tv_errorField = null;
    target.layout_fingerprintSection = null;
    target.rootView = null;
  }
}
