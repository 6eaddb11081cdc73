/*
 * Holds one downloaded course video as a Room entity of table video_download_info, and can be
 * handed between components as a Parcelable or through Java serialization. Room fills the
 * annotated fields through the public no-arg constructor and the setters. The Parcel constructor
 * and writeToParcel copy the same fields by hand in one shared order. The select flag is @Ignore,
 * so it lives in memory and in parcels but never in the database.
 */
package com.example.commonlib.db;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 一条课程视频下载记录（表 video_download_info）
 */
@Entity(tableName = "video_download_info")
public class VideoMediaInfoDbBean implements Parcelable, Serializable {

    /**
     * autoGenerate lets SQLite pick the id when the field is 0 at insert. The insert methods
     * return that new id; the shown code does not write it back into this field.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "user_id")
    private String userid;              // 用户 id

    @ColumnInfo(name = "class_id")
    private int classId;                // 课程 id

    @ColumnInfo(name = "p_id")
    private int pid;                    // 章 id

    @ColumnInfo(name = "c_id")
    private int cid;                    // 节 id

    @ColumnInfo(name = "v_id")
    private String vid;                 // 视频 id

    @ColumnInfo(name = "class_size")
    private float classSize;            // 视频大小

    @ColumnInfo(name = "p_title")
    private String parentTitle;         // 章标题

    @ColumnInfo(name = "c_title")
    private String chridTitle;          // 节标题

    @ColumnInfo(name = "lecturer_title")
    private String lecturerTitle;       // 讲师名称

    @ColumnInfo(name = "lecturer_avatar")
    private String lecturerAvatar;      // 讲师头像

    @ColumnInfo(name = "look_schedule")
    private int lookSchedule;           // 观看进度

    @ColumnInfo(name = "class_total_time")
    private int classTotalTime;         // 视频总时长

    @ColumnInfo(name = "img_url")
    private String imgUrl;              // 封面

    @ColumnInfo(name = "download_time")
    private long downloadTime;          // 下载时间

    @ColumnInfo(name = "download_pro")
    private int downloadPro;            // 下载进度

    @ColumnInfo(name = "download_save_path")
    private String downloadSavePath;    // 保存路径

    @ColumnInfo(name = "quality")
    private String quality;             // 清晰度

    /**
     * Every status filter in the DAO compares this text for exact equality, so a stored value must
     * match the string callers pass to those queries character for character.
     */
    @ColumnInfo(name = "download_status")
    private String downloadStatus;      // 下载状态

    /**
     * After a database read this is always false, because Room never sets it. In a parcel it
     * travels as one byte, 1 or 0.
     */
    @Ignore
    private boolean select;             // 列表中是否选中（不存库）

    /**
     * Room creates rows through this constructor and then fills every column field through its
     * setter.
     */
    public VideoMediaInfoDbBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * only one of the two methods shifts every later value, for example making a readInt land on a
     * string slot.
     */
    protected VideoMediaInfoDbBean(Parcel in) {
        id = in.readInt();
        userid = in.readString();
        classId = in.readInt();
        pid = in.readInt();
        cid = in.readInt();
        vid = in.readString();
        classSize = in.readFloat();
        parentTitle = in.readString();
        chridTitle = in.readString();
        lecturerTitle = in.readString();
        lecturerAvatar = in.readString();
        lookSchedule = in.readInt();
        classTotalTime = in.readInt();
        imgUrl = in.readString();
        downloadTime = in.readLong();
        downloadPro = in.readInt();
        downloadSavePath = in.readString();
        quality = in.readString();
        downloadStatus = in.readString();
        select = in.readByte() != 0;
    }

    /**
     * This order is the wire format read back by the Parcel constructor; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userid);
        dest.writeInt(classId);
        dest.writeInt(pid);
        dest.writeInt(cid);
        dest.writeString(vid);
        dest.writeFloat(classSize);
        dest.writeString(parentTitle);
        dest.writeString(chridTitle);
        dest.writeString(lecturerTitle);
        dest.writeString(lecturerAvatar);
        dest.writeInt(lookSchedule);
        dest.writeInt(classTotalTime);
        dest.writeString(imgUrl);
        dest.writeLong(downloadTime);
        dest.writeInt(downloadPro);
        dest.writeString(downloadSavePath);
        dest.writeString(quality);
        dest.writeString(downloadStatus);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds beans from a Parcel through this. newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<VideoMediaInfoDbBean> CREATOR = new Creator<VideoMediaInfoDbBean>() {
        @Override
        public VideoMediaInfoDbBean createFromParcel(Parcel in) {
            return new VideoMediaInfoDbBean(in);
        }

        @Override
        public VideoMediaInfoDbBean[] newArray(int size) {
            return new VideoMediaInfoDbBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public float getClassSize() {
        return classSize;
    }

    public void setClassSize(float classSize) {
        this.classSize = classSize;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getChridTitle() {
        return chridTitle;
    }

    public void setChridTitle(String chridTitle) {
        this.chridTitle = chridTitle;
    }

    public String getLecturerTitle() {
        return lecturerTitle;
    }

    public void setLecturerTitle(String lecturerTitle) {
        this.lecturerTitle = lecturerTitle;
    }

    public String getLecturerAvatar() {
        return lecturerAvatar;
    }

    public void setLecturerAvatar(String lecturerAvatar) {
        this.lecturerAvatar = lecturerAvatar;
    }

    public int getLookSchedule() {
        return lookSchedule;
    }

    public void setLookSchedule(int lookSchedule) {
        this.lookSchedule = lookSchedule;
    }

    public int getClassTotalTime() {
        return classTotalTime;
    }

    public void setClassTotalTime(int classTotalTime) {
        this.classTotalTime = classTotalTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getDownloadPro() {
        return downloadPro;
    }

    public void setDownloadPro(int downloadPro) {
        this.downloadPro = downloadPro;
    }

    public String getDownloadSavePath() {
        return downloadSavePath;
    }

    public void setDownloadSavePath(String downloadSavePath) {
        this.downloadSavePath = downloadSavePath;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
