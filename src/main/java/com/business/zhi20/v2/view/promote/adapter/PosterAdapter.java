/*
 * Shows poster entries, one per row, each with its image, name, a price and a QR code made on
 * every bind. The QR content is a share address built from the poster id and the current user id.
 * If encoding fails, the error is printed and the row keeps whatever QR image it already had.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.PictureMaterialBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.google.zxing.WriterException;

import java.util.List;

public class PosterAdapter extends BaseRecyclerAdapter<PictureMaterialBean.DataBeanX.DataBean> {

    public PosterAdapter(Context context, List<PictureMaterialBean.DataBeanX.DataBean> data) {
        super(context, data);

    }

    @Override
    protected View onCreateItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_poster, parent, false);
    }

    @Override
    protected void onBindItemView(@NonNull BaseViewHolder holder, int position) {
        ImageView iv_poster = holder.itemView.findViewById(R.id.iv_poster);
        TextView tv_poster_price = holder.itemView.findViewById(R.id.tv_poster_price);
        TextView tv_poster_title = holder.itemView.findViewById(R.id.tv_poster_title);
        ImageView iv_poster_qr = holder.itemView.findViewById(R.id.iv_poster_qr);
        PictureMaterialBean.DataBeanX.DataBean posterData = dataList.get(position);
        // The price comes from PriceSubstringUtil applied to the cost price, prefixed with the
        // yuan sign.
        tv_poster_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(posterData.getCost_price()));
        // InterfaceAddress.QR_CODE_SHARE2 is a format string, filled with the poster id first and
        // the user id second. Constants.user_id is read at bind time.
        String posterContentUrl = String.format(InterfaceAddress.QR_CODE_SHARE2, posterData.getId(), Constants.user_id);
        try {
            // The QR bitmap is built on the main thread each time a row binds. The color string
            // "#ff000000" is opaque black in ARGB form.
            Bitmap qrCode = BitmapUtil.createQRCode(posterContentUrl, 25, "#ff000000");
            iv_poster_qr.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        BitmapUtil.setGlideImage(iv_poster, posterData.getImage_index(), R.color.transparent);
        tv_poster_title.setText(posterData.getName());
    }
}
