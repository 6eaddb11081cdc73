/*
 * Callback by which the caller reads the children selected in the directory.
 */
package com.elvato.commercialcollege.ipresenter

import com.elvato.commercialcollege.bean.VideoInfoChildren

/**
 * 取目录里选中的课程
 */
interface OnDirectorySelectItem {
    fun getDirectorySelectItem(): ArrayList<VideoInfoChildren>
}
