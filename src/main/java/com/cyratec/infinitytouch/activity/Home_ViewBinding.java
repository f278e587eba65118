/*
 * Binds Home's ViewPager, two tab TextViews and root LinearLayout to their ids, and nulls them
 * again on unbind().
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  public Home_ViewBinding(Home target) {
    // Looks up from the decor view, so Home's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view is of another
    // class.
    target.viewPager_home = Utils.findRequiredViewAsType(source, R.id.viewPager_home, "field 'viewPager_home'", ViewPager.class);
    target.tvBtn_signin = Utils.findRequiredViewAsType(source, R.id.tvBtn_home_signin, "field 'tvBtn_signin'", TextView.class);
    target.tvBtn_signup = Utils.findRequiredViewAsType(source, R.id.tvBtn_home_signup, "field 'tvBtn_signup'", TextView.class);
    target.main_content_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'main_content_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Home target = this.target;
    // Clearing the target first makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager_home = null;
    target.tvBtn_signin = null;
    target.tvBtn_signup = null;
    target.main_content_view = null;
  }
}
