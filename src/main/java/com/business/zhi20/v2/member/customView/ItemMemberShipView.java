/*
 * A single row with a title, a value text and an arrow icon, all inside item_layout. One setData
 * binds an EssentialInformationBean at a fixed 48dp height and makes the row open the member list
 * when the bean allows it. The other setData sets plain text, the arrow's visibility and an
 * optional value color. The remaining setters change the background, height, colors and title
 * weight of the same views.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.MemberListActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.EssentialInformationBean;

public class ItemMemberShipView extends FrameLayout {

    TextView titleText;
    TextView contentText;
    ImageView iconImage;
    LinearLayout itemLayout;

    public ItemMemberShipView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemMemberShipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemMemberShipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.item_view_text_member_ship, this, true);
        titleText = mView.findViewById(R.id.tv_setting_title);
        contentText = mView.findViewById(R.id.tv_setting_content);
        iconImage = mView.findViewById(R.id.tv_setting_icon);
        itemLayout = mView.findViewById(R.id.item_layout);
    }


    public void setBackGroup(int backGroup) {
        itemLayout.setBackgroundResource(backGroup);
    }


    /**
     * This always shows the arrow and always installs a listener. The listener launches
     * MemberListActivity only when getIs_skip() is 1; for other values the tap does nothing.
     */
    public void setData(final EssentialInformationBean info) {
        // dip2px converts 48 dp to pixels for the current screen density before the height is
        // applied.
        setLayoutHeight(Util.dip2px(48.0f));
        titleText.setText(info.getText());
        contentText.setText("" + info.getNum());
        iconImage.setVisibility(VISIBLE);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getIs_skip() == 1) {
                    MemberListActivity.launch(getContext(), 1, info.getScreen_arr());
                }

            }
        });
    }


    public void setData(String left, String right, boolean isShowArrows, String color) {
        titleText.setText(left);
        contentText.setText(right);
        iconImage.setVisibility(isShowArrows ? VISIBLE : GONE);
        try {
            // The color is applied only when both the right text and the color are non-empty. If
            // the color string can't be parsed, parseColor throws, the exception is caught, and
            // the previous text color stays.
            if (!TextUtils.isEmpty(right) && !TextUtils.isEmpty(color)) {
                int colorInt = Color.parseColor(color);
                contentText.setTextColor(colorInt);
            }
        } catch (Exception e) {

        }
    }


    /**
     * itemLayout must already have layout params, which inflation from the layout provides.
     * Setting the params back makes the new height take effect in layout.
     */
    public void setLayoutHeight(int h) {
        ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
        params.height = h;
        itemLayout.setLayoutParams(params);
    }

    /**
     * The content color is parsed first. If color fails to parse, neither color changes; if only
     * titleColor fails, the content color has already been applied.
     */
    public void setTextColor(String titleColor, String color) {
        try {
            contentText.setTextColor(Color.parseColor(color));
            titleText.setTextColor(Color.parseColor(titleColor));
        } catch (Exception e) {

        }

    }

    public void setTextStyle(boolean isBold) {
        titleText.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }


}
