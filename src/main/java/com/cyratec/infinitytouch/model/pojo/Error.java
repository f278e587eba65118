package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An errorData of 0 means success; any other value comes with a message.
 */
public class Error {

    @SerializedName("error_data")
    @Expose
    private Integer errorData;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    public Integer getErrorData() {
        return errorData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
