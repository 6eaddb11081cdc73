/*
 * Holds one child entry and moves it through Android Parcels. writeToParcel writes each field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so both lists must change together.
 */
package com.elvato.commercialcollege.bean

import android.os.Parcel
import android.os.Parcelable
import com.example.commonlib.db.VideoMediaInfoDbBean
import java.io.Serializable

data class VideoInfoChildren(
    var check: Int,
    var id: Int,
    var medias: String,
    var medias_type: Int,
    var percent: Int,
    var pid: Int,
    var status: Int,
    var purview: Int,
    var time_length: Int,
    var title: String,
    var size: String,
    var try_time_length: Long,
    var isChildSelect: Boolean,
    var video_progress_open: String,
    var videoMediaInfoDb: VideoMediaInfoDbBean?
) : Parcelable, Serializable {

    /**
     * The !! calls throw if a string slot holds null. videoMediaInfoDb is loaded with its own
     * class's loader and may come back null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        1 == source.readInt(),
        source.readString()!!,
        source.readParcelable<VideoMediaInfoDbBean>(VideoMediaInfoDbBean::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(check)
        writeInt(id)
        writeString(medias)
        writeInt(medias_type)
        writeInt(percent)
        writeInt(pid)
        writeInt(status)
        writeInt(purview)
        writeInt(time_length)
        writeString(title)
        writeString(size)
        writeLong(try_time_length)
        // isChildSelect is stored as an int, and the constructor treats only 1 as true.
        writeInt((if (isChildSelect) 1 else 0))
        writeString(video_progress_open)
        // A null videoMediaInfoDb is written as a null marker and read back as null.
        writeParcelable(videoMediaInfoDb, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfoChildren> = object : Parcelable.Creator<VideoInfoChildren> {
            override fun createFromParcel(source: Parcel): VideoInfoChildren = VideoInfoChildren(source)
            override fun newArray(size: Int): Array<VideoInfoChildren?> = arrayOfNulls(size)
        }
    }
}
