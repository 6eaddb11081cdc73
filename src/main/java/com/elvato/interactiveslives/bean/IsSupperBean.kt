/*
 * Response whose data is nullable and carries only is_supper; everything else is inherited from
 * BaseResponseBean.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

data class IsSupperBean(
    val `data`: DataBean?
) : BaseResponseBean(),Serializable {
    data class DataBean(
        val is_supper: Int
    ):Serializable
}
