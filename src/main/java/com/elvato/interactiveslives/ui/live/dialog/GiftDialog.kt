/*
 * Shows a bottom-anchored dialog for picking a gift and a quantity and sending it to the given
 * nickname, keeping the balance in cents. The gift list, balance, first-give status and purchase
 * results come from a GiftModel shared through the activity. setData observes these results before
 * any request starts. A send goes from the give button through an optional first-give check, the
 * balance check in checkPrice, an optional password dialog and a large-amount confirmation, and
 * ends in sendBuyGift. The dialog switches among three panels (loading, gift grid and quantity
 * input) through showLoading and showInput.
 */
package com.elvato.interactiveslives.ui.live.dialog

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.DefaultDoubleInfoDialog
import com.example.commonlib.widget.routermanager.RouterManager
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.activity.RewardRechargeActivity
import com.elvato.interactiveslives.bean.GiftZipBean
import com.elvato.interactiveslives.model.GiftModel
import com.elvato.interactiveslives.ui.live.adapter.GiftAdapter
import com.elvato.interactiveslives.ui.live.adapter.GiftNumAdapter

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.dialog_gift_layout.*

class GiftDialog(var activity: FragmentActivity, var mLiveId: Int, var targetNickName: String) : Dialog(activity) {

    // Obtained through ViewModelProviders with the activity, so the model and its LiveData are
    // shared within that activity and outlive this dialog.
    private val mModel by lazy { ViewModelProviders.of(activity).get(GiftModel::class.java) }
    // Quantity to send. The quantity adapter callback or the typed input sets it; 0 means none is
    // chosen and keeps the give button disabled.
    private var mGiftCount = 0L
    // Any change in gift selection re-evaluates whether giving is allowed.
    private val mAdapter: GiftAdapter by lazy {
        GiftAdapter {
            checkBt()
        }
    }
    // The first callback passes a preset count; the second switches to the typed-quantity panel.
    private val mNumAdapter: GiftNumAdapter by lazy {
        GiftNumAdapter({
            mGiftCount = it
            checkBt()
        }, {
            showInput(true)
            checkBt()
        })
    }
    private var mInfoGift: GiftZipBean? = null//礼物礼物信息
    // Becomes true only after the gift data loads successfully; with mIsLoadingProgress it decides
    // whether show reloads everything or only the balance.
    private var mIsLoadingDataTrue = false
    private var mIsLoadingProgress = false
    private var mMoney = 0L//金额 分
    // Starts true, so the first give asks the model; the answer from liveFistGiveData replaces it,
    // and if that answer is false later gives skip the check.
    private var mFirstGive = true

