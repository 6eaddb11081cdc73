/*
 * Shows goods sales totals for a chosen period, goods type and sort order. Four fields hold the
 * current query: dateType, date, goodsType and sort. Each tab, type-chip or sort click changes one
 * of them, shows the loading indicator and calls initData22, which passes all four to the view
 * model's getGoodsSaleSummary. The result comes back through the respReqGoodsSummry success
 * LiveData observed in initEvent, which replaces the list and hides the loading indicator.
 * initData22 and initEvent use the view model and adapters that initView2 creates, so initView2
 * has to run before them.
 */
package com.business.zhi20.v2.workbench.sales_summary;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivitySalesSummaryBinding;
import com.business.zhi20.v2.model.TransactionRecordModel;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesSumTipsView;
import com.business.zhi20.v2.workbench.sales_summary.adapter.SalesSumGoodsListAdapter;
import com.business.zhi20.v2.workbench.sales_summary.adapter.SalesSumGoodsTypesAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.GoodTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSaleSummryBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商品销售汇总
 */
public class SalesSummaryActivity extends BaseActivity {
    /**
     * Created in initLayout by DataBindingUtil.setContentView; every view access in this class
     * goes through it.
     */
    private ActivitySalesSummaryBinding binding;
    private TransactionRecordModel transactionRecordModel;

    /**
     * The four period tabs (day, month, year, all), filled in initView2; changceDate restyles them
     * by matching ids, so their order does not matter.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private SalesSumGoodsTypesAdapter goodsTypesAdapter;
    private SalesSumGoodsListAdapter goodsListAdapter;
    private SalesSumTipsView salesSumTipsView;

    /**
     * Stays null until initView2 sets it to today's short date; for "month" it holds the first 7
     * characters of that date, for "year" the first 4, and for "all" the empty string.
     */
    private String date;// 所选日期时间
    private String dateType = "day";// 所选日期类型（day:日，month:月，year:年，all:全部）
    /**
     * Must match a goodsType code of the GoodTypeBean entries built in initView2, because the chip
     * click copies the code from the clicked bean.
     */
    private String goodsType = "all";// 商品类型(all 全部 1 普通商品 2 物料商品)
    /**
     * Flipped between "asc" and "desc" by the llSort click, which also swaps the arrow icon.
     */
    private String sort = "desc";// 排序方式(desc 降序 asc 升序)

