/*
 * Asks the server whether this app version is current and reports the answer to a splash-screen
 * callback. checkAppStatus builds the request through ApiRequestManager, and the call then runs on
 * the IO scheduler with its result observed on the main thread. setCallback must be called before
 * checkAppStatus, because each outcome invokes the stored callback directly.
 */
package com.cyratec.infinitytouch.view_model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyratec.infinitytouch.base.BaseViewModel;
import com.cyratec.infinitytouch.callback.CallbackSplashscreen;
import com.cyratec.infinitytouch.helper.network.ApiRequestManager;
import com.cyratec.infinitytouch.model.pojo.ColorList;
import com.cyratec.infinitytouch.model.user_data.UserData_Authentication;
import com.cyratec.infinitytouch.rest.request.Request_Authentication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ViewModel_Splashscreen extends BaseViewModel {

    private CallbackSplashscreen callback;
    private int totalData = 0,counter = 0;


    private ArrayList<ColorList> colorList = new ArrayList<>();

    public void setCallback(CallbackSplashscreen callback) {
        this.callback = callback;
    }

    public void checkAppStatus(UserData_Authentication user) {
        Request_Authentication request = ApiRequestManager.getInstance().getUserData_checkAppVersion(user);
        makeCheckAppStatusCall(request);
    }
    private void makeCheckAppStatusCall(Request_Authentication request) {
        getApiInterface().checkAppVersion(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any nonzero error code, whatever its message, is treated as an update being
                    // required.
                    if (response.getError().getErrorData() == 0) callback.onAppUptoDate();
                    else callback.onAppNeedUpdate();
                }, e -> {
                    // Thrown errors are logged to Crashlytics and reported as a network error
                    // rather than as an update being needed.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    callback.onNetworkError();
                });
    }
}
