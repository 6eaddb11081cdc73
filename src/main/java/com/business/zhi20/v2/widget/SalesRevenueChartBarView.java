/*
 * Draws a horizontally scrollable line chart of up to three series from a list of SaleRevenueBean
 * records: income, earnings and refund, each parsed from a string. It also draws a fixed y-label
 * column, an x label under each point and a detail card for a tapped point. Callers pass the
 * records, lineCount + 1 y labels and the value range through setData, and setType picks which
 * series appear. The first onSizeChanged fixes the plot height and grid spacing. Each onDraw
 * rebuilds every point from the shared scroll offset _afterScrollDraw, draws lines, the selected
 * marker and then the label column on top, and rebuilds the hit boxes the next tap in onTouchEvent
 * tests.
 */
package com.business.zhi20.v2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;

import java.util.ArrayList;
import java.util.List;

// 柱状图
public class SalesRevenueChartBarView extends View {
    /**
     * Plot height in px between the top and bottom margins; while it is zero the first
     * onSizeChanged derives it from the view height, and a value set earlier through setBheight is
     * kept.
     */
    private int bheight = 0, blwidh = dip2px(30), vSpace;
    /**
     * Value range mapped onto bheight: minValue sits on the x axis and maxValue at marginTop;
     * onDraw divides bheight by their difference.
     */
    private float maxValue, minValue;
    /**
     * Display metrics, replaced by a fresh copy on every dip2px call.
     */
    private DisplayMetrics dm;
    //是否是第一次进行测量
    private boolean isMeasure = true;
    /**
     * Bitmap released in onDetachedFromWindow.
     */
    private Bitmap mBitmap;

    // top-left, top-right, bottom-right, bottom-left
    protected float[] topCornerRadii = new float[]{18, 18, 18, 18, 0, 0, 0, 0};
    // top-left, top-right, bottom-right, bottom-left
    protected float[] barCornerRadii = new float[]{dip2px(2), dip2px(2), dip2px(2), dip2px(2), dip2px(2), dip2px(2),
            dip2px(2), dip2px(2)};
    // top-left, top-right, bottom-right, bottom-left
    protected float[] markCornerRadii = new float[]{dip2px(5), dip2px(5), dip2px(5), dip2px(5), dip2px(5), dip2px(5),
            dip2px(5), dip2px(5)};

    /**
     * Shared paint for the axis lines, series lines and the y-label column; each user rewrites its
     * colour, width or style, so drawAllXLine draws with whatever drawBaseLine left at the end of
     * the previous frame.
     */
    private Paint mPaint;
    private Paint linePaint;
    /**
     * Fill for the small tick marks under each x label.
     */
    private Paint paintBottom;

    /**
     * Axis label paint; it is left aligned, so drawText centres text itself.
     */
    private Paint textPaint;

    private Paint imgPaint;

    private Paint circlePaint;

    /**
     * Fill for the detail card and its colour swatches, recoloured for every row.
     */
    private Paint markPaint;
    /**
     * Text paint for the card's title and rows.
     */
    private Paint marikTextPaint;

    /**
     * Gap added per point: x positions step by 20dp plus spacing, 60dp in all, and
     * GetScreenOutsideLength uses the same step.
     */
    private int spacing = dip2px(40);
    /**
     * Space above the top grid line; read on every draw.
     */
    private int marginTop = dip2px(34);
    /**
     * Space below the x axis for its labels; only the first onSizeChanged reads it.
     */
    private int marginBottom = dip2px(40);
    private int barWidth = dip2px(8);
    /**
     * Width in px of the fixed y-label column, set by setData; points, the x axis and the scroll
     * bounds all start from it.
     */
    private int startLeft = 0;
    private int canvasHeight, canvasWidth;
    /**
     * Filled in drawAllYLine before getCurvePoints reads it by index; holds positions without the
     * scroll offset.
     */
    private ArrayList<Integer> xList = new ArrayList<Integer>();// 各个点的X坐标
    /**
     * Number of grid intervals; the y labels need lineCount + 1 entries, label 0 at the top.
     */
    private int lineCount = 6;
    private Point[] mPoints;// 各个点
    /**
     * Screen points of the income, earnings and refund series, rebuilt each draw with the scroll
     * offset already added.
     */
    private Point[] mCurvePoints; // 各个点
    private Point[] mCurvePointsSecond; // 各个点
    private Point[] mCurvePointsThird; // 各个点
    private static final int CIRCLE_SIZE = 10;

    /**
     * y of the x axis, set at the start of drawBarChart; the highlight band and the card flip
     * measure against it.
     */
    private int bottomY = 0;
    private List<SaleRevenueBean> datas;
    private List<String> ylableData = new ArrayList<>();
    /**
     * Pixels per data unit, bheight / (maxValue - minValue), recomputed in onDraw.
     */
    private float unitValue = 0;
    private Context mContext;
    /**
     * Tap boxes around each income point, 20dp wide and 30dp tall, rebuilt in drawBaseLine on
     * every draw; rectsSecond and rectsThird hold the same for earnings and refund with matching
     * indexes.
     */
    private List<Rect> rects = new ArrayList<>();
    private List<Rect> rectsSecond = new ArrayList<>();

    private List<Rect> rectsThird = new ArrayList<>();

    /**
     * Position of the latest touch event, used by the tap test on ACTION_UP.
     */
    private int clickX = 0;
    private int clickY = 0;
    /**
     * Time of ACTION_DOWN; a release within 200 ms of it counts as a tap.
     */
    private long clickTime = 0;
    // 点击的第几个
    private int index = -1;
    /**
     * Which series show: 0 all three, 1 income, 2 earnings, 3 refund, 4 income and earnings, 5
     * income and refund, 6 earnings and refund, -1 no series and no marker.
     */
    private int type = 0;
    /**
     * Bounds of the detail card, set in drawBarChart and read by the drawItem methods it calls
     * afterwards.
     */
    private int markLeft = 0, markTop = 0, markRight = 0, markBottom = 0;

