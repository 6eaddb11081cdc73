/*
 * Models a share response: the fields inherited from BaseResponseBean plus a Data payload whose
 * four parts may each be null. Every nested class implements Serializable, so the whole object
 * tree can go through Java serialization.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

data class LiveShareBean(
    val data: Data
) : BaseResponseBean(),Serializable {
    data class Data(
        val apply_info: ApplyInfo?,
        val share_qrcode: String?,
        val share_url: String?,
        val user: User?
    )  :Serializable

    /**
     * Only password, start_time and images are nullable; the other fields are non-null types.
     */
    data class ApplyInfo(
        val header: String,
        val home_num: String,
        val id: Int,
        val title: String,
        val username: String,
        val password: String?,
        val start_time: String?,
        val images: String?
    ) :Serializable{

    }

    data class User(
        val headimg: String,
        val headimg_base64: String,
        val id: Int,
        val username: String
    ) :Serializable{

    }
}
