/*
 * Shows a swipeable pager of share images passed in through the launching intent, and lets the
 * user save the current image, send it to a WeChat chat or the WeChat timeline, or copy its link.
 * open() packs the image list, ratio and title into the intent. On the first resume, after layout,
 * the activity measures the free space and asks ShareImagePresenter for an image size. When that
 * size arrives through LiveData, the pager adapter, transformer and indicator are set up. Each
 * action loads the current page's image as a bitmap through Glide into an MSimpleTarget, whose
 * type code picks what happens to the bitmap.
 */
package com.elvato.commercialcollege.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil
import com.example.commonlib.widget.GlideApp
import com.example.commonlib.widget.transformer.ViewPagerScaleAlphaTransformer
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.ShareImageFragment
import com.elvato.commercialcollege.presenter.ShareImagePresenter
import kotlinx.android.synthetic.main.activity_share_image.*
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable

class ShareImageActivity : BaseActivity() {

    /**
     * Filled from the presenter's size map. They are read by the adapter, which is only created
     * after the size has arrived, so its fragments never get the initial 0.
     */
    private var mImageWidth = 0
    private var mImageHeight = 0

    /**
     * Makes sure the size is requested on the first onResume only, not each time the activity
     * returns to the foreground.
     */
    private var mIsFirstResume = true

    private val mModel: ShareImagePresenter by lazy {
        ViewModelProviders.of(this).get(ShareImagePresenter::class.java)
    }

    /**
     * The activity must be started through open(), because a missing extra would fail this
     * non-null cast.
     */
    private val mListData by lazy {
        intent.getSerializableExtra("listData") as Array<ShareBean>
    }

    /**
     * Defaults to 1f when the extra is absent, and is passed unchanged to loadImageSize.
     */
    private val mRatio by lazy {
        intent.getFloatExtra("ratio", 1f)
    }

    private val mTitle by lazy {
        intent.getStringExtra("title").toString()
    }


