/*
 * Shows a share card for one live course and lets the user copy its link, save a snapshot of the
 * card to the gallery, or send that snapshot to a WeChat chat. Startup runs in a fixed order:
 * views are set up, listeners are attached, success and error observers are registered on the
 * model's LiveData, and then the share data is requested by course id. A successful result fills
 * the title, start time, room number, a QR code of the share URL (built on an io thread) and a
 * cropped cover image. The status layout switches between loading, content and error states, and
 * tapping its action reloads the data. The save and WeChat actions both use a bitmap drawn from
 * the card layout.
 */
package com.elvato.interactiveslives.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.QrCodeUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveShareBean
import com.elvato.interactiveslives.model.ShareLiveModel
import com.zq.zlib.view.multipleType.MultipleTypeLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.IOException

class ShareLiveActivity : BaseActivity() {
    private var mTitle: String = ""
    private var mCourse: LiveShareBean.Data? = null

    /**
     * Read lazily from the "courseId" extra. It is 0 when the extra is missing, and it is the only
     * argument passed to the model's request.
     */
    private val mCourseId by lazy {
        intent.getIntExtra("courseId", 0)
    }
    /**
     * Scoped to this activity through ViewModelProviders, so repeated calls return the same model
     * instance.
     */
    private val mModel: ShareLiveModel by lazy {
        ViewModelProviders.of(this)[ShareLiveModel::class.java]
    }

    companion object {

        /**
         * Puts the ratio, title and courseId extras on the intent and starts this screen. The
         * ratio defaults to 0.674 when the caller leaves it out.
         */
        fun open(
            context: Context,
            title: String,
            courseId: Int,
            ratio: Float=0.674F
        ) {
            val intent = Intent(context, ShareLiveActivity::class.java)
            intent.putExtra("ratio", ratio)
            intent.putExtra("title", title)
            intent.putExtra("courseId", courseId)
            context.startActivity(intent)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_share_live)
    }


    /**
     * Created on the first share attempt and reused for later ones.
     */
    private var api: IWXAPI? = null
    override fun initView2(savedInstanceState: Bundle?) {
        // A missing "title" extra gives null, and Kotlin's toString on null produces the text
        // "null".
        mTitle = intent.getStringExtra("title").toString()
        initView()
        initListener()
        setData()
        loadData()
    }

