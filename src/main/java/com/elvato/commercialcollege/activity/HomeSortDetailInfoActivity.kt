/*
 * Shows a paged, filterable list of courses. A top panel switches between a single list of
 * composite sort options (topShowPosition 0) and a three-column category cascade (topShowPosition
 * 1). A right-hand drawer adds content, class and price filters. The category tree comes from the
 * shared HomeSortFragment.homeSortData: it is either already filled when a "level_bundle" extra is
 * present, or fetched and annotated here first. Every selection writes into hashMap, which
 * AllClassPresenter.getSortClassList sends with page and limit; results return through this
 * activity's IViewHttpState callbacks. initView must build the adapters before initData and
 * getData fill their lists.
 */
package com.elvato.commercialcollege.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.search.activity.WkSearchCommonActivity
import com.elvato.commercialcollege.adapter.AllClassAdapter
import com.elvato.commercialcollege.adapter.SortDrawerAdapter
import com.elvato.commercialcollege.adapter.SortTopAdapter
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.bean.HomeSortBean
import com.elvato.commercialcollege.bean.HomeSortData
import com.elvato.commercialcollege.bean.SortChildren
import com.elvato.commercialcollege.bean.SortClassListBean
import com.elvato.commercialcollege.fragment.CollegeHomeFragment
import com.elvato.commercialcollege.fragment.HomeSearchFragment
import com.elvato.commercialcollege.fragment.HomeSortFragment
import com.elvato.commercialcollege.presenter.AllClassPresenter
import com.elvato.commercialcollege.presenter.HomeSortDataPresenter
import com.elvato.commercialcollege.script.log
import kotlinx.android.synthetic.main.activity_home_sort_detail_info.*

@Route(path = "/cc/school_class_list")
class HomeSortDetailInfoActivity : BaseActivity(), BaseRecyclerAdapter.OnItemClickListener, IViewHttpState {
    // Used only by the first column, rlvSortOne; the other two columns get their own managers.
    val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
    // Whether the top sort panel is currently open.
    private var isShowTopSort = false
    // Value of the chosen composite sort item, reapplied as the highlighted row whenever column
    // one is switched back to the composite list.
    private var zhSelectValue = ""
    // lvTwo, lvThree and lvFour hold the values chosen at category level two, level three and the
    // drawer's content level. "" or "all" means no choice at that level; getcategoryIdText turns
    // them into the single category id sent to the server.
    private var lvTwo = ""
    private var lvThree = ""
    private var lvFour = ""
    // The three column adapters are created in initView and wrap topSortOne, topSortTwo and
    // topSortThree in place, so those lists are mutated and then notified rather than replaced.
    private lateinit var sortTopOneAdapter: SortTopAdapter
    private lateinit var sortTopTwoAdapter: SortTopAdapter
    private lateinit var sortTopThreeAdapter: SortTopAdapter
    // Value chosen in column one in category mode; "all" means every level-one category.
    private var sortSelectValue = ""
    // Composite sort options copied once from homeSortData.sort in getData.
    private val topSortZH = arrayListOf<SortChildren>()
    // Children of the first list with level 1, i.e. the level-one categories; getcategoryIdText
    // also walks this tree to recover missing parents.
    private val topSortOneLevel = arrayListOf<SortChildren>()
    // Backing list for column one, refilled with either topSortZH or a leading "全部" item plus
    // topSortOneLevel, depending on the mode.
    private val topSortOne = arrayListOf<SortChildren>()
    private val topSortTwo = arrayListOf<SortChildren>()
    private val topSortThree = arrayListOf<SortChildren>()
    // Mixed drawer content: String group headers (including the "price_range" marker) and
    // SortChildren options. The span lookup and the click listener both branch on the element
    // type.
    private val drawerDataList = arrayListOf<Any>()
    // Label of the current category. It is shown on tvSortArrow and used as the fallback summary
    // label.
    private var txtArrowTip: String = ""
    // Optional drawer label passed in the bundle; when present, the summary tip starts visible.
    private var txtDrawerArrowTip: String = ""
    private lateinit var sortDrawerAdapter: SortDrawerAdapter
    private lateinit var homeSortDataPresenter: HomeSortDataPresenter
    private val classList = arrayListOf<ClassListData>()
    private lateinit var allClassAdapter: AllClassAdapter
    private var allClassPresenter: AllClassPresenter? = null
    // page starts at 1 and is reset to 1 by every new filter; success and startRequest treat page
    // 1 as a fresh list.
    private var page = 1
    private var limit = 10
    // Query parameters for getSortClassList. Keys come from intent extras ("level_key",
    // "level_child_key") or from SortChildren.key values set while annotating the tree.
    private var hashMap = hashMapOf<String, Any>()
    // Keys written by the drawer's confirm button, so a later level-three choice can strip them
    // again.
    private val drawerKeyList = arrayListOf<String>()
    // -1 means the panel is closed or was never opened.
    private var topShowPosition = -1   //0综合排序   1所有分类
    // Labels quoted in the result summary built by showSortLabel.
    private var showLableList: ArrayList<String>? = null

