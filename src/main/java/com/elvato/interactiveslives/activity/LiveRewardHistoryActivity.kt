/*
 * Shows a paged list of reward records for one live session, with filters for gift type and reward
 * device picked from a popup. initView2 reads the live id, stores it in dataMap as "aid" and makes
 * one combined first request; the model answers through success or failure, tagged with a
 * request-type string. Every later request (refresh, load more, a filter choice) first changes the
 * shared dataMap and then calls getApplyGiftUserCount. giftList and deviceList keep a fixed "all"
 * entry at index 0 and are refilled from the first response.
 */
package com.elvato.interactiveslives.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.LiveRewardHistoryAdapter
import com.elvato.interactiveslives.adapter.PwRewardHistoryAdapter
import com.elvato.interactiveslives.bean.ApplyGiftInfoBean
import com.elvato.interactiveslives.bean.ApplyGiftUserCountBean
import com.elvato.interactiveslives.bean.FromDevice
import com.elvato.interactiveslives.bean.GiftInfo
import com.elvato.interactiveslives.bean.GiftUserCountX
import com.elvato.interactiveslives.model.LiveRewardHistoryModel
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_live_reward_history.*

/**
 * 直播-打赏记录
 */
class LiveRewardHistoryActivity : BaseActivity(), LiveRewardHistoryModel.IViewHttpState {

    // Created in initView2 with this activity as the result callback; success and failure compare
    // requestType with its getAllGiftInfo and getApplyGiftUserCount values to tell the responses
    // apart.
    private var liveRewardHistoryModel: LiveRewardHistoryModel? = null

    private var historyAdapter: LiveRewardHistoryAdapter? = null
    private var pwRewardHistoryAdapter: PwRewardHistoryAdapter? = null

    // 0 while the gift popup is in use and 1 for the device popup; it drives the popup's size,
    // position and click handling.
    private var selectType = -1
    // Reset to 1 on refresh and on any filter change, and incremented on load more; a page-1
    // response replaces dataList, while later pages are appended to it.
    private var page = 1
    private var limit = 15                  //每页条数
    // This is the list instance handed to LiveRewardHistoryAdapter; it is cleared and refilled in
    // place, never reassigned, and each change is followed by notifyDataSetChanged.
    private var dataList = ArrayList<GiftUserCountX>()
    // Index 0 is the fixed "all" entry, so popup position 0 always means no gid filter; success
    // trims everything after it before adding the server's gifts.
    private var giftList = arrayListOf<Any>(GiftInfo("全部", "-1"))
    private var deviceList = arrayListOf<Any>(FromDevice("全部", "-1"))
    // Request parameters shared by every call; because the map holds its own copy of the Int,
    // dataMap["page"] must be reassigned whenever page changes.
    private var dataMap = hashMapOf<String, Any>("page" to page, "limit" to limit)

    override fun initLayout() {
        setContentView(R.layout.activity_live_reward_history)
    }

