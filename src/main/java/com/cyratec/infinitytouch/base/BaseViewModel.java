package com.cyratec.infinitytouch.base;

import androidx.lifecycle.ViewModel;

import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.rest.APIClient;

/**
 * Common base of the view models: one cached API interface.
 */
public class BaseViewModel extends ViewModel {

    private APIInterface apiInterface;

    protected APIInterface getApiInterface() {
        if (apiInterface == null) {
            apiInterface = APIClient.getClient().create(APIInterface.class);
        }
        return apiInterface;
    }
}
