/*
 * Shows a study dashboard: headline counters, a monthly study-time line chart, and short lists of
 * the user's courses, exam records and notes. loadData asks the CollegeStudyPresenter view model
 * for the index data, and the LiveData observers registered in setData push each result into the
 * views. setLearnIndexData fills the counters and lists, draws the current month's chart and
 * builds the twelve-month list that the arrows and the month picker move through. Picking another
 * month calls loadMonthRecordData, whose reply redraws only the chart. The chart's formatters,
 * marker and tap popup read fragment state, so setLearningRecord must set mLearningRecordData and
 * mChartData before the chart redraws.
 */
package com.elvato.commercialcollege.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.LearnIndexBean
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CollegeWebActivity
import com.elvato.commercialcollege.activity.CreditHourActivity
import com.elvato.commercialcollege.activity.MineCourseListActivity
import com.elvato.commercialcollege.activity.MineExamActivity
import com.elvato.commercialcollege.activity.MineNoteActivity
import com.elvato.commercialcollege.activity.MyTeamActivity
import com.elvato.commercialcollege.activity.ShareStudyActivity
import com.elvato.commercialcollege.dialog.CharInfoPopupWindow
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.mvp.presenter.CollegeStudyPresenter
import com.elvato.commercialcollege.script.formatLineMillisecondTimeToMM
import com.elvato.commercialcollege.script.formatLineSecondTimeToYY
import com.elvato.commercialcollege.script.formatMillisecondTime
import com.elvato.commercialcollege.script.formatSecondTime
import com.elvato.commercialcollege.script.parseTime
import com.elvato.commercialcollege.script.toTime
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.fragment_study.*
import kotlinx.android.synthetic.main.fragment_study.view.*
import kotlinx.android.synthetic.main.item_note_view_layout.view.*
import kotlinx.android.synthetic.main.item_study_view_layout.view.*
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvTime
import kotlinx.android.synthetic.main.item_test_view_layout.view.*

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

class CollegeStudyFragment : BaseFragment() {

    /**
     * Holds the chart marker; it is set only from ChartMark's init block.
     */
    private var mCharMarkView: ChartMark? = null
    /**
     * Popup with the details of a tapped chart point; it is dismissed on scroll and before each
     * new tap.
     */
    private var mChartInfoDialog: CharInfoPopupWindow?=null
    /**
     * Last index payload; while it is null, loadData shows the full-page loading state.
     */
    private var mData:LearnIndexBean.DataBean?=null
    private var mSelectStudyRecordDialog: TimePickerView? = null
    /**
     * Server "now" in seconds, taken from now_time; days on or after it are left out of the chart,
     * and the month picker's range is based on it.
     */
    private var mSystemTime = 0L
    /**
     * Month currently shown on the chart, formatted with R.string.c_q_70 so it can be matched
     * against the entries of mSelectTimes.
     */
    private var mSelectDate = ""
    private val mDt by lazy {
        DecimalFormat("0.#")
    }

    /**
     * Day records behind the chart's x axis, so index i of this list is x = i; the axis formatter
     * reads labels from it.
     */
    private var mLearningRecordData: List<LearnIndexBean.DataBean.LearningRecordBean>? = null

    private val mModel by lazy {
        ViewModelProviders.of(this).get(CollegeStudyPresenter::class.java)
    }

    /**
     * Twelve month labels in calendar order, oldest first and ending with the server's current
     * month; the arrows step through this list.
     */
    private val mSelectTimes by lazy {
        ArrayList<String>()
    }

