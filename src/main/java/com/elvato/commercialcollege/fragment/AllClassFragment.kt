/*
 * Shows a paged list of classes for one level, loading pages through AllClassPresenter into a
 * RecyclerView inside a refresh and load-more container. Requests start from onViewCreated, the
 * refresh and load-more listeners, the status page button, and filter maps handed in through
 * AllClassActivity's updateClassData callback. Results come back through success, failure and
 * endRequest. These paths share page, loadMoreFailed, the hashMap filter and the list backing the
 * adapter.
 */
package com.elvato.commercialcollege.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.AllClassActivity
import com.elvato.commercialcollege.activity.CourseDetailsActivity
import com.elvato.commercialcollege.adapter.AllClassAdapter
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.ClassListBean
import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.presenter.AllClassPresenter
import kotlinx.android.synthetic.main.fragment_all_class.*

class AllClassFragment : Fragment(), IViewHttpState, BaseRecyclerAdapter.OnItemClickListener {

    private lateinit var allClassAdapter: AllClassAdapter
    private var allClassPresenter: AllClassPresenter? = null
    private lateinit var levelId: String
    private val list = ArrayList<ClassListData>()
    private var page = 1
    // True when a request for a page after the first failed, so the next load-more asks for the
    // same page again instead of skipping it.
    private var loadMoreFailed = false
    private var limit = 10
    // Filter sent with every request. Each code path that sets it carries a level_id entry.
    private var hashMap: HashMap<String, Any> = HashMap()
    private fun initView() {
        // The list container stays hidden until the first successful response makes it visible.
        allClassSmart.visibility = View.GONE
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(view: View?, type: Int) {
                if (type == 1) {
                    // Asks again for the current page with the current filter.
                    allClassPresenter!!.getClassList(page, limit, hashMap)
                }
            }
        })
        if (activity is AllClassActivity) {
            (activity as AllClassActivity).updateClassData = (object : AllClassActivity.UpdateClassData {
                override fun updateData(map: HashMap<String, Any>) {
                    // Only react to filter changes aimed at this fragment's level
                    if (levelId == map["level_id"]) {
                        // Takes the activity's map as a whole. It already holds the matching
                        // level_id.
                        hashMap = map
                        page = 1
                        allClassPresenter!!.getClassList(page, limit, hashMap)
                    }
                }

            })
        }
        allClassSmart.setOnLoadMoreListener {
            // The page is advanced before the request (unless the last later page failed and is
            // requested again), so success() treats the response as an append.
            if (loadMoreFailed) loadMoreFailed = false else page++
            allClassPresenter!!.getClassList(page, limit, hashMap)
        }
        allClassSmart.setOnRefreshListener {
            // Resetting to page 1 makes success() replace the list instead of appending.
            page = 1
            allClassPresenter!!.getClassList(page, limit, hashMap)
        }

    }

    // Stops both indicators after every request, whichever one started it.
    override fun endRequest() {
        allClassSmart.finishLoadMore()
        allClassSmart.finishRefresh()
    }

    override fun failure(requestType: String, throwable: Throwable) {
        // A failure on page 1 leaves this false. A failure on page 3 sets it, so the next
        // load-more requests page 3 again.
        loadMoreFailed = page > 1
        pageStatusView.showStatusPage(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The "id" argument is required, and a missing one throws here. levelId must be set before
        // initView, because the filter callback compares against it.
        levelId = arguments?.getString("id")!!
        return inflater.inflate(R.layout.fragment_all_class, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        allClassPresenter?.disposableClear()
    }

    override fun onItemClick(view: View, position: Int) {
        // Positions index the same list instance the adapter was built with.
        CourseDetailsActivity.open(activity!!, list[position].id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        allClassAdapter = AllClassAdapter(activity, list)
        allClassAdapter.setOnItemClickListener(this)
        allClassRecycler.layoutManager = LinearLayoutManager(activity)
        allClassRecycler.adapter = allClassAdapter
        allClassPresenter = AllClassPresenter(context!!, this)
        // Starts from a filter holding only this fragment's level.
        hashMap = HashMap()
        hashMap["level_id"] = levelId
        allClassPresenter!!.getClassList(page, limit, hashMap)
    }

    override fun startRequest() {
    }

    override fun success(requestType: String, any: Any) {
        if (requestType == allClassPresenter!!.CLASS_LIST) {
            val classListBean = any as ClassListBean
            loadMoreFailed = false
            // Page 1 replaces the contents, while later pages append. For example, ten items on
            // page 2 grow a ten-item list to twenty.
            if (page == 1) {
                list.clear()
            }
            list.addAll(classListBean.data)
            if (page == 1) {
                // An empty first page shows the status page and forces it visible.
                if (list.size == 0) {
                    pageStatusView.showStatusPage(2)
                    pageStatusView.visibility = View.VISIBLE
                } else {
                    pageStatusView.hideStatusPage()
                }
            } else {
                pageStatusView.hideStatusPage()
            }
            allClassAdapter.notifyDataSetChanged()
            allClassSmart.visibility = View.VISIBLE
        }
    }

}
