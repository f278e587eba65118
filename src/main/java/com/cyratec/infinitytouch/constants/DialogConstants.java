/*
 * String keys for dialog types and request types; every value differs from the others, so code can
 * compare them with equals to pick a dialog or a request kind.
 */
package com.cyratec.infinitytouch.constants;

public class DialogConstants {

    // dialog types
    public static final String DIALOG_OF_FAILED = "dialogOf_failed";
    public static final String DIALOG_OF_SUCCESS = "dialogOf_success";
    public static final String DIALOG_OF_NETWORK_ERROR = "dialogOf_networkError";
    public static final String DIALOG_FOR_PASSWORD_CHANGED = "dialogFor_passwordChanged";
    /**
     * Not the same key as DIALOG_OF_NETWORK_ERROR despite the similar name; the two strings differ
     * and never compare equal.
     */
    public static final String DIALOG_FOR_NETWORK_ERROR = "dialogFor_networkError";
    public static final String DIALOG_FOR_ORDER_CREATED = "dialogFor_orderCreated";

    // request types
    public static final String REQUEST_TYPE_FETCHING_DETAILS = "requestType_fetchingDetails";
    public static final String REQUEST_TYPE_SIGNIN = "requestType_signIn";
    public static final String REQUEST_TYPE_SIGNUP = "requestType_signUp";
    public static final String REQUEST_TYPE_PROCESSING_REQUEST = "requestType_processingRequest";
}
