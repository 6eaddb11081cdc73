/*
 * Displays a learner's archive screen: a credit total and three sections for studied courses, exam
 * paper records and notes, all built from one MineFileDataBean.DataBean delivered by
 * MineFilePresenter through LiveData. initView2 registers the success and error observers, and
 * initData22 asks the presenter to load. A success switches the multi-state layout to content and
 * rebuilds every section; an error picks a network or generic error state. Every row and section
 * header starts another activity with request code 1021, and returning from any of them triggers a
 * reload, so the screen refetches after the user leaves a detail page.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.StatusBarUtilNew
import com.example.commonlib.httplib.bean.beanresponse.MineFileDataBean
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineFilePresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout

/**
 * 我的档案
 */
class MineFileActivity : BaseActivity() {

    /**
     * Resolved lazily through ViewModelProviders scoped to this activity, so the first access
     * creates the presenter and later accesses, including after a configuration change, get the
     * same instance and its LiveData.
     */
    private val mModel: MineFilePresenter by lazy {
        ViewModelProviders.of(this).get(MineFilePresenter::class.java)
    }

    private fun setData() {
        mModel.run {
            // Observers are bound to this activity's lifecycle, so emissions arrive only while it
            // is at least started and stop when it is destroyed.
            mineFileLiveData.observe(this@MineFileActivity, Observer {
                findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayout).showContent()
                setMineFileData(it)
            })
            mineFileErrorLiveData.observe(this@MineFileActivity, Observer {
                // The error payload must be non-null; a null emission throws here before any error
                // state is shown.
                if (it == null) {
                    throw NullPointerException()
                }
                showError(it.msg)
                // Only NET_ERROR gets the network-error view; every other status falls through to
                // the generic load-error view, and both come after showError has shown the
                // message.
                if (it.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                    findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayout).showNetError()
                } else {
                    findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayout).showLoadError()
                }
            })
        }
    }

    /**
     * Header text and icon are set on every call, and the container is cleared before rows are
     * added, so a reload replaces rows instead of appending duplicates.
     */
    private fun setMineFileCourse(list: List<MineFileDataBean.DataBean.MyCourseBean>?) {
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<TextView>(R.id.tvName).text = getString(R.string.college_xj_text_14)
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<ImageView>(R.id.imgIcon).setImageResource(R.mipmap.college_study_course_iv)
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        // For a null or empty list the header's check text and arrow are hidden, the no-data view
        // is shown and the title row is disabled, so the header listener set in initEvent does not
        // fire while there is nothing to open.
        if (list.isNullOrEmpty()) {
            findViewById<View>(R.id.mineFileStudyLayout).findViewById<TextView>(R.id.tvCheck).visibility = View.GONE
            findViewById<View>(R.id.mineFileStudyLayout).findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE
            findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.tvNoData).visibility = View.VISIBLE
            findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.titleLayout).isEnabled = false
            return
        }

        // The non-empty branch must undo every change the empty branch may have made on an earlier
        // load, since the same views are reused across reloads.
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<TextView>(R.id.tvCheck).visibility = View.VISIBLE
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.tvNoData).visibility = View.GONE
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.titleLayout).isEnabled = true

        list.forEach {
            // The container is passed as parent only so the row gets matching layout params;
            // attachToRoot is false because the row is added explicitly on the next line.
            val courseView = LayoutInflater.from(this@MineFileActivity)
                    .inflate(R.layout.item_study_view_layout, findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.contentLayout), false)
            findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.contentLayout).addView(courseView)
            BitmapUtil.setCircularBitmap(courseView.findViewById<ImageView>(R.id.tvTeacherPhoto), it.header, R.mipmap.icon_default_avatar)
            courseView.findViewById<TextView>(R.id.tvTitle).text = it.title ?: ""
            courseView.findViewById<TextView>(R.id.tvTeacherName).text = it.username ?: ""
            courseView.findViewById<TextView>(R.id.tvTime).text = getString(R.string.c_q_80, it.course_num)
            BitmapUtil.setFilletBitmap(courseView.findViewById<ImageView>(R.id.imgPhoto), this, it.thumb.toString(), 8, R.color.transparent)

            // A value that cannot be converted falls back to 0 instead of aborting the whole list;
            // for example 37.9 shows as 37 in both the label and the bar, because toInt truncates
            // toward zero.
            val percent: Float = try {
                it.percent.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
                0f
            }

            courseView.findViewById<TextView>(R.id.tvProgress).text = getString(R.string.c_q_81, percent.toInt())
            courseView.findViewById<ProgressBar>(R.id.progress).progress = percent.toInt()

            // The lambda's it is the course item captured for this row; its cm_id is sent as
            // class_id, and request code 1021 makes the return reload this screen.
            courseView.setOnClickListener { _ ->
                startActivityForResult(Intent(this@MineFileActivity, CourseDetailsActivity::class.java)
                        .putExtra("class_id", it.cm_id), 1021)
            }
        }
    }

    /**
     * A null bean still runs every step: the credit text becomes null and each section receives
     * null and shows its no-data state.
     */
    private fun setMineFileData(it: MineFileDataBean.DataBean?) {
        // 现有学分
        findViewById<TextView>(R.id.tvNowPoint).text = it?.point
        // The font is loaded from assets on every data delivery; createFromAsset throws if the
        // asset is absent.
        findViewById<TextView>(R.id.tvNowPoint).typeface = Typeface.createFromAsset(assets, "pingfang-sc-medium.TTF")

        // 学习记录
        setMineFileCourse(it?.my_course)

        // 试卷记录
        setPaperRecordView(it?.my_paperRecord)

        // 笔记
        setNoteView(it?.my_courseNotes)
    }


    /**
     * Follows the same clear, empty-check, rebuild pattern as the course section, but inside the
     * notes container.
     */
    @SuppressLint("SetTextI18n")
    private fun setNoteView(list: List<MineFileDataBean.DataBean.MyCourseNotesBean>?) {
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<TextView>(R.id.tvName).text = getString(R.string.c_q_73)
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_exam_18)
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        if (list.isNullOrEmpty()) {
            findViewById<View>(R.id.mineFileSNoteLayout).findViewById<TextView>(R.id.tvCheck).visibility = View.GONE
            findViewById<View>(R.id.mineFileSNoteLayout).findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE
            findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.tvNoData).visibility = View.VISIBLE
            findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.titleLayout).isEnabled = false
            return
        }
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<TextView>(R.id.tvCheck).visibility = View.VISIBLE
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.tvNoData).visibility = View.GONE
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.titleLayout).isEnabled = true
        list.forEach {
            val paperRecordView = LayoutInflater.from(this@MineFileActivity)
                    .inflate(R.layout.item_note_view_layout, findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.contentLayout), false)
            findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.contentLayout).addView(paperRecordView)
            paperRecordView.findViewById<TextView>(R.id.tvTitle).text = it.title ?: ""
            // The note count is formatted into the c_q_58 string resource.
            paperRecordView.findViewById<TextView>(R.id.tvNoteNum).text = getString(R.string.c_q_58, it.num)
            BitmapUtil.setFilletBitmap(paperRecordView.findViewById<ImageView>(R.id.imgPhoto2), this, it.thumb.toString(), 8, R.color.transparent)

            // Both ucm_id and cm_id of the captured note are forwarded to the notes detail screen.
            paperRecordView.setOnClickListener { _ ->
                startActivityForResult(Intent(this@MineFileActivity, NotesDetailActivity::class.java)
                        .putExtra("ucm_id", it.ucm_id)
                        .putExtra("cm_id", it.cm_id), 1021)
            }
        }
    }

    /**
     * Same clear, empty-check, rebuild pattern as the other sections, applied to the exam paper
     * container.
     */
    @SuppressLint("SetTextI18n")
    private fun setPaperRecordView(list: List<MineFileDataBean.DataBean.MyPaperRecordBean>?) {
        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<TextView>(R.id.tvName).text = getString(R.string.college_xj_text_15)
        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_exam_17)
        if (list.isNullOrEmpty()) {
            findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<TextView>(R.id.tvCheck).visibility = View.GONE
            findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<ImageView>(R.id.ivCheck).visibility = View.GONE
            findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.tvNoData).visibility = View.VISIBLE
            findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.titleLayout).isEnabled = false
            return
        }

        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<TextView>(R.id.tvCheck).visibility = View.VISIBLE
        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE
        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.tvNoData).visibility = View.GONE
        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.titleLayout).isEnabled = true
        list.forEach {
            val paperRecordView = LayoutInflater.from(this@MineFileActivity)
                    .inflate(R.layout.item_test_view_layout, findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.contentLayout), false)
            findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.contentLayout).addView(paperRecordView)
            paperRecordView.findViewById<TextView>(R.id.tvTitle).text = it.title ?: ""
            // An sstatus of exactly 1 selects zhi20_v2_color_z_32; every other value, including 0,
            // selects zhi20_v2_color_7.
            val color = ContextCompat.getColor(this@MineFileActivity, if (it.sstatus == 1) R.color.zhi20_v2_color_z_32 else R.color.zhi20_v2_color_7)
            // The score and status name are joined with the literal "分/" and passed as the single
            // argument of the c_q_75 format string.
            val ssb = SpannableStringBuilder(getString(R.string.c_q_75, it.score.toString() + "分/" + it.status_name))
            // Coloring starts at fixed index 5 and runs to the end, so it relies on the formatted
            // text being at least five characters long; a shorter string would make setSpan throw.
            ssb.setSpan(ForegroundColorSpan(color), 5, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            paperRecordView.findViewById<TextView>(R.id.tvScore).text = ssb
            paperRecordView.findViewById<TextView>(R.id.tvTime).text = getString(R.string.c_q_1, it.created_at)
            // Unlike the other sections, images is passed as is rather than through toString.
            BitmapUtil.setFilletBitmap(paperRecordView.findViewById<ImageView>(R.id.imgPhoto1), this, it.images, 8, R.color.transparent)

            // The exam screen receives cmId, pmId and ucmId from the captured record, and 1021
            // triggers a reload on return.
            paperRecordView.setOnClickListener { _ ->
                startActivityForResult(Intent(this@MineFileActivity, StartExamActivity::class.java)
                        .putExtra("cmId", it.cm_id)
                        .putExtra("pmId", it.pm_id)
                        .putExtra("ucmId", it.ucm_id), 1021)
            }
        }
    }

    /**
     * Also used as the reload entry point by the retry action and onActivityResult, which pass
     * null because no saved state applies.
     */
    override fun initData22(mSaveInstanceState: Bundle?) {
        super.initData22(mSaveInstanceState)
        mModel.loadMineFileData()
    }

    override fun initView2(mSaveInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.college_xj_text_7)
        // Pull-to-refresh and load-more are both turned off, so reloads happen only through the
        // retry action or on return from a launched screen.
        findViewById<SmartRefreshLayout>(R.id.collegeRefreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.collegeRefreshLayout).setEnableLoadMore(false)
        setData()
    }

    override fun initEvent(mSaveInstanceState: Bundle?) {
        super.initEvent(mSaveInstanceState)
        findViewById<RelativeLayout>(R.id.rltBack).setOnClickListener { finish() }
        // The action type is ignored: any click on the error views shows loading and reloads, and
        // the observers then switch the layout to content or an error state.
        findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayout).setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayout).showLoading()
                initData22(null)
            }
        })
        // 学习记录
        findViewById<View>(R.id.mineFileStudyLayout).findViewById<LinearLayout>(R.id.titleLayout).setOnClickListener {
            // Launched with request code 1021 like every other navigation here, so returning
            // reloads the archive.
            MineCourseListActivity.open(this@MineFileActivity, 3, 1021)
        }
        // 考试记录
        findViewById<View>(R.id.mineFilePaperRecordLayout).findViewById<LinearLayout>(R.id.titleLayout).setOnClickListener {
            startActivityForResult(Intent(this@MineFileActivity, MineExamActivity::class.java), 1021)
        }
        // 笔记
        findViewById<View>(R.id.mineFileSNoteLayout).findViewById<LinearLayout>(R.id.titleLayout).setOnClickListener {
            startActivityForResult(Intent(this@MineFileActivity, MineNoteActivity::class.java), 1021)
        }
    }

    /**
     * Any result for request code 1021 reloads, whatever resultCode or data are, including a
     * cancelled return; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1021 -> {
                initData22(null)
            }
        }
    }

    /**
     * The status bar text color is set right after the content view.
     */
    override fun initLayout() {
        setContentView(R.layout.activity_mine_file_layout)
        StatusBarUtilNew.setStatusTextColor(false, this)
    }
}
