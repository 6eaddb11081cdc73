/*
 * Shows the details of one order. The order id comes from the launching Intent, and
 * MineOrderDetailsPresenter, obtained as a ViewModel, loads the order; the result comes back
 * through the LiveData observers that setData registers. The detail observer fills a status header
 * (paid, pending with a countdown, or closed), a course card, and three RecyclerView adapters for
 * order lines, amounts and action buttons. Each button's value picks an action: cancel through a
 * confirm dialog, pay through PayActivity, or a toast. Every reload goes back through initData22,
 * from retry, countdown end, a successful cancel, onNewIntent or a payment result, and most of
 * these also post RefreshDataEvent on EventBus.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.CountDownUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.CommonAlertDialog
import com.example.commonlib.eventbus.RefreshDataEvent
import com.example.commonlib.httplib.bean.beanresponse.MineOrderDetailBean
import com.example.commonlib.httplib.bean.beanresponse.MineOrderListBean
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MineOrderAmountInfoAdapter
import com.elvato.commercialcollege.adapter.MineOrderInfoAdapter
import com.elvato.commercialcollege.adapter.MineOrderListButtonAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineOrderDetailsPresenter
import com.elvato.commercialcollege.util.Contants
import com.zq.zlib.view.multipleType.MultipleTypeLayout

import org.greenrobot.eventbus.EventBus

/**
 * courseId, data and the three lists are written only by the detail observer in setData; click
 * handlers read them, so before the first load they keep their initial values.
 */
class MineOrderDetailActivity : BaseActivity() {
    private lateinit var rltBack: RelativeLayout
    private lateinit var tvTitle: TextView
    /**
     * Stays null until a detail arrives, so the pay button (value 2) does nothing before the first
     * load.
     */
    private var data: MineOrderDetailBean.DataBean? = null
    /**
     * -1 means no id was passed; initData22 treats it as fatal and closes the screen.
     */
    private var orderId = -1
    /**
     * Copied from getCm_id on each load and sent as "class_id" when the course row is tapped;
     * still -1 if tapped before the first load.
     */
    private var courseId = -1
    private var orderList = ArrayList<MineOrderDetailBean.DataBean.OrderListBean>()
    private var orderAmountList = ArrayList<MineOrderDetailBean.DataBean.MoneyListBean>()
    /**
     * Indexed by click position in the button listener, so it must be the same list last given to
     * buttonAdapter.
     */
    private var orderButtonList = ArrayList<MineOrderListBean.DataBean.ButtonBean>()
    /**
     * Only created for pending orders with a positive expire time; stopped on each new detail,
     * when it finishes, and in onDestroy.
     */
    private var countDownUtil: CountDownUtil? = null

    /**
     * Lazily scoped to this activity, so setData and the reload paths all talk to one presenter
     * instance.
     */
    private val model: MineOrderDetailsPresenter by lazy {
        ViewModelProviders.of(this).get(MineOrderDetailsPresenter::class.java)
    }
    private val orderListInfoAdapter: MineOrderInfoAdapter by lazy {
        MineOrderInfoAdapter()
    }

    private val orderListAmountInfoAdapter: MineOrderAmountInfoAdapter by lazy {
        MineOrderAmountInfoAdapter()
    }

    private val buttonAdapter: MineOrderListButtonAdapter by lazy {
        MineOrderListButtonAdapter()
    }

    companion object {
        /**
         * 打开订单详情页面
         */
        fun openActivity(context: Context, orderId: Int) {
            // The extra key "orderId" must match what initView2 and onNewIntent read back.
            context.startActivity(Intent(context, MineOrderDetailActivity::class.java).putExtra("orderId", orderId))
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_college_mine_order_detail_layout)
    }

    override fun initView2(bundle: Bundle?) {
        // A missing extra gives -1, which initData22 rejects.
        orderId = intent.getIntExtra("orderId", -1)

        initView()
        // Observers are registered once here; every later loadData or cancelOrder call reports
        // back through them.
        setData()
    }

