/*
 * Binds the views of an order detail screen into the fields of an OfflineOrderDetailsActivity, and
 * later clears those fields again. The two-argument constructor looks up each view by resource id
 * inside a source view and casts it to the field's type. The one-argument form passes the activity
 * window's decor view as that source. unbind may run only once per binding, because a second call
 * finds the target already cleared and throws.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class OfflineOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private OfflineOrderDetailsActivity target;

  @UiThread
  public OfflineOrderDetailsActivity_ViewBinding(OfflineOrderDetailsActivity target) {
    // The decor view is the root of the whole window, so each id below is searched across the
    // activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineOrderDetailsActivity_ViewBinding(OfflineOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type; the quoted text names the field in that failure.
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
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_offlineOrderDetail_note, "field 'tv_notes'", TextView.class);
    target.tv_savedFringerPrint_caseNumber = Utils.findRequiredViewAsType(source, R.id.tv_savedFringerPrint_caseNumber, "field 'tv_savedFringerPrint_caseNumber'", TextView.class);
    target.rv_fingerprintImages = Utils.findRequiredViewAsType(source, R.id.rv_offlineOrderDetails_fingerprintImages, "field 'rv_fingerprintImages'", RecyclerView.class);
    target.btn_placeOrder = Utils.findRequiredViewAsType(source, R.id.btn_savedFingerprint_placeOrder, "field 'btn_placeOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the binding's own reference can be dropped before the activity's
    // fields are cleared.
    OfflineOrderDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call stops here instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views, so its code
    // must not use them after unbind.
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
    target.tv_notes = null;
    target.tv_savedFringerPrint_caseNumber = null;
    target.rv_fingerprintImages = null;
    target.btn_placeOrder = null;
  }
}
