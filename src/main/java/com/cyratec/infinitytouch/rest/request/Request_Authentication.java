/*
 * Request body holding only the app version, sent under the JSON key app_version; it has no
 * getter, so app code only writes it.
 */
package com.cyratec.infinitytouch.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request_Authentication {

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
