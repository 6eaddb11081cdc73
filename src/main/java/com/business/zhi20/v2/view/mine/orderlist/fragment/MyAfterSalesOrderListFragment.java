/*
 * Sets up a paged order list with pull-to-refresh and opens an after-sales detail screen for a
 * tapped row. Refresh resets the page counter to 1 and load-more increments it, and each then
 * calls loadData, which here only calls the base implementation. Tapping row n reads the id of the
 * nth element of dataBeanList, so clicks depend on that list holding the rows the adapter shows.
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyAfterSalesOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.AllOrderListAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAfterSalesOrderListFragment extends BaseFragment {
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llt_no_data)
    LinearLayout llt_no_data;
    private LinearLayoutManager linearLayoutManager;
    private AllOrderListAdapter allOrderListAdapter;
    /**
     * Read from the "status" argument in initView.
     */
    private int status;
    /**
     * Set to 1 on refresh and increased by one on each load-more before loadData runs.
     */
    private int page=1;
    private List<AllOrderListBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout,container,false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData(View view,Bundle savedInstanceState) {
        super.loadData(view, savedInstanceState);

    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {
        status=getArguments().getInt("status");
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
                loadData(null,null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData(null,null);

            }
        });



        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int data) {
                Intent intent = new Intent(context,MyAfterSalesOrderDetailActivity.class);
                // data is the tapped position; it indexes dataBeanList and the order's id is sent
                // to the detail screen as order_id.
                intent.putExtra("order_id",dataBeanList.get(data).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int index, View data) {

            }
        });





    }


}
