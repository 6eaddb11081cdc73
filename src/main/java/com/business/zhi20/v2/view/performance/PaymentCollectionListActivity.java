/*
 * Lists the user's payment collection records with pull-to-refresh and lets the user pick, open or
 * delete one. initView2 registers with EventBus, builds the view model and an empty adapter, and
 * starts an automatic refresh; the refresh listener set in initEvent performs the fetch. Results,
 * load errors, deletions and delete errors each arrive through their own LiveData observer.
 * Tapping a row posts the chosen record on EventBus and closes the screen. A
 * RefundKaForwardEventBean with isUpdate set reloads the list.
 */
package com.business.zhi20.v2.view.performance;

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
import com.business.zhi20.v2.model.InvoicePaymentCollectionListModel;
import com.business.zhi20.v2.view.performance.adapter.PaymentCollectionListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class PaymentCollectionListActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PaymentCollectionListActivity.class));
    }

    @BindView(R.id.tv_title) TextView mTvTitle;

    /**
     * Starts empty, and each successful fetch replaces its contents wholesale through setNewData.
     */
    PaymentCollectionListAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Null until initView2 assigns it, which is why toUpdate checks it before use.
     */
    InvoicePaymentCollectionListModel model;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check is needed because EventBus throws if the same subscriber registers twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvTitle.setText("自主开票申请");

        model = ViewModelProviders.of(this).get(InvoicePaymentCollectionListModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Paging is off: each fetch replaces the whole list.
        refreshLayout.setEnableLoadMore(false);

        adapter = new PaymentCollectionListAdapter(new ArrayList<>());

        recyclerView.setAdapter(adapter);

        // Starts the first load; the request itself is issued by the refresh listener set in
        // initEvent.
        refreshLayout.autoRefresh();

        model.collectListData.getSuccessLiveData().observe(this, bean -> {
            List<InvoicePaymentInfoBean> resultList = bean.getBody();

            refreshLayout.finishRefresh();

            typeLayout.showContent();
            // showContent runs first, so a non-empty result shows the list and an empty one ends
            // on the empty state; the adapter gets the new data either way.
            if (resultList.size() == 0) {
                typeLayout.showEmpty();
            }

            adapter.setNewData(resultList);
        });

        // On a failed load the refresh spinner stops and the load-error view is shown; its retry
        // action is handled in initEvent.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(e.getMsg());
        });


        model.deleteData.getSuccessLiveData().observe(this, bean -> {
            hideLoading();

            InvoicePaymentInfoBean deleteItem = bean.getBody();

            // Removes the item returned by the delete call. List.remove matches by equals, so the
            // row disappears only if the returned body equals an entry in the adapter's data.
            // notifyDataSetChanged then redraws the whole list.
            adapter.getData().remove(deleteItem);
            adapter.notifyDataSetChanged();

        });
        // Delete failures use their own stream, so the list and its state view stay as they were.
        model.deleteError.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });


    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Every pull, including the autoRefresh started in initView2, fetches the full list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                model.getInvoicePaymentList();
            }
        });

        // getEmptyData only defers to the parent, so the parent's default empty state is shown.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(PaymentCollectionListActivity.this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Any action type other than 4 shows the loading state and refetches; type 4 is
                // ignored.
                if (type != 4) {
                    typeLayout.showLoading();
                    model.getInvoicePaymentList();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The record is read from the activity's adapter field rather than the callback
                // parameter. It is posted so that any registered subscriber receives it, and then
                // this screen closes.
                InvoicePaymentInfoBean info = PaymentCollectionListActivity.this.adapter.getItem(position);

                EventBus.getDefault().post(info);

                PaymentCollectionListActivity.this.finish();

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {

                InvoicePaymentInfoBean info = PaymentCollectionListActivity.this.adapter.getItem(position);

                // Delete shows the loading indicator until deleteData or deleteError answers;
                // collection_into opens the detail screen with the record's id.
                switch (childView.getId()) {
                    case R.id.collection_delete:
                        showLoading();
                        model.deleteItem(info);
                        break;
                    case R.id.collection_into:

                        PaymentCollectionDetailActivity.launch(activity,info.getId());

                        break;
                }
            }
        });

    }

    /**
     * btn_commit opens ReplacementCollectionActivity and leaves this screen open. Its list reloads
     * when a RefundKaForwardEventBean with isUpdate arrives.
     */
    @OnClick({R.id.rlt_back, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:

                ReplacementCollectionActivity.launch(activity);

                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_payment_collection_list);
    }

    /**
     * Runs on the main thread whatever thread posted the event. Null events and events without
     * isUpdate are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean eventBean) {
        if (null != eventBean && eventBean.isUpdate) {
            if(model != null){
                model.getInvoicePaymentList();
            }
        }
    }

}
