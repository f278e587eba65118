/*
 * Exercises the signed-in app around the Dashboard: routing from SplashScreen at launch, the two
 * order tabs and the offline landing, profile fields for two account types, log out, password
 * change, feedback, push tokens and data messages, and EditProfile creation. Screens are reached
 * by clicking an options menu item and following the screen that click starts, and most tests
 * begin from the base class's signIn. signInClosingHome instead signs in from the launcher and
 * then destroys the finished Home through pause, stop and destroy, so later steps run with Home
 * gone. logOut checks that the Home launch clears the task, and later tests relaunch SplashScreen
 * to see where the stored state now routes.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.cyratec.infinitytouch.activity.ChangePassword;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.EditProfile;
import com.cyratec.infinitytouch.activity.FeedbackActivity;
import com.cyratec.infinitytouch.activity.Home;
import com.cyratec.infinitytouch.activity.ProfileActivity;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.activity.SplashScreen;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.firebase.InfinityFirebaseMessagingService;
import com.cyratec.infinitytouch.util.Datamanger;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push, Dashboard, profile, log out, change password, feedback, EditProfile. */
public class DashboardTest extends AppTestBase {

    /**
     * Clicks the Dashboard's options menu item through its shadow, then follows the screen started
     * by that click, which must be of the given class.
     */
    private <T extends Activity> T open(Dashboard dashboard, int menuItem, Class<T> screen) {
        shadowOf(dashboard).clickMenuItem(menuItem);
        return follow(dashboard, screen);
    }

    private ProfileActivity profile(String email, String password) {
        ProfileActivity profile = open(signIn(email, password), R.id.action_profile, ProfileActivity.class);
        // Gives the profile screen time to load and show its fields before the test reads them.
        wait(1000);
        return profile;
    }

    private Home logOut(ProfileActivity profile) {
        profile.findViewById(R.id.btn_profile_logout).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        // Masking with both flags and comparing to both means each flag must be set and any other
        // flags are ignored; for example, NEW_TASK alone masks to a value that is not equal.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // peek leaves the intent queued, so follow can still take it on the next line.
        assertEquals("the signed-out task is cleared", clearTask, shadowOf(profile).peekNextStartedActivity().getFlags() & clearTask);
        return follow(profile, Home.class);
    }

    /** Signs in from the launcher as signIn does, then lets the system destroy the finished Home. */
    private Dashboard signInClosingHome(String email, String password) {
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        Home home = follow(splash, Home.class);
        Dashboard dashboard = signInAt(home, email, password);
        assertTrue(home.isFinishing());
        // A bare Instrumentation calls the lifecycle methods directly, in the same pause, stop,
        // destroy order the system uses for a finished screen.
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(home);
        system.callActivityOnStop(home);
        system.callActivityOnDestroy(home);
        return dashboard;
    }

    private Dashboard signInAt(Home home, String email, String password) {
        type(home, R.id.et_email, email);
        type(home, R.id.et_password, password);
        home.findViewById(R.id.btn_login).performClick();
        idle();
        return follow(home, Dashboard.class);
    }

