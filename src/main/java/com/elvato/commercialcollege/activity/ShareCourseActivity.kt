/*
 * Shows a swipeable set of share-card pages for a course or a class, and lets the user send the
 * visible card's image to WeChat, save it to the gallery or copy the share link. open() passes the
 * id, title, aspect ratio and type as extras. initView2 sets up the views, click listeners and
 * LiveData observers. On the first onResume, after a short delay, the pager is sized from the
 * ratio, the adapter is attached and loading starts. When the presenter publishes its result, the
 * styles list and course are filled and the adapter refreshes; the share and save actions read the
 * bitmap from the fragment on the current page.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareCourseMainBean
import com.example.commonlib.widget.transformer.ViewPagerScaleAlphaTransformer
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.fragment.ShareCourseFragment
import com.elvato.commercialcollege.presenter.ShareCoursePresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.activity_share_course.*
import java.io.ByteArrayOutputStream
import java.io.IOException

class ShareCourseActivity : BaseActivity() {

    /**
     * Read from the extras written by open(); a missing course id reads as 0.
     */
    private val mCourseId by lazy { intent.getIntExtra("courseId", 0) }
    /**
     * 1.0 applies only when the extra is absent; open() always writes one, defaulting to 0.674.
     */
    private val mRatio by lazy { intent.getFloatExtra("ratio", 1.0F) }
    /**
     * A missing title is shown as the literal text "null".
     */
    private val mTitle by lazy { intent.getStringExtra("title")?.toString() ?: "null" }
    /**
     * 0 requests course data and 1 requests class data; any other value leaves loadData showing
     * loading without a request.
     */
    private val shareClassType by lazy { intent.getIntExtra("shareClassType", 0) }

    private val mModel by lazy { ViewModelProviders.of(this).get(ShareCoursePresenter::class.java) }
    private val mAdapter by lazy { MViewPagerAdapter(supportFragmentManager) }

    /**
     * Makes the sizing and first load in onResume run once, not on every return to the activity.
     */
    private var mIsFirstResume = true

    /**
     * Backs the adapter's page count; it is cleared and refilled in place so the adapter keeps
     * reading the same list.
     */
    private val mStyles by lazy { ArrayList<CourseStyleLists.DataBean>() }
    /**
     * Assigned in the same observer call that fills mStyles, so any page the adapter builds has a
     * course to pass in.
     */
    private var mCourse: ShareCourseMainBean.DataBean? = null

    // IWXAPI 是第三方app和微信通信的openapi接口
    private var api: IWXAPI? = null

    private fun clipText(text: String) {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", text)
        manager.primaryClip = clipData
        Util.showTextBToast(this, getString(R.string.c_q_101), true)
    }

    /**
     * instantiateItem hands back the fragment the FragmentManager already holds for the current
     * position, so the bitmap comes from the visible page; the cast expects every page to be a
     * ShareCourseFragment.
     */
    private fun getCurrentShopBitmap(): Bitmap? {
        val viewPager = this.viewPager
        val fragment = mAdapter.instantiateItem(viewPager, viewPager.currentItem) as ShareCourseFragment
        return fragment.shopBitmap()
    }

    private fun initListener() {
        rlt_back.setOnClickListener { finish() }
        iv_weixin.setOnClickListener { shareWeChatFriend() }
        iv_friend.setOnClickListener { shareWeChatFriendCircle() }
        iv_save.setOnClickListener {
            saveCurrentImage()
        }
        iv_link.setOnClickListener {
            // Copying the link does nothing until the first successful load has set the course.
            if (mCourse != null) {
                clipText(mCourse!!.share_url)
            }
        }
        // The retry action on the loading or error view reloads the same request.
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                loadData()
            }
        })
    }

    private fun initView() {
        titleLayout.setBackgroundColor(Color.TRANSPARENT)
        findViewById<TextView>(R.id.tv_title).text = mTitle
        findViewById<View>(R.id.layoutLink).visibility = View.GONE
    }

    private fun loadData() {
        typeLayout.showLoading()
        if (shareClassType == 0) {
            mModel.loadData(1, mCourseId)
        } else if (shareClassType == 1) {
            mModel.loadClassData(1, mCourseId)
        }
    }

    @SuppressLint("CheckResult")
    private fun saveCurrentImage() {
        val shopBitmap = getCurrentShopBitmap()
        if (shopBitmap != null) {
            SaveImgPermissionUtil.getInstance().saveImageToGallery(this, shopBitmap)
        }
    }

    private fun setData() {
        mModel.mShareCourseZipLiveData.observe(this, Observer {
            mStyles.clear()
            mStyles.addAll(it!!.styles)
            mCourse = it.courseInfo
            mAdapter.notifyDataSetChanged()
            // The indicator is bound after notifyDataSetChanged so that it sees the new page
            // count.
            viewPagerIndicator.bind(viewPager)
            typeLayout.showContent()
        })

        mModel.mShareCourseZipErrorLiveData.observe(this, Observer {
            // Network failures and other load failures get different error views, but the message
            // toast is shown for both.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
            }
            Util.showTextBToast(this, it.msg, false)
        })
    }

    /**
     * shareType is the WeChat scene passed through to the request. A missing WeChat app shows a
     * toast, and a null bitmap returns silently.
     */
    private fun shareWeChat(shareType: Int, bmp: Bitmap?) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)
        }
        if (!api!!.isWXAppInstalled) {
            //提醒用户没有按照微信
            Util.showTextBToast2(this, getString(R.string.c_q_100))
            return
        }
        if (bmp == null)
            return
        val output = ByteArrayOutputStream()
        try {
            val imgObj = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // The full bitmap is the shared image, and a 150×150 PNG copy serves as the thumbnail;
            // PNG is lossless, so the quality value of 100 has no effect.
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output)
            msg.thumbData = output.toByteArray()
            output.close()
            val req = SendMessageToWX.Req()
            req.transaction = "img"
            req.message = msg
            req.scene = shareType
            api!!.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                output.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /*发送微信好友*/
    private fun shareWeChatFriend() {
        // WXSceneSession sends the image to a single chat rather than to the moments feed.
        shareWeChat(SendMessageToWX.Req.WXSceneSession, getCurrentShopBitmap())
    }

    private fun shareWeChatFriendCircle() {
    }

    /**
     * The observers are registered here, before onResume can start the first load.
     */
    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
    }

    override fun onResume() {
        super.onResume()
        if (mIsFirstResume) {
            mIsFirstResume = false
            // The 50 ms delay lets layout finish, so that the measured sizes read below are
            // non-zero.
            Handler().postDelayed({
                // The page width is the pager width minus its padding and a 20dp margin. For
                // example, 900 px at ratio 0.674 gives a height of 900 + 606.6 = 1506.6, stored as
                // 1506.
                val width = viewPager.measuredWidth - (viewPager.paddingLeft + viewPager.paddingRight + Util.dip2px(this, 20.0F))
                val height = width + width * mRatio
                val layoutParams = viewPager.layoutParams
                layoutParams.height = height.toInt()
                viewPager.layoutParams = layoutParams
                // The space left inside typeLayout after removing the bottom bar and a 35dp gap.
                val typeLayoutHeight = typeLayout.measuredHeight - bottomLayout.measuredHeight - Util.dip2px(this, 35F)

                // When the card is shorter than the available space, pageLayout is stretched to
                // fill it instead of leaving a gap.
                if (height < typeLayoutHeight) {
                    val pageLyLayoutParams = pageLayout.layoutParams
                    pageLyLayoutParams.height = typeLayoutHeight
                    pageLayout.layoutParams = pageLyLayoutParams
                }
                viewPager.setPageTransformer(false, ViewPagerScaleAlphaTransformer(width, true, viewPager))
                // The adapter is attached only here, after sizing, so pages are first built at
                // their final height.
                viewPager.adapter = mAdapter
                loadData()
            }, 50)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_share_course)
    }

    companion object {
        /**
         * ratio is the card's height beyond a square as a fraction of its width; shareClassType
         * selects course (0) or class (1) loading.
         */
        fun open(context: Context,
                 title: String,
                 courseId: Int,
                 ratio: Float = 0.674F,
                 shareClassType: Int = 0) {
            val i = Intent(context, ShareCourseActivity::class.java)
            i.putExtra("ratio", ratio)
            i.putExtra("title", title)
            i.putExtra("courseId", courseId)
            i.putExtra("shareClassType", shareClassType)
            context.startActivity(i)
        }
    }

    inner class MViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mStyles.size
        }

        /**
         * Called only when the FragmentManager has no fragment stored for this position, so
         * existing pages keep the style and course they were created with.
         */
        override fun getItem(position: Int): Fragment {
            val item = mStyles[position]
            return ShareCourseFragment.newInstance(position, item, mCourse!!)
        }
    }
}
