/*
 * Declares Room access to the PendantCartItem table: whole rows are inserted, read, updated and
 * deleted, while targeted UPDATE statements change quantity or engraving columns. Rows are matched
 * by asg_pnd_id, by the id column or by pawd_id depending on the call.
 */
package com.cyratec.infinitytouch.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cyratec.infinitytouch.room.entity.PendantCartItem;

import java.util.List;

@Dao
public interface PendantCartDao {

    @Insert
    void insertCartItem(PendantCartItem... pendantCartItems);

    @Query("SELECT * FROM PendantCartItem")
    List<PendantCartItem> getCartItemList();

    @Update
    void updateCart(PendantCartItem... pendantCartItems);

    /**
     * Uses is instead of =, which in SQLite also matches when both sides are NULL, so a null
     * asg_pnd_id argument updates rows whose asg_pnd_id is NULL.
     */
    @Query("UPDATE PendantCartItem " +
            "SET asg_pnd_qty = :asg_pnd_qty " +
            "WHERE asg_pnd_id is :asg_pnd_id")
    void updateItemCount(String asg_pnd_id, int asg_pnd_qty);

    @Query("DELETE FROM PendantCartItem WHERE asg_pnd_id = :pendantId")
    void deletePendant(String pendantId);

    /**
     * Selects the row through cartId against the id column, blanking all three engraving lines and
     * setting the font id and engrave flag to 0.
     */
    @Query("UPDATE PendantCartItem " +
            "SET engrave_l1 = " +
            "'',engrave_l2 = '',engrave_l3 = '',engrave_font_id = 0, "+
            "engrave = 0 " +
            "WHERE id is :cartId")
    void updateEngravingDetails_notSelected(int pendantId, int cartId);

    /**
     * The argument named pendantId is compared with the id column, the same column cartId targets
     * in the clearing query above.
     */
    @Query("UPDATE PendantCartItem " +
            "SET engrave_l1 = :line1, " +
            "engrave_l2 = :line2, " +
            "engrave_l3 = :line3, " +
            "engrave_font_id=:fontId, "+
            "engrave = 1 " +
            "WHERE id is :pendantId")
    void updateEngravingDetails_selected(int pendantId,
                                       String line1,
                                       String line2,
                                       String line3,
                                       int fontId);

    @Query("DELETE FROM PendantCartItem")
    void deleteAllCartItems();

    @Query("SELECT * FROM PendantCartItem WHERE pawd_id is :pendantId")
    PendantCartItem checkPendant(int pendantId);

    /**
     * LIMIT 1 keeps only the first matching row's quantity when several rows share a pawd_id.
     */
    @Query("SELECT asg_pnd_qty FROM PendantCartItem WHERE pawd_id is :pendantId LIMIT 1")
    int getItemQuantity(int pendantId);

    /**
     * Adds to the stored quantity inside SQL instead of overwriting it, for every row with that
     * pawd_id; for example 2 plus chamber_count 3 gives 5.
     */
    @Query("Update PendantCartItem SET asg_pnd_qty = asg_pnd_qty + :chamber_count WHERE pawd_id is :pendant_id")
    void updateAsgChamberCount(int pendant_id,int chamber_count);
}
