/*
 * Room database declaration with one entity table at schema version 1; getVideoClassDao returns
 * the DAO for that table. exportSchema false means no schema file is written.
 */
package com.example.commonlib.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

/**
 * 商学院本地数据库（视频下载记录）。实现是 Room 生成的 CollegeDatabase_Impl。
 */
@Database(entities = {VideoMediaInfoDbBean.class}, version = 1, exportSchema = false)
public abstract class CollegeDatabase extends RoomDatabase {

    public abstract VideoClassDao getVideoClassDao();
}
