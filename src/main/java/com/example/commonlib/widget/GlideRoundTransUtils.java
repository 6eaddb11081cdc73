/*
 * Redraws the source into a pooled bitmap of the same size through a bitmap shader, filling only a
 * rounded rectangle, so outWidth and outHeight do not change the result. equals, hashCode and
 * updateDiskCacheKey all derive from the radius, which lets Glide's memory and disk caches tell
 * different radii apart.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换（不裁剪，可接在 FitCenter 等之后）
 */
public class GlideRoundTransUtils extends BitmapTransformation {

    private static final String ID = "com.example.commonlib.widget.GlideRoundTransUtils";

    private final float radius;

    /**
     * @param dp 圆角（dp）
     */
    public GlideRoundTransUtils(Context context, int dp) {
        // The radius is stored in pixels: 8 dp at density 3 gives 24.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // ARGB_8888 keeps an alpha channel, so the pixels outside the rounded corners can be
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransUtils && ((GlideRoundTransUtils) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Example: radius 24 gives the id's hash plus 24000; differences below 0.001 px are lost
        // in the cast.
        return ID.hashCode() + (int) (radius * 1000);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text must change whenever the output changes; otherwise a cached image drawn
        // with another radius would be returned.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
