/*
 * Holds user profile fields that Gson fills from snake_case JSON keys; each property stays null
 * when its key is absent.
 */
package com.business.zhi20.v2.douyinapi.base

import com.google.gson.annotations.SerializedName

class DouYinUserBean {
    @SerializedName("open_id")
    var openId: String? = null

    @SerializedName("union_id")
    var unionId: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("avatar")
    var avatar: String? = null
    @SerializedName("client_key")
    var clientKey: String? = null

}
