/*
 * Shows up to four label-and-number cells in a row, inflated from item_view_line_four, with
 * dividers between them. setData(RetailOrderBean) fills the cells with fixed labels chosen by
 * order type. setData(List) and setShipDetailData first call initDataSizeView to hide the unused
 * cells and dividers, then fill the cells in list order. The hidden flag chooses INVISIBLE or GONE
 * for hidden cells, so setHidden must be called before a list setter to take effect.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.RecentlyStateBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailOrderBean;
import com.example.commonlib.widget.CustomSpannableStringTypefaceSpanUtils;
import com.example.commonlib.widget.PingFangBoldTextView;

import java.util.List;

public class FourLineView extends FrameLayout {

    TextView firstLabel,secondLabel,thirdLabel,fourthLabel;

    PingFangBoldTextView firstNum,secondNum,thirdNum,fourthNum;

    View firstDivider,secondDivider,thirdDivider;

    /**
     * firstLayout refers to R.id.layout2 and thirdLayout to R.id.layout3. No field refers to a
     * first cell container, so no setter here hides the first cell.
     */
    LinearLayout thirdLayout,fourthLayout,firstLayout;

    /**
     *  为 true 时多余的项设为 INVISIBLE，否则设为 GONE
     * */
    boolean hidden = false;



    public FourLineView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FourLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FourLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passes the value and size to the shared span utility, with an empty final argument, and
     * returns the styled text.
     */
    private SpannableStringBuilder getSpStr(String value,int size){
        return CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(getContext(),value,size,"");
    }

    private void init(Context context){
        // Because attachToRoot is true, the returned view is this FrameLayout and the lookups
        // below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_line_four, this, true);

        firstLabel = view.findViewById(R.id.text1);
        secondLabel = view.findViewById(R.id.text2);
        thirdLabel = view.findViewById(R.id.text3);
        fourthLabel = view.findViewById(R.id.text4);

        firstNum = view.findViewById(R.id.num1);
        secondNum = view.findViewById(R.id.num2);
        thirdNum = view.findViewById(R.id.num3);
        fourthNum = view.findViewById(R.id.num4);
        firstDivider = view.findViewById(R.id.lin1);
        firstLayout = view.findViewById(R.id.layout2);
        secondDivider = view.findViewById(R.id.lin2);
        thirdLayout = view.findViewById(R.id.layout3);
        thirdDivider = view.findViewById(R.id.lin3);
        fourthLayout = view.findViewById(R.id.layout4);
    }

    /**
     * Sets which cells show for a list size. Case 1 has no break and falls into case 2, so size 1
     * also hides the fourth cell and third divider. Only case 1 hides firstDivider and
     * firstLayout; they are shown again before the switch. The fourth cell and third divider always use
     * GONE whatever hidden is. A size of 0 or above 3 shows everything.
     */
    private void initDataSizeView(int realSize){

        firstDivider.setVisibility(View.VISIBLE);
        firstLayout.setVisibility(View.VISIBLE);
        // Example: for size 2 with hidden false, the second divider, third cell, fourth cell and
        // third divider become GONE, and the first two cells stay visible with the first divider
        // between them.
        switch (realSize){
            case 1:
                firstDivider.setVisibility(hidden? View.INVISIBLE: View.GONE);
                firstLayout.setVisibility(hidden? View.INVISIBLE:View.GONE);
                secondDivider.setVisibility(hidden? View.INVISIBLE:View.GONE);
                thirdLayout.setVisibility(hidden? View.INVISIBLE:View.GONE);
            case 2:
                secondDivider.setVisibility(hidden? View.INVISIBLE:View.GONE);
                thirdLayout.setVisibility(hidden? View.INVISIBLE:View.GONE);
                fourthLayout.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            case 3:
                secondDivider.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                fourthLayout.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            default:
                secondDivider.setVisibility(View.VISIBLE);
                thirdDivider.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                fourthLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Type 1 has three values. The third cell goes INVISIBLE so the fourth keeps its place. The
     * other branch makes them visible again and does not call initDataSizeView.
     */
    public void setData(RetailOrderBean retailOrderBean){
        if (retailOrderBean.getType() == 1){
            // This branch does not touch fourthLayout or thirdDivider, so if a list setter hid
            // them earlier they stay hidden. Type 1 also leaves thirdLabel and thirdNum with their
            // old text.
            secondDivider.setVisibility(INVISIBLE);
            thirdLayout.setVisibility(INVISIBLE);

            firstLabel.setText("待补货");
            secondLabel.setText("已完成");
            fourthLabel.setText("售后中");

            firstNum.setText(retailOrderBean.getNot_replenishment_order_num());
            secondNum.setText(retailOrderBean.getFinish_order_num());
            fourthNum.setText(retailOrderBean.getAftersales_order_num());

        } else {
            secondDivider.setVisibility(VISIBLE);
            thirdLayout.setVisibility(VISIBLE);
            firstLabel.setText("未完成");
            secondLabel.setText("待补货");
            thirdLabel.setText("已完成");
            fourthLabel.setText("售后中");

            firstNum.setText(retailOrderBean.getNot_finish_order_num());
            secondNum.setText(retailOrderBean.getNot_replenishment_order_num());
            thirdNum.setText(retailOrderBean.getFinish_order_num());
            fourthNum.setText(retailOrderBean.getAftersales_order_num());
        }


    }

    /**
     * Cells are filled in list order. Entries past the fourth match no case and are ignored.
     */
    public void setData(List<RecentlyStateBean> beans){
        initDataSizeView(beans.size());

        for(int i =0; i< beans.size();i++){
            RecentlyStateBean bean = beans.get(i);
            switch (i +1){
                case 1:
                    firstLabel.setText(bean.getText());
                    // Only the first value goes through the span styling. The other cells show
                    // their values as plain text.
                    firstNum.setText(getSpStr(bean.getValue(),20));
                    if ("--".equals(bean.getValue())){
                        // The "--" placeholder is shown at 20sp, and real values at 14sp.
                        firstNum.setTextSize(20);
                    }else{
                        firstNum.setTextSize(14);
                    }
                    break;
                case 2:
                    secondLabel.setText(bean.getText());
                    secondNum.setText(bean.getValue());
                    break;
                case 3:
                    thirdLabel.setText(bean.getText());
                    thirdNum.setText(bean.getValue());
                    break;
                case 4:
                    fourthLabel.setText(bean.getText());
                    fourthNum.setText(bean.getValue());
                    break;
            }
        }
    }

    /**
     * Only stores the flag. Visibility changes on the next call to a list setter.
     */
    public void setHidden(boolean hidden){
        this.hidden = hidden;
    }


    /**
     * All four sizes are reset to 12 first, so a 20sp "--" from an earlier call does not carry
     * over.
     */
    public void setShipDetailData(List<MemberShipDetailTypeBean> beans){
        initDataSizeView(beans.size());
        firstNum.setTextSize(12);
        secondNum.setTextSize(12);
        thirdNum.setTextSize(12);
        fourthNum.setTextSize(12);
        for(int i =0; i< beans.size();i++){
            MemberShipDetailTypeBean bean = beans.get(i);
            String value = bean.getValue();
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // bean's num.
            if (TextUtils.isEmpty(value)){  //有一部分数据没有正常的value
                value = bean.getNum();

            }
            switch (i+1){
                case 1:
                    firstLabel.setText(bean.getText());
                    firstNum.setText(getSpStr(value,20));
                    break;
                case 2:
                    secondLabel.setText(bean.getText());
                    secondNum.setText(getSpStr(value,20));
                    break;
                case 3:
                    thirdLabel.setText(bean.getText());
                    thirdNum.setText(getSpStr(value,20));
                    break;
                case 4:
                    fourthLabel.setText(bean.getText());
                    fourthNum.setText(getSpStr(value,20));
                    // Only the fourth cell grows to 20sp for the "--" placeholder.
                    if ("--".equals(value)){
                        fourthNum.setTextSize(20);
                    }
                    break;
            }
        }

        // All dividers are set to GONE after initDataSizeView has placed them, while the cell
        // layouts keep its choices. A later setData(List) shows firstDivider again, but it shows
        // the other dividers only according to the list size.
        firstDivider.setVisibility(View.GONE);
        secondDivider.setVisibility(View.GONE);
        thirdDivider.setVisibility(View.GONE);
    }

}
