/*
 * Connects UrnOrderActivity's view fields to the views in its layout and releases them again. The
 * one-argument constructor looks up views under the window's decor view, and the two-argument one
 * fills each field by id from source. A view that is missing or of the wrong type makes the lookup
 * fail, and the field name is given in the error text. unbind nulls every field and the held
 * target, so a second call throws.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class UrnOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private UrnOrderActivity target;

  /**
   * Uses the whole window as the search root, so the activity must have called setContentView
   * first.
   */
  public UrnOrderActivity_ViewBinding(UrnOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UrnOrderActivity_ViewBinding(UrnOrderActivity target, View source) {
    this.target = target;

    // Each field is looked up independently, so their order does not matter.
    target.rv_orderList = Utils.findRequiredViewAsType(source, R.id.rv_urnList, "field 'rv_orderList'", RecyclerView.class);
    target.tvBtn_viewOrder = Utils.findRequiredViewAsType(source, R.id.tvBtn_viewOrder, "field 'tvBtn_viewOrder'", TextView.class);
    target.tv_total_quantity = Utils.findRequiredViewAsType(source, R.id.tv_total_urn, "field 'tv_total_quantity'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.bottomProgress = Utils.findRequiredViewAsType(source, R.id.layout_bottomProgress, "field 'bottomProgress'", LinearLayout.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.layout_NoContent, "field 'noContent'", LinearLayout.class);
    target.tvBtn_navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'tvBtn_navHeader'", TextView.class);
    target.ivBtn_imageNoContent = Utils.findRequiredViewAsType(source, R.id.btn_logo, "field 'ivBtn_imageNoContent'", ImageView.class);
    target.layout_refreshList = Utils.findRequiredViewAsType(source, R.id.layout_sv_urnOrder, "field 'layout_refreshList'", CardView.class);
    target.layou_search_result = Utils.findRequiredViewAsType(source, R.id.layou_search_result, "field 'layou_search_result'", LinearLayout.class);
    target.layout_searchResult = Utils.findRequiredViewAsType(source, R.id.layout_searchResult, "field 'layout_searchResult'", LinearLayout.class);
    target.tv_search_text = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tv_search_text'", TextView.class);
    target.fab_refresh = Utils.findRequiredViewAsType(source, R.id.layout_clearList, "field 'fab_refresh'", LinearLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.ivBtn_search, "field 'btn_search'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the views can still be nulled after
    // the held reference is dropped.
    UrnOrderActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_orderList = null;
    target.tvBtn_viewOrder = null;
    target.tv_total_quantity = null;
    target.tv_total_amount = null;
    target.searchView = null;
    target.bottomProgress = null;
    target.noContent = null;
    target.tvBtn_navHeader = null;
    target.ivBtn_imageNoContent = null;
    target.layout_refreshList = null;
    target.layou_search_result = null;
    target.layout_searchResult = null;
    target.tv_search_text = null;
    target.fab_refresh = null;
    target.btn_search = null;
    target.mainLayout = null;
  }
}
