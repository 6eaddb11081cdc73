/*
 * Plays back recordings of a live session. It reads the live id, an optional password and a show
 * type from the launching intent, then loads the session details through one of two view models
 * chosen by that show type. The details' comma-separated media string fills a horizontal selector
 * list and sets the current media. The bottom ViewPager is built only after the details arrive.
 * Actual playback needs an auth request on `LiveHomeListModel`, whose LiveData results are passed
 * to `playView`. `initDirAdapter` must run before `getNetWorkData`, because the detail observers
 * call `dirAdapter`.
 */
package com.elvato.interactiveslives.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.VideobackDirAdapter
import com.elvato.interactiveslives.bean.ApplyLiveDetailBean
import com.elvato.interactiveslives.bean.ApplyLiveDetailsData
import com.elvato.interactiveslives.bean.LivePasswordDetailBean
import com.elvato.interactiveslives.bean.LivePlaybackAuthBean
import com.elvato.interactiveslives.fragmet.MyLiveFragment
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException
import com.elvato.interactiveslives.model.ApplyLiveDetailsModel
import com.elvato.interactiveslives.model.LiveHomeListModel
import com.elvato.interactiveslives.script.log
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.interactiveslives.ui.live.fragment.LiveCoursewareListFragment
import com.elvato.interactiveslives.ui.live.view.VideoPlaybackView
import kotlinx.android.synthetic.main.activity_view_playback.*

class ViewPlaybackActivity : BaseActivity(), BaseRecyclerAdapter.OnItemClickListener {

    //竖屏返回按钮  横屏隐藏视频尺寸图标与返回按钮
    private var configOrientation = Configuration.ORIENTATION_PORTRAIT
    // Values for the `showType` extra. `Live_to` loads details through `mModel` and `My_live`
    // loads them through `applyLiveModel`.
    companion object {
        /**
         * 直播
         */
        const val Live_to = 1
        /**
         * 回放
         */
        const val My_live = 2

        /**
         * Starts the activity with the three extras that `initView2` reads back under the same
         * keys. `showType` defaults to 1, which is `Live_to`.
         */
        fun open(context: Context, live_id: Int, password: String, showType: Int = 1)  {
            context.startActivity(Intent(context,
                    ViewPlaybackActivity::class.java).putExtra("live_id", live_id).putExtra("password", password).putExtra("showType", showType)
            )
        }
    }

    // Activity-scoped model used for the `Live_to` detail request and for the playback auth
    // request of every show type.
    private val mModel: LiveHomeListModel by lazy {
        ViewModelProviders.of(this).get(LiveHomeListModel::class.java)
    }

    // Used only when `showType` is `My_live`, both for the first load and for the retry button in
    // all non-`Live_to` cases.
    private val applyLiveModel:ApplyLiveDetailsModel by lazy {
        ViewModelProviders.of(this).get(ApplyLiveDetailsModel::class.java)
    }

    // Assigned in `initDirAdapter`. Any observer that reaches `notifyDataSetChanged` before then
    // would throw `UninitializedPropertyAccessException`.
    private lateinit var dirAdapter: VideobackDirAdapter

    // Media id sent with each auth request. It stays empty until details arrive, then holds the
    // first media or the one last tapped.
    private var currMedias: String = ""
    // Stays -1 if the intent carried no `live_id`.
    private var liveId = -1
    private var showType = Live_to
    private var liveTitle = ""

    // Pages of `viewPager`. Each `addBottomFragment` call appends one courseware page, and for
    // `My_live` the `MyLiveFragment` is appended first.
    private var fragmentList = ArrayList<Fragment>()

    // Placeholder entries shown by the selector before details arrive. This same list is passed to
    // `VideobackDirAdapter`, and the detail observers clear and refill it in place before
    // notifying the adapter.
    private val dirList = arrayListOf<String>("", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "")


