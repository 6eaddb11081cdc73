/*
 * Shows a paged list of the user's courses, fed by a fragment-scoped view model whose LiveData
 * streams drive the RecyclerView adapter. initData reads the arguments, sets up the list and
 * attaches observers, and afterViewCreated requests page one. Pull-to-refresh and the state
 * layout's retry also reload page one, while load-more asks for the next page. refreshPage
 * replaces the list and resets the counter to 1, nextPage appends to it, and loadPageError shows
 * an error state or message and steps the counter back.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.httplib.bean.beanresponse.MineCourseListBean
import com.example.commonlib.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CourseDetailsActivity
import com.elvato.commercialcollege.adapter.MineCourseListAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineCourseListPresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.fragment_mine_course_list.view.*

class MineCourseListFragment : BaseFragment() {
    private var studyStatus = 0
    private val limit = 20
    // Number of the last page requested. It is raised before a load-more request is sent and set
    // back to 1 when a refresh result arrives.
    private var page = 1
    private var userId = -1
    private var levelId = -1
    // The same list object is handed to the adapter and indexed by the click handler. A refresh
    // swaps in the received list, and a load-more appends to it.
    private var listData = ArrayList<MineCourseListBean.DataBean>()
    // Fetched through ViewModelProviders for this fragment, so the same instance and its LiveData
    // outlive a recreated view.
    private val model: MineCourseListPresenter by lazy {
        ViewModelProviders.of(this).get(MineCourseListPresenter::class.java)
    }
    private val adapter: MineCourseListAdapter by lazy { MineCourseListAdapter() }

    private fun initView() {
        // Uses view!!, so it only works once the fragment's view exists.
        view!!.rlv_college_list.layoutManager = LinearLayoutManager(context)
        view!!.rlv_college_list.adapter = adapter
    }

    private fun setData() {
        // The observers follow the fragment, so a recreated view keeps the ones already attached.
        if (model.nextPage.hasObservers()) return
        // The !! cast throws if the LiveData ever emits null.
        model.nextPage.observe(this, Observer {
            setListData(false, (it as ArrayList<MineCourseListBean.DataBean>?)!!)
        })
        model.refreshPage.observe(this, Observer {
            setListData(true, (it as ArrayList<MineCourseListBean.DataBean>?)!!)
        })
        model.loadPageError.observe(this, Observer {
            // With no rows shown, the whole layout switches to a load-error or net-error state.
            // Otherwise the rows stay and only a message is shown.
            if (adapter.itemCount == 0) {
                if (it?.errorStatus == LoadDataException.ErrorStatusEnum.LOAD_ERROR) {
                    view!!.collegeTypeLayout.showLoadError()
                } else {
                    view!!.collegeTypeLayout.showNetError()
                }
            } else {
                showError(it?.msg)
            }
            // the failed request was for a later page, so step the page counter back
            if (it?.tag != null && Integer.parseInt(it.tag.toString()) > 1) {
                // For example, a failed request tagged "3" moves page from 3 back to 2, so the
                // next load-more asks for 3 again.
                page -= 1
            }
            // Both spinners are stopped because the error could come from either gesture.
            view!!.collegeSmartRefresh.finishRefresh()
            view!!.collegeSmartRefresh.finishLoadMore()
        })
    }

    // Example with limit 20: a refresh returning 20 items sets page to 1 and tells the adapter
    // more may follow. A next page of 5 makes 25 rows and marks the end, since 5 is less than 20.
    private fun setListData(isRefresh: Boolean, list: ArrayList<MineCourseListBean.DataBean>) {
        if (isRefresh) {
            view!!.collegeSmartRefresh.finishRefresh()
            page = 1
            listData = list
            if (list.isEmpty()) {
                view!!.collegeTypeLayout.showEmpty()
                // An empty refresh still passes the empty list and true, so the adapter shows no
                // rows and no more loading.
                adapter.setData(listData, true)
                return
            } else {
                view!!.collegeTypeLayout.showContent()
            }
        } else {
            view!!.collegeSmartRefresh.finishLoadMore()
            if (list.size == 0) {
                // An empty next page undoes the increment made in onLoadMore.
                page -= 1
            }
            listData.addAll(list)
        }
        // a page shorter than the limit means there is no more data to load
        adapter.setData(listData, list.size < limit)
    }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_mine_course_list, container, false)
    }

    override fun afterViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.afterViewCreated(view, savedInstanceState)
        // Relies on studyStatus, userId and levelId having already been read from the arguments.
        model.refreshPageList(studyStatus, limit, userId, levelId)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        studyStatus = arguments!!.getInt("study_status")
        userId = arguments!!.getInt("user_id")
        levelId = arguments!!.getInt("level_id")
        initView()
        setData()
    }

    override fun initListeners(view: View?, savedInstanceState: Bundle?) {
        super.initListeners(view, savedInstanceState)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The bounds check ignores positions that are outside listData. Details open only
                // while userId is -1, and the result returns to the host activity.
                if (position >= 0 && position < listData.size && userId == -1) {
                    mActivity.startActivityForResult(Intent(mActivity,
                            CourseDetailsActivity::class.java)
                            .putExtra("class_id", listData[position].cm_id), 1021)
                }
            }

            override fun onItemClick(position: Int, view: View?) {}
        })
        this.view!!.collegeTypeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                // Retry from the state layout shows loading, then reloads page one.
                this@MineCourseListFragment.view!!.collegeTypeLayout.showLoading()
                model.refreshPageList(studyStatus, limit, userId, levelId)
            }
        })
        this.view!!.collegeSmartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                model.refreshPageList(studyStatus, limit, userId, levelId)
            }
        })
        this.view!!.collegeSmartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                adapter.setIsShowBottomView(false)
                // The pre-increment sends the new page number, and the error observer or an empty
                // page rolls it back.
                model.nextPageList(studyStatus, ++page, limit, userId, levelId)
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun refreshData() {
        // autoRefresh fires the refresh listener after the delay, which reloads page one. view!!
        // throws if the view is gone.
        view!!.collegeSmartRefresh?.autoRefresh(1000)
    }

    companion object {
        /**
         * The keys must match those read back in initData.
         */
        fun newInstance(study_status: Int, user_id: Int, level_id: Int): MineCourseListFragment {
            val args = Bundle()
            args.putInt("study_status", study_status)
            args.putInt("user_id", user_id)
            args.putInt("level_id", level_id)
            val fragment = MineCourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
