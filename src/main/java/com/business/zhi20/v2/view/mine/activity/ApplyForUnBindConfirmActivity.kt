/*
 * Runs the unbind confirmation screen, where the user requests a verification code and then
 * submits it with the unbind reason. initView2 registers with EventBus, wires listeners, observes
 * the user info and the model's LiveData, and reads the captcha mode from cached splash data. The
 * shared useCaptchaType field picks the path for sending a code. With mode 2, SmCaptchaActivity's
 * result returns through smWithContent; otherwise the captcha_verify text is used. A send success
 * starts the countdown, and an unbind success returns RESULT_OK with auto_type and finishes.
 */
package com.business.zhi20.v2.view.mine.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.business.zhi20.v2.R
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity
import com.business.zhi20.v2.model.ApplyForUnBindConfirmModel
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.system_utils.FastClick
import com.example.commonlib.dialog.VerifyTipsDialog
import com.example.commonlib.eventbus.SmCaptchaEvent
import com.example.commonlib.httplib.bean.beanresponse.MyInfos
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean
import com.example.commonlib.sso.Zhi20SSO
import com.elvato.commercialcollege.script.logE

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_apply_for_un_bind_confirm.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 申请解绑确认
 */
class ApplyForUnBindConfirmActivity : BaseActivity() {

    /**
     * Reason supplied by open(). It falls back to an empty string when the extra is absent and is
     * passed unchanged to the model in confirm().
     */
    private val mReasonText: String by lazy {
        intent.getStringExtra("reason") ?: ""
    }
    /**
     * Scoped to this activity through ViewModelProviders. It also owns the countdown disposable
     * added in countdown().
     */
    private val mModel: ApplyForUnBindConfirmModel by lazy {
        ViewModelProviders.of(this).get(ApplyForUnBindConfirmModel::class.java)
    }
    private var mUserInfo: MyInfos.DataBean? = null

    /**
     * Value 2 selects the SmCaptcha flow and hides captcha_verify; any other value uses
     * captcha_verify. It stays 0 when no splash data is cached.
     */
    private var useCaptchaType = 0

