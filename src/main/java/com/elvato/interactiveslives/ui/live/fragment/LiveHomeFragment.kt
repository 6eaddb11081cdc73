/*
 * Pages one kind of live-stream list (live, upcoming or replay), chosen by the "type" argument
 * that openLiveHomeFragment stores. onViewCreated builds the adapter over dataList, shows the
 * status view and calls getLiveList. getLiveList requests the first page and observes the model's
 * list for that type along with its error stream. Each result either replaces the list (page 1) or
 * is appended to it, and it turns load-more on or off. Load-more, the retry button and
 * onFragmentRefresh all go back through loadData with the current page.
 */
package com.elvato.interactiveslives.ui.live.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveListData
import com.elvato.interactiveslives.model.LiveHomeListModel
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.interactiveslives.ui.live.adapter.LiveHomeAdapter
import kotlinx.android.synthetic.main.fragment_live_home.*

/**
 * 直播首页fragment
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class LiveHomeFragment : Fragment(),BaseRecyclerAdapter.OnItemClickListener {

    // Scoped to this fragment, so each tab has its own model and sees only its own list's error.
    private val mModel by lazy {
        ViewModelProviders.of(this).get(LiveHomeListModel::class.java)
    }
    // 1-based page sent with every request; the observer reads it to decide whether a result
    // replaces the list or is appended.
    private var page = 1
    // Page size is kept as a String for the model calls and converted with toInt() for the paging
    // arithmetic.
    private var limit = "10"
    // The adapter holds this same list, so it is changed in place with clear and addAll, followed
    // by notifyDataSetChanged.
    private var dataList = arrayListOf<LiveListData>()
    // Stays -1 until onViewCreated reads the argument; with -1, loadData requests nothing and
    // getLiveList observes no list.
    private var type = -1
    private lateinit var liveHomeAdapter: LiveHomeAdapter
    companion object {
        /**
         * 直播中
         */
        const val Living = 1
        /**
         * 即将开始
         */
        const val NotStart = 2
        /**
         * 直播回顾
         */
        const val LiveRecord = 3

        /**
         * onViewCreated reads this "type" key through arguments!!, so a fragment created without
         * this factory throws there.
         */
        fun openLiveHomeFragment(type: Int): LiveHomeFragment {
            val fragment = LiveHomeFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_home, container, false)
    }

    // Resetting to page 1 makes the observer clear the old items and turn load-more back on when
    // the result arrives.
    fun onFragmentRefresh(type: Int){
        page = 1
        loadData(type)
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         type = arguments!!.getInt("type")
         liveHomeAdapter =
             LiveHomeAdapter(context, dataList)
         liveHomeAdapter.setOnItemClickListener(this)
         liveHomeAdapter.setShowType(type)
        liveHomeRecycler.layoutManager = LinearLayoutManager(context)
        liveHomeRecycler.adapter = liveHomeAdapter
        // Pull-to-refresh is off, and the list stays hidden until the observer shows it on the
        // first result.
        smartLiveHome.setEnableRefresh(false)
        smartLiveHome.visibility = View.GONE
        pageStatusView.visibility = View.VISIBLE
         pageStatusView.showStatusPage(4)
         pageStatusView.setBgTransparentColor()
         // Retry reloads the current page rather than page 1, so after a failed load-more the same
         // page is requested again.
         pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener{
             override fun btnClick(view: View?, statusType: Int) {
                 pageStatusView.setBgTransparentColor()
                loadData(type)
             }
         })
        getLiveList(type)
        // Worked example: with a limit of 10 and 20 items loaded, the next page is 20 / 10 + 1 =
        // 3; with 25 items it is also 3.
        smartLiveHome.setOnLoadMoreListener {
            // The next page follows the full pages loaded so far, so a page that failed is asked for again.
            page = dataList.size / limit.toInt() + 1
            loadData(type)
        }
    }

    // position indexes dataList directly because the adapter shares the list. The third argument
    // is 1 for live, 0 for upcoming and 4 for replay. Upcoming items skip the is_auth check, and
    // is_auth values other than 1 or 2 do nothing.
    override fun onItemClick(view: View, position: Int) {
        val id = dataList[position].id
        val group = dataList[position].purview
        val is_auth = dataList[position].is_auth
        when(type){
            Living-> {
                when(is_auth){
                    1-> {
                        mModel.getLiveJoinVerify(activity!!,id,group,1,fragmentManager!!)
                    }
                    //无权限观看
                    2->{
                        Util.showTextBToast2(context,"抱歉!您暂无权限观看当前直播内容")
                    }
                }
            }
            NotStart -> {
                mModel.getLiveJoinVerify(activity!!,id,group,0,fragmentManager!!)
            }
            LiveRecord -> {
                when(is_auth){
                    1->{
                        mModel.getLiveJoinVerify(activity!!,id,group,4,fragmentManager!!)
                    }
                    //无权限查看
                    2->{
                        Util.showTextBToast2(context,"抱歉!您暂无权限观看当前直播内容")
                    }
                }
            }
        }
    }

    private fun getLiveList(type: Int){
        loadData(type)
        when(type) {
            Living -> mModel.mLiveListData
            NotStart -> mModel.mLiveListDataNoStart
            LiveRecord -> mModel.mLiveListDataEnd
            else -> null
        }?.observe(viewLifecycleOwner, Observer {
            // A first-page result re-enables load-more, which an earlier short page may have
            // switched off.
            if (page == 1) {
                smartLiveHome.setEnableLoadMore(true)
                dataList.clear()
            }
            dataList.addAll(it!!)
            // The empty page appears only when page 1 is empty; an empty later page keeps the
            // existing items.
            if (page == 1 && it.isEmpty()) {
                pageStatusView.showStatusPage(2)
            } else {
                pageStatusView.hideStatusPage()
            }
            // A short page ends paging. With a limit of 10, 7 items turn load-more off, but
            // exactly 10 leave it on, so the next request can return nothing.
            if (it.size < limit.toInt()){
                smartLiveHome.setEnableLoadMore(false)
            }
            smartLiveHome.visibility = View.VISIBLE
            smartLiveHome.finishLoadMore()
            liveHomeAdapter.notifyDataSetChanged()
        })
        // Stops the load-more spinner and shows status page 5; its retry button calls loadData
        // with the page unchanged.
        mModel.mLiveListErrorData.observe(viewLifecycleOwner, Observer {
            smartLiveHome.finishLoadMore()
            pageStatusView.showStatusPage(5)
        })
    }

    // An unrecognised type sends no request.
    private fun loadData(type: Int) {
        when (type) {
            Living -> mModel.getLivingData(page, limit)
            NotStart -> mModel.getLiveNotStartData(page, limit)
            LiveRecord -> mModel.getLiveEndData(page, limit)
        }
    }

}
