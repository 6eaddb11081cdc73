/*
 * Lists service partners as cards in a RecyclerView and supports paging. refresh clears the
 * internal list and refills it, while next appends a page and notifies only the inserted range;
 * both ignore a null argument. The internal list is created in the constructor and only gets
 * copies of the callers' elements, so later changes to a caller's list do not show.
 * onBindViewHolder fills each card and stores its item in the holder, so tapping the card opens
 * ServicePartnerDetailActivity for that user, and the call button sends the user's phone to
 * CheckCallPhoneDialogUtil.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.view.home.activity.ServicePartnerDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ServicePartnerListBean;

import java.util.ArrayList;
import java.util.List;

public class ServerPartnerFragmentAdapter extends RecyclerView.Adapter<ServerPartnerFragmentAdapter.ServerPartnerFragmentAdapterHolder> {
    private Context context;
    /**
     * Owned by the adapter and never null, so getItemCount needs no null check.
     */
    private List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> listData;

    public ServerPartnerFragmentAdapter(Context context) {
        this.context = context;
        listData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The parameter shadows the field, so this.listData is the adapter's list and listData is the
     * new page.
     */
    public void next(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> listData) {
        if (listData == null) return;
        int lastIndex = this.listData.size();
        this.listData.addAll(listData);
        // With 10 rows and a page of 5, this notifies 5 insertions starting at index 10, and only
        // the new rows are bound.
        notifyItemRangeInserted(lastIndex, listData.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ServerPartnerFragmentAdapterHolder holder, int position) {
        final ServicePartnerListBean.DataBeanX.ListBean.DataBean dataBean = listData.get(position);
        // Updated on every bind, so the holder's click listener always opens the item shown right
        // now, even after recycling.
        holder.dataBean = dataBean;
        // Margins are recomputed on each bind because a recycled holder may have been the first
        // row before.
        holder.setFirstItemMargin(position == 0);
        // The expected-upgrade text is shown only when it is non-empty, and hidden otherwise.
        if (!TextUtils.isEmpty(dataBean.getUpgrade_lever())) {
            holder.tvExpectedUpgrade.setText(dataBean.getUpgrade_lever());
            holder.tvExpectedUpgrade.setVisibility(View.VISIBLE);
        } else {
            holder.tvExpectedUpgrade.setVisibility(View.GONE);
        }

        // A missing user or avatar falls back to an empty string, so the default avatar resource
        // is passed along with it.
        String headimg = "";
        if (dataBean.getUser() != null && dataBean.getUser().getHeadimg() != null) {
            headimg = dataBean.getUser().getHeadimg();
        }
        //获取  级别
        String levelName = "";
        if (dataBean.getLevel_name() != null) {
            levelName = dataBean.getLevel_name();
        }
        //获取库存信息
        int stock = dataBean.getStock();
        //获取下级分销数量信息
        int count_junior = dataBean.getCount_junior();
        //获取用户名
        String userName = "";
        if (dataBean.getUser() != null) {
            userName = dataBean.getUser().getUsername();
        }

        holder.tvName.setText(userName);
        // An empty or null level name shows the generic "服务商" tag.
        if (TextUtils.isEmpty(levelName) || levelName == null) {
            holder.tvTag.setText("服务商");
        } else {
            holder.tvTag.setText(levelName);
        }
        holder.tvInventory.setText("库存：" + String.valueOf(stock));
        holder.tvDistributor.setText("渠道服务商：" + String.valueOf(count_junior));

        BitmapUtil.setCircularBitmap(holder.imgPhoto, headimg, R.mipmap.icon_default_avatar);

        // No tips hides both tags, one tip shows only the first tag, and two or more show both.
        // The loop below fills only indexes 0 and 1, so any further tips are ignored.
        if (dataBean.getUser_tag_tips() == null || dataBean.getUser_tag_tips().size() == 0) {
            holder.tvTagOne.setVisibility(View.GONE);
            holder.tvTagTwo.setVisibility(View.GONE);
        } else {
            if (dataBean.getUser_tag_tips().size() == 1) {
                holder.tvTagOne.setVisibility(View.VISIBLE);
                holder.tvTagTwo.setVisibility(View.GONE);
            } else {
                holder.tvTagOne.setVisibility(View.VISIBLE);
                holder.tvTagTwo.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < dataBean.getUser_tag_tips().size(); i++) {
                if (i == 0) {
                    holder.tvTagOne.setText(dataBean.getUser_tag_tips().get(i).getMsg());
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse.
                    holder.tvTagOne.setTextColor(Color.parseColor(dataBean.getUser_tag_tips().get(i).getColor()));
                    // The tag background is cast to GradientDrawable so its 1px stroke can take
                    // the tip's color.
                    GradientDrawable gd = (GradientDrawable) holder.tvTagOne.getBackground();
                    gd.setStroke(1, Color.parseColor(dataBean.getUser_tag_tips().get(i).getColor()));
                } else if (i == 1) {
                    holder.tvTagTwo.setText(dataBean.getUser_tag_tips().get(i).getMsg());
                    holder.tvTagTwo.setTextColor(Color.parseColor(dataBean.getUser_tag_tips().get(i).getColor()));
                    GradientDrawable gd = (GradientDrawable) holder.tvTagTwo.getBackground();
                    gd.setStroke(1, Color.parseColor(dataBean.getUser_tag_tips().get(i).getColor()));
                }
            }
        }

        // Hidden first and shown only for a VIP, so a recycled card does not keep the mark.
        holder.tvVipCertification.setVisibility(View.GONE);
        if (LevelTagUtil.getInstance()
                .isVipForServiceProvider(dataBean.getUser_type(), dataBean.getLevel_id())) {
            holder.tvVipCertification.setVisibility(View.VISIBLE);
        }

        // LevelTagUtil picks the background drawable from user type, retail level and level id.
        holder.rlv_level_id_bg.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(dataBean.getUser_type(),
                dataBean.getRetail_level(), dataBean.getLevel_id()));

        // Replaced on each bind. The listener captures this bind's item, so it calls the phone of
        // the partner now shown.
        holder.frame_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing user or an empty phone makes the tap do nothing.
                if (dataBean.getUser() != null) {
                    String phone = dataBean.getUser().getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        CheckCallPhoneDialogUtil.getInstance().check(context, dataBean.getUser().getPhone());
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ServerPartnerFragmentAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.server_manager_item, viewGroup, false);
        return new ServerPartnerFragmentAdapterHolder(view);
    }

    /**
     * Null leaves the current rows in place, while an empty list clears them.
     */
    public void refresh(List<ServicePartnerListBean.DataBeanX.ListBean.DataBean> listData) {
        if (listData == null) return;
        this.listData.clear();
        this.listData.addAll(listData);
        notifyDataSetChanged();
    }

    class ServerPartnerFragmentAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvTag;
        private TextView tvInventory;
        private TextView tvDistributor;
        private ImageView imgPhoto;
        private FrameLayout frame_call_phone;
        private RelativeLayout rlv_level_id_bg;

        private TextView tvTagOne;
        private TextView tvTagTwo;
        private ImageView tvVipCertification;

        private TextView tvExpectedUpgrade;

        /**
         * Set by onBindViewHolder and null until the holder's first bind.
         */
        private ServicePartnerListBean.DataBeanX.ListBean.DataBean dataBean;

        private ServerPartnerFragmentAdapterHolder(@NonNull View itemView) {
            super(itemView);

            // A single listener is created per holder and reads dataBean at click time, so it
            // needs no replacing when the holder is rebound.
            itemView.setOnClickListener(new OnItemClick());

            rlv_level_id_bg = itemView.findViewById(R.id.rlv_level_id_bg);
            frame_call_phone = itemView.findViewById(R.id.frame_call_phone);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvInventory = itemView.findViewById(R.id.tv_inventory);
            tvDistributor = itemView.findViewById(R.id.tv_distributor);

            tvTagOne = itemView.findViewById(R.id.tvTagOne);
            tvTagTwo = itemView.findViewById(R.id.tvTagTwo);
            tvVipCertification = itemView.findViewById(R.id.tvVipCertification);

            tvExpectedUpgrade = itemView.findViewById(R.id.tvExpectedUpgrade);
        }

        /**
         * The first row gets a top margin of 5dp and every other row gets 0. All rows get 14dp on
         * the left, right and bottom. The cast holds because RecyclerView's layout params extend
         * MarginLayoutParams.
         */
        private void setFirstItemMargin(boolean isFirstItem) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int marginTop = 0;
            if (isFirstItem) { // 是第一项时，TOP值给个间距
                marginTop = Util.dip2px(5);
            }
            int leftRightMargin = Util.dip2px(14); //左右边距
            int bottomMargin = leftRightMargin; //底部边距
            marginParams.setMargins(leftRightMargin, marginTop, leftRightMargin, bottomMargin);
            // Setting the params back is what makes the new margins take effect in the layout.
            itemView.setLayoutParams(marginParams);
        }

        class OnItemClick implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                // The guard skips taps that arrive before the first bind, when no item is stored
                // yet.
                if (dataBean != null) {
                    ServicePartnerDetailActivity.openActivity(view.getContext(), dataBean.getUser_id(), true);
                }
            }
        }
    }
}
