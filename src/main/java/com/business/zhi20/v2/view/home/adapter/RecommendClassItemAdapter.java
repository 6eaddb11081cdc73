/*
 * Builds the recommended-courses section. Row 0 is a title header with a "show all" link and every
 * later row is one course card. getItemViewType returns 1 for position 0 and 2 for the rest,
 * onCreateItemView inflates the header or card layout from that value, and onBindItemView splits
 * on position the same way. A card reads dataList.get(position), so element 0 of the list is never
 * shown as a card. Both the link and the card read the "isJumpCollege" preference (default true)
 * when clicked, and pick either the college screens or CommercialcollegeGuidanceActivity.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.CommercialcollegeGuidanceActivity;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.HomeRecommend;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.elvato.commercialcollege.activity.CourseDetailsActivity;
import com.elvato.commercialcollege.util.Contants;

import java.util.List;

/**
 * Package-private, so only classes in this package can create it.
 */
class RecommendClassItemAdapter extends BaseRecyclerAdapter<HomeRecommend> {

    public RecommendClassItemAdapter(Context context, List<HomeRecommend> list) {
        super(context, list);
    }

    @Override
    protected View onCreateItemView(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 1 is the header layout and every other type is the course card.
        if (viewType == 1) {
            return View.inflate(context, R.layout.include_college_home_title, null);
        } else {
            return View.inflate(context, R.layout.rlv_college_home_recommend, null);
        }
    }

