/*
 * Plays video through an AliPlayer drawn onto this SurfaceView and relays the player's events to
 * one OnVideoPlayer. Each constructor registers the view as every player listener, turns on
 * keep-screen-on, applies the network and buffer settings and subscribes to the surface lifecycle,
 * so the display is attached when the surface is created and detached when it is destroyed.
 * Callers choose a source with one of the setDataSource overloads, both of which call prepare, and
 * then drive playback through start, pause, seekTo, stop, reset and release. Events that arrive
 * before setIVideoPlayer is called are dropped, so the listener should be set before a source is
 * prepared.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.VidPlayerConfigGen
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.elvato.commercialcollege.ipresenter.OnVideoPlayer
import com.elvato.commercialcollege.script.log

/**
 * 基于阿里云播放器的视频播放 View
 */
class VideoPlayView : SurfaceView, SurfaceHolder.Callback, IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnInfoListener,
        IPlayer.OnStateChangedListener, IPlayer.OnLoadingStatusListener, IPlayer.OnVideoSizeChangedListener,
        IPlayer.OnSeekCompleteListener, IPlayer.OnRenderingStartListener {
    /**
     * Receives the forwarded events; while it is null, each callback does nothing apart from its
     * log calls.
     */
    private var videoPlayer: OnVideoPlayer? = null
    /**
     * Created by the property initializer, which runs after the superclass constructor and before
     * each secondary constructor body, so the player already exists when the listeners are
     * registered.
     */
    private var aliPlayer: AliPlayer = AliPlayerFactory.createAliPlayer(context)

    constructor(context: Context) : super(context) {
        aliPlayer.apply {
            setOnCompletionListener(this@VideoPlayView)
            setOnErrorListener(this@VideoPlayView)
            setOnPreparedListener(this@VideoPlayView)
            setOnInfoListener(this@VideoPlayView)
            setOnLoadingStatusListener(this@VideoPlayView)
            setOnStateChangedListener(this@VideoPlayView)
            setOnVideoSizeChangedListener(this@VideoPlayView)
            setOnSeekCompleteListener(this@VideoPlayView)
            setOnRenderingStartListener(this@VideoPlayView)
        }
        keepScreenOn = true
        setPlayerConfig()
        holder.addCallback(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        aliPlayer.apply {
            setOnCompletionListener(this@VideoPlayView)
            setOnErrorListener(this@VideoPlayView)
            setOnPreparedListener(this@VideoPlayView)
            setOnInfoListener(this@VideoPlayView)
            setOnLoadingStatusListener(this@VideoPlayView)
            setOnStateChangedListener(this@VideoPlayView)
            setOnVideoSizeChangedListener(this@VideoPlayView)
            setOnSeekCompleteListener(this@VideoPlayView)
            setOnRenderingStartListener(this@VideoPlayView)
        }
        keepScreenOn = true
        setPlayerConfig()
        holder.addCallback(this)
    }

    /**
     * A null context makes the !! throw a NullPointerException before the view is built.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        aliPlayer.apply {
            setOnCompletionListener(this@VideoPlayView)
            setOnErrorListener(this@VideoPlayView)
            setOnPreparedListener(this@VideoPlayView)
            setOnInfoListener(this@VideoPlayView)
            setOnLoadingStatusListener(this@VideoPlayView)
            setOnStateChangedListener(this@VideoPlayView)
            setOnVideoSizeChangedListener(this@VideoPlayView)
            setOnSeekCompleteListener(this@VideoPlayView)
            setOnRenderingStartListener(this@VideoPlayView)
        }
        keepScreenOn = true
        setPlayerConfig()
        holder.addCallback(this)
    }

    /**
     * 配置播放器
     */
    private fun setPlayerConfig() {
        // 获取AliPlayer的config。
        val config = aliPlayer.config
        // 单位ms。
        config.mNetworkTimeout = 10000
        // 超时重试次数。
        config.mNetworkRetryCount = 3
        // 缓冲区最大时长，单位ms。
        config.mMaxBufferDuration = 100000
        // 单位ms
        config.mHighBufferDuration = 5000
        // 单位ms
        config.mStartBufferDuration = 2000
        // 将修改后的config配置给AliPlayer。
        aliPlayer.config = config
    }

    /**
     * Read from the player on each access, so it reflects the source that is currently prepared.
     */
    val duration: Long
        get() = aliPlayer.duration

    override fun onCompletion() {
        videoPlayer?.onCompletion()
    }

    /**
     * A null errorInfo is still forwarded, and the log then records the text null.
     */
    override fun onError(errorInfo: ErrorInfo?) {
        videoPlayer?.onError(errorInfo)
        log(errorInfo?.msg.toString())
    }

    override fun onInfo(infoBean: InfoBean?) {
        videoPlayer?.onInfo(infoBean)
    }

    override fun onLoadingBegin() {
        videoPlayer?.onLoadingBegin()
    }

    override fun onLoadingEnd() {
        videoPlayer?.onLoadingEnd()
    }

    override fun onLoadingProgress(percent: Int, kbps: Float) {
        log("aaaaaaaaaaaaaaaa$percent")
        videoPlayer?.onLoadingProgress(percent, kbps)
    }

    override fun onPrepared() {
        log("onPrepared准备成功事件")
        videoPlayer?.onPrepared()
    }

    /**
     * Rendering start is relayed to the listener method named setOnRenderingStartListener.
     */
    override fun onRenderingStart() {
        videoPlayer?.setOnRenderingStartListener()
    }

    override fun onSeekComplete() {
        videoPlayer?.onSeekComplete()
    }

    override fun onStateChanged(newState: Int) {
        videoPlayer?.onStateChanged(newState)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        videoPlayer?.onVideoSizeChanged(width, height)
    }

    /**
     * 根据视频ID和播放凭证创建 VidAuth
     */
    fun paperDownload(vid: String, playToken: String): VidAuth {
        // Builds a VidAuth from the id and token and returns it without handing it to the player;
        // the three-argument setDataSource builds its own.
        val vidAuth = VidAuth()
        // 视频ID
        vidAuth.setVid(vid)
        // 播放凭证
        vidAuth.setPlayAuth(playToken)
        return vidAuth
    }

    fun pause() {
        aliPlayer.pause()
    }

    fun release() {
        aliPlayer.release()
    }

    fun reset() {
        aliPlayer.reset()
    }

    fun seekTo(long: Long) {
        // Uses the Accurate seek mode for the given position.
        aliPlayer.seekTo(long, IPlayer.SeekMode.Accurate)
    }

    fun setDataSource(playPath: String) {
        val urlSource = UrlSource()
        urlSource.setUri(playPath)
        aliPlayer.setDataSource(urlSource)
        // prepare runs right after the source is set, and onPrepared then reaches the listener; no
        // start call follows here.
        aliPlayer.prepare()
    }

    /**
     * preload defaults to 0 but comes before videoId, so callers that skip it must pass videoId by
     * name.
     */
    fun setDataSource(playToken: String, preload: Long = 0, videoId: String) {
        val vidAuth = VidAuth()
        // 视频ID
        vidAuth.setVid(videoId)
        // 播放配置，非 0 时设置试看时长
        val vidPlayerConfigGen = VidPlayerConfigGen()
        // A preload of 0 configures no preview time. Other values go to setPreviewTime after
        // toInt, which keeps only the low 32 bits of values outside the Int range.
        if (preload != 0L) {
            vidPlayerConfigGen.setPreviewTime(preload.toInt())
        }
        vidAuth.setPlayConfig(vidPlayerConfigGen)
        //设置视频清晰度
        vidAuth.setQuality("HD", false)
        // 播放凭证
        vidAuth.setPlayAuth(playToken)
        // 准备播放
        aliPlayer.setDataSource(vidAuth)
        aliPlayer.prepare()
    }

    /**
     * Replaces any earlier listener, so only one receiver gets events at a time.
     */
    fun setIVideoPlayer(player: OnVideoPlayer) {
        videoPlayer = player
    }

    fun setVideoSpeed(video_speed: Float) {
        aliPlayer.setSpeed(video_speed)
    }

    fun start() {
        aliPlayer.start()
    }

    fun stop() {
        aliPlayer.stop()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Asks the player to redraw when the surface size or format changes.
        aliPlayer.redraw()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Attaches the new surface; until this runs the player has nothing to draw on.
        aliPlayer.setDisplay(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Detaches the display before the surface goes away, so the player stops drawing to it.
        aliPlayer.setDisplay(null)
    }

}
