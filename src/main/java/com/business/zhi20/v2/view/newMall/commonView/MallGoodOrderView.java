/*
 * Shows a grouped goods list in a RecyclerView: setData prepends a title entry and tags each goods
 * bean with an itemType before handing the list to the adapter. An empty input list hides the
 * whole view instead. The adapter is created once in init with an empty list, and the item
 * decoration reads its current data to find the last row.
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
import com.business.zhi20.v2.view.newMall.adapter.RetailBuyGroupOrderConfirmationAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodShopBean;

import java.util.ArrayList;
import java.util.List;

public class MallGoodOrderView extends FrameLayout {
    RetailBuyGroupOrderConfirmationAdapter adapter;

    public MallGoodOrderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MallGoodOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallGoodOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_message_bottom_order_confirmation, this, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_message);
        view.setBackgroundResource(R.drawable.shape_c_f8f9fc_r_4);
        // A vertical LinearLayoutManager lays the title and goods entries out as one column.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RetailBuyGroupOrderConfirmationAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        final int padding = Util.dip2px(12);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The last adapter position gets a third of the usual bottom gap; with padding at
                // 36 px, the last row gets 12 and every other row 36, and integer division drops
                // any remainder.
                if (parent.getChildAdapterPosition(view) == adapter.getData().size() - 1) {
                    outRect.bottom = padding / 3;
                } else {
                    outRect.bottom = padding;
                }
            }
        });


    }

    public void setData(int currentShowTab, List<MallGoodShopBean> goodsBeans) {
        // An empty list only hides this view; the adapter keeps whatever data it held before.
        if (goodsBeans.size() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            List<MallGoodShopBean> list = new ArrayList<>();
            MallGoodShopBean titleBean = new MallGoodShopBean();
            titleBean.itemType = 261;
            // Tab 1 picks the first title string, any other tab value the second.
            titleBean.titleStr = currentShowTab == 1 ? "进入云库存商品" : "立即发货商品";
            list.add(titleBean);
            for (MallGoodShopBean item : goodsBeans) {
                // Writes into the caller's beans: is_gift equal to 1 maps to 265 and any other
                // value to 293, while the title entry uses 261.
                item.itemType = item.is_gift == 1 ? 265 : 293;
                list.add(item);
            }
            adapter.setNewData(list);
        }
    }
}
