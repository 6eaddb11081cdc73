/*
 * Extends BaseResponseBean and implements Serializable, adding an optional nested DataBean
 * payload.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable

data class YKIMUserBean(
    val data: DataBean?
) : BaseResponseBean(), Serializable {

    /**
     * Five nullable strings, so callers must null-check each one before use.
     */
    data class DataBean(
        val key: String?,
        val accid: String?,
        val name: String?,
        val icon: String?,
        val token: String?
    )
}
