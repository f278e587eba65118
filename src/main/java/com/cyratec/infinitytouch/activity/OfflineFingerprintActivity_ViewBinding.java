/*
 * Finds the widgets of one activity's form by resource id and stores them in that activity's
 * fields, then clears them again on request. Either constructor searches a source view for each
 * id, casts the view to the field's declared type, and assigns it directly to the
 * OfflineFingerprintActivity field. The layout must therefore be inflated before construction.
 * unbind drops the activity reference first and then nulls those same fields, so it works once per
 * binder object. Between construction and unbind the activity can use the fields; after unbind
 * they are null.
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
 * Implements Unbinder so the owner can keep a single handle and release every binding through one
 * unbind call.
 */
public class OfflineFingerprintActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields. It is set to null on the first unbind,
   * which is how a repeated call is detected.
   */
  private OfflineFingerprintActivity target;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up across the
   * whole window content. The activity must have set its content view before this runs, or the
   * required lookups fail.
   */
  public OfflineFingerprintActivity_ViewBinding(OfflineFingerprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent from source, or the view found is not of the
   * requested class, Butter Knife throws IllegalStateException and includes the quoted field
   * description in the message. Fields assigned before a failing lookup stay set on the activity.
   */
  public OfflineFingerprintActivity_ViewBinding(OfflineFingerprintActivity target, View source) {
    this.target = target;

    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_offlinaeOrders_placeOrder, "field 'btn_placeOrder'", Button.class);
    // The cast is to TextView, so the view with id et_dateOfBirth is accepted as long as it is a
    // TextView or a subclass such as EditText. The same holds for the death date and time fields
    // below.
    target.tvBtn_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirth, "field 'tvBtn_dateOfBirth'", TextView.class);
    target.tvBtn_dateOfDeath = Utils.findRequiredViewAsType(source, R.id.et_dateOfDeath, "field 'tvBtn_dateOfDeath'", TextView.class);
    target.tvBtn_timeOfDeath = Utils.findRequiredViewAsType(source, R.id.et_timeOfDeath, "field 'tvBtn_timeOfDeath'", TextView.class);
    target.tv_error_text_message = Utils.findRequiredViewAsType(source, R.id.tv_offlinaeOrders_error_text_message, "field 'tv_error_text_message'", TextView.class);
    target.fb_addFingerprintPendant = Utils.findRequiredViewAsType(source, R.id.iv_offlinaeOrders_fingerprintImagePendent, "field 'fb_addFingerprintPendant'", ImageView.class);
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
    // et_funeralHome is bound as a plain TextView, so only TextView members are reachable through
    // this field, whatever subclass the layout uses.
    target.et_funeralHome = Utils.findRequiredViewAsType(source, R.id.et_funeralHome, "field 'et_funeralHome'", TextView.class);
    target.et_authoriserName = Utils.findRequiredViewAsType(source, R.id.et_authoriserName, "field 'et_authoriserName'", TextInputEditText.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rb_gender_male = Utils.findRequiredViewAsType(source, R.id.rb_gender_male, "field 'rb_gender_male'", RadioButton.class);
    target.rb_gender_female = Utils.findRequiredViewAsType(source, R.id.rb_gender_female, "field 'rb_gender_female'", RadioButton.class);
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.tv_tapToAdd = Utils.findRequiredViewAsType(source, R.id.tv_offlinaeOrders_apToAdd, "field 'tv_tapToAdd'", TextView.class);
    target.sp_createOrder_relationship = Utils.findRequiredViewAsType(source, R.id.spinner_relationship, "field 'sp_createOrder_relationship'", Spinner.class);
    target.layout_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.layout_dateOfBirth, "field 'layout_dateOfBirth'", LinearLayout.class);
    target.layout_dateOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_dateOfDeath, "field 'layout_dateOfDeath'", LinearLayout.class);
    target.layout_timeOfDeath = Utils.findRequiredViewAsType(source, R.id.layout_timeOfDeath, "field 'layout_timeOfDeath'", LinearLayout.class);
    target.linearLayout_5 = Utils.findRequiredViewAsType(source, R.id.linearLayout_5, "field 'linearLayout_5'", LinearLayout.class);
    target.layout_othres_relationship = Utils.findRequiredViewAsType(source, R.id.layout_otherRelationship, "field 'layout_othres_relationship'", TextInputLayout.class);
    target.et_othersRelationship = Utils.findRequiredViewAsType(source, R.id.et_othersRelationship, "field 'et_othersRelationship'", TextInputEditText.class);
    // These error TextViews are separate from the TextInputLayouts above. Binding only fetches
    // them and sets no text or visibility.
    target.errorField_dob = Utils.findRequiredViewAsType(source, R.id.tv_errorField_dob, "field 'errorField_dob'", TextView.class);
    target.errorField_dod = Utils.findRequiredViewAsType(source, R.id.tv_errorField_dod, "field 'errorField_dod'", TextView.class);
    target.errorField_tod = Utils.findRequiredViewAsType(source, R.id.tv_errorField_tod, "field 'errorField_tod'", TextView.class);
    target.errorField_gender = Utils.findRequiredViewAsType(source, R.id.tv_errorField_gender, "field 'errorField_gender'", TextView.class);
    target.errorField_relationship = Utils.findRequiredViewAsType(source, R.id.tv_errorField_relationship, "field 'errorField_relationship'", TextView.class);
    target.tv_errorField = Utils.findRequiredViewAsType(source, R.id.tv_offlinaeOrders_errorField, "field 'tv_errorField'", TextView.class);
    // Bound through findRequiredView with no cast, so rootView keeps the base View type and any
    // view class under that id is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root_view_offlineOrder, "field 'rootView'");
    target.layout_fingerprintSection = Utils.findRequiredViewAsType(source, R.id.layout_offlineOrders_fingerprintSection, "field 'layout_fingerprintSection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied into a local and the member is cleared before any field is touched.
    // A second call then hits the null check and throws IllegalStateException instead of nulling
    // the activity's fields again.
    OfflineFingerprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, so the activity stops holding widget references
    // after unbind. Any field added to the constructor needs a matching line here, or it keeps its
    // view.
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
    target.et_notes = null;
    target.tv_tapToAdd = null;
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
    target.rootView = null;
    target.layout_fingerprintSection = null;
  }
}
