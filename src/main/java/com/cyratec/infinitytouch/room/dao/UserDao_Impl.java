/*
 * Stores rows keyed by funeralHomeId in the UserDetail table and rows keyed by dealerId in
 * DealerDetail through Room, offering insert, update, delete-all, list-all and look-up-by-id for
 * each table. The constructor only prepares statement holders. Each write method runs inside a
 * transaction that commits when its statements finish and rolls back when one throws. Each read
 * maps every cursor row into a new entity and closes the cursor even on failure. The two tables
 * use parallel code that shares only the database handle, so a column change must be mirrored in
 * the SQL text, the bind positions and the cursor mapping.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.DealerDetail;
import com.cyratec.infinitytouch.room.entity.UserDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of UserDao over the UserDetail and DealerDetail tables.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Every statement, query and transaction goes through this handle; Room's query and
   * beginTransaction reject calls on the main thread unless the database was built to allow them.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binder that copies one UserDetail into its fourteen
   * placeholders; insert(...) reuses one compiled statement for every entity in a call.
   */
  private final EntityInsertionAdapter<UserDetail> __insertionAdapterOfUserDetail;

  /**
   * Holds the UPDATE text and binder for UserDetail; handleMultiple binds and executes it once per
   * entity.
   */
  private final EntityDeletionOrUpdateAdapter<UserDetail> __updateAdapterOfUserDetail;

  /**
   * The DealerDetail counterpart of the insert holder above, with dealerId in place of
   * funeralHomeId.
   */
  private final EntityInsertionAdapter<DealerDetail> __insertionAdapterOfDealerDetail;

  /**
   * DealerDetail update holder, which matches rows by dealerId.
   */
  private final EntityDeletionOrUpdateAdapter<DealerDetail> __updateAdapterOfDealerDetail;

  /**
   * A reusable DELETE statement: acquire() lends it out and release() must hand it back, or the
   * next caller gets a freshly compiled copy instead of the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserDetails;

  /**
   * The same lending rule applies to the DealerDetail delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearDealerDetail;

  /**
   * Only builds the six holders; their SQL is compiled later, on first acquire, so a schema
   * mismatch shows up at the first write rather than here.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetail = new EntityInsertionAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions used in bind(): 1 is funeralHomeId, 11 is
        // zipcode and 14 is status. OR ABORT makes a constraint conflict, for instance on a unique
        // key, throw SQLiteConstraintException and undo this statement.
        return "INSERT OR ABORT INTO `UserDetail`(`funeralHomeId`,`businessName`,`firstName`,`lastName`,`email`,`phone`,`addressLine1`,`addressLine2`,`state`,`city`,`zipcode`,`country`,`createdTimestamp`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each getter is bound at the position its column holds in the INSERT list; a null value is
      // bound as SQL NULL, since bindString rejects null with IllegalArgumentException.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        // The three Integer columns (funeralHomeId, zipcode, status) use bindLong, which widens
        // the int value to a 64-bit SQLite integer; the other eleven columns are text.
        if (value.getFuneralHomeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFuneralHomeId());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressLine2());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(11);
        } else {
          // Zipcode goes in as an integer, so 90210 is stored as the number 90210 rather than the
          // text "90210".
          stmt.bindLong(11, value.getZipcode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTimestamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getStatus());
        }
      }
    };
    this.__updateAdapterOfUserDetail = new EntityDeletionOrUpdateAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        // Positions 1–14 are the SET values and 15 is the WHERE key. Because 1 and 15 both come
        // from getFuneralHomeId(), this statement can rewrite every other column but cannot move a
        // row to a new key: an entity whose id changed simply matches no row.
        return "UPDATE OR ABORT `UserDetail` SET `funeralHomeId` = ?,`businessName` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`phone` = ?,`addressLine1` = ?,`addressLine2` = ?,`state` = ?,`city` = ?,`zipcode` = ?,`country` = ?,`createdTimestamp` = ?,`status` = ? WHERE `funeralHomeId` = ?";
      }

      // Binds the same fourteen values as the insert, then binds the key a second time for the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        if (value.getFuneralHomeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFuneralHomeId());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressLine2());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getZipcode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTimestamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getStatus());
        }
        // With a null funeralHomeId, the WHERE clause becomes funeralHomeId = NULL, which SQL
        // never treats as true, so the entity updates nothing and no error is raised.
        if (value.getFuneralHomeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFuneralHomeId());
        }
      }
    };
    // Mirror of the UserDetail insert for DealerDetail; only the key column and table name differ,
    // and the bind order must follow this column list.
    this.__insertionAdapterOfDealerDetail = new EntityInsertionAdapter<DealerDetail>(__db) {
      @Override
      public String createQuery() {
        // The same OR ABORT rule applies: a conflicting row throws, and the enclosing transaction
        // rolls back.
        return "INSERT OR ABORT INTO `DealerDetail`(`dealerId`,`businessName`,`firstName`,`lastName`,`email`,`phone`,`addressLine1`,`addressLine2`,`state`,`city`,`zipcode`,`country`,`createdTimestamp`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Position 1 takes dealerId; positions 2–14 follow the same columns and types as the
      // UserDetail binder.
      @Override
      public void bind(SupportSQLiteStatement stmt, DealerDetail value) {
        if (value.getDealerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDealerId());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressLine2());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(11);
        } else {
          // Zipcode is bound as an integer here too.
          stmt.bindLong(11, value.getZipcode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTimestamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getStatus());
        }
      }
    };
    this.__updateAdapterOfDealerDetail = new EntityDeletionOrUpdateAdapter<DealerDetail>(__db) {
      @Override
      public String createQuery() {
        // Uses the same two-binding scheme as the UserDetail update: dealerId is written at 1 and
        // matched at 15, so the key itself never changes through this statement.
        return "UPDATE OR ABORT `DealerDetail` SET `dealerId` = ?,`businessName` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`phone` = ?,`addressLine1` = ?,`addressLine2` = ?,`state` = ?,`city` = ?,`zipcode` = ?,`country` = ?,`createdTimestamp` = ?,`status` = ? WHERE `dealerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerDetail value) {
        if (value.getDealerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDealerId());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressLine2());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getZipcode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTimestamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getStatus());
        }
        // A null dealerId leaves the WHERE clause unable to match, so that entity changes no row.
        if (value.getDealerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDealerId());
        }
      }
    };
    // With no WHERE clause, executing this empties the whole UserDetail table.
    this.__preparedStmtOfClearUserDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserDetail";
        return _query;
      }
    };
    // Empties the whole DealerDetail table and leaves the UserDetail table untouched.
    this.__preparedStmtOfClearDealerDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DealerDetail";
        return _query;
      }
    };
  }

  /**
   * Returns every UserDetail row in whatever order SQLite yields, since there is no ORDER BY; an
   * empty table gives an empty list, never null.
   */
  @Override
  public List<UserDetail> getUserDetails() {
    final String _sql = "SELECT * FROM UserDetail";
    // Borrows a pooled query object sized for zero arguments; release() in finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query synchronously on the calling thread and returns a cursor that must be closed.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so a table lacking any of these fourteen
      // columns fails here before any row is read.
      final int _cursorIndexOfFuneralHomeId = _cursor.getColumnIndexOrThrow("funeralHomeId");
      final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("businessName");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("addressLine1");
      final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("addressLine2");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("createdTimestamp");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // Pre-sized to the row count (3 rows gives capacity 3), so adding rows never reallocates the
      // list.
      final List<UserDetail> _result = new ArrayList<UserDetail>(_cursor.getCount());
      // The cursor starts before the first row, so each pass handles one row, and zero rows means
      // zero passes.
      while(_cursor.moveToNext()) {
        final UserDetail _item;
        _item = new UserDetail();
        final Integer _tmpFuneralHomeId;
        // getInt has no null result, so each Integer column is tested with isNull first; this
        // keeps SQL NULL as null rather than turning it into a number.
        if (_cursor.isNull(_cursorIndexOfFuneralHomeId)) {
          _tmpFuneralHomeId = null;
        } else {
          _tmpFuneralHomeId = _cursor.getInt(_cursorIndexOfFuneralHomeId);
        }
        _item.setFuneralHomeId(_tmpFuneralHomeId);
        final String _tmpBusinessName;
        // getString already yields null for a NULL column, so text columns skip the isNull test.
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        _item.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        _item.setAddressLine2(_tmpAddressLine2);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final Integer _tmpZipcode;
        // Zipcode is read back as a 32-bit Integer, matching the Integer the binder wrote.
        if (_cursor.isNull(_cursorIndexOfZipcode)) {
          _tmpZipcode = null;
        } else {
          _tmpZipcode = _cursor.getInt(_cursorIndexOfZipcode);
        }
        _item.setZipcode(_tmpZipcode);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getString(_cursorIndexOfCreatedTimestamp);
        _item.setCreatedTimestamp(_tmpCreatedTimestamp);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      // Returning here still runs the finally block, so the cursor is closed before the caller
      // sees the list.
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on both the normal and the exception path,
      // so neither leaks when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every UserDetail row in its own transaction and leaves DealerDetail as it is.
   */
  @Override
  public void clearUserDetails() {
    // The statement is borrowed before the transaction opens and given back only after it ends, in
    // finally, so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserDetails.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded; deleting from an empty table is a normal outcome, not
      // an error.
      _stmt.executeUpdateDelete();
      // Reached only when the delete did not throw; endTransaction commits when this flag is set
      // and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserDetails.release(_stmt);
    }
  }

  /**
   * Inserts all given entities in one transaction. If the third of five conflicts, the exception
   * skips setTransactionSuccessful, so the first two are rolled back too and the exception reaches
   * the caller. An empty array runs no insert and commits an empty transaction.
   */
  @Override
  public void insertUserDetail(final UserDetail... userDetail) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDetail.insert(userDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs one UPDATE per entity inside a single transaction. An entity whose funeralHomeId matches
   * no row changes nothing and is not inserted, and the affected-row total from handleMultiple is
   * not passed back, so the caller cannot tell how many rows changed.
   */
  @Override
  public void updateUserDetail(final UserDetail... userDetail) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserDetail.handleMultiple(userDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the UserDetail rows whose funeralHomeId matches user_id, as a list that is empty when
   * none does.
   */
  @Override
  public List<UserDetail> checkUser(final int user_id) {
    // LIKE compares the text forms of both sides; a bound integer contains no % or _ wildcard, so
    // it behaves as equality: user_id 42 matches a stored 42 but not 420 or 142.
    final String _sql = "SELECT * FROM UserDetail WHERE funeralHomeId LIKE ?";
    // Pooled query object with one argument slot, which is filled at position 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookup and row mapping are the same as in getUserDetails, so both copies must
      // change together when a column is added or renamed.
      final int _cursorIndexOfFuneralHomeId = _cursor.getColumnIndexOrThrow("funeralHomeId");
      final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("businessName");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("addressLine1");
      final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("addressLine2");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("createdTimestamp");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The list holds every matching row; zero matches give an empty list rather than null.
      final List<UserDetail> _result = new ArrayList<UserDetail>(_cursor.getCount());
      // Runs the same loop as getUserDetails, with one pass per matching row.
      while(_cursor.moveToNext()) {
        final UserDetail _item;
        _item = new UserDetail();
        final Integer _tmpFuneralHomeId;
        if (_cursor.isNull(_cursorIndexOfFuneralHomeId)) {
          _tmpFuneralHomeId = null;
        } else {
          _tmpFuneralHomeId = _cursor.getInt(_cursorIndexOfFuneralHomeId);
        }
        _item.setFuneralHomeId(_tmpFuneralHomeId);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        _item.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        _item.setAddressLine2(_tmpAddressLine2);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final Integer _tmpZipcode;
        if (_cursor.isNull(_cursorIndexOfZipcode)) {
          _tmpZipcode = null;
        } else {
          _tmpZipcode = _cursor.getInt(_cursorIndexOfZipcode);
        }
        _item.setZipcode(_tmpZipcode);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getString(_cursorIndexOfCreatedTimestamp);
        _item.setCreatedTimestamp(_tmpCreatedTimestamp);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every DealerDetail row, unordered, or an empty list when the table is empty.
   */
  @Override
  public List<DealerDetail> getDealerDetail() {
    final String _sql = "SELECT * FROM DealerDetail";
    // Zero-argument pooled query, released in finally like the UserDetail reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws IllegalArgumentException here if DealerDetail lacks any of these columns.
      final int _cursorIndexOfDealerId = _cursor.getColumnIndexOrThrow("dealerId");
      final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("businessName");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("addressLine1");
      final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("addressLine2");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("createdTimestamp");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // Capacity matches the row count, so the list is never resized while filling.
      final List<DealerDetail> _result = new ArrayList<DealerDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DealerDetail _item;
        _item = new DealerDetail();
        final Integer _tmpDealerId;
        // dealerId is an Integer column, so NULL is kept as null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfDealerId)) {
          _tmpDealerId = null;
        } else {
          _tmpDealerId = _cursor.getInt(_cursorIndexOfDealerId);
        }
        _item.setDealerId(_tmpDealerId);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        _item.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        _item.setAddressLine2(_tmpAddressLine2);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final Integer _tmpZipcode;
        // Zipcode uses the same NULL handling as in the UserDetail mapping.
        if (_cursor.isNull(_cursorIndexOfZipcode)) {
          _tmpZipcode = null;
        } else {
          _tmpZipcode = _cursor.getInt(_cursorIndexOfZipcode);
        }
        _item.setZipcode(_tmpZipcode);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getString(_cursorIndexOfCreatedTimestamp);
        _item.setCreatedTimestamp(_tmpCreatedTimestamp);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties DealerDetail in a transaction, with the same borrow-and-return rule for the shared
   * DELETE statement.
   */
  @Override
  public void clearDealerDetail() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDealerDetail.acquire();
    __db.beginTransaction();
    try {
      // Zero deleted rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful ran, then returns the statement for the next
      // caller.
      __db.endTransaction();
      __preparedStmtOfClearDealerDetail.release(_stmt);
    }
  }

  /**
   * All dealer rows in one call commit or roll back together, so one conflicting dealerId undoes
   * the whole batch.
   */
  @Override
  public void insertDealerDetail(final DealerDetail... dealerDetails) {
    __db.beginTransaction();
    try {
      // One compiled INSERT is reused for each entity in the array.
      __insertionAdapterOfDealerDetail.insert(dealerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each dealer row matched by its dealerId in one transaction; unmatched entities are
   * skipped without being inserted.
   */
  @Override
  public void updateDealerDetail(final DealerDetail... dealerDetails) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, which is dropped here.
      __updateAdapterOfDealerDetail.handleMultiple(dealerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Finds DealerDetail rows by dealer_id; an empty list means no match.
   */
  @Override
  public List<DealerDetail> checkDealer(final int dealer_id) {
    // Uses the same LIKE-as-equality behaviour as checkUser: dealer_id 7 matches a stored 7 but
    // not 17 or 70.
    final String _sql = "SELECT * FROM DealerDetail WHERE dealerId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a 64-bit integer at the single slot.
    _statement.bindLong(_argIndex, dealer_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // This mapping duplicates getDealerDetail step for step and must stay in step with it.
      final int _cursorIndexOfDealerId = _cursor.getColumnIndexOrThrow("dealerId");
      final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("businessName");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("addressLine1");
      final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("addressLine2");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("createdTimestamp");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final List<DealerDetail> _result = new ArrayList<DealerDetail>(_cursor.getCount());
      // One pass per matching row; no match means the loop body never runs.
      while(_cursor.moveToNext()) {
        final DealerDetail _item;
        _item = new DealerDetail();
        final Integer _tmpDealerId;
        if (_cursor.isNull(_cursorIndexOfDealerId)) {
          _tmpDealerId = null;
        } else {
          _tmpDealerId = _cursor.getInt(_cursorIndexOfDealerId);
        }
        _item.setDealerId(_tmpDealerId);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        _item.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        _item.setAddressLine2(_tmpAddressLine2);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final Integer _tmpZipcode;
        if (_cursor.isNull(_cursorIndexOfZipcode)) {
          _tmpZipcode = null;
        } else {
          _tmpZipcode = _cursor.getInt(_cursorIndexOfZipcode);
        }
        _item.setZipcode(_tmpZipcode);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getString(_cursorIndexOfCreatedTimestamp);
        _item.setCreatedTimestamp(_tmpCreatedTimestamp);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        // Each matching row adds one new DealerDetail; these objects are built from the cursor, so
        // changing them alters nothing stored until updateDealerDetail is called.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
