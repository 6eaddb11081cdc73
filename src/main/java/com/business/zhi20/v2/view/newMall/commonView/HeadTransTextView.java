/*
 * Renders a rounded, gradient-backed banner with a circular avatar, one line of text and an
 * optional right-hand arrow image, reporting who sent a greeting or reminder. Both public setters
 * first call setUi for the background and avatar, then choose the text and the arrow's visibility;
 * setServiceData also sets the click action. Fields are bound once in init, so every setter relies
 * on the layout having inflated.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.widget.custom.CircleImageView;

public class HeadTransTextView extends FrameLayout {
    TextView contentText;
    ImageView rightImage;
    LinearLayout containerLayout;
    CircleImageView headImage;

    public HeadTransTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HeadTransTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadTransTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflates the layout attached to this frame, so the found views are children of this view;
     * all three constructors route here, so the fields are set after construction.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_headtrans_text, this, true);
        containerLayout = view.findViewById(R.id.layout);
        contentText = view.findViewById(R.id.text_content);
        rightImage = view.findViewById(R.id.right_img);
        headImage = view.findViewById(R.id.headImg);
        // Converts 1 dp to pixels so the avatar border keeps the same physical width across screen
        // densities.
        headImage.setBorderWidth(Util.dip2px(1));
    }

    /**
     * Shared by both setters: paints the gradient from the given colour string onto the container
     * and loads the avatar, falling back to the bundled default head icon.
     */
    private void setUi(String color, String headimg) {
        LevelImgUtils.getInstance().setBgGradientDrawable(containerLayout, color, 18);
        // An empty or null URL skips the image loader and sets the default icon directly, which
        // also replaces any avatar left from an earlier call.
        if (!TextUtils.isEmpty(headimg)) {
            GlideImgManager.glideLoader(getContext(), headimg, headImage, R.mipmap.ka_head_mo_icon, R.mipmap.ka_head_mo_icon);
        } else {
            headImage.setImageResource(R.mipmap.ka_head_mo_icon);
        }
    }

    /**
     * The arrow shows only for a logged-in user; the text is "KA " followed by the name in orange
     * and a fixed suffix, and no click listener is set here.
     */
    public void setData(String color, boolean isLogin, LevelUserDanMu.KAUserBean kaBean) {
        setUi(color, kaBean.headimg);
        rightImage.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("KA ");
        // The span covers only the appended name, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the suffix
        // appended next from inheriting the orange colour.
        builder.append(kaBean.name, new ForegroundColorSpan(Color.parseColor("#FE8739")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" 发来祝贺");
        contentText.setText(builder);
    }

    public void setServiceData(String color, LevelUserDanMu.KAUserBean kaBean, UserNeedLevelTipsBean.DataBean dataBean, int type) {
        setUi(color, kaBean.headimg);
        // Type 1 depends on whether dataBean carries any buttons; every other type value goes to
        // the contact branch below.
        if (type == 1) {
            if (dataBean == null || dataBean.getButtons() == null || dataBean.getButtons().size() <= 0) {
                rightImage.setVisibility(View.GONE);
                contentText.setText("服务人发来祝贺");
                // Clearing the listener matters when the same view is reused after the other
                // branch had attached one.
                containerLayout.setOnClickListener(null);
            } else {
                contentText.setText("服务人提醒您尽快完成实名认证");
                rightImage.setVisibility(View.VISIBLE);
                containerLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the information collection screen with isStepInto set to true.
                        getContext().startActivity(new Intent(getContext(), InformationCollectionActivity.class).putExtra("isStepInto", true));
                    }
                });
            }
        } else {
            // The arrow appears when at least one of WeChat account, WeChat QR code or phone is
            // non-empty; with all three empty it is hidden.
            if(TextUtils.isEmpty(kaBean.wx_account)&&TextUtils.isEmpty(kaBean.wx_qrcode)&&TextUtils.isEmpty(kaBean.phone))
                rightImage.setVisibility(View.GONE);
            else
                rightImage.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("您的专属KA ");
            // An empty name is left out, giving the prefix followed directly by the suffix.
            if (!TextUtils.isEmpty(kaBean.name)) {
                builder.append(kaBean.name, new ForegroundColorSpan(Color.parseColor("#FE8739")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(" 发来祝贺");
            contentText.setText(builder);
            containerLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Visibility is read at click time, so the contact dialog opens only when the
                    // arrow is shown; the context must be a BaseActivity or the cast throws.
                    if(rightImage.getVisibility()==VISIBLE)
                        GreatGiftPackDialogUtil.getInstance().showKAMessageDialog((BaseActivity) getContext(), kaBean);
                }
            });
        }
    }
}
