/*
 * Shows a wallet page of profit totals. Construction inflates include_wallet_page_2, binds the
 * three clickable rows through ButterKnife and looks up four text views. initData then fills the
 * amounts from a WalletManageBean.DataBean, so it works only after a constructor has run. Row taps
 * reach onClick, which opens an income detail screen or the market subsidy screen.
 */
package com.business.zhi20.v2.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.DistributionIncomeActivity;
import com.business.zhi20.v2.view.mine.activity.MarketSubsidyActivity;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class WalletPageTwo extends FrameLayout {

    TextView yearSignView,totalBalanceView,distributionIncomeView,retailIncomeView;

    public WalletPageTwo(@NonNull Context context) {
        this(context, null);
    }

    public WalletPageTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so the text view fields are always populated before initData
        // can be called.
        init();
    }

    private void init() {
        // Inflating with attachToRoot false and then calling addView makes the layout's root this
        // view's single child. ButterKnife.bind must follow, so that the row ids exist when
        // listeners are attached.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.include_wallet_page_2, this,false));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        yearSignView=findViewById(R.id.tv_year_sign);
        totalBalanceView=findViewById(R.id.tv_total_balance);
        distributionIncomeView=findViewById(R.id.tv_distribution_income);
        retailIncomeView=findViewById(R.id.tv_retail_income);
    }

    /**
     * Each of the three amounts passes through walletCentToYuan before display. The same asset
     * font is loaded and applied to each text view on every call.
     */
    public void initData(WalletManageBean.DataBean dataBean,int number) {
        yearSignView.setVisibility(VISIBLE);
        totalBalanceView.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getSum_profit_money()));
        totalBalanceView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));

        distributionIncomeView.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getTake_profit_moeny()));
        distributionIncomeView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));

        retailIncomeView.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getRetail_profit_moeny()));
        retailIncomeView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));

    }

    @OnClick({R.id.line_distribution_income,
            R.id.line_retail_income,
            R.id.line_market_subsidy})
    public void onClick(View view) {
        // The prepared intent, carrying isProfit true, is started only for the two income rows,
        // which differ in the type extra: 4 for distribution and 1 for retail. The market subsidy
        // row starts its own intent without extras.
        Intent intent=new Intent(getContext(), DistributionIncomeActivity.class);
        intent.putExtra("isProfit",true);
        switch (view.getId()) {
            case R.id.line_distribution_income:
                intent.putExtra("type",4);
                getContext().startActivity(intent);
                break;
            case R.id.line_retail_income:
                intent.putExtra("type",1);
                getContext().startActivity(intent);
                break;
            case R.id.line_market_subsidy:
                getContext().startActivity(new Intent(getContext(), MarketSubsidyActivity.class));
                break;
        }
    }
}