    // Highlights the first tab, appends the courseware page and installs a fresh pager adapter
    // over `fragmentList`. The page listener keeps the tab highlight in step with swipes: page 0
    // selects the info tab and page 1 selects the other tab.
    private fun addBottomFragment() {
        setSelectVPTab(tvLiveInfo, vLiveInfo)

        val liveIntroduceFragment = LiveCoursewareListFragment.newInstance(liveId)
        fragmentList.add(liveIntroduceFragment)

        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {

                when(position) {
                    0-> {
                        setSelectVPTab(tvLiveInfo, vLiveInfo)
                    }
                    1-> {
                        setSelectVPTab(tvLiveJieshao, vLiveJieshao)
                    }
                }
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    // Issues the detail request and registers its observers for the current `showType`. A value
    // matching neither constant, such as -1, requests nothing, but the auth observers below are
    // still registered.
    private fun getNetWorkData(params: HashMap<String, Any>) {

        if (showType == Live_to) {
            mModel.getLiveDetailPlayback(params)
            mModel.mLiveDetailData.observe(this, object : Observer<LivePasswordDetailBean> {
                override fun onChanged(bean: LivePasswordDetailBean?) {
                    // A null bean throws `NullPointerException` instead of being ignored.
                    bean ?: throw java.lang.NullPointerException()
                    if (bean.status) {

                        var info = bean.data
                        liveTitle = info.title

                        playView.visibility = View.VISIBLE
                        coordinatorView.visibility = View.VISIBLE

                        playView.setVideoCover(info.images)
                        pageStatusView.hideStatusPage()

                        dirList.clear()
                        // For example, "a,b,c" gives three selector entries with `currMedias` =
                        // "a". A string with no comma gives one entry.
                        var tempMedias = info.ali_medias.split(",")
                        dirList.addAll(tempMedias)

                        if (dirList.isNotEmpty()) {
                            currMedias = dirList[0]
                        }

                        // With only one media there is nothing to choose between, so the selector
                        // line is hidden.
                        if (dirList.size == 1) {
                            detailLine.visibility = View.GONE
                        }

                        dirAdapter.notifyDataSetChanged()

                        addBottomFragment()

                    } else {

                        Util.showTextBToast2(this@ViewPlaybackActivity, bean.error_msg)
                        // Shows status 5, the same status the error observer below uses.
                        pageStatusView.showStatusPage(5)
                    }
                }
            })
            mModel.mLiveDetailErrorData.observe(this, object : Observer<LivesLoadDataException> {
                override fun onChanged(e: LivesLoadDataException?) {
                    pageStatusView.showStatusPage(5)
                }
            })
        } else  if (showType == My_live){
            applyLiveModel.loadData(liveId)
            applyLiveModel.applyLiveDetailsData.successLiveData.observe(this, object : Observer<RequestLivesLiveData.RequestBody<ApplyLiveDetailBean>> {
                override fun onChanged(body: RequestLivesLiveData.RequestBody<ApplyLiveDetailBean>?) {
                    body ?: throw java.lang.NullPointerException()
                    // The payload is cast, so any other data type throws `ClassCastException`.
                    var info = body.body.data as ApplyLiveDetailsData
                    liveTitle = info.title

                    playView.visibility = View.VISIBLE
                    if(showType == My_live) {
                       titleBar.visibility = View.VISIBLE
                    }

                    coordinatorView.visibility = View.VISIBLE
                    playView.setVideoCover(info.images)
                    pageStatusView.hideStatusPage()

                    dirList.clear()
                    var tempMedias = info.ali_medias.split(",")
                    dirList.addAll(tempMedias)

                    if (dirList.isNotEmpty()) {
                        currMedias = dirList[0]
                    }


                    if (dirList.size == 1) {
                        detailLine.visibility = View.GONE
                    }

                    dirAdapter.notifyDataSetChanged()

                    // The detail object is passed to `MyLiveFragment` as the Serializable
                    // "live_info". Because it is added before `addBottomFragment` runs, it becomes
                    // page 0 and the courseware list becomes page 1.
                    if (showType == My_live) {
                        //回放
                        val myLiveFragment = MyLiveFragment()
                        val myLiveBundle = Bundle()
                        myLiveBundle.putSerializable("live_info", info)
                        myLiveFragment.arguments = myLiveBundle
                        fragmentList.add(myLiveFragment)
                    }

                    addBottomFragment()
                }
            })

            // Hides the player area, then shows status 1 for `NET_ERROR` and status 5 for any
            // other error, and finally shows the exception's message. A null exception throws.
            applyLiveModel.errorApplyLiveDetailsData.errorLiveData.observe(this,Observer<LivesLoadDataException>{t ->
                playView.visibility = View.GONE

                coordinatorView.visibility = View.GONE
                titleBar.visibility = View.GONE
                t?.apply {
                    if(t.errorStatus==LoadDataException.ErrorStatusEnum.NET_ERROR)
                        pageStatusView.showStatusPage(1)
                    else
                        pageStatusView.showStatusPage(5)
                    showError(msg)
                }?: throw java.lang.NullPointerException()
            })
        }

        // Shared by both show types. A true status hands `resource` and `medias` to the player,
        // and a false status or a request error reports playback failure.
        mModel.mLivePlaybackAuthData.observe(this, object : Observer<LivePlaybackAuthBean> {
            override fun onChanged(bean: LivePlaybackAuthBean?) {
                bean ?: throw java.lang.NullPointerException()
                if (bean.status) {
                    val data = bean.data
                    playView.videoOnceAuthPlaySuccess(data.resource, data.medias)
                } else {
                    //播放失败
                    playView.videoOnceAuthPlayFailure()
                }
            }
        })

        mModel.mLivePlaybackAuthErrorData.observe(this, object : Observer<LivesLoadDataException> {
            override fun onChanged(e: LivesLoadDataException?) {
                //播放失败
                playView.videoOnceAuthPlayFailure()
            }
        })
    }

    // The tab headers move the pager directly. Index 1 only has a page when `fragmentList` holds
    // two fragments, as in `My_live`.
    private fun initClick() {
        frameLiveInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setSelectVPTab(tvLiveInfo, vLiveInfo)
                viewPager.currentItem = 0
            }
        })

