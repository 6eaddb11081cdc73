/*
 * Screen for signing an offline contract. It loads contract info through a ViewModel, shows a
 * masked email, a return address and HTML text, and lets the user pick an address or bind or
 * change an email in child screens whose results come back through onActivityResult. initView2
 * registers listeners and LiveData observers before the first load. A successful load fills mData
 * and then initData. The fields mData, mSelectAddress and mEmail are shared state, and
 * resetAddressText and resetBtStatus must run after any of them changes. Submitting calls bind,
 * which may show dialogs before the request; success returns RESULT_OK to the caller and opens the
 * contract list.
 */
package com.business.zhi20.v2.view.mine.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.business.zhi20.v2.R
import com.business.zhi20.v2.model.OfflineContractModel
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.DefaultDoubleInfoDialog
import com.example.commonlib.httplib.bean.beanresponse.LocationManage
import com.example.commonlib.httplib.bean.beanresponse.OfflineInfoBean
import com.example.commonlib.sso.Zhi20SSO
import kotlinx.android.synthetic.main.activity_offline_contract.*

/**
 * Describe：线下合同签约
 */
class OfflineContractActivity : BaseActivity() {

    companion object {
        /**
         * Request code 0 lets the calling activity receive the RESULT_OK set after a successful
         * bind.
         */
        fun open(context: Activity) {
            val intent = Intent(context, OfflineContractActivity::class.java)
            context.startActivityForResult(intent, 0)
        }
    }

    private var mData: OfflineInfoBean.DataBean? = null
    private var mSelectAddress: LocationManage.DataBean? = null
    // Lazy, so the activity-scoped ViewModel is fetched on first use, after the activity exists.
    private val mModel by lazy {
        ViewModelProviders.of(this).get(OfflineContractModel::class.java)
    }
    // Holds the unmasked email used for submission. An empty value keeps submit disabled and sends
    // the email row to the bind screen instead of the modify screen.
    private var mEmail = ""

    // When need_address is 1, the first dialog must be confirmed. Users with user_type 1 and
    // level_id 5 then get a second dialog with one button before the request is sent. In every
    // other case the request is sent at once. An address id of -1 is sent when no address is
    // selected.
    private fun bind() {
        if (null != mData && mData!!.need_address == 1) {
            val bindDia = DefaultDoubleInfoDialog(this)
            bindDia.setInfo(" 1、相关协议将发送到您的接收邮箱，请尽快完成签署。\n2、合同回寄地址确认后将不可修改。")
            bindDia.tvInfo.gravity = Gravity.START
            bindDia.tvBt2.text = "我知道了"
            bindDia.tvBt.text = "再看看"
            bindDia.tvBt2.setOnClickListener {
                bindDia.dismiss()
                if (Zhi20SSO.getInstance().absUserInfo.user_type == 1 && Zhi20SSO.getInstance().absUserInfo.level_id == 5) {
                    val dia = DefaultDoubleInfoDialog(this)
                    dia.setInfo("请务必下载《协议签订指引》并按其要求准备邮寄材料，自我司收到您完备的材料之日起，您才享有《董事服务商合作协议》中约定的权利")
                    dia.tvBt2.text = "确定"
                    dia.tvBt.visibility = View.GONE
                    dia.tvBt2.setOnClickListener {
                        dia.dismiss()
                        showLoading()
                        mModel.bind(mEmail, mSelectAddress?.id ?: -1)
                    }
                    dia.show()
                } else {
                    showLoading()
                    mModel.bind(mEmail, mSelectAddress?.id ?: -1)
                }
            }

            bindDia.show()
        } else {
            showLoading()
            mModel.bind(mEmail, mSelectAddress?.id ?: -1)
        }
    }

    private fun initData() {
        // tvEmail shows the masked form. mEmail keeps the full address for the request and for the
        // modify screen.
        tvEmail.text = mData?.hide_email ?: ""
        mEmail = mData?.email ?: ""
        mSelectAddress = mData?.address

        // Relies on mData having just been set by the success observer, which is the only caller.
        webView.loadDataWithBaseURL(null, mData!!.text_msg, "text/html", "utf-8", null)
        resetAddressText()
        resetBtStatus()

    }

