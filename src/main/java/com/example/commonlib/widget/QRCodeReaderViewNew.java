/*
 * Draws a QR scanning overlay: a translucent dark mask around a square window, white corner
 * brackets just outside the window, a scan-light bitmap that slides down inside it, and an
 * optional caption below. onDraw recomputes the geometry from the measured size on every frame. It
 * moves slideTop down by SPEEN_DISTANCE and then asks for a partial redraw of the window area
 * after ANIMATION_DELAY ms, so the animation keeps looping while the view is drawn. slideStarted
 * and slideTop are the only state kept between frames; setShowText and setIsShowText control the
 * caption.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.Util;

public class QRCodeReaderViewNew extends View {
    /**
     * Mask fill: black at alpha CC, so the camera preview shows through dimmed. It is also passed
     * when drawing the scan-light bitmap.
     */
    private Paint paint = null;
    /**
     * Solid white fill for the corner brackets.
     */
    private Paint paintL = null;

    /**
     * Caption paint; centre alignment makes the x passed to drawText the horizontal middle of the
     * text.
     */
    private Paint paintText = null;
    private boolean isShowText = true;

    public QRCodeReaderViewNew(Context context) {
        this(context, null);
    }

    public QRCodeReaderViewNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeReaderViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paintL = new Paint();
        paintText = new Paint();

        paint.setColor(Color.parseColor("#CC000000"));
        paintL.setColor(Color.parseColor("#ffffff"));
        paintText.setColor(Color.WHITE);
        paintText.setAntiAlias(true);
        paintText.setDither(true);
        paintText.setTextAlign(Paint.Align.CENTER);
        // 14 dp converted to pixels so the caption keeps its size across screen densities.
        paintText.setTextSize(Util.dip2px(getContext(), 14f));
        paintText.setStrokeWidth(4);

        // Default caption from resources; setShowText replaces it and null suppresses drawing.
        showContent = getContext().getString(R.string.text_sao_denglu);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The window is a square whose side is 3/4 of the width, inset 1/8 on each side. Its top
        // sits at 1/4 of the height. Example: an 800x1600 view gives scanWidth 600, scanLeft 100,
        // scanRight 700 and scanTop 400, so the window spans 100..700 by 400..1000.
        float scanWidth = (float) (getMeasuredWidth() * 6) / 8;

        float scanLeft = (float) getMeasuredWidth() / 8;

        float scanTop = (float) getMeasuredHeight() / 4;

        float scanRight = (float) (getMeasuredWidth() * 7) / 8;

        float mPreviewWidth = (float) getMeasuredWidth();
        float mPreviewHeight = (float) getMeasuredHeight();

        // On the first frame slideTop is put at the window bottom, so the step below immediately
        // wraps it to scanTop and the light starts at the top.
        if (!slideStarted) {
            slideStarted = true;
            slideTop = scanTop + scanWidth;
        }
        //以边框为准，绘制遮罩层，高亮显示扫描区
        //上方全屏遮罩层
        canvas.drawRect(0f, 0f, mPreviewWidth, scanTop, paint);
        //中间
        //左方遮罩
        canvas.drawRect(0f, scanTop, scanLeft, scanTop + scanWidth, paint);
        //右方遮罩
        canvas.drawRect(scanRight, scanTop, mPreviewWidth, scanTop + scanWidth, paint);
        //下方遮罩
        canvas.drawRect(0f, scanTop + scanWidth, mPreviewWidth, mPreviewHeight, paint);

        // Bracket thickness and arm length scale with the layout; in the 800x1600 example linew is
        // 400/80 = 5 and linew_leng is 100/5 = 20.
        float linew = scanTop / 80;

        float linew_leng = scanLeft / 5;

        //上边线
        canvas.drawRect(scanLeft - linew, scanTop - linew, scanLeft + linew_leng, scanTop, paintL);
        // Horizontal arms lie entirely above the top edge or below the bottom edge, so they never
        // cover the window itself.
        canvas.drawRect(scanLeft - linew, scanTop + scanWidth, scanLeft + linew_leng, scanTop + scanWidth + linew, paintL);
        canvas.drawRect(scanRight - linew_leng, scanTop - linew, scanRight + linew, scanTop, paintL);
        canvas.drawRect(scanRight - linew_leng, scanTop + scanWidth, scanRight + linew, scanTop + scanWidth + linew, paintL);

        //左边线
        canvas.drawRect(scanLeft - linew, scanTop, scanLeft, scanTop + linew_leng, paintL);
        // Vertical arms lie just left of scanLeft or just right of scanRight. Together with the
        // horizontal arms they form four L-shaped corners.
        canvas.drawRect(scanLeft - linew, scanTop + scanWidth - linew_leng, scanLeft, scanTop + scanWidth, paintL);
        canvas.drawRect(scanRight, scanTop, scanRight + linew, scanTop + linew_leng, paintL);
        canvas.drawRect(scanRight, scanTop + scanWidth - linew_leng, scanRight + linew, scanTop + scanWidth, paintL);


        // Moves the light 3 px per frame; once it reaches the window bottom it restarts at
        // scanTop, giving a continuous top-to-bottom sweep.
        slideTop += SPEEN_DISTANCE;
        if (slideTop >= scanTop + scanWidth) {
            slideTop = scanTop;
        }

        Rect frame = new Rect();
        frame.left = (int) scanLeft;
        frame.right = (int) scanRight;

        // The light band is 2 * SPEEN_DISTANCE = 6 px tall, centred on slideTop and as wide as the
        // window.
        frame.top = (int) (slideTop - SPEEN_DISTANCE);
        frame.bottom = (int) (slideTop + SPEEN_DISTANCE);
        // The drawable is fetched on every frame. The cast needs the resource to be a bitmap
        // drawable; drawBitmap with a null source rect stretches the whole bitmap into the band.
        Drawable mScanLight = getResources().getDrawable(R.mipmap.zhi_v2_qr_code_scanning);
        Bitmap bm = ((BitmapDrawable) mScanLight).getBitmap();
        canvas.drawBitmap(bm, null, frame, paint);

        // 遮罩区域文字
        if (isShowText && showContent != null) {
            // The caption is centred on the window's middle and placed two arm lengths (40 px in
            // the example) below the window bottom.
            canvas.drawText(showContent, scanLeft + scanWidth / 2, scanTop + scanWidth + linew_leng * 2, paintText);
        }

        //极速刷新 部分刷新
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, (int) scanTop, (int) (scanLeft + scanWidth), (int) (scanTop + scanWidth));

    }

    private String showContent;

    /**
     * Current vertical centre of the scan light, in view pixels.
     */
    private float slideTop;
    private static final int MIDDLE_LINE_PADDING = 20;
    private static final int MIDDLE_LINE_WIDTH = 6;
    /**
     * Pixels the light moves per frame; also half the band height.
     */
    private static final int SPEEN_DISTANCE = 3;
    /**
     * Milliseconds between animation frames.
     */
    private static final long ANIMATION_DELAY = 10L;
    /**
     * False until the first onDraw has placed slideTop.
     */
    boolean slideStarted;

    /**
     * Only stores the flag; it takes effect the next time onDraw runs.
     */
    public void setIsShowText(boolean b) {
        isShowText = b;
    }

    /**
     * Invalidates so a new caption is drawn even if no animation frame is pending.
     */
    public void setShowText(String content) {
        showContent = content;
        invalidate();
    }
}
