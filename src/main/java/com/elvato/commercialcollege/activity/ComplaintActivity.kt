/*
 * Shows a complaint screen for one cmId. It loads a list of complaint causes and the user's
 * existing complaint state through a ComplaintPresenter ViewModel, then lets the user type text
 * and submit it. initData registers listeners and LiveData observers before it starts the load.
 * Load errors switch typeLayout to an error state. Submitting shows a loading indicator that the
 * success and error observers both hide.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.DefaultInfoDialog
import com.example.commonlib.httplib.bean.beanresponse.ComplaincauseListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.ComplaintListAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.ComplaintPresenter
import kotlinx.android.synthetic.main.activity_complaint.*

class ComplaintActivity : BaseActivity(), TextWatcher {
    private var mComplaintUserData: ComplaincauseListBean.DataBean.UserComplainInfoBean? = null
    private val mModel: ComplaintPresenter by lazy {
        ViewModelProviders.of(this).get(ComplaintPresenter::class.java)
    }
    // Lazy, so the intent is read on first use. It falls back to 0 when the extra set by open is
    // absent.
    private val mCmId: Int by lazy {
        intent.getIntExtra("cmId", 0)
    }
    private val mAdapter: ComplaintListAdapter by lazy {
        ComplaintListAdapter()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_complaint)
    }

    private fun initListener() {
        edInput.addTextChangedListener(this)
        findViewById<View>(R.id.rlt_back).setOnClickListener { finish() }
        tvSubmit.setOnClickListener { submit() }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.c_q_130)
    }

    private fun loadData() {
        typeLayout.showLoading()
        mModel.loadData(mCmId)
    }

    private fun setData() {
        mModel.mDataError.observe(this, Observer {
            // NET_ERROR gets the network-error view and any other status gets the generic
            // load-error view. The message is toasted in both cases.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
            }
            Util.showTextBToast(this, it.msg, false)
        })
        mModel.mData.observe(this, Observer {
            mAdapter.refresh(it!!.list)
            mComplaintUserData = it.user_complain_info
            mComplaintUserData?.run {
                // A statusX of 1 shows a dialog that back and outside taps cannot cancel, and
                // dismissing it finishes the activity. The content is still shown underneath it.
                if (statusX == 1) {
                    val dialog = DefaultInfoDialog(this@ComplaintActivity)
                    dialog.setInfo(msgX ?: "")
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setOnDismissListener { finish() }
                    dialog.show()
                }
            }
            typeLayout.showContent()
        })

        // A successful submit toasts a confirmation and closes the screen.
        mModel.mSubmitData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this@ComplaintActivity, getString(R.string.c_q_132), true)
            finish()
        })

        mModel.mSubmitErrorData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this@ComplaintActivity, it!!.msg, false)
        })
    }

    private fun submit() {
        showLoading()
        mModel.submit(mCmId, edInput.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // Keeps the counter and the submit button in step with the input. For example, 15 characters
    // show "15/200", and empty text disables submit.
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        val length = s!!.length
        tvSubmit.setEnabled(length > 0)
        tvNum.text = "$length/200"
    }

    // Observers are set up before loadData, so the load result is observed when it is posted.
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
        loadData()
    }

    companion object {
        /**
         * Passes cmId under the "cmId" key, which mCmId reads back.
         */
        fun open(context: Context, cmId: Int) {
            val intent = Intent(context, ComplaintActivity::class.java)
            intent.putExtra("cmId", cmId)
            context.startActivity(intent)
        }
    }

}
