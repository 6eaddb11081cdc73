/*
 * Binds each member search result to an item_member_record row. The row shows the display name,
 * avatar, level badge, tags, stock chips, the recent-state text with its numbers coloured, a
 * horizontal strip of visited goods and a tap-to-copy phone action. Rows are recycled, so every
 * optional section is shown or hidden explicitly on each bind, and old child views are cleared
 * before new ones are added. Call setGoodWidth before rows are bound, because each bind hands the
 * current goodWidth to a new MemberGoodAdapter for that row's goods strip.
 */
package com.business.zhi20.v2.member.adapter;

import android.app.Activity;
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
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberListUserBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberUserStockBean;
import com.example.commonlib.swipereveallayout.XCFlowLayout;
import com.example.commonlib.widget.custom.CircleImageView;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class MemberSearchAdapter extends BaseQuickAdapter<MemberListUserBean, BaseViewHolder> {

    /**
     * Width handed to every nested MemberGoodAdapter. It stays 0 until setGoodWidth is called.
     */
    int goodWidth;

    public MemberSearchAdapter(@Nullable List<MemberListUserBean> data) {
        super(R.layout.item_member_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListUserBean bean) {

        //默认显示统计区域
        helper.setVisible(R.id.fourLine_bottomLayout, true);

        // 昵称显示
        helper.setText(R.id.tv_name, LevelImgUtils.getInstance().getName(bean.getUser_id(), bean.getRealname(), bean.getRemark_name(), bean.getUsername()));

        // 拼音
        TextView pinnedText = helper.getView(R.id.pinnedText);
        View btnLine = helper.getView(R.id.btn_line);
        // The pinned letter header and its divider are hidden unconditionally, so search rows
        // never show a grouping letter.
        pinnedText.setVisibility(View.GONE);
        btnLine.setVisibility(View.GONE);

        // 标签显示
        UserTagsView userTagsView = helper.getView(R.id.userTagView);
        // A null or empty tag list hides the view. The else branch is needed because a recycled
        // row could otherwise still show the previous member's tags.
        if (bean.getUser_tags() != null && bean.getUser_tags().size() > 0) {
            userTagsView.addTagList(bean.getUser_tags());
            userTagsView.setVisibility(View.VISIBLE);
        } else {
            userTagsView.setVisibility(View.GONE);
        }
        // 头像显示
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        ImageView headKey = helper.getView(R.id.headKey);

        // 最近状态
        TextView recentText = helper.getView(R.id.fourLine_bottomText);

        // 浏览过的商品
        HorizontalRecyclerView goodList = helper.getView(R.id.goodList);

        FourLineView fourLine = helper.getView(R.id.fourLineView);

        BitmapUtil.setGlideImage(iv_head, bean.getHeadimg(), R.mipmap.icon_default_avatar);
        fourLine.setData(bean.getAnalyse_extend());
        // LevelImgUtils picks the badge drawable from four fields: user type, level id, retail
        // level and user level type.
        headKey.setImageResource(LevelImgUtils.getInstance().getLevel(bean.getUser_type(), bean.getLevel_id(), bean.getRetail_level(), bean.getUser_level_type()));

        // 库存展示
        XCFlowLayout xcFlowLayout = helper.getView(R.id.xcLayout);
        LinearLayout kucunLayout = helper.getView(R.id.kucunLayout);
        // removeAllViews runs first so a recycled row does not pile new chips onto the previous
        // member's chips. The flag passed to each chip is true for every item but the last, so
        // three stock entries give true, true, false.
        if (bean.getStock_list() != null && bean.getStock_list().size() > 0) {
            xcFlowLayout.removeAllViews();
            for (int i = 0; i < bean.getStock_list().size(); i++) {

                MemberUserStockBean memberUserStockBean = bean.getStock_list().get(i);
                MemberKucunView memberKucunView = new MemberKucunView(mContext);
                memberKucunView.setData(i != bean.getStock_list().size() - 1, memberUserStockBean);
                xcFlowLayout.addView(memberKucunView);
            }
            kucunLayout.setVisibility(View.VISIBLE);
        } else {
            kucunLayout.setVisibility(View.GONE);
        }

        // 最近状态显示
        if (bean.getRecently_state() != null && !TextUtils.isEmpty(bean.getRecently_state().getRecently_text())) {
            String s = bean.getRecently_state().getRecently_text();
            // Matches an optional ¥ followed by a run of digits and dots. For "paid ¥12.5 for 3
            // items" the loop colours "¥12.5" and "3".
            Pattern compile = Pattern.compile("(¥?[\\d.]+)");
            Matcher matcher = compile.matcher(s);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(s);
            // Match offsets can be used as span offsets directly because the builder holds exactly
            // the text s, unchanged.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FE8739")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            recentText.setText(spannableStringBuilder);
        } else {
            recentText.setText("暂无数据");
        }

        // 浏览过的商品
        if (bean.getVisit_goods_list() != null && bean.getVisit_goods_list().size() > 0) {
            goodList.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created on every bind, so each member's goods
            // replace whatever the recycled list showed before.
            MemberGoodAdapter memberGoodAdapter = new MemberGoodAdapter(bean.getVisit_goods_list());
            memberGoodAdapter.setGoodWidth(goodWidth);
            goodList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            goodList.setAdapter(memberGoodAdapter);
            // In BaseViewHolder, setGone with true makes the divider visible, and the else branch
            // passes false to hide it.
            helper.setGone(R.id.goodList_line, true);
            // The decoration is added only once per RecyclerView. Recycled rows keep it, and
            // without this check the offsets would stack on every rebind. Each goods item gets
            // 12dp of space left and right and 8dp above and below.
            if (goodList.getItemDecorationCount() == 0) {
                goodList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.left = Util.dip2px(mContext, 12f);
                        outRect.right = Util.dip2px(mContext, 12f);
                        outRect.top = Util.dip2px(mContext, 8f);
                        outRect.bottom = Util.dip2px(mContext, 8f);
                    }
                });
            }
        } else {
            goodList.setVisibility(View.GONE);
            helper.setGone(R.id.goodList_line, false);
        }

        // Copies the member's phone number when the copy text is tapped, and does nothing if the
        // phone is null or empty. mContext must be an Activity, or the cast fails at click time.
        helper.setOnClickListener(R.id.phoneCopeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = bean.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    SystemUtil.CopyText((Activity) mContext, bean.getPhone());
                }
            }
        });
    }

    /**
     * Affects only rows bound after the call. Rows already on screen keep the old width until they
     * are rebound.
     */
    public void setGoodWidth(int width) {
        goodWidth = width;
    }
}
