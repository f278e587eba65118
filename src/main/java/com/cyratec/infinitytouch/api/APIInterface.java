/*
 * Declares the server calls as a Retrofit interface, whose implementation BaseViewModel creates
 * from APIClient's client. Most calls post a JSON body built from a User or a request class and
 * return an RxJava Observable of UserResponse, so the request starts when a caller subscribes. The
 * two check calls return a Retrofit Call instead. The two multipart calls send form parts, and the
 * two enhance calls hand back the raw ResponseBody.
 */
package com.cyratec.infinitytouch.api;

import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.request.CreateOrderRequest;
import com.cyratec.infinitytouch.rest.request.DownloadImageRequest;
import com.cyratec.infinitytouch.rest.request.Request_Authentication;
import com.cyratec.infinitytouch.rest.request.SaveOrderRequest;
import com.cyratec.infinitytouch.rest.request.UserRequest;
import com.cyratec.infinitytouch.rest.response.Response_Authentication;
import com.cyratec.infinitytouch.rest.response.UserResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every call is a POST relative to the current domain (see APIClient), the path being the method name.
 */
public interface APIInterface {

    @POST("userlogin")
    Observable<UserResponse> userlogin(@Body User user);

    @POST("userRegistration")
    Observable<UserResponse> userRegistration(@Body User user);

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller executes or
     * enqueues it, and each Call object can run only once; checkPhoneCall works the same way.
     */
    @POST("checkEmailCall")
    Call<UserResponse> checkEmailCall(@Body User user);

    @POST("checkPhoneCall")
    Call<UserResponse> checkPhoneCall(@Body User user);

    @POST("forgotPassword")
    Observable<UserResponse> forgotPassword(@Body User user);

    @POST("resetPassword")
    Observable<UserResponse> resetPassword(@Body User user);

    @POST("changePassword")
    Observable<UserResponse> changePassword(@Body User user);

    /**
     * This is the only call answered with Response_Authentication rather than UserResponse or a
     * raw body.
     */
    @POST("checkAppVersion")
    Observable<Response_Authentication> checkAppVersion(@Body Request_Authentication request);

    /**
     * Takes a UserRequest rather than a User, as submitOrder does.
     */
    @POST("saveFcmToken")
    Observable<UserResponse> saveFcmToken(@Body UserRequest request);

    @POST("getProfileDetail")
    Observable<UserResponse> getProfileDetail(@Body User user);

    @POST("getDealerProfile")
    Observable<UserResponse> getDealerProfile(@Body User user);

    @POST("sendFeedback")
    Observable<UserResponse> sendFeedback(@Body User user);

    @POST("getOrderList")
    Observable<UserResponse> getOrderList(@Body User user);

    @POST("getOrderDetail")
    Observable<UserResponse> getOrderDetail(@Body User user);

    @POST("submitOrder")
    Observable<UserResponse> submitOrder(@Body UserRequest request);

    @POST("getFingerprintImages")
    Observable<UserResponse> getFingerprintImages(@Body User user);

    /**
     * saveOrder and dealerSaveOrder share SaveOrderRequest and differ only in path.
     */
    @POST("saveOrder")
    Observable<UserResponse> saveOrder(@Body SaveOrderRequest request);

    @POST("dealerSaveOrder")
    Observable<UserResponse> dealerSaveOrder(@Body SaveOrderRequest request);

    /**
     * order_id goes as a plain form part, while the file part carries its own name and content
     * type from the MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST("uploadImage")
    Observable<UserResponse> uploadImage(@Part("order_id") RequestBody orderId, @Part MultipartBody.Part fingerPrintImage);

    @POST("getSavedOrderList")
    Observable<UserResponse> getSavedOrderList(@Body User user);

    @POST("getFuneralHomesList")
    Observable<UserResponse> getFuneralHomesList(@Body User user);

    @POST("getFuneralHomeDetail")
    Observable<UserResponse> getFuneralHomeDetail(@Body User user);

    @POST("createOrder")
    Observable<UserResponse> createOrder(@Body CreateOrderRequest request);

    @POST("getPendantList")
    Observable<UserResponse> getPendantList(@Body User user);

    @POST("getPendantColorList")
    Observable<UserResponse> getPendantColorList(@Body User user);

    @POST("getCategoryList")
    Observable<UserResponse> getCategoryList(@Body User user);

    @POST("getProductList")
    Observable<UserResponse> getProductList(@Body User user);

    @POST("getUrnList")
    Observable<UserResponse> getUrnList(@Body User user);

    @POST("searchUrn")
    Observable<UserResponse> searchUrn(@Body User user);

    @POST("getSuggestions")
    Observable<UserResponse> getSuggestions(@Body User user);

    @POST("getUrnOrderList")
    Observable<UserResponse> getUrnOrderList(@Body User user);

    @POST("getUrnOrderDetail")
    Observable<UserResponse> getUrnOrderDetail(@Body User user);

    /**
     * placeUrnOrder and placeDealerUrnOrder take the same User body and differ only in path.
     */
    @POST("placeUrnOrder")
    Observable<UserResponse> placeUrnOrder(@Body User user);

    @POST("placeDealerUrnOrder")
    Observable<UserResponse> placeDealerUrnOrder(@Body User user);

    /**
     * Returns the raw ResponseBody, so no converter parses it; the caller reads the bytes and must
     * close the body. api_key travels as a form part beside the file.
     */
    @Multipart
    @POST("uploadAndEnhance")
    Observable<ResponseBody> uploadAndEnhance(@Part("api_key") RequestBody apiKey, @Part MultipartBody.Part sampleFile);

    @POST("downloadEnhance")
    Observable<ResponseBody> downloadEnhance(@Body DownloadImageRequest request);
}
