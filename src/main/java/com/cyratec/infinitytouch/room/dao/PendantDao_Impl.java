/*
 * Stores and reads PendantType rows through a RoomDatabase. Each write opens a transaction, runs
 * its statement and marks the transaction successful only if nothing threw, so a failure rolls the
 * whole call back. The constructor builds an insert adapter, an update adapter and four reusable
 * single-SQL writers once, and each method reuses them. Reads fill a pooled RoomSQLiteQuery, copy
 * cursor columns by name into new PendantType objects, and close the cursor before returning.
 * Methods taking an int id match it against the type_id column with LIKE, while the adapters bind
 * type_id as a string.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.PendantType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PendantDao_Impl implements PendantDao {
  private final RoomDatabase __db;

  /**
   * Inserts whole PendantType objects; its bind fills six placeholders in the column order written
   * in its INSERT text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPendantType;

  /**
   * Updates rows located by type_id; it is driven through handleMultiple, so one call can update
   * several objects.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPendantType;

  /**
   * Each SharedSQLiteStatement field holds one fixed SQL text and hands out a compiled statement
   * through acquire, which every caller pairs with release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfSaveImage;

  private final SharedSQLiteStatement __preparedStmtOfSetImageName;

  private final SharedSQLiteStatement __preparedStmtOfDeletePendant;

  private final SharedSQLiteStatement __preparedStmtOfDeleateAllPendantType;

  public PendantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendantType = new EntityInsertionAdapter<PendantType>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing the row, which skips
        // setTransactionSuccessful in insertPendantType so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `PendantType`(`type_id`,`name`,`image_path`,`local_image_path`,`pendant_charges`,`image_file`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendantType value) {
        // Placeholder numbers must follow the column list above: type_id 1, name 2, image_path 3,
        // local_image_path 4, pendant_charges 5, image_file 6; each null field gets an explicit
        // bindNull.
        if (value.getType_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType_id());
        }
        if (value.getPendantTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPendantTypeName());
        }
        if (value.getPendantImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPendantImagePath());
        }
        if (value.getLocal_image_path() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal_image_path());
        }
        if (value.getPendantCharges() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPendantCharges());
        }
        if (value.getPendantImageFile() == null) {
          stmt.bindNull(6);
        } else {
          // The image bytes are stored as a BLOB, unlike the five text columns.
          stmt.bindBlob(6, value.getPendantImageFile());
        }
      }
    };
    this.__updateAdapterOfPendantType = new EntityDeletionOrUpdateAdapter<PendantType>(__db) {
      @Override
      public String createQuery() {
        // The same type_id fills both the SET list and the WHERE clause, so an update rewrites the
        // row it finds but never changes that row's key.
        return "UPDATE OR ABORT `PendantType` SET `type_id` = ?,`name` = ?,`image_path` = ?,`local_image_path` = ?,`pendant_charges` = ?,`image_file` = ? WHERE `type_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendantType value) {
        if (value.getType_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType_id());
        }
        if (value.getPendantTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPendantTypeName());
        }
        if (value.getPendantImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPendantImagePath());
        }
        if (value.getLocal_image_path() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocal_image_path());
        }
        if (value.getPendantCharges() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPendantCharges());
        }
        if (value.getPendantImageFile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getPendantImageFile());
        }
        // Slot 7 is the WHERE value and reads the same getter as slot 1, so an object whose
        // type_id matches no row updates nothing and raises no error.
        if (value.getType_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType_id());
        }
      }
    };
    this.__preparedStmtOfSaveImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares the bound value's text with the whole type_id, so the int id 12 matches a
        // type_id of "12" but not "120".
        final String _query = "UPDATE PendantType SET image_file=? WHERE type_id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetImageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PendantType SET local_image_path=? WHERE type_id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePendant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM PendantType where type_id LIKE  ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleateAllPendantType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every PendantType row is removed.
        final String _query = "DELETE FROM PendantType";
        return _query;
      }
    };
  }

  @Override
  public void insertPendantType(final PendantType... pendantType) {
    // The whole varargs batch runs in one transaction, so an exception on any object leaves none
    // of them inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendantType.insert(pendantType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePendantType(final PendantType... pendantType) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per object inside this one transaction; the total of
      // changed rows it returns is dropped here.
      __updateAdapterOfPendantType.handleMultiple(pendantType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveImage(final int id, final byte[] pendantImageFile) {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is handed back even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveImage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null array clears the stored image by writing SQL NULL.
      if (pendantImageFile == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindBlob(_argIndex, pendantImageFile);
      }
      _argIndex = 2;
      // The int id is bound as an integer and matched with LIKE; for example, id 3 updates the row
      // whose type_id is "3", and does nothing if no such row exists.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveImage.release(_stmt);
    }
  }

  @Override
  public void setImageName(final int id, final String imagePath) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetImageName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null path clears local_image_path.
      if (imagePath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imagePath);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetImageName.release(_stmt);
    }
  }

  @Override
  public int deletePendant(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendant.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete gives the number of rows removed; it is captured before commit and
      // returned once finally has ended the transaction, so 0 means no type_id matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePendant.release(_stmt);
    }
  }

  @Override
  public void deleateAllPendantType() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleateAllPendantType.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleateAllPendantType.release(_stmt);
    }
  }

  @Override
  public List<PendantType> getPendantTypeList() {
    // Reads every row with no explicit transaction; an empty table yields an empty list, never
    // null.
    final String _sql = "SELECT * FROM PendantType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks one of these names, so renaming a table column also needs these
      // strings changed.
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("type_id");
      final int _cursorIndexOfPendantTypeName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPendantImagePath = _cursor.getColumnIndexOrThrow("image_path");
      final int _cursorIndexOfLocalImagePath = _cursor.getColumnIndexOrThrow("local_image_path");
      final int _cursorIndexOfPendantCharges = _cursor.getColumnIndexOrThrow("pendant_charges");
      final int _cursorIndexOfPendantImageFile = _cursor.getColumnIndexOrThrow("image_file");
      // getCount presizes the list to the row count, so it does not grow while being filled.
      final List<PendantType> _result = new ArrayList<PendantType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendantType _item;
        // Each row gets a fresh PendantType; all six columns are copied through setters, and the
        // image is copied as raw bytes through getBlob.
        _item = new PendantType();
        final String _tmpType_id;
        _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
        _item.setType_id(_tmpType_id);
        final String _tmpPendantTypeName;
        _tmpPendantTypeName = _cursor.getString(_cursorIndexOfPendantTypeName);
        _item.setPendantTypeName(_tmpPendantTypeName);
        final String _tmpPendantImagePath;
        _tmpPendantImagePath = _cursor.getString(_cursorIndexOfPendantImagePath);
        _item.setPendantImagePath(_tmpPendantImagePath);
        final String _tmpLocal_image_path;
        _tmpLocal_image_path = _cursor.getString(_cursorIndexOfLocalImagePath);
        _item.setLocal_image_path(_tmpLocal_image_path);
        final String _tmpPendantCharges;
        _tmpPendantCharges = _cursor.getString(_cursorIndexOfPendantCharges);
        _item.setPendantCharges(_tmpPendantCharges);
        final byte[] _tmpPendantImageFile;
        _tmpPendantImageFile = _cursor.getBlob(_cursorIndexOfPendantImageFile);
        _item.setPendantImageFile(_tmpPendantImageFile);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, so the query is only
      // handed back once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkPendant(final int itemId) {
    // This is the same LIKE match as in the writers, so itemId hits the type_id whose text equals
    // it.
    final String _sql = "SELECT * FROM PendantType WHERE type_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // The result is the first column of the first matching row, read as an int and true when
      // nonzero; no matching row gives false, and which column is first follows the table's column
      // order under SELECT *.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PendantType getPendant(final int id) {
    // Returns at most one object: only the first matching row is mapped, and null comes back when
    // none matches.
    final String _sql = "SELECT * FROM PendantType WHERE type_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("type_id");
      final int _cursorIndexOfPendantTypeName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPendantImagePath = _cursor.getColumnIndexOrThrow("image_path");
      final int _cursorIndexOfLocalImagePath = _cursor.getColumnIndexOrThrow("local_image_path");
      final int _cursorIndexOfPendantCharges = _cursor.getColumnIndexOrThrow("pendant_charges");
      final int _cursorIndexOfPendantImageFile = _cursor.getColumnIndexOrThrow("image_file");
      final PendantType _result;
      if(_cursor.moveToFirst()) {
        _result = new PendantType();
        final String _tmpType_id;
        _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
        _result.setType_id(_tmpType_id);
        final String _tmpPendantTypeName;
        _tmpPendantTypeName = _cursor.getString(_cursorIndexOfPendantTypeName);
        _result.setPendantTypeName(_tmpPendantTypeName);
        final String _tmpPendantImagePath;
        _tmpPendantImagePath = _cursor.getString(_cursorIndexOfPendantImagePath);
        _result.setPendantImagePath(_tmpPendantImagePath);
        final String _tmpLocal_image_path;
        _tmpLocal_image_path = _cursor.getString(_cursorIndexOfLocalImagePath);
        _result.setLocal_image_path(_tmpLocal_image_path);
        final String _tmpPendantCharges;
        _tmpPendantCharges = _cursor.getString(_cursorIndexOfPendantCharges);
        _result.setPendantCharges(_tmpPendantCharges);
        final byte[] _tmpPendantImageFile;
        _tmpPendantImageFile = _cursor.getBlob(_cursorIndexOfPendantImageFile);
        _result.setPendantImageFile(_tmpPendantImageFile);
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
  public String getImageFilePath(final String id) {
    // The id arrives as a String and is used as the LIKE pattern, so any % or _ in it matches any
    // text, and the first matching row wins.
    final String _sql = "SELECT local_image_path FROM PendantType where type_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the clause becomes type_id LIKE NULL, which matches no row, so the method
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is local_image_path, the only selected column; a matching row whose path is
        // NULL also yields null, just as a missing row does.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
