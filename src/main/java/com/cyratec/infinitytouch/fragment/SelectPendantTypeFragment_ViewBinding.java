/*
 * Connects SelectPendantTypeFragment's five view fields to the views of its inflated layout. The
 * constructor looks up each id in source and assigns the cast view, and unbind nulls the same
 * fields.
 */
package com.cyratec.infinitytouch.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyratec.infinitytouch.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class SelectPendantTypeFragment_ViewBinding implements Unbinder {
  private SelectPendantTypeFragment target;

  @UiThread
  public SelectPendantTypeFragment_ViewBinding(SelectPendantTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // exception names the field.
    target.rv_pendantImage = Utils.findRequiredViewAsType(source, R.id.rv_pendantImage, "field 'rv_pendantImage'", DiscreteScrollView.class);
    target.layoutListLoaded = Utils.findRequiredViewAsType(source, R.id.layout_listLoaded, "field 'layoutListLoaded'", LinearLayout.class);
    target.layoutListLoading = Utils.findRequiredViewAsType(source, R.id.layout_loadingList, "field 'layoutListLoading'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabLayout_category = Utils.findRequiredViewAsType(source, R.id.tabLayout_category, "field 'tabLayout_category'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SelectPendantTypeFragment target = this.target;
    // Clearing target makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pendantImage = null;
    target.layoutListLoaded = null;
    target.layoutListLoading = null;
    target.tabLayout = null;
    target.tabLayout_category = null;
  }
}