    // The order of these calls matters: initView creates the lateinit adapters that initData and
    // getData fill and notify.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_sort_detail_info)
        initView()
        initData()
        initClick()

    }

    // Wires every button. Handlers that close the top panel call vBShowView.performClick() so the
    // arrow icons and isShowTopSort are reset in one place.
    private fun initClick() {
        tvSortFilter.setOnClickListener {
            // Opening the drawer first closes the top sort panel through the backdrop's click
            // handler.
            if (sortDrawer.isDrawerOpen(GravityCompat.END)) {
                sortDrawer.closeDrawer(GravityCompat.END)
            } else {
                vBShowView.performClick()
                sortDrawer.openDrawer(GravityCompat.END)
            }
        }
        // Composite sort tab. Its arrow is reset only for the other tab, because this tab's arrow
        // is set in both branches below.
        lineZHArrow.setOnClickListener {
            ivSortArrow.setImageResource(R.drawable.icon_home_sort_arrow_down)
            // Already in composite mode: just toggle the panel. The assignment after the if runs
            // in both branches, so topShowPosition still ends at 0 after closing, and the next tap
            // comes back through this toggle branch without reloading the list.
            if (topShowPosition == 0) {
                isShowTopSort = !isShowTopSort
                lineTopSort.visibility = if (isShowTopSort) View.VISIBLE else View.GONE
                vBShowView.visibility = if (isShowTopSort) View.VISIBLE else View.GONE
                ivZHArrow.setImageResource(if (isShowTopSort) R.drawable.icon_home_sort_arrow_up else R.drawable.icon_home_sort_arrow_down)
                topShowPosition = -1
            } else {
                // Switching from category mode: column one alone shows the composite options, so
                // columns two and three are hidden.
                rlvSortOne.setBackgroundColor(Color.parseColor("#FFFFFF"))
                rlvSortTwo.visibility = View.GONE
                rlvSortThree.visibility = View.GONE
                lineTopSort.visibility = View.VISIBLE
                vBShowView.visibility = View.VISIBLE
                ivZHArrow.setImageResource(R.drawable.icon_home_sort_arrow_up)
                // Column one's backing list is swapped in place, and the previous composite choice
                // is re-highlighted.
                topSortOne.clear()
                topSortOne.addAll(topSortZH)
                sortTopOneAdapter.setSortLevel(-1)
                sortTopOneAdapter.setSelectPositionValue(zhSelectValue)
                sortTopOneAdapter.notifyDataSetChanged()
                isShowTopSort = true
            }
            topShowPosition = 0
        }
        lineSortArrow.setOnClickListener {
            ivZHArrow.setImageResource(R.drawable.icon_home_sort_arrow_down)
            // Same toggle-or-switch pattern as the composite tab, but for the category cascade.
            if (topShowPosition == 1) {
                isShowTopSort = !isShowTopSort
                lineTopSort.visibility = if (isShowTopSort) View.VISIBLE else View.GONE
                vBShowView.visibility = if (isShowTopSort) View.VISIBLE else View.GONE
                ivSortArrow.setImageResource(if (isShowTopSort) R.drawable.icon_home_sort_arrow_up else R.drawable.icon_home_sort_arrow_down)
                topShowPosition = -1
            } else {
                // Column one is rebuilt with a synthetic "全部" item at level 1, keyed by the
                // "level_key" extra or "level_id". Selecting it means every level-one category.
                topSortOne.clear()
                topSortOne.add(
                    SortChildren(
                        1,
                        "all",
                        "全部",
                        "all",
                        intent.getStringExtra("level_key") ?: "level_id",
                        null,
                        false,
                        "0",
                        ""
                    )
                )
                topSortOne.addAll(topSortOneLevel)
                sortTopOneAdapter.setSelectPositionValue(sortSelectValue)
                sortTopOneAdapter.setSortLevel(1)
                sortTopOneAdapter.notifyDataSetChanged()
                rlvSortTwo.visibility = View.VISIBLE
                rlvSortThree.visibility = View.VISIBLE
                lineTopSort.visibility = View.VISIBLE
                vBShowView.visibility = View.VISIBLE
                ivSortArrow.setImageResource(R.drawable.icon_home_sort_arrow_up)
                // The three background colours set the cascade columns apart visually; in
                // composite mode column one goes back to plain white.
                rlvSortOne.setBackgroundColor(Color.parseColor("#E8E9EC"))
                rlvSortTwo.setBackgroundColor(Color.parseColor("#F3F4F8"))
                rlvSortThree.setBackgroundColor(Color.parseColor("#FEFEFE"))
                isShowTopSort = true
            }
            topShowPosition = 1
        }
        // Backdrop behind the panel. It closes the panel and resets only the arrow of the active
        // tab, and it leaves topShowPosition unchanged.
        vBShowView.setOnClickListener {
            lineTopSort.visibility = View.GONE
            vBShowView.visibility = View.GONE
            isShowTopSort = false
            if (topShowPosition == 0) {
                ivZHArrow.setImageResource(R.drawable.icon_home_sort_arrow_down)
            } else if (topShowPosition == 1) {
                ivSortArrow.setImageResource(R.drawable.icon_home_sort_arrow_down)
            } else {
                return@setOnClickListener
            }
        }
        // Clears drawer choices only: content (lvFour), class and price. The category parameter
        // and drawerKeyList are left as they are, and no request is sent until confirm.
        tvClearFilter.setOnClickListener {
            lvFour = ""
            hashMap.remove(HomeSortFragment.homeSortData!!.sale_price.key)
            hashMap.remove(HomeSortFragment.homeSortData!!.kc_class.key)
            sortDrawerAdapter.clearFilter()
            tvClearFilter.setTextColor(Color.parseColor("#999999"))
        }
        // Drawer confirm. getSelectPosition yields three indices into drawerDataList for the
        // content, class and price groups, where -1 means nothing was picked in that group.
        tvClassOk.setOnClickListener {
            val s = arrayListOf<String>()
            val selectPosition = sortDrawerAdapter.getSelectPosition()
            // A content choice is not sent directly; it becomes lvFour, and getcategoryIdText then
            // makes it the category id.
            if (selectPosition.first != -1) {
                val four = drawerDataList[selectPosition.first] as SortChildren
                lvFour = four.value
                s.add(four.text)
            } else {
                lvFour = ""
            }
            if (selectPosition.second != -1) {
                val four = drawerDataList[selectPosition.second] as SortChildren
                val key = HomeSortFragment.homeSortData!!.kc_class.key
                hashMap[key] = four.value
                drawerKeyList.add(key)
                s.add(four.text)
            }
            if (selectPosition.third != -1) {
                val four = drawerDataList[selectPosition.third] as SortChildren
                val key = HomeSortFragment.homeSortData!!.sale_price.key
                hashMap[key] = four.value
                drawerKeyList.add(key)
                s.add(four.text)
            } else {
                // With no preset price chosen, a typed range is used. A value such as "100-200" is
                // labelled as typed, while "100" is labelled with the "以上" suffix.
                val priceRang = sortDrawerAdapter.getPriceRang()
                if (priceRang.isNotEmpty()) {
                    val key = HomeSortFragment.homeSortData!!.sale_price.key
                    hashMap[key] = priceRang
                    drawerKeyList.add(key)
                    s.add(if (priceRang.contains("-")) priceRang else priceRang + "以上")
                }
            }
            // The category id is recomputed here because lvFour may have just changed. It is
            // stored under "level_child_key" or "category_id".
            val categoryIdText = getcategoryIdText()
            if (categoryIdText.isNotEmpty()) {
                val levelKey = intent.getStringExtra("level_child_key") ?: "category_id"
                hashMap.put(levelKey, categoryIdText)
                drawerKeyList.add(levelKey)
            }
            // The summary quotes the drawer picks. With none picked it falls back to the current
            // category label, even if only a typed price was applied.
            if (selectPosition.first != -1 || selectPosition.second != -1 || selectPosition.third != -1) {
                showLableList = s
            } else {
                showLableList = arrayListOf(txtArrowTip)
            }
            ivSortTipContent.visibility = View.VISIBLE
            if (txtArrowTip.isNotEmpty()) {
                tvSortArrow.text = txtArrowTip
            }
            // Back to page 1, so success replaces the list instead of appending to it.
            page = 1
            allClassPresenter!!.getSortClassList(page, limit, hashMap)
            sortDrawer.closeDrawer(GravityCompat.END)
        }
        // Tapping the tip removes all drawer filters: lvFour is cleared, so the category id falls
        // back to the level-two or level-three value, and the class and price keys are dropped.
        ivSortTipContent.setOnClickListener {
            ivSortTipContent.visibility = View.GONE
            showLableList = arrayListOf(txtArrowTip)
            if (txtArrowTip.isNotEmpty()) {
                tvSortArrow.text = txtArrowTip
            }
            lvFour = ""
            hashMap[intent.getStringExtra("level_child_key") ?: "category_id"] = getcategoryIdText()
            hashMap.remove(HomeSortFragment.homeSortData!!.kc_class.key)
            hashMap.remove(HomeSortFragment.homeSortData!!.sale_price.key)
            page = 1
            allClassPresenter!!.getSortClassList(page, limit, hashMap)
        }
        // The close button closes an open drawer first and leaves the screen only when the drawer
        // is already shut.
        closeSortAc.setOnClickListener {
            if (sortDrawer.isDrawerOpen(GravityCompat.END)) {
                sortDrawer.closeDrawer(GravityCompat.END)
            } else {
                finish()
            }
        }
        // Opens the shared search screen, using this app's home-search fragment and host.
        tvSearchTop.setOnClickListener {
            val intent = WkSearchCommonActivity.getJumpIntent(
                this@HomeSortDetailInfoActivity,
                null,
                "keyWord",
                HomeSearchFragment::class.java,
                "课程名称/讲师名称",
                "homeSearch",
                CollegeHomeFragment.mHost
            )
            startActivity(intent)
        }
    }

    // Builds the initial state from homeSortData, relying on initData having set sortSelectValue,
    // lvTwo and lvThree. Column two gets the children of the list whose pid equals
    // sortSelectValue, column three those whose pid equals lvTwo, and the drawer's content group
    // those whose pid equals lvThree. It then creates the presenter and sends the first request.
    private fun getData() {
        val homeSortData = HomeSortFragment.homeSortData!!
        // pid is compared as a string, so a pid of 12 matches the selected value "12". Only the
        // first matching list is used.
        val twoSortList =
            homeSortData.lists.filter { it.pid.toString() == sortSelectValue }
        // The selection values are set even when no matching list exists, so a column can come up
        // empty with nothing highlighted.
        sortTopTwoAdapter.setSelectPositionValue(lvTwo)
        if (twoSortList.isNotEmpty()) {
            topSortTwo.add(
                SortChildren(
                    2,
                    "all",
                    "全部",
                    "all",
                    intent.getStringExtra("level_child_key") ?: "category_id",
                    null,
                    false,
                    "0",
                    ""
                )
            )
            topSortTwo.addAll(twoSortList[0].children)
            sortTopTwoAdapter.notifyDataSetChanged()
        }
        // Column three is pre-filled from the chosen level-two value, with the same leading "全部"
        // item.
        val xu = homeSortData.lists.filter { it.pid.toString() == lvTwo }
        sortTopThreeAdapter.setSelectPositionValue(lvThree)
        if (xu.isNotEmpty()) {
            topSortThree.add(
                SortChildren(
                    3,
                    "all",
                    "全部",
                    "all",
                    intent.getStringExtra("level_child_key") ?: "category_id",
                    null,
                    false,
                    "0",
                    ""
                )
            )
            topSortThree.addAll(xu[0].children)
            sortTopThreeAdapter.notifyDataSetChanged()
        }
        val sort = homeSortData.sort
        topSortZH.addAll(sort.children)
        val firstLevelList = homeSortData.lists.filter { it.level == 1 }
        if (firstLevelList.isNotEmpty()) {
            topSortOneLevel.addAll(firstLevelList[0].children)
        }
        topSortOneLevel.forEach {
            log(it.toString(), "cvbn")
        }
        // Content-level options for the drawer come from the list whose pid equals lvThree. If
        // there is none, the content group is left out of the drawer.
        val fourList = homeSortData.lists.filter { it.pid.toString() == lvThree }
        val fourSortChildren = arrayListOf<SortChildren>()
        if (fourList.isNotEmpty()) {
            fourSortChildren.addAll(fourList[0].children)
        }
        updataDrawerList(fourSortChildren, homeSortData)
        allClassAdapter = AllClassAdapter(this, classList)
        allClassAdapter.setOnItemClickListener(this)
        recyclerSort.layoutManager = LinearLayoutManager(this)
        recyclerSort.adapter = allClassAdapter
        // Pull-to-refresh restarts at page 1. Load-more advances page, and failure steps it back.
        sortSmartRefresh.setOnRefreshListener {
            page = 1
            allClassPresenter!!.getSortClassList(page, limit, hashMap)
        }
        sortSmartRefresh.setOnLoadMoreListener {
            page++
            allClassPresenter!!.getSortClassList(page, limit, hashMap)
        }
        // The presenter is created only here, and every request site dereferences it with !!, so
        // getData must have run before any filter action sends a request.
        allClassPresenter = AllClassPresenter(this, this)
        // Starts this screen's query parameters from an empty map.
        hashMap = hashMapOf()
        // Bundle entry: the level-one value goes under the caller-supplied "level_key", and the
        // derived category id under "level_child_key" or "category_id".
        if (intent != null && intent.getBundleExtra("level_bundle") != null) {
            intent.getStringExtra("level_key")?.apply {
                hashMap[this] = sortSelectValue
            }
            hashMap.put(intent.getStringExtra("level_child_key") ?: "category_id", getcategoryIdText())
        } else {
            // Plain entry with a "level_id" extra: initData has already copied that extra into
            // sortSelectValue, which is sent under "level_id".
            val stringExtra = intent.getStringExtra("level_id")
            if (!TextUtils.isEmpty(stringExtra) && stringExtra != null) {
                hashMap["level_id"] = sortSelectValue
            }
        }
        allClassPresenter!!.getSortClassList(page, limit, hashMap)
    }

    // Handles two ways in. With a "level_bundle" the preset values and labels are read, and the
    // tree is taken from HomeSortFragment.homeSortData straight away. Without one, the defaults
    // are "all", and the tree is fetched before getData runs.
    private fun initData() {
        val bundleExtra = intent.getBundleExtra("level_bundle")
        if (intent != null && bundleExtra != null) {
            // Each of these bundle strings is read with !!, so the bundle must carry every listed
            // key.
            txtArrowTip = bundleExtra.getString("level_three_tip")!!
            bundleExtra.getString("level_drawer_tip")?.apply {
                txtDrawerArrowTip = this
            }
            // A drawer label means a drawer filter was preselected, so the summary tip starts
            // visible with that label. Otherwise it starts hidden.
            if (txtDrawerArrowTip.isNotEmpty()) {
                showLableList = arrayListOf(txtDrawerArrowTip)
                ivSortTipContent.visibility = View.VISIBLE
            } else {
                showLableList = arrayListOf(txtArrowTip)
                ivSortTipContent.visibility = View.GONE
            }
            tvSortArrow.text = txtArrowTip
            sortSelectValue = bundleExtra.getString("level_value_one")!!
            lvTwo = bundleExtra.getString("level_value_two")!!
            lvThree = bundleExtra.getString("level_value_three")!!
            lvFour = bundleExtra.getString("level_value_four")!!
            getData()
        } else {
            // Defaults meaning nothing is selected. lvTwo stays "" unless a level_id is given.
            lvThree = "all"
            lvFour = "all"
            sortSelectValue = "all"
            tvSortArrow.text = "全部"
            val stringExtra = intent.getStringExtra("level_id")
            // A "level_id" extra preselects that level-one category and shows the "全部" summary
            // tip.
            if (!TextUtils.isEmpty(stringExtra) && stringExtra != null) {
                sortSelectValue = stringExtra
                lvTwo = "all"
                txtArrowTip = "全部"
                showLableList = arrayListOf(txtArrowTip)
                ivSortTipContent.visibility = View.VISIBLE
            }
            homeSortDataPresenter = HomeSortDataPresenter(
                this,
                object : IViewHttpState {
                    override fun startRequest() {
                    }

                    override fun endRequest() {
                    }

                    // Annotates the fetched tree before storing it. Each child gets its level's
                    // key and level number, plus upper_level_value set to the level's pid. Its
                    // parentData becomes the list whose pid equals the child's value: for a child
                    // with value "12", that is the list with pid 12, whose children make up the
                    // next column. The sort, class and price options get their group's key. The
                    // result is stored in the shared HomeSortFragment.homeSortData before getData
                    // reads it.
                    override fun success(requestType: String, any: Any) {
                        with((any as HomeSortBean).data) {
                            this.lists.forEach { level ->
                                level.children.forEach { children ->
                                    val xu = lists.filter { it.pid.toString() == children.value }
                                    children.key = level.key
                                    children.level = level.level
                                    children.upper_level_value = level.pid.toString()
                                    if (xu.isNotEmpty()) {
                                        children.parentData = xu[0]
                                    }
                                }
                            }
                            this.sort.children.forEach { it.key = this.sort.key }
                            this.kc_class.children.forEach { it.key = this.kc_class.key }
                            this.sale_price.children.forEach { it.key = this.sale_price.key }
                            HomeSortFragment.homeSortData = this
                            getData()
                        }
                    }

                    override fun failure(requestType: String, throwable: Throwable) {
                        // Without the tree nothing here can filter or list, so the screen closes;
                        // the presenter's toast tells the user why.
                        finish()
                    }
                }
            )
            homeSortDataPresenter.getHomeSortData()
        }
    }


    // Creates the column and drawer adapters and their click handling. Column one serves both
    // modes, and its handler branches on the tapped item's level.
    private fun initView() {
        sortDrawer.setDrawerElevation(0f)
        sortTopOneAdapter = SortTopAdapter(this, topSortOne, 1)
        sortTopOneAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                with(topSortOne[position]) {
                    log(this.level.toString(), "xcvb")
                    // A level-one category rebuilds column two as "全部" followed by that category's
                    // children. The leading "全部" item of column one collects the children of every
                    // level-one item. No request is sent here; that waits for a level-three
                    // choice.
                    if (this.level == 1) {
                        topSortTwo.clear()
                        topSortTwo.add(
                            SortChildren(
                                2,
                                "all",
                                "全部",
                                "all",
                                intent.getStringExtra("level_child_key") ?: "category_id",
                                null,
                                false,
                                "0",
                                ""
                            )
                        )
                        if (position == 0) {
                            topSortOne.forEach {
                                it.parentData?.apply {
                                    topSortTwo.addAll(this.children)
                                }
                            }
                        } else {
                            this.parentData?.apply {
                                topSortTwo.addAll(this.children)
                            }
                        }
                        sortTopTwoAdapter.notifyDataSetChanged()
                        sortSelectValue = this.value
                        // Choosing "all" drops the level parameter so results are not limited by
                        // level. Otherwise the value goes under the item's own key.
                        if (sortSelectValue == "all") {
                            hashMap.remove(intent.getStringExtra("level_key") ?: "level_id")
                        } else {
                            hashMap[this.key] = sortSelectValue
                        }
                    } else {
                        // Composite sort items apply immediately: the parameter is set, page 1 is
                        // requested and the panel is closed.
                        zhSelectValue = this.value
                        hashMap[this.key] = this.value
                        page = 1
                        allClassPresenter!!.getSortClassList(page, limit, hashMap)
                        vBShowView.performClick()
                        tvZHArrow.text = this.text
                    }
                }
                sortTopOneAdapter.setSelectPositionValue(topSortOne[position].value)
                // A new level-one choice invalidates the lower columns, so their selections are
                // cleared and column three is emptied.
                if (topSortOne[position].level == 1) {
                    sortTopTwoAdapter.setSelectPositionValue("")
                    sortTopThreeAdapter.setSelectPositionValue("")
                    topSortThree.clear()
                    sortTopThreeAdapter.notifyDataSetChanged()
                }
                sortTopOneAdapter.notifyDataSetChanged()
            }
        })
        sortTopTwoAdapter = SortTopAdapter(this, topSortTwo, 2)
        sortTopTwoAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                with(topSortTwo[position]) {
                    // Column three is rebuilt as a "全部" item followed by children. Unlike the
                    // fixed "all" items elsewhere, this "全部" item takes this column-two item's
                    // value and key as constructor arguments. Position 0 ("全部") merges the
                    // children of every column-two item.
                    topSortThree.clear()
                    topSortThree.add(
                        SortChildren(
                            3,
                            this.value,
                            "全部",
                            "all",
                            this.key,
                            null,
                            false,
                            "0",
                            ""
                        )
                    )
                    if (position == 0) {
                        topSortTwo.forEach {
                            it.parentData?.apply {
                                topSortThree.addAll(this.children)
                            }
                        }
                    } else {
                        this.parentData?.apply {
                            topSortThree.addAll(this.children)
                        }
                    }
                    sortTopThreeAdapter.notifyDataSetChanged()
                }
                sortTopTwoAdapter.setSelectPositionValue(topSortTwo[position].value)
                // A new level-two choice clears the level-three highlight. Only a level-three tap
                // changes the query.
                sortTopThreeAdapter.setSelectPositionValue("")
                sortTopTwoAdapter.notifyDataSetChanged()
            }
        })
        sortTopThreeAdapter = SortTopAdapter(this, topSortThree, 3)
        sortTopThreeAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            // A level-three tap is the step that commits a category: it rebuilds the drawer,
            // updates lvTwo and lvThree, clears drawer filters, sends a page-1 request and closes
            // the panel.
            override fun onItemClick(view: View, position: Int) {
                val children = topSortThree[position]
                sortTopThreeAdapter.setSelectPositionValue(topSortThree[position].value)
                sortTopThreeAdapter.notifyDataSetChanged()
                drawerDataList.clear()
                // For the leading "全部" item, the drawer's content group merges the children of
                // every column-three item. Otherwise it uses the tapped item's children.
                if (position == 0) {
                    val allChildren = arrayListOf<SortChildren>()
                    topSortThree.forEach { scp ->
                        scp.parentData?.children?.apply {
                            allChildren.addAll(this)
                        }
                    }
                    updataDrawerList(allChildren, HomeSortFragment.homeSortData!!)
                } else {
                    updataDrawerList(children.parentData?.children, HomeSortFragment.homeSortData!!)
                }
                tvSortArrow.text = children.text
                txtArrowTip = children.text
                showLableList = arrayListOf(txtArrowTip)
                ivSortTipContent.visibility = View.GONE
                // lvTwo is taken from the item's upper_level_value, so it follows the tapped item
                // even when column two's "全部" was selected. lvFour is cleared because the drawer
                // content options were just replaced.
                lvTwo = children.upper_level_value
                lvThree = children.value
                lvFour = ""
                page = 1
                // Parameters added by an earlier drawer confirm are removed so old class or price
                // filters do not carry into the new category.
                for (str in drawerKeyList) {
                    hashMap.remove(str)
                }
                drawerKeyList.clear()
                // With both levels at "all" there is no category to filter by, so the key is
                // removed. Otherwise getcategoryIdText supplies the deepest chosen value.
                if (lvTwo == "all" && lvThree == "all") {
                    hashMap.remove(children.key)
                } else {
                    hashMap.put(children.key, getcategoryIdText())
                }
                allClassPresenter!!.getSortClassList(page, limit, hashMap)
                if (sortDrawerAdapter != null) {
                    sortDrawerAdapter.clearFilter()
                }
                vBShowView.performClick()
            }
        })
        rlvSortOne.layoutManager = layoutManager
        rlvSortTwo.layoutManager = LinearLayoutManager(this)
        rlvSortThree.layoutManager = LinearLayoutManager(this)
        rlvSortOne.adapter = sortTopOneAdapter
        rlvSortTwo.adapter = sortTopTwoAdapter
        rlvSortThree.adapter = sortTopThreeAdapter

        sortDrawerAdapter = SortDrawerAdapter(this, drawerDataList)
        // Taps on header rows are ignored. Picking an option highlights it and recolours the clear
        // button to show that a filter is set.
        sortDrawerAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (drawerDataList[position] is SortChildren) {
                    sortDrawerAdapter.setSelectTvbg(position)
                    tvClearFilter.setTextColor(Color.parseColor("#4567EB"))
                }
            }
        })
        // Three columns: options take one span each, while headers and the price marker, being
        // Strings, take a full row.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (drawerDataList[position] is SortChildren) 1 else 3
            }
        }
        drawerRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val context = this@HomeSortDetailInfoActivity
                val spanSizeLookup = (parent.layoutManager as GridLayoutManager).spanSizeLookup
                val position = parent.getChildLayoutPosition(view)
                // getSpanIndex returns the column inside the row. Three options after a header
                // fall in columns 0, 1 and 2, and get 12dp on the outer edges and 6dp on each side
                // of the middle one.
                val spanGroupIndex = spanSizeLookup.getSpanIndex(position, 3)
                if (spanSizeLookup.getSpanSize(position) == 1) {
                    when (spanGroupIndex) {
                        0 -> {
                            outRect.left = Util.dip2px(context, 12f)
                        }
                        1 -> {
                            outRect.left = Util.dip2px(context, 6f)
                            outRect.right = Util.dip2px(context, 6f)
                        }
                        2 -> {
                            outRect.right = Util.dip2px(context, 12f)
                        }
                        else -> {
                            return
                        }
                    }
                    outRect.top = Util.dip2px(context, 6f)
                } else {
                    // Full-width rows (headers and the price input) get side margins and extra
                    // space above and below to separate the groups.
                    outRect.left = Util.dip2px(context, 12f)
                    outRect.right = Util.dip2px(context, 12f)
                    outRect.top = Util.dip2px(context, 14f)
                    outRect.bottom = Util.dip2px(context, 8f)
                }
            }
        })
        drawerRecycler.layoutManager = gridLayoutManager
        drawerRecycler.adapter = sortDrawerAdapter
    }

    // Appends drawer groups in this order: content (only when there are options), class, then
    // price, each as a header String followed by its options. The price group ends with the
    // "price_range" marker row. It never clears drawerDataList itself; the level-three handler
    // clears it first, and getData calls it once while the list is empty.
    private fun updataDrawerList(fourSortChildren: ArrayList<SortChildren>?, homeSortData: HomeSortData) {
        if (fourSortChildren != null && fourSortChildren.size > 0) {
            drawerDataList.add("课程内容包含")
            drawerDataList.addAll(fourSortChildren)
        }
        if (homeSortData.kc_class.children.size > 0) {
            drawerDataList.add(homeSortData.kc_class.title)
            drawerDataList.addAll(homeSortData.kc_class.children)
        }
        if (homeSortData.sale_price.children.size > 0) {
            drawerDataList.add(homeSortData.sale_price.title)
            drawerDataList.addAll(homeSortData.sale_price.children)
            // marker item for the custom price range input
            drawerDataList.add("price_range")
        }
        // Passes the size of the content group to the adapter, or 0 when there is none.
        sortDrawerAdapter.refreshPosition(fourSortChildren?.size ?: 0)
        sortDrawerAdapter.setLastClassSortSize()
    }

    // Returns the deepest chosen category value, or "" when nothing is chosen. With lvFour empty:
    // lvTwo "5", lvThree "all" gives "5". With lvFour set: lvTwo "5", lvThree "9", lvFour "21"
    // gives "21". It also has side effects on lvTwo, sortSelectValue and hashMap.
    fun getcategoryIdText(): String {
        val categoryIdText = arrayListOf<String>()
        if (lvFour.isEmpty()) {
            if (lvTwo.isNotEmpty() && lvTwo != "all") {
                categoryIdText.add(lvTwo)
            }
            if (lvThree.isNotEmpty() && lvThree != "all") {
                categoryIdText.add(lvThree)
            }
        } else {
            // With lvTwo at "all", this walks the level-one tree, assigning each level-two value
            // to lvTwo until one of its children equals lvThree. The labelled return then ends the
            // whole search, leaving lvTwo set to that parent.
            if (lvTwo == "all") {
                run NAME@{
                    topSortOneLevel.forEach {
                        it.parentData?.children?.forEach {
                            lvTwo = it.value
                            it.parentData?.children?.forEach {
                                if (it.value == lvThree) {
                                    return@NAME
                                }
                            }
                        }
                    }

                }
            } else {
                if (lvTwo.isNotEmpty()) {
                    categoryIdText.add(lvTwo)
                }
            }
            if (lvThree.isNotEmpty() && lvThree != "all") {
                categoryIdText.add(lvThree)
            }

            if (lvFour.isNotEmpty()) {
                categoryIdText.add(lvFour)
            }
        }
        // When level one is "all", this finds the level-one item whose children include lvTwo,
        // adopts it as sortSelectValue and writes it under that item's key. return@FOUND ends only
        // the inner search for that item, so the outer loop keeps going.
        if (sortSelectValue == "all") {
            topSortOneLevel.forEach {
                run FOUND@{
                    it.parentData?.children?.forEach { scp ->
                        if (scp.value == lvTwo) {
                            sortSelectValue = it.value
                            hashMap.put(it.key, sortSelectValue)
                            return@FOUND
                        }
                    }
                }
            }
        }
        return if (categoryIdText.isEmpty()) "" else categoryIdText.last()
    }


    // Row taps in the course list open course details by the course id.
    override fun onItemClick(view: View, position: Int) {
        CourseDetailsActivity.open(this, classList[position].id)
    }

    companion object {
        /**
         * Same text as the marker row appended to drawerDataList for the price range input.
         */
        const val price_range = "price_range"
    }

    // The summary bar is hidden while loading. The blocking dialog appears only for page 1, so
    // load-more stays in the background.
    override fun startRequest() {
        lineSortTipContent.visibility = View.GONE
        if (page == 1) {
            showLoadingDialog()
        }
    }

    override fun endRequest() {
        if (page == 1) {
            heidLoadingDialog()
        }
    }

    // Page 1 replaces the list and rebuilds the summary from the server's total count. Later pages
    // append. Both refresh and load-more are finished, because either may have started the
    // request.
    override fun success(requestType: String, any: Any) {
        with((any as SortClassListBean).data) {
            if (page == 1) {
                classList.clear()
                // Errors while building the summary are logged so the list still updates.
                try {
                    if (showLableList != null && showLableList!!.size > 0) {
                        tvSortTipContent.text = showSortLabel(showLableList!!, this.count)
                        tvSortTipContent.visibility = View.VISIBLE
                    } else {
                        tvSortTipContent.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    log(e.toString())
                }
            }
            lineSortTipContent.visibility = View.VISIBLE
            classList.addAll(lists)
            allClassAdapter.notifyDataSetChanged()
            sortSmartRefresh.finishRefresh()
            sortSmartRefresh.finishLoadMore()
        }
    }

    override fun failure(requestType: String, throwable: Throwable) {
        // Steps page back after a failed load-more, so the next attempt asks for the same page
        // again. For example, if page 3 fails, page returns to 2 and the next load-more requests
        // 3.
        if (page > 1) {
            page--
        }
        sortSmartRefresh.finishRefresh()
        sortSmartRefresh.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Builds the summary sentence: "在", then each label in curly quotes, then the count. Labels
    // ["Java"] with count 8 give 在“Java”分类下，找到8门课程. Each non-empty label is coloured at its first
    // occurrence in that text.
    fun showSortLabel(labelArray: ArrayList<String>, classNum: Int): SpannableString {
        var clazz = StringBuilder().apply {
            append("在")
            labelArray.forEach {
                append("“" + it + "”")
            }
            append("分类下，找到" + classNum + "门课程")
        }.toString()
        val ss = SpannableString(clazz)
        labelArray.forEach {
            if (it.isNotEmpty()) {
                log(clazz.indexOf(clazz).toString())
                ss.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#4567EB")
                    ), clazz.indexOf(it), (clazz.indexOf(it) + it.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return ss
    }


}
