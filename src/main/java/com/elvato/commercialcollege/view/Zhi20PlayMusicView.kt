/*
 * A LinearLayout that plays one audio address through a MediaPlayer, with a play button, a SeekBar
 * and a time label. setUrl builds a fresh player and starts async preparation, and the prepared
 * listener then plays or pauses according to status, which the button may have flipped while
 * preparing. While playing, a one-second RxJava interval on the main thread refreshes the bar and
 * the label. Each view registers with EventBus when built and pauses on OnMusicEvent, so release()
 * must be called to unregister it and free the player.
 */
package com.elvato.commercialcollege.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.script.formatSecondExpireTime
import com.elvato.commercialcollege.script.logE

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Zhi20PlayMusicView : LinearLayout {
    //播放器实例
    private var player: MediaPlayer? = null
    //播放地址
    private var url = ""
    //是否循环播放
    private var cycle = false
    //播放状态 1：播放，2：暂停，3：准备中
    var status = STATUS_START
        /**
         * Only this class writes it, and it holds the wanted state rather than the player's: while
         * preparing, the button flips it and onPrepared follows the last value.
         */
        private set
    //地址是否合法
    private var mLegalUrl = false
    //播放器是否准备完成
    private var isPrepareComplete = false
    //播放器是否正在准备中
    private var isPrepareProgress = false
    //倒计时
    private var countdownDisposable: Disposable? = null
    //加载地址失败监听事件
    private var loadMusicListener: () -> Unit = {}

    constructor(context: Context) : super(context) {
        // EventBus keeps a reference to this view until release() unregisters it.
        EventBus.getDefault().register(this)
        addView(LayoutInflater.from(context).inflate(R.layout.view_music_layout, this, false))
        initViewListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        EventBus.getDefault().register(this)
        addView(LayoutInflater.from(context).inflate(R.layout.view_music_layout, this, false))
        initViewListener()
    }

    private fun initViewListener() {
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(bar: SeekBar?) {}
            // Seeking happens only when the drag ends; the bar is read as a percentage, the same
            // scale setProgress writes.
            override fun onStopTrackingTouch(bar: SeekBar) {
                logE(bar.progress.toString())
                val progress = bar.progress
                // Example: duration 200000 ms and progress 25 gives seekTo(50000); a drag while
                // paused or preparing also calls startMusic.
                player?.let {
                    // 拖到末尾时直接跳到总时长
                    it.seekTo(if (progress == 100) it.duration else (it.duration * (bar.progress / 100f)).toInt())
                    if (status != STATUS_START) {
                        startMusic()
                    }
                }
            }
        })

        findViewById<ImageView>(R.id.imgPlay).setOnClickListener {
            //如果播放地址不为空且播放器未创建
            if (!TextUtils.isEmpty(url) && player == null) {
                setUrl(url)
                // setUrl has just set STATUS_PREPARE through prepareAsync, and this overwrites it
                // so onPrepared starts playback.
                status = STATUS_START
                showStartView()
            } else if (player != null) {
                //如果正在准备中
                if (isPrepareProgress) {
                    // Only the wanted state and the icon change here; the player itself is
                    // untouched until onPrepared reads status.
                    if (status == STATUS_START) {
                        status = STATUS_PAUSE
                        showPauseView()
                    } else {
                        status = STATUS_START
                        showStartView()
                    }
                } else {
                    if (player!!.isPlaying) {
                        pauseMusic()
                    } else {
                        if(isPrepareComplete) {
                            startMusic()
                        } else {
                            // Neither prepared nor preparing: retry preparation, which does
                            // nothing if the address failed judgeUrl.
                            prepareAsync()
                        }
                    }
                }
            }
        }
    }

    /**
     * A http or https address is accepted without being fetched; anything else must be an existing
     * local file path.
     */
    private fun judgeUrl(url: String): Boolean = when {
        TextUtils.isEmpty(url) -> false
        url.startsWith("http://") || url.startsWith("https://") -> true
        else -> File(url).exists()
    }

    private fun progressCountdown() {
        // Disposing the old interval first keeps repeated startMusic calls from stacking timers;
        // the first tick comes after one second.
        releaseCountdown()
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)// 间隔多少时间发一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setProgress()
                }
    }

    private fun releaseCountdown() {
        countdownDisposable?.let {
            if(!countdownDisposable!!.isDisposed) {
                countdownDisposable!!.dispose()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMediaListener() {
        player?.apply {
            // If nobody pressed the button, status is still STATUS_PREPARE, so neither branch runs
            // and the player stays prepared but idle.
            setOnPreparedListener {
                findViewById<SeekBar>(R.id.seekBar).isEnabled = true
                isPrepareComplete = true
                isPrepareProgress = false
                setProgress()
                //播放状态
                if (status == STATUS_START) {
                    startMusic()
                } else if (status == STATUS_PAUSE) {
                    pauseMusic()
                }
            }
            // The player is dropped, so the next button press takes the player == null branch and
            // rebuilds it through setUrl.
            setOnErrorListener { _, _, _ ->
                releaseCountdown()
                player?.release()
                player = null
                showPauseView()
                isPrepareProgress = false
                loadMusicListener.invoke()
                false
            }
            setOnCompletionListener {
                setProgress()
                // With cycle on, setUrl rebuilds and starts preparing; startMusic cannot start the
                // unprepared player but sets STATUS_START, so onPrepared starts it.
                if(cycle) {
                    setUrl(url)
                    startMusic()
                } else {
                    pauseMusic()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setProgress() {
        player?.let {
            // Position and duration are read only after preparation. Example: 30000 of 120000 ms
            // gives 0.25, so the bar is set to 25.
            if (isPrepareComplete) {
                val currentTime = it.currentPosition
                val duration = it.duration
                val playProgress = currentTime / (duration * 1.0f)
                val progress = findViewById<SeekBar>(R.id.seekBar)
                val time = findViewById<TextView>(R.id.tvTime)
                progress.progress = (playProgress * 100).toInt()
                time.text = "${formatSecondExpireTime((it.currentPosition / 1000).toString())} / ${formatSecondExpireTime((it.duration / 1000).toString())}"
            }
        }
    }

    /**
     * The paused state shows the start drawable, and showStartView shows the stop drawable.
     */
    private fun showPauseView() {
        findViewById<ImageView>(R.id.imgPlay).setImageResource(R.drawable.ic_music_start)
    }

    private fun showStartView() {
        findViewById<ImageView>(R.id.imgPlay).setImageResource(R.drawable.ic_music_stop)
    }

    /**
     * Posted by the video player when a video starts, so music and video do not play together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnMusicEvent) {
        pauseMusic()
    }

    /**
     * Status becomes STATUS_PAUSE even before preparation ends, so onPrepared then stays paused;
     * with no player nothing changes.
     */
    fun pauseMusic() {
        player?.let {
            status = STATUS_PAUSE
            showPauseView()
            releaseCountdown()
            if (isPrepareComplete && it.isPlaying) {
                it.pause()
            }
        }
    }

    /**
     * Runs only for an address that passed judgeUrl; STATUS_PREPARE leaves it to onPrepared to
     * decide whether to play.
     */
    fun prepareAsync() {
        if (mLegalUrl) {
            player?.apply {
                status = STATUS_PREPARE
                isPrepareProgress = true
                prepareAsync()
                showPauseView()
            }
        }
    }

    /**
     * After this, startMusic with a stored url builds a new player through setUrl.
     */
    fun release() {
        releaseCountdown()
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        player?.release()
        player = null
    }

    fun setCycle(isCycle: Boolean) {
        this.cycle = isCycle
    }

    fun setOnLoadMusicListener(method: () -> Unit) {
        this.loadMusicListener = method
    }

    /**
     * Every call releases the old player and makes a new one, and the bar stays disabled until
     * onPrepared enables it.
     */
    fun setUrl(url: String) {
        player?.let {
            it.release()
        }
        player = MediaPlayer()
        setMediaListener()
        this.url = url
        mLegalUrl = false
        isPrepareComplete = false
        findViewById<SeekBar>(R.id.seekBar).isEnabled = false
        if (player!!.isPlaying) {
            player!!.pause()
        }
        // An address that fails judgeUrl leaves the player without a data source, and mLegalUrl
        // stays false so preparation is never started.
        if (judgeUrl(url)) {
            mLegalUrl = true
            player!!.setDataSource(url)
            prepareAsync()
        }
    }

    /**
     * With no player, setUrl builds one and the recursive call takes the else branch; before
     * preparation start() is skipped and onPrepared starts playback.
     */
    fun startMusic() {
        if(player == null) {
            if(!TextUtils.isEmpty(url)) {
                setUrl(url)
                startMusic()
            }
        } else {
            player?.let {
                // Pauses any GSY video, the opposite of the event the video player posts.
                GSYVideoManager.onPause()
                if (!it.isPlaying && isPrepareComplete) {
                    it.start()
                }
                status = STATUS_START
                showStartView()
                progressCountdown()
            }
        }
    }

    companion object {
        const val STATUS_START = 1
        const val STATUS_PAUSE = 2
        const val STATUS_PREPARE = 3
    }

    /**
     * onEvent ignores msg; the event type alone triggers the pause.
     */
    data class OnMusicEvent(val msg: String)
}
