/*
 * Concrete Room database. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops
 * and checks the single video_download_info table. The rest supplies the invalidation tracker,
 * table clearing and a lazily built DAO. Room's builder calls createOpenHelper during
 * initialisation, and the open helper calls back into the delegate when the file is created,
 * opened or migrated. The identity hash passed to RoomOpenHelper must equal the one written into
 * room_master_table, or opening an existing file fails Room's integrity check.
 */
package com.example.commonlib.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Callback;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;

import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room 1.1.1 form of the generated database class (no annotation processor runs in this build).
 * The schema below matches VideoMediaInfoDbBean and the SQL in VideoClassDao_Impl.
 */
@SuppressWarnings("unchecked")
public class CollegeDatabase_Impl extends CollegeDatabase {
  /**
   * volatile, so the unlocked first check in getVideoClassDao sees an instance that another thread
   * has fully constructed.
   */
  private volatile VideoClassDao _videoClassDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. A file stored at another version goes
    // through Room's migration path, and validateMigration then checks the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match the map in validateMigration.
        // AUTOINCREMENT on id means SQLite never reuses a deleted row's id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_download_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `class_id` INTEGER NOT NULL, `p_id` INTEGER NOT NULL, `c_id` INTEGER NOT NULL, `v_id` TEXT, `class_size` REAL NOT NULL, `p_title` TEXT, `c_title` TEXT, `lecturer_title` TEXT, `lecturer_avatar` TEXT, `look_schedule` INTEGER NOT NULL, `class_total_time` INTEGER NOT NULL, `img_url` TEXT, `download_time` INTEGER NOT NULL, `download_pro` INTEGER NOT NULL, `download_save_path` TEXT, `quality` TEXT, `download_status` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so writing the identity again overwrites it
        // instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9f273d3eec4abc5796ce7fa7517052ff\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on Room's destructive fallback path, where createAllTables then rebuilds the empty
        // table.
        _db.execSQL("DROP TABLE IF EXISTS `video_download_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added through the builder, possibly none; each is told
        // about creation after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Sets RoomDatabase's handle to the open file and starts the invalidation tracker on it
        // before the builder callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected table description column by column and compares it with what
        // SQLite reports, so a migration that left any difference fails at open time.
        final HashMap<String, TableInfo.Column> _columnsVideoDownloadInfo = new HashMap<String, TableInfo.Column>(19);
        // The arguments are name, type, notNull and primary key position. id is the only key
        // column, at position 1; 0 means the column is not part of the key.
        _columnsVideoDownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideoDownloadInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0));
        _columnsVideoDownloadInfo.put("p_id", new TableInfo.Column("p_id", "INTEGER", true, 0));
        _columnsVideoDownloadInfo.put("c_id", new TableInfo.Column("c_id", "INTEGER", true, 0));
        _columnsVideoDownloadInfo.put("v_id", new TableInfo.Column("v_id", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("class_size", new TableInfo.Column("class_size", "REAL", true, 0));
        _columnsVideoDownloadInfo.put("p_title", new TableInfo.Column("p_title", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("c_title", new TableInfo.Column("c_title", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("lecturer_title", new TableInfo.Column("lecturer_title", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("lecturer_avatar", new TableInfo.Column("lecturer_avatar", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("look_schedule", new TableInfo.Column("look_schedule", "INTEGER", true, 0));
        _columnsVideoDownloadInfo.put("class_total_time", new TableInfo.Column("class_total_time", "INTEGER", true, 0));
        _columnsVideoDownloadInfo.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("download_time", new TableInfo.Column("download_time", "INTEGER", true, 0));
        _columnsVideoDownloadInfo.put("download_pro", new TableInfo.Column("download_pro", "INTEGER", true, 0));
        _columnsVideoDownloadInfo.put("download_save_path", new TableInfo.Column("download_save_path", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("quality", new TableInfo.Column("quality", "TEXT", false, 0));
        _columnsVideoDownloadInfo.put("download_status", new TableInfo.Column("download_status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDownloadInfo = new TableInfo("video_download_info", _columnsVideoDownloadInfo, _foreignKeysVideoDownloadInfo, _indicesVideoDownloadInfo);
        final TableInfo _existingVideoDownloadInfo = TableInfo.read(_db, "video_download_info");
        // A missing or extra column, or a difference in type affinity, nullability or key
        // position, throws. The message prints both descriptions for diagnosis.
        if (! _infoVideoDownloadInfo.equals(_existingVideoDownloadInfo)) {
          throw new IllegalStateException("Migration didn't properly handle video_download_info(com.example.commonlib.db.VideoMediaInfoDbBean).\n"
                  + " Expected:\n" + _infoVideoDownloadInfo + "\n"
                  + " Found:\n" + _existingVideoDownloadInfo);
        }
      }
    }, "9f273d3eec4abc5796ce7fa7517052ff", "9f273d3eec4abc5796ce7fa7517052ff");
    // Uses the builder's database name and the callback above; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every table whose changes reach observers; a new table must be added here too.
    return new InvalidationTracker(this, "video_download_info");
  }

  @Override
  public void clearAllTables() {
    // Unless main-thread queries were allowed on the builder, calling this on the main thread
    // throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits as one unit, and endTransaction in finally rolls it back if it failed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_download_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint moves the deletions into the main file.
      // VACUUM then shrinks the file, but SQLite refuses it inside a transaction, so it is skipped
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoClassDao getVideoClassDao() {
    // Double-checked creation: the fast path returns the cached DAO without locking. Inside the
    // lock the field is checked again, so two threads racing here still create only one
    // VideoClassDao_Impl.
    if (_videoClassDao != null) {
      return _videoClassDao;
    } else {
      synchronized(this) {
        if(_videoClassDao == null) {
          _videoClassDao = new VideoClassDao_Impl(this);
        }
        return _videoClassDao;
      }
    }
  }
}
