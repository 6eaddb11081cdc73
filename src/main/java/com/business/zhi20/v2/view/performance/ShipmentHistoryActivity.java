/*
 * Shows the user's shipping history as a year-selector header above a list of months. The first
 * request passes a null year, and each year chosen in the header reloads the list for that year. A
 * successful body feeds both the header and the adapter, a null body shows the empty state, and
 * errors show the load-error state with a message. The retry action reloads with a null year
 * again.
 */
package com.business.zhi20.v2.view.performance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ShippingPointsModel;
import com.business.zhi20.v2.view.performance.adapter.ShipmentHistoryAdapter;
import com.business.zhi20.v2.view.performance.customView.HistoryHeadView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.ShippingHistoryBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ShipmentHistoryActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.history_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.history_toast)
    TextView textViewToast;

    ShippingPointsModel shippingPointsModel;
    ShipmentHistoryAdapter shipmentHistoryAdapter;


    public static void launch(Context context) {
        context.startActivity(new Intent(context, ShipmentHistoryActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_history_shipment);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        mTvTitle.setText("历史记录");
        shippingPointsModel = ViewModelProviders.of(this).get(ShippingPointsModel.class);
        // The header is added to the adapter before the RecyclerView is attached, and its year
        // callback is the only path that requests a specific year.
        HistoryHeadView view = new HistoryHeadView(activity);
        shipmentHistoryAdapter = new ShipmentHistoryAdapter(new ArrayList<>());
        shipmentHistoryAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shipmentHistoryAdapter);
        view.setCallBackListener(new HistoryHeadView.CallBackYearListener() {
            @Override
            public void SelectYear(String year) {
                shippingPointsModel.getShippingHistoryList(year);
            }
        });
        // The initial request passes no year; later requests get their year from the header's
        // selection callback.
        shippingPointsModel.getShippingHistoryList(null);

        shippingPointsModel.historyLiveData.getSuccessLiveData().observe(this, result -> {
            ShippingHistoryBean shippingHistoryBean = result.getBody();
            // Content is shown first and is then replaced by the empty state when the body is
            // null.
            typeLayout.showContent();
            if (shippingHistoryBean == null) {
                typeLayout.showEmpty();
            } else {
                // The hint is replaced only by a non-empty value, so an earlier hint stays when a
                // later response has none.
                if (!TextUtils.isEmpty(shippingHistoryBean.getHint_msg())){
                    textViewToast.setText(shippingHistoryBean.getHint_msg());
                }
                // The header and the list are updated from the same bean, keeping the header's
                // data and the month rows in step.
                view.setData(shippingHistoryBean);
                shipmentHistoryAdapter.setNewData(shippingHistoryBean.getMonth_list());
            }
        });


        // hideLoading clears any dialog from BaseActivity, while the layout switches to its error
        // state so the retry action becomes available.
        shippingPointsModel.errorLiveData.getErrorLiveData().observe(this, result -> {
            hideLoading();
            typeLayout.showLoadError();
            showError(result.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @Override
            public @NotNull
            MultipleTypeDataEntity getEmptyData() {
                // Uses the default empty-state data unchanged.
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionCode) {
                // Action code 4 is ignored; every other action shows loading and reloads with a
                // null year, even when the header had a year selected.
                if (actionCode != 4) {
                    typeLayout.showLoading();
                    shippingPointsModel.getShippingHistoryList(null);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }
}
