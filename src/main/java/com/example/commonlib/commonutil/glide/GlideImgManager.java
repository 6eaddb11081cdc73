/*
 * Static helpers that load images into ImageViews through Glide, choosing placeholder and error
 * drawables and, for glideLoaderOther, a circle or rounded-corner transform. Most glideLoader
 * overloads fill in defaults and pass them to the seven-argument version. That version writes the
 * placeholder and error into the shared options object, then starts one request. glideLoaderOther
 * does the same on a second shared object, optionsOther, so whatever a call sets there stays for
 * later calls that do not overwrite it. loadWidthImg works on a copy of options instead.
 */
package com.example.commonlib.commonutil.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.example.commonlib.R;
import com.example.commonlib.commonutil.DensityUtils;

public class GlideImgManager {

    /**
     * Values for the transforms argument of glideLoaderOther; any other value adds no transform.
     */
    public static int CIRCLE_CROP = 0;
    public static int ROUNDED_CORNERS = 1;

    /**
     * Each initializer copies the one above in declaration order, so all four ids resolve to
     * icon_translucent.
     */
    @DrawableRes
    private static int placeholderResourceId = R.mipmap.icon_translucent;
    @DrawableRes
    private static int errorResourceId = placeholderResourceId;

    @DrawableRes
    private static int placeholderDefaultResourceId = errorResourceId;
    @DrawableRes
    private static int errorDefaultResourceId = placeholderDefaultResourceId;

    /**
     * Used only by glideLoaderOther and changed in place, so its transform, placeholder and error
     * carry over between calls.
     */
    private static RequestOptions optionsOther = new RequestOptions().priority(Priority.HIGH);

    /**
     * Shared by glideLoader and glideLoaderDrawable and changed in place; loadWidthImg sets its
     * override size, disk cache strategy and dontAnimate on a copy, so they do not stay for later
     * loads.
     */
    private static RequestOptions options = new RequestOptions().priority(Priority.HIGH);


    public static void glideLoader(Context context, String url, ImageView into) {
        glideLoader(context, url, into, placeholderResourceId, errorResourceId);
    }

    /**
     * The one resource serves as both placeholder and error image.
     */
    public static void glideLoader(Context context, String url, ImageView into, int placeholderResId) {
        glideLoader(context, url, into, placeholderResId, placeholderResId);
    }

    public static void glideLoader(Context context, String url, ImageView into, int placeholderResId, int errorResId) {
        glideLoader(context, url, into, placeholderResId, errorResId, null, null);
    }

    public static void glideLoader(Context context, String url, ImageView into, int placeholderResId, int errorResId, @Nullable RequestListener<Drawable> requestListener) {
        glideLoader(context, url, into, placeholderResId, errorResId, requestListener, null);
    }

    /**
     * A null context returns without loading anything. If a listener is given, customViewTarget is
     * ignored.
     */
    public static void glideLoader(Context context, String url, ImageView into, int placeholderResId, int errorResId, @Nullable RequestListener<Drawable> requestListener, CustomViewTarget customViewTarget) {
        if (context == null) {
            return;
        }
        // -1 selects the default placeholder / error image
        if (placeholderResId != -1) {
            options.placeholder(placeholderResId);
        } else {
            options.placeholder(placeholderResourceId);
        }
        if (errorResId != -1) {
            options.error(errorResId);
        } else {
            options.error(errorResourceId);
        }

        // Precedence is listener, then custom target, then the plain ImageView.
        if (requestListener != null) {
            Glide.with(context).load(url).apply(options).listener(requestListener).into(into);
        } else if (customViewTarget != null) {
            // In this branch the image goes to the custom target, and the into view is not used.
            Glide.with(context).load(url).apply(options).into(customViewTarget);
        } else {
            Glide.with(context).load(url).apply(options).into(into);
        }
    }

    public static void glideLoader(Context context, String url, ImageView into, int placeholderResId, int errorResId, CustomViewTarget customViewTarget) {
        glideLoader(context, url, into, placeholderResId, errorResId, null, customViewTarget);
    }

    public static void glideLoader(Context context, String url, ImageView into, @Nullable RequestListener<Drawable> requestListener) {
        glideLoader(context, url, into, placeholderResourceId, errorResourceId, requestListener);
    }


    /**
     * The default ids equal placeholderResourceId and errorResourceId, so this behaves like the
     * three-argument glideLoader.
     */
    public static void glideLoaderDefaultTranslucent(Context context, String url, ImageView into) {
        glideLoader(context, url, into, placeholderDefaultResourceId, errorDefaultResourceId);
    }

    /**
     * Has no null-context check. It applies options with whatever placeholder and error the last
     * glideLoader call wrote.
     */
    public static void glideLoaderDrawable(Context context, Integer url, ImageView into) {
        Glide.with(context).load(url).apply(options).into(into);
    }


    public static void glideLoaderOther(Context context, String url, ImageView into, int transforms) {
        // Converts 5 px to dp here, and glideLoaderOther converts it back with dp2px, so the
        // corner radius is about 5 pixels, subject to DensityUtils rounding.
        glideLoaderOther(context, url, into, placeholderResourceId, errorResourceId, transforms, DensityUtils.px2dp(context, 5.0f));
    }

    public static void glideLoaderOther(Context context, String url, ImageView into, int transforms, int radius) {
        glideLoaderOther(context, url, into, placeholderResourceId, errorResourceId, transforms, radius);
    }

    public static void glideLoaderOther(Context context, String url, ImageView into, int placeholderResId, int errorResId, int transforms, int radius) {
        if (context == null) {
            return;
        }

        // For a value that matches neither constant, no transform is set here, so one left on
        // optionsOther by an earlier call still applies.
        if (transforms == CIRCLE_CROP) {
            optionsOther.transform(new CircleCrop());
        } else if (transforms == ROUNDED_CORNERS) {
            // radius is taken in dp and converted to pixels for RoundedCorners.
            optionsOther.transform(new RoundedCorners(DensityUtils.dp2px(context, radius)));
        }
        // As in glideLoader, -1 falls back to the class default image.
        if (placeholderResId != -1) {
            optionsOther.placeholder(placeholderResId);
        } else {
            optionsOther.placeholder(placeholderResourceId);
        }
        if (errorResId != -1) {
            optionsOther.error(errorResId);
        } else {
            optionsOther.error(errorResourceId);
        }
        Glide.with(context).load(url).apply(optionsOther).into(into);
    }


    /**
     * Works on a clone, so its size, cache and animation settings never reach the shared options.
     * SIZE_ORIGINAL loads the full-size image, and RESOURCE caches only the decoded result on
     * disk.
     */
    @SuppressLint("CheckResult")
    public static void loadWidthImg(Context context, String imagePath, ImageView imageView) {
        // Set before the load so the view can resize to keep the loaded image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        Glide.with(context)
                .load(imagePath)
                .apply(options.clone().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.default_goods)
                        .error(R.drawable.default_goods)
                        .dontAnimate())
                .into(imageView);
    }


    /**
     * Same as the three-argument version, but err is used as both placeholder and error drawable
     * instead of default_goods.
     */
    @SuppressLint("CheckResult")
    public static void loadWidthImg(Context context, String imagePath, ImageView imageView, int err) {
        imageView.setAdjustViewBounds(true);
        Glide.with(context)
                .load(imagePath)
                .apply(options.clone().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(err)
                        .error(err)
                        .dontAnimate())
                .into(imageView);
    }
}
