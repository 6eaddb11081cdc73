/*
 * Plays a URL passed in intent extras, either as video in the GSY player view or as audio in the
 * music view, depending on the "isVideo" extra. initView2 reads the extras, shows one player and
 * hides the other, then attaches the fullscreen and player callbacks before starting playback. The
 * lazily created OrientationUtils is shared by the fullscreen click, both callbacks and onDestroy.
 * onDestroy releases both players.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.view.Zhi20PlayMusicView
import com.elvato.commercialcollege.view.Zhi20StandardGSYVideoPlayer
import kotlinx.android.synthetic.main.activity_down_file_video_play_layout.*

@Route(path = "/cc/VideoPlayerActivity")
class VideoPlayerActivity : BaseActivity() {
    /**
     * 视频播放路径
     */
    private var videoUrl: String = ""
    private var title: String = ""

    /**
     * 是否是播放视频
     */
    private var isVideo = false

    /**
     * 设置旋转
     */
    private val orientationUtils: OrientationUtils by lazy { OrientationUtils(this, videoView) }

    private fun initView() {
        val fullscreenButton = videoView.fullscreenButton
        // Entering fullscreen first rotates through OrientationUtils. onQuitFullscreen calls
        // resolveByClick again to rotate back.
        fullscreenButton.setOnClickListener {
            //直接横屏
            orientationUtils.resolveByClick();
            videoView.startWindowFullscreen(this@VideoPlayerActivity, false, true);
        }
        videoView.setVideoAllCallBack(object : GSYSampleCallBack() {
            /**
             * 这里可以设置播放完成，准备等回调
             */
            override fun onPrepared(url: String, vararg objects: Any) {
                super.onPrepared(url, *objects)
                // Auto-rotation stays off until the video is prepared. onDestroy turns it off
                // again.
                orientationUtils.isEnable = true
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                orientationUtils.resolveByClick()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViewData() {
        Log.e("VideoPlayerError", "初始化--小米手机播放会崩溃闪退目前解决不了")
        // Errors from setUp, startPlayLogic or setUrl are logged and not rethrown, so the screen
        // stays open without playback.
        try {
            if (isVideo) {
                videoView.setUp(videoUrl, true, null)
                videoView.startPlayLogic() // 自动播放
            } else {
                musicView.setUrl(videoUrl) // 设置音乐的播放地址
            }
        } catch (e: Exception) {
            Log.e("VideoPlayerError", "初始化视频播放器时发生错误", e)
        }
    }

    override fun initView2(savedInstanceState: Bundle?) {
        // A missing extra gives null, and Kotlin's null.toString() yields the text "null". So a
        // missing URL becomes "null" rather than an empty string, and the same holds for title.
        videoUrl = intent.getStringExtra("play_url").toString()
        title = intent.getStringExtra("title").toString()
        // If the flag is absent, it defaults to false and the audio branch is taken.
        isVideo = intent.getBooleanExtra("isVideo", false)
        if(isVideo) {
            videoView.visibility = View.VISIBLE
            musicView.visibility = View.GONE
            lltTitle.visibility = View.GONE
            //全屏按钮尺寸设为30dp
            videoView.findViewById<ImageView>(R.id.fullscreen).layoutParams.width =
                Util.dip2px(App, 30f)
            videoView.findViewById<ImageView>(R.id.fullscreen).layoutParams.height =
                Util.dip2px(App, 30f)
        } else {
            videoView.visibility = View.GONE
            musicView.visibility = View.VISIBLE
            lltTitle.visibility = View.VISIBLE
            tvVideoTitle.text = title
        }
        // Callbacks are attached before initViewData, because initViewData starts playback at
        // once.
        initView()
        initViewData()
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)
        videoView.backButton.setOnClickListener {
            finish()
        }
        //退出播放返回按钮
        ivFinish.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // Rotation is turned off before the activity is torn down, so no rotation is handled
        // during destruction.
        orientationUtils.isEnable = false
        super.onDestroy()
        videoView.release()
        musicView.release() // 释放音乐播放器
    }

    override fun initLayout() {
        setContentView(R.layout.activity_down_file_video_play_layout)
    }
}
