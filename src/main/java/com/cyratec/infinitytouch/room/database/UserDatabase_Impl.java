/*
 * Defines the SQLite schema behind UserDatabase through Room and hands out DAO objects that work
 * on it. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and checks
 * nine tables, then asks the configured factory for the helper Room opens the file through.
 * createInvalidationTracker names the same nine tables so observers hear of writes, and
 * clearAllTables empties them in one transaction. The CREATE statements, the expected TableInfo in
 * validateMigration, the DROP and DELETE lists and the tracker's table list must all agree, or
 * opening, migrating or clearing fails. Each DAO getter builds its object once per database
 * instance and shares it across threads.
 */
package com.cyratec.infinitytouch.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyratec.infinitytouch.room.dao.ColorDao;
import com.cyratec.infinitytouch.room.dao.ColorDao_Impl;
import com.cyratec.infinitytouch.room.dao.OfflineOrdersDao;
import com.cyratec.infinitytouch.room.dao.OfflineOrdersDao_Impl;
import com.cyratec.infinitytouch.room.dao.PendantCartDao;
import com.cyratec.infinitytouch.room.dao.PendantCartDao_Impl;
import com.cyratec.infinitytouch.room.dao.PendantDao;
import com.cyratec.infinitytouch.room.dao.PendantDao_Impl;
import com.cyratec.infinitytouch.room.dao.SavedOrdersDao;
import com.cyratec.infinitytouch.room.dao.SavedOrdersDao_Impl;
import com.cyratec.infinitytouch.room.dao.UrnCartDao;
import com.cyratec.infinitytouch.room.dao.UrnCartDao_Impl;
import com.cyratec.infinitytouch.room.dao.UrnDao;
import com.cyratec.infinitytouch.room.dao.UrnDao_Impl;
import com.cyratec.infinitytouch.room.dao.UserDao;
import com.cyratec.infinitytouch.room.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of the abstract UserDatabase; every DAO it builds receives this instance in
 * its constructor, so all of them share one open helper, one transaction state and one
 * invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Eight cached DAO references, one per getter at the end of the class, each null until its first
  // call; volatile so a thread that reads a non-null value outside the lock also sees a fully
  // constructed object.
  private volatile UrnDao _urnDao;

  private volatile UrnCartDao _urnCartDao;

  private volatile PendantCartDao _pendantCartDao;

  private volatile PendantDao _pendantDao;

  private volatile SavedOrdersDao _savedOrdersDao;

  private volatile UserDao _userDao;

  private volatile OfflineOrdersDao _offlineOrdersDao;

  private volatile ColorDao _colorDao;

  // Called by RoomDatabase during initialisation; the helper it returns is what getOpenHelper
  // yields later, and the callback inside it decides what happens on first creation, on upgrade
  // and on every open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to Delegate is the schema version; opening a file stored at a lower version
    // makes Room look for migrations, and after they run validateMigration below checks the
    // result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only when the database file is new (or after dropAllTables during a destructive
      // migration); IF NOT EXISTS keeps a second call from failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // urn_id is the whole primary key, so one cart row exists per urn; urn_quantity is NOT
        // NULL, so an insert that binds null there fails with a constraint error, while the price
        // columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UrnCartItem` (`urn_id` INTEGER NOT NULL, `urn_name` TEXT, `urn_price` REAL, `urn_quantity` INTEGER NOT NULL, `urn_price_total` REAL, PRIMARY KEY(`urn_id`))");
        // The same urn_id and urn_name columns as the cart table, but urn_price is TEXT here and
        // REAL there; each table's types must stay as written because validateMigration compares
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `urn_list` (`urn_id` INTEGER NOT NULL, `urn_name` TEXT, `urn_price` TEXT, `urn_desc` TEXT, `image` TEXT, `sku` TEXT, `quantity` INTEGER NOT NULL, PRIMARY KEY(`urn_id`))");
        // The key is the text cartItemId rather than pendant_id, so several cart rows may hold the
        // same pendant as long as each has its own id string; engraving is the one nullable
        // INTEGER, the three price columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendantCartItem` (`cartItemId` TEXT NOT NULL, `pendant_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `pendant_name` TEXT, `ash_chamber` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `pendantColor` TEXT, `engraving` INTEGER, `engravingPrice` REAL NOT NULL, `pendantSellingPrice` REAL NOT NULL, `totalEngravingPrice` REAL NOT NULL, `engravingLine1` TEXT, `engravingLine2` TEXT, `engravingLine3` TEXT, `imageFilePath` TEXT, PRIMARY KEY(`cartItemId`))");
        // image_file holds raw bytes as a BLOB next to the two path columns; type_id is a TEXT
        // key, so lookups compare strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendantType` (`type_id` TEXT NOT NULL, `name` TEXT, `image_path` TEXT, `local_image_path` TEXT, `pendant_charges` TEXT, `image_file` BLOB, PRIMARY KEY(`type_id`))");
        // orderId is INTEGER PRIMARY KEY without NOT NULL, which in SQLite makes it the rowid
        // alias: inserting null assigns a fresh id, for example 8 when the largest existing
        // orderId is 7, and statusColor is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedOrders` (`orderId` INTEGER, `caseNumber` TEXT, `decedentFirstName` TEXT, `decedentMiddleName` TEXT, `decedentLastName` TEXT, `gender` TEXT, `dateOfBirth` TEXT, `dateOfDeath` TEXT, `placeOfDeath` TEXT, `timeOfDeath` TEXT, `funeralHome` TEXT, `authorizedByName` TEXT, `authorizedByRelationship` TEXT, `fingerPrintImage` TEXT, `fingerName` TEXT, `createdTimestamp` TEXT, `status` INTEGER, `createdByFuneralHome` TEXT, `pendantTypeId` TEXT, `ashChamber` TEXT, `pageNo` INTEGER, `noOfItemsPerPage` INTEGER, `fromDate` TEXT, `toDate` TEXT, `name` TEXT, `statusString` TEXT, `statusColor` INTEGER NOT NULL, `note` TEXT, `lastOrderTimestamp` TEXT, `lastOrderStatus` TEXT, PRIMARY KEY(`orderId`))");
        // UserDetail and the next table share the same fourteen column layout and differ only in
        // the name of their nullable INTEGER key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetail` (`funeralHomeId` INTEGER, `businessName` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `phone` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `state` TEXT, `city` TEXT, `zipcode` INTEGER, `country` TEXT, `createdTimestamp` TEXT, `status` INTEGER, PRIMARY KEY(`funeralHomeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DealerDetail` (`dealerId` INTEGER, `businessName` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `phone` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `state` TEXT, `city` TEXT, `zipcode` INTEGER, `country` TEXT, `createdTimestamp` TEXT, `status` INTEGER, PRIMARY KEY(`dealerId`))");
        // AUTOINCREMENT stops SQLite from reusing orderNo values: with rows 1 to 5 and row 5
        // deleted, the next insert gets 6 rather than 5; the counter lives in sqlite_sequence,
        // which the DELETE in clearAllTables does not reset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineOrderDetails` (`orderNo` INTEGER PRIMARY KEY AUTOINCREMENT, `funeralHomeId` TEXT, `dealerId` TEXT, `decedentFirstName` TEXT, `decedentMiddleName` TEXT, `decedentLastName` TEXT, `gender` TEXT, `dateOfBirth` TEXT, `dateOfDeath` TEXT, `timeOfDeath` TEXT, `placeOfDeath` TEXT, `funeralHome` TEXT, `authorizedByName` TEXT, `authorizedByRelationship` TEXT, `fingerPrintImage` TEXT, `isFromGallery` INTEGER, `fingerName` TEXT, `pendantImageType` TEXT, `ashChamberChoice` INTEGER NOT NULL, `userName` TEXT, `time` TEXT, `status` TEXT, `statusColor` INTEGER NOT NULL, `orderId` TEXT, `caseNumber` TEXT, `created_timestamp` TEXT, `fingerprintImageFile` TEXT, `notes` TEXT)");
        // The single column is also the key, so each color string is stored at most once and a
        // second insert of the same text conflicts on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorData` (`color` TEXT NOT NULL, PRIMARY KEY(`color`))");
        // Room's bookkeeping table; it is left out of dropAllTables, clearAllTables and the
        // invalidation tracker so the stored hash outlives those operations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under that id; the stored string must equal the
        // identity hash passed to RoomOpenHelper below, because Room compares the two on each open
        // and refuses a file whose hash differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ac511e41bc9fcf26d4296767e7e9790d\")");
      }

      // Used when Room rebuilds the file instead of migrating it; createAllTables runs afterwards,
      // so any table added to the schema must be added here as well or its old copy survives with
      // stale columns.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UrnCartItem`");
        _db.execSQL("DROP TABLE IF EXISTS `urn_list`");
        _db.execSQL("DROP TABLE IF EXISTS `PendantCartItem`");
        _db.execSQL("DROP TABLE IF EXISTS `PendantType`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedOrders`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `DealerDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineOrderDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `ColorData`");
      }

      // Runs once, after createAllTables on a fresh file, and forwards to each callback registered
      // on the database builder in list order; a null list means none were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before anything else so that code reached from the tracker setup
        // or from the callbacks can already use the open database.
        mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run, so writes those
        // callbacks make are already reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have brought an older file to version 3; for each of the nine tables
      // it builds the expected shape, reads the real shape from the file and throws on the first
      // mismatch, so later tables are not checked once one fails.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column holds name, declared type, a not-null flag and the position in the primary
        // key: ("urn_id", "INTEGER", true, 1) is a NOT NULL first key column, while 0 marks a
        // column outside the key; the map capacity of 5 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsUrnCartItem = new HashMap<String, TableInfo.Column>(5);
        _columnsUrnCartItem.put("urn_id", new TableInfo.Column("urn_id", "INTEGER", true, 1));
        _columnsUrnCartItem.put("urn_name", new TableInfo.Column("urn_name", "TEXT", false, 0));
        _columnsUrnCartItem.put("urn_price", new TableInfo.Column("urn_price", "REAL", false, 0));
        _columnsUrnCartItem.put("urn_quantity", new TableInfo.Column("urn_quantity", "INTEGER", true, 0));
        _columnsUrnCartItem.put("urn_price_total", new TableInfo.Column("urn_price_total", "REAL", false, 0));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices; a
        // migration that added a foreign key to this table would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrnCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUrnCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUrnCartItem = new TableInfo("UrnCartItem", _columnsUrnCartItem, _foreignKeysUrnCartItem, _indicesUrnCartItem);
        // TableInfo.read queries SQLite's own description of the table as it exists in the file,
        // so the check reflects what the migration actually produced.
        final TableInfo _existingUrnCartItem = TableInfo.read(_db, "UrnCartItem");
        // Equality covers the table name, every column's type, nullability and key position, and
        // the foreign keys; the exception message prints the expected and found shapes so a broken
        // migration can be traced column by column.
        if (!_infoUrnCartItem.equals(_existingUrnCartItem)) {
          throw new IllegalStateException("Migration didn't properly handle UrnCartItem(com.cyratec.infinitytouch.room.entity.UrnCartItem).\n"
                  + " Expected:\n" + _infoUrnCartItem + "\n"
                  + " Found:\n" + _existingUrnCartItem);
        }
        // Seven columns; urn_price is expected as TEXT here, so a migration that created it as
        // REAL would fail this check even though UrnCartItem uses REAL for the same name.
        final HashMap<String, TableInfo.Column> _columnsUrnList = new HashMap<String, TableInfo.Column>(7);
        _columnsUrnList.put("urn_id", new TableInfo.Column("urn_id", "INTEGER", true, 1));
        _columnsUrnList.put("urn_name", new TableInfo.Column("urn_name", "TEXT", false, 0));
        _columnsUrnList.put("urn_price", new TableInfo.Column("urn_price", "TEXT", false, 0));
        _columnsUrnList.put("urn_desc", new TableInfo.Column("urn_desc", "TEXT", false, 0));
        _columnsUrnList.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsUrnList.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsUrnList.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrnList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUrnList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUrnList = new TableInfo("urn_list", _columnsUrnList, _foreignKeysUrnList, _indicesUrnList);
        final TableInfo _existingUrnList = TableInfo.read(_db, "urn_list");
        if (!_infoUrnList.equals(_existingUrnList)) {
          throw new IllegalStateException("Migration didn't properly handle urn_list(com.cyratec.infinitytouch.room.entity.Urn).\n"
                  + " Expected:\n" + _infoUrnList + "\n"
                  + " Found:\n" + _existingUrnList);
        }
        // Fifteen columns with cartItemId at key position 1; the three REAL price columns and the
        // four integer id, chamber and quantity columns must arrive as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPendantCartItem = new HashMap<String, TableInfo.Column>(15);
        _columnsPendantCartItem.put("cartItemId", new TableInfo.Column("cartItemId", "TEXT", true, 1));
        _columnsPendantCartItem.put("pendant_id", new TableInfo.Column("pendant_id", "INTEGER", true, 0));
        _columnsPendantCartItem.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
        _columnsPendantCartItem.put("pendant_name", new TableInfo.Column("pendant_name", "TEXT", false, 0));
        _columnsPendantCartItem.put("ash_chamber", new TableInfo.Column("ash_chamber", "INTEGER", true, 0));
        _columnsPendantCartItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsPendantCartItem.put("pendantColor", new TableInfo.Column("pendantColor", "TEXT", false, 0));
        _columnsPendantCartItem.put("engraving", new TableInfo.Column("engraving", "INTEGER", false, 0));
        _columnsPendantCartItem.put("engravingPrice", new TableInfo.Column("engravingPrice", "REAL", true, 0));
        _columnsPendantCartItem.put("pendantSellingPrice", new TableInfo.Column("pendantSellingPrice", "REAL", true, 0));
        _columnsPendantCartItem.put("totalEngravingPrice", new TableInfo.Column("totalEngravingPrice", "REAL", true, 0));
        _columnsPendantCartItem.put("engravingLine1", new TableInfo.Column("engravingLine1", "TEXT", false, 0));
        _columnsPendantCartItem.put("engravingLine2", new TableInfo.Column("engravingLine2", "TEXT", false, 0));
        _columnsPendantCartItem.put("engravingLine3", new TableInfo.Column("engravingLine3", "TEXT", false, 0));
        _columnsPendantCartItem.put("imageFilePath", new TableInfo.Column("imageFilePath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendantCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendantCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendantCartItem = new TableInfo("PendantCartItem", _columnsPendantCartItem, _foreignKeysPendantCartItem, _indicesPendantCartItem);
        final TableInfo _existingPendantCartItem = TableInfo.read(_db, "PendantCartItem");
        if (!_infoPendantCartItem.equals(_existingPendantCartItem)) {
          throw new IllegalStateException("Migration didn't properly handle PendantCartItem(com.cyratec.infinitytouch.room.entity.PendantCartItem).\n"
                  + " Expected:\n" + _infoPendantCartItem + "\n"
                  + " Found:\n" + _existingPendantCartItem);
        }
        // The BLOB column image_file is checked like any other: a migration must declare it as
        // BLOB and nullable.
        final HashMap<String, TableInfo.Column> _columnsPendantType = new HashMap<String, TableInfo.Column>(6);
        _columnsPendantType.put("type_id", new TableInfo.Column("type_id", "TEXT", true, 1));
        _columnsPendantType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPendantType.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0));
        _columnsPendantType.put("local_image_path", new TableInfo.Column("local_image_path", "TEXT", false, 0));
        _columnsPendantType.put("pendant_charges", new TableInfo.Column("pendant_charges", "TEXT", false, 0));
        _columnsPendantType.put("image_file", new TableInfo.Column("image_file", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendantType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendantType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendantType = new TableInfo("PendantType", _columnsPendantType, _foreignKeysPendantType, _indicesPendantType);
        final TableInfo _existingPendantType = TableInfo.read(_db, "PendantType");
        if (!_infoPendantType.equals(_existingPendantType)) {
          throw new IllegalStateException("Migration didn't properly handle PendantType(com.cyratec.infinitytouch.room.entity.PendantType).\n"
                  + " Expected:\n" + _infoPendantType + "\n"
                  + " Found:\n" + _existingPendantType);
        }
        // orderId is expected with notNull false but key position 1, mirroring the CREATE
        // statement that omits NOT NULL on this INTEGER PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsSavedOrders = new HashMap<String, TableInfo.Column>(30);
        _columnsSavedOrders.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 1));
        _columnsSavedOrders.put("caseNumber", new TableInfo.Column("caseNumber", "TEXT", false, 0));
        _columnsSavedOrders.put("decedentFirstName", new TableInfo.Column("decedentFirstName", "TEXT", false, 0));
        _columnsSavedOrders.put("decedentMiddleName", new TableInfo.Column("decedentMiddleName", "TEXT", false, 0));
        _columnsSavedOrders.put("decedentLastName", new TableInfo.Column("decedentLastName", "TEXT", false, 0));
        _columnsSavedOrders.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsSavedOrders.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsSavedOrders.put("dateOfDeath", new TableInfo.Column("dateOfDeath", "TEXT", false, 0));
        _columnsSavedOrders.put("placeOfDeath", new TableInfo.Column("placeOfDeath", "TEXT", false, 0));
        _columnsSavedOrders.put("timeOfDeath", new TableInfo.Column("timeOfDeath", "TEXT", false, 0));
        _columnsSavedOrders.put("funeralHome", new TableInfo.Column("funeralHome", "TEXT", false, 0));
        _columnsSavedOrders.put("authorizedByName", new TableInfo.Column("authorizedByName", "TEXT", false, 0));
        _columnsSavedOrders.put("authorizedByRelationship", new TableInfo.Column("authorizedByRelationship", "TEXT", false, 0));
        _columnsSavedOrders.put("fingerPrintImage", new TableInfo.Column("fingerPrintImage", "TEXT", false, 0));
        _columnsSavedOrders.put("fingerName", new TableInfo.Column("fingerName", "TEXT", false, 0));
        _columnsSavedOrders.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "TEXT", false, 0));
        _columnsSavedOrders.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsSavedOrders.put("createdByFuneralHome", new TableInfo.Column("createdByFuneralHome", "TEXT", false, 0));
        _columnsSavedOrders.put("pendantTypeId", new TableInfo.Column("pendantTypeId", "TEXT", false, 0));
        _columnsSavedOrders.put("ashChamber", new TableInfo.Column("ashChamber", "TEXT", false, 0));
        _columnsSavedOrders.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", false, 0));
        _columnsSavedOrders.put("noOfItemsPerPage", new TableInfo.Column("noOfItemsPerPage", "INTEGER", false, 0));
        _columnsSavedOrders.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0));
        _columnsSavedOrders.put("toDate", new TableInfo.Column("toDate", "TEXT", false, 0));
        _columnsSavedOrders.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSavedOrders.put("statusString", new TableInfo.Column("statusString", "TEXT", false, 0));
        _columnsSavedOrders.put("statusColor", new TableInfo.Column("statusColor", "INTEGER", true, 0));
        _columnsSavedOrders.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        _columnsSavedOrders.put("lastOrderTimestamp", new TableInfo.Column("lastOrderTimestamp", "TEXT", false, 0));
        _columnsSavedOrders.put("lastOrderStatus", new TableInfo.Column("lastOrderStatus", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedOrders = new TableInfo("SavedOrders", _columnsSavedOrders, _foreignKeysSavedOrders, _indicesSavedOrders);
        final TableInfo _existingSavedOrders = TableInfo.read(_db, "SavedOrders");
        if (!_infoSavedOrders.equals(_existingSavedOrders)) {
          throw new IllegalStateException("Migration didn't properly handle SavedOrders(com.cyratec.infinitytouch.room.entity.SavedOrders).\n"
                  + " Expected:\n" + _infoSavedOrders + "\n"
                  + " Found:\n" + _existingSavedOrders);
        }
        // Fourteen columns, with zipcode and status expected as INTEGER and every column nullable.
        final HashMap<String, TableInfo.Column> _columnsUserDetail = new HashMap<String, TableInfo.Column>(14);
        _columnsUserDetail.put("funeralHomeId", new TableInfo.Column("funeralHomeId", "INTEGER", false, 1));
        _columnsUserDetail.put("businessName", new TableInfo.Column("businessName", "TEXT", false, 0));
        _columnsUserDetail.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUserDetail.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUserDetail.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserDetail.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserDetail.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0));
        _columnsUserDetail.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0));
        _columnsUserDetail.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUserDetail.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUserDetail.put("zipcode", new TableInfo.Column("zipcode", "INTEGER", false, 0));
        _columnsUserDetail.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUserDetail.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "TEXT", false, 0));
        _columnsUserDetail.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetail = new TableInfo("UserDetail", _columnsUserDetail, _foreignKeysUserDetail, _indicesUserDetail);
        final TableInfo _existingUserDetail = TableInfo.read(_db, "UserDetail");
        if (!_infoUserDetail.equals(_existingUserDetail)) {
          throw new IllegalStateException("Migration didn't properly handle UserDetail(com.cyratec.infinitytouch.room.entity.UserDetail).\n"
                  + " Expected:\n" + _infoUserDetail + "\n"
                  + " Found:\n" + _existingUserDetail);
        }
        // Same layout as UserDetail except that dealerId is the key column.
        final HashMap<String, TableInfo.Column> _columnsDealerDetail = new HashMap<String, TableInfo.Column>(14);
        _columnsDealerDetail.put("dealerId", new TableInfo.Column("dealerId", "INTEGER", false, 1));
        _columnsDealerDetail.put("businessName", new TableInfo.Column("businessName", "TEXT", false, 0));
        _columnsDealerDetail.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsDealerDetail.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsDealerDetail.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsDealerDetail.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsDealerDetail.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0));
        _columnsDealerDetail.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0));
        _columnsDealerDetail.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsDealerDetail.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsDealerDetail.put("zipcode", new TableInfo.Column("zipcode", "INTEGER", false, 0));
        _columnsDealerDetail.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsDealerDetail.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "TEXT", false, 0));
        _columnsDealerDetail.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDealerDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDealerDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDealerDetail = new TableInfo("DealerDetail", _columnsDealerDetail, _foreignKeysDealerDetail, _indicesDealerDetail);
        final TableInfo _existingDealerDetail = TableInfo.read(_db, "DealerDetail");
        if (!_infoDealerDetail.equals(_existingDealerDetail)) {
          throw new IllegalStateException("Migration didn't properly handle DealerDetail(com.cyratec.infinitytouch.room.entity.DealerDetail).\n"
                  + " Expected:\n" + _infoDealerDetail + "\n"
                  + " Found:\n" + _existingDealerDetail);
        }
        // The Column entries carry no AUTOINCREMENT flag, so this check covers orderNo's type,
        // nullability and key position but not whether the migrated table keeps AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsOfflineOrderDetails = new HashMap<String, TableInfo.Column>(28);
        _columnsOfflineOrderDetails.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 1));
        _columnsOfflineOrderDetails.put("funeralHomeId", new TableInfo.Column("funeralHomeId", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("dealerId", new TableInfo.Column("dealerId", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("decedentFirstName", new TableInfo.Column("decedentFirstName", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("decedentMiddleName", new TableInfo.Column("decedentMiddleName", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("decedentLastName", new TableInfo.Column("decedentLastName", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("dateOfDeath", new TableInfo.Column("dateOfDeath", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("timeOfDeath", new TableInfo.Column("timeOfDeath", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("placeOfDeath", new TableInfo.Column("placeOfDeath", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("funeralHome", new TableInfo.Column("funeralHome", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("authorizedByName", new TableInfo.Column("authorizedByName", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("authorizedByRelationship", new TableInfo.Column("authorizedByRelationship", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("fingerPrintImage", new TableInfo.Column("fingerPrintImage", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("isFromGallery", new TableInfo.Column("isFromGallery", "INTEGER", false, 0));
        _columnsOfflineOrderDetails.put("fingerName", new TableInfo.Column("fingerName", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("pendantImageType", new TableInfo.Column("pendantImageType", "TEXT", false, 0));
        // ashChamberChoice and statusColor are the only NOT NULL columns in this table; a
        // migration must create them that way.
        _columnsOfflineOrderDetails.put("ashChamberChoice", new TableInfo.Column("ashChamberChoice", "INTEGER", true, 0));
        _columnsOfflineOrderDetails.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("statusColor", new TableInfo.Column("statusColor", "INTEGER", true, 0));
        _columnsOfflineOrderDetails.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("caseNumber", new TableInfo.Column("caseNumber", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("created_timestamp", new TableInfo.Column("created_timestamp", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("fingerprintImageFile", new TableInfo.Column("fingerprintImageFile", "TEXT", false, 0));
        _columnsOfflineOrderDetails.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineOrderDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineOrderDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineOrderDetails = new TableInfo("OfflineOrderDetails", _columnsOfflineOrderDetails, _foreignKeysOfflineOrderDetails, _indicesOfflineOrderDetails);
        final TableInfo _existingOfflineOrderDetails = TableInfo.read(_db, "OfflineOrderDetails");
        if (!_infoOfflineOrderDetails.equals(_existingOfflineOrderDetails)) {
          throw new IllegalStateException("Migration didn't properly handle OfflineOrderDetails(com.cyratec.infinitytouch.room.entity.OfflineOrderDetails).\n"
                  + " Expected:\n" + _infoOfflineOrderDetails + "\n"
                  + " Found:\n" + _existingOfflineOrderDetails);
        }
        // One column that is also the key; a capacity of 1 matches it.
        final HashMap<String, TableInfo.Column> _columnsColorData = new HashMap<String, TableInfo.Column>(1);
        _columnsColorData.put("color", new TableInfo.Column("color", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorData = new TableInfo("ColorData", _columnsColorData, _foreignKeysColorData, _indicesColorData);
        final TableInfo _existingColorData = TableInfo.read(_db, "ColorData");
        if (!_infoColorData.equals(_existingColorData)) {
          throw new IllegalStateException("Migration didn't properly handle ColorData(com.cyratec.infinitytouch.room.entity.ColorData).\n"
                  + " Expected:\n" + _infoColorData + "\n"
                  + " Found:\n" + _existingColorData);
        }
      }
    }, "ac511e41bc9fcf26d4296767e7e9790d", "3a3f769a44af81037b68a96e91062f3d");
    // The file name comes from the builder configuration; with a null name the SQLite helper opens
    // an in-memory database that is lost when it closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Delegates helper construction to the factory held in the configuration, so the callback
    // above is attached to whatever SQLite implementation that factory supplies.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers of any listed table are notified after writes to it; a table missing from this list
  // would never trigger refreshes, so the list must track the CREATE statements.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "UrnCartItem","urn_list","PendantCartItem","PendantType","SavedOrders","UserDetail","DealerDetail","OfflineOrderDetails","ColorData");
  }

  // Deletes every row from all nine tables while keeping the tables, their schema and
  // room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can block for a long time.
    super.assertNotMainThread();
    // Holds the writable connection so the checkpoint and VACUUM in the finally block run on the
    // same database as the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the RoomDatabase transaction methods instead of calling _db directly lets the
      // invalidation tracker see the deletes and notify observers once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UrnCartItem`");
      _db.execSQL("DELETE FROM `urn_list`");
      _db.execSQL("DELETE FROM `PendantCartItem`");
      _db.execSQL("DELETE FROM `PendantType`");
      _db.execSQL("DELETE FROM `SavedOrders`");
      _db.execSQL("DELETE FROM `UserDetail`");
      _db.execSQL("DELETE FROM `DealerDetail`");
      _db.execSQL("DELETE FROM `OfflineOrderDetails`");
      _db.execSQL("DELETE FROM `ColorData`");
      // Reached only if all nine deletes succeed; if any throws, endTransaction rolls every delete
      // back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether it commits or
      // rolls back.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection; it rebuilds the file and releases the space the deletes
      // freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read makes every call after the first cheap, and
  // the check inside the lock keeps two threads from building two instances.
  @Override
  public UrnDao getUrnDao() {
    if (_urnDao != null) {
      return _urnDao;
    } else {
      // Locks on the database object, which all eight getters share, so concurrent first calls to
      // different getters run one after another.
      synchronized(this) {
        // Checked again inside the lock because another thread may have assigned the field between
        // the first check and acquiring the lock.
        if(_urnDao == null) {
          _urnDao = new UrnDao_Impl(this);
        }
        // Returns the field rather than a local, so every caller gets the one instance stored for
        // this database.
        return _urnDao;
      }
    }
  }

  // Same lazy, locked construction as getUrnDao, caching the cart DAO in its own volatile field.
  @Override
  public UrnCartDao getUrnCartDao() {
    if (_urnCartDao != null) {
      return _urnCartDao;
    } else {
      synchronized(this) {
        if(_urnCartDao == null) {
          _urnCartDao = new UrnCartDao_Impl(this);
        }
        return _urnCartDao;
      }
    }
  }

  // Same pattern; the pendant cart DAO is built once per database instance and reused.
  @Override
  public PendantCartDao getPendantCartDao() {
    if (_pendantCartDao != null) {
      return _pendantCartDao;
    } else {
      synchronized(this) {
        if(_pendantCartDao == null) {
          _pendantCartDao = new PendantCartDao_Impl(this);
        }
        return _pendantCartDao;
      }
    }
  }

  // Same pattern for the pendant DAO; the instance lives as long as this database object.
  @Override
  public PendantDao getPendantDao() {
    if (_pendantDao != null) {
      return _pendantDao;
    } else {
      synchronized(this) {
        if(_pendantDao == null) {
          _pendantDao = new PendantDao_Impl(this);
        }
        return _pendantDao;
      }
    }
  }

  // Returns the single SavedOrdersDao instance, created under the shared lock on first call.
  @Override
  public SavedOrdersDao getSavedOrderDao() {
    if (_savedOrdersDao != null) {
      return _savedOrdersDao;
    } else {
      synchronized(this) {
        if(_savedOrdersDao == null) {
          _savedOrdersDao = new SavedOrdersDao_Impl(this);
        }
        return _savedOrdersDao;
      }
    }
  }

  // Same pattern for the user DAO; later calls return the cached instance without locking.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern for the offline orders DAO, cached in its own volatile field.
  @Override
  public OfflineOrdersDao getOfflineOrdersDao() {
    if (_offlineOrdersDao != null) {
      return _offlineOrdersDao;
    } else {
      synchronized(this) {
        if(_offlineOrdersDao == null) {
          _offlineOrdersDao = new OfflineOrdersDao_Impl(this);
        }
        return _offlineOrdersDao;
      }
    }
  }

  // Same pattern for the color DAO; every caller shares the one instance built on first use.
  @Override
  public ColorDao getColorDao() {
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_Impl(this);
        }
        return _colorDao;
      }
    }
  }
}
