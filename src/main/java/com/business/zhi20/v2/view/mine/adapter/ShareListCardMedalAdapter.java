/*
 * Renders shareable cards that list several medals at once, one card per
 * ShareCardMedalContentBean, using the item_medal_share_list_card_view layout. Each bind sets the
 * card width and takes the background and title logo from resource ids on the bean. It then loads
 * the avatar, fills the name and ID, hands the medal list and card type to MedalCardShareView, and
 * builds a QR code from the user's ID. As with the single-medal adapter, setWidth must be called
 * before binding, and editPosition is only stored for callers.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.dialog.MedalCardShareView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.ShareCardMedalContentBean;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.List;

public class ShareListCardMedalAdapter extends BaseQuickAdapter<ShareCardMedalContentBean, BaseViewHolder> {

    int width;
    int editPosition;

    public ShareListCardMedalAdapter(@Nullable List<ShareCardMedalContentBean> data) {
        super(R.layout.item_medal_share_list_card_view, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShareCardMedalContentBean item) {

        // Width is rewritten on every bind, so recycled rows follow the latest setWidth value.
        helper.itemView.getLayoutParams().width = width;

        helper.setImageResource(R.id.iv_bg, item.getCardBg_rid());
        helper.setImageResource(R.id.iv_title_logo, item.getMedal_img_rid());

        CircleImageView headImg = ((CircleImageView) helper.getView(R.id.iv_head));
        headImg.setBorderWidth(Util.dip2px(mContext, 1));
        // A headImgType of 1 selects the local uri; any other type selects the head url, with the
        // default avatar as placeholder.
        BitmapUtil.setGlideImage(headImg, item.getHeadImgType() == 1 ? item.getUri() : item.getHeadUrl(), R.mipmap.icon_default_avatar);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_id = helper.getView(R.id.tv_id);
        MedalCardShareView shareView = helper.getView(R.id.share_list_view);

        tv_name.setText(item.getName());
        tv_id.setText("ID：" + item.getId());
        // MedalCardShareView receives the bean's medal list along with the same type value that
        // picks the text colors below.
        shareView.setData(item.getType(), item.getMedalItemList());

        ImageView iv_qr_code = helper.getView(R.id.qr_code_img);
        String url = InterfaceAddress.QR_CODE_SHARE + item.getId();
        Bitmap avatarLogo = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.zhi_launcher)).getBitmap();
        // Same QR construction as the single-medal card: the share address with the user ID
        // appended, 60dp in size, the launcher icon as logo, rebuilt on each bind.
        Bitmap qrImage = BitmapUtil.createQRImage(url, Util.dip2px(mContext, 60), avatarLogo);
        iv_qr_code.setImageBitmap(qrImage);

        // Only the name and ID are recolored here: one palette for type 1 and white for every
        // other type.
        if (item.getType() == 1) {
            tv_name.setTextColor(Color.parseColor("#1E223B"));
            tv_id.setTextColor(Color.parseColor("#1E223B"));
        } else {
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            tv_id.setTextColor(Color.parseColor("#FFFFFF"));
        }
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
