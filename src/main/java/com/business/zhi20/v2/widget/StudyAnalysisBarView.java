/*
 * Draws a horizontally scrollable bar chart of hour values. setData stores the labels, values and
 * value range, then resets scroll and selection. Each onDraw rebuilds the paints and draws the
 * axes and ticks shifted by _afterScrollDraw, recording each tick's x in xList. It then maps
 * values to bar tops, draws the bars (collecting their rectangles in rects) and the bubble for the
 * selected bar. onTouchEvent drags that offset, starts a decaying fling through
 * HorizontalScrollRunnable, and on a quick tap selects the bar whose rectangle holds the touch
 * point.
 */
package com.business.zhi20.v2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

//图表展示
public class StudyAnalysisBarView extends View {
    /*canvasWidth   画布宽度
     * canvasHeight 画布高度
     * mPoints 存储点的信息
     * maxValue 最大值
     * minValue 最小值
     * unitValue y轴单位
     * */
    private Point[] mPoints;
    /**
     * Value range mapped onto contentH; unitValue is pixels per value unit and is recomputed in
     * drawBaseLine on every draw.
     */
    private float maxValue;
    private float minValue;
    private float unitValue;
    //是否测量状态
    private boolean isMeasure = true;
    //横纵坐标数据
    private List<String> xData = new ArrayList<>();
    private List<Float> yData = new ArrayList<>();

    /**
     * Sizes are taken from the first onSizeChanged only; contentH is the plot height above the
     * label strip, the y of the x axis and of every bar's base.
     */
    private int canvasHeight;
    private int canvasWidth;
    private int contentH;
    private int contentW;

    /**
     * marginBottom holds the x tick labels; marginLeft is the y label column, replaced in setData
     * by the max label width plus 4dp.
     */
    private int marginBottom = Util.dip2px(30);
    private int marginLeft = Util.dip2px(23);
    private Paint mPaint = new Paint();
    private Paint helperLinePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint markPaint;
    private Paint marikTextPaint;
    private Path path = new Path();
    /**
     * Together with marginLeft and the 22dp label offset this sets the total content width that
     * GetScreenOutsideLength compares with the view width.
     */
    private int xSpace = Util.dip2px(60);//横坐标Space
    /**
     * Four x/y radius pairs, the form Path.addRoundRect expects, used for the small tick marks.
     */
    protected float[] xLabelRadii = {
            Util.dip2px(2), Util.dip2px(2),
            Util.dip2px(2), Util.dip2px(2),
            Util.dip2px(2), Util.dip2px(2),
            Util.dip2px(2), Util.dip2px(2)};
    /**
     * Refilled by drawBaseLine with one tick center per label and read by index in getPoints, so
     * yData must not hold more entries than xData.
     */
    private ArrayList<Integer> xList = new ArrayList<>();//x轴刻度位置
    private int clickX = 0;//点击的横坐标
    private int clickY = 0;//点击的纵坐标
    /**
     * Set on ACTION_DOWN; an ACTION_UP within 200 ms of it counts as a tap.
     */
    private long clickTime = 0;//点击的时间
    private int itemSpace;

    /**
     * _touchDownX is moved to the latest x on each move, so every move adds only the delta since
     * the previous event; _hScrollDistance keeps just that last delta.
     */
    private float _touchDownX = 0;
    private float _touchDownY = 0;
    private long _touchStartTime = 0;
    private float _hScrollDistance = 0;
    /**
     * The running fling; it is removed on ACTION_DOWN and in setData, and _isScrolling stays true
     * while it keeps reposting itself.
     */
    private HorizontalScrollRunnable _hScrollRunnable;
    private boolean _isScrolling = false;
    /**
     * Selected bar index into yData and rects, -1 when no bubble is shown.
     */
    private int index = -1;
    /**
     * Cleared at the start of each onDraw and refilled in bar order, so index i here matches yData
     * index i when hit-testing taps.
     */
    private List<RectF> rects = new ArrayList<>();//存储矩形范围的数据
    private int markLeft = 0;
    private int markTop = 0;
    private int markRight = 0;
    private int markBottom = 0;
    private int textHeight = 0;
    /**
     * Offset added to every tick x; kept between -GetScreenOutsideLength() and 0, where 0 puts the
     * first label at its unscrolled place.
     */
    private float _afterScrollDraw = 0;//横向滑动距离

