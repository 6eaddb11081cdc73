/*
 * Runs a withdrawal screen: it loads the user's bank card, fee rate, limits and balance, then lets
 * the user type an amount, checks it and submits it after a payment-password step. initView2 calls
 * checkBank, which fills the fields that onTextChanged and the commit button read later; until
 * that succeeds, zhibo_withdraw_fee stays empty, so no capping or fee display happens. The commit
 * click validates the amount, checkIsPresencePayPassword either routes to password setup or opens
 * AplyPasswordDialog, and that dialog's inputFinish callback calls withdrawCommit with the amount
 * in cents and an MD5 of the password. While the user types, lengthFilter keeps decimals short,
 * onTextChanged caps the amount at the balance and shows the fee, and afterTextChanged restyles
 * the field. All requests share mCompositeDisposable, which onDestroy clears.
 */
package com.elvato.interactiveslives.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.AplyPasswordDialog
import com.example.commonlib.dialog.TipsNoticeDialog
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean
import com.example.commonlib.httplib.utils.Md5Utils
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.listener.OnPasswordInputFinish
import com.example.commonlib.widget.routermanager.RouterManager
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.WithdrawDepositVerifyBean
import com.elvato.interactiveslives.bean.WithdrawSuccessBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_live_withdraw.*

import java.text.DecimalFormat

