/*
 * Keeps one NetworkManager that reads connectivity through the context taken from CyraTec when the
 * instance is first created. Later calls to getInstance reuse that instance and its static
 * context.
 */
package com.cyratec.infinitytouch.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cyratec.infinitytouch.applicaton.CyraTec;

/**
 * Connectivity check built on the application context from CyraTec.
 */
public class NetworkManager {
    private static Context context;
    private static NetworkManager singleInstance;


    /**
     * The context is read once, so CyraTec must already hold its context before the first
     * getInstance call.
     */
    private NetworkManager() {
        context = CyraTec.getContext();

    }

    public static NetworkManager getInstance() {
        if (singleInstance == null) {
            singleInstance = new NetworkManager();
        }
        return singleInstance;
    }

    /**
     * Both flags come from the same active network: the first needs it available and connected,
     * the second only connected or connecting. No active network gives false, and a network that
     * is still connecting gives true through the second flag.
     */
    public boolean checkInternetConnection() {

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean mobile = false;
        boolean wifi = false;

        TelephonyManager telMngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
        if (connManager.getActiveNetworkInfo() == null) {
            mobile = false;
        } else {
            if (connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
                mobile = true;
            } else {
                mobile = false;
            }
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            wifi = true;
        } else {
            wifi = false;
        }
        return mobile || wifi;

    }

}
