/*
 * Binds medals into cards showing the name, a lock text when is_lock is 1, and a line with the
 * time the medal was earned. Medals with is_get 1 show the "on" image and get_at followed by "获得";
 * the rest show the "off" image with that line invisible. Medals that are locked and not yet
 * earned are faded.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;

import java.util.List;

public class WelfareMedalAdapter extends BaseQuickAdapter<WelfareMedalBean, BaseViewHolder> {


    public WelfareMedalAdapter(@Nullable List<WelfareMedalBean> data) {
        super(R.layout.item_welfare_medal_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareMedalBean item) {

        helper.setText(R.id.medal_title, item.name);
        // The lock text is visible only when is_lock is 1 and GONE otherwise.
        helper.setGone(R.id.medal_lock_text,item.is_lock==1);

        TextView medalTime = helper.getView(R.id.medal_time);
        ImageView medalImg = helper.getView(R.id.medal_img);

        String url;
        if (item.is_get == 1) {
            url = item.img_url_on;
            medalTime.setText(item.get_at + "获得");
            medalTime.setVisibility(View.VISIBLE);
        } else {
            url = item.img_url_off;
            medalTime.setText("");
            // INVISIBLE keeps the line's space, so cards keep one height whether the medal is
            // earned or not. The text is cleared as well, so a recycled card does not carry an old
            // date.
            medalTime.setVisibility(View.INVISIBLE);
        }
        BitmapUtil.setGlideImage(medalImg, url, R.color.transparent);

        // Only is_lock 1 with is_get 0 gives 0.3 alpha; every other case resets to 1, so a
        // recycled image does not keep an earlier fade.
        medalImg.setAlpha(item.is_lock == 1 && item.is_get==0? 0.3f : 1);

    }
}
