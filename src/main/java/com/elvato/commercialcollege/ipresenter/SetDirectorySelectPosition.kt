/*
 * Callback reporting the selected directory entry as a group and child index.
 */
package com.elvato.commercialcollege.ipresenter

/**
 * 目录选中的位置 (分组, 子项)
 */
interface SetDirectorySelectPosition {
    fun directorySelectPosition(groupPosition: Int, childPosition: Int)
}
