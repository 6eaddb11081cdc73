/*
 * Response type extending BaseResponseBean; both data and its integer list are nullable, so
 * callers must null-check.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

data class GiftNumListBean(var data: DataBean?) :
    BaseResponseBean() {

    data class DataBean(var list: MutableList<Int>?) :
        Serializable


}
