/*
 * Shows each set combination as an image in a list, loading the item's upgrade image or, for the
 * single row whose adapter position matches the chosen position, its selected image.
 * setChosePosition stores the new choice and redraws every row, so the old selection reverts and
 * the new one lights up.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.ToProviderSetListBean;

import java.util.List;

public class SelectIdentitySetAdapter extends BaseQuickAdapter<ToProviderSetListBean.SetCombsBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; -1 matches no row, because adapter positions start
     * at 0, so nothing is highlighted until a choice is set.
     */
    private int chosePosition = -1;

    public SelectIdentitySetAdapter(@Nullable List<ToProviderSetListBean.SetCombsBean> data) {
        super(R.layout.item_set_select_identity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToProviderSetListBean.SetCombsBean item) {
        ImageView img = helper.getView(R.id.set_chose_img);
        String imgUrl= item.getUpgrade_image();
        if(chosePosition==helper.getAdapterPosition()){
            imgUrl=item.getUpgrade_image_selected();
        }
        // The choice is read from the holder's current position, so the selection follows the
        // row's position, not the item.
        GlideImgManager.loadWidthImg(mContext, imgUrl, img);
    }

    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
        notifyDataSetChanged();
    }
}
