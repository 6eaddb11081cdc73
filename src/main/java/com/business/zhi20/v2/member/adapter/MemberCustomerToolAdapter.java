/*
 * Reuses the mine-screen grid item layout for customer tools. On each bind convert hides the other
 * section, shows the order section and restyles the label. It then fills the label with the tool's
 * name and loads the tool's image through BitmapUtil, passing the launcher mipmap as the extra
 * resource.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.CustomerToolBean;

import java.util.List;

public class MemberCustomerToolAdapter extends BaseQuickAdapter<CustomerToolBean, BaseViewHolder> {
    public MemberCustomerToolAdapter(@Nullable List<CustomerToolBean> data) {
        super(R.layout.rlv_item_mine_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerToolBean item) {
        // setGone's flag means visible, so rlt_other is removed from layout and llt_order is
        // shown.
        helper.setGone(R.id.rlt_other, false);
        helper.setGone(R.id.llt_order, true);
        ImageView iconView = helper.getView(R.id.iv_icon);
        TextView iconText = helper.getView(R.id.tv_icon_name);
        // The color and the 13sp size are applied on every bind, overriding whatever the shared
        // layout declares.
        iconText.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
        iconText.setTextSize(13f);
        iconText.setText(item.getName());
        BitmapUtil.setGlideImage(iconView, item.getImages(), R.mipmap.zhi_launcher);
    }
}
