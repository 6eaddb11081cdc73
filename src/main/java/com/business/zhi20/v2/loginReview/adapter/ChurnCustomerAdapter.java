/*
 * Binds each churn-customer record into one list row: avatar, name, level icon, tag strip, a
 * nested goods list and a visit message. The visit message has its money and number runs coloured.
 * Every bind gives the nested list a new ChurnCustomerItemAdapter and copies goodWidth into it at
 * that moment. So setGoodWidth must be called before rows bind, or the goods images are sized from
 * the default of 0.
 */
package com.business.zhi20.v2.loginReview.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ChurnCustomerBean;
import com.example.commonlib.httplib.bean.beanresponse.UserTagBean;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChurnCustomerAdapter extends BaseQuickAdapter<ChurnCustomerBean, BaseViewHolder> {

    public ChurnCustomerAdapter(@Nullable List<ChurnCustomerBean> data) {
        super(R.layout.item_churn_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChurnCustomerBean item) {

        CircleImageView headImg = helper.getView(R.id.headImg);
        BitmapUtil.setGlideImage(headImg, item.head_img, R.mipmap.icon_default_avatar);

        helper.setText(R.id.headName, item.username);

        helper.setImageResource(R.id.headKey, LevelImgUtils.getInstance()
                .getLevelDiamondIcon(item.user_type, item.level_id, item.retail_level, item.user_level_type));

        UserTagsView userTagsView = helper.getView(R.id.userTagView);
        //标签
        List<UserTagBean> userTag = item.user_tags;
        // The tag strip is shown only when the list is non-null and non-empty. Otherwise it is
        // hidden, so a reused row cannot keep showing tags from the item it showed before.
        if(userTag != null && userTag.size() > 0) {
            userTagsView.addTagList(item.user_tags);
            userTagsView.setVisibility(View.VISIBLE);
        } else {
            userTagsView.setVisibility(View.GONE);
        }

        TextView recordsContent = helper.getView(R.id.recordsContent);
        RecyclerView goodList = helper.getView(R.id.goodList);

        // The goods list is shown only when rec_status exists and its goods_list has at least one
        // entry. Any other case hides the nested list.
        if(item.rec_status != null && item.rec_status.goods_list != null && item.rec_status.goods_list.size() > 0) {
            goodList.setVisibility(View.VISIBLE);
            // A new child adapter is built on each bind, so the nested list always holds this
            // item's goods and the goodWidth value current at bind time.
            ChurnCustomerItemAdapter childAdapter = new ChurnCustomerItemAdapter(item.rec_status.goods_list);
            childAdapter.setGoodWidth(goodWidth);
            goodList.setAdapter(childAdapter);

            // Rows are recycled, so the same nested RecyclerView is bound many times. Without this
            // check each rebind would add another decoration, and the 12dp gaps would stack up.
            if(goodList.getItemDecorationCount() == 0) {
                goodList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each goods cell gets 12dp on both sides, so two neighbouring cells end
                        // up 24dp apart.
                        outRect.left = Util.dip2px(mContext, 12);
                        outRect.right = Util.dip2px(mContext, 12);
                    }
                });
            }
        } else {
            goodList.setVisibility(View.GONE);
        }

        // A missing rec_status or an empty visit_msg shows a fixed placeholder text instead of a
        // message.
        if(item.rec_status == null || TextUtils.isEmpty(item.rec_status.visit_msg)) {
            recordsContent.setText("暂无数据");
        } else {
            String strMsg = item.rec_status.visit_msg;
            // 高亮金额和数字，例如：订单金额289.0元
            Pattern p = Pattern.compile("(¥?[\\d.]+)");
            Matcher m = p.matcher(strMsg);

            SpannableStringBuilder contentSpan = new SpannableStringBuilder();
            contentSpan.append(strMsg);
            // Each match gets its own span over its start and end, so several amounts in one
            // message are all coloured.
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FE8739"));
                contentSpan.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            recordsContent.setText(contentSpan);
        }

    }

    /**
     * Width handed to each child adapter when it is created. It stays 0 until setGoodWidth is
     * called.
     */
    int goodWidth;

    public void setGoodWidth(int width) {
        this.goodWidth = width;
    }

}
