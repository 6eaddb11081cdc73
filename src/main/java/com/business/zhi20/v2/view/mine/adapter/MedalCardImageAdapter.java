/*
 * Binds share-card medals in a list: each row loads its medal image and shows the medal name with
 * its count. Caption size and spacing depend on how many medals the list holds. Image size,
 * caption color and which of two caption layouts is used all come from the fields set by
 * setKeepRight. Those fields are read on every bind, so setKeepRight has to be called before
 * binding, or be followed by a refresh, for the new values to show.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ShareCardMedalContentBean;

import java.util.List;

public class MedalCardImageAdapter extends BaseQuickAdapter<ShareCardMedalContentBean, BaseViewHolder> {


    /**
     * Chooses the caption style: true shows the name and count as separate labels in
     * medalTitleLayout, false shows them joined in medalTitle1 above a spacing view.
     */
    private boolean isKeepRight;
    /**
     * Pixel size forced onto each medal image. Until setKeepRight is called it is 0.
     */
    private int width;
    private int height;
    /**
     * Color scheme switch: 1 selects dark text #304D78, and any other value selects light text
     * #D3E5FF.
     */
    private int type;


    public MedalCardImageAdapter(@Nullable List<ShareCardMedalContentBean> data) {
        super(R.layout.view_medal_card_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCardMedalContentBean item) {
        ImageView imgMedal = helper.getView(R.id.medal_img);
        // The layout params are changed in place without a later requestLayout. The new size
        // reaches the view when it is laid out during binding.
        imgMedal.getLayoutParams().width = width;
        imgMedal.getLayoutParams().height = height;
        TextView medalTitle1 = helper.getView(R.id.medal_title_1);
        View medalViewPadding = helper.getView(R.id.medal_line_padding);
        LinearLayout medalTitleLayout = helper.getView(R.id.medal_title_Layout);
        TextView medalTitle2 = helper.getView(R.id.medal_title_2);
        TextView medalTitle2Num = helper.getView(R.id.medal_title_2_num);

        // The transparent color resource is passed as the fallback while the URL loads.
        BitmapUtil.setGlideImage(imgMedal, item.getMedal_img_url(), R.color.transparent);
        // text size and spacing shrink as more medals are shown
        int picSize = getData().size();
        // The count is taken from the whole list, not from this row. One medal gets 14sp text with
        // a 14dp gap, two medals 13sp with 8dp, and three or more 12sp with 4dp.
        switch (picSize) {
            case 1:
                medalTitle1.setTextSize(14f);
                medalViewPadding.getLayoutParams().height = Util.dip2px(14f);
                break;
            case 2:
                medalTitle1.setTextSize(13f);
                medalViewPadding.getLayoutParams().height = Util.dip2px(8f);
                break;
            default:
                medalTitle1.setTextSize(12f);
                medalViewPadding.getLayoutParams().height = Util.dip2px(4f);
                break;
        }
        String color;
        if (type == 1) {
            color = "#304D78";
        } else {
            color = "#D3E5FF";
        }
        medalTitle1.setTextColor(Color.parseColor(color));
        medalTitle2.setTextColor(Color.parseColor(color));
        medalTitle2Num.setTextColor(Color.parseColor(color));

        // Both branches set visibility on every view involved, so a recycled row cannot keep the
        // other style's labels.
        if (isKeepRight) {
            medalTitleLayout.setVisibility(View.VISIBLE);
            medalTitle1.setVisibility(View.GONE);
            medalViewPadding.setVisibility(View.GONE);
            medalTitle2.setText(item.getMedal_name());
            medalTitle2Num.setText("x" + item.getMedal_time());
        } else {
            medalTitleLayout.setVisibility(View.GONE);
            medalTitle1.setVisibility(View.VISIBLE);
            medalViewPadding.setVisibility(View.VISIBLE);
            // The joined caption reads as the name, a space and "x" with the count, for example
            // "Gold x2"; the other branch puts "x2" in its own label.
            medalTitle1.setText(item.getMedal_name() + " x" + item.getMedal_time());
        }

    }

    /**
     * Stores the four values without refreshing the list, so rows already bound keep their old
     * look until they are bound again.
     */
    public void setKeepRight(int type, boolean isKeepRight, int width, int height) {
        this.isKeepRight = isKeepRight;
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