        frameLiveJieshao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setSelectVPTab(tvLiveJieshao, vLiveJieshao)
                viewPager.currentItem = 1
            }
        })
    }


    // A horizontal selector over `dirList`, whose taps arrive in `onItemClick`.
    private fun initDirAdapter() {
        dirAdapter = VideobackDirAdapter(this, dirList)
        dirAdapter.setOnItemClickListener(this)
        rcyDir.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcyDir.adapter = dirAdapter
    }

    // Resets both tabs to the unselected colour with hidden indicators, then highlights only the
    // given text and indicator pair.
    private fun setSelectVPTab(tv: TextView, view: View) {
        tvLiveInfo.setTextColor(resources.getColor(R.color.text_color_2))
        tvLiveJieshao.setTextColor(resources.getColor(R.color.text_color_2))
        vLiveInfo.visibility = View.GONE
        vLiveJieshao.visibility = View.GONE

        tv.setTextColor(resources.getColor(R.color.zhi20_v2_color_3))
        view.visibility = View.VISIBLE
    }

    // `w` may be `MATCH_PARENT` (-1) rather than pixels. The same size is also forwarded so the
    // player view can adjust its internal layout.
    private fun videoConfigurationChanged(w: Int, h: Int) {
        var params = playView.layoutParams
        params.height = h
        params.width = w

        playView.layoutParams = params
        playView.requestLayout()
        playView.videoViewChanged(w, h)
    }

    // Order matters here: the extras are read, the auth callback is wired, `dirAdapter` is
    // created, and only then are the observers registered and the loading state shown.
    override fun initView2(savedInstanceState: Bundle?) {

        liveId = intent.getIntExtra("live_id", -1)
        // Stays -1 if the intent carried no `showType`. In that case neither detail branch runs,
        // while retry falls to `applyLiveModel`.
        showType = intent.getIntExtra("showType", -1)
       //showType ->1，直播列表显示，否则，为我的直播
        val password = intent.getStringExtra("password")

        // When the player asks to play, it requests auth for whichever media is current at that
        // moment.
        playView.setOncePlayback(object : VideoPlaybackView.OncePlayback {
            override fun setOncePlayback() {
                mModel.getLivePlaybackAuth(liveId, currMedias)
            }
        })

        val params: HashMap<String, Any> = HashMap()
        params.put("id", liveId)

        // The password is sent only when it is non-empty, so an empty extra gives a request with
        // just "id".
        if (password != null && !password.isEmpty()) {
            params.put("password", password)
        }
        initDirAdapter()

        getNetWorkData(params)
        pageStatusView.showStatusPage(4)
        playView.visibility = View.GONE
        coordinatorView.visibility = View.GONE
        titleBar.visibility = View.GONE

        // Retry re-issues only the request, because the observers registered in `getNetWorkData`
        // are still attached.
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(view: View?, id: Int) {
                if (showType == Live_to)
                    mModel.getLiveDetailPlayback(params)
                else
                    applyLiveModel.loadData(liveId)

            }
        })

        playView.setFragmentManager(supportFragmentManager)

        initClick()
    }

    // In landscape, back returns to portrait instead of leaving the activity.
    override fun onBackPressed() {

        if (configOrientation == Configuration.ORIENTATION_PORTRAIT)
            super.onBackPressed()
        else
            requestedOrientation = Configuration.ORIENTATION_PORTRAIT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("" + newConfig.orientation + "    -----")

        // Landscape sizes the player to the turned screen and switches the window to fullscreen.
        // Portrait restores full width with a fixed 210dp height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The screen width and height are read after rotation, so the player fills the
            // landscape screen.
            videoConfigurationChanged(Util.getScreenWidth(this), Util.getScreenHeight(this))
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Landscape hides the video size icon, and portrait shows it again.
            playView.setvpIvVideoSizeVisibility(false)
        } else {
            videoConfigurationChanged(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(this, 210F))
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

            playView.setvpIvVideoSizeVisibility(true)//true显示
            playView.goneLandSpeedMenu()

        }

        // Stored so `onBackPressed` can tell the two orientations apart, and forwarded to the
        // player.
        configOrientation = newConfig.orientation
        playView.setViewConffigOrientation(configOrientation)
    }

    // The player view is released after the base class has torn the activity down.
    override fun onDestroy() {
        super.onDestroy()
        playView.onDestroy()
    }

    // For example, tapping position 2 makes `dirList[2]` current, requests auth for it, switches
    // the player and marks position 2 in the selector.
    override fun onItemClick(view: View, position: Int) {
        currMedias = dirList[position]
        mModel.getLivePlaybackAuth(liveId, currMedias)
        playView.switchPlayback()
        dirAdapter.setPlayPosition(position)
    }

    // Playback pauses whenever the activity loses the foreground.
    override fun onPause() {
        super.onPause()
        playView.videoPlayPause()
    }

    // Supplies the layout that the synthetic view references such as `playView` and `viewPager`
    // rely on.
    override fun initContentView() {
        setContentView(R.layout.activity_view_playback)
    }
}
