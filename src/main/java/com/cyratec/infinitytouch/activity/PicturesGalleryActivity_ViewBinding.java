/*
 * Binds the gallery activity's grid and not-found layout fields to views under a root view, and
 * nulls them on unbind, which throws if called twice.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class PicturesGalleryActivity_ViewBinding implements Unbinder {
  private PicturesGalleryActivity target;

  @UiThread
  public PicturesGalleryActivity_ViewBinding(PicturesGalleryActivity target) {
    // Searches from the decor view, so the activity's layout must be set before binding, as
    // PicturesGalleryActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesGalleryActivity_ViewBinding(PicturesGalleryActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if either id is missing or has another view type.
    target.main_content = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'main_content'", GridView.class);
    target.layout_imageNotFound = Utils.findRequiredViewAsType(source, R.id.layout_imageNotFound, "field 'layout_imageNotFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_content = null;
    target.layout_imageNotFound = null;
  }
}
