/*
 * Shows a two-pane category browser: a left list of top-level categories and a right list whose
 * first row is the banner list and whose other rows each wrap one child category in its own
 * ArrayList, so that a row can grow when it is expanded. onViewCreated builds both adapters and
 * then asks HomeSortDataPresenter for data. success fills leftList from the level-1 entries of
 * data.lists, links each child to the list whose pid matches its value through parentData, and
 * builds the right rows for the first left entry. A sticky EventBus String picks the left entry
 * with a matching value; if it arrives before the data, it is kept in levelId and applied in
 * success. Tapping a right-row header expands that row with its parentData children and collapses
 * the row expanded before; tapping a deeper item opens the detail screen with the chosen level
 * values.
 */
package com.elvato.commercialcollege.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.HomeSortDetailInfoActivity
import com.elvato.commercialcollege.activity.search.activity.WkSearchCommonActivity
import com.elvato.commercialcollege.adapter.HomeSortLeftAdapter
import com.elvato.commercialcollege.adapter.HomeSortRightAdapter
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.HomeSortBanner
import com.elvato.commercialcollege.bean.HomeSortBean
import com.elvato.commercialcollege.bean.HomeSortData
import com.elvato.commercialcollege.bean.SortChildren
import com.elvato.commercialcollege.presenter.HomeSortDataPresenter
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.view.SortShrinkView

