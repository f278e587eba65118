/*
 * Sets up process-wide state at startup and hands it out through static getters: the application
 * context, a Datamanger, a DirectoryHandler, a Picasso built on first use and the signed-in User.
 * The user is cached in a static field and mirrored in the "cyratec" preferences. saveUser writes
 * to both, and getAppUser rebuilds the user from preferences after a restart. Lifecycle callbacks
 * track the activity that was most recently created, started or resumed. Statics assigned in
 * onCreate stay null until it has run.
 */
package com.cyratec.infinitytouch.applicaton;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.domain.DirectoryHandler;
import com.cyratec.infinitytouch.helper.AppSharedPreference;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.util.Datamanger;
import com.google.firebase.FirebaseApp;
import com.otaliastudios.cameraview.PictureResult;
import com.squareup.picasso.Picasso;

/**
 * The application: shared helpers, the signed-in user and the activity in front.
 */
public class CyraTec extends Application implements Application.ActivityLifecycleCallbacks {

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_SEPARATOR = 1;
    /**
     * File for the account preferences returned by getSharedPreferences; it is separate from the
     * "app_version" file.
     */
    private static final String PREF_NAME = "cyratec";
    /**
     * This key lives in the "app_version" file, not in the account file.
     */
    private static final String KEY_APP_OUTDATED = "app_outdated";

    /**
     * Assigned once in onCreate; every static getter that touches preferences depends on it.
     */
    public static Context appContext;
    /**
     * Changed only by the lifecycle callbacks below. It is null before the first activity is
     * created and again after the tracked activity is destroyed.
     */
    private static Activity currentActivity;
    private static Datamanger datamanger;
    private static DirectoryHandler directoryHandler;
    /**
     * Built by the first getPicasso call, then shared by all later callers.
     */
    private static Picasso picasso;
    /**
     * Null until getAppUser or saveUser fills it.
     */
    private static User appUser;

    /**
     * The last picture taken by CameraActivity, read by the activity that started it.
     */
    public PictureResult result;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Datamanger needs appContext, so it is created after the assignment above.
        datamanger = new Datamanger(appContext);
        directoryHandler = new DirectoryHandler();
        FirebaseApp.initializeApp(this);
        // Registering during onCreate means the first activity's onActivityCreated already updates
        // currentActivity.
        registerActivityLifecycleCallbacks(this);
    }

    public static Context getContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Datamanger getDatamanger() {
        return datamanger;
    }

    public static AppSharedPreference getAppSharedPreference() {
        return AppSharedPreference.getInstance(appContext);
    }

    public static DirectoryHandler getDirectoryHandler() {
        return directoryHandler;
    }

    /**
     * Only the application context of the passed context is kept, so the shared instance never
     * holds on to an activity.
     */
    public static Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }

    public static SharedPreferences getSharedPreferences() {
        return appContext.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    /**
     * The user saved at sign-in, kept across restarts; its fields are null when nobody signed in.
     */
    public static User getAppUser() {
        // Preferences are read only on the first call in a process; after that, the cached object
        // is returned and changed in place.
        if (appUser == null) {
            SharedPreferences pref = getSharedPreferences();
            appUser = new User();
            appUser.setFuneralHomeId(pref.getString(WebConstants.KEY_FUNERAL_HOME_ID, null));
            appUser.setDealerId(pref.getString(WebConstants.KEY_DEALER_ID, null));
            appUser.setEmail(pref.getString(WebConstants.KEY_EMAIL, null));
            appUser.setBusinessname(pref.getString(WebConstants.KEY_BUSSINESS_NAME, null));
        }
        return appUser;
    }

    public static void saveUser(User user) {
        // The cache takes the caller's object itself, so later changes the caller makes to it show
        // through getAppUser.
        appUser = user;
        // commit writes synchronously, so the values are on disk before saveUser returns. Putting
        // a null string removes that key, which getAppUser then reads back as null.
        getSharedPreferences().edit()
                .putString(WebConstants.KEY_FUNERAL_HOME_ID, user.getFuneralHomeId())
                .putString(WebConstants.KEY_DEALER_ID, user.getDealerId())
                .putString(WebConstants.KEY_EMAIL, user.getEmail())
                .putString(WebConstants.KEY_BUSSINESS_NAME, user.getBusinessname())
                .commit();
    }

    /**
     * The ids the Datamanger stores for the signed-in account, "" when none, and the business name.
     */
    public static User getUserDetails() {
        // Mixes sources: the two ids come from the Datamanger, the business name from the cached
        // user, and the email is left unset.
        User user = new User();
        user.setFuneralHomeId(datamanger.getFuneralHomeId());
        user.setDealerId(datamanger.getDealerId());
        // This may load the user from preferences if nothing is cached yet.
        user.setBusinessname(getAppUser().getBusinessname());
        return user;
    }

    public static void removeFuneralHome() {
        // Clears the stored key and the cached field together, so preferences and getAppUser
        // agree. If nothing is cached, the next getAppUser reads the missing key as null anyway.
        getSharedPreferences().edit().remove(WebConstants.KEY_FUNERAL_HOME_ID).commit();
        if (appUser != null) {
            appUser.setFuneralHomeId(null);
        }
    }

    public static void removeDealerDetails() {
        // Same pattern as removeFuneralHome, applied to the dealer id.
        getSharedPreferences().edit().remove(WebConstants.KEY_DEALER_ID).commit();
        if (appUser != null) {
            appUser.setDealerId(null);
        }
    }

    /**
     * Set by each online version check, so an offline start still knows the answer.
     */
    public static boolean isAppOutdated() {
        // Defaults to false, so a device that has never finished a check counts as up to date.
        return versionPreferences().getBoolean(KEY_APP_OUTDATED, false);
    }

    public static void setOutdatedVersionFlag(boolean outdated) {
        versionPreferences().edit().putBoolean(KEY_APP_OUTDATED, outdated).commit();
    }

    /** Kept apart from the account's preferences, which logging out clears. */
    private static SharedPreferences versionPreferences() {
        return appContext.getSharedPreferences("app_version", MODE_PRIVATE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Create, start and resume all set the field, so it names whichever tracked activity
        // reached one of these states last.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so destroying an older
        // activity in the back stack leaves the newer one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
