/*
 * Receives the outcome of a REST call, as ResponseData on success or as ErrorData on error.
 */
package com.cyratec.infinitytouch.callback;

import com.cyratec.infinitytouch.model.response_data.ErrorData;
import com.cyratec.infinitytouch.model.response_data.ResponseData;

public interface Callback_RestResponse {
    void onSuccess(ResponseData responseData);
    void onError(ErrorData errorData);
}
