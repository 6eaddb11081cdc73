/*
 * Binds each ShareBean to an item_share_list row, setting its title text and icon; when setting
 * the icon throws, the row falls back to the zhi_share_weixin image.
 */
package com.business.zhi20.v2.Util.share;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public ShareAdapter(@Nullable List<ShareBean> data) {
        super(R.layout.item_share_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setText(R.id.share_text, item.title);
        ImageView imageView = helper.getView(R.id.share_icon);
        // imgRes is whatever the caller stored, so a failure here is caught and the default icon
        // is used.
        try {
            imageView.setImageResource(item.imgRes);
        } catch (Exception e) {
            imageView.setImageResource(R.mipmap.zhi_share_weixin);
        }
    }

}
