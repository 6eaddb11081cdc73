/*
 * Binds one course review per list row from a VideoCommentData: avatar, display name, time, text,
 * star score and an optional reply line. The name is masked when the review is anonymous, and the
 * reply view is hidden when the review has no reply text.
 */
package com.elvato.commercialcollege.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.bean.VideoCommentData;

import java.util.List;

public class CourseCatalogueEvalutionAdapter extends BaseQuickAdapter<VideoCommentData, BaseViewHolder> {
    public CourseCatalogueEvalutionAdapter(@Nullable List<VideoCommentData> data) {
        super(R.layout.rlv_college_video_evaluation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoCommentData item) {
        ImageView imgUser = helper.getView(R.id.ivAvatar);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvCourseTime = helper.getView(R.id.tvCommentTime);
        TextView tvContent = helper.getView(R.id.tvCommentContent);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        TextView tvReviewReply = helper.getView(R.id.tvReviewReply);
        BitmapUtil.setCircularBitmap(imgUser, item.getHeadimg(), R.mipmap.icon_default_avatar);
        // Starts empty so that a non-anonymous review without a name clears any name left over
        // from a recycled row.
        String userName = "";
        if (item.is_anonym() == 1) {
            if (!TextUtils.isEmpty(item.getUsername())) {
                // Keeps only the first character, so "Alice" is shown as "A***".
                userName = item.getUsername().charAt(0) + "***";
            } else {
                userName = "******";
            }
        } else {
            if (!TextUtils.isEmpty(item.getUsername())) {
                userName = item.getUsername();
            }
        }
        tvUserName.setText(userName);
        tvCourseTime.setText(item.getCreated_at());
        tvContent.setText(item.getContent());
        // Expects the score as a decimal string such as "4.5", which becomes a rating of 4.5.
        ratingBar.setRating(Float.parseFloat(item.getScore()));
        // Visibility is set in both branches because recycled rows may still carry the other
        // state.
        if (TextUtils.isEmpty(item.getCmt_content())) {
            tvReviewReply.setVisibility(View.GONE);
        } else {
            tvReviewReply.setVisibility(View.VISIBLE);
            String text = "回复：" + item.getCmt_content();
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            int start = 0;
            // The prefix "回复：" is three characters long, so the span from 0 to 3 recolors only
            // that prefix and leaves the reply text in the view's own color.
            int end = 3;
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReviewReply.setText(spannableString);
        }
    }
}
