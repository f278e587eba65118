/*
 * Splash screen listener for fetched colors, for app version status, and for general, network or
 * timeout failures.
 */
package com.cyratec.infinitytouch.callback;

import com.cyratec.infinitytouch.model.pojo.ColorList;

import java.util.List;

public interface CallbackSplashscreen {

    void onColorListFetched(List<ColorList> colorList);

    void onAppUptoDate();

    void onAppNeedUpdate();

    void onError();

    void onNetworkError();

    void onNetworkTimeout();
}
