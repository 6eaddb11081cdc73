/*
 * Response of the prize winner list: a nullable data wrapper holding a nullable list of winners,
 * each with an id, accid, avatar, user type and name.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

/**
 * 中奖名单 (/schoolapi/zbcj/applyPrize); data 和 list 都可能为空
 */
data class ApplyPrizeBean(val data: DataBean?) : BaseResponseBean() {

    data class DataBean(val list: List<ListBean>?) : Serializable {

        /**
         * 中奖用户
         */
        data class ListBean(
            val id: Int,
            val accid: String?,
            val headimg: String?,
            val user_type: Int,
            val username: String?
        ) : Serializable
    }
}
