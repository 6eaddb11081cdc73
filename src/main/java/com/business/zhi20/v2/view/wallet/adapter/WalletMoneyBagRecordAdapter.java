/*
 * Binds wallet record rows in one of two modes chosen by recordType: income records or balance
 * records. convert first fills the fields both modes share (time, content, month label). It then
 * formats the order number, amount and source icon by mode. Last, it uses typeStyle to decide
 * whether the row shows a month header and which background it gets. Call setType before rows are
 * bound; rows already on screen change only when they are rebound.
 */
package com.business.zhi20.v2.view.wallet.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagRecordBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class WalletMoneyBagRecordAdapter extends BaseQuickAdapter<WalletMoneyBagRecordBean, BaseViewHolder> {
    /**
     * These are the values recordType can take; any value other than TYPE_INCOME is drawn the
     * balance way.
     */
    public static final int TYPE_BALANCE = 454;
    public static final int TYPE_INCOME = 458;

    int recordType = TYPE_BALANCE;


    public WalletMoneyBagRecordAdapter(@Nullable List<WalletMoneyBagRecordBean> data) {
        super(R.layout.rlv_item_my_wallet_home_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyBagRecordBean item) {
        LinearLayout lineWalletItem = helper.getView(R.id.line_wallet_item);
        TextView tv_amount = helper.getView(R.id.tv_amount);//金额
        TextView tv_order_number = helper.getView(R.id.tv_order_number);//单号
        TextView tv_time = helper.getView(R.id.tv_time);//时间
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_tran_record_type = helper.getView(R.id.tv_tran_record_type);
        ImageView tv_month_icon = helper.getView(R.id.tv_month_icon);
        LinearLayout month_layout = helper.getView(R.id.month_layout);
        ImageView source_logo = helper.getView(R.id.source_logo);

        // The month icon is made visible on every bind, whatever typeStyle later does to the
        // header around it.
        tv_month_icon.setVisibility(View.VISIBLE);
        tv_time.setText(VeDate.getStrTime(item.created_at));
        tv_tran_record_type.setText(item.content);
        tv_month.setText(item.time);

        // A tap on the month header goes to the adapter's item child click listener, not to the
        // row's item click.
        helper.addOnClickListener(R.id.month_layout);

        if (recordType == TYPE_INCOME) {
            tv_order_number.setText("单号:" + item.id);
            // Income rows take their amount from get_money, and only a positive value gets a plus
            // sign; zero and negative values get no added sign. Example: get_money 250 shows "+",
            // then the formatted 250, then 元.
            String money = PriceSubstringUtil.walletCentToYuan(item.get_money) + "元";
            if (item.get_money > 0) money = "+" + money;
            tv_amount.setText(money);
            tv_amount.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_3));

        } else {
            tv_order_number.setText("单号:" + item.log_sn);
            // Balance rows carry an unsigned amount and take their sign from is_plus: 1 gives a
            // plus in the shared accent color, and 0 gives a minus in red.
            if (item.is_plus == 1) {
                tv_amount.setText("+" + PriceSubstringUtil.walletCentToYuan(item.amount) + "元");
                tv_amount.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_3));
            } else if (item.is_plus == 0) {
                tv_amount.setText("-" + PriceSubstringUtil.walletCentToYuan(item.amount) + "元");
                tv_amount.setTextColor(Color.parseColor("#F4554E"));
            }

            source_logo.setVisibility(View.VISIBLE);
            int resId;
            // A switch on a String throws NullPointerException when source is null; any unlisted
            // source gets the default icon.
            switch (item.source) {
                case "sb":
                    resId = R.mipmap.icon_sales_shouba;
                    break;
                case "ysc":
                    resId = R.mipmap.icon_sales_shop;
                    break;
                default:
                    resId = R.mipmap.icon_sales_zhi20;
                    break;
            }
            source_logo.setImageResource(resId);
        }
        // typeStyle 1 and 3 show the month header over two different corner shapes, 2 hides it
        // over a third shape, and any other value hides it on plain white.
        switch (item.typeStyle) {
            case 1:
                month_layout.setVisibility(View.VISIBLE);
                lineWalletItem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_bg_7));
                break;
            case 2:
                month_layout.setVisibility(View.GONE);
                lineWalletItem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_bg_8));
                break;
            case 3:
                month_layout.setVisibility(View.VISIBLE);
                lineWalletItem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                break;
            default:
                month_layout.setVisibility(View.GONE);
                lineWalletItem.setBackgroundColor(Color.WHITE);
                break;
        }

    }

    public void setType(int recordType) {
        this.recordType = recordType;
    }
}
