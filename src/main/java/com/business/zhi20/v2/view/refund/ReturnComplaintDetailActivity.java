/*
 * Shows the complaint attached to one refund. The refund id arrives as the "refundId" extra set by
 * launch. initView2 sets up a three-column photo grid and the ReturnComplaintDetailModel
 * observers, then shows the loading state and asks the model for the complaint data. The success
 * observer hides the loading state and fills the reason text and photo grid from the response
 * body, while the error observer hides it and shows the message. Tapping a photo opens the
 * full-size preview at that index.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnComplaintDetailModel;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockApplyData;

import java.util.ArrayList;

public class ReturnComplaintDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.supplier_apply_recyclerView)
    RecyclerView supplier_apply_img_recyclerView;
    ImageShowAdapter photoAdapter;
    @BindView(R.id.detail_refund_order_returns_reason)
    TextView detail_refund_order_returns_reason;

    /**
     * Any Context can start this screen; the id travels only as the "refundId" string extra that
     * initView2 reads back.
     */
    public static void launch(Context activity, String refundId) {
        Intent intent = new Intent(activity, ReturnComplaintDetailActivity.class);
        intent.putExtra("refundId", refundId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("申诉");
        // This is null when the activity was started without the extra, and it is passed to the
        // model unchanged.
        String refundId = getIntent().getStringExtra("refundId");
        photoAdapter = new ImageShowAdapter(new ArrayList<>());
        photoAdapter.setOnItemClickListener(this);
        supplier_apply_img_recyclerView.setLayoutManager(new GridLayoutManager(ReturnComplaintDetailActivity.this, 3));
        supplier_apply_img_recyclerView.setAdapter(photoAdapter);
        ReturnComplaintDetailModel model = ViewModelProviders.of(this).get(ReturnComplaintDetailModel.class);
        // An empty or null remark leaves the reason view with the text it already had, and a null
        // photo list leaves the grid empty.
        model.applyLiveData.getSuccessLiveData().observe(this, resp -> {
            hideLoading();
            RefundStockApplyData detailBean = resp.getBody();
            if (!TextUtils.isEmpty(detailBean.getRemark())) {
                detail_refund_order_returns_reason.setText(detailBean.getRemark());
            }
            if (detailBean.getPhotos() != null) {
                photoAdapter.setNewData(detailBean.getPhotos());
            }
        });
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
        // Loading is shown before the request, so whichever observer fires, success or error, is
        // the one that hides it.
        showLoading();
        model.getComplaintData(refundId);
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter data is copied into an ArrayList<String>, the type the preview takes.
        // Position indexes this copy, which matches the grid order.
        ArrayList<String> lists = new ArrayList<>(photoAdapter.getData());
        BigPicpPreviewActivity.openActivity(activity, position, lists);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_complaint_detail);
    }
}
