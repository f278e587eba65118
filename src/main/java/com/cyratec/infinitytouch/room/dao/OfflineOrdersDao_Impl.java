/*
 * Stores offline order records in the OfflineOrderDetails SQLite table through Room and implements
 * the OfflineOrdersDao operations. The constructor builds four statement helpers that all share
 * one RoomDatabase. Two of them are an insert adapter and an update adapter, which bind the 28
 * entity fields by position; the other two are delete statements. Each write method runs in its
 * own transaction, so a batch of orders is stored entirely or not at all. The two read methods run
 * a SELECT, look up each column index by name, then copy each row into a new OfflineOrderDetails
 * and turn the isFromGallery integer back into a nullable Boolean.
 */
package com.cyratec.infinitytouch.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratec.infinitytouch.room.entity.OfflineOrderDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database reference and four helpers created once in the constructor, so every call
 * reuses the same SQL text; the two read methods instead build a pooled query per call.
 */
@SuppressWarnings("unchecked")
public final class OfflineOrdersDao_Impl implements OfflineOrdersDao {
  /**
   * Every adapter and statement below is created against this same database, and each method opens
   * its transactions and queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Maps one OfflineOrderDetails to one INSERT; insertOrderOffline applies it to each element of
   * its varargs array.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOfflineOrderDetails;

  /**
   * Maps one OfflineOrderDetails to one UPDATE keyed on its orderNo; updateOrderOffline applies it
   * to each element it receives.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOfflineOrderDetails;

  /**
   * Single-placeholder DELETE on orderNo, borrowed and returned by deleteOfflineOrder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineOrder;

  /**
   * DELETE with no filter, borrowed and returned by clearAllOrder.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllOrder;

  public OfflineOrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineOrderDetails = new EntityInsertionAdapter<OfflineOrderDetails>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing the existing row. The 28 placeholders follow the column list in order, and the
        // bind method below must match that order index for index.
        return "INSERT OR ABORT INTO `OfflineOrderDetails`(`orderNo`,`funeralHomeId`,`dealerId`,`decedentFirstName`,`decedentMiddleName`,`decedentLastName`,`gender`,`dateOfBirth`,`dateOfDeath`,`timeOfDeath`,`placeOfDeath`,`funeralHome`,`authorizedByName`,`authorizedByRelationship`,`fingerPrintImage`,`isFromGallery`,`fingerName`,`pendantImageType`,`ashChamberChoice`,`userName`,`time`,`status`,`statusColor`,`orderId`,`caseNumber`,`created_timestamp`,`fingerprintImageFile`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineOrderDetails value) {
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer orderNo is widened to long for binding; for example, 15 is bound as 15L.
          stmt.bindLong(1, value.getOrderNo());
        }
        if (value.getFuneralHomeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFuneralHomeId());
        }
        if (value.getDealerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDealerId());
        }
        if (value.getDecedentFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDecedentFirstName());
        }
        if (value.getDecedentMiddleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDecedentMiddleName());
        }
        if (value.getDecedentLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDecedentLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateOfBirth());
        }
        if (value.getDateOfDeath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateOfDeath());
        }
        if (value.getTimeOfDeath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeOfDeath());
        }
        if (value.getPlaceOfDeath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlaceOfDeath());
        }
        if (value.getFuneralHome() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFuneralHome());
        }
        if (value.getAuthorizedByName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthorizedByName());
        }
        if (value.getAuthorizedByRelationship() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthorizedByRelationship());
        }
        if (value.getFingerPrintImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFingerPrintImage());
        }
        // isFromGallery is stored as an integer: true becomes 1, false becomes 0 and an unset
        // Boolean stays NULL, so all three states survive a round trip through the table.
        final Integer _tmp;
        if (value.getFromGallery() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFromGallery() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.getFingerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFingerName());
        }
        if (value.getPendantImageType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPendantImageType());
        }
        // ashChamberChoice is bound with no null check, so this column never receives NULL from
        // this adapter.
        stmt.bindLong(19, value.getAshChamberChoice());
        if (value.getUserName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        // statusColor is handled the same way as ashChamberChoice: it is always bound as a number.
        stmt.bindLong(23, value.getStatusColor());
        if (value.getOrderId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrderId());
        }
        if (value.getCaseNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCaseNumber());
        }
        if (value.getCreated_timestamp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreated_timestamp());
        }
        if (value.getFingerprintImageFile() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFingerprintImageFile());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNotes());
        }
      }
    };
    // Uses the same entity-to-column mapping as the insert adapter, then adds a 29th parameter
    // that selects the row to change.
    this.__updateAdapterOfOfflineOrderDetails = new EntityDeletionOrUpdateAdapter<OfflineOrderDetails>(__db) {
      @Override
      public String createQuery() {
        // All 28 columns are rewritten, orderNo included, and the row is found by the orderNo held
        // in the same object. An update therefore cannot move a row to a new orderNo, and an
        // object whose orderNo matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `OfflineOrderDetails` SET `orderNo` = ?,`funeralHomeId` = ?,`dealerId` = ?,`decedentFirstName` = ?,`decedentMiddleName` = ?,`decedentLastName` = ?,`gender` = ?,`dateOfBirth` = ?,`dateOfDeath` = ?,`timeOfDeath` = ?,`placeOfDeath` = ?,`funeralHome` = ?,`authorizedByName` = ?,`authorizedByRelationship` = ?,`fingerPrintImage` = ?,`isFromGallery` = ?,`fingerName` = ?,`pendantImageType` = ?,`ashChamberChoice` = ?,`userName` = ?,`time` = ?,`status` = ?,`statusColor` = ?,`orderId` = ?,`caseNumber` = ?,`created_timestamp` = ?,`fingerprintImageFile` = ?,`notes` = ? WHERE `orderNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineOrderDetails value) {
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrderNo());
        }
        if (value.getFuneralHomeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFuneralHomeId());
        }
        if (value.getDealerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDealerId());
        }
        if (value.getDecedentFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDecedentFirstName());
        }
        if (value.getDecedentMiddleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDecedentMiddleName());
        }
        if (value.getDecedentLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDecedentLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateOfBirth());
        }
        if (value.getDateOfDeath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateOfDeath());
        }
        if (value.getTimeOfDeath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeOfDeath());
        }
        if (value.getPlaceOfDeath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlaceOfDeath());
        }
        if (value.getFuneralHome() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFuneralHome());
        }
        if (value.getAuthorizedByName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthorizedByName());
        }
        if (value.getAuthorizedByRelationship() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthorizedByRelationship());
        }
        if (value.getFingerPrintImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFingerPrintImage());
        }
        // Same 1/0/NULL encoding as on insert, so an object read from the table and updated
        // unchanged keeps its isFromGallery state.
        final Integer _tmp;
        if (value.getFromGallery() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFromGallery() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.getFingerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFingerName());
        }
        if (value.getPendantImageType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPendantImageType());
        }
        stmt.bindLong(19, value.getAshChamberChoice());
        if (value.getUserName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        stmt.bindLong(23, value.getStatusColor());
        if (value.getOrderId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrderId());
        }
        if (value.getCaseNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCaseNumber());
        }
        if (value.getCreated_timestamp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreated_timestamp());
        }
        if (value.getFingerprintImageFile() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFingerprintImageFile());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNotes());
        }
        // Key for the WHERE clause
        if (value.getOrderNo() == null) {
          // A null orderNo binds NULL here, and because `orderNo = NULL` is never true in SQL,
          // such an object updates no row.
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getOrderNo());
        }
      }
    };
    // The query text is compiled once and lent out by acquire; every caller must hand it back with
    // release.
    this.__preparedStmtOfDeleteOfflineOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the order number bound by deleteOfflineOrder.
        final String _query = "Delete FROM OfflineOrderDetails where orderNo LIKE  ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is removed.
        final String _query = "DELETE FROM OfflineOrderDetails";
        return _query;
      }
    };
  }

  @Override
  public void insertOrderOffline(OfflineOrderDetails... order) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineOrderDetails.insert(order);
      // Must stay after the insert call; marking success earlier would let endTransaction commit a
      // partial batch when a later insert fails.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed; without the success
      // mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrderOffline(OfflineOrderDetails... order) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineOrderDetails.handleMultiple(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOfflineOrder(int orderNo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineOrder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // For example, deleteOfflineOrder(42) binds 42L to the one placeholder.
      _stmt.bindLong(_argIndex, orderNo);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the statement is returned for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteOfflineOrder.release(_stmt);
    }
  }

  @Override
  public void clearAllOrder() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllOrder.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllOrder.release(_stmt);
    }
  }

  @Override
  public List<OfflineOrderDetails> getOfflineOrders() {
    final String _sql = "SELECT * FROM OfflineOrderDetails";
    // Pooled query object sized for zero bound arguments; it is handed back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once before the loop, so a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      final int _cursorIndexOfFuneralHomeId = _cursor.getColumnIndexOrThrow("funeralHomeId");
      final int _cursorIndexOfDealerId = _cursor.getColumnIndexOrThrow("dealerId");
      final int _cursorIndexOfDecedentFirstName = _cursor.getColumnIndexOrThrow("decedentFirstName");
      final int _cursorIndexOfDecedentMiddleName = _cursor.getColumnIndexOrThrow("decedentMiddleName");
      final int _cursorIndexOfDecedentLastName = _cursor.getColumnIndexOrThrow("decedentLastName");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
      final int _cursorIndexOfDateOfDeath = _cursor.getColumnIndexOrThrow("dateOfDeath");
      final int _cursorIndexOfTimeOfDeath = _cursor.getColumnIndexOrThrow("timeOfDeath");
      final int _cursorIndexOfPlaceOfDeath = _cursor.getColumnIndexOrThrow("placeOfDeath");
      final int _cursorIndexOfFuneralHome = _cursor.getColumnIndexOrThrow("funeralHome");
      final int _cursorIndexOfAuthorizedByName = _cursor.getColumnIndexOrThrow("authorizedByName");
      final int _cursorIndexOfAuthorizedByRelationship = _cursor.getColumnIndexOrThrow("authorizedByRelationship");
      final int _cursorIndexOfFingerPrintImage = _cursor.getColumnIndexOrThrow("fingerPrintImage");
      final int _cursorIndexOfFromGallery = _cursor.getColumnIndexOrThrow("isFromGallery");
      final int _cursorIndexOfFingerName = _cursor.getColumnIndexOrThrow("fingerName");
      final int _cursorIndexOfPendantImageType = _cursor.getColumnIndexOrThrow("pendantImageType");
      final int _cursorIndexOfAshChamberChoice = _cursor.getColumnIndexOrThrow("ashChamberChoice");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("statusColor");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfCaseNumber = _cursor.getColumnIndexOrThrow("caseNumber");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("created_timestamp");
      final int _cursorIndexOfFingerprintImageFile = _cursor.getColumnIndexOrThrow("fingerprintImageFile");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      // getCount sizes the list to the row count up front, so the list does not have to grow while
      // rows are added.
      final List<OfflineOrderDetails> _result = new ArrayList<OfflineOrderDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineOrderDetails _item;
        _item = new OfflineOrderDetails();
        final Integer _tmpOrderNo;
        // orderNo is a nullable Integer and an int cannot hold NULL, so the NULL case is checked
        // explicitly before getInt.
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        // String columns need no check: on a SQLite cursor getString returns null for a NULL
        // column, and the setter stores that null as is.
        _item.setFuneralHomeId(_cursor.getString(_cursorIndexOfFuneralHomeId));
        _item.setDealerId(_cursor.getString(_cursorIndexOfDealerId));
        _item.setDecedentFirstName(_cursor.getString(_cursorIndexOfDecedentFirstName));
        _item.setDecedentMiddleName(_cursor.getString(_cursorIndexOfDecedentMiddleName));
        _item.setDecedentLastName(_cursor.getString(_cursorIndexOfDecedentLastName));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setDateOfBirth(_cursor.getString(_cursorIndexOfDateOfBirth));
        _item.setDateOfDeath(_cursor.getString(_cursorIndexOfDateOfDeath));
        _item.setTimeOfDeath(_cursor.getString(_cursorIndexOfTimeOfDeath));
        _item.setPlaceOfDeath(_cursor.getString(_cursorIndexOfPlaceOfDeath));
        _item.setFuneralHome(_cursor.getString(_cursorIndexOfFuneralHome));
        _item.setAuthorizedByName(_cursor.getString(_cursorIndexOfAuthorizedByName));
        _item.setAuthorizedByRelationship(_cursor.getString(_cursorIndexOfAuthorizedByRelationship));
        _item.setFingerPrintImage(_cursor.getString(_cursorIndexOfFingerPrintImage));
        // Decodes the stored integer back to a Boolean: NULL stays null, 0 becomes false and any
        // other value becomes true, so a stored 2 also reads as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFromGallery)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFromGallery);
        }
        final Boolean _tmpFromGallery;
        if (_tmp == null) {
          _tmpFromGallery = null;
        } else {
          _tmpFromGallery = _tmp != 0;
        }
        _item.setFromGallery(_tmpFromGallery);
        _item.setFingerName(_cursor.getString(_cursorIndexOfFingerName));
        _item.setPendantImageType(_cursor.getString(_cursorIndexOfPendantImageType));
        // Read with getInt and no null check, matching the insert side, which never writes NULL to
        // this column.
        _item.setAshChamberChoice(_cursor.getInt(_cursorIndexOfAshChamberChoice));
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
        _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        _item.setCaseNumber(_cursor.getString(_cursorIndexOfCaseNumber));
        _item.setCreated_timestamp(_cursor.getString(_cursorIndexOfCreatedTimestamp));
        _item.setFingerprintImageFile(_cursor.getString(_cursorIndexOfFingerprintImageFile));
        _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or setter
      // throws; release returns the query object to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineOrderDetails getOrderDetail(int orderNo) {
    final String _sql = "SELECT * FROM OfflineOrderDetails WHERE orderNo LIKE ?";
    // Pool entry sized for one argument and filled at index 1 with the order number; for example,
    // getOrderDetail(7) binds 7L.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same name-based index lookup as getOfflineOrders, so the two row-mapping blocks must be
      // kept in step when a column is added or renamed.
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      final int _cursorIndexOfFuneralHomeId = _cursor.getColumnIndexOrThrow("funeralHomeId");
      final int _cursorIndexOfDealerId = _cursor.getColumnIndexOrThrow("dealerId");
      final int _cursorIndexOfDecedentFirstName = _cursor.getColumnIndexOrThrow("decedentFirstName");
      final int _cursorIndexOfDecedentMiddleName = _cursor.getColumnIndexOrThrow("decedentMiddleName");
      final int _cursorIndexOfDecedentLastName = _cursor.getColumnIndexOrThrow("decedentLastName");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
      final int _cursorIndexOfDateOfDeath = _cursor.getColumnIndexOrThrow("dateOfDeath");
      final int _cursorIndexOfTimeOfDeath = _cursor.getColumnIndexOrThrow("timeOfDeath");
      final int _cursorIndexOfPlaceOfDeath = _cursor.getColumnIndexOrThrow("placeOfDeath");
      final int _cursorIndexOfFuneralHome = _cursor.getColumnIndexOrThrow("funeralHome");
      final int _cursorIndexOfAuthorizedByName = _cursor.getColumnIndexOrThrow("authorizedByName");
      final int _cursorIndexOfAuthorizedByRelationship = _cursor.getColumnIndexOrThrow("authorizedByRelationship");
      final int _cursorIndexOfFingerPrintImage = _cursor.getColumnIndexOrThrow("fingerPrintImage");
      final int _cursorIndexOfFromGallery = _cursor.getColumnIndexOrThrow("isFromGallery");
      final int _cursorIndexOfFingerName = _cursor.getColumnIndexOrThrow("fingerName");
      final int _cursorIndexOfPendantImageType = _cursor.getColumnIndexOrThrow("pendantImageType");
      final int _cursorIndexOfAshChamberChoice = _cursor.getColumnIndexOrThrow("ashChamberChoice");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("statusColor");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfCaseNumber = _cursor.getColumnIndexOrThrow("caseNumber");
      final int _cursorIndexOfCreatedTimestamp = _cursor.getColumnIndexOrThrow("created_timestamp");
      final int _cursorIndexOfFingerprintImageFile = _cursor.getColumnIndexOrThrow("fingerprintImageFile");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final OfflineOrderDetails _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new OfflineOrderDetails();
        final Integer _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
        }
        _result.setOrderNo(_tmpOrderNo);
        _result.setFuneralHomeId(_cursor.getString(_cursorIndexOfFuneralHomeId));
        _result.setDealerId(_cursor.getString(_cursorIndexOfDealerId));
        _result.setDecedentFirstName(_cursor.getString(_cursorIndexOfDecedentFirstName));
        _result.setDecedentMiddleName(_cursor.getString(_cursorIndexOfDecedentMiddleName));
        _result.setDecedentLastName(_cursor.getString(_cursorIndexOfDecedentLastName));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setDateOfBirth(_cursor.getString(_cursorIndexOfDateOfBirth));
        _result.setDateOfDeath(_cursor.getString(_cursorIndexOfDateOfDeath));
        _result.setTimeOfDeath(_cursor.getString(_cursorIndexOfTimeOfDeath));
        _result.setPlaceOfDeath(_cursor.getString(_cursorIndexOfPlaceOfDeath));
        _result.setFuneralHome(_cursor.getString(_cursorIndexOfFuneralHome));
        _result.setAuthorizedByName(_cursor.getString(_cursorIndexOfAuthorizedByName));
        _result.setAuthorizedByRelationship(_cursor.getString(_cursorIndexOfAuthorizedByRelationship));
        _result.setFingerPrintImage(_cursor.getString(_cursorIndexOfFingerPrintImage));
        // Same nullable Boolean decoding as in getOfflineOrders: NULL gives null, 0 gives false,
        // anything else gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFromGallery)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFromGallery);
        }
        final Boolean _tmpFromGallery;
        if (_tmp == null) {
          _tmpFromGallery = null;
        } else {
          _tmpFromGallery = _tmp != 0;
        }
        _result.setFromGallery(_tmpFromGallery);
        _result.setFingerName(_cursor.getString(_cursorIndexOfFingerName));
        _result.setPendantImageType(_cursor.getString(_cursorIndexOfPendantImageType));
        _result.setAshChamberChoice(_cursor.getInt(_cursorIndexOfAshChamberChoice));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setStatusColor(_cursor.getInt(_cursorIndexOfStatusColor));
        _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        _result.setCaseNumber(_cursor.getString(_cursorIndexOfCaseNumber));
        _result.setCreated_timestamp(_cursor.getString(_cursorIndexOfCreatedTimestamp));
        _result.setFingerprintImageFile(_cursor.getString(_cursorIndexOfFingerprintImageFile));
        _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit path, including when nothing matched, so the cursor and the pooled
      // query are always given back.
      _cursor.close();
      _statement.release();
    }
  }
}
