/*
 * Renders shareable medal cards in a list, one card per ShareCardMedalContentBean. Each card shows
 * the medal image, the user's avatar, name and ID, the time the medal was earned, and a QR code
 * built from the user's ID. Card width comes from setWidth and is applied on every bind, so it
 * must be set before the list is shown. editPosition is only stored and returned for callers;
 * nothing in this class reads it.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.ShareCardMedalContentBean;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.List;

public class ShareCardMedalAdapter extends BaseQuickAdapter<ShareCardMedalContentBean, BaseViewHolder> {

    int width;
    int editPosition;

    public ShareCardMedalAdapter(@Nullable List<ShareCardMedalContentBean> data) {
        super(R.layout.item_medal_share_card_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCardMedalContentBean item) {
        // Writes the stored width into the row's existing layout params on each bind, so recycled
        // rows pick up any later setWidth value.
        helper.itemView.getLayoutParams().width = width;

        BitmapUtil.setGlideImage((ImageView) helper.getView(R.id.medal_img), item.getMedal_img_url(), R.color.transparent);

        CircleImageView headImg = ((CircleImageView) helper.getView(R.id.iv_head));
        headImg.setBorderWidth(Util.dip2px(mContext, 1));

        // When headImgType is 1 the avatar loads from the bean's uri; any other type loads from
        // its head url, with the default avatar as placeholder.
        BitmapUtil.setGlideImage(headImg, item.getHeadImgType() == 1 ? item.getUri() : item.getHeadUrl(), R.mipmap.icon_default_avatar);

        helper.setImageResource(R.id.iv_bg, item.getCardBg_rid());

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_id = helper.getView(R.id.tv_id);
        TextView tv_medal_name = helper.getView(R.id.medal_name);
        TextView tv_medal_time = helper.getView(R.id.medal_time);

        tv_name.setText(item.getName());
        tv_id.setText("ID：" + item.getId());
        tv_medal_name.setText(item.getMedal_name());
        tv_medal_time.setText(item.getMedal_time() + "获得此勋章");

        ImageView iv_qr_code = helper.getView(R.id.qr_code_img);

        // The QR code is rebuilt on every bind at 60dp from the share address plus the user ID,
        // with the launcher icon bitmap passed as its logo; the cast requires that mipmap to be a
        // BitmapDrawable.
        String url = InterfaceAddress.QR_CODE_SHARE + item.getId();
        Bitmap avatarLogo = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.zhi_launcher)).getBitmap();
        Bitmap qrImage = BitmapUtil.createQRImage(url, Util.dip2px(mContext, 60), avatarLogo);
        iv_qr_code.setImageBitmap(qrImage);

        // Type 1 cards use one palette for name, ID and medal name, and every other type uses a
        // lighter one; the earned-time color is the same for all types.
        if (item.getType() == 1) {
            tv_name.setTextColor(Color.parseColor("#1E223B"));
            tv_id.setTextColor(Color.parseColor("#1E223B"));
            tv_medal_name.setTextColor(Color.parseColor("#304D78"));
        } else {
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            tv_id.setTextColor(Color.parseColor("#FFFFFF"));
            tv_medal_name.setTextColor(Color.parseColor("#D3E5FF"));
        }

        tv_medal_time.setTextColor(Color.parseColor("#BFC1D0"));

    }

    public int getEditPosition() {
        return editPosition;
    }

    public void setEditPosition(int editPosition) {
        this.editPosition = editPosition;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
