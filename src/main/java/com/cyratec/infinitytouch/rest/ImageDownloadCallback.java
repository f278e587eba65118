/*
 * Callback passed an image URL and a type string.
 */
package com.cyratec.infinitytouch.rest;

public interface ImageDownloadCallback {
    void downloadImage(String imageUrl, String type);
}