    // Both loading flags are still false here, so the gift data load always starts during
    // construction; a later show only refreshes the balance unless this load failed.
    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_gift_layout)

        tvTargetName.text = targetNickName
        setData()
        initView()
        initListener()
        if (!mIsLoadingDataTrue && !mIsLoadingProgress) loadData()
    }

    // A selected gift with a count of 0 still leaves the button disabled.
    private fun checkBt() {
        val select = mAdapter.isSelect()
        tvDialogGive.isEnabled = select && mGiftCount > 0
    }

    //检测 余额是否足够
    private fun checkPrice(): Boolean {
        // Example: a price of 1000 cents × 3 = 3000 against a balance of 2500 shows the toast and
        // returns false. With no gift selected it returns false without a toast.
        mAdapter.getSelectGiftBean()?.let {
            val l = it.price ?: 0L
            return (if (l * mGiftCount > mMoney) {
                Util.showTextBToast(context, "安安币余额不足", false)
                false
            } else {
                true
            })

        }
        return false
    }

    private fun clickConfirmNum() {
        // The field is cleared at once, so the panel opens empty next time unless showInput
        // refills it.
        val s = edNum.text.toString()
        edNum.setText("")
        // Empty, non-numeric or overflowing text becomes 0.
        val parseLong = if (TextUtils.isEmpty(s)) {
            0L
        } else {
            try {
                s.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }

        }
        // Zero clears the preset selection; any other value goes to the adapter as the custom
        // count.
        if (parseLong == 0L) {//未选择
            mGiftCount = 0
            mNumAdapter.resetSelect()
        } else {
            mGiftCount = parseLong
            mNumAdapter.setMoreCount(parseLong)
        }
        Util.hideKeyBoard(edNum)
        edNum.postDelayed({ showInput(false) }, 200)
    }

    // pwd is the payment password. It is empty when the first-give password step is skipped.
    private fun giveAbsGift(pwd: String) {
        //判断 余额是否足够
        if (!checkPrice()) return
        // Total in cents is unit price times quantity, e.g. 2000 × 30 = 60000.
        var price = 0L
        val selectGiftBean = mAdapter.getSelectGiftBean()
        if (selectGiftBean != null) {
            price = (selectGiftBean.price ?: 0L) * mGiftCount
        }
        //五百元以上 弹窗提示
        if (price / 100 >= 500) {
            val confirmDialog = DefaultDoubleInfoDialog(context)
            confirmDialog.setInfo("当次打赏礼物合计${centToYuanGrouped(price)}元，\n请理性消费")
            confirmDialog.tvBt2.text = "确定"
            confirmDialog.tvBt2.setOnClickListener {
                sendBuyGift(pwd, price)
                confirmDialog.dismiss()
            }
            dismiss()
            confirmDialog.show()
        } else {
            sendBuyGift(pwd, price)
        }
    }

    // Used when the first-give check returns true. It closes this dialog and opens the password
    // dialog, whose entry goes to giveAbsGift, which checks the balance again.
    private fun giveGift() {
        //判断 余额是否足够
        if (!checkPrice()) return
        dismiss()
        //显示 密码输入框
        InputGiftLoginPwdDialog(context) {
            giveAbsGift(it)
        }.show()
    }

    private fun initListener() {
        // The balance is fetched again through loadMoney on the next show.
        layoutCz.setOnClickListener {
            val intent = Intent(context, RewardRechargeActivity::class.java)
            context.startActivity(intent)
            dismiss()
        }
        tvConfirmNum.setOnClickListener {
            clickConfirmNum()
            // Runs after clickConfirmNum because the count may now be 0 or a new value.
            checkBt()
        }
        tvDialogGive.setOnClickListener {
            // The first give only asks the model; the flow continues in the liveFistGiveData
            // observer.
            if (mFirstGive) {//首次支付
                mModel.firstGive()
            } else {
                giveAbsGift("")
            }

        }
    }

    private fun initView() {
        // Divider for the horizontally laid out quantity list.
        val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_live_33)!!)
        numRecyclerView.addItemDecoration(decoration)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        numRecyclerView.layoutManager = manager
        numRecyclerView.adapter = mNumAdapter

        // Portrait layout of four columns; setStyle may replace it.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = mAdapter
    }

    private fun loadData() {
        showLoading()
        // While this is set, a show before the response arrives calls loadMoney instead of
        // starting another load.
        mIsLoadingProgress = true
        mModel.loadGiftData()
    }

    // money is the total computed in giveAbsGift; the outcome arrives in the liveGiftData
    // observers.
    private fun sendBuyGift(pwd: String, money: Long) {
        val selectId = mAdapter.getSelectId()
        showLoading()
        mModel.gift(mLiveId, selectId, mGiftCount, pwd, money)
    }

    private fun setData() {
        mModel.liveMoneyData.successLiveData.observe(activity, Observer {
            // The balance arrives in cents and is shown through centToYuanGrouped.
            mMoney = it!!.body!!.toLong()
            tvMoney.text = centToYuanGrouped(mMoney)
        })
        // Closes this dialog and offers a route to the payment password screen, passing 1234 as
        // the request code.
        mModel.liveSetPayPwdData.successLiveData.observe(activity, Observer {
            dismiss()
            val setPwdDialog = DefaultDoubleInfoDialog(context)
            setPwdDialog.tvBt.text = "暂不"
            setPwdDialog.tvBt2.text = "去设置"
            setPwdDialog.setInfo("该账号尚未设置支付密码，\n请先前往设置！")
            setPwdDialog.tvBt2.setOnClickListener {
                setPwdDialog.dismiss()
                showInput(false)
                RouterManager.routerJump("/ck/SetPaymentPwdActivity", activity, 1234)
            }
            setPwdDialog.show()
        })
        mModel.liveFistGiveData.successLiveData.observe(activity, Observer {
            // The body both updates mFirstGive and chooses the path: true leads to the password
            // dialog, false sends with an empty password.
            mFirstGive = it!!.body!!
            //如果是首次支付
            if (it.body) {
                giveGift()
            } else {//如果不是首次支付
                giveAbsGift("")
            }
            showInput(false)
        })
        mModel.liveFistGiveData.errorLiveData.observe(activity, Observer {
            Util.showTextBToast(activity, it!!.msg, false)
            showInput(false)
        })
        mModel.liveGiftData.successLiveData.observe(activity, Observer {
            showInput(false)
            it!!.let {
                //根据 返回礼物总价修改本地余额
                if (it.tag != null && it.tag is Long) {
                    if (mInfoGift == null || mInfoGift?.giftNum == null) return@let
                    val price = it.tag as Long
                    mInfoGift!!.money -= price
                    mMoney = mInfoGift!!.money
                    tvMoney.text = centToYuanGrouped(mMoney)
                }

            }
            dismiss()
        })
        mModel.liveGiftData.errorLiveData.observe(activity, Observer {
            Util.showTextBToast(activity, it!!.msg, false)
            showInput(false)
        })

        mModel.liveGiftDataData.successLiveData.observe(activity, Observer {
            // Kept so later purchases can subtract from its money.
            mInfoGift = it!!.body
            mIsLoadingDataTrue = true//加载 RecyclerView  完成
            mIsLoadingProgress = false
            val giftList = it.body.giftInfo.list
            // When the list is null the grid keeps its current items.
            if (giftList != null) {
                mAdapter.refresh(giftList)
            }
            val money = it.body.money
            tvMoney.text = centToYuanGrouped(money)
            mMoney = money
            val giftNum = it.body.giftNum
            mNumAdapter.refresh(giftNum)
            showInput(false)
        })
        mModel.liveGiftDataData.errorLiveData.observe(activity, Observer {
            // Only the in-progress flag resets, so the next show retries the full load.
            mIsLoadingProgress = false
            Util.showTextBToast(context, it!!.msg, false)
            dismiss()
        })

    }

    // show(isLandscape) calls this before show. Landscape puts gifts in one horizontal row, lets
    // the quantity list wrap its content and sets the width from Util.getScreenHeight. Portrait
    // uses a 4-column grid, gives the quantity list the remaining width through weight 1 and width
    // 0, and sets the width from Util.getScreenWidth.
    private fun setStyle(isLandscape: Boolean) {
        val numListParams = numListLayout.getLayoutParams() as LinearLayout.LayoutParams
        tvMoney.text = centToYuanGrouped(mMoney)
        if (isLandscape) {
            var dialogWindow = window
            dialogWindow?.attributes?.width = Util.getScreenHeight(context)
            topLine.setBackgroundColor(Color.parseColor("#FF333333"))
            bottomLine.setBackgroundColor(Color.parseColor("#FF333333"))
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = layoutManager
            rootView.setBackgroundResource(R.drawable.shape_live_28)
            tvLw.setTextColor(ContextCompat.getColor(context, R.color.white))

            numListParams.weight = 0F
            numListParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tvCz.setTextColor(Color.WHITE)
            tvSg.setTextColor(Color.WHITE)
            tvTargetName.setTextColor(Color.WHITE)
            mAdapter.setHighlight(true)
            mNumAdapter.setHighlight(true)
        } else {
            var dialogWindow = window
            dialogWindow?.attributes?.width = Util.getScreenWidth(context)
            topLine.setBackgroundColor(Color.parseColor("#FFE2E2E2"))
            bottomLine.setBackgroundColor(Color.parseColor("#FFE2E2E2"))
            numListParams.weight = 1F
            numListParams.width = 0
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            rootView.setBackgroundResource(R.drawable.shape_live_50)
            tvLw.setTextColor(ContextCompat.getColor(context, R.color.text_color_2))
            tvCz.setTextColor(ContextCompat.getColor(context, R.color.text_color_2))
            tvSg.setTextColor(ContextCompat.getColor(context, R.color.text_color_2))
            tvTargetName.setTextColor(ContextCompat.getColor(context, R.color.text_color_1))
            mNumAdapter.setHighlight(false)
            mAdapter.setHighlight(false)
        }
        // The params were changed in place; assigning them again applies the new weight and width.
        numListLayout.setLayoutParams(numListParams)
    }

    //显示 连击数量输入框
    private fun showInput(show: Boolean) {
        // Every panel switch clears the loading panel.
        loadingLayout.visibility = View.GONE
        if (show) {
            // When the custom entry is selected, the current count is filled in with the cursor at
            // the end, e.g. 25 shows "25".
            if (mNumAdapter.isSelectMore()) {
                edNum.setText("" + mGiftCount)
                edNum.setSelection(edNum.text.length)
            }
            giftLayout.visibility = View.GONE
            inputLayout.visibility = View.VISIBLE
            edNum.postDelayed({
                Util.showKeyBoard(edNum)
            }, 200)
        } else {
            inputLayout.visibility = View.GONE
            giftLayout.visibility = View.VISIBLE
        }
    }

    private fun showLoading() {
        loadingLayout.visibility = View.VISIBLE
        inputLayout.visibility = View.GONE
        giftLayout.visibility = View.GONE

    }

    // After closing, an open input panel goes back to the gift grid with the preset selection
    // cleared; mGiftCount itself is left as it is.
    override fun dismiss() {
        super.dismiss()
        if (inputLayout.visibility == View.VISIBLE) {
            mNumAdapter.resetSelect()
            showInput(false)
        }
    }

    // Divides cents by 100. 0 gives "0". Below 100, up to two decimals remain: 55 gives "0.55" and
    // 50 gives "0.5". From 100 up, the fraction is rounded away and digits are grouped with the
    // default locale's separator: 123456 gives "1,235".
    fun centToYuanGrouped(price: Long): String? {
        if (price == 0L) {
            return "0"
        }
        val df = DecimalFormat("0.##")
        val decimalFormat = DecimalFormat(",###")
        val l = price.toDouble() / 100
        return if (price < 100) {
            df.format(l)
        } else {
            decimalFormat.format(l)
        }
    }

    // A show after a failed or absent load retries it; otherwise only the balance refreshes
    // through loadMoney, including while the first load is still pending.
    override fun show() {
        super.show()
        if (!mIsLoadingDataTrue && !mIsLoadingProgress) loadData()//首次加载
        else {
            mModel.loadMoney()
        }

    }

    fun show(isLandscape: Boolean) {
        setStyle(isLandscape)
        show()
    }
}
