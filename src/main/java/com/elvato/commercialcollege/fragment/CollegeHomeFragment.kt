/*
 * Shows a home screen whose two-column list is built from one presenter response, with a status
 * page covering it until a load succeeds. onViewCreated sets up the views, the hot-search observer
 * and the clicks, then creates the presenter and sends the first request. Pull-to-refresh calls
 * collegeIndexAll, and the status page's retry button calls getColorAndAll again. success flattens
 * a COLLEGE_INDEX_ALL response into homeList and passes section sizes and teacher-group label
 * positions to the adapter. Hot-search titles go into a companion list that is passed to the
 * search screen.
 */
package com.elvato.commercialcollege.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.search.activity.WkSearchCommonActivity
import com.elvato.commercialcollege.adapter.CollegeHomeAdapter
import com.elvato.commercialcollege.base.BaseFragment
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.CollegeIndexAllBean
import com.elvato.commercialcollege.bean.HomeBannerData
import com.elvato.commercialcollege.bean.HomeRecommendData
import com.elvato.commercialcollege.model.HomeFragmentModel
import com.elvato.commercialcollege.mvp.presenter.CollegeHomePresenter

class CollegeHomeFragment : BaseFragment(), IViewHttpState {
    /**
     * Scoped to this fragment and created on first use, in setData or onResume.
     */
    private val mModel by lazy {
        ViewModelProviders.of(this).get(HomeFragmentModel::class.java)
    }
    /**
     * Mixed item types; backs both the adapter and the span lookup, and is cleared and rebuilt on
     * each successful COLLEGE_INDEX_ALL response.
     */
    private val homeList = ArrayList<Any?>()
    private lateinit var collegeHomeAdapter: CollegeHomeAdapter

    private lateinit var homePresenter: CollegeHomePresenter


    private fun initData() {
        // The click, refresh and onDestroy code all reach the presenter through this lateinit
        // field, so it must be assigned before any of them runs.
        homePresenter = CollegeHomePresenter(context!!, this)
        homePresenter.getColorAndAll()
    }

