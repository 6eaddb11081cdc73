/*
 * Runs a scratch-card lottery screen. It loads the lottery's index data through
 * ScratchCardModelNew and shows the background, the rules HTML, the remaining draws and a
 * pending-exchange badge. The user then scratches a ScratchView to trigger a draw. Control goes
 * from loadIndexData to the model, whose LiveData observers registered in setData feed
 * setIndexViewData. A finished scratch calls loadDoWin, whose result reaches setIsWinLottery and
 * switches between three result layouts. mCurrentData holds the last index data and is edited
 * after each draw so the count stays current without reloading, while background music, a spinning
 * icon and WeChat link sharing are kept in step around it.
 */
package com.business.zhi20.v2.view.mine.lottery

import android.animation.ObjectAnimator
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.business.zhi20.v2.R
import com.business.zhi20.v2.model.ScratchCardModelNew
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.DefaultInfoDialog
import com.example.commonlib.eventbus.LotteryRecordEvent
import com.example.commonlib.httplib.bean.beanresponse.LotteryDoWinBean
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean2
import com.example.commonlib.widget.GlideApp
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.view.ScratchView
import com.elvato.commercialcollege.view.Zhi20PlayMusicView
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jsoup.Jsoup
import java.io.ByteArrayOutputStream

/**
 * 刮刮乐
 */
@Route(path = "marketing_others_details")
class ScratchCardActivityNew : BaseActivity() {

