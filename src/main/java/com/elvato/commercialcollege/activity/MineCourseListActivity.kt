/*
 * Shows a user's courses as four swipeable tabs, each a MineCourseListFragment, with a
 * MagicIndicator tab strip tied to a ViewPager. Callers start it through open(), which puts a
 * start tab index, a user id and a level id into the intent. A user id of -1 selects own-course
 * mode, which picks a different title, passes tab indices 0 to 3 to the fragments and asks the
 * presenter for mark data that puts a count on tab 1. initView2 fills the title and fragment
 * lists, then builds the tabs, then observes the presenter. A result for request code 1021 makes
 * every tab reload.
 */
package com.elvato.commercialcollege.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.MineCourseListFragment
import com.elvato.commercialcollege.presenter.MineCourseListPresenter

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MineCourseListActivity : BaseActivity() {
    /**
     * Read from the intent on first use. -1, which is also open()'s default, means no user was
     * given and turns on own-course mode.
     */
    private val mUserId: Int by lazy {
        intent.getIntExtra("userId", -1)
    }
    /**
     * Passed unchanged to every fragment; it is -1 when the caller gave none.
     */
    private val mLevelId: Int by lazy {
        intent.getIntExtra("levelId", -1)
    }
    private lateinit var rltBack: RelativeLayout
    private lateinit var tvTitle: TextView
    /**
     * Nothing here changes this, so setPosition always gets 0. The start tab is applied later in
     * initView2 through the ViewPager.
     */
    private var position: Int = 0

    private var badgePagerTitleViewList = ArrayList<BadgePagerTitleView>()

    //标题
    private var titleList = ArrayList<String>()
    //fragment集合
    private var fragmentList = ArrayList<Fragment>()

    private var simplePagerTitleViewList = ArrayList<SimplePagerTitleView>()

    private var magicIndicatorManager: MagicIndicatorManager = MagicIndicatorManager()

    companion object {
        // From an Activity the screen starts for a result with requestCode, which defaults to 0.
        // From any other context it starts plainly and no result comes back.
        fun open(context: Context, index: Int, requestCode: Int = 0, userId: Int = -1, levelId: Int = -1) {
            val intent = Intent(context, MineCourseListActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("userId", userId)
            intent.putExtra("levelId", levelId)
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_college_mine_course_list_layout)
    }

    /**
     * initData must fill titleList and fragmentList before initView hands them to the indicator
     * manager.
     */
    override fun initView2(savedInstanceState: Bundle?) {
        initData()
        initView()
        setData()

        // Only own-course mode loads the mark data, so the tab-1 count appears only in that mode.
        if (mUserId == -1) {
            model.loadConrseMark(model.courseConrseMark)
        }

        // Uses 0 when the extra is missing; false jumps straight to the tab without scrolling.
        val curr = intent.getIntExtra("index", 0)
        findViewById<ViewPager>(R.id.collegeViewpager).setCurrentItem(curr, false)
    }

    private fun formatBadgeNumber(num: Int): String? {
        return when {
            num <= 0 -> {
                null
            }
            num < 100 -> {
                num.toString()
            }
            else -> {
                "99+"
            }
        }
    }

    private fun initData() {
        //防止数据重复
        titleList.clear()
        fragmentList.clear()

        titleList.add(resources.getString(R.string.c_x_1))
        titleList.add(resources.getString(R.string.c_x_2))
        titleList.add(resources.getString(R.string.c_x_3))
        titleList.add(resources.getString(R.string.c_x_4))

        // Four titles give four fragments. Own-course mode passes indices 0 to 3. For another user
        // each index is shifted down by one, giving -1, 0, 1 and 2; for example, the second tab
        // gets 0 instead of 1.
        for (i in 0 until titleList.size) {
            if (mUserId == -1) {
                fragmentList.add(MineCourseListFragment.newInstance(i, mUserId, mLevelId))
            } else {
                fragmentList.add(MineCourseListFragment.newInstance(i - 1, mUserId, mLevelId))
            }
        }
    }

    private fun initView() {

        simplePagerTitleViewList.clear()
        badgePagerTitleViewList.clear()

        tvTitle = findViewById(R.id.tv_title)
        rltBack = findViewById(R.id.rlt_back)
        // The title depends on the mode: a string resource in own-course mode, a fixed text
        // otherwise.
        tvTitle.text = if (mUserId == -1) getString(R.string.c_x_5) else "公开课"

        // The chain reads titleList and fragmentList, so both must already be filled. The numbers
        // and colors are passed through to the manager's initView.
        magicIndicatorManager.setMagicIndicator(findViewById<MagicIndicator>(R.id.collegeMagicIndicator))
                .setViewPager(findViewById<ViewPager>(R.id.collegeViewpager)).setTitleList(titleList).setFragmentList(fragmentList).setPosition(position).initView(activity, fragmentManager, 1, 15F, resources.getColor(R.color.zhi20_v2_color_3), resources.getColor(R.color.text_color_2))

    }

    private val model: MineCourseListPresenter by lazy {
        ViewModelProviders.of(this@MineCourseListActivity).get(MineCourseListPresenter::class.java)
    }

    private fun setData() {
        // The count is pushed to tab 1 only when not_study_num is above zero. A zero leaves that
        // tab as it was.
        model.courseConrseMark.observe(this, Observer {
            if (magicIndicatorManager != null) {
                if (it!!.not_study_num > 0) {
                    magicIndicatorManager.updataConrseMarke2(1, it.not_study_num)
                }
            }
        })
        // Any load failure is shown through showError with its message, or with null when the
        // error object is null.
        model.loadPageError.observe(this, Observer {
            showError(it?.msg)
        })
    }

    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)
        // rltBack is assigned in initView, so initView must have run before this listener is set.
        rltBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        findViewById<ViewPager>(R.id.collegeViewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Every title is first reset to normal, then only the selected one is bolded. The
            // bounds check skips page indices the list does not cover, including every index when
            // the list is empty.
            override fun onPageSelected(pageIndex: Int) {
                for (simplePagerTitleView in simplePagerTitleViewList) {
                    simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                if (pageIndex >= 0 && pageIndex < simplePagerTitleViewList.size) {
                    val iPagerTitleView = simplePagerTitleViewList[pageIndex]
                    //选中加粗
                    iPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only 1021 triggers a reload, and then every fragment refreshes, not just the visible
        // one. The cast holds because initData adds only MineCourseListFragment instances.
        if (requestCode == 1021) {
            if (fragmentList != null && fragmentList.size > 0) {
                fragmentList.forEach {
                    (it as MineCourseListFragment).refreshData()
                }
            }
        }
    }

}
