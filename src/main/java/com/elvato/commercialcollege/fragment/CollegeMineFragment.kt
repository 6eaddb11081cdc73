/*
 * Drives the user's personal center screen: a header with avatar, name and a level badge, an
 * unread-message banner, and a list of menu rows that open other screens. initPresenter creates
 * the presenter, attaches the adapter, binds the banner clicks and fills the fixed rows. loadData
 * and pull-to-refresh start the info and open-live requests, and their results return through
 * success or failure, keyed by requestType. listData is shared: setData fills it, the first valid
 * info response inserts rows switched on by the server, and the click handler reads it by
 * position. minePresenter is lateinit, so initPresenter must run before loadData, any listener or
 * any callback touches it.
 */
package com.elvato.commercialcollege.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.NetWorkUtils
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.UtilQYKF
import com.example.commonlib.dialog.CommonAlertDialog
import com.example.commonlib.dialog.TipsNoticeDialog
import com.example.commonlib.httplib.bean.beanresponse.CollegeMineCenterBean
import com.example.commonlib.httplib.bean.beanresponse.CollegeMineInfoBean
import com.example.commonlib.httplib.bean.beanresponse.IsOpenLiveBean
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity
import com.example.commonlib.httplib.bean.beanresponse.ZbApplyUserAuthBean
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.sso.Zhi20SSO
import com.example.commonlib.widget.routermanager.RouterManager
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CollegeWebActivity
import com.elvato.commercialcollege.activity.MineAttentionActivity
import com.elvato.commercialcollege.activity.MineCourseListActivity
import com.elvato.commercialcollege.activity.MineDownloadListActivity
import com.elvato.commercialcollege.activity.MineFileActivity
import com.elvato.commercialcollege.activity.MineOrderListActivity
import com.elvato.commercialcollege.activity.MineServiceProviderActivity
import com.elvato.commercialcollege.adapter.MineCenterAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.dialog.MineNoticeDialog
import com.elvato.commercialcollege.presenter.CollegeMinePresenter
import com.elvato.interactiveslives.activity.ApplyLiveActivity
import com.elvato.interactiveslives.activity.ApplyLiveListActivity
import com.elvato.interactiveslives.activity.LiveAuthenticationActivity
import com.elvato.interactiveslives.activity.MyLiveActivity
import com.elvato.interactiveslives.activity.MyLiveBalanceActivity
import com.elvato.interactiveslives.activity.RaffleRecordsActivity
import kotlinx.android.synthetic.main.fragment_college_mine.*

import java.util.ArrayList

class CollegeMineFragment : BaseFragment(), IViewHttpState {

    /**
     * Guards the one-time insertion of server-switched menu rows, so repeated info responses from
     * refresh or retry don't add duplicates.
     */
    private var isAddLive = false
    /**
     * Assigned only in initPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var minePresenter: CollegeMinePresenter
    /**
     * Taken from learn_msg.id when the info response carries a message.
     */
    private var msgId: Int = 0
    /**
     * Kept on the fragment so the signing dialog's callback can still read is_identity after
     * success has returned.
     */
    private var zbApplyUserAuthBean: ZbApplyUserAuthBean? = null
    /**
     * Menu rows in display order; the item click handler indexes it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    private var listData: ArrayList<CollegeMineCenterBean> = ArrayList()

    /**
     * Announcement text from the info response, shown by MineNoticeDialog; empty until the first
     * valid response arrives.
     */
    private var notice: String = ""

    // 未读消息
    private var msgNotice: String = ""

    // 设置适配器
    private val adapter: MineCenterAdapter by lazy { MineCenterAdapter() }

