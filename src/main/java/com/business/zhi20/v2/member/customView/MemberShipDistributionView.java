/*
 * Builds one member distribution panel from a list of label/value items, in one of three types:
 * service, retail or area. setData clears the previous rows, then sets the title, progress view
 * visibility and background for the type. It then appends one ItemMemberShipView per item, styling
 * the first row of service and retail panels differently from the rest. Finally it passes the type
 * and explanation to the progress view when an activity bean is given.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.EssentialInformationBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceActivityBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceActivityExplainBean;

import java.util.List;

public class MemberShipDistributionView extends FrameLayout {
    /**
     * Type codes for setData; any value other than VIEW_AREA or VIEW_SERVICE takes the retail
     * branch.
     */
    public static final int VIEW_SERVICE = 1221;
    public static final int VIEW_RETAIL = 1222;
    public static final int VIEW_AREA = 1224;

    public MemberShipDistributionView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberShipDistributionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberShipDistributionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    TextView memberShipTitle;
    LinearLayout memberShipLayout;
    ItemMemberShipProgressView progressView;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_ship_distribution, this, true);
        memberShipTitle = view.findViewById(R.id.member_ship_title);
        memberShipLayout = view.findViewById(R.id.member_ship_layout);
        progressView = view.findViewById(R.id.member_ship_progress);
    }

    public void setData(int type, ServiceActivityExplainBean explainBean, List<EssentialInformationBean> list, ServiceActivityBean activityBean) {
        // Clearing first lets setData be called repeatedly without duplicating rows.
        memberShipLayout.removeAllViews();
        boolean bottom = false;
        if (type == VIEW_AREA) {
            memberShipTitle.setText("会员区域分布");
            progressView.setVisibility(GONE);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#ffffff"));
            int radius = Util.dip2px(5);
            if (type == VIEW_SERVICE) {
                memberShipTitle.setText("会员等级分布");
                // GradientDrawable radii come as four x/y pairs for top-left, top-right,
                // bottom-right and bottom-left, so the service panel rounds only its top corners
                // and the retail panel only its bottom corners.
                drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            } else {
                memberShipTitle.setText("零售会员数");
                // The retail panel hides its title entirely.
                memberShipTitle.setVisibility(GONE);
                drawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
            }
            progressView.setVisibility(VISIBLE);
            // Marks that the next item is the first row of a service or retail panel; the loop
            // clears it after that row.
            bottom = true;
            setBackground(drawable);
        }
        // For a service panel with three items this yields a divider, the first item in dark bold
        // text, then the second and third in grey with no dividers; an area panel gets no dividers
        // and all items in dark text; list must be non-null.
        for (EssentialInformationBean bean : list) {
            if (bottom) {
                View view = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f));
                params.setMargins(Util.dip2px(8), 0, Util.dip2px(8), 0);
                view.setLayoutParams(params);
                view.setBackgroundColor(Color.parseColor("#E4E5ED"));
                memberShipLayout.addView(view);
            }
            ItemMemberShipView itemMemberShipView = new ItemMemberShipView(getContext());
            itemMemberShipView.setData(bean);
            if (type == VIEW_AREA) {
                itemMemberShipView.setTextColor("#1E223B", "#1E223B");
            } else {
                if (bottom) {
                    itemMemberShipView.setTextColor("#1E223B", "#1E223B");
                    itemMemberShipView.setTextStyle(true);
                    bottom = false;
                } else {
                    itemMemberShipView.setTextColor("#7B7F93", "#7B7F93");
                }
            }
            memberShipLayout.addView(itemMemberShipView);
        }
        // The progress view is only updated when activityBean is present; for the area type it
        // stays hidden either way.
        if (activityBean != null) {
            progressView.setData(type, explainBean, activityBean);
        }
    }
}