    /**
     * Glyph-bound height of the card title; the drawItem methods place their rows from it, so it
     * must be set before they run.
     */
    private int textHeight = 0;

    /**
     * Anchor of the current drag: x moves to the latest event on each horizontal move, while y
     * stays at the down point to measure vertical drift.
     */
    private float _touchDownX = 0;

    private float _touchDownY = 0;

    /**
     * ACTION_DOWN time, used to turn the last move step into a fling speed.
     */
    private long _touchStartTime = 0L;
    /**
     * Horizontal scroll offset in px added to every x; kept between -GetScreenOutsideLength() and
     * 0, where 0 shows the first point.
     */
    private float _afterScrollDraw = 0.0F;
    /**
     * Size of the most recent move step, not of the whole drag.
     */
    private float _hScrollDistance = 0.0F;
    /**
     * True while a fling runnable keeps reposting itself.
     */
    private boolean _isScrolling = false;
    private HorizontalScrollRunnable _hScrollRunnable;


    /**
     * Fling animation: each 20 ms tick moves the offset by speed / 15 px, divides the speed by
     * 1.15 and clamps at the ends, until the speed falls under 30. Starting from 1000 the first
     * step is about 67 px, and the speed drops below 30 after 26 ticks, about half a second.
     */
    private class HorizontalScrollRunnable implements Runnable {
        private float _speed;

        public HorizontalScrollRunnable(float speed) {
            this._speed = speed;
        }


        @Override
        public void run() {
            // Below the threshold the runnable stops reposting, which ends the fling and lets
            // ACTION_UP start a new one.
            if (Math.abs(this._speed) < 30.0F) {
                SalesRevenueChartBarView.this._isScrolling = false;
            } else {
                SalesRevenueChartBarView.this._isScrolling = true;

                SalesRevenueChartBarView.this._afterScrollDraw += this._speed / 15.0F;

                this._speed = (this._speed /= 1.15F);
                // A positive speed scrolls toward the start, so only the 0 bound can be crossed; a
                // negative speed can only pass the far end.
                if (this._speed > 0.0F) {
                    if (SalesRevenueChartBarView.this._afterScrollDraw > 0.0F) {
                        SalesRevenueChartBarView.this._afterScrollDraw = 0.0F;
                    }
                } else if (-SalesRevenueChartBarView.this._afterScrollDraw >
                        SalesRevenueChartBarView.this.GetScreenOutsideLength()) {
                    SalesRevenueChartBarView.this._afterScrollDraw = (-(SalesRevenueChartBarView.this
                            .GetScreenOutsideLength()));
                }

                // Reposting keeps the animation going; ACTION_DOWN and setData remove the callback
                // to stop it early.
                SalesRevenueChartBarView.this.postDelayed(this, 20L);
                SalesRevenueChartBarView.this.invalidate();
            }
        }
    }

    public SalesRevenueChartBarView(Context context) {
        this(context, null);
    }