    /**
     * Points actually drawn, which are only the days before mSystemTime; ChartValueFormatter also
     * checks how many there are.
     */
    private val mChartData by lazy {
        mutableListOf<Entry>()
    }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_study, container, false)
    }

    /**
     * The order matters: setData registers the observers before loadData starts the first request,
     * so the first result is not missed.
     */
    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initChart()
        setData()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化图表
     */
    private fun initChart() {
        // The chart is set up once; setLearningRecord later replaces only its data, and the axis
        // formatters read the current fragment fields each time they are called.
        lineChart.animateY(2000)
        lineChart.setScaleEnabled(false)
        lineChart.setDoubleTapToZoomEnabled(false)
        lineChart.setBorderColor(ContextCompat.getColor(context!!, R.color.zhi20_v2_color_3))
        lineChart.description.isEnabled = false
        //折线图例 标签 设置
        lineChart.legend.isEnabled = false
        //设置左侧坐标轴线和轴线数值字体等
        lineChart.axisLeft.gridColor = ContextCompat.getColor(context!!, R.color.c_q_6)
        lineChart.axisLeft.axisLineColor = ContextCompat.getColor(context!!, R.color.c_q_6)
        lineChart.axisLeft.textColor = ContextCompat.getColor(context!!, R.color.c_q_6)
        // The y axis always starts at zero, so days without study sit on the baseline.
        lineChart.axisLeft?.axisMinimum = 0f
        lineChart.axisLeft?.spaceMin = 1f
        //禁用右侧坐标轴
        lineChart.axisRight.isEnabled = false

        //设置X轴线颜色，状态等
        lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lineChart.xAxis.gridColor = ContextCompat.getColor(context!!, R.color.transparent)
        lineChart.xAxis.textColor = ContextCompat.getColor(context!!, R.color.c_q_6)
        lineChart.xAxis.setDrawLabels(true)
        // One unit of padding on each side of the x axis keeps the first and last day points off
        // the chart edges.
        lineChart.xAxis.spaceMin = 1f
        lineChart.xAxis.spaceMax = 1f
        lineChart.xAxis.axisLineColor = ContextCompat.getColor(context!!, R.color.c_q_6)
        lineChart.xAxis.axisMinimum = 0f
        //设置当Line被选中时候显示字体样式的markerView
        lineChart.marker = ChartMark(context!!)
        lineChart.xAxis.valueFormatter = ChartValueFormatter()
        lineChart.axisLeft.valueFormatter=LeftChatValueFormatter()
    }

    private fun initListener() {
        scoreLayout.setOnClickListener {
            CreditHourActivity.open(context!!)
        }
        myTeamLayout.setOnClickListener {
            // If the cached security data has a school_team entry, the team page opens as a web
            // page at its url with login required; otherwise the native team screen opens.
            val dataSecurity = SpUtils.getObject(context, "dataSecurity_data") as MainDataSecurity?
            val schoolTeam=dataSecurity?.school_team
            if (schoolTeam==null) {
                MyTeamActivity.open(context!!)
            }else{
                context!!.startActivity(
                    Intent(context, CollegeWebActivity::class.java).putExtra("link", schoolTeam.url).putExtra(
                        "title",
                        "我的团队"
                    ).putExtra("need_login", true)
                )
            }
        }

        //分享
        btShare.setOnClickListener {
            ShareStudyActivity.open(
                context!!,
                getString(R.string.c_q_125)
            )
        }

        la.setOnClickListener {
            CreditHourActivity.open(context!!)
        }

        // Retry on the error or empty state reloads the whole index.
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                loadData()
            }
        })

        refreshLayout.setOnRefreshListener {
            loadData()
        }

        lineChart.setOnChartValueSelectedListener(MOnChartValueSelectedListener())

        noteLayout.titleLayout.setOnClickListener {
            startActivity(Intent(context,MineNoteActivity::class.java))
        }

        paperRecordLayout.titleLayout.setOnClickListener {
            startActivity(Intent(context,MineExamActivity::class.java))
        }

        studyLayout.titleLayout.setOnClickListener {
            startActivity(Intent(mActivity, MineCourseListActivity::class.java))
        }

        // Steps back one month. The arrow is disabled at index 0 by setStudyRecordArrow, which
        // guards index - 1.
        imgLeft.setOnClickListener {
            val index = mSelectTimes.indexOf(mSelectDate)
            mSelectDate = mSelectTimes[index - 1]
            setStudyRecordArrow()
            loadMonthRecordData()
        }

        // Steps forward one month. The arrow is disabled on the last entry, which guards index +
        // 1.
        imgRight.setOnClickListener {
            val index = mSelectTimes.indexOf(mSelectDate)
            mSelectDate = mSelectTimes[index + 1]
            setStudyRecordArrow()
            loadMonthRecordData()
        }
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (mChartInfoDialog?.isShowing==true) {
                mChartInfoDialog?.dismiss()
            }
            // Past 60dp of scroll the toolbar turns opaque with dark text and an icon swap; above
            // that it stays transparent over the header.
            if (kotlin.math.abs(scrollY)>Util.dip2px(context,60.0f)){
                toolbarLayout.setBackgroundResource(R.color.white)
                tvBTitle.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_1))
                imgShare.setImageResource(R.drawable.ic_exam_24_2)
            }else{
                toolbarLayout.setBackgroundResource(R.color.transparent)
                tvBTitle.setTextColor(Color.WHITE)
                imgShare.setImageResource(R.drawable.ic_exam_24)
            }
        })

        tvChartTime.setOnClickListener {
            showSelectStudyRecordTime()
        }
    }

    private fun initView() {
        refreshLayout.setEnableLoadMore(false)
        // The team entry is hidden by default and shown only when the cached school_team value is
        // exactly "1".
        myTeamLayout.visibility = View.GONE
        val dataSecurity = SpUtils.getObject(context, "dataSecurity_data") as MainDataSecurity?
        val schoolTeam=dataSecurity?.school_team
        if (schoolTeam!=null) {
            if ("1"==schoolTeam.value) {
                myTeamLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun loadData() {
        // The full-page loader is shown only before the first successful load; pull-to-refresh and
        // retries keep the current content on screen.
        if (mData == null) {
            typeLayout.showLoading()
        }
        mModel.loadStudyData()
    }

    private fun loadMonthRecordData() {
        // The selected label is parsed with the R.string.c_q_71 pattern into a timestamp, then
        // converted to the month parameter the presenter sends.
        showLoadingDialog()
        val formatLineMillisecondTimeToMM =
            formatLineMillisecondTimeToMM(parseTime(mSelectDate, getString(R.string.c_q_71)).toString())
        mModel.loadStudyMonthRecord(formatLineMillisecondTimeToMM)
    }

    private fun setData() {
        // A successful index load ends the refresh animation, switches the multi-state layout to
        // content and redraws every section.
        mModel.learnIndexLiveData.observe(this, Observer {
            refreshLayout.finishRefresh()
            typeLayout.showContent()
            setLearnIndexData(it)
        })

        mModel.learnIndexErrorLiveData.observe(this, Observer {
            refreshLayout.finishRefresh()
            // Network failures and other load failures get different error screens, which can both
            // be retried through typeLayout.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
            }
        })

        // A month reply replaces only the chart data; the month labels and arrows were already
        // updated before the request.
        mModel.monthStudyRecordLiveData.observe(this, Observer {
            dismissLoadingDialog()
            setLearningRecord(it!!)
        })

        mModel.monthStudyRecordErrorLiveData.observe(this, Observer {
            // On failure the chart is redrawn from an empty list, so the previous month's curve
            // does not stay under the new month label.
            val data = arrayListOf<LearnIndexBean.DataBean.LearningRecordBean>()
            setLearningRecord(data)
            dismissLoadingDialog()
            Util.showTextBToast(context, it!!.msg, false)
        })
    }

    /**
     * 设置数据
     * @param bean DataBean
     */
    @SuppressLint("SetTextI18n")
    private fun setLearnIndexData(bean: LearnIndexBean.DataBean?) {
        mData = bean
        tvWc.text = mData?.accomplish_course_percentage.toString()
        tvTime.text = "${mData?.learning_count?.total_length}小时"
        tvDay.text = "${mData?.learning_count?.continuous}天"
        // mSystemTime must be set before setLearningRecord, because the chart's cut-off for future
        // days reads it.
        mSystemTime = mData!!.now_time
        if (bean?.learning_count!=null) {
            setLearningCountView(bean.learning_count!!,bean)
        }

        // The chart and the month selector are set up only when the record list exists and is not
        // empty; otherwise the previous chart and labels stay.
        if (bean?.learning_record!=null) {
            if (bean.learning_record!!.isNotEmpty()) {
                setLearningRecord(bean.learning_record!!)
                setSelectChartTime(bean)
            }
        }
        studyRecordLayout.visibility = View.GONE

        //我的课程
        setMyCourseView(bean!!.my_course)

        //考试记录
        setPaperRecordView(bean.my_paperRecord)

        //笔记
        setNoteView(bean.my_courseNotes)
    }

    @SuppressLint("SetTextI18n")
    private fun setLearningCountView(bean: LearnIndexBean.DataBean.LearningCountBean,data:LearnIndexBean.DataBean) {
        // Each counter enlarges its leading characters to 20dp, as many characters as the number's
        // text has. For example, day_length 12 gives a span over the first two characters, which
        // fits only if the string resource begins with the number.
        val totalTime = SpannableStringBuilder(getString(R.string.c_q_76, bean.day_length))
        totalTime.setSpan(
            AbsoluteSizeSpan(Util.dip2px(context, 20f)),
            0,
            bean.day_length.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val continued = SpannableStringBuilder(getString(R.string.c_q_77, bean.continuous))
        continued.setSpan(
            AbsoluteSizeSpan(Util.dip2px(context, 20f)),
            0,
            bean.continuous.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val allLength = SpannableStringBuilder(getString(R.string.c_q_78, bean.total_length))
        allLength.setSpan(
            AbsoluteSizeSpan(Util.dip2px(context, 20f)),
            0,
            bean.total_length.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val point = SpannableStringBuilder(getString(R.string.c_q_156, data.user_point.toString()))
        point.setSpan(
            AbsoluteSizeSpan(Util.dip2px(context, 20f)),
            0,
            data.user_point.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        tvOne.text = totalTime
        tvTwo.text = continued
        tvThree.text = allLength
        tvFour.text=point

        // The same asset font is loaded for each of the four counters.
        tvOne.typeface =
            Typeface.createFromAsset(context!!.assets, "pingfang-sc-medium.TTF")
        tvTwo.typeface =
            Typeface.createFromAsset(context!!.assets, "pingfang-sc-medium.TTF")
        tvThree.typeface =
            Typeface.createFromAsset(context!!.assets, "pingfang-sc-medium.TTF")
        tvFour.typeface =
            Typeface.createFromAsset(context!!.assets, "pingfang-sc-medium.TTF")
    }

    private fun setLearningRecord(list: List<LearnIndexBean.DataBean.LearningRecordBean>) {
        // The transparent placeholder covers every day of the list, so the x axis spans the whole
        // month even when later days are filtered out of the visible line.
        val placeholderLine = setPlaceholderLine(list)
        mLearningRecordData = list
        mChartData.clear()
        list.forEachIndexed { index, requestLearningRecordBean ->
            val parseTime = parseTime(requestLearningRecordBean.days, "yyyy-MM-dd")
            // now_time is in seconds and parseTime's result is compared as milliseconds, so the
            // seconds are multiplied by 1000; days not before "now" get no point. x stays the list
            // index, so the visible points line up with the placeholder and the axis labels.
            if (parseTime < mSystemTime*1000) {
                val entry = Entry(index.toFloat(), requestLearningRecordBean.length)
                // The record is attached to each point so the tap listener can read its day and
                // length.
                entry.data = requestLearningRecordBean
                mChartData.add(entry)
            }
        }
        // One label slot per day; ChartValueFormatter then blanks all but a few of them.
        lineChart.xAxis.setLabelCount(list.size)
        val set1 = LineDataSet(mChartData, null)
        set1.color = ContextCompat.getColor(context!!, R.color.zhi20_v2_color_3)
        set1.lineWidth = 3f
        set1.highLightColor = ContextCompat.getColor(context!!, R.color.c_q_6)
        set1.mode = LineDataSet.Mode.LINEAR
        set1.setDrawValues(false)
        set1.setCircleColor(ContextCompat.getColor(context!!, R.color.color_red_ccfa3c55))
        // With zero or one point there is no line segment to see, so circles and the horizontal
        // highlight are turned on to make a lone point visible. With more points the circles are
        // hidden.
        if (mChartData.size<=1) {
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            set1.setDrawHorizontalHighlightIndicator(true)
            set1.setCircleColor(ContextCompat.getColor(context!!, R.color.btn_color_1))
        }else{
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)
            set1.setDrawHorizontalHighlightIndicator(false)
        }

        // Two data sets: the visible line and the invisible placeholder.
        val data = LineData(set1, placeholderLine)
        lineChart.animateY(1000)
        lineChart.data = data
        lineChart.invalidate()
    }

    @SuppressLint("SetTextI18n")
    private fun setMyCourseView(list: List<LearnIndexBean.DataBean.MyCourseBean>?) {
        studyLayout.tvName.text = getString(R.string.c_q_79)
        // Earlier rows are removed first, because this runs on every refresh.
        studyLayout.contentLayout.removeAllViews()
        studyLayout.imgIcon.setImageResource(R.drawable.ic_exam_120)
        // With no courses, the "check more" affordance is hidden and the header click is disabled,
        // so the list screen cannot be opened from an empty section.
        if (list.isNullOrEmpty()) {
            studyLayout.tvCheck.visibility = View.GONE
            studyLayout.ivCheck.visibility = View.GONE
            studyLayout.tvNoData.visibility = View.VISIBLE
            studyLayout.titleLayout.isEnabled = false
        } else {
            studyLayout.tvCheck.visibility = View.VISIBLE
            studyLayout.ivCheck.visibility = View.VISIBLE
            studyLayout.tvNoData.visibility = View.GONE
            studyLayout.titleLayout.isEnabled = true
            list.forEach {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_study_view_layout,
                    studyLayout.contentLayout, false
                )
                studyLayout.contentLayout.addView(view)
                BitmapUtil.setCircularBitmap(view.tvTeacherPhoto, it.header, R.mipmap.icon_default_avatar)
                view.tvTitle.text = it.title ?: ""
                view.tvTeacherName.text = it.username ?: ""
                view.tvTime.text = getString(R.string.c_q_80, it.course_num)
                BitmapUtil.setFilletBitmap(
                    view.imgPhoto,
                    context,
                    it.thumb.toString(),
                    8,
                    R.color.transparent
                )
                // percent is parsed to a float; text that cannot be parsed shows as 0. The value
                // is then truncated to an int for both the label and the progress bar, so 57.9
                // shows 57.
                val dt = try {
                    val percent = it.percent
                    percent.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0F
                }
                view.tvProgress.text = getString(R.string.c_q_81, dt.toInt())
                view.progress.progress = dt.toInt()
                view.setOnClickListener(MyCourseClickListener(it, this))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setNoteView(list: List<LearnIndexBean.DataBean.MyCourseNotesBean>?) {
        noteLayout.tvName.text = getString(R.string.c_q_73)
        noteLayout.imgIcon.setImageResource(R.drawable.ic_exam_18)
        // Rows are cleared on each refresh, and an empty or null list shows the no-data state with
        // the header click disabled, as in the course section.
        noteLayout.contentLayout.removeAllViews()
        if (list.isNullOrEmpty()) {
            noteLayout.tvCheck.visibility = View.GONE
            noteLayout.ivCheck.visibility = View.GONE
            noteLayout.tvNoData.visibility = View.VISIBLE
            noteLayout.titleLayout.isEnabled = false
        } else {
            noteLayout.tvCheck.visibility = View.VISIBLE
            noteLayout.ivCheck.visibility = View.VISIBLE
            noteLayout.tvNoData.visibility = View.GONE
            noteLayout.titleLayout.isEnabled = true
            list.forEach {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_note_view_layout,
                    noteLayout.contentLayout, false
                )
                noteLayout.contentLayout.addView(view)
                view.tvTitle.text = it.title ?: ""
                view.tvNoteNum.text = getString(R.string.c_q_58, it.num)
                BitmapUtil.setFilletBitmap(
                    view.imgPhoto2,
                    context,
                    it.thumb.toString(),
                    8,
                    R.color.transparent
                )
                view.setOnClickListener(NoteClickListener(it, this))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPaperRecordView(list: List<LearnIndexBean.DataBean.MyPaperRecordBean>?) {
        paperRecordLayout.tvName.text = getString(R.string.c_q_74)
        paperRecordLayout.contentLayout.removeAllViews()
        paperRecordLayout.imgIcon.setImageResource(R.drawable.ic_exam_17)
        // Same empty-state handling as the other sections: a null or empty list hides the check
        // controls and disables the header.
        if (list.isNullOrEmpty()) {
            paperRecordLayout.tvCheck.visibility = View.GONE
            paperRecordLayout.ivCheck.visibility = View.GONE
            paperRecordLayout.tvNoData.visibility = View.VISIBLE
            paperRecordLayout.titleLayout.isEnabled = false
        } else {
            paperRecordLayout.tvCheck.visibility = View.VISIBLE
            paperRecordLayout.ivCheck.visibility = View.VISIBLE
            paperRecordLayout.tvNoData.visibility = View.GONE
            paperRecordLayout.titleLayout.isEnabled = true
            list.forEach {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_test_view_layout,
                    paperRecordLayout.contentLayout, false
                )
                paperRecordLayout.contentLayout.addView(view)
                view.tvTitle.text = it.title ?: ""
                // The score, truncated to an int, is added in front of the status name only when
                // is_exam is 2; otherwise only the status name is shown.
                val msg = if (it.is_exam == 2) {
                    getString(R.string.c_q_75, "${it.score.toInt()}分/${it.sstatus_name}")
                } else {
                    getString(R.string.c_q_75, it.sstatus_name)
                }

                val spannableString=SpannableStringBuilder(msg)
                // One colour applies when is_exam is 2 and sstatus is 1, and another applies to
                // every other case.
                val color=if (it.is_exam == 2 && it.sstatus==1) {
                    ContextCompat.getColor(context!!, R.color.zhi20_v2_color_z_32)
                }else{
                    ContextCompat.getColor(context!!, R.color.zhi20_v2_color_7)
                }
                // The colour covers everything from character 5 to the end, which assumes the
                // R.string.c_q_75 text has at least five characters before the value; a shorter
                // message would make setSpan throw.
                spannableString.setSpan(ForegroundColorSpan(color), 5, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.tvScore.text =spannableString
                view.tvTime.text = getString(R.string.c_q_1, it.created_at)
                BitmapUtil.setFilletBitmap(
                    view.imgPhoto1,
                    context,
                    it.images,
                    8,
                    R.color.transparent
                )
                view.setOnClickListener(PaperRecordClickListener(it, this))
            }
        }
    }

    private fun setPlaceholderLine(list: List<LearnIndexBean.DataBean.LearningRecordBean>): LineDataSet {
        // This sets mLearningRecordData to the same list that setLearningRecord assigns right
        // after, so the axis formatter reads that list either way.
        mLearningRecordData = list
        val values = ArrayList<Entry>()
        list.forEachIndexed { index, requestLearningRecordBean ->
            values.add(Entry(index.toFloat(), requestLearningRecordBean.length))
        }
        // Both the line and its highlight are transparent, so this set only stretches the x axis
        // and is never visible.
        val set1 = LineDataSet(values, null)
        set1.color = ContextCompat.getColor(context!!, R.color.transparent)
        set1.highLightColor = ContextCompat.getColor(context!!, R.color.transparent)
        set1.setDrawValues(false)
        set1.setDrawCircles(false)
        set1.setDrawCircleHole(false)
        set1.setDrawHorizontalHighlightIndicator(false)
        return set1
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectChartTime(bean: LearnIndexBean.DataBean) {
        mSelectTimes.clear()
        // Builds twelve consecutive month labels ending at the server's current month. First the
        // months of the current year from January up to the current one are added in order.
        val currentTime = formatLineSecondTimeToYY(bean.now_time.toString())
        tvChartTime.text = currentTime
        val month = formatSecondTime(bean.now_time.toString(), "MM")
        val year = formatSecondTime(bean.now_time.toString(), "yyyy")
        for (item in 1..month.toInt()) {
            val value = if (item < 10) {
                "0$item"
            } else {
                item.toString()
            }
            mSelectTimes.add(getString(R.string.c_q_70, year, value))
        }
        var beforeYear = year.toInt() - 1
        var beforeMonth = 12
        // Then earlier months of the previous year are put at the front, from December downwards,
        // until there are twelve. For example, with a current month of 03 the final order is last
        // year's 04 through 12, then 01, 02 and 03 of this year. With month 12 the loop does not
        // run.
        while (mSelectTimes.size < 12) {
            val value = if (beforeMonth < 10) {
                "0$beforeMonth"
            } else {
                beforeMonth.toString()
            }
            mSelectTimes.add(0, getString(R.string.c_q_70, beforeYear.toString(), value))
            beforeMonth--
        }

        // month is already two digits from the "MM" pattern, so this label matches the last entry
        // of mSelectTimes, and the right arrow starts disabled.
        mSelectDate = getString(R.string.c_q_70, year, month)
        setStudyRecordArrow()
    }

    /**
     * Called with the picker's choice; the label and arrows update first, and then the month's
     * records are requested.
     */
    private fun setStudyRecord(year: String, month: String) {
        mSelectDate = getString(R.string.c_q_70, year, month)
        setStudyRecordArrow()
        loadMonthRecordData()
    }

    private fun setStudyRecordArrow() {
        tvChartTime.text = mSelectDate
        // If mSelectDate is not in the list, indexOf returns -1, and both arrows stay enabled.
        val index = mSelectTimes.indexOf(mSelectDate)
        if (index == mSelectTimes.size - 1) {
            imgRight.alpha = 0.2f
            imgRight.isEnabled = false
        } else {
            imgRight.alpha = 1f
            imgRight.isEnabled = true
        }

        if (index == 0) {
            imgLeft.alpha = 0.2f
            imgLeft.isEnabled = false
        } else {
            imgLeft.alpha = 1f
            imgLeft.isEnabled = true
        }
    }

    /**
     * 显示选择课程中在线课程学习记录指定时间
     * @return Unit
     */
    private fun showSelectStudyRecordTime() {
        // The picker is built only once and reused; only its shown date changes between openings.
        if (mSelectStudyRecordDialog == null) {
            val month = formatSecondTime(mSystemTime.toString(), "MM")
            val year = formatSecondTime(mSystemTime.toString(), "yyyy")
            val selectedDate = Calendar.getInstance()
            // The month from the string is 1-based, but Calendar months are 0-based, and day 0
            // rolls back one day. With month 03 this becomes set(year, April, 0), which is the
            // last day of March, so the end of the range is the last day of the current month.
            selectedDate.set(year.toInt(), month.toInt(), 0)
            val startDate = Calendar.getInstance()
            startDate.time = selectedDate.time
            // Going back eleven months gives the same twelve-month window as mSelectTimes.
            startDate.add(Calendar.MONTH, -11)
            mSelectStudyRecordDialog = TimePickerBuilder(context,
                OnTimeSelectListener { date, _ ->
                    val pickedMonth = formatMillisecondTime(date.time.toString(), "MM")
                    val pickedYear = formatMillisecondTime(date.time.toString(), "yyyy")
                    setStudyRecord(pickedYear, pickedMonth)
                }).setLayoutRes(com.example.commonlib.R.layout.pickerview_custom_time, MCustomListener())
                .setRangDate(startDate, selectedDate).setContentTextSize(16)
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)   //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .build()

            mSelectStudyRecordDialog!!.setDate(selectedDate)
        }
        // Each opening starts the picker on the month currently shown on the chart, parsed with
        // the same year-month pattern used for the labels.
        if (!TextUtils.isEmpty(mSelectDate)) {
            val date = toTime(mSelectDate, "yyyy年MM月")
            val calendar = Calendar.getInstance()
            calendar.time = date
            mSelectStudyRecordDialog!!.setDate(calendar)
        }
        mSelectStudyRecordDialog!!.show()
    }

    /**
     * Wires the custom picker layout's buttons. The confirm button calls returnData, which
     * delivers the current wheel date to the OnTimeSelectListener given to the builder, and then
     * closes the picker.
     */
    inner class MCustomListener : CustomListener {
        override fun customLayout(v: View?) {
            val tvSubmit = v!!.findViewById<TextView>(com.example.commonlib.R.id.tv_finish)
            val tvCancel = v.findViewById<TextView>(com.example.commonlib.R.id.tv_cancel)
            tvSubmit.setOnClickListener {
                mSelectStudyRecordDialog?.returnData()
                mSelectStudyRecordDialog?.dismiss()
            }
            tvCancel.setOnClickListener { mSelectStudyRecordDialog?.dismiss() }
        }
    }

    /**
     * Labels the x axis with a day's date. Labels appear only at indices 0, 7, 14, 21 and the last
     * index; all other slots return an empty string.
     */
    inner class ChartValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (mLearningRecordData != null) {
                val data = value.toInt()
                // When at most one point is drawn, only the first label stays, so a lone point
                // does not show under a full row of dates.
                if (mChartData.size<=1&&data>0) {
                    return ""
                }
                // x values past the record list, which the axis padding can produce, get no label.
                if (data < mLearningRecordData!!.size) {
                    if (data == 0 || data == mLearningRecordData!!.size - 1 || data == 0 || data == 7 || data == 14 || data == 21) {
                        if (data==0) {
                            return substringText(mLearningRecordData!![data].days)
                        }else if (data == mLearningRecordData!!.size - 1) {
                            return substringText(mLearningRecordData!![data].days)
                        }
                        return substringText(mLearningRecordData!![data].days)
                    }
                }
            }
            return ""
        }

        /**
         * 截取日期10月01号
         * @param text String
         * @return String
         */
        private fun substringText(text: String): String {
            // Drops the first five characters, the year and its separator, so a "yyyy-MM-dd" day
            // becomes "MM-dd". Text of five characters or fewer gives an empty label.
            return if (text.length > 5) {
                text.substring(5, text.length)
            } else {
                ""
            }
        }
    }

    inner class MOnChartValueSelectedListener : OnChartValueSelectedListener {
        override fun onNothingSelected() {
        }

        override fun onValueSelected(e: Entry?, h: Highlight?) {
            // Only one popup is shown at a time.
            if (mChartInfoDialog?.isShowing==true) {
                mChartInfoDialog?.dismiss()
            }
            // Only real line points carry a record in data; placeholder points have none, so
            // tapping them shows nothing.
            if (e != null && e.data is LearnIndexBean.DataBean.LearningRecordBean) {
                val data = e.data as LearnIndexBean.DataBean.LearningRecordBean

                // The length is multiplied by 60 and rounded up to a whole number; for example,
                // 1.25 becomes "75".
                mChartInfoDialog = CharInfoPopupWindow(
                    context!!,
                    data.days,
                    Math.ceil((data.length * 60).toDouble()).toFloat().toInt().toString()
                )
                // A non-focusable popup leaves touches and scrolling with the fragment, and the
                // scroll listener closes it.
                mChartInfoDialog!!.setFocusable(false)
                // Placed relative to tvChart, with the highlight's pixel position shifted 57dp
                // left and 75dp up so that it sits above the tapped point.
                mChartInfoDialog!!.showAsDropDown(
                    tvChart,
                    h!!.xPx.toInt() - Util.dip2px(context, 57f),
                    h.yPx.toInt() - Util.dip2px(context, 75f)
                )
            }
        }
    }

    /**
     * Marker drawn at the highlighted point from the layout_thunp layout, moved 10dp left and 10dp
     * up from its default offset.
     */
    inner class ChartMark(context: Context) :
        MarkerView(context, R.layout.layout_thunp) {

        init {
            mCharMarkView = this
        }

        override fun getOffset(): MPPointF {
            val offset = super.getOffset()
            offset.x = -Util.dip2px(context!!, 10f).toFloat()
            offset.y = -Util.dip2px(context!!, 10f).toFloat()
            return offset
        }

    }

    /**
     * Shows y-axis values with at most one decimal and no trailing zero; for example, 1.0 shows as
     * "1" and 1.26 as "1.3".
     */
    inner class LeftChatValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return mDt.format(value)
        }
    }
}
