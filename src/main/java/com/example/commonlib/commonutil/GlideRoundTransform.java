/*
 * Glide bitmap transformation that center-crops an image to the target size and then clips it to
 * rounded corners. The radius is fixed in pixels at construction. It drives the drawing and also
 * feeds equals, hashCode and the disk cache key, so Glide's caches keep transforms with different
 * radii apart.
 */
package com.example.commonlib.commonutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先 centerCrop 再切圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Fixed prefix mixed into hashCode and the disk cache key so they differ from other
     * transformations.
     */
    private static final String ID = "com.example.commonlib.commonutil.GlideRoundTransform";

    private final float radius;

    /**
     * @param dp 圆角（dp）
     */
    public GlideRoundTransform(int dp) {
        this(dp, false);
    }

    /**
     * @param radius 圆角
     * @param isPx   radius 是否已是 px（否则按 dp 换算）
     */
    public GlideRoundTransform(int radius, boolean isPx) {
        // dp values are converted with the system density rather than an app context, e.g. 8 dp at
        // density 3 gives a radius of 24 px.
        this.radius = isPx ? radius : Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded rectangle match the final output size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // Takes a possibly reused bitmap from Glide's pool with the cropped size; ARGB_8888 gives
        // the corners an alpha channel.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // A CLAMP shader paints each source pixel at the same coordinates, so filling the round
        // rect copies the image everywhere except the corners.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their pixel radii match, which lets Glide reuse
        // cached results.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Scaling by 1000 keeps three decimals of the radius, e.g. 2.5f adds 2500 to the ID hash.
        return ID.hashCode() + (int) (radius * 1000);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by the float's string, e.g. the ID plus "24.0".
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
