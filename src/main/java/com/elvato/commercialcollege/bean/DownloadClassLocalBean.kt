/*
 * Holds one class record with its teacher details and a selection flag, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.elvato.commercialcollege.bean

import android.os.Parcel
import android.os.Parcelable

data class DownloadClassLocalBean(
    var classID: Int,
    var img: String?,
    var title: String?,
    var classnum: Int,
    var size: Int,
    var teacherName: String?,
    var teacherAvatar: String?,
    var isSelect: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later value. A byte of 0 becomes false and any other byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classID)
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeInt(classnum)
        parcel.writeInt(size)
        parcel.writeString(teacherName)
        parcel.writeString(teacherAvatar)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR because Android looks for that name when it rebuilds instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DownloadClassLocalBean> {
        override fun createFromParcel(parcel: Parcel): DownloadClassLocalBean {
            return DownloadClassLocalBean(parcel)
        }

        override fun newArray(size: Int): Array<DownloadClassLocalBean?> {
            return arrayOfNulls(size)
        }
    }

}
