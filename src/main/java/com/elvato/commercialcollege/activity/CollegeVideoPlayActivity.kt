/*
 * Shows one course's detail page. It reads a course id either from a routed "parameter" string or
 * from an int extra, then asks CollegeVideoPlayPresenter for the course detail. When success
 * receives GET_CLASS_DETAIL, it fills the header and the price or progress area and builds three
 * pager tabs. userCourseLearnStatus drives most of the layout: swiftBottomLine, the more menu and
 * the page opened after loading all read it, so it must be set before they run. The directory
 * fragment registers callbacks here, and its lesson picks and download selections come back
 * through them to be handed to DownloadVideoManager. Between onStart and onStop the activity
 * receives that manager's progress events and forwards them to the registered listener.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.bean.ErrorInfo
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.db.VideoMediaInfoDbBean
import com.example.commonlib.dialog.TipsNoticeDialog
import com.example.commonlib.widget.BaseApplication
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.UserCourseStatusBean
import com.elvato.commercialcollege.bean.VideoCatalogInfo
import com.elvato.commercialcollege.bean.VideoInfoBean
import com.elvato.commercialcollege.bean.VideoInfoChildren
import com.elvato.commercialcollege.bean.VideoInfoData
import com.elvato.commercialcollege.dialog.CollegeVideoStudyOkDialog
import com.elvato.commercialcollege.dialog.LoadingDialog
import com.elvato.commercialcollege.dialog.VideoClassShareWindow
import com.elvato.commercialcollege.fragment.VideoClassDetailFragment
import com.elvato.commercialcollege.fragment.VideoDirectoryFragment
import com.elvato.commercialcollege.fragment.VideoEvaluationFragment
import com.elvato.commercialcollege.ipresenter.OnDirectorySelectItem
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.ipresenter.SetDirectorySelectPosition
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter
import com.elvato.commercialcollege.script.formatMoney
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.util.Contants
import com.elvato.commercialcollege.util.DownloadVideoManager
import com.elvato.commercialcollege.view.ColorTransitionPagerTitleView2
import com.elvato.commercialcollege.view.LinePagerIndicator2

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The routing path is the same string initData compares the "link" extra to, so a routed open
 * carries its id inside "parameter" rather than under class_id.
 */
