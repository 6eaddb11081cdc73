/*
 * Hosts a college home screen with four pages in a view pager and a custom bottom bar of four tab
 * layouts. Each tab's click listener restyles the whole bar through navTextColor and then moves
 * the pager, so selectTab and navJumpSort switch pages by simulating a click rather than setting
 * the pager directly. The bar's colours, icons and labels come from a cached skin object when one
 * is stored, otherwise from built-in resources. On creation the screen also asks the presenter for
 * popout notices, shows one dialog per notice, and confirms each by id when its button is pressed.
 */
package com.elvato.commercialcollege

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.KeyEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.glide.GlideImgManager
import com.example.commonlib.dialog.TipsNoticeDialog
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenBottomInfo
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenGlobalInfo
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenInfo
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.IndexPopoutBean
import com.elvato.commercialcollege.fragment.CollegeHomeFragment
import com.elvato.commercialcollege.fragment.CollegeMineFragment
import com.elvato.commercialcollege.fragment.CollegeStudyFragment
import com.elvato.commercialcollege.fragment.HomeSortFragment
import com.elvato.commercialcollege.mvp.presenter.CollegeHomePresenter
import kotlinx.android.synthetic.main.activity_main_college2.*

@Route(path = "/cc/school_home_page")
class MainCollegeActivity : BaseActivity(), IViewHttpState {

    // Assigned in onCreate; success compares requestType against this presenter's INDEX_POPOUT and
    // AFFIRM_POPOUT constants, so responses must only arrive after it is set.
    private lateinit var homePresenter: CollegeHomePresenter


    /**
     * 实现导航栏按钮选中图片切换
     * */
    private fun navTextColor(position: Int) {
        // The skin is read from shared storage on every tab change, so a newly cached skin takes
        // effect on the next click.
        val splashScreenBean = SpUtils.getObject(App, "splashScreen_data") as SplashScreenSkinBean?
        val college = splashScreenBean?.school
        val info: SplashScreenInfo? = college?.school_base_icon
        val global: SplashScreenGlobalInfo? = info?.global_info
        val bottom: List<SplashScreenBottomInfo>? = info?.bottom_info
        // Any missing link in the skin chain school, school_base_icon, global_info selects the
        // built-in look, even if bottom_info is present.
        if (splashScreenBean == null || splashScreenBean.school == null || splashScreenBean.school.school_base_icon == null || splashScreenBean.school.school_base_icon.global_info == null) {
            // Every tab is first reset to the grey text and unselected icon, then only the tab at
            // position is highlighted; positions outside 0..3 leave all four unselected.
            collegeMainLayout.setBackgroundColor(Color.parseColor("#ffffff"))
            rdbHomeText.setTextColor(resources.getColor(R.color.text_color_2))
            rdbSortText.setTextColor(resources.getColor(R.color.text_color_2))
            rdbStudyText.setTextColor(resources.getColor(R.color.text_color_2))
            rdbMineText.setTextColor(resources.getColor(R.color.text_color_2))
            rdbHomeImg.setImageResource(R.drawable.college_home_unselect)
            rdbSortImg.setImageResource(R.drawable.icon_home_sort_unselect)
            rdbStudyImg.setImageResource(R.drawable.college_study_unselect)
            rdbMineImg.setImageResource(R.drawable.college_mine_unselect)
            when (position) {
                0 -> {
                    rdbHomeText.setTextColor(resources.getColor(R.color.zhi20_v2_color_3))
                    rdbHomeImg.setImageResource(R.drawable.college_home_select)
                }
                1 -> {
                    rdbSortText.setTextColor(resources.getColor(R.color.zhi20_v2_color_3))
                    rdbSortImg.setImageResource(R.drawable.icon_home_sort_select)
                }
                2 -> {
                    rdbStudyText.setTextColor(resources.getColor(R.color.zhi20_v2_color_3))
                    rdbStudyImg.setImageResource(R.drawable.college_study_select)
                }
                3 -> {
                    rdbMineText.setTextColor(resources.getColor(R.color.zhi20_v2_color_3))
                    rdbMineImg.setImageResource(R.drawable.college_mine_select)
                }
            }
        } else {
            // Skinned branch: all four labels first take unchecked_colour, and only the bottom
            // item whose code matches the selected position switches its label to selected_colour.
            collegeMainLayout.setBackgroundColor(Color.parseColor(global?.school_toolbar_bg_color))
            rdbHomeText.setTextColor(Color.parseColor(global?.unchecked_colour))
            rdbSortText.setTextColor(Color.parseColor(global?.unchecked_colour))
            rdbStudyText.setTextColor(Color.parseColor(global?.unchecked_colour))
            rdbMineText.setTextColor(Color.parseColor(global?.unchecked_colour))
            // Items are matched by code, not by list order; a tab with no matching item keeps its
            // previous icon and text, and a duplicated code is applied twice with the last one
            // winning. For example, position 2 gives the school_study item its selected_img while
            // the other codes get unchecked_img.
            for (item in bottom.orEmpty()) {
                when (item.code) {
                    //按code配置对应菜单的图标、选中颜色和文字
                    "school_home" -> {
                        val iconUrl = if (position == 0) {
                            rdbHomeText.setTextColor(Color.parseColor(global?.selected_colour))
                            item.selected_img
                        } else {
                            item.unchecked_img
                        }
                        // The built-in unselected drawable is passed alongside the remote icon URL
                        // for the home tab.
                        GlideImgManager.glideLoader(App, iconUrl, rdbHomeImg, -1, R.drawable.college_home_unselect)
                        rdbHomeText.text = item.text
                    }
                    "school_find" -> {
                        val iconUrl = if (position == 1) {
                            rdbSortText.setTextColor(Color.parseColor(global?.selected_colour))
                            item.selected_img
                        } else {
                            item.unchecked_img
                        }
                        GlideImgManager.glideLoader(App, iconUrl, rdbSortImg, -1, R.drawable.icon_home_sort_unselect)
                        rdbSortText.text = item.text
                    }
                    "school_study" -> {
                        val iconUrl = if (position == 2) {
                            rdbStudyText.setTextColor(Color.parseColor(global?.selected_colour))
                            item.selected_img
                        } else {
                            item.unchecked_img
                        }
                        GlideImgManager.glideLoader(App, iconUrl, rdbStudyImg, -1, R.drawable.college_study_unselect)
                        rdbStudyText.text = item.text
                    }
                    "school_my" -> {
                        val iconUrl = if (position == 3) {
                            rdbMineText.setTextColor(Color.parseColor(global?.selected_colour))
                            item.selected_img
                        } else {
                            item.unchecked_img
                        }
                        GlideImgManager.glideLoader(App, iconUrl, rdbMineImg, -1, R.drawable.college_mine_unselect)
                        rdbMineText.text = item.text
                    }
                }

            }
        }
    }

