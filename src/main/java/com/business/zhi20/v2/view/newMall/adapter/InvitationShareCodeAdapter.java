/*
 * Shows invitation share cards. Each card has a title, a subtitle, a background image loaded from
 * bg_url and a QR code bitmap that is carried on the bean itself. A divider appears on every card
 * except the first.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.InvitationShareConfigListBean;

import java.util.List;

public class InvitationShareCodeAdapter extends BaseQuickAdapter<InvitationShareConfigListBean, BaseViewHolder> {
    public InvitationShareCodeAdapter(@Nullable List<InvitationShareConfigListBean> data) {
        super(R.layout.item_invitation_share_list_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationShareConfigListBean item) {
        helper.setText(R.id.code_title,item.getTitle());
        helper.setText(R.id.code_sub,item.getSubTitle());
        // The divider is gone only at adapter position 0 and visible everywhere else.
        helper.setGone(R.id.line,helper.getAdapterPosition() == 0);


        ImageView bgCodeImg = (ImageView) helper.getView(R.id.qrcode_bg_img);
        ImageView qrCodeImg = (ImageView) helper.getView(R.id.iv_qr);

        // icon_translucent is the placeholder shown while the background image loads.
        GlideImgManager.loadWidthImg(mContext,item.getBg_url(),bgCodeImg,R.mipmap.icon_translucent);
        // The QR view is set only when a bitmap exists. A null code_bitmap clears the ImageView's
        // current content.
        if (item.getCode_bitmap()!=null){
            qrCodeImg.setImageBitmap(item.getCode_bitmap());
        } else {
            // Rows are recycled, so without this clear a card with no bitmap would still show the
            // QR code of the card that last used this view.
            qrCodeImg.setImageDrawable(null);
        }
    }

}
