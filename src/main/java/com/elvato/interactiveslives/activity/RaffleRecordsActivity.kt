/*
 * Shows the user's raffle-winning records as a paged list with pull-to-refresh and load-more. Both
 * gestures, and the retry button on the status page, set page and call getData. getData fetches
 * one page of limit records and fills the list that the adapter shares. The reply then either
 * shows the list or puts the status view in its place. The composite disposable holds each request
 * so that onDestroy can drop any that are still pending.
 */
package com.elvato.interactiveslives.activity

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.widget.custom.PageStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.RaffleRecordsAdapter
import com.elvato.interactiveslives.bean.RaffleRecordsX
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException

class RaffleRecordsActivity : BaseActivity() {
   private var raffleRecordsAdapter: RaffleRecordsAdapter? = null
    /**
     * The adapter is given this same list, so getData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val list = ArrayList<RaffleRecordsX>()
    /**
     * Page numbers start at 1. Page 1 replaces the list, and any higher page appends to it.
     */
    private var page = 1
    private val limit = 10
    private val mCompositeDisposable by lazy { CompositeDisposable() }
   override  fun initView2(savedInstanceState: Bundle?) {
        findViewById<SmartRefreshLayout>(R.id.smartRaffle).visibility= View.GONE
        findViewById<PageStatusView>(R.id.pageStatusView).visibility= View.VISIBLE

        findViewById<TextView>(R.id.tv_right5).visibility=View.VISIBLE

        findViewById<TextView>(R.id.tv_title).text="我的中奖记录"
        // Until the first reply arrives, the status view shows page 4 and the refresh layout stays
        // hidden. getData then swaps their visibility.
        findViewById<PageStatusView>(R.id.pageStatusView).showStatusPage(4)
        findViewById<PageStatusView>(R.id.pageStatusView).setBtnOnClickListener(object :
            PageStatusView.BtnOnClickListener {
            override fun btnClick(view: View?, flag: Int) {
                // A retry starts again from the first page, so the old rows are cleared rather
                // than kept.
                page = 1
                getData()
            }

        })
        findViewById<SmartRefreshLayout>(R.id.smartRaffle).run {
            setOnLoadMoreListener { refreshLayout2->
                page++;
            getData()
          }
        }
        findViewById<SmartRefreshLayout>(R.id.smartRaffle).setOnRefreshListener { refreshLayout ->
            page=1;

                getData()

        }
        val manager = LinearLayoutManager(this);
        raffleRecordsAdapter=    RaffleRecordsAdapter(this,list)
          findViewById<RecyclerView>(R.id.rcyRaffle).addItemDecoration(object :
         RecyclerView.ItemDecoration() {
         override fun getItemOffsets(
         outRect: Rect,
         view: View,
         parent: RecyclerView,
         state: RecyclerView.State
         ) {
         // Every row except the first gets a 0.5dp top gap, which draws thin separators with no
         // gap above the list.
         if (parent.getChildAdapterPosition(view) != 0) {
         outRect.top = Util.dip2px(this@RaffleRecordsActivity, .5f)
         }
         }
         })
        findViewById<RecyclerView>(R.id.rcyRaffle).layoutManager =manager;
        findViewById<RecyclerView>(R.id.rcyRaffle).adapter =raffleRecordsAdapter
     getData()
        initClick()
    }
    private fun initClick() {
        findViewById<RelativeLayout>(R.id.rlt_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_right5).setOnClickListener {
            startKeFu()
        }
    }
   fun getData(){
        mCompositeDisposable.add(RetrofitManagerLive.build(this)
            .getRaffleRecord(page,limit)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({

                // Clearing on page 1 keeps a refresh from duplicating rows.
                if(page==1){
                    list.clear()
                }
              list.addAll(it.data.list)
                // The empty-state page appears only on page 1. An empty later page leaves the
                // loaded rows visible.
                if(list.isEmpty()&&page==1){
                    findViewById<PageStatusView>(R.id.pageStatusView).showStatusPage(2)
                    findViewById<PageStatusView>(R.id.pageStatusView).setTipText("暂无中奖信息")
                    findViewById<SmartRefreshLayout>(R.id.smartRaffle).visibility= View.GONE
                }else{
                    findViewById<PageStatusView>(R.id.pageStatusView).hideStatusPage()
                    findViewById<SmartRefreshLayout>(R.id.smartRaffle).visibility= View.VISIBLE
                }
                raffleRecordsAdapter?.notifyDataSetChanged()
                // getData does not know which gesture started the request, so it ends both refresh
                // and load-more.
                findViewById<SmartRefreshLayout>(R.id.smartRaffle).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.smartRaffle).finishLoadMore()
            },{
                // Any failure hides the list and shows status page 5, even if earlier pages were
                // loaded. The toast text comes from LoadDataException.
                findViewById<PageStatusView>(R.id.pageStatusView).showStatusPage(5)
                findViewById<SmartRefreshLayout>(R.id.smartRaffle).visibility= View.GONE
                findViewById<SmartRefreshLayout>(R.id.smartRaffle).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.smartRaffle).finishLoadMore()
                Util.showTextBToast2(
                    this,
                    LoadDataException.judgeStatusDefaultError(e = it).msg
                )
            }))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes pending requests, so their callbacks never touch this activity's views
        // after it is destroyed.
        mCompositeDisposable.clear()
    }
    override   fun initLayout() {
        // initView2 looks up its views by id in this layout.
        setContentView(R.layout.activity_raffle_records)
    }
}
