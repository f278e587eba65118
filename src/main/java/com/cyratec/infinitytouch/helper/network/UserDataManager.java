/*
 * Wraps an Integer app version in a UserData_Authentication through one lazily created shared
 * instance.
 */
package com.cyratec.infinitytouch.helper.network;

import com.cyratec.infinitytouch.model.user_data.UserData_Authentication;

public class UserDataManager {
    private static UserDataManager singleInstance;

    private UserDataManager() {
    }

    public static UserDataManager getInstance() {
        if (singleInstance == null)
            singleInstance = new UserDataManager();
        return singleInstance;
    }

    public UserData_Authentication getUserData_checkAppVersion(Integer appVersion) {
        UserData_Authentication request = new UserData_Authentication();
        // Because the argument is an Integer, String.valueOf(Object) is chosen: 12 becomes "12"
        // and a null version becomes the text "null", not null.
        request.setAppVersion(String.valueOf(appVersion));
        return request;
    }
}
