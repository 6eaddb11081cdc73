/*
 * Shows one status tab of retail orders as a paged list loaded from getMyOrdersDetail. The
 * "status" argument picks a server status code. Refresh resets the page counter to 1, load-more
 * raises it, and a failed or unsuccessful call lowers it again. Page 1 builds a new list and later
 * pages append to it; the adapter is given that list, and item clicks read it to open the retail
 * order detail screen. The total from each good response goes to an optional listener of the
 * interface declared here.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.AllOrderListAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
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
import java.util.HashMap;
import java.util.List;

public class MyRetailOrderListFragment extends BaseFragment {


    /**
     * Tab number from the arguments; getDatas maps it to the server's status code.
     */
    private int status;


    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    private LinearLayoutManager linearLayoutManager;
    private AllOrderListAdapter allOrderListAdapter;

    /**
     * Rows on screen. It is the same list handed to the adapter and indexed by item clicks.
     */
    private  List<AllOrderListBean.DataBeanX.DataBean> dataBeanList=new ArrayList<>();

    /**
     * 1-based page to request. The refresh, load-more and retry listeners and both response
     * handlers all share it.
     */
    private int page = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_order_goods_list_layout, parent, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


        // Throws if no arguments were set. A missing key gives 0, which sends no status.
        status = getArguments().getInt("status");
        // The refresh this starts reaches the listener added in initEvent, which loads page 1.
        refreshLayout.autoRefresh();
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        allOrderListAdapter = new AllOrderListAdapter(mContext);
        allOrderListAdapter.setShowSkuType(8);
        mRlvMaterialOrder.setAdapter(allOrderListAdapter);

    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes the response take the page-1 branch and build a fresh list.
                page = 1;
                getDatas(null, null);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, for example from 1 to 2. A failure or unsuccessful
                // response brings it back to 1, so the next load-more asks for page 2 again.
                page++;
                getDatas(null, null);
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retry from an error or empty view, using the current page rather than page 1.
                typeLayout.showLoading();
                getDatas(null, null);
            }
        });


        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, MyRetailOrderDetailActivity.class);
                // Position indexes dataBeanList, which is the list last given to the adapter, so
                // clicks and rows stay in step.
                intent.putExtra("order_id",dataBeanList.get(position).getId());
                intent.putExtra("plan_id",dataBeanList.get(position).getPlan_id());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int i, View tag) {

            }
        });

    }

    @SuppressLint("CheckResult")
    private void getDatas(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // Listeners call this with no view or bundle, so nulls go to the base initData.
        super.initData(view, savedInstanceState);

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Tab 1 sends status 0, 2 sends 1, 3 sends 2 and 4 sends 3. Any other tab sends only the
        // page.
        switch (status) {
            case 1:
                map.put("status", 0);
                break;
            case 2:
                map.put("status", 1);
                break;
            case 3:
                map.put("status", 2);
                break;
            case 4:
                map.put("status", 3);
                break;
        }

        RetrofitManager.build(getContext()).getMyOrdersDetail(map)
                .compose(RxUtil.<AllOrderListBean>rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderListBean>() {
                    @Override
                    public void accept(AllOrderListBean allOrderListBean) throws Exception {
                        // Ends whichever indicator, refresh or load-more, started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (allOrderListBean.isStatus()) {
                            if (page == 1) {
                                // Copies the server's list, and later pages are appended to
                                // it.
                                dataBeanList=new ArrayList<>();
                                // A null data block or list leaves the new list empty, which leads
                                // to the empty view below.
                                if (allOrderListBean.getData() != null && allOrderListBean.getData().getData() != null) {
                                    dataBeanList.addAll(allOrderListBean.getData().getData());
                                }
                            } else {
                                if (allOrderListBean.getData().getData() == null || allOrderListBean.getData().getData().size() == 0) {
                                    // An empty later page means the request went past the end.
                                    // Page drops to last_page: asking for 6 with last_page 5 sets
                                    // page to 5. A toast then says there is no more.
                                    page = allOrderListBean.getData().getLast_page();
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                } else {
                                    dataBeanList.addAll(allOrderListBean.getData().getData());
                                }
                            }
                            allOrderListAdapter.setData(dataBeanList);
                            if (allOrderListBean.getData() != null) {
                                // Sends the server's total for this tab, not the count of rows
                                // loaded so far.
                                if (onUnReadCountListener != null) {
                                    onUnReadCountListener.onUnRead(allOrderListBean.getData().getTotal());//返回数量
                                }
                            }
                        } else {
                            // An unsuccessful response undoes the load-more increment, just as a
                            // network failure does.
                            if (page > 1) {
                                page--;
                            }
                            showError(allOrderListBean.getError_msg());
                        }
                        // Empty or content follows the adapter's item count, checked after both
                        // outcomes.
                        if (allOrderListAdapter.getItemCount() == 0) {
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
                        // Undoes the load-more increment so the same page is asked for next time;
                        // page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyRetailOrderListFragment.this));
                        // Error views appear only when no rows are shown; with rows loaded, the
                        // list stays and only the message shows. No connection picks the net error
                        // view, and otherwise the load error view is used.
                        if(allOrderListAdapter.getItemCount() == 0) {
                            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                    }
                });
    }

    /**
     * The host sets this to receive the total from each successful response; when it is null, the
     * total goes nowhere.
     */
    private OnUnReadCountListener onUnReadCountListener;

    public void setOnUnReadCountListener(OnUnReadCountListener onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }

    /**
     * Callback that receives the server's total of orders for this tab.
     */
    public interface OnUnReadCountListener {
        void onUnRead(int count);
    }
}