    /**
     * The new password is typed into both the new and the retype fields, so a failure can come
     * only from the old password check.
     */
    private ChangePassword changePassword(ChangePassword screen, String old, String password) {
        type(screen, R.id.et_old_password, old);
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_retype_new_password, password);
        screen.findViewById(R.id.btn_create_account).performClick();
        idle();
        return screen;
    }

    private InfinityFirebaseMessagingService messaging() {
        // setupService creates the service and runs its onCreate before the test calls it.
        return Robolectric.setupService(InfinityFirebaseMessagingService.class);
    }

    @Test
    public void storedFuneralHomeAtLaunchEndsOnDashboard() {
        signIn("funeralhome@example.com", "funeral123");
        // The session stored by signIn makes a fresh SplashScreen route straight to Dashboard
        // after its delay, without Home.
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        follow(splash, Dashboard.class);
    }

    @Test
    public void dashboardShowsBothOrderTabsVersionAndFabOptions() {
        Dashboard dashboard = signIn("funeralhome@example.com", "funeral123");
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, dashboard.findViewById(R.id.containerDashboard_OfflineMode).getVisibility());
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(dashboard, R.id.tvAppVersion));
        dashboard.findViewById(R.id.fab).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        // getNextStartedActivity removes the intent it returns, so it can be read only once.
        assertEquals(SaveFingerprintActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineDashboardShowsTheOfflineLanding() {
        signIn("funeralhome@example.com", "funeral123");
        // With the session stored and the network gone, a relaunch shows the offline landing and
        // hides the pager and the floating button.
        goOffline();
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        Dashboard dashboard = follow(splash, Dashboard.class);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.containerDashboard_OfflineMode).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void profileShowsTheFuneralHomesFields() {
        ProfileActivity profile = profile("funeralhome@example.com", "funeral123");
        assertEquals("Maple Grove Funeral Home", text(profile, R.id.et_profile_businessname));
        assertEquals("Alan Brooks", text(profile, R.id.tv_dealerName));
        assertEquals("funeralhome@example.com", text(profile, R.id.tv_email));
        assertEquals("200 Maple Avenue", text(profile, R.id.tv_addressLine1));
        assertEquals("62702", text(profile, R.id.tv_zipCode));
    }

    @Test
    public void profileShowsTheDealersFields() {
        ProfileActivity profile = profile("dealer@example.com", "dealer123");
        assertEquals("Evergreen Memorial Supply", text(profile, R.id.et_profile_businessname));
        assertEquals("Dana Reed", text(profile, R.id.tv_dealerName));
        assertEquals("dealer@example.com", text(profile, R.id.tv_email));
        assertEquals("Suite 4", text(profile, R.id.tv_addressLine2));
    }

    @Test
    public void logOutReturnsHomeAndClearsTheStoredIds() {
        logOut(profile("funeralhome@example.com", "funeral123"));
        // A new Datamanger reads the stored values again; after log out both ids are empty strings
        // and the app user has no funeral home id.
        Datamanger data = new Datamanger(app);
        assertEquals("", data.getFuneralHomeId());
        assertEquals("", data.getDealerId());
        assertNull(CyraTec.getAppUser().getFuneralHomeId());
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        follow(splash, Home.class);
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndTakesTheRightOne() {
        Dashboard dashboard = signInClosingHome("oakhill@example.com", "oakhill123");
        ChangePassword screen = changePassword(open(dashboard, R.id.action_changePassword, ChangePassword.class),
                "wrong123", "NewPass1!");
        // A wrong old password shows an error and keeps the screen open for another try.
        assertEquals("Old password is incorrect", text(screen, R.id.tv_error_text_message));
        changePassword(screen, "oakhill123", "NewPass1!");
        // Confirming the success dialog finishes the screen.
        answer(DialogAction.POSITIVE);
        assertTrue(screen.isFinishing());

        Home home = logOut(open(dashboard, R.id.action_profile, ProfileActivity.class));
        // signInAt follows to Dashboard, so the sign-in with the new password must succeed or the
        // follow fails.
        signInAt(home, "oakhill@example.com", "NewPass1!");
    }

    @Test
    public void feedbackReachesTheServerAndTextWithoutLettersIsRefused() {
        FeedbackActivity feedback = open(signIn("funeralhome@example.com", "funeral123"),
                R.id.action_feedback, FeedbackActivity.class);
        // Text with digits and symbols but no letters is refused on the screen; the later count of
        // one shows it never reached the server.
        type(feedback, R.id.et_feedback, "123 !!");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        idle();
        assertEquals("Enter valid feedback", text(feedback, R.id.tv_feedback_errorfield));
        type(feedback, R.id.et_feedback, "The order list is great");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        assertEquals(1, server.feedback().size());
        assertEquals("funeralhome@example.com", server.feedback().get(0).get("email").getAsString());
        assertEquals("The order list is great", server.feedback().get(0).get("bug_details").getAsString());
        // A second dialog follows the server check; accepting it finishes the feedback screen.
        answer(DialogAction.POSITIVE);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void newTokenIsStoredOnTheServerForTheSignedInAccount() {
        signIn("dealer@example.com", "dealer123");
        // The token is stored on the server under the email of the account signed in when it
        // arrives.
        messaging().onNewToken("token-dealer-1");
        idle();
        assertEquals("token-dealer-1", server.fcmTokens().get("dealer@example.com"));
    }

    @Test
    public void dataMessagePostsANotificationThatOpensDashboardAndBroadcasts() {
        signIn("funeralhome@example.com", "funeral123");
        // A one-element array lets the anonymous receiver set a flag the test can read, since
        // local variables captured by it must be effectively final.
        boolean[] received = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = true;
            }
        }, new IntentFilter("FirebaseMessageBroadcast"));
        // A data message with a title and body must both broadcast locally and post one
        // notification.
        messaging().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Order updated").addData("body", "Your order was shipped").build());
        idle();
        assertTrue(received[0]);
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Order updated", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The notification's pending intent keeps the intent it will fire, which must open
        // Dashboard.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Dashboard.class.getName(), opens.getComponent().getClassName());
        // The intent must be able to start a working Dashboard, one whose pager is laid out.
        assertNotNull(Robolectric.buildActivity(Dashboard.class, opens).setup().get().findViewById(R.id.viewpager));
    }

    @Test
    public void editProfileShowsItsLayoutWhenCreated() {
        // setup runs the full create, start and resume sequence, so the layout is inflated into
        // the content frame as its single child.
        ActivityController<EditProfile> edit = Robolectric.buildActivity(EditProfile.class).setup();
        ViewGroup content = edit.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertFalse(edit.get().isFinishing());
    }
}
