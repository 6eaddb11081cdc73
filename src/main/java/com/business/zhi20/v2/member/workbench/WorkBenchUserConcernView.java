/*
 * Builds the potential-customer card shown on the workbench by reusing the yesterday-review layout
 * and hiding its "view all" row. Nothing is shown until setData runs: it stores the bean, writes
 * the first message with a clickable user name, adds one round avatar per list entry, and fills in
 * the total count. A null bean or null list hides the whole card instead. The stored bean is
 * shared with the content-area click listener, which opens the member list filtered by the bean's
 * screen_arr.
 */
package com.business.zhi20.v2.member.workbench;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ViewWorkBenchYesterdayReviewBinding;
import com.business.zhi20.v2.member.MemberListActivity;
import com.business.zhi20.v2.member.MemberShipDetailActivity;
import com.business.zhi20.v2.widget.CircleImageView;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

public class WorkBenchUserConcernView extends FrameLayout {

    /**
     * Inflated in init and attached to this FrameLayout, so every view reference below goes
     * through it.
     */
    private ViewWorkBenchYesterdayReviewBinding binding;
    /**
     * Last bean passed to setData; stays null until then, and the content-area click does nothing
     * while it is null.
     */
    private WorkBenchBean.TodayBindParentBean data;

    public WorkBenchUserConcernView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchUserConcernView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchUserConcernView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from every constructor, so the layout exists before setData can be called.
     */
    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_work_bench_yesterday_review, this, true);
        // 隐藏查看全部
        binding.rlToList.setVisibility(GONE);

        // Reads the field when tapped rather than when the listener is made, so it always uses the
        // bean from the latest setData.
        binding.benchContentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    MemberListActivity.launch(getContext(), 1, data.screen_arr);
                }
            }
        });
    }

    /**
     * Returns "userName content" with a colored, clickable span over the name only; for userName
     * "Li" and content "joined", the text is "Li joined" and both spans cover indices 0 to 2.
     * userName must not be null, because its length() sets the span end.
     */
    public SpannableString getNewString(String userName, String content, String userId) {
        SpannableString ss = new SpannableString(userName + " "+ content);
        //给文字添加颜色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#528DFF")), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span only reacts to taps because setData installs LinkMovementMethod on the TextView
        // that shows this text.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MemberShipDetailActivity.launch(getContext(), userId);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the drawing state the parent sets but turns off the link underline.
                ds.setUnderlineText(false);  //去掉下划线
            }
        }, 0, userName.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void setData(WorkBenchBean.TodayBindParentBean data) {
        this.data = data;
        // Old avatars are cleared first, so calling setData again replaces the row instead of
        // adding to it, and a null bean leaves the row empty.
        binding.benchContentImgLayout.removeAllViews();

        // Avatar size is 28dp and the right margin after each avatar is 12dp, both converted to
        // pixels for the current screen density.
        int imageViewSize = Util.dip2px(getContext(), 28f);
        int imageViewMargin = Util.dip2px(getContext(), 12f);


        if (data == null || data.list == null) {
            setVisibility(GONE);
            return;
        }
        // first_msg is read without a check, so it must be present whenever list is not null.
        WorkBenchBean.TodayBindParentBean.MsgBean first_msg = data.first_msg;
        String user_name = first_msg.username;
        binding.benchContentText.setText(getNewString(user_name, first_msg.msg, first_msg.user_id));
        // Without this movement method the ClickableSpan on the name never gets click events.
        binding.benchContentText.setMovementMethod(LinkMovementMethod.getInstance());


        // One avatar is added for each list entry, in list order, into the horizontal image
        // layout.
        for (int i = 0; i < data.list.size(); i++) {
            CircleImageView imageView = new CircleImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageViewSize, imageViewSize);
            lp.setMargins(0, 0, imageViewMargin, 0);
            imageView.setLayoutParams(lp);
            // dontAnimate makes the image appear without the fade-in.
            RequestBuilder<Drawable> apply = Glide.with(getContext()).load(data.list.get(i).headimg).dontAnimate();
            apply.into(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Taken into a local on each pass so that each avatar's listener opens its own member.
            String userId = data.list.get(i).id;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberShipDetailActivity.launch(getContext(), userId);
                }
            });
            binding.benchContentImgLayout.addView(imageView);
        }

        // Shows total_num from the bean, not the number of avatars, so the count can differ from
        // the row shown.
        binding.benchContentImgText.setText(String.format("潜在客户 %s 位", data.total_num));
        // The card becomes visible only after a complete fill, which undoes any earlier GONE from
        // a null bean.
        setVisibility(VISIBLE);
    }
}
