/*
 * Shows a review card with a vertical list of stock items and, in the header's right slot, the sum
 * of their remaining stock. init inflates the layout and attaches an initially empty adapter to a
 * linear list. setData hides the card on null; otherwise it sets the fixed title and the tip and,
 * when the item list is present, hands the list to the adapter and recomputes the total.
 */
package com.business.zhi20.v2.loginReview.coustomview;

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
import com.business.zhi20.v2.loginReview.adapter.InventoryReviewAdapter;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentCommonItemBean;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.widget.PingFangBoldTextView;

import java.util.ArrayList;

public class InventoryReView extends FrameLayout {
    TextView titleText;
    TextView tipText;
    /**
     * Holds the list rows; setData replaces its data whole.
     */
    InventoryReviewAdapter adapter;

    PingFangBoldTextView rightNumText;

    public InventoryReView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InventoryReView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InventoryReView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_review_inventory, this, true);
        RecyclerView list = root.findViewById(R.id.inventory_list);
        titleText = root.findViewById(R.id.review_top_title);
        tipText = root.findViewById(R.id.review_top_tip);
        rightNumText = root.findViewById(R.id.review_top_right);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InventoryReviewAdapter(new ArrayList<>());
        list.setAdapter(adapter);
    }

    public void setData(ReviewContentNetBen.ReviewContentTask goods_surplus_stock_statistics) {
        if(goods_surplus_stock_statistics == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleText.setText("昨日库存");
        tipText.setText(goods_surplus_stock_statistics.suggest_msg);
        // When the list is null, the rows and the total from the previous call stay on screen,
        // since rightNumText is only written inside this branch.
        if(goods_surplus_stock_statistics.data != null){
            adapter.setNewData(goods_surplus_stock_statistics.data);
            // Adds getSurplus_stock over all items, e.g. 4, 0 and 6 show 10, and an empty list
            // shows 0.
            int tmp = 0;
            for(ReviewContentCommonItemBean item : goods_surplus_stock_statistics.data){
                tmp += item.getSurplus_stock();
            }
            rightNumText.setText(tmp + "");
        }
    }

}
