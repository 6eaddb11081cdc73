/*
 * Shows a sort panel that mixes section-title rows and option rows, choosing the layout from each
 * item's getItemType. The values 13 and 12 are registered to the two layouts in the constructor,
 * and convert uses the same constants to pick which views to fill. An option row looks selected
 * from the item's own isSelect flag, so the code that owns the data marks the selection and then
 * refreshes the adapter.
 */
package com.business.zhi20.v2.member.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberSelectItemScreenBean;

import java.util.List;

/**
 * 描述:排序适配器
 */
public class MemberListSortAdapter extends BaseMultiItemQuickAdapter<MemberSelectItemScreenBean, BaseViewHolder> {

    /**
     * These values must match what MemberSelectItemScreenBean.getItemType returns; a type matching
     * neither case gets no binding in convert.
     */
    public static final int ITEM_TITLE = 13;
    public static final int ITEM_DEPARTMENT = 12;

    public MemberListSortAdapter(List<MemberSelectItemScreenBean> data) {
        super(data);
        addItemType(ITEM_TITLE, R.layout.item_member_business_right_top);
        addItemType(ITEM_DEPARTMENT, R.layout.item_member_business_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberSelectItemScreenBean item) {
        switch (item.getItemType()) {
            case ITEM_TITLE: {
                TextView tvTitle = helper.getView(R.id.topText);
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
                tvTitle.setText(item.getText());
                break;
            }
            case ITEM_DEPARTMENT: {
                LinearLayout layout = helper.getView(R.id.rightContent_layout);
                TextView tvName = helper.getView(R.id.rightContent_text);

                // A minimum of 32dp high and 81dp wide keeps short option labels at the same chip
                // size as longer ones.
                tvName.setMinHeight(Util.dip2px(mContext, 32));
                tvName.setMinWidth(Util.dip2px(mContext, 81));

                tvName.setText(item.getText());

                // Both branches set the background and text colour so that recycled rows do not
                // keep the previous selection look.
                if (item.isSelect()) {
                    layout.setBackgroundResource(R.drawable.shape_4567eb_15dp);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_1E223B));
                    layout.setBackgroundResource(R.drawable.shape_white_r_15dp);
                }
                break;
            }
        }
    }

}
