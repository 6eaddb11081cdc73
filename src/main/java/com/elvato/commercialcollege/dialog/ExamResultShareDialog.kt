/*
 * Displays a shareable exam-result card built from a SubmitExamBean.DataBean. The card shows the
 * user's avatar, name, score, question counts and description, on a background colour and image
 * from background_info, with a QR code for the share URL. The constructor inflates the layout,
 * wires the click handlers and then fills the views, so every findViewById call depends on
 * setContentView having run first. The card view shopLayout is rendered to a bitmap by shopBitmap,
 * which both the WeChat share and the save-to-gallery paths use. The background image is fetched
 * with Glide and cropped to the card's height, and the QR bitmap is built off the main thread with
 * RxJava.
 */
package com.elvato.commercialcollege.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.QrCodeUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil
import com.example.commonlib.httplib.bean.beanresponse.SubmitExamBean
import com.example.commonlib.widget.GlideApp
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * activity is kept because saving to the gallery is handed the FragmentActivity rather than the
 * dialog's context.
 */
class ExamResultShareDialog(@SuppressLint("StaticFieldLeak") var activity: FragmentActivity, var mData: SubmitExamBean.DataBean) : Dialog(activity) {
    /**
     * The WeChat API handle is created on first use, which is the install check in shareWeChat.
     */
    private val api by lazy {
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    init {
        setContentView(R.layout.dialog_exam_share)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window!!.attributes.width = Util.getScreenWidth(context)
        this.findViewById<View>(R.id.layoutLink).visibility = View.GONE
        initListener()
        // Listeners are wired before setData, which starts the asynchronous background-image and
        // QR loads.
        setData()
    }

    /**
     * Replaces the current primary clip with text as plain text, then shows a confirmation toast.
     */
    private fun clipText(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.primaryClip = clip
        Util.showTextBToast(context, context.getString(R.string.c_q_101), true)
    }

    private fun initListener() {
        // The three labels are forced to white in code, overriding whatever colour the layout
        // gives them.
        findViewById<TextView>(R.id.tv1).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.tv2).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.tv3).setTextColor(Color.WHITE)
        findViewById<View>(R.id.iv_weixin).setOnClickListener {
            shareWeChatFriend()
        }
        findViewById<View>(R.id.iv_save).setOnClickListener {
            saveCurrentImage()
        }
        findViewById<View>(R.id.iv_link).setOnClickListener {
            val shareInfo = mData.share_info
            // A missing share_info or share_url falls back to an empty string, which is still
            // written to the clipboard.
            val url = shareInfo?.share_url ?: ""
            clipText(url)
        }
        // Tapping the outer root frame closes the dialog.
        findViewById<FrameLayout>(R.id.rootContent).setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Loads imageUrl as a bitmap and sizes imgBg so the card fits the content plus a fixed-ratio
     * image area. Posting to layoutContent defers the load so that its measuredHeight, read in the
     * callback, comes from a completed layout pass.
     */
    private fun loadImage(imageUrl: String) {
        val mLayoutContent = findViewById<LinearLayout>(R.id.layoutContent)
        mLayoutContent.post {
            GlideApp.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val w = resource.width
                            val height = resource.height
                            // ww is the screen width less 120dp, the width the image height is
                            // scaled against.
                            val ww = Util.getScreenWidth(context) - Util.dip2px(context, 120f)
                            var h = (ww * 1.54).toInt()
                            val mImgBg = findViewById<ImageView>(R.id.imgBg)
                            val mImgLayoutParams = mImgBg.layoutParams
                            val layoutContent = findViewById<LinearLayout>(R.id.layoutContent)
                            // Both branches below, and the equal case, leave h equal to
                            // layoutContent.measuredHeight + imgH. For example, ww = 600 gives h =
                            // 924 and imgH = 339, so a measured height of 500 gives contentHeight
                            // 424 and h drops by 85 to 839.
                            val contentHeight = h - layoutContent.measuredHeight
                            val imgH = (ww*0.565).toInt()
                            if(contentHeight>imgH){
                                h-=(contentHeight-imgH)
                            }else if(contentHeight<imgH){
                                h+=(imgH-contentHeight)
                            }
                            val f = ww * 1f
                            // cropHeight converts h to source pixels while keeping the ww:h aspect
                            // ratio; with w = 1080, h = 839 and ww = 600 it is about 1510.
                            val cropHeight = (h / f*w)
                            // Only the top rows are kept, starting at y = 0; a bitmap no taller
                            // than cropHeight is shown whole.
                            val bm = if (height > cropHeight) { //判断截取的长度是否小于图片的长度，小于才进行处理
                                Bitmap.createBitmap(resource, 0, 0, w, cropHeight.toInt()) //进行剪辑
                            } else {
                                resource
                            }
                            val mImgBg1 = findViewById<ImageView>(R.id.imgBg)
                            mImgBg1.setImageBitmap(bm)
                            // imgBg gets its height h only after the bitmap is set, and only then
                            // does typeLayout switch to showing its content.
                            mImgLayoutParams.height = h
                            findViewById<ImageView>(R.id.imgBg).layoutParams = mImgLayoutParams
                            findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
                        }

                        // A failed download closes the whole dialog instead of showing the card
                        // without its background, then shows an error toast.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            this@ExamResultShareDialog.dismiss()
                            Util.showTextBToast(context, context.getString(R.string.c_q_162), false)
                        }
                    })
        }
    }

    /** 保存图片  */
    private fun saveCurrentImage() {
        val shopLayout = findViewById<RelativeLayout>(R.id.shopLayout)
        // The card is captured as it is drawn now, so saving before the background image arrives
        // stores it without that image.
        val bitmap = shopBitmap(shopLayout)
        if (bitmap != null) SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, bitmap)
    }


    @SuppressLint("CheckResult")
    private fun setData() {
        BitmapUtil.setCircularBitmap(findViewById(R.id.imgHead), mData.headimg, R.mipmap.icon_default_avatar)
        findViewById<TextView>(R.id.tvName).text = mData.username ?: ""
        findViewById<TextView>(R.id.tvScore).text = mData.point.toInt().toString()
        findViewById<TextView>(R.id.tvNum).text = mData.amount.toString()
        findViewById<TextView>(R.id.tvUnNum).text = mData.error_num.toString()
        val backgroundInfo = mData.background_info
        val desc = backgroundInfo?.desc ?: ""
        findViewById<TextView>(R.id.tvDes).text = desc
        val mShopLayout = findViewById<RelativeLayout>(R.id.shopLayout)
        // A missing bg_color defaults to white; the same value colours the card and the two corner
        // shapes below.
        val bgColor = backgroundInfo?.bg_color ?: "#ffffff"
        mShopLayout.setBackgroundColor(Color.parseColor(bgColor))
        loadImage(backgroundInfo?.image ?: "")
        //设置半圆环形状
        val canvasDrawable = GradientDrawable()
        // One GradientDrawable with a 10dp corner radius is shared by both circleLeft and
        // circleRight.
        canvasDrawable.cornerRadius = Util.dip2px(context, 10f).toFloat()
        canvasDrawable.setColor(Color.parseColor(backgroundInfo?.bg_color ?: "#ffffff"))
        findViewById<View>(R.id.circleLeft).setBackgroundDrawable(canvasDrawable)
        findViewById<View>(R.id.circleRight).setBackgroundDrawable(canvasDrawable)
        BitmapUtil.setGlideImage2(findViewById(R.id.company_logo), mData.share_info?.school_bottom_share_logo, R.mipmap.ic_common_17)
        val url = mData.share_info?.share_url ?: ""
        // The QR code for the share URL, combined with a logo decoded from resources, is built on
        // the io scheduler and set into imgQr on the main thread. The returned Disposable is not
        // kept.
        Observable.just(url).subscribeOn(Schedulers.io())
                .map { iTem: String? -> QrCodeUtil.createQRCodeWithLogo(iTem, BitmapFactory.decodeResource(context.resources, R.mipmap.zhi_logo_weixin)) }.observeOn(AndroidSchedulers.mainThread()).subscribe { bi: Bitmap? -> findViewById<ImageView>(R.id.imgQr).setImageBitmap(bi) }
    }

    /**
     * Sends bmp to WeChat as an image message for the given scene. When WeChat is not installed a
     * toast is shown, and a null bitmap returns without any message.
     */
    private fun shareWeChat(shareType: Int, bmp: Bitmap?) {
        if (!api.isWXAppInstalled) {
            Util.showTextBToast2(context, context.getString(R.string.c_q_100))
            return
        }
        if (bmp == null) {
            return
        }
        //初始化一个WXImageObject对象
        var baos: ByteArrayOutputStream? = null
        try {
            val imgObj = WXImageObject(bmp)
            //用WXImageObject对象初始化一个WXMediaMessage对象
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // The thumbnail is a 150x150 PNG at quality 100, scaled with filtering regardless of
            // bmp's aspect ratio.
            val thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            baos = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos)
            msg.thumbData = baos.toByteArray()
            baos.close()
            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = "img"
            req.message = msg
            req.scene = shareType
            //调用api接口发送数据到微信
            api.sendReq(req)
        } catch (e: Exception) {
            // Any exception while building or sending the request is only printed, and the user
            // gets no message.
            e.printStackTrace()
        } finally {
            try {
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun shareWeChatFriend() {
        val mView = findViewById<RelativeLayout>(R.id.shopLayout)
        // Shares the captured card to a WeChat chat session (WXSceneSession).
        shareWeChat(SendMessageToWX.Req.WXSceneSession,
                shopBitmap(mView))
    }

    /** 获取图片  */
    private fun shopBitmap(mView: View): Bitmap {
        mView.isDrawingCacheEnabled = true
        mView.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(mView.drawingCache, 0, 0, mView.measuredWidth, mView.measuredHeight)
        mView.isDrawingCacheEnabled = false
        mView.destroyDrawingCache()
        return bitmap
    }
}
