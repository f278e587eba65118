/*
 * Fills FeedbackActivity's three annotated view fields by looking up their ids under a root view,
 * and clears them again on unbind.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, the activity window's decor view is used as the root for the view
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is of
    // another type.
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_submit, "field 'btn_submit'", Button.class);
    target.tv_errorField = Utils.findRequiredViewAsType(source, R.id.tv_feedback_errorfield, "field 'tv_errorField'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbinding twice throws an exception, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedback = null;
    target.btn_submit = null;
    target.tv_errorField = null;
  }
}
