/*
 * Concrete Room database: builds the SQLite open helper with callbacks that create, drop and open
 * the two tables, sets up change tracking for them, and lazily creates one DAO of each kind. Room
 * calls createOpenHelper and createInvalidationTracker while the database is built; the DAOs then
 * run their SQL through this object.
 */
package com.yb.ballworld.common.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yb.ballworld.common.data.dao.NewsDao;
import com.yb.ballworld.common.data.dao.NewsDao_Impl;
import com.yb.ballworld.common.data.dao.TestDao;
import com.yb.ballworld.common.data.dao.TestDao_Impl;

/**
 * Room implementation of AppDatabase, in the form Room's annotation processor generates.
 * Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile NewsDao _newsDao;

  private volatile TestDao _testDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches version = 1 on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps creation harmless on a file that already has the tables; these
        // columns must match the NewsEntity fields and the names NewsDao_Impl reads and writes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`categoryId` TEXT, `commentCount` INTEGER NOT NULL, `commentStatus` INTEGER NOT NULL, `content` TEXT, `createdDate` TEXT, `headImgUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgUrl` TEXT, `isAttention` INTEGER NOT NULL, `isFavorites` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `keywords` TEXT, `likeCount` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `nickName` TEXT, `pageViews` INTEGER NOT NULL, `playUrl` TEXT, `preview` TEXT, `releaseSource` TEXT, `showType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `title` TEXT, `userId` INTEGER NOT NULL, `webShareUrl` TEXT, `newsId` TEXT, `isRead` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remark` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69ddccdf8cadefcb98dbadea331287e1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity tables; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `NewsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TestEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection on the database object and attaches the invalidation tracker
        // to it on every open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "69ddccdf8cadefcb98dbadea331287e1", "69ddccdf8cadefcb98dbadea331287e1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tables named here are the ones whose writes notify LiveData queries such as TestDao.loadAll;
    // a table left out would never refresh its observers.
    return new InvalidationTracker(this, "NewsEntity","TestEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, as main-thread queries are not enabled in AppDatabase's builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NewsEntity`");
      _db.execSQL("DELETE FROM `TestEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; a failed delete rolls back
      // both tables.
      super.endTransaction();
      // Runs after the transaction ends so the checkpoint and VACUUM act on committed data; VACUUM
      // is skipped while an outer transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    // Lock-free fast path once the DAO exists; the volatile field and the synchronized re-check
    // below make sure only one NewsDao_Impl is built per database.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public TestDao testDao() {
    // Same lazy double-checked creation as newsDao, on the same lock.
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }
}
