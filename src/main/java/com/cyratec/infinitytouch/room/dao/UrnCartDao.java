/*
 * Declares cart operations on UrnCartItem; UrnCartDao_Impl implements them with varargs writes,
 * int-id deletes and lookups, and a quantity read.
 */
package com.cyratec.infinitytouch.room.dao;

import com.cyratec.infinitytouch.room.entity.UrnCartItem;

import java.util.List;

public interface UrnCartDao {

    void insertCartItem(UrnCartItem... urnCartItem);

    void updateCart(UrnCartItem... urnCartItem);

    void deletePendant(int id);

    void deleteAllCartItems();

    List<UrnCartItem> getCartItemList();

    UrnCartItem checkPendant(int id);

    int getItemQuantity(int id);
}
