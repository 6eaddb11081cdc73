/*
 * Response wrapper whose nested DataBean holds one integer type; data is reassignable and may be
 * null.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable

data class FirstGiveBean(
    var data: DataBean?
) : BaseResponseBean(), Serializable {

    data class DataBean(
        var type: Int
    ): Serializable

}
