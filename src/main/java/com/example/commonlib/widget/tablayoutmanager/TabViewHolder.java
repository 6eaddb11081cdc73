/*
 * Looks up the title and underline views of a tab's custom view and binds a gradient badge to the
 * title, then caches itself in the view's tag. A later holder built on the same view copies those
 * cached references instead of creating another badge.
 */
package com.example.commonlib.widget.tablayoutmanager;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.Util;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Tab持有对象
 */
public class TabViewHolder {
    TextView tabName;
    TextView tabLine;
    Badge badge;

    public TabViewHolder(View view) {
        // An untagged view is on first use, so its children are found and the badge is created.
        if (view.getTag() == null) {
            tabName = view.findViewById(R.id.tv_tab_name);
            tabLine = view.findViewById(R.id.tv_tab_line);
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{view.getContext().getResources().getColor(R.color.zhi20_v2_color_q_25), view.getContext().getResources().getColor(R.color.zhi20_v2_color_q_26)});
            // A top-to-bottom gradient between two library colors with 10 dip corners, used as the
            // badge background.
            drawable.setCornerRadius(Util.dip2px(10));
            // tabView的badgeView
            badge = new QBadgeView(view.getContext()).bindTarget(tabName).
                    setBadgeNumber(8).setBadgeTextSize(10, true).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackground(drawable);
            // Tagging lets later holders reuse this badge rather than binding a second one to the
            // title.
            view.setTag(this);
        } else {
            TabViewHolder tabViewHolder = (TabViewHolder) view.getTag();
            tabName = tabViewHolder.tabName;
            tabLine = tabViewHolder.tabLine;
            badge = tabViewHolder.badge;
        }
    }
}
