/*
 * Runs the home screen after sign-in. On creation, and on each local broadcast received while
 * resumed, it checks connectivity and stores the result with a matching offline flag in the app's
 * shared preferences. It then either builds a fresh two-page pager of order lists or swaps the
 * offline fragment into its container. The floating button acts on whichever page is showing, and
 * the options menu only starts other activities. A prompt bar, shown while notifications are off
 * and no refusal is stored, opens the app's system settings page or records a refusal.
 */
package com.cyratec.infinitytouch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.cyratec.infinitytouch.BuildConfig;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.constants.MyConstant;
import com.cyratec.infinitytouch.fragment.FingerprintOrderListFragment;
import com.cyratec.infinitytouch.fragment.FragmentFingerprintOfflineMode;
import com.cyratec.infinitytouch.fragment.UrnListFragment;

/**
 * Home screen after sign-in: tabs over the fingerprint and urn order lists while online, the
 * offline landing while offline, and the menu to the account screens.
 */
public class Dashboard extends BaseActivity {

    /**
     * Each bound field stays null until ButterKnife.bind runs in onCreate, so none may be used
     * before that call.
     */
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.notificationBar_dashboard)
    LinearLayout layoutNotificationBar;
    @BindView(R.id.tvBtn_notificationBar_yes)
    TextView tvBtn_yes;
    @BindView(R.id.tvBtn_notificationBar_no)
    TextView tvBtn_no;
    @BindView(R.id.containerDashboard_OfflineMode)
    LinearLayout containerDashboard;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    /**
     * Replaced on every online reload; the floating button reads the current adapter to reach the
     * fragment on page 0.
     */
    private DashboardPagerAdapter pagerAdapter;

    // InfinityFirebaseMessagingService sends this when a push arrives, so the lists are reloaded.
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so reloadState can change views
            // directly here.
            reloadState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Must come after setContentView so the bound views exist in the inflated layout, and
        // before any bound field is used below.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        tvAppVersion.setText("Version " + BuildConfig.VERSION_NAME);
        fab.setOnClickListener(view -> {
            // Page 1 is the urn list in getItem, so the button opens a new urn order there; on
            // page 0 it asks the fingerprint fragment to show its order options.
            if (viewPager.getCurrentItem() == 1) {
                startActivity(new Intent(this, UrnOrderActivity.class));
            } else {
                ((FingerprintOrderListFragment) pagerAdapter.instantiateItem(viewPager, 0)).showFingerprintOrderOption();
            }
        });
        // The bar is evaluated only here at creation, while reloadState runs again on each
        // broadcast.
        setupNotificationBar();
        reloadState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so a push arriving while this screen is paused causes no
        // reload. The action string must match the one the sender uses.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("FirebaseMessageBroadcast"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so the receiver is never registered twice and is not left
        // registered once the activity leaves the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    /**
     * Shows the order lists when online, otherwise the offline landing.
     */
    public void reloadState() {
        // The stored status is refreshed first so that the read on the next line reflects this
        // check, not a stale value.
        checkInternetStatus();
        if (CyraTec.getAppSharedPreference().getInternetStatus()) {
            // Clears the flag that setOfflineMode sets, so the stored flag matches the view shown.
            CyraTec.getAppSharedPreference().setOfflineMode(false);
            containerDashboard.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            fab.setVisibility(View.VISIBLE);
            // Runs on every online reload, for example on each broadcast, so the lists are rebuilt
            // each time.
            setupViewPager();
        } else {
            setOfflineMode();
        }
    }

    public void checkInternetStatus() {
        CyraTec.getAppSharedPreference().setInternetStatus(isInternetAvailable());
    }

    public void setOfflineMode() {
        CyraTec.getAppSharedPreference().setOfflineMode(true);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        containerDashboard.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the swap go through even after the activity's state was
        // saved, where commit() would throw IllegalStateException. The cost is that this
        // replacement can be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerDashboard_OfflineMode, FragmentFingerprintOfflineMode.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * A new adapter makes new list fragments, so every call loads the lists again. The tab opened
     * is the order type stored before this screen was started.
     */
    private void setupViewPager() {
        pagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The constant sits on the left so a null stored order type stays on page 0 instead of
        // throwing. Only ORDER_TYPE_URN_ORDER opens page 1.
        if (MyConstant.ORDER_TYPE_URN_ORDER.equals(CyraTec.getDatamanger().getOrderType())) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * The bar asks once to turn notifications on. No stores the refusal so it is not asked again.
     */
    private void setupNotificationBar() {
        // Both conditions must hold for the bar to show. Yes only hides it, so if the user returns
        // without enabling notifications, the next creation shows the bar again.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()
                && !CyraTec.getAppSharedPreference().getNotificationDenied()) {
            layoutNotificationBar.setVisibility(View.VISIBLE);
        } else {
            layoutNotificationBar.setVisibility(View.GONE);
        }
        tvBtn_yes.setOnClickListener(view -> {
            layoutNotificationBar.setVisibility(View.GONE);
            // The package URI picks this app's system details page, where notifications can be
            // switched on.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + getPackageName())));
        });
        tvBtn_no.setOnClickListener(view -> {
            CyraTec.getAppSharedPreference().setNotificationDenied(true);
            layoutNotificationBar.setVisibility(View.GONE);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids not listed here go to the superclass handling.
        switch (item.getItemId()) {
            case R.id.action_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            case R.id.action_changePassword:
                startActivity(new Intent(this, ChangePassword.class));
                return true;
            case R.id.action_savedFingerprints:
                startActivity(new Intent(this, SavedOrderActivity.class));
                return true;
            case R.id.action_offlineOrders:
                startActivity(new Intent(this, OfflineOrdersActivity.class));
                return true;
            case R.id.action_gallery:
                startActivity(new Intent(this, PicturesGalleryActivity.class));
                return true;
            case R.id.action_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so it keeps no reference to the activity. Positions are fixed at 0 for fingerprint
     * and 1 for urn, which the floating button and setupViewPager depend on.
     */
    static class DashboardPagerAdapter extends FragmentStatePagerAdapter {

        DashboardPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 yields the fingerprint list; getCount keeps positions to 0
            // and 1.
            if (position == 1) {
                return UrnListFragment.newInstance(1, "Urn");
            }
            return FingerprintOrderListFragment.newInstance(0, "Fingerprint");
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem and getPageTitle, which tell apart only position 1.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles label the tabs because tabLayout.setupWithViewPager reads them from the
            // adapter.
            return position == 1 ? "Urn Orders" : "Fingerprint Orders";
        }
    }
}
