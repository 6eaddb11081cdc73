/*
 * A StandardGSYVideoPlayer with its own layout and start-button drawing. Each time the button is
 * redrawn in the playing state, it posts OnMusicEvent so music views pause.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.elvato.commercialcollege.R

import moe.codeest.enviews.ENPlayView

import org.greenrobot.eventbus.EventBus

class Zhi20StandardGSYVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs!!)

    override fun getLayoutId(): Int = R.layout.layout_video_view

    override fun updateStartImage() {
        val imView = mStartButton
        // mCurrentState 为当前播放状态：2 播放中，7 出错
        if (imView is ENPlayView) {
            // ENPlayView animates between play and pause over 500 ms and posts no event; only the
            // ImageView branch pauses music.
            imView.setDuration(500)
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                imView.pause()
            } else {
                imView.play()
            }
        } else if (imView is ImageView) {
            // The ImageView drawable is picked per state: pause while playing, an error selector
            // on error, and the start image for every other state.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imView.setImageResource(R.drawable.ic_video_pause)
                    // Every registered Zhi20PlayMusicView receives this event and pauses, so music
                    // stops when the playing branch runs. This is the counterpart of startMusic
                    // pausing GSYVideoManager.
                    EventBus.getDefault().post(Zhi20PlayMusicView.OnMusicEvent(""))
                }
                CURRENT_STATE_ERROR -> imView.setImageResource(R.drawable.video_click_error_selector)
                else -> imView.setImageResource(R.drawable.ic_video_start)
            }
        }
    }
}
