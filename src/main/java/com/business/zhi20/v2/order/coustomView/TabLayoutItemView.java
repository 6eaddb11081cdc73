/*
 * A single tab's view made of a title, a count badge and an underline, all inflated from one
 * layout in init. The owning tab strip sets the title once, changes the badge through setNumTag
 * and setNumTagBg, and switches between the selected and plain looks with setSelectStyle.
 */
package com.business.zhi20.v2.order.coustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class TabLayoutItemView extends FrameLayout {
    TextView titleView;
    TextView numView;
    View lineView;

    public TabLayoutItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TabLayoutItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabLayoutItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View inflate= LayoutInflater.from(context).inflate(R.layout.view_tab_layout_item,this,
                true);

        titleView=inflate.findViewById(R.id.tab_text);
        numView=inflate.findViewById(R.id.tab_num);
        lineView=inflate.findViewById(R.id.tab_line);

        // The badge starts hidden until setNumTag receives a positive count.
        numView.setVisibility(GONE);
    }

    /**
     * The badge appears for any count above 0, so 0 hides it. Counts of 100 or more show "99+": 42
     * shows "42" and 250 shows "99+".
     */
    public void setNumTag(int num){
        if (num > 0) {
            numView.setVisibility(VISIBLE);
            if ( num >= 100) {
                numView.setText("99+");
            } else {
                numView.setText("" + num);
            }
        } else {
            // Negative counts land here too, and the text is cleared as well as hidden.
            numView.setText("");
            numView.setVisibility(GONE);
        }
    }

    public void setNumTagBg(int rid){
        numView.setBackgroundResource(rid);
    }

    public void setSelectStyle(boolean state){

        if (state){
            titleView.setTypeface(null,Typeface.BOLD);
            // setTextSize(float) takes scaled pixels, so a selected title grows from 14 to 15 sp.
            titleView.setTextSize(15.0f);
            titleView.setTextColor(Color.parseColor("#4567EB"));
            lineView.setVisibility(VISIBLE);
        }else {
            titleView.setTypeface(null,Typeface.NORMAL);
            titleView.setTextSize(14.0f);
            titleView.setTextColor(Color.parseColor("#7B7F93"));
            // INVISIBLE rather than GONE keeps the underline's space, so the tab's height stays
            // the same when the selection moves.
            lineView.setVisibility(INVISIBLE);
        }
    }

    public void setTitle(String text){
        titleView.setText(text);
    }
}
