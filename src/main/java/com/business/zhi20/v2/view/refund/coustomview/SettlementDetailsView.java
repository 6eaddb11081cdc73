/*
 * Wraps a vertical RecyclerView that lists RefundDetailSettlementBean rows through
 * SettlementDetailAdapter. setData replaces the whole list on each call.
 */
package com.business.zhi20.v2.view.refund.coustomview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.refund.adapter.SettlementDetailAdapter;
import com.example.commonlib.httplib.bean.beanresponse.RefundDetailSettlementBean;

import java.util.ArrayList;
import java.util.List;

public class SettlementDetailsView extends FrameLayout {

    SettlementDetailAdapter detailAdapter;

    public SettlementDetailsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SettlementDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettlementDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The adapter starts with an empty list, so the view shows no rows until setData is called.
     */
    private void init(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.view_settlement_detail, this, true);
        RecyclerView recyclerView = inflateView.findViewById(R.id.settlement_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        detailAdapter = new SettlementDetailAdapter(new ArrayList<>());
        recyclerView.setAdapter(detailAdapter);
    }

    /**
     * Each call swaps in the given list as the adapter's data. The LinearLayoutManager set in init
     * stacks the rows from top to bottom.
     */
    public void setData(List<RefundDetailSettlementBean> list) {
        detailAdapter.setNewData(list);
    }
}
