/*
 * Reports pendant or engraving choices as PendantCartItem lists, or that the dialog was canceled.
 */
package com.cyratec.infinitytouch.callback;

import com.cyratec.infinitytouch.room.entity.PendantCartItem;

import java.util.List;

public interface CallbackPendantSelection {

    void onPendantSelected(List<PendantCartItem> pendantCartItemList);

    void onEngravingSelected(List<PendantCartItem> pendantCartItem);

    void onDialogCanceled();

}
