/*
 * A single payment-option row that shows a stored bank card, a payment method or an "add bank
 * card" entry, depending on which setter the owner calls after construction. Each setter fills the
 * logo and label and installs a click listener that reports a code or a card id through
 * PayWayListener. The owner then calls setSelect to switch the check image, and that selected
 * state is what makes later clicks on the row be ignored. For the Huabei instalment method, a
 * two-column grid of instalment options is filled from the item's list, shown only while the row
 * is selected, and read back through getAlipayFq.
 */
package com.business.zhi20.v2.view.convergePay.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.adapter.PayHuaBeiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayTypeAlipayHB;
import com.example.commonlib.httplib.bean.beanresponse.PayWayItemBean;

import java.util.ArrayList;
import java.util.List;

public class PayStyleView extends FrameLayout {
    ImageView payLogo;
    ImageView pay2Icon;
    TextView payText;
    ImageView selectImg;
    TextView addCardView;
    /**
     * Grid of Huabei instalment options; its visibility is changed only by setSelect.
     */
    RecyclerView huabeiList;
    PayHuaBeiAdapter huabeiAdapter;

    /**
     * Set only by setPayWayItem; until then getAlipayFq returns null and setSelect never shows the
     * grid.
     */
    PayWayItemBean payWayItem;
    /**
     * Set only by setCardItem and handed back as is by getCardData.
     */
    PayCardItemBean cardItem;

    public PayStyleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PayStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Maps a card type to the suffix written after the bank name: 0 gives no suffix, 2 gives the
     * credit-card label, and every other value, negatives included, gives the debit-card label.
     */
    private String bankTypeStr(int bankType){
        if(bankType == 0){
            return "";
        } else if(bankType == 2){
            return "信用卡";
        } else {
            return "储蓄卡";
        }
    }

