/*
 * One-method callback fired once an image has been downloaded from the server.
 */
package com.cyratec.infinitytouch.callback;

public interface Callback_ImageLoader_Operation {

    void onImageDownloadedFromServer();

}
