/*
 * Draws a horizontally scrollable chart with one or two value polylines over x labels, y tick
 * labels in a fixed white column on the left, and a highlighted column with a floating value card
 * for the tapped point. setData stores the series, bounds and labels, resets scrolling and
 * computes the left column width startLeft; onSizeChanged derives the plot height bheight and row
 * spacing vSpace once. Each onDraw computes unitValue, draws the baseline and x labels while
 * rebuilding xList and the curve points, draws the lines chosen by type, then the selection, then
 * the left column and the tap hit boxes. Touch handling shifts _afterScrollDraw for drags and
 * flings and maps short taps onto the hit boxes from the last frame to set index.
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

import java.util.ArrayList;
import java.util.List;

public class CustomChartBarView extends View {

    private static final int CIRCLE_SIZE = 10;

    /**
     * 画笔
     */
    private Paint mPaint, paintBottom, imgPaint;
    /**
     * 文字画笔
     */
    private Paint textPaint;
    /**
     * 画图片
     */
    private Bitmap mBitmap;
    /**
     * Plot-area height in pixels; 0 means onSizeChanged fills it in from the view height minus
     * both margins, so setBheight only takes effect there when called first.
     */
    private int bheight = 0;
    private int blwidh = dip2px(30);
    /**
     * 屏幕宽/高
     */
    private int canvasHeight, canvasWidth;
    /**
     * Lets onSizeChanged derive canvas sizes, bheight and vSpace only on the first size change;
     * later resizes keep the first values.
     */
    private boolean isMeasure = true;
    /**
     * 线
     */
    private Paint linePaint, circlePaint;
    // 存放经过计算得出的点(x,y)的坐标
    private Point[] mPoints, mCurvePoints, mCurvePointsSecond;
    /**
     * Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left as
     * Path.addRoundRect expects, so only the top corners are rounded, by 18 raw pixels.
     */
    protected float[] chartCornerRadii = {18, 18, 18, 18, 0, 0, 0, 0};
    /**
     * Corner radii for the small tick marks drawn under each x label.
     */
    protected float[] labelCornerRadii = {dip2px(2), dip2px(2), dip2px(2), dip2px(2),
            dip2px(2), dip2px(2), dip2px(2), dip2px(2)};
    /**
     * Corner radii for the value card drawn beside the selected point.
     */
    protected float[] markCornerRadii = {dip2px(5), dip2px(5), dip2px(5), dip2px(5),
            dip2px(5), dip2px(5), dip2px(5), dip2px(5)};

    /**
     * y原始数据列表（钱）
     */
    private ArrayList<Float> yRawData;
    /**
     * y数据列表（比例）
     */
    private ArrayList<Float> yRawDataSecond;

    /**
     * X列表
     */
    private ArrayList<String> xLableDatas;

    private Context mContext;
    /**
     * 按下时的坐标
     */
    private float _touchDownX = 0;

    /**
     * Y of the initial touch-down; a later move more than 30dp away from it hands the gesture back
     * to the parent.
     */
    private float _touchDownY = 0;
    /**
     * Start of the gesture, used as the time base for the fling velocity on ACTION_UP.
     */
    private long _touchStartTime = 0;
    /**
     * Holds only the x delta of the most recent move event, not the whole drag.
     */
    private float _hScrollDistance = 0;
    /**
     * True while a fling runnable is stepping the scroll offset.
     */
    private boolean _isScrolling = false;
    /**
     * The running fling, kept so ACTION_DOWN and setData can remove it from the message queue.
     */
    private HorizontalScrollRunnable _hScrollRunnable;
    /**
     * 间隔值gap
     */
    private int spacing = dip2px(40);
    /**
     * 上下边距
     */

    private int marginTop = dip2px(34);
    /**
     * Space reserved below the baseline for the x labels; only used when bheight is derived.
     */
    private int marginBottom = dip2px(40);
    /**
     * 柱子的宽度
     */
    private int barWidth = dip2px(8);

    /**
     * 控件起始坐标
     */
    private int startLeft = 0;
    /**
     * 每个柱子的X坐标列表
     */
    private ArrayList<Integer> xList = new ArrayList<Integer>();
    /**
     * 横线的数量
     */
    private int lineCount = 6;
    /**
     * 垂线高度
     */
    private int bottomY = 0;
    /**
     * y列表
     */
    private List<String> ylableData = new ArrayList<>();
    /**
     * 总价值
     */
    private float maxValue, minValue;
    /**
     * 线的间隔
     */
    private int vSpace;

    /**
     * 1个tt代表多少钱
     */
    private float unitValue = 0;

    /**
     * Tap hit boxes for the first series, rebuilt by drawBaseLine on every frame in data order, so
     * entry i belongs to data point i at its current scrolled position.
     */
    private List<Rect> rects = new ArrayList<>();
    /**
     * Hit boxes for the second series; stays empty when that series is absent.
     */
    private List<Rect> rectsSecond = new ArrayList<>();
    /**
     * 点击的事件的 x、y坐标
     */
    private int clickX = 0;
    private int clickY = 0;
    /**
     * 点击事件
     */
    private long clickTime = 0;
    /**
     * 点击的bar图，默认是-1：没选中
     */
    private int index = -1;
    /**
     * Paints for the value card background and its text.
     */
    private Paint marikTextPaint, markPaint;
    private DisplayMetrics dm;
    /**
     * Selects what onDraw renders: 1 first line only, 2 second line only, 3 both, -1 neither line
     * nor selection, any other value only the selection. setData forces 1 when no second series is
     * given.
     */
    private int type = 3;

    /**
     * Bounds of the value card, computed in drawBarChart and read by drawItem1 and drawItem2,
     * which must therefore run after it.
     */
    private int markLeft = 0, markTop = 0, markRight = 0, markBottom = 0;

    /**
     * Height of the card title text; drawItem1 and drawItem2 stack their rows below it.
     */
    private int textHeight = 0;


    /**
     * Returns how many pixels of content lie beyond the right edge, which is the furthest the
     * chart can scroll left. Each column takes 20dp plus spacing (40dp): at density 2 with
     * startLeft 60 and 10 points, 60 + 400 + 800 - 720 (view width) = 540. Zero or negative means
     * everything fits and disables scrolling and flinging.
     */
    private int GetScreenOutsideLength() {
        if (yRawData == null) {
            return 0;
        }
        return startLeft
                + dip2px(20) * yRawData.size()
                + spacing * yRawData.size()
                - getWidth();
    }

    /**
     * 获取手机宽度
     */

    private ArrayList<Integer> GetScreenProperty() {
        // Returns the screen width and height in dp as a two-element list, width first: 1080
        // pixels at density 3 gives 360.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int screenWidth = (int) (width / density);
        int screenHeight = (int) (height / density);
        ArrayList<Integer> list=new ArrayList<Integer>();
        list.add(screenWidth);
        list.add(screenHeight);
        return list;
    }


    public CustomChartBarView(Context context) {
        this(context, null);
    }

    /**
     * Field initializers that call dip2px run after super(...) returns, so getContext() is already
     * available to them.
     */
    public CustomChartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Shared by the baseline, the polylines and the left column; its color, width and style
        // are set again before each use because those steps change them.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E5E4EB"));

        // 垂直线之间的空隙
        paintBottom = new Paint();
        paintBottom.setStyle(Paint.Style.FILL);
        paintBottom.setColor(Color.parseColor("#E4E5ED"));
        paintBottom.setStrokeWidth(dip2px(2));
        // X,Y轴的字体设置
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(dip2px(12));
        textPaint.setColor(Color.parseColor("#7B7F93"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        imgPaint = new Paint();
        imgPaint.setStrokeWidth(1);
        imgPaint.setStyle(Paint.Style.FILL);
        imgPaint.setAntiAlias(true);
        // Used for the selection's vertical line and, through drawCircle, for the point markers,
        // which recolor it before each circle.
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FFFFFF"));
        linePaint.setStrokeWidth(dip2px(1.5f));// 线宽
        linePaint.setStyle(Paint.Style.FILL);


        circlePaint = new Paint();

        markPaint = new Paint();
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(Color.parseColor("#ffffff"));
        marikTextPaint = new Paint();
        marikTextPaint.setStyle(Paint.Style.FILL);
        marikTextPaint.setColor(Color.parseColor("#1E223B"));

        marikTextPaint.setTextSize(Util.sp2px(getContext(), 11));

        dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);
    }

    /**
     * Converts dp to pixels by multiplying with the display density and rounding half up through
     * the +0.5 truncation: 8dp at density 2.75 is 22 + 0.5, truncated to 22. The display metrics
     * are queried again on every call.
     */
    public int dip2px(float dpValue) {
        dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);
        final float scale = dm.density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Scales the bitmap to exactly width x height with independent x and y factors and filtering;
     * a 100x50 source scaled to 200x200 uses factors 2 and 4.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int width, int height) {

        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        float scaleWidth = ((float) width / w);
        float scaleHeight = ((float) height / h);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 产生缩放后的Bitmap对象
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the cached bitmap's pixel memory once the view leaves the window.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        setBackgroundColor(Color.parseColor("#ffffff"));

        // Nothing is drawn until both the y labels and the first series are set.
        if (ylableData == null || ylableData.size() == 0 || yRawData == null || yRawData.size() == 0) {
            return;
        }
        rects.clear();
        rectsSecond.clear();
        // Pixels per data unit: bheight 500 with max 1000 and min 0 gives 0.5. Equal max and min
        // divide by zero in float arithmetic, which yields Infinity rather than an exception.
        unitValue = bheight / (maxValue - minValue);
        // Any exception while drawing is printed and the rest of the frame is skipped.
        try {
            drawAllXLine(canvas);
            // Must come before the lines and the selection because it refills xList and recomputes
            // both curve point arrays for the current scroll offset.
            drawAllYLine(canvas); // x轴
            switch (type) {
                case -1:

                    break;
                case 1: //只有第一条线
                    drawScrollLine(canvas, (Color.parseColor("#4567EB")), mCurvePoints);
                    drawBarChart(canvas);
                    break;
                case 2://只有第二条线
                    drawScrollLine(canvas, (Color.parseColor("#51E056")), mCurvePointsSecond);
                    drawBarChart(canvas);
                    break;
                case 3: //都存在
                    drawScrollLine(canvas, (Color.parseColor("#4567EB")), mCurvePoints);
                    drawScrollLine(canvas, (Color.parseColor("#51E056")), mCurvePointsSecond);
                    drawBarChart(canvas);
                    break;
                default:
                    drawBarChart(canvas);
                    break;
            }
            // Runs last so the white left column covers anything scrolled underneath it; it also
            // rebuilds the hit boxes used by the next tap.
            drawBaseLine(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Of the lineCount + 1 grid rows, only the bottom one is drawn: the baseline at marginTop +
     * vSpace * lineCount, from startLeft to the right edge.
     */
    private void drawAllXLine(Canvas canvas) {
        mPaint.setStrokeWidth(dip2px(0.5f));
        for (int i = 0; i < lineCount + 1; i++) {
            if (i == lineCount) {
                canvas.drawLine(startLeft, (marginTop + vSpace * i), getWidth(), (marginTop + vSpace * i), mPaint);
            }

        }
    }

    /**
     * 画y轴
     *
     * @param canvas
     */
    private void drawAllYLine(Canvas canvas) {
        // Draws each x label with a small rounded tick below the baseline, shifted by the scroll
        // offset, then rebuilds the curve points.
        RectF rect;
        for (int i = 0; i < xLableDatas.size(); i++) {
            // xList is filled lazily and cleared by setData; it stores unscrolled column
            // positions, startLeft + 60dp * i + 1dp at the default spacing.
            if (xList.size() <= i) {
                xList.add(startLeft + dip2px(20) * i + spacing * i + dip2px(1.0f));
            }
            Path pathLineHigh;
            // The first label is placed with its left edge 2dp right of startLeft instead of
            // centered on its column, so it does not cross the y axis; the others are centered on
            // their column.
            if (i == 0) {
                drawText(xLableDatas.get(i), (int) (startLeft + dip2px(2) + getTextWidth(textPaint, xLableDatas.get(i)) / 2.0f + _afterScrollDraw), marginTop + vSpace * lineCount + dip2px(18), canvas);
                rect = new RectF(startLeft + dip2px(2) + _afterScrollDraw, marginTop + vSpace * lineCount + dip2px(2),
                        startLeft + dip2px(2)
                                + dip2px(2) + _afterScrollDraw,
                        marginTop + vSpace * lineCount + dip2px(2) + dip2px(5));
                pathLineHigh = new Path();
                pathLineHigh.addRoundRect(rect, labelCornerRadii, Path.Direction.CCW);

            } else {
                drawText(xLableDatas.get(i),
                        (int) (startLeft + dip2px(20) * i + spacing * i + dip2px(1.0f) + _afterScrollDraw), marginTop + vSpace * lineCount + dip2px(18), canvas);
                rect = new RectF(startLeft + dip2px(20) * i + spacing * i + _afterScrollDraw, marginTop + vSpace * lineCount + dip2px(2),
                        startLeft + dip2px(20) * i + spacing * i
                                + dip2px(2) + _afterScrollDraw,
                        marginTop + vSpace * lineCount + dip2px(2) + dip2px(5));
                pathLineHigh = new Path();
                pathLineHigh.addRoundRect(rect, labelCornerRadii, Path.Direction.CCW);

            }

            canvas.drawPath(pathLineHigh, paintBottom);
        }
        // The second point array exists only for a non-empty second series; null tells
        // drawBaseLine not to build its hit boxes.
        mCurvePoints = getCurvePoints(true);
        if (yRawDataSecond != null && yRawDataSecond.size() != 0) {
            mCurvePointsSecond = getCurvePoints(false);
        } else {
            mCurvePointsSecond = null;
        }
    }

    private Point[] getPoints() {
        Point[] points = new Point[yRawData.size()];
        for (int i = 0; i < yRawData.size(); i++) {
            float itemValue = yRawData.get(i);
            int X = xList.get(i);
            float showHeightFrac = itemValue - minValue;
            int Y = bheight - (int) (showHeightFrac * unitValue) + marginTop;
            points[i] = new Point((int) (X + _afterScrollDraw), Y);
        }
        return points;
    }

    /**
     * Maps each value to screen space with y = marginTop + bheight - (value - min) * unitValue:
     * marginTop 100, bheight 500, unitValue 0.5 and value 400 give y 400. The second series is
     * read with the first series' indices, so it must be at least as long.
     */
    private Point[] getCurvePoints(boolean isFirst) {
        Point[] points = new Point[yRawData.size()];
        for (int i = 0; i < yRawData.size(); i++) {
            float itemValue = isFirst ? yRawData.get(i) : yRawDataSecond.get(i);
            int X = xList.get(i);
            float showHeightFrac = itemValue - minValue;
            int Y = bheight - (int) (showHeightFrac * unitValue) + marginTop;
            // A zero value is pinned to the drawn baseline, marginTop + vSpace * lineCount, which
            // can sit a few pixels above marginTop + bheight because vSpace is truncated: bheight
            // 500 and six rows give vSpace 83 and a baseline at marginTop + 498.
            if (itemValue == 0) {
                Y = marginTop + vSpace * lineCount;
            }
            int xc = (int) (X + _afterScrollDraw);
            points[i] = new Point(xc, Y);
        }
        return points;
    }


    /**
     * 绘制点击bar的背景
     *
     * @param canvas
     */
    private void drawBarChart(final Canvas canvas) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        bottomY = (marginTop + vSpace * lineCount);
        for (int i = 0; i < mCurvePoints.length; i++) {

            if (i == index) {
                // Vertical gradient from fully transparent at the top to translucent blue at the
                // baseline, filling a 28dp-wide band centered on the selected point.
                paint.setShader(new LinearGradient(0, 0, 0, bottomY,
                        new int[]{Color.parseColor("#004567EB"), Color.parseColor("#334567EB")}, null,
                        Shader.TileMode.REPEAT));
                RectF r = new RectF();
                r = new RectF(mCurvePoints[i].x - dip2px(14),
                        0,
                        mCurvePoints[i].x + dip2px(14),
                        bottomY);
                Path pathh = new Path();
                pathh.addRect(r, Path.Direction.CCW);
                canvas.drawPath(pathh, paint);

                canvas.drawLine(mCurvePoints[i].x, 0, mCurvePoints[i].x, bottomY, linePaint);

                // Each visible series gets a 5dp colored disc with a 3dp white disc on top at the
                // selected point.
                if (type == 1 || type == 3) {
                    drawCircle(Color.parseColor("#4567EB"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(5), canvas);
                    drawCircle(Color.parseColor("#ffffff"), mCurvePoints[i].x, mCurvePoints[i].y, dip2px(3), canvas);
                    if (type == 3) {
                        drawCircle(Color.parseColor("#51E056"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(5), canvas);
                        drawCircle(Color.parseColor("#ffffff"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(3), canvas);
                    }
                } else if (type == 2) {
                    drawCircle(Color.parseColor("#51E056"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(5), canvas);
                    drawCircle(Color.parseColor("#ffffff"), mCurvePointsSecond[i].x, mCurvePointsSecond[i].y, dip2px(3), canvas);
                }
                // The card is anchored at the first series point for types 1 and 3 and at the
                // second series point for type 2; other types leave it at 0,0.
                int pointx = 0;
                int pointy = 0;
                if (type == 1) {
                    pointx = (mCurvePoints[i].x) ;
                    pointy = (mCurvePoints[i].y) ;
                } else if (type == 2) {
                    pointx = (mCurvePointsSecond[i].x) ;
                    pointy = (mCurvePointsSecond[i].y) ;
                } else if (type == 3) {
                    pointx = (mCurvePoints[i].x) ;
                    pointy = (mCurvePoints[i].y) ;
                }


                // The card width follows the widest row it will show; the row texts depend on
                // whether a second series exists.
                int textWidth = 0;
                if (yRawDataSecond != null) {
                    String breictSum = String.format("收益 %s", yRawDataSecond.get(index));
                    String sumSales = String.format("营收 %s", yRawData.get(index));
                    int breictSumWidth = getTextWidth(marikTextPaint, breictSum);
                    int sumSalesWidth = getTextWidth(marikTextPaint, sumSales);
                    if (type == 3) {
                        textWidth = Math.max(breictSumWidth, sumSalesWidth);
                    } else if (type == 2) {
                        textWidth = breictSumWidth;
                    } else if (type == 1) {
                        textWidth = sumSalesWidth;
                    }
                } else {
                    String breictSum = String.format("销售额 %s", yRawData.get(index));
                    int breictSumWidth = getTextWidth(marikTextPaint, breictSum);
                    textWidth = breictSumWidth;
                }
                /*原始文本+左右padding+圆点+间隔*/
                int rText = textWidth + dip2px(23);
                // The card normally sits 14dp right of the point with its top at the point, 62dp
                // tall for two rows or 45dp for one.
                markLeft = pointx + dip2px(14);
                markTop = pointy ;
                markRight = markLeft + rText;
                markBottom = (markTop + dip2px(62 ));
                if (type == 1 || type == 2) {
                    markBottom = markTop + dip2px(45);
                }
                // Flips the card to the left of the point when it would pass the right edge: at
                // density 2, point x 650, card width 200 and view width 720, the right edge would
                // be 878, so it becomes 622 and the left edge 422.
                if (markRight > getWidth()) {
                    markRight = pointx - dip2px(14);
                    markLeft = (markRight - rText);
                }
                // Flips the card above the point when it would extend below the baseline, keeping
                // the same height.
                if (markBottom > bottomY) {
                    markBottom = pointy ;
                    markTop = markBottom - (type == 1 || type == 2 ? dip2px(45) : dip2px(62));
                }

                RectF rectF = new RectF(markLeft, markTop, markRight, markBottom);
                pathh.reset();
                pathh.addRoundRect(rectF, markCornerRadii, Path.Direction.CCW);
                markPaint.setColor(Color.parseColor("#ffffff"));
                markPaint.setShadowLayer(dip2px(6), dip2px(1), dip2px(1), Color.parseColor("#597B7F93"));
                canvas.drawPath(pathh, markPaint);
                marikTextPaint.setColor(Color.parseColor("#1E223B"));
                // The card title is the selected column's x label, drawn 6dp from the card's left
                // edge with its baseline textHeight + 8dp below the top.
                String xlable = xLableDatas.get(index);
                textHeight = getTextHeight(marikTextPaint, xlable);
                canvas.drawText(xlable, (markLeft + dip2px(6)), (markTop + textHeight + dip2px(8)), marikTextPaint);
                // One value row for types 1 and 2, two rows for every other type.
                if (type == 1 || type == 2) {
                    drawItem1(canvas);
                } else {
                    drawItem1(canvas);
                    drawItem2(canvas);
                }
            }
        }
        paint.setShader(null);
    }

    /**
     * Recolors the shared linePaint and draws a filled circle with it.
     */
    private void drawCircle(int color, int x, int y, int radius, Canvas canvas) {
        linePaint.setColor(color);
        canvas.drawCircle(x, y, radius, linePaint);
    }

    /*
     *处理第一个item
     */
    private void drawItem1(Canvas canvas) {
        markPaint.setColor(Color.parseColor(type == 2 ? "#51E056" : "#4567EB"));
        RectF rectFItem1 = new RectF((markLeft + dip2px(6)), (markTop + textHeight + dip2px(8) * 2),
                (markLeft + dip2px(6) * 2),
                (markTop + textHeight + dip2px(8) * 2 + dip2px(6)));

        Path pathm = new Path();

        pathm.addRect(rectFItem1, Path.Direction.CCW);
        canvas.drawPath(pathm, markPaint);
        marikTextPaint.setColor(Color.parseColor("#7B7F93"));
        String deal = type == 2 ? String.format("收益 %s", yRawDataSecond.get(index)) : yRawDataSecond == null ? String.format("销售额 %s", yRawData.get(index)) : String.format("营收 %s", yRawData.get(index));
        // Text baseline is the row top + textHeight - 3dp, lining the text up roughly with the 6dp
        // marker.
        canvas.drawText(deal, (markLeft + dip2px(6) * 2) + dip2px(4), markTop + textHeight + dip2px(8) * 2 + (textHeight - dip2px(6) / 2.0f), marikTextPaint);
    }

    /*
     *处理第二个item
     */
    private void drawItem2(Canvas canvas) {
        markPaint.setColor(Color.parseColor("#51E056"));
        RectF rectFItem2 = new RectF((markLeft + dip2px(6)),
                (markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6)),
                (markLeft + dip2px(6) * 2),
                (markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6) * 2));

        Path pathm2 = new Path();

        pathm2.addRect(rectFItem2, Path.Direction.CCW);
        canvas.drawPath(pathm2, markPaint);
        marikTextPaint.setColor(Color.parseColor("#7B7F93"));
        String breictSum = String.format("收益 %s", yRawDataSecond.get(index));
        canvas.drawText(breictSum, (markLeft + dip2px(6) * 2) + dip2px(4),
                markTop + textHeight + dip2px(8) * 2 + dip2px(10) + dip2px(6) + (textHeight - dip2px(6) / 2.0f),
                marikTextPaint);
    }

    /**
     * Rebuilds the tap hit boxes, paints the left column white, writes the y tick labels centered
     * in it and draws the y axis.
     */
    private void drawBaseLine(Canvas canvas) {
        mPaint.setStrokeWidth(Util.dip2px(1));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mCurvePoints.length; i++) {
            // Each hit box is 20dp wide and 30dp tall, centered on the point's scrolled position,
            // so taps match what is on screen.
            rects.add(new Rect(mCurvePoints[i].x - dip2px(10), mCurvePoints[i].y - dip2px(15), mCurvePoints[i].x + dip2px(10), mCurvePoints[i].y + dip2px(15)));
            if (mCurvePointsSecond != null && mCurvePointsSecond.length > 0) {
                rectsSecond.add(new Rect(mCurvePointsSecond[i].x - dip2px(10), mCurvePointsSecond[i].y - dip2px(15), mCurvePointsSecond[i].x + dip2px(10), mCurvePointsSecond[i].y + dip2px(15)));
            }
        }
        //左边白色区域：bar的背景色
        mPaint.setColor(Color.parseColor("#ffffff"));
        // The white rectangle spans the full canvas height and the width of the left column,
        // hiding lines and labels that scroll under it.
        RectF rectorg = new RectF(0, 0, startLeft, canvasHeight);
        Path path = new Path();
        path.addRoundRect(rectorg, chartCornerRadii, Path.Direction.CCW);
        canvas.drawPath(path, mPaint);

        // Writes lineCount + 1 labels from the top row to the baseline, so ylableData needs at
        // least seven entries with the default six rows.
        for (int i = 0; i < (lineCount + 1); i++) {

            if (i == 0) {
                /**Y刻度值*/
                String text = String.valueOf(ylableData.get(i));
                drawText(text, startLeft / 2, marginTop, canvas);
            } else {
                String text = String.valueOf(ylableData.get(i));
                drawText(text, startLeft / 2, marginTop + vSpace * i, canvas);
            }

        }

        //画Y轴的竖线
        mPaint.setColor(Color.parseColor("#E5E4EB"));
        mPaint.setStrokeWidth(dip2px(0.5f));
        // The y axis runs from half the top margin down to the baseline at startLeft.
        canvas.drawLine(startLeft, marginTop / 2.0f, startLeft
                + Util.dip2px(0.5f), (marginTop + vSpace * lineCount), mPaint);

    }


    /**
     * 文字
     *
     * @param paint
     * @param str   文字
     * @return 像素
     */
    private int getTextWidth(final Paint paint, final String str) {
        // Measured width truncated to whole pixels.
        return (int) paint.measureText(str);
    }

    /**
     * 文字
     *
     * @param paint
     * @param str   文字
     * @return 像素
     */
    private int getTextHeight(Paint paint, String str) {
        // Height of the tight bounds of this exact string, so it varies with the glyphs used.
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }


    /**
     * Centers the text horizontally on x and puts its baseline half a text height below y, so the
     * text is roughly centered on the point.
     */
    private void drawText(String text, int x, int y, Canvas canvas) {
        canvas.drawText(text, x - getTextWidth(textPaint, text) / 2,
                y + getTextHeight(textPaint, text) / 2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Only the first call does work: a 1000px-tall view at density 2 with the default margins (68
     * + 80 px) gives bheight 852 and vSpace 142.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        if (isMeasure) {
            canvasHeight = getHeight();
            canvasWidth = getWidth();
            if (bheight == 0) {
                bheight = canvasHeight - marginBottom - marginTop;
            }

            //高度/线的数量
            vSpace = (int) (bheight / ((lineCount) * 1f));
            isMeasure = false;
        }
    }

    /**
     * Horizontal scroll offset in pixels, added to every drawn x; the clamping keeps it between
     * minus the overflow and 0.
     */
    private float _afterScrollDraw;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recorded on every event, so a tap is tested at the position where the finger was lifted.
        clickX = (int) event.getX();
        clickY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:   //按下
                clickTime = System.currentTimeMillis();
                _touchDownY = event.getY();
                _touchDownX = event.getX();
                _touchStartTime = System.currentTimeMillis();
                _hScrollDistance = 0;
                if (_isScrolling) {
                    this.removeCallbacks(_hScrollRunnable);
                    _isScrolling = false;
                }
                break;

            case MotionEvent.ACTION_UP: //抬起
                long arg0 = System.currentTimeMillis();
                // Velocity in px/s uses only the last move step divided by the whole gesture time:
                // a 20px last step in a 100ms gesture gives 200 px/s, enough to fling when the
                // content overflows.
                float velocityX = _hScrollDistance / (arg0 - _touchStartTime) * 1000;
                if (Math.abs(velocityX) > 100 && !_isScrolling && GetScreenOutsideLength() > 0) {
                    _hScrollRunnable = new HorizontalScrollRunnable(velocityX);
                    this.post(_hScrollRunnable);
                }

                // A tap is any gesture shorter than 200ms, whatever its movement. The selection is
                // cleared and then set to the last hit box containing the touch point; for types
                // other than 1 a hit on either series counts.
                long endtime = System.currentTimeMillis() - clickTime;
                if (endtime < 200) {
                    index = -1;
                    try {
                        for (int i = 0; i < rects.size(); i++) {
                            if (type == 1) {
                                if (clickX >= rects.get(i).left && clickX <= rects.get(i).right && clickY >= rects.get(i).top && clickY <= rects.get(i).bottom) {
                                    index = i;
                                    postInvalidate();
                                }
                            } else {
                                if ((clickX >= rects.get(i).left && clickX <= rects.get(i).right && clickY >= rects.get(i).top && clickY <= rects.get(i).bottom)
                                        || (clickX >= rectsSecond.get(i).left && clickX <= rectsSecond.get(i).right && clickY >= rectsSecond.get(i).top && clickY <= rectsSecond.get(i).bottom)) {
                                    index = i;
                                    postInvalidate();
                                }
                            }
                            //执行到最后 没找到 就给 index = -1  然后让当前画布刷新
                            if ((index == -1 && i == rects.size() - 1) ||
                                    (index == -1 && i == rectsSecond.size() - 1)) {
                                postInvalidate();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Movement more than 30dp vertically from the down point lets the parent
                // intercept, for example for vertical scrolling; smaller drifts keep the gesture
                // here and scroll horizontally.
                if (Math.abs(event.getY() - _touchDownY) > Util.dip2px(30)) { //如果 手指的移动 是大于 30  就默认 他的 上下 滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);

                    float curX = event.getX();
                    float moveDistance = (curX - _touchDownX);
                    _afterScrollDraw += moveDistance;
                    // A right drag cannot move past offset 0; a left drag stops at minus the
                    // overflow, and Math.min keeps the offset at 0 when the content fits.
                    if (moveDistance > 0) {
                        if (_afterScrollDraw > 0) {
                            _afterScrollDraw = 0;
                        }
                    } else {
                        if (-_afterScrollDraw > GetScreenOutsideLength()) {
                            _afterScrollDraw = Math.min(0, -GetScreenOutsideLength());
                        }
                    }

                    _hScrollDistance = moveDistance;

                    if (GetScreenOutsideLength() > 0) {
                        invalidate();
                    }
                    // Moving the reference point makes each move event apply only its own delta.
                    _touchDownX = curX;
                }
                break;
        }
        // Returning true keeps the following events of the gesture coming to this view.
        return true;
    }


    /**
     * Fling animation that runs on the UI thread, posting itself every 20ms while slowing down.
     */
    private class HorizontalScrollRunnable implements Runnable {

        private float _speed;

        public HorizontalScrollRunnable(float speed) {
            _speed = speed;
        }

        @Override
        public void run() {
            // Stops once speed drops below 30 px/s. Each frame moves speed / 15 px and divides
            // speed by 1.15: 1000 px/s runs 26 frames, about 520ms, and moves about 500px in
            // total.
            if (Math.abs(_speed) < 30) {
                _isScrolling = false;
                return;
            }

            _isScrolling = true;
            _afterScrollDraw += _speed / 15;
            _speed /= 1.15f;

            if (_speed > 0) {
                if (_afterScrollDraw > 0) {
                    _afterScrollDraw = 0;
                }
            } else {
                // Applies the same bounds as dragging: no further right than 0 and no further left
                // than minus the overflow.
                if (-_afterScrollDraw > GetScreenOutsideLength()) {
                    _afterScrollDraw = -GetScreenOutsideLength();
                }
            }
            // Reschedules itself before the repaint; ACTION_DOWN and setData remove it.
            CustomChartBarView.this.postDelayed(this, 20);
            CustomChartBarView.this.invalidate();
        }
    }

    /**
     * Draws straight segments between consecutive points with a 1px dot at each start point; the
     * loop returns on the last index, so the last point gets no dot and a single point draws
     * nothing.
     */
    private void drawScrollLine(final Canvas canvas, int color, Point[] mPointArr) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dip2px(1f));
        mPaint.setStyle(Paint.Style.STROKE);

        Point point1 = new Point();
        Point point2 = new Point();

        int length = mPointArr.length;
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                return;
            }
            Point startp = mPointArr[i];
            Point endp = mPointArr[i + 1];
            int wt = (startp.x + endp.x) / 2;
            point1 = new Point();
            point2 = new Point();

            point1.y = startp.y;
            point1.x = wt;
            point2.y = endp.y;
            point2.x = wt;

            Path path = new Path();
            path.moveTo(startp.x, startp.y);
            path.lineTo(endp.x, endp.y);
            mPaint.setStrokeWidth(dip2px(1f));
            canvas.drawPath(path, mPaint);

            mPaint.setStrokeWidth(1);
            canvas.drawCircle(mPointArr[i].x, mPointArr[i].y, 1, mPaint);
        }

    }


    /**
     * 设置bar图的高度
     *
     * @param bh
     */
    public void setBheight(int bh) {
        // Call before the view is first sized so vSpace is derived from this height too; unitValue
        // uses it on every draw.
        bheight = bh;
    }

    /**
     * 设置总价值
     *
     * @param totalvalue
     */
    public void setTotalvalue(int totalvalue) {
        // Upper bound of the value scale, also set by setData.
        maxValue = totalvalue;
    }

    public void setMinValue(int minvalue) {
        minValue = minvalue;
    }

    /**
     * 设置上边距
     *
     * @param mt
     */
    public void setMargint(int mt) {
        // The top margin is used directly when drawing, but it feeds bheight only if set before
        // the first size change.
        marginTop = mt;
    }

    /**
     * Only affects bheight when set before the first size change.
     */
    public void setMarginb(int mb) {
        marginBottom = mb;
    }


    /**
     * 设置数据集合和坐标集合
     */
    public void setData(ArrayList<Float> bcList, ArrayList<Float> bcListSecond, ArrayList<String> bxList, ArrayList<String> byList, float max, float min) {
        this.maxValue = max;
        this.minValue = min;
        mPoints = new Point[bcList.size()];
        xLableDatas = bxList;
        this.yRawData = bcList;
        this.yRawDataSecond = bcListSecond;
        this.ylableData = byList;
        _afterScrollDraw = 0;
        _hScrollDistance = 0;
        _touchDownX = 0;
        _touchDownY = 0;
        removeCallbacks(_hScrollRunnable);
        _isScrolling = false;
        // Cleared so the next draw recomputes column positions from the new startLeft.
        xList.clear();
        Paint p = new Paint();
        p.setTextSize(Util.sp2px(mContext, 10));
        startLeft = dip2px(5) + getTextWidth(p, String.valueOf(max)) + dip2px(3);
        if (bcListSecond == null) {
            type = 1;
        }
        postInvalidate();
    }

    /**
     * Type -1 also clears the selection so no card remains; invalidate is the UI-thread repaint
     * call.
     */
    public void setType(int t) {
        type = t;
        if (t == -1) {
            index = -1;
        }
        invalidate();
    }

}