    override fun initData22(bundle: Bundle?) {
        super.initData22(bundle)
        // Without a valid id there is nothing to load, so the loading state is cleared and the
        // activity closes instead of requesting order -1.
        if (orderId == -1) {
            Util.showTextBToast2(App, "订单号不存在!")
            hideLoading()
            finish()
            return
        }
        // The outcome arrives asynchronously through mineOrderDetail or loadPageError.
        model.loadData(orderId)
    }

    override fun initEvent(bundle: Bundle?) {
        super.initEvent(bundle)
        rltBack.setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.rltOrderInfo).setOnClickListener {
            startActivity(
                    Intent(this@MineOrderDetailActivity, CourseDetailsActivity::class.java).putExtra("class_id", courseId)
            )
        }

        buttonAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                TODO("not implemented")
            }

            override fun onItemClick(position: Int) {
                val bean = orderButtonList[position]
                // Button values: 3 cancels after confirmation, 2 opens payment, 1 only shows a
                // toast, any other value is ignored.
                when (bean.getValue()) {
                    3 -> {
                        val dialog = CommonAlertDialog()
                        dialog.setCommonAlertCallBack(object :
                                CommonAlertDialog.CommonAlertCallBack {
                            override fun getCommonAlertType(type: Int) {
                                // Only callback type 1 cancels; any other type closes nothing here
                                // and sends no request.
                                if (type == 1) {
                                    showLoading(getString(com.example.commonlib.R.string.zhi20_v2_name_99))
                                    // The result comes through cancelDataOK or cancelDataError. On
                                    // success, this loading indicator is hidden only when the
                                    // reloaded detail reaches its observer.
                                    model.cancelOrder(orderId)
                                }
                            }
                        })
                        dialog.setType(1)
                        dialog.setViewStyle(false, true, false)
                        dialog.setDialogHW(Util.sp2pxs(App, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                        dialog.setViewContent(
                                "",
                                resources.getString(R.string.zhi20_v2_name_604),
                                resources.getString(R.string.cancel),
                                resources.getString(R.string.zhi20_v2_name_53)
                        )
                        dialog.showDialog(mActivity, fragmentManager)
                    }
                    2 -> {
                        data?.let {
                            // Pays the amount of the last loaded detail. onActivityResult reloads
                            // only for request code 0 with RESULT_OK.
                            PayActivity.open(this@MineOrderDetailActivity, orderId, it.getPay_money().toString())
                        }
                    }
                    1 -> {
                        Util.showTextBToast2(App, "加入学习")
                    }
                    else -> {
                    }
                }
            }
        })

        // Retry from the empty or error state: shows loading again and reruns the load. The type
        // argument is ignored.
        findViewById<Zhi20MultipleTypeLayout>(R.id.orderDetailTypeLayout).setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.orderDetailTypeLayout).showLoading()
                initData22(null)
            }
        })
    }

    fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        rltBack = findViewById(R.id.rlt_back)

        tvTitle.text = getString(R.string.c_x_15)

        val view = findViewById<View>(R.id.collegeOrderLine)
        view.visibility = View.GONE

        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.MineOrderSmartRefreshLayout)
        // Pull-to-refresh and load-more are both off, so the screen reloads only through the code
        // paths that call initData22.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)

        findViewById<RecyclerView>(R.id.rlvOrderAmountInfo).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlvOrderAmountInfo).adapter = orderListAmountInfoAdapter

        findViewById<RecyclerView>(R.id.rlvOrderInfo).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlvOrderInfo).adapter = orderListInfoAdapter

        // Action buttons are laid out in one horizontal row.
        findViewById<RecyclerView>(R.id.rlvBottomButton).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rlvBottomButton).adapter = buttonAdapter
    }

    fun setData() {
        model.mineOrderDetail.observe(this, Observer<MineOrderDetailBean.DataBean?> { bean ->
            hideLoading()
            // Content is shown first, then replaced by the empty state when the presenter delivers
            // null.
            findViewById<Zhi20MultipleTypeLayout>(R.id.orderDetailTypeLayout).showContent()
            if (null == bean) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.orderDetailTypeLayout).showEmpty()
                return@Observer
            }
            courseId = bean.getCm_id()
            data = bean
            // Stops any countdown from a previous load, so that two timers never both write the
            // time text or both fire a reload on finish.
            countDownUtil?.onDestroy()
            // Pay status 1 is shown as paid, 0 as pending and 2 as closed; any other value leaves
            // the header as it was.
            when (bean.getPay_status()) {
                1 -> {
                    findViewById<ImageView>(R.id.ivMineOrderStatus).setImageResource(R.mipmap.zhi_order_pay_success)
                    findViewById<TextView>(R.id.tvMineOrderStatusTitle).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvMineOrderStatusTitle).setText(getString(R.string.c_x_10))

                    findViewById<TextView>(R.id.tvMineOrderStatusTime).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvMineOrderStatusTime).text = "支付时间：" + bean.getPay_time().toString()
                }
                0 -> {
                    findViewById<ImageView>(R.id.ivMineOrderStatus).setImageResource(R.mipmap.zhi_order_paid)
                    findViewById<TextView>(R.id.tvMineOrderStatusTitle).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvMineOrderStatusTitle).setText(getString(R.string.c_x_11))

                    findViewById<TextView>(R.id.tvMineOrderStatusTime).visibility = View.VISIBLE
                    // expire_time is multiplied by 1000 before it is passed to the timer; for
                    // example, 90 becomes 90000.
                    if (bean.getExpire_time() > 0) {
                        findViewById<TextView>(R.id.tvMineOrderStatusTime).visibility = View.VISIBLE
                        countDownUtil = CountDownUtil()
                        countDownUtil?.start(bean.getExpire_time().toLong() * 1000, object :
                                CountDownUtil.OnCountDownCallBack {
                            @SuppressLint("SetTextI18n")
                            override fun onProcess(days: Int, hour: Int, minute: Int, second: Int) {
                                // Each field is zero-padded to two digits and negatives show "00":
                                // hour 5, minute 3, second 42 gives the prefix plus "05:03:42".
                                // The days value is not displayed.
                                findViewById<TextView>(R.id.tvMineOrderStatusTime).text = StringBuilder()
                                        .append(resources.getString(R.string.zhi20_v2_name_383))
                                        .append(if (hour < 0) "00" else if (hour < 10) "0$hour" else hour)
                                        .append(":")
                                        .append(if (minute < 0) "00" else if (minute < 10) "0$minute" else minute)
                                        .append(":")
                                        .append(if (second < 0) "00" else if (second < 10) "0$second" else second)
                                        .toString()
                            }

                            // When time runs out, the screen stops the timer, tells other screens
                            // to refresh, hides the button bar so stale pay/cancel actions can't
                            // be tapped, and reloads the now-changed order.
                            override fun onFinish() {
                                countDownUtil?.onDestroy()
                                EventBus.getDefault().post(RefreshDataEvent())

                                findViewById<View>(R.id.mineOrderListLayout).visibility = View.GONE

                                showLoading(getString(com.example.commonlib.R.string.zhi20_v2_name_99))
                                initData22(null)
                            }
                        })
                    } else {
                        // With no positive expiry there is nothing to count, so the time row is
                        // hidden.
                        countDownUtil?.onDestroy()
                        findViewById<TextView>(R.id.tvMineOrderStatusTime).visibility = View.GONE
                    }
                }
                2 -> {
                    findViewById<ImageView>(R.id.ivMineOrderStatus).setImageResource(R.mipmap.zhi_order_close)
                    findViewById<TextView>(R.id.tvMineOrderStatusTitle).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvMineOrderStatusTitle).setText(getString(R.string.c_x_12))

                    findViewById<TextView>(R.id.tvMineOrderStatusTime).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvMineOrderStatusTime).text = "取消时间：" + bean.getCancel_time().toString()
                }
            }

            BitmapUtil.setRoundedCornersImage(findViewById(R.id.ivOrderImg), bean.getThumb(), R.color.transparent, Util.dip2px(App, 5f), false)
            findViewById<TextView>(R.id.tvOrderTitle).text = bean.getTitle()
            BitmapUtil.setCircularImage(findViewById(R.id.ivOrderHeading), bean.getHeader(), R.color.transparent, true)
            findViewById<TextView>(R.id.tvOrderName).text = bean.getUsername()
            findViewById<TextView>(R.id.tvOrderTime).text = bean.getCourse_num().toString() + "课时"
            findViewById<TextView>(R.id.tvOrderCourseType).text = bean.getCourse_level()
            // Looks up the colour entry whose key equals the course level id; the fallback colour
            // is used when the list is null or has no match.
            val courseColorBean = Contants.courseColorList?.firstOrNull { it.getKey() == bean.getCourse_level_id() }
            (findViewById<TextView>(R.id.tvOrderCourseType).background as GradientDrawable).setColor(
                    if (courseColorBean != null) {
                        // The layout must give tvOrderCourseType a GradientDrawable background, or
                        // the cast throws ClassCastException.
                        Color.parseColor(courseColorBean.getColor()?.icon_d?.bg_color)
                    } else {
                        resources.getColor(R.color.zhi20_v2_color_z_35)
                    })

            // The fields are replaced by the bean's own lists, so button click positions line up
            // with the data just handed to buttonAdapter.
            orderList = bean.getOrder_list() as ArrayList<MineOrderDetailBean.DataBean.OrderListBean>
            orderAmountList = bean.getMoney_list() as ArrayList<MineOrderDetailBean.DataBean.MoneyListBean>
            orderButtonList = bean.getButton() as ArrayList<MineOrderListBean.DataBean.ButtonBean>
            orderListAmountInfoAdapter.setData(orderAmountList)
            orderListInfoAdapter.setData(orderList)

            // An empty button list hides the whole bottom bar rather than showing an empty row.
            if (null != orderButtonList && orderButtonList.size > 0) {
                findViewById<View>(R.id.mineOrderListLayout).visibility = View.VISIBLE
                buttonAdapter.setData(orderButtonList)
            } else {
                findViewById<View>(R.id.mineOrderListLayout).visibility = View.GONE
            }
        })

        // After a successful cancel, other screens are told to refresh and this order is reloaded
        // to show its new status.
        model.cancelDataOK.observe(this, Observer {
            EventBus.getDefault().post(RefreshDataEvent())
            initData22(null)
        })

        // A network failure shows the network-error view; any other failure shows the generic
        // load-error view. Both offer retry through the action listener.
        model.loadPageError.observe(this, Observer<LoadDataException?> { errorException ->
            hideLoading()
            showError(errorException!!.msg)
            if (errorException.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.orderDetailTypeLayout).showNetError()
            } else {
                findViewById<Zhi20MultipleTypeLayout>(R.id.orderDetailTypeLayout).showLoadError()
            }
        })

        // A failed cancel only clears loading and shows the message; the page keeps its current
        // content.
        model.cancelDataError.observe(this, Observer<LoadDataException?> { errorException ->
            hideLoading()
            showError(errorException!!.msg)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks don't touch views of a destroyed activity.
        countDownUtil?.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The existing instance is reused for a new order; a missing extra gives -1, and the
        // reload then closes the screen.
        orderId = intent!!.getIntExtra("orderId", -1)
        EventBus.getDefault().post(RefreshDataEvent())

        showLoading(getString(com.example.commonlib.R.string.zhi20_v2_name_99))
        initData22(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK counts as a completed payment worth reloading for.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(RefreshDataEvent())

            showLoading(getString(com.example.commonlib.R.string.zhi20_v2_name_99))
            initData22(null)
        }
    }
}
