/*
 * Shows the order details list at the bottom of the confirmation screen as one vertical
 * RecyclerView driven by OrderConfirmationBottomAdapter. Each public setter builds a fresh list of
 * title/content rows from its input and hands it to setNewData. Each call therefore replaces
 * whatever rows an earlier call showed. The rows cover price summaries, order number and creation
 * time, payment method, and replenishment buyer and time.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.adapter.OrderConfirmationBottomAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.OrderConfirmationBottomBean;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 确认订单底部订单相关信息
 */
public class OrderConfirmation_MessageBottomView extends FrameLayout {

    /*
        列表
     */
    OrderConfirmationBottomAdapter adapter;

    //	商品总价 	运费 	订单总价 	积分
    String[] priceLabels = {"商品总价", "运费（快递）", "订货总价", "订货积分"};

    //    标题	编号 时间
    String[] infoLabels = {"订单编号:", "创建时间:"};

    public OrderConfirmation_MessageBottomView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderConfirmation_MessageBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderConfirmation_MessageBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_message_bottom_order_confirmation, this, true);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView_message);
        adapter = new OrderConfirmationBottomAdapter(new ArrayList<OrderConfirmationBottomBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The offset is 12dp. The first row gets it as a top margin and every row gets it as a
        // bottom margin, so rows sit 12dp apart with 12dp at both ends.
        final int offset = Util.dip2px(12);
        //设置分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = offset;
                }
                outRect.bottom = offset;
            }
        });
    }

    /**
     * 通用显示订单编号及创建时间
     */
    public void setCopyData(MallNestOrderConfirm data) {
        adapter.setStyle_line(1);
        List<OrderConfirmationBottomBean> list = new ArrayList<>();
        // Each row gets its content by label text: a label containing "编号" gets the order number
        // and a "复制" action, and one containing "创建时间" gets the formatted creation time.
        for (int i = 0; i < infoLabels.length; i++) {
            OrderConfirmationBottomBean b = new OrderConfirmationBottomBean();
            b.title = infoLabels[i];
            b.titleStyle = false;
            b.contentStyle = false;
            if (infoLabels[i].contains("编号")) {
                b.copyStr = "复制";
                b.content = data.order_sn;
            }

            if (infoLabels[i].contains("创建时间")) {
                b.content = data.created_at_format;
            }

            if (infoLabels[i].contains("支付方式")) {
                b.copyStr = "凭证";
                b.content = "线下支付";
            }
            list.add(b);
        }
        adapter.setNewData(list);
    }

    /**
     * 通用设置订单消息数据
     *
     * @param hideZeroExpress 隐藏邮费为0的item
     */
    public void setData(MallNestOrderConfirm data, boolean hideZeroExpress) {
        // A null order keeps whatever rows are already shown.
        if (data == null)
            return;
        List<OrderConfirmationBottomBean> list = new ArrayList<>();
        OrderConfirmationBottomBean b = new OrderConfirmationBottomBean();
        b.title = priceLabels[0];
        b.titleStyle = false;
        // Each amount passes through PriceSubstringUtil.centToYuanGrouped and gets a "¥ " prefix.
        b.content = "¥ " + PriceSubstringUtil.centToYuanGrouped(data.comb_price);
        b.contentStyle = false;
        list.add(b);

        // The freight row is dropped only when hideZeroExpress is true and express_price is 0.
        // Example: with hideZeroExpress false, a price of 0 still shows as a row.
        if (!hideZeroExpress || data.express_price != 0) {
            OrderConfirmationBottomBean freightRow = new OrderConfirmationBottomBean();
            freightRow.title = priceLabels[1];
            freightRow.titleStyle = false;
            freightRow.content = "¥ " + PriceSubstringUtil.centToYuanGrouped(data.express_price);
            freightRow.contentStyle = false;
            list.add(freightRow);
        }


        // The total row is always added, with bold title and content in their own colours.
        OrderConfirmationBottomBean totalRow = new OrderConfirmationBottomBean();
        totalRow.title = priceLabels[2];
        totalRow.titleStyle = true;
        totalRow.titleColorStr = "#1E223B";
        totalRow.content = "¥ " + PriceSubstringUtil.centToYuanGrouped(data.total_price);
        totalRow.contentStyle = true;
        totalRow.contentColorStr = "#F4554E";
        list.add(totalRow);

        // The points row appears only for a positive total_bv, printed as the raw number.
        if (data.total_bv > 0) {
            OrderConfirmationBottomBean pointsRow = new OrderConfirmationBottomBean();
            pointsRow.title = priceLabels[3];
            pointsRow.titleStyle = false;
            pointsRow.content = "" + data.total_bv;
            pointsRow.contentStyle = false;
            list.add(pointsRow);
        }

        adapter.setNewData(list);
    }

    /**
     * 通用设置支付信息
     */
    public void setPayData() {
        // This replaces all rows with one fixed payment-method row.
        List<OrderConfirmationBottomBean> list = new ArrayList<>();
        OrderConfirmationBottomBean b = new OrderConfirmationBottomBean();
        b.title = "支付方式";
        b.titleStyle = false;
        b.content = "支付宝";
        b.contentStyle = false;
        list.add(b);
        adapter.setNewData(list);
    }

    /**
     * 通用设置补货信息（买家、下单时间）
     */
    public void setReplenishmentData(List<String> address) {
        List<OrderConfirmationBottomBean> list = new ArrayList<>();
        // Only the first entry is labelled "买家", and every later one is labelled "下单时间". Example:
        // three entries give 买家, 下单时间, 下单时间.
        for (int i = 0; i < address.size(); i++) {
            OrderConfirmationBottomBean row = new OrderConfirmationBottomBean();
            row.title = i == 0 ? "买家" : "下单时间";
            row.titleStyle = false;
            row.content = address.get(i);
            row.contentStyle = false;
            list.add(row);
        }
        adapter.setNewData(list);
    }


}
