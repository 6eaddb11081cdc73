/*
 * Two-type list of ForwardPersonnelBean items, where each bean's getItemType picks a department
 * chip or a title header, each registered with a layout in the constructor. Department chips show
 * the role position and are highlighted when select_type is 2. The title header always gets the
 * same fixed label. A type other than the two constants matches neither switch case, so convert
 * binds nothing for it.
 */
package com.business.zhi20.v2.member.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.ForwardPersonnelBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessSelectRightAdapter extends BaseMultiItemQuickAdapter<ForwardPersonnelBean, BaseViewHolder> {

    public static final int ITEM_DEPARTMENT = 0x118; // 部门信息

    public static final int ITEM_TITLE = 0x119;

    public BusinessSelectRightAdapter(List<ForwardPersonnelBean> data) {

        super(data);

        // The values returned by getItemType are matched against these two registrations to choose
        // the layout.
        addItemType(ITEM_DEPARTMENT, R.layout.item_member_business_right);
        addItemType(ITEM_TITLE, R.layout.item_member_business_right_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardPersonnelBean item) {
        switch (item.getItemType()) {
            case ITEM_DEPARTMENT:
                LinearLayout layout = helper.getView(R.id.rightContent_layout);
                TextView text = helper.getView(R.id.rightContent_text);
                text.setText(item.getRole_position());
                // Only select_type 2 gets the blue shape and white text; any other value,
                // including 0, falls to the light shape and grey text.
                if (item.getSelect_type() == 2) {
                    layout.setBackgroundResource(R.drawable.shape_r_2_4567eb);
                    text.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    layout.setBackgroundResource(R.drawable.shape_c_f8f9fc_r_2);
                    text.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
                }
                break;
            case ITEM_TITLE:
                // The header text is fixed and does not read any field of the bean.
                helper.setText(R.id.topText, "访问商品时间");
                break;
        }
    }

}
