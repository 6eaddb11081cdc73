/*
 * Lists review records, each with avatar, name, optional audit time and note, status text and
 * icon, and a three-column grid of audit photos. Every bind builds a fresh ImageShowAdapter for
 * the row's nested RecyclerView and hands it the record's photo list. Tapping a photo opens the
 * full-size previewer at that index with a copy of the grid's list. KATransferAdapter nests this
 * adapter inside each of its rows.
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
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.RefundTransferKaPersonalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己审核的列表记录
 */
public class KAReviewerListAdapter extends BaseQuickAdapter<RefundTransferKaPersonalBean,BaseViewHolder> {

    public KAReviewerListAdapter(@Nullable List<RefundTransferKaPersonalBean> data) {
        super(R.layout.item_list_return_ka_reviewer, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RefundTransferKaPersonalBean item) {
        ImageView img = helper.getView(R.id.img_photo);
        View linView  = helper.getView(R.id.linView);
        RecyclerView mRecycler = helper.getView(R.id.img_recyclerView);
        // Layout manager and adapter are replaced on every bind, so a recycled row never keeps
        // another record's photos; the 70 is a dp size that ImageShowAdapter converts to pixels.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
        final ImageShowAdapter imageShowAdapter = new ImageShowAdapter(new ArrayList<String>(),70);
        mRecycler.setAdapter(imageShowAdapter);
        // The divider is hidden on the last row only, using the holder's current position.
        if (helper.getAdapterPosition() == mData.size() - 1){
            linView.setVisibility(View.INVISIBLE);
        }else {
            linView.setVisibility(View.VISIBLE);
        }
        //网络加载头像
        BitmapUtil.setCircularImage(img,item.getHeadimg(), R.mipmap.icon_default_avatar, false);
        // An empty username shows the bare label; otherwise a username abc shows as KA(abc).
        helper.setText(R.id.name, TextUtils.isEmpty(item.getUsername()) ? "KA" : "KA(" + item.getUsername() + ")" );
        TextView createTimeText = helper.getView(R.id.time);
        TextView remarkText = helper.getView(R.id.remark);

        if (TextUtils.isEmpty(item.getAudit_msg())){
            remarkText.setVisibility(View.GONE);
        }else {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText("备注："+item.getAudit_msg());
        }
        //审核时间
        if (TextUtils.isEmpty(item.getAudit_at())){
            createTimeText.setVisibility(View.GONE);
        }else {
            createTimeText.setVisibility(View.VISIBLE);
            createTimeText.setText(item.getAudit_at());
        }

        // A null or empty photo list hides the grid, and its adapter keeps the empty list it was
        // created with.
        if (item.getAudit_photo() == null || item.getAudit_photo().size() == 0){
            mRecycler.setVisibility(View.GONE);
        }else {
            mRecycler.setVisibility(View.VISIBLE);
            imageShowAdapter.setNewData(item.getAudit_photo());
        }

        TextView textStatus = helper.getView(R.id.tv_order_status);
        ImageView imgStatus = helper.getView(R.id.iv_order_status);

        // With empty status text the TextView keeps its current text.
        if (!TextUtils.isEmpty(item.getAudit_status_text())){
            textStatus.setText(item.getAudit_status_text());
        }

        // Status 0 and 1 share the waiting icon, 2 gets the cancel icon, 3 the complete icon and
        // any other value the finished icon.
        switch (item.getAudit_status()) {
            case 0:
            case 1:
                imgStatus.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                break;
            case 2:
                imgStatus.setImageResource(R.mipmap.zhi_v2_order_cancel);
                break;
            case 3:
                imgStatus.setImageResource(R.mipmap.zhi_v2_order_complete);
                break;
            default:
                imgStatus.setImageResource(R.mipmap.zhi_v2_order_over);
                break;
        }

        imageShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a new ArrayList from the grid's current data and passes the tapped
                // position as the starting index.
                ArrayList<String> list = new ArrayList<String>(imageShowAdapter.getData());
                BigPicpPreviewActivity.openActivity(mContext,position,list);
            }
        });

    }
}
