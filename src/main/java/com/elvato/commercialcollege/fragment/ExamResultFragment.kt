/*
 * Displays a submitted exam's result. newInstance packs the result bean and three ids into the
 * arguments, and the lazy fields read them back. initData fills in the avatar, name, score and
 * counts, then loads a background bitmap with Glide. The multiple-type layout shows a loading
 * state until that load settles on content or an error state, and its click action reruns
 * setViewData. The buttons either reopen the exam or the course details with the stored ids, call
 * a listener set by the host, or open a share dialog. Every lookup uses requireView, so this code
 * must run only after createView has returned a view.
 */
package com.elvato.commercialcollege.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.SubmitExamBean
import com.example.commonlib.widget.GlideApp
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CourseDetailsActivity
import com.elvato.commercialcollege.activity.StartExamActivity
import com.elvato.commercialcollege.dialog.ExamResultShareDialog
import com.elvato.commercialcollege.view.DragFloatingActionButton

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * 描述:考试结果的展示页
 */
class ExamResultFragment : BaseFragment() {
    /**
     * The cast is to a non-null type, so a missing "data" argument throws on first access rather
     * than yielding null.
     */
    private val mData by lazy {
        arguments?.getSerializable("data") as SubmitExamBean.DataBean
    }
    /**
     * A missing key reads as 0. The !! throws if no arguments bundle was set, so instances should
     * come from newInstance.
     */
    private val mPmId by lazy {
        arguments!!.getInt("pmId", 0)
    }
    private val mCmId by lazy {
        arguments!!.getInt("cmId", 0)
    }
    private val mUcmId by lazy {
        arguments!!.getInt("ucmId", 0)
    }
    /**
     * Starts as a no-op, so tapping the analysis button before setExamAnalysisListener is called
     * does nothing.
     */
    private var mExamAnalysisListener: () -> Unit = {}

    companion object {
        /**
         * The bundle keys here must match the ones the lazy fields read; a mismatch silently gives
         * 0 or a null bean.
         */
        fun newInstance(bean: SubmitExamBean.DataBean, pmId: Int, cmId: Int, ucmId: Int): ExamResultFragment {
            val mBundle = Bundle()
            mBundle.putSerializable("data", bean)
            mBundle.putInt("pmId", pmId)
            mBundle.putInt("cmId", cmId)
            mBundle.putInt("ucmId", ucmId)
            val mFragment = ExamResultFragment()
            mFragment.arguments = mBundle
            return mFragment
        }
    }

    /**
     * Replaces any earlier listener; only the most recent one runs.
     */
    fun setExamAnalysisListener(method: () -> Unit) {
        mExamAnalysisListener = method
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No parent is passed, so layout params declared on the layout's root are not applied.
        return inflater!!.inflate(R.layout.fragment_exam_result, null, false)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        // The content is filled before the listeners are attached.
        setViewData()
        initListener()
    }

    private fun initListener() {
        requireView().findViewById<Button>(R.id.btC).setOnClickListener {
            // Finishing the host activity removes this result screen from the back stack once the
            // exam is reopened.
            StartExamActivity.open(context!!, mCmId, mPmId, mUcmId)
            activity?.finish()
        }
        requireView().findViewById<LinearLayout>(R.id.btJX).setOnClickListener {
            mExamAnalysisListener()
        }
        requireView().findViewById<Button>(R.id.btGoTo).setOnClickListener {
            CourseDetailsActivity.open(context!!, mCmId)
            activity?.finish()
        }
        requireView().findViewById<DragFloatingActionButton>(R.id.btShare).setOnClickListener {
            ExamResultShareDialog(activity!!, mData).show()
        }
        // The error state's action repeats the whole fill, which shows loading again and issues a
        // fresh image request.
        requireView().findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setOnClickActionListener {
            setViewData()
        }
    }

    private fun setViewData() {
        // Loading stays visible until one of the Glide callbacks below switches the layout to
        // content or to an error.
        requireView().findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
        val data = mData
        // A single drawable is shared by both circles. When background_info or bg_color is null,
        // the colour falls back to white; a malformed colour string makes Color.parseColor throw.
        val radius = GradientDrawable()
        //设置半径
        radius.cornerRadius = Util.dip2px(context, 10f).toFloat()
        radius.setColor(Color.parseColor(data.background_info?.bg_color ?: "#ffffff"))
        requireView().findViewById<View>(R.id.circleLeft).setBackgroundDrawable(radius)
        requireView().findViewById<View>(R.id.circleRight).setBackgroundDrawable(radius)
        requireView().findViewById<FrameLayout>(R.id.contentView).setBackgroundColor(Color.parseColor(data.background_info?.bg_color ?: "#ffffff"))
        //设置头像
        BitmapUtil.setCircularBitmap(requireView().findViewById(R.id.imgHead), data.headimg, R.mipmap.icon_default_avatar)
        requireView().findViewById<TextView>(R.id.tvName).text = data.username ?: ""
        requireView().findViewById<TextView>(R.id.tvScore).text = data.point.toInt().toString()
        requireView().findViewById<TextView>(R.id.tvNum).text = data.amount.toString()
        requireView().findViewById<TextView>(R.id.tvUnNum).text = data.error_num.toString()
        //设置背景图，按钮上边距设为屏幕宽度的0.5
        val imgPhoto = requireView().findViewById<ImageView>(R.id.imgPhoto)
        // Posting defers the load until the view has been laid out. If the fragment has lost its
        // context by then, the request is skipped and loading stays shown.
        imgPhoto.post {
            GlideApp.with(context ?: return@post).asBitmap().load(data.background_info?.image ?: "").into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // The callback can arrive after the view is destroyed, and requireView would
                    // throw in that case.
                    if (view == null) return
                    requireView().findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoadError()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (view == null) return
                    // Half the screen width, for example 1080 px gives 540.
                    val marginTop = Util.getScreenWidth(context) * 0.5
                    val h = requireView().findViewById<RelativeLayout>(R.id.bottomView).measuredHeight -
                            requireView().findViewById<RelativeLayout>(R.id.bottomView).paddingBottom -
                            requireView().findViewById<RelativeLayout>(R.id.bottomView).paddingTop
                    //设置背景图
                    requireView().findViewById<ImageView>(R.id.imgPhoto).setImageBitmap(resource)
                    val layoutParams = requireView().findViewById<LinearLayout>(R.id.btLayout).layoutParams as ViewGroup.MarginLayoutParams
                    // Pushes the button row down below the image. Reassigning the params is what
                    // makes the new margin take effect on the next layout.
                    layoutParams.topMargin = marginTop.toInt()
                    requireView().findViewById<LinearLayout>(R.id.btLayout).layoutParams = layoutParams
                    // Content is revealed only after a successful load, so a failed image keeps
                    // the whole result hidden behind the error state.
                    requireView().findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
