/*
 * A FrameLayout that inflates a playback layout and wires its controls to a VideoPlayView. It also
 * acts as that player's callback listener and as the seek bar's listener. The first tap on a start
 * button calls the OncePlayback hook instead of playing; the host then passes a source to
 * videoOnceAuthPlaySuccess, and onPrepared starts playback. While playing, a background Timer
 * advances playTime and posts it to VideoTimeHandler, which updates the time label and seek bar on
 * the handler's thread. A four-second CountDownTimer hides the overlay menus, and the host-set
 * configOrientation decides how menus show and what the back button does.
 */
package com.elvato.interactiveslives.ui.live.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.VideoPlaySpeedDialog
import com.example.commonlib.widget.custom.VideoLandscapeSpeedView
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.script.log
import com.elvato.interactiveslives.script.stringForTime
import com.elvato.interactiveslives.ui.live.activity.ViewPlaybackActivity
import kotlinx.android.synthetic.main.include_video_playback_layout.view.*

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class VideoPlaybackView : FrameLayout, VideoPlayView.OnVideoPlayer, SeekBar.OnSeekBarChangeListener {

    /**
     * Built in initView, which every constructor runs before any callback can send to it.
     */
    private lateinit var videoTimeHandler: VideoTimeHandler

    /**
     * An estimate kept by the timer, not read from the player. It is reset to 0 on completion,
     * error and switchPlayback, and set to the drop position when a drag ends.
     */
    private var playTime: Long = 0 // 播放进度(毫秒)
    private var isPlaying: Boolean = false
    private var timer: Timer? = null
    private var videoMenuShowTime: CountDownTimer? = null
    private var isShowVideoMenu: Boolean = false
    private var fragmentManager: FragmentManager? = null
    private var oncePlayback: OncePlayback? = null


    /**
     * True until playback first starts. The seek bar's touch listener returns this value, so
     * touches are consumed and the bar cannot be dragged before the first play. resetVideoPlay and
     * videoOnceAuthPlayFailure set it back to true.
     */
    private var isOncePlay = true

    /**
     * Changed only through setViewConffigOrientation. The countdown's onFinish and the size button
     * read the real resource orientation instead.
     */
    private var configOrientation = 1 // 设备方向 1竖 2横
    private var playSpeed = 1.0F// 初始播放倍速

    /**
     * 视频开始一次性播放接口
     */
    interface OncePlayback {
        fun setOncePlayback()
    }

    /**
     * Handler() binds to the Looper of the constructing thread, so timer-thread messages are
     * applied there. The weak references keep queued messages from holding the views alive.
     * Message what 0 carries a "playTime" bundle; what 1 carries the drag state in obj and a
     * millisecond position in arg1.
     */
    class VideoTimeHandler(textView: TextView, vpSeekBar: SeekBar) : Handler() {
        private val tvCurrentTime: WeakReference<TextView> = WeakReference(textView)
        private val vpSeekBar: WeakReference<SeekBar> = WeakReference(vpSeekBar)
        /**
         * True from drag start to drag end. During a drag, timer updates still change the label
         * but do not move the bar under the finger.
         */
        private var isSeekLoading = false

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val tvCurrentTime: TextView? = tvCurrentTime.get()
            when (msg.what) {
                0 -> {
                    val playTime: Long? = msg.data?.getLong("playTime")
                    val vpSeekBar: SeekBar? = vpSeekBar.get()
                    // The bar counts seconds, so playTime 65000 sets progress 65.
                    tvCurrentTime?.text = stringForTime(playTime!!)
                    if (!isSeekLoading) {
                        vpSeekBar?.progress = (playTime!! / 1000).toInt()
                    }
                }
                1 -> {
                    // On drag start obj is true and the label is left alone. On drag end obj is
                    // false and arg1, e.g. 42000, is shown.
                    isSeekLoading = msg.obj as Boolean
                    val progress: Int = msg.arg1
                    if (!isSeekLoading) {
                        tvCurrentTime?.text = stringForTime(progress.toLong())
                    }

                }
            }
        }
    }

    /**
     * Each constructor inflates before initView and initClick, because both use views from the
     * inflated layout.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.include_video_playback_layout, this, true)
        initView()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.include_video_playback_layout, this, true)
        initView()
        initClick()
    }

    /**
     * context!! throws if a null context is passed.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.include_video_playback_layout, this, true)
        initView()
        initClick()
    }

    /**
     * 控制视频播放菜单的显示隐藏
     */
    private fun controlVideoMenu() {
        // In portrait the top bar stays visible and only its gradient background toggles. In
        // landscape the whole top bar is shown or hidden. Showing starts the hide countdown and
        // hiding cancels it; videoMenuShowTime is set in initView, so the !! holds.
        if (configOrientation == 1) {
            if (isShowVideoMenu) {
                if (videoMenuShowTime != null) {
                    videoMenuShowTime?.cancel()
                }
                vpFrameTopView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                videoMenuShowTime!!.start()
                vpFrameTopView.setBackgroundResource(R.drawable.shape_video_class_top_gradient)
            }
        } else {
            if (isShowVideoMenu) {
                if (videoMenuShowTime != null) {
                    videoMenuShowTime?.cancel()
                }
                vpFrameTopView.visibility = View.GONE
            } else {
                videoMenuShowTime!!.start()
                vpFrameTopView.visibility = View.VISIBLE
            }
        }
        vpFrameBottomView.visibility = if (isShowVideoMenu) View.GONE else View.VISIBLE
        // Flipped after the views change, so the flag describes what is now on screen.
        isShowVideoMenu = !isShowVideoMenu
    }

    /**
     * 设置菜单显示倒计时
     */
    private fun countDownTimer(): CountDownTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        // Fires after 4000 ms; the one-second ticks do nothing. It hides the bottom bar and,
        // depending on the real orientation, hides the top bar or clears its background.
        override fun onFinish() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                vpFrameTopView.visibility = View.GONE
                vpFrameBottomView.visibility = View.GONE
            } else {
                vpFrameTopView.setBackgroundColor(Color.TRANSPARENT)
                vpFrameBottomView.visibility = View.GONE
            }
            isShowVideoMenu = false
        }
    }


    private fun initClick() {
        ivFengMian.setOnClickListener {
            controlVideoMenu()
        }
        videoView.setOnClickListener {
            controlVideoMenu()
        }

        // First tap shows loading, calls the hook and clears isOncePlay. Nothing plays until the
        // host supplies a source or reports failure.
        ivVideoStart.setOnClickListener {
            if (isOncePlay) {
                proVideoLoading.visibility = View.VISIBLE
                ivVideoStart.visibility = View.GONE
                oncePlayback?.setOncePlayback()
                isOncePlay = false
            } else {
                videoPlayStart()
            }
        }
        // Same first-tap path as ivVideoStart; afterwards it toggles between pause and start using
        // isPlaying.
        ivPlay.setOnClickListener {
            if (isOncePlay) {
                proVideoLoading.visibility = View.VISIBLE
                ivVideoStart.visibility = View.GONE
                oncePlayback?.setOncePlayback()
                isOncePlay = false
            } else {
                if (isPlaying) {
                    videoPlayPause()
                } else {
                    videoPlayStart()
                }
            }
        }
        vpIvVideoSize.setOnClickListener {
            // This local shadows the field and holds the real orientation. The cast below requires
            // the context to be a ViewPlaybackActivity.
            val configOrientation: Int = resources.configuration.orientation
            (context as ViewPlaybackActivity).requestedOrientation = if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        videoBack.setOnClickListener {
            // When the host reports landscape (2), back returns to portrait; otherwise it finishes
            // the activity.
            if (configOrientation == 2) {
                (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                (context as Activity).finish()
            }
        }
        tvPlaySpeed.setOnClickListener {
            // Landscape uses the inline speed panel, and portrait uses the dialog opened with the
            // current speed. Both apply the speed to videoView and relabel the button: 1.0 shows
            // "倍速", while 1.5 shows "1.5X".
            if (configOrientation == 2) { //横屏
                laVideoSpeed.visibility = View.VISIBLE
                laVideoSpeed.setVideoPlaySpeed(object : VideoLandscapeSpeedView.VideoPlayLandscapeSpeed {
                    override fun getVideoPlayLandscapeSpeed(speed: Float) {
                        playSpeed = speed
                        videoView.setSpeed(playSpeed)
                        tvPlaySpeed.text = if (playSpeed == 1.0F) {
                            "倍速"
                        } else {
                            "${playSpeed}X"
                        }
                    }
                })
            } else {
                VideoPlaySpeedDialog.getInstance(fragmentManager, playSpeed)
                        .setVideoPlaySpeed(object : VideoPlaySpeedDialog.VideoPlaySpeed {
                            override fun getVideoPlaySpeed(speed: Float) {
                                playSpeed = speed
                                videoView.setSpeed(playSpeed)
                                // Keeps the landscape panel on the speed chosen in the dialog.
                                laVideoSpeed.setSpeed(playSpeed)
                                tvPlaySpeed.text = if (playSpeed == 1.0F) {
                                    "倍速"
                                } else {
                                    "${playSpeed}X"
                                }
                            }
                        })
            }
        }
    }

    private fun initView() {
        // The countdown and handler are created before the listeners that use them are attached.
        videoMenuShowTime = countDownTimer()
        videoTimeHandler = VideoTimeHandler(tvCurrentTime, vpSeekBar)
        videoView.setIVideoPlayer(this)
        vpSeekBar.setOnSeekBarChangeListener(this)
        vpSeekBar.setOnTouchListener { _, _ -> isOncePlay }
    }

    /**
     * 播放结束后重置播放模块
     * 重置视频界面为播放前
     * 重置seekBar 到0
     * 关闭播放计时
     * 视频重置
     */
    private fun resetVideoPlay() {
        // Leaves playTime as it is; callers zero it and call sendPlayTime themselves.
        ivPlay.setImageResource(R.drawable.college_video_play)
        vpFrameBottomView.visibility = View.GONE
        vpSeekBar.progress = 0
        timer?.cancel()
        videoView.stop()
        videoView.reset()
        videoMenuShowTime?.cancel()
        isPlaying = false
        isOncePlay = true
    }

    /**
     * Called from the Timer thread as well as the main thread; the handler applies the value on
     * its own thread.
     */
    private fun sendPlayTime() {
        val message: Message = Message.obtain()
        val bundle: Bundle = Bundle()
        message.what = 0
        bundle.putLong("playTime", playTime)
        message.data = bundle
        videoTimeHandler.sendMessage(message)
    }

    private fun videoPlayStart() {
        videoView.start()
        ivVideoStart.visibility = View.GONE
        ivPlay.setImageResource(R.drawable.college_video_pause)
        isPlaying = true
    }

    /**
     * 播放视频时使用计时器定时发送播放时间
     */
    private fun videoPlayTiming() {
        // Any earlier timer is cancelled first so only one ticks. A cancelled Timer cannot be
        // rescheduled, so a new one is made each time.
        timer?.cancel()
        timer?.purge()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@VideoPlaybackView) {
                    // Uses the same lock as onStopTrackingTouch, so a seek and a tick do not
                    // interleave. At speed 1.5 each tick adds 1500 ms. Ticks stop once playTime
                    // reaches the duration, and the last step can pass it.
                    if (playTime < videoView.getDuration()) {
                        playTime += (1000 * playSpeed).toLong()
                        sendPlayTime()
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * 倍速View的隐藏
     */
    fun goneLandSpeedMenu() {
        laVideoSpeed.visibility = View.GONE
    }

    /**
     * 设置视频播放完成回调
     */
    override fun onCompletion() {
        // Resets the controls, zeroes the shown time and restores the cover and start button.
        resetVideoPlay()
        playTime = 0
        sendPlayTime()
        ivFengMian.visibility = View.VISIBLE
        ivVideoStart.visibility = View.VISIBLE
    }

    /**
     * 释放播放器并停止计时
     */
    fun onDestroy() {
        // Releases the player and stops any running timer.
        videoView.release()
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
        }
    }

    /**
     * 视频播放错误是回调
     */
    override fun onError(errorInfo: ErrorInfo?) {
        // Restores the start button and resets playback before logging. errorInfo!! throws if the
        // player passes null.
        proVideoLoading.visibility = View.GONE
        ivVideoStart.visibility = View.VISIBLE
        resetVideoPlay()
        playTime = 0
        sendPlayTime()
        log(errorInfo!!.msg.toString())
        Util.showTextBToast2(context, "视频加载失败")
    }

    /**
     * 播放视频info回调
     */
    override fun onInfo(infoBean: InfoBean?) {
    }

    /**
     * 视频开始缓冲时回调
     */
    override fun onLoadingBegin() {
        // Pauses and stops timing while buffering. onLoadingEnd restarts the player, but the timer
        // restarts only through onStateChanged with state 3.
        videoView.pause()
        timer?.cancel()
        isPlaying = false
        proVideoLoading.visibility = View.VISIBLE
        ivVideoStart.visibility = View.GONE
    }

    /**
     * 视频缓冲进度回调
     */
    override fun onLoadingProgress(percent: Int, kbps: Float) {
    }

    /**
     * 视频结束缓冲时回调
     */
    override fun onLoadingEnd() {
        videoView.start()
        isPlaying = true
        proVideoLoading.visibility = View.GONE
    }

    /**
     * 视频准备完成是回调
     */
    override fun onPrepared() {
        val duration: Long = videoView.getDuration()
        // Whole seconds, so a 125400 ms duration gives max 125.
        vpSeekBar.max = (duration / 1000).toInt()
        tvTotalVideoTime.text = stringForTime(duration)
        videoPlayStart()
    }

    /**
     * 视频拖动进度时改变的值
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    /**
     * 视频进度拖动完成是回调
     */
    override fun onSeekComplete() {}

    /**
     * 开始拖动进度条
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops the menu from auto-hiding mid-drag and tells the handler a drag is in progress.
        if (videoMenuShowTime != null) {
            videoMenuShowTime?.cancel()
        }

        val message: Message = Message.obtain()
        message.obj = true
        message.what = 1
        videoTimeHandler.sendMessage(message)
    }

    /**
     * 播放状态改变回调
     */
    override fun onStateChanged(state: Int) {
        // The player's numeric states: 3 starts timing and shows the pause icon, and 4 stops the
        // timer.
        when (state) {
            3 -> {
                videoPlayTiming()
                ivVideoStart.visibility = View.GONE
                ivPlay.setImageResource(R.drawable.college_video_pause)
                isPlaying = true
            }
            4 -> timer?.cancel()
        }
    }

    /**
     * 结束拖动进度条时响应
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (videoMenuShowTime != null) {
            // Restarts the hide countdown that drag start cancelled.
            videoMenuShowTime?.start()
        }

        val message: Message = Message.obtain()
        message.obj = false
        message.what = 1
        // Progress 42 becomes 42000 ms, used for the label, playTime and seekTo alike.
        message.arg1 = seekBar!!.progress * 1000
        synchronized(this) {
            playTime = (seekBar.progress * 1000).toLong()
            videoTimeHandler.sendMessage(message)
            videoView.seekTo(playTime)
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    /**
     * 设置FragmentManager
     */
    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * 设置视频播放开始回调
     */
    override fun setOnRenderingStartListener() {
        // Marks playback as started once rendering begins, so isOncePlay is cleared here too.
        proVideoLoading.visibility = View.GONE
        ivFengMian.visibility = View.GONE
        ivPlay.setImageResource(R.drawable.college_video_pause)
        isOncePlay = false
    }

    /**
     * 设置视频开始一次性播放监听
     */
    fun setOncePlayback(oncePlayback: OncePlayback) {
        this.oncePlayback = oncePlayback
    }

    /**
     * 设置视频封面
     */
    fun setVideoCover(url: String) {
        BitmapUtil.setGlideImage2(ivFengMian, url, R.color.transparent)
    }

    /**
     * 设置视频加载动画
     */
    fun setVideoLoading(visibility: Int) {
        proVideoLoading.visibility = visibility
    }

    /**
     * 设置屏幕条改变
     */
    fun setViewConffigOrientation(configOrientation: Int) {
        // The host must keep this in step with the screen: 1 for portrait, 2 for landscape.
        this.configOrientation = configOrientation
    }

    /**
     * 设置视频大小转换键显示
     */
    fun setvpIvVideoSizeVisibility(show: Boolean) {
        vpIvVideoSize.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 回放切换停止播放
     */
    fun switchPlayback() {
        // Stops the current video and zeroes the time while the loading indicator stays visible.
        // isOncePlay is left unchanged.
        proVideoLoading.visibility = View.VISIBLE
        ivVideoStart.visibility = View.GONE
        videoView.pause()
        videoView.stop()
        vpSeekBar.progress = 0
        timer?.cancel()
        isPlaying = false
        playTime = 0
        sendPlayTime()
    }

    /**
     * 视频授权失败处理
     */
    fun videoOnceAuthPlayFailure() {
        proVideoLoading.visibility = View.GONE
        ivVideoStart.visibility = View.VISIBLE
        // Restores the first-tap state so the next tap calls the hook again.
        isOncePlay = true
    }

    /**
     * 视频授权播放成功
     */
    fun videoOnceAuthPlaySuccess(auth: String, vid: String) {
        // Only loads the source; playback begins from onPrepared.
        videoView.setDataSource(auth, vid = vid)
    }

    /**
     * 视频暂停播放
     */
    fun videoPlayPause() {
        // Stops the player but not the timer.
        videoView.pause()
        ivVideoStart.visibility = View.VISIBLE
        ivPlay.setImageResource(R.drawable.college_video_play)
        isPlaying = false
    }

    /**
     * 改变播放窗口大小
     */
    fun videoViewChanged(width: Int, height: Int) {
        // Edits the existing layout params in place, then reassigns them and requests a new
        // layout.
        val layoutParams = videoView.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        videoView.layoutParams = layoutParams
        videoView.requestLayout()
    }
}
