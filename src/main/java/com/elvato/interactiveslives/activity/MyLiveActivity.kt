/*
 * Shows the user's own live sessions as a paged list with pull-to-refresh and load-more. initView2
 * wires the refresh view, the retry button and the adapter, then getMyLiveListData sends the first
 * request and registers the success and error observers. Every request goes through
 * mModel.getMyLiveData with the shared page and limit fields. The success observer decides from
 * page whether to replace or append to myLiveList, the list the adapter displays. Tapping an item
 * opens its playback screen.
 */
package com.elvato.interactiveslives.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.MyLiveAdapter
import com.elvato.interactiveslives.bean.MyLiveX
import com.elvato.interactiveslives.model.MyLiveModel
import com.elvato.interactiveslives.ui.live.activity.ViewPlaybackActivity
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_my_live.*

/**
 * 我的直播
 */
class MyLiveActivity : BaseActivity(), BaseRecyclerAdapter.OnItemClickListener {

    private lateinit var myLiveAdapter: MyLiveAdapter
    // Current page, starting at 1. Pull-to-refresh resets it to 1 and load-more adds one; limit is
    // both the page size and the threshold for detecting the last page.
    private var page = 1
    private var limit = 10
    // Shared with myLiveAdapter by reference. The observers change it in place and call
    // notifyDataSetChanged, and onItemClick indexes into it.
    private var myLiveList: ArrayList<MyLiveX> = ArrayList()
    private val mModel: MyLiveModel by lazy {
        ViewModelProviders.of(this).get(MyLiveModel :: class.java)
    }

    override fun initLayout() {

        setContentView(R.layout.activity_my_live)
    }

    /********************** 获取直播数据 ********************************/
    private fun getMyLiveListData() {

        // The first request goes out before the observers are registered; LiveData delivers its
        // latest value to an observer once it becomes active.
        mModel.getMyLiveData(page, limit)

        mModel.mMyLiveData.observe(this, Observer {
            tvMyLiveNumber.text = "我的直播间号：${it!!.home_number}"
            lineMyLiveTop.visibility = View.VISIBLE

            // A first page, from the initial load or a refresh, replaces the list and turns
            // load-more back on after an earlier short page switched it off.
            if (page == 1){
                myLiveSmart.setEnableLoadMore(true)
                myLiveList.clear()
            }

            // The empty state applies only to page 1. An empty later page takes the else branch,
            // appends nothing and disables load-more.
            if (page == 1 && (it.list ==null || it.list.isEmpty())){
                pageStatusView.showStatusPage(2)
                myLiveSmart.visibility = View.GONE
            }else{
                pageStatusView.hideStatusPage()
                myLiveSmart.visibility = View.VISIBLE
                myLiveList.addAll(it.list)

                // A short page marks the end. With limit 10 and 23 items, the pages return 10, 10
                // and 3 items, and the third page turns load-more off.
                if (it.list.size < limit){
                    myLiveSmart.setEnableLoadMore(false)
                }
                myLiveAdapter.notifyDataSetChanged()
                myLiveSmart.finishLoadMore()
                myLiveSmart.finishRefresh()
            }

        })

        mModel.mMyLiveErrorData.observe(this, Observer {
            lineMyLiveTop.visibility = View.GONE
            myLiveSmart.visibility = View.GONE
            // Any failure hides the header and the list behind status page 5, whichever page was
            // being loaded; items already loaded remain in myLiveList.
            pageStatusView.showStatusPage(5)

            Util.showTextBToast2(this@MyLiveActivity, it!!.msg)

        })
    }

    private fun initClick() {

        back.setOnClickListener {
            finish()
        }

    }

    override fun initView2(savedInstanceState: Bundle?) {

        tvTitle.text = "我的直播"

        lineMyLiveTop.visibility = View.GONE
        myLiveSmart.visibility = View.GONE
        // The header and list stay hidden behind status page 4 until the first response arrives.
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener{
            override fun btnClick(v: View?, status: Int) {
                // Retry asks for the current page number, so after a failed load-more it requests
                // that incremented page again.
                mModel.getMyLiveData(page, limit)
            }
        })

        myLiveSmart.setOnRefreshListener {
            page = 1

            mModel.getMyLiveData(page, limit)
        }
        myLiveSmart.setOnLoadMoreListener {
            page += 1
            mModel.getMyLiveData(page, limit)
        }

        myLiveAdapter = MyLiveAdapter(this, myLiveList)
        myLiveAdapter.setOnItemClickListener(this)
        rcyMyLive.layoutManager = LinearLayoutManager(this)
        rcyMyLive.adapter = myLiveAdapter


        initClick()


        getMyLiveListData()

    }

    override fun onItemClick(view: View, position: Int) {
        //点击列表item，跳转到回放页面

        val bean = myLiveList[position]

        // The position comes from the adapter built on myLiveList, so it indexes the same items
        // that are on screen.
        ViewPlaybackActivity.open(this, bean.id, "", 2)
    }
}
