/*
 * Reports image download progress, a failure, or the File to load.
 */
package com.cyratec.infinitytouch.callback;

import java.io.File;

public interface Callback_ImageLoader {

    void onDownloadingImage();

    void onError();

    void loadImage(File file);
}
