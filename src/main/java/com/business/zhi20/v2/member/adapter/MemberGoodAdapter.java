/*
 * Binds visited-goods entries into small cards, each with a square image, a name and a status
 * marker that marks unpaid items. MemberListAdapter creates one per member row and passes down the
 * card size through setGoodWidth before attaching it.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.RecentlyStateBean;

import java.util.List;

public class MemberGoodAdapter extends BaseQuickAdapter<RecentlyStateBean, BaseViewHolder> {

    /**
     * Side length in pixels for the square goods image; it stays 0 until setGoodWidth is called.
     */
    int goodWidth;

    public MemberGoodAdapter(@Nullable List<RecentlyStateBean> data) {
        super(R.layout.item_member_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentlyStateBean item) {
        ImageView goodImg = helper.getView(R.id.goodImg);
        TextView goodName = helper.getView(R.id.goodName);
        TextView goodStatus = helper.getView(R.id.good_status);

        ViewGroup.LayoutParams layoutParams = goodImg.getLayoutParams();

        // The same value goes to height and width, so the image is square; with goodWidth still 0
        // the image gets zero size.
        layoutParams.height = layoutParams.width = goodWidth;
        goodName.setText(item.getText());

        BitmapUtil.setGlideImage(goodImg, item.getGoods_img(), R.mipmap.ic_common_11);

        // Both branches set visibility and colour because rows are recycled and would otherwise
        // keep the previous item's state; INVISIBLE keeps the status view's space so the card
        // layout does not shift.
        if (item.getIs_not_pay() == 1) {
            //未付款
            goodStatus.setVisibility(View.VISIBLE);
            goodName.setTextColor(Color.parseColor("#F4554E"));
        } else {
            goodStatus.setVisibility(View.INVISIBLE);
            goodName.setTextColor(Color.parseColor("#1E223B"));
        }
    }

    public void setGoodWidth(int goodWidth) {
        this.goodWidth = goodWidth;
    }
}
