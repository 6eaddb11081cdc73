/*
 * Shows a titled vertical list of up to two order summary rows, one for distribution and one for
 * retail, built from an OrderAnalysisBean. init inflates the layout, connects a linear
 * RecyclerView to the adapter and installs a child-click listener. setData later tags each summary
 * that is present with a type code and hands the rows to the adapter. The click listener reads
 * that type code back, so rows must come through setData for the click to open the right screen.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberCustomerOrderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.httplib.bean.beanresponse.OrderAnalysisBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailOrderBean;
import com.example.commonlib.widget.routermanager.RouterManager;

import java.util.ArrayList;
import java.util.List;

public class MemberCustomerOrderView extends FrameLayout {

    TextView titleView;

    /**
     * Starts with an empty list, so the RecyclerView has an adapter before any data arrives;
     * setData replaces its contents.
     */
    MemberCustomerOrderAdapter orderAdapter;
    public MemberCustomerOrderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberCustomerOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberCustomerOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflating with attachToRoot true makes the returned view this FrameLayout itself, so
        // findViewById searches the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_customer_order,this,true);
        titleView = view.findViewById(R.id.title);

        RecyclerView listView = view.findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new MemberCustomerOrderAdapter(new ArrayList<>());
        listView.setAdapter(orderAdapter);

        //订单查看
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // setData assigns type 1 only to the distribution summary; any other value,
                // including the retail code 2, opens the retail order screen.
                if (orderAdapter.getItem(position).getType() == 1){
                    //分销单
                    RouterManager.routerJump("/ck/DistributionOrderListActivity");
                }else {
                    //零售单
                    RouterManager.routerJump("/ck/RetailOrderActivity");
                }
            }
        });

    }

    public void setData(OrderAnalysisBean data){
        // A null bean returns at once and leaves the title and any rows from an earlier call in
        // place.
        if (data == null) return;

        titleView.setText("客户订单");

        // The distribution row is added before the retail row, which fixes their positions.
        // Example: with only retail_order present the list holds one row of type 2; with both null
        // the adapter receives an empty list and shows no rows.
        List<RetailOrderBean> orderDataList = new ArrayList<>();
        RetailOrderBean distribution_order = data.distribution_order;
        if (distribution_order != null) {
            // setType changes the response bean itself, so the type travels with the item into the
            // adapter and back to the click listener.
            distribution_order.setType(1);
            orderDataList.add(data.distribution_order);
        }
        RetailOrderBean retail_order = data.retail_order;
        if (retail_order != null) {
            retail_order.setType(2);
            orderDataList.add(data.retail_order);
        }

        orderAdapter.setNewData(orderDataList);

    }

}
