/*
 * Stores and reads order records in a single SQLite table, `SavedOrders`, through Room, mapping
 * each of its 30 columns to and from a `SavedOrders` object. The constructor builds four reusable
 * statement holders on the shared `RoomDatabase`: an insert adapter, an update adapter, a
 * single-row delete and a whole-table delete. Each write method wraps its statement in a database
 * transaction, so a failure part way through rolls the whole call back. The two read methods run a
 * fresh query, find each column's index by name once, and then copy every column into a new
 * `SavedOrders` through its setters. Bind slot numbers on the write side and the column list in
 * each SQL string must stay in the same order, because binding is by position.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.SavedOrders;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the `SavedOrdersDao` contract on top of one `RoomDatabase`; every statement object
 * below is tied to that same database, so they share its connection and transaction state.
 */
public final class SavedOrdersDao_Impl implements SavedOrdersDao {
  /**
   * The database used to open transactions and run queries; each adapter and shared statement is
   * also built on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; it compiles the insert SQL once and rebinds a fresh entity for each
   * row.
   */
  private final EntityInsertionAdapter<SavedOrders> __insertionAdapterOfSavedOrders;

  /**
   * Reused for every update; it is keyed on `orderId`, so it can only change rows whose key the
   * entity already carries.
   */
  private final EntityDeletionOrUpdateAdapter<SavedOrders> __updateAdapterOfSavedOrders;

