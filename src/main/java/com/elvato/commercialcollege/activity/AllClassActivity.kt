/*
 * Shows course categories as swipeable tabs, with a right-hand drawer for picking filter tags.
 * onCreate reads the preselected level, wires the drawer adapter to filterList and asks the
 * presenter for the category data. The result comes back through success, which fills the drawer
 * and builds the tabs. The confirm button turns the drawer selections into chained tag beans shown
 * by a CourseTagFragment in frameTag, and reset clears them. levelId and the adapter must be set
 * up before the presenter's reply arrives, because success uses both.
 */
package com.elvato.commercialcollege.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.GravityCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.AllClassFilterAdapter2
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.Children
import com.elvato.commercialcollege.bean.ClassListBean
import com.elvato.commercialcollege.bean.ClassSortBean
import com.elvato.commercialcollege.bean.ClassSortData
import com.elvato.commercialcollege.fragment.AllClassFragment
import com.elvato.commercialcollege.fragment.CourseTagFragment
import com.elvato.commercialcollege.presenter.AllClassPresenter
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.view.ColorTransitionPagerTitleView2
import com.elvato.commercialcollege.view.LinePagerIndicator2
import kotlinx.android.synthetic.main.activity_all_class.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class AllClassActivity : BaseActivity(), IViewHttpState {
    override fun startRequest() {
    }

    override fun endRequest() {
    }

    /**
     * Failures are only logged; the user sees nothing, and a throwable with a null message logs
     * nothing.
     */
    override fun failure(requestType: String, throwable: Throwable) {
        throwable.message?.log()
    }

    /**
     * Filled by initTabOrFragment in the same order as the tab titles, so ViewPager position i
     * shows the fragment for title i.
     */
    private var fragmentLists = arrayListOf<Fragment>()


    /**
     * Routes by the presenter's request-type constants; a CLASS_TAB_SORT reply drives both the
     * drawer content and the tab setup.
     */
    override fun success(requestType: String, any: Any) {
        if (requestType == allClassPresenter.CLASS_TAB_SORT) {
            // The cast throws ClassCastException if the payload for this request type is not a
            // ClassSortBean.
            any as ClassSortBean
            setDrawerContent(any)
            initTabOrFragment(any)
        } else if (requestType == allClassPresenter.CLASS_LIST) {
            any as ClassListBean
        }
    }

    /**
     * 初始化Tab标题和Fragment
     */
    private fun initTabOrFragment(any: ClassSortBean) {
        // Tabs are the children of the first top-level entry, with an extra "全部" entry of value
        // "0" put in front, so three children give four tabs with "全部" at index 0. data[0] throws
        // if data is empty.
        val all = ArrayList<Children>()
        all.addAll(any.data[0].children)
        all.add(0, Children("全部", "0", null))
        all.forEach {
            val fragment = AllClassFragment()
            val bundle = Bundle()
            // Each page gets its category value under "id"; the "全部" page gets "0".
            bundle.putString("id", it.value)
            fragment.arguments = bundle
            fragmentLists.add(fragment)
        }
        allClassViewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragmentLists[position]
                }

                override fun getCount(): Int {
                    return fragmentLists.size
                }
            }
        // The navigator's getCount reads the same all list as the pager, so titles and pages stay
        // one-to-one.
        val mCommonNavigator = CommonNavigator(this)
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator2(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setColors(Color.parseColor("#4567eb"))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView2(context).apply {
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#4567eb")
                    textSize = 16f
                    text = all[index].text
                    // Tapping a title moves the pager to that index, and ViewPagerHelper then
                    // syncs the indicator.
                    setOnClickListener {
                        this@AllClassActivity.allClassViewPager.currentItem = index
                    }
                }
            }

            override fun getCount(): Int {
                return all.size
            }
        }
        magicIndicator.navigator = mCommonNavigator
        ViewPagerHelper.bind(magicIndicator, allClassViewPager)
        // -1 means no preselected category. Otherwise the last tab whose value equals levelId as
        // text is chosen. For example, levelId 12 with tab values "0","5","12" selects index 2,
        // and no match leaves index 0.
        if(levelId == -1){
            allClassViewPager.currentItem = 0
        } else {
            var index = 0
            all.forEachIndexed { i, t ->
                if(t.value == levelId.toString())
                    index = i
            }
            allClassViewPager.currentItem = index
        }
    }

    /**
     * 右侧选中栏数据源
     */
    private val filterList = arrayListOf<ClassSortData>()

    /**
     * 右侧选中栏数据UI适配器
     */
    private lateinit var allClassFilterAdapter: AllClassFilterAdapter2

    /**
     * 构造侧重选中
     */
    private lateinit var hasMap: HashMap<String, Any>

    interface UpdateClassData {
        fun updateData(map: HashMap<String, Any>)
    }

    var updateClassData: UpdateClassData? = null


    /**
     * The work runs in a global layout callback so that lineDEnd has a measured width when the
     * adapter is given it.
     */
    private fun setDrawerContent(any: ClassSortBean) {
        //设置布局监听，防止重复刷新，同时获取右布局宽度
        lineDEnd.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Each child's parentData is set to the first data entry whose pid equals that
                // child's value, so second-level items know their sub-group. Children with no such
                // entry are left unchanged.
                for (data in any.data) {
                    for (children in data.children.toList()) {
                        val find = any.data.toMutableList()
                        find.filter { it.pid == children.value }.run {
                            if (isNotEmpty()) children.parentData = get(0)
                        }
                    }
                }
                // Only level-1 entries become drawer rows. Deeper entries are reached through
                // parentData.
                filterList.addAll(any.data.filter {
                    it.level == 1
                })
                allClassFilterAdapter.apply {
                    //给二级标签设置小标题的宽度
                    setLineDEndWidth(lineDEnd.measuredWidth)
                    notifyDataSetChanged()
                }
                // Removing the listener makes this run once. Otherwise every later layout pass
                // would append the same entries to filterList again.
                lineDEnd.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 可拓展窗口
     */
    private var allClassWindow =
        PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * windows当前的位置
     */
    private var windowItemPosition = 0

    /**
     * windows上一次的位置
     */
    private var lastWindowItemPosition = 0

    /**
     * 监听器
     */
    private val changeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Keeps the current and previous page positions; each selection shifts current into last.
        override fun onPageSelected(position: Int) {
            lastWindowItemPosition = windowItemPosition
            windowItemPosition = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_class)
        //初始化Drawer内容，初始化adapter
        hasMap = hashMapOf()
        // The extra must be present or !! throws. An empty string means no level. Otherwise the
        // text after the first '=' must parse as an int, so "level=12" gives 12; a value without
        // '=' or a non-number throws.
        levelId = when(val str = intent.getStringExtra("other_argument")!!){
            "" -> -1
            else -> str.split("=")[1].toInt()
        }
        // The adapter holds filterList and hasMap by reference, so setDrawerContent only has to
        // fill the list and notify.
        allClassFilterAdapter = AllClassFilterAdapter2(this, filterList, hasMap)
        //初始化适配器
        drawerRecycler.layoutManager = LinearLayoutManager(this)
        drawerRecycler.adapter = allClassFilterAdapter
        // getClassTabSort starts the request whose reply reaches success with CLASS_TAB_SORT.
        allClassPresenter  = AllClassPresenter(this, this).apply {
            getClassTabSort()
        }

        allClassFilter.setOnClickListener {
            if (allClassDrawer.isDrawerOpen(GravityCompat.END))
                allClassDrawer.closeDrawer(GravityCompat.END)
            else
                allClassDrawer.openDrawer(GravityCompat.END)
        }
        allClassViewPager.addOnPageChangeListener(changeListener)
        //返回按钮事件监听
        back.setOnClickListener {
            finish()
        }
        //监听确定事件
        tvClassOk.setOnClickListener {
            val listCourseClassTagBean = arrayListOf<CourseTagFragment.CourseClassTagBean>()
            //选中的数据表
            val selectList = arrayListOf<Triple<String, String, String>>()
            // Collects (key, value, text) for every selected child, in drawer order. The grouping
            // below depends on that order.
            filterList.forEach { data ->
                data.children.forEach { dChild ->
                    if(dChild.isSelect)
                        selectList.add(Triple(data.key, dChild.value, dChild.text))
                }
            }
            if(selectList.isEmpty()){
                Util.showTextBToast2(this, "请选择筛选条件")
                return@setOnClickListener
            }
            selectList.forEach {
                it.toString().log("qwre")
            }
            //添加tab根节点
            for (i in selectList.indices) {
                val r = if (i == 0) {
                    CourseTagFragment.CourseClassTagBean(
                        selectList[i].first,
                        selectList[i].second,
                        selectList[i].third,
                        null
                    )
                } else {
                    if (selectList[i].first == listCourseClassTagBean[listCourseClassTagBean.size - 1].key) {
                        val lastRootChild =
                            listCourseClassTagBean[listCourseClassTagBean.size - 1].child
                        if (lastRootChild == null) {
                            listCourseClassTagBean[listCourseClassTagBean.size - 1].child =
                                CourseTagFragment.CourseClassTagBean(
                                    selectList[i].first,
                                    selectList[i].second,
                                    selectList[i].third,
                                    null
                                )
                            // The selection was attached inside an existing root, so the loop
                            // skips adding a new root.
                            continue
                        } else {
                            searchChird(
                                lastRootChild,
                                CourseTagFragment.CourseClassTagBean(
                                    selectList[i].first,
                                    selectList[i].second,
                                    selectList[i].third,
                                    null
                                )
                            )
                            continue
                        }
                    } else {
                        CourseTagFragment.CourseClassTagBean(
                            selectList[i].first,
                            selectList[i].second,
                            selectList[i].third,
                            null
                        )
                    }
                }
                listCourseClassTagBean.add(r)
            }
            listCourseClassTagBean.forEach {
                it.toString().log("qwree")
            }
            // A new fragment replaces any earlier one in frameTag. Its close callback brings back
            // the title and search views hidden just below.
            fragment = CourseTagFragment.newInstance(listCourseClassTagBean, true)
            fragment!!.setCloseTagFragment(object : CourseTagFragment.CloseTagFragment {
                override fun onCloseTagFragment() {
                    tvTitle.visibility = View.VISIBLE
                    search.visibility = View.VISIBLE
                }
            })
            tvTitle.visibility = View.GONE
            search.visibility = View.GONE
            //显示标签Fragment
            supportFragmentManager.beginTransaction().replace(R.id.frameTag, fragment!!)
                .commit()
            //关闭侧滑栏
            allClassDrawer.closeDrawer(GravityCompat.END)
        }
        // Reset sends the pager to the first tab, clears every selected child, restores the header
        // and removes the tag fragment if one was shown. The field still refers to the removed
        // fragment afterwards.
        tvResat.setOnClickListener {
            //重置所有数据
            allClassViewPager.currentItem = 0
            filterList.forEach {
                it.children.forEach { child ->
                    if (child.isSelect)
                        child.isSelect = !child.isSelect
                }
            }
            tvTitle.visibility = View.VISIBLE
            search.visibility = View.VISIBLE
            allClassFilterAdapter.notifyDataSetChanged()

            if(fragment != null)
                supportFragmentManager.beginTransaction().remove(fragment!!).commit()
        }
        search.setOnClickListener {
            //搜索
            CourseSearchActivity.open(this, "", false, "课程")
        }
    }

    private var levelId = -1

    var fragment: CourseTagFragment? = null

    /**
     * 递归树形结构查找末尾节点,然后添加
     */
    fun searchChird(
        ch: CourseTagFragment.CourseClassTagBean,
        cch: CourseTagFragment.CourseClassTagBean
    ): CourseTagFragment.CourseClassTagBean {
        if (ch.child == null) {
            ch.child = cch
        } else {
            searchChird(ch.child!!, cch)
        }
        return ch
    }

    private lateinit var allClassPresenter: AllClassPresenter

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's disposables once the activity is destroyed.
        allClassPresenter.disposableClear()
    }
}