    protected float[] bubbleRadii = {
            Util.dip2px(5), Util.dip2px(5),
            Util.dip2px(5), Util.dip2px(5),
            Util.dip2px(5), Util.dip2px(5),
            Util.dip2px(5), Util.dip2px(5)};


    public StudyAnalysisBarView(Context context) {
        super(context);
    }

    public StudyAnalysisBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyAnalysisBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算屏幕之外的距离
     */
    private int GetScreenOutsideLength() {
        return marginLeft + Util.dip2px(22) + xSpace * (xData.size()) - getWidth();
    }

    /**
     * Needs mPoints from getPoints first; each bar is 28dp wide, centered on its point and running
     * from the point down to contentH.
     */
    private void drawBarView(Canvas canvas) {
        for (int i = 0; i < yData.size(); i++) {
            // The gradient spans only this bar's own height, so every bar shows the full color
            // range whatever its value.
            LinearGradient linearGradient = new LinearGradient(0, mPoints[i].y, 0, contentH, new int[]{Color.parseColor("#5275FF"), Color.parseColor("#BCCAFF")},
                    null, Shader.TileMode.REPEAT);
            mPaint.setShader(linearGradient);
            RectF rectF = new RectF(mPoints[i].x - Util.dip2px(14), mPoints[i].y, mPoints[i].x + Util.dip2px(14), contentH);
            Path p = new Path();
            p.addRect(rectF, Path.Direction.CCW);
            rects.add(rectF);
            canvas.drawPath(p, mPaint);
        }
        // The bubble is drawn after all bars so it sits on top of them.
        if (index >= 0 && index < yData.size()) {
            drawBubbles(canvas, String.valueOf(yData.get(index)), index);
        }
    }

    /**
     * Places a rounded label "<value>小时" 14dp (half a bar width) right of the bar top and 4dp
     * below it, with 8dp padding on each side of the text.
     */
    private void drawBubbles(Canvas canvas, String data, int i) {


        int x = mPoints[i].x;
        int y = mPoints[i].y;

        String s = String.format("%s小时", data);
        int textWidth = getTextWidth(marikTextPaint, s);
        int rectWidth = textWidth + Util.dip2px(16);
        markLeft = Util.dip2px(14) + x;
        markTop = Util.dip2px(4) + y;
        markRight = markLeft + rectWidth;
        markBottom = markTop + getTextHeight(marikTextPaint, s) + Util.dip2px(16);


        // Flip to the left of the bar when past the right edge; e.g. width 1080, x 1000, 14dp = 42
        // and rectWidth 150 give markRight 1192, so markRight becomes 958 and markLeft 808.
        if (markRight > getWidth()) {
            markRight = x - Util.dip2px(14);
            markLeft = markRight - rectWidth;
        }
        // Flip upward when the bubble would cross the axis, so its bottom rests on the bar top.
        if (markBottom > contentH) {
            markBottom = y;
            markTop = y - getTextHeight(marikTextPaint, s) - Util.dip2px(16);
        }

        RectF rectF = new RectF(markLeft, markTop, markRight, markBottom);
        path.reset();
        path.addRoundRect(rectF, bubbleRadii, Path.Direction.CCW);
        markPaint.setColor(Color.parseColor("#ffffff"));
        //气泡阴影
        markPaint.setShadowLayer(Util.dip2px(6), Util.dip2px(1), Util.dip2px(1), Color.parseColor("#597B7F93"));
        canvas.drawPath(path, markPaint);
        marikTextPaint.setColor(Color.parseColor("#1E223B"));
        textHeight = getTextHeight(marikTextPaint, s);
        canvas.drawText(s, markLeft + Util.dip2px(8), markTop + textHeight + Util.dip2px(7), marikTextPaint);
    }

    /**
     * y = contentH - (value - minValue) * unitValue, so minValue lands on the axis and maxValue at
     * y 0; e.g. contentH 600, range 0 to 10 gives unitValue 60, and 2.5 maps to 600 - 150 = 450.
     */
    private Point[] getPoints() {
        Point[] points = new Point[yData.size()];
        for (int i = 0; i < yData.size(); i++) {
            float dataValue = yData.get(i);
            Point point = new Point(xList.get(i), contentH - (int) ((dataValue - minValue) * unitValue));
            points[i] = point;
        }
        return points;

    }


