/*
 * Declares the app's Room database, with one abstract accessor per DAO for Room to implement.
 * getInstance lazily builds one shared instance stored as "infinity_database" and returns that
 * same object on every call.
 */
package com.cyratec.infinitytouch.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cyratec.infinitytouch.room.dao.ColorDao;
import com.cyratec.infinitytouch.room.dao.OfflineOrdersDao;
import com.cyratec.infinitytouch.room.dao.PendantCartDao;
import com.cyratec.infinitytouch.room.dao.PendantDao;
import com.cyratec.infinitytouch.room.dao.SavedOrdersDao;
import com.cyratec.infinitytouch.room.dao.UrnCartDao;
import com.cyratec.infinitytouch.room.dao.UrnDao;
import com.cyratec.infinitytouch.room.dao.UserDao;

public abstract class UserDatabase extends RoomDatabase {

    public abstract UserDao getUserDao();

    public abstract UrnCartDao getUrnCartDao();

    public abstract OfflineOrdersDao getOfflineOrdersDao();

    public abstract SavedOrdersDao getSavedOrderDao();
    public abstract PendantDao getPendantDao();
    public abstract PendantCartDao getPendantCartDao();
    public abstract ColorDao getColorDao();
    public abstract UrnDao getUrnDao();

    private static UserDatabase mInstance;


    /**
     * Because the method is synchronized, concurrent first calls create only one instance, and
     * later calls ignore the context they pass. With fallbackToDestructiveMigration, Room drops
     * and recreates tables when no migration path exists, which loses stored rows.
     */
    public static synchronized UserDatabase getInstance(Context context) {
        if (mInstance == null) {
            mInstance = Room.databaseBuilder(context, UserDatabase.class, "infinity_database")
            .fallbackToDestructiveMigration()
            .build();
        }
        return mInstance;
    }

}
