/*
 * Shows a paged list of credit-hour records and a highlighted number supplied by the model.
 * initData sets up the views, listeners and LiveData observers, then loads the first page.
 * Refresh, load-more and the status layout's action all go through loadData, which asks the model
 * for page mPage of mLimit items. Results come back through the model's LiveData and update the
 * adapter and the loading, empty, content or error state, which depends on how many items the
 * adapter holds.
 */
package com.elvato.commercialcollege.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.CreditHourListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.CreditHourAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.model.CreditHourModel
import com.elvato.commercialcollege.script.setTextHighlight
import kotlinx.android.synthetic.main.activity_credut_hour.*

/**
 * @class 描述 学分页
 */
class CreditHourActivity : BaseActivity() {

    private val mAdapter by lazy {
        CreditHourAdapter()
    }

    private val mModel by lazy {
        ViewModelProviders.of(this).get(CreditHourModel::class.java)
    }

    // Page index starting at 1. Load-more increments it before loading, refresh and the status
    // layout's action reset it to 1, and a failed load steps it back.
    private var mPage = 1
    private val mLimit = 5

    override fun initLayout() {
        setContentView(R.layout.activity_credut_hour)
    }

    private fun initListener() {
        refreshLayout.setOnLoadMoreListener {
            // Increments before loading so the model is asked for the next page; the error
            // observer undoes this if the request fails.
            mPage++
            loadData()
        }
        refreshLayout.setOnRefreshListener {
            mPage = 1
            loadData()
        }
        toolbar.setNavigationOnClickListener { finish() }
        typeLayout.setOnClickActionListener {
            mPage = 1
            loadData()
        }
    }

    private fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    private fun loadData() {
        // The full-screen loading state appears only while nothing is listed, so paging or
        // pull-to-refresh keeps the current rows visible.
        if (mAdapter.itemCount == 0){
            typeLayout.showLoading()
        }
        mModel.loadCreditHourListData(mPage, mLimit)
    }

    private fun releaseRefreshLayoutStatus() {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    private fun setData() {
        mModel.mNumLiveData.successLiveData.observe(this, Observer {
            tvNum.setTextHighlight(
                getString(R.string.c_1_160, it!!.body.toString()),
                it.body.toString(),
                color = Color.parseColor("#4567EB")
            )
        })

        mModel.mListLiveData.successLiveData.observe(this, object : Observer<RequestLiveData.RequestBody<List<CreditHourListBean.ListBean>>> {
            override fun onChanged(t: RequestLiveData.RequestBody<List<CreditHourListBean.ListBean>>?) {

                // A tag of 1 replaces the adapter's contents; any other tag appends the page to
                // the existing rows.
                if (t!!.tag == 1) {
                    mAdapter.refresh(t.body)
                }else{
                    mAdapter.next(t.body)
                }

                if (mAdapter.itemCount == 0){
                    typeLayout.showEmpty()
                }else{
                    typeLayout.showContent()
                }
                // A page shorter than mLimit disables load-more: 3 items with a limit of 5 turns
                // it off, while exactly 5 keeps it on.
                refreshLayout.setEnableLoadMore(t.body.size >= mLimit)
                releaseRefreshLayoutStatus()
            }

        })

        mModel.mListLiveData.errorLiveData.observe(this, Observer {
            // The error state replaces the screen only when the list is empty; otherwise the
            // existing rows stay and only the toast is shown.
            if (mAdapter.itemCount == 0){
                if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.LOAD_ERROR){
                    typeLayout.showLoadError()
                }else{
                    typeLayout.showNetError()
                }
            }
            Util.showTextBToast(this, it!!.msg, false)
            // Rolls back the load-more increment so the next attempt requests the same page; page
            // 1 is never decremented.
            if (mPage > 1) mPage--
            releaseRefreshLayoutStatus()
        })
    }

    companion object {
        /**
         * Starts this screen with no extras.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, CreditHourActivity::class.java))
        }
    }

    // Views, listeners and observers are all set up before the first loadData call.
    override fun initData(bundle: Bundle?) {

        initView()
        initListener()
        setData()
        loadData()
    }
}
