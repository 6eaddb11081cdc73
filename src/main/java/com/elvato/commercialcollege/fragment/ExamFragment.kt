/*
 * Shows one exam question: its type tag, title, an optional image, audio or video attachment, and
 * its answer options. State is shared through an ExamOperationPresenter scoped to the host
 * activity. Three LiveData streams drive it: question detail, exam completion and font size. Each
 * option change is written into the presenter's answer record, keyed by question id.
 * onContentViewCreated sets things up in a fixed order: observers, font, views, listeners. Once
 * the exam is complete, the options are locked, wrong picks are flagged and an analysis child
 * fragment is added.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.ExamDetailsBean
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.ExamAnswerItemBean
import com.elvato.commercialcollege.enum_.ExamSelectEnum
import com.elvato.commercialcollege.presenter.ExamOperationPresenter
import com.elvato.commercialcollege.util.ExamFontHelper
import com.elvato.commercialcollege.view.TopicAnswerOptionView
import kotlinx.android.synthetic.main.exam_fragment_layout.*

/**
 * @des 考试公用部分内容
 */
class ExamFragment : BaseFragment(), TopicAnswerOptionView.OnOptionChangeListener {

    // Set only by the completion observer. When true, the title drops its score text, the options
    // are disabled and wrong selections are marked.
    private var mIsExamComplete = false // 是否考试完成
    // Called by the next button; while null, the click does nothing.
    private var mOnNextExamPageListener: OnExamPageListener? = null // 点击下一页回调

    private var mData: ExamDetailsBean.DataBean? = null // 题目详情数据
    private var mTitle: String = "" // 视频标题用
    private var mImageUrl: String = "" // 视频封面图用


    // Read from arguments on first access; the !! throws unless newInstance (or other code)
    // supplied arguments.
    private val mIsShowNext: Boolean by lazy {
        arguments!!.getBoolean("isShowNext", false)
    }
    // 考试题目数据
    private val mExamOptionData: ExamPagerListBean.PageBean by lazy {
        // The question passed in through newInstance; the cast fails if the "data" argument is
        // missing.
        arguments?.getSerializable("data") as ExamPagerListBean.PageBean
    }

    // Maps the question's type code to its label; any unknown code gives an empty tag.
    private fun getExamTab(): String? {
        return when (mExamOptionData.types) {
            ExamSelectEnum.SIGNLE_CHOICE.code -> ExamSelectEnum.SIGNLE_CHOICE.msg // 单选题
            ExamSelectEnum.JUDGE_TOPIC.code -> ExamSelectEnum.JUDGE_TOPIC.msg // 判断题
            ExamSelectEnum.MULTIPLE_CHOICE.code -> ExamSelectEnum.MULTIPLE_CHOICE.msg // 多选题
            else -> ""
        }
    }

    private fun initListener() {
        optionView.setOnOptionChangeListener(this)
        // Forwards the click to whichever listener setOnNextExamPageListener registered.
        tvNext.setOnClickListener {
            mOnNextExamPageListener?.let {
                it.onNextExamPage()
            }
        }
    }

    // Created lazily on first use, which comes after the view exists, because it needs videoView.
    private val mOrientationUtils: OrientationUtils by lazy {
        OrientationUtils(activity, videoView)
    }
    /**
     * 初始化视频播放
     */
    private fun initVideoVideo() {
        // The player's own title and back button are hidden inside the question page.
        videoView.titleTextView.visibility = View.GONE
        videoView.backButton.visibility = View.GONE

        // Switches orientation through OrientationUtils first, then opens the player full screen.
        videoView.fullscreenButton.setOnClickListener { //直接横屏
            mOrientationUtils.resolveByClick()
            videoView.startWindowFullscreen(context, false, true)
        }
        videoView.videoAllCallBack = object : GSYSampleCallBack() {
            override fun onPrepared(url: String, vararg objects: Any?) {
                super.onPrepared(url, objects)
                // Orientation handling turns on only after the video reports it is prepared.
                mOrientationUtils.isEnable = true
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                // Calls resolveByClick again on leaving full screen, pairing with the call made
                // when entering it.
                mOrientationUtils.resolveByClick()
            }
        }
    }


