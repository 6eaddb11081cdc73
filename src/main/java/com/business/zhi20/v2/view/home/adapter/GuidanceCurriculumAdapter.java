/*
 * Renders each VideoInfoChildren as a lesson card in a horizontal strip, numbered by list position
 * and sized so that about 2.2 cards fit across the screen. convert picks one of three looks. A
 * selected child shows an animated image loaded through Glide and hides the status text. Otherwise
 * getStatus() picks the look: 0 is locked, and any other value gets the unlocked styling, with 1
 * and 2 also setting their own status text, colour and icon. The status icon's size is chosen in
 * the branch taken, and the shared padding and the icon's layout params are applied once after the
 * branch, so every path ends in the same final steps.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.DensityUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.view_and_string_utils.ViewSetTextUtils;
import com.elvato.commercialcollege.bean.VideoInfoChildren;

/**
 * @description :指导课程页面Adapter
 */
public class GuidanceCurriculumAdapter extends BaseQuickAdapter<VideoInfoChildren, GuidanceCurriculumAdapter.ViewHolder> {

    public GuidanceCurriculumAdapter() {
        // Passing null as the data starts the adapter with no items; rows come from data handed to
        // BaseQuickAdapter later.
        super(R.layout.rlv_item_guidance_curriculum, null);
    }

    @Override
    protected void convert(ViewHolder viewHolder, VideoInfoChildren childItem) {
        // The number comes from the holder's layout position, not from the item, so position 0
        // reads "第1节" and numbers follow list order after any change.
        viewHolder.mTvGuidanceCurriculumNumber.setText("第" + (viewHolder.getLayoutPosition() + 1) + "节");
        ViewSetTextUtils.setTextViewText(viewHolder.mTvGuidanceCurriculumContent, childItem.getTitle());
        //获取ConstraintLayout布局参数
        ViewGroup.MarginLayoutParams easyLayoutParams = (ConstraintLayout.LayoutParams) viewHolder.mLlGuidanceCurriculum.getLayoutParams();
        //重新计算宽度
        easyLayoutParams.width = (int) Math.floor((Util.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 44)) / 2.2);
        // Width is recomputed on every bind. If the screen is 1080 px and dp2px(44) gives 132 px,
        // then (1080 - 132) / 2.2 = 430.9, which is floored to a 430 px card.
        viewHolder.mLlGuidanceCurriculum.setLayoutParams(easyLayoutParams);

