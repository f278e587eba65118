/*
 * Declares Room access to the OfflineOrderDetails table: insert or update whole rows, list all
 * rows, fetch or delete one by its id, or clear the table.
 */
package com.cyratec.infinitytouch.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cyratec.infinitytouch.room.entity.OfflineOrderDetails;

import java.util.List;

@Dao
public interface OfflineOrdersDao {
    @Insert
    void insertOrderOffline(OfflineOrderDetails... orderDetails);

    @Query("SELECT * FROM OfflineOrderDetails")
    List<OfflineOrderDetails> getOfflineOrders();

    @Query("DELETE FROM OfflineOrderDetails WHERE id=:id")
    void deleteOfflineOrder(int id);

    @Query("DELETE FROM OfflineOrderDetails")
    void clearAllOrder();

    @Update
    void updateOrderOffline(OfflineOrderDetails... orderDetails);

    /**
     * Yields null when no row has that id.
     */
    @Query("SELECT * FROM OfflineOrderDetails WHERE id=:orderId")
    OfflineOrderDetails getOrderDetail(int orderId);

}
