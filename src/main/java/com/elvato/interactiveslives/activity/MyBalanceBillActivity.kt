/*
 * Shows the detail of one balance bill entry. open() starts the activity with the entry id as an
 * extra, and initView2 reads it back, shows a loading indicator and asks the view model for the
 * detail. initData then binds the two LiveData results, filling the labels on success or showing a
 * toast on failure.
 */
package com.elvato.interactiveslives.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.model.MyLiveBalanceModel
import kotlinx.android.synthetic.main.activity_my_balance_bill.*

/**
 * 账户余额 -》账单详情
 */
class MyBalanceBillActivity : BaseActivity() {

    // Scoped to this activity through ViewModelProviders, so the request and both observers below
    // use the same model instance.
    private val mModel: MyLiveBalanceModel by lazy {
        ViewModelProviders.of(this).get(MyLiveBalanceModel :: class.java)
    }

    override fun initLayout() {
        setContentView(R.layout.activity_my_balance_bill)
    }

    override fun initView2(savedInstanceState: Bundle?) {

        tvTitle.text = "账单详情"

        back.setOnClickListener {
            finish()
        }

        //获取订单详情
        val id = intent.getIntExtra("id", -1)

        showLoading()
        // A missing extra yields -1, which is still passed to the model; whichever observer
        // receives the result clears the loading indicator.
        mModel.getUserBalanceDetail(id)

        // Observers are attached after the request starts; LiveData hands its latest value to an
        // observer once it is active.
        initData()
    }

    companion object{

        /**
         * The id put here is read back in initView2 with -1 as the default.
         */
        fun open(context: Context, id: Int){
            context.startActivity(
                Intent(context,
                    MyBalanceBillActivity::class.java)
                    .putExtra("id", id)
            )
        }
    }

    private fun initData() {

        mModel.mMyBalanceDetailData.observe(this, Observer {
            if (it!!.status){
                val data = it.data

                tv_order_type.text = data.title
                tv_order_pay_account.text = data.name

                // types 1 shows a plus sign in zhi20_v2_color_3, and 2 shows a minus sign in red;
                // any other value leaves the amount's text and colour as the layout sets them.
                when(data.types){
                    1 -> {
                        tv_order_money.text = "+${PriceSubstringUtil.walletCentToYuan(data.pay_money)}"
                        tv_order_money.setTextColor(resources.getColor(R.color.zhi20_v2_color_3))
                    }
                    2 -> {
                        tv_order_money.text = "-${PriceSubstringUtil.walletCentToYuan(data.pay_money)}"
                        tv_order_money.setTextColor(Color.RED)
                    }
                }

                tv_order_pay_type.text = data.pay_type

                tv_order_shuoming.text = data.msg

                tv_order_bianhao.text = data.ordersn

                tv_create_time.text = data.created_at

                tv_jiaoyi_time.text = data.pay_time

            }else{
                // A response whose status is false is reported with the error_msg from the body,
                // and loading is still hidden below.
                Util.showTextBToast2(this@MyBalanceBillActivity, it.error_msg)
            }

            hideLoading()
        })

        // Separate failure channel from the model; it clears the loading indicator itself before
        // showing the message.
        mModel.mMyBalanceDetailErrorData.observe(this, Observer {
            hideLoading()

            Util.showTextBToast2(this@MyBalanceBillActivity, it!!.msg)
        })

    }
}
