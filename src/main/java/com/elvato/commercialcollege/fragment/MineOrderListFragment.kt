/*
 * Shows a paged list of course orders for one pay status, taken from the fragment arguments and
 * loaded through MineOrderListPresenter. initArgumentsAndView reads the status, attaches the
 * adapter and subscribes to the presenter's LiveData, and loadInitialData requests the first page.
 * Pull-to-refresh reloads from page 1, and load-more asks for the next page. Results reach
 * setListData, which replaces or extends listData and tells the adapter whether more pages remain.
 * Errors end the spinners, show an error layout when the list is empty and may step page back,
 * while item clicks open the order detail screen.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.httplib.bean.beanresponse.MineOrderListBean
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.MineOrderDetailActivity
import com.elvato.commercialcollege.adapter.MineOrderListAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineOrderListPresenter
import kotlinx.android.synthetic.main.fragment_mine_course_list.*

/**
 * 我的课程订单列表管理页面
 */
class MineOrderListFragment : BaseFragment() {
    // Optional callback, set through setGetConrseMarkLinster, that gets refresh() on every
    // pull-to-refresh and every load-more.
    private var getConrseMarkLinster : GetConrseMarkLinster? = null
    private var payStatus = 0
    private val limit = 20
    // Page number, counted from 1, of the last requested page; it is stepped back when a load-more
    // returns nothing or fails, so the next load-more asks for that page again.
    private var page = 1
    // List shared with the adapter and used to look up clicked items; a refresh swaps in the
    // presenter's list and a load-more appends to it.
    private var listData = arrayListOf<MineOrderListBean.DataBean>()
    private val model : MineOrderListPresenter by lazy { ViewModelProviders.of(this).get(MineOrderListPresenter::class.java) }
    private val adapter : MineOrderListAdapter by lazy { MineOrderListAdapter() }

    companion object {
        fun newInstance(study_status: Int): MineOrderListFragment {
            val fragment = MineOrderListFragment()
            val bundle = Bundle()
            // Stored under the key that initArgumentsAndView reads; the value is used as the pay
            // status whatever the parameter is called.
            bundle.putInt("pay_status", study_status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_mine_course_list, container, false)
    }

    override fun loadInitialData(view: View?, savedInstanceState: Bundle?) {
        super.loadInitialData(view, savedInstanceState)
        model.refreshPageList(payStatus, limit)
    }

    override fun initArgumentsAndView(view: View?, savedInstanceState: Bundle?) {
        // arguments!! throws when the fragment was created without the bundle that newInstance
        // sets.
        payStatus = arguments!!.getInt("pay_status")
        initView()
        setData()
    }

    private fun initView() {
        rlv_college_list.layoutManager = LinearLayoutManager(context)
        rlv_college_list.adapter = adapter
    }

    override fun bindListeners(view: View?, savedInstanceState: Bundle?) {
        super.bindListeners(view, savedInstanceState)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {

            }

            override fun onItemClick(position: Int) {
                // Positions outside listData, for example a row past the last order, open nothing.
                if (position >= 0 && position < listData.size) {
                    MineOrderDetailActivity.openActivity(mActivity, listData[position].id)
                }
            }

        })

        collegeTypeLayout.setOnClickActionListener {
            collegeTypeLayout.showLoading()
            model.refreshPageList(payStatus, limit)
        }

        collegeSmartRefresh.apply {
            setOnRefreshListener {
                // Resets paging because a refresh always reloads the first page; refreshPageList
                // takes no page number.
                page = 1
                model.refreshPageList(payStatus, limit)
                getConrseMarkLinster?.refresh()
            }
            setOnLoadMoreListener {
                adapter.setIsShowBottomView(false)
                // For example, page 2 becomes 3 and nextPageList(payStatus, 3, 20) is requested.
                page ++
                model.nextPageList(payStatus, page, limit)
                getConrseMarkLinster?.refresh()
            }
        }
    }

    private fun setData() {
        // The observers follow the fragment, so a recreated view keeps the ones already attached.
        if (model.nextPage.hasObservers()) return
        model.apply {
            nextPage.observe(this@MineOrderListFragment, Observer {
                // Throws if the presenter posts null or a list that is not an ArrayList.
                setListData(false, it!! as ArrayList<MineOrderListBean.DataBean>)
            })
            refreshPage.observe(this@MineOrderListFragment, Observer {
                setListData(true, it!! as ArrayList<MineOrderListBean.DataBean>)
            })
            loadPageError.observe(this@MineOrderListFragment, Observer {
                collegeSmartRefresh.finishRefresh()
                collegeSmartRefresh.finishLoadMore()
                showError(it?.msg)
                // Error layouts replace the list only when nothing is shown; otherwise the loaded
                // rows stay and only the message appears.
                if (adapter.itemCount == 0) {
                    if (it?.errorStatus == LoadDataException.ErrorStatusEnum.LOAD_ERROR) {
                        collegeTypeLayout.showLoadError()
                    } else {
                        collegeTypeLayout.showNetError()
                    }
                }
                // The tag is read as the page of the failed request; for a failed load-more of
                // page 3 it is above 1, so page returns to 2.
                if (it?.tag != null && it.tag.toString().toInt() > 1) {
                    page --
                }
            })
        }
    }

    /**
     * 设置数据
     *
     * @param isRefresh true 刷新页面
     * @param list 加载的数据
     */
    private fun setListData(isRefresh: Boolean, list: ArrayList<MineOrderListBean.DataBean>) {
        if (isRefresh) {
            // An empty refresh finishes the refresh, clears listData and the adapter, shows the
            // empty layout and returns.
            if (list.isEmpty()) {
                collegeSmartRefresh.finishRefresh()
                listData = list
                adapter.setData(listData, true)
                collegeTypeLayout.showEmpty()
                return
            }

            collegeTypeLayout.showContent()
            collegeSmartRefresh.finishRefresh()
            listData = list
            // The second argument marks the last page: 13 items, fewer than limit 20, mean no more
            // pages, while exactly 20 allow another load-more.
            adapter.setData(listData, list.size < limit)
        } else {
            collegeSmartRefresh.finishLoadMore()
            if (list.size == 0) {
                // Undoes the increment made before nextPageList, so the same page is asked for
                // again.
                page--
            }
            listData.addAll(list)
            // A load-more with fewer than 20 new items marks the end of the list.
            adapter.setData(listData, list.size < limit)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setGetConrseMarkLinster(getConrseMarkLinster: GetConrseMarkLinster) {
        this.getConrseMarkLinster = getConrseMarkLinster
    }

    interface GetConrseMarkLinster {
        fun refresh()
    }
}