    companion object {
        /**
         * 打开解绑确认页，Activity 中以 startActivityForResult 打开
         *
         * @param context Context
         * @param reason 解绑原因
         */
        fun open(context: Context, reason: String) {
            val intent = Intent(context, ApplyForUnBindConfirmActivity::class.java)
            intent.putExtra("reason", reason)
            // Only an Activity can start for a result, with request code 0. Other contexts use a
            // plain start, so no result is delivered back.
            if (context is Activity) {
                context.startActivityForResult(intent, 0)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in initView2.
        EventBus.getDefault().unregister(this)
    }

    override fun initLayout() {
        this.setContentView(R.layout.activity_apply_for_un_bind_confirm)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The guard avoids a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initListener()
        initView()
        setData()
        // This is read after the listeners are set. It still takes effect because the listeners
        // check useCaptchaType only when they fire.
        val splashScreenSkinBean = SpUtils.getObject(App, "splashScreen_data") as SplashScreenSkinBean?
        if (splashScreenSkinBean != null) {
            useCaptchaType = splashScreenSkinBean.use_captcha_type
        }
        if (useCaptchaType == 2) {
            captcha_verify.visibility = View.GONE
        } else {
            captcha_verify.getCaptchaImg()
        }
    }


    private fun setData() {
        mModel.sendVerCodeLiveData.successLiveData.observe(this, Observer {
            //发送验证码成功
            Util.showTextBToast(this, getString(R.string.c_a_68), true)
            // The countdown starts only after the server accepts the send request, not when the
            // button is clicked.
            countdown()
            hideLoading()
        })
        mModel.sendVerCodeLiveData.errorLiveData.observe(this, Observer {
            hideLoading()
            // captcha_verify is touched here only when it is in use, since mode 2 hides it.
            if (useCaptchaType != 2) {
                captcha_verify.setVerifyCodeStatus(false)
            }
            Util.showTextBToast(this, it!!.msg, false)
        })

        mModel.unBindLiveData.successLiveData.observe(this, Observer {
            //解绑成功
            hideLoading()
            Util.showTextBToast(this, getString(R.string.c_a_17), true)
            val intent = Intent()
            // Passes the auto_type from the response body back to the caller through the result
            // intent.
            intent.putExtra("auto_type", it!!.body.auto_type)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
        mModel.unBindLiveData.errorLiveData.observe(this, Observer {
            hideLoading()
            captcha_verify.setVerifyCodeStatus(false)
            Util.showTextBToast(this, it!!.msg, false)
        })
    }

    private fun countdown() {

        tv_send_verification_code.isEnabled = false
        tv_send_verification_code.setTextColor(
                ContextCompat.getColor(
                        this@ApplyForUnBindConfirmActivity,
                        R.color.text_color_2
                )
        )

        // interval plus take(61) emits 0 through 60, one per second. Tick 0 shows 60, tick 59
        // shows 1, and tick 60 restores the label and re-enables the button. Adding the
        // subscription to the model ties its disposal to the model.
        val subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { aLong ->
                    logE(aLong.toString())
                    if (aLong == 60L) {
                        tv_send_verification_code.text = getString(R.string.zhi20_v2_name_85)
                        tv_send_verification_code.isEnabled = true
                        tv_send_verification_code.setTextColor(
                                ContextCompat.getColor(
                                        this@ApplyForUnBindConfirmActivity,
                                        R.color.zhi20_v2_color_3
                                )
                        )
                    } else {
                        tv_send_verification_code.text = getString(R.string.c_a_43, (60 - aLong))
                    }
                }
        mModel.addDisposable(subscribe)
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tvConfirm.setOnClickListener { confirm() }
        tv_send_verification_code.setOnClickListener {
            // The click is handled only when FastClick.isFastClick() returns true.
            if (FastClick.isFastClick()) {
                if (useCaptchaType == 2) {
                    //SmCaptcha 验证
                    SmCaptchaActivity.openActivity(activity, 202513)
                } else {
                    //自己的
                    val string = captcha_verify.editCaptchaText
                    if (TextUtils.isEmpty(string)) {
                        Util.showTextBToast2(this, getString(R.string.c_a_69))
                    } else {
                        // The captcha_verify path sends an empty rid; only the SmCaptcha path
                        // supplies one.
                        sendCode("")
                    }
                }
            }
        }
        tvNot.setOnClickListener {
            VerifyTipsDialog.getInstance(supportFragmentManager, 0)
        }
        captcha_verify.editText.addTextChangedListener(MTextWatch())
        et_input_sms_code.addTextChangedListener(MTextWatch())
    }

    /**
     * One watcher class is attached to both fields. Each change re-checks both values, whichever
     * field changed.
     */
    inner class MTextWatch : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val trim = et_input_sms_code.text.toString()
            val string = captcha_verify.editCaptchaText

            if (useCaptchaType == 2) {
                // Example: "12345" keeps confirm disabled and "123456" enables it. Outside mode 2,
                // a captcha of "ab" still disables it.
                tvConfirm.isEnabled = trim.length >= 6
            } else {
                tvConfirm.isEnabled = (string.length >= 3 && trim.length >= 6)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    //SmCaptcha 验证结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun smWithContent(smCaptchaEvent: SmCaptchaEvent) {
        // Only events of type 202513 are acted on; others are ignored. The message's obj is cast
        // to String and used as rid.
        when (smCaptchaEvent.type) {
            202513 -> {
                val str = smCaptchaEvent.message.obj as String
                sendCode(str)
            }
        }
    }

    private fun sendCode(rid: String) {
        // The key and captcha text are read even in mode 2, where captcha_verify is hidden.
        val key = captcha_verify.getKey()
        val string = captcha_verify.editCaptchaText
        showLoading()
        mModel.sendVerCode(key, string, rid)
    }

    private fun initView() {
        // The title and hint follow every user info update. A non-empty phone takes precedence;
        // otherwise the email is shown.
        Zhi20SSO.getInstance().userInfo.observe(this, Observer {
            mUserInfo = it
            if (mUserInfo != null) {
                if (!TextUtils.isEmpty(mUserInfo!!.phone)) {
                    tvTitle.text = getString(R.string.c_a_66, mUserInfo!!.phone)
                    et_input_sms_code.hint = getString(R.string.zhi20_v2_name_84)
                } else {
                    tvTitle.text = getString(R.string.c_a_67, mUserInfo!!.email)
                    et_input_sms_code.hint = getString(R.string.c_info_22)
                }

            }
        })
    }

    private fun confirm() {
        showLoading()
        // The code is trimmed before sending, while the watcher measures the untrimmed length.
        val trim = et_input_sms_code.text.toString().trim()
        mModel.unBind(mReasonText, trim)
    }
}
