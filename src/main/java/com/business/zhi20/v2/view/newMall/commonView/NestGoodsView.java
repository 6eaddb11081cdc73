/*
 * A compact goods tile that inflates its own layout and shows a goods image, its name and a "×num"
 * quantity. Tapping it opens the shop detail screen for the bound goods. setData stores the bean
 * that the click handler reads, so taps before the first setData do nothing. setStyle switches
 * between a larger bold 80dp-image look and a regular 60dp-image look.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.NestShopDetailActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodShopBean;

public class NestGoodsView extends FrameLayout {
    TextView titleText;
    TextView numberText;
    ImageView imageView;
    /**
     * Null until setData is first called; the click listener checks this before launching.
     */
    MallGoodShopBean goodsBean;

    public NestGoodsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NestGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the inflated children are added to this FrameLayout, so the
        // returned view is this frame itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_nest_goods, this, true);
        imageView = view.findViewById(R.id.good_img);
        titleText = view.findViewById(R.id.good_title);
        numberText = view.findViewById(R.id.good_number);
        // The listener sits on the whole frame, so a tap anywhere launches detail with the
        // goods_id of the most recently bound bean.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != goodsBean) {
                    NestShopDetailActivity.launch(context,goodsBean.goods_id);
                }
            }
        });
    }

    public void setData(MallGoodShopBean bean) {
        goodsBean = bean;
        // The launcher icon replaces any earlier image at once and stays until Glide delivers the
        // new one.
        imageView.setImageResource(R.mipmap.ic_launcher);
        titleText.setText(bean.goods_name);
        // For example, num 3 is shown as "×3".
        numberText.setText("×" + bean.num);
        GlideImgManager.glideLoader(getContext(), bean.image, imageView);
    }
    /**
     * Text sizes are in sp, since TextView.setTextSize(float) uses sp units. Image sizes are
     * written straight into the existing layout params, so they take effect on the image's next
     * layout pass.
     */
    public void setStyle(boolean maxStyle){
        if (maxStyle){
            titleText.setTextSize(15);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            imageView.getLayoutParams().width=Util.dip2px(80);
            imageView.getLayoutParams().height=Util.dip2px(80);
        }else {
            titleText.setTextSize(14);
            titleText.setTypeface(Typeface.DEFAULT);
            imageView.getLayoutParams().width=Util.dip2px(60);
            imageView.getLayoutParams().height=Util.dip2px(60);
        }
    }

}
