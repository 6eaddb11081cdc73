/*
 * Renders each round row in item_shipping_process_performance with a title and time. The row then
 * has TYPE_ORDER content or, for any other type, goods content. convert clears the row's container
 * and rebuilds child views every time. A TYPE_ORDER row shows its message as a subtitle and one
 * ShippingProcessOrderView per order. Other rows hide the subtitle, add one
 * ShippingProcessGoodView per assessment, and put the message underneath as small grey text.
 */
package com.business.zhi20.v2.view.shipment;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ProcessPerformanceAssessmentBean;
import com.example.commonlib.httplib.bean.beanresponse.ProcessPerformanceOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingPerformanceListItemBean;

import java.util.List;

public class ShippingProcessPerformanceAdapter extends BaseQuickAdapter<ShippingPerformanceListItemBean, BaseViewHolder> {

    /**
     * The two values only need to differ. setData tags rows with them, and convert treats every
     * value other than TYPE_ORDER as a goods row.
     */
    public static final int TYPE_GOOD = 0x9a;
    public static final int TYPE_ORDER = 0x9b;

    public ShippingProcessPerformanceAdapter(@Nullable List<ShippingPerformanceListItemBean> data) {
        super(R.layout.item_shipping_process_performance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingPerformanceListItemBean item) {
        helper.setText(R.id.topTitle, item.getTake_title());
        // The time is always wrapped in parentheses, even when it is null or empty.
        helper.setText(R.id.topTime, "(" + item.getTake_time() + ")");
        TextView subTitle = helper.getView(R.id.subTitle);
        LinearLayout listContent_ll = helper.getView(R.id.listContent_ll);
        // Row holders are reused, so the views from the previously bound item must be removed
        // before new ones are added.
        listContent_ll.removeAllViews();
        if (item.getType() == TYPE_ORDER) {
            subTitle.setText(item.getMsg());
            subTitle.setVisibility(View.VISIBLE);
            // getItemOrder and getItemGood must return non-null lists.
            // ShippingProcessPerformanceActivity.setData always sets an empty list at least.
            if (!item.getItemOrder().isEmpty()) {
                for (ProcessPerformanceOrderBean orderBean : item.getItemOrder()) {
                    ShippingProcessOrderView orderView = new ShippingProcessOrderView(mContext);
                    orderView.setData(orderBean);
                    listContent_ll.addView(orderView);
                }
            }
        } else {
            subTitle.setVisibility(View.GONE);
            if (!item.getItemGood().isEmpty()) {
                for (ProcessPerformanceAssessmentBean goodBean : item.getItemGood()) {
                    ShippingProcessGoodView goodView = new ShippingProcessGoodView(mContext);
                    goodView.setData(goodBean);
                    // The divider is hidden only when a single goods row has no footer message
                    // under it. With a message or more goods rows, every divider stays, including
                    // the last.
                    if (TextUtils.isEmpty(item.getMsg()) && item.getItemGood().size() == 1) {
                        goodView.setShowLineView(false);
                    }
                    listContent_ll.addView(goodView);
                }
            }
            // For goods rows the message becomes a footer TextView in grey at 11sp, appended after
            // all goods rows.
            if (!TextUtils.isEmpty(item.getMsg())) {
                TextView tv = new TextView(mContext);
                tv.setText(item.getMsg());
                tv.setTextColor(Color.parseColor("#7B7F93"));
                tv.setTextSize(11);
                listContent_ll.addView(tv);
            }
        }
    }

}
