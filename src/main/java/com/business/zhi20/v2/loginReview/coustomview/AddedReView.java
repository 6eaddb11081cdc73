/*
 * Shows the "new yesterday" section of a daily review: a title, a suggestion tip, a column of
 * header rows with dividers, and a four-column grid of figures. Every constructor calls init,
 * which inflates the layout and wires the grid and its adapter once. Each call to setData rebuilds
 * the header rows from scratch and replaces the grid's data.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.adapter.ReviewContentDataAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.httplib.bean.beanresponse.ReviewTowTextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 昨日数据复盘 - 新增
 */
public class AddedReView extends FrameLayout {

    TextView topTitle;
    TextView topTip;
    LinearLayout addedLayout;
    /**
     * The grid adapter is created once in init. setData only swaps its list, so the RecyclerView
     * and its decoration are never rebuilt.
     */
    ReviewContentDataAdapter dataAdapter;

    public AddedReView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AddedReView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddedReView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // the returned view is this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_review_added,this,true);
        topTitle = view.findViewById(R.id.review_top_title);
        topTip = view.findViewById(R.id.review_top_tip);
        addedLayout = view.findViewById(R.id.added_ll);

        RecyclerView recyclerView = view.findViewById(R.id.addedList);
        // Four columns match the four figures that setData builds, so they fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        dataAdapter = new ReviewContentDataAdapter(new ArrayList<>());
        recyclerView.setAdapter(dataAdapter);

        // The 6dp gap is converted to pixels once and captured by the decoration below.
        int offset = Util.dip2px(context,6);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the left side gets the offset, so each grid cell is pushed 6dp right of its
                // cell boundary.
                outRect.left = offset;
            }
        });
    }

    /**
     * 新增
     */
    public void setData(ReviewContentNetBen.ReviewContentTask task) {

        // A null task hides the whole view, and a later task shows it again.
        if(task == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        topTitle.setText("昨日新增");
        topTip.setText(task.suggest_msg);

        // Clearing the container first keeps repeated setData calls from piling up duplicate rows
        // and dividers.
        addedLayout.removeAllViews();
        // The replenishment row and its divider are added only when is_supplier_order equals 1.
        // Any other value skips both.
        if(task.is_supplier_order == 1) {
            // setGrowthReviewData gives a label-only row with the right image shown and the right
            // text hidden.
            CommonTextContentReview growthView = new CommonTextContentReview(getContext());
            growthView.setGrowthReviewData("昨日新增补货订单");
            addedLayout.addView(growthView);

            View lineView = new View(getContext());
            // The divider spans the full width and is 0.5dp tall, converted to pixels.
            lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f)));
            lineView.setBackgroundColor(Color.parseColor("#E4E5ED"));
            addedLayout.addView(lineView);
        }

        // The section is header row, divider, then four figures. When business_partner is null the
        // grid is cleared, so no figures from a previous call remain.
        if(task.business_partner != null) {
            CommonTextContentReview businessTalkView = new CommonTextContentReview(getContext());
            // An empty right text and false hide both the right text and the image, leaving a row
            // with only the label.
            businessTalkView.setData("昨日新增生意参谋", "", false);
            addedLayout.addView(businessTalkView);

            View lineView2 = new View(getContext());
            lineView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f)));
            lineView2.setBackgroundColor(Color.parseColor("#E4E5ED"));
            addedLayout.addView(lineView2);

            List<ReviewTowTextBean> beans = new ArrayList<>();
            ReviewTowTextBean visitorsBean = new ReviewTowTextBean();
            visitorsBean.topStr = "昨日访客";
            // Concatenating with an empty string turns each figure into text. The order the beans
            // are added is the order the grid shows them, left to right.
            visitorsBean.bottomStr = ""+task.business_partner.getVistors();
            beans.add(visitorsBean);

            ReviewTowTextBean upgradeBean = new ReviewTowTextBean();
            upgradeBean.topStr = "会员升级";
            upgradeBean.bottomStr = ""+task.business_partner.getUser_upgrade();
            beans.add(upgradeBean);

            ReviewTowTextBean potentialUserBean = new ReviewTowTextBean();
            potentialUserBean.topStr = "潜在客户";
            potentialUserBean.bottomStr = ""+task.business_partner.getPotential_user();
            beans.add(potentialUserBean);

            ReviewTowTextBean saleChancesBean = new ReviewTowTextBean();
            saleChancesBean.topStr = "销售机会";
            saleChancesBean.bottomStr = ""+task.business_partner.getSale_chances();
            beans.add(saleChancesBean);

            // setNewData replaces the whole list, so no figures from an earlier task are mixed in.
            dataAdapter.setNewData(beans);
        } else {
            dataAdapter.setNewData(new ArrayList<>());
        }

    }

}