    /**
     * Replaces the system's primary clip with the text as a plain-text clip, then shows a
     * confirmation toast.
     */
    private fun clipText(text: String) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val content = ClipData.newPlainText("Label", text)
        clipboardManager.primaryClip = content
        Util.showTextBToast(this, "复制成功",true)
    }

    private fun initListener() {
        findViewById<View>(R.id.rlt_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.iv_weixin).setOnClickListener {
            shareWeChatFriend()
        }
        findViewById<View>(R.id.iv_friend).setOnClickListener {
            shareWeChatFriendCircle()
        }
        findViewById<View>(R.id.iv_save).setOnClickListener {
            saveCurrentImage()
        }

        // Copies only when mCourse is non-null. A null share_url is copied as an empty string.
        findViewById<View>(R.id.iv_link).setOnClickListener {
            mCourse?.let {
                clipText(it.share_url ?: "")
            }
        }
        // The action on the loading or error view, such as a retry, runs the same request path as
        // startup.
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                loadData()
            }
        })


    }

    private fun initView() {
        findViewById<View>(R.id.titleLayout).setBackgroundColor(Color.TRANSPARENT)
        findViewById<TextView>(R.id.tv_title).text = mTitle
        findViewById<View>(R.id.layoutLink).visibility = View.GONE
    }


    /**
     * Shows the loading state first. The result does not come back here; it reaches the observers
     * registered in setData.
     */
    private fun loadData() {
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
        mModel.loadShare(mCourseId)
    }

    /**
     * 保存当前图片到相册
     */
    private fun saveCurrentImage() {
        // Saving happens only when a snapshot bitmap comes back.
        val bitmap = shopBitmap()
        bitmap?.let {
            SaveImgPermissionUtil.getInstance().saveImageToGallery(this@ShareLiveActivity, it)
        }
    }

    /**
     * Grows scrollLayout to at least the status layout's height and never shrinks it. Both heights
     * come from the last layout pass, so before the first layout both are 0 and nothing changes.
     */
    private fun setContentHeight() {
        if (findViewById<RelativeLayout>(R.id.scrollLayout).height
            < findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).height) {
            val layoutParam = findViewById<RelativeLayout>(R.id.scrollLayout).layoutParams
            layoutParam.height = findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).height
            findViewById<RelativeLayout>(R.id.scrollLayout).layoutParams = layoutParam
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. The success handler unwraps body with
     * !!, so it assumes a non-null wrapper.
     */
    private fun setData() {
        mModel.liveShareCourseZipData.successLiveData
            .observe(this,
                object : Observer<RequestLivesLiveData.RequestBody<LiveShareBean.Data>> {
                    override fun onChanged(bean: RequestLivesLiveData.RequestBody<LiveShareBean.Data>?) {
                        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
                        setViewData(bean!!.body)
                    }

                })

        // Any load failure switches to the error state. The retry action on that state calls
        // loadData again.
        mModel.liveShareCourseZipData.errorLiveData
            .observe(this,
                object : Observer<LivesLoadDataException> {
                    override fun onChanged(t: LivesLoadDataException?) {
                        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout)
                            .showLoadError()
                    }

                })
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun setViewData(bean: LiveShareBean.Data) {
        findViewById<TextView>(R.id.tvTitle).text = bean.apply_info?.title ?: ""
        // When start_time or home_num is null, string templates render the text "null".
        findViewById<TextView>(R.id.tvTime).text = "开始时间：${bean.apply_info?.start_time}"
        findViewById<TextView>(R.id.tvHomeNum).text = "直播间房号：${bean.apply_info?.home_num}"
        // The QR encoding and logo decoding run on the io scheduler, and the bitmap is set on the
        // main thread. An absent share_url is still encoded, as an empty string.
        Observable.just(bean.share_url ?: "")
            .subscribeOn(Schedulers.io())
            .map { it: String ->
                QrCodeUtil.createQRCodeWithLogo(
                    it,
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.zhi_logo
                    )
                )
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<ImageView>(R.id.imgQr).setImageBitmap(it)
            }

        // Glide loads the cover as a Bitmap. When images is null, an empty string is passed as the
        // source.
        val cover = bean.apply_info?.images ?: ""
        BitmapUtil.glide(this).asBitmap().load(cover).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val width = resource.width
                val height = resource.height

                // 将宽高比转为float比较
                val ratio = width / (1.0f * height)
                // Images narrower than 1.76:1 are cropped from the top to that ratio. For example,
                // a 1000x1000 image has ratio 1.0, so the crop height is (1000/1.76).toInt() =
                // 568. A 1920x1080 image has ratio about 1.78 and is shown unchanged.
                if (ratio < 1.76) {
                    val autoSquareHeight = (width / 1.76).toInt()
                    try {
                        val bitmap = Bitmap.createBitmap(resource, 0, 0, width, autoSquareHeight)
                        findViewById<ImageView>(R.id.imgHead).setImageBitmap(bitmap)
                        // Returning here skips the full-image fallback below. If createBitmap
                        // throws, execution falls through and the uncropped image is shown.
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                findViewById<ImageView>(R.id.imgHead).setImageBitmap(resource)

            }
        })
        if (!TextUtils.isEmpty(bean.apply_info?.password)) {
            findViewById<TextView>(R.id.tvNum).text = "直播间密码：${bean.apply_info?.password}"
        }
        findViewById<TextView>(R.id.tvNum).visibility = View.GONE
        // Runs after the views are filled so the scroll area can be stretched to the status
        // layout's height.
        setContentHeight()
    }

    /**
     * shareType is the WeChat scene for the request. Nothing is sent when WeChat is not installed
     * or bmp is null. Exceptions are only printed, so the user gets no message on failure.
     */
    private fun shareWeChat(shareType: Int, bmp: Bitmap?) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        }
        if (!api!!.isWXAppInstalled) {
            Util.showTextBToast2(this, "请先安装微信最新版本")
            return
        }

        bmp?.let {
            var baos: ByteArrayOutputStream? = null
            try {
                val isImage = WXImageObject(it)
                val msg = WXMediaMessage()
                msg.mediaObject = isImage

                // Scales to exactly 150x150 whatever the source's aspect ratio, and the result is
                // sent as PNG thumbnail bytes.
                val thumbBmp = Bitmap.createScaledBitmap(it, 150, 150, true)
                baos = ByteArrayOutputStream()
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                msg.thumbData = baos.toByteArray()
                // Closing a ByteArrayOutputStream has no effect, so closing it again in finally
                // does no harm.
                baos.close()

                val req = SendMessageToWX.Req()
                req.transaction = "img"
                req.message = msg
                req.scene = shareType
                api!!.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    baos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun shareWeChatFriend() {
        // WXSceneSession sends the card snapshot to a single chat.
        shareWeChat(SendMessageToWX.Req.WXSceneSession, shopBitmap())
    }

    private fun shareWeChatFriendCircle() {
    }

    /**
     * Turns on the drawing cache of pageLayout, builds it, and copies a region the size of the
     * measured width and height from the origin. The cache is then turned off and destroyed, and
     * the copied bitmap is returned.
     */
    private fun shopBitmap(): Bitmap? {
        findViewById<LinearLayout>(R.id.pageLayout).isDrawingCacheEnabled = true
        findViewById<LinearLayout>(R.id.pageLayout).buildDrawingCache()
        val bitmap =
            findViewById<LinearLayout>(R.id.pageLayout).drawingCache
        val bitmapOK = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            findViewById<LinearLayout>(R.id.pageLayout).measuredWidth,
            findViewById<LinearLayout>(R.id.pageLayout).measuredHeight
        )
        findViewById<LinearLayout>(R.id.pageLayout).isDrawingCacheEnabled = false
        findViewById<LinearLayout>(R.id.pageLayout).destroyDrawingCache()
        return bitmapOK
    }

}
