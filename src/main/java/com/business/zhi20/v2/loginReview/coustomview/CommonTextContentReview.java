/*
 * A row view with a left label, an optional bold right text and an optional right image. It is
 * inflated once, then filled through either setData or setGrowthReviewData.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;

/**
 * 公共样式，左右布局。
 */
public class CommonTextContentReview extends FrameLayout {

    TextView leftText;
    PingFangBoldTextView rightText;
    ImageView rightImage;

    public CommonTextContentReview(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CommonTextContentReview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonTextContentReview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // attachToRoot is true, so the layout's children are added directly under this
        // FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_review_content,this,true);
        leftText = view.findViewById(R.id.review_content_left);
        rightText = view.findViewById(R.id.review_content_right);
        rightImage = view.findViewById(R.id.review_content_right_img);
    }

    public void setData(String left, String right, boolean isShowImg){
        leftText.setText(left);
        // A null or empty right value hides the right text instead of showing a blank. Otherwise
        // the text is set and shown again, which matters if an earlier call had hidden it.
        if (TextUtils.isEmpty(right)){
            rightText.setVisibility(GONE);
        }else {
            rightText.setText(right);
            rightText.setVisibility(VISIBLE);
        }

        // The image's visibility depends only on isShowImg, not on whether the right text is
        // present.
        rightImage.setVisibility(isShowImg ? VISIBLE : GONE);
    }

    /**
     * 新增补货数据
     */
    public void setGrowthReviewData(String title){
        // This gives the same result as setData(title, "", true): only the label and the right
        // image stay visible.
        leftText.setText(title);
        rightImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
    }
}
