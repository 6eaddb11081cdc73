/*
 * Shows a list of icon entries, each with a title, an optional title colour, an optional animated
 * tip badge and an icon loaded from a URL. setData replaces the list contents and redraws
 * everything. Each holder stores the position it was last bound to, and its click handler uses
 * that position to read the entry's codeX. codeX then chooses the screen to open: ordering,
 * pick-up lookup, replenishment orders (started for a result through the hosting activity) or
 * service-provider management. The last one opens a web page when a URL is cached and the native
 * screen otherwise.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.mine.activity.MyPickpUpGoodsActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.ReplenishmentOrderListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.LatticeBean;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.widget.animation.AnimationManager;

import java.util.ArrayList;
import java.util.List;

public class ImageItemAdapter extends RecyclerView.Adapter<ImageItemAdapter.HomePagerRCItemViewHolder> {

    private Context context;
    private List<LatticeBean.DataBean> mDataList = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public ImageItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size();
        }
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull final HomePagerRCItemViewHolder holder, int position) {
        // The position is stored so onClick can find the entry this view shows; onClick has no
        // other way to get it.
        holder.position = position;
        LatticeBean.DataBean dataBean = mDataList.get(position);

        // A null or empty title becomes "" so the view is cleared instead of keeping a recycled
        // row's text.
        String title = TextUtils.isEmpty(dataBean.getText()) ? "" : dataBean.getText();
        String icon = dataBean.getImg();
        String tip_text= dataBean.getTip_text();


        holder.tvIconTitle.setText(title);

        // Only a non-empty colour string is parsed; Color.parseColor throws on text it does not
        // recognise. An empty colour restores the layout's default text colour.
        if(!TextUtils.isEmpty(dataBean.getColor())){
            holder.tvIconTitle.setTextColor(Color.parseColor(dataBean.getColor()));
        }else{
            holder.tvIconTitle.setTextColor(holder.defaultTitleColors);
        }

        if(TextUtils.isEmpty(tip_text)){
            // Hiding the badge when there is no tip text stops a recycled row from showing an
            // earlier entry's tip.
            holder.tvTitleContent.setVisibility(View.GONE);
        }else{
            // The badge animation starts on every bind that has tip text, so it plays again each
            // time the row is bound.
            AnimationManager.scaleXYAndRotation(holder.tvTitleContent, 1800);
            holder.tvTitleContent.setText(tip_text);
            holder.tvTitleContent.setVisibility(View.VISIBLE);
        }


        GlideImgManager.glideLoader(context, icon, holder.ivIcon, -1, R.color.transparent);

    }


    @NonNull
    @Override
    public HomePagerRCItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.rlv_item_image_layout, viewGroup, false);
        return new HomePagerRCItemViewHolder(itemView);
    }

    /**
     * The same list instance is cleared and refilled. A null argument leaves the list empty, and
     * the full redraw that follows applies in both cases.
     */
    public void setData(List<LatticeBean.DataBean> dataBeans) {
        mDataList.clear();
        if (dataBeans != null) {
            mDataList.addAll(dataBeans);
        }
        this.notifyDataSetChanged();

    }

    class HomePagerRCItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout lltTopTitle;
        private ImageView ivIcon;
        private TextView tvIconTitle;
        private TextView tvTitleContent;
        private ColorStateList defaultTitleColors;
        private int position;

        public HomePagerRCItemViewHolder(@NonNull View itemView) {
            super(itemView);
            lltTopTitle = itemView.findViewById(R.id.llt_top_title);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvIconTitle = itemView.findViewById(R.id.tv_icon_title);
            // The layout's original text colours are captured before any bind changes them, so
            // rows without a colour string can be set back to the default.
            defaultTitleColors = tvIconTitle.getTextColors();
            tvTitleContent = itemView.findViewById(R.id.tv_title_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the entry at the position stored by the last bind, then dispatches on its
            // code. Codes outside 1 to 4 do nothing.
            int codeX = mDataList.get(position).getCodeX();
            switch (codeX){
                case 1: // 订货
                    context.startActivity(new Intent(context, BookingGoodsActivity.class));
                    break;
                case 2: // 自提查询
                    context.startActivity(new Intent(context, MyPickpUpGoodsActivity.class));
                    break;
                case 3: // 补货订单
                    ((BaseActivity)context).startActivityForResult(new Intent(context, ReplenishmentOrderListActivity.class), 989);
                    break;
                case 4: // 服务商管理
                    // Uses the object cached under "dataSecurity_data". When it and its
                    // index_facilitator are present, the page opens in TBSWebViewActivity with the
                    // title "服务商管理"; otherwise ServiceManagerActivity is started.
                    MainDataSecurity dataSecurity = (MainDataSecurity) SpUtils.getObject(context, "dataSecurity_data");
                    if (dataSecurity != null && dataSecurity.index_facilitator != null){
                        TBSWebViewActivity.open(context,dataSecurity.index_facilitator.getUrl(),"服务商管理",true);
                    }else {
                        context.startActivity(new Intent(context, ServiceManagerActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
