/*
 * Carries a type string and a mutable list of file entries as one Serializable value.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class RefreshFileListBean(val  types :String,  val lists: MutableList<ApplyFilesListBean.DataBean>) :
    Serializable {
}
