/*
 * Shows a read-only detail page for a refunded sale order. openActivity puts a SaleReturnOrderBean
 * into the intent under "orderBean", and initView2 reads it back and copies its fields into the
 * text views. The amount is shown as a red negative value, and the refund row is made visible. The
 * back button is the only action, and it finishes the activity.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.SaleReturnOrderBean;

public class ReturnBillingDetailsActivity extends BaseActivity {

    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_pay_account)
    TextView tvOrderPayAccount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_shuoming)
    TextView tvOrderShuoming;
    @BindView(R.id.tv_order_bianhao)
    TextView tvOrderBianhao;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_jiaoyi_time)
    TextView tvJiaoyiTime;
    @BindView(R.id.tv_return_time)
    TextView return_time;
    @BindView(R.id.jy_ll)
    LinearLayout jiaoyiLayout;
    @BindView(R.id.return_ll)
    LinearLayout returnLayout;

    /**
     * The bean travels as a Serializable inside a Bundle, so the whole object is serialized into
     * the intent.
     */
    public static void openActivity(Context mContext, SaleReturnOrderBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", bean);
        intent.putExtras(bundle);
        intent.setClass(mContext, ReturnBillingDetailsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_billing_details);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.billing_details);

        // This screen sets the transaction row's background to white and makes the refund row
        // visible.
        jiaoyiLayout.setBackgroundResource(R.color.white);
        returnLayout.setVisibility(View.VISIBLE);

        Bundle bundle = this.getIntent().getExtras();
        // Reads the same "orderBean" key written by openActivity and casts it back to
        // SaleReturnOrderBean.
        SaleReturnOrderBean orderBean = (SaleReturnOrderBean) bundle.getSerializable("orderBean");
        tvOrderType.setText(orderBean.order_type);
        tvOrderPayAccount.setText(orderBean.pay_account);
        // A minus sign is prefixed to the price text, so an order_price of "99.00" shows as
        // "-99.00" in red.
        tvOrderMoney.setText("-" + orderBean.order_price);
        tvOrderMoney.setTextColor(Color.RED);
        tvOrderPayType.setText(orderBean.pay_way);
        tvOrderShuoming.setText(orderBean.trade_desc);
        tvOrderBianhao.setText(orderBean.order_sn);
        // The timestamp strings are shown as received, with no formatting done here.
        String created_format = orderBean.order_created_at_format;
        tvCreateTime.setText(created_format);
        String jiaoyi_format = orderBean.order_pay_at_format;
        tvJiaoyiTime.setText(jiaoyi_format);
        String refund_format = orderBean.refund_at_format;
        return_time.setText(refund_format);
    }

    /**
     * rlt_back is the only bound click, so the switch has a single case.
     */
    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }
}
