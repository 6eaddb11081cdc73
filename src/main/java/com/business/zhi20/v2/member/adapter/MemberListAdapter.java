/*
 * Binds each member to a rich list row: display name, pinned state, tags, avatar, level badge,
 * stock entries, recent-activity text with highlighted amounts, and a nested horizontal list of
 * visited goods. Each row that has goods gets its own MemberGoodAdapter, which receives goodWidth,
 * so setGoodWidth must be called before rows bind. The pin text, phone-copy text and whole-row
 * layout are registered as child clicks, so the owner handles them through the adapter's
 * child-click listener.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.member.customView.FourLineView;
import com.business.zhi20.v2.member.customView.MemberKucunView;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberListUserBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberUserStockBean;
import com.example.commonlib.swipereveallayout.XCFlowLayout;
import com.example.commonlib.widget.custom.CircleImageView;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberListAdapter extends BaseQuickAdapter<MemberListUserBean, BaseViewHolder> {

    /**
     * Goods card size handed to each nested MemberGoodAdapter; it stays 0 until setGoodWidth is
     * called.
     */
    int goodWidth;

    public MemberListAdapter(@Nullable List<MemberListUserBean> data) {
        super(R.layout.item_member_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListUserBean item) {

        //设置条目背景,置顶内容
        helper.setVisible(R.id.fourLine_bottomLayout, true);

        // The name is chosen by LevelImgUtils from the user id, real name, remark name and
        // username.
        helper.setText(R.id.tv_name, LevelImgUtils.getInstance().getName(item.getUser_id(), item.getRealname(), item.getRemark_name(), item.getUsername()));
        ImageView dingImg = helper.getView(R.id.pinding_img);
        TextView pindedText = helper.getView(R.id.pinnedText);

        // Each branch sets the icon, row background, label text and label colour so that a
        // recycled row never mixes pinned and unpinned looks.
        if ((item.getIs_top() == 1)) {
            dingImg.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(Color.parseColor("#0C000000"));
            pindedText.setText("取消置顶");
            pindedText.setTextColor(Color.parseColor("#7B7F93"));
        } else {
            dingImg.setVisibility(View.GONE);
            helper.itemView.setBackgroundColor(Color.parseColor("#F5F6F9"));
            pindedText.setText("置顶");
            pindedText.setTextColor(Color.parseColor("#4567EB"));
        }

        UserTagsView userTagsView = helper.getView(R.id.userTagView);

        // A null or empty tag list hides the tag view rather than leaving a stale one visible.
        if (item.getUser_tags() != null && item.getUser_tags().size() > 0) {
            userTagsView.addTagList(item.getUser_tags());
            userTagsView.setVisibility(View.VISIBLE);
        } else {
            userTagsView.setVisibility(View.GONE);
        }

        CircleImageView ivHead = helper.getView(R.id.iv_head);
        ImageView levelImg = helper.getView(R.id.headKey);
        TextView fourLineBottomText = helper.getView(R.id.fourLine_bottomText);
        HorizontalRecyclerView goodRecyclerView = helper.getView(R.id.goodList);
        FourLineView fourLineView = helper.getView(R.id.fourLineView);

        //设置头像
        BitmapUtil.setGlideImage(ivHead, item.getHeadimg(), R.mipmap.icon_default_avatar);

        //传数据给fourLineView
        fourLineView.setData(item.getAnalyse_extend());

        levelImg.setImageResource(LevelImgUtils.getInstance().getLevel(item.getUser_type(), item.getLevel_id(), item.getRetail_level(), item.getUser_level_type()));
        XCFlowLayout tagsView = helper.getView(R.id.xcLayout);

        LinearLayout kucunLayout = helper.getView(R.id.kucunLayout);

        if (item.getStock_list() != null && item.getStock_list().size() > 0) {

            // Existing children are cleared first because recycled rows would otherwise keep
            // adding stock views on every bind.
            tagsView.removeAllViews();

            for (int i = 0; i < item.getStock_list().size(); i++) {
                MemberUserStockBean stockBean = item.getStock_list().get(i);
                MemberKucunView memberKucunView = new MemberKucunView(mContext);
                // True for every entry except the last; for example, three stock entries give
                // true, true, false.
                boolean isEndStart = i != item.getStock_list().size() - 1;
                memberKucunView.setData(isEndStart, stockBean);

                tagsView.addView(memberKucunView);
            }
            kucunLayout.setVisibility(View.VISIBLE);
        } else {
            kucunLayout.setVisibility(View.GONE);
        }

        //拼接
        if (item.getRecently_state() != null && !TextUtils.isEmpty(item.getRecently_state().getRecently_text())) {

            String recentlyState = item.getRecently_state().getRecently_text();

            // Matches an optional ¥ followed by a run of digits and dots; in "paid ¥12.5 for 3
            // items" the spans cover "¥12.5" and "3".
            String regex = "(¥?[\\d.]+)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(recentlyState);

            SpannableStringBuilder spannableString = new SpannableStringBuilder();

            // The text is appended before the loop, so the matcher's start and end indices line up
            // with the builder's contents when the spans are set.
            spannableString.append(recentlyState);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE8739"));
                spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            fourLineBottomText.setText(spannableString);
        } else {
            fourLineBottomText.setText("暂无数据");
        }

        if (item.getVisit_goods_list() != null && item.getVisit_goods_list().size() > 0) {
            goodRecyclerView.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created on every bind, so the nested list
            // always shows the current member's goods.
            MemberGoodAdapter goodAdapter = new MemberGoodAdapter(item.getVisit_goods_list());
            goodAdapter.setGoodWidth(goodWidth);
            goodRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            goodRecyclerView.setAdapter(goodAdapter);

            //设置灰度线
            helper.setGone(R.id.goodList_line, true);
            // The count check keeps a recycled nested list from stacking another decoration on
            // each bind, which would add the offsets again every time.
            if (goodRecyclerView.getItemDecorationCount() == 0) {
                goodRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each goods card gets 12dp of space on the left and right and 8dp on the
                        // top and bottom.
                        outRect.left = Util.dip2px(mContext, 12);
                        outRect.right = Util.dip2px(mContext, 12);
                        outRect.top = Util.dip2px(mContext, 8);
                        outRect.bottom = Util.dip2px(mContext, 8);

                    }
                });
            }
        } else {
            goodRecyclerView.setVisibility(View.GONE);
            //设置灰度线
            helper.setGone(R.id.goodList_line, false);
        }

        // The registered child views report their clicks through the adapter's item-child-click
        // listener, not through the item click.
        helper.addOnClickListener(R.id.pinnedText, R.id.phoneCopeText);
        helper.addOnClickListener(R.id.layout_all);
    }

    /**
     * Takes effect only for rows bound after the call, because each nested adapter copies the
     * value when it is created.
     */
    public void setGoodWidth(int goodWidth) {
        this.goodWidth = goodWidth;
    }
}
