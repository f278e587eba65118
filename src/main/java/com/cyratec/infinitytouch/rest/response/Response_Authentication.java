/*
 * Gson holder that reads only the error key of an authentication reply; other keys in the JSON are
 * skipped and a missing error leaves getError returning null.
 */
package com.cyratec.infinitytouch.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response_Authentication {
    @SerializedName("error")
    @Expose
    private com.cyratec.infinitytouch.model.pojo.Error error;


    public com.cyratec.infinitytouch.model.pojo.Error getError() {
        return error;
    }

    public void setError(com.cyratec.infinitytouch.model.pojo.Error error) {
        this.error = error;
    }
}
