/*
 * Stores and reads pendant cart rows in the PendantCartItem table of a Room database. Whole-object
 * inserts and updates go through two entity adapters that bind all fifteen columns by position.
 * Single-column edits and deletes go through shared prepared statements that are acquired and
 * released on each call. Reads run their own queries and copy each cursor row field by field into
 * a new PendantCartItem. Every write wraps its statement in a database transaction that commits
 * only when no exception escaped, while reads run outside any transaction.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.PendantCartItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PendantCartDao_Impl implements PendantCartDao {
  /**
   * Database that owns every statement below; each write method begins and ends its transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Binds every field of an item into the INSERT built in the constructor; only insertCartItem
   * uses it.
   */
  private final EntityInsertionAdapter<PendantCartItem> __insertionAdapterOfPendantCartItem;

  /**
   * Binds an item into the whole-row UPDATE keyed on cartItemId; only updateCart uses it.
   */
  private final EntityDeletionOrUpdateAdapter<PendantCartItem> __updateAdapterOfPendantCartItem;

  /**
   * Each SharedSQLiteStatement holds one fixed SQL string and hands out a compiled statement
   * through acquire. The caller must release it after use so that the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAsgChamberCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEngravingDetails_notSelected;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEngravingDetails_selected;

  private final SharedSQLiteStatement __preparedStmtOfDeletePendant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCartItems;

  public PendantCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes the bind indexes in bind below: index 1 is cartItemId
    // and index 15 is imageFilePath. Adding or reordering a column means changing both together.
    this.__insertionAdapterOfPendantCartItem = new EntityInsertionAdapter<PendantCartItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a clash on a unique column, throw from
        // the insert, and the caller's transaction is then rolled back.
        return "INSERT OR ABORT INTO `PendantCartItem`(`cartItemId`,`pendant_id`,`product_id`,`pendant_name`,`ash_chamber`,`quantity`,`pendantColor`,`engraving`,`engravingPrice`,`pendantSellingPrice`,`totalEngravingPrice`,`engravingLine1`,`engravingLine2`,`engravingLine3`,`imageFilePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendantCartItem value) {
        // Object fields that are null get bindNull, so bindString and bindLong only ever see
        // non-null values.
        if (value.getCartItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartItemId());
        }
        // These fields are bound without any null check, so the row always holds a number in these
        // columns.
        stmt.bindLong(2, value.getPendant_id());
        stmt.bindLong(3, value.getProduct_id());
        if (value.getPendant_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPendant_name());
        }
        stmt.bindLong(5, value.getAsh_chamber());
        stmt.bindLong(6, value.getQuantity());
        if (value.getPendantColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPendantColor());
        }
        // engraving is the one numeric field with a null check, so it can be stored as NULL; both
        // readers map NULL back to null.
        if (value.getEngraving() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEngraving());
        }
        stmt.bindDouble(9, value.getEngravingPrice());
        stmt.bindDouble(10, value.getPendantSellingPrice());
        stmt.bindDouble(11, value.getTotalEngravingPrice());
        if (value.getEngravingLine1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEngravingLine1());
        }
        if (value.getEngravingLine2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEngravingLine2());
        }
        if (value.getEngravingLine3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEngravingLine3());
        }
        if (value.getImageFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageFilePath());
        }
      }
    };
    // This adapter is used only for updates; its bind fills sixteen slots, the fifteen SET values
    // plus the WHERE key.
    this.__updateAdapterOfPendantCartItem = new EntityDeletionOrUpdateAdapter<PendantCartItem>(__db) {
      @Override
      public String createQuery() {
        // cartItemId is bound twice, at index 1 as the new value and at index 16 for the WHERE
        // clause, so the row is found by the item's own cartItemId.
        return "UPDATE OR ABORT `PendantCartItem` SET `cartItemId` = ?,`pendant_id` = ?,`product_id` = ?,`pendant_name` = ?,`ash_chamber` = ?,`quantity` = ?,`pendantColor` = ?,`engraving` = ?,`engravingPrice` = ?,`pendantSellingPrice` = ?,`totalEngravingPrice` = ?,`engravingLine1` = ?,`engravingLine2` = ?,`engravingLine3` = ?,`imageFilePath` = ? WHERE `cartItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendantCartItem value) {
        if (value.getCartItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartItemId());
        }
        stmt.bindLong(2, value.getPendant_id());
        stmt.bindLong(3, value.getProduct_id());
        if (value.getPendant_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPendant_name());
        }
        stmt.bindLong(5, value.getAsh_chamber());
        stmt.bindLong(6, value.getQuantity());
        if (value.getPendantColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPendantColor());
        }
        if (value.getEngraving() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEngraving());
        }
        stmt.bindDouble(9, value.getEngravingPrice());
        stmt.bindDouble(10, value.getPendantSellingPrice());
        stmt.bindDouble(11, value.getTotalEngravingPrice());
        if (value.getEngravingLine1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEngravingLine1());
        }
        if (value.getEngravingLine2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEngravingLine2());
        }
        if (value.getEngravingLine3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEngravingLine3());
        }
        if (value.getImageFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageFilePath());
        }
        // A null cartItemId binds NULL here, and cartItemId = NULL is never true in SQL, so such
        // an item updates no row.
        if (value.getCartItemId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCartItemId());
        }
      }
    };
    // quantity goes to index 1 and cartItemId to index 2. With LIKE, SQLite compares ASCII letters
    // case-insensitively and treats % and _ in the argument as wildcards, so one call can change
    // several rows.
    this.__preparedStmtOfUpdateItemCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PendantCartItem SET quantity=? WHERE cartItemId LIKE ?";
        return _query;
      }
    };
    // LIKE against an int compares both sides as text, and no wildcard is added. For example, 5
    // matches a pendant_id of 5 but not 15.
    this.__preparedStmtOfUpdateAsgChamberCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PendantCartItem SET ash_chamber=? WHERE pendant_id LIKE ?";
        return _query;
      }
    };
    // Changes only the engraving value; the three engraving lines keep their stored text.
    this.__preparedStmtOfUpdateEngravingDetails_notSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PendantCartItem SET engraving=? WHERE pendant_id LIKE ?";
        return _query;
      }
    };
    // Sets engraving and all three text lines in one statement, with pendant_id last at index 5.
    this.__preparedStmtOfUpdateEngravingDetails_selected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PendantCartItem SET engraving=?,engravingLine1=?,engravingLine2=?,engravingLine3=? WHERE pendant_id LIKE ?";
        return _query;
      }
    };
    // The argument of deletePendant is matched against cartItemId, the same column and the same
    // LIKE rules as updateItemCount.
    this.__preparedStmtOfDeletePendant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM PendantCartItem where cartItemId LIKE  ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every row in the table is removed.
    this.__preparedStmtOfDeleteAllCartItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PendantCartItem";
        return _query;
      }
    };
  }

  /**
   * Inserts all the given items in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back the rows this call already wrote. An empty array
   * commits an empty transaction.
   */
  @Override
  public void insertCartItem(final PendantCartItem... item) {
    // The pattern used by every write: begin, do the work, mark success, and end in finally.
    // endTransaction commits only if success was marked, and otherwise rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendantCartItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each item's row by its cartItemId within a single transaction. An item with no
   * matching row changes nothing and raises no error.
   */
  @Override
  public void updateCart(final PendantCartItem... pendant) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per item; the affected-row count it yields
      // is not returned to the caller.
      __updateAdapterOfPendantCartItem.handleMultiple(pendant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the quantity on every row whose cartItemId matches under LIKE. A null id binds NULL, LIKE
   * NULL is never true, and so nothing changes.
   */
  @Override
  public void updateItemCount(final String cartItemId, final int quantity) {
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it returns to the shared holder even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, quantity);
      _argIndex = 2;
      if (cartItemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cartItemId);
      }
      // The affected-row count is discarded, so a caller cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemCount.release(_stmt);
    }
  }

  /**
   * Parameters arrive as (pendant_id, ash_chamber) but bind in SQL order, ash_chamber at index 1
   * and pendant_id at index 2. For example, updateAsgChamberCount(7, 2) runs SET ash_chamber=2
   * WHERE pendant_id LIKE 7.
   */
  @Override
  public void updateAsgChamberCount(final int pendant_id, final int ash_chamber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAsgChamberCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ash_chamber);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, pendant_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAsgChamberCount.release(_stmt);
    }
  }

  /**
   * Writes only the engraving value for rows with this pendant_id, following the same acquire,
   * transaction and release order as the other updates.
   */
  @Override
  public void updateEngravingDetails_notSelected(final int engraving, final int pendant_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEngravingDetails_notSelected.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, engraving);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, pendant_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEngravingDetails_notSelected.release(_stmt);
    }
  }

  /**
   * Replaces the engraving value and all three lines on every row whose pendant_id matches as
   * text.
   */
  @Override
  public void updateEngravingDetails_selected(final int engraving, final String engravingLine1,
      final String engravingLine2, final String engravingLine3, final int pendant_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEngravingDetails_selected.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, engraving);
      _argIndex = 2;
      // Null lines are stored as NULL rather than as empty text, so readers get null back for
      // them.
      if (engravingLine1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, engravingLine1);
      }
      _argIndex = 3;
      if (engravingLine2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, engravingLine2);
      }
      _argIndex = 4;
      if (engravingLine3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, engravingLine3);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, pendant_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEngravingDetails_selected.release(_stmt);
    }
  }

  /**
   * Deletes rows whose cartItemId matches the argument under LIKE; a null argument binds NULL and
   * deletes nothing.
   */
  @Override
  public void deletePendant(final String pendant_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendant.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pendant_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pendant_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePendant.release(_stmt);
    }
  }

  /**
   * Removes every cart row in one transaction; running it on an empty table is not an error.
   */
  @Override
  public void deleteAllCartItems() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCartItems.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE; the count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCartItems.release(_stmt);
    }
  }

  /**
   * Reads every row without a transaction and without ORDER BY, so the list follows whatever order
   * SQLite returns. An empty table gives an empty list, never null.
   */
  @Override
  public List<PendantCartItem> getCartItemList() {
    final String _sql = "SELECT * FROM PendantCartItem";
    // acquire is given zero arguments because this query has no placeholders. The RoomSQLiteQuery
    // comes from a shared pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so the table
      // must have all fifteen of these names.
      final int _cursorIndexOfCartItemId = _cursor.getColumnIndexOrThrow("cartItemId");
      final int _cursorIndexOfPendantId = _cursor.getColumnIndexOrThrow("pendant_id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfPendantName = _cursor.getColumnIndexOrThrow("pendant_name");
      final int _cursorIndexOfAshChamber = _cursor.getColumnIndexOrThrow("ash_chamber");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfPendantColor = _cursor.getColumnIndexOrThrow("pendantColor");
      final int _cursorIndexOfEngraving = _cursor.getColumnIndexOrThrow("engraving");
      final int _cursorIndexOfEngravingPrice = _cursor.getColumnIndexOrThrow("engravingPrice");
      final int _cursorIndexOfPendantSellingPrice = _cursor.getColumnIndexOrThrow("pendantSellingPrice");
      final int _cursorIndexOfTotalEngravingPrice = _cursor.getColumnIndexOrThrow("totalEngravingPrice");
      final int _cursorIndexOfEngravingLine1 = _cursor.getColumnIndexOrThrow("engravingLine1");
      final int _cursorIndexOfEngravingLine2 = _cursor.getColumnIndexOrThrow("engravingLine2");
      final int _cursorIndexOfEngravingLine3 = _cursor.getColumnIndexOrThrow("engravingLine3");
      final int _cursorIndexOfImageFilePath = _cursor.getColumnIndexOrThrow("imageFilePath");
      // The list is sized in advance from the cursor's row count.
      final List<PendantCartItem> _result = new ArrayList<PendantCartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendantCartItem _item;
        _item = new PendantCartItem();
        final String _tmpCartItemId;
        _tmpCartItemId = _cursor.getString(_cursorIndexOfCartItemId);
        _item.setCartItemId(_tmpCartItemId);
        final int _tmpPendant_id;
        _tmpPendant_id = _cursor.getInt(_cursorIndexOfPendantId);
        _item.setPendant_id(_tmpPendant_id);
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        final String _tmpPendant_name;
        _tmpPendant_name = _cursor.getString(_cursorIndexOfPendantName);
        _item.setPendant_name(_tmpPendant_name);
        final int _tmpAsh_chamber;
        _tmpAsh_chamber = _cursor.getInt(_cursorIndexOfAshChamber);
        _item.setAsh_chamber(_tmpAsh_chamber);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpPendantColor;
        _tmpPendantColor = _cursor.getString(_cursorIndexOfPendantColor);
        _item.setPendantColor(_tmpPendantColor);
        // Only engraving is checked with isNull, so a NULL there comes back as null. Every other
        // column is read directly with getInt, getDouble or getString.
        final Integer _tmpEngraving;
        if (_cursor.isNull(_cursorIndexOfEngraving)) {
          _tmpEngraving = null;
        } else {
          _tmpEngraving = _cursor.getInt(_cursorIndexOfEngraving);
        }
        _item.setEngraving(_tmpEngraving);
        final Double _tmpEngravingPrice;
        _tmpEngravingPrice = _cursor.getDouble(_cursorIndexOfEngravingPrice);
        _item.setEngravingPrice(_tmpEngravingPrice);
        final double _tmpPendantSellingPrice;
        _tmpPendantSellingPrice = _cursor.getDouble(_cursorIndexOfPendantSellingPrice);
        _item.setPendantSellingPrice(_tmpPendantSellingPrice);
        final Double _tmpTotalEngravingPrice;
        _tmpTotalEngravingPrice = _cursor.getDouble(_cursorIndexOfTotalEngravingPrice);
        _item.setTotalEngravingPrice(_tmpTotalEngravingPrice);
        final String _tmpEngravingLine1;
        _tmpEngravingLine1 = _cursor.getString(_cursorIndexOfEngravingLine1);
        _item.setEngravingLine1(_tmpEngravingLine1);
        final String _tmpEngravingLine2;
        _tmpEngravingLine2 = _cursor.getString(_cursorIndexOfEngravingLine2);
        _item.setEngravingLine2(_tmpEngravingLine2);
        final String _tmpEngravingLine3;
        _tmpEngravingLine3 = _cursor.getString(_cursorIndexOfEngravingLine3);
        _item.setEngravingLine3(_tmpEngravingLine3);
        final String _tmpImageFilePath;
        _tmpImageFilePath = _cursor.getString(_cursorIndexOfImageFilePath);
        _item.setImageFilePath(_tmpImageFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and both steps run even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose pendant_id matches as text, or null when none does. With several
   * matches only one row is used, and no ORDER BY decides which.
   */
  @Override
  public PendantCartItem checkPendant(final int pendant_location) {
    final String _sql = "SELECT * FROM PendantCartItem WHERE pendant_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long and compared as text by LIKE, so 3 does not match 13.
    _statement.bindLong(_argIndex, pendant_location);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartItemId = _cursor.getColumnIndexOrThrow("cartItemId");
      final int _cursorIndexOfPendantId = _cursor.getColumnIndexOrThrow("pendant_id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfPendantName = _cursor.getColumnIndexOrThrow("pendant_name");
      final int _cursorIndexOfAshChamber = _cursor.getColumnIndexOrThrow("ash_chamber");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfPendantColor = _cursor.getColumnIndexOrThrow("pendantColor");
      final int _cursorIndexOfEngraving = _cursor.getColumnIndexOrThrow("engraving");
      final int _cursorIndexOfEngravingPrice = _cursor.getColumnIndexOrThrow("engravingPrice");
      final int _cursorIndexOfPendantSellingPrice = _cursor.getColumnIndexOrThrow("pendantSellingPrice");
      final int _cursorIndexOfTotalEngravingPrice = _cursor.getColumnIndexOrThrow("totalEngravingPrice");
      final int _cursorIndexOfEngravingLine1 = _cursor.getColumnIndexOrThrow("engravingLine1");
      final int _cursorIndexOfEngravingLine2 = _cursor.getColumnIndexOrThrow("engravingLine2");
      final int _cursorIndexOfEngravingLine3 = _cursor.getColumnIndexOrThrow("engravingLine3");
      final int _cursorIndexOfImageFilePath = _cursor.getColumnIndexOrThrow("imageFilePath");
      final PendantCartItem _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new PendantCartItem();
        final String _tmpCartItemId;
        _tmpCartItemId = _cursor.getString(_cursorIndexOfCartItemId);
        _result.setCartItemId(_tmpCartItemId);
        final int _tmpPendant_id;
        _tmpPendant_id = _cursor.getInt(_cursorIndexOfPendantId);
        _result.setPendant_id(_tmpPendant_id);
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.setProduct_id(_tmpProduct_id);
        final String _tmpPendant_name;
        _tmpPendant_name = _cursor.getString(_cursorIndexOfPendantName);
        _result.setPendant_name(_tmpPendant_name);
        final int _tmpAsh_chamber;
        _tmpAsh_chamber = _cursor.getInt(_cursorIndexOfAshChamber);
        _result.setAsh_chamber(_tmpAsh_chamber);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpPendantColor;
        _tmpPendantColor = _cursor.getString(_cursorIndexOfPendantColor);
        _result.setPendantColor(_tmpPendantColor);
        final Integer _tmpEngraving;
        if (_cursor.isNull(_cursorIndexOfEngraving)) {
          _tmpEngraving = null;
        } else {
          _tmpEngraving = _cursor.getInt(_cursorIndexOfEngraving);
        }
        _result.setEngraving(_tmpEngraving);
        final Double _tmpEngravingPrice;
        _tmpEngravingPrice = _cursor.getDouble(_cursorIndexOfEngravingPrice);
        _result.setEngravingPrice(_tmpEngravingPrice);
        final double _tmpPendantSellingPrice;
        _tmpPendantSellingPrice = _cursor.getDouble(_cursorIndexOfPendantSellingPrice);
        _result.setPendantSellingPrice(_tmpPendantSellingPrice);
        final Double _tmpTotalEngravingPrice;
        _tmpTotalEngravingPrice = _cursor.getDouble(_cursorIndexOfTotalEngravingPrice);
        _result.setTotalEngravingPrice(_tmpTotalEngravingPrice);
        final String _tmpEngravingLine1;
        _tmpEngravingLine1 = _cursor.getString(_cursorIndexOfEngravingLine1);
        _result.setEngravingLine1(_tmpEngravingLine1);
        final String _tmpEngravingLine2;
        _tmpEngravingLine2 = _cursor.getString(_cursorIndexOfEngravingLine2);
        _result.setEngravingLine2(_tmpEngravingLine2);
        final String _tmpEngravingLine3;
        _tmpEngravingLine3 = _cursor.getString(_cursorIndexOfEngravingLine3);
        _result.setEngravingLine3(_tmpEngravingLine3);
        final String _tmpImageFilePath;
        _tmpImageFilePath = _cursor.getString(_cursorIndexOfImageFilePath);
        _result.setImageFilePath(_tmpImageFilePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the quantity of the first row with that pendant_id, or 0 when no row matches, so a
   * stored quantity of 0 looks the same as a missing row.
   */
  @Override
  public int getItemQuantity(final int Pendant_id) {
    final String _sql = "SELECT quantity FROM PendantCartItem where pendant_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Pendant_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is quantity, the only column the query selects.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
