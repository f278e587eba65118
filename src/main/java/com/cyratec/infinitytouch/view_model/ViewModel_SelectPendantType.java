/*
 * Fetches a user's category list and product list through the API interface, subscribing on the IO
 * scheduler and observing on the Android main thread so the callback runs on the UI thread. Each
 * response is first checked for a zero error code. On success, the list is copied into a fresh
 * ResponseData and passed to onSuccess. An empty list becomes a no-data ErrorData. A nonzero code
 * or a thrown error becomes an ErrorData carrying a message. The category call also saves the
 * engraving and ash chamber charges to shared preferences before reporting.
 */
package com.cyratec.infinitytouch.view_model;

import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseViewModel;
import com.cyratec.infinitytouch.callback.Callback_RestResponse;
import com.cyratec.infinitytouch.model.pojo.ProductList;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.model.response_data.ErrorData;
import com.cyratec.infinitytouch.model.response_data.ResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ViewModel_SelectPendantType extends BaseViewModel {


    public void getCategoryList(User user, Callback_RestResponse response) {
        getApiInterface().getCategoryList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Zero in the error field is the server's success signal; any other value
                    // forwards the server's own message to onError.
                    if (result.getError().getErrorData() == 0) {
                        if (result.getChargeList() != null && result.getChargeList().size() != 0) {
                            // Only the first charge entry is read, and it is saved even when the
                            // category list below is empty, so preferences can change even though
                            // the caller then gets a no-data error.
                            CyraTec.getAppSharedPreference().setEngravingCharges(result.getChargeList().get(0).getEngravingCharges());
                            CyraTec.getAppSharedPreference().setAshChamberCharges(result.getChargeList().get(0).getAshChamberCharges());
                        }

                        // A list whose first element is null counts as no data, so a one-item list
                        // holding null goes to onError with noData set, just like an empty list.
                        if (result.getCategoryList() != null && result.getCategoryList().size() != 0 && result.getCategoryList().get(0) != null)
                            response.onSuccess(getResponseData_categoryList(result.getCategoryList()));
                        else response.onError(getErrorData_NoData());

                    } else response.onError(getErrorData(result.getError().getErrorMsg()));
                }, e -> {
                    // Network or parsing failures all collapse into one generic message with
                    // noData false, so callers cannot tell them apart.
                    e.printStackTrace();
                    response.onError(getErrorData("Something went wrong."));
                });
    }

    public void getProductList(User user, Callback_RestResponse response) {
        getApiInterface().getProductList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getError().getErrorData() == 0) {

                        // Unlike the category check, elements are not tested for null here, so a
                        // list holding only null is passed on as success.
                        if (result.getProductList() != null && result.getProductList().size() != 0)
                            response.onSuccess(getResponseData_productList(result.getProductList()));
                        else response.onError(getErrorData_NoData());

                    } else response.onError(getErrorData(result.getError().getErrorMsg()));
                }, e -> {
                    e.printStackTrace();
                    response.onError(getErrorData("Something went wrong."));
                });
    }

    /**
     * Adds every received category to a new ResponseData, leaving its product list as constructed,
     * so callers read only getCategoryList.
     */
    private ResponseData getResponseData_categoryList(List<ResponseData_Category> responseData_categoryList) {
        ResponseData response = new ResponseData();
        response.getCategoryList().addAll(responseData_categoryList);
        return response;
    }

    private ResponseData getResponseData_productList(List<ProductList> productList) {
        ResponseData response = new ResponseData();
        response.getProductList().addAll(productList);
        return response;
    }

    private ResponseData getResponseData_NoData() {
        return new ResponseData();
    }

    /**
     * Setting noData lets callers tell an empty result apart from a real failure.
     */
    private ErrorData getErrorData_NoData() {
        ErrorData errorData = new ErrorData();
        errorData.setNoData(true);
        return errorData;
    }

    /**
     * noData false marks a genuine failure; the message is either the server's text or the generic
     * network message.
     */
    private ErrorData getErrorData(String message) {
        ErrorData errorData = new ErrorData();
        errorData.setNoData(false);
        errorData.setErrorMessage(message);
        return errorData;
    }


}
