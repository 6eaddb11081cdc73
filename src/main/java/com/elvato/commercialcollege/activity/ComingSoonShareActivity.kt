/*
 * Shows a share card for the "share_id" intent extra (-1 if absent). It fetches the card data
 * through RetrofitManagerCollege, fills in the cover, avatar, nickname and QR code, then reveals
 * the container. The page status view shows state 4 while loading and state 5 on failure, and its
 * button runs the same request again. Both saving and WeChat sharing render the corpImage view
 * into a Bitmap with shopBitmap, so they capture whatever the card shows at that moment. The
 * request's Disposable is kept and disposed in onDestroy.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.widget.custom.PageStatusView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.util.RetrofitManagerCollege
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_coming_soon_share.*
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * 销售页面无密单分享购买二维码
 * @params share_id
 */
class ComingSoonShareActivity : BaseActivity() {
    /**
     * Created on the first share and reused after that.
     */
    private var api: IWXAPI? = null
    /**
     * Assigned by initData and read in onDestroy, so initData must have run at least once before
     * the screen is destroyed.
     */
    private lateinit var subscribe: Disposable

    private fun initClick() {
        iv_weixin.setOnClickListener { shareWeChatFriend() }
        iv_save.setOnClickListener { saveCurrentImage() }
        back.setOnClickListener { finish() }
    }

    private fun initData(shareId: Int) {
        // Results arrive on the thread chosen by rxSchedulerHelper2. On success the status page is
        // hidden and the card filled; on failure an error message is shown and the status page
        // switches to 5.
        subscribe = RetrofitManagerCollege.build(this).getActiveShare(shareId).compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer {
                    pageStatusView.hideStatusPage()
                    val activeShareData = it.data
                    BitmapUtil.setFilletBitmap(iv_share_cover, this, activeShareData.images, Util.dip2px(this, 5f), R.color.transparent)
                    BitmapUtil.setCircularBitmap(iv_share_avatar, activeShareData.headimg, R.mipmap.icon_default_avatar)
                    tv_share_nickname.text = activeShareData.username
                    BitmapUtil.setGlideImage2(iv_share_qr_code, activeShareData.share_qrcode, R.drawable.default_goods)
                    shareContainer.visibility = View.VISIBLE
                }, Consumer {
                    showError(HttpFailResponse.exceptionInfo(it, this, this))
                    pageStatusView.showStatusPage(5)
                })
    }

    override fun initLayout() {
        setContentView(R.layout.activity_coming_soon_share)
    }


    @SuppressLint("CheckResult")
    private fun saveCurrentImage() {
        // Passes a fresh snapshot of the card to SaveImgPermissionUtil for saving to the gallery.
        SaveImgPermissionUtil.getInstance().saveImageToGallery(this, shopBitmap())
    }

    private fun shareWeChat(shareType: Int, bmp: Bitmap?) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        }
        // The installed check runs before the bitmap check, so a missing WeChat app always
        // produces the toast.
        if (!api!!.isWXAppInstalled) {
            Util.showTextBToast2(this, getString(R.string.c_q_100))
            return
        }
        if (bmp == null) return
        var baos: ByteArrayOutputStream? = null

        try {
            val imgObj = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // The preview thumbnail is the image scaled to 150×150 and encoded as PNG into
            // thumbData; the full bitmap travels in WXImageObject.
            val thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            baos = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos)
            msg.thumbData = baos.toByteArray()
            baos.close()

            val req = SendMessageToWX.Req()
            req.transaction = "img"
            req.message = msg
            // The scene value comes from the caller unchanged.
            req.scene = shareType
            api!!.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing again is harmless because closing a ByteArrayOutputStream has no effect.
            if (baos != null) {
                try {
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun shareWeChatFriend() {
        // Passes 0 as the scene together with a fresh snapshot of the card.
        shareWeChat(0, shopBitmap())
    }


    override fun initView2(savedInstanceState: Bundle?) {
        // The same id is captured for the retry button, so a retry repeats the original request.
        val shareId = intent.getIntExtra("share_id", -1)
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(view: View, type: Int) {
                initData(shareId)
            }
        })
        tvTitle.text = "分享"
        initClick()
        initData(shareId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a request still in flight from updating views after the screen is gone.
        if (!subscribe.isDisposed) {
            subscribe.dispose()
        }
    }


    /**
     * The view must already be laid out; a zero measured width or height makes createBitmap throw.
     * The drawing cache is turned off and destroyed afterwards, so each call draws the current
     * content anew.
     */
    fun shopBitmap(): Bitmap {
        corpImage.isDrawingCacheEnabled = true
        corpImage.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(corpImage.drawingCache, 0, 0, corpImage.measuredWidth, corpImage.measuredHeight)
        corpImage.isDrawingCacheEnabled = false
        corpImage.destroyDrawingCache()
        return bitmap
    }
}
