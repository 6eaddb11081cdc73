/*
 * Compound view with one text label that describes the chosen SKU. LevelImgUtils gives the label a
 * background in colour #F5F6F9 once, at inflation. setData builds a short, clickable label that
 * shows a truncated name and the count. setConfirmInventoryData shows the full name over at most
 * two lines and removes the label's side drawables.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.example.commonlib.commonutil.qiyu.ClickListener;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

public class GoodSkuView extends FrameLayout {
    TextView skuText;

    public GoodSkuView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodSkuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodSkuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_good_sku, this, true);
        skuText = view.findViewById(R.id.sku_tv);
        LevelImgUtils.getInstance().setBgGradientDrawable(skuText, "#F5F6F9", 2);
    }

    /**
     * This is the read-only variant: it attaches no click listener. Clearing the compound
     * drawables removes any icons the layout places around the text. Unlike setData, it neither
     * shortens the name nor shows the count.
     */
    public void setConfirmInventoryData(MallGoodSkuBean skuBean) {
        String content = "已选择：" + skuBean.name;
        skuText.setSingleLine(false);
        skuText.setMaxLines(2);
        skuText.setText(content);
        skuText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void setData(MallGoodSkuBean skuBean, ClickListener listener) {
        String name = skuBean.name;
        // Example: a name of 10 characters keeps its first 7 characters followed by "...", while a
        // name of 7 characters or fewer is shown whole. name must be non-null or length() throws.
        if (name.length() > 7) {
            name = name.substring(0, 7) + "...";
        }
        String content = "已选择：" + name + "x" + skuBean.num;
        skuText.setText(content);
        // The listener goes on the whole view rather than on the text alone. Each call to setData
        // replaces the earlier handler. listener must be non-null by the time of the click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick();
            }
        });
    }

}
