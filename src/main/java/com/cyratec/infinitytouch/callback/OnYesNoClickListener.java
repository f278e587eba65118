/*
 * Two-button listener with one method for the yes click and one for the no click.
 */
package com.cyratec.infinitytouch.callback;

public interface OnYesNoClickListener {
    void onYesClicked();
    void onNoClicked();
}
