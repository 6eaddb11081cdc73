/*
 * Shows a list of image addresses as an auto-playing, clickable carousel in a centered dialog with
 * a close button. The caller passes the images with setData and an optional
 * BannerPositionCallBack, then calls showDialog. createView finds the banner and the close button,
 * initData feeds the list to the banner through GlideImageLoader, and onStart sizes the window and
 * the banner. isShow stops repeated shows and dismisses. Both dismiss and onDismiss clear it, so a
 * dialog closed by a touch outside can also be shown again.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.GlideRoundTransUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告弹窗（图片轮播）
 */
public class AnnouncementDialog extends BaseDialog implements View.OnClickListener {
    private final String TAG = "AnnouncementDialog";
    private boolean isShow;
    private Context context;
    /**
     * Starts as an empty list, so the banner has a list to read even if setData is never called.
     */
    private List<String> stringList = new ArrayList<>();
    private BannerPositionCallBack bannerPositionCallBack;
    private ImageView imgClose;
    private Banner banner;//轮播图

    public void setBannerPositionCallBack(BannerPositionCallBack bannerPositionCallBack) {
        this.bannerPositionCallBack = bannerPositionCallBack;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_announcement_layout, container, false);
        banner = view.findViewById(R.id.iv_exchange_top);
        imgClose = view.findViewById(R.id.img_close);
        return view;
    }

    /**
     * Replaces the list outright. It is read only in initData, so it must be set before the view
     * is created.
     */
    public void setData(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Pages advance on their own every 5000 ms, with the page indicator centered.
        banner.setImages(stringList).setImageLoader(new GlideImageLoader())
                .isAutoPlay(true)//是否自动轮播
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(5000).start();
        //轮播切换监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click only reports the position the banner gives; the dialog stays open.
                if (bannerPositionCallBack != null) {
                    bannerPositionCallBack.getPosition(position);
                }
            }
        });
        imgClose.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs however the dialog closes, including a touch outside, which does not pass through
        // the dismiss override above.
        super.onDismiss(dialogInterface);
        isShow = false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_close) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_common_cancel);
        window.setGravity(Gravity.CENTER);
        //设置dialog宽度
        int width = (int) (Util.getScreenWidth(App.INSTANCE) * 0.78);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams imgParams = banner.getLayoutParams();
        imgParams.height = width * 10 / 9;
        banner.setLayoutParams(imgParams);
    }

    public void showDialog(Context context, FragmentManager supportFragmentManager) {
        this.context = context;
        if (!isShow) {
            // If show throws, the trace is printed and isShow stays false, so a later call can try
            // again.
            try {
                show(supportFragmentManager, TAG);
                isShow = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The banner calls this loader for each page. The image is stretched to the view and fitted,
     * then rounded with radius 10, and the transformed result is cached on disk. default_goods
     * stands in while loading and on error, and no fade animation is used.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(path).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .transform(new FitCenter(), new GlideRoundTransUtils(context, 10)))
                    .error(R.drawable.default_goods))
                    .placeholder(R.drawable.default_goods))
                    .dontAnimate())
                    .into(imageView);
        }
    }

    public interface BannerPositionCallBack {
        void getPosition(int flag);
    }
}
