/*
 * Drives a recharge screen: it loads the account's reward balance and the enabled payment channels
 * through RewardRechargeModel, takes the chosen amount and channel from the adapter, then submits
 * an order and pays it. Control runs as a chain of LiveData observers. getAllData fills the
 * channel list, and getSUbmitRewardOrderPay yields an order number, which goes either to
 * getIncomePayment with the hashed password for reward_pay or to getLiveRewardOrderPay for the
 * other channels. Alipay results come back through PayHandler and the yeepay page through
 * onActivityResult. rechargeAmount, selectPayType, ordersn and strPW are shared across these
 * callbacks and read when each response arrives, and every success path sets SDK_SUCCESS and
 * finishes.
 */
package com.elvato.interactiveslives.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.AplyPasswordDialog
import com.example.commonlib.dialog.LoadingTipDialog
import com.example.commonlib.dialog.PayTipsDialog
import com.example.commonlib.httplib.utils.Md5Utils
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.widget.alipay.PayResult
import com.example.commonlib.widget.routermanager.RouterManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.RewardRechargeAdapter
import com.elvato.interactiveslives.bean.LiveOderPaySucceedBean
import com.elvato.interactiveslives.bean.LiveRewardMoneyBean
import com.elvato.interactiveslives.bean.RewardSign
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.model.RewardRechargeModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_reward_recharge.*

import java.lang.ref.WeakReference

class RewardRechargeActivity : BaseActivity(), RewardRechargeAdapter.OnRechargeAmount {
    /**
     * Channel keys: the same strings are stored as the first element of the payList pairs, come
     * back from the adapter as payType, and are matched in the when blocks of the order and
     * payment observers.
     */
    companion object {
        // 支付方式
        // 易宝支付
        const val yeepay = "yeepay";
        //微信支付
        const val wechatpay = "wechatpay";
        //支付宝支付
        const val alipay = "alipay";
        //PayPal支付
        const val paypal = "paypal";
        const val reward_pay = "reward_pay"

        /**
         * Message.what that tags the Alipay result posted from the worker thread; PayHandler
         * ignores any other value.
         */
        private var SDK_PAY_FLAG = 0x10
        /**
         * Result code set on each successful payment before finish, so the calling screen can
         * refresh.
         */
        var SDK_SUCCESS = 0x110;
    }

    /**
     * Lazy, so the ViewModel is first requested in initView2 after the activity is attached;
     * ViewModelProviders returns the same instance across configuration changes.
     */
    private val mModel: RewardRechargeModel by lazy { ViewModelProviders.of(this)[RewardRechargeModel::class.java] }
    private var showLoading: LoadingTipDialog? = null;// 请求数据 loading
    private lateinit var rechargeAdapter: RewardRechargeAdapter;
    /**
     * Amount as reported by the adapter; while it is zero, initClick refuses to submit.
     */
    private var rechargeAmount = 0L// 当前选择的充值金额
    private val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    private var wxApi: IWXAPI? = null
    private var payTipsDialog: PayTipsDialog? = null
    /**
     * Set only in the reward_pay password flow and read when the order number arrives, so it has
     * to be assigned before getSUbmitRewardOrderPay is called there.
     */
    private var strPW = ""// 支付密码MD5加密 md5

    private var selectPayType = ""// 当前选择的支付方式
    private var ordersn = ""// 充值订单号
    /**
     * Channel code sent with getLiveRewardOrderPay; it keeps its last value between orders.
     */
    private var pay_method = -1;// 提交充值订单时候 pay_method

    /**
     * A pair is added only when its flag is true, so the second element is always true in this
     * list. The adapter holds this same list instance, so notifyDataSetChanged is enough after
     * appending.
     */
    private val payList = ArrayList<Pair<*, *>>()// 第一个参数是支付渠道，第二个参数是否可用


