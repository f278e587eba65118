package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 0 means the checked email or phone is not registered yet.
 */
public class FuneralHomeResult {

    @SerializedName("check_email_phone_flag")
    @Expose
    private Integer checkEmailPhoneFlag;

    public Integer getCheckEmailPhoneFlag() {
        return checkEmailPhoneFlag;
    }
}