    /**
     * Created on first use, so the WeChat API object exists only once the share button or its
     * install check needs it.
     */
    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) }

    override fun initLayout() {
        setContentView(R.layout.activity_scratch_card2)
    }

    /**
     * Order matters: extras are read before parseRouterParams so it can override lottery_id, views
     * and listeners are set up before the observers, and loadIndexData runs last once observers
     * are in place to receive its result.
     */
    override fun initView2(savedInstanceState: Bundle?) {
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Missing extras default to 0.
        lottery_id = intent.getIntExtra("lottery_id", 0)
        order_id = intent.getIntExtra("order_id", 0)
        parseRouterParams()
        initView()
        initListener()
        setData()
        loadIndexData()
    }

    companion object {

        /**
         * Starts this screen with the given ids; from an Activity it uses startActivityForResult
         * with request code 0, so the caller receives the RESULT_OK set after a draw.
         */
        fun open(context: Context, lottery_id: Int, order_id: Int) {
            val intent = Intent(context, ScratchCardActivityNew::class.java)
            intent.putExtra("lottery_id", lottery_id)
            intent.putExtra("order_id", order_id)
            if (context is Activity) {
                context.startActivityForResult(intent, 0)
            } else {
                // A non-Activity context cannot start an Activity without the new task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * One animator is created and then paused and resumed, so the icon continues from its current
     * angle instead of restarting.
     */
    private var mRotationMusicImg: ObjectAnimator? = null
    /**
     * Counts draw results received in this screen; once nonzero, the count label may add the
     * highlighted draw-again text.
     */
    private var lotteryNum: Int = 0
    private var lottery_id = 0
    private var order_id = 0
    /**
     * Both ids are filled from the latest draw result and passed to ExchangeLotteryActivity;
     * before any draw they stay 0.
     */
    private var awards_id: Int = 0
    private var record_id: Int = 0

    private val mModel: ScratchCardModelNew by lazy { ViewModelProviders.of(this).get(ScratchCardModelNew::class.java) }

    /**
     * Lets onResume skip the music toggle on its first call, which follows creation rather than a
     * pause.
     */
    private var mIsFirstResume = true

    /**
     * Set in onPause when the music view's status was 1 and it was toggled off, so onResume knows
     * to toggle it back.
     */
    private var mActionMusicPause = false

    /**
     * 刮刮乐信息
     */
    private var mCurrentData: LotteryIndexBean2.DataBean? = null
    /**
     * Remembers the loaded music URL so a reload with the same URL does not restart playback.
     */
    private var mCurrentPlayMusicUrl = ""

    /**
     * 停止播放背景音乐
     */
    private fun stopMusic() {
        findViewById<Zhi20PlayMusicView>(R.id.musicView).pauseMusic()
        stopMusicAnimator()
    }

    /**
     * 播放背景音乐
     */
    private fun startMusic() {
        findViewById<Zhi20PlayMusicView>(R.id.musicView).startMusic()
        startMusicAnimator()
    }

    private fun startMusicAnimator() {
        if (mRotationMusicImg == null) {
            // A repeat count of -1 with a linear interpolator gives a steady endless rotation, one
            // pass every 1500 ms.
            val animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.imgMusic), View.ROTATION, 0f, 356f)
            animator.duration = 1500
            animator.interpolator = LinearInterpolator()
            // -1的话一直旋转下去
            animator.repeatCount = -1
            animator.start()
            mRotationMusicImg = animator
        } else {
            mRotationMusicImg?.resume()
        }
    }

    private fun stopMusicAnimator() {
        // Only pauses a running animator; a null or stopped animator is left alone.
        if (mRotationMusicImg?.run { this.isRunning } == true) {
            mRotationMusicImg?.pause()
        }
    }

    private fun clickMusic() {
        // Status 1 leads to stopping, status 2 or 3 to starting; any other status leaves playback
        // unchanged.
        if (findViewById<Zhi20PlayMusicView>(R.id.musicView).status == 1) {
            stopMusic()
        } else if (findViewById<Zhi20PlayMusicView>(R.id.musicView).status == 2 || findViewById<Zhi20PlayMusicView>(R.id.musicView).status == 3) {
            startMusic()
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btShare).setOnClickListener {
            shareLotteryLink()
        }

        // The retry action on the error state stops music and reloads the index data.
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayouts).setOnClickActionListener(
            object : MultipleTypeLayout.OnClickActionListener {
                override fun onClickAction(type: Int) {
                    stopMusic()
                    loadIndexData()
                }
            }
        )

        findViewById<FrameLayout>(R.id.musicLayout).setOnClickListener {
            clickMusic()
        }

        // Stops the icon spinning on the music view's load callback, leaving playback itself to
        // the view.
        findViewById<Zhi20PlayMusicView>(R.id.musicView).setOnLoadMusicListener {
            stopMusicAnimator()
        }

        findViewById<ScratchView>(R.id.scratchView).setScratchCompleteListener {
            scratchCompleteListener()
        }

        // Touching the disabled card shows the no-draw dialog, except when the scratch is complete
        // and no draws remain, where nothing happens.
        findViewById<ScratchView>(R.id.scratchView).setScratchNotEnableTouchListener {
            if (findViewById<ScratchView>(R.id.scratchView).isComplete && mCurrentData?.sum == 0) {
                //继续抽奖的情况下
            } else {
                val msg = getString(R.string.c_info_18)
                showNotLotteryDialog(msg)
            }
        }

        // The count label acts as the draw-again control but responds only after the current card
        // is fully scratched.
        findViewById<TextView>(R.id.tvNum).setOnClickListener {
            if (findViewById<ScratchView>(R.id.scratchView).isComplete) {
                continueLottery()
            }
        }
        findViewById<FrameLayout>(R.id.lotteryRecordlayout).setOnClickListener {
            // Opens the records for the current lottery_id, which may already have been replaced
            // by the server's value.
            MyLotteryRecordActivity.open(this, lottery_id)
        }
        findViewById<TextView>(R.id.tvExchangeLottery).setOnClickListener {
            ExchangeLotteryActivity.open(this, awards_id, record_id)
        }
    }

    private fun initView() {
        findViewById<ScratchView>(R.id.scratchView).setSlideStrokeWidth(Util.dip2px(this, 30f))
        findViewById<ScratchView>(R.id.scratchView).setTextTitle(getString(R.string.c_info_17))
        findViewById<ScratchView>(R.id.scratchView).setTextInfo(getString(R.string.c_info_16))

        findViewById<Zhi20PlayMusicView>(R.id.musicView).setCycle(true)

        // The icon starts spinning before any data loads; setMusic continues it, and a load error
        // stops it through stopMusic.
        startMusicAnimator()
    }

    private fun setData() {
        // Load errors hide loading, show the network or the general error state in typeLayouts,
        // toast the message and stop music.
        mModel.mLotteryIndexDataErrorLiveData.observe(this, Observer<LoadDataException> {
            hideLoading()
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayouts).showNetError()
            } else {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayouts).showLoadError()
            }
            Util.showTextBToast(this@ScratchCardActivityNew, it.msg, false)

            stopMusic()
        })

        // Successful loads switch typeLayouts to content and keep the data as mCurrentData before
        // filling the views.
        mModel.mLotteryIndexDataLiveData.observe(this, Observer<LotteryIndexBean2.DataBean> {
            hideLoading()
            findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayouts).showContent()
            mCurrentData = it
            // The server's lottery_id replaces the one from the intent or router, so later draws,
            // reloads and the record screen use it.
            lottery_id = mCurrentData!!.lottery_id
            setIndexViewData(mCurrentData!!)
        })

        mModel.mLotteryDoWinLiveData.observe(this, Observer<LotteryDoWinBean.DataBean> {
            hideLoading()
            setIsWinLottery(it!!)
        })
        mModel.mLotteryDoWinLiveErrorData.observe(this, Observer<LoadDataException> {
            hideLoading()
            Util.showTextBToast(this@ScratchCardActivityNew, it!!.msg, false)
            // A failed draw leaves the card scratched for one second, then resets it so the user
            // can scratch again.
            findViewById<ScratchView>(R.id.scratchView).postDelayed({ findViewById<ScratchView>(R.id.scratchView).reset() }, 1000)

        })
    }

    private fun loadIndexData() {
        // The first load uses the full-page loading state of typeLayouts; later reloads call
        // showLoading instead and leave typeLayouts on its content.
        if (mCurrentData == null) {
            findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayouts).showLoading()
        } else {
            showLoading()
        }
        // Every reload resets the card and returns to the unscratched layout, hiding both result
        // layouts.
        findViewById<ScratchView>(R.id.scratchView).reset()
        findViewById<RelativeLayout>(R.id.typeLayout1).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.typeLayout2).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.typeLayout3).visibility = View.GONE
        mModel.loadLotteryIndex(lottery_id, order_id)
    }

    /**
     * Called when ScratchView reports a finished scratch; the draw is requested for the current
     * lottery_id.
     */
    private fun scratchCompleteListener() {
        showLoading()
        mModel.loadDoWin(lottery_id)
    }

    private fun setIndexViewData(data: LotteryIndexBean2.DataBean) {
        val background_music = data.background_music ?: ""  //背景音乐
        val background_img = data.background_img ?: ""  //背景图
        var content = data.content ?: ""  //规则说明
        val sum = data.sum //抽奖剩余次数

        // A count of zero or less still renders the page but opens the no-draw dialog; the card is
        // then disabled at the end.
        if (data.sum <= 0) {
            val msg = getString(R.string.c_info_18)
            showNotLotteryDialog(msg)
        }

        findViewById<ScratchView>(R.id.scratchView).reset()
        BitmapUtil.setGlideImage(findViewById<ImageView>(R.id.imgBg), background_img, R.color.transparent)

        setMusic(background_music)
        //抽奖次数
        var sumStr =
            if (lotteryNum != 0) {
                //已经抽过奖了
                if (mCurrentData?.sum == 0) {
                    getString(R.string.c_a_10, sum)
                } else
                    getString(R.string.c_a_10, sum) + "｜<font color='#FFEA00'>再抽一次</font>"
            } else {
                //刚进来没抽奖的
                getString(R.string.c_a_10, sum)
            }
        // The label is HTML: after at least one draw in this screen, with draws left, a yellow
        // draw-again text is appended. For example, sum 2 gives the count string plus that text,
        // while sum 0 gives the count string alone; fromHtml renders the font colour.
        findViewById<TextView>(R.id.tvNum).text = Html.fromHtml(sumStr)

        // Images in the rules HTML are restyled to fit the WebView width before loading.
        content = formatHtml(content)
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, content, "text/html", "utf-8", null)

        //待兑换
        if (data.waiting_exchange_num == 0)
            findViewById<TextView>(R.id.tvMarkerNum).visibility = View.GONE
        else {
            findViewById<TextView>(R.id.tvMarkerNum).visibility = View.VISIBLE
            //如果大于或等于100是99＋
            findViewById<TextView>(R.id.tvMarkerNum).textSize = if (data.waiting_exchange_num > 99) 8f else 10f
            // Counts above 99 show "99+" at 8sp, others their number at 10sp; for example 150
            // shows "99+" and 42 shows "42".
            if (data.waiting_exchange_num > 99) {
                findViewById<TextView>(R.id.tvMarkerNum).text = "99+"
            } else {
                findViewById<TextView>(R.id.tvMarkerNum).text = "" + data.waiting_exchange_num
            }
        }

        // The card is scratchable only while draws remain.
        findViewById<ScratchView>(R.id.scratchView).isEnabled = sum > 0
    }

    /**
     * Applies a draw result. A null result only resets the card after one second; otherwise the
     * local count and the result layout are updated without reloading the index.
     */
    private fun setIsWinLottery(data: LotteryDoWinBean.DataBean?) {
        if (null == data) {
            findViewById<ScratchView>(R.id.scratchView).postDelayed({ findViewById<ScratchView>(R.id.scratchView).reset() }, 1000)
            return
        }
        //抽过一次奖
        lotteryNum++
        setResult(Activity.RESULT_OK)

        mCurrentData?.run {
            // Decrements the remaining count but not below zero: 3 becomes 2, 0 stays 0.
            val sum = if (this.sum > 0) {
                this.sum - 1
            } else {
                this.sum
            }
            //次数-1
            var sumStr = if (lotteryNum != 0)
                // lotteryNum was just incremented, so this branch is always taken here: sum 0
                // gives the bare count, otherwise the draw-again text is added.
                if (sum == 0)
                    getString(R.string.c_a_10, sum)
                else
                    getString(R.string.c_a_10, sum) + "｜<font color='#FFEA00'>再抽一次</font>"
            else
                getString(R.string.c_a_10, sum)
            findViewById<TextView>(R.id.tvNum).text = Html.fromHtml(sumStr)

            // Writing back into mCurrentData keeps later checks in continueLottery and the touch
            // listener in step with the shown count.
            this.sum = sum
            findViewById<ScratchView>(R.id.scratchView).isEnabled = this.sum > 0
        }

        findViewById<RelativeLayout>(R.id.typeLayout1).visibility = View.GONE

        awards_id = data.awards_id
        record_id = data.record_id

        // codeX 1 shows the no-win layout and 2 the win layout; any other value disables the card
        // and shows the server message or a default no-draws text.
        when (data.codeX) {
            1 -> {
                findViewById<RelativeLayout>(R.id.typeLayout3).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.typeLayout2).visibility = View.GONE
                BitmapUtil.setGlideImage(findViewById<ImageView>(R.id.ivNoWinLottery), data.img, R.mipmap.iv_not_winning)
                val msg = if (data.msgX.isEmpty()) "您未中奖" else data.msgX
                findViewById<TextView>(R.id.tvNoWinTitle).text = getString(R.string.c_info_9)
                findViewById<TextView>(R.id.tvNoWinInfo).text = msg
            }
            2 -> {
                findViewById<RelativeLayout>(R.id.typeLayout2).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.typeLayout3).visibility = View.GONE
                BitmapUtil.setGlideImage(findViewById<ImageView>(R.id.ivLotteryImg), data.img, R.drawable.default_goods)
                findViewById<TextView>(R.id.tvWinTitle).text = getString(R.string.c_info_15)
                findViewById<TextView>(R.id.tvWinInfo).text = data.prize_name

                //待兑换
                findViewById<TextView>(R.id.tvMarkerNum).visibility = View.VISIBLE
                val mTvMarkerNum = findViewById<TextView>(R.id.tvMarkerNum)
                // The badge is bumped by one unless it already reads "99+"; for example "5"
                // becomes "6" at 10sp.
                if ("99+" != mTvMarkerNum.text.toString()) {
                    mTvMarkerNum.textSize = 10f
                    mTvMarkerNum.text = (mTvMarkerNum.text.toString().toInt() + 1).toString()
                }
            }
            else -> {
                findViewById<RelativeLayout>(R.id.typeLayout3).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.typeLayout2).visibility = View.GONE
                findViewById<ScratchView>(R.id.scratchView).isEnabled = false
                val msg = if (data.msgX.isEmpty()) "很抱歉，当前没有可用抽奖次数~" else data.msgX
                showNotLotteryDialog(msg)
            }
        }

    }

    /**
     * 格式化H5
     */
    private fun formatHtml(strHtml: String): String {
        // Jsoup.parse wraps the fragment in a full document, so the returned string includes html,
        // head and body tags.
        var strHtml = strHtml
        //获取html文档
        val doc = Jsoup.parse(strHtml)
        //取出文档中的所有img元素
        val elements = doc.getElementsByTag("img")
        val listImgSrc = ArrayList<String>()
        for (ele in elements) {
            val imgSrc = ele.attr("src")
            listImgSrc.add(imgSrc)
        }

        val size = elements.size
        for (i in 0 until size) {
            val element = elements[i]
            // Each image gets a style that caps its width at the container and keeps its aspect
            // ratio, replacing any existing inline style.
            element.attr("style", "max-width:100%;height:auto;")
        }

        strHtml = doc.toString()
        return strHtml
    }

    /**
     * 设置音乐
     */
    private fun setMusic(url: String) {
        // An empty URL hides the music control; the same URL as before leaves current playback as
        // it is.
        if (TextUtils.isEmpty(url)) {
            findViewById<FrameLayout>(R.id.musicLayout).visibility = View.GONE
        } else if (mCurrentPlayMusicUrl != url) {
            mCurrentPlayMusicUrl = url
            findViewById<FrameLayout>(R.id.musicLayout).visibility = View.VISIBLE
            findViewById<Zhi20PlayMusicView>(R.id.musicView).setUrl(url)
            findViewById<Zhi20PlayMusicView>(R.id.musicView).startMusic()
            startMusicAnimator()
        }
    }


    /**
     * 继续抽奖
     */
    private fun continueLottery() {
        // With draws left the whole index is reloaded, which resets the card and fetches fresh
        // counts; otherwise the card is reset and the no-draw dialog shown.
        if (null != mCurrentData) {
            if (mCurrentData!!.sum > 0) {
                loadIndexData()
                return
            }
        }

        // 重置刮刮乐状态
        findViewById<ScratchView>(R.id.scratchView).reset()

        val msg = getString(R.string.c_info_18)
        showNotLotteryDialog(msg)

    }

    /**
     * dialog提示信息
     */
    private fun showNotLotteryDialog(msg: String) {
        val dialog = DefaultInfoDialog(this)
        dialog.setInfo(msg)
        dialog.show()
    }

    /**
     * 微信分享链接
     */
    private fun shareLotteryLink() {
        // Sharing needs loaded index data; before that the button does nothing.
        val data = mCurrentData ?: return

        //判断是否安装微信
        if (!api.isWXAppInstalled) {
            Util.showTextBToast2(this, getString(R.string.c_q_100))
            return
        }


        val share_url = data.share_url ?: ""    //分享的跳转链接
        val share_title = data.share_title ?: ""    //分享的标题
        val share_desc = data.share_desc ?: ""  //分享的描述信息
        val share_img = data.share_img ?: "" //分享的图片

        showLoading()
        // The share image is loaded as a Bitmap first because the message thumbnail must be bytes;
        // loading is hidden in both the failure and the success callback.
        GlideApp.with(this).asBitmap()
            .load(share_img)
            .into(object : SimpleTarget<Bitmap>() {

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    hideLoading()
                    Util.showTextBToast(this@ScratchCardActivityNew, getString(R.string.c_info_19), false)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    var bitmap = resource

                    //需要缩略图返回的二进制数组
                    val wxByte = bitmapToArray(bitmap, 30000)
                    //微信需要的网页对象
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = share_url
                    //微信需要的消息主题对象
                    val message = WXMediaMessage(webpage)
                    //微信消息对象标题
                    message.title = share_title
                    //微信消息对象描述
                    message.description = share_desc
                    //微信消息需要的缩略图
                    message.thumbData = wxByte
                    //创建微信请求消息对象
                    val req = SendMessageToWX.Req()
                    //请求类型，这里使用分享网页类型
                    req.transaction = "webpage"
                    //设置微信消息对象
                    req.message = message
                    //分享到对话
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    //发送微信请求
                    api.sendReq(req)
                    hideLoading()
                }
            })
    }


    /**
     * 获取二进制数组
     */
    fun bitmapToArray(bitmap: Bitmap, maxKb: Int): ByteArray? {
        var bytes: ByteArray?
        //创建输出流对象
        val output = ByteArrayOutputStream()
        try {
            // PNG at quality 100 is tried first; if that is small enough it is returned as is.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            //初始压缩100
            var options = 100

            //询压缩出合适压缩大小
            while (output.toByteArray().size > maxKb && options != 10) {
                //重置重来
                output.reset()
                //以新的压缩率开始压缩
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, output)
                // Qualities tried are 100, 90 and so on down to 20; the loop ends once options
                // reaches 10, so the result can still exceed maxKb if quality 20 is too large.
                options -= 10
            }

            bytes = output.toByteArray()

        } catch (e: Exception) {
            e.printStackTrace()
            bytes = null
        } finally {
            try {
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return bytes
    }


    /**
     * 收到刷新事件时重新加载数据
     */
    @Subscribe
    fun eventMyLotteryRecordData(lotteryRecordEvent: LotteryRecordEvent?) {
        // Reloads only for events marked fresh; null events are ignored.
        if (null != lotteryRecordEvent) {
            if (lotteryRecordEvent.isFresh) {
                loadIndexData()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initView2 so the destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this)
        stopMusicAnimator()
        findViewById<Zhi20PlayMusicView>(R.id.musicView).release()
    }

    override fun onPause() {
        super.onPause()
        val status = findViewById<Zhi20PlayMusicView>(R.id.musicView).status
        // If status is 1 on pause, clickMusic stops it; the flag below records that for onResume.
        if (status == 1) {
            clickMusic()
        }
        mActionMusicPause = status == 1
    }

    override fun onResume() {
        super.onResume()
        // Music is restarted only if onPause stopped it, and never on the first resume after
        // creation.
        if (mActionMusicPause && !mIsFirstResume) {
            clickMusic()
        }
        mIsFirstResume = false
    }

    private fun parseRouterParams() {
        try {
            // Reads a query-style string such as "id=12&from=x", where id sets lottery_id to 12;
            // pairs without "=" and other keys are ignored.
            val str = intent.getStringExtra("parameter")
            if (TextUtils.isEmpty(str)) {
                return
            }
            val split = str!!.split("&").toTypedArray()
            for (s in split) {
                val strings = s.split("=").toTypedArray()
                if (strings.size > 1) {
                    val key = strings[0]
                    if (key == "id") {
                        lottery_id = Integer.parseInt(strings[1])
                    }
                }
            }
        } catch (e: Exception) {
            // A non-numeric id throws, which is caught here and ends parsing, leaving lottery_id
            // as it was.
            e.printStackTrace()
        }

    }
}
