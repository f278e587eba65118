/*
 * Keeps cart rows in the UrnCartItem table through Room. Inserts and updates take whole
 * UrnCartItem objects, while deletions and lookups take an int urn_id. Each write wraps its
 * statement in a transaction that commits only if nothing threw. Both single-SQL deletions reuse a
 * shared compiled statement that is acquired and released around the call. Reads map columns by
 * name into new UrnCartItem objects and keep a NULL price or total as a null Double rather than
 * 0.0.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.UrnCartItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UrnCartDao_Impl implements UrnCartDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter: urn_id and urn_quantity are bound as longs, and the two price fields are bound
   * as doubles or NULL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUrnCartItem;

  /**
   * Update adapter that locates rows by urn_id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUrnCartItem;

  /**
   * Shared statement that deletes the cart row whose urn_id matches.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePendant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCartItems;

  public UrnCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUrnCartItem = new EntityInsertionAdapter<UrnCartItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint throw, which rolls back the whole
        // insertCartItem batch instead of replacing the existing row.
        return "INSERT OR ABORT INTO `UrnCartItem`(`urn_id`,`urn_name`,`urn_price`,`urn_quantity`,`urn_price_total`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrnCartItem value) {
        // urn_id and urn_quantity have no null check and are always bound as numbers; only name,
        // price and total can be NULL.
        stmt.bindLong(1, value.getUrn_id());
        if (value.getUrn_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrn_name());
        }
        if (value.getUrn_price() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getUrn_price());
        }
        stmt.bindLong(4, value.getUrn_quantity());
        // urn_price_total is stored as given; nothing in this class derives it from urn_price and
        // urn_quantity, so it stays whatever the caller set.
        if (value.getUrn_price_total() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUrn_price_total());
        }
      }
    };
    this.__updateAdapterOfUrnCartItem = new EntityDeletionOrUpdateAdapter<UrnCartItem>(__db) {
      @Override
      public String createQuery() {
        // The WHERE value is the same id as in the SET list, so an update keeps the row's id, and
        // an item whose urn_id is not stored changes nothing.
        return "UPDATE OR ABORT `UrnCartItem` SET `urn_id` = ?,`urn_name` = ?,`urn_price` = ?,`urn_quantity` = ?,`urn_price_total` = ? WHERE `urn_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrnCartItem value) {
        stmt.bindLong(1, value.getUrn_id());
        if (value.getUrn_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrn_name());
        }
        if (value.getUrn_price() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getUrn_price());
        }
        stmt.bindLong(4, value.getUrn_quantity());
        if (value.getUrn_price_total() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUrn_price_total());
        }
        stmt.bindLong(6, value.getUrn_id());
      }
    };
    this.__preparedStmtOfDeletePendant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE on the int id compares text forms, so id 4 removes only the row with urn_id 4 and
        // not one with 40.
        final String _query = "Delete FROM UrnCartItem where urn_id LIKE  ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCartItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UrnCartItem";
        // No WHERE clause, so the cart table is emptied.
        return _query;
      }
    };
  }

  @Override
  public void insertCartItem(final UrnCartItem... urnCartItem) {
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction, so an exception on any one leaves none of them
      // inserted.
      __insertionAdapterOfUrnCartItem.insert(urnCartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCart(final UrnCartItem... urnCartItem) {
    __db.beginTransaction();
    try {
      // Each object runs its own UPDATE; the returned count of changed rows is discarded.
      __updateAdapterOfUrnCartItem.handleMultiple(urnCartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePendant(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendant.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The deleted-row count is discarded, so a caller cannot tell whether the id was in the
      // cart.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePendant.release(_stmt);
    }
  }

  @Override
  public void deleteAllCartItems() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCartItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCartItems.release(_stmt);
    }
  }

  @Override
  public List<UrnCartItem> getCartItemList() {
    // Returns every cart row in an ArrayList presized from the cursor count; an empty table gives
    // an empty list.
    final String _sql = "SELECT * FROM UrnCartItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUrnId = _cursor.getColumnIndexOrThrow("urn_id");
      final int _cursorIndexOfUrnName = _cursor.getColumnIndexOrThrow("urn_name");
      final int _cursorIndexOfUrnPrice = _cursor.getColumnIndexOrThrow("urn_price");
      final int _cursorIndexOfUrnQuantity = _cursor.getColumnIndexOrThrow("urn_quantity");
      final int _cursorIndexOfUrnPriceTotal = _cursor.getColumnIndexOrThrow("urn_price_total");
      final List<UrnCartItem> _result = new ArrayList<UrnCartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UrnCartItem _item;
        _item = new UrnCartItem();
        final int _tmpUrn_id;
        // urn_id and urn_quantity are read with getInt, so a NULL in either column would come back
        // as 0.
        _tmpUrn_id = _cursor.getInt(_cursorIndexOfUrnId);
        _item.setUrn_id(_tmpUrn_id);
        final String _tmpUrn_name;
        _tmpUrn_name = _cursor.getString(_cursorIndexOfUrnName);
        _item.setUrn_name(_tmpUrn_name);
        final Double _tmpUrn_price;
        // isNull is checked first because getDouble on a NULL column returns 0.0, which would turn
        // an unknown price into a zero price.
        if (_cursor.isNull(_cursorIndexOfUrnPrice)) {
          _tmpUrn_price = null;
        } else {
          _tmpUrn_price = _cursor.getDouble(_cursorIndexOfUrnPrice);
        }
        _item.setUrn_price(_tmpUrn_price);
        final int _tmpUrn_quantity;
        _tmpUrn_quantity = _cursor.getInt(_cursorIndexOfUrnQuantity);
        _item.setUrn_quantity(_tmpUrn_quantity);
        final Double _tmpUrn_price_total;
        if (_cursor.isNull(_cursorIndexOfUrnPriceTotal)) {
          _tmpUrn_price_total = null;
        } else {
          _tmpUrn_price_total = _cursor.getDouble(_cursorIndexOfUrnPriceTotal);
        }
        _item.setUrn_price_total(_tmpUrn_price_total);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UrnCartItem checkPendant(final int id) {
    // Maps only the first row whose urn_id matches into a new item, and returns null when the id
    // is not in the table.
    final String _sql = "SELECT * FROM UrnCartItem WHERE urn_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUrnId = _cursor.getColumnIndexOrThrow("urn_id");
      final int _cursorIndexOfUrnName = _cursor.getColumnIndexOrThrow("urn_name");
      final int _cursorIndexOfUrnPrice = _cursor.getColumnIndexOrThrow("urn_price");
      final int _cursorIndexOfUrnQuantity = _cursor.getColumnIndexOrThrow("urn_quantity");
      final int _cursorIndexOfUrnPriceTotal = _cursor.getColumnIndexOrThrow("urn_price_total");
      final UrnCartItem _result;
      if(_cursor.moveToFirst()) {
        _result = new UrnCartItem();
        final int _tmpUrn_id;
        _tmpUrn_id = _cursor.getInt(_cursorIndexOfUrnId);
        _result.setUrn_id(_tmpUrn_id);
        final String _tmpUrn_name;
        _tmpUrn_name = _cursor.getString(_cursorIndexOfUrnName);
        _result.setUrn_name(_tmpUrn_name);
        final Double _tmpUrn_price;
        if (_cursor.isNull(_cursorIndexOfUrnPrice)) {
          _tmpUrn_price = null;
        } else {
          _tmpUrn_price = _cursor.getDouble(_cursorIndexOfUrnPrice);
        }
        _result.setUrn_price(_tmpUrn_price);
        final int _tmpUrn_quantity;
        _tmpUrn_quantity = _cursor.getInt(_cursorIndexOfUrnQuantity);
        _result.setUrn_quantity(_tmpUrn_quantity);
        final Double _tmpUrn_price_total;
        if (_cursor.isNull(_cursorIndexOfUrnPriceTotal)) {
          _tmpUrn_price_total = null;
        } else {
          _tmpUrn_price_total = _cursor.getDouble(_cursorIndexOfUrnPriceTotal);
        }
        _result.setUrn_price_total(_tmpUrn_price_total);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getItemQuantity(final int id) {
    // Reads only the urn_quantity column of the first matching row.
    final String _sql = "SELECT urn_quantity FROM UrnCartItem where urn_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No matching row yields 0, the same value as a stored quantity of 0, so this result alone
        // cannot show whether the item is present; checkPendant returning null can.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
