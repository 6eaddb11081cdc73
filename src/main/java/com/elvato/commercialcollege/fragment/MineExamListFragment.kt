/*
 * Shows a paged list of the user's exams for one status and an optional search keyword, with data
 * loaded through a fragment-scoped presenter that exposes LiveData. Status and keyword come from
 * the arguments. The view then wires the RecyclerView, the retry, refresh and load-more listeners
 * and the observers, and requests page one. Refresh results replace the list, next-page results
 * append to it, and errors show either a full-screen state or a message and roll back the page
 * counter. A SubmitExamSuccessEvent from EventBus triggers a refresh, or sets a flag so onResume
 * refreshes when no view is available.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.eventbus.SubmitExamSuccessEvent
import com.example.commonlib.httplib.bean.beanresponse.MineTestBean
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MineExamListFragmentAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineTestListPresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity
import kotlinx.android.synthetic.main.fragment_mine_test_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineExamListFragment: BaseFragment() {

    /**
     * Set by onEvent when the refresh can't run right away; onResume reads and clears it.
     */
    private var isRefreshData = false

    //状态
    private var status: Int = 1

    private var keyword: String? = null

    //加载的页码
    private var page = 1
    /**
     * Page size sent with every request, and the threshold that keeps load-more enabled.
     */
    private val limit = 20

    /**
     * Scoped to this fragment through ViewModelProviders, so its LiveData outlives a recreated
     * view.
     */
    private val model:MineTestListPresenter by lazy { ViewModelProviders.of(this).get(MineTestListPresenter::class.java) }
    private val adapter: MineExamListFragmentAdapter by lazy { MineExamListFragmentAdapter() }

    companion object {

        /**
         * Stores the arguments read back in onContentViewCreated; a null key means no search
         * keyword.
         */
        fun newInstance(
            status: Int,
            key: String? = null
        ): MineExamListFragment {
            val fragment = MineExamListFragment()
            val bundle = Bundle()
            bundle.run {
                putInt("status", status)
                putString("key", key)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.fragment_mine_test_list, null, false)
    }

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The default of 1 covers a missing key, but the !! throws when the fragment has no
        // arguments bundle at all.
        status = arguments?.getInt("status", 1)!!
        keyword = arguments?.getString("key", keyword)

        // The views, listeners and observers are all set up before the first request is sent.
        initView()
        initListener()
        setData()

        model.refreshPageList(status, limit, keyword)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initListener() {
        // Only a keyword search swaps the empty state's image and title for search-specific ones.
        if (!TextUtils.isEmpty(keyword)) {
            typeLayout.setMultipleTypeData(object : Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(context) {
                override fun getEmptyData(): MultipleTypeDataEntity {
                    val emptyData = super.getEmptyData()
                    emptyData.photoDrawable = context.getDrawable(R.mipmap.zhi_v2_search_data)
                    emptyData.title = getString(R.string.c_q_82)
                    return emptyData
                }
            })
        }
        typeLayout.setOnClickActionListener(object :MultipleTypeLayout.OnClickActionListener{
            override fun onClickAction(type: Int) {
                typeLayout.showLoading()
                // Retry from the error or empty state asks for the first page again.
                model.refreshPageList(status, limit, keyword)
            }
        })
        refreshLayout.run {
            setOnRefreshListener(object : OnRefreshListener{
                override fun onRefresh(layout: RefreshLayout) {
                    page = 1
                    model.refreshPageList(status, limit, keyword)
                }
            })

            setOnLoadMoreListener(object : OnLoadMoreListener{
                override fun onLoadMore(layout: RefreshLayout) {
                    // The page counter is advanced before the request. If the request fails with
                    // tag 2, the error observer sets page back from 2 to 1.
                    model.nextPageList(status, ++page, limit, keyword)
                }
            })

        }
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }


    private fun setData() {
        // The observers follow the fragment, so a recreated view keeps the ones already attached.
        if (model.totalData.hasObservers()) return
        model.totalData.observe(this, Observer {
            rltSearchResult.visibility = View.VISIBLE
            tvExamProviderSearch.text = it!!.total.toString()
        })
        model.nextPage.observe(this, Observer {
            setListData(false, it!!)
        })
        model.refreshPage.observe(this, Observer {
            setListData(true, it!!)
        })
        model.loadPageError.observe(this, Observer {
            // An empty adapter has nothing to keep on screen, so the whole layout shows an error
            // state. Otherwise the list stays visible and only a message is shown.
            if (adapter.itemCount == 0) {
                if (it?.errorStatus == LoadDataException.ErrorStatusEnum.LOAD_ERROR) {
                    typeLayout.showLoadError()
                } else {
                    typeLayout.showNetError()
                }
            } else {
                showError(it?.msg)
            }
            // The error doesn't say which kind of load failed, so both indicators are stopped.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // The tag is read as a page number, and only pages above 1 were advanced by load-more.
            // A tag that isn't numeric makes toInt throw.
            if (it?.tag != null && it.tag.toString().toInt() > 1) {
                page--
            }
        })
    }

    //加载完成，设置数据
    private fun setListData(isRefresh: Boolean, list: List<MineTestBean.DataBean>) {

        // A refresh replaces the adapter contents and picks the empty or content state. A next
        // page appends. A full page keeps load-more enabled (20 items with limit 20); a short page
        // turns it off (13 items).
        if (isRefresh) {
            refreshLayout.finishRefresh()
            adapter.refresh(list)
            if (list.isEmpty()) {
                typeLayout.showEmpty()
            } else {
                typeLayout.showContent()
            }
        } else {
            adapter.next(list)
            refreshLayout.finishLoadMore()
        }
        //控制是否可加载更多
        refreshLayout.setEnableLoadMore(list.size >= limit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitExamSuccessEvent){
        // autoRefresh goes through the OnRefreshListener, which resets page to 1 and reloads.
        if(isAdded && activity != null && view != null) {
            refreshLayout.autoRefresh()
        }else{
            // Not attached to an activity or without a view, so the refresh is deferred until
            // onResume picks up this flag.
            isRefreshData = true
        }
    }

    override fun onResume() {
        super.onResume()
        if(isRefreshData){
            isRefreshData = false
            // Runs the refresh that was deferred while the view or activity was missing.
            refreshLayout.autoRefresh()
        }
    }

}
