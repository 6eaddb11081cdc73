package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

/**
 * 申请兑奖名单 (/schoolapi/zbcj/applyPrizeAll); data 可能为空
 */
data class ApplyPrizeAllBean(val data: List<DataBean>?) : BaseResponseBean() {

    /**
     * 中奖用户
     */
    data class DataBean(
        val id: Int,
        val accid: String?,
        val headimg: String?,
        val user_type: Int,
        val username: String?
    ) : Serializable
}