    // Builds the parts that depend only on arguments; the attachment area waits for detail data in
    // setViewData.
    private fun initView() {
        // 下一页按钮在两种情况下都隐藏
        tvNext.visibility = if (mIsShowNext) View.GONE else View.GONE
        initVideoVideo()
        setExamContentData()
        setOptionsView()
    }


    private val mModelOperation: ExamOperationPresenter by lazy {
        // Scoped to the activity, so every ExamFragment in it shares one presenter, one answer
        // record and one font level.
        ViewModelProviders.of(activity as FragmentActivity)[ExamOperationPresenter::class.java]
    }

    private fun setData() {

        // 刷新页面
        mModelOperation.valueExamDataLiveData.observe(this, Observer<ExamDetailsBean.DataBean> {
            // Missing title or image fall back to empty strings before setViewData uses them for
            // the video player.
            mTitle = it?.title ?: ""
            mImageUrl = it?.images ?: ""
            mData = it
            setViewData()
        })

        // 是否考试完成
        mModelOperation.valueExamIsCompleteLiveData.observe(this, Observer<Boolean> {
            // Assumes a non-null value. The title is refreshed and enabling is set before the
            // options are rebuilt, so the wrong-answer marks read the new flag.
            mIsExamComplete = it!!
            // 刷新考试详情
            setExamContentData()
            // 标记题目是否完成
            optionView.setOptionEnable(!mIsExamComplete)
            // 设置选项
            setOptionsView()
            //  是否显示下一页按钮
            if (mIsExamComplete) {
                tvNext.visibility = View.GONE
                // replace keeps one analysis fragment in analysisLayout if completion is posted
                // again; commitNow adds it synchronously.
                var analysisFragment = ExamAnswerAnalysisFragment.newInstance(mExamOptionData)
                childFragmentManager.beginTransaction()
                        .replace(R.id.analysisLayout, analysisFragment)
                        .commitNow()
            }
        })

        //更新字体大小
        mModelOperation.valueFontSizeChangeLiveData.observe(this, Observer<Int> {
            // Base sizes are 15 sp for the title and 10 sp for the tag; the options take the level
            // themselves.
            setFontLevel(it!!)
        })

    }

