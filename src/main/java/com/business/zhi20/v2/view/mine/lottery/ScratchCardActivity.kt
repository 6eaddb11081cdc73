/*
 * Runs a scratch-card lottery screen. initView2 resolves the lottery id, wires the views,
 * registers the ViewModel's LiveData observers and then asks for the index data. Each index result
 * is stored in mCurrentData and drawn on screen: background, HTML content, remaining count and
 * last result. When a card is fully scratched, the record id goes back to the model, a result
 * dialog is shown, and every dialog path leads into continueLottery, which reloads or reports that
 * no chances remain. Background music, with a rotating icon, follows the pause/resume lifecycle,
 * and the share button sends the page link to a WeChat chat.
 */
package com.business.zhi20.v2.view.mine.lottery

import android.animation.ObjectAnimator
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.business.zhi20.v2.R
import com.business.zhi20.v2.model.ScratchCardModel
import com.business.zhi20.v2.view.mine.lottery.dialog.AwardErrorDialog
import com.business.zhi20.v2.view.mine.lottery.dialog.AwardShareDialog
import com.business.zhi20.v2.view.mine.lottery.dialog.AwardSuccessDialog
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.DefaultInfoDialog
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean
import com.example.commonlib.widget.GlideApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.exception.LoadDataException
import com.zq.zlib.view.multipleType.MultipleTypeLayout

import java.io.ByteArrayOutputStream

import kotlinx.android.synthetic.main.activity_scratch_card.*

import org.jsoup.Jsoup

/**
 * 刮刮卡
 */
