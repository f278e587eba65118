/*
 * Callback that passes an implementer the path of an image chosen for editing.
 */
package com.cyratec.infinitytouch.callback;

public interface CallbackImageCallback {
    void onImageSelectedToEdit(String imagePath);
}
