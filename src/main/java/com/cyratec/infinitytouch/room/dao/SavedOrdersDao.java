/*
 * Declares a list read, varargs save and update, a lookup and a delete by int id, and an
 * argument-less clear for SavedOrders records.
 */
package com.cyratec.infinitytouch.room.dao;

import com.cyratec.infinitytouch.room.entity.SavedOrders;

import java.util.List;

public interface SavedOrdersDao {

    List<SavedOrders> getSavedOrders();

    void saveOrder(SavedOrders... savedOrders);

    SavedOrders getOrderDetail(int id);

    void updateOrder(SavedOrders... savedOrders);

    void deleteOrder(int id);

    void clearAllOrder();
}
