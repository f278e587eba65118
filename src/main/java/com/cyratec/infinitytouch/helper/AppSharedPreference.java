/*
 * Stores a few app flags and strings in one SharedPreferences file behind a lazily created
 * singleton. The preferences object and its single editor are static, so every instance method
 * works on the one file opened from the first context passed to getInstance. Each setter writes
 * one key and commits it at once. Each getter returns false or an empty string when its key was
 * never written.
 */
package com.cyratec.infinitytouch.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreference {
    private static final String PREF_NAME = "vespac_preferences";
    private static final String INTERNET_STATUS = "internetStatus";
    private static final String OFFLINE_STATUS = "offlineStatus";
    private static final String NOTIFICATION_DENIED = "notificationDenied";
    private static final String FIREBASE_FCM_TOKEN = "fcm_token";
    private static final String ENGRAVING_CHARGES = "engravingCharges";
    private static final String ASH_CHAMBER_CHARGES = "ashChamberCharges";

    private static AppSharedPreference singleInstance;

    // Shared pref mode
    int PRIVATE_MODE = 0;
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;
    private static Context context;


    private AppSharedPreference() {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument, and that first context stays in a static field for the life of the process.
     */
    public static AppSharedPreference getInstance(Context appContext) {
        if (singleInstance == null) {
            context = appContext;
            singleInstance = new AppSharedPreference();
        }
        return singleInstance;
    }

    public void setInternetStatus(boolean _status) {
        editor.putBoolean(INTERNET_STATUS, _status);
        // commit writes to disk before returning, so the value is persisted once the setter
        // returns, at the cost of blocking the calling thread.
        editor.commit();
    }

    public Boolean getInternetStatus() {
        return pref.getBoolean(INTERNET_STATUS, false);
    }

    public Boolean isOfflineMode() {
        return pref.getBoolean(OFFLINE_STATUS,false);
    }

    public void setOfflineMode(boolean status) {
        editor.putBoolean(OFFLINE_STATUS, status);
        editor.commit();
    }

    public void setNotificationDenied(boolean status) {
        editor.putBoolean(NOTIFICATION_DENIED, status);
        editor.commit();
    }

    public Boolean getNotificationDenied() {
        return pref.getBoolean(NOTIFICATION_DENIED, false);
    }

    public void setFirebaseFcmToken(String _fcmToken) {
        editor.putString(FIREBASE_FCM_TOKEN, _fcmToken);
        editor.commit();
    }

    public String getFirebaseFcmToken() {
        return pref.getString(FIREBASE_FCM_TOKEN, "");
    }

    public void setEngravingCharges(String _charges) {
        // Charges are stored exactly as the strings given, with no parsing; the matching getter
        // returns "" until one is set.
        editor.putString(ENGRAVING_CHARGES, _charges);
        editor.commit();
    }

    public void setAshChamberCharges(String _charges) {
        editor.putString(ASH_CHAMBER_CHARGES, _charges);
        editor.commit();
    }

    public String getEngravingCharges() {
        return pref.getString(ENGRAVING_CHARGES, "");
    }

    public String getAshChamberCharges() {
        return pref.getString(ASH_CHAMBER_CHARGES, "");
    }


}