@Route(path = "/cc/school_class_details")
class CollegeVideoPlayActivity : BaseActivity(), IViewHttpState, OnSelectDownloadAll,
    SetDirectorySelectPosition, DownloadVideoManager.OnDownloadState, DownloadVideoManager.OnWaitDownloadNum {
    /**
     * Reassigned each time a request starts: in initData, on the join-study click and on the
     * reload in onActivityResult. endRequest and the ADD_STUDY_CHECK branch dismiss whichever
     * dialog was assigned last.
     */
    private lateinit var loadDialog: LoadingDialog
    /**
     * Tab labels for the indicator. Entries 1 and 2 are overwritten with counts after the detail
     * loads, so their order must match fragmentsList: detail, directory, evaluation.
     */
    private val titleList = arrayListOf("详情", "目录", "评价")
    /**
     * Flat list of every lesson across all catalog groups, rebuilt on each detail load. Download
     * selection, local database records and download callbacks are all matched against it by
     * lesson id.
     */
    private val catalogueList = arrayListOf<VideoInfoChildren>()
    /**
     * Cleared and refilled by initFragmentView. The pager adapter reads it directly, so it must be
     * filled before the adapter is attached.
     */
    private val fragmentsList by lazy {
        arrayListOf<Fragment>()
    }
    /**
     * Stays -1 until the detail loads. Status 0 shows the join button in swiftBottomLine and hides
     * exam and feedback in the more menu. Statuses 1, 2 and 3 replace the price with study
     * progress. Every other value, 0 and -1 included, takes the price branch in success.
     */
    private var userCourseLearnStatus = -1
    /**
     * Stays -1 until filled from the detail response. It is passed to the directory fragment, the
     * exam screen and the study-complete dialog.
     */
    private var ucmId = -1
    /**
     * Set only when a lesson is picked from the directory. The resume prompt in success uses a
     * local of the same name taken from history_plan instead.
     */
    private var cmdId = -1
    /**
     * The id parsed in initData replaces this, and so does the id returned with the detail. If it
     * is still -1 after parsing, initData returns before any request is made.
     */
    private var courseId = -1
    /**
     * Filled from teache_id and passed to the evaluation and feedback screens.
     */
    private var teacherId = -1
    /**
     * Grouped catalog from the response. directorySelectPosition indexes it by group and then by
     * child.
     */
    private var catalogInfo = arrayListOf<VideoCatalogInfo>()
    /**
     * Set from paper_id only for statuses 1 to 3; otherwise it keeps its earlier value. The
     * directory fragment, the exam screen and the study-complete dialog all receive it.
     */
    private var examId = -1
    private var examName = ""

    /**
     * thumbImg, classTitle, teacherImg and teacherName are copied from the detail response and go
     * into the metadata map sent with downloads. thumbImg also feeds the rounded header image.
     */
    private var thumbImg = ""
    private var fengmianImg = ""
    private var classTitle = ""

    //老师姓名
    private var teacherName = ""

    //教师头像
    private var teacherImg = ""

    /**
     * classPrice and isExam live on the companion, so they are shared by every instance and
     * readable from other classes. initData resets both before each load so a new course does not
     * start with the previous course's values.
     */
    companion object {
        var classPrice = 0f
        var isExam = false
        /**
         * Puts the id under class_id, the key initData reads when the "link" extra is not the
         * routed path.
         */
        fun open(context: Context, classId: Int) {
            context.startActivity(Intent(context, CollegeVideoPlayActivity::class.java).putExtra("class_id", classId))
        }
    }

    /**
     * Created only after a usable course id is found, which is why onDestroy checks isInitialized
     * before clearing it.
     */
    private lateinit var videoPlayPresenter: CollegeVideoPlayPresenter
    /**
     * Lesson to start from: the history lesson when it is found, otherwise the first lesson of the
     * first group. A directory pick replaces it.
     */
    private var videoInfoChildren: VideoInfoChildren? = null
    /**
     * link and parameter are the raw extras of a routed open. parameter is a query-like string
     * that initData searches for the id pair.
     */
    private var link: String? = null
    private var parameter: String? = null
    /**
     * Copied from is_feedback and forwarded unchanged to the feedback screen.
     */
    private var isFeedback = -1
    private var downloadVid = ""
    /**
     * The order matters: the click handlers wired by initClick call videoPlayPresenter, which
     * initData creates. initView does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_college_video_play)
        initView()
        initData()
        initClick()
    }

    /**
     * disposableClear runs only when the presenter exists. An activity opened without a usable id
     * never creates one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::videoPlayPresenter.isInitialized) {
            videoPlayPresenter.disposableClear()
        }
    }

    private fun initClick() {
        // Shows loading, then asks the presenter for the study check. success opens the order
        // screen only when the payload is a Boolean, and dismisses the dialog in either case.
        findViewById<TextView>(R.id.tvJoinStudy).setOnClickListener {
            loadDialog = LoadingDialog.showLoading(supportFragmentManager)
            videoPlayPresenter.addStudyCheck(courseId, 0)
        }
        findViewById<ImageView>(R.id.goBack)
            .setOnClickListener { finish() }
        //下载
        findViewById<TextView>(R.id.tvDownloadVideo).setOnClickListener {
            // Switches to the directory tab (index 1) and shows the download bar. It then tells
            // the directory fragment, through checkAllDownload, to show its selection state; that
            // fragment must have registered via setCheckAllDownload first.
            val viewPager = findViewById<ViewPager>(R.id.videoPager)
            if (viewPager.currentItem != 1)
                viewPager.currentItem = 1
            swiftBottomLine(findViewById(R.id.lineDownload))
            checkAllDownload!!.setShowAllDownload(true)
        }
        //取消下载
        findViewById<TextView>(R.id.tvDownloadCancel).setOnClickListener {
            // Returns to the normal bar and resets the select-all icon and flag before telling the
            // directory fragment to leave selection mode.
            swiftBottomLine(findViewById(R.id.lineBottomStatus))
            findViewById<ImageView>(R.id.ivDownload)
                .setBackgroundResource(R.mipmap.zhi_v2_unselect)
            showAllDownload = false
            checkAllDownload!!.setShowAllDownload(false)
        }
        //确定下载
        findViewById<TextView>(R.id.tvDownloadOk).setOnClickListener {
            // Selected lessons come from the directory fragment through onDirectorySelectItem.
            // Nothing happens if no provider is registered or nothing is selected.
            val list = directorySelectItem?.getDirectorySelectItem()
            if (list.isNullOrEmpty()) return@setOnClickListener
            // Each selected item marks the lesson in catalogueList with the same id, whatever its
            // position in the selection list.
            for (i in list.indices) {
                catalogueList.firstOrNull { it.id == list[i].id }?.isChildSelect = true
            }
            // The whole catalogueList is passed, with the chosen entries flagged above, together
            // with the course fields stored as download metadata.
            DownloadVideoManager.startDownload(
                this,
                hashMapOf(
                    "courseId" to this.courseId,
                    "classTitle" to this.classTitle,
                    "thumbImg" to this.thumbImg,
                    "teacherImg" to this.teacherImg,
                    "teacherName" to this.teacherName
                )
                , catalogueList
            )

        }
        //全选
        findViewById<LinearLayout>(R.id.lineAllDownload).setOnClickListener {
            // Reads the flag before it is flipped. If showAllDownload is false, the fragment is
            // told to select all, the else branch sets the flag to true and the icon becomes
            // selected. The next tap reverses all three.
            checkAllDownload!!.setSelectAllDownload(!this.showAllDownload)
            findViewById<ImageView>(R.id.ivDownload)
                .setBackgroundResource(if (this.showAllDownload) {

                    showAllDownload = false
                    R.mipmap.zhi_v2_unselect

                } else {
                    showAllDownload = true
                    R.mipmap.zhi_v2_select
                })
        }
        //收藏
        findViewById<CheckBox>(R.id.ckxCollect).setOnClickListener {
            val nowTime = System.currentTimeMillis()
            // A tap within 1000 ms of the last accepted tap toggles the box back, undoing the
            // CheckBox's own toggle, and sends nothing. Example: a tap accepted at t=5000 makes
            // one at 5800 revert (difference 800), while one at 6200 is sent (difference 1200).
            // oldTime moves only on accepted taps.
            if (nowTime - oldTime <= 1000) {
                findViewById<CheckBox>(R.id.ckxCollect).toggle()
                return@setOnClickListener
            }
            oldTime = nowTime
            // By this point the box already shows its new state. success and failure read
            // isChecked to pick their toast, and failure flips the box back.
            videoPlayPresenter.courseCollect(courseId)
        }
        findViewById<TextView>(R.id.tvClassEvaluation).setOnClickListener {
            // Opens the evaluation screen with the course and teacher ids under request code 1638.
            startActivityForResult(
                Intent(this, CurriculumEvaluationActivity::class.java)
                    .putExtra("class_id", this.courseId)
                    .putExtra("teacher_id", this.teacherId)
                , 1638
            )
        }

        // The popup is rebuilt on every tap, so its items reflect the current status and isExam.
        findViewById<ImageView>(R.id.ivMore).setOnClickListener {
            initMoreMenuWindow()
        }
    }

    private fun initData() {
        // Resets the shared companion values so a course whose status never sets them does not
        // inherit them from the previous course.
        isExam = false
        classPrice = 0f
        this.link = intent.getStringExtra("link")
        this.parameter = intent.getStringExtra("parameter")
        // For a routed open, parameter is split on & into key=value pieces, and the value of the
        // first piece whose key is id is parsed. Example: "a=1&id=42" gives 42. For "id=",
        // dropping trailing empties leaves ["id"], so getOrNull(1) gives null. A non-numeric value
        // also gives null.
        val courseId =
            if (link == "/cc/school_class_details") {
                if (parameter.isNullOrEmpty().not())
                    parameter?.split("&")
                        ?.map { it.split("=".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray() }
                        ?.find { it[0] == "id" }
                        ?.let { it.getOrNull(1)?.toIntOrNull() }
                else null
            } else {
                // Any other open uses the int extra and defaults to -1.
                intent.getIntExtra("class_id", -1)
            }
        // A null parse leaves the field at -1, so the return below stops the load.
        if (courseId != null) {
            this.courseId = courseId
        }
        if (this.courseId == -1) return
        videoPlayPresenter =
            CollegeVideoPlayPresenter(this, this)
        //加载弹窗
        loadDialog = LoadingDialog.showLoading(supportFragmentManager)

        videoPlayPresenter.getClassDetail(this.courseId)
    }

    /**
     * Builds the three pages in titleList order and passes the directory fragment fields captured
     * in success, so it must run after those fields are set. When run again after a reload, it
     * refills the list and reattaches the adapter, whose POSITION_NONE makes the pager drop the
     * old pages.
     */
    private fun initFragmentView(videoInfoData: VideoInfoData) {
        fragmentsList.clear()
        fragmentsList.add(VideoClassDetailFragment().also {
            it.arguments = Bundle().apply {
                putString("classInfo", videoInfoData.content)
            }
        })
        fragmentsList.add(VideoDirectoryFragment().also {
            // The directory fragment gets this activity both as its select-all status callback and
            // as its lesson-pick callback.
            it.setSelectDownloadAll(this)

            it.setDirectorySelectPosition(this)
            it.arguments = Bundle().apply {
                putParcelableArrayList("catalogInfo", catalogInfo)
                putInt("user_course_learn_status", userCourseLearnStatus)
                putInt("examId", examId)
                putInt("class_id", this@CollegeVideoPlayActivity.courseId)
                putInt("ucmId", ucmId)
                putString("examName", examName)
            }
        })

        fragmentsList.add(VideoEvaluationFragment().also {
            it.arguments = Bundle().apply {
                putInt("class_id", this@CollegeVideoPlayActivity.courseId)
            }
        })
        // A limit of 3 with three pages keeps every page created while any tab is showing.
        findViewById<ViewPager>(R.id.videoPager).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.videoPager).adapter = fragmentPagerAdapter
        // Removing before adding leaves a single listener when a reload runs this again.
        findViewById<ViewPager>(R.id.videoPager).removeOnPageChangeListener(onPageChangeListener)
        findViewById<ViewPager>(R.id.videoPager).addOnPageChangeListener(onPageChangeListener)

        val commonNavigator =
            CommonNavigator(this@CollegeVideoPlayActivity)
        // Adjust mode spreads the titles across the indicator width. ViewPagerHelper.bind below
        // keeps indicator and pager in step as pages scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = commonNavigatorAdapter
        findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator

        ViewPagerHelper.bind(
            findViewById(R.id.magicIndicator),
            findViewById(R.id.videoPager)
        )
    }

    /**
     * Registered by the directory fragment and read only when the confirm-download button is
     * tapped.
     */
    private var directorySelectItem: OnDirectorySelectItem? = null
    fun onDirectorySelectItem(item: OnDirectorySelectItem) {
        this.directorySelectItem = item
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Selecting tab 1 changes nothing. Leaving it while the download bar is visible closes
        // download mode the way the cancel button does, and also makes the collect box visible
        // again.
        override fun onPageSelected(position: Int) {
            if (position == 1) return
            if (findViewById<LinearLayout>(R.id.lineDownload).visibility == View.VISIBLE) {
                swiftBottomLine(findViewById(R.id.lineBottomStatus))
                val ckxCollect = findViewById<CheckBox>(R.id.ckxCollect)
                ckxCollect.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivDownload)
                    .setBackgroundResource(R.mipmap.zhi_v2_unselect)
                showAllDownload = false
                checkAllDownload!!.setShowAllDownload(false)
            }
        }
    }
    
    /**
     * The title count comes from titleList, so the labels and fragmentsList must stay the same
     * length.
     */
    private val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator2(context).apply {
                mode = 2
                setColors(Color.parseColor("#4567eb"))
            }
        }

        override fun getTitleView(
            context: Context,
            index: Int
        ): IPagerTitleView {
            return ColorTransitionPagerTitleView2(context).apply {
                normalColor = Color.parseColor("#999999")
                selectedColor = Color.parseColor("#4567eb")
                textSize =16f
                text = titleList[index]
                // Tapping a title moves the pager, and the bound helper then moves the indicator.
                setOnClickListener {
                    val viewPager = this@CollegeVideoPlayActivity.findViewById<ViewPager>(R.id.videoPager)
                    viewPager.currentItem = index
                }
            }
        }
    }
    /**
     * Time of the last accepted collect tap. It starts at 0, so the first tap always passes the
     * 1000 ms check.
     */
    private var oldTime = 0L

    /**
     * Serves pages straight from fragmentsList, so initFragmentView must fill the list before the
     * adapter is set.
     */
    private val fragmentPagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragmentsList[position]
        }

        override fun getCount(): Int {
            return fragmentsList.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE marks every existing page as stale, so the pager rebuilds pages from
            // the current fragmentsList instead of keeping ones from an earlier load.
            return POSITION_NONE
        }
    }

    private fun initView() {
    }

    override fun startRequest() {}

    /**
     * Dismisses whichever dialog loadDialog currently holds.
     */
    override fun endRequest() =loadDialog.dismiss()

    /**
     * Local download records for this user and course, read during the detail load and attached to
     * matching lessons.
     */
    var classListDBData: List<VideoMediaInfoDbBean> = listOf()
    @SuppressLint("SetTextI18n")
    override fun success(requestType: String, any: Any) {
        when (requestType) {
            videoPlayPresenter.GET_CLASS_DETAIL -> {
                val videoInfoBean = any as VideoInfoBean
                // Inside apply, this is the response data, so bare names such as title, level_id
                // and history_plan are its fields. this@CollegeVideoPlayActivity names the
                // activity.
                videoInfoBean.data.apply {
                    ucmId = this.ucm_id
                    this@CollegeVideoPlayActivity.courseId = this.id
                    teacherId = this.teache_id
                    catalogInfo = this.catalog_info
                    isFeedback = this.is_feedback
                    userCourseLearnStatus = this.user_course_learn_status
                    //获取课程数据库本地的数据
                    catalogueList.clear()
                    catalogInfo.forEach {
                        catalogueList.addAll(it.children)
                    }
                    // Reads the user id from preferences as a string, converts it with toInt and
                    // queries by that id and this course id. The DAO result is asserted non-null.
                    classListDBData = BaseApplication.mAppDatabase?.videoClassDao
                        ?.getClassListData(SpUtils.getString(this@CollegeVideoPlayActivity, "userid").toInt(), this@CollegeVideoPlayActivity.courseId)!!

                    "${classListDBData.size}----------------".log()
                    if (classListDBData.isNotEmpty()) {
                        classListDBData.forEach { it.toString().log("qwer") }
                        // Each lesson takes the record whose cid equals its id; if several match,
                        // the last one wins. Example: records for cid 7 at indices 0 and 3 leave
                        // lesson 7 holding index 3.
                        catalogueList.forEach {
                            for (i in classListDBData.indices) {
                                if (classListDBData[i].cid == it.id) {
                                    it.videoMediaInfoDb = classListDBData[i]
                                }
                            }
                        }
                    }
                    // A history cmd_id of 0 starts from the first lesson of the first group. Any
                    // other id selects the lesson with that id. If first throws because no lesson
                    // matches, it falls back to the first lesson. An empty catalog leaves
                    // videoInfoChildren unchanged.
                    if (videoInfoBean.data.history_plan.cmd_id == 0) {
                        if(catalogInfo.size != 0 && catalogInfo[0].children.size != 0){
                            videoInfoChildren = catalogInfo[0].children[0]
                        }
                    } else {
                        try {
                            videoInfoChildren = catalogueList.first { it.id == videoInfoBean.data.history_plan.cmd_id }
                        } catch (ex: Exception) {
                            if(catalogInfo.size != 0 && catalogInfo[0].children.size != 0){
                                videoInfoChildren = catalogInfo[0].children[0]
                            }
                        }
                    }
                    findViewById<View>(R.id.lineTip1).visibility = View.VISIBLE
                    findViewById<View>(R.id.lineTip2).visibility = View.VISIBLE
                    this.title.apply {
                        classTitle = this
                        findViewById<TextView>(R.id.tvVideoTitle).text = this
                    }
                    this.thumb.apply {
                        thumbImg = this
                    }
                    this.images.apply {
                        fengmianImg = this
                    }
                    this.teache_header.apply {
                        teacherImg = this
                    }
                    this.teache_username.apply {
                        teacherName = this
                    }

                    BitmapUtil.setFilletBitmap(
                        findViewById(R.id.ivClassImg),
                        this@CollegeVideoPlayActivity, thumbImg, Util.dip2px(
                            this@CollegeVideoPlayActivity,
                            5f
                        ), R.color.transparent
                    )

                    BitmapUtil.setCircularBitmap(
                        findViewById(R.id.ivTeacherAvatar),
                        teacherImg,
                        R.mipmap.icon_default_avatar
                    )

                    findViewById<TextView>(R.id.tvTeacherName).text = teacherName
                    // Looks up the level entry by level_id. With no match, the badge background
                    // falls back to a fixed colour.
                    val level = Contants.courseColorList!!.firstOrNull { item ->
                        item.key == this.level_id
                    }
                    val levelDrawable = GradientDrawable()
                    levelDrawable.setShape(GradientDrawable.RECTANGLE)
                    levelDrawable.setColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                level?.color?.icon_d?.bg_color
                                    ?: "#4567ED"
                            )
                        )
                    )
                    levelDrawable.setCornerRadius(Util.dip2px(this@CollegeVideoPlayActivity, 2f).toFloat())
                    findViewById<TextView>(R.id.tvClassLevel).background = levelDrawable
                    findViewById<TextView>(R.id.tvClassLevel).text =
                        this.big_type_title
                    findViewById<TextView>(R.id.tvClassLevel).visibility =
                        View.VISIBLE

                    findViewById<TextView>(R.id.tvStudyNum).text =
                        "${Contants.getPopularityFormat(this.read_num)}人气"
                    // hour_end_info status 0 shows its message; any other status hides the view.
                    if (this.hour_end_info.status == 0) {
                        findViewById<TextView>(R.id.tvClassMore).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tvClassMore).text =
                            this.hour_end_info.msg
                    } else {
                        findViewById<TextView>(R.id.tvClassMore).visibility =
                            View.GONE
                    }
                    findViewById<CheckBox>(R.id.ckxCollect)
                        .isChecked = this.is_collect == 1
                    // Statuses 1, 2 and 3 hide the prices and show progress. Example:
                    // learn_class_num 3 and course_num 10 give a line reading 3 of 10 lessons.
                    // Status 2 then replaces that line with course_num_plan and shows the
                    // evaluation button.
                    when (userCourseLearnStatus) {
                        2, 1, 3 -> {
                            findViewById<TextView>(R.id.tvPriceLabel).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.tvOldPrice).visibility =
                                View.GONE
                            this.paper_id.let { itPaperId ->
                                this@CollegeVideoPlayActivity.examId = itPaperId
                            }
                            this.paper_name.let { itName ->
                                this@CollegeVideoPlayActivity.examName = itName
                            }

                            this.course_num.let { itCourseNum ->
                                totalClassNum = itCourseNum
                            }
                            studyClassNum = this.learn_class_num

                            findViewById<TextView>(R.id.tvCourseLength)
                                .text = "已学习${studyClassNum}个课时 / ${totalClassNum}课时"
                            when (userCourseLearnStatus) {
                                //已完成
                                2 -> {
                                    // isExam decides whether the more menu shows the exam entry.
                                    // Only a non-zero paper_id turns it on.
                                    isExam = this.paper_id != 0
                                    findViewById<TextView>(R.id.tvPrice)
                                        .text = "已完成"
                                    findViewById<TextView>(R.id.tvPrice)
                                        .setTextColor(Color.parseColor("#38D379"))
                                    findViewById<TextView>(R.id.tvCourseLength).text =
                                        "${this.course_num_plan}课时"
                                    findViewById<TextView>(R.id.tvClassEvaluation).visibility =
                                        View.VISIBLE
                                }
                                1 -> {
                                    findViewById<TextView>(R.id.tvPrice)
                                        .text = "学习中..."
                                    findViewById<TextView>(R.id.tvPrice)
                                        .setTextColor(Color.parseColor("#F44646"))
                                }
                                3 -> {
                                    findViewById<TextView>(R.id.tvPrice)
                                        .text = "未学习"
                                    findViewById<TextView>(R.id.tvPrice)
                                        .setTextColor(Color.parseColor("#F44646"))
                                }
                            }
                        }
                        else -> {
                            findViewById<TextView>(R.id.tvCourseLength).visibility =
                                View.VISIBLE
                            // A positive sale_price shows the formatted price plus a
                            // struck-through shop_price. A value of 0 or below shows the free
                            // label and hides the old price. Example: sale_price 0 gives
                            // classPrice 0f and takes the else branch.
                            classPrice = this.sale_price.toFloat()
                            if (classPrice > 0) {
                                findViewById<TextView>(R.id.tvPrice)
                                    .text = this.sale_price.formatMoney()
                                findViewById<TextView>(R.id.tvPriceLabel).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.tvOldPrice).visibility =
                                    View.VISIBLE
                            } else {
                                findViewById<TextView>(R.id.tvPrice)
                                    .text = "免费"
                                findViewById<TextView>(R.id.tvPriceLabel).visibility =
                                    View.GONE
                                findViewById<TextView>(R.id.tvOldPrice).visibility =
                                    View.GONE
                            }
                            findViewById<TextView>(R.id.tvOldPrice).text =
                                "¥${this.shop_price.formatMoney()}"
                            // Assigning flags this way replaces all paint flags with
                            // strike-through alone.
                            findViewById<TextView>(R.id.tvOldPrice).paint.flags =
                                Paint.STRIKE_THRU_TEXT_FLAG
                            findViewById<TextView>(R.id.tvCourseLength).text =
                                "${this.course_num_plan}课时"
                        }
                    }

                    // Must come after userCourseLearnStatus is set, because swiftBottomLine reads
                    // it to size the bottom buttons.
                    swiftBottomLine(findViewById(R.id.lineBottomStatus))
                    this.course_num.let {
                        // Titles are updated before initFragmentView so the navigator created
                        // there reads the counts.
                        titleList[1] = "目录（${it}）".trim()
                    }
                    this.evaluate_num_str.let {
                        titleList[2] = "评价（${it}）".trim()
                    }

                    initFragmentView(this)

                    // Statuses 1 and 2, or a reload after returning from the player, open the
                    // directory tab. The resume prompt appears only on a load with status 1, no
                    // return from the player, and a non-zero history lesson; confirming opens the
                    // player at that lesson.
                    val cmdId = this.history_plan.cmd_id
                    if (userCourseLearnStatus == 2 || userCourseLearnStatus == 1 || isJumpDirectory) {
                        findViewById<ViewPager>(R.id.videoPager).currentItem =
                            1
                        if (userCourseLearnStatus == 1 && !isJumpDirectory && cmdId != 0) {
                            TipsNoticeDialog.getInstance(
                                supportFragmentManager,
                                "",
                                false,
                                "是否继续观看上次关闭页？",
                                "取消",
                                "确定"
                            ).setOnBtnOk(object : TipsNoticeDialog.OnBtnOk {
                                override fun btnOk() {
                                    jumpVideoDetail(cmdId)
                                }
                            })
                        }
                    }
                    findViewById<LinearLayout>(R.id.lineTopView).visibility =
                        View.VISIBLE
                }
            }
            videoPlayPresenter.ADD_STUDY_CHECK -> {
                if (any is Boolean) {
                    // The order screen opens only for a Boolean payload; the loading dialog is
                    // dismissed either way.
                    ConfirmOrderActivity.open(this, courseId)
                }
                loadDialog.dismiss()
            }
            videoPlayPresenter.COURESE_COLLECT -> {
                // The box already holds its new state, so checked here means the course was just
                // collected.
                Util.showTextBToast2(
                    this, if (findViewById<CheckBox>(R.id.ckxCollect).isChecked)
                        "收藏成功" else "取消收藏成功"
                )
            }

            videoPlayPresenter.COURESE_USER_STATUS -> {
                val userCourseStatusBean = any as UserCourseStatusBean

                // A paper_hint of 1 shows the study-complete dialog with the course, exam and ucm
                // ids.
                if (userCourseStatusBean.data.paper_hint == 1)
                    CollegeVideoStudyOkDialog.showVideoStudyDialog(
                        supportFragmentManager,
                        courseId,
                        examId,
                        ucmId
                    )
            }

        }

    }

    /**
     * Set after returning from the player with the reload result. It forces the directory tab and
     * suppresses the resume prompt on later loads, and stays set for the rest of this activity's
     * life.
     */
    private var isJumpDirectory = false

    /**
     * Request code 2313 is the one onActivityResult watches for the reload.
     */
    private fun jumpVideoDetail(cmdId: Int) {
        startActivityForResult(
            Intent(this, CollegeVideoDetailActivity::class.java)
                .putExtra("courseId", this.courseId)
                .putExtra("cmdId", cmdId),
            2313
        )
    }


    /**
     * A collect failure picks its toast from the box's new state and then flips the box back to
     * where it was before the tap.
     */
    override fun failure(requestType: String, throwable: Throwable) {
        throwable.message?.log()
        when (requestType) {
            videoPlayPresenter.COURESE_COLLECT -> {
                Util.showTextBToast2(
                    this,
                    if (findViewById<CheckBox>(R.id.ckxCollect).isChecked) "收藏失败"
                    else "取消收藏失败"
                )
                findViewById<CheckBox>(R.id.ckxCollect).isChecked =
                    !findViewById<CheckBox>(R.id.ckxCollect).isChecked
            }
            videoPlayPresenter.GET_PLAY_AUTH -> {

            }
        }
    }

    private var moreMenuWindow: PopupWindow? = null
    private fun initMoreMenuWindow() {
        // Sized to the whole window on a transparent background, so tapping the frameMore backdrop
        // is what dismisses it.
        moreMenuWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val inflate = View.inflate(this, R.layout.popupwindow_college_video_more, null)
        inflate.findViewById<LinearLayout>(R.id.lineMoreExam).setOnClickListener {
            //开始考试
            StartExamActivity.open(this, this.courseId, this.examId, this.ucmId)
            moreMenuWindow?.dismiss()
        }
        inflate.findViewById<LinearLayout>(R.id.lineMoreComplaints).setOnClickListener {
            ComplaintActivity.open(this, this.courseId)
            moreMenuWindow?.dismiss()
        }
        inflate.findViewById<LinearLayout>(R.id.lineMoreFeedback).setOnClickListener {
            startActivity(   Intent(this,VideoFeedbackActivity::class.java)
                    .putExtra("is_feedback",isFeedback)
                    .putExtra("class_id",this.courseId)
                    .putExtra("teacher_id",teacherId))
               moreMenuWindow?.dismiss()
          }
        inflate.findViewById<FrameLayout>(R.id.frameMore).setOnClickListener {
            moreMenuWindow?.dismiss()
        }
        // Status 0 hides both exam and feedback. Any other status, including -1 before the detail
        // arrives, shows feedback, and shows exam only when isExam is set.
        if (userCourseLearnStatus != 0) {
            inflate.findViewById<LinearLayout>(R.id.lineMoreFeedback).visibility =
                View.VISIBLE
            inflate.findViewById<LinearLayout>(R.id.lineMoreExam).visibility =
                if (isExam) View.VISIBLE else View.GONE
        } else {
            inflate.findViewById<LinearLayout>(R.id.lineMoreExam).visibility =
                View.GONE

            inflate.findViewById<LinearLayout>(R.id.lineMoreFeedback).visibility =
                View.GONE
        }
        // The share entry is hidden in every case.
        inflate.findViewById<LinearLayout>(R.id.lineMoreShare).visibility =
            View.GONE


        moreMenuWindow?.let {
            it.contentView = inflate
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.isOutsideTouchable = false
            it.showAtLocation(findViewById<ImageView>(R.id.ivMore), Gravity.NO_GRAVITY, 0, 0)
        }
    }


    /**
     * Makes exactly one of the two bottom bars, lineDownload or lineBottomStatus, visible and
     * sizes the buttons by status. Status 0: the join button gets weight 1 at 40 dp high and the
     * collect frame weight 3. Other statuses: join is hidden and the download and collect frames
     * get weight 1 each.
     */
    private fun swiftBottomLine(lineView: View) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (userCourseLearnStatus == 0) {
            findViewById<TextView>(R.id.tvJoinStudy).visibility = View.VISIBLE
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                height = Util.dip2px(this@CollegeVideoPlayActivity, 40f)
                rightMargin = Util.dip2px(this@CollegeVideoPlayActivity, 12f)
            }.apply {
                findViewById<TextView>(R.id.tvJoinStudy).layoutParams = this
            }
            params.weight = 3f
        } else {
            findViewById<TextView>(R.id.tvJoinStudy).visibility = View.GONE
            params.weight = 1f
            findViewById<FrameLayout>(R.id.tvFrameDownloadVideo)
                .layoutParams = params
        }
        findViewById<FrameLayout>(R.id.ckxFrameCollect).layoutParams = params

        findViewById<LinearLayout>(R.id.lineDownload).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lineBottomStatus).visibility = View.GONE
        lineView.visibility = View.VISIBLE
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2313 returning 2455 triggers this. It shows loading, requests the detail
        // again and sets isJumpDirectory so success opens the directory tab without the resume
        // prompt.
        if (requestCode == 2313 && resultCode == 2455) {
            loadDialog = LoadingDialog.showLoading(supportFragmentManager)
            videoPlayPresenter.getClassDetail(courseId)
            isJumpDirectory = true
        }
    }

    //跳转到具体的目录去播放
    override fun directorySelectPosition(groupPosition: Int, childPosition: Int) {
        // Group and child positions index catalogInfo, the grouped list given to the directory
        // fragment. cmdId keeps the id of the picked lesson.
        videoInfoChildren = catalogInfo[groupPosition].children[childPosition]
        cmdId = videoInfoChildren!!.id
        jumpVideoDetail(cmdId)
    }

    /**
     * Set by a fragment. Every DownloadVideoManager callback below is forwarded to it when it is
     * not null.
     */
    private var onDownloadState: DownloadVideoManager.OnDownloadState? = null

    fun setOnDownloadState(onDownloadState: DownloadVideoManager.OnDownloadState) {
        this.onDownloadState = onDownloadState
    }

    private var setDirectorySelectPosition: SetDirectorySelectPosition? = null
    fun setDirectorySelectPosition(setDirectorySelectPosition: SetDirectorySelectPosition) {
        this.setDirectorySelectPosition = setDirectorySelectPosition

    }

    /**
     * Called by the directory fragment when its selection changes. It keeps the select-all icon
     * and flag in step so the next select-all tap inverts the right state.
     */
    override fun onSelectDownloadStatus(isSelect: Boolean) {
        findViewById<ImageView>(R.id.ivDownload)
            .setBackgroundResource(if (!isSelect) {
                showAllDownload = false
                R.mipmap.zhi_v2_unselect
            } else {
                showAllDownload = true
                R.mipmap.zhi_v2_select
            })
    }

    //是否选中
    private var showAllDownload = false
    //全选回调接口
    private var checkAllDownload: CheckAllDownload? = null

    /**
     * Registered by the directory fragment. The download, cancel, select-all and page-change
     * handlers call it with !!, so it must be set before any of them run.
     */
    fun setCheckAllDownload(checkAllDownload: CheckAllDownload) {
        this.checkAllDownload = checkAllDownload
    }

    /**
     * setShowAllDownload is called when download mode opens or closes; setSelectAllDownload is
     * called from the select-all row.
     */
    interface CheckAllDownload {
        fun setSelectAllDownload(isSelect: Boolean)

        fun setShowAllDownload(isShow: Boolean)
    }


    /**
     * Index in catalogueList of the lesson the download manager last reported, or -1 when no
     * lesson matches.
     */
    private var nowDownloadPosition = -1
    /**
     * After forwarding, finds the last lesson whose id equals the record's cid and stores the
     * record on it, so catalogueList holds the latest download info.
     */
    override fun currentPaperDownloadItem(videoMediaInfo: VideoMediaInfoDbBean) {
        onDownloadState?.currentPaperDownloadItem(videoMediaInfo)
        nowDownloadPosition = -1
        catalogueList.forEachIndexed { index, videoInfoChildren ->
            if (videoInfoChildren.id == videoMediaInfo.cid) {
                "1234123412341--$index".log()
                nowDownloadPosition = index
            }

        }
        if (nowDownloadPosition != -1) {
            catalogueList[nowDownloadPosition].videoMediaInfoDb = videoMediaInfo
        }
        "1234123412341--${videoMediaInfo.vid}".log()
    }

    override fun onDownloadingProgress(
        videoMediaInfo: VideoMediaInfoDbBean,
        progress: Int
    ) {
        onDownloadState?.onDownloadingProgress(videoMediaInfo, progress)
    }

    override fun setOnCompletionListener(videoMediaInfo: VideoMediaInfoDbBean) {
        onDownloadState?.setOnCompletionListener(videoMediaInfo)
    }

    override fun setAllCompletionListener() {
        onDownloadState?.setAllCompletionListener()
       "setAllCompletionListener".log()
    }

    override fun setOnErrorListener(
        videoMediaInfo: VideoMediaInfoDbBean,
        error: ErrorInfo
    ) {
        // After forwarding, the record is set to the manager's pause status.
        onDownloadState?.setOnErrorListener(videoMediaInfo, error)
        videoMediaInfo.apply {
            setDownloadStatus(DownloadVideoManager.pause)
        }

    }

    override fun pauseDownload() {
        onDownloadState?.pauseDownload()
    }

    override fun onStart() {
        super.onStart()
        // Download listeners are registered here and removed in onStop, so this activity takes
        // manager callbacks only between the two.
        DownloadVideoManager.setOnDownloadState(this@CollegeVideoPlayActivity)
        DownloadVideoManager.setOnWaitDownloadNum(this@CollegeVideoPlayActivity)
    }

    override fun onStop() {
        super.onStop()
        DownloadVideoManager.removeOnDownloadState(this@CollegeVideoPlayActivity)
        DownloadVideoManager.removeOnWaitDownloadNum(this@CollegeVideoPlayActivity)

    }
    private var shareWindow: VideoClassShareWindow? = null
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Created only on the first focus gain and anchored to the collect box. It uses the
        // classTitle and courseId known at that moment.
        if (hasFocus && shareWindow == null) {
            shareWindow = VideoClassShareWindow(this)
            val rootView = findViewById<CheckBox>(R.id.ckxCollect)
            shareWindow!!.showShareWindow(this, rootView, classTitle, courseId)
        }
    }
    private var studyClassNum = 0
    private var totalClassNum = 0
    override fun getWaitDownloadNum(waitNum: Int) {
        // A positive waiting count shows the badge with that number; 0 or less hides it.
        if (waitNum > 0) {
            findViewById<TextView>(R.id.vpTvDownloadNum).visibility = View.VISIBLE
            findViewById<TextView>(R.id.vpTvDownloadNum).text = waitNum.toString()
        } else {
            findViewById<TextView>(R.id.vpTvDownloadNum).visibility = View.GONE
        }
    }
}
