/*
 * Models a live-stream detail response as nested data classes: LiveDetailsBean extends
 * BaseResponseBean and adds a nullable Data payload. Data holds the stream's times, status, pull
 * URLs (ZhiboInfo), chat room (ChatRoomAddress) and admin list. Fields declared var can be updated
 * in place after parsing.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

data class LiveDetailsBean(
    val `data`: Data?
) : BaseResponseBean() {

    /**
     * Data implements Serializable, and so do ZhiboInfo and ChatRoomAddress, which it holds.
     */
    data class Data(
        val id: Int,
        val images: String?,
        var start_time: Long,
        val title: String?,
        val username: String?,
        var zhibo_info: ZhiboInfo?,
        val content: String?,
        var zhibo_status: Int,
        val home_num: String?,
        val chatroom_address: ChatRoomAddress?,
        val stop_img: String?,
        val chatroom_refresh_time: Int,
        val first_join: Int,
        val im_nickname: String,
        val not_prize_message: String,
        var now_time: Long,
        var is_live: Int,//0-直播，1是点播
        var dianbo_end_time: Long,
        var dianbo_resource: String,
        var zhibo_gift_status: Int,
        val is_supper: Int,//0：普通用户 1：超管
        val supper_lists: MutableList<ApplyManagerListBean.DataBean>?
    ) : Serializable {
        /**
         * Five status codes, 0 to 4; LIVE_STATUS_PLAY_BACK has no description.
         */
        companion object {
            /**
             * 未直播
             */
            const val LIVE_STATUS_NORMAL = 0

            /**
             * 直播中
             */
            const val LIVE_STATUS_PLAY = 1

            /**
             * 暂停
             */
            const val LIVE_STATUS_PAUSE = 2

            /**
             * 直播结束
             */
            const val LIVE_STATUS_END = 3
            const val LIVE_STATUS_PLAY_BACK = 4
        }
    }

    /**
     * Holds one pull URL for each protocol (HLS, HTTP, RTMP), plus a liveStatus that is separate
     * from Data's zhibo_status.
     */
    data class ZhiboInfo(
        val hlsPullUrl: String,
        val httpPullUrl: String,
        val rtmpPullUrl: String,
        val liveStatus: Int
    ) : Serializable

    /**
     * muted is the only var here, so it can be toggled without copying the object.
     */
    data class ChatRoomAddress(
        val roomid: String,
        val valid: Boolean,
        val queuelevel: Int,
        var muted: Boolean,
        val name: String,
        val ext: String,
        val creator: String,
        val onlineusercount: Int
    ) : Serializable
}
