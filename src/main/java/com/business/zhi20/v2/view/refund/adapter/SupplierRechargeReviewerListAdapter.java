/*
 * Binds each voucher log entry into a timeline row with a "KA" label and name, an optional remark
 * and time, and a nested three-column image grid. The connector line under a row is hidden for the
 * last entry. Tapping an image opens BigPicpPreviewActivity at the tapped position with a copy of
 * that entry's images. The thumbnail and status views of the layout are hidden on every bind.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.PushLogBean;

import java.util.ArrayList;
import java.util.List;

//凭证记录列表,图片缩略图-》大图预览
public class SupplierRechargeReviewerListAdapter extends BaseQuickAdapter<PushLogBean, BaseViewHolder> {


    public SupplierRechargeReviewerListAdapter(@Nullable List<PushLogBean> data) {
        super(R.layout.item_list_return_ka_reviewer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushLogBean item) {

        ImageView tagImg = helper.getView(R.id.img_photo);

        View linView = helper.getView(R.id.linView);

        RecyclerView imgRecyclerView = helper.getView(R.id.img_recyclerView);
        // A new layout manager and ImageShowAdapter are made on every bind, so the nested grid
        // never shows images left from a recycled row.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final ImageShowAdapter imageAdapter = new ImageShowAdapter(new ArrayList<String>(), 70);
        imgRecyclerView.setAdapter(imageAdapter);

        //隐藏最后一个阶段的虚线
        if (helper.getAdapterPosition() == getData().size() - 1) {
            linView.setVisibility(View.INVISIBLE);
        } else {
            linView.setVisibility(View.VISIBLE);
        }

        //隐藏缩略图
        tagImg.setVisibility(View.GONE);


        // An empty name gives "KA". A name "X" gives "KA(X)".
        helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? "KA" : "KA(" + item.getName() + ")");


        TextView timeTv = helper.getView(R.id.time);
        TextView msgTv = helper.getView(R.id.remark);
        //凭证备注
        if (TextUtils.isEmpty(item.getRemark())) {
            msgTv.setVisibility(View.GONE);
        } else {
            msgTv.setVisibility(View.VISIBLE);
            msgTv.setText("备注：" + item.getRemark());
        }

        //凭证时间，没有备注时不显示
        if (TextUtils.isEmpty(item.getRemark())) {
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(item.getTime());
        }

        // A null or empty image list hides the grid, and the adapter keeps the empty list it was
        // created with.
        if (item.getImages() == null || item.getImages().size() == 0) {
            imgRecyclerView.setVisibility(View.GONE);
        } else {
            imgRecyclerView.setVisibility(View.VISIBLE);
            imageAdapter.setNewData(item.getImages());
        }
        //隐藏最右侧的 状态标题
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        //隐藏状态图标
        ImageView iv_order_status = helper.getView(R.id.iv_order_status);

        tv_order_status.setVisibility(View.GONE);
        iv_order_status.setVisibility(View.GONE);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped grid's current data is copied into a new ArrayList because
                // openActivity takes an ArrayList.
                ArrayList<String> photoIds = new ArrayList<String>(imageAdapter.getData());
                BigPicpPreviewActivity.openActivity(mContext, position, photoIds);
            }
        });


    }

}
