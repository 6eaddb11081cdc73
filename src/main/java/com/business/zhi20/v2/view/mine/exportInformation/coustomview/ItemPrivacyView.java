/*
 * A row view that inflates item_view_text_privacy into itself and keeps references to its title,
 * content, icon and container children. All three constructors run init, so the setters work right
 * after construction. setData fills both texts and shows or hides the icon. It recolors the
 * content only when both the content and the color are non-empty. A color string that cannot be
 * parsed is ignored, which leaves the previous color in place.
 */
package com.business.zhi20.v2.view.mine.exportInformation.coustomview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class ItemPrivacyView extends FrameLayout {

    TextView contentView;
    ImageView iconView;
    LinearLayout itemLayout;
    TextView titleView;

    public ItemPrivacyView(@NonNull Context context) {
        super(context);
        init(context);
    }



    public ItemPrivacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemPrivacyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the inflated children are added to this FrameLayout, so the
        // lookups below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_text_privacy, this, true);
        this.titleView = view.findViewById(R.id.tv_setting_title);
        this.contentView = view.findViewById(R.id.tv_setting_content);
        this.iconView = view.findViewById(R.id.tv_setting_icon);
        this.itemLayout = view.findViewById(R.id.item_layout);

    }

    public void setBackGroup(int id){
        itemLayout.setBackgroundResource(id);
    }
    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse; the catch
     * keeps that from crashing the caller.
     */
    public void setContentColor(String color){
        try{
            contentView.setTextColor(Color.parseColor(color));
        }catch (Exception e){

        }
    }

    public void setData(String title, String contentStr,boolean showHead,String color) {
        titleView.setText(title);
        contentView.setText(contentStr);
        if (showHead){
            iconView.setVisibility(VISIBLE);
        }else {
            // GONE also frees the icon's space, so the title and content can use that width.
            iconView.setVisibility(GONE);
        }
        try{
            if (!TextUtils.isEmpty(contentStr) && !TextUtils.isEmpty(color)){
                contentView.setTextColor(Color.parseColor(color));
            }
        }catch (Exception e){

        }
    }

    /**
     * Height is in pixels; rewriting the existing params keeps the container's other settings,
     * such as its width.
     */
    public  void setLayoutHeight(int height){
        ViewGroup.LayoutParams layoutParams =  itemLayout.getLayoutParams();
        layoutParams.height = height;
        itemLayout.setLayoutParams(layoutParams);
    }

}
