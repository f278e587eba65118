/*
 * Gson maps an error reply onto these three fields through their SerializedName keys error,
 * email_check and phone_check, with Expose marking them for a Gson instance that only handles
 * exposed fields; a key missing from the JSON leaves its field null.
 */
package com.cyratec.infinitytouch.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("error")
    @Expose
    private com.cyratec.infinitytouch.model.pojo.Error error;

    /**
     * Boxed Integer rather than int, so an absent email_check stays null instead of reading as
     * zero; phone_check below works the same way.
     */
    @SerializedName("email_check")
    @Expose
    private Integer emailCheck;

    @SerializedName("phone_check")
    @Expose
    private Integer phoneCheck;


    public com.cyratec.infinitytouch.model.pojo.Error getError() {
        return error;
    }

    public void setError(com.cyratec.infinitytouch.model.pojo.Error error) {
        this.error = error;
    }

    public Integer getEmailCheck() {
        return emailCheck;
    }

    public void setEmailCheck(Integer emailCheck) {
        this.emailCheck = emailCheck;
    }

    public Integer getPhoneCheck() {
        return phoneCheck;
    }

    public void setPhoneCheck(Integer phoneCheck) {
        this.phoneCheck = phoneCheck;
    }
}
