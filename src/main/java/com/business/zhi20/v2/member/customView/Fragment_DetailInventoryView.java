/*
 * Shows a member's inventory summary: an analysis message, a RecyclerView of inventory lines, and
 * a "view all" link. init inflates the layout and wires the list and adapter once. setData stores
 * the user id the link uses, then either hides the whole view when there is no data or fills the
 * text and list. The link opens the logged-in user's own inventory management or another member's
 * full list, depending on whether the stored id matches the logged-in user's id.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Color;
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
import com.business.zhi20.v2.member.MemberShipDetailInventoryTotalListActivity;
import com.business.zhi20.v2.member.adapter.MemberDetailInventory_LineTypeAdapter;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.CustomDividerItemDecoration;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailInventoryBean;
import com.example.commonlib.sso.Zhi20SSO;

import java.util.ArrayList;

public class Fragment_DetailInventoryView extends FrameLayout {

    /**
     * Set on every setData call, even when the inventory bean is null, and read by the view-all
     * click handler.
     */
    private String user_id;

    RecyclerView inventoryList;
    TextView inventoryText,viewAllText;
    private MemberDetailInventory_LineTypeAdapter inventoryAdapter;

    public Fragment_DetailInventoryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public Fragment_DetailInventoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Fragment_DetailInventoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_member_detail_inventory, this, true);


        inventoryList= view.findViewById(R.id.inventoryList);

        inventoryText = view.findViewById(R.id.inventoryText);
        viewAllText = view.findViewById(R.id.into_all);
        // The adapter starts with an empty list. setData replaces its rows with setNewData.
        inventoryAdapter = new MemberDetailInventory_LineTypeAdapter(new ArrayList<>());

        inventoryList.setLayoutManager(new LinearLayoutManager(context));
        inventoryList.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scroll container scrolls this list along with
        // the rest of the page. Making the list not focusable keeps it from taking focus.
        inventoryList.setNestedScrollingEnabled(false);
        inventoryList.setFocusable(false);
        inventoryList.setAdapter(inventoryAdapter);
        // Adds dividers 0.5dp tall, converted to pixels, in colour #E4E5ED.
        inventoryList.addItemDecoration(new CustomDividerItemDecoration(context,
                1,
                Util.dip2px(context,0.5f), Color.parseColor("#E4E5ED")));

        viewAllText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // user_id is null until setData runs, so a click before that does nothing.
                // The current user's own id opens their inventory management
                // screen. Any other id opens that member's full inventory list.
                if (user_id == null) return;
                // The logged-in user's numeric id is turned into a string so it can be compared
                // with the stored string id.
                if (user_id.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))){
                    MyMallInventoryManagementActivity.launch(context);
                }else {
                    MemberShipDetailInventoryTotalListActivity.launch(context,user_id,1);
                }
            }
        });
    }
    /**
     * The id is stored before the null check, so the link keeps working after the view is shown
     * again.
     */
    public void setData(String user_id, MemberShipDetailInventoryBean shipDetailInventoryBean){
        this.user_id = user_id;
        if (shipDetailInventoryBean == null){ //库存数据为null,不显示
            // Later non-null data makes the view visible again.
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            inventoryText.setText(shipDetailInventoryBean.stock_analysis_msg);//库存分析信息
            // A null list leaves the adapter's previous rows in place while the message text is
            // still updated.
            if (null != shipDetailInventoryBean.list) inventoryAdapter.setNewData(shipDetailInventoryBean.list);
        }
    }
}