        //小图标布局
        LinearLayout.LayoutParams llImgStatus = (LinearLayout.LayoutParams) viewHolder.mImgGuidanceCurriculumStatus.getLayoutParams();
        // The selected flag is checked before status, so a selected lesson uses the playing style
        // whatever its status is.
        if (childItem.isChildSelect()) {
            //当前循环子项选中
            viewHolder.mTvGuidanceCurriculumNumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_4567EB));
            viewHolder.mTvGuidanceCurriculumContent.setTextColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_4567EB));
            viewHolder.mLlGuidanceCurriculum.setBackgroundResource(R.drawable.rectangle_blue_1dp_line_radius_10dp);
            // The playing image gets its own 9 x 11 dp size. The locked and unlocked branches set
            // their own sizes, which go into the same params object applied at the end.
            llImgStatus.width = DensityUtils.dp2px(mContext, 9);
            llImgStatus.height = DensityUtils.dp2px(mContext, 11);
            viewHolder.mTvGuidanceCurriculumStatus.setVisibility(View.GONE);
            viewHolder.mImgGuidanceCurriculumStatus.setVisibility(View.VISIBLE);
            // The image is loaded with no disk cache and centre-cropped. Only this branch uses
            // Glide; the other branches set their icons directly with setImageResource.
            Glide.with(mContext).load(R.drawable.college_video_playing).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(viewHolder.mImgGuidanceCurriculumStatus);
        } else {
            // Status 0 is treated as locked. It shows the lock icon at 10 x 12 dp, grey badge
            // colour, a white card and status text taken from a string resource.
            if (childItem.getStatus() == 0) {
                //上锁状态显示
                viewHolder.mTvGuidanceCurriculumNumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_ACB0BF));
                viewHolder.mTvGuidanceCurriculumContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_1));
                viewHolder.mLlGuidanceCurriculum.setBackgroundResource(R.drawable.rectangle_white_1dp_line_radius_10dp);
                viewHolder.mImgGuidanceCurriculumStatus.setImageResource(R.mipmap.bc_course_ticket_lock);
                llImgStatus.width = DensityUtils.dp2px(mContext, 10);
                llImgStatus.height = DensityUtils.dp2px(mContext, 12);
                viewHolder.mTvGuidanceCurriculumStatus.setVisibility(View.VISIBLE);
                viewHolder.mImgGuidanceCurriculumStatus.setVisibility(View.VISIBLE);
                viewHolder.mTvGuidanceCurriculumStatus.setText(mContext.getString(R.string.zhi20_v2_name1_642));
                viewHolder.mTvGuidanceCurriculumStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_2));
            } else {
                // Every non-zero status shares this unlocked styling and a 12 x 12 dp icon slot.
                // Only the switch below gives status text and an icon.
                viewHolder.mTvGuidanceCurriculumNumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_4567EB));
                viewHolder.mTvGuidanceCurriculumContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_1));
                viewHolder.mLlGuidanceCurriculum.setBackgroundResource(R.drawable.rectangle_white_1dp_line_radius_10dp);
                llImgStatus.width = DensityUtils.dp2px(mContext, 12);
                llImgStatus.height = DensityUtils.dp2px(mContext, 12);
                viewHolder.mTvGuidanceCurriculumStatus.setVisibility(View.VISIBLE);
                viewHolder.mImgGuidanceCurriculumStatus.setVisibility(View.VISIBLE);
                // 1 shows "学习中" with the badge colour and the in-progress icon, and 2 shows a
                // string resource in green with the finished icon. Any other value changes neither
                // the status text nor the icon.
                switch (childItem.getStatus()) {
                    case 1:
                        viewHolder.mTvGuidanceCurriculumStatus.setText("学习中");
                        viewHolder.mTvGuidanceCurriculumStatus.setTextColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_4567EB));
                        viewHolder.mImgGuidanceCurriculumStatus.setImageResource(R.mipmap.bc_course_ticket_ing);
                        break;
                    case 2:
                        viewHolder.mTvGuidanceCurriculumStatus.setText(mContext.getString(R.string.zhi20_v2_name1_641));
                        viewHolder.mTvGuidanceCurriculumStatus.setTextColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_00C16D));
                        viewHolder.mImgGuidanceCurriculumStatus.setImageResource(R.mipmap.bc_course_ticket_finish);
                        break;
                    default:
                        break;
                }
            }
        }
        // Padding is set after the branch so the number badge gets the same 7/3/9/3 dp padding in
        // every state.
        viewHolder.mTvGuidanceCurriculumNumber.setPadding(
                DensityUtils.dp2px(mContext, 7), DensityUtils.dp2px(mContext, 3),
                DensityUtils.dp2px(mContext, 9), DensityUtils.dp2px(mContext, 3)
        );
        // Writing the params back requests a new layout, which makes the size chosen in the branch
        // take effect.
        viewHolder.mImgGuidanceCurriculumStatus.setLayoutParams(llImgStatus);
    }



    /**
     * Public and static with a View-only constructor, the shape BaseQuickAdapter needs to build
     * this holder type from the generic argument. Views are looked up once here so convert does
     * not search for them on each bind.
     */
    public static class ViewHolder extends BaseViewHolder {

        private ConstraintLayout mClGuidanceCurriculum;
        private LinearLayout mLlGuidanceCurriculum;
        private TextView mTvGuidanceCurriculumNumber;
        private LinearLayout mLlGuidanceCurriculumStatus;
        private ImageView mImgGuidanceCurriculumStatus;
        private TextView mTvGuidanceCurriculumStatus;
        //标题
        private TextView mTvGuidanceCurriculumContent;


        public ViewHolder(View view) {
            super(view);
            mClGuidanceCurriculum = view.findViewById(R.id.cl_guidance_curriculum);
            mLlGuidanceCurriculum = view.findViewById(R.id.ll_guidance_curriculum);
            mTvGuidanceCurriculumNumber = view.findViewById(R.id.tv_guidance_curriculum_number);
            mLlGuidanceCurriculumStatus = view.findViewById(R.id.ll_guidance_curriculum_status);
            mImgGuidanceCurriculumStatus = view.findViewById(R.id.img_guidance_curriculum_status);
            mTvGuidanceCurriculumStatus = view.findViewById(R.id.tv_guidance_curriculum_status);
            mTvGuidanceCurriculumContent = view.findViewById(R.id.tv_guidance_curriculum_content);
        }
    }
}
