/*
 * Read-only image grid that reuses the add-image cell layout: each URL is drawn as a thumbnail
 * with the delete and add icons hidden. Corner rounding is chosen by the round flag at bind time,
 * and an optional square size given in dp is converted to pixels once in the constructor.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.elvato.commercialcollege.App;

import java.util.List;

/**
 * 仅图片展示的图片适配器
 */

public class ImageShowAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    /**
     * true passes a corner radius of 0 to setFilletBitmap, false passes 5dp; set it before rows
     * are bound, since only later binds read it.
     */
    boolean round;
    /**
     * Cell edge in pixels; 0, from the one-argument constructor, keeps the layout's size.
     */
    int imageSize;
    public ImageShowAdapter(@Nullable List<String> data) {
        super(R.layout.item_image_add, data);
    }
    public ImageShowAdapter(@Nullable List<String> data, int imageSize) {
        super(R.layout.item_image_add, data);
        this.imageSize = Util.dip2px(imageSize);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView ivAddPic = helper.getView(R.id.ivAddPic);
        ImageView ivDeletepic = helper.getView(R.id.ivDeletepic);
        ImageView ivAddLogo = helper.getView(R.id.ivAddLogo);
        FrameLayout iv = helper.getView(R.id.ivAddPicLayout);
        ivAddLogo.setVisibility(View.GONE);
        ivDeletepic.setVisibility(View.GONE);
        BitmapUtil.setFilletBitmap(ivAddPic,mContext,item,round?0:Util.dip2px(App.instance, 5), R.color.transparent);
        if (imageSize > 0){
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.height = imageSize;
            layoutParams.width = imageSize;
            // The params object is set back on the view so the new size is applied.
            iv.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置是否是圆角
     */
    public void setRound(boolean isRound){
        this.round = isRound;
    }

}
