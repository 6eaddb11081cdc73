/*
 * Draws one shop tab: a title plus an underline and a selection icon, with setSelect switching
 * between a bold, larger, dark style and a plain, smaller, grey one. setData sets the title and
 * applies the selection in one call.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class MallShopTabTitleView extends FrameLayout {

    View tabLine;
    ImageView selectImage;
    TextView titleText;

    public MallShopTabTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MallShopTabTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallShopTabTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_mall_shop_tab_title, this, true);
        tabLine = view.findViewById(R.id.tab_line);
        selectImage = view.findViewById(R.id.tab_select_iv);
        titleText = view.findViewById(R.id.tab_tv);
    }

    public void setData(String titleName, boolean isSelect) {
        titleText.setText(titleName);
        setSelect(isSelect);
    }

    public void setSelect(boolean isSelect) {
        if (isSelect) {
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            tabLine.setVisibility(VISIBLE);
            selectImage.setVisibility(VISIBLE);
            // setTextSize with a single argument uses sp, so a selected title is 16 sp and an
            // unselected one 14 sp.
            titleText.setTextSize(16);
            titleText.setTextColor(Color.parseColor("#1B245B"));
        } else {

            titleText.setTypeface(Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the line and icon taking up space, so the tab does
            // not change size when selection changes.
            tabLine.setVisibility(INVISIBLE);
            selectImage.setVisibility(INVISIBLE);
            titleText.setTextSize(14);

            titleText.setTextColor(Color.parseColor("#7B7F93"));
        }
    }
}
