/*
 * Shows a full-screen card that shares a lottery result, built from one LotteryIndexBean.DataBean.
 * The init block sets the layout, colors the texts and fills them, then loads the user's
 * background picture with Glide. Only when that picture arrives is it cropped, the content
 * revealed and the background and card sized. Alongside, a QR code of the user's share URL with a
 * logo is drawn into imgQr. The WeChat share and the gallery save both snapshot contentLayout
 * through shopBitmap, so they capture whatever has loaded at tap time.
 */
package com.business.zhi20.v2.view.mine.lottery.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.business.zhi20.v2.R
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.QrCodeUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean
import com.example.commonlib.widget.GlideApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.script.setTextHighlight

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_award_share_layout.*

import java.io.ByteArrayOutputStream
import java.io.IOException

class AwardShareDialog(
    val activity: FragmentActivity,
    val data: LotteryIndexBean.DataBean
) : Dialog(activity, R.style.dialog_transparent) {
    /**
     * Background size in pixels; it is set only inside calculateWidth and stays zero until the
     * background bitmap has been shown.
     */
    private var mBgWidth = 0
    private var mBgHeight = 0
    /**
     * Lazy, so the WeChat API object is first created when shareWeChat runs on a share tap.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    /**
     * The content view must be set first, because the synthetic view references used by the three
     * calls below resolve against it.
     */
    init {
        setContentView(R.layout.dialog_award_share_layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
        initView()
        initListener()
        setViewData()
    }

    /**
     * Posted so that it runs after the pending layout pass and cardView.measuredHeight is filled.
     * For example, on a 1080 px screen where 37dp is 111 px, mBgWidth = 1080 - 222 = 858 and
     * mBgHeight = (858 * 1.46).toInt() = 1252.
     */
    private fun calculateWidth() {
        Handler().post(object : Runnable {
            override fun run() {
                mBgWidth = Util.getScreenWidth(context) - Util.dip2px(context, 37f) * 2
                mBgHeight = (mBgWidth * 1.46).toInt()
                val layoutParams =
                    imgBg.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = mBgWidth
                layoutParams.height = mBgHeight
                imgBg.layoutParams = layoutParams
                // hb is the background height minus its lower 46%, and vb is what remains after
                // the card. For example, with 1252 px, hb = 676.08, and a 400 px card gives vb =
                // 276.08, so the bottom margin is 138 px.
                val hb = mBgHeight - mBgHeight * 0.46
                val vb = hb - cardView.measuredHeight
                val layoutParams1 =
                    cardView.layoutParams as RelativeLayout.LayoutParams
                layoutParams1.setMargins(Util.dip2px(context, 17f), 0, Util.dip2px(context, 17f), (vb / 2).toInt())
                cardView.layoutParams = layoutParams1
            }
        })
    }

    /**
     * The text is copied as plain text and a confirmation toast is shown; a null share_url reaches
     * here as an empty string.
     */
    private fun clipText(text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", text)
        clipboardManager.primaryClip = mClipData
        Util.showTextBToast(context, context.getString(R.string.c_q_101), true)
    }

    private fun initListener() {
        imgBack.setOnClickListener { dismiss() }
        iv_weixin.setOnClickListener { shareWeChatFriend() }
        iv_save.setOnClickListener { saveCurrentImage() }
        contentView.setOnClickListener { dismiss() }
        // Nothing happens when user_info is null.
        iv_link.setOnClickListener {
            data.user_info?.run {
                clipText(share_url ?: "")
            }
        }
    }

    private fun initView() {
        tv1.setTextColor(Color.WHITE)
        tv2.setTextColor(Color.WHITE)
        tv3.setTextColor(Color.WHITE)
    }

    /**
     * Saves a snapshot of contentLayout; the activity is passed to the save utility together with
     * the bitmap.
     */
    private fun saveCurrentImage() {
        shopBitmap(contentLayout)?.run {
            SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, this)
        }
    }

    private fun setAB() {
    }

    /**
     * The Disposable returned by subscribe below is not kept, which is what the lint check flags.
     */
    @SuppressLint("CheckResult")
    private fun setViewData() {
        val infoBean = data.user_info
        // When statusX is 1, the text shows lottery_results in quotes, highlighted in a color;
        // otherwise a fixed string is shown. If win or its awards info is null, tvInfo keeps its
        // layout text.
        data.win?.lottery_awards_info?.run {
            if (statusX == 1) {
                tvInfo.setTextHighlight(
                    context.getString(R.string.c_info_13, lottery_results),
                    "“${lottery_results}”",
                    false,
                    ContextCompat.getColor(context, R.color.zhi20_v2_color_q_36),
                    false, 0
                )
            } else {
                tvInfo.text = context.getString(R.string.c_info_14)
            }
        }
        // Without user_info, no background loads, so typeLayout never shows its content and the
        // user views stay empty.
        if (infoBean != null) {
            GlideApp.with(imgBg)
                .asBitmap()
                .load(infoBean.background_picture)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // A missing background leaves nothing to share, so the dialog closes and
                        // an error toast is shown.
                        dismiss()
                        Util.showTextBToast(context, "获取数据失败", false)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // crop the background to a height of at most 1.46 times its width
                        val cropHeight =
                            if ((resource.width * 1.46).toInt() > resource.height) resource.height else (resource.width * 1.46).toInt()
                        // For example, a 1000x2000 image is cut to 1000x1460, while a 1000x1200
                        // image keeps all 1200 rows.
                        val bitmap = Bitmap.createBitmap(resource, 0, 0, resource.width, cropHeight)
                        imgBg.setImageBitmap(bitmap)
                        // Posted so that the content is revealed and sized after imgBg has taken
                        // the new bitmap.
                        typeLayout.post(object : Runnable {
                            override fun run() {
                                typeLayout.showContent()
                                calculateWidth()
                            }
                        })
                    }
                })

            // The QR code encodes share_url, or an empty string when it is null.
            Observable.just(infoBean.share_url ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(object : Function<String, Bitmap> {
                    override fun apply(t: String): Bitmap {
                        val context = context
                        return QrCodeUtil.createQRCodeWithLogo(
                            t,
                            BitmapFactory.decodeResource(context.resources, R.mipmap.zhi_logo_weixin)
                        )
                    }
                })
                .subscribe(object : Consumer<Bitmap> {
                    override fun accept(t: Bitmap?) {
                        imgQr.setImageBitmap(t)
                    }
                })
            BitmapUtil.setCircularBitmap(imgHead, infoBean.headimg, R.mipmap.icon_default_avatar)
            tvName.text = infoBean.username ?: ""
            tvNum.text = infoBean.id ?: ""
        }
    }

    /**
     * shareType is a WeChat scene. The method returns after a toast when WeChat is not installed,
     * and silently when bmp is null. The message carries the full image plus a 150x150 PNG
     * thumbnail. Any exception is printed and swallowed, so a failed share gives the user no
     * feedback.
     */
    private fun shareWeChat(shareType: Int, bmp: Bitmap?) {
        if (!api.isWXAppInstalled) {
            Util.showTextBToast2(context, context.getString(R.string.c_q_100))
            return
        }
        if (bmp == null) return
        var output: ByteArrayOutputStream? = null
        try {
            val imgObj = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            output = ByteArrayOutputStream()
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output)
            msg.thumbData = output.toByteArray()
            output.close()
            val req = SendMessageToWX.Req()
            req.transaction = "img"
            req.message = msg
            req.scene = shareType
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun shareWeChatFriend() {
        shareWeChat(SendMessageToWX.Req.WXSceneSession, shopBitmap(contentLayout))
    }

    /**
     * Builds the view's drawing cache and copies its measuredWidth by measuredHeight area into a
     * new bitmap, then frees the cache. The returned bitmap stays valid after destroyDrawingCache.
     */
    private fun shopBitmap(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap =
            Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    /**
     * Runs after super.show, once the window is attached, and stretches the dialog to the full
     * screen.
     */
    override fun show() {
        super.show()
        val dp = window!!.attributes
        dp.width = FrameLayout.LayoutParams.MATCH_PARENT
        dp.height = FrameLayout.LayoutParams.MATCH_PARENT
        window?.attributes = dp
    }
}