    override fun initContentView() {
        setContentView(R.layout.activity_reward_recharge)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        tvTitle.text = "充值"
        lineAnAnBiTip.visibility = View.GONE;
        rcyReward.visibility = View.GONE
        lineReward.visibility = View.GONE;
        tvRechargeAmount.text = "0"
        // Content stays hidden on status page 4 until the first load result; the retry button
        // re-runs getAllData and the same observers handle the outcome.
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener { v, status ->
            mModel.getAllData()
        }
        rechargeAdapter = RewardRechargeAdapter(this, payList);
        val linearLayoutManager = LinearLayoutManager(this);
        rcyReward.layoutManager = linearLayoutManager;
        rechargeAdapter.setLinearManager(linearLayoutManager);
        rechargeAdapter.setRechargeAmount(this);
        rcyReward.adapter = rechargeAdapter;

        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi!!.registerApp("YOUR_WECHAT_APP_ID");

        // initData registers its observers after this call, but LiveData hands a stored value to
        // an observer once it becomes active, so a fast first result is still delivered.
        mModel.getAllData();
        initData()
        initClick();
    }

    // 获取充值金额
    override fun getRechargeAmount(amount: Long, payType: String) {
        rechargeAmount = amount
        // Integer division drops the remainder: 1999 is shown as "19" and 50 as "0", while the
        // full amount is still sent with the order.
        tvRechargeAmount.text = (amount / 100).toString()
        selectPayType = payType
    }


    private fun initClick() {
        back.setOnClickListener { finish() }
        tvRecharge.setOnClickListener {
            // 充值金额
            if (rechargeAmount == 0L) {
                Util.showTextBToast2(this, "请选择或输入需要充值的金额")
                return@setOnClickListener
            }
            // 充值支付方式
            if (selectPayType.isEmpty()) {
                Util.showTextBToast2(this, "请选择支付方式")
                return@setOnClickListener
            }
            // 提交订单
            showLoading = LoadingTipDialog.getInstance(fragmentManager)
            if (selectPayType == reward_pay) {// 如果选择的打赏余额支付，获取当前账号打赏余额是否超出 当前金额 没有弹出 对应的弹框
                getLiveRewardMoney()
            } else {
                // Other channels submit the order at once; showLoading is dismissed by whichever
                // order-number observer answers.
                mModel.getSUbmitRewardOrderPay(rechargeAmount)
            }

        }
    }


