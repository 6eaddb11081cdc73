/*
 * Response wrapper whose nested DataBean holds a BigDecimal money value; both data and money may
 * be null.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable
import java.math.BigDecimal

data class FindUserMoneyBean(
    val data: DataBean?
) : BaseResponseBean(), Serializable {

    data class DataBean(
        var money: BigDecimal?
    ): Serializable

}
