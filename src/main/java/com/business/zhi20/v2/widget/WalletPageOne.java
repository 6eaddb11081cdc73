/*
 * Shows one wallet summary page: amounts in cents are converted to yuan and shown with a font
 * loaded from assets. The visibility of the market subsidy row is chosen from cached config and
 * the page position. Taps on the four income rows are routed through WalletPageOne_ViewBinding to
 * onClick, which opens a detail activity with a type code or, for the subsidy row, a popup dialog,
 * a web page or a native page.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.activity.DistributionIncomeActivity;
import com.business.zhi20.v2.view.mine.activity.MarketSubsidyActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class WalletPageOne extends FrameLayout {

    TextView yearSignText;
    TextView totalBalanceText;
    TextView distributionIncomeText;
    TextView retailIncomeText;
    TextView retailCommissionText;
    TextView marketSubsidyText;
    LinearLayout marketSubsidyLine;
    WalletManageBean.DataBean walletData;

    public WalletPageOne(@NonNull Context context) {
        this(context, null);
    }

    public WalletPageOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {

        // Inflated without attaching, then added, so the layout root becomes this frame's only
        // child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_wallet_page_1, this, false);
        this.addView(view);
        // Attaches the @OnClick handler to the four row ids, which must exist in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        yearSignText = findViewById(R.id.tv_year_sign);
        totalBalanceText = findViewById(R.id.tv_total_balance);
        distributionIncomeText = findViewById(R.id.tv_distribution_income);
        retailIncomeText = findViewById(R.id.tv_retail_income);
        retailCommissionText = findViewById(R.id.tv_retail_commission);
        marketSubsidyText = findViewById(R.id.tv_market_subsidy);
        marketSubsidyLine = findViewById(R.id.line_market_subsidy);
    }

    /**
     * The context is cast to BaseActivity because the dialog is shown through its support fragment
     * manager; both listener methods do nothing.
     */
    private void showLanDialog(Context context, SubCommission Popup) {
        BaseActivity baseActivity = (BaseActivity) context;
        CommonNiceDialog
                .init()
                .setViewContent(Popup.getTitle(),
                        Popup.getContent(),
                        "",
                        "我知道了")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setBtnHidden(true)
                .setContentHtml(true, 100)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(baseActivity.getSupportFragmentManager());
    }

    /**
     * Must run after construction so the text views are found; the typeface is loaded from assets
     * again for each field on every call.
     */
    public void initData(WalletManageBean.DataBean data, int mPosition) {

        this.walletData = data;
        yearSignText.setVisibility(VISIBLE);
        totalBalanceText.setText(PriceSubstringUtil.walletCentToYuan(data.getYear_moeny()));
        totalBalanceText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));
        distributionIncomeText.setText(PriceSubstringUtil.walletCentToYuan(data.getTake_moeny()));
        distributionIncomeText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));
        retailIncomeText.setText(PriceSubstringUtil.walletCentToYuan(data.getRetail_moeny()));
        retailIncomeText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));
        retailCommissionText.setText(PriceSubstringUtil.walletCentToYuan(data.getRetail_commission()));
        retailCommissionText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));
        marketSubsidyText.setText(PriceSubstringUtil.walletCentToYuan(data.getSubsidy()));
        marketSubsidyText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "pingfang-sc-medium.TTF"));

        // Only a cached subsidy entry with value "1" decides visibility by position (shown only at
        // position 5); any other value leaves the row as it was.
        MainDataSecurity mainDataSecurity = (MainDataSecurity) SpUtils.getObject(getContext(), "dataSecurity_data");
        if (mainDataSecurity != null) {
            HomeDataSecurity wallet_bazaar_subsidy = mainDataSecurity.wallet_bazaar_subsidy;
            if (wallet_bazaar_subsidy != null) {
                if ("1".equals(wallet_bazaar_subsidy.getValue())) {
                    if (mPosition == 5) {
                        marketSubsidyLine.setVisibility(VISIBLE);

                    } else {
                        marketSubsidyLine.setVisibility(INVISIBLE);

                    }
                }
            }
        }
        // A cached config without a subsidy entry hides the row; with no cached config at all,
        // visibility is untouched.
        if (mainDataSecurity != null) {
            if (mainDataSecurity.wallet_bazaar_subsidy == null) {
                marketSubsidyLine.setVisibility(INVISIBLE);
            }
        }


    }


    @OnClick({R.id.line_distribution_income, R.id.line_retail_income, R.id.line_retail_commission, R.id.line_market_subsidy})
    public void onClick(View view) {
        // One intent serves the three income rows, each passing its own type code.
        Intent mIntent = new Intent(getContext(), DistributionIncomeActivity.class);
        switch (view.getId()) {
            case R.id.line_distribution_income:

                mIntent.putExtra("type", 4);
                getContext().startActivity(mIntent);
                break;
            case R.id.line_retail_income:
                mIntent.putExtra("type", 1);
                getContext().startActivity(mIntent);
                break;
            case R.id.line_retail_commission:
                mIntent.putExtra("type", 10);
                getContext().startActivity(mIntent);
                break;
            case R.id.line_market_subsidy:
                //可领取状态为0，并且subsidyPopup不为空的时候，直接启动蒙层
                if (walletData != null) {
                    if (walletData.getSubsidy_popup() != null && walletData.getCan_subsidy() == 0) {
                        showLanDialog(getContext(), walletData.getSubsidy_popup());
                        return;
                    }
                }
                // A cached subsidy entry sends the user to its url in the web page; otherwise, or
                // with no cached config, the native subsidy page opens.
                MainDataSecurity mainDataSecurity = (MainDataSecurity) SpUtils.getObject(getContext(), "dataSecurity_data");
                if (mainDataSecurity != null) {
                    if (mainDataSecurity.wallet_bazaar_subsidy != null) {
                        TBSWebViewActivity.open(getContext(), mainDataSecurity.wallet_bazaar_subsidy.getUrl(), "市场补贴", true);
                    } else {
                        mIntent = new Intent(getContext(), MarketSubsidyActivity.class);
                        getContext().startActivity(mIntent);
                    }
                } else {
                    mIntent = new Intent(getContext(), MarketSubsidyActivity.class);
                    getContext().startActivity(mIntent);
                }
                break;
        }
    }
}
