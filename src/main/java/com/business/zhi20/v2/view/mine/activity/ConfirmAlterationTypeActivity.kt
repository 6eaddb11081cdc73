/*
 * Screen that confirms changing the signed-in user's type to the value passed in the "type" extra.
 * The user enters a graphic captcha and requests a verification code through the model. Then they
 * enter that code and confirm, which calls switchUserType. The model reports back through LiveData
 * success and error pairs that setData observes. A successful switch updates the cached user info
 * and returns RESULT_OK to the caller, and a sent code starts a 60-second resend countdown.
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

import com.business.zhi20.v2.R
import com.business.zhi20.v2.Util.CommonRequestManager
import com.business.zhi20.v2.model.ConfirmAlterationTypeModel
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.eventbus.IsAlterationFinishEvent
import com.example.commonlib.httplib.bean.beanresponse.MyInfos
import com.example.commonlib.sso.Zhi20SSO
import com.example.commonlib.widget.custom.CaptchaView
import com.elvato.commercialcollege.script.setTextHighlight

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_confirm_alteration_type.*

import org.greenrobot.eventbus.EventBus

/**
 *  描述： 确认调整身份
 */
class ConfirmAlterationTypeActivity : BaseActivity() {
    /**
     * A missing extra defaults to 1; initView shows the c_a_34 label for 1 and the c_a_35 label
     * for any other value.
     */
    private val mType: Int by lazy { intent.getIntExtra("type", 1) }
    private val mModel: ConfirmAlterationTypeModel by lazy {
        ViewModelProviders.of(this).get(
            ConfirmAlterationTypeModel::class.java
        )
    }

    private var mUserInfo: MyInfos.DataBean? = null

    /**
     * setData registers the result observers before the captcha image is requested, so no model
     * response arrives without a listener.
     */
    override fun initView2(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        initListener()
        initView()
        setData()
        findViewById<CaptchaView>(R.id.captcha_verify).getCaptchaImg()
    }

    private fun initView() {
        val yourIdentity =
            getString(if (mType == 1) R.string.c_a_34 else R.string.c_a_35)
        // The identity label is inserted into the c_a_60 format, then only that substring is
        // coloured by setTextHighlight.
        val strTextView = getString(R.string.c_a_60, yourIdentity)
        tvRole.setTextHighlight(
            strTextView, yourIdentity, color = ContextCompat.getColor(
                this,
                R.color.zhi20_v2_color_3
            )
        )

        val sso = Zhi20SSO.getInstance()
        // The refresh result is ignored here; the phone or email text is filled by the userInfo
        // observer below.
        sso.refreshInfo().observe(this, Observer { })
        Zhi20SSO.getInstance().userInfo.observe(this, Observer {
            mUserInfo = it
            it?.let {
                // A user with a phone number gets phone and SMS-code wording; otherwise the email
                // is shown with the other hint.
                if (!TextUtils.isEmpty(it.phone)) {
                    tvPhone.text = getString(R.string.c_a_61, it.phone)
                    et_input_sms_code.hint = getString(R.string.zhi20_v2_name_84)
                } else {
                    tvPhone.text = getString(R.string.c_a_72, it.email)
                    et_input_sms_code.hint = getString(R.string.c_info_22)
                }
            }
        })
    }

    private fun setData() {
        mModel.dataLiveData.successLiveData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this, getString(R.string.c_a_62), true)
            // user_type is set on the current info object before it is saved, so the cache
            // reflects the new type without another fetch.
            Zhi20SSO.getInstance().absUserInfo.apply {
                user_type = mType
            }.let { Zhi20SSO.getInstance().userInfo.saveCache(it) }
            setResult(Activity.RESULT_OK)
            // The finish event is posted only while the "isEndSelect" preference is false or
            // absent.
            if (!SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {
                EventBus.getDefault().post(IsAlterationFinishEvent())
            }
            CommonRequestManager.loadAllTips(this)
        })
        mModel.dataLiveData.errorLiveData.observe(this, Observer {
            hideLoading()
            // Failure resets the captcha's verify status so the user must solve it again before
            // retrying.
            findViewById<CaptchaView>(R.id.captcha_verify).setVerifyCodeStatus(false)
            Util.showTextBToast(this@ConfirmAlterationTypeActivity, it!!.msg, false)
        })

        mModel.sendCodeLiveData.successLiveData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this, "验证码发送成功",true)
            countdown()
        })
        mModel.sendCodeLiveData.errorLiveData.observe(this, Observer {
            hideLoading()
            findViewById<CaptchaView>(R.id.captcha_verify).setVerifyCodeStatus(false)
            it!!.printStackTrace()
            Util.showTextBToast(this, it.msg, false)
        })
    }

    private fun confirmSwitch() {

        showLoading()
        mModel.switchUserType(mType, et_input_sms_code.text.toString())
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_send_verification_code.setOnClickListener {
            // A code is only requested once the captcha field has text, and the captcha key is
            // sent together with the typed answer.
            if (TextUtils.isEmpty(findViewById<CaptchaView>(R.id.captcha_verify).editCaptchaText)) {
                Util.showTextBToast2(App.INSTANCE, resources.getString(R.string.please_input_captcha))
            } else {
                showLoading()
                mModel.sendCode(findViewById<CaptchaView>(R.id.captcha_verify).key, findViewById<CaptchaView>(R.id.captcha_verify).editCaptchaText)
            }
        }
        tvConfirm.setOnClickListener {
            confirmSwitch()
        }
        et_input_sms_code.addTextChangedListener(MTextWatch())
        findViewById<CaptchaView>(R.id.captcha_verify).editText.addTextChangedListener(MTextWatch())
    }
    override fun initLayout() {
        setContentView(R.layout.activity_confirm_alteration_type)
    }

    companion object {
        /**
         * Only an Activity context gets startActivityForResult with request code 0; any other
         * context starts the screen without receiving a result.
         */
        fun open(context: Context, type: Int) {
            Intent(context, ConfirmAlterationTypeActivity::class.java).apply {
                putExtra("type", type)
                if (context is Activity) {
                    context.startActivityForResult(this, 0)
                } else {
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * Inner so it can read both input fields; one instance is attached to each field, so typing in
     * either rechecks the button.
     */
    inner class MTextWatch : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val verificationCode = et_input_sms_code.text.toString()
            val graphicCode = findViewById<CaptchaView>(R.id.captcha_verify).editText.text.toString()
            // For example, a 2-character captcha keeps confirm disabled, while "abc" with a
            // 6-digit code enables it.
            tvConfirm.isEnabled = graphicCode.length >= 3 && verificationCode.length >= 6
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }


    private fun countdown() {
        tv_send_verification_code.isEnabled = false
        tv_send_verification_code.setTextColor(ContextCompat.getColor(this,R.color.text_color_2))
        // interval starts at 0 and take(61) yields ticks 0 to 60. Ticks 0 to 59 show 60 minus the
        // tick, counting 60 down to 1. Tick 60 restores the resend label and colour and re-enables
        // the button.
        val subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    if (it == 60L) {
                        tv_send_verification_code.text = getString(R.string.zhi20_v2_name_85)
                        tv_send_verification_code.isEnabled = true
                        tv_send_verification_code.setTextColor(ContextCompat.getColor(this,R.color.zhi20_v2_color_3))
                    } else {
                        tv_send_verification_code.text = getString(R.string.c_a_43, 60 - it)
                    }
                }
        // The subscription is handed to the model so it can be disposed from there rather than
        // held by this activity.
        mModel.addDisposable(subscribe)
    }
}
