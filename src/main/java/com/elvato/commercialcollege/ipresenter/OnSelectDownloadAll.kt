/*
 * Callback telling listeners whether every download item is now selected.
 */
package com.elvato.commercialcollege.ipresenter

/**
 * 下载选择: 是否已全选
 */
interface OnSelectDownloadAll {
    fun onSelectDownloadStatus(isSelect: Boolean)
}
