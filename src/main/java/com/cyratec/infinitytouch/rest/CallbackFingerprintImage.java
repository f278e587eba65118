/*
 * Callback passed the position of a selected image item.
 */
package com.cyratec.infinitytouch.rest;

public interface CallbackFingerprintImage {
    void onImageItemSelected(int pos);
}