    private void init(final Context context) {
        // With attachToRoot true, inflate returns this view itself, and the row layout becomes its
        // content.
        View v = LayoutInflater.from(context).inflate(R.layout.view_pay_style_item, this, true);
        payLogo = v.findViewById(R.id.iv_pay_log);
        pay2Icon = v.findViewById(R.id.iv_pay_2);
        payText = v.findViewById(R.id.tv_pay);
        selectImg = v.findViewById(R.id.select_img);
        addCardView = v.findViewById(R.id.add_card);
        huabeiList = v.findViewById(R.id.huabei_list);
        huabeiList.setLayoutManager(new GridLayoutManager(context, 2));
        // Starts empty; setPayWayItem replaces the data only for the Huabei code with a non-empty
        // list.
        huabeiAdapter = new PayHuaBeiAdapter(new ArrayList<>());
        huabeiList.setAdapter(huabeiAdapter);

        huabeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter keeps the chosen cell, and getAlipayFq reads it back from there.
                huabeiAdapter.setSelectPos(position);
            }
        });

        huabeiList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 8dp below it and a 4dp gap toward the other column. With pos
                // made 1-based, adapter position 0 gives pos 1 (odd, left column) and gets right
                // padding, and position 1 gives pos 2 (even) and gets left padding. A view with no
                // adapter position yields -1, so pos 0, and is padded like a right-column cell.
                outRect.bottom = Util.dip2px(context, 8.0F);
                int padding = Util.dip2px(context, 4.0F);
                int pos = parent.getChildAdapterPosition(view) + 1;
                if (pos % 2 == 0) {
                    outRect.left = padding;
                } else {
                    outRect.right = padding;
                }
            }
        });
    }

    /** 根据code 获取不同的花呗金额度数 */
    public String getAlipayFq(){
        // Only a Huabei row has an instalment count; any other row, or one with no payWayItem yet,
        // returns null.
        if(payWayItem != null && "alipay_hb_fq".equals(payWayItem.code)){
            return huabeiAdapter.getSelectItem().getFq_num();
        }
        return null;
    }

    public PayCardItemBean getCardData() {return cardItem;}

    public PayWayItemBean getPayWayData() {return payWayItem;}

    /**
     * Turns the row into the add-card entry, with a fixed icon and label and no check image. Every
     * click reports join_zs_fastpay, the same code setPayWayItem reports for the fast-pay method.
     * Neither payWayItem nor cardItem is set here.
     */
    public void setAddCard(PayWayListener listener) {
        payLogo.setImageResource(R.mipmap.bank_card_add_pay);
        payText.setText("添加银行卡支付");
        payText.setTextColor(Color.parseColor("#333333"));
        payText.setTypeface(Typeface.DEFAULT);
        selectImg.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect("join_zs_fastpay");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void setCardItem(final PayCardItemBean cardItemBean, PayWayListener listener) {
        cardItem = cardItemBean;
        String cardNum = cardItemBean.bank_card_num;
        // A 16-digit number keeps only its last 4 digits; a number of 4 characters or fewer is
        // shown whole.
        if (cardNum.length() > 4) {
            cardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
        }
        String bankName = cardItemBean.bank_name;
        // A 10-character name shows its first 8 characters followed by "...".
        if (bankName.length() > 8) {
            bankName = bankName.substring(0, 8) + "...";
        }
        payText.setText(bankName + bankTypeStr(cardItemBean.bank_card_type) + " (" + cardNum + ")");
        BitmapUtil.setGlideImage(payLogo, cardItemBean.bank_logo, R.mipmap.ic_common_11);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an already selected card do nothing. Selection itself only changes
                // from outside, through setSelect.
                if (selectImg.isSelected()) {
                    return;
                }
                // The card's id, not a method code, is what goes out as payCode.
                listener.onSelect(cardItemBean.id);
            }
        });
    }

    /**
     * Binds a payment method: its label and logo, a click handler that reports its code, and
     * per-code extras chosen by the switch below.
     */
    public void setPayWayItem(final PayWayItemBean payWayItemBean, PayWayListener listener) {
        payWayItem = payWayItemBean;
        payText.setText(payWayItemBean.show_name);
        BitmapUtil.setGlideImage(payLogo, payWayItemBean.logo, R.mipmap.ic_common_11);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected row ignores clicks, except for the fast-pay code, which reports on
                // every click even while selected.
                if (selectImg.isSelected() && !payWayItemBean.code.equals("join_zs_fastpay")) {
                    return;
                }
                listener.onSelect(payWayItemBean.code);
            }
        });

        // Only three groups of cases change the view. Fast pay hides the check image and shows the
        // add-card text, Huabei loads its instalment list, and the two union-pay codes show the
        // second icon. Every other code, listed or not, leaves the row as bound above.
        switch (payWayItemBean.code) {
            case "join_zs_fastpay":
                selectImg.setVisibility(GONE);
                addCardView.setVisibility(VISIBLE);
                break;
            case "alipay_hb_fq":
                List<PayTypeAlipayHB> list = payWayItem.alipay_hb_fq_list;
                // A null or empty list leaves the grid's earlier data in place.
                if (list != null && list.size() > 0) {
                    huabeiAdapter.setNewData(payWayItem.alipay_hb_fq_list);
                }
                break;
            case "join_zs_alipay":
            case "alipay":
            case "join_zs_wechat":
            case "wechatpay":
                break;

            case "join_zs_pay":
            case "join_dl_pay":
                pay2Icon.setImageResource(R.mipmap.pay_way_ysf);
                pay2Icon.setVisibility(VISIBLE);
                break;
            case "balance":
            case "paypal":
            case "yeepay":
            case "pos":
            case "off_online":
            default:
                break;
        }
    }

    /** 设置这个Item的选中状态 */
    public void setSelect(boolean selected) {
        // On select, the grid is shown only for a Huabei row. On deselect, it is hidden for any
        // row. The flag stored on selectImg is what the click handlers test to ignore repeat
        // clicks.
        if (selected) {
            selectImg.setImageResource(R.mipmap.zhi_v2_select);
            if(payWayItem != null && "alipay_hb_fq".equals(payWayItem.code)){
                huabeiList.setVisibility(VISIBLE);
            }
        } else {
            selectImg.setImageResource(R.mipmap.zhi_v2_unselect);
            if(huabeiList.getVisibility() == VISIBLE){
                huabeiList.setVisibility(GONE);
            }
        }
        selectImg.setSelected(selected);
    }
}