class LiveWithdrawActivity : BaseActivity(), OnPasswordInputFinish, AplyPasswordDialog.ForgetPassword,
        TextWatcher {
    /**
     * Created anew by each startWithdraw; inputFinish reads the entered password from it and then
     * dismisses it.
     */
    private var aplyPasswordDialog: AplyPasswordDialog? = null
    /**
     * Holds every request subscription of this screen so that onDestroy can dispose them together.
     */
    private val mCompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Fee rate from checkBank, used as a percentage in onTextChanged; while it is empty, amount
     * capping and fee display are skipped.
     */
    private var zhibo_withdraw_fee = ""
    /**
     * Min and max are parsed as whole cents at commit time; a value that is not an integer makes
     * its check be skipped.
     */
    private var zhibo_withdraw_min = ""
    private var zhibo_withdraw_max = ""
    /**
     * Texts shown in the notice dialog when the amount is below the minimum or above the maximum.
     */
    private var tip_min_withdraw = ""
    private var tip_max_withdraw = ""
    /**
     * Set from the bank record and sent with the withdrawal; stays -1 until checkBank succeeds.
     */
    private var bankId = -1
    /**
     * Available balance in cents, shown and compared after dividing by 100; stays -1 until loaded.
     */
    private var balance = -1L

    override fun initLayout() {
        setContentView(R.layout.activity_live_withdraw)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "提现"
        tv_handling_fee.text = "手续费：¥0.00"
        edit_withdraw_amount.addTextChangedListener(this)
        // lengthFilter is a property initialised at construction, so it already exists when this
        // runs.
        edit_withdraw_amount.filters = arrayOf(lengthFilter)
        // Both callbacks of checkBank hide this loading state.
        showLoading()
        checkBank()
        initClick()
    }

    private fun checkBank() {
        mCompositeDisposable.add(RetrofitManagerLive.build(this).getLiveWithdrawBank()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<WithdrawDepositVerifyBean> { withdrawDepositVerifyBean ->
                    hideLoading()
                    // A false status shows the server's error_msg and leaves all fields at their
                    // defaults.
                    if (withdrawDepositVerifyBean.status) {
                        val data = withdrawDepositVerifyBean.data
                        // is_bank 0 is the branch that reads the bank record, and it asserts bank
                        // is non-null with !!.
                        if (data.is_bank == 0) {
                            zhibo_withdraw_fee = data.zhibo_withdraw_fee
                            zhibo_withdraw_min = data.zhibo_withdraw_min
                            zhibo_withdraw_max = data.zhibo_withdraw_max
                            tip_min_withdraw = data.tip_min_withdraw
                            tip_max_withdraw = data.tip_max_withdraw
                            bankId = data.bank!!.id
                            balance = data.money_reward
                            tv_withdraw_balance.text = "¥" + PriceSubstringUtil.centToYuanGrouped(data.money_reward)
                            tv_user_name.text = data.bank.account_name
                            tv_card_number.text = data.bank.bank_account
                            tv_bank.text = data.bank.bank_name
                        } else {
                            //没有 跳转添加
                            val hashMap = HashMap<String, Any>()
                            hashMap["comingType"] = "add"
                            // Any other is_bank value routes to the add-bank page with comingType
                            // "add" and closes this screen.
                            RouterManager.routerJump("/ck/AddBankActivity", hashMap, this@LiveWithdrawActivity, 256)
                            finish()
                        }
                    } else {
                        //错误的
                        showError(withdrawDepositVerifyBean.error_msg)
                    }
                }, Consumer<Throwable> {
                    hideLoading()
                    // Network or parse failures are mapped to a message through
                    // LivesLoadDataException.
                    showError(LivesLoadDataException.judgeStatusDefaultError(throwable = it).msg)
                }))

    }

    private fun checkIsPresencePayPassword() {
        showLoading()
        mCompositeDisposable.add(RetrofitManager.build(this).payPasswords
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer<PayPasswordsBean> { payPasswordsBean ->
                    val is_exist_password = payPasswordsBean.data.is_exist_password
                    // Only 0 and 1 are handled: 0 routes to payment-password setup, and 1 opens
                    // the password dialog.
                    when (is_exist_password) {
                        0 -> {
                            hideLoading()
                            RouterManager.routerJump("/ck/SetPaymentPwdActivity", this@LiveWithdrawActivity, 666)
                        }
                        1 -> {
                            hideLoading()
                            startWithdraw()
                        }
                    }
                }, Consumer<Throwable> {
                    hideLoading()
                    showError(LivesLoadDataException.judgeStatusDefaultError(throwable = it).msg)
                }))
    }

    private fun initClick() {
        rlt_back.setOnClickListener {
            finish()
        }
        btn_withdraw_commit.setOnClickListener {
            val s = edit_withdraw_amount.text.toString().trim()
            if (s.isEmpty()) {
                Util.showTextBToast2(this@LiveWithdrawActivity, "提现金额不能为空")
            } else if (TextUtils.equals("0", s) || TextUtils.equals("0.0", s) || TextUtils.equals("0.00", s)) {
                Util.showTextBToast2(this@LiveWithdrawActivity, "提现金额不能为0")
            } else {
                // The amount is compared in cents and only when balance exceeds 10000. For
                // example, min "10000" and input "50" give 5000 < 10000, so tip_min_withdraw is
                // shown and nothing is sent.
                if (zhibo_withdraw_min.toIntOrNull()?.let { s.toFloat() * 100 < it } == true && balance > 10000) {
                    TipsNoticeDialog.getInstance(supportFragmentManager, "", false, tip_min_withdraw, "", "我知道了")
                    return@setOnClickListener
                }
                // This check has no balance condition. For example, max "500000" and input "6000"
                // give 600000 > 500000.
                if (zhibo_withdraw_max.toIntOrNull()?.let { s.toFloat() * 100 > it } == true) {
                    TipsNoticeDialog.getInstance(supportFragmentManager, "", false, tip_max_withdraw, "", "我知道了")
                    return@setOnClickListener
                }
                checkIsPresencePayPassword()
            }
        }
    }

    private fun startWithdraw() {
        // Each attempt gets a fresh dialog, with this activity receiving both the finished-input
        // and the forgot-password callbacks.
        aplyPasswordDialog = AplyPasswordDialog()
        aplyPasswordDialog?.setOnPasswordInputFinish(this)
        aplyPasswordDialog?.setForgetPassword(this)
        aplyPasswordDialog?.showDialog(this, supportFragmentManager)
    }

    override fun inputFinish() {
        val s = edit_withdraw_amount.text.toString().trim()
        // Converts the yuan text to cents with rounding, so "12.34" becomes 1234 even if the
        // double product lands just below it. The password is MD5-hashed before it is sent.
        withdrawCommit(Math.round(s.toDouble() * 100), bankId, Md5Utils.md5(aplyPasswordDialog?.strPassword))
        if (aplyPasswordDialog != null) {
            // The dialog is dismissed right after the request is subscribed; the result arrives
            // later in withdrawCommit's callbacks.
            aplyPasswordDialog!!.dismiss()
        }
    }

    override fun setForgetPassword() {
        RouterManager.routerJump("/ck/SetPaymentPwdActivity")
    }


    /**
     * @param cashAmount 分
     * @param password   加密
     */
    private fun withdrawCommit(cashAmount: Long, bankId: Int, password: String) {
        // On success this sets result_withdraw as the result and finishes. A false status or a
        // failure shows an error and keeps the screen open. Unlike the other requests, this one
        // shows no loading state.
        mCompositeDisposable.add(RetrofitManagerLive.build(LiveApp.instance).getLiveUserWithdraw(cashAmount, bankId, password)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<WithdrawSuccessBean> { withdrawSuccessBean ->
                    if (withdrawSuccessBean.status) {
                        Util.showTextBToast2(this@LiveWithdrawActivity, "提现成功")
                        setResult(result_withdraw)
                        finish()
                    } else {
                        showError(withdrawSuccessBean.error_msg)
                    }
                }, Consumer<Throwable> {
                    showError(LivesLoadDataException.judgeStatusDefaultError(throwable = it).msg)
                }))
    }

    /**
     * Empty override: results returned to this activity are not processed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending requests so their callbacks no longer touch this activity's views.
        mCompositeDisposable.clear()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val input = s.toString()
        // strip characters <= ' ' from both ends
        var startIndex = 0
        var endIndex = input.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val isSpace = input[if (!startFound) startIndex else endIndex] <= 32.toChar()
            if (!startFound) {
                if (!isSpace)
                    startFound = true
                else
                    startIndex++
            } else if (isSpace) {
                --endIndex
            } else {
                break
            }
        }
        // The trimmed text; all later parsing in this method uses it rather than the raw input.
        var amount = input.subSequence(startIndex, endIndex + 1).toString()
        // A lone decimal point clears the field and resets the fee label.
        if (amount.length == 1 && amount == ".") {
            edit_withdraw_amount.setText("")
            tv_handling_fee.text = "手续费：¥0.00"
            return
        }
        // total is only compared with the balance in the branch without a point, where it is the
        // whole-yuan value. Text too long for a Long becomes Long.MAX_VALUE, which exceeds any
        // balance.
        var total: Long = 0
        if (amount.contains(".")) {
            val buffer = StringBuilder()
            val splitStr = amount.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (str in splitStr) {
                buffer.append(str)
            }
            total = buffer.toString().toLongOrNull() ?: Long.MAX_VALUE
        } else if (amount.isNotEmpty()) {
            total = amount.toLongOrNull() ?: Long.MAX_VALUE
        }
        // Skipped until checkBank has set the fee rate, and also for empty text.
        if (zhibo_withdraw_fee != "" && !TextUtils.isEmpty(s)) {
            // A trailing point is kept as typed, and the fee label stays unchanged until a digit
            // follows.
            if (amount.endsWith(".")) return
            val decimalFormat = DecimalFormat("0.00")
            if (amount.contains(".")) {
                val amountValue = amount.toDouble()
                // Both values are formatted to two decimals and split at the point; for example,
                // balance 12345 gives "123" and "45".
                val split = decimalFormat.format(amountValue).split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val balanceSplit = decimalFormat.format(balance.toDouble() / 100).split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // cap the amount at the balance when the integer parts match
                if (split[0] == balanceSplit[0]) {
                    // With equal integer parts only the decimals decide: "123.5" formats to
                    // "123.50", and 50 > 45, so the field is reset to the balance.
                    val decimals = Integer.parseInt(split[1])
                    val balanceDecimals = Integer.parseInt(balanceSplit[1])
                    if (decimals > balanceDecimals) {
                        edit_withdraw_amount.setText(PriceSubstringUtil.centToYuan(balance).toString())
                    }
                } else if (amountValue > balance.toDouble() / 100) {
                    edit_withdraw_amount.setText(PriceSubstringUtil.centToYuan(balance).toString())
                }
                // setText calls this listener again, so the amount is reread from the field,
                // trimmed as above, and the caret moves to its end.
                amount = edit_withdraw_amount.text.toString()
                var selStart = 0
                var selEnd = amount.length - 1
                var selStartFound = false
                while (selStart <= selEnd) {
                    val selIsSpace = amount[if (!selStartFound) selStart else selEnd] <= ' '
                    if (!selStartFound) {
                        if (!selIsSpace)
                            selStartFound = true
                        else
                            selStart++
                    } else if (selIsSpace) {
                        --selEnd
                    } else {
                        break
                    }
                }
                amount = amount.subSequence(selStart, selEnd + 1).toString()
                edit_withdraw_amount.setSelection(amount.length)
            } else if (!amount.contains(".") && total > balance.toDouble() / 100) {
                edit_withdraw_amount.setText(PriceSubstringUtil.centToYuan(balance).toString())
                amount = edit_withdraw_amount.text.toString()
                var selStart = 0
                var selEnd = amount.length - 1
                var selStartFound = false
                while (selStart <= selEnd) {
                    val selIsSpace = amount[if (!selStartFound) selStart else selEnd] <= ' '
                    if (!selStartFound) {
                        if (!selIsSpace)
                            selStartFound = true
                        else
                            selStart++
                    } else if (selIsSpace) {
                        --selEnd
                    } else {
                        break
                    }
                }
                amount = amount.subSequence(selStart, selEnd + 1).toString()
                edit_withdraw_amount.setSelection(amount.length)
            }
            // The fee rate is applied as a percentage of the amount: "200" with rate "0.6" gives
            // 1.2.
            val handlingFee = amount.toDouble() * zhibo_withdraw_fee.toDouble() / 100.toDouble()
            // DecimalFormat("#.00") drops the leading zero below 1, so 0.5 becomes ".50" and the
            // "0" prefix turns it into "0.50".
            tv_handling_fee.text = "手续费：¥" + if (handlingFee < 1) "0" + DecimalFormat("#.00").format(handlingFee) else DecimalFormat("#.00").format(handlingFee)
        } else if (TextUtils.isEmpty(s)) {
            // With the fee rate still unloaded, an empty field still resets the label, but
            // non-empty text leaves it as it was.
            tv_handling_fee.text = "手续费：¥0.00"
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // An empty field shows small regular text, and any content shows large fake-bold text.
        if (editable == null || editable.isEmpty()) {
            edit_withdraw_amount.setTextSize(14.0f)
            edit_withdraw_amount.paint.isFakeBoldText = false
        } else {
            edit_withdraw_amount.setTextSize(26.0f)
            edit_withdraw_amount.paint.isFakeBoldText = true
        }
    }

    // limits the decimal part of the entered amount
    private val lengthFilter = InputFilter { charSequence, sourceStart, sourceEnd, spanned, destStart, destEnd ->
        if ("" == charSequence.toString()) {
            // Deletions arrive as empty replacement text and are always accepted.
            return@InputFilter null
        }
        // spanned is the text before the edit, so splitting it at the point yields the decimals
        // already present.
        val source = spanned.toString()
        val splitSource = source.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Only insertions after the point are limited; the integer part before it may grow freely.
        if (splitSource.size > 1 && destStart > source.indexOf('.')) {
            val dotValue = splitSource[1]
            // diff is the current decimals' length minus one, so with two decimals present one
            // character is cut from the insertion. "12.34" plus "5" becomes an empty insertion,
            // while "12.3" plus "4" is accepted.
            val diff = dotValue.length + 1 - 2
            if (diff > 0)
                return@InputFilter charSequence.subSequence(sourceStart, sourceEnd - diff)
        }

        null
    }

    companion object {

        /**
         * Result code passed to setResult after a successful withdrawal.
         */
        const val result_withdraw = 2321
    }


}
