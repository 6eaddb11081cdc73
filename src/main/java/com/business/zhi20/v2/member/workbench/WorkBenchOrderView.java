/*
 * Shows a card of orders waiting for restock, built on a shared common data-binding layout. init
 * binds the layout and attaches a vertical list backed by WorkBenchOrderAdapter. setData sets the
 * header link text and a title with the count highlighted, fills the list, and makes the order
 * area open ReplenishmentOrderListActivity for a result.
 */
package com.business.zhi20.v2.member.workbench;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ItemViewWorkBenchCommonBinding;
import com.business.zhi20.v2.member.workbench.adapter.WorkBenchOrderAdapter;
import com.business.zhi20.v2.view.mine.orderlist.activity.ReplenishmentOrderListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;
import com.example.commonlib.httplib.utils.StringUtils;

import java.util.ArrayList;

public class WorkBenchOrderView extends FrameLayout {

    private ItemViewWorkBenchCommonBinding binding;
    private WorkBenchOrderAdapter orderAdapter;

    public WorkBenchOrderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_view_work_bench_common, this, true);
        orderAdapter = new WorkBenchOrderAdapter(new ArrayList<>());
        binding.commonList.setLayoutManager(new LinearLayoutManager(context));
        binding.commonList.setAdapter(orderAdapter);
    }

    public void setData(WorkBenchBean.WaitGoodBean data) {

        binding.benchRightText.setText("查看全部");

        // A null data leaves the title and list from the earlier call, but the link text and click
        // listener are still set.
        if (data != null) {
            String text = String.format("您有 %s 待补货的订单请尽快处理", data.order_count);
            // The colour span runs from index 2 to the index of "待". For an order_count of "5" the
            // text begins "您有 5 待", so "待" is at index 5 and the span covers the space-padded " 5
            // ".
            binding.benchTitle.setText(StringUtils.setFontColorString(text, 2,
                    text.indexOf("待"), Color.parseColor("#FE8739")));
            orderAdapter.setNewData(data.order_goods);
        }

        // The cast requires the view's context to be a BaseActivity, or the click throws. Request
        // code 989 lets the host activity recognise the result from the order list.
        binding.llOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getContext()).startActivityForResult(new Intent(getContext(),
                        ReplenishmentOrderListActivity.class),989);
            }
        });
    }
}
