/*
 * Shows up to three title and number pairs side by side, separated by two divider lines. init
 * inflates the layout and looks up each title, number, divider and container. setData first
 * chooses which containers and dividers are visible from the list size, then writes the entries
 * into the slots in list order. The first slot is never hidden; only item2, item3 and the two
 * lines change visibility.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;

import java.util.List;

public class ThreeLineRoundView extends FrameLayout {


    TextView title1;
    TextView title2;
    TextView title3;

    TextView num1;
    TextView num2;
    TextView num3;

    View line1, line2;
    LinearLayout item2, item3;

    public ThreeLineRoundView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ThreeLineRoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThreeLineRoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * item2 and item3 are whole containers, so hiding one hides its title and number together;
     * line1 and line2 are the dividers in front of them.
     */
    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_view_round_line_three, this, true);


        title1 = inflate.findViewById(R.id.item_title_1);
        num1 = inflate.findViewById(R.id.item_num_1);
        title2 = inflate.findViewById(R.id.item_title_2);
        num2 = inflate.findViewById(R.id.item_num_2);
        title3 = inflate.findViewById(R.id.item_title_3);
        num3 = inflate.findViewById(R.id.item_num_3);

        line1 = inflate.findViewById(R.id.line_1);
        item2 = inflate.findViewById(R.id.item_2);
        line2 = inflate.findViewById(R.id.line_2);
        item3 = inflate.findViewById(R.id.item_3);
    }

    /**
     * A size of 1 hides everything after the first item. A size of 2 hides only line2 and item3.
     * Any other size, including 0 and more than 3, shows all three. Case 2 also sets line1 and
     * item2 back to VISIBLE.
     */
    private void initDataSizeView(int size) {
        switch (size) {
            case 1:
                line1.setVisibility(GONE);
                item2.setVisibility(GONE);
                line2.setVisibility(GONE);
                item3.setVisibility(GONE);

                break;
            case 2:
                line1.setVisibility(VISIBLE);
                item2.setVisibility(VISIBLE);
                line2.setVisibility(GONE);
                item3.setVisibility(GONE);
                break;

            default:
                line1.setVisibility(VISIBLE);
                item2.setVisibility(VISIBLE);
                line2.setVisibility(VISIBLE);
                item3.setVisibility(VISIBLE);
                break;

        }
    }


    /**
     * beanList must not be null, because size() is called on it first. Slots that get hidden keep
     * any text from an earlier call. An empty list shows all three slots and leaves their text
     * unchanged.
     */
    public void setData(List<MemberShipDetailTypeBean> beanList) {
        initDataSizeView(beanList.size());

        for (int i = 0; i < beanList.size(); i++) {
            MemberShipDetailTypeBean bean = beanList.get(i);
            // Index i goes to slot i + 1, so index 0 fills slot 1. There is no case above 3, so in
            // a list of five entries the fourth and fifth are skipped, and all three slots show
            // through the default case.
            switch (i + 1) {
                case 1:
                    title1.setText(bean.getText());
                    num1.setText(bean.getValue());
                    break;
                case 2:
                    title2.setText(bean.getText());
                    num2.setText(bean.getValue());
                    break;
                case 3:
                    title3.setText(bean.getText());
                    num3.setText(bean.getValue());
                    break;
            }
        }
    }
}
