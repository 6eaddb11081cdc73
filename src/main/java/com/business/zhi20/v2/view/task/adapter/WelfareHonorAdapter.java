/*
 * Binds medals into the medal card layout for an honor list, with the lock text and time lines
 * removed on every card. A medal whose num is above zero shows its "on" image and a title with "x"
 * and the count appended; otherwise it shows the "off" image and the bare name.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;

import java.util.List;

public class WelfareHonorAdapter extends BaseQuickAdapter<WelfareMedalBean, BaseViewHolder> {


    public WelfareHonorAdapter(@Nullable List<WelfareMedalBean> data) {
        super(R.layout.item_welfare_medal_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareMedalBean item) {

        // The flag passed to setGone is the visibility, so false makes both views GONE.
        helper.setGone(R.id.medal_lock_text, false);
        helper.setGone(R.id.medal_time, false);

        TextView medalTitle = helper.getView(R.id.medal_title);
        ImageView medalImg = helper.getView(R.id.medal_img);

        String url;
        if (item.num > 0) {
            url = item.img_url_on;
            // Example: a medal named "A" with num 3 shows "Ax3".
            medalTitle.setText(item.name + "x" + item.num);
        } else {
            url = item.img_url_off;
            medalTitle.setText(item.name);
        }
        BitmapUtil.setGlideImage(medalImg, url, R.color.transparent);
    }
}