    /**
     * The type code selects the action: 1 saves to the gallery, 2 sends to a WeChat chat, 3 posts
     * to the timeline, and any other value only hides the loading view. Loading is shown when the
     * load starts and hidden on success, failure or destroy.
     */
    inner class MSimpleTarget(val type: Int) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            hideLoading()
            when (type) {
                1 -> //保存
                    SaveImgPermissionUtil.getInstance().saveImageToGallery(this@ShareImageActivity, resource)
                2 -> shareWeChat(SendMessageToWX.Req.WXSceneSession, resource) //微信
                3 -> shareWeChat(SendMessageToWX.Req.WXSceneTimeline, resource) //微信朋友圈
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            hideLoading()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Util.showTextBToast(this@ShareImageActivity, getString(R.string.c_q_98), false)
            hideLoading()
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            showLoading()
        }
    }

    /**
     * Serializable so that an array of these can travel as a single intent extra.
     */
    data class ShareBean(var imgUrl: String?, var shareLink: String?) : Serializable

    inner class MViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mListData.size
        }

        override fun getItem(position: Int): Fragment {
            val url = mListData[position].imgUrl
            // A null URL is passed as an empty string, together with the size measured earlier and
            // the page index.
            return ShareImageFragment.newInstance(url ?: "", mImageWidth, mImageHeight, position)
        }
    }

    private var api: IWXAPI? = null

    private fun clipText(text: String) {
        //获取剪贴板管理器：
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", text)
        // 将ClipData内容放到系统剪贴板里。
        cm.primaryClip = mClipData
        Util.showTextBToast(this@ShareImageActivity, getString(R.string.c_q_101), true)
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
        findViewById<View>(R.id.iv_link).setOnClickListener {
            // Uses the page currently shown. A null link puts empty text on the clipboard.
            val link = mListData[viewPager.currentItem].shareLink

            clipText(link ?: "")
        }

        findViewById<View>(R.id.iv_save).setOnClickListener {
            saveCurrentImage()
        }
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
    }


    private fun initView() {
        pyLayout.visibility = View.VISIBLE
    }


    private fun saveCurrentImage() {
        GlideApp.with(App).asBitmap()
            .load(mListData[viewPager.currentItem].imgUrl)
            .into(MSimpleTarget(1))
    }

    private fun setData() {
        findViewById<TextView>(R.id.tv_title).text = mTitle

        // The pager is configured only inside this observer. A null emission would throw at the !!
        // call, and each new emission builds a fresh adapter.
        mModel.imageSizeLiveData.observe(this, Observer { t ->
            t!!.let {
                mImageWidth = it["width"] ?: 0
                mImageHeight = it["height"] ?: 0

                // The transformer receives the computed image width, so it must be created after
                // mImageWidth is set.
                viewPager.setPageTransformer(false, ViewPagerScaleAlphaTransformer(mImageWidth, true, viewPager))
                viewPager.adapter = MViewPagerAdapter(supportFragmentManager)
                viewPagerIndicator.bind(viewPager)

                typeLayout.showContent()

                // Sets the pager's height to exactly the computed image height. The layout params
                // are reassigned so the change is applied.
                viewPager.layoutParams = viewPager.layoutParams.apply {
                    height = mImageHeight
                }
            }
        })

    }

    /**
     * Creates the WeChat API once and reuses it afterwards. It returns early with a toast if
     * WeChat is not installed, and silently if the bitmap is null. Any failure while building or
     * sending is printed and not rethrown.
     */
    private fun shareWeChat(shareType: Int, bmp: Bitmap?) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        }
        val msgApi = api!!
        if (!msgApi.isWXAppInstalled) {
            //提醒用户没有安装微信
            Util.showTextBToast2(this@ShareImageActivity, getString(R.string.c_q_100))
            return
        }
        if (bmp == null) {
            return
        }
        var baos: ByteArrayOutputStream? = null
        try {
            val imgObj = WXImageObject(bmp)

            val msg = WXMediaMessage()
            msg.mediaObject = imgObj

            // The thumbnail is always 150 by 150 pixels, whatever the image's aspect ratio. PNG
            // ignores the quality value of 100.
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            baos = ByteArrayOutputStream()
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
            msg.thumbData = baos.toByteArray()
            baos.close()

            val req = SendMessageToWX.Req()
            req.transaction = "img"
            req.message = msg
            // shareType is either the chat scene or the timeline scene, as passed in by
            // MSimpleTarget.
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

    private fun shareWeChatFriend() {
        GlideApp.with(App).asBitmap()
            .load(mListData[viewPager.currentItem].imgUrl)
            .into(MSimpleTarget(2))
    }

    private fun shareWeChatFriendCircle() {
        GlideApp.with(App).asBitmap()
            .load(mListData[viewPager.currentItem].imgUrl)
            .into(MSimpleTarget(3))
    }


    /**
     * Makes the title bar transparent so the page content shows behind it.
     */
    override fun initLayout() {
        setContentView(R.layout.activity_share_image)

        titleLayout.setBackgroundColor(Color.TRANSPARENT)

    }

    override fun onResume() {
        super.onResume()
        if (mIsFirstResume) {
            mIsFirstResume = false
            // Posting to the handler defers the measurement until after the first layout pass,
            // when the measured sizes are no longer 0.
            Handler().post {
                val lp = viewPagerIndicator.layoutParams as ViewGroup.MarginLayoutParams
                //计算宽容度
                val wWithPadding = viewPager.measuredWidth - (viewPager.paddingLeft + viewPager.paddingRight + Util.dip2px(this@ShareImageActivity, 10f))

                //拿到高度
                val hWithPadding = pageLayout.measuredHeight - (viewPagerIndicator.measuredHeight + lp.topMargin + Util.dip2px(this@ShareImageActivity, 25f))
                //开始加载
                mModel.loadImageSize(this@ShareImageActivity, wWithPadding, hWithPadding, mRatio)

            }
        }
    }

    companion object {
        /**
         * Entry point that puts the image list, ratio and title into the intent under the keys
         * that the lazy properties read back.
         */
        fun open(context: Context, listData: Array<ShareBean>, ratio: Float, title: String) {
            val intent = Intent(context, ShareImageActivity::class.java)
            intent.putExtra("listData", listData)
            intent.putExtra("ratio", ratio)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

}
