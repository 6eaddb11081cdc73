/*
 * Shows a form for requesting an unbind and a panel telling the user the request is pending, and
 * picks between them from the model's check result. On start, listeners are wired, observers on
 * three of mModel's LiveData are attached and then check runs with a loading view. The typed text
 * goes to ApplyForUnBindConfirmActivity. Its OK result for request code 0 is passed on to this
 * screen's caller and switches to the pending panel. An auto_type of 1 also shows a success title,
 * stores false under a preference key and posts two EventBus events.
 */
package com.business.zhi20.v2.view.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.business.zhi20.v2.R
import com.business.zhi20.v2.model.ApplyForUnBindServiceModel
import com.business.zhi20.v2.view.mine.dialog.ApplyForUnBindServiceHistoryDialog
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent
import com.example.commonlib.eventbus.UpgradeUpdataEvent
import com.elvato.commercialcollege.exception.LoadDataException
import com.zq.zlib.view.multipleType.MultipleTypeLayout

import kotlinx.android.synthetic.main.activity_apply_for_unbundling.*
import org.greenrobot.eventbus.EventBus

class ApplyForUnBindServiceActivity : BaseActivity() {
    /**
     * Fetched through ViewModelProviders with this activity as scope, so the same model instance
     * is returned after a configuration change.
     */
    private val mModel: ApplyForUnBindServiceModel by lazy {
        ViewModelProviders.of(this).get(ApplyForUnBindServiceModel::class.java)
    }

    override fun initLayout() {
        setContentView(R.layout.activity_apply_for_unbundling)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        initListener()
        setData()
        checkApplyFor()
    }

    private fun checkApplyFor() {
        // The loading view stays up until an observer in setData swaps in the content view or an
        // error view.
        typeLayout.showLoading()
        mModel.check()
    }

    private fun setData() {
        mModel.bindHistoryCountLiveData.observe(this, Observer {
            // A count above zero shows the history link; a null value would throw on the !!.
            tvHistory.visibility = if (it!! > 0) View.VISIBLE else View.GONE
        })
        mModel.bindHistoryLiveData.observe(this, Observer {
            typeLayout.showContent()
            // True selects the pending panel and false the input form.
            if (it!!) {
                showPendingView()
            } else {
                showEdView()
            }
        })

        mModel.bindHistoryErrorLiveData.observe(this, Observer {
            // LOAD_ERROR gets the load-error view and every other status the network-error view;
            // both cases also toast the message.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.LOAD_ERROR) {
                typeLayout.showLoadError()
            } else {
                typeLayout.showNetError()
            }
            Util.showTextBToast(this@ApplyForUnBindServiceActivity, it.msg, false)
        })
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }

        edInput.addTextChangedListener(MTextWatcher())
        btnSubmit.setOnClickListener {
            showConfirmApplyDialog()
        }
        tvHistory.setOnClickListener {
            ApplyForUnBindServiceHistoryDialog(this, 2).show()
        }
        // Tapping the action on any error view reruns check, which shows loading again.
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                checkApplyFor()
            }
        })
    }

    /**
     * 显示申请的输入框
     */
    private fun showEdView() {
        pendingLayout.visibility = View.GONE
        edLayout.visibility = View.VISIBLE
    }

    /**
     * 显示审核中的提示框
     */
    private fun showPendingView() {
        pendingLayout.visibility = View.VISIBLE
        edLayout.visibility = View.GONE
    }

    /**
     * 显示二次确认的dialog
     */
    private fun showConfirmApplyDialog() {
        // No dialog is shown here; the raw text goes straight to the confirm screen.
        val content = edInput.text.toString()
        submitApply(content)
    }


    private fun submitApply(content: String) {
        ApplyForUnBindConfirmActivity.open(this, content)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK is handled, and the data is handed on to whoever
        // opened this activity.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            // 显示待审核提示
            showPendingView()
            // data is dereferenced with !!, so an OK result without an intent throws; a missing
            // auto_type defaults to 0 and keeps the pending wording.
            if (data!!.getIntExtra("auto_type", 0) == 1) {
                //自动解绑成功
                pendingLayout.findViewById<TextView>(R.id.pending_oneTitle).text = "解绑成功"
                pendingLayout.findViewById<TextView>(R.id.pending_towTitle).visibility = View.INVISIBLE
                SpUtils.putBoolean(App.INSTANCE, "parent_user_id", false)
                EventBus.getDefault().post(UpgradeUpdataEvent(0, true))
                EventBus.getDefault().post(RefreshCollegeAuthorityEvent())
            }
        }

    }


    /**
     * Inner so it can reach btnSubmit and tvNum.
     */
    inner class MTextWatcher : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {

            var str = s.toString()
            // Any non-empty text, whitespace included, enables submit.
            btnSubmit.isEnabled = !TextUtils.isEmpty(str)
            // The counter only reports length; for example, 12 characters show "12/150".
            tvNum.text = "${str.length}/150"
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }


    companion object {
        /**
         * From an Activity it starts with request code 0 so the result comes back; from any other
         * context it starts without a result.
         */
        fun open(context: Context) {
            val intent = Intent(context, ApplyForUnBindServiceActivity::class.java)
            if (context is Activity) {
                context.startActivityForResult(intent, 0)
            } else {
                context.startActivity(intent)
            }
        }
    }

}
