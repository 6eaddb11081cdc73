/*
 * Models the IM account response: a nullable data payload on a class extending BaseResponseBean,
 * with both levels Serializable so the whole object can be serialized.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

import java.io.Serializable

/**
 * IM账号实体类
 */
data class LiveIMAccountBean(
    val `data`: Data?
):BaseResponseBean(),Serializable {
    /**
     * The Any-typed fields accept any object at runtime, and serializing the outer bean fails if
     * one of them holds a non-serializable value.
     */
    data class Data(
        val key: String,
        val accid: String,
        val birth: Any,
        val create_by: Any,
        val created_at: String,
        val email: String,
        val ex: Any,
        val gender: Int,
        val icon: String,
        val id: Int,
        val mobile: String,
        val name: String,
        val props: Any,
        val sign: String,
        val sstatus: Int,
        val token: String,
        val uid: Int,
        val update_by: Any,
        val updated_at: Any
    ):Serializable
}
