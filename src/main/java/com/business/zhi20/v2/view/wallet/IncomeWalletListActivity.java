/*
 * Shows a paged list of wallet income records grouped by date, under a header view that shows a
 * running total. The launch extras type and isProfit pick the title, the total's label and which
 * server endpoint is called. A refresh, a month pick or a retry resets page, month and freezeMap
 * together, then calls requestData. Each response is merged into freezeMap and flattened by
 * setPageData into the adapter. Both failure routes end in errorHandler, which stops the spinners
 * and handles the page counter.
 */
package com.business.zhi20.v2.view.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityMyWalletBillListAllBinding;
import com.business.zhi20.v2.view.mine.activity.BillingDetailsActivity;
import com.business.zhi20.v2.view.wallet.adapter.WalletMoneyBagRecordAdapter;
import com.business.zhi20.v2.view.wallet.customView.IncomeWalletTopView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagAllBean;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagRecordBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.multandmanager.DateSelectManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

//收益明细

public class IncomeWalletListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    WalletMoneyBagRecordAdapter recordAdapter;
    LinearLayoutManager layoutManager;
    ActivityMyWalletBillListAllBinding binding;
    /**
     * One-based page number. onLoadMore raises it before requesting, and errorHandler lowers it
     * again when a later page fails.
     */
    private int page = 1;
    /**
     * Month filter in yyyy-MM form, set by the date picker. It is sent only when non-empty, and
     * refresh and retry set it back to null.
     */
    String month;
    IncomeWalletTopView topView;
    private boolean isProfit;
    /**
     * Stays empty when type matches none of the branches in initView2, so the header then shows
     * the sum with a blank label.
     */
    String sumLabel = "";

    /**
     * Both a false status and a thrown error end here. Both spinners are stopped because either
     * may be running. The full-screen error appears only on page 1, so a failed later page keeps
     * the rows already shown and steps page back so the next load-more asks for it again.
     */
    private void errorHandler(String errorMsg) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (page == 1) {
            binding.typeLayout.showLoadError();
        } else {
            page--;
        }
        showError(errorMsg);
    }

    /**
     * Of the type values, initView2 recognises 4 and 1 in both modes, and 10 only when isProfit is
     * false.
     */
    public static void launch(Context context, int type, boolean isProfit) {
        Intent intent = new Intent(context, IncomeWalletListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isProfit", isProfit);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet_bill_list_all);
    }

    DateSelectManager dateSelectManager;

    /**
     * The picker is built once, on the first call, so its listener is attached only then. Picking
     * a month restarts from page 1 and empties freezeMap. Unlike a refresh, it keeps the new month
     * filter for later load-more requests.
     */
    private void onPenTimeClick(long created_at) {
        if (dateSelectManager == null) {
            dateSelectManager = new DateSelectManager();
            dateSelectManager.setOnTimeSelectListener2(new DateSelectManager.OnTimeSelectListener2() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    month = format.format(date);
                    page = 1;
                    freezeMap.clear();
                    requestData();
                }

                @Override
                public void onSelectAll() {

                }
            });
        }
        // created_at is in seconds
        dateSelectManager.showTimeYearMonthFromSelectDate(this, created_at * 1000);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        topView = new IncomeWalletTopView(activity);
        binding.allLayout.addView(topView, 0);
        // The negative 10dp top margin pulls the list up so it overlaps the bottom edge of the
        // header view inserted at index 0.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.walletList.getLayoutParams();
        layoutParams.setMargins(0, -Util.dip2px(10.0F), 0, 0);
        binding.walletList.setLayoutParams(layoutParams);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // With no extra the value is -1, which matches no title branch. It also sends the request
        // to the commission endpoint unless isProfit is set.
        type = getIntent().getIntExtra("type", -1);
        isProfit = getIntent().getBooleanExtra("isProfit", false);
        String title = "";
        if (!isProfit) {
            if (type == 4) {
                title = getString(R.string.zhi20_v2_name_z_41);
                sumLabel = "目前分销收入额";
            } else if (type == 1) {
                title = getString(R.string.zhi20_v2_name_z_42);
                sumLabel = "目前零售收入额";
            } else if (type == 10) {
                title = getString(R.string.zhi20_v2_name_z_43);
                sumLabel = "目前零售佣金额";
            }
        } else {
            if (type == 4) {
                title = "分销收益";
                sumLabel = "目前分销收益额";
            } else if (type == 1) {
                title = "零售收益";
                sumLabel = "目前零售收益额";
            }
        }
        topView.setBg(isProfit);
        binding.baseTitleLayouts.tvTitle.setText(title);
        recordAdapter = new WalletMoneyBagRecordAdapter(new ArrayList<>());
        recordAdapter.setType(WalletMoneyBagRecordAdapter.TYPE_INCOME);
        layoutManager = new LinearLayoutManager(activity);
        binding.walletList.setLayoutManager(layoutManager);
        binding.walletList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        // autoRefresh triggers the refresh listener set above, so the first page loads through
        // onRefresh.
        binding.refreshLayout.autoRefresh();
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // created_at comes as a string of seconds. It is parsed here, and onPenTimeClick
                // turns it into milliseconds.
                long created_at = Long.parseLong(recordAdapter.getItem(position).created_at);
                onPenTimeClick(created_at);
            }
        });
    }

    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        // The id is compared against the common library's R, the same id the binding class uses to
        // attach this handler.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    /**
     * Records are grouped by date string across pages. Insertion order keeps groups in the order
     * the server sent them. A date that shows up again on a later page extends its existing group
     * instead of adding a second one.
     */
    private final LinkedHashMap<String, List<WalletMoneyBagRecordBean>> freezeMap = new LinkedHashMap<>();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        freezeMap.clear();
        // A pull-to-refresh also drops any chosen month, so the list goes back to the unfiltered
        // view.
        month = null;
        requestData();
    }

    private int type;

    /**
     * Picks the endpoint. With isProfit set, the profit endpoint gets type and page. Otherwise
     * types 1 and 4 use the distribution endpoint with type and page, and every other type uses
     * the commission endpoint with page only.
     */
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(month)) {
            map.put("month", month);
        }
        Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> flowable;
        if (isProfit) {
            //收益
            map.put("type", type);
            map.put("page", page);
            flowable = RetrofitManager.build(this).getProfitEarningsNew(map);
        } else {
            if (type == 1 || type == 4) {
                //零售，分销收益
                map.put("type", type);
                map.put("page", page);
                flowable = RetrofitManager.build(this).getDistributionNew(map);
            } else {
                //佣金
                map.put("page", page);
                flowable = RetrofitManager.build(this).getearningsCommissionNew(map);
            }
        }
        resultData(flowable);
    }

    @SuppressLint("CheckResult")
    private void resultData(Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> listBeanFlowable) {
        listBeanFlowable
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<WalletMoneyBagAllBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<WalletMoneyBagAllBean> reponseRsp) throws Exception {
                        if (reponseRsp.status) {
                            // The header total is rewritten on every successful page, not only the
                            // first.
                            topView.setData(sumLabel, reponseRsp.data.data.sum);
                            for (WalletMoneyBagAllBean.TimeDataBean dataBean : reponseRsp.data.list.data) {
                                if (freezeMap.containsKey(dataBean.date)) {
                                    freezeMap.get(dataBean.date).addAll(dataBean.list);
                                } else {
                                    // The response's own list becomes the group. Later addAll
                                    // calls grow that same list object.
                                    freezeMap.put(dataBean.date, dataBean.list);
                                }
                            }
                            // The size passed is the number of date groups in this page, not the
                            // record count. Zero is read as the end of the data.
                            setPageData(reponseRsp.data.list.data.size());
                        } else {
                            errorHandler(reponseRsp.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), IncomeWalletListActivity.this));
                    }
                });
    }

    /**
     * Rebuilds the whole flat list from freezeMap on each call and restamps every record's
     * typeStyle. For example, a date with three records gets 1, 0, 2, and a date with one record
     * gets 3. If page 2 adds two records to that three-record date, the old last record changes
     * from 2 to 0.
     */
    private void setPageData(int size) {
        List<WalletMoneyBagRecordBean> types = new ArrayList<>();

        // typeStyle: 3 = only item of its date, 1 = first, 2 = last, 0 = middle
        for (Map.Entry<String, List<WalletMoneyBagRecordBean>> entry : freezeMap.entrySet()) {
            for (int i = 0, size1 = entry.getValue().size(); i < size1; i++) {
                if (entry.getValue().size() == 1) {
                    entry.getValue().get(i).typeStyle = 3;
                } else if (entry.getValue().size() > 1 && i == 0) {
                    entry.getValue().get(i).typeStyle = 1;
                } else if (entry.getValue().size() > 1 && i == entry.getValue().size() - 1) {
                    entry.getValue().get(i).typeStyle = 2;
                } else {
                    entry.getValue().get(i).typeStyle = 0;
                }
                types.add(entry.getValue().get(i));
            }
        }


        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (page == 1) {
            // The no-more flag is cleared first, so an empty result can set it again just below
            // while a non-empty one leaves load-more enabled.
            binding.refreshLayout.setNoMoreData(false);
            binding.typeLayout.showContent();
            if (size == 0) {
                binding.refreshLayout.setNoMoreData(true);
                binding.typeLayout.showEmpty();
            }
            recordAdapter.setNewData(types);
            // Jumps back to the top so a reloaded or month-filtered list starts at its first
            // group.
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            if (size == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The full list is replaced rather than appended to, because groups from earlier pages
            // may have grown and had their typeStyle changed.
            recordAdapter.replaceData(types);
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        binding.typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setTitle("暂无记录");
                return emptyData;
            }
        });
        binding.typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Action 4 is ignored. Any other action from the status layout reloads page 1 with
                // the month filter and groups cleared, and shows the loading state first.
                if (action != 4) {
                    binding.typeLayout.showLoading();
                    page = 1;
                    month = null;
                    freezeMap.clear();
                    requestData();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the record's id is passed on to the details screen.
        startActivity(new Intent(this, BillingDetailsActivity.class)
                .putExtra("id", recordAdapter.getItem(position).id));
    }
}
