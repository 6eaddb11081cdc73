/*
 * Fills one wallet card in either of two modes that share the same inflated child views.
 * setMoneyBagData builds a balance card with recharge, withdraw, bill-list and frozen-amount
 * actions. setYunShopData builds a settlement card with no recharge or withdraw, a pending amount,
 * an optional mini-program link and an HTML notice dialog. Each setter sets texts and
 * visibilities, then installs click listeners that capture its data object, so the latest call
 * decides what a tap opens.
 */
package com.business.zhi20.v2.view.wallet.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.MyWalletCapitalFreezeActivity;
import com.business.zhi20.v2.view.wallet.MyWalletBillListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.sharesdk.WeiXinShareSdkUtils;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.bean.mallBean.WalletManageYunShopBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.PingFangBoldTextView;

/*结算数据*/
public class WalletMoneyBagDataView extends FrameLayout {
    public WalletMoneyBagDataView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WalletMoneyBagDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalletMoneyBagDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    PingFangBoldTextView totalMoneyText;
    ImageView logoImage, descImage;
    TextView logoText, listDesText, frozenPriceText, detailText;
    Button withdrawButton, rechargeButton;
    View dividerLine;
    LinearLayout frozenLayout;

    private void init(Context context) {
        // attachToRoot is true, so the layout becomes a child of this FrameLayout and the returned
        // view is this instance. The lookups below search that tree, and neither setter
        // null-checks the results.
        View view = LayoutInflater.from(context).inflate(R.layout.view_wallet_money_bag_data, this, true);
        totalMoneyText = view.findViewById(R.id.total_money);
        withdrawButton = view.findViewById(R.id.btn_withdraw);
        rechargeButton = view.findViewById(R.id.btn_recharge);

        logoImage = view.findViewById(R.id.logo_yc);
        logoText = view.findViewById(R.id.logo_text);
        descImage = view.findViewById(R.id.tvDes);
        listDesText = view.findViewById(R.id.list_des);
        dividerLine = view.findViewById(R.id.line);
        frozenPriceText = view.findViewById(R.id.tvFrozenPrice);
        detailText = view.findViewById(R.id.tvDetail);
        frozenLayout = view.findViewById(R.id.frozenLayout);
    }

    /**
     * The notice has a fixed title, hidden buttons and HTML content, and cannot be dismissed by
     * tapping outside. The empty agree and cancel bodies mean closing it has no side effect.
     * baseActivity must be a BaseActivity because its fragment manager hosts the dialog.
     */
    private void showDialog(BaseActivity baseActivity, String noticeStr) {
        CommonNiceDialog.init()
                .setViewContent("结算金额说明", noticeStr, "", "我知道了")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setBtnHidden(true)
                .setContentHtml(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(baseActivity.getSupportFragmentManager());
    }

    public void setCallBack(CallBackListener callBack) {
        this.callBackListener = callBack;
    }

    /**
     * This stays null until setCallBack runs. The recharge and withdraw handlers read it at click
     * time, so taps are ignored while it is unset, and setCallBack may come before or after the
     * data.
     */
    CallBackListener callBackListener;

    public interface CallBackListener {
        void withdrawClick();

        void rechargeClick();
    }

    public void setMoneyBagData(WalletManageBean.DataBean bagData) {
        logoImage.setImageResource(R.mipmap.icon_sales_zhi20);
        logoText.setText("账户余额 (元)");
        listDesText.setText("账单");
        descImage.setVisibility(GONE);
        detailText.setText("");
        totalMoneyText.setText(PriceSubstringUtil.walletCentToYuan(bagData.getBalance()));
        // The freeze amount arrives as text, and parseLong throws NumberFormatException for null,
        // empty or non-integer values. For example, "0" hides the frozen row and its divider,
        // while "2500" shows both with the formatted amount.
        long capitalFreeze = Long.parseLong(bagData.getUser_capital_freeze());
        if (capitalFreeze > 0) {
            frozenLayout.setVisibility(VISIBLE);
            dividerLine.setVisibility(VISIBLE);
            frozenPriceText.setText("当前冻结金额\t¥\t" + PriceSubstringUtil.walletCentToYuan(capitalFreeze));
        } else {
            frozenLayout.setVisibility(GONE);
            dividerLine.setVisibility(GONE);
        }
        // User type 2 starts with recharge hidden and shows it only when is_recharge or is_stock
        // is 1. For example, type 2 with is_recharge 0 and is_stock 1 still sees it. Every other
        // user type always sees it.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            rechargeButton.setVisibility(View.GONE);
            if (Zhi20SSO.getInstance().getAbsUserInfo().getIs_recharge() == 1 || Zhi20SSO.getInstance().getAbsUserInfo().getIs_stock() == 1)
                rechargeButton.setVisibility(View.VISIBLE);
        } else {
            rechargeButton.setVisibility(View.VISIBLE);
        }

        rechargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null)
                    callBackListener.rechargeClick();
            }
        });
        withdrawButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null)
                    callBackListener.withdrawClick();
            }
        });
        listDesText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletBillListActivity.launch(getContext());
            }
        });
        // The raw freeze string and its message are passed on, not the parsed number.
        frozenLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletCapitalFreezeActivity.launch(getContext(),
                        bagData.getUser_capital_freeze(),
                        bagData.getUser_capital_freeze_msg());
            }
        });
    }

    /**
     * Settlement mode hides recharge and withdraw and shows the info icon. It never touches
     * frozenLayout's visibility, so the pending-amount row keeps whatever visibility it already
     * had, and frozenPriceText is reused for the pending amount.
     */
    public void setYunShopData(WalletManageYunShopBean yunShopData) {
        logoImage.setImageResource(R.mipmap.icon_sales_shop);
        logoText.setText("结算金额 (元)");
        listDesText.setText("前往瘦吧商城小程序");
        descImage.setVisibility(VISIBLE);
        detailText.setVisibility(View.INVISIBLE);
        rechargeButton.setVisibility(View.GONE);
        withdrawButton.setVisibility(View.GONE);

        totalMoneyText.setText(PriceSubstringUtil.walletCentToYuan(yunShopData.settle_amount));
        frozenPriceText.setText("待结算金额\t¥\t" + PriceSubstringUtil.walletCentToYuan(yunShopData.wait_settle_amount));

        // Without mini-program data the link text is hidden and no new listener is set. With it, a
        // tap opens the program by user_name and page, replacing any bill-list listener left by
        // setMoneyBagData.
        if (yunShopData.wx_applet == null) {
            listDesText.setVisibility(GONE);
        } else {
            listDesText.setVisibility(VISIBLE);
            listDesText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeiXinShareSdkUtils.getInstance().shareProgramMini(getContext(), yunShopData.wx_applet.user_name, yunShopData.wx_applet.page);
                }
            });
        }
        // The info icon forwards to logoText's click, so both open the same notice.
        descImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                logoText.performClick();
            }
        });
        logoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is cast to BaseActivity, so the view must be hosted directly by
                // such an activity or the tap throws ClassCastException.
                showDialog((BaseActivity) getContext(), yunShopData.notice);
            }
        });
    }
}
