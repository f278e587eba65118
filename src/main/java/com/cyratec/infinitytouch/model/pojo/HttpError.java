/*
 * Holds one int code, set through setErrorCode and 0 until then.
 */
package com.cyratec.infinitytouch.model.pojo;

public class HttpError {

    private int errorCode;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
