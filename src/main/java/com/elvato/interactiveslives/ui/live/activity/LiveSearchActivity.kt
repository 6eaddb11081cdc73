/*
 * Searches live rooms by the text typed in the top field and lists the results with paged
 * load-more. A search resets to page 1 and asks the model for data. Load-more raises the page and
 * asks again, and both paths feed one result observer, which replaces the list on page 1 and
 * appends otherwise. An error observer undoes a failed page step. Tapping a result routes by its
 * live status and auth flag to the model's join check, a toast or the live-over dialog.
 */
package com.elvato.interactiveslives.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.TipsLiveOverDialog
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveSearchData
import com.elvato.interactiveslives.model.LiveHomeListModel
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.interactiveslives.ui.live.adapter.LiveSearchAdapter
import kotlinx.android.synthetic.main.activity_live_search.*
import java.util.ArrayList

/**
 * 类描述：直播搜索
 */
class LiveSearchActivity : BaseActivity(), TextView.OnEditorActionListener,
    BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Lazily fetched so the ViewModel is scoped to this activity and created on first use, after
     * the activity exists.
     */
    private val mModel: LiveHomeListModel by lazy {
        ViewModelProviders.of(this).get(LiveHomeListModel::class.java)
    }

    private lateinit var liveSearchAdapter: LiveSearchAdapter
    /**
     * Page currently requested; 1 marks a fresh search whose results replace the list.
     */
    private var page = 1
    /**
     * Page size kept as a string for the request; it is also parsed to an Int to detect the last
     * page, e.g. 7 results < 10 turns load-more off.
     */
    private var limit = "10"
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter notified
     * rather than being reassigned.
     */
    private var searchList: ArrayList<LiveSearchData> = ArrayList<LiveSearchData>()
    /**
     * Last submitted query, kept so load-more pages repeat the same search.
     */
    private var searchText = ""

    override fun initLayout() {
        setContentView(R.layout.activity_live_search)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        liveSearchAdapter = LiveSearchAdapter(this, searchList)
        liveSearchAdapter.setOnItemClickListener(this)
        searchRecycler.layoutManager = LinearLayoutManager(this)
        searchRecycler.adapter = liveSearchAdapter
        editSearchTop.setOnEditorActionListener(this)
        closeSearchAc.setOnClickListener {
            finish()
        }
        // Only load-more paging is used; pull-to-refresh stays off.
        searchSmart.setEnableRefresh(false)
        searchSmart.setOnLoadMoreListener(
            OnLoadMoreListener {
                // Advanced before the request so the result observer sees page > 1 and appends;
                // the error observer steps it back on failure.
                page++
                mModel.getLiveSearchData(searchText, page, limit)
            })
    }


    /**
     * 软键盘搜索
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏软键盘
            Util.hideKeyBoard(editSearchTop)
            // Trimmed so whitespace-only input counts as empty.
            search(editSearchTop.text.toString().trim())
            // Returning true consumes the search action; any other action falls through to default
            // handling.
            return true
        }
        return false
    }


    private fun search(searchText: String) {
        // An empty query only shows a toast; the current list, page and query stay unchanged.
        if (searchText.isEmpty()) {
            Util.showTextBToast2(
                this,
                resources.getString(R.string.live_zdl_please_input_room_number)
            )

        } else {
            searchLoading.visibility = View.VISIBLE
            this.searchText=searchText
            // Reset so the observer treats the next result as a fresh first page.
            page=1
            mModel.getLiveSearchData(searchText, page, limit)
            //监听网络请求状态
            if (!mModel.mLiveSearchLiveData.hasObservers()) {
                mModel.mLiveSearchLiveData.observe(
                    this,
                    Observer {
                        searchLoading.visibility = View.GONE
                        searchSmart.finishLoadMore()
                        if (it.isNullOrEmpty()) {
                            // An empty first page shows status page 2 and hides the list; an empty
                            // later page leaves the list as it is.
                            if (page == 1) {
                                pageStatusView.showStatusPage(2)
                                searchSmart.visibility = View.GONE
                            }
                        } else {
                            // A non-empty first page re-enables load-more that an earlier short
                            // page may have turned off, and clears old results.
                            if (page == 1) {
                                searchSmart.setEnableLoadMore(true)
                                searchList.clear()
                            }
                            searchList.addAll(it)
                            liveSearchAdapter.notifyDataSetChanged()
                            pageStatusView.hideStatusPage()
                            searchSmart.visibility = View.VISIBLE
                        }
                        // A page shorter than limit is taken as the last one, so load-more is
                        // disabled.
                        if (it!!.size < Integer.parseInt(limit)) {
                            searchSmart.setEnableLoadMore(false)
                        }
                    })
            }

            if (!mModel.mLiveSearchErrorLiveData.hasObservers()) {
                mModel.mLiveSearchErrorLiveData.observe(
                    this,
                    Observer {
                        // An error hides the loading indicators, steps back a failed load-more page
                        // and keeps the current list.
                        searchLoading.visibility = View.GONE
                        searchSmart.finishLoadMore()
                        // Only load-more pages are rolled back; a failed first search keeps page
                        // at 1.
                        if (page > 1) page--
                    })
            }
        }
    }

    /**
     * Routes by zhibo_status: 0 goes straight to the join check; 1, 2 and 4 join only when is_auth
     * is 1, show a no-permission toast when it is 2, and do nothing otherwise; 3 calls
     * TipsLiveOverDialog.getInstance; other statuses do nothing.
     */
    override fun onItemClick(view: View, position: Int) {
        val data = searchList[position]
        val liveStatus = data.zhibo_status  //直播状态
        val liveType = data.purview
        when (liveStatus) {
            0 -> mModel.getLiveJoinVerify(
                this, data.id, liveType, liveStatus, supportFragmentManager
            )
            1, 2 -> {
                when (data.is_auth) {
                //无权限
                    2 -> Util.showTextBToast2(this, "抱歉!您暂无权限观看当前直播内容")
                //有权限
                    1 -> mModel.getLiveJoinVerify(
                        this, data.id, liveType, liveStatus, supportFragmentManager
                    )
                }
            }
            4 -> {
                when (data.is_auth) {
                //无权限
                    2 -> Util.showTextBToast2(this, "抱歉!您暂无权限观看当前直播内容")
                //有权限
                    1 -> mModel.getLiveJoinVerify(
                        this, data.id, liveType, liveStatus, supportFragmentManager
                    )
                }
            }
            3 -> //已结束
                TipsLiveOverDialog.getInstance(mContext)
        }

    }

}
