/*
 * Custom view that lays out up to three reward slots, each an icon and a label, from a task's
 * award list. setData hides unused slots and fills the used ones in list order, and the two
 * helpers map each award's type to its icon and its label text.
 */
package com.business.zhi20.v2.view.task.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

/**
 * 奖励类型[1:+数值,2:物品,3:金额,4:大礼包]
 */
public class WelfareAwardView extends FrameLayout {
    /**
     * Slot views bound once in init; suffixes 1, 2 and 3 match list positions 0, 1 and 2.
     */
    TextView title1;
    TextView title2;
    TextView title3;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;

    public WelfareAwardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WelfareAwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WelfareAwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout to this view, so the slots are looked up inside it.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_welfare_award, this, true);
        title1 = layout.findViewById(R.id.tv1);
        title2 = layout.findViewById(R.id.tv2);
        title3 = layout.findViewById(R.id.tv3);
        icon1 = layout.findViewById(R.id.img1);
        icon2 = layout.findViewById(R.id.img2);
        icon3 = layout.findViewById(R.id.img3);
    }

    public void setData(List<WelfareTaskBean.AwardListBean> list) {
        // An empty list hides the whole view; the list must be non-null.
        if (list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // 一项时隐藏第二、三项，两项时隐藏第三项
        switch (list.size()) {
            // Case 1 has no break and falls into case 2, which is how one award hides both later
            // slots; sizes above 2 hide nothing.
            case 1:
                icon2.setVisibility(GONE);
                title2.setVisibility(GONE);
            case 2:
                icon3.setVisibility(GONE);
                title3.setVisibility(GONE);
        }
        // Items past the third match no case in the index switch, so at most three are shown.
        for (int i = 0; i < list.size(); i++) {
            WelfareTaskBean.AwardListBean awar = list.get(i);
            switch (i) {
                case 0:
                    title1.setText(getTitle(awar));
                    icon1.setImageResource(getImg(awar));
                    break;
                case 1:
                    title2.setText(getTitle(awar));
                    icon2.setImageResource(getImg(awar));
                    break;
                case 2:
                    title3.setText(getTitle(awar));
                    icon3.setImageResource(getImg(awar));
                    break;
            }
        }

    }

    private int getImg(WelfareTaskBean.AwardListBean bean) {
        // Type 2, type 4 and any unknown type all keep this default icon.
        int icon = R.mipmap.award_sr_icon;
        switch (bean.type) {
            case 1:
                icon = R.mipmap.award_sd_icon;
                break;
            case 2:
                icon = R.mipmap.award_sr_icon;
                break;
            case 3:
                icon = R.mipmap.award_xj_icon;
                break;
        }
        return icon;
    }

    private String getTitle(WelfareTaskBean.AwardListBean bean) {
        // Unknown types yield an empty label.
        String str = "";
        switch (bean.type) {
            case 1:
                // Type 1 shows the number with a plus sign, e.g. num 50 gives "+50".
                str = "+" + bean.num;
                break;
            case 2:
                str = "物品";
                break;
            case 3:
                // A zero amount returns an empty label instead of a currency string.
                if (bean.num == 0) return "";
                // num is formatted by PriceSubstringUtil.centToYuanGrouped.
                str = "¥" + PriceSubstringUtil.centToYuanGrouped(bean.num);
                break;
            case 4:
                str = "大礼包";
                break;
        }
        return str;
    }
}
