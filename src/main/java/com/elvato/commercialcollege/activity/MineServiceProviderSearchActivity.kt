/*
 * Runs a keyword search over service providers and shows the paged results. A keyboard search
 * submission starts a refresh through the view model. Its first-page, next-page and error LiveData
 * streams feed setListData, which keeps the page counter, the shared result list and the adapter
 * in step. Pull-to-refresh, load-more and the status layout's retry all reuse the last submitted
 * keyword held in userName. Tapping a row opens a dialog that is given the row position and the
 * whole result list.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MineServiceProviderListAdapter
import com.elvato.commercialcollege.bean.MineServiceProviderDataDataX
import com.elvato.commercialcollege.dialog.MineServiceProviderDialog
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineServiceProviderPresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity
import kotlinx.android.synthetic.main.activity_service_provider_search_layout.*

class MineServiceProviderSearchActivity : BaseActivity(), TextView.OnEditorActionListener {
    private var isSearch = true
    val mModel by lazy { ViewModelProviders.of(this).get(MineServiceProviderPresenter::class.java) }
    val adapter by lazy { MineServiceProviderListAdapter() }
    // Page size sent with each request, and the threshold against which each returned batch is
    // compared before it reaches the adapter.
    private val limit = 20
    // Page counter starting at 1: a refresh resets it, load-more raises it before requesting, and
    // an empty or failed next page lowers it again.
    private var page = 1
    // Only a refresh that returns results sets this list, and each next page extends it; the item
    // dialog receives this same list.
    private lateinit var serviceProviderList: ArrayList<MineServiceProviderDataDataX>
    private var type = -1
    private var userName = ""

    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        setData()
        // The keyboard opens for the input field 200 ms later on the main thread, after the views
        // and observers are set.
        Handler().postDelayed({
            Util.showKeyBoard(edInput)
        }, 200)
    }

    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)
        tvCancel.setOnClickListener {
            finish()
        }
        // Replaces the empty-state title and image; the other states keep the defaults of
        // Zhi20MultipleTypeData.
        zhi20TypeLayoutSearch.setMultipleTypeData(object : Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            override fun getEmptyData(): MultipleTypeDataEntity {
                val multipleTypeDataEntity = super.getEmptyData()

                multipleTypeDataEntity.title = "没有搜索到相关内容哦！"
                multipleTypeDataEntity.photoDrawable = resources.getDrawable(R.mipmap.zhi_v2_search_data)
                return multipleTypeDataEntity
            }
        })
        // Retry from the status layout reloads the first page with the current keyword and also
        // requests level data.
        zhi20TypeLayoutSearch.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                zhi20TypeLayoutSearch.showLoading()
                mModel.refreshPageList(isSearch, userName, this@MineServiceProviderSearchActivity.type, limit)
                mModel.getLevelData()
            }
        })
        rlvServiceSearchRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mModel.refreshPageList(isSearch, userName, type, limit)
            }
        })
        rlvServiceSearchRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter moves first so nextPageList gets the new page number, e.g. 1 becomes
                // 2 for the second batch.
                page++
                mModel.nextPageList(isSearch, userName, type, page, limit)
                adapter.setIsShowBottomView(false)
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val mineServiceProviderDialog = MineServiceProviderDialog()
                mineServiceProviderDialog.showDialog(
                    this@MineServiceProviderSearchActivity,
                    supportFragmentManager
                )
                mineServiceProviderDialog.setListData(position, serviceProviderList)
            }

            override fun onItemClick(position: Int, view: View?) {
            }
        })
        edInput.setOnEditorActionListener(this)
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val text = textView!!.text.toString()
            if (!TextUtils.isEmpty(text)) {
                Util.hideKeyBoard(edInput)
                userName = text
                zhi20TypeLayoutSearch.showLoading()
                mModel.refreshPageList(isSearch, userName, type, limit)
            } else {
                Util.showTextBToast2(App, "请输入关键字")
            }
            return true;
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        // Both page streams update the total-count label and reveal the result header before
        // handing the list to setListData; the data and its list are assumed non-null.
        mModel.refreshPage.observe(this, Observer {
            val data = it!!
            tvServiceProviderSearch.text = "" + data.total
            rltSearchResult.visibility = View.VISIBLE
            val dataList = (data.data as ArrayList<MineServiceProviderDataDataX>?)!!
            setListData(true, dataList)
        })
        mModel.nextPage.observe(this, Observer {
            val data = it!!
            tvServiceProviderSearch.text = "" + data.total
            rltSearchResult.visibility = View.VISIBLE
            val dataList = (data.data as ArrayList<MineServiceProviderDataDataX>?)!!
            setListData(false, dataList)
        })
        // Errors stop both the refresh and load-more indicators and show either a network-error
        // state or a general error state.
        mModel.loadPageError.observe(this, Observer {
            showError(it?.msg)
            rlvServiceSearchRefreshLayout.finishRefresh()
            rlvServiceSearchRefreshLayout.finishLoadMore()
            if (it?.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                zhi20TypeLayoutSearch.showNetError()
            } else {
                zhi20TypeLayoutSearch.showLoadError()
            }
            val tag = it?.tag
            // A tag whose number exceeds 1 steps the page counter back by one; a tag of 1, or no
            // tag, leaves it unchanged.
            if (tag != null && tag.toString().toInt() > 1) {
                page--
            }
        })
    }

    private fun setListData(isRefresh: Boolean, data: ArrayList<MineServiceProviderDataDataX>) {
        if (isRefresh) {
            page = 1
            // An empty refresh returns before replacing the list. The
            // earlier results stay in the adapter.
            if (data.isEmpty()) {
                zhi20TypeLayoutSearch.showEmpty()
                rlvServiceSearchRefreshLayout.finishRefresh()
                return
            } else {
                zhi20TypeLayoutSearch.showContent()
                rlvServiceSearchRefreshLayout.finishRefresh()
            }
            serviceProviderList = data
            adapter.setData(serviceProviderList, (data.size < limit))
        } else {
            rlvServiceSearchRefreshLayout.finishLoadMore()
            // An empty next page undoes the increment from onLoadMore, so the same page number is
            // requested again on the next load-more.
            if (data.isEmpty()) {
                page--
            }
            // Appends to the list kept from the last refresh; because it is lateinit, a refresh
            // that returned results must have happened first.
            serviceProviderList.addAll(data)
            adapter.setData(serviceProviderList, (data.size < limit))
        }

    }

    override fun initLayout() {
        setContentView(R.layout.activity_service_provider_search_layout)
    }

    private fun initView() {
        rlvServiceAllSearchData.layoutManager = LinearLayoutManager(this)
        rlvServiceAllSearchData.adapter = adapter
    }
}
