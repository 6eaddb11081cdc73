/*
 * Holds one catalog entry with its nested child items, and can be passed between Android
 * components either as a Parcel or through Java serialization.
 */
package com.elvato.commercialcollege.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class VideoCatalogInfo(val children: ArrayList<VideoInfoChildren>,
                            val id: Int,
                            val medias: String,
                            val pid: Int,
                            val time_length: Int,
                            val title: String,
                            val try_time_length: Int,
                            var isGroupSelect: Boolean) :Parcelable, Serializable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to one side
     * must be mirrored in the other, or values shift into the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(VideoInfoChildren.CREATOR) as ArrayList<VideoInfoChildren>,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(children)
        writeInt(id)
        writeString(medias)
        writeInt(pid)
        writeInt(time_length)
        writeString(title)
        writeInt(try_time_length)
        writeInt((if (isGroupSelect) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCatalogInfo> = object : Parcelable.Creator<VideoCatalogInfo> {
            override fun createFromParcel(source: Parcel): VideoCatalogInfo = VideoCatalogInfo(source)
            override fun newArray(size: Int): Array<VideoCatalogInfo?> = arrayOfNulls(size)
        }
    }
}
