/*
 * A horizontal row of text chips that serves either as a single-choice sort bar (setSortList with
 * a list) or as a filter bar with an extra screen button (setScreenList). Both setters replace the
 * adapter's data and click handling. A tap records the selection in OrderListTabLayoutSortAdapter,
 * scrolls the chip to the centre through CenterLinearManager, and then forwards the click to the
 * caller's listener. setSortList(int) selects a chip from code, and setBgItemUi picks one of the
 * adapter's two styles.
 */
package com.business.zhi20.v2.order.coustomView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Desc : 排序
 */

public class OrderListSortLayoutView extends FrameLayout {

    private OrderListTabLayoutSortAdapter sortAdapter;
    private RecyclerView recyclerView;
    private RelativeLayout screenLayout;
    private TextView screenBtn;

    public OrderListSortLayoutView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderListSortLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderListSortLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this view, so the lookups below search its newly
        // added children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mall_tab_sort_layout, this, true);
        recyclerView = view.findViewById(R.id.list_recycler);
        screenLayout = view.findViewById(R.id.screen_layout);
        screenBtn = view.findViewById(R.id.screen_btn);

        CenterLinearManager linearLayoutManager = new CenterLinearManager(context, CenterLinearManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty, and chips appear only after one of the list-taking setters
        // runs.
        sortAdapter = new OrderListTabLayoutSortAdapter(new ArrayList<>());
        recyclerView.setAdapter(sortAdapter);
        final int marginV = Util.dip2px(12);
        final int marginH = Util.dip2px(6);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets 12dp above and below and 6dp on each side, so neighbouring chips
                // end up 12dp apart.
                outRect.bottom = outRect.top = marginV;
                outRect.right = outRect.left = marginH;
            }
        });
    }

    /**
     * 设置item 背景样式
     */
    public void setBgItemUi(int item) {
        if (sortAdapter != null) {
            // showBgType only stores the style and does not refresh the list, so the change shows
            // on the chips bound after this call.
            sortAdapter.showBgType(item);
        }
    }

    /**
     * 筛选
     */
    public void setScreenList(List<String> list, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        screenLayout.setVisibility(VISIBLE);
        // In MULTI mode the adapter draws every chip unselected, so the selection calls below
        // change no highlight; setSortList does not switch the mode back.
        sortAdapter.setChoseType(OrderListTabLayoutSortAdapter.MULTI);
        sortAdapter.setNewData(list);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.setSelectPosition(position);
                recyclerView.smoothScrollToPosition(position);
                // The caller's listener runs after the selection is stored, so it already sees the
                // new highlight state in the adapter.
                onItemClickListener.onItemClick(adapter, view, position);
            }
        });
        screenBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //筛选
                onItemClickListener.onItemClick(null, null, -1);
            }
        });
    }

    /**
     * 选中指定位置的排序项
     */
    public void setSortList(int currentItem) {
        // An index at or past the end of the current data is ignored.
        if (currentItem < sortAdapter.getData().size()) {
            if (sortAdapter != null) {
                sortAdapter.setSelectPosition(currentItem);
            }
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(currentItem);
            }
        }
    }

    /**
     * 设置排序
     */
    public void setSortList(List<String> list, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        screenLayout.setVisibility(GONE);
        // New data keeps the adapter's old selectPosition, so a previous highlight can carry over
        // to whatever item now sits at that index.
        sortAdapter.setNewData(list);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.setSelectPosition(position);
                recyclerView.smoothScrollToPosition(position);
                onItemClickListener.onItemClick(adapter, view, position);
            }
        });
    }
}