    /**
     * Tight glyph bounds of this exact string, so the height varies with the characters rather
     * than the font metrics.
     */
    private int getTextHeight(Paint p, String s) {
        Rect rect = new Rect();
        p.getTextBounds(s, 0, s.length(), rect);
        return rect.height();
    }


    private int getTextWidth(Paint p, String s) {
        return (int) p.measureText(s);
    }


    /**
     * Run on every onDraw and in setData, which needs textPaint's size before measuring the max
     * label; the two bubble paints are recreated on each call.
     */
    private void setPaint() {
        // 坐标轴
        mPaint.setColor(Color.parseColor("#E4E5ED"));
        mPaint.setStrokeWidth(Util.dip2px(1));
        //间隔线
        helperLinePaint.setStyle(Paint.Style.FILL);
        helperLinePaint.setColor(Color.parseColor("#E4E5ED"));
        helperLinePaint.setStrokeWidth(Util.dip2px(2));

        // 字体
        textPaint.setColor(Color.parseColor("#7B7F93"));
        textPaint.setTextSize(Util.sp2px(getContext(), 10));
        markPaint = new Paint();
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(Color.parseColor("#ffffff"));
        marikTextPaint = new Paint();
        marikTextPaint.setStyle(Paint.Style.FILL);
        marikTextPaint.setColor(Color.parseColor("#1E223B"));
        marikTextPaint.setTextSize(Util.sp2px(getContext(), 11));

    }

