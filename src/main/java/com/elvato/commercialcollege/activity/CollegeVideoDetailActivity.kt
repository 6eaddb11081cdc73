/*
 * Runs a course detail screen that plays a course's sections, lists its catalogue, and handles
 * notes, downloads, exam, feedback and complaint actions. onCreate builds the views, then fires
 * the catalogue-detail and class-detail requests; their results arrive in success(), which fills
 * catalogueList and sets the learning status. Pressing play asks the presenter for play auth, and
 * that result feeds videoView. The player callbacks then start a Timer that advances playTime and
 * posts progress to VideoTimeHandler on the main thread. Play logs are sent when a section ends,
 * is switched, or the screen stops. DownloadVideoManager callbacks update catalogue rows through
 * the same handler.
 */
package com.elvato.commercialcollege.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.bumptech.glide.Glide
import com.example.commonlib.commonutil.MLog
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.db.VideoMediaInfoDbBean
import com.example.commonlib.dialog.VideoPlaySpeedDialog
import com.example.commonlib.widget.BaseApplication
import com.example.commonlib.widget.custom.ImageWebView
import com.example.commonlib.widget.custom.VideoLandscapeSpeedView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.VPCatalogueAdapter
import com.elvato.commercialcollege.adapter.VideoPlayDirAdapter
import com.elvato.commercialcollege.adapter.VpRecMenuAdapter
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.VideoCatalogDetailBean
import com.elvato.commercialcollege.bean.VideoInfoBean
import com.elvato.commercialcollege.bean.VideoInfoChildren
import com.elvato.commercialcollege.bean.VideoPlayBean
import com.elvato.commercialcollege.bean.VpRecMenuBean
import com.elvato.commercialcollege.dialog.CollegeVideoStudyOkDialog
import com.elvato.commercialcollege.dialog.LoadingDialog
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.ipresenter.OnVideoPlayer
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.script.stringForTime
import com.elvato.commercialcollege.util.DownloadVideoManager
import com.elvato.commercialcollege.view.DownloadProView
import kotlinx.android.synthetic.main.activity_college_video_detail.*
import java.io.File
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * 大学课程详情界面
 */
