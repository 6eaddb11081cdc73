/*
 * Shows a paged, pull-to-refresh list of material orders from materialOrders, optionally filtered
 * by status, and opens a detail screen for a tapped row. Refresh resets the shared page to 1 and
 * load-more increments it; both then call getDataS, which replaces or extends dataBeanList and
 * gives it to the adapter. Retry on the type layout refetches the current page. Each successful
 * reply's total goes to the optional OnUnReadCountListener, an interface declared here and also
 * used by the distribution list.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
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

public class MaterialOrderListFragment extends BaseFragment {
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    private LinearLayoutManager linearLayoutManager;
    private AllOrderListAdapter allOrderListAdapter;
    /**
     * From the "status" argument; 0 means no status filter is sent.
     */
    private int status;
    /**
     * 1-based page shared by refresh, load-more, retry and both reply handlers.
     */
    private int page=1;
    /**
     * Rows shown by the adapter; click positions index straight into it.
     */
    private List<AllOrderListBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    private OnUnReadCountListener onUnReadCountListener;
    @SuppressLint("CheckResult")
    private void getDataS(View view, Bundle savedInstanceState){
        super.loadData(view, savedInstanceState);
        HashMap<String,Object>map=new HashMap<>();
        // Example: status 3 and page 2 send {status=3, page=2}, while status 0 and page 1 send
        // just {page=1}.
        if (status!=0){
            map.put("status",status);
        }
        map.put("page",page);
        RetrofitManager.build(getContext())
                .materialOrders(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderListBean>() {
                    @Override
                    public void accept(AllOrderListBean allOrderListBean) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if(allOrderListBean.isStatus()){
                            // A page 1 reply replaces the list with the reply's rows.
                            if(page==1)
                                dataBeanList = allOrderListBean.getData().getData();
                            else if(allOrderListBean.getData().getData()!=null&&allOrderListBean.getData().getData().size()!=0)
                            {
                                dataBeanList.addAll(allOrderListBean.getData().getData());
                            }
                            else {
                              // An empty later page sets page to the reply's last_page and shows a
                              // toast. For example, page 5 coming back empty with last_page 4
                              // leaves page at 4, so the next load-more asks for 5 again.
                              page=allOrderListBean.getData().getLast_page();
                              Util.showTextToast(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_159));
                            }
                            allOrderListAdapter.setData(dataBeanList);
                            if (allOrderListBean.getData()!=null&&onUnReadCountListener!=null){
                                onUnReadCountListener.onUnRead(allOrderListBean.getData().getTotal());
                            }
                        }else {
                            // Only the message is shown here; page and the list are left as they
                            // are.
                            showError(allOrderListBean.getError_msg());
                        }
                       //判断是否有数据
                        if (dataBeanList!=null&&dataBeanList.size()!=0){
                            typeLayout.showContent();
                        }else {
                            typeLayout.showEmpty();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed load-more steps page back so that page is asked for again; page
                        // 1 never goes below 1.
                        if (page>1)
                            page--;
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MaterialOrderListFragment.this));
                        // Error screens appear only when no rows are held; offline gives the
                        // network-error view, and other failures give the load-error view.
                        if (dataBeanList == null || dataBeanList.isEmpty()) {
                            //断网
                            if (!NetWorkUtils.isNetWorkConnect(getContext()))
                                typeLayout.showNetError();
                            else
                                typeLayout.showLoadError();
                        }
                    }
                });

    }

    @Override
    protected View createView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout,container,false);
    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {
        // status must be set before the first fetch, since getDataS uses it for the filter.
        status=getArguments().getInt("status");
        // Starts a refresh, which the refresh listener handles by resetting page to 1 and
        // fetching.
        refreshLayout.autoRefresh();
        linearLayoutManager = new LinearLayoutManager(context);
        allOrderListAdapter=new AllOrderListAdapter(context);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(allOrderListAdapter);

    }

    @Override
    protected void initListener(View view,Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getDataS(null,null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request and is corrected on an empty reply or a failure.
                page++;
                getDataS(null,null);

            }
        });

        // Retry shows the loading view, then refetches whatever page is current.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int status) {
                //重试，
                typeLayout.showLoading();
                getDataS(null,null);
            }
        });



        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int data) {
                Intent intent = new Intent(context, MaterialOrderDetailActivity.class);
                // data is the tapped position in dataBeanList; that order's id goes to the detail
                // screen as order_id.
                intent.putExtra("order_id",dataBeanList.get(data).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int index, View data) {

            }
        });





    }

    public void setOnUnReadCountListener(OnUnReadCountListener listener){
        this.onUnReadCountListener = listener;
    }

    /**
     * Receives the total count from each successful reply; it is set on either list fragment
     * through setOnUnReadCountListener.
     */
    public interface OnUnReadCountListener{
        void onUnRead(int num);
    }

}