@Route(path = "marketing_others_details")
class ScratchCardActivity : BaseActivity() {
    /**
     * Set in onPause to whether playback was running and stopped there, so that onResume restarts
     * only music the activity itself paused.
     */
    private var mActionMusicPause = false
    /**
     * Latest index data from the model; its count is decremented locally after each win so the
     * screen updates without reloading.
     */
    private var mCurrentData: LotteryIndexBean.DataBean? = null
    private var mRotationMusicImg: ObjectAnimator? = null
    private var mIsFirstResume = true
    /**
     * URL last handed to musicView; setMusic compares against it so reloading the same page does
     * not restart the track.
     */
    private var mCurrentPlayMusicUrl = ""
    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) }

    override fun initLayout() {
        setContentView(R.layout.activity_scratch_card)
    }

    /**
     * 点击音乐
     */
    private fun clickMusic() {
        // Status 1 is treated as playing and gets paused, while status 2 or 3 starts playback; any
        // other status is ignored.
        if (musicView.status == 1) {
            stopMusic()
        } else if (musicView.status == 2 || musicView.status == 3) {
            startMusic()
        }
    }

    /**
     * 继续抽奖
     */
    private fun continueLottery() {
        // With chances left, a fresh index load resets the card and fetches a new record; with
        // none (or no data yet), the card is only reset and the no-chance dialog is shown.
        if (mCurrentData != null && mCurrentData!!.count > 0) {
            loadIndexData()
        } else {
            scratchView.reset()
            showNotLotteryDialog()
        }
    }

    /**
     * 抽奖成功
     */
    private fun doWin() {
        // Shows the post-scratch layer and sets RESULT_OK so an opener started through open() with
        // startActivityForResult can refresh.
        typeLayout2.visibility = View.VISIBLE
        setResult(RESULT_OK)
        mCurrentData?.let {
            //刮奖成功后，减少一次抽奖机会
            if (it.count > 0) {
                // Never drops below zero; for example, count 1 becomes 0, which disables
                // scratchView below.
                it.count = it.count - 1
            }
            tvNum.text = getString(R.string.c_a_10, it.count)
            scratchView.isEnabled = it.count > 0
        }
        // If the response carries no award info, only the counter is updated and no dialog
        // appears.
        val awardInfo = mCurrentData?.win?.lottery_awards_info ?: return

        if (awardInfo.statusX == 1) { //中奖
            AwardSuccessDialog(this).setInfo(awardInfo.lottery_name, awardInfo.lottery_results, awardInfo.img).setOnClickListener {
                // Button index 0 continues directly; any other index opens the share dialog, and
                // closing that dialog continues as well.
                if (it == 0) {
                    continueLottery()
                } else {
                    val shareAwardDialog = AwardShareDialog(this, mCurrentData!!)
                    shareAwardDialog.setOnDismissListener {
                        continueLottery()
                    }
                    shareAwardDialog.show()
                }
            }.setOnClickOutListener { continueLottery() }.show()

        } else { //中奖出错
            AwardErrorDialog(this).setOnClickListener {
                if (it == 0) {
                    continueLottery()
                } else {
                    val shareAwardDialog = AwardShareDialog(this, mCurrentData!!)
                    shareAwardDialog.setOnDismissListener {
                        continueLottery()
                    }
                    shareAwardDialog.show()
                }
            }.setOnClickOutListener { continueLottery() }.show()
        }
    }

    /**
     * Parses the HTML with Jsoup and overwrites the style of every img so images scale to the
     * WebView width, then returns the re-serialized document.
     */
    private fun formatHtml(html: String): String {
        val doc = Jsoup.parse(html)
        val es = doc.getElementsByTag("img")
        val srcList = ArrayList<String>()
        for (element in es) {  //将img的src读取出来放到ArrayList中
            val src = element.attr("src")
            srcList.add(src)
        }
        for (i in es.indices) {  //将img的宽度跟高度重置，使其填满版面宽度
            val element = es[i]
            element.attr("style", "max-width:100%;height:auto;")
        }
        return doc.toString()
    }

    //设置监听器
    private fun initListener() {
        imgBack.setOnClickListener { finish() }
        tvHistory.setOnClickListener { startActivity(Intent(this, AwardHistoryActivity::class.java)) }
        btShare.setOnClickListener { shareLotteryLink() }
        // Retry action of the error/loading layout: pauses any music, then reloads the index.
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                stopMusic()
                loadIndexData()
            }
        })
        musicLayout.setOnClickListener {
            clickMusic()
        }
        // Pauses the icon rotation when musicView reports a load event, so the icon does not spin
        // before playback.
        musicView.setOnLoadMusicListener {
            stopMusicAnimator()
        }

        scratchView.setScratchCompleteListener {
            scratchCompleteListener()
        }
        scratchView.setScratchNotEnableTouchListener {
            showNotLotteryDialog()
        }
        // Tapping the counter only continues once the current card has been fully scratched.
        tvNum.setOnClickListener {
            if (scratchView.isComplete()) {
                continueLottery()
            }
        }
    }

    //初始化控件
    private fun initView() {
        // Converts a 30dp stroke width into pixels for the scratch brush.
        scratchView.slideStrokeWidth = Util.dip2px(this, 30f)
        scratchView.setTextTitle(getString(R.string.c_info_17))
        scratchView.setTextInfo(getString(R.string.c_info_16))
        musicView.setCycle(true)
        tvHistory.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Starts the icon rotation right away; the load listener pauses it again.
        startMusicAnimator()
    }

    //加载首页数据
    private fun loadIndexData() {
        // The first load, with no data yet, uses the full-page loading state, while later loads
        // use the overlay from showLoading.
        if (mCurrentData == null) {
            typeLayout.showLoading()
        } else {
            showLoading()
        }
        scratchView.reset()
        typeLayout2.visibility = View.GONE
        // The result arrives through mLotteryIndexDataLiveData or its error LiveData, both
        // observed in setData.
        mModel.loadLotteryIndex(mId)
    }

    //处理路由参数
    private fun parseRouterParams() {
        // Parses a query-like string such as "id=42&from=x" into mId = "42"; pairs without "=" are
        // skipped, and a later id pair overrides an earlier one.
        try {
            val id = intent.getStringExtra("parameter")
            if (!TextUtils.isEmpty(id)) {
                val args = id?.split("&") ?: return
                for (arg in args) {
                    val split = arg.split("=")
                    if (split.size > 1) {
                        if (split[0] == "id") {
                            mId = split[1]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //抽奖完成监听
    private fun scratchCompleteListener() {
        // Requires mCurrentData to be loaded, since the record id is read with !!.
        showLoading()
        mModel.loadDoWin(mCurrentData!!.lottery_record_id)
    }

    private fun setData() {
        // Net errors and other load errors show different error states, and either case also shows
        // a toast and pauses music.
        mModel.mLotteryIndexDataErrorLiveData.observe(this, Observer {
            hideLoading()
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
            }
            Util.showTextBToast(this, it.msg, false)
            stopMusic() //如果当前有正在播放的音乐，暂停
        })

        mModel.mLotteryIndexDataLiveData.observe(this, Observer {
            hideLoading()
            typeLayout.showContent()
            mCurrentData = it
            setIndexViewData(it!!)
        })

        mModel.mLotteryDoWinLiveData.observe(this, Observer {
            hideLoading()
            doWin()
        })

        mModel.mLotteryDoWinLiveErrorData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this, it!!.msg, false)
            // Gives the toast a second before resetting the card so the user can scratch again.
            scratchView.postDelayed({
                scratchView.reset()
            }, 1000)
        })
    }

    /**
     * 设置抽奖页面数据
     */
    private fun setIndexViewData(data: LotteryIndexBean.DataBean) {
        var bgImg = ""
        var content = ""
        var music = ""
        // A missing info block leaves all three values empty, which hides the music button and
        // loads empty HTML.
        data.info?.let {
            music = it.background_music ?: ""
            bgImg = it.background_picture ?: ""
            content = it.content ?: ""
        }
        var count = data.count
        //进入页面，刮奖可用
        scratchView.reset()
        BitmapUtil.setGlideImage(imgBg, bgImg, R.color.transparent)

        //设置背景音乐
        setMusic(music)
        tvNum.text = getString(R.string.c_a_10, count)
        var contentFilter = formatHtml(content)
        webView.loadDataWithBaseURL(null, contentFilter, "text/html", "utf-8", null)
        // The result panel is only rewritten when the response has win and award info; otherwise
        // it keeps its previous text.
        if (data.win != null && data.win!!.lottery_awards_info != null) {
            val awardInfo = data.win!!.lottery_awards_info
            val title: String
            val info: String
            if (awardInfo?.statusX == 1) { //中奖
                info = awardInfo.lottery_name
                title = getString(R.string.c_info_15)
                tvWinTitle.setTextColor(ContextCompat.getColor(this, R.color.zhi20_v2_color_q_37))
                tvWinInfo.setTextColor(ContextCompat.getColor(this, R.color.text_color_1))
            } else { //未中奖
                title = getString(R.string.c_info_9)
                info = getString(R.string.c_info_10)
                tvWinTitle.setTextColor(ContextCompat.getColor(this, R.color.text_color_1))
                tvWinInfo.setTextColor(ContextCompat.getColor(this, R.color.text_color_2))
            }
            tvWinInfo.text = info
            tvWinTitle.text = title
        }
        // Scratching is enabled only while chances remain; for example, count 0 makes touches fire
        // the not-enabled listener, which shows the no-chance dialog.
        scratchView.isEnabled = count > 0
    }

    /**
     * 设置背景音乐
     */
    private fun setMusic(url: String) {
        // An empty URL hides the button but leaves mCurrentPlayMusicUrl unchanged.
        if (TextUtils.isEmpty(url)) { //如果没有音乐，隐藏音乐按钮
            musicLayout.visibility = View.GONE
        } else { //有音乐
            //只有换了新的音乐才重新播放
            if (mCurrentPlayMusicUrl != url) {
                mCurrentPlayMusicUrl = url
                musicLayout.visibility = View.VISIBLE
                musicView.setUrl(url)
                musicView.startMusic() //开始播放
                startMusicAnimator()
            }
        }
    }

    /**
     * 分享抽奖链接
     */
    private fun shareLotteryLink() {
        // Nothing happens until index data with share info has been loaded.
        val data = mCurrentData?.share_info ?: return

        if (!api.isWXAppInstalled) { //没有安装微信
            Util.showTextBToast2(this, getString(R.string.c_q_100))
            return
        }

        val url = data.url
        val title = data.title
        val dec = data.dec
        var imgUrl = data.img

        showLoading()
        // Loads the share image as a bitmap; the loading overlay is hidden in both the failure and
        // the success callback.
        GlideApp.with(this).asBitmap().load(imgUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                hideLoading()
                Util.showTextBToast(this@ScratchCardActivity, getString(R.string.c_info_19), false)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Compresses the bitmap until its byte array is at most 30,000 bytes, or until the
                // quality steps run out.
                val imageData = bitmapToArray(resource, 30 * 1000)

                val webpage = WXWebpageObject()
                webpage.webpageUrl = url ?: ""
                val msg = WXMediaMessage(webpage)
                msg.title = title ?: ""
                msg.description = dec ?: ""
                msg.thumbData = imageData

                val req = SendMessageToWX.Req()
                req.transaction = "webpage"
                req.message = msg
                // Targets a single chat session rather than another share scene.
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)
                hideLoading()
            }
        })
    }

    //展示不能刮奖弹框
    private fun showNotLotteryDialog() {
        val dialog = DefaultInfoDialog(this)
        dialog.setInfo(getString(R.string.c_info_18))
        dialog.show()
    }

    private fun startMusic() {
        musicView.startMusic() //开始播放
        startMusicAnimator()
    }

    private fun startMusicAnimator() {
        if (mRotationMusicImg == null) {
            // Built once, it rotates from 0 to 356 degrees every 1500 ms, linearly and without
            // end; later calls only resume it.
            mRotationMusicImg = ObjectAnimator.ofFloat(imgMusic, View.ROTATION, 0f, 360f - 4)
            mRotationMusicImg?.duration = 1500
            mRotationMusicImg?.interpolator = LinearInterpolator() //线性插值器:
            mRotationMusicImg?.repeatCount = ObjectAnimator.INFINITE //无限动画
            mRotationMusicImg?.start()
        } else {
            mRotationMusicImg?.resume()
        }
    }

    private fun stopMusic() {
        musicView.pauseMusic() //停止播放
        stopMusicAnimator()
    }

    private fun stopMusicAnimator() {
        // Pauses rather than cancels, so startMusicAnimator can resume from the current angle.
        if (mRotationMusicImg != null) {
            if (mRotationMusicImg!!.isRunning) {
                mRotationMusicImg!!.pause()
            }
        }
    }

    private var mId: String = ""
    /**
     * ViewModelProviders keeps the model tied to this activity, so its LiveData can redeliver the
     * latest value to new observers.
     */
    private val mModel: ScratchCardModel by lazy { ViewModelProviders.of(this).get(ScratchCardModel::class.java) }

    override fun initView2(savedInstanceState: Bundle?) {
        // The plain id extra comes from open(); parseRouterParams may replace it with the id in
        // the router's parameter string.
        mId = intent.getStringExtra("id") ?: ""

        parseRouterParams()

        initView()
        initListener()
        // Observers are registered before the first load so every model response reaches the UI.
        setData()
        loadIndexData()
    }

    /**
     * 压缩图片，先试PNG，超过maxKb后逐步降低JPEG质量
     */
    fun bitmapToArray(bitmap: Bitmap, maxKb: Int): ByteArray? {
        // PNG is tried first at full quality; while the output is larger than maxKb bytes, JPEG is
        // retried at 100, 90, down to 20. For example, a 50,000-byte PNG gets JPEG 100, then 90,
        // and so on, until a result fits or quality 20 has been tried.
        var options = 100
        var baos = ByteArrayOutputStream()
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            while (baos.toByteArray().size > maxKb && options != 10) {
                baos.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                options -= 10
            }
            return baos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                baos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Reached only when compression throws.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pauses the animator and releases musicView's player when the screen is destroyed.
        stopMusicAnimator()
        musicView.release()
    }

    override fun onPause() {
        super.onPause()
        // Status 1 is the playing state that clickMusic pauses.
        val isPlaying = musicView.status == 1
        if (isPlaying) {
            clickMusic()
        }
        mActionMusicPause = isPlaying
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation never restarts music.
        if (mActionMusicPause && !mIsFirstResume) {
            clickMusic()
        }
        mIsFirstResume = false
    }

    companion object {

        /**
         * 打开刮刮卡页面
         */
        fun open(context: Context, id: String? = "") {
            val intent = Intent(context, ScratchCardActivity::class.java)
            intent.putExtra("id", id ?: "")
            // An Activity opener gets a result back with request code 0; any other context needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context is Activity) {
                context.startActivityForResult(intent, 0)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }


}
