/*
 * Implements UrnDao with Room for the urn_list table, so it can insert, update, clear and read Urn
 * rows. The constructor builds three reusable statement helpers tied to the given RoomDatabase.
 * Each write method runs one helper inside a database transaction that commits only if the helper
 * returns without throwing. getUrnList maps every row of a full-table query into a new Urn. The
 * order of columns in each bind method must match the column list in its SQL text.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.Urn;

import java.util.ArrayList;
import java.util.List;

public final class UrnDao_Impl implements UrnDao {
  /**
   * All three helpers and every query go through this database, which is the one passed to the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert call; it binds each entity into the INSERT statement
   * below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUrn;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUrn;

  /**
   * Shared statement for the unconditional delete; it must be acquired and released around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUrnList;

  public UrnDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUrn = new EntityInsertionAdapter<Urn>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row whose urn_id already exists makes the statement throw a constraint
        // exception; because insertUrnList wraps the call in a transaction, no row from that call
        // is kept.
        return "INSERT OR ABORT INTO `urn_list`(`urn_id`,`urn_name`,`urn_price`,`urn_desc`,`image`,`sku`,`quantity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Urn value) {
        // Placeholders are 1-based and follow the column list above; urn_id and quantity are bound
        // as longs from primitive getters, so they have no null case.
        stmt.bindLong(1, value.getUrn_id());
        // Each nullable text field is bound with bindNull when absent, so the column stores SQL
        // NULL rather than a string.
        if (value.getUrn_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrn_name());
        }
        if (value.getUrn_price() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrn_price());
        }
        if (value.getUrn_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrn_desc());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        stmt.bindLong(7, value.getQuantity());
      }
    };
    this.__updateAdapterOfUrn = new EntityDeletionOrUpdateAdapter<Urn>(__db) {
      @Override
      public String createQuery() {
        // SET also writes urn_id with the value used in WHERE, so the key never changes, and an
        // entity whose id has no row updates nothing without failing.
        return "UPDATE OR ABORT `urn_list` SET `urn_id` = ?,`urn_name` = ?,`urn_price` = ?,`urn_desc` = ?,`image` = ?,`sku` = ?,`quantity` = ? WHERE `urn_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Urn value) {
        stmt.bindLong(1, value.getUrn_id());
        if (value.getUrn_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrn_name());
        }
        if (value.getUrn_price() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrn_price());
        }
        if (value.getUrn_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrn_desc());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        stmt.bindLong(7, value.getQuantity());
        // The key is bound a second time for the WHERE placeholder; left unbound it would be NULL,
        // and the update would match no row.
        stmt.bindLong(8, value.getUrn_id());
      }
    };
    this.__preparedStmtOfDeleteUrnList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM urn_list";
        return _query;
      }
    };
  }

  @Override
  public void insertUrnList(Urn... urnList) {
    // The transaction makes a multi-entity call all-or-nothing: if insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUrn.insert(urnList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUrnList(Urn... urnList) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity; the count of changed rows it returns is
      // discarded.
      __updateAdapterOfUrn.handleMultiple(urnList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUrnList() {
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it goes back to the helper even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUrnList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUrnList.release(_stmt);
    }
  }

  @Override
  public List<Urn> getUrnList() {
    final String _sql = "SELECT * FROM urn_list";
    // Zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once, so the column order of SELECT * does not matter; a
      // missing column throws instead of reading the wrong data.
      final int _cursorIndexOfUrnId = _cursor.getColumnIndexOrThrow("urn_id");
      final int _cursorIndexOfUrnName = _cursor.getColumnIndexOrThrow("urn_name");
      final int _cursorIndexOfUrnPrice = _cursor.getColumnIndexOrThrow("urn_price");
      final int _cursorIndexOfUrnDesc = _cursor.getColumnIndexOrThrow("urn_desc");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      // getCount pre-sizes the list; an empty table gives an empty list, never null.
      final List<Urn> _result = new ArrayList<Urn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Urn _item;
        _item = new Urn();
        _item.setUrn_id(_cursor.getInt(_cursorIndexOfUrnId));
        _item.setUrn_name(_cursor.getString(_cursorIndexOfUrnName));
        _item.setUrn_price(_cursor.getString(_cursorIndexOfUrnPrice));
        _item.setUrn_desc(_cursor.getString(_cursorIndexOfUrnDesc));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setSku(_cursor.getString(_cursorIndexOfSku));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query object both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
