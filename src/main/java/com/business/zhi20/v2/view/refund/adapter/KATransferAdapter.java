/*
 * Shows forwarding records: each row has the forwarder's avatar and name, a message, the
 * recipients, the forwarding time, a bulleted note and a status, plus a nested vertical list of
 * reviewer records drawn by KAReviewerListAdapter. Labels are colored by changeTextColor, which
 * spans only the leading label characters. A fresh reviewer adapter is created on every bind and
 * given the record's list.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.RefundTransferData;
import com.example.commonlib.httplib.bean.beanresponse.RefundTransferKaPersonalBean;

import java.util.ArrayList;
import java.util.List;

public class KATransferAdapter extends BaseQuickAdapter<RefundTransferData,BaseViewHolder> {

    public KATransferAdapter(@Nullable List<RefundTransferData> data) {
        super(R.layout.item_ka_transfer, data);
    }
    /**
     * Colors the first offindex characters of fin with a fixed color and leaves the rest in the
     * view's own color; offindex must not exceed fin's length or setSpan throws.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
     */
    private SpannableString changeTextColor(String fin,int offindex){
        SpannableString matcherSearchTitle = new SpannableString(fin);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));

        matcherSearchTitle.setSpan(foregroundColorSpan,0,offindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return matcherSearchTitle;
    }
    @Override
    protected void convert(final BaseViewHolder helper, RefundTransferData item) {
        RecyclerView mRecyclerView = helper.getView(R.id.ka_recyclerView);
        TextView remark = helper.getView(R.id.ka_remark);
        TextView kaName = helper.getView(R.id.ka_name_list);
        TextView name = helper.getView(R.id.ka_img_name);
        ImageView img = helper.getView(R.id.ka_img_photo);
        TextView createTime = helper.getView(R.id.ka_time);
        TextView msg = helper.getView(R.id.ka_title_msg);
        TextView textStatus = helper.getView(R.id.tv_order_status);
        ImageView imgStatus = helper.getView(R.id.iv_order_status);
        // Java string concatenation turns a null message into the text null inside the
        // parentheses.
        msg.setText("(" + item.getMsg() + ")");
        // Created per bind, so nested reviewer rows from different records never mix.
        BaseQuickAdapter<RefundTransferKaPersonalBean, BaseViewHolder> mMineAdapter = new KAReviewerListAdapter(new ArrayList<RefundTransferKaPersonalBean>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mMineAdapter);
        BitmapUtil.setCircularImage(img,item.getHeadimg(),R.mipmap.icon_default_avatar,false);
        mMineAdapter.setNewData(item.getList());
        name.setText(TextUtils.isEmpty(item.getUsername()) ? "KA" : "KA(" + item.getUsername() + ")");
        if (TextUtils.isEmpty(item.getTransfer_user_name_arr())) {
            kaName.setVisibility(View.GONE);
        } else {
            // The offset 4 equals the length of the recipient label, so only the label is colored
            // and the names are not.
            kaName.setText(changeTextColor("接收人：" + item.getTransfer_user_name_arr(),4));
            kaName.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getCreated_at())){
            createTime.setVisibility(View.GONE);
        }else {
            createTime.setVisibility(View.VISIBLE);
            // The offset 5 equals the length of the time label.
            createTime.setText(changeTextColor("转发时间：" + item.getCreated_at(),5));
        }

        if (item.getSend_msg() != null && item.getSend_msg().size() != 0) {
            remark.setVisibility(View.VISIBLE);
            // Builds the label followed by one line per note, each starting with a bullet: notes a
            // and b give the label, newline, ·a, newline, ·b; trim drops only outer whitespace,
            // and the offset 3 colors just the label.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("备注：");
            for (String content : item.getSend_msg()) {
                stringBuilder.append("\n");
                stringBuilder.append("·");
                stringBuilder.append(content);
            }
            remark.setText(changeTextColor(stringBuilder.toString().trim(),3));
        } else {
            remark.setVisibility(View.GONE);
        }

        // With empty status text the TextView keeps its current text.
        if (!TextUtils.isEmpty(item.getAudit_status_text())) {
            textStatus.setText(item.getAudit_status_text());
        }

        // Same status mapping as the reviewer rows: 0 and 1 waiting, 2 cancel, 3 complete, any
        // other value finished.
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



    }

}
