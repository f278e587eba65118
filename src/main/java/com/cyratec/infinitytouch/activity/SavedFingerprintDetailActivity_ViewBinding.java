/*
 * Connects each view field of SavedFingerprintDetailActivity to the layout view with the matching
 * id, and later clears those fields. The one-argument constructor searches from the window's decor
 * view. Each lookup fails if its view is missing or has the wrong type. unbind nulls all fields
 * and may run only once per instance.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class SavedFingerprintDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind. A null value marks the bindings as
   * cleared.
   */
  private SavedFingerprintDetailActivity target;

  public SavedFingerprintDetailActivity_ViewBinding(SavedFingerprintDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SavedFingerprintDetailActivity_ViewBinding(SavedFingerprintDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and uses
    // the quoted field description in its message.
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_date, "field 'tv_date'", TextView.class);
    target.tv_fingerName = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_fingerName, "field 'tv_fingerName'", TextView.class);
    target.tv_placeOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_placeOfDeath, "field 'tv_placeOfDeath'", TextView.class);
    target.tv_firstName = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_firstName, "field 'tv_firstName'", TextView.class);
    target.tv_middleName = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_middleName, "field 'tv_middleName'", TextView.class);
    target.tv_lastName = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_lastName, "field 'tv_lastName'", TextView.class);
    target.tv_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_dob, "field 'tv_dateOfBirth'", TextView.class);
    target.tv_dateOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_dod, "field 'tv_dateOfDeath'", TextView.class);
    target.tv_timeOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_tod, "field 'tv_timeOfDeath'", TextView.class);
    target.tv_funeralHome = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_funeralHome, "field 'tv_funeralHome'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_savedFingerprint_note, "field 'tv_note'", TextView.class);
    target.rv_fingerprintImages = Utils.findRequiredViewAsType(source, R.id.rv_saveFingerprintDetails_fingerprintImages, "field 'rv_fingerprintImages'", RecyclerView.class);
    target.tv_savedFringerPrint_caseNumber = Utils.findRequiredViewAsType(source, R.id.tv_savedFringerPrint_caseNumber, "field 'tv_savedFringerPrint_caseNumber'", TextView.class);
    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_savedFingerprint_placeOrder, "field 'btn_placeOrder'", Button.class);
  }

  @Override
  public void unbind() {
    SavedFingerprintDetailActivity target = this.target;
    // A second unbind call throws IllegalStateException, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is kept in a local variable first, so its fields can still be cleared after the
    // instance field is nulled.
    this.target = null;

    // Nulling every field drops the activity's references to these views once unbinding is done.
    target.tv_orderNo = null;
    target.tv_date = null;
    target.tv_fingerName = null;
    target.tv_placeOfDeath = null;
    target.tv_firstName = null;
    target.tv_middleName = null;
    target.tv_lastName = null;
    target.tv_dateOfBirth = null;
    target.tv_dateOfDeath = null;
    target.tv_timeOfDeath = null;
    target.tv_funeralHome = null;
    target.tv_note = null;
    target.rv_fingerprintImages = null;
    target.tv_savedFringerPrint_caseNumber = null;
    target.btn_placeOrder = null;
  }
}
