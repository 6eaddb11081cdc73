/*
 * Shows medal images as square cells whose side is set by setWidth, taking the "on" URL when
 * is_get is 1 and the "off" URL otherwise, with a default medal icon as placeholder. Width starts
 * at 0, so rows bound before setWidth get a zero-size image.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;

import java.util.List;

public class WelfareMedalDetailPickerAdapter extends BaseQuickAdapter<WelfareMedalBean, BaseViewHolder> {

    int width;

    public WelfareMedalDetailPickerAdapter(@Nullable List<WelfareMedalBean> data) {
        super(R.layout.item_welfare_medal_detail_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareMedalBean item) {
        ImageView imageView = helper.getView(R.id.img);
        // The same value goes into both dimensions of the existing layout params, which keeps each
        // cell square.
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = width;

        String url = item.is_get == 1 ? item.img_url_on : item.img_url_off;
        BitmapUtil.setGlideImage(imageView, url, R.mipmap.ic_my_medal_ry);

    }

    /**
     * No redraw is triggered, so only rows bound after this call use the new width.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
