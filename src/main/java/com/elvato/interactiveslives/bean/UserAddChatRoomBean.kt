/*
 * Response whose required data carries a nullable Int is_first_add and nullable announcement text.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable

data class UserAddChatRoomBean(
        val data: DataBean
) : BaseResponseBean(),Serializable {
    data class DataBean(
            val is_first_add: Int?,
            val announcement: String?
    ):Serializable
}
