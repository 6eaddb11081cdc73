/*
 * Draws one labelled tab for a scan screen's bottom bar: a title plus an underline that reflect
 * whether the tab is selected.
 */
package com.business.zhi20.v2.view.home;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class ScanBottomTitleView extends FrameLayout {

    TextView bottomTitle;
    View bottomLine;


    public ScanBottomTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ScanBottomTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScanBottomTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_scan_bottom_title, this, true);
        bottomTitle = view.findViewById(R.id.scan_bottom_title);
        bottomLine = view.findViewById(R.id.scan_bottom_line);
    }

    /**
     * Sets the label and applies selection in one call, so a tab never keeps the layout's default
     * colours.
     */
    public void setUI(String text, boolean isSelect) {
        bottomTitle.setText(text);
        setSelect(isSelect);
    }

    /**
     * When selected, the text is opaque white and the line is visible. When unselected, the text
     * uses #80ffffff and the line goes INVISIBLE, which keeps its space so the title does not
     * shift when toggled.
     */
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            bottomTitle.setTextColor(Color.parseColor("#ffffffff"));
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomTitle.setTextColor(Color.parseColor("#80ffffff"));
            bottomLine.setVisibility(INVISIBLE);
        }
    }

}
