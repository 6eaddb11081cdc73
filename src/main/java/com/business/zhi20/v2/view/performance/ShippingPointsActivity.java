/*
 * Paged list of own shipment point records, with a header that shows the month and points figure
 * passed to launch. Pull-to-refresh sets pageNo to 1 and load-more increments it before
 * requesting. One success observer then uses pageNo to choose between replacing and appending, and
 * the error observer rolls pageNo back. The empty-state retry restarts from page 1, and tapping a
 * row that has an order number opens its order detail.
 */
package com.business.zhi20.v2.view.performance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ShippingPointsModel;
import com.business.zhi20.v2.view.performance.adapter.ShippingPointsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.ShippingSelfBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShippingPointsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.shipping_number)
    TextView shipping_number;

    @BindView(R.id.shipping_title)
    TextView shipping_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    ShippingPointsModel shippingPointsModel;
    ShippingPointsAdapter shippingPointsAdapter;

    /**
     * The 1-based page most recently requested; it is raised before each load-more and lowered
     * again on failure.
     */
    int pageNo = 1;

    /**
     * The prefix is 6 characters, so the grey span starts at the opening bracket. For s = "05",
     * the text "自有出货积分(05)" has length 10 and "(05)" at indices 6..10 turns grey. A null s becomes
     * the text "null" through concatenation.
     */
    private SpannableString changeTextColor(String s) {
        String str = "自有出货积分(" + s + ")";
        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        ss.setSpan(span, 6, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * month becomes the month in the title and scoring is shown as the points figure unchanged.
     */
    public static void launch(Context context, String month,String scoring) {
        // initView2 reads both extras back under these same keys.
        Intent intent=new Intent(context, ShippingPointsActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("scoring", scoring);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shipping_point);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        mTvTitle.setText("自有出货积分");
        shippingPointsModel = ViewModelProviders.of(this).get(ShippingPointsModel.class);
        shippingPointsAdapter = new ShippingPointsAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shippingPointsAdapter);
        // The first load goes through the refresh listener set in initEvent, which resets pageNo
        // to 1 before requesting.
        refreshLayout.autoRefresh();
        String date = getIntent().getStringExtra("month");
        String integral = getIntent().getStringExtra("scoring");
        shipping_title.setText(changeTextColor(date));
        shipping_number.setText(integral);
        // Typeface.createFromAsset throws when the named font is not in assets, so the file name
        // must match exactly.
        shipping_number.setTypeface(Typeface.createFromAsset(getAssets(),"pingfang-sc-medium.TTF"));
        shippingPointsModel.requestLiveData.getSuccessLiveData().observe(this, result -> {
            List<ShippingSelfBean> shippingSelfList = result.getBody();
            // Both finish calls run whichever gesture started the request, so neither spinner
            // stays stuck.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Page 1 clears the no-more flag and replaces the data, and an empty page 1 shows the
            // empty state and sets no-more. On a later page, for example pageNo 3 returning 0
            // items, the footer switches to no-more-data and an empty list is appended.
            if (pageNo == 1) {
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (shippingSelfList.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                shippingPointsAdapter.setNewData(shippingSelfList);
            } else {
                if (shippingSelfList.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                shippingPointsAdapter.addData(shippingSelfList);
            }
        });

        shippingPointsModel.errorLiveData.getErrorLiveData().observe(this, result -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // Page 1 failures show the error state. On a later page, for example pageNo 3 failing,
            // pageNo drops to 2, so the next load-more asks for page 3 again.
            if (pageNo == 1) {
                typeLayout.showLoadError();
            } else {
                pageNo--;
            }
            showError(result.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the success observer take its replace branch.
                pageNo = 1;
                shippingPointsModel.getShippingList(pageNo);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                shippingPointsModel.getShippingList(pageNo);
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {

            @Override
            public
            @NotNull
            MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionCode) {
                // Action code 4 is ignored; other actions restart from page 1 so the observer
                // replaces the list.
                if (actionCode != 4) {
                    typeLayout.showLoading();
                    pageNo = 1;
                    shippingPointsModel.getShippingList(pageNo);
                }
            }
        });

        shippingPointsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with an empty order_sn do not navigate; the detail screen is opened with
                // order_id, not with the number that was checked.
                ShippingSelfBean shippingSelfBean = shippingPointsAdapter.getItem(position);
                if (!TextUtils.isEmpty(shippingSelfBean.getOrder_sn())){
                    PerformanceOrderDetailActivity.launch(activity,shippingSelfBean.getOrder_id());
                }
            }
        });
    }


    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;

        }
    }
}
