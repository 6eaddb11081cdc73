/*
 * Shows a paged list of award records under a header with a count and avatar, with the data coming
 * from AwardHistoryModel. Refresh, load-more, the retry click, a returned result and a new intent
 * each set mPage and then call loadData, which asks the model for that page at mLimit items. The
 * model answers through four LiveData streams observed in setData: header data, refreshed pages,
 * next pages and errors. The adapter's item count decides whether the type layout shows loading,
 * empty, error or content.
 */
package com.business.zhi20.v2.view.mine.lottery

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.business.zhi20.v2.MainActivity
import com.business.zhi20.v2.R
import com.business.zhi20.v2.model.AwardHistoryModel
import com.business.zhi20.v2.view.mine.lottery.adapter.AwardHistoryAdapter
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.WinListBean
import com.example.commonlib.sso.Zhi20SSO
import com.elvato.commercialcollege.exception.LoadDataException
import kotlinx.android.synthetic.main.activity_award_history.*

class AwardHistoryActivity : BaseActivity() {

    private val mModel by lazy { ViewModelProviders.of(this).get(AwardHistoryModel::class.java) }
    private val mAdapter by lazy { AwardHistoryAdapter() }
    // Page counter shared by every loader; it is reset to 1 for a refresh, raised by one for
    // load-more and lowered again by the error observer.
    private var mPage = 1
    private var mLimit = 20

    override fun initView2(savedInstanceState: Bundle?) {
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            autoRefresh()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        autoRefresh()
    }

    // With items on screen, this starts the refresh layout's own refresh, which runs the refresh
    // listener below. With an empty list, it calls loadData directly, which shows the loading
    // view.
    private fun autoRefresh() {
        mPage = 1
        if (mAdapter.itemCount > 0) {
            refreshLayout.autoRefresh()
        } else {
            loadData()
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_award_history)
        initView()
        initListener()
        setData()
        loadData()
    }

    private fun initListener() {
        tvGoTo.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("selectPageIndex", 3)
            intent.putExtra("selectChildPageIndex", 2)
            startActivity(intent)
        }
        imgBack.setOnClickListener { finish() }
        refreshLayout.setOnRefreshListener {
            mPage = 1
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            mPage += 1
            loadData()
        }
        typeLayout.setOnClickActionListener {
            mPage = 1
            typeLayout.showLoading()
            loadData()
        }
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        val userInfo = Zhi20SSO.getInstance().absUserInfo
        // The shortcut to MainActivity is hidden only for user_type 2.
        tvGoTo.visibility = if (userInfo.user_type == 2) View.GONE else View.VISIBLE
    }

    private fun loadData() {
        // The full-screen loading view appears only on an empty list, so reloading a filled list
        // keeps its rows visible.
        if (mAdapter.itemCount == 0) {
            typeLayout.showLoading()
        }
        mModel.loadData(mPage, mLimit)
    }

    private fun setData() {
        mModel.pageDataLiveData.observe(this, Observer<WinListBean.DataBeanX?> {
            tvNum.text = it!!.count.toString()
            BitmapUtil.setCircularBitmap(imgPhoto, it.headimg, R.mipmap.icon_default_avatar)
        })
        mModel.pageDataNextLiveData.observe(this, Observer {
            // Load-more stays on only when a full page came back. For example, 20 items with
            // mLimit 20 keeps it on, while 12 items turns it off.
            refreshLayout.setEnableLoadMore(it!!.size >= mLimit)
            refreshLayout.finishLoadMore()
            mAdapter.next(it)
        })
        mModel.pageDataRefreshLiveData.observe(this, Observer {
            refreshLayout.setEnableLoadMore(it!!.size >= mLimit)
            refreshLayout.finishRefresh()
            mAdapter.refresh(it)
            // The empty state is chosen after the adapter has taken the refreshed list, so it
            // reflects the list as the adapter now holds it.
            if (mAdapter.itemCount == 0) {
                typeLayout.showEmpty()
            } else {
                typeLayout.showContent()
            }
        })
        mModel.pageDataErrorLiveData.observe(this, Observer<LoadDataException?> {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            Util.showTextBToast(this, it!!.msg, false)
            // Error views replace the list only when nothing is shown; otherwise the toast is the
            // only feedback.
            if (mAdapter.itemCount == 0) {
                if (it.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                    typeLayout.showNetError()
                } else {
                    typeLayout.showLoadError()
                }
            }
            // Unless tag is 1, this undoes the page step. For example, a failed load-more of page
            // 3 sets mPage back to 2, so the next load-more asks for page 3 again.
            if (it.tag != 1) mPage--
        })
    }
}
