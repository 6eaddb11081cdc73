/*
 * Hosts two horizontal lists, one for business entries and one for sort conditions, plus a screen
 * text view. Each list gets an adapter created with an empty list. showSelectPopWindow builds a
 * full-screen drop-down with a left list and a three-column right grid whose span sizes depend on
 * each item's type. The popup it creates is kept in mCustomPopWindow.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.ForwardPersonnelBean;
import com.business.zhi20.v2.member.adapter.BusinessAdapter;
import com.business.zhi20.v2.member.adapter.BusinessSelectLeftAdapter;
import com.business.zhi20.v2.member.adapter.BusinessSelectRightAdapter;
import com.business.zhi20.v2.member.adapter.BusinessSortAdapter;
import com.example.commonlib.popwindow.CustomPopWindow;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;

import java.util.ArrayList;

public class MemberBusinessAdvisorView extends FrameLayout {

    HorizontalRecyclerView businessRecyclerView;
    HorizontalRecyclerView conditionsRecyclerView;
    TextView screenText;
    /**
     * Holds the most recent popup; each showSelectPopWindow call replaces this reference with a
     * new window.
     */
    private CustomPopWindow mCustomPopWindow;


    public MemberBusinessAdvisorView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberBusinessAdvisorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberBusinessAdvisorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_member_business_advisor, this, true);
        businessRecyclerView = view.findViewById(R.id.businessRecyclerView);
        conditionsRecyclerView = view.findViewById(R.id.conditionsRecyclerView);
        screenText = view.findViewById(R.id.screenText);
        BusinessAdapter businessAdapter = new BusinessAdapter(new ArrayList<>());
        // A horizontal LinearLayoutManager with reverseLayout false places the items left to
        // right; the conditions list below is set up the same way.
        businessRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        businessRecyclerView.setAdapter(businessAdapter);

        BusinessSortAdapter sortAdapter = new BusinessSortAdapter(new ArrayList<>());
        conditionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        conditionsRecyclerView.setAdapter(sortAdapter);


    }

    /**
     * 选择筛选框
     */
    private void showSelectPopWindow(View view) {
        // Inflating with a null parent means layout params from the layout's root are not applied;
        // the popup's size comes from the builder below.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_member_slect_business, null);
        RecyclerView leftList = contentView.findViewById(R.id.leftList);
        RecyclerView rightList = contentView.findViewById(R.id.rightList);
        // 设置recyclerView
        leftList.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置数据
        BusinessSelectLeftAdapter leftAdapter = new BusinessSelectLeftAdapter(new ArrayList<>());
        leftList.setAdapter(leftAdapter);
        // 右边listLayoutManager
        GridLayoutManager rightLayoutManager = new GridLayoutManager(getContext(), 3);
        final BusinessSelectRightAdapter adapter = new BusinessSelectRightAdapter(new ArrayList<>());
        // Looks up the item at each position in the right adapter: type 281 takes one column and
        // type 280 takes a full row. For example, items 280, 281, 281, 281 lay out as one
        // full-width row followed by one row of three.
        rightLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The cast assumes every item in the right adapter is a ForwardPersonnelBean.
                ForwardPersonnelBean bean = (ForwardPersonnelBean) adapter.getItem(position);
                switch (bean.getItemType()) {
                    case 281:
                        return 1;
                    case 280:
                        return 3;
                    default:
                        return -1;
                }
            }
        });
        rightList.setLayoutManager(rightLayoutManager);
        rightList.setAdapter(adapter);


        // MATCH_PARENT makes the popup fill both width and height. It
        // is anchored below the passed view and kept in mCustomPopWindow.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(view);
    }
}
