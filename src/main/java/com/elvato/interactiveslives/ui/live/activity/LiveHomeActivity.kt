/*
 * Runs a live-stream home screen with a header carousel of recommended streams above a three-page
 * pager. The three pages are live, not started and recorded streams, each a LiveHomeFragment
 * opened with type 1, 2 or 3. The tab row and the pager keep each other in sync: taps move the
 * pager, and page changes repaint the tabs. LiveHomeListModel loads the banner, and its success
 * and error LiveData drive which of the content and the status page is shown. Pull-to-refresh
 * reloads all three fragments and the banner. initView2 reaches views through synthetic
 * properties, so initLayout must have set activity_live_home first.
 */
package com.elvato.interactiveslives.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.model.LiveHomeListModel
import com.elvato.interactiveslives.script.log
import com.elvato.interactiveslives.ui.live.fragment.LiveHomeFragment
import com.elvato.interactiveslives.ui.live.view.OnClickCarouselListener
import kotlinx.android.synthetic.main.activity_live_home.*

@Route(path = "/cl/zhibo_lists")
class LiveHomeActivity : BaseActivity() {
    // Created lazily from ViewModelProviders for this activity, so every use here shares one model
    // instance across the banner observers, retry button, refresh and carousel clicks.
    private val mModel by lazy {
        ViewModelProviders.of(this).get(LiveHomeListModel::class.java)
    }

    // Tab indices 0, 1 and 2 must match the order of fragmentList in initView2; when the page
    // actually changes, onPageSelected repaints the same tab again.
    private fun initClick() {
        frameLiving.setOnClickListener {
            setSelectVPTab(tvLiving, vLiving)
            viewPager.currentItem = 0
        }

        frameNotStarted.setOnClickListener {
            setSelectVPTab(tvNotStarted, vNotStarted)
            viewPager.currentItem = 1
        }

        frameLiveRecord.setOnClickListener {
            setSelectVPTab(tvLiveRecord, vLiveRecord)
            viewPager.currentItem = 2
        }

        lineSearch.setOnClickListener {
            startActivity(Intent(this, LiveSearchActivity::class.java))
        }
        back.setOnClickListener {
            finish()
        }
    }

