/*
 * Shows the details of one bar code history entry. launch packs the code and order id into the
 * intent, and initView2 reads them back, requests data from BarCodeTrackDetailModel and observes
 * its success and error live data. Those observers switch the multiple-type layout between content
 * and load-error states, and initEvent lets a tap on the error state retry the same request.
 */
package com.business.zhi20.v2.view.home.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.BarCodeTrackDetailModel;
import com.business.zhi20.v2.view.home.BarCodeOrderDetailView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import org.jetbrains.annotations.NotNull;

public class BarCodeHistoryDetailActivity extends BaseActivity {

    /**
     * Both come from the intent extras in initView2 and are null if the activity is started
     * without those extras; they are reused for every retry.
     */
    String code, orderId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    BarCodeTrackDetailModel trackDetailModel;
    @BindView(R.id.barCodeDetailView)
    BarCodeOrderDetailView barCodeOrderDetailView;

    public static void launch(Context context, String code, String orderId) {
        Intent intent = new Intent(context, BarCodeHistoryDetailActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("历史详情");
        code = getIntent().getStringExtra("code");
        orderId = getIntent().getStringExtra("orderId");
        trackDetailModel = ViewModelProviders.of(this).get(BarCodeTrackDetailModel.class);
        // The request is issued before the observers are attached; LiveData still delivers a value
        // set in between once the observer registers while the activity is started.
        trackDetailModel.getBarCodeData(code, orderId);
        trackDetailModel.barCodeDetailData.
                getSuccessLiveData().observe(this, body -> {
            // A missing response or missing body counts as a load error, not as empty content.
            if (body != null && body.getBody() != null) {
                typeLayout.showContent();
                barCodeOrderDetailView.setData(body.getBody(), orderId);
            }else {
                typeLayout.showLoadError();
            }
        });
        trackDetailModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            typeLayout.showLoadError();
            showError(e.getMsg());
        });
    }

    @OnClick(com.example.commonlib.R.id.rlt_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_barcode_history_detail);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int errorCode) {
                // Error code 4 does not trigger a reload; every other code shows loading and
                // repeats the request with the stored code and order id.
                if (errorCode != 4) {
                    typeLayout.showLoading();
                    trackDetailModel.getBarCodeData(code,orderId);
                }
            }
        });
    }
}
