/*
 * Runs one exam screen in two modes chosen by the launching intent: taking an exam, or reviewing a
 * finished paper by its uprId. ExamPresenter loads the token, question pages, analysis and submit
 * results and exposes them as LiveData, which setData observes. ExamOperationPresenter holds the
 * shared answer records, marks, font level, current page and countdown. Questions are ExamFragment
 * pages in a ViewPager backed by mListData, and the navigation, marking, preview and font controls
 * act on that list and the current pager index. While an exam runs, the token is rechecked every
 * minute and the countdown drives auto-submission; a submit or a review load adds an
 * ExamResultFragment and rebuilds the pages in completed state.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.GsonTool
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.DefaultInfoDialog
import com.example.commonlib.dialog.ExamAbsSubmitEvent
import com.example.commonlib.eventbus.SubmitExamSuccessEvent
import com.example.commonlib.httplib.bean.beanresponse.ExamDetailsBean
import com.example.commonlib.httplib.bean.beanresponse.ExamPageDetailBean
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.example.commonlib.httplib.bean.beanresponse.SubmitExamBean
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.ExamAnswerItemBean
import com.elvato.commercialcollege.dialog.ExamBreakOffDialog
import com.elvato.commercialcollege.dialog.ExamCompleteDialog
import com.elvato.commercialcollege.dialog.ExamFontSizeDialog
import com.elvato.commercialcollege.dialog.ExamPreviewDialog
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.fragment.ExamFragment
import com.elvato.commercialcollege.fragment.ExamResultFragment
import com.elvato.commercialcollege.presenter.ExamOperationPresenter
import com.elvato.commercialcollege.presenter.ExamPresenter
import com.elvato.commercialcollege.script.formatSecondExpireTime
import com.elvato.commercialcollege.view.Zhi20PlayMusicView
import com.zq.zlib.view.multipleType.MultipleTypeLayout

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_exam.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExamActivity : BaseActivity() {

    companion object {
        /**
         * Launches in answering mode. cmId, pmId and ucmId identify the paper and the sitting, and
         * data is the serializable exam detail that setData publishes to mModelOperation.
         */
        fun open(context: Context, pmId: Int, cmId: Int, ucmId: Int, data: ExamDetailsBean.DataBean) {
            context.startActivity(Intent(context, ExamActivity::class.java).apply {
                putExtra("pmId", pmId)
                putExtra("cmId", cmId)
                putExtra("ucmId", ucmId)
                putExtra("data", data)
                putExtra("isAnswer", true)
            })
        }

        /**
         * Launches in review mode. Only uprId is passed, so the other ids stay 0 until
         * setAnalysisData reads them from the returned answer info, and mData is null.
         */
        fun open(context: Context, uprId: Int) {
            context.startActivity(Intent(context, ExamActivity::class.java).apply {
                putExtra("uprId", uprId)
                putExtra("isAnswer", false)
            })
        }
    }

    /**
     * Defaults to true, so an intent without the flag is treated as answering mode.
     */
    private val mIsAnswer by lazy { intent.getBooleanExtra("isAnswer", true) }
    private val mUprId by lazy { intent.getIntExtra("uprId", 0) }
    private var mPmId = 0
    private var mCmId = 0
    private var mUcmId = 0
    /**
     * Null in review mode, because that launch puts no data extra.
     */
    private val mData by lazy { intent.getSerializableExtra("data") as ExamDetailsBean.DataBean? }
    /**
     * Set by a submit, by the analysis load and by valueExamIsCompleteLiveData. Once true, back no
     * longer asks for confirmation and the last page shows no submit button.
     */
    private var mExamIsComplete = false
    private val mModelOperation by lazy { ViewModelProviders.of(this).get(ExamOperationPresenter::class.java) }
    private val mModelExam by lazy { ViewModelProviders.of(this).get(ExamPresenter::class.java) }
    private lateinit var mPageAdapter: ExamPageFragmentAdapter
    private val mListData: MutableList<ExamPagerListBean.PageBean> = ArrayList()
    /**
     * Built on first use. Its analysis action closes the dialog and switches the screen into
     * review, starting from page 0, through examAnalysis.
     */
    private val mDialogExamPreview by lazy {
        ExamPreviewDialog(this).apply {
            setOnGoBackExamPageListener(MOnGoBackExamPageListener())
            setExamAnalysisListener {
                dismiss()
                examAnalysis()
            }
        }
    }
    private val mDialogFontSize by lazy {
        ExamFontSizeDialog(this).apply {
            // Font levels run from 0 to 5. Each change is saved and also pushed to
            // valueFontSizeChangeLiveData, so open pages can react at once.
            seekBar.max = 5
            seekBar.progress = mModelOperation.getExamFontSizeLevel()
            setFontProgressListener {
                mModelOperation.saveExamFontSizeLevel(it)
                mModelOperation.valueFontSizeChangeLiveData.value = it
            }

        }
    }
    private var examResultFragment: ExamResultFragment? = null
    /**
     * Stays 0 until a non-empty question list arrives. onResume uses a positive value to tell that
     * the exam has started.
     */
    private var startExamTime: Long = 0
    /**
     * Last formatted remaining time, reused when building break-off dialogs so they show the
     * current value.
     */
    private var mCountdownText = ""
    /**
     * Exam length from valuePageInfo. While it is 0, no countdown starts and a failed submit never
     * opens the forced-submit dialog.
     */
    private var mExamTime = 0
    /**
     * Empty until the token request answers. loadExamData uses this emptiness to decide whether to
     * fetch a token first.
     */
    private var mExamToken = ""
    /**
     * Held only while a break-off dialog is open, so the countdown observer can refresh its
     * remaining-time text. The dialog's dismiss listener clears it.
     */
    private var mExamBreakOffDialog: ExamBreakOffDialog? = null
    private var mErrorExamList: List<ExamPagerListBean.PageBean> = ArrayList()
    private var mCheckExamTokenDisposable: Disposable? = null
    /**
     * Timer of the auto-submit dialog, kept so onDestroy can dispose it.
     */
    private var mCountdownSubmitDisposable: Disposable? = null

    override fun initLayout() {
        setContentView(R.layout.activity_exam)
    }

    /**
     * Reads the ids first. initView must run before any data arrives, because setExamData and page
     * selection use the lateinit mPageAdapter. Observers are registered in setData, and only then
     * is data requested.
     */
    override fun initView2(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mCmId = intent.getIntExtra("cmId", 0)
        mPmId = intent.getIntExtra("pmId", 0)
        mUcmId = intent.getIntExtra("ucmId", 0)
        initView()
        initListener()
        setData()
        loadData()
    }


    /**
     * Also serves as the retry action of typeLayout and as the second step after a token arrives.
     */
    private fun loadData() {
        if (mIsAnswer) {
            loadExamData()
        } else {
            loadExamAnalysis()
        }
    }

    private fun loadExamAnalysis() {
        typeLayout.showLoading()
        mModelExam.loadExamAnalysis(mUprId)
    }

    /**
     * Loads in two steps. With no token yet it requests one; the valueExamToken observer stores
     * the token and calls loadData again, which then takes the refreshExamData branch.
     */
    private fun loadExamData() {
        typeLayout.showLoading()
        if (TextUtils.isEmpty(mExamToken)) {
            mModelExam.loadExamToken(mUcmId)
        } else {
            mModelExam.refreshExamData(mPmId)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setData() {
        // Published even when it is null in review mode.
        mModelOperation.valueExamDataLiveData.value = mData

        mModelExam.valueExamAnalysis.observe(this, android.arch.lifecycle.Observer {
            typeLayout.showContent()
            setAnalysisData(it!!)
        })

        // Network failures show the network error state and all other failures the generic load
        // error. Either state offers a retry through MOnClickActionListener.
        mModelExam.valueError.observe(this, android.arch.lifecycle.Observer {
            it?.printStackTrace()
            if (it?.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR)
                typeLayout.showNetError()
            else
                typeLayout.showLoadError()
            Util.showTextBToast2(this, it?.msg)
        })

        mModelExam.valueExamList.observe(this, android.arch.lifecycle.Observer {
            // An empty paper cannot be taken. A non-cancelable dialog is shown, and closing it
            // finishes the activity.
            if (it!!.isEmpty()) {
                typeLayout.showEmpty()
                val dialog = DefaultInfoDialog(this)
                dialog.setInfo("试卷制作中")
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                dialog.setOnDismissListener {
                    finish()
                }
            } else {
                typeLayout.showContent()
                startExamTime = System.currentTimeMillis()
                // The countdown starts only if valuePageInfo has already set mExamTime to a
                // positive value by the time the list arrives.
                if (mExamTime > 0)
                    mModelOperation.startExamCountdown(mExamTime.toLong())
                timingCheckExamToken()
                rb_mark.visibility = View.VISIBLE
                img_setting_layout.visibility = View.VISIBLE
                setExamData(it)
            }
        })

        mModelOperation.valuePageChangeLiveData.observe(this, android.arch.lifecycle.Observer {
            setExamProgress(it!!) //设置当前试卷题目问题
        })

        mModelOperation.valueCountdownTimeLiveData.observe(this, android.arch.lifecycle.Observer {
            // At or below 300 remaining, the title switches to the warning colour. For example,
            // 301 keeps the normal colour and 300 changes it.
            if (it!! <= 300) tv_title.setTextColor(ContextCompat.getColor(this, R.color.zhi20_v2_color_7))
            else tv_title.setTextColor(ContextCompat.getColor(this, R.color.text_color_1))
            it.let {
                // Reaching 0 opens the auto-submit dialog and stops token checks. The title below
                // is still updated for this final value.
                if (it <= 0) {
                    countdownSubmit()
                    releaseCheckExamToken()
                }
                val result = formatSecondExpireTime(it.toString())
                tv_title.text = getString(R.string.c_q_13, result)
                mCountdownText = result
                // Keeps an open break-off dialog's time text in step with the countdown.
                mExamBreakOffDialog?.setInfo(getString(R.string.c_q_45, result))
            }
        })


        mModelExam.valueSubmitExam.observe(this, android.arch.lifecycle.Observer {
            hideLoading()
            submitSuccess(it!!)
        })

        mModelExam.valueSubmitExamError.observe(this, android.arch.lifecycle.Observer {
            it!!.printStackTrace()
            hideLoading()
            // A String tag equal to error_token means the token is no longer valid, which ends the
            // exam instead of allowing a retry.
            if (it.tag != null && it.tag is String && it.tag == "error_token")
                examPastDue()
            else {
                Util.showTextBToast(this, it.msg, false)
                // When a submit fails after the time is used up, the user can only resubmit,
                // through a non-cancelable dialog.
                if (mModelOperation.isTimeOut()&&mExamTime>0) {
                    forcedToSubmit() // 考试时间用完强制提交
                }
            }
        })

        mModelOperation.valueExamIsCompleteLiveData.observe(this, android.arch.lifecycle.Observer {
            mExamIsComplete = it!!
        })

        mModelExam.valueExamToken.observe(this, android.arch.lifecycle.Observer {
            // Storing the token before loadData makes that call fetch the paper instead of another
            // token.
            mExamToken = it!!
            loadData()
        })

        mModelExam.valueCheckToken.observe(this, android.arch.lifecycle.Observer {
            // A false check result ends the exam through examPastDue.
            if (!it!!)
                examPastDue()
        })

        mModelExam.valuePageInfo.observe(this, android.arch.lifecycle.Observer {
            mExamTime = it!!.time_length
        })
    }

    /**
     * 考试时间用完弹窗
     */
    private fun forcedToSubmit() {
        // Back and outside touches cannot dismiss this dialog, so its submit action, which calls
        // absSubmit, is the only way out.
        val dialog = ExamCompleteDialog(this, getString(R.string.c_q_14), getString(R.string.c_q_117), "", getString(R.string.c_q_12))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setAbsSubmitListener {
            dialog.dismiss()
            absSubmit()
        }
        dialog.show()
    }


    /**
     * 停止验证token,并弹窗
     */
    private fun examPastDue() {
        // The countdown is paused and token checks are stopped before the non-cancelable dialog
        // appears. Dismissing the dialog finishes the activity.
        mModelOperation.pauseExamCountdown() //暂停考试时间
        releaseCheckExamToken()
        val dialog = DefaultInfoDialog(this)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setInfo(getString(R.string.c_q_118))
        dialog.show()
        dialog.setOnDismissListener {
            finish()
        }
    }

    private fun timingCheckExamToken() {
        // Disposes any running check first, so repeated calls, such as from onResume, never leave
        // two timers running.
        mCheckExamTokenDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        // The first check fires 60 seconds after subscribing and then every 60 seconds. No
        // observeOn is applied, so the callback runs on RxJava's computation scheduler.
        mCheckExamTokenDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .subscribe {
                    mModelExam.checkExamToken(mExamToken, mUcmId) //每隔一分钟 验证是否被登录
                }
    }


    /**
     * 设置交卷后试题解析
     */
    private fun setAnalysisData(it: ExamPageDetailBean.DataBean) {
        // Review mode starts as completed: marking is hidden and only the font setting stays
        // reachable.
        mExamIsComplete = true
        rb_mark.visibility = View.GONE
        img_setting_layout.visibility = View.VISIBLE
        it.getPage_answer_info()?.let { answerInfo ->
            mCmId = answerInfo.cm_id
            mPmId = answerInfo.pm_id
            mUcmId = answerInfo.ucm_id

            //解析转换
            answerInfo.answer_list?.let {
                // Fills the shared answer record, keyed by pd_id, with the stored results so pages
                // and the preview can show earlier answers. A later entry for the same pd_id
                // replaces an earlier one.
                val examAnswerRecord = mModelOperation.getExamAnswerRecord()
                it.forEach {
                    val pdId = it.pd_id
                    val result = it.results
                    examAnswerRecord[pdId] = ExamAnswerItemBean(result)
                }
            }

            answerInfo.share_info = it.share_info
            answerInfo.background_info = it.background_info
            // Reuses the submit path, so a review shows the same result fragment and completed
            // state as a fresh submit.
            submitSuccess(answerInfo)
        }

        it.page_info?.let {
            mListData.addAll(it)
            // setExamData clears mListData and refills it from this same list, so the pages end up
            // with one copy before the pager is rebuilt.
            setExamData(it)
        }
    }


    /**
     * 监听传过来的fragment需要切换到下一页
     */
    inner class MOnExamPageListener : ExamFragment.OnExamPageListener {
        override fun onNextExamPage() {
            this@ExamActivity.onNextExamPage()
        }
    }

    /**
     * 点击重新加载数据
     */
    inner class MOnClickActionListener : MultipleTypeLayout.OnClickActionListener {
        override fun onClickAction(type: Int) {
            loadData()
        }

    }

    /**
     * 试卷适配器
     */
    inner class ExamPageFragmentAdapter : FragmentStatePagerAdapter(supportFragmentManager) {
        /**
         * The second argument is true for every page except the last. For example, with 10 items,
         * positions 0 to 8 get true and position 9 gets false.
         */
        override fun getItem(position: Int): Fragment {
            val item = getExamData()[position]
            val fragment = ExamFragment.newInstance(item, position != mListData.size - 1)
            fragment.setOnNextExamPageListener(MOnExamPageListener())
            return fragment
        }

        override fun getCount(): Int {
            return getExamData().size
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged recreate every page. This is how
         * pages pick up a new list or the completed state after a submit.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE

        }

    }

    inner class MOnGoBackExamPageListener : ExamPreviewDialog.OnGoBackExamPageListener {
        override fun onGoBackExamPage() {
            goBackExamPage()
        }

        override fun onGoToPage(index: Int) {
            // examAnalysis first removes the result fragment and jumps to page 0; the next line
            // then moves to the chosen index.
            if (examResultFragment != null) {
                examAnalysis()
            }
            viewPager.setCurrentItem(index, false)
        }

        override fun onSubmit() {
            // On the last page this starts the submit confirmation; on any other page it acts as
            // next page.
            if (viewPager.currentItem == mPageAdapter.count - 1) {
                submit()
            } else {
                onNextExamPage()
            }
        }

    }

    /**
     * 提交试卷
     */
    private fun absSubmit() {
        showLoading()
        //准备数据提交
        val json = GsonTool.beanTojson(mModelOperation.getExamAnswerRecord())
        // Closes any open break-off and preview dialogs before the request, so they are not left
        // open behind the loading state.
        mExamBreakOffDialog?.dismiss()
        mDialogExamPreview.dismiss()
        // Time used is the exam length minus the remaining countdown. For example, mExamTime 1800
        // with 600 left sends 1200.
        mModelExam.submitExam(mCmId, mPmId, json, mUcmId, mExamTime - mModelOperation.getCalueCountdownTime().toInt(),
                mExamToken)
    }

    //交卷成功
    private fun submitSuccess(it: SubmitExamBean.DataBean) {
        //错题过滤
        filterErrorExam()
        //多媒体 暂停
        pauseMultimedia()
        //停止验证 token
        releaseCheckExamToken()
        //发送交卷成功事件
        EventBus.getDefault().post(SubmitExamSuccessEvent())
        //通知其他界面切换状态
        mModelOperation.valueExamIsCompleteLiveData.value = true
        //设置试卷提交成功之后试卷标题样式颜色
        examSubmitSuccessViewStatus()
        //通知预览弹窗试卷已完成
        mDialogExamPreview.setExamComplete(it)
        // 添加成绩单 fragment
        examResultFragment = ExamResultFragment.newInstance(it, mPmId, mCmId, mUcmId)
        // The analysis action opens the preview dialog at the current page over the full list.
        examResultFragment?.setExamAnalysisListener {
            mDialogExamPreview.show(viewPager.currentItem, mListData, mListData.size)
        }
        // commitNow attaches the result fragment synchronously, so it is in place before the pages
        // are rebuilt below.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentResult, examResultFragment!!).commitNow()
        //更新试卷状态
        mPageAdapter.notifyDataSetChanged()
        mDialogExamPreview.setClickItemEnable(true)
    }


    /**
     * 过滤错题
     */
    private fun filterErrorExam() {
        // Collects the pages whose recorded answer isAnswerError reports as wrong, in paper order,
        // replacing any earlier result.
        val errorList = mutableListOf<ExamPagerListBean.PageBean>()
        mListData.forEach {
            if (mModelOperation.isAnswerError(it))
                errorList.add(it)
        }
        mErrorExamList = errorList
    }

    private fun pauseMultimedia() {
        // Pauses video playback and posts an event for music views. It runs on every page change,
        // on pause and on submit.
        GSYVideoManager.onPause()
        EventBus.getDefault().post(Zhi20PlayMusicView.OnMusicEvent(""))
    }

    /**
     * 停止token检测
     */
    private fun releaseCheckExamToken() {
        // Does nothing when no check was started or the check is already disposed.
        mCheckExamTokenDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    private fun examSubmitSuccessViewStatus() {
        // Stopping the countdown here keeps it from reaching 0 and opening the auto-submit dialog
        // after a successful submit.
        mModelOperation.pauseExamCountdown()//暂停考试时间
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.text_color_1))
        tv_title.text = getString(R.string.c_q_35)
        rb_mark.visibility = View.GONE
        img_setting_layout.visibility = View.GONE
    }


    private fun setExamData(list: List<ExamPagerListBean.PageBean>?) {
        // Clearing first makes this a replacement, not an append.
        mListData.clear()
        mListData.addAll(list ?: arrayListOf())
        mPageAdapter.notifyDataSetChanged()
        // Page 0 is reported as current, so the progress text is set for the new list.
        mModelOperation.pageChange(0)
        // With a single page no page change fires, so selection is run by hand. Position 0 is then
        // also the last page, and the button becomes submit unless the exam is complete.
        if (mListData.size == 1) MOnPageChangeListener().onPageSelected(0)
    }

    /**
     * 设置考试进度
     */
    @SuppressLint("SetTextI18n")
    private fun setExamProgress(currentPage: Int) {
        // Builds text such as 3/10 for currentPage 2 with 10 pages. The colour span covers the
        // slash onward, here characters 1 to 4, and leaves the current number in the default
        // colour. The same text goes to the preview dialog.
        val currentIndex = (currentPage + 1).toString()
        val sbProgress = SpannableStringBuilder("$currentIndex/${viewPager.adapter!!.count}")
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_2))
        sbProgress.setSpan(foregroundColorSpan, currentIndex.length, sbProgress.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvProgress.text = sbProgress
        mDialogExamPreview.setProgress(sbProgress)
    }

    /**
     * 当页面发生变化
     */
    inner class MOnPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Each selection pauses media from the previous page, refreshes the mark icon for this
         * question and reports the page to mModelOperation, whose LiveData drives setExamProgress.
         */
        override fun onPageSelected(position: Int) {
            pauseMultimedia()
            setMarkStyle(mModelOperation.isMarkExam(mListData[position].id))
            mModelOperation.pageChange(position)
            // An open preview is redrawn with the new current index.
            if (mDialogExamPreview.isShowing) {
                mDialogExamPreview.show(viewPager.currentItem, getExamData(), getExamData().size)
            }
            if (position == 0) beginPage.visibility = View.GONE else beginPage.visibility = View.VISIBLE
            // Only the last page of an unfinished exam turns the button into submit. Once the exam
            // is complete the last page hides the button, and every other page shows next.
            if (position == mPageAdapter.count - 1 && !mExamIsComplete) {
                //最后一页 交卷
                tvHandle.text = getString(R.string.c_q_37)
                tvHandle.setOnClickListener {
                    submit() // 提交
                }

            } else {
                //下一页
                tvHandle.text = getString(R.string.c_q_39)
                tvHandle.setOnClickListener {
                    onNextExamPage()
                }
                if (position == mPageAdapter.count - 1)
                    tvHandle.visibility = View.GONE
                else tvHandle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 交卷
     */
    private fun submit() {
        // Counts unanswered questions. Zero gives a plain confirmation; otherwise a break-off
        // dialog shows that count and the remaining time.
        val notTheAnswerCount = mModelOperation.notTheAnswerCount(mListData)
        val dialog: Dialog
        if (notTheAnswerCount == 0) {
            val completeDialog = ExamCompleteDialog(this, getString(R.string.c_q_17), "", getString(R.string.c_q_18), getString(R.string.c_q_12))
            completeDialog.setAbsSubmitListener {
                absSubmit()
            }
            dialog = completeDialog
        } else {//当没答完的题目大于 0
            mExamBreakOffDialog = ExamBreakOffDialog(this, getString(R.string.c_q_20),
                    getString(R.string.c_q_45, mCountdownText),
                    getString(R.string.c_q_19, notTheAnswerCount))
            mExamBreakOffDialog?.setAbsSubmitListener {
                absSubmit()
            }
            // Clearing the field on dismiss stops the countdown observer from updating a closed
            // dialog.
            mExamBreakOffDialog?.setOnDismissListener {
                mExamBreakOffDialog = null
            }
            dialog = mExamBreakOffDialog ?: return
        }
        dialog.show()
    }

    private fun setMarkStyle(markExam: Boolean) {
        when (markExam) {
            true -> {
                rb_mark.setButtonDrawable(R.drawable.ic_mark_true)
            }

            false -> {
                rb_mark.setButtonDrawable(R.drawable.ic_mark)
            }
        }
    }

    private fun initView() {
        // Keeps up to two pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(2)
        mPageAdapter = ExamPageFragmentAdapter()
        viewPager.adapter = mPageAdapter
        beginPage.visibility = View.GONE
    }

    private fun initListener() {
        rb_mark.setOnClickListener(OnMarkOnClick())
        viewPager.addOnPageChangeListener(MOnPageChangeListener())
        typeLayout.setOnClickActionListener(MOnClickActionListener())
        rlt_back.setOnClickListener { goBack() }
        // onPageSelected later replaces this listener with next or submit, depending on the page.
        tvHandle.setOnClickListener { onNextExamPage() }
        previewLayout.setOnClickListener { mDialogExamPreview.show(viewPager.currentItem, getExamData(), getExamData().size) }
        beginPage.setOnClickListener { goBackExamPage() }
        img_setting_layout.setOnClickListener { mDialogFontSize.show() }
    }

    private fun goBack() {
        // An unfinished exam with loaded questions asks for confirmation and offers a submit
        // instead of leaving. The break-off title shows the current page number and the total.
        // Otherwise back simply finishes.
        if (!mExamIsComplete && mListData.isNotEmpty()) {
            //不是已经完成
            val notTheAnswerCount = mModelOperation.notTheAnswerCount(mListData)
            val dialog: Dialog
            if (notTheAnswerCount == 0) {
                dialog = ExamCompleteDialog(this,
                        getString(R.string.c_q_17),
                        "", getString(R.string.c_q_18),
                        getString(R.string.c_q_12)
                )
                (dialog as ExamCompleteDialog).setAbsSubmitListener {
                    absSubmit()
                }
            } else {
                mExamBreakOffDialog = ExamBreakOffDialog(this,
                        getString(R.string.c_q_16, viewPager.currentItem + 1, mListData.size),
                        getString(R.string.c_q_45, mCountdownText),
                        if (notTheAnswerCount > 0) getString(R.string.c_q_19, notTheAnswerCount) else ""
                )
                // This listener dismisses the dialog itself, and the dismiss listener clears
                // mExamBreakOffDialog before absSubmit runs.
                mExamBreakOffDialog!!.setAbsSubmitListener {
                    mExamBreakOffDialog!!.dismiss()
                    absSubmit()
                }
                mExamBreakOffDialog!!.setOnDismissListener {
                    mExamBreakOffDialog = null
                }
                dialog = mExamBreakOffDialog!!
            }
            dialog.show()
            return
        }
        finish()
    }

    /**
     * 下一页试题
     */
    fun onNextExamPage() {
        // Bounded by the adapter count, so nothing happens on the last page.
        val index = viewPager.currentItem + 1
        if (index < viewPager.adapter!!.count) {
            viewPager.currentItem = index
        }
    }

    /**
     * 上一页试题
     */
    fun goBackExamPage() {
        // Nothing happens on the first page.
        val index = viewPager.currentItem - 1
        if (index >= 0) {
            viewPager.currentItem = index
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the minute token check after onPause stopped it, but only for a started exam
        // that is neither complete nor timed out.
        if (!mExamIsComplete && startExamTime > 0 && !mModelOperation.isTimeOut()) timingCheckExamToken()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCheckExamToken()
        mCountdownSubmitDisposable?.dispose()
        GSYVideoManager.releaseAllVideos()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun countdownSubmit() {
        // Shown when time runs out. This non-cancelable dialog counts down and then submits
        // automatically, or the user can submit at once.
        val dialog = ExamCompleteDialog(this, getString(R.string.c_q_14),
                getString(R.string.c_q_15, 5L),
                "",
                getString(R.string.c_q_12)
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val countdown = 5L
        // intervalRange emits 0 to 5, the first value after one second and then one per second.
        // time therefore shows 5, 4, 3, 2, 1, 0, and the submit happens at 0, six seconds after
        // the dialog opens.
        val subscribe = Flowable.intervalRange(0, countdown + 1, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { delayTime ->
                    val time = countdown - delayTime
                    dialog.setInfo(getString(R.string.c_q_15, time))
                    if (time <= 0) {
                        dialog.dismiss()
                        absSubmit() // 自动提交试卷
                    }
                }

        mCountdownSubmitDisposable = subscribe
        // Dismissing the dialog, including the automatic dismiss at 0, stops any further ticks.
        dialog.setOnDismissListener {
            if (!subscribe.isDisposed)
                subscribe.dispose()
        }
        // A manual submit disposes the timer first, so the automatic path cannot submit a second
        // time.
        dialog.setAbsSubmitListener {
            if (!subscribe.isDisposed)
                subscribe.dispose()
            dialog.dismiss()
            absSubmit()
        }
        dialog.show()
    }

    private fun getExamData(): List<ExamPagerListBean.PageBean> {
        return mListData
    }

    /**
     * Lets other screens request a submit. It runs on the main thread because it touches views and
     * dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExamAbsSubmitEvent) {
        absSubmit()
    }

    inner class OnMarkOnClick : View.OnClickListener {
        override fun onClick(v: View?) {
            // Guarded because there is no current item before questions load.
            if (mListData.size > 0) {
                val item = mListData[viewPager.currentItem]
                val msg: Int
                if (mModelOperation.isMarkExam(item.id)) {
                    mModelOperation.unMarkExam(item.id)
                    setMarkStyle(false)
                    msg = R.string.c_q_8
                } else {
                    mModelOperation.markExam(item.id)
                    setMarkStyle(true)
                    msg = R.string.c_q_9
                }
                Util.showTextBToast2(this@ExamActivity, getString(msg))
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Token checks stop while the screen is hidden and resume in onResume. Media is paused in
        // every case.
        if (!mExamIsComplete)
            releaseCheckExamToken()//停止token 检测
        pauseMultimedia()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the first back event is handled, and returning true keeps the system from
                // finishing the activity. Repeats from a held key go to the default handling.
                if (event!!.repeatCount == 0) {
                    goBack()
                    return true
                }
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 解析试卷
     */
    fun examAnalysis() {
        //更改ui 状态
        examResultFragment?.let {
            // Removing the result fragment reveals the pager, now in review with marking hidden
            // and preview items clickable.
            supportFragmentManager.beginTransaction().remove(it).commitNow()
            examResultFragment = null
        }
        tv_title.text = getString(R.string.c_q_36)
        img_setting_layout.visibility = View.VISIBLE
        rb_mark.visibility = View.GONE
        mDialogExamPreview.setClickItemEnable(true) // 设置是否可以通过dialog查看解析
        // Starts the review at the first question, without animation.
        viewPager.setCurrentItem(0, false)
    }


}
