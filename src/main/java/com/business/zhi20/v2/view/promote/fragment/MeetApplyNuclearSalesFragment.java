/*
 * Shows a paged ticket list for one meeting; type chooses which list is shown and the title beside
 * the total. initData fetches page page for meet_id and type, either replaces or extends
 * dataBeanList, hands it to the adapter and shows the sum. Refresh, load-more and the retry action
 * all move page and call initData again. Failures step page back so paging can resume. The
 * multiple-type layout shows content, empty, network error or load error depending on what is
 * held.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.adapter.MeetApplyNuclearSalesListAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyNuclearSalesBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MeetApplyNuclearSalesFragment extends BaseFragment {
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(2131299138)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    @BindView(R.id.tvTotalTitle)
    TextView tvTotalTitle;
    @BindView(R.id.tvTotalNumber)
    TextView tvTotalNumber;

    private MeetApplyNuclearSalesListAdapter nuclearSalesListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Both type and meet_id are read from arguments in initView; missing arguments leave them at
     * 0.
     */
    private int type;
    private int meet_id;
    /**
     * One-based page requested next; it is moved by refresh, load-more and the rollback paths in
     * initData.
     */
    private int page = 1;
    private List<MeetApplyNuclearSalesBean.DataBeanX.ListBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meet_apply_nuclear_sales_layout, container, false);
    }

    /**
     * Also called with null arguments from the refresh, load-more and retry listeners, so it does
     * not use view or savedInstanceState.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        RetrofitManager.build(getContext())
                .getMeetApplyTicketList(meet_id, type, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MeetApplyNuclearSalesBean>() {
                    @Override
                    public void accept(MeetApplyNuclearSalesBean meetApplyNuclearSalesBean) throws Exception {
                        // Both indicators are closed first, whichever one started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (meetApplyNuclearSalesBean.isStatus()) {
                            if (page == 1) {
                                // Page one replaces the list with the response's own list, which
                                // may be null; the empty check below treats null as empty.
                                dataBeanList = meetApplyNuclearSalesBean.getData().getList().getData();
                            } else {
                                if (meetApplyNuclearSalesBean.getData().getList().getData() != null &&
                                        meetApplyNuclearSalesBean.getData().getList().getData().size() != 0) {
                                    dataBeanList.addAll(meetApplyNuclearSalesBean.getData().getList().getData());
                                } else {
                                    // An empty later page means paging ran past the end. page is
                                    // set to last_page so the next load-more asks for last_page +
                                    // 1 again; for example, page 4 empty with last_page 3 gives
                                    // page 3.
                                    page = meetApplyNuclearSalesBean.getData().getList().getLast_page();
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                }
                            }
                            nuclearSalesListAdapter.setData(dataBeanList);
                            // The total comes from the response's sum, not from the size of the
                            // loaded list.
                            tvTotalNumber.setText("" + meetApplyNuclearSalesBean.getData().getSum());
                        } else {
                            showError(meetApplyNuclearSalesBean.getError_msg());
                            // A rejected load-more steps page back so the same page is asked for
                            // next time; page one is never reduced.
                            if (page > 1) {
                                page--;
                            }
                        }
                        if (dataBeanList == null || dataBeanList.size() == 0) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MeetApplyNuclearSalesFragment.this));
                        // When rows are already shown, the error is only reported. When there are
                        // none, the layout shows a network error if offline and a load error
                        // otherwise.
                        if (dataBeanList == null || dataBeanList.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            meet_id = getArguments().getInt("meet_id");
        }
        linearLayoutManager = new LinearLayoutManager(mContext);
        nuclearSalesListAdapter = new MeetApplyNuclearSalesListAdapter();
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(nuclearSalesListAdapter);
        // type 0, 1 and 2 pick the sold, verified and awaiting-verification titles; any other
        // value leaves the layout's own title.
        if (type == 0) {
            tvTotalTitle.setText("已售出门票：");
        } else if (type == 1) {
            tvTotalTitle.setText("已核销门票：");
        } else if (type == 2) {
            tvTotalTitle.setText("待核销门票：");
        }
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page one so initData replaces the list instead of appending.
                page = 1;
                initData(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData(null, null);
            }
        });
        // Retry keeps the current page and shows the loading state until initData sets the next
        // state.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                typeLayout.showLoading();
                initData(null, null);
            }
        });
        nuclearSalesListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemClick(int position, View v) {

            }
        });
    }
}
