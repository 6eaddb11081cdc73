/*
 * Response whose nullable, Serializable data holds a single integer num.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

data class GiveFlowerBean(var data: DataBean?) :
    BaseResponseBean(), Serializable {

    data class DataBean(var num: Int) : Serializable


}