    /**
     * 画基础线
     */
    public void drawBaseLine(Canvas canvas) {
        xList.clear();
        //Y轴的线条
        canvas.drawLine(marginLeft, 0, marginLeft, contentH, mPaint);
        //X轴的线条
        canvas.drawLine(marginLeft, contentH, canvasWidth, contentH, mPaint);
        // 中间那一根
        canvas.drawLine(marginLeft, contentH / 2f, canvasWidth, contentH / 2f, mPaint);
        // 文字标度
        int marginLeft2 = marginLeft + Util.dip2px(22);
        for (int i = 0; i < xData.size(); i++) {
            // Tick left edge = marginLeft + 22dp + i * xSpace + 2dp + scroll offset; the tick is
            // 2dp wide and 5dp tall, 2dp below the axis, and its label is centered on that left
            // edge.
            float left = marginLeft2 + xSpace * i + Util.dip2px(2) + _afterScrollDraw;
            float right = left + Util.dip2px(2);
            float top = contentH + Util.dip2px(2);
            float bottom = top + Util.dip2px(5);
            RectF rectF = new RectF(left, top, right, bottom);
            Path p = new Path();
            p.addRoundRect(rectF, xLabelRadii, Path.Direction.CCW);
            canvas.drawPath(p, helperLinePaint);
            canvas.drawText(xData.get(i), left - getTextWidth(textPaint, xData.get(i)) / 2f, bottom + Util.dip2px(2)
                    + getTextHeight(textPaint, xData.get(i)), textPaint);
            // Stores the tick center (left + half of its 2dp width) so each bar lines up with its
            // tick.
            xList.add((int) (left + Util.dip2px(1)));
        }
        unitValue = contentH / (maxValue - minValue);
        mPoints = getPoints();
        drawBarView(canvas);
        // The last bar's gradient is still on mPaint and would otherwise paint the cover.
        mPaint.setShader(null);
        RectF coverRectF = new RectF(0, 0, marginLeft, canvasHeight);
        mPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(coverRectF, mPaint);
        String maxText = String.format("%sh", String.valueOf(maxValue));
        String minText = String.valueOf(minValue);

        // The max label's baseline at its own text height puts its top at y 0; the min label's
        // baseline sits on the axis; both are centered in the margin.
        canvas.drawText(maxText, (marginLeft - getTextWidth(textPaint, maxText)) / 2f, getTextHeight(textPaint, maxText), textPaint);
        canvas.drawText(minText, (marginLeft - getTextWidth(textPaint, minText)) / 2f, contentH, textPaint);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rects.clear();
        setPaint();
        drawBaseLine(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isMeasure) {
            this.canvasHeight = getHeight();
            this.canvasWidth = getWidth();
            this.contentH = canvasHeight - marginBottom;
            this.contentW = canvasWidth - marginLeft;
            isMeasure = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        clickX = (int) event.getX();
        clickY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickTime = System.currentTimeMillis();
                _touchDownY = event.getY();
                _touchDownX = event.getX();
                _touchStartTime = System.currentTimeMillis();
                _hScrollDistance = 0;
                if (_isScrolling) {
                    removeCallbacks(_hScrollRunnable);
                    _isScrolling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //touchMove的情况
                if (Math.abs(event.getY() - _touchDownY) > Util.dip2px(30)) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(true);

                    float moveX = event.getX();
                    float distanceX = moveX - _touchDownX;
                    _afterScrollDraw = _afterScrollDraw + distanceX;

                    // Dragging right cannot push the offset above 0; dragging left is clamped at
                    // the scroll limit, and Math.min keeps it at or below 0 when content fits.
                    if (distanceX > 0) {
                        if (_afterScrollDraw > 0) {
                            _afterScrollDraw = 0;
                        }
                    } else {
                        if (-_afterScrollDraw > GetScreenOutsideLength()) {
                            _afterScrollDraw = Math.min(0, -GetScreenOutsideLength());
                        }
                    }
                    // 设置滚动大小
                    _hScrollDistance = distanceX;
                    if (GetScreenOutsideLength() > 0)
                        invalidate();
                    _touchDownX = moveX;

                }
                break;
            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();
                long moveTime = endTime - _touchStartTime;
                // Pixels per second from the last move delta over the whole gesture time; e.g. -20
                // px over 150 ms gives about -133, above the 100 threshold, so a fling starts.
                float speed = _hScrollDistance / moveTime * 1000;
                if (Math.abs(speed) > 100 && !_isScrolling && (GetScreenOutsideLength() > 0)) {
                    _hScrollRunnable = new HorizontalScrollRunnable(speed);
                    post(_hScrollRunnable);
                }
                // A tap is judged by time alone, not by distance moved; the last rectangle
                // containing the point wins, and a redraw shows or clears the bubble.
                if (System.currentTimeMillis() - clickTime < 200) {
                    index = -1;
                    try {
                        for (int i = 0; i < rects.size(); i++) {
                            //判断是不是点击的rect的范围内
                            if (clickX >= rects.get(i).left && clickX <= rects.get(i).right) {
                                if (clickY >= rects.get(i).top && clickY <= rects.get(i).bottom) {
                                    //点击的是哪个柱图
                                    index = i;
                                    postInvalidate();
                                }
                            }
                            if (index == -1 && i == rects.size() - 1) {
                                postInvalidate();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Every 20 ms frame moves the offset by speed / 15 and divides speed by 1.15, stopping below
     * 30; e.g. 600 px/s steps 40 px first and stops after about 22 frames, roughly 440 ms.
     */
    private class HorizontalScrollRunnable implements Runnable {
        private float _speed = 0f;

        public HorizontalScrollRunnable(float speed) {
            this._speed = speed;
        }

        @Override
        public void run() {
            // 滚动的速度非常小的时候就不再滚动了
            if (Math.abs(_speed) < 30) {
                _isScrolling = false;
                return;
            }
            _isScrolling = true;
            _afterScrollDraw = _afterScrollDraw + _speed / 15f;
            _speed = _speed / 1.15f;
            // Division keeps the sign, so the decayed speed still tells the direction for
            // clamping.
            if (_speed > 0) {
                // 左到右的速度
                if (_afterScrollDraw > 0) {
                    _afterScrollDraw = 0;
                }

            } else {
                // 右到左的速度
                if (-_afterScrollDraw > GetScreenOutsideLength())
                    _afterScrollDraw = -GetScreenOutsideLength();
            }

            // Reposted before invalidating; it keeps running at an edge until the speed decays.
            StudyAnalysisBarView.this.postDelayed(this, 20);
            invalidate();
        }

    }

    /**
     * Stores the lists as given, fits marginLeft to the max label, and cancels any fling and
     * selection so a new data set starts unscrolled with no bubble.
     */
    public void setData(List<String> x, List<Float> y, float maxValue, float minValue) {
        this.xData = x;
        this.yData = y;
        this.minValue = minValue;
        this.maxValue = maxValue;
        String maxText = String.format("%sh", String.valueOf(maxValue));
        setPaint();
        marginLeft = getTextWidth(textPaint, maxText) + Util.dip2px(4);
        contentW = canvasWidth - marginLeft;

        _afterScrollDraw = 0;
        _hScrollDistance = 0;

        _touchDownX = 0;
        _touchDownY = 0;
        removeCallbacks(_hScrollRunnable);
        _isScrolling = false;
        index = -1;
        postInvalidate();


    }
}