    /**
     * Starts the screen with an empty intent, so every filter begins at its default value.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SalesSummaryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Callers set dateType and date first, because the request sent at the end reads those fields.
     * The tab with the matching id gets the highlight colour and background; every other tab is
     * reset to dark text on white.
     */
    private void changceDate(int id) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (id == tabViews.get(i).getId()) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_4567EB));
                tabViews.get(i).setBackgroundResource(R.mipmap.img_sale_sum_tab_bg);
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));
                tabViews.get(i).setBackgroundResource(R.color.white);
            }
        }
        //接口请求
        showLoading();
        // The bundle is only handed on to super, so null is enough for a reload.
        initData22(null);

    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_summary);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        transactionRecordModel.getGoodsSaleSummary(dateType, date, goodsType, sort);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProviders, so the same instance (and its
        // LiveData) is returned for the activity's lifetime.
        transactionRecordModel = ViewModelProviders.of(this).get(TransactionRecordModel.class);

        binding.baseTitleLayout.tvTitle.setText("商品销售");
        binding.zhi20TypeLayout.showContent();

        tabViews.add(binding.tvToDay);
        tabViews.add(binding.tvToMonth);
        tabViews.add(binding.tvToYear);
        tabViews.add(binding.tvToAll);

        // The "全部" entry starts selected, which matches the default goodsType "all".
        List<GoodTypeBean> list = Arrays.asList(new GoodTypeBean("全部", "all", true),
                new GoodTypeBean("普通商品", "1", false),
                new GoodTypeBean("物料商品", "2", false));
        goodsTypesAdapter = new SalesSumGoodsTypesAdapter(list);
        binding.rvGoodsTypeList.setAdapter(goodsTypesAdapter);
        // Starts with no data until the first response arrives; the tips view is added as a footer
        // so the notice sits under the goods rows.
        goodsListAdapter = new SalesSumGoodsListAdapter(null);
        salesSumTipsView = new SalesSumTipsView(activity, "数据仅供参考，如有疑问请联系客服。");
        binding.rvGoodsList.setAdapter(goodsListAdapter);
        goodsListAdapter.addFooterView(salesSumTipsView);

        // Today's date, matching the default dateType "day"; the request itself is sent by
        // initData22.
        date = TimeUtil.getNowDateShort();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Gives the first chip an 8dp left gap and every later chip 12dp, with 8dp above and
        // below; three chips get left gaps of 8, 12 and 12 dp.
        binding.rvGoodsTypeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = Util.dip2px(8);
                } else {
                    outRect.left = Util.dip2px(12);
                }
                outRect.top = Util.dip2px(8);
                outRect.bottom = Util.dip2px(8);
            }
        });

        goodsTypesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the clicked bean's code into the filter, then marks only that bean
                // selected. The whole list is redrawn because both the old and the new chip
                // change.
                goodsType = goodsTypesAdapter.getData().get(position).goodsType;
                for (int i = 0; i < goodsTypesAdapter.getData().size(); i++) {
                    goodsTypesAdapter.getData().get(i).isSelete = i == position;
                }
                goodsTypesAdapter.notifyDataSetChanged();

                showLoading();
                initData22(null);
            }
        });

        // Load-more never requests data; it only ends the load-more animation after 200 ms.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                binding.smartRefreshLayout.finishLoadMore(200);
            }
        });

        // Replaces the whole goods list with the response body, then hides the loading indicator
        // shown by the click handler that sent the request.
        transactionRecordModel.respReqGoodsSummry.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<GoodsSaleSummryBean>>>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable RequestLiveData.RequestBody<List<GoodsSaleSummryBean>> listRequestBody) {
                List<GoodsSaleSummryBean> list = listRequestBody.getBody();
                goodsListAdapter.setNewData(list);

                binding.zhi20TypeLayout.showContent();

                hideLoading();
            }
        });
    }

    /**
     * A click is dropped when ButtonUtil.isFastDoubleClick500() returns true, so a burst of taps
     * sends at most one request.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tvToDay, R.id.tvToMonth, R.id.tvToYear, R.id.tvToAll, R.id.llSort})
    public void onClick(View view) {
        if (ButtonUtil.isFastDoubleClick500()) {
            return;
        }
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back://返回
                finish();
                break;

            case R.id.tvToDay:
                dateType = "day";
                date = TimeUtil.getNowDateShort();
                changceDate(view.getId());
                break;
            case R.id.tvToMonth:
                dateType = "month";
                date = TimeUtil.getNowDateShort().substring(0, 7);

                changceDate(view.getId());
                break;
            case R.id.tvToYear:
                dateType = "year";
                date = TimeUtil.getNowDateShort().substring(0, 4);
                changceDate(view.getId());
                break;
            case R.id.tvToAll:
                dateType = "all";
                date = "";
                changceDate(view.getId());
                break;
            case R.id.llSort:
                // Starting from the default "desc", the first tap switches to "asc" with an up
                // arrow; the next switches back to "desc" with a down arrow.
                int src;
                if ("asc".equals(sort)) {
                    sort = "desc";
                    src = R.mipmap.icon_sum_arrow_down;
                } else {
                    sort = "asc";
                    src = R.mipmap.icon_sum_arrow_up;
                }
                Drawable jz_ic_feedback_bad = ContextCompat.getDrawable(this, src);
                // The arrow is drawn in the right-hand compound slot of tvSort, sized to its
                // intrinsic bounds.
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, jz_ic_feedback_bad, null);

                showLoading();
                initData22(null);
                break;
        }
    }
}
