/*
 * Abstract fragment base that requires subclasses to provide initField and setupOnclick, lazily
 * caches one API service object, and reports connectivity through the host activity's
 * ConnectivityManager.
 */
package com.cyratec.infinitytouch.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.rest.APIClient;

public abstract class BaseFragment extends Fragment {

    APIInterface apiInterface;

    public abstract void initField();

    public abstract void setupOnclick();

    /**
     * Built on the first call from APIClient.getClient and kept in the field, so later calls on
     * the same fragment instance return that object.
     */
    protected APIInterface getAPIInterface() {
        if (apiInterface == null) {
            apiInterface = APIClient.getClient().create(APIInterface.class);
        }
        return apiInterface;

    }

    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
    public boolean isInternetAvailable(){
        // getLifecycleActivity returns getActivity, which is null while the fragment is detached,
        // so this check needs an attached fragment.
        ConnectivityManager connectivityManager = (ConnectivityManager) getLifecycleActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) getLifecycleActivity().getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean wifi = false;
        if ((connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected())) {
            wifi = true;
        }

        boolean connectedOrConnecting = false;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            connectedOrConnecting = true;
        }

        boolean isConnected = false;
        // True when the active network is available and connected, or is connected or connecting;
        // with no active network both flags stay false and the result is false.
        isConnected = connectedOrConnecting || wifi;

        if(!isConnected)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
}
