/*
 * Draws a coating that the user wipes away by dragging a finger. The coating lives in an offscreen
 * bitmap made in onSizeChanged. drawCover fills it with coverPaint and two lines of text, touch
 * strokes are drawn onto it with a CLEAR paint that punches transparent holes, and onDraw copies
 * it over whatever lies behind the view. When a stroke ends, checkComplete counts the transparent
 * pixels; at half or more it marks the card complete, stops drawing the coating and notifies the
 * listener. reset and the text setters redraw the coating, and a disabled view swallows touches
 * and reports only the press.
 */
package com.elvato.commercialcollege.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮刮卡: 盖在奖品上的涂层, 手指划过的地方被刮开; 刮开超过一定比例就整块揭开并回调完成。
 * 不可用(setEnabled(false))时触摸只回调 ScratchNotEnableTouchListener。
 */
public class ScratchView extends View {

    /**
     * 刮开面积超过这个比例算刮完
     */
    private static final float COMPLETE_PERCENT = 0.5f;

    public interface ScratchCompleteListener {
        void onScratchComplete();
    }

    public interface ScratchNotEnableTouchListener {
        void onNotEnableTouch();
    }

    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only the current stroke; it is reset on each press and after each lift.
     */
    private final Path path = new Path();

    private Bitmap coverBitmap;
    private Canvas coverCanvas;
    /**
     * Stroke width in pixels, 20dp by default.
     */
    private int slideStrokeWidth;
    private String textTitle = "";
    private String textInfo = "";
    /**
     * Once true, the coating is no longer drawn and touches are ignored until reset.
     */
    private boolean isComplete = false;
    /**
     * The previous touch point, used as the control point of the smoothed stroke.
     */
    private float lastX;
    private float lastY;

    private ScratchCompleteListener scratchCompleteListener;
    private ScratchNotEnableTouchListener scratchNotEnableTouchListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 20 * density converts 20dp to pixels; at density 3 the stroke is 60px wide.
        slideStrokeWidth = (int) (20 * density);
        coverPaint.setColor(Color.parseColor("#CCCCCC"));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR writes fully transparent pixels, which is what checkComplete later counts as
        // scratched.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeWidth(slideStrokeWidth);
        titlePaint.setColor(Color.parseColor("#666666"));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(18 * density);
        titlePaint.setFakeBoldText(true);
        infoPaint.setColor(Color.parseColor("#999999"));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(13 * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws for a zero size, so the coating is rebuilt only for a positive size.
        // Any scratching done before a resize is lost, because the new bitmap starts as a full
        // coating.
        if (w > 0 && h > 0) {
            coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(coverBitmap);
            drawCover();
        }
    }

    /**
     * 重新画上整块涂层和文字
     */
    private void drawCover() {
        if (coverCanvas == null) return;
        // Clearing first wipes out earlier scratches, so reset restores a full coating.
        coverBitmap.eraseColor(Color.TRANSPARENT);
        coverCanvas.drawRect(0, 0, coverBitmap.getWidth(), coverBitmap.getHeight(), coverPaint);
        float centerX = coverBitmap.getWidth() / 2f;
        float centerY = coverBitmap.getHeight() / 2f;
        // CENTER alignment centers each line horizontally. The title baseline sits a quarter of
        // its text size above the middle, e.g. 4.5dp for an 18dp title, and the info baseline sits
        // one and a half times its size below.
        coverCanvas.drawText(textTitle, centerX, centerY - titlePaint.getTextSize() / 4, titlePaint);
        coverCanvas.drawText(textInfo, centerX, centerY + infoPaint.getTextSize() * 1.5f, infoPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first positive size or after completion, so the content
        // beneath shows through.
        if (!isComplete && coverBitmap != null) {
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Only the press reports, so one touch on a disabled card fires the callback once
            // rather than once per move event.
            if (event.getAction() == MotionEvent.ACTION_DOWN && scratchNotEnableTouchListener != null) {
                scratchNotEnableTouchListener.onNotEnableTouch();
            }
            // Returning true consumes the gesture, so the view keeps receiving its later events.
            return true;
        }
        if (isComplete || coverCanvas == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds a quadratic curve that bends through the previous point and ends
                // midway to the new one; last (0,0) and new (10,20) end the segment at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // The whole stroke so far is redrawn on every move, and CLEAR makes the
                // overlapping parts harmless.
                coverCanvas.drawPath(path, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last draw happens before the path is cleared, and completion is checked once
                // per stroke rather than once per move.
                coverCanvas.drawPath(path, erasePaint);
                path.reset();
                checkComplete();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 按像素统计刮开的比例
     */
    private void checkComplete() {
        int w = coverBitmap.getWidth();
        int h = coverBitmap.getHeight();
        int[] pixels = new int[w * h];
        // Reads every pixel, so the cost grows with the view's area and is paid once per lifted
        // stroke.
        coverBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int cleared = 0;
        for (int pixel : pixels) {
            if (pixel == 0) cleared++;
        }
        // Only exact 0, i.e. fully transparent, counts as cleared. A 100x100 card completes at
        // 10000 * 0.5 = 5000 cleared pixels.
        if (cleared >= pixels.length * COMPLETE_PERCENT) {
            isComplete = true;
            invalidate();
            if (scratchCompleteListener != null) {
                scratchCompleteListener.onScratchComplete();
            }
        }
    }

    /**
     * 恢复成未刮开的卡
     */
    public void reset() {
        isComplete = false;
        path.reset();
        // Before the bitmap exists drawCover returns at once, and the first onSizeChanged draws a
        // full coating anyway.
        drawCover();
        invalidate();
    }

    public boolean isComplete() {
        return isComplete;
    }

    public int getSlideStrokeWidth() {
        return slideStrokeWidth;
    }

    public void setSlideStrokeWidth(int slideStrokeWidth) {
        this.slideStrokeWidth = slideStrokeWidth;
        // Applied straight to erasePaint, so the next stroke uses the new width.
        erasePaint.setStrokeWidth(slideStrokeWidth);
    }

    public void setTextTitle(String textTitle) {
        // null becomes empty so that drawText always gets a string. After completion only the
        // stored text changes, and it shows again on reset.
        this.textTitle = textTitle == null ? "" : textTitle;
        if (!isComplete) {
            drawCover();
            invalidate();
        }
    }

    public void setTextInfo(String textInfo) {
        this.textInfo = textInfo == null ? "" : textInfo;
        if (!isComplete) {
            drawCover();
            invalidate();
        }
    }

    public void setScratchCompleteListener(ScratchCompleteListener listener) {
        this.scratchCompleteListener = listener;
    }

    public void setScratchNotEnableTouchListener(ScratchNotEnableTouchListener listener) {
        this.scratchNotEnableTouchListener = listener;
    }
}