class CollegeVideoDetailActivity : AppCompatActivity(),
        OnVideoPlayer,
        BaseRecyclerAdapter.OnItemClickListener,
        SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener,
        IViewHttpState,
        DownloadVideoManager.OnDownloadState,
        DownloadVideoManager.OnWaitDownloadNum {


    /**
     * Only one task runs at a time, because videoPlayTiming cancels the old Timer before making a
     * new one. Pausing, buffering, opening the player note popup and resetting all cancel it, so
     * playTime only moves while playback is running.
     */
    private var timer: Timer? = null
    private var endStudyTime: Long = 0                      // 学习结束的时间
    /**
     * Milliseconds counted by the timer since the last progress refresh. At ten ticks it reaches
     * 10000, refreshes lookSchedule on the section's download record and drops back to 0. This
     * field is separate from the uploadStudyTime() method, which sends the play log.
     */
    private var uploadStudyTime: Int = 0
    private var studyTime: Long = 0                         // 学习时间

    /**
     * Handed to setResult as the result code when the screen is left in portrait, from both
     * onBackPressed and backActivity.
     */
    private var requestCode: Int = 2455

    /**
     * Epoch seconds. It is set when rendering starts and moved to endStudyTime when a play log is
     * acknowledged, so consecutive logs cover adjacent intervals.
     */
    private var startStudyTime: Long = 0                    // 学习开始的时间
    private var imgWebView: ImageWebView? = null
    /**
     * While true, the landscape bars and note button stay hidden and back presses are ignored.
     * Rotating to portrait also skips the portrait layout restore in onConfigurationChanged.
     */
    private var isLock: Boolean = false
    /**
     * Chooses the layout of the section strip: false shows one horizontal row, true shows a
     * five-column grid.
     */
    private var isExpendDir: Boolean = false
    /**
     * Created once in initView. It is restarted from the full four seconds each time the overlay
     * is shown or a seek ends, and cancelled when the overlay is hidden by hand or a drag starts.
     */
    private var videoMenuShowTime: CountDownTimer? = null
    private var isShowVideoMenu: Boolean = false
    private lateinit var vpCatalogueAdapter: VPCatalogueAdapter
    private var noteContent: String = ""
    /**
     * -1 until class detail loads. 0 means the user has not joined the course: notes, exam and
     * feedback are hidden, the note button starts addStudyCheck, and playback never auto-advances.
     * A value of 3 becomes 1 in onPrepared. The value becomes 2 locally once every section is
     * finished and an exam exists.
     */
    private var userCourseLearnStatus: Int = -1
    /**
     * Time of the last accepted section click, used by itemClickPlay for its one-second debounce.
     */
    private var oldTime: Long = 0
    private var isVideoPlay: Boolean = false
    /**
     * Resume position in seconds, taken from end_time in the play auth response and applied in
     * setOnRenderingStartListener.
     */
    private var lastPlayTime: Int = 0
    /**
     * Preview length in seconds, taken from the section's try_time_length. It is forced to 0 for
     * joined users before the data source is set, and it decides whether the preview banner or the
     * replay link is shown.
     */
    private var previewTime: Long = 0        // 试看时间的设置
    /**
     * Media id of the current section. When it is null or empty, reloadVideo and the play auth
     * handler show a no-course toast instead of playing.
     */
    private var vid: String? = ""
    private var vidPlayAuto: String = ""
    /**
     * True while no source is loaded: at start, after resetVideoPlay, after onError, or after a
     * refused play auth. Play taps then request a new play auth through reloadVideo instead of
     * resuming the current source.
     */
    private var isOncePlay: Boolean = true
    @Volatile
    private var playTime: Long = 0                  // 当前播放位置 毫秒
    private val playTimeLock = Any()
    /**
     * Applied to each timer tick, so at 1.5 each second adds 1500 ms to playTime. That keeps
     * playTime in media time, not wall time.
     */
    private var playSpeed: Float = 1F
    private lateinit var videoPlayPresenter: CollegeVideoPlayPresenter
    private var moreMenuWindow: PopupWindow? = null
    /**
     * Comes from paper_id. 0 means the course has no exam, which removes the exam menu entry and
     * suppresses the completion dialog; -1 only before load.
     */
    private var examId: Int = -1
    /**
     * Incremented in onCompletion only the first time a section reaches status 2, so replaying a
     * finished section does not count it again.
     */
    private var studyClassNum: Int = 0               // 已看完的小节数目
    private var isFeedback: Int = -1
    private var images: String = ""
    private var thumbImg: String = ""
    private var teacherImg: String = ""
    private var teacherName: String = ""
    private var playTimeTotal: Long = 0
    private var classTitle: String = ""
    /**
     * Every section of every chapter, flattened in order. It is handed to both adapters when they
     * are built. Later changes clear and refill this same list and then notify the adapters, and
     * positions from adapter clicks index into it directly.
     */
    private var catalogueList: ArrayList<VideoInfoChildren> = ArrayList()
    private var vpRecMenuList: ArrayList<VpRecMenuBean> = ArrayList()
    private lateinit var vpRecMenuAdapter: VpRecMenuAdapter
    private lateinit var videoPlayDirAdapter: VideoPlayDirAdapter
    /**
     * User-course id from class detail. It is sent with notes, exam, share-free menu actions and
     * play logs; -1 until loaded.
     */
    private var ucmId: Int = -1
    /**
     * Id of the current section. It starts from the intent extra and is replaced when a section is
     * clicked or auto-advanced. It keys play auth, catalogue detail, notes and play logs, so it
     * must change only after the previous section's log has been sent.
     */
    private var cmdId: Int = -1
    private var courseId: Int = -1
    private var teacherId: Int = -1
    private lateinit var videoTimeHandler: VideoTimeHandler
    /**
     * Read by onTouch: when false, the seek bar's touches are consumed and it cannot be dragged.
     * It becomes true only for sections with video_progress_open equal to "1" or already finished
     * (status 2).
     */
    private var isSeekSlide: Boolean = false

    /**
     * The section being shown or played. Much of the playback code dereferences it with !!, so it
     * must be set from class detail or a click before play auth or player callbacks arrive.
     */
    private var videoInfoChildren: VideoInfoChildren? = null

    /**
     * Assigned before each request that shows a spinner and dismissed by endRequest. initData
     * assigns it first, so it exists before any presenter callback.
     */
    private lateinit var loadDialog: LoadingDialog

    /**
     * initView must run before initData, because initData uses the presenter that initView
     * creates. initClick comes last so its listeners see built adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_college_video_detail)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while course
        // media is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        initStatusBarColor()
        initView()
        initData()
        initClick()
    }

    /**
     * The order of the five entries matters elsewhere. The GET_CLASS_DETAIL handler keeps index 4
     * for users who have not joined and removes index 2, the exam entry, for other statuses.
     * getWaitDownloadNum puts its badge on the view at position 1, the cache entry.
     */
    private fun addVpRecMenuList() {
        vpRecMenuList.clear()
        vpRecMenuList.add(VpRecMenuBean("笔记", R.drawable.college_video_take_notes))
        vpRecMenuList.add(VpRecMenuBean("缓存", R.drawable.college_video_play_download))
        vpRecMenuList.add(VpRecMenuBean("考试", R.drawable.college_video_play_exam))
        vpRecMenuList.add(VpRecMenuBean("反馈", R.drawable.college_video_play_feedback))
        vpRecMenuList.add(VpRecMenuBean("投诉", R.drawable.college_video_play_complaint))
    }

    /**
     * In landscape the player fills the screen height. The title, lock and note button appear only
     * if the overlay is already showing, and the more popup and the detail web view are removed.
     * Portrait layout is restored only when unlocked: 200dp height, size toggle, and the web view
     * re-added. Both paths scroll back to the top.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            videoConfigurationChanged(ViewGroup.LayoutParams.MATCH_PARENT, Util.getScreenHeight(this))
            // 设置全屏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (isShowVideoMenu) {
                vpTvTitle.visibility = View.VISIBLE              // 横屏状态下title显示
                vpLock.visibility = View.VISIBLE                 // 横屏状态下锁显示
                vpTakeNote.run {
                    if (userCourseLearnStatus != 0) {
                        visibility = View.VISIBLE
                    }
                }
            }
            vpIvVideoSize.visibility = View.GONE
            // The popup is anchored to ivVideoMore, which has no place in the full-screen layout,
            // so it is closed before the rotation takes effect.
            if (moreMenuWindow != null && moreMenuWindow!!.isShowing) {
                moreMenuWindow!!.dismiss()
            }
            // The tag lookup prevents the same view from being removed or added twice. A view that
            // already has a parent cannot be added again.
            if (isImageWebView()) {
                detailLine.removeView(imgWebView)
            }
        } else if (!isLock) {
            videoConfigurationChanged(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(this, 200F))
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            if (vpLineMenu.visibility == View.VISIBLE) {
                vpLineMenu.visibility = View.GONE
            }
            if (isShowVideoMenu) {
                vpTvTitle.visibility = View.INVISIBLE
                vpLock.visibility = View.GONE
                vpTakeNote.visibility = View.GONE
            }
            vpIvVideoSize.visibility = View.VISIBLE
            if (!isImageWebView()) {
                detailLine.addView(imgWebView)
            }
            laVideoLandSpeed.visibility = View.GONE
        }
        nsScroll.scrollTo(0, 0)
    }

    /**
     * Runs after an activity returns with request code 0 and RESULT_OK. Both details are fetched
     * again so the learning status, menus and catalogue are rebuilt. The preview banners are
     * hidden, and a loaded source is reset so the next play asks for fresh play auth.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            loadDialog = LoadingDialog.showLoading(supportFragmentManager)
            videoPlayPresenter.catalogDetail(courseId, cmdId)
            videoPlayPresenter.getClassDetail(courseId)
            vpTvPerViewTime.visibility = View.GONE
            vpLinePreviewTime.visibility = View.GONE
            if (!isOncePlay) {
                ivVideoStart.visibility = View.VISIBLE
                resetVideoPlay()
            }
        }
    }

    /**
     * When locked, back does nothing. In landscape, back rotates to portrait and stays on the
     * screen. Only a portrait back sets the result and leaves.
     */
    override fun onBackPressed() {
        if (!isLock) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                setResult(requestCode)
                super.onBackPressed()
            }
        }
    }

    /**
     * playingId lives in the companion object and so outlives any one instance. It is cleared here
     * so a row is not marked as playing from an earlier visit.
     */
    private fun initView() {
        playingId = -1
        courseId = intent.getIntExtra("courseId", -1)
        cmdId = intent.getIntExtra("cmdId", -1)

        MLog.e("initView-", "courseId=${courseId.toString()} cmdId=${cmdId.toString()}")

        videoPlayPresenter = CollegeVideoPlayPresenter(this, this)
        videoView.setIVideoPlayer(this)
        vpCatalogueAdapter = VPCatalogueAdapter(this, catalogueList)
        vpCatalogueAdapter.setClassPrice(CollegeVideoPlayActivity.classPrice)
        vpCatalogueAdapter.setSelectDownloadAll(object : OnSelectDownloadAll {
            override fun onSelectDownloadStatus(b: Boolean) {
                if (b) vpIvSelectAll.setImageResource(R.mipmap.zhi_v2_select)
                else vpIvSelectAll.setImageResource(R.drawable.college_check_un_download)
            }
        })
        vpCatalogueAdapter.setOnItemClickListener(this)
        vpDirRecycer.layoutManager = LinearLayoutManager(this)
        vpDirRecycer.adapter = vpCatalogueAdapter
        videoPlayDirAdapter = VideoPlayDirAdapter(this, catalogueList)
        // Clicks on the horizontal strip follow the same path as the main catalogue's default
        // branch: switch section, then reload catalogue detail for the new cmdId. The detail
        // request is sent even if itemClickPlay ignored the click as too soon.
        videoPlayDirAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                itemClickPlay(position)
                videoPlayPresenter.catalogDetail(courseId, cmdId)
            }

        })
        playDirRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        playDirRecycler.adapter = videoPlayDirAdapter

        vpSeekBar.setOnSeekBarChangeListener(this)
        vpSeekBar.setOnTouchListener(this)
        videoMenuShowTime = countDownTimer()
        // The handler holds only weak references to these three views. Timer and download
        // callbacks reach the UI only through it.
        videoTimeHandler = VideoTimeHandler(tvCurrentTime, vpSeekBar, vpDirRecycer)
        vpRecMenuAdapter = VpRecMenuAdapter(this, vpRecMenuList)
        vpRecMenuAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Dispatch is by title text, so these strings must match addVpRecMenuList exactly.
                // Entries the status filter removed simply never arrive here.
                when (vpRecMenuList[position].title) {
                    "考试" -> {
                        StartExamActivity.open(this@CollegeVideoDetailActivity, courseId, examId, ucmId)
                    }
                    "笔记" -> {
                        // Closes the landscape menu panel and opens the player note popup. It
                        // pauses playback without clearing isVideoPlay, so closing the popup knows
                        // to resume.
                        vpLineMenu.visibility = View.GONE
                        initVPTakeNoteWindow()
                        if (isVideoPlay) {
                            videoView.pause()
                            timer?.cancel()
                        }
                    }
                    "缓存" -> {
                        // Switches the bottom area into download-selection mode, and the catalogue
                        // rows redraw with their download controls.
                        vSplitLine1.visibility = View.GONE
                        vSplitLine2.visibility = View.VISIBLE
                        vpRecMenu.visibility = View.GONE
                        vpLineDownload.visibility = View.VISIBLE

                        vpCatalogueAdapter.setShowDownload(true)
                        vpCatalogueAdapter.notifyDataSetChanged()
                    }
                    "投诉" -> {
                        ComplaintActivity.open(this@CollegeVideoDetailActivity, courseId)
                    }
                    "反馈" -> {
                        startActivity(Intent(this@CollegeVideoDetailActivity, VideoFeedbackActivity::class.java)
                                .putExtra("is_feedback", isFeedback)
                                .putExtra("class_id", courseId)
                                .putExtra("teacher_id", teacherId))
                    }
                }
            }
        })
        // Five columns so the full menu fits on one row.
        vpRecMenu.layoutManager = GridLayoutManager(this, 5)
        vpRecMenu.adapter = vpRecMenuAdapter
    }

    /**
     * Both requests share loadDialog; endRequest dismisses it whichever request finishes.
     */
    private fun initData() {
        loadDialog = LoadingDialog.showLoading(supportFragmentManager)
        videoPlayPresenter.catalogDetail(courseId, cmdId)
        videoPlayPresenter.getClassDetail(courseId)
    }

    private fun initClick() {
        // When the user has not joined, this calls addStudyCheck, whose success may open
        // ConfirmOrderActivity. Otherwise it opens the portrait note popup.
        lineTakeNote.setOnClickListener {
            if (userCourseLearnStatus == 0) {
                loadDialog = LoadingDialog.showLoading(supportFragmentManager)
                videoPlayPresenter.addStudyCheck(courseId, 0)
            } else {
                initTakeNoteWindow()
            }
        }
        // In landscape the in-player menu panel vpLineMenu is used; in portrait a popup is shown
        // under the button.
        ivVideoMore.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                vpLineMenu.visibility = View.VISIBLE
            } else {
                initMoreMenuWindow()
            }
        }
        tvJoinVpStudy.setOnClickListener {
            loadDialog = LoadingDialog.showLoading(supportFragmentManager)
            videoPlayPresenter.addStudyCheck(courseId, 0)
        }
        // Ignored while a source is loaded, so the replay link cannot request play auth again
        // while a video is in place.
        reloadVideo.setOnClickListener { if (isOncePlay) reloadVideo() }
        // Passes the course metadata and the whole catalogue list. Which rows are actually queued
        // is left to DownloadVideoManager and the adapter's selection state.
        vpNowDownload.setOnClickListener {
            DownloadVideoManager.startDownload(this,
                    hashMapOf("courseId" to courseId, "classTitle" to classTitle, "thumbImg" to thumbImg, "teacherImg" to teacherImg, "teacherName" to teacherName),
                    catalogueList)
        }
        // Leaves download mode and also clears the adapter's shared select-all flag, so the next
        // entry starts unselected.
        vpTvCancelDownload.setOnClickListener {
            vSplitLine1.visibility = View.VISIBLE
            vSplitLine2.visibility = View.GONE
            vpRecMenu.visibility = View.VISIBLE
            vpLineDownload.visibility = View.GONE
            vpIvSelectAll.setImageResource(R.drawable.college_check_un_download)

            vpCatalogueAdapter.setShowDownload(false)
            VPCatalogueAdapter.showAllDownload = false
            vpCatalogueAdapter.notifyDataSetChanged()
        }
        // showAllDownload is a flag on the adapter class, not on this instance. Toggling it and
        // redrawing flips every row's selection together with the select-all icon.
        vpLineDownloadAll.setOnClickListener {
            if (VPCatalogueAdapter.showAllDownload) {
                VPCatalogueAdapter.showAllDownload = false
                vpIvSelectAll.setImageResource(R.drawable.college_check_un_download)
            } else {
                VPCatalogueAdapter.showAllDownload = true
                vpIvSelectAll.setImageResource(R.mipmap.zhi_v2_select)
            }
            vpCatalogueAdapter.notifyDataSetChanged()

        }
        vpTakeNote.setOnClickListener {
            initVPTakeNoteWindow()
            if (isVideoPlay) {
                videoView.pause()
                timer?.cancel()
            }
        }
        vpBlankView.setOnClickListener {
            vpLineMenu.visibility = View.GONE
        }
        videoView.setOnClickListener {
            controlVideoMenu()
        }
        vpIvFengmian.setOnClickListener {
            controlVideoMenu()
        }

        videoBack.setOnClickListener {
            backActivity()
        }

        // Only requests the new orientation; the layout change itself happens in
        // onConfigurationChanged.
        vpIvVideoSize.setOnClickListener {
            setRequestedOrientation(if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            })
        }

        ivVideoStart.setOnClickListener { oncePlayVideo() }

        ivPlay.setOnClickListener { if (isVideoPlay) videoPause() else oncePlayVideo() }
        // The lock button itself stays visible so the user can unlock. Unlocking shows the note
        // button again only for joined users.
        vpLock.setOnClickListener {
            if (!isLock) {
                vpLock.setImageResource(R.drawable.college_video_lock)
                vpLineTopView.visibility = View.GONE
                vpTakeNote.visibility = View.GONE
                vpLineBottomView.visibility = View.GONE
                isLock = true
            } else {
                vpLock.setImageResource(R.drawable.college_video_unlock)
                vpLineTopView.visibility = View.VISIBLE
                if (userCourseLearnStatus != 0) {
                    vpTakeNote.visibility = View.VISIBLE
                }
                vpLineBottomView.visibility = View.VISIBLE
                isLock = false
            }
        }
        // Toggles the section strip between a horizontal row scrolled to the current section and a
        // five-column grid. Nested scrolling is turned off in the grid inside the scroll view. The
        // adapter is set again after each layout manager change, and the zero-length animation
        // just snaps the arrow to 360 or 180 degrees.
        lineExpendDir.setOnClickListener {
            val objectAnimator: ObjectAnimator
            if (isExpendDir) {
                val gridLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                playDirRecycler.layoutManager = gridLayoutManager
                // Finds the current section's position: if cmdId matches the item at index 7, the
                // row scrolls to position 7.
                for (i in catalogueList.indices) {
                    if (cmdId == catalogueList[i].id) {
                        gridLayoutManager.scrollToPosition(i)
                        log(i.toString())
                        break
                    }
                }
                playDirRecycler.adapter = videoPlayDirAdapter
                tvExpendDir.text = "展开"
                objectAnimator = ObjectAnimator.ofFloat(ivExpendDirArrow, View.ROTATION, 180f, 360f)
            } else {
                val gridLayoutManager = GridLayoutManager(this, 5)
                playDirRecycler.layoutManager = gridLayoutManager
                playDirRecycler.isNestedScrollingEnabled = false
                playDirRecycler.adapter = videoPlayDirAdapter
                tvExpendDir.text = "收起"
                objectAnimator = ObjectAnimator.ofFloat(ivExpendDirArrow, View.ROTATION, 0f, 180f)
            }
            objectAnimator.duration = 0
            objectAnimator.start()
            isExpendDir = !isExpendDir
        }
        // Landscape uses the inline speed view and portrait uses a dialog; both store playSpeed,
        // apply it to the player and update the label, e.g. "1.5X", or the default text at exactly
        // 1.0. The portrait path also pushes the speed into the landscape view so the two stay in
        // step.
        videoSpeed.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                laVideoLandSpeed.visibility = View.VISIBLE
                laVideoLandSpeed.setVideoPlaySpeed(object : VideoLandscapeSpeedView.VideoPlayLandscapeSpeed {
                    override fun getVideoPlayLandscapeSpeed(speed: Float) {
                        playSpeed = speed
                        videoView.setVideoSpeed(playSpeed)
                        videoSpeed.text = if (playSpeed == 1F) "倍速" else "${playSpeed}X"
                    }
                })
            } else {
                VideoPlaySpeedDialog.getInstance(supportFragmentManager, playSpeed).setVideoPlaySpeed(object : VideoPlaySpeedDialog.VideoPlaySpeed {
                    override fun getVideoPlaySpeed(speed: Float) {
                        playSpeed = speed
                        videoView.setVideoSpeed(playSpeed)
                        laVideoLandSpeed.setSpeed(playSpeed)
                        videoSpeed.text = if (playSpeed == 1F) "倍速" else "${playSpeed}X"
                    }

                })
            }
        }
    }

    /**
     * Same as a back press, except the lock is not checked and finish() is called directly.
     */
    private fun backActivity() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            setResult(requestCode)
            finish()
        }
    }

    /**
     * The frame and the player view are both resized, because onVideoSizeChanged later scales the
     * player from the frame height.
     */
    private fun videoConfigurationChanged(width: Int, height: Int) {
        val frameLayoutParams = videoFrame.layoutParams
        frameLayoutParams.height = height
        frameLayoutParams.width = width
        videoFrame.layoutParams = frameLayoutParams
        val videoLayoutParams = videoView.layoutParams
        videoLayoutParams.height = height
        videoLayoutParams.width = width
        videoView.layoutParams = videoLayoutParams
        videoView.requestLayout()
    }

    /**
     * Used only for its four-second end; ticks do nothing. onFinish hides the overlay in the way
     * that fits the current orientation, which mirrors the hide branch of controlVideoMenu.
     */
    private fun countDownTimer(): CountDownTimer {
        return object : CountDownTimer(4000, 1000) {
            override fun onFinish() {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    vpLock.visibility = View.GONE
                    vpTakeNote.visibility = View.GONE
                    vpLineTopView.visibility = View.GONE
                    vpLineBottomView.visibility = View.GONE
                    isShowVideoMenu = false
                } else {
                    vpLineTopView.setBackgroundColor(Color.TRANSPARENT)
                    ivVideoMore.visibility = View.GONE
                    vpLineBottomView.visibility = View.GONE
                    if (vpTvTitle.visibility == View.VISIBLE) vpTvTitle.visibility = View.INVISIBLE
                }
                isShowVideoMenu = false
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    /**
     * Tapping the video or cover toggles the overlay. Showing it starts the four-second auto-hide
     * and hiding it cancels the timer. In landscape the lock button follows the overlay even when
     * locked, but the other bars change only while unlocked.
     */
    private fun controlVideoMenu() {
        // 更改视频播放的菜单的显示状态
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {     // 横屏
            if (!isShowVideoMenu) {
                videoMenuShowTime!!.start()
                vpLock.visibility = View.VISIBLE
                if (!isLock) {
                    if (userCourseLearnStatus != 0)
                        vpTakeNote.visibility = View.VISIBLE
                    vpLineTopView.visibility = View.VISIBLE
                    vpLineBottomView.visibility = View.VISIBLE
                    ivVideoMore.visibility = View.VISIBLE
                    if (vpTvTitle.visibility == View.INVISIBLE) vpTvTitle.visibility = View.VISIBLE
                    if (ivVideoMore.visibility == View.INVISIBLE) ivVideoMore.visibility = View.VISIBLE
                }
                isShowVideoMenu = true
            } else {
                videoMenuShowTime?.cancel()
                vpLock.visibility = View.GONE
                if (!isLock) {
                    vpTakeNote.visibility = View.GONE
                    vpLineTopView.visibility = View.GONE
                    vpLineBottomView.visibility = View.GONE
                }
                isShowVideoMenu = false
            }

        } else {      // 竖屏
            if (!isShowVideoMenu) {
                videoMenuShowTime!!.start()
                vpLineTopView.background = resources.getDrawable(R.drawable.shape_video_class_top_gradient)
                ivVideoMore.visibility = View.VISIBLE
                vpLineBottomView.visibility = View.VISIBLE
                if (vpLineTopView.visibility == View.GONE) vpLineTopView.visibility = View.VISIBLE
                isShowVideoMenu = true
            } else {
                videoMenuShowTime?.cancel()
                vpLineTopView.setBackgroundColor(Color.TRANSPARENT)
                ivVideoMore.visibility = View.GONE
                vpLineBottomView.visibility = View.GONE
                if (vpTvTitle.visibility == View.VISIBLE) vpTvTitle.visibility = View.INVISIBLE
                isShowVideoMenu = false
            }
        }
    }

    /**
     * A new popup is built on every tap. Exam and feedback appear only for joined users, and exam
     * only when CollegeVideoPlayActivity.isExam is true; complaint and share are always offered.
     * Each action dismisses the popup after starting its screen.
     */
    private fun initMoreMenuWindow() {
        val popupWindow = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val popupWindowView = View.inflate(this, R.layout.popupwindow_college_video_more, null)
        val lineMoreExam = popupWindowView.findViewById<LinearLayout>(R.id.lineMoreExam)
        val lineMoreComplaints = popupWindowView.findViewById<LinearLayout>(R.id.lineMoreComplaints)
        val lineMoreFeedback = popupWindowView.findViewById<LinearLayout>(R.id.lineMoreFeedback)
        val lineMoreShare = popupWindowView.findViewById<LinearLayout>(R.id.lineMoreShare)
        lineMoreExam.setOnClickListener {
            StartExamActivity.open(this, courseId, examId, ucmId)
            popupWindow.dismiss()
        }
        lineMoreComplaints.setOnClickListener {
            ComplaintActivity.open(this, courseId)
            popupWindow.dismiss()
        }
        lineMoreFeedback.setOnClickListener {
            startActivity(Intent(this, VideoFeedbackActivity::class.java).putExtra("is_feedback", isFeedback).putExtra("class_id", courseId).putExtra("teacher_id", teacherId))
            popupWindow.dismiss()
        }
        lineMoreShare.setOnClickListener {
            val title = tvClassTitle1.text.toString()
            ShareCourseActivity.open(this, title, cmdId, 0F, 1)
            popupWindow.dismiss()
        }
        popupWindowView.findViewById<FrameLayout>(R.id.frameMore).setOnClickListener {
            popupWindow.dismiss()
        }
        if (userCourseLearnStatus != 0) {
            lineMoreFeedback.visibility = View.VISIBLE
            lineMoreExam.visibility = if (CollegeVideoPlayActivity.isExam) View.VISIBLE else View.GONE
        } else {
            lineMoreExam.visibility = View.GONE
            lineMoreFeedback.visibility = View.GONE
        }
        popupWindow.contentView = popupWindowView
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(ivVideoMore, 0, 0, Gravity.BOTTOM)
    }

    private fun initStatusBarColor() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK
    }

    /**
     * Portrait note editor, prefilled with noteContent. Empty input keeps the popup open with a
     * toast. On submit the trimmed text stays in noteContent until the SUBMIT_NOTES success clears
     * it, so after a failed submit the same text comes back next time.
     */
    private fun initTakeNoteWindow() {
        val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val popupWindowView = View.inflate(this, R.layout.popupwindow_college_video_take_notes, null)
        val tvShowAllNote = popupWindowView.findViewById<TextView>(R.id.tvShowAllNote)
        val editNote = popupWindowView.findViewById<EditText>(R.id.editNote)
        val tvRecordNote = popupWindowView.findViewById<TextView>(R.id.tvRecordNote)
        val lineNote = popupWindowView.findViewById<LinearLayout>(R.id.lineNote)
        editNote.setText(noteContent)
        tvShowAllNote.setOnClickListener {
            startActivity(Intent(this@CollegeVideoDetailActivity, NotesDetailActivity::class.java).putExtra("ucm_id", ucmId).putExtra("cm_id", courseId))
            popupWindow.dismiss()
        }
        editNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        tvRecordNote.setOnClickListener {
            val trim = editNote.text.toString().trim()
            if (trim.isEmpty()) {
                Util.showTextBToast2(this, "请输入笔记内容")
                return@setOnClickListener
            }
            loadDialog = LoadingDialog.showLoading(supportFragmentManager)
            videoPlayPresenter.submitNotes(ucmId.toString(), courseId.toString(), cmdId.toString(), trim)
            noteContent = editNote.text.toString().trim()
            popupWindow.dismiss()
        }
        lineNote.setOnClickListener { popupWindow.dismiss() }
        popupWindow.contentView = popupWindowView
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside touches do not close it; only lineNote, submit or show-all close it. Focusable
        // is needed so the EditText can take keyboard input.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
        popupWindow.showAtLocation(ivVideoMore, 0, 0, 0)
    }

    /**
     * Note editor over the player. Playback was paused by the caller without clearing isVideoPlay,
     * so saving or tapping vpLineNote restarts the video and the timer. An outside-touch dismissal
     * runs neither handler, and playback stays paused.
     */
    private fun initVPTakeNoteWindow() {
        val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val popupWindowView = View.inflate(this, R.layout.include_video_play_take_note, null)
        val vpEditTakeNote = popupWindowView.findViewById<EditText>(R.id.vpEditTakeNote)
        val vpSaveNote = popupWindowView.findViewById<TextView>(R.id.vpSaveNote)
        val vpLineNote = popupWindowView.findViewById<LinearLayout>(R.id.vpLineNote)
        vpEditTakeNote.setText(noteContent)
        vpSaveNote.setOnClickListener {
            val trim = vpEditTakeNote.text.toString().trim()
            if (trim.isEmpty()) {
                Util.showTextBToast2(this, "请输入笔记内容")
                return@setOnClickListener
            }
            loadDialog = LoadingDialog.showLoading(supportFragmentManager)
            videoPlayPresenter.submitNotes(ucmId.toString(), courseId.toString(), cmdId.toString(), trim)
            noteContent = vpEditTakeNote.text.toString().trim()
            popupWindow.dismiss()
            if (isVideoPlay) {
                videoView.start()
                videoPlayTiming()
            }
        }
        vpLineNote.setOnClickListener {
            popupWindow.dismiss()
            if (isVideoPlay) {
                videoView.start()
                videoPlayTiming()
            }
        }
        popupWindow.contentView = popupWindowView
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAtLocation(vpRecMenu, 0, 0, 0)
        Util.showSoftInputFromWindow(this, vpEditTakeNote)
    }

    /**
     * isOncePlay is cleared as soon as the request is sent, so further play taps go to videoStart
     * until a reset or a refused play auth sets it back. playingId is set now, before the source
     * loads.
     */
    private fun reloadVideo() {
        if (vid != null && vid != "") {
            playingId = cmdId
            videoPlayPresenter.getPlayAuth(cmdId, courseId)
            isOncePlay = false
        } else {
            Util.showTextBToast2(this, "暂无课程")
        }
    }

    // 视频暂停
    private fun videoPause() {
        // Stopping the timer here freezes playTime for the pause. Clearing isVideoPlay lets
        // onPause and the note paths know nothing needs resuming.
        videoView.pause()
        timer?.cancel()
        ivVideoStart.visibility = View.VISIBLE
        ivPlay.setImageResource(R.drawable.college_video_play)
        isVideoPlay = false
    }

    // 视频开始
    private fun videoStart() {
        // The timer is restarted, not resumed, so playTime continues from its stored value.
        ivVideoStart.visibility = View.GONE
        ivPlay.setImageResource(R.drawable.college_video_pause)
        videoView.start()
        videoPlayTiming()
        isVideoPlay = true
    }

    // 每秒累计播放时间并刷新进度
    @SuppressLint("SetTextI18n")
    private fun videoPlayTiming() {
        // Cancel and purge come before the new Timer, so two tasks never add to playTime together.
        // The task runs on the Timer's own thread, first after one second and then every second,
        // and sends each result to the main thread as message 0.
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
        }
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // 获取播放的时间  毫秒
                if (playTime < videoView.duration) {
                    synchronized(playTimeLock) { playTime += (1000 * playSpeed).toLong() }
                    uploadStudyTime += 1000
                    // Integer division makes this true once the count reaches 10000, after which
                    // it resets, so it fires every ten ticks for joined users only. The percentage
                    // uses Long division: 57000*100/60000 gives 95, which is rounded up to 100,
                    // while 56000 gives 93.
                    if (uploadStudyTime / 10000 == 1 && userCourseLearnStatus != 0) {
                        log("$playTime 上传中")
                        videoInfoChildren?.videoMediaInfoDb?.apply {
                            var percent = playTime * 100 / videoView.duration
                            percent = if (percent >= 95) 100 else percent
                            lookSchedule = percent.toInt()
                        }
                        uploadStudyTime = 0
                    }

                    val message = Message.obtain()
                    val bundle = Bundle()
                    message.what = 0
                    bundle.putLong("playTime", playTime)
                    message.data = bundle
                    videoTimeHandler.sendMessage(message)
                }
            }
        }, 1000, 1000)
    }

    /**
     * When playback ends, the play log is sent first and the clock shows the full duration. The
     * section counts as finished only if playTime is within the last ten seconds: for a 300000 ms
     * video, playTime/1000 must exceed 290. Then either the course-complete path runs, the next
     * section plays, or the player resets with the fitting prompt.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onCompletion() {
        // 播放完成
        isSeekSlide = false
        uploadStudyTime()
        tvCurrentTime.text = stringForTime(videoView.duration)
        val indexOf = catalogueList.indexOf(videoInfoChildren!!)
        if (playTime / 1000 > videoView.duration / 1000 - 10) {
            if (catalogueList[indexOf].status != 2) {
                studyClassNum++
            }
            catalogueList[indexOf].status = 2
            playingId = -1
            vpCatalogueAdapter.setPlayingId(playingId)
            vpCatalogueAdapter.notifyDataSetChanged()
        }
        // 判断课程是否全部学习

        if (userCourseLearnStatus == 1 && isStudyComplete() && examId != 0) {
            CollegeVideoStudyOkDialog.showVideoStudyDialog(supportFragmentManager, courseId, examId, ucmId)
            CollegeVideoPlayActivity.isExam = true
            // All five entries come back here, exam included. That matches the status-2 rule in
            // the GET_CLASS_DETAIL handler, since examId is known to be non-zero in this branch.
            addVpRecMenuList()
            vpRecMenuAdapter.notifyDataSetChanged()
            userCourseLearnStatus = 2
            resetVideoPlay()
        } else {
            // 用户未学习时不自动播放下一个
            if (indexOf != catalogueList.size - 1 && userCourseLearnStatus != 0) {
                videoInfoChildren = catalogueList[indexOf + 1]
                cmdId = videoInfoChildren!!.id
                vpLineMenu.visibility = View.GONE
                itemClickVideoPlay()
            } else {
                if (userCourseLearnStatus == 0) {
                    // For a user who has not joined, the replay link is shown with its text
                    // underlined when there is no preview limit or the section is not purview 2.
                    // Otherwise the preview banner is shown.
                    if (previewTime == 0L || videoInfoChildren?.purview != 2) {
                        vpLinePreviewTime.visibility = View.VISIBLE
                        reloadVideo.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        reloadVideo.paint.isAntiAlias = true
                    } else {
                        vpTvPerViewTime.visibility = View.VISIBLE
                    }
                } else {
                    ivVideoStart.visibility = View.VISIBLE
                    notfiyItemUpdateStatus(-1)
                }
                resetVideoPlay()
            }
        }
    }


    /**
     * Kotlin's all() is true for an empty list, so an empty catalogue counts as fully studied.
     */
    private fun isStudyComplete(): Boolean {
        return catalogueList.all { it.status == 2 }
    }

    /**
     * A null errorInfo throws NullPointerException. Otherwise the player is reset so the next play
     * asks for fresh play auth, and playTime goes back to 0.
     */
    override fun onError(errorInfo: ErrorInfo?) {
        if (errorInfo == null) throw  NullPointerException()
        log(errorInfo.msg.toString(), "zxcv")
        videoLoadingPro.visibility = View.GONE
        ivVideoStart.visibility = View.VISIBLE
        resetVideoPlay()
        synchronized(playTimeLock) { playTime = 0 }
        Util.showTextBToast2(this, "视频加载失败")
        log(errorInfo.code.name, "zxcv")
    }

    /**
     * Puts the player back into the not-loaded state: timer cancelled, player stopped and reset,
     * auto-hide cancelled. isOncePlay becomes true so the next play goes through reloadVideo.
     * playTime and the catalogue marks are left as they are.
     */
    private fun resetVideoPlay() {
        ivPlay.setImageResource(R.drawable.college_video_play)
        vpLineBottomView.visibility = View.GONE
        ivVideoMore.visibility = View.VISIBLE
        vpSeekBar.progress = 0
        if (timer != null) {
            timer!!.cancel()
        }
        videoView.stop()
        videoView.reset()
        if (videoMenuShowTime != null) videoMenuShowTime!!.cancel()
        isVideoPlay = false
        isOncePlay = true
    }

    override fun onInfo(infoBean: InfoBean?) {
        if (infoBean != null) {
            infoBean.extraMsg?.let { log(it) }
        }
    }

    /**
     * During buffering the player is paused and the timer stopped, so playTime does not count
     * stalled seconds.
     */
    override fun onLoadingBegin() {
        videoView.pause()
        if (timer != null) timer!!.cancel()
        isVideoPlay = false
        videoLoadingPro.visibility = View.VISIBLE
    }

    override fun onLoadingProgress(percent: Int, kbps: Float) {
    }

    /**
     * Restarts playback and the timer unconditionally, whatever the play state was before
     * buffering began.
     */
    override fun onLoadingEnd() {
        videoView.start()
        videoPlayTiming()
        isVideoPlay = true
        videoLoadingPro.visibility = View.GONE
    }

    /**
     * medias_type 1 hides the cover image and 2 shows it over the player; the same values are
     * labelled video and audio when rendering starts. A learning status of 3 becomes 1 once a
     * source is ready.
     */
    override fun onPrepared() {
        vpLinePreviewTime.visibility = View.GONE
        if (videoInfoChildren?.medias_type == 1) {
            vpIvFengmian.visibility = View.GONE
        } else if (videoInfoChildren?.medias_type == 2) {
            vpIvFengmian.visibility = View.VISIBLE
        }
        if (userCourseLearnStatus == 3) {
            userCourseLearnStatus = 1
        }
        videoView.start()
    }

    /**
     * Hides the spinner that onStopTrackingTouch shows before seeking.
     */
    override fun onSeekComplete() {
        videoLoadingPro.visibility = View.GONE
    }

    override fun onStateChanged(state: Int) {
    }

    /**
     * Scales the video to the frame height and keeps its aspect ratio: with a 600 px frame and a
     * 1280x720 video, f is about 0.833, giving 600 high and 1066 wide.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        val layoutParams = videoView.layoutParams
        val f = videoFrame.height.toFloat() / height
        layoutParams.height = (height * f).toInt()
        layoutParams.width = (width * f).toInt()
        videoView.layoutParams = layoutParams
        videoView.requestLayout()
    }

    /**
     * Sends a play log each time the screen stops, so partial viewing is recorded before the app
     * leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        uploadStudyTime()
    }

    /**
     * Routes catalogue clicks by the child view that was tapped. The three download buttons
     * cancel, pause or resume that row's download and throw NullPointerException if the row has no
     * download record. Cancel also detaches the record and redraws the row. Any other view plays
     * the section and reloads its detail.
     */
    override fun onItemClick(view: View, position: Int) {
        vpTvPerViewTime.visibility = View.GONE
        when (view.id) {
            R.id.tvDCancel -> {
                DownloadVideoManager.cancelDownload(this, catalogueList[position].videoMediaInfoDb
                        ?: throw NullPointerException())
                catalogueList[position].videoMediaInfoDb = null
                vpCatalogueAdapter.notifyItemChanged(position)
            }
            R.id.tvDPause -> {
                DownloadVideoManager.pauseDownload(this, catalogueList[position].videoMediaInfoDb
                        ?: throw NullPointerException())
            }
            R.id.tvDStart -> {
                DownloadVideoManager.carryOnDownload(catalogueList[position].videoMediaInfoDb
                        ?: throw NullPointerException(), this)
            }
            else -> {
                itemClickPlay(position)
                videoPlayPresenter.catalogDetail(courseId, cmdId)
            }
        }
    }

    /**
     * Clicks within one second of the last accepted click are dropped. oldTime moves only on
     * accepted clicks: at 5000 and then 5800 the second click is dropped, but one at 6100 passes.
     * The old section's percent and play log are handled before videoInfoChildren and cmdId
     * change, because both use the current section's values.
     */
    private fun itemClickPlay(position: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - oldTime <= 1000) return
        oldTime = currentTimeMillis
        repreItemViewPercent()
        uploadStudyTime()
        videoInfoChildren = catalogueList[position]
        cmdId = videoInfoChildren!!.id
        vpLineMenu.visibility = View.GONE
        itemClickVideoPlay()
    }

    /**
     * A completed download plays from local storage only if both the file and a sibling folder
     * named after its stem exist. For .../abc/lesson.mp4 that folder is .../abc/lesson, and a name
     * without a dot plays nothing. Failing the checks falls back to online play.
     */
    private fun itemClickVideoPlay() {
        val savePath = videoInfoChildren?.videoMediaInfoDb?.downloadSavePath
        if (savePath != null && savePath.isNotEmpty() && videoInfoChildren!!.videoMediaInfoDb!!.downloadStatus == DownloadVideoManager.completed) {
            val split = savePath.split("/")
            val splitStr = split[split.size - 1]
            // 已下载文件名没有后缀时不播放
            if (!splitStr.contains(".")) return
            val mp4Name = splitStr.split(".")[0]
            val sb: StringBuilder = StringBuilder()
            for (i in 0 until split.size - 1) {
                sb.append(split[i]).append("/")
            }
            val filesDirStr = sb.toString() + mp4Name
            val file = File(filesDirStr)
            val mp4Video = File(savePath)
            if (mp4Video.exists() && mp4Video.isFile && file.exists() && file.isDirectory) {
                videoView.setDataSource(savePath)
                return
            }
        }
        itemVideoPlay()
    }

    /**
     * The player and timer are cleared before play auth is requested; the new source is set when
     * the GET_PLAY_AUTH result arrives in success.
     */
    private fun itemVideoPlay() {
        videoView.pause()
        videoView.stop()
        videoView.reset()
        timer?.cancel()
        videoPlayPresenter.getPlayAuth(cmdId, courseId)
    }

    /**
     * isVideoPlay is set at once, before any source is ready.
     */
    private fun oncePlayVideo() {
        if (isOncePlay) reloadVideo() else videoStart()
        ivVideoStart.visibility = View.GONE
        isVideoPlay = true
    }

    override fun startRequest() {
    }

    /**
     * Routes each presenter result by its request-type constant. The payload is cast to that
     * type's bean, so a mismatched payload would throw ClassCastException.
     */
    @SuppressLint("SetTextI18n")
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun success(requestType: String, o: Any) {
        when {
            // One ImageWebView, tagged so isImageWebView can find it, is created on first use and
            // reused. Removing it and adding it again places it last in detailLine with the new
            // content; null content becomes an empty string.
            requestType == videoPlayPresenter.CATALOG_DETAIL -> {
                val data = (o as VideoCatalogDetailBean).data

                if (imgWebView == null) {
                    imgWebView = ImageWebView(this)
                    imgWebView!!.tag = "ImageWebView"
                }
                imgWebView?.setContent(data.catalog_info.content ?: "")
                if (isImageWebView()) {
                    detailLine.removeView(imgWebView)
                }
                detailLine.addView(imgWebView)
            }
            // Rebuilds the catalogue from scratch, selects the section matching cmdId, attaches
            // stored download records, and then applies the learning status to the menus, adapters
            // and note button.
            requestType == videoPlayPresenter.GET_CLASS_DETAIL -> {
                val data = (o as VideoInfoBean).data
                catalogueList.clear()
                data.catalog_info.forEach {
                    catalogueList.addAll(it.children)
                }
                // There is no break, so if two sections share an id the later one becomes current.
                // If none matches, videoInfoChildren keeps its earlier value.
                for (i in 0 until catalogueList.size) {
                    if (cmdId == catalogueList[i].id) {
                        videoInfoChildren = catalogueList[i]
                        cmdId = videoInfoChildren!!.id
                        previewTime = videoInfoChildren!!.try_time_length.toLong()
                        vid = videoInfoChildren!!.medias
                        tvClassTitle1.text = "${videoInfoChildren!!.title}\n"
                    }
                }

                // Reads the stored download records for this user and course. A missing database
                // or DAO throws NullPointerException, and a stored user id that is not numeric
                // makes toInt throw. Each section takes the last record whose cid equals its id.
                val mAppDatabase = BaseApplication.mAppDatabase
                val classListData = mAppDatabase?.videoClassDao?.getClassListData(SpUtils.getString(this, "userid").toInt(), courseId)
                        ?: throw NullPointerException()
                classListDBData = classListData
                log("${classListDBData.size}----------------")
                if (classListDBData.isNotEmpty()) {
                    classListDBData.forEach {
                        log(it.toString(), "qwer")
                    }
                    catalogueList.forEach {
                        classListDBData.indices.forEach { i ->
                            if (classListDBData[i].cid == it.id) {
                                it.videoMediaInfoDb = classListDBData[i]
                            }
                        }
                    }
                }
                userCourseLearnStatus = data.user_course_learn_status
                isFeedback = data.is_feedback
                images = data.images
                ucmId = data.ucm_id
                classTitle = data.title
                thumbImg = data.thumb
                teacherId = data.teache_id
                teacherImg = data.teache_header
                teacherName = data.teache_username
                vpTvTitle.text = classTitle
                Glide.with(this).load(images).dontAnimate().centerCrop().into(vpIvFengmian)

                examId = data.paper_id
                // 根据学习状态设置菜单
                addVpRecMenuList()
                // Trims the freshly rebuilt five entries. Status 0 keeps only the complaint entry
                // at index 4. Status 2 keeps the exam entry unless examId is 0. Any other status
                // removes the exam, so status 1 leaves notes, cache, feedback and complaint.
                when (userCourseLearnStatus) {
                    0 -> {
                        val list = arrayListOf(vpRecMenuList[4])
                        vpRecMenuList.clear()
                        vpRecMenuList.addAll(list)
                    }
                    2 -> {
                        // 判断是否有考试ID
                        if (examId == 0) vpRecMenuList.removeAt(2)
                    }
                    else -> {
                        vpRecMenuList.removeAt(2)
                    }
                }
                vpRecMenuAdapter.notifyDataSetChanged()
                vpCatalogueAdapter.setUserCourseLearnStatus(userCourseLearnStatus)
                vpCatalogueAdapter.notifyDataSetChanged()
                videoPlayDirAdapter.setUserCourseLearnStatus(userCourseLearnStatus)
                videoPlayDirAdapter.notifyDataSetChanged()
                // 当前用户如果未加入学习不能记笔记
                if (userCourseLearnStatus == 0) {
                    ivNoteTips.visibility = View.GONE
                    tvClickType.text = "加入学习"
                } else {
                    ivNoteTips.visibility = View.VISIBLE
                    tvClickType.text = "记笔记"
                }
                // The start button, top bar and container are shown only once class detail has
                // arrived, so play cannot be pressed before videoInfoChildren is known.
                ivVideoStart.visibility = View.VISIBLE
                vpLineTopView.visibility = View.VISIBLE
                containerFrame.visibility = View.VISIBLE
            }
            requestType == videoPlayPresenter.SUBMIT_NOTES -> {
                noteContent = ""
            }
            // Opens ConfirmOrderActivity only when the payload is a Boolean. The spinner is
            // dismissed here as well as in endRequest.
            requestType == videoPlayPresenter.ADD_STUDY_CHECK -> {
                if (o is Boolean) {
                    ConfirmOrderActivity.open(this, courseId)
                }
                loadDialog.dismiss()
            }
            // On success the resource becomes the auth value. Preview length, media id and resume
            // point are refreshed from the current section and response, and previewTime is 0 for
            // joined users. On refusal the server message is shown and the not-loaded state is
            // restored so the next tap asks again.
            requestType == videoPlayPresenter.GET_PLAY_AUTH -> {
                val bean = o as VideoPlayBean
                videoLoadingPro.visibility = View.VISIBLE
                if (bean.status) {
                    ivVideoStart.visibility = View.GONE
                    vidPlayAuto = bean.data.resource
                    previewTime = videoInfoChildren!!.try_time_length.toLong()
                    vid = videoInfoChildren!!.medias
                    lastPlayTime = bean.data.end_time
                    if (vid != null && vid != "") {
                        if (userCourseLearnStatus != 0) previewTime = 0
                        videoView.setDataSource(vidPlayAuto, previewTime, vid!!)
                    } else {
                        loadDialog.dismiss()
                        Util.showTextBToast2(this, "暂无课程")
                    }
                } else {
                    videoLoadingPro.visibility = View.GONE
                    ivVideoStart.visibility = View.VISIBLE
                    Util.showTextBToast2(this, bean.error_msg)
                    isOncePlay = true
                    playingId = -1
                }
            }
            // The next log starts where this one ended: if the acknowledged log covered 1000 to
            // 1060, the next one starts at 1060.
            requestType == videoPlayPresenter.GET_SUBMIT_PLAY_LOG -> {
                startStudyTime = endStudyTime
            }
        }
    }

    /**
     * Only a failed play auth clears playingId. Every failure hides the spinner, and endRequest
     * closes the dialog.
     */
    override fun failure(requestType: String, t: Throwable) {
        if (requestType == videoPlayPresenter.GET_PLAY_AUTH) {
            playingId = -1
        }
        videoLoadingPro.visibility = View.GONE
    }

    override fun endRequest() {
        loadDialog.dismiss()
    }

    /**
     * Message 1 with true tells the handler a drag is in progress, so timer messages stop moving
     * the thumb under the finger. Auto-hide is held off during the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        videoMenuShowTime?.cancel()
        val message = Message.obtain()
        message.obj = true
        message.what = 1
        videoTimeHandler.sendMessage(message)
    }

    /**
     * Progress is in seconds: 95 becomes arg1 95000 ms, which becomes both playTime and the seek
     * target. Message 1 with false ends the drag state and shows the new time, and the spinner
     * stays until onSeekComplete.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        videoMenuShowTime?.start()
        val message = Message.obtain()
        message.obj = false
        message.what = 1
        message.arg1 = seekBar!!.progress * 1000
        synchronized(playTimeLock) { playTime = message.arg1.toLong() }
        videoTimeHandler.sendMessage(message)
        videoLoadingPro.visibility = View.VISIBLE
        videoView.seekTo(playTime)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    /**
     * Clears the presenter's pending subscriptions and releases the player. Cancelling the timer
     * stops any pending message to the handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁视频播放
        videoPlayPresenter.disposableClear()
        videoView.release()
        timer?.cancel()
        timer?.purge()
    }

    /**
     * Pauses only active playback. Returning to the screen does not resume by itself.
     */
    override fun onPause() {
        super.onPause()
        if (isVideoPlay) videoPause()
    }

    private fun isImageWebView(): Boolean {
        var flag = false
        for (i in 0 until detailLine.childCount) {
            val childAt = detailLine.getChildAt(i)
            if (childAt.tag == "ImageWebView") flag = true
        }
        return flag
    }


    /**
     * The parameter shadows the cmdId field, and -1 clears the mark. The shared playingId is set
     * and both adapters redraw, though only the catalogue adapter receives it through
     * setPlayingId.
     */
    private fun notfiyItemUpdateStatus(cmdId: Int) {
        playingId = cmdId
        vpCatalogueAdapter.setPlayingId(playingId)
        vpCatalogueAdapter.notifyDataSetChanged()
        videoPlayDirAdapter.notifyDataSetChanged()
    }

    /**
     * Returning true consumes the touch, so the seek bar ignores drags unless isSeekSlide allows
     * them.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return !isSeekSlide
    }

    /**
     * Skipped when no source is loaded. For an unfinished section the percent is watched seconds
     * over time_length: 90 s of a 300 s section gives 30. The playing mark is then cleared.
     */
    private fun repreItemViewPercent() {
        if (isOncePlay) return
        if (videoInfoChildren?.status != 2) {
            videoInfoChildren?.percent = ((playTime / 1000).toFloat() / videoInfoChildren?.time_length!! * 100).toInt()
            playingId = -1
            vpCatalogueAdapter.setPlayingId(playingId)
            vpCatalogueAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Nothing is sent until rendering has set startStudyTime at least once. The reported seconds
     * are playTime/1000 + 1, so 12500 ms is reported as 13; startStudyTime moves forward only
     * after the server acknowledges.
     */
    private fun uploadStudyTime() {
        // 上传学习记录
        if (startStudyTime != 0L || endStudyTime != 0L) {
            endStudyTime = System.currentTimeMillis() / 1000
            videoPlayPresenter.getSubmitPlayLog(ucmId, courseId, cmdId, startStudyTime, endStudyTime, (playTime / 1000 + 1).toInt())
        }
    }

    /**
     * The listeners are registered again on every start, so download callbacks reach whichever
     * instance was started last.
     */
    override fun onStart() {
        super.onStart()
        DownloadVideoManager.setOnDownloadState(this)
        DownloadVideoManager.setOnWaitDownloadNum(this)
    }

    /**
     * Called when the first frame renders; this is where a section really begins. It sets the type
     * label and title, decides whether seeking is allowed, shows the preview banner for
     * non-members on purview-2 sections, and resets playTime and startStudyTime. It sizes the seek
     * bar in seconds, e.g. 185000 ms gives max 185.
     */
    @SuppressLint("SetTextI18n")
    override fun setOnRenderingStartListener() {
        isSeekSlide = true
        uploadStudyTime = 0
        if (videoInfoChildren!!.medias_type == 1) {
            tvClassType1.text = "视频"
        } else if (videoInfoChildren!!.medias_type == 2) {
            tvClassType1.text = "音频"
        }
        tvClassTitle1.text = "${videoInfoChildren!!.title}\n"
        vpTvTitle.text = videoInfoChildren!!.title.toString()
        isSeekSlide = videoInfoChildren!!.video_progress_open == "1" || videoInfoChildren!!.status == 2
        if (userCourseLearnStatus == 0 && previewTime != 0L && videoInfoChildren!!.purview == 2) {
            vpTvPerViewTime.visibility = View.VISIBLE
            val text = "试看${previewTime}秒，观看完整版请 加入学习"
            val ss = SpannableString(text)
            // Colours only the last four characters of the text, which are the join prompt.
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#96FF00")), text.length - 4, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            vpTvPerViewTime.text = ss
        }
        // 设置暂停或者播放的按钮 准备好视频后直接播放
        notfiyItemUpdateStatus(cmdId)
        synchronized(playTimeLock) { playTime = 0 }
        startStudyTime = System.currentTimeMillis() / 1000
        videoLoadingPro.visibility = View.GONE
        ivVideoMore.visibility = View.GONE
        vpLineTopView.setBackgroundColor(Color.TRANSPARENT)
        ivVideoStart.visibility = View.GONE
        ivPlay.setImageResource(R.drawable.college_video_pause)
        playTimeTotal = videoView.duration.toLong()
        vpSeekBar.max = (playTimeTotal / 1000).toInt()
        tvTotalVideoTime.text = stringForTime(playTimeTotal)
        isOncePlay = false
        isVideoPlay = true
        // 没有上次播放记录时从头播放
        if (lastPlayTime == 0 || lastPlayTime >= playTimeTotal / 1000) {
            if (userCourseLearnStatus == 0) {
                videoPlayTiming()
                return
            }
            if (videoInfoChildren?.status == 2) {
                videoPlayTiming()
                return
            }
        }
        synchronized(playTimeLock) { playTime = lastPlayTime * 1000L }
        vpSeekBar.progress = (playTime / 1000).toInt()
        log(playTime.toString(), "seek")
        videoView.seekTo(playTime)
        videoPlayTiming()
    }

    /**
     * The user's download records for this course, loaded during class detail and matched to
     * sections by cid.
     */
    var classListDBData: List<VideoMediaInfoDbBean> = emptyList()

    override fun setAllCompletionListener() {
        log("setAllCompletionListener")
    }

    override fun setOnErrorListener(videoMediaInfo: VideoMediaInfoDbBean, error: ErrorInfo) {
    }

    /**
     * Message 2 carries the progress and the row so the handler can update that row's progress
     * view. The row's record is also updated, so a later rebind shows the same state. Nothing
     * changes in the list while the row is -1.
     */
    override fun onDownloadingProgress(videoMediaInfo: VideoMediaInfoDbBean, progress: Int) {
        val message = Message.obtain()
        message.what = 2
        message.arg1 = progress
        message.arg2 = nowDownloadPosition
        videoTimeHandler.sendMessage(message)
        if (nowDownloadPosition != -1) {
            val videoMediaInfoDb = catalogueList[nowDownloadPosition].videoMediaInfoDb
            videoMediaInfoDb?.downloadStatus = DownloadVideoManager.downloading
            videoMediaInfoDb?.downloadPro = progress
        }
        log(progress.toString())
    }

    override fun pauseDownload() {
    }

    /**
     * Catalogue position of the item currently downloading, set by currentPaperDownloadItem; -1
     * when no section matches.
     */
    private var nowDownloadPosition = -1

    /**
     * Message 3 asks the handler to rebind the finished row; with -1 nothing is redrawn.
     */
    override fun setOnCompletionListener(videoMediaInfo: VideoMediaInfoDbBean) {
        log("666666666666666666666666--$nowDownloadPosition")
        log(videoMediaInfo.vid.toString())
        val message = Message.obtain()
        message.what = 3
        message.arg1 = nowDownloadPosition
        videoTimeHandler.sendMessage(message)
    }

    /**
     * Attaches the download record that has just become current to its section, so the row can
     * show download state and later progress messages find a position.
     */
    override fun currentPaperDownloadItem(videoMediaInfo: VideoMediaInfoDbBean) {
        // There is no break, so the last section with a matching cid wins. The position is -1
        // when none match.
        nowDownloadPosition = -1
        for (i in catalogueList.indices) {
            if (catalogueList[i].id == videoMediaInfo.cid) {
                log("1234123412341--$i")
                nowDownloadPosition = i
            }
        }

        if (nowDownloadPosition != -1) {
            catalogueList[nowDownloadPosition].videoMediaInfoDb = videoMediaInfo
            vpCatalogueAdapter.notifyDataSetChanged()
        }
        log("1234123412341--${videoMediaInfo.vid}")
    }

    /**
     * The badge is on the menu view at position 1, which is the cache entry in the full menu. When
     * the view is not laid out, as when a non-member sees only one entry, nothing changes. A count
     * of 0 or less hides the badge.
     */
    override fun getWaitDownloadNum(waitNum: Int) {
        val layout = vpRecMenu.layoutManager?.findViewByPosition(1)
        if (layout != null) {
            if (waitNum > 0) {
                layout.findViewById<TextView>(R.id.tvDownloadNum).visibility = View.VISIBLE
                layout.findViewById<TextView>(R.id.tvDownloadNum).text = waitNum.toString()
            } else layout.findViewById<TextView>(R.id.tvDownloadNum).visibility = View.GONE
        }
    }

    /**
     * A nested class, so it holds no reference to the activity, and its view references are weak,
     * so queued messages do not keep views alive. The no-argument Handler uses the creating
     * thread's looper, and initView runs on the main thread, so all updates happen there. Codes: 0
     * timer progress, 1 drag state, 2 download progress, 3 download completion.
     */
    class VideoTimeHandler(view: TextView, vpSeekBar: SeekBar, vpDirRecycer: RecyclerView) : Handler() {
        /**
         * True between drag start and drag end. While true, timer messages update the time text
         * but leave the seek bar thumb alone.
         */
        private var isSeekLoading = false

        private var tvCurrentTime: WeakReference<TextView> = WeakReference(view)
        private var vpSeekBar: WeakReference<SeekBar> = WeakReference(vpSeekBar)

        private var vpDirRecycer: WeakReference<RecyclerView> = WeakReference(vpDirRecycer)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view = tvCurrentTime.get()
            when (msg.what) {
                0 -> {
                    val data = msg.data
                    val playTime = data.getLong("playTime")
                    val bar = vpSeekBar.get()
                    view?.text = stringForTime(playTime)
                    if (!isSeekLoading && bar != null)
                        bar.progress = (playTime / 1000).toInt()
                }
                1 -> {
                    isSeekLoading = msg.obj as Boolean
                    val playProgress = msg.arg1
                    if (!isSeekLoading && view != null) {
                        view.text = stringForTime(playProgress.toLong())
                    }
                }
                2 -> {
                    if (msg.arg2 != -1) {
                        // Updates only a row that is currently laid out; progress for a row
                        // scrolled off screen is dropped here and shown from the record on rebind.
                        vpDirRecycer.get()?.layoutManager?.findViewByPosition(msg.arg2)?.findViewById<DownloadProView>(R.id.downloadPro)?.setSweepAngle(msg.arg1)
                        log("${msg.arg1}--------${msg.arg2}")
                    }
                }
                3 -> {
                    if (msg.arg1 != -1) {
                        vpDirRecycer.get()?.adapter?.notifyItemChanged(msg.arg1)
                    }
                }
            }
        }
    }

    /**
     * Section id marked as playing, or -1 for none. It lives in the companion object, so it is
     * shared by every instance and kept between visits.
     */
    companion object {
        var playingId: Int = -1
    }
}