    // Hides the content and shows status page 4 until the first banner result arrives; the status
    // page button re-requests the banner after a failure.
    private fun initData() {
        coordinatorSmart.setEnableLoadMore(false)
        //获取推荐直播顶部数据
        coordinatorSmart.visibility = View.GONE
        pageStatusView.visibility = View.VISIBLE
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(v: View?, status: Int) {
                mModel.getLiveRecommendBannerData()
            }
        })
        mModel.getLiveRecommendBannerData()
        // Success path: shows the content and ends a pending pull-to-refresh after 500 ms; the
        // list is assumed non-null by the !! below.
        mModel.mLiveRecommendData.observe(this, Observer {
            coordinatorSmart.visibility = View.VISIBLE
            pageStatusView.hideStatusPage()
            coordinatorSmart.finishRefresh(500)
            if ( it!!.isNotEmpty()){
                liveHomeTopPager.setFragmentManager(supportFragmentManager)
                liveHomeTopPager.setImgListUrls(it)
                liveHomeTopPager.setOnClickCarouselListener(object : OnClickCarouselListener {
                    override fun onItemCarouselClickListener(v: View?, p: Int) {
                        val topBean = it[p]
                        val status = topBean.zhibo_status
                        val timeStart = topBean.purview
                        // Stays -1 when no id can be found. For example, other_argument "id=57"
                        // splits to ["id","57"] and gives 57, while "id" alone or "id=x7" leaves
                        // -1 because the parse error is swallowed.
                        var jumpLiveID = -1
                        if (topBean.para != null){
                            jumpLiveID = topBean.para.id.toInt()
                        }else{
                            val otherArgument = topBean.other_argument
                            if (otherArgument.isNotEmpty()) {
                                val parts = otherArgument.split("=")
                                if (parts.isNotEmpty() && parts.size>=2){
                                    try {
                                        jumpLiveID = parts[1].toInt()
                                    } catch (e: Exception) {}
                                }
                            }
                        }
                        // Status 0 or is_auth 1 sends the user to the model's join check; is_auth
                        // 2 only shows a no-permission toast; any other combination does nothing.
                        if (status == 0 || topBean.is_auth == 1){
                            //用户权限验证
                            mModel.getLiveJoinVerify(this@LiveHomeActivity,
                                    jumpLiveID,
                                    timeStart,
                                    status,
                                    supportFragmentManager)
                        }else if (topBean.is_auth == 2){
                            Util.showTextBToast2(this@LiveHomeActivity,"抱歉!您暂无权限观看当前直播内容")
                        }
                    }
                })
            }else{
                // An empty banner list hides both the tip text and the carousel.
                tvLiveTip.visibility = View.GONE
                liveHomeTopPager.visibility = View.GONE
            }
        })
        // Error path: logs the message when present, toasts msg (assumed non-null), and switches
        // to status page 5, whose button retries through the listener set above.
        mModel.mLiveRecommendErrorData.observe(this, Observer {
            it?.message?.let {
                log(it)
            }
            Util.showTextBToast2(this,it!!.msg)
            coordinatorSmart.visibility = View.GONE
            pageStatusView.showStatusPage(5)
        })
    }


    // Resets all three tabs to the default color with hidden indicators, then highlights one; tv
    // and v must belong to the same tab.
    private fun setSelectVPTab(tv: TextView, v: View) {
        tvNotStarted.setTextColor(resources.getColor(R.color.text_color_2))
        tvLiveRecord.setTextColor(resources.getColor(R.color.text_color_2))
        tvLiving.setTextColor(resources.getColor(R.color.text_color_2))
        vNotStarted.visibility = View.GONE
        vLiveRecord.visibility = View.GONE
        vLiving.visibility = View.GONE
        tv.setTextColor(resources.getColor(R.color.zhi20_v2_color_3))
        v.visibility = View.VISIBLE
    }

    override fun initView2(savedInstanceState: Bundle?) {
        setSelectVPTab(tvLiving, vLiving)
        tvTitle.text = "直播"
        // The three fragment references are kept so the refresh listener can reach each one
        // directly.
        val fragmentList = arrayListOf<LiveHomeFragment>()
        val living = LiveHomeFragment.openLiveHomeFragment(1)
        fragmentList.add(living)
        val wait = LiveHomeFragment.openLiveHomeFragment(2)
        fragmentList.add(wait)
        val record = LiveHomeFragment.openLiveHomeFragment(3)
        fragmentList.add(record)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

        }
        // With only three pages this keeps every fragment alive, so refresh calls never reach a
        // destroyed page.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

            // Maps a page position back to its tab views; any position outside 0 to 2 returns
            // without repainting.
            override fun onPageSelected(position: Int) {
                val tv:TextView
                val view:View
                when(position){
                    0->{
                        tv = tvLiving
                        view = vLiving
                    }
                    1->{
                        tv = tvNotStarted
                        view = vNotStarted
                    }
                    2->{
                        tv = tvLiveRecord
                        view = vLiveRecord
                    }else -> return
                }
                setSelectVPTab(tv, view)
            }

        })
        // Each fragment is refreshed with its own type, and the banner request is what ends the
        // refresh animation through the success observer.
        coordinatorSmart.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                living.onFragmentRefresh(1)
                wait.onFragmentRefresh(2)
                record.onFragmentRefresh(3)
                mModel.getLiveRecommendBannerData()
            }
        })
        initClick()
        initData()
    }

    // Sets the layout that the synthetic view properties used throughout this class resolve
    // against.
    override fun initLayout() {
        setContentView(R.layout.activity_live_home)
    }
}
