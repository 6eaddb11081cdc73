package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.FlowLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.UserTagBean;

import java.util.List;

public class UserTagsView extends FrameLayout {
    FlowLayout tagFlowLayout;

    public UserTagsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UserTagsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserTagsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_user_tag, this, true);
        tagFlowLayout = inflate.findViewById(R.id.flowLayout);

    }

    /**
     * A null or empty list hides the whole view, and a later non-empty list does not set it back
     * to VISIBLE. Otherwise the tags are rebuilt from scratch on each call.
     */
    public void addTagList(List<UserTagBean> list) {
        if (list == null || list.size() == 0) {
            setVisibility(View.GONE);
        } else {
            tagFlowLayout.removeAllViews();
            // Color.parseColor throws on a malformed colour string. The catch then ends the loop:
            // tags already added stay, and the remaining ones are dropped without notice.
            try {
                for (UserTagBean tag:list) {
                    TextView textView = new TextView(getContext());
                    // Each tag gets 4dp horizontal and 1dp vertical padding, with 10sp text.
                    int padding_w = Util.dip2px(4);
                    int padding_h = Util.dip2px(1);
                    textView.setPadding(padding_w,padding_h,padding_w,padding_h);
                    textView.setTextSize(10);
                    textView.setTextColor(Color.parseColor(tag.getFont_color()));
                    textView.setText(tag.getName());
                    textView.setGravity(Gravity.CENTER);
                    // The cast requires churn_bg_key_type to be a shape drawable, otherwise it
                    // throws ClassCastException.
                    GradientDrawable drawable = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.churn_bg_key_type);
                    drawable.setColor(Color.parseColor(tag.getBackground_color()));
                    textView.setBackground(drawable);
                    tagFlowLayout.addView(textView);
                }
            } catch (Exception e) {
            }


        }

    }
}
