/*
 * Stores and reads video download records in the video_download_info table through a Room database
 * handle, turning each row into a VideoMediaInfoDbBean and each bean back into a row. The
 * constructor builds four adapters: two inserts with different conflict handling, a delete by id,
 * and a full-row update by id. Each write method wraps one adapter call in its own transaction on
 * the shared database. Each read method binds its filter values into a pooled query, walks the
 * cursor once, copies all nineteen columns into a new bean per row, and frees the cursor and query
 * in a finally block.
 */
package com.example.commonlib.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoClassDao on top of one RoomDatabase. Every field is final and set once in the
 * constructor, so calls share the database handle and the four adapters but keep no other state
 * between them. The suppression covers the raw adapter field types, which hold adapters typed for
 * VideoMediaInfoDbBean.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class VideoClassDao_Impl implements VideoClassDao {
  // Shared database handle. Every write opens and ends a transaction on it, and every read sends
  // its query through it. A caller that already holds a transaction on this database therefore has
  // these writes nested inside it.
  private final RoomDatabase __db;

  // Plain insert adapter, used by insertClassData and insertAll. Its INSERT OR ABORT throws when a
  // row clashes on a key or constraint, so these methods never overwrite an existing row.
  private final EntityInsertionAdapter __insertionAdapterOfVideoMediaInfoDbBean;

  // Replace adapter, used only by insertReClassData. It has the same column list and bindings as
  // the plain insert adapter. Its INSERT OR REPLACE removes any row that clashes on a unique key,
  // such as an existing id, and then writes the new row.
  private final EntityInsertionAdapter __insertionAdapterOfReVideoMediaInfoDbBean;

  // Delete adapter keyed on id alone. Every other bean field is ignored, so a bean that carries
  // only the right id is enough to remove its row.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVideoMediaInfoDbBean;

  // Update adapter that rewrites all nineteen columns of the row whose id matches the bean's id.
  // Every stored value is replaced by what the bean holds, and null strings become NULL, so a
  // partly filled bean blanks the fields it leaves empty.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVideoMediaInfoDbBean;

  // Builds the four adapters once, each tied to the given database; the constructor issues no SQL
  // itself.
  public VideoClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This anonymous adapter pairs the INSERT text with a bind routine that feeds the bean's
    // getters into the 19 placeholders, in the same order as the column list.
    this.__insertionAdapterOfVideoMediaInfoDbBean = new EntityInsertionAdapter<VideoMediaInfoDbBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. A bean whose id is still 0 is therefore
        // inserted without an explicit key, and the database picks one when id is an integer
        // primary key. Any nonzero id is written as given, and a clash on it aborts. Example: id 0
        // becomes NULL and gets a fresh key; id 7 writes row 7, or throws if row 7 already exists.
        return "INSERT OR ABORT INTO `video_download_info`(`id`,`user_id`,`class_id`,`p_id`,`c_id`,`v_id`,`class_size`,`p_title`,`c_title`,`lecturer_title`,`lecturer_avatar`,`look_schedule`,`class_total_time`,`img_url`,`download_time`,`download_pro`,`download_save_path`,`quality`,`download_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoMediaInfoDbBean value) {
        // Placeholder 1 feeds the nullif in the SQL, so binding an id of 0 here is what asks for a
        // generated key.
        stmt.bindLong(1, value.getId());
        // Each string field has a null branch because bindString does not accept null. A null
        // getter value is stored as SQL NULL, and the read methods hand it back as null.
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        // Numeric fields have no NULL branch, so class_id, p_id and c_id always receive a number.
        // The class_id filters in the queries match on that number with equality.
        stmt.bindLong(3, value.getClassId());
        stmt.bindLong(4, value.getPid());
        stmt.bindLong(5, value.getCid());
        if (value.getVid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVid());
        }
        // class_size is bound as a double, but every read method takes it back with getFloat. A
        // stored value therefore returns at float precision; for example, 12.345678901 comes back
        // as about 12.345679.
        stmt.bindDouble(7, value.getClassSize());
        if (value.getParentTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentTitle());
        }
        if (value.getChridTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChridTitle());
        }
        if (value.getLecturerTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLecturerTitle());
        }
        if (value.getLecturerAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLecturerAvatar());
        }
        // look_schedule and class_total_time are bound as longs and read back with getInt.
        stmt.bindLong(12, value.getLookSchedule());
        stmt.bindLong(13, value.getClassTotalTime());
        if (value.getImgUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgUrl());
        }
        // download_time is bound as a long and is the only column the read methods fetch with
        // getLong, so it keeps its full 64-bit range on the way back.
        stmt.bindLong(15, value.getDownloadTime());
        // download_pro is bound as a long and read back with getInt.
        stmt.bindLong(16, value.getDownloadPro());
        if (value.getDownloadSavePath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDownloadSavePath());
        }
        if (value.getQuality() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuality());
        }
        // download_status is the column the status queries filter on. A row stored with NULL here
        // is never returned by any status query, because their download_status=? test is never
        // true for NULL.
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDownloadStatus());
        }
      }
    };
    // Second insert adapter with a bind routine identical to the first, placeholder for
    // placeholder; only the conflict clause in its SQL differs. A change to the column list has to
    // be made in both insert routines and in the update routine, or values land in the wrong
    // columns.
    this.__insertionAdapterOfReVideoMediaInfoDbBean = new EntityInsertionAdapter<VideoMediaInfoDbBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes the clashing row and then inserts this one, so nothing from the old
        // row is merged in: the new row holds exactly the bound values. With id 0, nullif still
        // gives NULL and a new key, so an existing row is replaced only through a nonzero id or
        // another unique constraint on the table.
        return "INSERT OR REPLACE INTO `video_download_info`(`id`,`user_id`,`class_id`,`p_id`,`c_id`,`v_id`,`class_size`,`p_title`,`c_title`,`lecturer_title`,`lecturer_avatar`,`look_schedule`,`class_total_time`,`img_url`,`download_time`,`download_pro`,`download_save_path`,`quality`,`download_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoMediaInfoDbBean value) {
        // Placeholders 1 to 19 match the plain insert binding one for one, with the same NULL and
        // numeric type rules.
        stmt.bindLong(1, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        stmt.bindLong(3, value.getClassId());
        stmt.bindLong(4, value.getPid());
        stmt.bindLong(5, value.getCid());
        if (value.getVid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVid());
        }
        stmt.bindDouble(7, value.getClassSize());
        if (value.getParentTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentTitle());
        }
        if (value.getChridTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChridTitle());
        }
        if (value.getLecturerTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLecturerTitle());
        }
        if (value.getLecturerAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLecturerAvatar());
        }
        stmt.bindLong(12, value.getLookSchedule());
        stmt.bindLong(13, value.getClassTotalTime());
        if (value.getImgUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgUrl());
        }
        stmt.bindLong(15, value.getDownloadTime());
        stmt.bindLong(16, value.getDownloadPro());
        if (value.getDownloadSavePath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDownloadSavePath());
        }
        if (value.getQuality() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuality());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDownloadStatus());
        }
      }
    };
    // Delete adapter that binds only the id. A bean whose id matches no row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfVideoMediaInfoDbBean = new EntityDeletionOrUpdateAdapter<VideoMediaInfoDbBean>(__db) {
      @Override
      public String createQuery() {
        // A row is identified by its id column alone, so two beans with the same id delete the
        // same row.
        return "DELETE FROM `video_download_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoMediaInfoDbBean value) {
        // The id is bound here as a plain number for the WHERE test. A bean still at id 0 matches
        // only a row whose id is 0, since nullif appears only in the inserts.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter with 20 placeholders: 19 for the SET list in column order, then the id again
    // for the WHERE test.
    this.__updateAdapterOfVideoMediaInfoDbBean = new EntityDeletionOrUpdateAdapter<VideoMediaInfoDbBean>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id = ? bound to the same value as the WHERE id, so a row's key
        // does not change. With OR ABORT, a constraint failure on any new value throws and undoes
        // this statement. A bean whose id matches no row updates zero rows.
        return "UPDATE OR ABORT `video_download_info` SET `id` = ?,`user_id` = ?,`class_id` = ?,`p_id` = ?,`c_id` = ?,`v_id` = ?,`class_size` = ?,`p_title` = ?,`c_title` = ?,`lecturer_title` = ?,`lecturer_avatar` = ?,`look_schedule` = ?,`class_total_time` = ?,`img_url` = ?,`download_time` = ?,`download_pro` = ?,`download_save_path` = ?,`quality` = ?,`download_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoMediaInfoDbBean value) {
        // Placeholders 1 to 19 follow the same order and NULL handling as the insert bindings, the
        // first one being the SET id.
        stmt.bindLong(1, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        stmt.bindLong(3, value.getClassId());
        stmt.bindLong(4, value.getPid());
        stmt.bindLong(5, value.getCid());
        if (value.getVid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVid());
        }
        stmt.bindDouble(7, value.getClassSize());
        if (value.getParentTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentTitle());
        }
        if (value.getChridTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChridTitle());
        }
        if (value.getLecturerTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLecturerTitle());
        }
        if (value.getLecturerAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLecturerAvatar());
        }
        stmt.bindLong(12, value.getLookSchedule());
        stmt.bindLong(13, value.getClassTotalTime());
        if (value.getImgUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgUrl());
        }
        stmt.bindLong(15, value.getDownloadTime());
        stmt.bindLong(16, value.getDownloadPro());
        if (value.getDownloadSavePath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDownloadSavePath());
        }
        if (value.getQuality() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuality());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDownloadStatus());
        }
        // Placeholder 20 is the WHERE id. It takes the same getId value as placeholder 1, which is
        // what keeps the key in place while the other eighteen columns are rewritten.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  // Inserts one bean with the abort adapter and returns the row id the insert produced. For a bean
  // with id 0 that is the newly assigned key.
  @Override
  public long insertClassData(VideoMediaInfoDbBean classDbBean) {
    // setTransactionSuccessful runs only after the insert returns. endTransaction in the finally
    // block commits when the transaction was marked and rolls back otherwise, so a conflict leaves
    // no write behind and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      // On a clash the OR ABORT statement throws here, so no id is returned and the finally block
      // rolls back.
      long _result = __insertionAdapterOfVideoMediaInfoDbBean.insertAndReturnId(classDbBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one bean with replace semantics inside its own transaction. It returns nothing, so the
  // caller cannot learn the generated or reused id from this call.
  @Override
  public void insertReClassData(VideoMediaInfoDbBean classDbBean) {
    __db.beginTransaction();
    try {
      // Runs the OR REPLACE statement: a row with the same id is removed and the bean's values
      // take its place, while an id of 0 adds a new row.
      __insertionAdapterOfReVideoMediaInfoDbBean.insert(classDbBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the bean's id. The deleted-row count that handle returns is
  // discarded, so deleting a row that does not exist is silent.
  @Override
  public void delete(VideoMediaInfoDbBean classDbBean) {
    __db.beginTransaction();
    try {
      // handle binds the single id and runs the DELETE once inside the open transaction.
      __deletionAdapterOfVideoMediaInfoDbBean.handle(classDbBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each bean's row by id and returns the total number of rows changed. Example: for three
  // beans of which two have matching ids, the result is 2.
  @Override
  public int updataVideo(VideoMediaInfoDbBean... beans) {
    __db.beginTransaction();
    try {
      // The total starts at 0, so an empty array returns 0; the transaction is still opened and
      // committed, with nothing written.
      int _total = 0;
      // handleMultiple runs the update once per bean and adds up the affected rows. All the
      // updates share this transaction, so an abort on a later bean also rolls back the earlier
      // ones.
      _total += __updateAdapterOfVideoMediaInfoDbBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows that match one user, one status and one class. selectDownloadingList,
  // selectPreparedList, selectStopedList and getDownloadDoneDetailAll run the same SQL with the
  // same bindings and mapping. Which rows come back depends only on the arguments, not on which of
  // these methods is called.
  @Override
  public List<VideoMediaInfoDbBean> selectCompletedList(int user_id, String download_status,
      int classid) {
    // Three placeholders, in the order user_id, download_status, class_id; the bind indices below
    // follow that order.
    final String _sql = "SELECT * FROM video_download_info where user_id=? and download_status=? and class_id=?";
    // acquire takes the argument count, here 3, and may hand back a pooled query object. That is
    // why release is called in the finally block once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null status is bound as NULL, but download_status=NULL is never true in SQL. A null
    // argument therefore returns an empty list, not the rows whose status is NULL.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, classid);
    // The cursor belongs to this method. Everything after this call sits inside the try block, so
    // the cursor is closed even if reading a column throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up once, by name, before the loop. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing from the result, so the table must
      // have all nineteen columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // The list is presized from getCount, so it does not grow while filling. An empty result
      // gives an empty list, never null.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once, the
      // first included, and returns false after the last.
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        // A fresh bean is made for each row and filled only through setters; no bean is reused
        // across rows.
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        // id is read as an int here, while insertClassData returns the new key as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        // getString returns null for an SQL NULL, so a string field stored as NULL by the bind
        // routines comes back as null.
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        // getInt gives 0 for an SQL NULL, so a missing number and a stored 0 look the same to the
        // caller.
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        // class_size is narrowed to float at this step, whatever double was bound on insert.
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        // download_time is read with getLong, the one column read back at full 64-bit width.
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      // The list is fully built before the finally block closes the cursor, so it stays usable
      // after this method returns.
      return _result;
    } finally {
      // The cursor is closed first and the query object is released after it. Once released, the
      // query may be reused from the pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL, bindings and row mapping as selectCompletedList. The rows returned depend entirely
  // on the user, status and class values passed in.
  @Override
  public List<VideoMediaInfoDbBean> selectDownloadingList(int user_id, String download_status,
      int classid) {
    // Placeholders again in the order user_id, download_status, class_id.
    final String _sql = "SELECT * FROM video_download_info where user_id=? and download_status=? and class_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // As in the other status queries, a null status binds NULL and matches no row.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, classid);
    // The cursor is read and closed inside the try/finally that follows.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column is looked up by name, and a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // Presized list; no matching rows give an empty list.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        // Each mapped bean is added in cursor order; the query has no ORDER BY, so that order is
        // whatever the database returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL, bindings and row mapping as selectCompletedList. Only the status argument
  // distinguishes the rows it returns.
  @Override
  public List<VideoMediaInfoDbBean> selectPreparedList(int user_id, String download_status,
      int classid) {
    // Placeholders in the order user_id, download_status, class_id.
    final String _sql = "SELECT * FROM video_download_info where user_id=? and download_status=? and class_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null status returns an empty list, because NULL never compares equal.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, classid);
    // Owned cursor, closed in the finally block below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // An empty result gives an empty, non-null list.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        // NULL ids or numbers read as 0 through getInt, as in the other mappings.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      // The result does not depend on the cursor after this point.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL, bindings and row mapping as selectCompletedList; the status argument alone picks
  // which rows come back.
  @Override
  public List<VideoMediaInfoDbBean> selectStopedList(int user_id, String download_status,
      int classid) {
    // Placeholders in the order user_id, download_status, class_id.
    final String _sql = "SELECT * FROM video_download_info where user_id=? and download_status=? and class_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null status matches nothing, so the list comes back empty.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, classid);
    // Owned cursor, closed in the finally block below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // Presized from the row count; no rows give an empty list.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      // Beans appear in cursor order, with no sorting applied.
      return _result;
    } finally {
      // Close, then release, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts every bean with the abort adapter inside one transaction. If any bean clashes, the
  // exception skips setTransactionSuccessful and endTransaction rolls back the beans inserted
  // before it, so either all are written or none are. No generated ids are returned.
  @Override
  public void insertAll(VideoMediaInfoDbBean... videos) {
    __db.beginTransaction();
    try {
      // insert on the array runs the statement once per bean, in array order; an empty array
      // writes nothing and still commits.
      __insertionAdapterOfVideoMediaInfoDbBean.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each bean's row by id, all in one transaction. A failure part way through rolls back
  // the deletions already made.
  @Override
  public void deleteAll(VideoMediaInfoDbBean... videos) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE for each bean. Ids with no row add nothing, and the total
      // deleted count is discarded.
      __deletionAdapterOfVideoMediaInfoDbBean.handleMultiple(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row in the table, for all users, classes and statuses, including rows with NULL
  // status.
  @Override
  public List<VideoMediaInfoDbBean> getAll() {
    final String _sql = "SELECT * FROM video_download_info";
    // Zero arguments, so nothing is bound. The query object is still released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // An empty table gives an empty list.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      // The list is complete before the cursor closes.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one user and class, whatever their status. Because download_status is not
  // in the filter, rows with NULL status are included here, unlike in the status queries.
  @Override
  public List<VideoMediaInfoDbBean> getClassListData(int user_id, int classs_id) {
    // Two placeholders: user_id first, then class_id.
    final String _sql = "select * from video_download_info where user_id=? and class_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // classs_id is bound second, to the class_id test.
    _statement.bindLong(_argIndex, classs_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // An empty list is returned when the user has no rows for that class.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      // The list is returned after every row has been mapped.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's rows with a given status, across every class.
  @Override
  public List<VideoMediaInfoDbBean> getDownloadDoneAll(int user_id, String download_status) {
    // Two placeholders: user_id, then download_status. Without a class filter, this can return
    // rows from many classes.
    final String _sql = "SELECT * FROM video_download_info where user_id=? and download_status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null status binds NULL, which matches no row, so the result is empty.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    // Owned cursor, closed in the finally block below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // Presized; no match gives an empty list.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      // Rows come in cursor order, so classes may be interleaved; callers that need them grouped
      // must sort.
      return _result;
    } finally {
      // Close, then release, on both normal and error exits.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL, bindings and mapping as selectCompletedList: one user, one status, one class.
  @Override
  public List<VideoMediaInfoDbBean> getDownloadDoneDetailAll(int user_id, String download_status,
      int classid) {
    // Placeholders in the order user_id, download_status, class_id.
    final String _sql = "SELECT * FROM video_download_info where user_id=? and download_status=? and class_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null status returns an empty list, since NULL never equals NULL in the WHERE test.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, classid);
    // The cursor is mapped inside try so that it is always closed.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("p_id");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("c_id");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("v_id");
      final int _cursorIndexOfClassSize = _cursor.getColumnIndexOrThrow("class_size");
      final int _cursorIndexOfParentTitle = _cursor.getColumnIndexOrThrow("p_title");
      final int _cursorIndexOfChridTitle = _cursor.getColumnIndexOrThrow("c_title");
      final int _cursorIndexOfLecturerTitle = _cursor.getColumnIndexOrThrow("lecturer_title");
      final int _cursorIndexOfLecturerAvatar = _cursor.getColumnIndexOrThrow("lecturer_avatar");
      final int _cursorIndexOfLookSchedule = _cursor.getColumnIndexOrThrow("look_schedule");
      final int _cursorIndexOfClassTotalTime = _cursor.getColumnIndexOrThrow("class_total_time");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("download_time");
      final int _cursorIndexOfDownloadPro = _cursor.getColumnIndexOrThrow("download_pro");
      final int _cursorIndexOfDownloadSavePath = _cursor.getColumnIndexOrThrow("download_save_path");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
      // The list is sized from the row count, and an empty result stays an empty list.
      final List<VideoMediaInfoDbBean> _result = new ArrayList<VideoMediaInfoDbBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoMediaInfoDbBean _item;
        _item = new VideoMediaInfoDbBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmpVid);
        final float _tmpClassSize;
        _tmpClassSize = _cursor.getFloat(_cursorIndexOfClassSize);
        _item.setClassSize(_tmpClassSize);
        final String _tmpParentTitle;
        _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
        _item.setParentTitle(_tmpParentTitle);
        final String _tmpChridTitle;
        _tmpChridTitle = _cursor.getString(_cursorIndexOfChridTitle);
        _item.setChridTitle(_tmpChridTitle);
        final String _tmpLecturerTitle;
        _tmpLecturerTitle = _cursor.getString(_cursorIndexOfLecturerTitle);
        _item.setLecturerTitle(_tmpLecturerTitle);
        final String _tmpLecturerAvatar;
        _tmpLecturerAvatar = _cursor.getString(_cursorIndexOfLecturerAvatar);
        _item.setLecturerAvatar(_tmpLecturerAvatar);
        final int _tmpLookSchedule;
        _tmpLookSchedule = _cursor.getInt(_cursorIndexOfLookSchedule);
        _item.setLookSchedule(_tmpLookSchedule);
        final int _tmpClassTotalTime;
        _tmpClassTotalTime = _cursor.getInt(_cursorIndexOfClassTotalTime);
        _item.setClassTotalTime(_tmpClassTotalTime);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final int _tmpDownloadPro;
        _tmpDownloadPro = _cursor.getInt(_cursorIndexOfDownloadPro);
        _item.setDownloadPro(_tmpDownloadPro);
        final String _tmpDownloadSavePath;
        _tmpDownloadSavePath = _cursor.getString(_cursorIndexOfDownloadSavePath);
        _item.setDownloadSavePath(_tmpDownloadSavePath);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final String _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        _result.add(_item);
      }
      // The returned list holds independent beans that do not refer back to the cursor.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
