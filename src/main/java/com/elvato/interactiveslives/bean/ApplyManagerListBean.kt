/*
 * Adds a nullable list of accid and uid entries to BaseResponseBean.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable

data class ApplyManagerListBean(
    val data: List<DataBean>?
) : BaseResponseBean(), Serializable{
    /**
     * Must stay Serializable, or serializing the outer bean fails on its list.
     */
    data class DataBean(
        var accid: String,
        val uid: String
    ) : Serializable
}
