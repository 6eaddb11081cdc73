/*
 * Shows the order confirmation screen for the course whose id arrives in the "cmId" extra, then
 * submits that order and hands off to payment. initView2 registers the LiveData observers before
 * it first calls confirmOrder on the presenter, so the response is caught when it arrives.
 * typeLayout switches between loading, content and error states for the confirmation data.
 * Submitting uses the base loading dialog and, on success, opens PayActivity. A RESULT_OK for
 * request code 0 is passed back to this screen's caller before it closes.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.OrderConfirmBean
import com.example.commonlib.httplib.bean.beanresponse.SubmitOrderBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.ConfirmOrderPresenter
import com.elvato.commercialcollege.script.formatMoney
import com.elvato.commercialcollege.util.Contants
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.activity_comfirm_order.*

class ConfirmOrderActivity : BaseActivity() {
    // A missing extra yields 0, which is still sent to the presenter.
    private val mCmId: Int by lazy { intent.getIntExtra("cmId", 0) }
    // ViewModelProviders ties the presenter to this activity, so its LiveData survives
    // configuration changes.
    private val mModel by lazy { ViewModelProviders.of(this)[ConfirmOrderPresenter::class.java] }

    companion object {
        fun open(context: Context, cmId: Int) {
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("cmId", cmId)
            // Only an Activity can get a result back, so only then is request code 0 used,
            // matching the check in onActivityResult.
            if (context is Activity)
                context.startActivityForResult(intent, 0)
            else
                context.startActivity(intent)
        }
    }

    // The result comes back through valueConfirmOrderLiveData or valueConfirmOrderErrorLiveData,
    // both observed in setData.
    private fun createOrder() {
        typeLayout.showLoading()
        mModel.confirmOrder(mCmId)
    }

    private fun initListener() {
        // The action on the error state retries the confirmation load.
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                createOrder()
            }
        })
        tvSubmit.setOnClickListener {
            submitOrder()
        }
        findViewById<View>(R.id.rlt_back).setOnClickListener { finish() }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.c_q_143)
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        // Hides the dialog that submitOrder showed, not typeLayout's loading state.
        mModel.valueSubmitOrderErrorLiveData.observe(this, Observer {
            hideLoading()
            it!!
            it.printStackTrace()
            Util.showTextBToast(this, it.msg, false)
        })
        // Keeps the submitted order and opens payment with its id and amount due.
        mModel.valueSubmitOrderLiveData.observe(this, Observer {
            hideLoading()
            mOrder = it
            PayActivity.open(this, mOrder!!.order_id, mOrder!!.pay_money)
        })
        // A network error and any other failure get different error views in typeLayout.
        mModel.valueConfirmOrderErrorLiveData.observe(this, Observer {
            it!!
            if (it.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else
                typeLayout.showLoadError()
            Util.showTextBToast(this, it.msg, false)
        })
        // Null data still reaches showContent, leaving the views with their layout defaults.
        mModel.valueConfirmOrderLiveData.observe(this, Observer<OrderConfirmBean.DataBean?> {
            if (it != null) {
                tvTitle.text = it.title ?: ""
                BitmapUtil.setFilletBitmap(imgPhoto, this, it.images, 8, R.color.transparent)
                BitmapUtil.setCircularBitmap(imgTeacherHead, it.header, R.mipmap.icon_default_avatar)
                tvName.text = it.username ?: ""
                tvTime.text = getString(R.string.c_q_80, it.course_num)
                tvTag.text = it.level_str ?: ""
                // Background color of the level tag comes from the configured course level colors
                val courseLevelColorBean = Contants.courseColorList?.firstOrNull { bean -> bean.key == it.level_id }
                // A level_id with no matching entry in courseColorList leaves the tag's background
                // unchanged.
                if (courseLevelColorBean != null) {
                    val d = GradientDrawable()
                    d.shape = GradientDrawable.RECTANGLE
                    val color = courseLevelColorBean.color
                    // Color.parseColor throws IllegalArgumentException if bg_color is not a colour
                    // string it accepts.
                    d.setColor(ColorStateList.valueOf(Color.parseColor(color.icon_d.bg_color)))
                    d.cornerRadius = Util.dip2px(this, 2F).toFloat()
                    tvTag.background = d
                }
                // A null price counts as "0", so shop_price null gives 0F, and "0.0" is passed to
                // formatMoney. A non-numeric string throws NumberFormatException here.
                val shopPrice = (it.shop_price ?: "0").toFloat()
                val salePrice = (it.sale_price ?: "0").toFloat()
                tvPrice.text = "¥${shopPrice.toString().formatMoney()}"
                // A sale price of exactly 0 shows the c_q_105 string instead of an amount, in both
                // the unit price and the total.
                val absPrice = if (salePrice == 0F)
                    getString(R.string.c_q_105)
                else
                    salePrice.toString().formatMoney()
                tvAbsPrice.text = absPrice
                tvTotalPrice.text = absPrice
            }
            typeLayout.showContent()
        })
    }

    // Set only by the submit success observer.
    private var mOrder: SubmitOrderBean.DataBean? = null

    // Either submit observer hides this loading dialog again.
    private fun submitOrder() {
        showLoading()
        mModel.submitOrder(mCmId)
    }

    // setData must run before createOrder so the observers exist before the load starts.
    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
        createOrder()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes payment success on to this screen's caller and closes, so the user does not land
        // back on the confirmation.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_comfirm_order)
    }

}