    //根据传入的index延迟切换到对应标签页
    private fun obIntent() {
        // A missing index extra falls back to 0, the home tab that onCreate already selects.
        val selectIndex = intent.getIntExtra("index", 0)
        // The switch is posted 500 ms later on a Handler created on the main thread, so it runs
        // after onCreate has finished setting up the pager and listeners.
        Handler().postDelayed({ selectTab(selectIndex) }, 500)
    }

    // Selecting goes through performClick so the bar styling and pager position stay in step via
    // the click listeners; any index other than 0..3 does nothing.
    private fun selectTab(index: Int) {
        val id = when (index) {
            0 -> R.id.rdbHomeLayout
            1 -> R.id.rdbSortLayout
            2 -> R.id.rdbStudyLayout
            3 -> R.id.rdbMineLayout
            else -> return
        }
        findViewById<View>(id)
            .performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_college2)
        val fragments = arrayListOf(
                CollegeHomeFragment(),
                HomeSortFragment(),
                CollegeStudyFragment(),
                CollegeMineFragment())
        // With four fragments, a limit of 4 keeps every page alive once created instead of
        // destroying off-screen ones.
        homeVp.offscreenPageLimit = 4
        homeVp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // The same fragment instances are returned for each position; the list order fixes
            // page 0 as home, 1 as sort, 2 as study and 3 as mine, matching the tab indices.
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // Each listener restyles the bar before changing the page; both must use the same index
        // for the highlighted tab and the visible page to agree.
        rdbHomeLayout.setOnClickListener {
            navTextColor(0)
            homeVp.currentItem = 0
        }
        rdbSortLayout.setOnClickListener {
            navTextColor(1)
            homeVp.currentItem = 1
        }
        rdbStudyLayout.setOnClickListener {
            navTextColor(2)
            homeVp.currentItem = 2
        }
        rdbMineLayout.setOnClickListener {
            navTextColor(3)
            homeVp.currentItem = 3
        }

        //以上是初始界面配置
        selectTab(0)

        // Runs after selectTab(0), so a delayed index from the intent overrides the initial home
        // selection.
        obIntent()

        homePresenter = CollegeHomePresenter(this, this)
        // Requests popout notices; the result comes back through success with INDEX_POPOUT.
        homePresenter.indexPopout()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always finishes this screen with RESULT_OK instead of the default back handling.
            setResult(Activity.RESULT_OK)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun startRequest() {

    }

    override fun endRequest() {

    }

    override fun success(requestType: String, any: Any) {
        when (requestType) {
            homePresenter.INDEX_POPOUT -> {
                // One dialog is created per notice, so three notices give three dialogs, each
                // carrying its own datum captured for its button.
                for (datum in (any as IndexPopoutBean).data) {
                    TipsNoticeDialog.getInstance(supportFragmentManager, datum.title, false, datum.content, "", "我知道了")
                            .setOnBtnOk {
                                // Pressing the button confirms that specific notice by its id; the
                                // matching AFFIRM_POPOUT response is ignored below.
                                homePresenter.affirmPopout(datum.id)
                            }
                }
            }
            homePresenter.AFFIRM_POPOUT -> {

            }
        }
    }

    override fun failure(requestType: String, throwable: Throwable) {

    }

    // Public entry for switching to the sort page, going through the same click path as a user
    // tap.
    fun navJumpSort(){
        selectTab(1)
    }


}
