/*
 * Shows the user's live balance as a header row plus a paged list of balance-flow entries, each
 * fed by its own request. initView2 sets up the status page, refresh layout and adapter, registers
 * the LiveData observers in getNetData, then calls getUserBalance. Each successful balance
 * response chains getUserBalanceList with the current page, limit and type. Refresh, retry, a
 * filter change and a return from recharge or withdraw reset page to 1, while load-more increments
 * it and appends to the shared list. A failure of either request hides the list and shows status
 * page 5 with a toast.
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
import com.example.commonlib.dialog.LiveBalanceFlowDialog
import com.example.commonlib.dialog.LoadingTipDialog
import com.example.commonlib.dialog.TipsNoticeDialog
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.MyLiveBalanceAdapter
import com.elvato.interactiveslives.bean.LiveBalanceFlowBean
import com.elvato.interactiveslives.bean.LiveBalanceFlowX
import com.elvato.interactiveslives.bean.LiveUserBalanceBean
import com.elvato.interactiveslives.model.MyLiveBalanceModel
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_my_live_balance.*

class MyLiveBalanceActivity : BaseActivity(), BaseRecyclerAdapter.OnItemClickListener{

    private var balanceAdapter: MyLiveBalanceAdapter? = null
    private var loadingTipDialog: LoadingTipDialog? = null
    // Filter sent as the third argument of getUserBalanceList. It starts at 0 and is replaced by
    // the value chosen in the filter dialog, so later load-more calls keep that filter.
    private var type=0
    // Page 1 replaces the list contents; any higher page appends to them. Each request asks for
    // limit rows.
    private var page=1
    private var limit=15
    // Rebuilt from the balance response's select entries on every successful balance load, and
    // handed to LiveBalanceFlowDialog as its choices.
    private var sortList = ArrayList<TradingRecordTypeListbean.DataBean>()
    // The same instance is given to the adapter, so it is only mutated in place and then followed
    // by notifyDataSetChanged.
    private var balanceFlowList = ArrayList<LiveBalanceFlowX>()
    // Text for the tip dialog. It stays empty until the first successful balance response.
    private var explainText=""

    private val mModel by lazy {
        ViewModelProviders.of(this).get(MyLiveBalanceModel::class.java)
    }

    private fun getNetData() {
        mModel.mMyBalanceData.observe(this, object : Observer<LiveUserBalanceBean> {
            override fun onChanged(bean: LiveUserBalanceBean?) {
                // On success the header is filled first and the list request is chained here. This
                // means every refresh or retry reloads both parts, in that order, with the page
                // already reset to 1.
                if(bean!!.status){
                    balanceAdapter!!.setTopViewData(bean.data)
                    explainText=bean.data.explain
                    mModel.getUserBalanceList(page,limit,type)
                    sortList.clear()
                    // Each select entry is mapped into a DataBean: its value becomes key and its
                    // text becomes val.
                    bean.data.select.forEach {
                        val dataBean = TradingRecordTypeListbean.DataBean()
                        dataBean.key = it.value
                        dataBean.`val` = it.text
                        sortList.add(dataBean)
                    }

                }else{
                    SmartLiveBalance.finishRefresh()
                    SmartLiveBalance.finishLoadMore()
                    SmartLiveBalance.visibility = View.GONE
                    aabTip.visibility = View.GONE
                    pageStatusView.showStatusPage(5)
                    Util.showTextBToast2(this@MyLiveBalanceActivity, bean.error_msg)
                }
            }
        })
        mModel.mMyBalanceErrorData.observe(this, object : Observer<LivesLoadDataException> {
            override fun onChanged(e: LivesLoadDataException?) {
                SmartLiveBalance.finishRefresh()
                SmartLiveBalance.finishLoadMore()
                SmartLiveBalance.visibility = View.GONE
                aabTip.visibility = View.GONE
                pageStatusView.showStatusPage(5)
                Util.showTextBToast2(this@MyLiveBalanceActivity, e!!.msg)
            }
        })

        mModel.mMyBalanceListData.observe(this,object :Observer<LiveBalanceFlowBean>{
            override fun onChanged(bean: LiveBalanceFlowBean?) {
                if(bean!!.status){
                    // Only the first page clears old rows. For example, a load-more on page 3 adds
                    // its rows after the 30 already shown. The "no data" toast fires only when
                    // page 1 comes back empty.
                    if(page==1){
                        balanceFlowList.clear()
                        if(bean.data.isEmpty()){
                            Util.showTextBToast2(this@MyLiveBalanceActivity,"暂无数据")
                        }
                    }
                    // The response is grouped: each data element carries its own list, and all of
                    // them are concatenated. Two groups of 3 and 2 entries add 5 rows.
                    for(i in 0 until bean.data.size){
                        balanceFlowList.addAll(bean.data[i].list)
                    }
                    SmartLiveBalance.visibility = View.VISIBLE
                    aabTip.visibility = View.VISIBLE
                    pageStatusView.hideStatusPage()
                    balanceAdapter!!.notifyDataSetChanged()
                }else{
                    SmartLiveBalance.visibility = View.GONE
                    aabTip.visibility = View.GONE
                    pageStatusView.showStatusPage(5)
                    Util.showTextBToast2(this@MyLiveBalanceActivity, bean.error_msg)
                }
                // Dismisses the loading dialog shown by the filter path, if one exists. Ending
                // both refresh and load-more in every branch stops whichever spinner is active.
                if(loadingTipDialog!=null)loadingTipDialog?.dismiss()
                SmartLiveBalance.finishRefresh()
                SmartLiveBalance.finishLoadMore()
            }
        })
        mModel.mMyBalanceListErrorData.observe(this,object :Observer<LivesLoadDataException>{
            override fun onChanged(e: LivesLoadDataException?) {
                if(loadingTipDialog!=null)loadingTipDialog?.dismiss()
                SmartLiveBalance.finishRefresh()
                SmartLiveBalance.finishLoadMore()
                SmartLiveBalance.visibility = View.GONE
                aabTip.visibility = View.GONE
                pageStatusView.showStatusPage(5)
                Util.showTextBToast2(this@MyLiveBalanceActivity, e!!.msg)
            }
        })
    }

    private fun initClick() {
        aabTip.setOnClickListener {
            // Shows the balance explanation fetched with the header data.
            TipsNoticeDialog.getInstance(
                fragmentManager, "安安币说明", false,
                explainText, "", "我知道了"
            )
        }
        back.setOnClickListener {
            finish()
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_my_live_balance)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        tvTitle.text = "我的余额"
        // Status 4 stays up, with the list and tip hidden, until the first successful list
        // response reveals them.
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(v: View?, status: Int) {
                // Retry starts again from the balance request, which then chains the list request
                // for page 1.
                page = 1
                mModel.getUserBalance()
            }
        })
        SmartLiveBalance.visibility = View.GONE
        aabTip.visibility = View.GONE
        SmartLiveBalance.setOnLoadMoreListener {
            // Load-more goes straight to the list request and skips the balance call, so the
            // header is not refreshed.
            page++
            mModel.getUserBalanceList(page,limit,type)
        }
        SmartLiveBalance.setOnRefreshListener {
            page =1
            mModel.getUserBalance()
        }
        balanceAdapter= MyLiveBalanceAdapter(this,balanceFlowList)
        balanceAdapter!!.setOnItemClickListener(this)
        rcyLiveBalance.layoutManager = LinearLayoutManager(this)
        rcyLiveBalance.adapter = balanceAdapter
        // The observers are registered before the first request so that its result is delivered to
        // them.
        getNetData()
        initClick()
        mModel.getUserBalance()
    }

    // 110: returned from withdraw, 119: returned from recharge
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A return from withdraw reloads only when resultCode is 2321. A return from recharge
        // reloads only on SDK_SUCCESS.
        if(requestCode == 110 && resultCode == 2321){
            page=1
            mModel.getUserBalance()
        }
        if(requestCode == 119 &&resultCode==RewardRechargeActivity.SDK_SUCCESS){
            page=1
            mModel.getUserBalance()
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Position 0 is the header row set through setTopViewData, and only its buttons are
        // handled here. Every other position is a flow entry offset by one.
        if(position==0){
            when (view.id) {
                R.id.btn_recharge -> {
                    startActivityForResult(
                        Intent(this, RewardRechargeActivity::class.java),
                        119
                    )
                }
                R.id.btn_withdraw -> {
                    startActivityForResult(
                        Intent(this, LiveWithdrawActivity::class.java),
                        110
                    )
                }
                R.id.tv_all_select -> {
                    LiveBalanceFlowDialog.getInstance(
                        fragmentManager,
                        sortList
                    ).setUpdateTranRecord(object : LiveBalanceFlowDialog.UpdateTranRecord {
                        override fun updateTranRecord(
                            s1: Int,
                            s2: Int,
                            s3: String?
                        ) {
                            // Shown here and dismissed by either list observer once the filtered
                            // page arrives.
                            loadingTipDialog = LoadingTipDialog.getInstance(fragmentManager)
                            page=1
                            type=s2
                            (view as TextView).text = s3
                            // Only the list is reloaded for a filter change. The header and
                            // sortList keep their current values.
                            mModel.getUserBalanceList(page,limit,s2)
                        }
                    })
                }
            }
        }else{
            // The header occupies position 0, so adapter position 3 opens the bill for
            // balanceFlowList[2].
            MyBalanceBillActivity.open(this,balanceFlowList[position-1].id)
        }
    }
}
