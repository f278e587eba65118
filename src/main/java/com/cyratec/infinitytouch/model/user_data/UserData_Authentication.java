/*
 * Plain in-memory holder for one app version string, read and written through its accessors.
 */
package com.cyratec.infinitytouch.model.user_data;

public class UserData_Authentication {

    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