    private fun initView() {
        view!!.findViewById<View>(R.id.view_status_bar).layoutParams.height = Util.getStatusBarHeight(context)
        view!!.findViewById<PageStatusView>(R.id.pageStatusView).showStatusPage(4)
        // The list stays hidden until homePresenterEnd makes it visible after a successful load.
        view!!.findViewById<SmartRefreshLayout>(R.id.homeSmart).visibility = View.GONE
        view!!.findViewById<PageStatusView>(R.id.pageStatusView).setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(view: View, btnStatus: Int) {
                // Status 1 is the page failure() shows, so its button retries the initial request.
                if (btnStatus == 1) {
                    homePresenter.getColorAndAll()
                }
            }
        })
        //refreshing
        view!!.findViewById<SmartRefreshLayout>(R.id.homeSmart).setEnableLoadMore(false)
        // Refresh reloads only the index data; both success and failure call finishRefresh to stop
        // the spinner.
        view!!.findViewById<SmartRefreshLayout>(R.id.homeSmart).setOnRefreshListener { refreshLayout: RefreshLayout? ->
            homePresenter.collegeIndexAll()
        }
        //rv
        collegeHomeAdapter = CollegeHomeAdapter(activity, homeList, activity!!.supportFragmentManager)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // HomeRecommendData takes one of the two columns and every other item spans both. For
        // example, [banner, rec, rec, rec, news] puts the banner on its own row, rec1 and rec2
        // side by side, rec3 alone in the left column, and news on a full row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (homeList[position] is HomeRecommendData) 1 else 2
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerHome).layoutManager = gridLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerHome).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                val layoutParams = parent.layoutManager as GridLayoutManager?
                val manager = layoutParams!!.spanSizeLookup
                val spanSize = manager.getSpanSize(pos)
                // With a span count of 2, a half-width item's index is 0 for the left column and 1
                // for the right. The left item gets a 12dp outer and 6dp inner margin and the
                // right item the mirror, giving 12dp edges and a 12dp gap. Full-width items get no
                // offset.
                val spanIndex = manager.getSpanIndex(pos, 2)
                if (spanSize == 1) {
                    if (spanIndex == 0) {
                        outRect.left = Util.dip2px(context, 12f)
                        outRect.bottom = Util.dip2px(context, 12f)
                        outRect.right = Util.dip2px(context, 6f)
                    } else if (spanIndex == 1) {
                        outRect.right = Util.dip2px(context, 12f)
                        outRect.left = Util.dip2px(context, 6f)
                        outRect.bottom = Util.dip2px(context, 12f)
                    }
                }
            }
        })
        view!!.findViewById<RecyclerView>(R.id.recyclerHome).setAdapter(collegeHomeAdapter)
    }

    private fun initClick() {
        // Reports RESULT_OK to the calling activity and closes it.
        view!!.findViewById<TextView>(R.id.backZhi20).setOnClickListener {
            activity!!.setResult(Activity.RESULT_OK)
            activity!!.finish()
        }
        view!!.findViewById<FrameLayout>(R.id.tvHomeSearch).setOnClickListener {
            // mHost is read at tap time, so the search screen gets whichever hot-search titles
            // have arrived by then.
            startActivity(WkSearchCommonActivity.getJumpIntent(context!!,
                    null, "keyWord", HomeSearchFragment::class.java, "课程名称/讲师名称", "homeSearch", mHost))
        }
    }

    private fun homePresenterEnd() {
        view!!.findViewById<PageStatusView>(R.id.pageStatusView)?.hideStatusPage()
        view!!.findViewById<SmartRefreshLayout>(R.id.homeSmart).visibility = View.VISIBLE
        view!!.findViewById<SmartRefreshLayout>(R.id.homeSmart).finishRefresh()
    }

    override fun startRequest() {
    }

    override fun endRequest() {
    }

    /**
     * Other request types are ignored here.
     */
    override fun success(requestType: String, any: Any) {
        if (requestType == homePresenter.COLLEGE_INDEX_ALL) {
            val res = any as CollegeIndexAllBean?
            val data = res!!.data
            homeList.clear()

            // Position 0 always holds the banner and icon header.
            homeList.add(HomeBannerData(data.banner, data.icon))

            homeList.addAll(data.recommend)
            homeList.addAll(data.news)
            collegeHomeAdapter.setNewSize(data.news.size)
            collegeHomeAdapter.setRecommendSize(data.recommend.size)

            homeList.add(data.kaike)

            val teacher = data.teacher
            // teacherSize is the index where the first teacher item will go. Each label stores the
            // absolute index of its group's first item. With teacherSize 10 and groups of 3 and 2,
            // the labels are at 10 and 13 and count ends at 5. The i == 0 branch gives the same
            // value, since count is still 0.
            val teacherSize = homeList.size
            val list = ArrayList<Pair<Int, String>>()
            var count = 0
            for (i in teacher.indices) {
                val labelPosition = if (i == 0) {
                    teacherSize
                } else {
                    teacherSize + count
                }
                list.add(Pair(labelPosition, teacher[i].name))
                homeList.addAll(teacher[i].list)
                count += teacher[i].list.size
            }
            collegeHomeAdapter.setLecturerSize(count)
            collegeHomeAdapter.setTeacherZu(list)

            // The whole list was replaced, so the adapter is refreshed in full.
            collegeHomeAdapter.notifyDataSetChanged()
            homePresenterEnd()
        }
    }

    override fun failure(requestType: String, throwable: Throwable) {
        if (requestType == homePresenter.COLLEGE_INDEX_ALL) {
        }
        // Shown for a failure of any request type, exposing the retry button.
        view!!.findViewById<PageStatusView>(R.id.pageStatusView).showStatusPage(1)
        view!!.findViewById<SmartRefreshLayout>(R.id.homeSmart).finishRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_college_home, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's pending requests.
        homePresenter.disposableClear()
    }

    override fun onResume() {
        super.onResume()
        // Hot-search titles are reloaded each time the fragment resumes.
        mModel.loadHotSearchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView creates the adapter that success() uses, so it must run before initData starts
        // the request.
        initView()
        setData()
        initClick()
        initData()
    }

    private fun setData() {
        // Observing with the fragment as owner can outlive the view; removing old observers first
        // keeps a recreated view from stacking duplicates.
        mModel.hotSearchLiveData.successLiveData.removeObservers(this)
        mModel.hotSearchLiveData.successLiveData.observe(this, Observer {
            it?.apply {
                // Replaces the shared titles with the latest response.
                mHost.clear()
                for (i in body) {
                    mHost.add(i.title)
                }
            }
        })
    }

    companion object {
        /**
         * Held in the companion object, so this one list is shared by every instance of the
         * fragment.
         */
        val mHost by lazy {
            ArrayList<String>()
        }
    }
}
