/*
 * Declares three Room operations on the ColorData table, which ColorDao_Impl carries out.
 */
package com.cyratec.infinitytouch.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cyratec.infinitytouch.room.entity.ColorData;

import java.util.List;

@Dao
public interface ColorDao {

    /**
     * Default conflict strategy is abort, so a conflicting row makes the whole call throw.
     */
    @Insert
    public void insertColor(ColorData... colors);

    @Query("DELETE FROM ColorData")
    public void deleteColorData();

    @Query("SELECT * FROM ColorData")
    List<ColorData> getAllColors();
}
