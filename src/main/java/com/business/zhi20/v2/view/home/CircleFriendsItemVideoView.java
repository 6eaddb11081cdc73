/*
 * Shows one square, round-cornered image for a list item, sized by the caller and loaded through
 * Glide.
 */
package com.business.zhi20.v2.view.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.GlideRoundTransform;
import com.example.commonlib.widget.GlideApp;

public class CircleFriendsItemVideoView extends FrameLayout {

    ImageView imgIcon;

    public CircleFriendsItemVideoView(@NonNull Context context) {
        super(context);
        intUi(context);
    }

    public CircleFriendsItemVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intUi(context);
    }

    public CircleFriendsItemVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intUi(context);
    }

    /**
     * Inflates the layout into this FrameLayout and keeps the image view that setImgUrl sizes and
     * fills.
     */
    private void intUi(Context context) {
        // 加载布局文件到本View当中
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_circle_friend,this, true);
        imgIcon = view.findViewById(R.id.imgIcon);
    }
    /**
     * Width is used for both sides, so the image becomes a width-by-width square in pixels, the
     * unit layout params take; for example 300 gives 300×300. Glide rounds the corners with
     * GlideRoundTransform(5), caches by its automatic strategy, and shows default_goods if the
     * load fails.
     */
    public void setImgUrl(int width,String url){
        ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
        layoutParams.height =  width;
        layoutParams.width =  width;
        imgIcon.setLayoutParams(layoutParams);
        GlideApp.with(getContext()).load(url)
                .transform(new GlideRoundTransform(5))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.default_goods)
                .into(imgIcon);
    }
}
