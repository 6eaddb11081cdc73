/*
 * Renders each lesson of a course as a fixed-width card, numbered by its position in the list. The
 * card for the current lesson shows the playing animation; every other card shows a status label.
 * With learner status 0 the label depends on the lesson's purview and the class price; otherwise
 * it depends on the lesson's own progress. playingId and userCourseLearnStatus apply to every
 * card, so their setters refresh the whole list.
 */
package com.elvato.commercialcollege.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.DensityUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.view_and_string_utils.ViewSetTextUtils;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.script.StringTimeFormatScriptKt;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<VideoInfoChildren, BaseViewHolder> {
    /**
     * 0 picks the purview labels and any other value the progress labels; it is -1 only until the
     * constructor sets it.
     */
    private int userCourseLearnStatus = -1;
    /**
     * -1 matches no card until setPlayingId is called.
     */
    private int playingId = -1;
    /**
     * Only tested for being above zero, and only on purview-1 lessons.
     */
    private float classPrice = 0.0f;

    public CourseListAdapter(@Nullable List<VideoInfoChildren> data, int userCourseLearnStatus, float classPrice) {
        super(R.layout.item_list_course, data);
        this.userCourseLearnStatus = userCourseLearnStatus;
        this.classPrice = classPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoChildren item) {
        ConstraintLayout clGuidance = helper.getView(R.id.cl_guidance_curriculum);
        LinearLayout llGuidance = helper.getView(R.id.ll_guidance_curriculum);
        TextView tvGuidanceNum = helper.getView(R.id.tv_guidance_curriculum_number);
        LinearLayout llGuidanceStatus = helper.getView(R.id.ll_guidance_curriculum_status);
        ImageView img = helper.getView(R.id.img_guidance_curriculum_status);
        TextView tv = helper.getView(R.id.tv_guidance_curriculum_status);
        TextView tvGuidanceContent = helper.getView(R.id.tv_guidance_curriculum_content);
        // Layout position 0 shows "第1节", so numbering follows the card's place in the list, not
        // the lesson id.
        tvGuidanceNum.setText("第" + (helper.getLayoutPosition() + 1) + "节");
        ViewSetTextUtils.setTextViewText(tvGuidanceContent, item.getTitle());
        //条目宽度取可用屏幕宽度的 1/2.2
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llGuidance.getLayoutParams();
        // Example: on a 1080 px screen at density 3, 32 dp is 96 px, and 984 / 2.2 = 447.27, which
        // floors to 447 px.
        layoutParams.width = (int) Math.floor((Util.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 32)) / 2.2);
        llGuidance.setLayoutParams(layoutParams);
        // On the playing card the number and title take the highlight color, and img shows the
        // animated playing image while the text label is hidden.
        if (playingId == item.getId()) {
            tvGuidanceNum.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_4567EB));
            tvGuidanceContent.setTextColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_4567EB));
            llGuidance.setBackgroundResource(R.drawable.rectangle_blue_1dp_line_radius_10dp);
            tv.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.college_video_playing).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(img);
        } else {
            // Cards that are not playing reset their background and title color, because a
            // recycled card may have been the playing one.
            llGuidance.setBackgroundResource(R.drawable.rectangle_white_1dp_line_radius_10dp);
            tvGuidanceContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_1));
            if (0 == userCourseLearnStatus) {
                tvGuidanceNum.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_ACB0BF));
                // Purviews 1 and 2 make the icon INVISIBLE rather than GONE, so it still holds its
                // space, and purview 3 shows the lock in its place. Any other purview value
                // changes only the number background and the colors set above.
                switch (item.getPurview()) {
                    case 1:
                        tv.setVisibility(View.VISIBLE);
                        img.setVisibility(View.INVISIBLE);
                        // A priced class offers purview-1 lessons as trials; a free class shows
                        // their formatted length.
                        if (classPrice > 0) {
                            if (item.getMedias_type() == 1) {
                                tv.setText("可试看");
                            } else if (item.getMedias_type() == 2) {
                                tv.setText("可试听");
                            }
                            tv.setTextColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_3));
                        } else {
                            tv.setText(StringTimeFormatScriptKt.stringForTime(item.getTime_length() * 1000));
                            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_2));
                        }
                        break;
                    case 2:
                        if (item.getMedias_type() == 1) {
                            tv.setText("可试看");
                        } else if (item.getMedias_type() == 2) {
                            tv.setText("可试听");
                        }
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_3));
                        tv.setVisibility(View.VISIBLE);
                        img.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        img.setVisibility(View.VISIBLE);
                        img.setImageResource(R.drawable.college_item_class_lock);
                        tv.setVisibility(View.GONE);
                        break;
                }
            } else {
                // In the progress branch only finished lessons (status 2) get the same number
                // background as the playing card. Status 0 shows the length, and status 1 shows
                // the watched percentage, such as "观看至80%".
                tv.setVisibility(View.VISIBLE);
                img.setVisibility(View.INVISIBLE);
                switch (item.getStatus()) {
                    case 0:
                        tvGuidanceNum.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_ACB0BF));
                        tv.setText(StringTimeFormatScriptKt.stringForTime(item.getTime_length() * 1000));
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_2));
                        break;
                    case 1:
                        tvGuidanceNum.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_ACB0BF));
                        tv.setText("观看至" + item.getPercent() + "%");
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_2));
                        break;
                    case 2:
                        tvGuidanceNum.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_4567EB));
                        tv.setText(mContext.getString(R.string.zhi20_v2_name1_641));
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.zhi20_v2_color_00C16D));
                        break;
                }
            }
        }
        // Set last on every bind, so each number label ends with the same dp insets whichever
        // branch ran.
        tvGuidanceNum.setPadding(DensityUtils.dp2px(mContext, 7), DensityUtils.dp2px(mContext, 3), DensityUtils.dp2px(mContext, 9), DensityUtils.dp2px(mContext, 3));
    }

    /**
     * Refreshes every card so that both the previously playing card and the newly playing card
     * redraw.
     */
    public void setPlayingId(int playingId) {
        this.playingId = playingId;
        notifyDataSetChanged();
    }

    /**
     * Switches every card between purview labels and progress labels.
     */
    public void setUserCourseLearnStatus(int userCourseLearnStatus) {
        this.userCourseLearnStatus = userCourseLearnStatus;
        notifyDataSetChanged();
    }
}
