package com.elvato.commercialcollege.ipresenter

/**
 * 课程视频播放详情
 */
interface ICollegeVideoPlayPresenter {
    //用户课程状态
    fun usercoursestatus(cm_id: Int, ucm_id: Int)

    //课程详情
    fun getClassDetail(cm_id: Int)

    //提交订单
    fun submitOrder(cm_id: Int)

    //评价列表
    fun getSuggestList(page: Int, limit: Int, cm_id: Int)

    //提交评价
    fun submitSuggest(cm_id: Int, teache_id: Int, content: String, score: Float, is_anonym: Int, label_more: String)

    //收藏课程
    fun courseCollect(cm_id: Int)

    //学习打卡
    fun addStudyCheck(cm_id: Int, entrance: Int)

    //评价信息
    fun getSuggestinfo(cm_id: Int)

    //评价标签
    fun getSuggestlabel(cm_id: Int)

    //提交反馈
    fun setSubmitfeedback(cm_id: Int, teache_id: Int, content: String)

    //提交播放记录
    fun getSubmitPlayLog(ucm_id: Int, cm_id: Int, cmd_id: Int, start_time: Long, end_time: Long, time_length: Int)

    //播放地址
    fun getPlayUrl(id: Int, cm_id: Int)

    //播放凭证
    fun getPlayAuth(id: Int, cm_id: Int)

    //提交笔记
    fun submitNotes(ucm_id: String, cm_id: String, cmd_id: String, content: String)

    //目录详情
    fun catalogDetail(cm_id: Int, cmd_id: Int)
}
