/*
 * Renders one assessment row with a header, a name, a finished value, a cumulative-target line, a
 * remaining-gap line and an optional divider. init inflates view_shipping_process_good into this
 * FrameLayout and caches the child views. setData fills them from a
 * ProcessPerformanceAssessmentBean and branches on its type. Type 1 passes values through
 * PriceSubstringUtil.centToYuanGrouped, while the other types print the raw numbers.
 * setShowLineView only toggles the divider, so it can be called before or after setData.
 */
package com.business.zhi20.v2.view.shipment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.ProcessPerformanceAssessmentBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class ShippingProcessGoodView extends FrameLayout {

    private TextView statisticsTitle;
    private TextView statisticsName;
    private TextView statisticsNum;
    private TextView goal_one;
    private TextView goal_two;
    private View lineView;


    public ShippingProcessGoodView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShippingProcessGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShippingProcessGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With attachToRoot true, inflate adds the layout under this frame and returns this frame, so
     * findViewById on contentView searches the inflated children.
     */
    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_shipping_process_good, this, true);
        statisticsTitle = contentView.findViewById(R.id.statisticsTitle);
        statisticsName = contentView.findViewById(R.id.statisticsName);
        statisticsNum = contentView.findViewById(R.id.statisticsNum);
        goal_one = contentView.findViewById(R.id.goal_one);
        goal_two = contentView.findViewById(R.id.goal_two);
        lineView = contentView.findViewById(R.id.lineView);
    }

    public void setData(ProcessPerformanceAssessmentBean itemBean) {
        // This defaults to the raw sales_num turned into text by concatenation. Only type 1
        // replaces it with the formatted value. It feeds the cumulative-target line built after
        // the switch, so every type shows it.
        String number2 = (itemBean.getSales_num() + "");
        switch (itemBean.getType()) {
            case 1:
                statisticsTitle.setVisibility(GONE);
                statisticsNum.setText(PriceSubstringUtil.centToYuanGrouped(itemBean.getFinish_num()) + "\t元");
                // Local builders here shadow the goal_one and goal_two fields, which is why the
                // TextViews are reached through this.
                SpannableStringBuilder goal_two = new SpannableStringBuilder();
                if (itemBean.getFinish_status() == 1) {
                    goal_two.append("已完成");
                } else {
                    goal_two.append("距离目标还有\t").append(PriceSubstringUtil.centToYuanGrouped(itemBean.getDiffer_num())).append("\t元");
                    // The prefix 距离目标还有 is six characters, so index 6 is the first tab. The end,
                    // length minus 1, stops before the trailing 元. For a five-character amount the
                    // text has 14 characters and the span covers indices 6 to 12: both tabs and
                    // the amount, but not the unit.
                    goal_two.setSpan(new ForegroundColorSpan(Color.parseColor("#F4554E")), 6, goal_two.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                this.goal_two.setText(goal_two);
                number2 = (PriceSubstringUtil.centToYuanGrouped(itemBean.getSales_num()));
                break;
            // Only type 2 shows the header, so a list with one type 2 entry shows the title once
            // above its goods rows.
            case 2:
                statisticsTitle.setText("出货指标（件）");
                statisticsTitle.setVisibility(VISIBLE);
                statisticsNum.setText((itemBean.getFinish_num() + ""));
                SpannableStringBuilder goal_twos = new SpannableStringBuilder();
                if (itemBean.getFinish_status() == 1) {
                    goal_twos.append("已完成");
                } else {
                    goal_twos.append("距离目标还需：").append(itemBean.getDiffer_num() + "");
                    // The prefix 距离目标还需： is seven characters counting the full-width colon, so the
                    // highlight starts at the first digit of differ_num and runs to the end.
                    goal_twos.setSpan(new ForegroundColorSpan(Color.parseColor("#F4554E")), 7, goal_twos.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                this.goal_two.setText(goal_twos);
                break;
            // Any type other than 1 or 2 lands here and matches type 2 without the header. The
            // if/else is inverted, but both paths give the same text as type 2.
            default:
                statisticsTitle.setVisibility(GONE);
                statisticsNum.setText((itemBean.getFinish_num() + ""));
                SpannableStringBuilder goal_twos2 = new SpannableStringBuilder();
                if (itemBean.getFinish_status() != 1) {
                    goal_twos2.append("距离目标还需：").append(itemBean.getDiffer_num() + "");
                    goal_twos2.setSpan(new ForegroundColorSpan(Color.parseColor("#F4554E")), 7, goal_twos2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    goal_twos2.append("已完成");
                }
                this.goal_two.setText(goal_twos2);
                break;
        }
        statisticsName.setText(itemBean.getGoods_name());
        SpannableStringBuilder goal_one = new SpannableStringBuilder();
        goal_one.append("累计目标：").append(number2);
        // The label 累计目标： is five characters, so only number2 gets the highlight color.
        goal_one.setSpan(new ForegroundColorSpan(Color.parseColor("#F4554E")), 5, goal_one.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.goal_one.setText(goal_one);
    }

    /**
     * GONE removes the divider's space from the layout rather than only hiding it.
     */
    public void setShowLineView(boolean show) {
        lineView.setVisibility(show ? VISIBLE : GONE);
    }
}
