/*
 * Draws the drawable as a circle. Each onDraw turns the current drawable into a bitmap and scales
 * it with a shader matrix so it covers the circle's diameter, cropping the overflow. It then fills
 * a circle of half the smaller padded side at the view centre, and draws an optional stroke border
 * on top, inset by half its width. Border attributes are looked up by name at runtime, so apps
 * that do not declare them still work. The setters store the value and invalidate.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（居中裁成圆），可带边框（宽度 px，颜色默认白色；XML 属性 app:civ_border_width / civ_border_color 声明了时读取）
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private int borderWidth;
    private int borderColor = Color.WHITE;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            // getIdentifier returns 0 for an undeclared attribute; both must exist before styled
            // attributes are read, otherwise the width stays 0 and the colour white.
            int widthAttr = getResources().getIdentifier("civ_border_width", "attr", context.getPackageName());
            int colorAttr = getResources().getIdentifier("civ_border_color", "attr", context.getPackageName());
            if (widthAttr != 0 && colorAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{widthAttr, colorAttr});
                borderWidth = a.getDimensionPixelSize(0, 0);
                borderColor = a.getColor(1, Color.WHITE);
                a.recycle();
            }
        }
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so this drawing replaces the image view's own drawing.
        Bitmap bitmap = toBitmap(getDrawable());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: 200x120 with 10 px padding on every side gives min(180, 100) / 2 = 50.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The larger ratio makes the bitmap's shorter side fill the diameter. Example: a
            // 400x200 bitmap with radius 50 gives max(0.25, 0.5) = 0.5, which makes it 200x100, so
            // 50 px are cut from each side.
            float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
            shaderMatrix.reset();
            shaderMatrix.setScale(scale, scale);
            // The translation is applied after the scale and moves the scaled bitmap's centre onto
            // (cx, cy).
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, radius, bitmapPaint);
        }
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // whole border inside the circle.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is enough to carry its colour;
        // any other drawable without a positive intrinsic size gives null, and then only the
        // border is drawn.
        int width = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
        int height = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
