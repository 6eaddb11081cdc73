/*
 * Binds each MemberPersonalUser to a personnel row. The row shows the username, avatar, level
 * badge, a stock label with the number in blue, and the user's tags. Name, avatar and tags come
 * from the nested bean.user object, while the level fields and stock values are read from the
 * outer bean.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.MemberPersonalAllBean;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.List;

public class MemberShipDetailPersonnelTotalListAdapter extends BaseQuickAdapter<MemberPersonalAllBean.MemberPersonalUser, BaseViewHolder> {

    public MemberShipDetailPersonnelTotalListAdapter(@Nullable List<MemberPersonalAllBean.MemberPersonalUser> data) {
        super(R.layout.item_member_detail_total_list_personnel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPersonalAllBean.MemberPersonalUser bean) {

        // bean.user must be non-null, because the name, avatar and tags are all read from it.
        String name = bean.user.getUsername();
        helper.setText(R.id.tv_name, name);

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        ImageView headKey = helper.getView(R.id.headKey);
        BitmapUtil.setGlideImage(iv_head, bean.user.getHeadimg(), R.mipmap.icon_default_avatar);
        // The level badge uses the outer bean's fields, not fields on bean.user.
        headKey.setImageResource(LevelImgUtils.getInstance().getLevel(bean.user_type, bean.level_id, bean.retail_level, bean.user_level_type));

        TextView number = helper.getView(R.id.tv_number);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(bean.stock_text + "：");
        // start is the builder length after the label and the full-width colon. With stock_text
        // "Stock" and stock 25 the text is "Stock：25", start is 6, and the span covers 6 to 8.
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(String.valueOf(bean.stock));
        // The colour starts right after "：", whatever the label length, so only the number is
        // coloured.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        number.setText(spannableStringBuilder);

        UserTagsView personnel_tag = helper.getView(R.id.userTagView);
        // A null or empty tag list hides the tag view. The explicit hide keeps a recycled row from
        // showing the previous user's tags.
        if (bean.user.getUser_tags() != null && bean.user.getUser_tags().size() > 0) {
            personnel_tag.addTagList(bean.user.getUser_tags());
            personnel_tag.setVisibility(View.VISIBLE);
        } else {
            personnel_tag.setVisibility(View.GONE);
        }
    }
}
