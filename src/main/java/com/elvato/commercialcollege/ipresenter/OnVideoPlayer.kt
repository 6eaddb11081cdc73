package com.elvato.commercialcollege.ipresenter

import com.elvato.interactiveslives.ui.live.view.VideoPlayView

/**
 * 播放器回调, 同直播模块 VideoPlayView.OnVideoPlayer
 */
interface OnVideoPlayer : VideoPlayView.OnVideoPlayer