    // 获取打赏余额
    private fun getLiveRewardMoney() {
        // Fetches the current reward balance. On success it opens PayTipsDialog with the order
        // amount and balance instead of submitting, and the order is only submitted once the
        // dialog reports a password through payLoading.
        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
                .getLiveRewardMoney()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ t: LiveRewardMoneyBean? ->
                    showLoading?.dismiss()
                    if (t!!.status) {
                        payTipsDialog = PayTipsDialog()
                        val bundle = Bundle()
                        bundle.putLong(
                                "freight",
                                rechargeAmount
                        )
                        bundle.putLong("balance", t.data.money_reward)
                        // Dialog mode is 2 when the account's pay_password flag is 0, otherwise 0.
                        bundle.putInt("payType", if (t.data.pay_password == 0) 2 else 0)
                        payTipsDialog!!.arguments = bundle
                        payTipsDialog!!.show(
                                fragmentManager,
                                PayTipsDialog::class.java.simpleName
                        )
                        payTipsDialog!!.setGoSetPaymentPwd(PayTipsDialog.GoSetPaymentPwd {
                            payTipsDialog!!.dismiss()
                        })
                        payTipsDialog!!.setForgetPassword(AplyPasswordDialog.ForgetPassword {
                            RouterManager.routerJump("/ck/SetPaymentPwdActivity")
                        })
                        payTipsDialog!!.setPayStatus(object : PayTipsDialog.PayStatus {
                            override fun paySuccess(obj: Any?) {}
                            override fun payFailure(throwable: Throwable?) {}
                            override fun payLoading(password: String?) {
                                payTipsDialog!!.showPayPage(99)
                                // Hashing into strPW has to happen before the submit below,
                                // because the order-number observer passes strPW to
                                // getIncomePayment.
                                strPW = Md5Utils.md5(password)

                                mModel.getSUbmitRewardOrderPay(rechargeAmount)
                            }
                        })
                    } else {
                        Util.showTextBToast2(this, t.error_msg)
                    }
                }, { throwable: Throwable? ->
                    showLoading?.dismiss()
                    // Request errors are mapped through LivesLoadDataException to a message for
                    // the toast.
                    Util.showTextBToast2(this,
                            LivesLoadDataException.judgeStatusDefaultError(
                                    throwable = throwable
                            ).msg)
                })

        // 添加订阅
        mCompositeDisposable.add(disposable)
    }


    private fun initData() {
        /**
         * 直播间可用的支付渠道
         */
        mModel.mLiveAllData.observe(this, Observer { it ->
            // 主播余额
            val rewardBean = it!!.first
            // first holds the balance response and second the channel response; each is applied
            // only when its status is true, yet the content is shown either way.
            if (rewardBean.status) {
                rechargeAdapter.setTopLiveRewardMoney(rewardBean.data)
            }

            // 支付渠道
            val liveBean = it.second
            if (liveBean.status) {
                val data = liveBean.data
                // Channels are appended in a fixed order: reward_pay, yeepay, wechatpay, alipay,
                // paypal. The list is not cleared first.
                if (data.reward_pay) {
                    payList.add(Pair(reward_pay, data.reward_pay))
                }

                if (data.yeepay) {
                    payList.add(Pair(yeepay, data.yeepay))
                }

                if (data.wechatpay) {
                    payList.add(Pair(wechatpay, data.wechatpay))
                }

                if (data.alipay) {
                    payList.add(Pair(alipay, data.alipay))
                }
                if (data.paypal) {
                    payList.add(Pair(paypal, data.paypal))
                }
            }
            lineAnAnBiTip.visibility = View.VISIBLE;
            rcyReward.visibility = View.VISIBLE
            lineReward.visibility = View.VISIBLE;
            pageStatusView.hideStatusPage()
            rechargeAdapter.notifyDataSetChanged()
        })

        mModel.mLiveAllDataErrorData.observe(this, Observer {
            // A load failure hides the content again and shows status page 5, whose button
            // retries.
            lineAnAnBiTip.visibility = View.GONE;
            rcyReward.visibility = View.GONE
            lineReward.visibility = View.GONE;
            pageStatusView.showStatusPage(5)
            Util.showTextBToast2(this, it!!.msg)
        })

        /**
         * 提交充值订单
         */
        mModel.mLiveRewardOrderNumberData.observe(this, Observer {
            showLoading?.dismiss()
            if (it!!.status) {
                ordersn = it.data.ordersn;
                // Example: alipay sets pay_method 2 and calls getLiveRewardOrderPay(ordersn, 2).
                // reward_pay instead pays from the balance with strPW and returns before that
                // call. A value matching none of the keys leaves pay_method unchanged, which is -1
                // on first use.
                when (selectPayType) {
                    paypal -> pay_method = 0;
                    wechatpay -> pay_method = 1;
                    alipay -> pay_method = 2;
                    yeepay -> pay_method = 3;
                    reward_pay -> {
                        mModel.getIncomePayment(ordersn, strPW)
                        return@Observer
                    }
                }
                mModel.getLiveRewardOrderPay(ordersn, pay_method);
            } else {
                Util.showTextBToast2(this, it.error_msg)
            }
        })
        mModel.mLiveRewardOrderNumberErrorData.observe(this, Observer {
            showLoading?.dismiss()
            Util.showTextBToast2(this, it!!.msg)
        })

        /**
         * 支付操作
         */
        mModel.mLiveRewardOrderData.observe(this, Observer {
            showLoading?.dismiss()
            if (it!!.status) {
                // selectPayType is read again at response time, so it matches the channel used for
                // the order only if the user has not changed it since submitting.
                when (selectPayType) {
                    paypal -> {

                    }
                    wechatpay -> {

                    }
                    alipay -> {
                        // The returned sign is the order string handed to PayTask.payV2.
                        goAliBookingCallBack(it.data.sign)
                    }
                    yeepay -> {
                        val map: HashMap<String, Any> = HashMap()
                        map["web_link"] = it.data.sign
                        map["title"] = resources.getString(R.string.zhi20_v2_name_496)
                        // Request code 256 ties this launch to the branch in onActivityResult that
                        // checks the order.
                        RouterManager.routerJump("/ck/YeebaoActivity", map, this, 256)
                    }
                    reward_pay -> {

                    }
                }
            } else {
                Util.showTextBToast2(this, it.error_msg)
            }

        })

        mModel.mLiveRewardOrderErrorData.observe(this, Observer {
            showLoading?.dismiss()
            Util.showTextBToast2(this, it!!.msg)
        })


        /**
         * 打赏支付
         */
        mModel.mLiveIncomePaymentData.observe(this, Observer {
            showLoading?.dismiss()
            // The password dialog is closed on both success and error, since it is left open on
            // its pay page while the request runs.
            payTipsDialog?.dismiss()
            if (it!!.status) {
                Toast.makeText(this, resources?.getString(R.string.zhi20_v2_name_501), Toast.LENGTH_SHORT).show()
                // 打赏成功去刷新数据
                setResult(SDK_SUCCESS)
                finish()
            } else {
                Util.showTextBToast2(this, it.error_msg)
            }

        })

        mModel.mLiveIncomePaymentErrorData.observe(this, Observer {
            showLoading?.dismiss()
            payTipsDialog?.dismiss()
            Util.showTextBToast2(this, it!!.msg)
        })


        // Confirms an order after the yeepay page returns: type 0 counts as paid and finishes with
        // SDK_SUCCESS, while any other type shows a different message and stays on the screen.
        mModel.mMyOderPSData.observe(this, Observer<LiveOderPaySucceedBean> {// 订单是否支付成功
            hideLoading()
            if (it!!.status) {
                if (it.data.type == 0) {
                    Toast.makeText(this, resources?.getString(R.string.zhi20_v2_name_501), Toast.LENGTH_SHORT).show()
                    // 充值成功去刷新数据
                    setResult(SDK_SUCCESS)
                    finish()
                } else {
                    Toast.makeText(this, resources?.getString(R.string.zhi20_v2_name_503), Toast.LENGTH_SHORT).show()
                }
            } else {
                Util.showTextBToast2(this, it.error_msg)
            }
        })
        mModel.mMyOderPSErrorData.observe(this, Observer {
            Util.showTextBToast2(this, it!!.msg)
            hideLoading()
        })
    }


    /**
     * 支付宝支付回调
     */
    class PayHandler : Handler {
        /**
         * A weak reference, so a pending payment message does not keep a finished activity alive;
         * handleMessage returns if the activity has been collected.
         */
        private var mCarouselView: WeakReference<RewardRechargeActivity>;

        constructor(instance: RewardRechargeActivity) : super() {
            mCarouselView = WeakReference(instance);
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                val instance = mCarouselView.get() ?: return;
                @Suppress("UNCHECKED_CAST")
                val result = PayResult(msg.obj as Map<String, String>);
                result.result
                val resultStatus = result.resultStatus;
                // "9000" is handled as success with a toast, SDK_SUCCESS and finish. "8000" and
                // every other status only show a message and leave the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(instance, instance?.resources?.getString(R.string.zhi20_v2_name_501), Toast.LENGTH_SHORT).show();
                    instance?.setResult(SDK_SUCCESS)
                    instance?.finish()
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(instance, instance?.resources?.getString(R.string.zhi20_v2_name_502), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(instance, instance?.resources?.getString(R.string.zhi20_v2_name_503), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage runs there.
     */
    private var payHandler = PayHandler(this)

    /**
     * 支付宝支付
     */
    private fun goAliBookingCallBack(sign: String) {
        // payV2 blocks until the Alipay UI returns, so it runs on a new thread. The result map is
        // sent to payHandler so the toast and finish happen on the main thread.
        Thread(Runnable {
            val alipay = PayTask(this);
            val payV2 = alipay.payV2(sign, true);
            val msg = Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payV2;
            payHandler.sendMessage(msg);
        }).start();
    }


    /**
     * 微信支付
     */
    private fun goWechatBookingCallBack(sign: RewardSign) {
        // Copies each field of the signed request into PayReq and sends it through wxApi, which
        // initView2 creates and registers.
        val req = PayReq()

        req.appId = sign.appid
        req.partnerId = sign.partnerid
        req.prepayId = sign.prepayid
        req.packageValue = sign.`package`
        req.nonceStr = sign.noncestr
        req.timeStamp = sign.timestamp
        req.sign = sign.sign

        wxApi!!.sendReq(req)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 256 with RESULT_OK is handled: it shows loading and asks whether
        // ordersn was paid. The mMyOderPSData observers answer and call hideLoading. Other codes
        // and results are ignored.
        when (requestCode) {
            256 -> {// 易宝支付
                if (resultCode == Activity.RESULT_OK) {
                    showLoading()
                    mModel.getPayOrderSucceed(ordersn)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the balance request so its callbacks cannot touch the destroyed activity; the
        // LiveData observers are removed by the lifecycle on their own.
        mCompositeDisposable.clear()
    }
}
