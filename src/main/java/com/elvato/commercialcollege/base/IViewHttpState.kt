package com.elvato.commercialcollege.base

import com.elvato.interactiveslives.model.LiveRewardHistoryModel

/**
 * 页面的 http 加载状态: 开始请求、请求结束, 以及 success / failure 回调
 * (success / failure 同直播模块 LiveRewardHistoryModel.IViewHttpState)
 */
interface IViewHttpState : LiveRewardHistoryModel.IViewHttpState {

    /**
     * 开始请求
     */
    fun startRequest()

    /**
     * 请求结束
     */
    fun endRequest()
}