    @Override
    protected void onBindItemView(@NonNull BaseViewHolder holder, int position) {
        // The switch is on position, not view type. It matches getItemViewType because that method
        // maps only position 0 to the header type.
        switch (position) {
            case 0:
                // The title id comes from the common library's R class, not the app's R.
                TextView tvName = holder.itemView.findViewById(com.example.commonlib.R.id.tvName);
                TextView tvShowAll = holder.itemView.findViewById(R.id.tvShowAll);
                tvName.setText("推荐课程");
                tvName.setBackgroundResource(R.drawable.shape_home_recommend_title);

                // The preference is read on each click rather than at bind, so a change takes
                // effect without rebinding.
                tvShowAll.setOnClickListener(v -> {
                    boolean isJumpCollege = SpUtils.getBoolean(context, "isJumpCollege", true);

                    if (isJumpCollege) {
                        context.startActivity(new Intent(context, MainCollegeActivity.class));
                    } else {
                        CommercialcollegeGuidanceActivity.openActivity(context);
                    }
                });
                break;
            default:
                ImageView ivRecommendClassImg = holder.itemView.findViewById(R.id.ivRecommendClassImg);
                ImageView imgYxx = holder.itemView.findViewById(R.id.imgYxx);
                ImageView ivTeacherAvatar = holder.itemView.findViewById(R.id.ivTeacherAvatar);
                TextView tvClassTitle = holder.itemView.findViewById(R.id.tvClassTitle);
                TextView tvTeacherName = holder.itemView.findViewById(R.id.tvTeacherName);
                TextView tvTotalTime = holder.itemView.findViewById(R.id.tvTotalTime);
                TextView tvPriceHead = holder.itemView.findViewById(R.id.tvPriceHead);
                TextView tvClassPrice = holder.itemView.findViewById(R.id.tvClassPrice);
                TextView tvYuanPrice = holder.itemView.findViewById(R.id.tvYuanPrice);
                TextView tvPopularity = holder.itemView.findViewById(R.id.tvPopularity);
                ConstraintLayout rlItem = holder.itemView.findViewById(R.id.rl_item);

                // The position indexes the list directly, so the card at position 1 shows element
                // 1.
                HomeRecommend homeRecommend = dataList.get(position);

                // The default image is set as the background so something shows until Glide loads
                // or if the load fails.
                ivRecommendClassImg.setBackgroundResource(R.drawable.default_goods);
                BitmapUtil.setGlideImage2(ivRecommendClassImg, homeRecommend.getImages(), R.color.transparent);
                tvClassTitle.setText(homeRecommend.getTitle());
                BitmapUtil.setCircularImage(ivTeacherAvatar, homeRecommend.getHeader(),
                        R.mipmap.icon_default_avatar, false);
                tvTeacherName.setText(homeRecommend.getUsername());
                tvTotalTime.setText(homeRecommend.getCourse_num_plan() + "课时");
                // Contants formats the read count before the popularity suffix is added.
                tvPopularity.setText(Contants.INSTANCE.getPopularityFormat(homeRecommend.getRead_num()) + "人气");

                // Status 0 shows the price views, while statuses 1, 2 and 3 show a learning-status
                // text instead. Each of these cases sets the visibility of the original price, the
                // price head and the learned badge, so a recycled card keeps none of them.
                switch (homeRecommend.getUser_learn_status()) {
                    case 0:

                        // The original price is shown only when it is positive. A shop price of 0
                        // hides it, though its text is still set below.
                        if (homeRecommend.getShop_price() > 0) {
                            tvYuanPrice.setVisibility(View.VISIBLE);
                        } else {
                            tvYuanPrice.setVisibility(View.GONE);
                        }

                        tvYuanPrice.setText(PriceSubstringUtil.centToYuanGrouped(homeRecommend.getShop_price()));
                        // 设置中划线
                        tvYuanPrice.getPaint().setFlags(tvYuanPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        imgYxx.setVisibility(View.GONE);
                        // A positive sale price is shown with the price head. Zero or less hides
                        // the head and shows "免费" instead.
                        if (homeRecommend.getSale_price() > 0) {
                            tvPriceHead.setVisibility(View.VISIBLE);
                            tvClassPrice.setText(PriceSubstringUtil.centToYuanGrouped(homeRecommend.getSale_price()));
                        } else {
                            tvPriceHead.setVisibility(View.GONE);
                            tvClassPrice.setText("免费");
                        }
                        tvClassPrice.setTextColor(Color.parseColor("#F44646"));
                        break;
                    case 1:
                        tvYuanPrice.setVisibility(View.GONE);
                        imgYxx.setVisibility(View.GONE);
                        tvPriceHead.setVisibility(View.GONE);
                        tvClassPrice.setText("课程学习中...");
                        tvClassPrice.setTextColor(Color.parseColor("#F44646"));
                        break;
                    case 2:
                        tvYuanPrice.setVisibility(View.GONE);
                        tvPriceHead.setVisibility(View.GONE);
                        // Only status 2 shows the learned badge, and it uses green text where the
                        // other statuses use red.
                        imgYxx.setVisibility(View.VISIBLE);
                        tvClassPrice.setText("课程已学习");
                        tvClassPrice.setTextColor(Color.parseColor("#35D277"));
                        break;
                    case 3:
                        tvYuanPrice.setVisibility(View.GONE);
                        imgYxx.setVisibility(View.GONE);
                        tvPriceHead.setVisibility(View.GONE);
                        tvClassPrice.setText("课程未学习");
                        tvClassPrice.setTextColor(Color.parseColor("#F44646"));
                        break;
                }

                // homeRecommend is the item captured when this listener was set, so rebinding the
                // card replaces the listener and its course id.
                rlItem.setOnClickListener(v -> {
                    boolean jumpCollege = SpUtils.getBoolean(context, "isJumpCollege", true);

                    if (!jumpCollege) {
                        CommercialcollegeGuidanceActivity.openActivity(context);
                    } else {
                        // CourseDetailsActivity opens with the id of the course bound to this
                        // card.
                        CourseDetailsActivity.open(context, homeRecommend.getId());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, whatever the list holds.
        if (position == 0) {
            return 1;
        }

        return 2;
    }

    //设置数据集合
    public void setData(List<HomeRecommend> list) {
        // The new list replaces dataList by reference, and its first element is again taken by the
        // header row.
        this.dataList = list;
        notifyDataSetChanged();
    }
}
