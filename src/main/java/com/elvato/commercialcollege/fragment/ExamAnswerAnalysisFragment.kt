/*
 * Shows the answer analysis for one exam question: the answer text, plus an HTML explanation, an
 * audio clip and a video, each hidden when its field is empty. The question bean arrives in the
 * arguments via newInstance and is read lazily once the view exists. Text sizes follow a
 * font-level LiveData on a ViewModel scoped to the host activity. initView wires the video
 * player's fullscreen and rotation handling before initViewData sets its URL, and both players are
 * released in onDestroyView.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.presenter.ExamOperationPresenter
import com.elvato.commercialcollege.util.ExamFontHelper
import kotlinx.android.synthetic.main.fragment_exam_answer_analysis_layout.*

class ExamAnswerAnalysisFragment : BaseFragment() {

    companion object {
        /**
         * The bean must be Serializable to go into the Bundle; keeping it in arguments lets it
         * survive fragment recreation.
         */
        fun newInstance(opData: ExamPagerListBean.PageBean): ExamAnswerAnalysisFragment {
            val bundle = Bundle()
            bundle.putSerializable("opData", opData)
            return ExamAnswerAnalysisFragment().apply {
                this.arguments = bundle
            }
        }
    }

    private val mOptionData by lazy {
        // Throws if the fragment was built without newInstance, since arguments is then null.
        arguments!!.getSerializable("opData") as ExamPagerListBean.PageBean
    }

    private val mModelOperation by lazy {
        // Scoped to the activity, not the fragment, so the font level is shared with anything else
        // in that activity that uses this ViewModel.
        ViewModelProviders.of(activity as FragmentActivity).get(ExamOperationPresenter::class.java)
    }

    override fun inflateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_exam_answer_analysis_layout, null, false)
    }

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initViewData()
    }

    private fun initView() {
        videoView.titleTextView.visibility = View.GONE
        videoView.backButton.visibility = View.GONE
        videoView.fullscreenButton.setOnClickListener {
            // Rotates the screen before entering fullscreen; onQuitFullscreen calls this again to
            // rotate back.
            orientationUtils.resolveByClick()
            videoView.startWindowFullscreen(context, false, true)
        }

        videoView.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String, vararg objects: Any?) {
                // the argument array is passed on as a single element
                super.onPrepared(url, objects)
                // Rotation with the device is turned on only once the video is ready to play.
                orientationUtils.isEnable = true
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                orientationUtils.resolveByClick()
            }
        })
    }

    // Lazy so the synthetic videoView is not touched until the view exists, at the first click or
    // player callback.
    private val orientationUtils by lazy {
        OrientationUtils(activity, videoView)
    }

    private fun initViewData() {
        // Registered before the text is filled in; it!! throws if a null level is ever posted.
        mModelOperation.valueFontSizeChangeLiveData.observe(this, Observer {
            setFontLevel(it!!)
        })
        mOptionData?.apply {
            // A null result still formats the string, with an empty value in its place.
            tvAnswer.text = getString(R.string.c_q_44, this.results ?: "")
            if (TextUtils.isEmpty(this.explain)) {
                textLayout.visibility = View.GONE
            } else {
                textLayout.visibility = View.VISIBLE
                tvText.text = Html.fromHtml(this.explain)
            }
            if (TextUtils.isEmpty(this.audio_url)) {
                auditLayout.visibility = View.GONE
            } else {
                auditLayout.visibility = View.VISIBLE
                musicView.setUrl(this.audio_url)
            }
            if ((TextUtils.isEmpty(this.video_url))) {
                videoLayout.visibility = View.GONE
            } else {
                videoLayout.visibility = View.VISIBLE
                // video_url is known to be non-empty here, so the empty fallback only satisfies
                // the nullable type.
                videoView.setUp(this.video_url ?: "", true, "")
            }
        }
    }

    private fun setFontLevel(level: Int) {
        // Answer and its title start from base size 17; the explanation, audio and video texts
        // below start from 16.
        tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 17).toFloat())
        tvOneTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 17).toFloat())
        tvTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 16).toFloat())
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 16).toFloat())
        tvMusicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 16).toFloat())
        tvVideoTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ExamFontHelper.fontSizeLevelToSize(level, 16).toFloat())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both players are released with the view, since they would otherwise keep playing and
        // hold resources after it is gone.
        videoView.release()
        musicView.release()
    }

}
