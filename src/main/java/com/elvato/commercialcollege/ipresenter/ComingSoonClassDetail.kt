package com.elvato.commercialcollege.ipresenter

/**
 * 即将开课详情
 */
interface ComingSoonClassDetail {
    //报名
    fun ComingSoonEnterName(id: Int)

    //活动详情
    fun onActiveDetail(commentReplyId: Int)
}
