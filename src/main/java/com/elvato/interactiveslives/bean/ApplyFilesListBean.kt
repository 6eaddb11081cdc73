/*
 * Wraps a nullable list of file entries in BaseResponseBean. Every entry field is nullable, only
 * url is mutable, and both the wrapper and its entries are Serializable.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable

/**
 * @description 申请直播发布接口上传资料状态
 */

data class ApplyFilesListBean(val data: List<DataBean>?) : BaseResponseBean(), Serializable {
    data class DataBean(val id:String?,// id
                        var url:String?,// 地址
                        val extension:String?,//扩展名
                        val title:String?,//标记
                        val file_size:Long?):Serializable
}
