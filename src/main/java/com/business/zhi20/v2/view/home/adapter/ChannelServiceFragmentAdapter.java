/*
 * Shows service partners in a RecyclerView as cards with avatar, name, stock count, level badge
 * and up to two colored tag labels. The adapter owns its list: refresh replaces the contents and
 * next appends a page, and both ignore a null list. onBindViewHolder fills each recycled holder,
 * stores its position for the click handler, and resets margins, visibility and text on every bind
 * so nothing carries over between partners. Tapping a card opens ServicePartnerDetailActivity for
 * that partner's user id.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.ServicePartnerDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ServicePartnerListBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelServiceFragmentAdapter extends RecyclerView.Adapter<ChannelServiceFragmentAdapter.ChannelServiceFragmentAdapterHolder> {
    /**
     * Owned by the adapter and never replaced, only cleared and refilled. The click handler
     * indexes into it with the position saved at bind time.
     */
    private List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> listData = new ArrayList<>();

    @NonNull
    @Override
    public ChannelServiceFragmentAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_service_layout, parent, false);
        return new ChannelServiceFragmentAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelServiceFragmentAdapterHolder holder, int position) {
        // Saved so that onClick can find this row's item. It is overwritten each time the holder
        // is rebound.
        holder.position = position;
        // Called on every bind, not just for row 0, because a holder that was once the first row
        // must lose its extra top margin when reused further down.
        holder.setFirstItemMargin(position == 0);
        ServicePartnerListBean.DataBeanX.ListBean.DataBean item = listData.get(position);
        setBg(holder, position);

        // Name and avatar URL fall back to "" when the nested user object is null or its fields
        // are empty. The default avatar resource is passed alongside the URL to BitmapUtil.
        String name = "";
        if (item.getUser() != null && !TextUtils.isEmpty(item.getUser().getUsername())) {
            name = item.getUser().getUsername();
        }

        String id = String.valueOf(item.getUser_id());

        String photoUrl = "";
        if (item.getUser() != null && !TextUtils.isEmpty(item.getUser().getHeadimg())) {
            photoUrl = item.getUser().getHeadimg();
        }
        setLevelIdBg(item.getUser_type(),
                item.getRetail_level(),
                item.getMaster_name(),
                item.getMaster_level_id(),
                item.getLevel_name(),
                item.getLevel_id(),
                holder.tvLevel,
                holder.levelLayout,
                holder.tvVipCertification);

        // tvId shows the label text followed by the partner's stock, not the user id.
        holder.tvId.setText("库存:" + item.getStock());
        holder.tvName.setText(name);
        BitmapUtil.setCircularBitmap(holder.imgPhoto, photoUrl, R.mipmap.icon_default_avatar);

        // With no tags, both labels are hidden. One tag shows only the first label, and two or
        // more show both. Tags past the second are skipped, because the switch only handles
        // indexes 0 and 1.
        if (item.getUser_tag_tips() == null || item.getUser_tag_tips().size() == 0) {
            holder.tvTagOne.setVisibility(View.GONE);
            holder.tvTagTwo.setVisibility(View.GONE);
        } else {
            if (item.getUser_tag_tips().size() == 1) {
                holder.tvTagOne.setVisibility(View.VISIBLE);
                holder.tvTagTwo.setVisibility(View.GONE);
            } else {
                holder.tvTagOne.setVisibility(View.VISIBLE);
                holder.tvTagTwo.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < item.getUser_tag_tips().size(); i++) {
                switch (i) {
                    case 0:
                        holder.tvTagOne.setText(item.getUser_tag_tips().get(i).getMsg());
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, so each tag color must be a valid color string such as "#FF8800".
                        // The label background must be a GradientDrawable for the cast, and its 1
                        // px stroke is recolored to match the text.
                        holder.tvTagOne.setTextColor(Color.parseColor(item.getUser_tag_tips().get(i).getColor()));
                        GradientDrawable drawable = (GradientDrawable) holder.tvTagOne.getBackground();
                        drawable.setStroke(1, Color.parseColor(item.getUser_tag_tips().get(i).getColor()));
                        break;
                    case 1:
                        holder.tvTagTwo.setText(item.getUser_tag_tips().get(i).getMsg());
                        holder.tvTagTwo.setTextColor(Color.parseColor(item.getUser_tag_tips().get(i).getColor()));
                        GradientDrawable drawable2 = (GradientDrawable) holder.tvTagTwo.getBackground();
                        drawable2.setStroke(1, Color.parseColor(item.getUser_tag_tips().get(i).getColor()));
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Gives every row the same rounded background and hides the divider, whatever the position.
     */
    private void setBg(ChannelServiceFragmentAdapterHolder holder, int position) {
        holder.itemView.setBackgroundResource(R.drawable.shape_corners_top_bottom_10);
        holder.line.setVisibility(View.GONE);
    }

    /**
     * 设置标签属性
     * @param userType
     * @param retailLevel
     * @param levelName
     * @param levelId
     * @param tvLevelText
     * @param levelLayout
     * @param imgJxs
     */
    private void setLevelIdBg(int userType, int retailLevel, String masterName, int masterNameLevelId,  String levelName, int levelId,
                                     TextView tvLevelText, View levelLayout, View imgJxs) {
        // The VIP mark is hidden first and shown again only when LevelTagUtil reports a VIP
        // service provider, so a reused holder never keeps the mark from an earlier partner. The
        // badge background comes from LevelTagUtil for the combination of user type, retail level
        // and level id.
        imgJxs.setVisibility(View.GONE);
        tvLevelText.setText(levelName);
        levelLayout.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(userType, retailLevel, levelId));
        if(LevelTagUtil.getInstance().isVipForServiceProvider(userType, levelId)){
            imgJxs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces all rows. A null list is ignored and leaves the current rows, while an empty list
     * clears them.
     */
    public void refresh(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> list) {
        if (list == null) {
            return;
        }

        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void next(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> list) {
        if (list == null) {
            return;
        }

        // The old size is the start index of the new block. With 10 rows and a page of 5, rows 10
        // to 14 are reported as inserted, which binds only the new ones instead of redrawing the
        // whole list.
        int size = listData.size();
        listData.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    class ChannelServiceFragmentAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View line;
        private TextView tvName;
        private TextView tvId;
        private ImageView imgPhoto;
        private ImageView tvVipCertification;
        private TextView tvLevel;
        private View levelLayout;
        private TextView tvTagOne;
        private TextView tvTagTwo;
        private int position;

        ChannelServiceFragmentAdapterHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tvName = itemView.findViewById(R.id.tv_name);
            tvId = itemView.findViewById(R.id.tv_id);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            tvVipCertification = itemView.findViewById(R.id.tvVipCertification);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            levelLayout = itemView.findViewById(R.id.levelLayout);
            tvTagOne = itemView.findViewById(R.id.tvTagOne);
            tvTagTwo = itemView.findViewById(R.id.tvTagTwo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the item through the position saved in onBindViewHolder and opens the detail
            // screen for its user id.
            ServicePartnerListBean.DataBeanX.ListBean.DataBean item = listData.get(position);
            ServicePartnerDetailActivity.openActivity(view.getContext(), item.getUser_id(), false);
        }

        private void setFirstItemMargin(boolean isTop) {
            // The cast relies on the row's layout params being MarginLayoutParams.
            // RecyclerView.LayoutParams extends that class, which holds for rows inflated with the
            // RecyclerView as parent.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int top;
            if (isTop) {
                // Only the first row gets a 5dp top gap. Every row has 12dp on the left, right and
                // bottom, converted to pixels by Util.dip2px.
                top = Util.dip2px(5f);
            } else {
                top = 0;
            }
            margin.setMargins(Util.dip2px(12f),
                    top,
                    Util.dip2px(12f),
                    Util.dip2px(12f));
            itemView.setLayoutParams(margin);
        }
    }

}