  /**
   * Holds one compiled delete-by-id statement; callers must acquire it before binding and release
   * it afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  /**
   * Holds one compiled statement that empties the whole table, with the same acquire and release
   * rule as the delete-by-id statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllOrder;

  /**
   * Only creates the statement holders here; no SQL runs until a DAO method is called.
   */
  public SavedOrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: `createQuery` supplies the SQL and `bind` fills its 30 placeholders from one
    // entity, in column order.
    this.__insertionAdapterOfSavedOrders = new EntityInsertionAdapter<SavedOrders>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated `orderId` if it is the key,
        // throw and abort the statement instead of replacing or skipping the row; in `saveOrder`
        // that exception also rolls back every other row in the same call.
        return "INSERT OR ABORT INTO `SavedOrders`(`orderId`,`caseNumber`,`decedentFirstName`,`decedentMiddleName`,`decedentLastName`,`gender`,`dateOfBirth`,`dateOfDeath`,`placeOfDeath`,`timeOfDeath`,`funeralHome`,`authorizedByName`,`authorizedByRelationship`,`fingerPrintImage`,`fingerName`,`createdTimestamp`,`status`,`createdByFuneralHome`,`pendantTypeId`,`ashChamber`,`pageNo`,`noOfItemsPerPage`,`fromDate`,`toDate`,`name`,`statusString`,`statusColor`,`note`,`lastOrderTimestamp`,`lastOrderStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slots are numbered from 1 and follow the column list exactly, so slot 1 is `orderId` and
      // slot 30 is `lastOrderStatus`; inserting a column means renumbering every slot after it.
      @Override
      public void bind(SupportSQLiteStatement stmt, SavedOrders value) {
        // Each nullable field goes through a null check because the statement's typed bind methods
        // need a real value; a null field is stored as SQL NULL rather than a default.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrderId());
        }
        if (value.getCaseNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCaseNumber());
        }
        if (value.getDecedentFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDecedentFirstName());
        }
        if (value.getDecedentMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDecedentMiddleName());
        }
        if (value.getDecedentLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDecedentLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfBirth());
        }
        if (value.getDateOfDeath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateOfDeath());
        }
        if (value.getPlaceOfDeath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlaceOfDeath());
        }
        if (value.getTimeOfDeath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeOfDeath());
        }
        if (value.getFuneralHome() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFuneralHome());
        }
        if (value.getAuthorizedByName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuthorizedByName());
        }
        if (value.getAuthorizedByRelationship() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthorizedByRelationship());
        }
        if (value.getFingerPrintImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFingerPrintImage());
        }
        if (value.getFingerName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFingerName());
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedTimestamp());
        }
        // `status` is numeric, so it is bound with `bindLong`; when read back it takes the
        // `Integer` path, which keeps NULL as null instead of 0.
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatus());
        }
        if (value.getCreatedByFuneralHome() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreatedByFuneralHome());
        }
        if (value.getPendantTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPendantTypeId());
        }
        if (value.getAshChamber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAshChamber());
        }
        // `pageNo` and `noOfItemsPerPage` are also numeric and bound as longs, with null kept as
        // SQL NULL.
        if (value.getPageNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPageNo());
        }
        if (value.getNoOfItemsPerPage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getNoOfItemsPerPage());
        }
        if (value.getFromDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFromDate());
        }
        if (value.getToDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getToDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getName());
        }
        if (value.getStatusString() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatusString());
        }
        // `statusColor` is bound with no null branch, unlike the other fields; the read methods
        // treat it as a primitive `int` as well.
        stmt.bindLong(27, value.getStatusColor());
        if (value.getNote() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNote());
        }
        if (value.getLastOrderTimestamp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLastOrderTimestamp());
        }
        if (value.getLastOrderStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLastOrderStatus());
        }
      }
    };
    // Update adapter: it binds the same 30 column values as the insert and adds a 31st slot for
    // the WHERE key.
    this.__updateAdapterOfSavedOrders = new EntityDeletionOrUpdateAdapter<SavedOrders>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, `orderId` included, so the update replaces the whole row
        // rather than only changed fields; a row with no matching `orderId` is left alone and
        // nothing is inserted.
        return "UPDATE OR ABORT `SavedOrders` SET `orderId` = ?,`caseNumber` = ?,`decedentFirstName` = ?,`decedentMiddleName` = ?,`decedentLastName` = ?,`gender` = ?,`dateOfBirth` = ?,`dateOfDeath` = ?,`placeOfDeath` = ?,`timeOfDeath` = ?,`funeralHome` = ?,`authorizedByName` = ?,`authorizedByRelationship` = ?,`fingerPrintImage` = ?,`fingerName` = ?,`createdTimestamp` = ?,`status` = ?,`createdByFuneralHome` = ?,`pendantTypeId` = ?,`ashChamber` = ?,`pageNo` = ?,`noOfItemsPerPage` = ?,`fromDate` = ?,`toDate` = ?,`name` = ?,`statusString` = ?,`statusColor` = ?,`note` = ?,`lastOrderTimestamp` = ?,`lastOrderStatus` = ? WHERE `orderId` = ?";
      }

      // Slots 1 to 30 mirror the insert binding one for one; only slot 31 is new.
      @Override
      public void bind(SupportSQLiteStatement stmt, SavedOrders value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrderId());
        }
        if (value.getCaseNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCaseNumber());
        }
        if (value.getDecedentFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDecedentFirstName());
        }
        if (value.getDecedentMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDecedentMiddleName());
        }
        if (value.getDecedentLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDecedentLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfBirth());
        }
        if (value.getDateOfDeath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateOfDeath());
        }
        if (value.getPlaceOfDeath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlaceOfDeath());
        }
        if (value.getTimeOfDeath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeOfDeath());
        }
        if (value.getFuneralHome() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFuneralHome());
        }
        if (value.getAuthorizedByName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuthorizedByName());
        }
        if (value.getAuthorizedByRelationship() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthorizedByRelationship());
        }
        if (value.getFingerPrintImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFingerPrintImage());
        }
        if (value.getFingerName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFingerName());
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedTimestamp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatus());
        }
        if (value.getCreatedByFuneralHome() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreatedByFuneralHome());
        }
        if (value.getPendantTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPendantTypeId());
        }
        if (value.getAshChamber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAshChamber());
        }
        if (value.getPageNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPageNo());
        }
        if (value.getNoOfItemsPerPage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getNoOfItemsPerPage());
        }
        if (value.getFromDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFromDate());
        }
        if (value.getToDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getToDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getName());
        }
        if (value.getStatusString() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatusString());
        }
        stmt.bindLong(27, value.getStatusColor());
        if (value.getNote() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNote());
        }
        if (value.getLastOrderTimestamp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLastOrderTimestamp());
        }
        if (value.getLastOrderStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLastOrderStatus());
        }
        // Slot 31 feeds `WHERE orderId = ?`. For an entity with `orderId` 7, slot 1 and slot 31
        // both get 7 and only row 7 is rewritten. A null `orderId` binds NULL here, and `orderId =
        // NULL` is never true in SQL, so no row changes.
        if (value.getOrderId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getOrderId());
        }
      }
    };
    // Delete-by-id statement; its single placeholder is bound in `deleteOrder`.
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is bound as a number and LIKE compares it as text with no wildcards. For example,
        // 42 matches a row whose `orderId` is 42 but not 420 or 142.
        final String _query = "Delete FROM SavedOrders where orderId LIKE  ?";
        return _query;
      }
    };
    // Whole-table delete with no placeholders, so it runs as acquired with no binding.
    this.__preparedStmtOfClearAllOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedOrders";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities inside one transaction, so either every row is written or, if any
   * insert throws, none of them are.
   */
  @Override
  public void saveOrder(final SavedOrders... _ordersEntity) {
    // Opening the transaction before inserting also lets the batch of inserts be written together
    // rather than one commit per row.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once for each element; an empty varargs array
      // inserts nothing and commits an empty transaction.
      __insertionAdapterOfSavedOrders.insert(_ordersEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an insert throws; if `setTransactionSuccessful` was not reached, ending the
      // transaction rolls it back.
      __db.endTransaction();
    }
  }

  /**
   * Updates each given entity by its `orderId` inside one transaction, so a failure on any element
   * undoes the earlier updates of the same call.
   */
  @Override
  public void updateOrder(final SavedOrders... _ordersEntity) {
    __db.beginTransaction();
    try {
      // `handleMultiple` binds and runs the update once per entity; entities whose `orderId`
      // matches no row have no effect and raise no error.
      __updateAdapterOfSavedOrders.handleMultiple(_ordersEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes rows whose `orderId` matches the given id under LIKE; an id that matches no row
   * deletes nothing and raises no error.
   */
  @Override
  public void deleteOrder(final int orderId) {
    // Acquired before the transaction so the same compiled statement can be reused across calls
    // instead of being rebuilt.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int id widens to a long for binding; index 1 is the only placeholder in the delete
      // SQL.
      _stmt.bindLong(_argIndex, orderId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, in `finally`, so the shared statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteOrder.release(_stmt);
    }
  }

  /**
   * Empties the table within a transaction, using the same acquire, execute and release order as
   * `deleteOrder`.
   */
  @Override
  public void clearAllOrder() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllOrder.acquire();
    __db.beginTransaction();
    try {
      // No binding is needed because the SQL has no placeholders; on an already empty table this
      // deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllOrder.release(_stmt);
    }
  }

  /**
   * Returns every stored row as a new list; an empty table gives an empty list, never null, and
   * the rows come in whatever order SQLite returns them, since there is no ORDER BY.
   */
  @Override
  public List<SavedOrders> getSavedOrders() {
    final String _sql = "SELECT * FROM SavedOrders";
    // The 0 is the number of bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name once, before the loop, so the row mapping does not depend on the
      // table's column order; a missing column throws here before any row is read.
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfCaseNumber = _cursor.getColumnIndexOrThrow("caseNumber");
      final int _cursorIndexOfDecedentFirstName = _cursor.getColumnIndexOrThrow("decedentFirstName");
      final int _cursorIndexOfDecedentMiddleName = _cursor.getColumnIndexOrThrow("decedentMiddleName");
      final int _cursorIndexOfDecedentLastName = _cursor.getColumnIndexOrThrow("decedentLastName");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
      final int _cursorIndexOfDateOfDeath = _cursor.getColumnIndexOrThrow("dateOfDeath");
      final int _cursorIndexOfPlaceOfDeath = _cursor.getColumnIndexOrThrow("placeOfDeath");
      final int _cursorIndexOfTimeOfDeath = _cursor.getColumnIndexOrThrow("timeOfDeath");
      final int _cursorIndexOfFuneralHome = _cursor.getColumnIndexOrThrow("funeralHome");
      final int _cursorIndexOfAuthorizedByName = _cursor.getColumnIndexOrThrow("authorizedByName");
      final int _cursorIndexOfAuthorizedByRelationship = _cursor.getColumnIndexOrThrow("authorizedByRelationship");
      final int _cursorIndexOfFingerPrintImage = _cursor.getColumnIndexOrThrow("fingerPrintImage");
      final int _cursorIndexOfFingerName = _cursor.getColumnIndexOrThrow("fingerName");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("createdTimestamp");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreatedByFuneralHome = _cursor.getColumnIndexOrThrow("createdByFuneralHome");
      final int _cursorIndexOfPendantTypeId = _cursor.getColumnIndexOrThrow("pendantTypeId");
      final int _cursorIndexOfAshChamber = _cursor.getColumnIndexOrThrow("ashChamber");
      final int _cursorIndexOfPageNo = _cursor.getColumnIndexOrThrow("pageNo");
      final int _cursorIndexOfNoOfItemsPerPage = _cursor.getColumnIndexOrThrow("noOfItemsPerPage");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("toDate");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStatusString = _cursor.getColumnIndexOrThrow("statusString");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("statusColor");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfLastOrderTimestamp = _cursor.getColumnIndexOrThrow("lastOrderTimestamp");
      final int _cursorIndexOfLastOrderStatus = _cursor.getColumnIndexOrThrow("lastOrderStatus");
      // The list is sized to the cursor's row count up front, so adding rows never makes it grow.
      final List<SavedOrders> _result = new ArrayList<SavedOrders>(_cursor.getCount());
      // Every row becomes a new `SavedOrders`; no object is shared between rows.
      while(_cursor.moveToNext()) {
        final SavedOrders _item;
        _item = new SavedOrders();
        final Integer _tmpOrderId;
        // Integer columns check `isNull` first so a stored NULL becomes a null `Integer` rather
        // than the 0 that `getInt` would give.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpCaseNumber;
        // String columns need no null check, because `getString` already returns null for a NULL
        // column.
        _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
        _item.setCaseNumber(_tmpCaseNumber);
        final String _tmpDecedentFirstName;
        _tmpDecedentFirstName = _cursor.getString(_cursorIndexOfDecedentFirstName);
        _item.setDecedentFirstName(_tmpDecedentFirstName);
        final String _tmpDecedentMiddleName;
        _tmpDecedentMiddleName = _cursor.getString(_cursorIndexOfDecedentMiddleName);
        _item.setDecedentMiddleName(_tmpDecedentMiddleName);
        final String _tmpDecedentLastName;
        _tmpDecedentLastName = _cursor.getString(_cursorIndexOfDecedentLastName);
        _item.setDecedentLastName(_tmpDecedentLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpDateOfDeath;
        _tmpDateOfDeath = _cursor.getString(_cursorIndexOfDateOfDeath);
        _item.setDateOfDeath(_tmpDateOfDeath);
        final String _tmpPlaceOfDeath;
        _tmpPlaceOfDeath = _cursor.getString(_cursorIndexOfPlaceOfDeath);
        _item.setPlaceOfDeath(_tmpPlaceOfDeath);
        final String _tmpTimeOfDeath;
        _tmpTimeOfDeath = _cursor.getString(_cursorIndexOfTimeOfDeath);
        _item.setTimeOfDeath(_tmpTimeOfDeath);
        final String _tmpFuneralHome;
        _tmpFuneralHome = _cursor.getString(_cursorIndexOfFuneralHome);
        _item.setFuneralHome(_tmpFuneralHome);
        final String _tmpAuthorizedByName;
        _tmpAuthorizedByName = _cursor.getString(_cursorIndexOfAuthorizedByName);
        _item.setAuthorizedByName(_tmpAuthorizedByName);
        final String _tmpAuthorizedByRelationship;
        _tmpAuthorizedByRelationship = _cursor.getString(_cursorIndexOfAuthorizedByRelationship);
        _item.setAuthorizedByRelationship(_tmpAuthorizedByRelationship);
        final String _tmpFingerPrintImage;
        _tmpFingerPrintImage = _cursor.getString(_cursorIndexOfFingerPrintImage);
        _item.setFingerPrintImage(_tmpFingerPrintImage);
        final String _tmpFingerName;
        _tmpFingerName = _cursor.getString(_cursorIndexOfFingerName);
        _item.setFingerName(_tmpFingerName);
        final String _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getString(_cursorIndexOfCreatedTimestamp);
        _item.setCreatedTimestamp(_tmpCreatedTimestamp);
        final Integer _tmpStatus;
        // `status`, `pageNo` and `noOfItemsPerPage` follow the same null-preserving pattern as
        // `orderId`.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCreatedByFuneralHome;
        _tmpCreatedByFuneralHome = _cursor.getString(_cursorIndexOfCreatedByFuneralHome);
        _item.setCreatedByFuneralHome(_tmpCreatedByFuneralHome);
        final String _tmpPendantTypeId;
        _tmpPendantTypeId = _cursor.getString(_cursorIndexOfPendantTypeId);
        _item.setPendantTypeId(_tmpPendantTypeId);
        final String _tmpAshChamber;
        _tmpAshChamber = _cursor.getString(_cursorIndexOfAshChamber);
        _item.setAshChamber(_tmpAshChamber);
        final Integer _tmpPageNo;
        if (_cursor.isNull(_cursorIndexOfPageNo)) {
          _tmpPageNo = null;
        } else {
          _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        }
        _item.setPageNo(_tmpPageNo);
        final Integer _tmpNoOfItemsPerPage;
        if (_cursor.isNull(_cursorIndexOfNoOfItemsPerPage)) {
          _tmpNoOfItemsPerPage = null;
        } else {
          _tmpNoOfItemsPerPage = _cursor.getInt(_cursorIndexOfNoOfItemsPerPage);
        }
        _item.setNoOfItemsPerPage(_tmpNoOfItemsPerPage);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.setFromDate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _item.setToDate(_tmpToDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStatusString;
        _tmpStatusString = _cursor.getString(_cursorIndexOfStatusString);
        _item.setStatusString(_tmpStatusString);
        // `statusColor` is read with `getInt` and no null check, so a NULL in this column reads
        // back as 0.
        final int _tmpStatusColor;
        _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
        _item.setStatusColor(_tmpStatusColor);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final String _tmpLastOrderTimestamp;
        _tmpLastOrderTimestamp = _cursor.getString(_cursorIndexOfLastOrderTimestamp);
        _item.setLastOrderTimestamp(_tmpLastOrderTimestamp);
        final String _tmpLastOrderStatus;
        _tmpLastOrderStatus = _cursor.getString(_cursorIndexOfLastOrderStatus);
        _item.setLastOrderStatus(_tmpLastOrderStatus);
        // Added only after every setter has run, so the list holds only fully populated objects.
        _result.add(_item);
      }
      // The `finally` block still runs after this return, so the cursor is closed before the
      // caller uses the list.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in `finally` runs on success and on any
      // mapping exception alike; `release` returns the query object to its pool, so `_statement`
      // must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose `orderId` matches the given id, or null when none does; it copies the
   * same 30 columns as `getSavedOrders`.
   */
  @Override
  public SavedOrders getOrderDetail(final int orderId) {
    final String _sql = "SELECT * FROM SavedOrders WHERE orderId LIKE ?";
    // Declares one bind argument for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a number; matching follows the same LIKE text comparison as
    // `deleteOrder`, so 5 matches 5 but not 15 or 50.
    _statement.bindLong(_argIndex, orderId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfCaseNumber = _cursor.getColumnIndexOrThrow("caseNumber");
      final int _cursorIndexOfDecedentFirstName = _cursor.getColumnIndexOrThrow("decedentFirstName");
      final int _cursorIndexOfDecedentMiddleName = _cursor.getColumnIndexOrThrow("decedentMiddleName");
      final int _cursorIndexOfDecedentLastName = _cursor.getColumnIndexOrThrow("decedentLastName");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
      final int _cursorIndexOfDateOfDeath = _cursor.getColumnIndexOrThrow("dateOfDeath");
      final int _cursorIndexOfPlaceOfDeath = _cursor.getColumnIndexOrThrow("placeOfDeath");
      final int _cursorIndexOfTimeOfDeath = _cursor.getColumnIndexOrThrow("timeOfDeath");
      final int _cursorIndexOfFuneralHome = _cursor.getColumnIndexOrThrow("funeralHome");
      final int _cursorIndexOfAuthorizedByName = _cursor.getColumnIndexOrThrow("authorizedByName");
      final int _cursorIndexOfAuthorizedByRelationship = _cursor.getColumnIndexOrThrow("authorizedByRelationship");
      final int _cursorIndexOfFingerPrintImage = _cursor.getColumnIndexOrThrow("fingerPrintImage");
      final int _cursorIndexOfFingerName = _cursor.getColumnIndexOrThrow("fingerName");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("createdTimestamp");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreatedByFuneralHome = _cursor.getColumnIndexOrThrow("createdByFuneralHome");
      final int _cursorIndexOfPendantTypeId = _cursor.getColumnIndexOrThrow("pendantTypeId");
      final int _cursorIndexOfAshChamber = _cursor.getColumnIndexOrThrow("ashChamber");
      final int _cursorIndexOfPageNo = _cursor.getColumnIndexOrThrow("pageNo");
      final int _cursorIndexOfNoOfItemsPerPage = _cursor.getColumnIndexOrThrow("noOfItemsPerPage");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("toDate");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStatusString = _cursor.getColumnIndexOrThrow("statusString");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("statusColor");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfLastOrderTimestamp = _cursor.getColumnIndexOrThrow("lastOrderTimestamp");
      final int _cursorIndexOfLastOrderStatus = _cursor.getColumnIndexOrThrow("lastOrderStatus");
      final SavedOrders _result;
      // Only the first row is mapped; if more than one row matched, the others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SavedOrders();
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _result.setOrderId(_tmpOrderId);
        final String _tmpCaseNumber;
        _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
        _result.setCaseNumber(_tmpCaseNumber);
        final String _tmpDecedentFirstName;
        _tmpDecedentFirstName = _cursor.getString(_cursorIndexOfDecedentFirstName);
        _result.setDecedentFirstName(_tmpDecedentFirstName);
        final String _tmpDecedentMiddleName;
        _tmpDecedentMiddleName = _cursor.getString(_cursorIndexOfDecedentMiddleName);
        _result.setDecedentMiddleName(_tmpDecedentMiddleName);
        final String _tmpDecedentLastName;
        _tmpDecedentLastName = _cursor.getString(_cursorIndexOfDecedentLastName);
        _result.setDecedentLastName(_tmpDecedentLastName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpDateOfDeath;
        _tmpDateOfDeath = _cursor.getString(_cursorIndexOfDateOfDeath);
        _result.setDateOfDeath(_tmpDateOfDeath);
        final String _tmpPlaceOfDeath;
        _tmpPlaceOfDeath = _cursor.getString(_cursorIndexOfPlaceOfDeath);
        _result.setPlaceOfDeath(_tmpPlaceOfDeath);
        final String _tmpTimeOfDeath;
        _tmpTimeOfDeath = _cursor.getString(_cursorIndexOfTimeOfDeath);
        _result.setTimeOfDeath(_tmpTimeOfDeath);
        final String _tmpFuneralHome;
        _tmpFuneralHome = _cursor.getString(_cursorIndexOfFuneralHome);
        _result.setFuneralHome(_tmpFuneralHome);
        final String _tmpAuthorizedByName;
        _tmpAuthorizedByName = _cursor.getString(_cursorIndexOfAuthorizedByName);
        _result.setAuthorizedByName(_tmpAuthorizedByName);
        final String _tmpAuthorizedByRelationship;
        _tmpAuthorizedByRelationship = _cursor.getString(_cursorIndexOfAuthorizedByRelationship);
        _result.setAuthorizedByRelationship(_tmpAuthorizedByRelationship);
        final String _tmpFingerPrintImage;
        _tmpFingerPrintImage = _cursor.getString(_cursorIndexOfFingerPrintImage);
        _result.setFingerPrintImage(_tmpFingerPrintImage);
        final String _tmpFingerName;
        _tmpFingerName = _cursor.getString(_cursorIndexOfFingerName);
        _result.setFingerName(_tmpFingerName);
        final String _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getString(_cursorIndexOfCreatedTimestamp);
        _result.setCreatedTimestamp(_tmpCreatedTimestamp);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpCreatedByFuneralHome;
        _tmpCreatedByFuneralHome = _cursor.getString(_cursorIndexOfCreatedByFuneralHome);
        _result.setCreatedByFuneralHome(_tmpCreatedByFuneralHome);
        final String _tmpPendantTypeId;
        _tmpPendantTypeId = _cursor.getString(_cursorIndexOfPendantTypeId);
        _result.setPendantTypeId(_tmpPendantTypeId);
        final String _tmpAshChamber;
        _tmpAshChamber = _cursor.getString(_cursorIndexOfAshChamber);
        _result.setAshChamber(_tmpAshChamber);
        final Integer _tmpPageNo;
        if (_cursor.isNull(_cursorIndexOfPageNo)) {
          _tmpPageNo = null;
        } else {
          _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        }
        _result.setPageNo(_tmpPageNo);
        final Integer _tmpNoOfItemsPerPage;
        if (_cursor.isNull(_cursorIndexOfNoOfItemsPerPage)) {
          _tmpNoOfItemsPerPage = null;
        } else {
          _tmpNoOfItemsPerPage = _cursor.getInt(_cursorIndexOfNoOfItemsPerPage);
        }
        _result.setNoOfItemsPerPage(_tmpNoOfItemsPerPage);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _result.setFromDate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _result.setToDate(_tmpToDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStatusString;
        _tmpStatusString = _cursor.getString(_cursorIndexOfStatusString);
        _result.setStatusString(_tmpStatusString);
        final int _tmpStatusColor;
        _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
        _result.setStatusColor(_tmpStatusColor);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final String _tmpLastOrderTimestamp;
        _tmpLastOrderTimestamp = _cursor.getString(_cursorIndexOfLastOrderTimestamp);
        _result.setLastOrderTimestamp(_tmpLastOrderTimestamp);
        final String _tmpLastOrderStatus;
        _tmpLastOrderStatus = _cursor.getString(_cursorIndexOfLastOrderStatus);
        _result.setLastOrderStatus(_tmpLastOrderStatus);
      } else {
        // No matching row gives null rather than an empty object, so callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup happens in the same order as in `getSavedOrders`, and it also runs when no row is
      // found.
      _cursor.close();
      _statement.release();
    }
  }
}
