package com.cyratec.infinitytouch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.Home;
import com.cyratec.infinitytouch.activity.SplashScreen;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.activity.FingerprintActivity;
import com.cyratec.infinitytouch.activity.FingerprintCapturingActivity_Bluetooth;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.firebase.InfinityFirebaseMessagingService;
import com.cyratec.infinitytouch.fragment.FingerprintOrderListFragment;
import com.cyratec.infinitytouch.fragment.SigninFragment;
import com.cyratec.infinitytouch.fragment.SignupFragment;
import com.cyratec.infinitytouch.fragment.UrnListFragment;
import com.cyratec.infinitytouch.helper.AppSharedPreference;
import com.cyratec.infinitytouch.helper.NetworkManager;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.util.CustomDialogBox;
import com.cyratec.infinitytouch.util.CustomLoadingDialog;
import com.cyratec.infinitytouch.validation.ForgotPasswordValidation;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import fgtit.fpengine.fpdevice;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: a fresh stand-in server on loopback for each test, the app's base URLs pointed
 * at it, the providers Robolectric does not start, storage permission granted as a user would.
 * Background Rx work and the form validators' AsyncTasks run on the calling thread so each step
 * completes before the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        freshProcess();
        server = StubServer.start(0);
        pointAppAt(server);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // The io work runs on the main thread here, where Room refuses to run by default.
        Field mainThreadQueries = RoomDatabase.class.getDeclaredField("mAllowMainThreadQueries");
        mainThreadQueries.setAccessible(true);
        mainThreadQueries.set(UserDatabase.getInstance(app), true);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopHost() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    /**
     * Each test is a new start of the app: the singletons and cached screens of the previous run
     * (static fields, which a real process would not keep) are dropped. CyraTec's own context and
     * helpers were just set by the new application's onCreate.
     */
    private static void freshProcess() throws Exception {
        Class<?>[] holders = {NetworkManager.class, AppSharedPreference.class, UserDatabase.class,
                InfinityFirebaseMessagingService.class, CustomLoadingDialog.class, CustomDialogBox.class,
                SigninFragment.class, SignupFragment.class, FingerprintOrderListFragment.class,
                UrnListFragment.class, ForgotPasswordValidation.class, FingerprintActivity.class,
                FingerprintCapturingActivity_Bluetooth.class, Picasso.class};
        for (Class<?> holder : holders) {
            for (Field f : holder.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.getType() == String.class
                        || f.getType() == int.class || f.getType() == fpdevice.class) continue;
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            }
        }
        for (String name : new String[]{"currentActivity", "picasso", "appUser"}) {
            Field f = CyraTec.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The settings that point the app's base URLs at this machine. */
    public static void pointAppAt(StubServer server) {
        String base = server.baseUrl();
        WebConstants.DOMAIN_NAME_FUNERAL_HOME = base + "app/dev/funeralHome/";
        WebConstants.DOMAIN_NAME_DEALER = base + "app/dev/dealers/";
        WebConstants.FILE_ENDPOINT = base + "app/dev/funeralHome/";
        WebConstants.PENDENT_FILE_ENDPOINT = base + "app/dev/admin/";
        WebConstants.photoEDIT_BASEURL = base + "photo-editing/";
    }

    private NetworkInfo network;

    protected void goOffline() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected void goOnline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits for work on other threads (Room, the reader, Picasso, which hands its results over on
     * a timer) while the main looper runs and the clock moves on.
     */
    protected static void until(BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            wait(20);
            try {
                if (done.getAsBoolean()) return;
            } catch (RuntimeException | AssertionError notYet) {
                // the screen is not there yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Launches the manifest's launcher activity, as a user does. */
    protected <T extends Activity> T launch(Class<T> activity) {
        T a = Robolectric.buildActivity(activity).setup().get();
        idle();
        return a;
    }

    /** From the launcher to Home, then signs in through Home's sign-in page and opens Dashboard. */
    protected Dashboard signIn(String email, String password) {
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        Home home = follow(splash, Home.class);
        type(home, R.id.et_email, email);
        type(home, R.id.et_password, password);
        home.findViewById(R.id.btn_login).performClick();
        idle();
        return follow(home, Dashboard.class);
    }

    /** Presses a button of the newest MaterialDialog still showing. */
    protected static void answer(DialogAction action) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) {
                ((MaterialDialog) shown.get(i)).getActionButton(action).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays the list out so that its rows exist, and returns one. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return a;
    }
}
