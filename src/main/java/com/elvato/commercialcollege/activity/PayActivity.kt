/*
 * Runs the checkout screen for one order. The caller passes an order id and a preview price. The
 * screen asks PayPresenter which payment channels are enabled, shows only those rows, and lets the
 * user pick one before tapping pay. The presenter's pay answer is sent by type to a WeChat
 * request, to an Alipay task run off the main thread, or to a Yeebao activity started for a
 * result. Results arrive through the Alipay subscriber, CourseBuyEvent posts and onActivityResult,
 * and each one drives PayStatusDialog. Delay timers and the Alipay stream share one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.constants.Constants
import com.example.commonlib.dialog.DefaultInfoDialog
import com.example.commonlib.eventbus.CourseBuyEvent
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.example.commonlib.widget.alipay.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.dialog.PayStatusDialog
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.PayPresenter
import com.elvato.commercialcollege.script.formatMoney
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class PayActivity : BaseActivity() {

    /**
     *              接收数据
     * ----------------------------------------------
     */
    private val mCDis by lazy { CompositeDisposable() }
    /**
     * Defaults to 0 when the extra is absent; the value is sent unchanged to the pay request and
     * to the order detail screen.
     */
    private val mOrderId by lazy { intent.getIntExtra("orderId", 0) }
    /**
     * Falls back to an empty string, but initView calls toFloat on it, so a missing or non-numeric
     * extra throws NumberFormatException there.
     */
    private val mPreviewPrice by lazy { intent.getStringExtra("previewPrice") ?: "" }
    companion object {
        /**
         * Started from an Activity, it uses request code 0 so the caller can receive RESULT_OK;
         * any other context gets a plain start with no result returned.
         */
        fun open(context: Context, orderId: Int, previewPrice: String) =
            Intent(context, PayActivity::class.java).run {
                putExtra("orderId", orderId)
                putExtra("previewPrice", previewPrice)
                if (context is Activity) {
                    context.startActivityForResult(this,0)
                } else {
                    context.startActivity(this)
                }
            }
    }
    /**
     * 0 means nothing is chosen yet; the row listeners set 1 for WeChat, 2 for Alipay and 3 for
     * Yeebao, and the pay button refuses 0.
     */
    private var mPayType = 0

    /**
     * A fixed value passed as the last argument of every pay request.
     */
    private val mOpenId: String = ""
    /**
     * ViewModelProviders returns the same PayPresenter for this activity across configuration
     * changes, so its LiveData outlives a rotation.
     */
    private val mModel: PayPresenter by lazy {
        ViewModelProviders.of(this).get(PayPresenter::class.java)
    }
    private val mPayDialog: PayStatusDialog by lazy { PayStatusDialog(this) }

    override fun initLayout() {
        setContentView(R.layout.activity_pay)
    }

    /**
     * The EventBus registration comes first so payment events can reach onEvent. setData attaches
     * the LiveData observers before loadPayType issues the first request.
     */
    override fun initView2(savedInstanceState: Bundle?) {
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initListener()
        setData()
        loadPayType()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the Yeebao screen started in ybPay. Its RESULT_OK counts as a finished
        // payment, so the result goes on to this screen's caller and the order detail page opens.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            setResult(Activity.RESULT_OK)
            this@PayActivity.finish()
            MineOrderDetailActivity.openActivity(this,mOrderId)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending delay timers and the Alipay stream so their callbacks do not run
        // against a destroyed screen.
        mCDis.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CourseBuyEvent) {
        // Code 0 keeps the success dialog for 3 seconds, then returns RESULT_OK and closes. Code
        // -1 shows the failure for 2 seconds and leaves the screen open for another try. Any other
        // code just dismisses the dialog.
        when (event.code) {
            0 -> {
                mPayDialog.showSuccess()
                delayDismissDialog(3) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            -1 -> {
                mPayDialog.showFault()
                delayDismissDialog(2) {
                    mPayDialog.dismiss()
                }
                Util.showTextBToast(this, "支付失败：-1", false)
            }
            else -> {
                mPayDialog.dismiss()
            }
        }
    }


    /**
     * 初始化视图
     */

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.c_q_138)
        // For example, "12.5" becomes 12.5f and is displayed through formatMoney("12.5").
        val price = mPreviewPrice.toFloat()
        val tvPrice =
            findViewById<TextView>(R.id.tvPrice)
        PriceSubstringUtil.walletCentToYuan(price.toLong())
        tvPrice.text = formatMoney(price.toString())
    }


    /**
     * Each channel row sets mPayType, marks its own icon selected and the other two unselected,
     * and enables the pay button.
     */
    private fun initListener() {
        // 微信
        findViewById<LinearLayout>(R.id.wxLayout).setOnClickListener {
            mPayType = 1
            findViewById<ImageView>(R.id.wxImg).setImageResource(R.mipmap.zhi_v2_select)
            findViewById<ImageView>(R.id.zfbImg).setImageResource(R.mipmap.zhi_v2_unselect)
            findViewById<ImageView>(R.id.ybImg).setImageResource(R.mipmap.zhi_v2_unselect)
            findViewById<TextView>(R.id.tvPay).isEnabled=true
        }
        // 支付宝
        findViewById<LinearLayout>(R.id.zfbLayout).setOnClickListener {
            mPayType = 2
            findViewById<ImageView>(R.id.wxImg).setImageResource(R.mipmap.zhi_v2_unselect)
            findViewById<ImageView>(R.id.zfbImg).setImageResource(R.mipmap.zhi_v2_select)
            findViewById<ImageView>(R.id.ybImg).setImageResource(R.mipmap.zhi_v2_unselect)
            findViewById<TextView>(R.id.tvPay).isEnabled=true
        }
        // 易宝
        findViewById<LinearLayout>(R.id.ybLayout).setOnClickListener {
            mPayType = 3
            findViewById<ImageView>(R.id.wxImg).setImageResource(R.mipmap.zhi_v2_unselect)
            findViewById<ImageView>(R.id.zfbImg).setImageResource(R.mipmap.zhi_v2_unselect)
            findViewById<ImageView>(R.id.ybImg).setImageResource(R.mipmap.zhi_v2_select)
            findViewById<TextView>(R.id.tvPay).isEnabled=true
        }
        // 立即支付
        findViewById<TextView>(R.id.tvPay).setOnClickListener {
            // Stops here until a channel row has been tapped.
            if (mPayType == 0) {
                Util.showTextBToast2(this, getString(R.string.c_q_149))
                return@setOnClickListener
            }

            if (mPayType == 1) {
                // A WeChat payment needs the WeChat app, so the request is not sent when it is
                // missing.
                if(!mIWXAPI.isWXAppInstalled){
                    Util.showTextBToast(this,getString(R.string.c_q_150),false)
                    return@setOnClickListener
                }
            }
            pay()
        }
        // 后退
        findViewById<View>(R.id.rlt_back).setOnClickListener { finish() }

        // The retry action of the error or network state reloads the channel list.
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setOnClickActionListener {
            loadPayType()
        }
    }

    /**
     * Created lazily, on the first WeChat tap or in wxPay.
     */
    private val mIWXAPI: IWXAPI by lazy {
        WXAPIFactory
            .createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)
    }

    /**
     * The loading state stays until the payType success or error observer replaces it.
     */
    private fun loadPayType() {
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
        mModel.payType()
    }

    private fun pay() {
        // The loading dialog is dismissed by the error observer; on success the chosen channel
        // takes over the dialog.
        mPayDialog.showLoading()
        mModel.pay(mOrderId, mPayType, "app",mOpenId)
    }


    /**
     * 设置数据
     */
    private fun setData() {
        // 订单信息获取成功
        mModel.valuePayLiveData.observe(this, Observer {
            // The payload is a map whose "type" selects the channel and whose "data" is cast per
            // channel: a string map for WeChat and a string for the others. A wrong shape throws
            // ClassCastException, and an unknown type leaves the loading dialog showing.
            it!!
            val type = it["type"] as Int
            val data = it["data"]
            when (type) {
                //微信支付
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    wxPay(data as Map<String, String>)
                }
                //支付宝支付
                2 -> {
                    zfbPay(data as String)
                }
                //易宝支付
                3 -> {
                    ybPay(data as String)
                }
                else -> {
                }
            }
        })
        // 订单信息获取失败
        mModel.valuePayLiveErrorData.observe(this, Observer {
            // The request failed, so the loading dialog closes and the message is shown.
            mPayDialog.dismiss()
            Util.showTextBToast(this, it!!.msg, false)
        })
        // 支付类型获取失败
        mModel.valuePayTypeLiveErrorData.observe(this, Observer {
            Util.showTextBToast(this, it!!.msg, false)
            // A network failure and any other failure show different states on the same layout.
            if (it.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showNetError()
            } else {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoadError()
            }
        })
        // 支付类型成功
        mModel.valuePayTypeLiveData.observe(this, Observer {
            // Each disabled channel's row is hidden. If all three are off, the error state shows
            // under a non-cancelable dialog, and closing that dialog closes the screen.
            if (!it!!.isAlipay) {
                findViewById<LinearLayout>(R.id.zfbLayout).visibility = View.GONE
            }
            if (!it.isWechatpay) {
                findViewById<LinearLayout>(R.id.wxLayout).visibility = View.GONE
            }
            if (!it.isYeepay) {
                findViewById<LinearLayout>(R.id.ybLayout).visibility = View.GONE
            }
            if (!it!!.isAlipay && !it.isWechatpay && !it.isYeepay) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoadError()
                DefaultInfoDialog(this).run {
                    setInfo(getString(R.string.c_1_157))
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                    setOnDismissListener {
                        finish()
                    }
                }
            } else {
                findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
            }
        })
    }

    /**
     * 微信支付
     */
    private fun wxPay(params: Map<String, String>) {
        // Copies the server-signed fields by key; a missing key leaves that field null.
        val req = PayReq()
        req.appId = params["appid"]
        req.partnerId = params["partnerid"]
        req.prepayId = params["prepayid"]
        req.packageValue = params["package"]
        req.nonceStr = params["noncestr"]
        req.timeStamp = params["timestamp"]
        req.sign = params["sign"]
        // Writes shared static flags in Constants just before the request is sent.
        Constants.PAY_STYLE_TYPE = 1
        Constants.PAY_TYPE = 4
        mIWXAPI.sendReq(req)
    }

    /**
     * 支付宝支付
     */
    private fun zfbPay(params: String) {
        // payV2 blocks while the Alipay flow runs, so it runs on the io scheduler. Only the result
        // status string is passed on, and it is handled on the main thread.
        Observable.just(params)
            .observeOn(Schedulers.io())
            .map { orderInfo ->
                val alipay = PayTask(this)
                val result = alipay.payV2(orderInfo, true)
                PayResult(result).resultStatus
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aliCode ->
                Log.e("aliCode", aliCode)
                // "9000" returns RESULT_OK, shows success for 2 seconds, then closes. "8000" shows
                // a toast and success and also closes, but without RESULT_OK, so the caller
                // receives the default canceled result. Any other status shows the failure for 2
                // seconds and keeps the screen.
                when (aliCode) {
                    "9000" -> {
                        setResult(Activity.RESULT_OK)
                        mPayDialog.showSuccess()
                        delayDismissDialog(2) {
                            mPayDialog.dismiss()
                            finish()
                        }
                    }
                    "8000" -> {
                        Util.showTextBToast2(this, getString(R.string.c_q_145))
                        mPayDialog.showSuccess()
                        delayDismissDialog(2) {
                            mPayDialog.dismiss()
                            finish()
                        }
                    }
                    else -> {
                        mPayDialog.showFault()
                        delayDismissDialog(2) {
                            mPayDialog.dismiss()
                        }
                    }
                }
            }, { e ->
                e.printStackTrace()
                // On a stream error, the failure dialog stays up with no timer to dismiss it.
                mPayDialog.showFault()
            }).also { mCDis.add(it) }
    }

    /**
     * 易宝支付
     */
    @SuppressLint("CheckResult")
    private fun ybPay(params: String) {
        // The Yeebao screen is looked up by class name and started with request code 0, so its
        // RESULT_OK reaches onActivityResult.
        val c =
            Class.forName("com.business.zhi20.v2.view.store.activity.YeebaoActivity")
        Intent(this, c).apply {
            putExtra("web_link", params)
            putExtra("title", resources.getString(R.string.zhi20_v2_name_496))
        }.also { startActivityForResult(it, 0) }

    }

    /**
     * 延迟隐藏的方法
     */
    private fun delayDismissDialog(delay: Long, method: () -> Unit) {
        // The timer emits once after delay seconds; for example, delay 3 runs method about 3
        // seconds later. Its subscription goes into mCDis so onDestroy can cancel it.
        Observable.timer(delay, TimeUnit.SECONDS)
            .subscribe {
                method()
            }.also { mCDis.add(it) }
    }

}
