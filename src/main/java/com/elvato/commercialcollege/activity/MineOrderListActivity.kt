/*
 * Shows the user's orders in four tabs, one MineOrderListFragment each, under an indicator driven
 * by MagicIndicatorManager, and puts an unpaid-count badge on the second tab. initView2 registers
 * with EventBus, builds titles and fragments, binds them to the indicator and view pager,
 * subscribes to the activity's MineOrderListPresenter LiveData, and then asks it to load the
 * counts. A RefreshDataEvent only sets a flag; the next onResume rebuilds titles, fragments and
 * indicator. The second tab's fragment can call back to reload the counts, which reach the badge
 * through the same observer.
 */
package com.elvato.commercialcollege.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.eventbus.RefreshDataEvent
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.MineOrderListFragment
import com.elvato.commercialcollege.presenter.MineOrderListPresenter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineOrderListActivity : BaseActivity() {


    private lateinit var rltBack: RelativeLayout  // 返回控件
    private lateinit var tvTitle: TextView // 标题
    /**
     * Rebuilt by initData; entry order is tab order and must line up with fragmentList.
     */
    private val titleList = ArrayList<String>() // 标题集合
    private val fragmentList = ArrayList<Fragment>() // fragment集合
    /**
     * Read by the page-change listener to bold the selected title; in this class it is only ever
     * cleared, in initView.
     */
    private var simplePagerTitleViewList = ArrayList<SimplePagerTitleView>()
    private val badgePagerTitleViewList = ArrayList<BadgePagerTitleView>()
    private var magicIndicatorManager  = MagicIndicatorManager() // magicIndicator 管理类
    /**
     * Set by refreshDataEvent and reset by onResume, so several events before one resume cause a
     * single rebuild.
     */
    private var isRefresh = false
    /**
     * Activity-scoped ViewModel, created on first access and shared by the tab-1 callback, setData
     * and the load in initView2.
     */
    private val model by lazy { ViewModelProviders.of(this@MineOrderListActivity).get(MineOrderListPresenter::class.java) }
    /**
     * Never reassigned in this class, so every rebuild starts the indicator on the first tab.
     */
    private var position = 0//magicIndicator 选中的下标


    private fun initData() {
        // Clearing first lets onResume call this again without doubling the tabs.
        titleList.clear()
        fragmentList.clear()

        titleList.add(resources.getString(R.string.c_x_1))
        titleList.add(resources.getString(R.string.c_x_11))
        titleList.add(resources.getString(R.string.c_x_10))
        titleList.add(resources.getString(R.string.c_x_12))


        val size = titleList.size
        // Index to argument: 0 gets -1, 1 gets 0, 2 gets 1, 3 gets 2; only index 1 also gets the
        // reload callback.
        for (i in 0 until size) {
            if (i == 0)
                fragmentList.add(MineOrderListFragment.newInstance(-1))
            else if (i == 1) {
                val fragment = MineOrderListFragment.newInstance(0)
                fragment.setGetConrseMarkLinster(object : MineOrderListFragment.GetConrseMarkLinster {
                    override fun refresh() {
                        // Reloads into the same LiveData that setData observes, so the badge
                        // updates without adding another observer.
                        model.loadConrseMark(model.courseConrseMark)
                    }
                })
                fragmentList.add(fragment)


            } else if (i == 2)
                fragmentList.add(MineOrderListFragment.newInstance(1))
            else if (i == 3)
                fragmentList.add(MineOrderListFragment.newInstance(2))

        }
    }

    private fun initView() {
        // Cleared before rebuilding so title views from an earlier build are not restyled by
        // onPageSelected.
        simplePagerTitleViewList.clear()
        badgePagerTitleViewList.clear()
        tvTitle = findViewById(R.id.tv_title)
        rltBack = findViewById(R.id.rlt_back)

        tvTitle.text = getString(R.string.c_x_9)
        magicIndicatorManager
                .setMagicIndicator(findViewById(R.id.collegeMagicIndicator)) //指示器
                .setViewPager(findViewById(R.id.collegeViewpager))           //viewpager
                .setTitleList(titleList)                                     //标题
                .setFragmentList(fragmentList)                               //fragmeng集合
                .setPosition(position)
                .initView(activity, fragmentManager, 1, 15f, resources.getColor(R.color.zhi20_v2_color_3), resources.getColor(R.color.text_color_2))

    }


    private fun setData() {

        model.apply {
            // The observer is bound to this activity's lifecycle, so it fires only while the
            // activity is started and is dropped on destroy.
            courseConrseMark.observe(this@MineOrderListActivity, Observer {
                if (magicIndicatorManager != null) {
                    if (it!!.unpaid_num >= 0)//有未支付的
                        // Badge index 1 is the second tab, the fragment built with argument 0.
                        // Zero counts are pushed too, so the badge is updated once nothing is unpaid.
                        magicIndicatorManager.updataConrseMarke2(1, it.unpaid_num) // 未支付的下标是 1
                }
            })

            // Load failures from the presenter go to showError with their message, which may be
            // null.
            loadPageError.observe(this@MineOrderListActivity, Observer { e ->
                showError(e?.msg)
            })
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_college_mine_order_list_layout)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        // The isRegistered check keeps a repeated call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initData()
        initView()
        setData()


        // 获取条幅数据
        model.loadConrseMark(model.courseConrseMark)
    }


    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)
        // rltBack is lateinit and assigned in initView, so this needs initView2 to have run first.
        rltBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })


        // Added once here rather than in initView, so rebuilding in onResume does not stack
        // listeners on the pager.
        findViewById<ViewPager>(R.id.collegeViewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(index: Int) {

                // Every title is reset to normal weight and then only the selected one is bolded;
                // the bounds check skips indexes with no matching title view.
                for (view: SimplePagerTitleView in simplePagerTitleViewList) {
                    view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                if (index >= 0 && index < simplePagerTitleViewList.size) {
                    simplePagerTitleViewList[index].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView2.
        EventBus.getDefault().unregister(this) // 解除订阅
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            // Rebuilds tabs and indicator; the badge observer set up in setData stays in place and
            // is not added again.
            initData()
            initView()
            isRefresh = false
        }
    }


    /**
     * 接收消息，在下次 onResume 时刷新页面
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataEvent(refreshDataEvent: RefreshDataEvent?) {
        // A null event is ignored and leaves the flag unchanged.
        if (refreshDataEvent != null) {
            isRefresh = true
        }
    }
}