    override fun initView2(bundle: Bundle?) {
        tvTitle.text = "打赏记录"

        liveRewardHistoryModel = LiveRewardHistoryModel(this, this)
        visibilityData(View.GONE)
        // The status page stays up, with the content rows hidden, until the first response
        // arrives.
        pageStatusView.showStatusPage(4)

        // Refresh restarts at page 1 but keeps any gid or from_device filter already in dataMap.
        smartRecord.setOnRefreshListener {
            page = 1
            dataMap["page"] = page
            liveRewardHistoryModel?.getApplyGiftUserCount(dataMap)
        }
        smartRecord.setOnLoadMoreListener {
            // After pages 1 and 2 have loaded, page becomes 3, and that response is appended by
            // success.
            page++
            dataMap["page"] = page
            liveRewardHistoryModel?.getApplyGiftUserCount(dataMap)
        }
        historyAdapter = LiveRewardHistoryAdapter(this, dataList)
        rcyRewardRecord.layoutManager = LinearLayoutManager(this)
        rcyRewardRecord.adapter = historyAdapter

        // One popup adapter serves both the gift and the device popup; selectPopupWindow swaps its
        // data each time the popup opens.
        pwRewardHistoryAdapter = PwRewardHistoryAdapter(this, giftList)

        // This is -1 when the activity was started without a live_id extra; even then it is sent
        // as "aid".
        var liveId = intent.getIntExtra("live_id", -1)
        dataMap["aid"] = liveId
        liveRewardHistoryModel!!.getAllGiftInfo(dataMap, liveId)

        // The status page button retries the same combined first request.
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener{
            override fun btnClick(view: View, index: Int) {
                liveRewardHistoryModel!!.getAllGiftInfo(dataMap, liveId)
            }
        })
        initClick()
    }

    private fun initClick(){
        lineGift.setOnClickListener {
            selectType = 0
            selectPopupWindow()
        }
        lineDevice.setOnClickListener {
            selectType = 1
            selectPopupWindow()
        }
        back.setOnClickListener {
            finish()
        }
    }

    // 选择popupWindow
    private fun selectPopupWindow(){
        // A new full-screen window and view are built on each opening; tapping the transparent
        // fparent area around the list dismisses it.
        var popupWindow = PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        var view = View.inflate(this, R.layout.popupwindw_reward_history, null)
        var params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.width = Util.getScreenWidth(this)/2 - Util.dip2px(this, 24f)
        val list: ArrayList<Any> = if(selectType == 0)giftList else deviceList
        // Each row gets 40 dp, so a list of the "all" entry plus three gifts is 160 dp tall.
        params.height = Util.dip2px(this, 40f)*list.size
        params.topMargin = Util.dip2px(this, 90f)
        if(selectType == 0){
            params.leftMargin = Util.dip2px(this, 12f)
        }else{
            // The gift list sits 12 dp in from the left edge, and the device list starts 12 dp
            // past the screen's middle, so each popup lines up under its own filter.
            params.leftMargin = Util.getScreenWidth(this)/2 + Util.dip2px(this, 12f)
        }
        view.findViewById<RecyclerView>(R.id.rcyPopRewardHistory).layoutManager = LinearLayoutManager(this)
        pwRewardHistoryAdapter?.setData(if(selectType == 0)giftList else deviceList)
        pwRewardHistoryAdapter?.setSelectType(selectType)
        pwRewardHistoryAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                if(selectType == 0){
                    if(position == 0){          //全部：不传gid
                        dataMap.remove("gid")
                        tvGiftType.text = "礼物类型"
                    }else{
                        // The selected entry's value is sent as gid, and its text replaces the
                        // filter label.
                        dataMap["gid"] = (giftList[position] as GiftInfo).value
                        tvGiftType.text = (giftList[position] as GiftInfo).text
                    }
                    pwRewardHistoryAdapter?.setSelectType(selectType, position)
                }else{
                    if(position == 0){          //全部：不传from_device
                        dataMap.remove("from_device")
                        tvRewardType.text = "打赏方式"
                    }else{
                        dataMap["from_device"] = (deviceList[position] as FromDevice).value
                        tvRewardType.text = (deviceList[position] as FromDevice).text
                    }
                    // Position is passed by name so that only the device selection is updated.
                    pwRewardHistoryAdapter?.setSelectType(selectType, selectDevicePosition = position)
                }
                // Any filter change restarts at page 1, so the response replaces the list instead
                // of appending to it.
                page = 1
                dataMap["page"] = page
                liveRewardHistoryModel?.getApplyGiftUserCount(dataMap)
                popupWindow.dismiss()
                // The loading indicator shown here is hidden again in success or failure.
                showLoading()
            }
        })
        view.findViewById<RecyclerView>(R.id.rcyPopRewardHistory).adapter = pwRewardHistoryAdapter
        view.findViewById<RecyclerView>(R.id.rcyPopRewardHistory).layoutParams = params
        view.findViewById<FrameLayout>(R.id.fparent).setOnClickListener {
            popupWindow.dismiss()
        }
        popupWindow.contentView = view
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = false
        popupWindow.showAtLocation(line1, Gravity.NO_GRAVITY, 0, 0)
    }

    override fun success(requestType: String, any: Any) {
        // The combined first response arrives as a Pair of the gift-info bean and the first page
        // of records.
        if(requestType == liveRewardHistoryModel?.getAllGiftInfo){
            var giftCountDto = any as Pair<*, *>
            var giftInfoBean = giftCountDto.first as ApplyGiftInfoBean
            var giftUserCountbBean = giftCountDto.second as ApplyGiftUserCountBean
            val list = giftUserCountbBean.data.list
            if ((list == null || list.isEmpty()) && page == 1) {
                pageStatusView.showStatusPage(2)
            } else {
                visibilityData(View.VISIBLE)
                pageStatusView.hideStatusPage()
            }
            // total_price is in cents and is shown in yuan with digit grouping.
            tvRewardTotalPrice.text = "${PriceSubstringUtil.centToYuanGrouped(giftInfoBean.data.total_price.toLong())}元"
            // Removes everything after the "all" entry, so a repeated or retried first load does
            // not duplicate options.
            giftList.subList(1, giftList.size).clear()
            giftList.addAll(giftInfoBean.data.gift_list)
            deviceList.subList(1, deviceList.size).clear()
            deviceList.addAll(giftInfoBean.data.from_device)
            dataList.clear()
            dataList.addAll(list)
            historyAdapter?.notifyDataSetChanged()
        } else if(requestType == liveRewardHistoryModel?.getApplyGiftUserCount){
            val bean: ApplyGiftUserCountBean = any as ApplyGiftUserCountBean
            val list = bean.data.list
            // Only page 1 decides between the empty page and the list; later pages just append.
            if (page == 1) {            //page = 1添加list为新数据
                dataList.clear()
                if (list == null || list.isEmpty()) {
                    smartRecord.visibility = View.GONE
                    pageStatusView.showStatusPage(2)
                } else {
                    smartRecord.visibility = View.VISIBLE
                    pageStatusView.hideStatusPage()
                }
            }
            dataList.addAll(list)
            historyAdapter?.notifyDataSetChanged()
        }
        // Both branches end the loading state and stop whichever refresh or load-more indicator is
        // running.
        hideLoading()
        smartRecord.finishLoadMore()
        smartRecord.finishRefresh()
    }

    // The two filter rows and the list are shown or hidden together.
    private fun visibilityData(vis: Int) {
        line1.visibility = vis
        line2.visibility = vis
        smartRecord.visibility = vis
    }

    // Whatever the request type, content is hidden and status page 5 is shown; its button then
    // reissues getAllGiftInfo.
    override fun failure(requestType: String, throwable: Throwable) {
        if (requestType == liveRewardHistoryModel?.getAllGiftInfo) {
        } else if (requestType == liveRewardHistoryModel?.getApplyGiftUserCount) {
        }
        hideLoading()
        visibilityData(View.GONE)
        pageStatusView.showStatusPage(5)
        smartRecord.finishLoadMore()
        smartRecord.finishRefresh()
    }

    companion object {
        /**
         * Passes liveId under "live_id", the key that initView2 reads.
         */
        fun open(context: Context, liveId: Int) {
            context.startActivity(Intent(context, LiveRewardHistoryActivity::class.java)
                    .putExtra("live_id", liveId)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the model's disposables once the activity is destroyed.
        liveRewardHistoryModel?.disposableClear()
    }

}
