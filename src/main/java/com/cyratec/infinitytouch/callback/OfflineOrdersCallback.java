/*
 * Uploads or deletes an offline order by its list position, or uploads all of them.
 */
package com.cyratec.infinitytouch.callback;

public interface OfflineOrdersCallback {
    void uploadOrder(int position);
    void deleteOrder(int position);
    void uploadAllOrders();
}
