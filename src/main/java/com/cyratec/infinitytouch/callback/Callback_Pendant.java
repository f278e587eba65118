/*
 * Listener for pendant data finishing loading and for a chosen PendantCartItem list.
 */
package com.cyratec.infinitytouch.callback;

import com.cyratec.infinitytouch.room.entity.PendantCartItem;

import java.util.List;

public interface Callback_Pendant {

    void onDataLoaded();

    void onPendantSelected(List<PendantCartItem> list);

}
