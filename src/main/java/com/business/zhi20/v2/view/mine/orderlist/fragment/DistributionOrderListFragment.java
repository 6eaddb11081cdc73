/*
 * Shows a paged, pull-to-refresh list of orders fetched through getReplenishrder, and opens a
 * detail screen for a tapped row. The refresh and load-more listeners set the shared page counter,
 * either resetting it to 1 or incrementing it, and then call getDataS. getDataS sends that page,
 * replaces or extends dataBeanList from the reply, and hands the list to the adapter. The retry
 * action on the type layout refetches the current page. Clicks index into dataBeanList by
 * position, so the list given to the adapter must be the one held here.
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
import com.business.zhi20.v2.view.mine.orderlist.activity.DistributionOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReplenishmentOrderAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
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

public class DistributionOrderListFragment extends BaseFragment {
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    private LinearLayoutManager linearLayoutManager;
    private ReplenishmentOrderAdapter replenishmentOrderAdapter;
    /**
     * Read from the "status" argument; a value of 2 makes every request carry is_deal_provide=1.
     */
    private int status;
    /**
     * Read from the "type" argument and passed to the adapter's constructor; it stays 0 when no
     * arguments are set.
     */
    private int type;
    /**
     * 1-based page number shared by refresh, load-more, retry and both reply handlers; getDataS
     * always sends its current value.
     */
    private int page = 1;
    private static final int TYPE = 4;
    /**
     * Rows shown by the adapter: a page 1 reply replaces it and later pages append to it, so click
     * positions map straight into it.
     */
    private List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList=new ArrayList<>();
    /**
     * Optional; set through setOnUnReadCountListener and given the reply's total after each
     * successful fetch.
     */
    MaterialOrderListFragment.OnUnReadCountListener unReadCountListener;

    @SuppressLint("CheckResult")
    private void getDataS(View view, Bundle savedInstanceState){
        super.loadData(view, savedInstanceState);
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        // Example: status 2 and page 3 send {page=3, is_deal_provide=1}; any other status sends
        // only the page.
        if(status==2)
            map.put("is_deal_provide",1);

        RetrofitManager.build(getContext())
                .getReplenishrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DistributionOrderaBean>() {
                    @Override
                    public void accept(DistributionOrderaBean allOrderListBean) throws Exception {
                        // Both the refresh and the load-more indicators are stopped on every
                        // reply, whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if(allOrderListBean.isStatus()){
                            // A page 1 reply replaces the list outright, discarding rows from
                            // earlier pages.
                            if(page==1) {
                                dataBeanList = allOrderListBean.getData().getData();
                            }
                                else if(allOrderListBean.getData().getData()!=null&&allOrderListBean.getData().getData().size()!=0)
                            {
                                dataBeanList.addAll(allOrderListBean.getData().getData());
                            }
                            else {
                                // An empty later page sets page to the reply's last_page and shows
                                // a toast. For example, a load-more to page 4 that comes back
                                // empty with last_page 3 leaves page at 3, so the next load-more
                                // asks for page 4 again.
                                page=allOrderListBean.getData().getLast_page();
                                Util.showTextToast(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_159));
                            }
                            //判断是否有数据
                            if (dataBeanList!=null&&dataBeanList.size()!=0){
                                typeLayout.showContent();
                            }else {
                                typeLayout.showEmpty();
                            }
                            replenishmentOrderAdapter.setData(dataBeanList);
                            // The count passed on is the reply's total, not the size of the local
                            // list.
                            if (allOrderListBean.getData()!=null&&unReadCountListener!=null){
                                unReadCountListener.onUnRead(allOrderListBean.getData().getTotal());
                            }
                        }else {
                            // On a failed status the message is shown and a load-more page is
                            // stepped back; the list and adapter keep their previous contents.
                            if (page > 1)
                                page--;
                            showError(allOrderListBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed load-more steps page back so the same page is requested next
                        // time; page 1 stays at 1.
                        if (page > 1)
                            page--;
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), DistributionOrderListFragment.this));
                        // Error screens replace the list only when no rows are held yet; otherwise
                        // earlier rows stay and only the message appears. When offline the
                        // network-error view is shown, and for any other failure the load-error
                        // view.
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
        // Without arguments, status and type keep 0, so requests carry only the page.
        if(getArguments()!=null){
           status = getArguments().getInt("status");
           type = getArguments().getInt("type");

        }
        // Starts a refresh, which the refresh listener handles by resetting page to 1 and
        // fetching.
        refreshLayout.autoRefresh();
        linearLayoutManager = new LinearLayoutManager(context);
        // The adapter receives type at construction, so type has to be read from the arguments
        // before this line.
        replenishmentOrderAdapter = new ReplenishmentOrderAdapter(context,type);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(replenishmentOrderAdapter);
    }

    @Override
    protected void initListener(View view,Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The null view and bundle are only passed through to the base loadData.
                getDataS(null,null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDataS(null,null);
            }
        });

        // Retry shows the loading view and refetches the current page, which after a failed
        // load-more is the page that was stepped back to.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int status) {
                //重试，
                typeLayout.showLoading();
                getDataS(null,null);
            }
        });
        replenishmentOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int data) {
                Intent intent = new Intent(context,DistributionOrderDetailActivity.class);
                // data is the tapped position, used as an index into dataBeanList, which holds the
                // same rows the adapter shows.
                intent.putExtra("order_id",dataBeanList.get(data).getOrder_id());
                intent.putExtra("title",getResources().getString(R.string.zhi20_v2_name_310));
                startActivity(intent);
            }

            @Override
            public void onItemClick(int index, View data) {

            }
        });


    }

    /**
     * The listener type is declared on MaterialOrderListFragment, so both list fragments report
     * counts through the same interface.
     */
    public void setOnUnReadCountListener(MaterialOrderListFragment.OnUnReadCountListener listener){
        this.unReadCountListener = listener;
    }


}
