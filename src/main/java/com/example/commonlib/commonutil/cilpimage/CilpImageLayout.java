/*
 * Shows a bitmap under a dimmed overlay with a clear, centred crop box, and cuts out what lies
 * inside it. One Matrix holds the image's scale and offset and is shared by onDraw, cilpBitmap and
 * the gesture handlers. updateClipRect sizes clipRect from Options and the view size, fitImage
 * resets the matrix so the image just covers the box, and keepCovered re-clamps the matrix after
 * every pan, pinch or resize. Nothing is computed until the view has a size, so onSizeChanged
 * repeats this setup.
 */
package com.example.commonlib.commonutil.cilpimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 图片裁剪控件：居中一个裁剪框（宽为控件宽减左右 paddingWidth，高为 cilpHeight），
 * 单指拖动图片、拖动裁剪框下边缘（iconClick 范围内）在 min_height~max_height 间调整框高；
 * setStretchModification(true) 时可双指缩放图片。cilpBitmap 返回框内的图像。
 */
public class CilpImageLayout extends View {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Crop box in view pixels. It stays empty until updateClipRect first finds room, and the width
     * checks elsewhere rely on that.
     */
    private final RectF clipRect = new RectF();
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    private Options options = new Options();
    private boolean stretchModification;

    private float lastX;
    private float lastY;
    /**
     * Chosen on touch-down and kept until up or cancel: true makes moves resize the box, false
     * makes them pan the image.
     */
    private boolean draggingEdge;

    public CilpImageLayout(Context context) {
        this(context, null);
    }

    public CilpImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CilpImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!stretchModification || bitmap == null) {
                    return false;
                }
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setOptions(Options options) {
        this.options = options;
        updateClipRect(options.cilpHeight);
        fitImage();
        invalidate();
    }

    /**
     * 是否允许双指缩放图片
     */
    public void setStretchModification(boolean stretchModification) {
        this.stretchModification = stretchModification;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitImage();
        invalidate();
    }

    /**
     * 裁剪框内的图像；没有图片或控件尚未布局时返回 null
     */
    public Bitmap cilpBitmap() {
        if (bitmap == null || clipRect.width() <= 0 || clipRect.height() <= 0) {
            return null;
        }
        // The output has the box's size, truncated to whole pixels. The image is drawn with the
        // on-screen matrix shifted so the box's top-left lands at 0,0, so the result holds what
        // the box shows at view resolution, not at the bitmap's own resolution.
        Bitmap result = Bitmap.createBitmap((int) clipRect.width(), (int) clipRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the current box height across resizes if there is one, otherwise starts from
        // cilpHeight; updateClipRect re-clamps it to the new size.
        updateClipRect(clipRect.height() > 0 ? (int) clipRect.height() : options.cilpHeight);
        fitImage();
    }

    /**
     * The width is fixed by paddingWidth. The requested height is clamped into [min, max], where
     * max is max_height capped by the space inside paddingHeight, or that space alone when
     * max_height is 0 or less. Example: a 1080x1920 view with padding 40/100, min 300, max 2000
     * and a request of 2500 gives width 1000, max min(2000,1720)=1720, height 1720 and top 100.
     */
    private void updateClipRect(int height) {
        int width = getWidth() - 2 * options.paddingWidth;
        int maxAvailable = getHeight() - 2 * options.paddingHeight;
        if (width <= 0 || maxAvailable <= 0) {
            return;
        }
        int max = options.max_height > 0 ? Math.min(options.max_height, maxAvailable) : maxAvailable;
        int min = Math.min(options.min_height, max);
        int h = Math.max(min, Math.min(height, max));
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - h) / 2f;
        clipRect.set(left, top, left + width, top + h);
    }

    /**
     * 图片缩放到刚好盖住裁剪框并居中
     */
    private void fitImage() {
        if (bitmap == null || clipRect.width() <= 0) {
            return;
        }
        // The larger ratio makes the image cover the box both ways and crops the other direction.
        // Example: a 2000x1000 bitmap in a 1000x800 box gives ratios 0.5 and 0.8, so scale 0.8
        // yields 1600x800, with 300 px hanging out on each side.
        float scale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * scale / 2f,
                clipRect.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /**
     * 图片不小于裁剪框，且不露出框内空白
     */
    private void keepCovered() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        if (image.width() < clipRect.width() || image.height() < clipRect.height()) {
            float scale = Math.max(clipRect.width() / image.width(), clipRect.height() / image.height());
            matrix.postScale(scale, scale, clipRect.centerX(), clipRect.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        float dx = 0;
        float dy = 0;
        // Shifts each axis just enough that no image edge lies inside the box. For example, an
        // image whose left edge is 30 px right of the box's left edge gets dx = -30.
        if (image.left > clipRect.left) dx = clipRect.left - image.left;
        if (image.right < clipRect.right) dx = clipRect.right - image.right;
        if (image.top > clipRect.top) dy = clipRect.top - image.top;
        if (image.bottom < clipRect.bottom) dy = clipRect.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Edge dragging needs a box that can change height and a touch within iconClick px
                // (at least 1) of the bottom edge, measured vertically only.
                draggingEdge = options.max_height > options.min_height
                        && Math.abs(event.getY() - clipRect.bottom) <= Math.max(options.iconClick, 1);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || bitmap == null) {
                    break;
                }
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (draggingEdge) {
                    // The box stays centred, so moving the bottom edge by dy changes the height by
                    // 2*dy and keeps the edge under the finger. For example, dy 15 on a 600 px box
                    // asks for 630, which updateClipRect then clamps.
                    updateClipRect((int) (clipRect.height() + 2 * dy));
                } else {
                    matrix.postTranslate(dx, dy);
                }
                // Also runs after resizes, because a taller box can outgrow the image.
                keepCovered();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingEdge = false;
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (clipRect.width() <= 0) {
            return;
        }
        // The outer rect is added clockwise and the box counter-clockwise. Under the default
        // non-zero fill rule this makes a frame with a hole, so only the area outside the box is
        // dimmed.
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(clipRect, Path.Direction.CCW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(clipRect, borderPaint);
    }
}
