/*
 * Row view for one returned good that shows its name, unit price and quantity from a
 * StockOrderGoodBean.
 */
package com.business.zhi20.v2.view.refund.coustomview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.StockOrderGoodBean;

/**
 * 退货物品的条目
 */
public class ReturnListGoodView extends FrameLayout {

    private TextView name;     //商品名字
    private TextView goodPrice;     //商品单价
    private TextView goodNum;     //商品数量

    public ReturnListGoodView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ReturnListGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReturnListGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.item_list_return_goods, this, true);
        name = inflateView.findViewById(R.id.goodName);
        goodPrice = inflateView.findViewById(R.id.goodPrice);
        goodNum = inflateView.findViewById(R.id.goodNum);
    }

    /**
     * A null bean leaves all three fields as they were. The price gets a fixed leading character,
     * and the quantity gets an x prefix, so a goods_num of 2 shows as x2.
     */
    public void setData(StockOrderGoodBean bean){
        if(bean != null){
            name.setText(bean.getGoods_name());
            goodPrice.setText("\u00a5" + bean.getGoods_price());
            goodNum.setText("x" + bean.getGoods_num());
        }
    }

}
