/*
 * Shows tool entries as square cards, each with an image and an optional badge count. Each bind
 * sizes the card from the screen width so that two cards with their margins fill the width. It
 * then loads the entry's image.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.OtherToolsBean;

import java.util.List;

public class OtherToolsAdapter extends BaseRecyclerAdapter<OtherToolsBean.DataBean> {


    public OtherToolsAdapter(FragmentActivity activity, List<OtherToolsBean.DataBean> data) {
        super(activity, data);
    }

    @Override
    protected View onCreateItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_other_tools, parent, false);
    }

    @Override
    protected void onBindItemView(@NonNull BaseViewHolder holder, int position) {
        ImageView iv_tools = holder.itemView.findViewById(R.id.iv_tools);
        CardView cardView = holder.itemView.findViewById(com.elvato.interactiveslives.R.id.cardView);
        TextView tv_marker_num = holder.itemView.findViewById(R.id.tv_marker_num);
        // A zero count hides the badge; any other count shows it.
        if (dataList.get(position).getMarker_num() == 0) {
            tv_marker_num.setVisibility(View.GONE);
        } else {
            tv_marker_num.setVisibility(View.VISIBLE);
            // Counts above 99 show as "99+" in a smaller text size. For example, 150 shows "99+"
            // at size 8, and 42 shows "42" at size 10. setTextSize(float) takes scaled pixels.
            tv_marker_num.setTextSize(dataList.get(position).getMarker_num() > 99 ? 8 : 10);
            tv_marker_num.setText(dataList.get(position).getMarker_num() > 99 ? "99+" : dataList.get(position).getMarker_num() + "");
        }
        FrameLayout.LayoutParams paramsIv = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, //layout_width
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Half the screen width is the space for each card.
        int screenWidth = Util.getScreenWidth(context) / 2;
        paramsIv.leftMargin = Util.dip2px(context, 5);
        paramsIv.rightMargin = Util.dip2px(context, 5);
        paramsIv.bottomMargin = Util.dip2px(context, 5);
        paramsIv.topMargin = Util.dip2px(context, 5);
        // The width is half the screen less the 5dp margins on both sides, so card plus margins
        // equals half the screen. Example: a 1080px-wide screen at 3 pixels per dp gives 540 - 30
        // = 510px, plus 15px on each side.
        paramsIv.width = screenWidth - Util.dip2px(context, 10);
        // The height equals the width, so every card is square.
        paramsIv.height = paramsIv.width;
        cardView.setLayoutParams(paramsIv);
        // Requests a new layout so that a recycled card takes the new size.
        cardView.requestLayout();
        BitmapUtil.setGlideImage(iv_tools, dataList.get(position).getImg(), R.color.transparent);
    }
}
