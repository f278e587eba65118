/*
 * Empty marker interface for fingerprint capture; it declares no methods.
 */
package com.cyratec.infinitytouch.callback;

public interface CallbackCaptureFingerprint {
}
