/*
 * A SurfaceView that owns one AliPlayer, draws its video on the view's surface and passes each
 * player event on to one optional OnVideoPlayer listener. Each constructor creates the player,
 * registers this view as all nine player listeners, keeps the screen on, applies network and
 * buffering settings, then subscribes to surface callbacks. Callers load a source with one of the
 * setDataSource overloads, both of which call prepare, and then drive playback through start,
 * pause, seekTo, stop, reset and release, which go straight to the player. The surface callbacks
 * attach and detach the player's display as the surface comes and goes.
 */
package com.elvato.interactiveslives.ui.live.view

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
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth

class VideoPlayView : SurfaceView, SurfaceHolder.Callback, IPlayer.OnCompletionListener, IPlayer.OnErrorListener,
    IPlayer.OnPreparedListener, IPlayer.OnInfoListener, IPlayer.OnStateChangedListener, IPlayer.OnLoadingStatusListener,
    IPlayer.OnVideoSizeChangedListener,IPlayer.OnSeekCompleteListener, IPlayer.OnRenderingStartListener {

    /**
     * Each constructor assigns this first, before any listener or config call, so no path reads it
     * uninitialized.
     */
    private  lateinit var aliPlayer: AliPlayer
    /**
     * Stays null until setIVideoPlayer is called, and while it is null every forwarded event is
     * dropped by the safe calls.
     */
    private var videoPlayer: OnVideoPlayer? = null

    constructor(context: Context) : super(context) {
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        aliPlayer.setOnCompletionListener(this)//设置视频播放完成
        aliPlayer.setOnErrorListener(this)//设置错误监听
        aliPlayer.setOnPreparedListener(this)//设置视频准备完成监听
        aliPlayer.setOnInfoListener(this)//设置视频信息监听
        aliPlayer.setOnLoadingStatusListener(this)//设置视频加载状态监听
        aliPlayer.setOnStateChangedListener(this)//设置视频播放过程中的状态监听
        aliPlayer.setOnVideoSizeChangedListener(this)//设置视频的宽高监听
        aliPlayer.setOnSeekCompleteListener(this)//设置视频跳转完成监听
        aliPlayer.setOnRenderingStartListener(this)
        keepScreenOn = true//设置保持屏幕常亮

        setPlayerConfig()

        // Registered last, after the player exists, because surfaceCreated and surfaceChanged use
        // aliPlayer.
        holder.addCallback(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        aliPlayer = AliPlayerFactory.createAliPlayer(context)

        aliPlayer.setOnCompletionListener(this)//设置视频播放完成
        aliPlayer.setOnErrorListener(this)//设置错误监听
        aliPlayer.setOnPreparedListener(this)//设置视频准备完成监听
        aliPlayer.setOnInfoListener(this)//设置视频信息监听
        aliPlayer.setOnLoadingStatusListener(this)//设置视频加载状态监听
        aliPlayer.setOnStateChangedListener(this)//设置视频播放过程中的状态监听
        aliPlayer.setOnVideoSizeChangedListener(this)//设置视频的宽高监听
        aliPlayer.setOnSeekCompleteListener(this)//设置视频跳转完成监听
        aliPlayer.setOnRenderingStartListener(this)

        keepScreenOn = true//设置保持屏幕常亮

        setPlayerConfig()

        holder.addCallback(this)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        // Uses this.context because the parameter is nullable; a null context has already thrown
        // at context!! in the super call.
        aliPlayer = AliPlayerFactory.createAliPlayer(this.context)

        aliPlayer.setOnCompletionListener(this)//设置视频播放完成
        aliPlayer.setOnErrorListener(this)//设置错误监听
        aliPlayer.setOnPreparedListener(this)//设置视频准备完成监听
        aliPlayer.setOnInfoListener(this)//设置视频信息监听
        aliPlayer.setOnLoadingStatusListener(this)//设置视频加载状态监听
        aliPlayer.setOnStateChangedListener(this)//设置视频播放过程中的状态监听
        aliPlayer.setOnVideoSizeChangedListener(this)//设置视频的宽高监听
        aliPlayer.setOnSeekCompleteListener(this)//设置视频跳转完成监听
        aliPlayer.setOnRenderingStartListener(this)

        keepScreenOn = true//设置保持屏幕常亮
        setPlayerConfig()

        holder.addCallback(this)
    }


    /**
     * vid comes after the defaulted previewTime, so callers must name it to skip previewTime.
     * prepare is called here, but start is not.
     */
    fun setDataSource(playAuth: String, previewTime: Long = 0L, vid: String) {
        val vidAuth = VidAuth()
        vidAuth.vid = vid
        val vidGen = VidPlayerConfigGen()
        // A previewTime of 0 sets no preview limit. Other values are narrowed with toInt, so a
        // value above Int.MAX_VALUE wraps around.
        if (previewTime!=0L) {
            vidGen.previewTime = previewTime.toInt()
        }
        vidAuth.playConfig = vidGen
        //Vid 点播 播放方媒体流播放清晰度默认值
        vidAuth.setQuality("HD" , false )
        vidAuth.playAuth = playAuth
        aliPlayer.setDataSource(vidAuth)
        aliPlayer.prepare()

    }

    /**
     * 配置播放器配置
     */
    private fun setPlayerConfig() {
        // Reads the current config, edits it and assigns it back at the end. The 1000 multipliers
        // turn seconds into milliseconds: a 10 s network timeout with 3 retries, a 100 s maximum
        // buffer, a 5 s high buffer and a 2 s start buffer.
        val playerConfig: PlayerConfig = aliPlayer.config
        playerConfig.mNetworkTimeout = 10 * 1000
        playerConfig.mNetworkRetryCount = 3
        playerConfig.mMaxBufferDuration = 100 * 1000
        playerConfig.mHighBufferDuration = 5 * 1000
        playerConfig.mStartBufferDuration = 2000
        aliPlayer.config = playerConfig
    }


    /**
     * 获取视频总时长
     */
    fun getDuration(): Long {
        return aliPlayer.duration
    }


    override fun onCompletion() {
        videoPlayer?.onCompletion()
    }

    override fun onError(errorInfo: ErrorInfo?) {
        videoPlayer?.onError(errorInfo)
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
        videoPlayer?.onLoadingProgress(percent, kbps)
    }

    override fun onPrepared() {
        videoPlayer?.onPrepared()
    }

    override fun onRenderingStart() {
        // The player's rendering-start event reaches the listener under the different name
        // setOnRenderingStartListener.
        videoPlayer?.setOnRenderingStartListener()
    }

    override fun onSeekComplete() {
        videoPlayer?.onSeekComplete()
    }

    override fun onStateChanged(state: Int) {
        videoPlayer?.onStateChanged(state)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        videoPlayer?.onVideoSizeChanged(width, height)
    }


    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        // Redraws the current frame when the surface's format or size changes.
        aliPlayer.redraw()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Points the player at the new surface holder so it can render.
        aliPlayer.setDisplay(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clears the display so the player no longer holds the destroyed surface.
        aliPlayer.setDisplay(null)
    }

    /**
     * One callback per player event. All of them are invoked only through the forwarding overrides
     * above, and only while a listener is set.
     */
    interface OnVideoPlayer {
        //播放完毕
        fun onCompletion()

        //错误
        fun onError(errorInfo: ErrorInfo?)

        //视频信息
        fun onInfo(infoBean: InfoBean?)

        //开始加载
        fun onLoadingBegin()

        //加载结束
        fun onLoadingEnd()

        //加载进度
        fun onLoadingProgress(percent: Int, kbps: Float)

        //视频准备完成
        fun onPrepared()

        //渲染开始
        fun setOnRenderingStartListener()

        //视频播放跳转完成
        fun onSeekComplete()

        //视频状态改变
        fun onStateChanged(state: Int)

        //视频宽高改变
        fun onVideoSizeChanged(width: Int, height: Int)

    }


    /**
     * Only builds a VidAuth from a vid and an auth and does not touch the player. Unlike
     * setDataSource, it sets no quality and no preview config.
     */
    fun paperDownload(vid: String, auth: String): VidAuth {
        val vidSts = VidAuth()
        vidSts.vid = vid
        vidSts.playAuth = auth
        return vidSts
    }

    //暂停播放

    fun pause() {
        aliPlayer.pause()
    }

    //释放资源
    fun release() {
        // Nothing in this view recreates aliPlayer after release, so this view cannot play again
        // afterwards.
        aliPlayer.release()
    }

    //重置播放器
    fun reset() {
        aliPlayer.reset()
    }

    //跳转到指定位置

    fun seekTo(position: Long) {
        // Seeks in Accurate mode. The listener's onSeekComplete is called once the player reports
        // that the seek is done.
        aliPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    /**
     * 根据播放地址 播放视频
     * @param playPath 播放地址
     */


    fun setDataSource(playPath: String){
        // Plays from a plain URL instead of vid and auth, and prepares right away like the other
        // overload.
        val urlSource = UrlSource()
        urlSource.uri = playPath
        aliPlayer.setDataSource(urlSource)
        aliPlayer.prepare()
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setIVideoPlayer(videoPlayer: OnVideoPlayer) {
        this.videoPlayer = videoPlayer
    }

    fun setSpeed(speed: Float) {
        aliPlayer.setSpeed(speed);
    }

    fun start() {
        aliPlayer.start()
    }

    /**
     * 停止播放
     */
    fun stop() {
        aliPlayer.stop()
    }


}
