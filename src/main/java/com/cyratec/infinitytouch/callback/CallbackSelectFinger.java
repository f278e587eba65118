/*
 * Single callback for a continue action that carries whether a fingerprint was selected.
 */
package com.cyratec.infinitytouch.callback;

public interface CallbackSelectFinger {
    void onContinueClicked(Boolean isFingerPrintSelected);

}
