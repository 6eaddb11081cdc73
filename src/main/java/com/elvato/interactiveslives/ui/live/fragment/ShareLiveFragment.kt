/*
 * Renders one page of a share poster from its arguments: a background image from the style, the
 * course title and speaker, a QR code of the share link with a logo, and the user's name and
 * avatar. The root view is tagged with the page position, and shopBitmap copies contentView into a
 * standalone bitmap for the caller.
 */
package com.elvato.interactiveslives.ui.live.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.QrCodeUtil
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveShareBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_share_live.*

/**
 * - description: 分享的直播
 *
 *
 */
class ShareLiveFragment : BaseFragment() {

    // 资源位置
    private val mPosition by lazy { arguments!!.getInt("position") }

    // 风格
    private val mStyle by lazy { arguments!!.getSerializable("style") as? CourseStyleLists.DataBean }

    // 具体的数据
    private val mCourse by lazy { arguments!!.getSerializable("course") as? LiveShareBean.Data }

    companion object {
        /**
         * style and course go in through putSerializable and come back with safe casts, so a value
         * of the wrong type reads back as null.
         */
        fun newInstance(
            position: Int,
            style: CourseStyleLists.DataBean,
            course: LiveShareBean.Data
        ): ShareLiveFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putSerializable("style", style)
            bundle.putSerializable("course", course)
            val fragment = ShareLiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Each block runs only when its data is non-null: the course, then its apply_info, and
    // separately its user.
    private fun setData() {
        BitmapUtil.setGlideImage(imgBg, mStyle?.image, R.color.transparent)
        mCourse?.apply {
            apply_info?.apply {
                tvTitle.text = title ?: ""
                tvInfo.text = "主讲人：${username}"
                // mCourse is non-null here because this code runs inside mCourse?.apply. The QR
                // code is built only when apply_info exists, and the logo is decoded from
                // resources on each call.
                Observable.just(mCourse!!.share_url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map { s ->
                        QrCodeUtil.createQRCodeWithLogo(
                            s,
                            BitmapFactory.decodeResource(resources, R.mipmap.zhi_v2_logo)
                        )
                    }
                    .subscribe { bitmap ->
                        imgQr.setImageBitmap(bitmap)
                    }
            }
            // Independent of apply_info, so name and avatar still show when the course has no
            // apply_info.
            user?.apply {
                tvName.text = username ?: ""
                BitmapUtil.setCircularBitmap(imgPhoto, headimg, R.mipmap.icon_default_avatar)
            }
        }
    }

    override fun inflateLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.fragment_share_live, null, false).apply {
            // Tagging the root view with the position lets a container find this page's view, for
            // example with findViewWithTag.
            tag = mPosition
        }
    }

    override fun setupViews(view: View?, savedInstanceState: Bundle?) {
        setData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * @return 获取截图
     */
    fun shopBitmap(): Bitmap {
        // 启用绘图缓存
        contentView.isDrawingCacheEnabled = true
        // 构建绘图缓存
        contentView.buildDrawingCache()
        // 从绘图缓存截取图片
        val bitmap = Bitmap.createBitmap(
            contentView.drawingCache,
            0,
            0,
            contentView.measuredWidth,
            contentView.measuredHeight
        )!!
        // 不保存绘图缓存
        contentView.isDrawingCacheEnabled = false
        // createBitmap above copied the cached pixels, so the returned bitmap stays valid after
        // the cache is destroyed; its size comes from the measured width and height, so
        // contentView must already have been laid out.
        contentView.destroyDrawingCache()
        return bitmap
    }
}