    /**
     * 设置字体的大小
     * @param level 字体等级
     */
    private fun setFontLevel(level: Int) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 15).toFloat())
        tvExamTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 10).toFloat())
        optionView.setFontLevel(level)
    }

    /**
     * 展示考试详情内容
     */
    private fun setExamContentData() {
        tvExamTag.text = getExamTab()
        // Before completion the title is formatted from resource c_1_155 with the point value cut
        // to an int, so a point of 2.5 shows as 2; after completion only the title is shown.
        tvTitle.text = if (!mIsExamComplete) getString(R.string.c_1_155, mExamOptionData.title
                ?: "", mExamOptionData.point.toFloat().toInt()) else mExamOptionData.title ?: ""
    }


    /**
     * 配图
     */
    private fun setImageBitmap(bitmap: Bitmap?) {
        // A null bitmap is ignored.
        bitmap?.let {
            var width = it.width
            var height = it.height
            // Available width is the screen width less 24dp.
            var screenWidth = Util.getScreenWidth(context) - Util.dip2px(context, 24f)
            var layoutP = examImg.layoutParams
            // Keeps the bitmap's aspect ratio; width * 1F avoids integer division. Example:
            // screenWidth 1000 and an 800x600 bitmap give a height of 1000 * 0.75 = 750.
            layoutP.height = (screenWidth * ((height / (width * 1F)))).toInt()
            layoutP.width = screenWidth
            examImg.layoutParams = layoutP
            examImg.setImageBitmap(bitmap)
        }
    }

    /**
     *  设置选项内容
     */
    private fun setOptionsView() {

        var isMulti = mExamOptionData.types == ExamSelectEnum.MULTIPLE_CHOICE.code
        // The stored answer for this question id, or null if nothing has been picked yet.
        var examAnswerItemBean = mModelOperation.getExamAnswerRecord()[mExamOptionData.id]

        var optionBeans = mExamOptionData.detail_option?.map {
            // 是否已选
            var isSelect = examAnswerItemBean != null && examAnswerItemBean.answer().contains(it.options)
            // True only for a selected option missing from results once the exam is complete.
            // Example: with results "A,B", a pick of C is flagged after completion and never
            // before it.
            var optionCorrectYes = false
            // 已选但不是正确答案
            if (mExamOptionData.results != null && isSelect) {
                var isCorrect = mExamOptionData.results.split(",").contains(it.options)
                optionCorrectYes = mIsExamComplete && !isCorrect
            }
            TopicAnswerOptionView.OptionBean(it.options, it.title, isSelect, it.options, optionCorrectYes)
        }

        // Options use a base size of 16 at the presenter's current level.
        optionView.prepareOptions(optionBeans?.toMutableList(), isMulti, ExamFontHelper.fontSizeLevelToSize(mModelOperation.getExamFontSizeLevel(), 16))
    }


    private fun setViewData() {

        // 题目附带的图片、音频或视频
        if (!TextUtils.isEmpty(mExamOptionData.title_spread)) {
            // Type 1 is an image, 2 audio and 3 video. With any other type the layout stays
            // visible but empty.
            spreadLayout.visibility = View.VISIBLE
            when (mExamOptionData.title_spread_type) {
                1 -> {
                    examImg.visibility = View.VISIBLE
                    // Loads asynchronously; setImageBitmap sizes the view when the bitmap arrives.
                    BitmapUtil.glide(context).asBitmap()
                            .load(mExamOptionData.title_spread).into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    setImageBitmap(resource)
                                }
                            })

                }
                2 -> {
                    // 音频
                    musicView.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(mExamOptionData.title_spread)) {
                        musicView.setUrl(mExamOptionData.title_spread)
                    }
                }
                3 -> {
                    // 视频
                    videoView.visibility = View.VISIBLE
                    // The thumbnail comes from mImageUrl, which the detail observer set just
                    // before this runs.
                    val imageView = ImageView(context)
                    BitmapUtil.setGlideImage(imageView, mImageUrl, R.color.transparent)
                    videoView.setThumbImageView(imageView)
                    if (!TextUtils.isEmpty(mExamOptionData.title_spread)) {
                        videoView.setUp(mExamOptionData.title_spread, true, mTitle)
                    }
                }
            }
        } else {
            spreadLayout.visibility = View.GONE
        }

    }

    override fun inflateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.exam_fragment_layout, null, false)
    }


    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Observers are registered before the views are built; the current font level is then
        // applied directly rather than waiting for a change.
        setData()
        setFontLevel(mModelOperation.getExamFontSizeLevel())
        initView()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both players are released with the view, so they do not outlive it.
        videoView.release()
        musicView.release()
    }

    /**
     * 选项发生改变
     */
    override fun onOptionChange(option: TopicAnswerOptionView.OptionBean, index: Int) {
        // 获取用户选择的选项
        var selectOptions = optionView.getSelectOptions()
        // This map belongs to the shared presenter, so writing into it records the answer for
        // every page; an absent entry is created first with an empty string.
        val params: MutableMap<Int, ExamAnswerItemBean> = mModelOperation.getExamAnswerRecord()
        var et = params[mExamOptionData.id]
        if (et == null) {
            et = ExamAnswerItemBean("")
            params[mExamOptionData.id] = et
        }

        // Joins the selected option values with commas, e.g. A and C become "A,C"; no selection
        // stores "".
        var builder = StringBuilder()
        selectOptions.forEach {
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(it.option)
        }
        var str = builder.toString()
        et.options = str
    }

    /**
     * 翻页监听
     */
    interface OnExamPageListener {
        /**
         * 下一页
         */
        fun onNextExamPage()
    }


    // Replaces any earlier listener; only one is kept.
    fun setOnNextExamPageListener(onNextExamPageListener: OnExamPageListener) {
        mOnNextExamPageListener = onNextExamPageListener
    }

    companion object {
        /**
         * 创建考试题目页面
         */
        fun newInstance(data: ExamPagerListBean.PageBean, isShowNext: Boolean): ExamFragment {
            // The lazy fields read "data" and "isShowNext" back from this bundle.
            val fragment = ExamFragment()
            val args = Bundle()
            args.putSerializable("data", data)
            args.putBoolean("isShowNext", isShowNext)
            fragment.arguments = args
            return fragment
        }

    }

}
