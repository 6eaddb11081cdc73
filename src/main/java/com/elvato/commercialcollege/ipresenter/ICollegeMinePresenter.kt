package com.elvato.commercialcollege.ipresenter

/**
 * 商学院 我的
 */
interface ICollegeMinePresenter {
    //我的信息
    fun getMineInfoData()

    //直播权限
    fun getMineZbApplyUserAuth()

    //是否开通直播
    fun isOpenLive()

    //更新已读状态
    fun setUpdateReadStatus()
}
