/*
 * Draws the member list's header tabs, each with a title and an icon. The appearance depends on
 * whether the tab is the selected position and on whether the tab already carries a chosen value
 * (selectText). A tab with a chosen value shows different content by its code: "screen" changes
 * only the icon, "sort" shows the chosen sort label with an ascending or descending icon, and any
 * other code shows the chosen text without an icon. setItemWidth must be called before binding for
 * a fixed width to apply, and setSelectPosition redraws all tabs.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberListScreenBean;

import java.util.List;

/**
 * 描述:列表标题adapter
 */
public class MemberListTitleAdapter extends BaseQuickAdapter<MemberListScreenBean.MemberListScreenSecondBean, BaseViewHolder> {
    /**
     * Fixed tab width in pixels; at 0 the row keeps the layout's own size.
     */
    private int width;
    /**
     * -1 means no tab is selected.
     */
    private int selectPosition = -1;

    public MemberListTitleAdapter(@Nullable List<MemberListScreenBean.MemberListScreenSecondBean> data) {
        super(R.layout.item_member_list_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListScreenBean.MemberListScreenSecondBean item) {
        if (width > 0) {
            LinearLayout layout = helper.getView(R.id.layout);
            // New params replace the layout's own, giving width by 48dp.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                    Util.dip2px(mContext, 48));
            layout.setLayoutParams(layoutParams);
        }
        TextView title = helper.getView(R.id.list_title);
        title.setText(item.getText());

        ImageView imageView = helper.getView(R.id.list_icon);

        // This is the default icon; the branches below may replace it when the tab has a chosen
        // value.
        if (selectPosition == helper.getAdapterPosition()) {
            imageView.setImageResource(R.mipmap.top_member_list_arrow_blue_icon);
        } else {
            imageView.setImageResource(R.mipmap.top_member_list_down);
        }
        // The icon is reset to visible on every bind because the default case below hides it, and
        // a recycled row would otherwise stay without an icon.
        imageView.setVisibility(View.VISIBLE);

        //根据item选择的内容,修改颜色
        String selectText = item.getSelectText();
        // The title turns blue when the tab is selected or already holds a chosen value; only a
        // chosen value leads into the code switch.
        if (selectPosition == helper.getAdapterPosition() || !TextUtils.isEmpty(selectText)) {
            title.setTextColor(Color.parseColor("#4567EB"));

            if (!TextUtils.isEmpty(selectText)) {

                switch (item.getCode()) {
                    // 根据标识动态主要修改两部分数据 文本,图标
                    case "screen":
                        // For the filter tab, the arrow marks the open state and the other blue
                        // icon marks a filter that is applied but closed.
                        if (selectPosition == helper.getAdapterPosition()) {
                            imageView.setImageResource(R.mipmap.top_member_list_arrow_blue_icon);
                        } else {
                            imageView.setImageResource(R.mipmap.top_member_list_top_blue_icon);
                        }
                        break;
                    case "sort": {
                        String selectCode = item.getSelectCode();
                        // Any sort code other than "desc" shows the second icon.
                        imageView.setImageResource("desc".equals(selectCode) ?
                                R.mipmap.top_member_list_px_j :
                                R.mipmap.top_member_list_px_s);

                        String select_superiors_text = item.getSelect_superiors_text();
                        // Labels longer than four characters are cut to four plus an ellipsis;
                        // "ABCDEF" becomes "ABCD...".
                        if (select_superiors_text.length() <= 4)
                            title.setText(select_superiors_text);
                        else
                            title.setText(select_superiors_text.substring(0, 4) + "...");
                        break;
                    }
                    default: {
                        // INVISIBLE hides the icon but keeps its space, so the title does not
                        // shift.
                        imageView.setVisibility(View.INVISIBLE);
                        if (selectText.length() <= 4)
                            title.setText(selectText);
                        else
                            title.setText(selectText.substring(0, 4) + "...");
                        break;
                    }
                }
            }
        } else {
            title.setTextColor(Color.parseColor("#1E223B"));
        }
    }

    /**
     * Takes effect only for rows bound after the call; no refresh is triggered here.
     */
    public void setItemWidth(int width) {
        this.width = width;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
