/*
 * Connects the dialog's annotated view fields to views in an inflated layout and clears them
 * again. The constructor looks up each field by its resource id in the source view, and unbind
 * nulls the same fields so the views can be released.
 */
package com.cyratec.infinitytouch.activity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cyratec.infinitytouch.R;

public class DialogActivity_SelectPendantType_ViewBinding implements Unbinder {
  private DialogActivity_SelectPendantType target;

  /**
   * findRequiredViewAsType fails with an exception when a view id is missing or has the wrong
   * type, naming the field in its message.
   */
  public DialogActivity_SelectPendantType_ViewBinding(DialogActivity_SelectPendantType target,
      View source) {
    this.target = target;

    target.rv_pendantCategory = Utils.findRequiredViewAsType(source, R.id.rv_pendantCategory, "field 'rv_pendantCategory'", RecyclerView.class);
    target.rv_pendantSubCategory = Utils.findRequiredViewAsType(source, R.id.rv_pendantSubcategory, "field 'rv_pendantSubCategory'", RecyclerView.class);
    target.rv_pendants = Utils.findRequiredViewAsType(source, R.id.rv_pendants, "field 'rv_pendants'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_selectPendantType_title, "field 'tv_title'", TextView.class);
    target.lav_loading = Utils.findRequiredViewAsType(source, R.id.lav_dialog_selectPendant_loading, "field 'lav_loading'", LottieAnimationView.class);
    target.ivBtn_navigationUp = Utils.findRequiredViewAsType(source, R.id.ivBtn_dialog_selectPendantType_navigationUp, "field 'ivBtn_navigationUp'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogActivity_SelectPendantType target = this.target;
    // Allows only one unbind; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pendantCategory = null;
    target.rv_pendantSubCategory = null;
    target.rv_pendants = null;
    target.tv_title = null;
    target.lav_loading = null;
    target.ivBtn_navigationUp = null;
  }
}
