/*
 * Renders the wallet's cumulative-total card in one of two modes chosen by isProfit. Profit mode
 * shows a profit total with two breakdown cells, and income mode shows an income total with three.
 * In income mode the third cell's visibility comes from a cached MainDataSecurity object and a
 * cached levelId. setData fills the cells, title, total and background, then installs click
 * listeners that capture that dataBean and isProfit. The third cell's tap either shows a subsidy
 * explanation dialog or opens a subsidy screen, reading the cached config again at click time.
 */
package com.business.zhi20.v2.view.wallet.customView;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.activity.MarketSubsidyActivity;
import com.business.zhi20.v2.view.wallet.IncomeWalletListActivity;
import com.business.zhi20.v2.view.wallet.ShareWalletBillICardActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.PingFangBoldTextView;

public class WalletMoneyBagTopCardView extends FrameLayout {
    public WalletMoneyBagTopCardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WalletMoneyBagTopCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalletMoneyBagTopCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    PingFangBoldTextView totalMoneyText;
    /**
     * These are the breakdown cells, each a title plus a formatted amount, and the third is only
     * used in income mode.
     */
    WalletMoneyBagTopCard_DataView shareNum1View, shareNum2View, shareNum3View;
    TextView totalTitleText;
    LinearLayout dataLayout;
    ImageView shareButton;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_wallet_money_bag_top_card, this, true);

        dataLayout = view.findViewById(R.id.data_layout);
        totalMoneyText = view.findViewById(R.id.total_money_tv);
        totalTitleText = view.findViewById(R.id.total_title);
        shareButton = view.findViewById(R.id.share_btn);
        shareNum1View = view.findViewById(R.id.share_num_1);
        shareNum2View = view.findViewById(R.id.share_num_2);
        shareNum3View = view.findViewById(R.id.share_num_3);
    }


    /*弹层说明*/
    private void showLanDialog(Context context, SubCommission subCommission) {
        BaseActivity baseActivity = (BaseActivity) context;
        CommonNiceDialog.init()
                .setViewContent(subCommission.getTitle(), subCommission.getContent(), "", "我知道了")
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

    public void setData(WalletManageBean.DataBean dataBean, final boolean isProfit) {
        if (isProfit) {
            shareNum1View.setData("分销收益:", dataBean.getTake_profit_moeny());
            shareNum2View.setData("零售收益:", dataBean.getRetail_profit_moeny());
            // Profit mode has only two parts, so the third cell becomes INVISIBLE rather than
            // GONE, which keeps its space in the row.
            shareNum3View.setVisibility(INVISIBLE);
            totalTitleText.setText("累计销售收益(元)");
            totalMoneyText.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getSum_profit_money()));
            dataLayout.setBackgroundResource(R.mipmap.wallet_money_bag_income_yellow_bg);
        } else {
            shareNum1View.setData("分销收入:", dataBean.getTake_moeny());

            shareNum2View.setData("零售收入:", dataBean.getRetail_moeny());
            shareNum3View.setData("其他收入:", dataBean.getSubsidy());
            totalTitleText.setText("累计营业收入(元)");
            totalMoneyText.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getYear_moeny()));
            dataLayout.setBackgroundResource(R.mipmap.wallet_money_bag_income_blue_bg);

            // -1 is the default when no level was stored, so an unknown level hides the third cell
            // whenever the subsidy switch is "1".
            int levelId = SpUtils.getInt(getContext(), "levelId", -1); //只有levelId为5时才显示其他收入
            MainDataSecurity mainDataSecurity = (MainDataSecurity) SpUtils.getObject(getContext(), "dataSecurity_data");
            // The third cell's visibility depends on the cached config. With no cached config it
            // is left as it was. With a subsidy entry valued "1" it shows only for levelId 5, so
            // level 3 hides it. Any other value leaves it unchanged, and a missing subsidy entry
            // hides it. Because the unchanged cases keep earlier state, a prior profit-mode call
            // can leave it hidden.
            if (mainDataSecurity != null && mainDataSecurity.wallet_bazaar_subsidy != null) {
                String value = mainDataSecurity.wallet_bazaar_subsidy.getValue();
                if ("1".equals(value)) {
                    if (levelId == 5) {
                        shareNum3View.setVisibility(VISIBLE);
                    } else {
                        shareNum3View.setVisibility(INVISIBLE);
                    }
                }
            }

            /* 未配置市场补贴时隐藏其他收入 */
            if (mainDataSecurity != null && mainDataSecurity.wallet_bazaar_subsidy == null) {
                shareNum3View.setVisibility(INVISIBLE);
            }
        }


        // Listeners are reassigned on every setData call, so taps always use the latest dataBean
        // and isProfit.
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWalletBillICardActivity.launch(getContext(), isProfit, dataBean);
            }
        });
        shareNum1View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4 and 1 are the list types passed for the first and second cell. isProfit is
                // forwarded so the list matches the card's mode.
                IncomeWalletListActivity.launch(getContext(), 4, isProfit);
            }
        });
        shareNum2View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IncomeWalletListActivity.launch(getContext(), 1, isProfit);
            }
        });
        shareNum3View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog appears only when a popup exists and can_subsidy is 0. Otherwise the
                // config is read from storage again. Its URL opens in the web view if a subsidy
                // entry exists, with MarketSubsidyActivity as the fallback.
                if (dataBean.getSubsidy_popup() != null && dataBean.getCan_subsidy() == 0) {
                    showLanDialog(getContext(), dataBean.getSubsidy_popup());
                } else {
                    MainDataSecurity mainDataSecurity = (MainDataSecurity) SpUtils.getObject(getContext(), "dataSecurity_data");
                    if (mainDataSecurity != null && mainDataSecurity.wallet_bazaar_subsidy != null)
                        TBSWebViewActivity.open(getContext(), mainDataSecurity.wallet_bazaar_subsidy.getUrl(), "市场补贴", true);
                    else
                        getContext().startActivity(new Intent(getContext(), MarketSubsidyActivity.class));
                }
            }
        });
    }
}
