/*
 * Serializable holders for a gift-list response: GiftListBean adds nullable data to
 * BaseResponseBean, and DataBean groups a mutable list of ListDataBean entries, a Long
 * zhibo_gift_money and an optional FreeGiftBean.
 */
package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean
import java.io.Serializable

data class GiftListBean(
    var data: DataBean?
) : BaseResponseBean(), Serializable {

    data class DataBean(
        var list: MutableList<ListDataBean>?,
        var zhibo_gift_money: Long?,
        var free: FreeGiftBean?
    ) : Serializable

    data class ListDataBean(
        var id: Int?,
        var types: Int?,
        var title: String?,
        var des: String?,
        var images: String?,
        var price: Long?,
        var unit: String?
    ) : Serializable

    /**
     * Unlike ListDataBean, price and unit are non-null and must be given at construction, and the
     * text field is named desc rather than des.
     */
    data class FreeGiftBean(
        var id: Int?,
        var types: Int?,
        var title: String?,
        var desc: String?,
        var images: String?,
        var images_gif: String?,
        var price: Long,
        var unit: String
    ) : Serializable
}
