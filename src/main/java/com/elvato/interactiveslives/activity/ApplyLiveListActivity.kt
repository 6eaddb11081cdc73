/*
 * Shows a paged list of live-stream applications, loaded through ApplyLiveListModel and rendered
 * in a RecyclerView with empty and error states. initView2 attaches the adapter and the LiveData
 * observers in setData, then initData22 requests page 1. Refresh, load-more, retry and the
 * EventBus subscriber set mPage before calling loadData, and the success observer uses mPage to
 * decide between replacing and appending. EventBus registration in initView2 is paired with
 * unregistration in onDestroy.
 */
package com.elvato.interactiveslives.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.eventbus.ApplyLiveCommitEvent
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.ApplyLiveListAdapter
import com.elvato.interactiveslives.bean.ApplyLiveListData
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException
import com.elvato.interactiveslives.model.ApplyLiveListModel
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.activity_apply_live_list_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 直播申请列表页面
 */
class ApplyLiveListActivity : BaseActivity() {
    private var layoutmanager: LinearLayoutManager? = null

    /**
     * One-based page index, advanced before a load-more request and stepped back on some failures
     * so the same page can be requested again.
     */
    private var mPage = 1
    private var mLimit = 20

    private var applyLiveInfoList: ArrayList<ApplyLiveListData> = arrayListOf()

    /**
     * 适配器
     */
    private val mAdapter: ApplyLiveListAdapter by lazy {
        ApplyLiveListAdapter()
    }

    private fun setData() {
        mModel.pageApplyLiveListData.successLiveData.observe(this, Observer<RequestLivesLiveData.RequestBody<List<ApplyLiveListData>>> {
            // Load-more stays enabled only while pages come back full: with mLimit 20, a 20-item
            // page keeps it on and a 13-item page turns it off.
            smartRefreshLayout.setEnableLoadMore(it!!.body.size >= mLimit)
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            if (mPage == 1) {
                applyLiveInfoList.clear()
                // The backing list is replaced by the response's own list, which later pages then
                // append to.
                applyLiveInfoList = it.body as ArrayList<ApplyLiveListData>
            } else {
                applyLiveInfoList.addAll(it.body)
            }
            if (applyLiveInfoList.size == 0) {
                zhi20TypeLayout.showEmpty()
            } else
                zhi20TypeLayout.showContent()
            // The adapter always receives the same list the click handler indexes, so positions
            // match.
            mAdapter.setData(applyLiveInfoList)
        })
        mModel.pageErrorApplyLiveListData.errorLiveData.observe(this, Observer<LivesLoadDataException> {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            Util.showTextBToast(this, it!!.msg, false)
            // Error layouts appear only when nothing is shown yet; otherwise existing items stay
            // and only the toast appears.
            if (mAdapter.itemCount == 0) {
                if (it.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR)
                    zhi20TypeLayout.showNetError()
                else
                    zhi20TypeLayout.showLoadError()
            }
            // For errors whose tag is not 1 the counter is rolled back, e.g. a failed page 3
            // leaves mPage at 2, so the next load-more asks for 3 again.
            if (it.tag != 1)
                mPage--
        })
    }

    override fun initData22(bundle: Bundle?) {
        super.initData22(bundle)
        mPage = 1
        mModel.loadData(mPage, mLimit)
    }

    /**
     * 数据类
     */
    private val mModel: ApplyLiveListModel by lazy {
        // Lazy, so the ViewModel is fetched on first use in setData during initView2.
        ViewModelProviders.of(this).get(ApplyLiveListModel::class.java)
    }

    override fun initView2(bundle: Bundle?) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_title).text = "直播申请列表"
        layoutmanager = LinearLayoutManager(activity)
        rlvApplyLiveList.layoutManager = layoutmanager
        rlvApplyLiveList.adapter = mAdapter
        // Observers are attached here, before initData22 issues the first request.
        setData()
    }

    override fun initEvent(bundle: Bundle?) {
        super.initEvent(bundle)
        rlt_back.setOnClickListener { finish() }
        tvListApplyLive.setOnClickListener { startActivity(Intent(activity, ApplyLiveActivity::class.java)) }
        smartRefreshLayout.setOnRefreshListener {
            mPage = 1
            mModel.loadData(mPage, mLimit)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            // Pre-increment, so the first load-more after page 1 requests page 2.
            mModel.loadData(++mPage, mLimit)
        }
        zhi20TypeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                mPage = 1
                zhi20TypeLayout.showLoading()
                // Retry goes through initData22, which resets to page 1 and reloads.
                initData22(null)
            }
        })
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
            }

            override fun onItemClick(position: Int) {
                // Opens the same screen as the apply button, but with the item's id as the
                // "liveId" extra.
                startActivity(Intent(activity, ApplyLiveActivity::class.java).putExtra("liveId", applyLiveInfoList[position].id))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun initLayout() {
        setContentView(R.layout.activity_apply_live_list_layout)
    }

    @Subscribe
    fun switchFragment(applyLiveCommitEvent: ApplyLiveCommitEvent) {
        if (applyLiveCommitEvent.isRefish) {
            mPage = 1
            // autoRefresh fires the refresh listener above, which reloads page 1 and replaces the
            // list.
            smartRefreshLayout.autoRefresh()
        }
    }

}