    public SalesRevenueChartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Paints must exist before the first draw; the field initializers calling dip2px already
        // ran right after super(), when getContext() is set.
        initPaint();
    }

    /**
     * 判断超出屏幕的长度
     */

    private int GetScreenOutsideLength() {
        // Returns how many px the content is wider than the view: startLeft plus 60dp per record
        // minus the width, 0 with no data, and 0 or less when nothing can scroll. With density 2,
        // startLeft 60, 10 records and width 720 this is 60 + 1200 - 720 = 540 px.
        if (datas == null) {
            return 0;
        }
        return startLeft + dip2px(20) * datas.size() + spacing * datas.size() - this.getWidth();
    }

    /**
     * Screen width and height in dp, truncated: 1080 px at density 2.75 gives 392.
     */
    private ArrayList<Integer> GetScreenProperty() {

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        float density = outMetrics.density;

        ArrayList<Integer> result = new ArrayList<Integer>();
        // 屏幕宽高（dp）
        result.add((int) (width / density));
        result.add((int) (height / density));

        return result;

    }


    /**
     * 绘制X轴坐标点
     *
     * @param canvas
     */
    private void drawAllXLine(Canvas canvas) {

        // Colour comes from the mPaint state left by the previous frame's drawBaseLine, or from
        // initPaint on the first frame.
        mPaint.setStrokeWidth(dip2px(0.5f));
        // Only the bottom grid line is drawn: the body acts when i equals lineCount, giving the x
        // axis at marginTop + vSpace * lineCount from the label column to the right edge.
        for (int i = 0; i < lineCount + 1; i++) {
            if (i == lineCount) {
                canvas.drawLine(startLeft, marginTop + vSpace * i, this.getWidth(), marginTop + vSpace * i, mPaint);

            }

        }

    }

    /**
     * 绘制Y轴坐标点
     *
     * @param canvas
     */
    private void drawAllYLine(Canvas canvas) {
        // Rebuilds the unscrolled x of each record (startLeft + 60dp * m + 1dp), draws each x
        // label and tick mark at the scrolled position, then derives all three point arrays. It
        // must run before drawScrollLine, drawBarChart and drawBaseLine, which read those arrays.
        xList.clear();
        for (int m = 0; m < datas.size(); m++) {
            xList.add((dip2px(20) * m) + startLeft + spacing * m + dip2px(1));
            Path pathBottom;
            // The first label is shifted by half its width so it starts just right of the y-label
            // column instead of being centred on the point and reaching under the column.
            if (m == 0) {
                int textX = (int) (startLeft + dip2px(2) + getTextWidth(textPaint, datas.get(m).time) / 2.0F +
                        _afterScrollDraw);
                int textY = marginTop + vSpace * lineCount + dip2px(18);
                drawText(datas.get(m).time, textX, textY, canvas);

                // Tick marks are 2dp wide and 5dp tall, starting 2dp below the axis.
                RectF rectFbottom = new RectF(startLeft + dip2px(2) + _afterScrollDraw, marginTop + vSpace * lineCount +
                        dip2px(2),
                        startLeft + dip2px(2) + dip2px(2) + _afterScrollDraw, marginTop + vSpace * lineCount + dip2px(2) + dip2px(5));
                pathBottom = new Path();
                pathBottom.addRoundRect(rectFbottom, barCornerRadii, Path.Direction.CCW);

            } else {
                // Later labels are centred on their point, because drawText subtracts half the
                // width.
                int textX = (int) ((dip2px(20) * m) + startLeft + spacing * m + dip2px(1) + _afterScrollDraw);
                int textY = marginTop + vSpace * lineCount + dip2px(18);
                drawText(datas.get(m).time, textX, textY, canvas);

                RectF rectF = new RectF(startLeft + dip2px(20) * m + spacing * m + _afterScrollDraw, marginTop + vSpace *
                        lineCount + dip2px(2),
                        dip2px(2) + (startLeft + dip2px(20) * m + spacing * m + _afterScrollDraw), marginTop + vSpace * lineCount + dip2px(2) + dip2px(5));
                pathBottom = new Path();
                pathBottom.addRoundRect(rectF, barCornerRadii, Path.Direction.CCW);
            }
            canvas.drawPath(pathBottom, paintBottom);

        }
        // getCurvePoints reads the xList entries filled by the loop above.
        mCurvePoints = getCurvePoints(1);

        mCurvePointsSecond = getCurvePoints(2);

        mCurvePointsThird = getCurvePoints(3);

    }

    /**
     * Draws the selection marker only for the point at index. The marker is a 28dp gradient band
     * from the top to the axis, a vertical line, ringed dots on each shown series, and a card with
     * the date and one row per shown series. With index -1 nothing is drawn.
     */
    private void drawBarChart(Canvas canvas) {
        Paint todayPaint = new Paint();
        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);

        // bottomY is set before use; the band, the line and the flip test below all measure
        // against it.
        bottomY = marginTop + vSpace * lineCount;
        for (int i = 0; i < mCurvePoints.length; i++) {
            if (i == index) {


                LinearGradient linearGradient = new LinearGradient(0, 0, 0, bottomY, // 渐变开始点
                        new int[]{Color.parseColor("#004567EB"), Color.parseColor("#334567EB")}, null,
                        // 渐变颜色 渐变位置列表
                        Shader.TileMode.REPEAT);// 平铺样式
                todayPaint.setShader(linearGradient);

                RectF ovalr2 = new RectF();
                ovalr2 = new RectF(mCurvePoints[i].x - dip2px(14), 0, mCurvePoints[i].x + dip2px(14),
                        bottomY);

                Path pathFbottom = new Path();
                pathFbottom.addRect(ovalr2, Path.Direction.CCW);

                canvas.drawPath(pathFbottom, todayPaint);
                canvas.drawLine(mCurvePoints[i].x, 0, mCurvePoints[i].x, bottomY, linePaint);
                // Each dot is a 5dp coloured circle with a 3dp white one on top, drawn for each
                // series that type shows.
                switch (this.type) {
                    case 0:
                        drawCircle(Color.parseColor("#4567EB"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(3), canvas);

                        drawCircle(Color.parseColor("#51E056"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(3), canvas);

                        drawCircle(Color.parseColor("#9334FF"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(3), canvas);
                        break;
                    case 1:
                        drawCircle(Color.parseColor("#4567EB"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(3), canvas);
                        break;
                    case 2:
                        drawCircle(Color.parseColor("#51E056"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(3), canvas);
                        break;
                    case 3:
                        drawCircle(Color.parseColor("#9334FF"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(3), canvas);
                        break;
                    case 4:
                        drawCircle(Color.parseColor("#4567EB"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(3), canvas);

                        drawCircle(Color.parseColor("#51E056"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(3), canvas);

                        break;
                    case 5:
                        drawCircle(Color.parseColor("#4567EB"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(3), canvas);
                        drawCircle(Color.parseColor("#9334FF"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(3), canvas);
                        break;
                    case 6:
                        drawCircle(Color.parseColor("#51E056"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(3), canvas);
                        drawCircle(Color.parseColor("#9334FF"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsThird[i].x, mCurvePointsThird[i].y, dip2px(3), canvas);
                        break;
                }

                // The card anchors to the first shown series: income when it is shown, otherwise
                // earnings, otherwise refund.
                int showX = 0;
                int showY = 0;
                switch (this.type) {
                    case 0:
                        showX = mCurvePoints[i].x;
                        showY = mCurvePoints[i].y;
                        break;
                    case 1:
                        showX = mCurvePoints[i].x;
                        showY = mCurvePoints[i].y;
                        break;
                    case 2:
                        showX = mCurvePointsSecond[i].x;
                        showY = mCurvePointsSecond[i].y;
                        break;
                    case 3:
                        showX = mCurvePointsThird[i].x;
                        showY = mCurvePointsThird[i].y;
                        break;
                    case 4:
                        showX = mCurvePoints[i].x;
                        showY = mCurvePoints[i].y;
                        break;
                    case 5:
                        showX = mCurvePoints[i].x;
                        showY = mCurvePoints[i].y;
                        break;
                    case 6:
                        showX = mCurvePointsSecond[i].x;
                        showY = mCurvePointsSecond[i].y;
                        break;
                }

                // All three strings are measured, but only those of shown rows decide the card
                // width below.
                String turnover = String.format("营收 %s", datas.get(index).income);
                String earnings = String.format("收益 %s", datas.get(index).earnings);
                String sales_return = String.format("退货 %s", datas.get(index).refund);
                int turnoverWidth = getTextWidth(marikTextPaint, turnover);
                int earningsWidth = getTextWidth(marikTextPaint, earnings);
                int sales_returnWidth = getTextWidth(marikTextPaint, sales_return);
                int markWidthMax = 0;
                switch (this.type) {
                    case 0:
                        markWidthMax = Math.max(turnoverWidth, Math.max(earningsWidth, sales_returnWidth));
                        break;
                    case 1:
                        markWidthMax = turnoverWidth;
                        break;
                    case 2:
                        markWidthMax = earningsWidth;
                        break;
                    case 3:
                        markWidthMax = sales_returnWidth;
                        break;
                    case 4:
                        markWidthMax = Math.max(turnoverWidth, earningsWidth);
                        break;
                    case 5:
                        markWidthMax = Math.max(turnoverWidth, sales_returnWidth);
                        break;
                    case 6:
                        markWidthMax = Math.max(earningsWidth, sales_returnWidth);
                        break;
                }
                // Card width is the widest shown row plus 23dp for the swatch and padding.
                int markWidth = markWidthMax + dip2px(23);

                // By default the card sits 14dp right of the point with its top at the point; its
                // height is 84dp for three rows, 45dp for one and 65dp for two.
                markLeft = showX + dip2px(14);
                markTop = showY;
                markRight = markLeft + markWidth;
                markBottom = showY + dip2px(84);
                switch (this.type) {
                    case 0:
                        markBottom = (showY + dip2px(84));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        markBottom = (showY + dip2px(45));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        markBottom = (showY + dip2px(65));
                        break;
                }
                // A card past the right edge flips to the left side of the point: with density 2,
                // showX 700, a 150 px card and width 720, the right edge would be 878, so it
                // becomes 672 with the left at 522.
                if (markRight > this.getWidth()) {
                    markRight = showX - dip2px(14);
                    markLeft = markRight - markWidth;
                }
                // A card that reaches below the axis flips upward, so its bottom sits at the point
                // while its height still follows the row count.
                if (markBottom > bottomY) {
                    markBottom = showY;
                    switch (this.type) {
                        case 0:
                            markTop = showY - dip2px(84);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            markTop = showY - dip2px(45);
                            break;
                        case 4:
                        case 5:
                        case 6:
                        default:
                            markTop = showY - dip2px(65);
                            break;
                    }
                }
                RectF rectF = new RectF(markLeft, markTop, markRight, markBottom);
                Path path = new Path();
                path.reset();
                path.addRoundRect(rectF, markCornerRadii, Path.Direction.CCW);
                markPaint.setColor(Color.parseColor("#ffffff"));
                // Gives the card a soft drop shadow.
                markPaint.setShadowLayer(dip2px(6), dip2px(1), dip2px(1), Color.parseColor("#597B7F93"));
                canvas.drawPath(path, markPaint);

                marikTextPaint.setColor(Color.parseColor("#1E223B"));
                String title = datas.get(index).time;
                // textHeight is stored in the field here because the drawItem methods place their
                // rows relative to the title.
                textHeight = getTextHeight(marikTextPaint, title);
                canvas.drawText(title, markLeft + dip2px(6), markTop + textHeight + dip2px(8), marikTextPaint);

                // The first row comes from drawItem, the second from drawItem_earnings or
                // drawItem_return, and the third from drawItem_return_3; for types 1 to 3 the type
                // number is also drawItem's series selector.
                switch (this.type) {
                    case 0:
                        drawItem(canvas, 1);
                        drawItem_earnings(canvas);
                        drawItem_return_3(canvas);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        drawItem(canvas, this.type);
                        break;
                    case 4:
                        drawItem(canvas, 1);
                        drawItem_earnings(canvas);
                        break;
                    case 5:
                        drawItem(canvas, 1);
                        drawItem_return(canvas);
                        break;
                    case 6:
                        drawItem(canvas, 2);
                        drawItem_return(canvas);
                        break;
                }
            }
        }
        todayPaint.setShader(null);

    }

    /**
     * 绘制 坐标点基线
     */
    private void drawBaseLine(Canvas canvas) {
        // Runs last in onDraw. It rebuilds the tap boxes from the current points, paints a white
        // column over the y-label area so scrolled content is hidden behind it, and draws the y
        // labels and a vertical axis line. onDraw cleared the lists first, so the boxes match the
        // positions just drawn.
        mPaint.setStrokeWidth(Util.dip2px(1));
        mPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < mCurvePoints.length; i++) {

            // Boxes reach 10dp to either side and 15dp above and below each point.
            rects.add(new Rect(mCurvePoints[i].x - dip2px(10), mCurvePoints[i].y - dip2px(15),
                    mCurvePoints[i].x + dip2px(10), mCurvePoints[i].y +
                    dip2px(15)));
            if (mCurvePointsSecond != null && mCurvePointsSecond.length > 0) {

                rectsSecond.add(new Rect(mCurvePointsSecond[i].x - dip2px(10), mCurvePointsSecond[i].y - dip2px(15),
                        mCurvePointsSecond[i].x + dip2px(10), mCurvePointsSecond[i].y +
                        dip2px(15)));
            }
            if (mCurvePointsThird != null && mCurvePointsThird.length > 0) {
                rectsThird.add(new Rect(mCurvePointsThird[i].x - dip2px(10), mCurvePointsThird[i].y - dip2px(15),
                        mCurvePointsThird[i].x + dip2px(10), mCurvePointsThird[i].y +
                        dip2px(15)));
            }
        }

        mPaint.setColor(Color.parseColor("#ffffff"));

        // Column from the left edge to startLeft over the full height, with its top corners
        // rounded by 18 px.
        RectF rect = new RectF(0, 0, this.startLeft, canvasHeight);
        Path path = new Path();
        path.addRoundRect(rect, topCornerRadii, Path.Direction.CCW);
        canvas.drawPath(path, mPaint);

        // Needs lineCount + 1 labels; a shorter list throws, which onDraw catches after the column
        // is already painted. Label i sits at marginTop + vSpace * i, centred in the column.
        for (int i = 0; i < lineCount + 1; i++) {
            if (i == 0) {
                drawText(String.valueOf(ylableData.get(i)), this.startLeft / 2, marginTop, canvas);
            } else {
                drawText(String.valueOf(ylableData.get(i)), this.startLeft / 2, marginTop + vSpace * i, canvas);
            }
        }

        mPaint.setColor(Color.parseColor("#E5E4EB"));
        mPaint.setStrokeWidth(dip2px(0.5f));
        // The axis line starts halfway into the top margin and ends at the x axis; its colour is
        // also what drawAllXLine uses on the next frame.
        canvas.drawLine(this.startLeft, marginTop / 2.0F, this.startLeft + Util.dip2px(0.5f), marginTop + vSpace * lineCount,
                mPaint);

    }

    /**
     * Filled circle drawn with linePaint, whose colour each call overwrites.
     */
    private void drawCircle(int color, int x, int y, int size, Canvas canvas) {
        linePaint.setColor(color);
        //内心的圆
        canvas.drawCircle(x, y, size, linePaint);
    }

    /**
     * 绘制 营收信息
     *
     * @param canvas
     */
    private void drawItem(Canvas canvas, int type) {
        // Draws the first card row for the series given by the parameter: 1 income, 2 earnings,
        // anything else refund. The parameter shadows the type field. The row has a 6dp coloured
        // swatch 16dp below the title height, and the value text whose baseline sits textHeight -
        // 3dp below the swatch top.
        String content;
        String color = "";
        switch (type) {
            case 1:
                content = String.format("营收 %s", datas.get(index).income);
                color = "#4567EB";
                break;
            case 2:
                content = String.format("收益 %s", datas.get(index).earnings);
                color = "#51E056";
                break;
            default:
                content = String.format("退货 %s", datas.get(index).refund);
                color = "#9334FF";
                break;
        }
        markPaint.setColor(Color.parseColor(color));
        RectF rect = new RectF(markLeft + dip2px(6), markTop + textHeight + dip2px(8) * 2,
                markLeft + dip2px(6) * 2, markTop + textHeight + dip2px(8) * 2 + dip2px(6));
        Path path = new Path();
        path.addRect(rect, Path.Direction.CCW);
        canvas.drawPath(path, markPaint);

        marikTextPaint.setColor(Color.parseColor("#7B7F93"));
        canvas.drawText(content, markLeft + dip2px(6) * 2 + dip2px(4),
                markTop + textHeight + dip2px(8) * 2 + (textHeight - dip2px(6) / 2f), marikTextPaint);

    }

    /**
     * 绘制 收益信息
     *
     * @param canvas
     */
    private void drawItem_earnings(Canvas canvas) {

        // Second card row for earnings, 16dp (a 10dp gap plus the 6dp swatch) below the first;
        // used when earnings follows income.
        markPaint.setColor(Color.parseColor("#51E056"));
        RectF rect = new RectF(markLeft + dip2px(6), markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6),
                markLeft + dip2px(6) * 2, markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6) * 2);
        Path path = new Path();
        path.addRect(rect, Path.Direction.CCW);

        canvas.drawPath(path, markPaint);

        marikTextPaint.setColor(Color.parseColor("#7B7F93"));
        String content = String.format("收益 %s", datas.get(index).earnings);
        canvas.drawText(content, markLeft + dip2px(6) * 2 + dip2px(4),
                markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6) + (textHeight - dip2px(6) / 2f), marikTextPaint);


    }

    /**
     * 绘制 退货信息
     *
     * @param canvas
     */
    private void drawItem_return(Canvas canvas) {
        // Second card row for refund, at the same offset as drawItem_earnings; used with types 5
        // and 6.
        markPaint.setColor(Color.parseColor("#9334FF"));
        RectF rect = new RectF(markLeft + dip2px(6), markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6),
                markLeft + dip2px(6) * 2, markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6) * 2);
        Path path = new Path();
        path.addRect(rect, Path.Direction.CCW);
        canvas.drawPath(path, markPaint);

        marikTextPaint.setColor(Color.parseColor("#7B7F93"));

        String content = String.format("退货 %s", datas.get(index).refund);
        canvas.drawText(content, markLeft + dip2px(6) * 2 + dip2px(4),
                markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6) + (textHeight - dip2px(6) / 2f), marikTextPaint);


    }

    /**
     * 绘制 退货信息
     *
     * @param canvas
     */
    private void drawItem_return_3(Canvas canvas) {
        // Third card row for refund, two 16dp steps below the first; used only when all three
        // series show.
        markPaint.setColor(Color.parseColor("#9334FF"));
        RectF rect = new RectF(markLeft + dip2px(6), markTop + textHeight + dip2px(8) * 2 + (dip2px(10) + dip2px(6)) * 2,
                markLeft + dip2px(6) * 2, markTop + textHeight + dip2px(8) * 2 + dip2px(10) * 2 + dip2px(6) * 3);
        Path path = new Path();
        path.addRect(rect, Path.Direction.CCW);
        canvas.drawPath(path, markPaint);

        marikTextPaint.setColor(Color.parseColor("#7B7F93"));

        String content = String.format("退货 %s", datas.get(index).refund);
        canvas.drawText(content, markLeft + dip2px(6) * 2 + dip2px(4),
                markTop + textHeight + dip2px(8) * 2 + (dip2px(10) + dip2px(6)) * 2 + (textHeight - dip2px(6) / 2f),
                marikTextPaint);


    }

    /**
     * 绘制 坐标点连线
     */
    private void drawScrollLine(Canvas canvas, int color, Point[] mPoints) {
        // Joins consecutive points with straight 1dp segments and marks each segment's start with
        // a 1 px dot. The final point gets no dot, and fewer than two points draw nothing.
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dip2px(1));
        mPaint.setStyle(Paint.Style.STROKE);
        Point mPointstart1 = new Point();
        Point mPointend1 = new Point();
        for (int i = 0; i < mPoints.length; i++) {
            if (i == mPoints.length - 1) {
                break;
            }
            mPointstart1 = mPoints[i];
            mPointend1 = mPoints[i + 1];
            int wt = (mPointstart1.x + mPointend1.x) / 2;
            Point p3 = new Point();
            Point p4 = new Point();
            p3.y = mPointstart1.y;
            p3.x = wt;
            p4.y = mPointend1.y;
            p4.x = wt;

            Path path = new Path();
            path.moveTo(mPointstart1.x, mPointstart1.y);// 此点为多边形的起点
            path.lineTo(mPointend1.x, mPointend1.y);

            mPaint.setStrokeWidth(dip2px(1));
            canvas.drawPath(path, mPaint);// 画线


            mPaint.setStrokeWidth(1);

            canvas.drawCircle(mPoints[i].x, mPoints[i].y, 1, mPaint);

        }

    }


    /**
     * 以 (x, y) 为中心绘制文字
     */
    private void drawText(String text, int x, int y, Canvas canvas) {
        // Centres text on (x, y): moves left by half the measured width and down by half the
        // glyph-bound height, because textPaint draws from the left baseline.
        canvas.drawText(text, x - getTextWidth(textPaint, text) / 2, y + getTextHeight(textPaint, text) / 2,
                textPaint);
    }


    /**
     * Maps series 1 (income), 2 (earnings) or any other number (refund) to screen points: y =
     * marginTop + bheight - (value - minValue) * unitValue, and x = the xList entry plus the
     * scroll offset. With bheight 600, range 0 to 1200 and value 300, y = marginTop + 450. A value
     * that does not parse throws NumberFormatException out to onDraw.
     */
    private Point[] getCurvePoints(int type) {
        Point[] ps = new Point[datas.size()];

        for (int i = 0; i < datas.size(); i++) {
            int value = 0;
            float data = 0;
            switch (type) {
                case 1:
                    data = Float.parseFloat(datas.get(i).income);
                    break;
                case 2:
                    data = Float.parseFloat(datas.get(i).earnings);
                    break;
                default:
                    data = Float.parseFloat(datas.get(i).refund);
                    break;
            }

            value = bheight -
                    (int) ((data - minValue) * unitValue);
            value = (marginTop + value);
            // An exact zero is pinned to the axis drawn at vSpace * lineCount, which can differ
            // from bheight by the rounding in vSpace.
            if (data == 0) {
                value = marginTop + vSpace * lineCount;
            }
            ps[i] = new Point((int) (xList.get(i) + _afterScrollDraw), value);
        }
        return ps;
    }

    /**
     * Height of the actual glyph bounds, so it varies with the characters in the text.
     */
    private int getTextHeight(Paint paint, String text) {

        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        int height = rect.height();
        return rect.height();

    }

    /**
     * Advance width in px, truncated to int.
     */
    private int getTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//Paint.ANTI_ALIAS_FLAG:无锯齿数据  一般都用一个防锯齿
        mPaint.setColor(Color.parseColor("#E5E4EB"));

        paintBottom = new Paint();
        paintBottom.setStyle(Paint.Style.FILL);//设置填满
        paintBottom.setColor(Color.parseColor("#E4E5ED"));
        paintBottom.setStrokeWidth(dip2px(2));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(dip2px(12));
        textPaint.setColor(Color.parseColor("#7B7F93"));
        textPaint.setTextAlign(Paint.Align.LEFT);

        imgPaint = new Paint();
        imgPaint.setStrokeWidth(1);
        imgPaint.setStyle(Paint.Style.FILL);
        imgPaint.setAntiAlias(true);

        //中心小圆的画笔
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FFFFFF"));
        linePaint.setStrokeWidth(dip2px(1.5f));
        linePaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();

        markPaint = new Paint();
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(Color.parseColor("#ffffff"));

        marikTextPaint = new Paint();
        marikTextPaint.setStyle(Paint.Style.FILL);
        marikTextPaint.setColor(Color.parseColor("#1E223B"));
        // Card text size is in sp, so it follows the font scale, while axis labels are sized in
        // dp.
        marikTextPaint.setTextSize(Util.sp2px(getContext(), 11));

        // The dm filled here is replaced again by each dip2px call.
        dm = new DisplayMetrics();
        WindowManager WM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WM.getDefaultDisplay().getMetrics(dm);

    }

    /**
     * Converts dp to px with rounding and reads the display metrics again on every call: 30dp at
     * density 2.75 gives 82.5 + 0.5, cast to 83. Field initializers call it, which works because
     * they run after the View constructor has set the context.
     */
    public int dip2px(float dpValue) {
        dm = new DisplayMetrics();
        WindowManager WM = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        WM.getDefaultDisplay().getMetrics(dm);
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * Returns a filtered copy of bm scaled to newWidth by newHeight; a 100x50 bitmap resized to
     * 200x200 uses scales 2 and 4.
     */
    public Bitmap getNewBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();// 获得图片的宽高
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);// 缩放图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * 回收 mBitmap
     */
    @Override
    protected void onDetachedFromWindow() {
        // Frees the bitmap's pixels when the view leaves the window and drops the reference after
        // recycling.
        super.onDetachedFromWindow();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * The draw order matters: axis and labels first, then series lines, then the selection card,
     * then the label column on top so scrolled content disappears under it. With no labels or no
     * data only the white background is set. Any exception stops the frame where it happened and
     * is printed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        setBackgroundColor(Color.parseColor("#ffffff"));
        if (ylableData == null || ylableData.size() == 0) {
            return;
        }
        if (datas == null || datas.size() == 0) {
            return;
        }
        // drawBaseLine rebuilds the hit boxes; clearing them here keeps their indexes equal to
        // record indexes.
        rects.clear();
        rectsSecond.clear();
        rectsThird.clear();
        // Recomputed every frame, so range changes made through the setters apply on the next
        // draw.
        unitValue = bheight / (maxValue - minValue);
        try {
            //画X轴点
            drawAllXLine(canvas);
            //画Y轴点
            drawAllYLine(canvas);
            // -1 hides every series and the marker, leaving axes and labels.
            if (type != -1) {
                switch (this.type) {
                    case 0:
                        drawScrollLine(canvas, Color.parseColor("#4567EB"), mCurvePoints);
                        drawScrollLine(canvas, Color.parseColor("#51E056"), mCurvePointsSecond);
                        drawScrollLine(canvas, Color.parseColor("#9334FF"), mCurvePointsThird);
                        break;
                    case 1:
                        drawScrollLine(canvas, Color.parseColor("#4567EB"), mCurvePoints);
                        break;
                    case 2:
                        drawScrollLine(canvas, Color.parseColor("#51E056"), mCurvePointsSecond);
                        break;
                    case 3:
                        drawScrollLine(canvas, Color.parseColor("#9334FF"), mCurvePointsThird);
                        break;
                    case 4:
                        drawScrollLine(canvas, Color.parseColor("#4567EB"), mCurvePoints);
                        drawScrollLine(canvas, Color.parseColor("#51E056"), mCurvePointsSecond);
                        break;
                    case 5:
                        drawScrollLine(canvas, Color.parseColor("#4567EB"), mCurvePoints);
                        drawScrollLine(canvas, Color.parseColor("#9334FF"), mCurvePointsThird);
                        break;
                    case 6:
                        drawScrollLine(canvas, Color.parseColor("#51E056"), mCurvePointsSecond);
                        drawScrollLine(canvas, Color.parseColor("#9334FF"), mCurvePointsThird);
                        break;

                }
                //画坐标点
                drawBarChart(canvas);
            }

            //绘制基线
            drawBaseLine(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the size chosen by the default measurement.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * The body runs only on the first size change; later changes leave the canvas size, bheight
     * and vSpace as they were. vSpace is truncated: a bheight of 605 with 6 intervals gives 100,
     * so the grid spans 600 px.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (isMeasure) {
            this.canvasHeight = getHeight();
            this.canvasWidth = getWidth();

            // A height given earlier through setBheight wins over the one derived from the view.
            if (bheight == 0)
                this.bheight = canvasHeight - marginBottom - marginTop;


            vSpace = (int) (bheight / (lineCount * 1.0f));

            isMeasure = false;
        }

    }

    /**
     * Handles horizontal drags, flings and taps itself and always consumes the event. A drag that
     * drifts more than 30dp vertically is handed back to the parent; otherwise the parent is told
     * not to intercept.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        clickX = (int) event.getX();
        clickY = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records when and where the press started and stops a running fling so the finger
                // takes over.
                clickTime = System.currentTimeMillis();
                this._touchDownY = event.getY();
                this._touchDownX = event.getX();

                this._touchStartTime = System.currentTimeMillis();
                this._hScrollDistance = 0.0F;
                if (this._isScrolling) {
                    removeCallbacks(this._hScrollRunnable);
                    this._isScrolling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Drift is measured from the down y, not from the previous event.
                if (Math.abs(event.getY() - this._touchDownY) > Util.dip2px(30)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);

                    float moveStep = event.getX() - this._touchDownX;

                    this._afterScrollDraw += moveStep;

                    // Dragging right (positive step) can only reach the 0 bound and dragging left
                    // only the far end; the min with 0 keeps the offset at 0 when the content
                    // fits.
                    if (moveStep > 0.0F) {
                        if (this._afterScrollDraw > 0.0F) {
                            this._afterScrollDraw = 0.0F;
                        }

                    } else if (-this._afterScrollDraw > GetScreenOutsideLength()) {
                        this._afterScrollDraw = Math.min(0.0F, -GetScreenOutsideLength());

                    }

                    this._hScrollDistance = moveStep;
                    // Redraws only when the content is wider than the view.
                    if (GetScreenOutsideLength() > 0)
                        invalidate();
                    // The press point moves with every event, so moveStep is the step since the previous
                    // move, not the whole drag.
                    this._touchDownX = event.getX();
                }

                break;
            case MotionEvent.ACTION_UP:
                long currenTime = System.currentTimeMillis();
                float time = (float) (currenTime - this._touchStartTime);
                // Speed in px per second, from the last step over the whole press time: a last
                // step of 20 px after 150 ms gives about 133, above the 100 threshold.
                float flingSpeed = this._hScrollDistance / time * 1000.0F;

                if ((Math.abs(flingSpeed) > 100.0F) && (!this._isScrolling) && GetScreenOutsideLength() > 0) {
                    this._hScrollRunnable = new HorizontalScrollRunnable(flingSpeed);
                    post(this._hScrollRunnable);
                }
                // A press under 200 ms is a tap: index resets, then each record's boxes for the
                // shown series are tested. The last match wins and triggers a redraw.
                long pressDuration = System.currentTimeMillis() - clickTime;
                if (pressDuration < 200) {
                    index = -1;
                    try {
                        for (int m = 0; m < rects.size(); m++) {
                            switch (this.type) {
                                case 0:
                                    if ((clickX >= rects.get(m).left && clickX <= rects.get(m).right && clickY >=
                                            rects.get(m).top && clickY <= rects.get(m).bottom)
                                            || (clickX >= rectsSecond.get(m).left && clickX <= rectsSecond.get(m).right && clickY >=
                                            rectsSecond.get(m).top && clickY <= rectsSecond.get(m).bottom)
                                            || (clickX >= rectsThird.get(m).left && clickX <= rectsThird.get(m).right && clickY >=
                                            rectsThird.get(m).top && clickY <= rectsThird.get(m).bottom)) {
                                        index = m;
                                        postInvalidate();
                                    }
                                    break;
                                case 1:
                                    if (clickX >= rects.get(m).left && clickX <= rects.get(m).right && clickY >=
                                            rects.get(m).top && clickY <= rects.get(m).bottom) {
                                        index = m;
                                        postInvalidate();
                                    }
                                    break;
                                case 2:
                                    if (clickX >= rectsSecond.get(m).left && clickX <= rectsSecond.get(m).right && clickY >=
                                            rectsSecond.get(m).top && clickY <= rectsSecond.get(m).bottom) {
                                        index = m;
                                        postInvalidate();
                                    }
                                    break;
                                case 3:
                                    if (clickX >= rectsThird.get(m).left && clickX <= rectsThird.get(m).right && clickY >=
                                            rectsThird.get(m).top && clickY <= rectsThird.get(m).bottom) {
                                        index = m;
                                        postInvalidate();
                                    }
                                    break;
                                case 4:
                                    if ((clickX >= rects.get(m).left && clickX <= rects.get(m).right && clickY >=
                                            rects.get(m).top && clickY <= rects.get(m).bottom)
                                            || (clickX >= rectsSecond.get(m).left && clickX <= rectsSecond.get(m).right && clickY >=
                                            rectsSecond.get(m).top && clickY <= rectsSecond.get(m).bottom)) {
                                        index = m;
                                        postInvalidate();
                                    }
                                    break;
                                case 5:
                                    if ((clickX >= rects.get(m).left && clickX <= rects.get(m).right && clickY >=
                                            rects.get(m).top && clickY <= rects.get(m).bottom)
                                            || (clickX >= rectsThird.get(m).left && clickX <= rectsThird.get(m).right && clickY >=
                                            rectsThird.get(m).top && clickY <= rectsThird.get(m).bottom)) {
                                        index = m;
                                        postInvalidate();
                                    }
                                    break;
                                case 6:
                                    if ((clickX >= rectsSecond.get(m).left && clickX <= rectsSecond.get(m).right && clickY >=
                                            rectsSecond.get(m).top && clickY <= rectsSecond.get(m).bottom)
                                            || (clickX >= rectsThird.get(m).left && clickX <= rectsThird.get(m).right && clickY >=
                                            rectsThird.get(m).top && clickY <= rectsThird.get(m).bottom)) {
                                        index = m;
                                        postInvalidate();
                                    }
                                    break;
                            }

                            // After the last record with no match, redraws so that a card shown
                            // earlier is removed.
                            if ((index == -1 && m == rects.size() - 1) || (index == -1 && m == rectsSecond.size() -
                                    1)) {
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
     * Affects the grid only if set before the first onSizeChanged, where vSpace is derived; a
     * later value still changes point scaling but not the grid spacing.
     */
    public void setBheight(int bheight) {
        this.bheight = bheight;
    }

    /**
     * Replaces the records, y labels and range, returns to the first point and stops any fling. It
     * then sizes the label column from the width of the max value at 10sp plus 8dp; 1200f is
     * measured as the text "1200.0". data is dereferenced for its size.
     */
    public void setData(List<SaleRevenueBean> data, ArrayList<String> ylableData, float totalvalue, float minValue) {
        this.maxValue = totalvalue;
        this.minValue = minValue;
        this.datas = data;
        mPoints = new Point[data.size()];
        this.ylableData = ylableData;
        _afterScrollDraw = 0.0F;
        _hScrollDistance = 0.0F;
        this._touchDownX = 0.0F;
        this._touchDownY = 0.0F;

        removeCallbacks(_hScrollRunnable);
        _isScrolling = false;
        xList.clear();
        Paint paint = new Paint();
        paint.setTextSize(Util.sp2px(mContext, 10));
        this.startLeft = dip2px(5) + getTextWidth(paint, String.valueOf(totalvalue)) + dip2px(3);
        postInvalidate();
    }

    /**
     * Only the first onSizeChanged reads it, so it must be set before layout to change bheight.
     */
    public void setMarginb(int b) {
        this.marginBottom = b;
    }

    /**
     * Read on every draw, so the next redraw picks it up.
     */
    public void setMargint(int t) {
        this.marginTop = t;
    }

    /**
     * Takes effect on the next draw, which recomputes unitValue.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Unlike setData, leaves the label column width unchanged.
     */
    public void setTotalvalue(int totalvalue) {
        this.maxValue = totalvalue;
    }

    /**
     * type  0: 全部，1：营收，2：收益，3：退货
     *
     * @param type
     */
    public void setType(int type) {
        // Stores the series selection and redraws; -1 also clears the selected point so no card
        // remains, while other values keep the selection and redraw its card with the new rows.
        this.type = type;
        if (type == -1) {
            index = -1;
        }
        this.invalidate();
    }
}
