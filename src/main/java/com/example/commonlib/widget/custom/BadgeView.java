/*
 * A small centred badge with white text that sits at the top-end corner of a FrameLayout.
 * setTargetView first detaches the badge from any parent. It then either adds the badge to the
 * target's FrameLayout parent, or puts a new FrameLayout at the target's index with the target's
 * layout params and places the target and the badge inside it.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：setTargetView 后显示在目标 View 的右上角（目标被放进一个 FrameLayout 里）
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        // The gravity lives in these FrameLayout params, and setBadgeMargin casts getLayoutParams
        // back to this type.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // 4 dp of side padding: 12 px at density 3.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * 把角标挂到 target 上
     */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only detaches the badge; a target with no ViewGroup parent is also left
        // alone, and the badge stays detached.
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            ViewGroup.LayoutParams params = target.getLayoutParams();
            container.setLayoutParams(params);
            // The target fills the new container, while the container takes the target's old
            // params and index, so it occupies the same slot in the parent.
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
            container.addView(target);
            container.addView(this);
        }
    }

    /**
     * 角标的外边距（dp）
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Dp values are converted and truncated: 5 dp at density 2.75 gives 13 px.
        params.leftMargin = (int) (left * density);
        params.topMargin = (int) (top * density);
        params.rightMargin = (int) (right * density);
        params.bottomMargin = (int) (bottom * density);
        setLayoutParams(params);
    }
}