    /**
     * Inflates without attaching to the container; the !! throws if the host passes a null
     * inflater.
     */
    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_college_mine, container, false)
    }

    /**
     * Shows the loading page, then fires both requests; nothing here waits for them, the results
     * land in success or failure. The retry action also calls this with null arguments, which go
     * straight to super.
     */
    override fun loadData(view: View?, savedInstanceState: Bundle?) {
        super.loadData(view, savedInstanceState)
        college_mine_typeLayout.showLoading()
        minePresenter.isOpenLive()
        minePresenter.getMineInfoData()
    }

    /**
     * Order matters: the presenter is built first, initView attaches the adapter, initClick binds
     * the banner, and setData fills the fixed rows before any response can insert the
     * server-switched ones.
     */
    override fun initPresenter(view: View?, savedInstanceState: Bundle?) {
        minePresenter = CollegeMinePresenter(context!!, this)

        // 适配器
        initView()
        // 点击关闭最新消息
        initClick()
        // 设置数据
        setData()
    }

    override fun initListener(view: View?, savedInstanceState: Bundle?) {
        super.initListener(view, savedInstanceState)

        // notice is read when the tap happens, so the dialog shows the latest announcement, or an
        // empty one before data arrives.
        xzLayout.setOnClickListener { MineNoticeDialog(context!!, notice).show() }

        rlv_user_heading.setOnClickListener {
        }

        // Reruns both requests without the loading page; success and failure each end the refresh
        // animation.
        college_mine_refreshLayout.setOnRefreshListener {
            minePresenter.isOpenLive()
            minePresenter.getMineInfoData()
        }

        // Retry from the error page; loadData shows the loading page again and restarts both
        // requests.
        college_mine_typeLayout.setOnClickActionListener {
            college_mine_typeLayout.showLoading()
            loadData(null, null)
        }

        if (adapter != null) {
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                }

                // Dispatches by comparing the row title with string resources rather than by
                // position, because server-switched rows shift positions between users.
                override fun onItemClick(position: Int) {
                    val beanMine = listData[position]
                    val adapterTitle = beanMine.mineAdapterTitle

                    when {
                        adapterTitle == resources.getString(R.string.college_zdl_text_2) -> {
                            //钱包余额
                            startActivity(Intent(mActivity, MyLiveBalanceActivity::class.java))

                        }
                        adapterTitle == resources.getString(R.string.college_zdl_text_1) -> {
                            //我的直播
                            startActivity(Intent(mActivity, MyLiveActivity::class.java))
                        }
                        adapterTitle == resources.getString(R.string.college_zdl_text_3) -> {
                            //抽奖记录
                            startActivity(Intent(mActivity, RaffleRecordsActivity::class.java))
                        }
                        // Opens nothing directly; the sign and verify status comes back in success
                        // under CLASS_MINE_ZB_APPLY, which picks the dialog or screen.
                        adapterTitle == resources.getString(R.string.college_xj_text_28) -> {
                            // 先查询直播申请的签约与认证状态
                            minePresenter.getMineZbApplyUserAuth()
                        }
                        adapterTitle == resources.getString(R.string.college_xj_text_5) -> {
                            //我的课程
                            startActivity(Intent(mActivity, MineCourseListActivity::class.java))
                        }
                        adapterTitle == resources.getString(R.string.college_xj_text_6) -> {
                            //我的订单
                            startActivity(Intent(mActivity, MineOrderListActivity::class.java))
                        }
                        adapterTitle == resources.getString(R.string.college_xj_text_7) -> {
                            //我的文件
                            startActivity(Intent(mActivity, MineFileActivity::class.java))
                        }
                        adapterTitle == resources.getString(R.string.college_xj_text_8) -> {
                            //我的关注
                            startActivity(Intent(mActivity, MineAttentionActivity::class.java))
                        }
                        adapterTitle == resources.getString(R.string.college_xj_text_9) -> {
                            //我的服务商
                            val dataSecurity = SpUtils.getObject(getContext(), "dataSecurity_data") as MainDataSecurity?
                            if (dataSecurity?.school_facilitator != null) {
                                // context!! throws if the fragment is detached when the tap is
                                // handled.
                                context!!.startActivity(Intent(getContext(), CollegeWebActivity::class.java)
                                        .putExtra("link", dataSecurity.school_facilitator!!.url)
                                        .putExtra("title", "我的服务商")
                                        .putExtra("need_login", true))
                            } else {
                                startActivity(Intent(mActivity, MineServiceProviderActivity::class.java))
                            }
                        }
                        adapterTitle == resources.getString(R.string.college_xj_text_10) -> {
                            //我的下载
                            startActivity(Intent(mActivity, MineDownloadListActivity::class.java))
                        }
                        adapterTitle == resources.getString(R.string.college_xj_text_11) -> {
                            //联系客服
                            if (!Util.isFastClick()) UtilQYKF(mActivity).openCustomerServiceActivity()
                        }
                    }
                }
            })
        }
        return
    }

    /**
     * No-op hook from IViewHttpState; request progress is shown through the type layout and
     * refresh layout instead.
     */
    override fun startRequest() {

    }

    override fun endRequest() {

    }

    override fun success(requestType: String, any: Any) {
        // Ends pull-to-refresh on every success. Only the info request switches the page to
        // content, so an error page from a failed info request stays.
        if (college_mine_refreshLayout.isRefreshing) {
            college_mine_refreshLayout.finishRefresh()
        }
        // The page switches to content before the status check, so a response with status false
        // shows only a message over the content.
        if (requestType == minePresenter?.CLASS_MINE_SORT) {
            college_mine_typeLayout.showContent()
            //获取个人信息
            any as CollegeMineInfoBean

            // A false status or null data shows the server's error_msg and leaves the header and
            // menu as they were.
            if (!any.isStatus || any.data == null) {
                showError(any.error_msg)
                return
            }
            // The announcement entry appears only after a valid info response.
            xzLayout.visibility = View.VISIBLE

            val data = any.data

            //通告
            notice = data?.notice ?: ""

            //用户头像
            BitmapUtil.setCircularImage(iv_user_heading, data?.headimg, R.mipmap.icon_default_avatar, false)

            //昵称
            tv_user_name?.text = data?.username

            // The banner is shown only when learn_msg is present; its title goes in the banner and
            // its content is kept for the detail dialog. When absent, the banner keeps its current
            // visibility.
            if (null != data?.learn_msg) {
                msgId = data.learn_msg!!.id
                lineTipMsg.visibility = View.VISIBLE
                msgContent.text = data.learn_msg!!.title
                msgNotice = data.learn_msg!!.content
            }

            //根据服务端开关添加钱包、抽奖、直播、订单等菜单（只添加一次）
            if (!isAddLive) {
                // The wallet goes at index 0, and each later row is inserted at index 1, so later
                // ones end up higher. setData always adds at least three rows, so index 1 is
                // valid. Example with all five switches "1" and no facilitator row: [download,
                // attention, service] becomes [wallet, order, start-live, my-live, prize,
                // download, attention, service]. If the wallet switch is off, index 1 lands after
                // the first fixed row instead.
                if (data!!.getSchool_money_show() == "1") {
                    listData.add(0, CollegeMineCenterBean(resources.getString(R.string.college_zdl_text_2), R.mipmap.zhi_wallet_account_balance, R.mipmap.icon_live_an_an_bi))
                }
                if (data!!.getMy_prize_show() == "1") {
                    listData.add(1, CollegeMineCenterBean(resources.getString(R.string.college_zdl_text_3), R.mipmap.icon_live_raffle_record))
                }
                if (data!!.getZhibo_apply() == "1") {
                    listData.add(1, CollegeMineCenterBean(resources.getString(R.string.college_zdl_text_1), R.mipmap.icon_my_live))
                }
                if (data!!.getZhibo_open() == "1") {
                    listData.add(1, CollegeMineCenterBean(resources.getString(R.string.college_xj_text_28), R.mipmap.zhi2_live_initiate))
                }
                if (data!!.getSchool_order_show() == "1") {
                    listData.add(1, CollegeMineCenterBean(resources.getString(R.string.college_xj_text_6), R.mipmap.college_mine_center_order))

                }
                // Refreshes the list once after all the insertions.
                adapter.notifyDataSetChanged()
                // Set even when no switch was "1", so a later response that turns a switch on adds
                // nothing while this fragment instance lives.
                isAddLive = true
            }

            //用户等级
            tv_user_level.text = data?.level_name

            // The VIP certification label is always hidden on this screen.
            tvVipCertification.visibility = View.GONE

            // User info from the SSO singleton; the !! below throws if no user info is held.
            val bean = Zhi20SSO.getInstance().absUserInfo

            // Distributors (user_type 2) get a badge chosen by retail_level. Values other than 0,
            // 2 and 3, for example 1, leave the badge background unchanged.
            if (bean!!.user_type == 2) {
                //分销商显示的内容
                when (bean.retail_level) {
                    0 -> {
                        tv_user_level.setBackgroundResource(R.drawable.shape_gradient_bg_11)
                    }
                    2 -> {
                        tv_user_level.setBackgroundResource(R.drawable.shape_gradient_bg_21)
                    }
                    3 -> {
                        tv_user_level.setBackgroundResource(R.drawable.shape_gradient_bg_22)
                    }
                }
            } else {
                // For other users, level_id 0–2 share one background and 5 depends on
                // master_level. Any level_id outside 0–5 leaves the background unchanged.
                when (data!!.level_id) {
                    0, 1, 2 -> {
                        tv_user_level.setBackgroundResource(R.drawable.shape_gradient_bg_9)
                    }
                    3 -> {
                        tv_user_level.setBackgroundResource(R.drawable.shape_gradient_bg_23)
                    }
                    4 -> {
                        tv_user_level.setBackgroundResource(R.drawable.shape_gradient_bg_7)
                    }
                    5 -> {
                        // Covers master_level 0–5; any other value, including null, falls to the
                        // else background.
                        when (data?.master_level) {
                            0 -> {
                                tv_user_level.setBackgroundResource(R.drawable.shape_college_mine_level_bg4)
                            }
                            1 -> {
                                tv_user_level.setBackgroundResource(R.drawable.shape_college_mine_level_bg5)
                            }
                            2 -> {
                                tv_user_level.setBackgroundResource(R.drawable.shape_college_mine_level_bg6)
                            }
                            3 -> {
                                tv_user_level.setBackgroundResource(R.drawable.shape_college_mine_level_bg7)
                            }
                            4 ->
                                tv_user_level.setBackgroundResource(R.drawable.shape_college_mine_level_bg8)

                            5 -> {
                                tv_user_level.setBackgroundResource(R.drawable.shape_college_mine_level_bg9)
                            }
                            else -> {
                                tv_user_level.setBackgroundResource(R.drawable.shape_college_mine_level_bg3)
                            }
                        }
                    }
                }
            }

            return
        }

        // If the agreement is unsigned (is_agreement 0), the signing dialog is shown and nothing
        // else runs. Otherwise is_first picks between the application list and a new application.
        if (requestType == minePresenter?.CLASS_MINE_ZB_APPLY) {
            this.zbApplyUserAuthBean = any as ZbApplyUserAuthBean
            // Both data and the bean are forced non-null; a response without data throws here.
            if (zbApplyUserAuthBean!!.data!!.is_agreement == 0) {
                //需要签约
                val commonAlertDialog = CommonAlertDialog()
                commonAlertDialog.setType(1)
                commonAlertDialog.setViewStyle(false, true, false)
                commonAlertDialog.setOutOnclick(false)
                commonAlertDialog.setBtnHidden(false)
                // The content string below carries a font tag, which is why HTML content is turned
                // on.
                commonAlertDialog.setContentHtml(true)
                // Width is 320 converted by Util.sp2pxs and height wraps content, centered.
                commonAlertDialog.setDialogHW(Util.sp2pxs(App, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                commonAlertDialog.setCommonAlertCallBack(object : CommonAlertDialog.CommonAlertCallBack {
                    override fun getCommonAlertType(alertType: Int) {
                        // Only alertType 1 acts: an unverified identity (is_identity 0) routes to
                        // the contract list, and otherwise to live authentication.
                        if (alertType == 1) {
                            if (zbApplyUserAuthBean!!.data!!.is_identity == 0) {
                                //跳转到签约列表
                                RouterManager.routerJump("/ck/my_contract_list")
                            } else {
                                //直播认证
                                startActivity(Intent(mActivity, LiveAuthenticationActivity::class.java))
                            }
                        }
                    }
                })
                // The builder holds only plain text and is flattened with toString before it is
                // passed to the dialog.
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("欢迎使用星河科技直播系统！为了保障您的个人权益，")
                        .append("<font color='#4567EB'>请先完成承诺书签署</font>")
                        .append("。开播过程中须遵守绿色直播准则及星河科技相关宣传规定。")
                // Empty title, the HTML body, then the cancel and sign button labels.
                commonAlertDialog.setViewContent("", spannableStringBuilder.toString(), "取消", "去签署")
                commonAlertDialog.showDialog(mActivity, fragmentManager)
                return
            }

            // is_first 0 opens the existing application list; any other value opens a new
            // application.
            if (zbApplyUserAuthBean!!.data!!.is_first == 0) {
                //认证申请列表页面
                startActivity(Intent(mActivity, ApplyLiveListActivity::class.java))
            } else {
                //申请直播
                startActivity(Intent(mActivity, ApplyLiveActivity::class.java))
            }
            return
        }

        // Open-live result; data is forced non-null, so a response without data throws.
        if (requestType == minePresenter?.CLASS_OPEN_ZB_APPLY) {
            any as IsOpenLiveBean
            val isOpenLiveData = any.data

            TextUtils.equals("1", isOpenLiveData!!.open)
            return
        }
    }

    /**
     * Every failure ends the refresh and shows a message from HttpFailResponse. Only a failed info
     * request swaps the page to an error view, and it picks the view by connectivity.
     */
    override fun failure(requestType: String, throwable: Throwable) {
        if (college_mine_refreshLayout.isRefreshing) {
            college_mine_refreshLayout.finishRefresh()
        }
        if (requestType == minePresenter?.CLASS_MINE_SORT) {
            // No connection gives the network error page; a failure while connected gives the load
            // error page.
            if (!NetWorkUtils.isNetworkConnected(App)) {
                college_mine_typeLayout.showNetError()
            } else {
                college_mine_typeLayout.showLoadError()
            }
        }
        showError(HttpFailResponse.exceptionInfo(throwable, com.elvato.commercialcollege.App.instance, this))
    }


    /**
     * 设置界面
     */
    private fun setData() {

        // Reads the cached config; the service provider row is added only when school_facilitator
        // exists and its value is "1", and it comes first among the fixed rows.
        val dataSecurity = SpUtils.getObject(getContext(), "dataSecurity_data") as MainDataSecurity?
        if (dataSecurity?.school_facilitator != null) {
            if ("1" == dataSecurity.school_facilitator!!.value) {
                listData.add(CollegeMineCenterBean(resources.getString(R.string.college_xj_text_9),
                        R.mipmap.college_ming_center_service_provider))
            }
        }

        // Download, attention and customer service are always added, in this order, after the
        // optional service provider row.
        listData.add(CollegeMineCenterBean(resources.getString(R.string.college_xj_text_10), R.mipmap.college_mine_center_cache))
        listData.add(CollegeMineCenterBean(resources.getString(R.string.college_xj_text_8), R.mipmap.colege_mine_center_attention))
        listData.add(CollegeMineCenterBean(resources.getString(R.string.college_xj_text_11), R.mipmap.college_contact_customer_service))

        // Hands the filled list to the adapter before any response inserts server rows.
        adapter.setData(listData)
    }

    /**
     * 处理点击事件
     */
    private fun initClick() {
        //关闭未读消息
        imgCloseMsg.setOnClickListener {
            // Closing the banner hides it and asks the presenter to mark the message read; the
            // dialog's confirm button does the same.
            lineTipMsg.visibility = View.GONE
            minePresenter.setUpdateReadStatus()
        }

        //未读消息详情
        lineTipMsg.setOnClickListener {
            // Shows the stored message content with a single confirm label; msgNotice is read at
            // tap time, so it matches the latest response.
            TipsNoticeDialog.getInstance(parentFragmentManager, "", false, msgNotice, "", "我知道了")
                    .setOnBtnOk(object : TipsNoticeDialog.OnBtnOk {
                        override fun btnOk() {
                            lineTipMsg.visibility = View.GONE
                            minePresenter.setUpdateReadStatus()
                        }
                    })
        }
    }

    /**
     * 适配器
     */
    private fun initView() {
        // 刷新布局
        college_mine_refreshLayout.setEnableLoadMore(false)

        // Inside run, a bare adapter would mean the RecyclerView's own property, so the fragment's
        // adapter is named with this@CollegeMineFragment.
        college_mine_recyclerView.run {
            // 设置布局管理器
            layoutManager = LinearLayoutManager(mActivity)
            //设置适配器
            adapter = this@CollegeMineFragment.adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's pending subscriptions when the fragment itself is destroyed.
        minePresenter.disposableClear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
