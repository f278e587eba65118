/*
 * Listener for a chosen PendantCartItem list or for the order being canceled.
 */
package com.cyratec.infinitytouch.callback;

import com.cyratec.infinitytouch.room.entity.PendantCartItem;

import java.util.List;

public interface Callback_SelectPendant {

    void onPendantSelected(List<PendantCartItem> pendantCartItemList);

    void onCancelOrder();
}
