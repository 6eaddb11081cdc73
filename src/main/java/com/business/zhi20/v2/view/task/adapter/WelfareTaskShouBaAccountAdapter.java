/*
 * Lists accounts with avatar, nickname and an id prefixed by "瘦吧ID:", and marks one row as
 * selected. setSelectPos stores the position and rebinds all rows, and getSelectPosItem returns
 * the bean at that position, or null when nothing is chosen.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.WelfareShoubaAccountBean;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.List;

public class WelfareTaskShouBaAccountAdapter extends BaseQuickAdapter<WelfareShoubaAccountBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected and matches no row.
     */
    int selectPosition = -1;

    public WelfareTaskShouBaAccountAdapter(@Nullable List<WelfareShoubaAccountBean> data) {
        super(R.layout.item_welfare_task_shouba_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareShoubaAccountBean item) {
        helper.setText(R.id.headName, item.nickname);
        helper.setText(R.id.headId, "瘦吧ID:" + item.id);
        ImageView select_img = helper.getView(R.id.select_img);

        CircleImageView imageView = helper.getView(R.id.headImg);
        BitmapUtil.setGlideImage(imageView, item.portrait, R.mipmap.icon_default_avatar);


        // Each row is set explicitly to selected or not, so a recycled view does not keep an old
        // selection.
        select_img.setSelected(selectPosition == helper.getAdapterPosition());
    }

    public WelfareShoubaAccountBean getSelectPosItem() {
        // Only a negative position is checked, so the stored position must lie inside mData.
        return selectPosition >= 0 ? mData.get(selectPosition) : null;
    }

    public void setSelectPos(int pos) {
        this.selectPosition = pos;
        // Rebinding all rows updates both the old and the newly selected row.
        notifyDataSetChanged();

    }
}
