/*
 * Shows a review card with up to two sections, one per goods list, each with a title, a list of
 * goods rows and their summed quantity. Each section's header lives in a ViewStub that is inflated
 * the first time its list is non-empty, while the row containers are found in init. setData hides
 * the card on null and otherwise rebuilds each section whose list is non-empty. A null or empty
 * list leaves that section as the last call left it, or never inflated.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentCommonItemBean;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.widget.PingFangBoldTextView;

public class RevenueReView extends FrameLayout {
    TextView titleText;
    TextView tipText;

    /**
     * Inflated at most once; the header views taken from it are kept in retailTitleText and
     * retailNumText.
     */
    ViewStub retailStub;

    ViewStub takeStub;

    LinearLayout retailLayout;
    LinearLayout takeLayout;

    TextView retailTitleText;
    TextView takeTitleText;

    PingFangBoldTextView retailNumText;
    PingFangBoldTextView takeNumText;

    public RevenueReView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RevenueReView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RevenueReView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.view_review_revenue, this, true);
        titleText = root.findViewById(R.id.review_top_title);
        tipText = root.findViewById(R.id.review_top_tip);
        retailStub = root.findViewById(R.id.stub1);
        takeStub = root.findViewById(R.id.stub2);
        retailLayout = root.findViewById(R.id.firstLayout);
        takeLayout = root.findViewById(R.id.secondLayout);
    }
    /**
     * Both stub layouts use the ids revenue_title and revenue_num, each looked up inside its own
     * inflated view, and this suppression covers that repeated lookup.
     */
    @SuppressLint("CutPasteId")
    public void setData(ReviewContentNetBen.ReviewContentTask retailContent) {
        if(retailContent == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleText.setText("昨日出货");
        tipText.setText(retailContent.suggest_msg);

        if(retailContent.user_retail_deliver_goods_statistics != null&& retailContent.user_retail_deliver_goods_statistics.size() > 0){
            // A stub can only be inflated once; later calls fail and reuse the views found before.
            try {
                View retailView = retailStub.inflate();
                retailTitleText = retailView.findViewById(R.id.revenue_title);
                retailNumText = retailView.findViewById(R.id.revenue_num);
                retailStub.setVisibility(VISIBLE);
            } catch (Exception e) {
                retailStub.setVisibility(VISIBLE);
            }finally {
                // The finally block runs on both paths, so the header and rows are refreshed on
                // every call; it relies on retailTitleText and retailNumText having been set by an
                // earlier successful inflate.
                retailTitleText.setText("零售出货");
                // Old rows are removed so repeated calls rebuild the list rather than append to
                // it.
                retailLayout.removeAllViews();
                int retailTotal = 0;
                // Each item adds a divider and a row of name and quantity, and its quantity goes
                // into the total, e.g. quantities 2 and 5 give four children and a total of 7.
                for(ReviewContentCommonItemBean item : retailContent.user_retail_deliver_goods_statistics){
                    retailTotal += item.getNum();
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f)));
                    line.setBackgroundColor(Color.parseColor("#E4E5ED"));
                    retailLayout.addView(line);
                    CommonTextContentReview reView = new CommonTextContentReview(getContext());
                    reView.setData(item.getGoods_name(), item.getNum() + "", false);
                    retailLayout.addView(reView);
                }
                retailNumText.setText(retailTotal + "");
            }


        }

        if(retailContent.user_take_deliver_goods_statistics != null&& retailContent.user_take_deliver_goods_statistics.size() > 0){
            // Same once-only inflate pattern as the retail section, for the second list and its
            // own stub.
            try {
                View take = takeStub.inflate();
                takeTitleText = take.findViewById(R.id.revenue_title);
                takeNumText = take.findViewById(R.id.revenue_num);
                takeStub.setVisibility(VISIBLE);
            } catch (Exception e) {
                takeStub.setVisibility(VISIBLE);
            }finally {
                takeTitleText.setText("自提出货");
                // Mirrors the retail rebuild: clear the rows, add one divider and one row per
                // item, and show the summed quantity in takeNumText.
                takeLayout.removeAllViews();
                int takeTotal = 0;
                for(ReviewContentCommonItemBean item : retailContent.user_take_deliver_goods_statistics){
                    takeTotal += item.getNum();
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f)));
                    line.setBackgroundColor(Color.parseColor("#E4E5ED"));
                    takeLayout.addView(line);
                    CommonTextContentReview reView = new CommonTextContentReview(getContext());
                    reView.setData(item.getGoods_name(), item.getNum() + "", false);
                    takeLayout.addView(reView);
                }
                takeNumText.setText(takeTotal + "");
            }

        }

    }
}
