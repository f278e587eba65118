/*
 * Holds a no-data flag and an error message as a plain mutable pair. Neither is checked, and they
 * start as false and null.
 */
package com.cyratec.infinitytouch.model.response_data;

public class ErrorData {
    private boolean isNoData;
    private String errorMessage;


    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
