/**
 * Stand-in for SmartCropper 2.x's CropImageView (not served by Maven Central): shows the image with the four crop points
 * joined by lines; the user drags a point to move it. crop() returns the area straightened, if the points make a convex
 * four-sided shape (canRightCrop).
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {
    private Point[] mCropPoints;
    private int mDraggingPoint = -1;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only ImageView: line and point colours, stroke width and point size are
     * fixed here, unlike the library's view, which reads its own styleable attributes (line
     * colour, magnifier, guide lines and more) from XML.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mLinePaint.setColor(0xFF00FFFF);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1));
        mPointPaint.setColor(0xFF00FFFF);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Shows the bitmap with the points scan() proposes for it. */
    public void setImageToCrop(Bitmap bmp) {
        setImageBitmap(bmp);
        setCropPoints(bmp == null ? null : SmartCropper.scan(bmp));
    }

    /** Points in bitmap pixels: left-top, right-top, right-bottom, left-bottom. */
    public void setCropPoints(Point[] cropPoints) {
        if (cropPoints == null || cropPoints.length != 4) {
            mCropPoints = null;
        } else {
            mCropPoints = new Point[4];
            for (int i = 0; i < 4; i++) {
                mCropPoints[i] = new Point(cropPoints[i]);
            }
        }
        invalidate();
    }

    /** Puts the points on the corners of the whole image. */
    public void setFullImgCrop() {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            setCropPoints(SmartCropper.scan(bitmap));
        }
    }

    /** Whether the points form a convex four-sided shape. */
    public boolean canRightCrop() {
        if (mCropPoints == null || getBitmap() == null) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = mCropPoints[i], b = mCropPoints[(i + 1) % 4], c = mCropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            if (cross == 0) {
                return false;
            }
            int s = cross > 0 ? 1 : -1;
            if (sign != 0 && s != sign) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    public Bitmap crop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || mCropPoints == null) {
            return null;
        }
        return SmartCropper.crop(bitmap, mCropPoints);
    }

    private float[] toView(Point p) {
        float[] xy = {p.x, p.y};
        getImageMatrix().mapPoints(xy);
        xy[0] += getPaddingLeft();
        xy[1] += getPaddingTop();
        return xy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropPoints == null || getDrawable() == null) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            float[] a = toView(mCropPoints[i]);
            float[] b = toView(mCropPoints[(i + 1) % 4]);
            canvas.drawLine(a[0], a[1], b[0], b[1], mLinePaint);
            canvas.drawCircle(a[0], a[1], dp(8), mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = getBitmap();
        if (mCropPoints == null || bitmap == null) {
            return super.onTouchEvent(event);
        }
        // Only the four corners can be dragged, and no magnifier or mask is drawn, unlike the
        // library's view, which also lets edge midpoints be dragged and shows a magnifier while
        // dragging.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraggingPoint = -1;
                float best = dp(30);
                for (int i = 0; i < 4; i++) {
                    float[] p = toView(mCropPoints[i]);
                    float d = (float) Math.hypot(p[0] - event.getX(), p[1] - event.getY());
                    if (d < best) {
                        best = d;
                        mDraggingPoint = i;
                    }
                }
                return mDraggingPoint >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingPoint >= 0) {
                    Matrix inverse = new Matrix();
                    getImageMatrix().invert(inverse);
                    float[] xy = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    inverse.mapPoints(xy);
                    mCropPoints[mDraggingPoint].set(
                            (int) Math.max(0, Math.min(bitmap.getWidth(), xy[0])),
                            (int) Math.max(0, Math.min(bitmap.getHeight(), xy[1])));
                    invalidate();
                }
                return true;
            default:
                mDraggingPoint = -1;
                return true;
        }
    }
}
