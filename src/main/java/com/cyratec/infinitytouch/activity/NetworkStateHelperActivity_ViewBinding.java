/*
 * Fills the activity's three view fields by looking up their ids in a view tree. A missing view or
 * a wrong view type makes construction fail. unbind nulls the fields and may be called only once.
 */
package com.cyratec.infinitytouch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratec.infinitytouch.R;

public class NetworkStateHelperActivity_ViewBinding implements Unbinder {
  private NetworkStateHelperActivity target;

  public NetworkStateHelperActivity_ViewBinding(NetworkStateHelperActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NetworkStateHelperActivity_ViewBinding(NetworkStateHelperActivity target, View source) {
    this.target = target;

    target.ivBtn_retry = Utils.findRequiredViewAsType(source, R.id.ivBtn_networkStateHelper_retry, "field 'ivBtn_retry'", ImageView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_networkStateHelper_loading, "field 'pb_loading'", ProgressBar.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_networkStateHelper_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkStateHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above and throws.
    this.target = null;

    target.ivBtn_retry = null;
    target.pb_loading = null;
    target.tv_message = null;
  }
}
