/*
 * Shows a pager of shareable study cards, one page per style from a ViewModel load, and lets the
 * user send the visible card to WeChat as an image, save it to the gallery, or copy a share link.
 * Callers start it through open(), whose extras are read lazily as the title and a height ratio.
 * initView2 wires the buttons and LiveData observers, and the first onResume sizes the pager and
 * then starts the load. The success observer fills mStylesData and mStudyData before building the
 * adapter that reads them. Share and save take the bitmap from the page fragment the adapter
 * recorded for the current position.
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
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareStudyBean
import com.example.commonlib.widget.ViewPagerIndicator
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.example.commonlib.widget.transformer.ViewPagerScaleAlphaTransformer
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.ShareStudyZipBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.fragment.StudyShareFragment
import com.elvato.commercialcollege.presenter.ShareStudyPresenter
import com.elvato.commercialcollege.script.logE
import com.zq.zlib.view.multipleType.MultipleTypeLayout

import java.io.ByteArrayOutputStream
import java.io.IOException

class ShareStudyActivity : BaseActivity() {

    companion object {
        /**
         * The ratio defaults to 0.674 here; the reading side falls back to 1f only when the extra
         * is absent.
         */
        fun open(context: Context, title: String, ratio: Float = 0.674f) {
            val intent = Intent(context, ShareStudyActivity::class.java)
            intent.putExtra("ratio", ratio)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * Set by each successful load; read by the link button, and passed non-null into every page
     * fragment.
     */
    private var mStudyData: ShareStudyBean.DataBean? = null

    private var api: IWXAPI? = null

    /**
     * Keeps the delayed sizing and the first load to the first resume only, not every return to
     * the foreground.
     */
    private var mIsFirstResume = true

    private val mRatio: Float by lazy { intent.getFloatExtra("ratio", 1f) }

    private val mTitle: String by lazy { intent.getStringExtra("title").toString() }

    /**
     * ViewModelProviders scopes the presenter to this activity, so its LiveData can redeliver its
     * last value to new observers.
     */
    private val mModel: ShareStudyPresenter by lazy {
        ViewModelProviders.of(this).get(ShareStudyPresenter::class.java)
    }

    /**
     * Backing list for the adapter's count and pages; cleared and refilled on each successful
     * load.
     */
    private val mStylesData: MutableList<CourseStyleLists.DataBean> by lazy { mutableListOf<CourseStyleLists.DataBean>() }

    override fun initLayout() {
        setContentView(R.layout.activity_share)
        findViewById<LinearLayout>(R.id.titleLayout).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Only listeners and observers are set up here; the first request waits for onResume.
     */
    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
    }

    private fun initListener() {
        findViewById<View>(R.id.rlt_back).setOnClickListener { finish() }
        findViewById<View>(R.id.iv_weixin).setOnClickListener { shareWeChatFriend() }
        findViewById<View>(R.id.iv_friend).setOnClickListener { shareWeChatFriendCircle() }
        findViewById<View>(R.id.iv_save).setOnClickListener { saveCurrentImage() }
        // Copies only once a load has supplied a share URL; before that the tap does nothing.
        findViewById<View>(R.id.iv_link).setOnClickListener { mStudyData?.share_url?.let { clipText(it) } }

        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout)
                .setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
                    // Any retry action from the state layout reruns the load, whatever its type.
                    override fun onClickAction(type: Int) {
                        loadData()
                    }
                })
    }

    private fun initView() {
        findViewById<View>(R.id.layoutLink).visibility = View.GONE
    }

    private fun setData() {
        findViewById<TextView>(R.id.tv_title).text = mTitle
        // A network error shows the network-error state; every other status shows the generic
        // load-error state, then the message is toasted.
        mModel.shareStudyErrorLiveData.observe(this, Observer<LoadDataException> { t ->
            t ?: throw NullPointerException()
            if (t?.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showNetError()
            } else {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoadError()
            }
            Util.showTextBToast(this, t.msg, false)
        })

        // The list is cleared first so a reload does not duplicate styles; the pager gets a new
        // adapter only when styles is present, but the content state is shown either way.
        mModel.shareStudyLiveData.observe(this, Observer<ShareStudyZipBean?> { t ->
            mStylesData.clear()
            mStudyData = t?.study
            t?.styles?.let {
                mStylesData.addAll(it)
                // A fresh adapter per load makes the pager ask for pages built from the new data.
                findViewById<ViewPager>(R.id.viewPager).adapter = MViewPagerAdapter(supportFragmentManager)
                findViewById<ViewPagerIndicator>(R.id.viewPagerIndicator).bind(findViewById<ViewPager>(R.id.viewPager))
            }
            findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
        })
    }

    private fun loadData() {
        // The loading state stays until one of the two observers in setData replaces it.
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
        mModel.loadShareStudy()
    }

    /**
     * 剪切纯文本数据
     *
     * @param text 需要被剪切的内容
     */
    private fun clipText(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个剪贴数据集，包含一个简单的文本数据
        val clip = ClipData.newPlainText("Label", text)
        // 把clip对象放在剪贴板中
        clipboard?.setPrimaryClip(clip)
        Util.showTextBToast(this, getString(R.string.c_q_101), true)
    }

    override fun onResume() {
        super.onResume()
        if (mIsFirstResume) {
            mIsFirstResume = false
            // The 50 ms delay lets the first layout pass finish so the measured sizes below are
            // not zero.
            Handler().postDelayed({
                // Card width is the pager's inner width minus 20dp; e.g. 1080 px wide, 100 px
                // padding each side, 20dp = 60 px at density 3 gives 820.
                val maxW = findViewById<ViewPager>(R.id.viewPager).measuredWidth - findViewById<ViewPager>(R.id.viewPager).paddingLeft - findViewById<ViewPager>(R.id.viewPager).paddingRight - Util.dip2px(this, 20f)
                // Height is width times (1 + ratio) minus 55dp; with 820 and 0.674 that is 820 +
                // 552.68 − 165 = 1207.68, stored as 1207.
                val maxH = maxW + maxW * mRatio - Util.dip2px(this, 55f)
                val lp = findViewById<ViewPager>(R.id.viewPager).layoutParams
                lp.height = maxH.toInt()
                findViewById<ViewPager>(R.id.viewPager).layoutParams = lp
                logE(maxW.toString())
                logE(maxH.toString())
                // Space left in the state layout above the bottom bar, less 35dp; the page layout
                // is stretched to it when the cards are shorter.
                val rootHeight = findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).measuredHeight - findViewById<View>(R.id.bottomLayout).measuredHeight - Util.dip2px(this, 35f)
                if (maxH < rootHeight) {
                    val lp1 = findViewById<LinearLayout>(R.id.pageLayout).layoutParams
                    lp1.height = rootHeight
                    findViewById<LinearLayout>(R.id.pageLayout).layoutParams = lp1
                }

                // The transformer gets the same card width used for sizing, and loading starts
                // only after sizing is applied.
                findViewById<ViewPager>(R.id.viewPager).setPageTransformer(false, ViewPagerScaleAlphaTransformer(maxW, true, findViewById<ViewPager>(R.id.viewPager)))
                loadData()
            }, 50)
        }
    }

    /**
     * The API object is created once and reused; the method stops with a toast when WeChat is not
     * installed, and silently when there is no bitmap.
     */
    private fun shareWeChat(shareType: Int, bmp: Bitmap?) {
        //0 聊天界面 1朋友圈  2收藏
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        }
        api ?: throw(NullPointerException())
        if (!api!!.isWXAppInstalled) {
            Util.showTextBToast2(this, getString(R.string.c_q_100))
            return
        }
        bmp ?: return
        var output: ByteArrayOutputStream? = null
        try {
            //初始化一个WXImageObject对象
            val imgObj = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            //设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            output = ByteArrayOutputStream()
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output)
            msg.thumbData = output.toByteArray()
            output.close()

            val req = SendMessageToWX.Req()
            req.transaction = "img"
            req.message = msg
            req.scene = shareType
            api ?: throw(NullPointerException())
            api!!.sendReq(req)

        } catch (e: Exception) {
            // Failures while building or sending are only logged; the user gets no message.
            e.printStackTrace()
        } finally {
            if (output == null) return
            try {
                output.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scene 0 sends the card to a chat.
     */
    private fun shareWeChatFriend() {
        shareWeChat(0, getCurrentShopBitmap())
    }

    private fun shareWeChatFriendCircle() {
    }

    @SuppressLint("CheckResult")
    private fun saveCurrentImage() {
        // Saves only when the current page can supply a bitmap.
        val bmp = getCurrentShopBitmap()
        if (bmp != null) SaveImgPermissionUtil.getInstance().saveImageToGallery(this, bmp)
    }

    /**
     * 获取当前显示在页面的店铺bitmap
     */
    private fun getCurrentShopBitmap(): Bitmap? {
        val tabPosition = findViewById<ViewPager>(R.id.viewPager).currentItem
        // Looks up the page fragment the adapter created for the current position; returns null
        // when no adapter or page exists yet.
        return (findViewById<ViewPager>(R.id.viewPager).adapter as? MViewPagerAdapter)?.getPage(tabPosition)?.shopBitmap()
    }

    inner class MViewPagerAdapter(fm: android.support.v4.app.FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * FragmentPagerAdapter may reuse a fragment from the FragmentManager without calling
         * getItem, so instances are recorded here by position as they are instantiated; entries
         * are never removed.
         */
        private val mPages = SparseArray<Fragment>()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            if (item is Fragment) mPages.put(position, item)
            return item
        }

        /**
         * Null when that position has not been instantiated or holds another fragment type.
         */
        fun getPage(pos: Int): StudyShareFragment? = mPages.get(pos) as? StudyShareFragment

        override fun getCount(): Int {
            return mStylesData.size
        }

        override fun getItem(pos: Int): Fragment {
            // Relies on the success observer having set mStudyData before the adapter was created;
            // a null study throws here.
            return StudyShareFragment.newInstance(pos, mStylesData[pos], mStudyData!!)
        }

    }

}
