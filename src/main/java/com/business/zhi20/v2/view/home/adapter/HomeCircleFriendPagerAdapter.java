/*
 * Shows a row of square friend images with a name under each. The square side is computed once in
 * the constructor from the screen width and reused on every bind. Each bind forces the image view
 * to that size, sets the name and loads the image path through Glide.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.HomeExtendDataBean;
import com.example.commonlib.widget.custom.SelectableRoundedImageView;

import java.util.List;

public class HomeCircleFriendPagerAdapter extends BaseQuickAdapter<HomeExtendDataBean.WechatFriendImgBean, BaseViewHolder> {

    int itemWidth;

    public HomeCircleFriendPagerAdapter(Context context,@Nullable List<HomeExtendDataBean.WechatFriendImgBean> data) {
        super(R.layout.item_home_circle_friend_img, data);
        // Screen width minus a 15 dp margin and three 10 dp gaps, split into three. For example,
        // with 1080 px and 3 px per dp: (1080 - 45 - 90) / 3 = 315 px.
        itemWidth = (Util.getScreenWidthPixels(context) - Util.dip2px(context,15)  - Util.dip2px(context,10) * 3) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeExtendDataBean.WechatFriendImgBean item) {

        ImageView friendImg = (SelectableRoundedImageView) helper.getView(R.id.friendImg);
        ViewGroup.LayoutParams layoutParams = friendImg.getLayoutParams();

        // Height and width both take itemWidth, which keeps every image square whatever size the
        // layout declares.
        layoutParams.height = layoutParams.width = itemWidth;
        friendImg.setLayoutParams(layoutParams);

        helper.setText(R.id.friendText, item.getName());

        Glide.with(mContext).load(item.getPath()).into(friendImg);

    }

}