import kotlinx.android.synthetic.main.fragment_home_sort.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeSortFragment : Fragment(), IViewHttpState {

    private lateinit var leftAdapter: HomeSortLeftAdapter
    private lateinit var rightAdapter: HomeSortRightAdapter
    private val leftList = arrayListOf<SortChildren>()
    /**
     * Index 0 holds the banner list; every later entry is an ArrayList<SortChildren> whose element
     * 0 is the row header and whose further elements are its children while the row is expanded.
     */
    private val rightList = arrayListOf<Any>()
    private val bannerList = arrayListOf<HomeSortBanner>()
    /**
     * Index into leftList of the selected left entry, read when building the detail intent.
     */
    private var leftPosition = 0
    companion object {
        /**
         * Set in success to the latest response data and cleared in onDestroy; being in the
         * companion, it can be read without a fragment instance.
         */
        var homeSortData: HomeSortData? = null
    }
    /**
     * Last value received by getSortLevelId, empty until then; a non-empty value makes success
     * reselect the matching left entry.
     */
    private var levelId = ""

    /**
     * Key of the level-1 entry of data.lists, sent as the "level_key" extra.
     */
    private var level_key = ""



    private lateinit var homeSortDataPresenter: HomeSortDataPresenter
    /**
     * initView must run before initData, because success uses leftAdapter and rightAdapter, which
     * are lateinit and only set in initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        initClick()
    }

    private fun initClick() {
        tvHomeSearch.setOnClickListener {
            val jumpIntent = WkSearchCommonActivity.getJumpIntent(context!!, null, "keyWord",
                HomeSearchFragment::class.java,"课程名称/讲师名称", "homeSearch",CollegeHomeFragment.mHost)
            startActivity(jumpIntent)
        }
    }

    private fun initData() {
        // The presenter reports back through this fragment's IViewHttpState callbacks, success or
        // failure.
        homeSortDataPresenter = HomeSortDataPresenter(
            activity!!,
            this
        )
        homeSortDataPresenter.getHomeSortData()
    }


    private fun initView() {
        val height = Util.getStatusBarHeight(context)
        // Sizes the spacer view to the system status bar height.
        view_status_bar.layoutParams.height = height
        leftAdapter = HomeSortLeftAdapter(activity, leftList)
        rightAdapter = HomeSortRightAdapter(activity, rightList)
        leftAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Highlights the tapped entry and rebuilds the right list for it before
                // remembering the index.
                leftAdapter.setSelectPosition(position)
                notifyRightAllData(position)
                leftPosition = position
            }
        })
        recyclerLeft.layoutManager = LinearLayoutManager(activity)
        recyclerLeft.adapter = leftAdapter
        val linearLayoutManager = LinearLayoutManager(activity)
        rightAdapter.setOnItemSortClickListener(object : HomeSortRightAdapter.OnItemSortClickListener {
            // pos is the row index in rightList and position is the index inside that row's list,
            // where 0 is the header.
            override fun onItemSortClick(view: View, pos: Int, position: Int) {
                val aboveShrinkHolder =
                    rightList[pos] as ArrayList<SortChildren>
                if (position == 0) {
                    // Index of the row currently expanded; notifyRightAllData resets it to -1.
                    val childPosition = rightAdapter.getChildPosition()
                    // findViewByPosition returns null for rows off screen; then only the list data
                    // changes and the is-checks below skip setData.
                    var aboveView =
                        recyclerRight.layoutManager?.findViewByPosition(childPosition)
                    val presentView =
                        recyclerRight.layoutManager?.findViewByPosition(pos)
                    //先收起之前展开的分类
                    if (childPosition != -1 || childPosition == pos) {
                        val presentShrinkHolder =
                            rightList[childPosition] as ArrayList<SortChildren>
                        // Collapsing keeps only the header, e.g. [A, a1, a2] becomes [A], and
                        // clears its selected flag.
                        val sortChildren = presentShrinkHolder[0]
                        presentShrinkHolder.clear()
                        presentShrinkHolder.add(sortChildren)
                        if (childPosition!=-1 && !presentShrinkHolder.isNullOrEmpty()){
                            presentShrinkHolder[0].isSelect=false
                        }
                        if (aboveView is SortShrinkView) {
                            aboveView.setData(presentShrinkHolder)
                        }
                    }

                    // Skipped when the tapped row is the one already expanded, so tapping an open
                    // header only collapses it.
                    if (aboveShrinkHolder.isNotEmpty() && childPosition != pos) {
                        aboveShrinkHolder[0].isSelect = true
                        // The children come from parentData, the list linked in success whose pid
                        // equals this header's value.
                        aboveShrinkHolder[0].parentData?.children?.forEach {
                            aboveShrinkHolder.add(it)
                        }
                        if (presentView is SortShrinkView) {
                            presentView.setData(aboveShrinkHolder)
                        }
                    }
                    return
                }
                // A position above 0 is a child shown inside an expanded row.
                val bean=aboveShrinkHolder[position]
                if (bean is SortChildren){
                    // An auth value of "1" blocks navigation and shows bean.msg as a toast
                    // instead.
                    if (bean.auth == "1"){
                        Util.showTextBToast2(context,bean.msg)
                        return
                    }
                    val intent = Intent(activity, HomeSortDetailInfoActivity::class.java)
                    val bundle = Bundle()
                    // The bundle carries the selected values for levels one to three; level four
                    // is sent empty.
                    bundle.putString("level_value_one", leftList[leftPosition].value)
                    bundle.putString("level_value_two", bean.upper_level_value)
                    bundle.putString("level_three_tip", bean.text)
                    bundle.putString("level_value_three", bean.value)
                    bundle.putString("level_value_four", "")
                    intent.putExtra("level_bundle", bundle)
                    intent.putExtra("level_key",level_key)
                    intent.putExtra("level_child_key",bean.key)
                    startActivity(intent)
                }
            }
        })

        recyclerRight.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The row at layout position 0, the banner row, gets no margins; every other row
                // gets 4dp top and bottom and 12dp left and right, converted to pixels by dip2px.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.bottom = Util.dip2px(activity, 4.toFloat())
                    outRect.top = Util.dip2px(activity, 4.toFloat())
                    outRect.left = Util.dip2px(activity, 12.toFloat())
                    outRect.right = Util.dip2px(activity, 12.toFloat())
                }
            }
        })
        recyclerRight.layoutManager = linearLayoutManager
        recyclerRight.adapter = rightAdapter
    }

    /**
     * Rebuilds the right list from scratch, so any expansion is lost; resetting the child position
     * to -1 means the next header tap has nothing to collapse.
     */
    private fun notifyRightAllData(position: Int) {
        rightList.clear()
        rightAdapter.setIsShowBanner(true)
        rightAdapter.setChildPosition(-1)
        // Row 0 is bannerList itself, not a copy.
        rightList.add(bannerList)
        addRightList(position)
        rightAdapter.notifyDataSetChanged()
    }

    /**
     * Adds one single-element row per child of leftList[pos].parentData, e.g. children X and Y add
     * [X] and [Y]; with an empty leftList the left RecyclerView is hidden instead.
     */
    private fun addRightList(pos: Int) {
        if (!leftList.isEmpty()) {
            val children = leftList[pos].parentData
            if (children != null) {
                if (children.children != null) {
                    children.children?.forEach {
                        val arrayList = arrayListOf<SortChildren>()
                        arrayList.add(it)
                        rightList.add(arrayList)
                    }
                }
            }
        } else {
            recyclerLeft.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subscription lasts until onDestroy, so a view recreated for the same instance would
        // otherwise register twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return inflater.inflate(R.layout.fragment_home_sort, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        homeSortData = null
    }

    /**
     * Being sticky, the last posted String is delivered on registration even if it was posted
     * earlier; delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun getSortLevelId(levelId: String) {
        log(levelId)
        this.levelId = levelId
        // When several entries match, the last one wins; with no match, leftPosition keeps its
        // previous value.
        for (i in 0 until leftList.size) {
            if (leftList[i].value == levelId) {
                leftPosition = i
            }
        }
        // Before the data has loaded only levelId is stored, and success applies it later.
        if (leftList.isNotEmpty()) {
            leftAdapter.setSelectPosition(leftPosition)
            notifyRightAllData(leftPosition)
        }
    }

    override fun startRequest() {
    }

    override fun endRequest() {
    }

    override fun success(requestType: String, any: Any) {
        any as HomeSortBean
        leftList.clear()
        val data = any.data
        if (!data.lists.isNullOrEmpty()) {
            for (list in data.lists) {
                if (!list.children.isNullOrEmpty()) {
                    for (child in list.children) {
                        // Links the child to the list whose pid, as text, equals the child's
                        // value, e.g. value "5" matches pid 5; null when there is no such list.
                        val sortdata = data.lists.firstOrNull {
                            "${it.pid}" == child.value
                        }
                        child.key = list.key
                        child.level = list.level
                        // The owning list's pid as text, later sent as "level_value_two".
                        child.upper_level_value = "${list.pid}"
                        child.parentData = sortdata
                    }
                }
            }
        }
        if (!data.sort.children.isNullOrEmpty()) {
            for (child in data.sort.children) {
                // The sort, kc_class and sale_price groups each copy their own key into their
                // children in the same way.
                child.key = data.sort.key
            }
        }
        if (!data.kc_class.children.isNullOrEmpty()) {
            for (child in data.kc_class.children) {
                child.key = data.kc_class.key
            }
        }
        if (!data.sale_price.children.isNullOrEmpty()) {
            for (child in data.sale_price.children) {
                child.key = data.sale_price.key
            }
        }
        if (!data.lists.isNullOrEmpty()) {
            for (dataList in data.lists) {
                // Every level-1 list adds its children; if there are several, level_key ends up as
                // the last one's key.
                if (dataList.level == 1) {
                    level_key = dataList.key
                    if (!dataList.children.isNullOrEmpty()) {
                        leftList.addAll(dataList.children)
                    }
                }
            }
        }


        bannerList.clear()
        rightList.clear()
        bannerList.addAll(data.banner)
        rightList.add(data.banner)
        // Fills the right side for the first left entry before any stored levelId is applied.
        addRightList(0)
        homeSortData = any.data
        // A levelId that arrived before the data is applied here, rebuilding the right list for
        // its entry.
        if (levelId.isNotEmpty()) {
            for (i in 0 until leftList.size) {
                if (leftList[i].value == levelId) {
                    leftPosition = i
                }
            }
            leftAdapter.setSelectPosition(leftPosition)
            notifyRightAllData(leftPosition)
        } else {
            leftAdapter.notifyDataSetChanged()
        }

        rightAdapter.notifyDataSetChanged()
    }

    override fun failure(requestType: String, throwable: Throwable) {
        // A failure is only logged; the lists keep whatever they held before.
        throwable.message?.let { log(it) }

    }


}
