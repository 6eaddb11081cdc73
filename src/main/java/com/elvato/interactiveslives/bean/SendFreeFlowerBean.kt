/*
 * Response whose nullable data carries a count; base response fields come from BaseResponseBean.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable

data class SendFreeFlowerBean(
        var data: DataBean?
) : BaseResponseBean(), Serializable {

    data class DataBean(
            val num: Int? //数量
    ):Serializable
}
