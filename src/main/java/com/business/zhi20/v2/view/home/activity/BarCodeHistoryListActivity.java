/*
 * Shows the orders linked to one scanned code as a pull-to-refresh list, with tapping an order
 * opening its detail screen for the same code. The code arrives in the launching intent, and
 * initView2 stores it. initView2 also sets up the adapter and the ViewModel observers, and starts
 * a refresh. The refresh listener set in initEvent is what actually calls model.getList(code), so
 * the first load goes through it. initEvent dereferences the adapter, so initView2 must have run
 * before it. Results come back through the model's success and error LiveData and switch
 * typeLayout between its content, empty and error pages.
 */
package com.business.zhi20.v2.view.home.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.BarCodeOderListModel;
import com.business.zhi20.v2.view.home.adapter.BarCodeOrderListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeListOrderBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BarCodeHistoryListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.returnMyAfterList)
    RecyclerView recyclerView;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    BarCodeOrderListAdapter adapter;

    BarCodeOderListModel model;

    String code;

    /**
     * Passes the code under the extra key "code", which initView2 reads back, so both sides must
     * keep the same key.
     */
    public static void launch(Context context, String code) {
        Intent intent = new Intent(context, BarCodeHistoryListActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("商品历史信息");
        // Only pull-down refresh is offered, because model.getList takes just the code and no page
        // argument, so each request returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        code = getIntent().getStringExtra("code");
        model = ViewModelProviders.of(this).get(BarCodeOderListModel.class);
        adapter = new BarCodeOrderListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // No direct load call is made here; the auto refresh fires the OnRefreshListener from
        // initEvent, and that listener issues model.getList(code).
        refreshLayout.autoRefresh();
        model.orderList.getSuccessLiveData().observe(this, response -> {
            List<BarCodeListOrderBean> list = response.getBody();
            // The spinner is stopped before any branch, so it ends on every outcome, including a
            // null body.
            refreshLayout.finishRefresh();
            // A null body is treated as a failed load, while an empty list shows the empty page
            // instead.
            if (list == null) {
                typeLayout.showLoadError();
                return;
            }
            if (list.size() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
                // setNewData replaces the adapter contents, so a repeated refresh does not append
                // duplicates.
                adapter.setNewData(list);
            }
        });
        // A failed request also has to stop the refresh, or the spinner would keep running next to
        // the error page.
        model.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(loadDataException.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                model.getList(code);
            }
        });
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewId) {
                // Any action id other than 4 retries by showing the loading page and requesting
                // the list again with the same code; id 4 is ignored.
                if (viewId != 4) {
                    typeLayout.showLoading();
                    model.getList(code);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter
                // shadows it. The item at the tapped position supplies the order id, which is
                // passed together with the code.
                BarCodeListOrderBean orderBean = BarCodeHistoryListActivity.this.adapter.getItem(position);
                BarCodeHistoryDetailActivity.launch(activity, code, orderBean.getOrder_id());
            }
        });
    }

    /**
     * Only the back control is bound here; it closes the screen.
     */
    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_myafter_list);
    }
}
