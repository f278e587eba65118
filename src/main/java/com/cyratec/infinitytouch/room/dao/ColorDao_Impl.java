/*
 * Carries out ColorDao on one RoomDatabase: inserts bind each ColorData's color into a reusable
 * INSERT, deletes run one shared DELETE statement, and reads walk a cursor into new ColorData
 * objects. Writes run in a transaction that is marked successful only after the statement
 * finishes, so a thrown exception rolls it back; finally blocks always end the transaction and
 * free statements and cursors.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.ColorData;

import java.util.ArrayList;
import java.util.List;

public final class ColorDao_Impl implements ColorDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertColor call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfColorData;

  /**
   * Acquired and released around each delete so the compiled DELETE can be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteColorData;

  public ColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorData = new EntityInsertionAdapter<ColorData>(__db) {
      @Override
      public String createQuery() {
        // Only the color column is written, so any other columns take their defaults; OR ABORT
        // makes a constraint violation throw and undo that statement.
        return "INSERT OR ABORT INTO `ColorData`(`color`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorData value) {
        // Null color is stored as SQL NULL through bindNull rather than passed to bindString.
        if (value.getColor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getColor());
        }
      }
    };
    this.__preparedStmtOfDeleteColorData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ColorData";
        return _query;
      }
    };
  }

  @Override
  public void insertColor(ColorData... colors) {
    // All colors from one call share a single transaction, so if any insert throws, none of them
    // are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorData.insert(colors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteColorData() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteColorData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteColorData.release(_stmt);
    }
  }

  @Override
  public List<ColorData> getAllColors() {
    final String _sql = "SELECT * FROM ColorData";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<ColorData> _result = new ArrayList<ColorData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorData _item;
        // Each row becomes a fresh ColorData with only color set; no other column is read.
        _item = new ColorData();
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed and the query object released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
