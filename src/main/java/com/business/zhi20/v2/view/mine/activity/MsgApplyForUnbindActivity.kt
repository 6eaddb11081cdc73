/*
 * Shows the detail of one unbind application and lets the user approve or reject it. On start it
 * wires the listeners, subscribes to the model's four LiveData streams and then requests the
 * detail, whose result or error arrives through those observers. Approving calls audit with status
 * 1 at once. Rejecting opens a refusal screen, and a returned reason is audited with status 2. A
 * successful audit sets RESULT_OK and hides both action buttons.
 */
package com.business.zhi20.v2.view.mine.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.business.zhi20.v2.R
import com.business.zhi20.v2.model.MsgApplyForUnbindModel
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.UnLockListBean
import com.elvato.commercialcollege.exception.LoadDataException
import kotlinx.android.synthetic.main.activity_msg_apply_for_unbind.*

/**
 * 申请解除绑定详情
 */
class MsgApplyForUnbindActivity : BaseActivity() {


    /**
     * 详情id
     */
    private val mDetailId: String by lazy {
        // A missing extra becomes an empty id, which is still passed to loadDetail and audit.
        intent.getStringExtra("detailId") ?: ""
    }

    private val mModel: MsgApplyForUnbindModel by lazy {
        // Scoped to this activity, so every observer and request below shares one model instance.
        ViewModelProviders.of(this)[MsgApplyForUnbindModel::class.java]
    }

    /**
     * 同意
     */
    private fun agree() {
        showLoading()
        // Approval sends an empty reason; the reject path in onActivityResult sends status 2 with
        // the entered text.
        mModel.audit(mDetailId, "", 1)
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }

        btn_reject.setOnClickListener {
            refuse()
        }

        btn_agree.setOnClickListener {
            agree()
        }
        // Tapping the state layout retries the detail load after an error.
        typeLayout.setOnClickActionListener {
            loadDetailData()
        }
    }

    /**
     * 加载详情
     */
    private fun loadDetailData() {
        typeLayout.showLoading()
        mModel.loadDetail(mDetailId)
    }

    /**
     * 拒绝
     */
    private fun refuse() {
        RefuseUnBindServiceActivity.open(this)
    }

    /**
     * 监听数据变化
     */
    private fun setData() {
        mModel.unBindDetailLiveData.observe(this, Observer {
            typeLayout.showContent()
            setViewData(bean = it!!)
        })
        mModel.unBindDetailErrorLiveData.observe(this, Observer {
            // Only LOAD_ERROR shows the load-error view; every other status shows the
            // network-error view.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.LOAD_ERROR) {
                typeLayout.showLoadError()
            } else {
                typeLayout.showNetError()
            }
            Util.showTextBToast(this@MsgApplyForUnbindActivity, it.msg, false)
        })

        mModel.auditLiveData.observe(this, Observer {
            hideLoading()
            // An audit value of 1 shows c_a_26, and any other value shows c_a_29.
            val msg = if (it == 1) {
                R.string.c_a_26
            } else {
                R.string.c_a_29
            }
            Util.showTextBToast(this, getString(msg), true)

            // Lets a caller that used open with an Activity context refresh its list after the
            // audit.
            setResult(Activity.RESULT_OK)

            btn_reject.visibility = View.GONE
            btn_agree.visibility = View.GONE

        })


        mModel.auditErrorLiveData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this, it!!.msg, false)
        })
    }

    /**
     * 设置数据
     */
    private fun setViewData(bean: UnLockListBean.DataBean) {
        tv_reason.text = bean.unlock_reason ?: ""
        tv_user_name.text = bean.user_name ?: ""
    }

    override fun initLayout() {
        setContentView(R.layout.activity_msg_apply_for_unbind)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        initListener()

        // Observers are registered before the first load so its result is delivered to them.
        setData()

        loadDetailData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 is handled, and only an OK result with data triggers a rejection
        // audit.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                showLoading()
                mModel.audit(mDetailId, data.getStringExtra("data") ?: "", 2)
            }
        }
    }

    companion object {

        /**
         *  detailId 详情id
         */
        fun open(context: Context, detailId: String) {
            val intent = Intent(context, MsgApplyForUnbindActivity::class.java)
            intent.putExtra("detailId", detailId)
            // Only an Activity can receive a result back, so other contexts start the screen
            // plainly.
            if (context is Activity) {
                context.startActivityForResult(intent, 0)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