    private fun initListener() {
        // Lets the user retry from the error state by reloading.
        typeLayout.setOnClickActionListener { loadData() }
        rlt_back.setOnClickListener { finish() }

        contactLayout.setOnClickListener {
            // Request code 0 routes the returned "address" extra to the address branch of
            // onActivityResult.
            startActivityForResult(Intent(this, LocationManageActivity::class.java).putExtra("isSelect", true), 0)
        }

        emailLayout.setOnClickListener {
            // Both screens use request code 1, and the returned "email" extra replaces mEmail.
            if (TextUtils.isEmpty(mEmail)) {
                startActivityForResult(Intent(this, BindEmailActivity::class.java), 1)
            } else {
                val intent = Intent(this, ModifyBindEmailActivity::class.java)
                intent.putExtra("email", mEmail)
                startActivityForResult(intent, 1)
            }
        }

        tvSubmit.setOnClickListener { bind() }

    }

    private fun loadData() {
        typeLayout.showLoading()
        mModel.offlineInfo()
    }

    private fun resetAddressText() {
        // The address row is shown only when the loaded data has need_address equal to 1.
        if (null != mData && mData!!.need_address == 1)
            contactLayout.visibility = View.VISIBLE
        else
            contactLayout.visibility = View.GONE

        if (null == mSelectAddress) {
            tvAddressHint.visibility = View.VISIBLE
            tvAddress.visibility = View.GONE
        } else {
            tvAddressHint.visibility = View.GONE
            tvAddress.visibility = View.VISIBLE
            //地址表示栏目
            val stAddress = StringBuilder()

            mSelectAddress?.apply {
                // The first line is consignee and phone. The second line joins province, city,
                // district and address with no separators, and null parts become empty.
                stAddress.append("$consignee $phone \n")
                stAddress.append(StringBuilder().append(province ?: "").append(city ?: "").append(district ?: "").append(address ?: "").toString())
            }
            tvAddress.text = stAddress.toString()
        }

    }

    private fun resetBtStatus() {
        // Submit is disabled when a required address is missing or no email is set; otherwise it
        // is enabled.
        when {
            null != mData && mData!!.need_address == 1 && mSelectAddress == null -> tvSubmit.isEnabled = false
            TextUtils.isEmpty(mEmail) -> tvSubmit.isEnabled = false
            else -> tvSubmit.isEnabled = true

        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_offline_contract)
    }

    // Observers are registered before loadData starts the first request.
    override fun initView2(savedInstanceState: Bundle?) {
        initListener()

        setData()
        offlineRefreshlayout.setEnableRefresh(false)
        offlineRefreshlayout.setEnableLoadMore(false)

        loadData()
    }


    private fun setData() {
        mModel.liveOfflineInfo.successLiveData.observe(this, Observer {
            typeLayout.showContent()
            mData = it!!.body
            initData()
        })

        mModel.liveOfflineInfo.errorLiveData.observe(this, Observer {
            typeLayout.showLoadError()
            Util.showTextBToast(this@OfflineContractActivity, it!!.msg, false)
        })

        // Sets RESULT_OK for the caller, closes this screen, shows a toast and opens the contract
        // list.
        mModel.liveBindData.successLiveData.observe(this, Observer {
            hideLoading()
            setResult(Activity.RESULT_OK)
            finish()
            Util.showTextBToast(this@OfflineContractActivity, "已发送至邮箱", true)
            startActivity(Intent(this@OfflineContractActivity, MineContractActivity::class.java))
        })

        mModel.liveBindData.errorLiveData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this@OfflineContractActivity, it!!.msg, false)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An address is taken only with RESULT_OK. An email result is applied whenever data is
        // present, whatever the result code.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            // as? gives null if the extra is missing or of another type, which clears the
            // selection.
            mSelectAddress = data.getSerializableExtra("address") as? LocationManage.DataBean
        } else if (requestCode == 1 && data != null) {
            mEmail = "${data.getStringExtra("email")}"
            tvEmail.text = mEmail
        }
        // Runs after every result, including cancellations, so the address view and submit state
        // stay in sync.
        resetAddressText()
        resetBtStatus()
    }
}
