/*
 * Converts app-version user data into an authentication request through one lazily created shared
 * instance. UserDataManager builds the input from an Integer version, and this class copies that
 * object's version string into a new Request_Authentication.
 */
package com.cyratec.infinitytouch.helper.network;

import com.cyratec.infinitytouch.model.user_data.UserData_Authentication;
import com.cyratec.infinitytouch.rest.request.Request_Authentication;

public class ApiRequestManager {
    private static ApiRequestManager singleInstance;

    private ApiRequestManager() {
    }

    public static ApiRequestManager getInstance() {
        if (singleInstance == null)
            singleInstance = new ApiRequestManager();
        return singleInstance;
    }

    public Request_Authentication getUserData_checkAppVersion(UserData_Authentication userData_authentication) {
        Request_Authentication request = new Request_Authentication();
        request.setAppVersion(userData_authentication.getAppVersion());
        return request;
    }
}
