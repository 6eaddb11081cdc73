/*
 * Renders one stock label: an item name with a fixed stock suffix, its quantity, and a trailing
 * separator that callers can hide. Callers create it, set text size or colours, then call setData.
 * The inventory view adds one label per stock item to its flow layout.
 */
package com.business.zhi20.v2.member.customView;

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
import com.example.commonlib.httplib.bean.beanresponse.MemberUserStockBean;

public class MemberKucunView extends FrameLayout {

    /**
     * These are the name label, the quantity text and the separator.
     */
    TextView nameView ,numView,tagView;
    public MemberKucunView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberKucunView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberKucunView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_kucun,this,true);
        nameView = view.findViewById(R.id.fl_name); // 规格名字库存：
        numView = view.findViewById(R.id.fl_num); // 数量 1000支
        tagView = view.findViewById(R.id.fl_tag); // 分隔符

    }

    /**
     * isHiden true shows the separator and false hides it; the inventory view passes true for
     * every item except the last.
     */
    public void setData(boolean isHiden,MemberUserStockBean data) {
        nameView.setText(data.name+"库存：");
        numView.setText(data.num);
        boolean isTagVis = isHiden;
        if(isTagVis){
            tagView.setVisibility(VISIBLE);
        }else {
            tagView.setVisibility(GONE);
        }
    }

    /**
     * color applies to the name and the separator, and color2 to the quantity.
     */
    public void setTextColor(String color,String color2){
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and the
        // catch ends the method at that point. Example: a bad color2 leaves all three views
        // unchanged, because numView is set first; a bad color leaves only the quantity
        // recoloured.
        try {
            numView.setTextColor(Color.parseColor(color2));
            nameView.setTextColor(Color.parseColor(color));
            tagView.setTextColor(Color.parseColor(color));
        }catch (Exception e){}
    }

    /**
     * The same size goes to all three text views, so the name, quantity and separator stay in
     * step.
     */
    public void setTextSize(float size){
        nameView.setTextSize(size);
        numView.setTextSize(size);
        tagView.setTextSize(size);
    }
}
