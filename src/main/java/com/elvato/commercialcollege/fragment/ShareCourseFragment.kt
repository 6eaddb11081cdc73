/*
 * Renders one shareable course card from a style background and a course with its owner, and can
 * capture that card as a `Bitmap`. `newInstance` packs the position, style and course into the
 * arguments, and lazy fields read them back when the view is built. `setData` fills the views once
 * the content view exists, and `shopBitmap` is meant to be called later, while the view is still
 * attached and laid out.
 */
package com.elvato.commercialcollege.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareCourseMainBean
import com.elvato.commercialcollege.R

class ShareCourseFragment: BaseFragment() {

    companion object {
        fun newInstance(position: Int, style: CourseStyleLists.DataBean, course: ShareCourseMainBean.DataBean): ShareCourseFragment{
            val b = Bundle()
            b.putInt("position", position)
            // Both beans are stored as `Serializable`, so they must implement it for
            // `putSerializable` to accept them.
            b.putSerializable("style", style)
            b.putSerializable("course", course)
            val fragment = ShareCourseFragment()
            fragment.arguments = b
            return fragment
        }
    }

    private val mPosition by lazy { arguments!!.getInt("position") }
    /**
     * The `as?` casts give null when an entry is missing or has another type, and `setData` then
     * skips the fields that depend on it.
     */
    private val mStyle by lazy { arguments!!.getSerializable("style") as? CourseStyleLists.DataBean }
    private val mCourse by lazy { arguments!!.getSerializable("course") as? ShareCourseMainBean.DataBean }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater!!.inflate(R.layout.fragment_share_course, null, false)
        // The root view is tagged with its position so that code holding only the view can tell
        // which page it belongs to.
        view.tag = mPosition
        return view
    }

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        setData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun setData(){
        BitmapUtil.setGlideImage(view!!.findViewById<ImageView>(R.id.imgBg), mStyle?.image, R.color.transparent)
        BitmapUtil.setGlideImage2(view!!.findViewById<ImageView>(R.id.iv_company_logo), mStyle?.school_bottom_share_logo, R.mipmap.ic_common_17)
        // The title, description and QR code are set only when the course has a `course` object,
        // and missing text becomes an empty string. The name and avatar depend only on `user`.
        if (mCourse != null){
            if (mCourse!!.course != null) {
                view!!.findViewById<TextView>(R.id.tvTitle).text = mCourse!!.course?.title?:""
                view!!.findViewById<TextView>(R.id.tvInfo).text = mCourse!!.course?.desc?:""
                BitmapUtil.setGlideImage2(view!!.findViewById<ImageView>(R.id.imgQr), mCourse!!.share_qrcode, R.drawable.default_goods)
            }

            if (mCourse?.user != null){
                view!!.findViewById<TextView>(R.id.tvName).text = mCourse!!.user!!.username?:""
                BitmapUtil.setCircularBitmap(view!!.findViewById<ImageView>(R.id.imgPhoto), mCourse?.user?.headimg, R.mipmap.icon_default_avatar)
            }
        }
    }

    /**
     * 截取分享界面成图片
     */
    fun shopBitmap(): Bitmap {
        // The drawing cache is enabled and built before it is read, then disabled and destroyed
        // afterwards. The crop uses the measured size, so the view must already be measured;
        // `Bitmap.createBitmap` throws when the width or height is 0.
        view!!.findViewById<FrameLayout>(R.id.contentView)!!.isDrawingCacheEnabled = true
        view!!.findViewById<FrameLayout>(R.id.contentView).buildDrawingCache()
        val bitmap = Bitmap.createBitmap(view!!.findViewById<FrameLayout>(R.id.contentView).drawingCache, 0, 0, view!!.findViewById<FrameLayout>(R.id.contentView).measuredWidth, view!!.findViewById<FrameLayout>(R.id.contentView).measuredHeight)
        view!!.findViewById<FrameLayout>(R.id.contentView).isDrawingCacheEnabled = false
        view!!.findViewById<FrameLayout>(R.id.contentView).destroyDrawingCache()
        return bitmap
    }
}
