/*
 * Sets up a third-party Banner carousel in one chained call. initBanner stores the corner settings
 * and the target view, can widen the pager's page spacing, sends clicks to a callback, loads
 * images through an inner Glide-based loader and clips the view to a rounded outline. The click
 * listener and the outline provider read instance fields when they fire, so a callback set after
 * initBanner returns still receives clicks.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.commonlib.commonutil.Util;
import com.youth.banner.Banner;
import com.youth.banner.R;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.List;

public class BannerManager {

    private Banner mBanner;

    /**
     * Creates a new manager on each call, so every banner keeps its own callback and corner
     * fields.
     */
    public static BannerManager getInstance() {
        return new BannerManager();
    }


    public BannerManager initBanner(Banner mBanner,  List<?> list,float pageMargin ,final ImageViewType imageViewType ,boolean isAutoPlay ,final boolean isSetAngel,final int angel) {
        this.angle = angel;
        this.isSetAngel = isSetAngel;
        this.mBanner = mBanner;
       // Spacing applies only for a positive margin. Children may then draw outside their bounds,
       // and the pager's own start and end margins are set to zero.
       if(mBanner!=null&&pageMargin > 0){
            BannerViewPager bannerViewPager = mBanner.findViewById(R.id.bannerViewPager);
            bannerViewPager.setClipChildren(false);
             bannerViewPager.setPageMargin(Util.dip2px(pageMargin));//中间页面的左右间距
             RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
             layoutParams.setMarginStart(Util.dip2px(0));//左右两边的间距
             layoutParams.setMarginEnd(Util.dip2px(0));
        }
        // The listener looks up bannerOnclickCallBack at click time and does nothing while it is
        // null.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerOnclickCallBack != null) {
                    bannerOnclickCallBack.getBannerPosition(position);
                }
            }
        });
        // A null or empty list hides the banner and skips start(), so no loader or autoplay is
        // configured for it.
        mBanner.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
        if(list!=null&&list.size()>0) {
            mBanner.setImages(list)
                    .setImageLoader(new GlideImageLoader(imageViewType))
                    .isAutoPlay(isAutoPlay)
                    .setDelayTime(5000)
                    .setOffscreenPageLimit(3)
                    .setIndicatorGravity(6)
                    .start();
        }
        if (isSetAngel) {
            mBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The radius is the raw angel argument handed to Outline, which works in
                    // pixels. Width and height are read each time the outline is computed, so
                    // later size changes are followed.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (angle));
                }
            });
            mBanner.setClipToOutline(isSetAngel);
        }
        return this;
    }


    public static enum ImageViewType {
        /**
         * 图片缩放模式
         */
        CENTER_CROP, FIT_XY
    }

    private boolean isSetAngel; //是否设置圆角
    private int angle; //圆角半径

    // Banner 点击回调
    public interface BannerOnclickCallBack {
        void getBannerPosition(int position);
    }

    private BannerOnclickCallBack bannerOnclickCallBack;

    public void setBannerOnclickCallBack(BannerOnclickCallBack bannerOnclickCallBack) {
        this.bannerOnclickCallBack = bannerOnclickCallBack;
    }


    // 图片加载类
    public class GlideImageLoader extends ImageLoader {

        /**
         * The scale type is fixed for each loader and must not be null, because a switch on a null
         * enum throws NullPointerException.
         */
        public GlideImageLoader(ImageViewType type) {
            this.imageViewScaleType = type;
        }

        private ImageViewType imageViewScaleType;

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The placeholder and error colours set below are transparent, so this background
            // drawable shows until the image loads and stays visible when loading fails.
            imageView.setBackgroundResource(com.example.commonlib.R.drawable.default_goods);
            switch (imageViewScaleType) {
                case CENTER_CROP:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case FIT_XY:
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                default:
                    break;
            }
            Glide.with(context).load(path).error(com.example.commonlib.R.color.transparent).placeholder(com.example.commonlib.R.color.transparent).into(imageView);
        }
    }
}
