/*
 * Assigns Dashboard's eight view fields (a floating button, tabs, a notification bar with two text
 * buttons, a container, a view pager and a version label) from ids under a source view, and sets
 * them back to null in unbind, which may run only once.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.cyratec.infinitytouch.R;

public class Dashboard_ViewBinding implements Unbinder {
  private Dashboard target;

  public Dashboard_ViewBinding(Dashboard target) {
    // The decor view is the search root, so Dashboard's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated class; the quoted field name appears in that error.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.layoutNotificationBar = Utils.findRequiredViewAsType(source, R.id.notificationBar_dashboard, "field 'layoutNotificationBar'", LinearLayout.class);
    target.tvBtn_yes = Utils.findRequiredViewAsType(source, R.id.tvBtn_notificationBar_yes, "field 'tvBtn_yes'", TextView.class);
    target.tvBtn_no = Utils.findRequiredViewAsType(source, R.id.tvBtn_notificationBar_no, "field 'tvBtn_no'", TextView.class);
    target.containerDashboard = Utils.findRequiredViewAsType(source, R.id.containerDashboard_OfflineMode, "field 'containerDashboard'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    Dashboard target = this.target;
    // Guards against a second unbind; the target is cleared right after, so the guard fires on any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.tabLayout = null;
    target.layoutNotificationBar = null;
    target.tvBtn_yes = null;
    target.tvBtn_no = null;
    target.containerDashboard = null;
    target.viewPager = null;
    target.tvAppVersion = null;
  }
}
