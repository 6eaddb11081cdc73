package com.example.commonlib.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

/**
 * 课程视频下载记录（表 video_download_info）。实现是 Room 生成的 VideoClassDao_Impl。
 */
@Dao
public interface VideoClassDao {

    /**
     * Returns the row id SQLite assigns. With the default ABORT conflict strategy, inserting a
     * bean whose id already exists fails instead of replacing the row.
     */
    @Insert
    long insertClassData(VideoMediaInfoDbBean classDbBean);

    /**
     * REPLACE removes any row with the same primary key and inserts this bean. An id of 0 gets a
     * fresh auto id, while an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReClassData(VideoMediaInfoDbBean classDbBean);

    /**
     * Matches by primary key only, so the other field values of the bean do not matter.
     */
    @Delete
    void delete(VideoMediaInfoDbBean classDbBean);

    /**
     * Returns how many rows changed. Beans whose id matches no row add nothing to the count.
     */
    @Update
    int updataVideo(VideoMediaInfoDbBean... beans);

    /**
     * 某课程下某下载状态的视频（已完成）
     */
    @Query("SELECT * FROM video_download_info where user_id=:user_id and download_status=:download_status and class_id=:classid")
    List<VideoMediaInfoDbBean> selectCompletedList(int user_id, String download_status, int classid);

    /**
     * 某课程下某下载状态的视频（下载中）
     */
    @Query("SELECT * FROM video_download_info where user_id=:user_id and download_status=:download_status and class_id=:classid")
    List<VideoMediaInfoDbBean> selectDownloadingList(int user_id, String download_status, int classid);

    /**
     * 某课程下某下载状态的视频（等待中）
     */
    @Query("SELECT * FROM video_download_info where user_id=:user_id and download_status=:download_status and class_id=:classid")
    List<VideoMediaInfoDbBean> selectPreparedList(int user_id, String download_status, int classid);

    /**
     * 某课程下某下载状态的视频（已暂停）
     */
    @Query("SELECT * FROM video_download_info where user_id=:user_id and download_status=:download_status and class_id=:classid")
    List<VideoMediaInfoDbBean> selectStopedList(int user_id, String download_status, int classid);

    /**
     * Uses the default ABORT strategy, so one bean with an existing id makes the call fail.
     */
    @Insert
    void insertAll(VideoMediaInfoDbBean... videos);

    /**
     * Deletes by primary key; beans without a matching row are skipped.
     */
    @Delete
    void deleteAll(VideoMediaInfoDbBean... videos);

    /**
     * Returns the rows of every user and every status, unfiltered.
     */
    @Query("SELECT * FROM video_download_info")
    List<VideoMediaInfoDbBean> getAll();

    /**
     * 某用户某课程的全部视频记录
     */
    @Query("select * from video_download_info where user_id=:user_id and class_id=:classs_id")
    List<VideoMediaInfoDbBean> getClassListData(int user_id, int classs_id);

    /**
     * 某用户某下载状态的全部视频
     */
    @Query("SELECT * FROM video_download_info where user_id=:user_id and download_status=:download_status")
    List<VideoMediaInfoDbBean> getDownloadDoneAll(int user_id, String download_status);

    /**
     * 某用户某课程某下载状态的视频
     */
    @Query("SELECT * FROM video_download_info where user_id=:user_id and download_status=:download_status and class_id=:classid")
    List<VideoMediaInfoDbBean> getDownloadDoneDetailAll(int user_id, String download_status, int classid);
}
