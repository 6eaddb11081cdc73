/*
 * Shows a titled four-column grid of customer tool entries and opens a matching screen when one is
 * tapped. init inflates the same layout resource as the order view, uses a GridLayoutManager with
 * span count 4 and adds a bottom-spacing decoration. setData supplies the title, the items and the
 * item-click listener. Clicks are routed by the tapped item's tool_type string.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberCustomerToolAdapter;
import com.business.zhi20.v2.workbench.sales_revenue.ServiceShipmentActivity;
import com.business.zhi20.v2.workbench.sales_summary.SalesSummaryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.CustomerToolBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberCustomerToolView extends FrameLayout {

    TextView titleView;

    MemberCustomerToolAdapter toolAdapter;
    public MemberCustomerToolView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberCustomerToolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberCustomerToolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_customer_order,this,true);
        titleView = view.findViewById(R.id.title);

        RecyclerView listView = view.findViewById(R.id.list);
        // With span count 4, a list of 6 tools lays out as a full row of 4 and a second row of 2.
        listView.setLayoutManager(new GridLayoutManager(context,4));
        toolAdapter = new MemberCustomerToolAdapter(new ArrayList<>());
        listView.setAdapter(toolAdapter);

        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 15dp below it, converted to pixels for the screen density; the
                // other sides keep the offsets set by the super call.
                outRect.bottom = Util.dip2px(context,15);
            }
        });

    }

    public void setData(List<CustomerToolBean> data){

        titleView.setText("客户工具");

        // The list passed in becomes the adapter's data, replacing whatever an earlier call
        // supplied.
        toolAdapter.setNewData(data);
        // A new listener is installed on each setData call and replaces the previous one, so taps
        // do nothing before the first call.
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String tool_type = toolAdapter.getItem(position).getTool_type();
                // A switch on a String compares with equals; tool types other than the two listed
                // below fall through and do nothing.
                switch (tool_type){
                    case "service_shipment":
                        //次卡调货
                        ServiceShipmentActivity.openActivity(getContext());
                        break;
                    case "sales_goods":
                        //出货统计
                        SalesSummaryActivity.openActivity(getContext());
                        break;
                }
            }
        });

    }

}
