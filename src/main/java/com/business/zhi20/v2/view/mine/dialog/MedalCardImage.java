/*
 * Compound view that shows a medal image with its name, coloured by whether the medal is owned.
 * Every constructor inflates view_medal_card_img into this view and looks up the child views.
 * setData then sizes the image, loads the icon and sets the name text.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;

public class MedalCardImage extends FrameLayout {

    ImageView imageView;
    TextView title1;
    LinearLayout titleLayout;
    TextView title2;
    TextView title2Num;
    View linePadding;

    public MedalCardImage(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MedalCardImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MedalCardImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true adds the inflated layout as a child of this FrameLayout, so the
        // lookups below search that tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_medal_card_img, this, true);
        imageView = view.findViewById(R.id.medal_img);
        title1 = view.findViewById(R.id.medal_title_1);
        linePadding=view.findViewById(R.id.medal_line_padding);
        titleLayout = view.findViewById(R.id.medal_title_Layout);
        title2 = view.findViewById(R.id.medal_title_2);
        title2Num = view.findViewById(R.id.medal_title_2_num);
        // The spacer's height is set in code to Util.dip2px(4), overriding whatever the layout
        // gives it.
        linePadding.getLayoutParams().height= Util.dip2px( 4);

    }

    /**
     * Sizes the image to the given pixel values by editing its existing layout params. It loads
     * the icon through BitmapUtil.setGlideImage with R.color.transparent as the extra resource,
     * and sets the name at size 12, in scaled pixels (the TextView default unit).
     */
    public void setData(int partWidth,int partHeight, int isHad, String icon, String name) {
        ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
        layoutParams.height=partHeight;
        layoutParams.width=partWidth;
        this.title1.setText(name);
        BitmapUtil.setGlideImage(imageView, icon, R.color.transparent);
        title1.setTextSize(12);
        // isHad 1 gives the dark colour; any other value, including 0, gives the light one.
        if (isHad == 1) {
            title1.setTextColor(Color.parseColor("#304D78"));
        } else {
            title1.setTextColor(Color.parseColor("#D3E5FF"));
        }
    }
    /**
     * Square variant: partHeight is treated as dp, passed through Util.dip2px once, and used for
     * both width and height. For example, 48 gives an image 48dp by 48dp.
     */
    public void setData(int partHeight, int isHad, String icon, String name) {
        float dp=partHeight;
        setData(Util.dip2px(dp),Util.dip2px(dp),isHad,icon,name);
    }
}
