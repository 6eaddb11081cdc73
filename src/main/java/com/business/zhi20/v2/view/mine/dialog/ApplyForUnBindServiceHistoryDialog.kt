/*
 * Shows a full-screen, bottom-anchored dialog that lists unbind history records page by page,
 * fetching from one of two endpoints chosen by mType. Construction inflates the layout, wires the
 * dismiss, retry, pull-to-refresh and load-more listeners, attaches the adapter and requests page
 * 1. Every request goes through loadData, which shares mPage with the listeners. Refresh resets
 * mPage to 1, load-more increments it before the call, and a failed page above 1 steps it back.
 * Page 1 results replace the list and later pages append to it.
 */
package com.business.zhi20.v2.view.mine.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.business.zhi20.v2.R
import com.business.zhi20.v2.view.mine.adapter.ApplyForUnBindServiceHistoryAdapter
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.UnLockListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import io.reactivex.functions.Consumer

/**
 * 申请解绑历史记录
 */
class ApplyForUnBindServiceHistoryDialog(context: Context, var mType: Int) : Dialog(context) {

    /**
     * mType picks the endpoint in loadData: TYPE_CHECK uses unLockList, and any other value,
     * including TYPE_APPLY_FOR, uses unApplyLockList.
     */
    companion object {

        /**
         * 申请解绑的历史记录
         */
        const val TYPE_APPLY_FOR = 2

        /**
         * 查看解绑的历史记录
         */
        const val TYPE_CHECK = 1

    }

    /**
     * These views are resolved lazily on first access, which happens in the init block after
     * setContentView, so the lookups run against the inflated layout.
     */
    private val mRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val mTypeLayout: Zhi20MultipleTypeLayout by lazy { findViewById<Zhi20MultipleTypeLayout>(R.id.type_layout) }
    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_layout) }

    private val mAdapter: ApplyForUnBindServiceHistoryAdapter by lazy { ApplyForUnBindServiceHistoryAdapter() }

    /**
     * mPage is the last requested page; mPageCount is both the page size sent to the server and
     * the threshold used to detect the final page.
     */
    private var mPage: Int = 1
    private val mPageCount: Int = 20

    /**
     * setContentView must run before initListener and initView, because both look up views in the
     * inflated layout.
     */
    init {
        setContentView(R.layout.dialog_award_history_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        initListener()
        initView()
        loadData(mPage, mPageCount)
    }

    private fun initListener() {
        findViewById<View>(R.id.commonView).setOnClickListener { dismiss() }
        findViewById<View>(com.example.commonlib.R.id.imgClose).setOnClickListener { dismiss() }
        mTypeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                // Retry reloads the current mPage rather than resetting to page 1.
                loadData(mPage, mPageCount)
            }
        })
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                loadData(mPage, mPageCount)
            }
        })
        mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                loadData(mPage, mPageCount)
            }
        })
    }

    private fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
    }

    @SuppressLint("CheckResult")
    private fun loadData(page: Int, pageCount: Int) {
        // The loading state only appears while the list is empty, so a refresh over existing rows
        // keeps them visible.
        if (mAdapter.itemCount == 0) mTypeLayout.showLoading()
        (if (mType == TYPE_CHECK) {
            RetrofitManager.build(App).unLockList("", page, pageCount)
        } else {
            RetrofitManager.build(App).unApplyLockList("", page, pageCount)
        }).compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer<UnLockListBean> {
                    releaseTypeLayoutStatus()
                    if (it.isStatus) {
                        if (page == 1) mAdapter.refresh(it.data) else mAdapter.next(it.data)
                        // Load-more stays enabled only when a full page arrives: with pageCount
                        // 20, a page of 20 items keeps it on, while 7 items or null data turn it
                        // off.
                        mRefreshLayout.setEnableLoadMore(!(it.data == null || it.data.size < pageCount))
                        if (mAdapter.itemCount == 0) mTypeLayout.showEmpty() else mTypeLayout.showContent()
                    } else {
                        // Stepping back means the next load-more asks for the same page again;
                        // page 1 is never decremented, so mPage stays at least 1.
                        if (page > 1) mPage--
                        mTypeLayout.showLoadError()
                    }
                }, Consumer<Throwable> {
                    it.printStackTrace()
                    releaseTypeLayoutStatus()
                    // On a network error the error view replaces the list only when nothing is
                    // shown yet; existing rows remain.
                    if (mAdapter.itemCount == 0) mTypeLayout.showLoadError()
                    if (page > 1) mPage--
                })
    }

    /**
     * Called on both success and failure so that whichever refresh or load-more indicator is
     * running stops.
     */
    private fun releaseTypeLayoutStatus() {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }

    override fun onStart() {
        super.onStart()
        window?.setWindowAnimations(R.style.CommonDialogAnim)
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * The window is stretched to fill the screen after super.show().
     */
    override fun show() {
        super.show()
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
    }

}
