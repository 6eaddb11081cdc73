/*
 * Shows one status tab of deliver orders as a paged list. The "status" argument picks a server
 * status code. Pull-to-refresh reloads page 1, load-more asks for the next page, and the results
 * fill a list that the adapter shows and that item clicks read to open the detail screen. The page
 * counter is the state all listeners share, and a failed call or an empty later page winds it
 * back. Each request goes into a CompositeDisposable that onDestroyView clears, and the total from
 * each good response goes to an optional count listener.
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
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDeliverOrderListFragment extends BaseFragment {


    /**
     * Tab number read from the arguments in initView; getDataS turns it into the server's status
     * code.
     */
    private int status;


    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    private LinearLayoutManager linearLayoutManager;
    private AllOrderListAdapter allOrderListAdapter;

    /**
     * Rows currently shown. Page 1 replaces this reference with the server's list and later pages
     * append to it. The item click listener indexes into it, so it has to match what the adapter
     * was last given.
     */
    List<AllOrderListBean.DataBeanX.DataBean> dataBeanList=new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * 1-based page to request next; load-more raises it before the call and the error path lowers
     * it again.
     */
    private int page = 1;

    /**
     * Holds live requests so they can be dropped together when the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Disposing pending requests here keeps their callbacks from touching refreshLayout,
        // typeLayout or the adapter after the view is destroyed.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout, parent, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Throws if the fragment was created without arguments. A missing "status" key reads as 0,
        // which matches no case in getDataS, so no status is sent.
        status = getArguments().getInt("status");

        // The refresh this starts runs through the OnRefreshListener set in initEvent, which sets
        // page to 1 and loads.
        refreshLayout.autoRefresh();
        linearLayoutManager = new LinearLayoutManager(mContext);
        allOrderListAdapter = new AllOrderListAdapter(mContext);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(allOrderListAdapter);
        allOrderListAdapter.setType(1);
        allOrderListAdapter.setShowSkuType(14);
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over, so the response takes the page-1 branch and
                // replaces the list instead of appending.
                page = 1;
                getDataS(null, null);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. For example, page 2 becomes 3; if that call
                // fails, the error consumer takes it back to 2, so the next load-more asks for 3
                // again.
                page++;
                getDataS(null, null);
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retry from the error or empty view; it reuses the current page instead of
                // resetting it.
                typeLayout.showLoading();
                getDataS(null, null);
            }
        });
        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, MyDeliverOrderDetailActivity.class);
                // Position indexes dataBeanList, the same list last passed to setData, and the
                // row's id and plan_id go to the detail screen as extras.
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
    private void getDataS(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // Called from listeners that have no view or bundle, so it passes nulls to the base
        // initData.
        super.initData(view, savedInstanceState);

        HashMap<String, Object> map = new HashMap<>();
        // Maps the tab number to the server status code: 1 sends 0, 2 sends 8, 3 sends 1, 4 sends
        // 2, 5 sends 7 and 6 sends 3. Any other tab sends only the page.
        switch (status) {
            case 1:
                map.put("status", 0);
                break;
            case 2:
                map.put("status", 8);
                break;
            case 3:
                map.put("status", 1);
                break;
            case 4:
                map.put("status", 2);
                break;
            case 5:
                map.put("status", 7);
                break;
            case 6:
                map.put("status", 3);
                break;
        }
        map.put("page", page);

        disposables.add(RetrofitManager.build(getContext()).myDeliverGoods(map)
                .compose(RxUtil.<AllOrderListBean>rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderListBean>() {
                    @Override
                    public void accept(AllOrderListBean allOrderListBean) throws Exception {
                        // Both finish calls run on every response, since either a refresh or a
                        // load-more may have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (allOrderListBean.isStatus()) {
                            if (page == 1) {
                                // Takes the server's list reference as it is, dropping rows from
                                // any earlier pages.
                                dataBeanList=allOrderListBean.getData().getData();
                            } else {
                                if (allOrderListBean.getData().getData() == null || allOrderListBean.getData().getData().size() == 0) {
                                    // An empty later page means the request went past the end.
                                    // Page snaps to last_page: asking for 5 when last_page is 4
                                    // sets page to 4. A toast then tells the user there is no
                                    // more.
                                    page = allOrderListBean.getData().getLast_page();
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                } else {
                                    dataBeanList.addAll(allOrderListBean.getData().getData());
                                }
                            }
                            allOrderListAdapter.setData(dataBeanList);
                            if (allOrderListBean.getData() != null && onUnReadCountListener != null) {
                                // Reports the server's total for this tab, not the number of rows
                                // loaded so far.
                                onUnReadCountListener.onUnRead(allOrderListBean.getData().getTotal());
                            }
                        } else {
                            // When status is false, page keeps its value, including a load-more
                            // increment made before the call.
                            showError(allOrderListBean.getError_msg());
                        }
                        // Runs after both good and bad responses, so the empty or content view
                        // follows whatever list is held.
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
                        // Undoes the load-more increment; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyDeliverOrderListFragment.this));
                        // Error views replace the list only when nothing is loaded; otherwise the
                        // rows stay and only the message shows. With no network the net error view
                        // is shown, and in any other case the load error view.
                        if(dataBeanList == null || dataBeanList.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                    }
                }));
    }

    /**
     * Uses MaterialOrderListFragment's listener type; the host sets it to receive the total from
     * each good response.
     */
    private MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener;

    public void setOnUnReadCountListener(MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }
}
