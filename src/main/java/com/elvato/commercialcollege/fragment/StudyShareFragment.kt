/*
 * Builds one share card showing a user's study progress. newInstance stores the position and two
 * optional Serializable beans (style and study data), and the lazy fields read them back. After
 * initView inflates and tags the layout, initData calls setData. setData fills in the name and
 * avatar, three text lines with highlighted numbers and a QR code from the study bean, then the
 * background and logo from the style bean. The QR subscription is kept in mQrDisposable and
 * disposed in onDestroyView. shopBitmap later turns the laid-out contentView into a bitmap.
 */
package com.elvato.commercialcollege.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.QrCodeUtil
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareStudyBean
import com.elvato.commercialcollege.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 分享时的背景
 */
class StudyShareFragment : BaseFragment() {

    private val mPosition by lazy { arguments!!.getInt("position") }
    /**
     * Either bean may be null, and setData skips the matching part of the card when it is.
     */
    private val mStyleData by lazy { arguments!!.getSerializable("style") as CourseStyleLists.DataBean? }
    private val mStudyData by lazy { arguments!!.getSerializable("study") as ShareStudyBean.DataBean? }
    private var mQrDisposable: Disposable? = null

    private fun setData() {
        mStudyData?.apply {
            this.user?.let {
                view!!.findViewById<TextView>(R.id.tvName).text = it.username ?: ""
                BitmapUtil.setCircularBitmap(view!!.findViewById(R.id.imgPhoto), it.headimg, R.mipmap.icon_default_avatar)
            }

            this.share_data?.let {
                //学习天数
                val daysSpan = SpannableStringBuilder(getString(R.string.c_q_122, it.day_length))
                // The colour span starts at fixed index 8, so the formatted c_q_122 text must put
                // the day count at that character. For example, day_length 15 colours characters 8
                // up to 10.
                daysSpan.setSpan(ForegroundColorSpan(
                        ContextCompat.getColor(context!!, R.color.c_q_8)),
                        8,
                        8 + it.day_length.toString().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                //连续学习天数
                val continuousDaysSpan = SpannableStringBuilder(getString(R.string.c_q_123, it.continuous_length))
                // The same fixed-offset rule as above, with the continuous-days number expected to
                // start at index 7.
                continuousDaysSpan.setSpan(ForegroundColorSpan(
                        ContextCompat.getColor(context!!, R.color.c_q_8)),
                        7,
                        7 + it.continuous_length.toString().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                //累计学习与百分比
                val totalSpan = SpannableStringBuilder(getString(R.string.c_q_124, it.total_length, it.percent))
                // Colours total_length starting at fixed index 9 in the formatted c_q_124 text.
                totalSpan.setSpan(ForegroundColorSpan(
                        ContextCompat.getColor(context!!, R.color.c_q_8)),
                        9,
                        9 + it.total_length.toString().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Colours the last percent.length characters, which assumes the format string ends
                // with the percent value. For example, "35%" in a 40-character string colours
                // characters 37 to 40.
                totalSpan.setSpan(ForegroundColorSpan(
                        ContextCompat.getColor(context!!, R.color.c_q_8)),
                        totalSpan.length - it.percent.length,
                        totalSpan.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                view!!.findViewById<TextView>(R.id.tv1).text = daysSpan
                view!!.findViewById<TextView>(R.id.tv2).text = continuousDaysSpan
                view!!.findViewById<TextView>(R.id.tv3).text = totalSpan
            }

            // The QR code is built from share_url with the logo resource placed on it. The result
            // is set into imgQr, and keeping the Disposable lets onDestroyView stop the callback
            // once the view is torn down.
            mQrDisposable = Observable.just(this.share_url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        return@map QrCodeUtil.createQRCodeWithLogo(it, BitmapFactory.decodeResource(resources, R.mipmap.zhi_v2_logo))
                    }
                    .subscribe { view!!.findViewById<ImageView>(R.id.imgQr).setImageBitmap(it) }
        }

        mStyleData?.apply {
            // The background comes from the style bean's image, with a transparent placeholder.
            // The logo falls back to ic_common_17.
            BitmapUtil.setGlideImage(view!!.findViewById(R.id.imgBg), this.image, R.color.transparent)
            BitmapUtil.setGlideImage2(view!!.findViewById(R.id.company_logo), this.school_bottom_share_logo, R.mipmap.ic_common_17)
        }
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater!!.inflate(R.layout.fragment_study_share_layout, null, false)
        // Tags the root view with the page position, in the same way as ShareImageFragment.
        view.tag = mPosition
        return view
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        setData()
    }

    override fun onDestroyView() {
        // Disposes before super.onDestroyView so a pending QR result cannot reach view!! after the
        // view is gone.
        mQrDisposable?.dispose()
        mQrDisposable = null
        super.onDestroyView()
    }

    /**
     * Snapshots contentView through the legacy drawing cache. The view must already be measured
     * and drawn, because zero measured sizes make Bitmap.createBitmap throw.
     */
    fun shopBitmap(): Bitmap {
        //设置允许添加缓存
        view!!.findViewById<FrameLayout>(R.id.contentView).isDrawingCacheEnabled = true
        //必须调用这个方法
        view!!.findViewById<FrameLayout>(R.id.contentView).buildDrawingCache()
        //获取缓存的图片
        val cacheBitmap = view!!.findViewById<FrameLayout>(R.id.contentView).drawingCache
        // Crops the cached bitmap to contentView's measured width and height, starting at 0,0.
        val bmp = Bitmap.createBitmap(cacheBitmap, 0, 0, view!!.findViewById<FrameLayout>(R.id.contentView).measuredWidth, view!!.findViewById<FrameLayout>(R.id.contentView).measuredHeight)
        //设置为关闭
        view!!.findViewById<FrameLayout>(R.id.contentView).isDrawingCacheEnabled = false
        // Turns caching off and frees the cache so later calls rebuild it from the current
        // content.
        view!!.findViewById<FrameLayout>(R.id.contentView).destroyDrawingCache()
        return bmp
    }


    companion object {
        /**
         * Both beans are put into the bundle as Serializable and are cast back to the same types
         * in the lazy fields.
         */
        fun newInstance(position: Int, style: CourseStyleLists.DataBean?, study: ShareStudyBean.DataBean?) =
                StudyShareFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    bundle.putSerializable("style", style)
                    bundle.putSerializable("study", study)
                    arguments = bundle
                }
    }
}
