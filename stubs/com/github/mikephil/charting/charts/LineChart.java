/**
 * Stand-in for MPAndroidChart 3.1 (not served by Maven Central): a line chart that keeps its LineData and draws it on the
 * canvas: axis lines, grid and labels (through the axes' formatters), each data set as a polyline with optional circles,
 * grown by animateY. A tap selects the nearest entry (first data set wins ties), draws its highlight lines and marker and
 * reports it to the OnChartValueSelectedListener; tapping it again clears the selection.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private int mBorderColor = Color.BLACK;
    private float mPhaseY = 1f;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;

    /** Last computed axis ranges and content area, used to turn values into pixels. */
    private float mXMin, mXMax, mYMin, mYMax;
    private float mLeft, mTop, mRight, mBottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisRight.setEnabled(true);
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performHighlight(getHighlightByTouchPoint(e.getX(), e.getY()));
                return true;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    //<editor-fold desc="settings">
    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The description is kept but never drawn by this stub. MPAndroidChart draws the description
     * text on the chart by default.
     */
    public Description getDescription() {
        return mDescription;
    }

    /**
     * The legend is kept but never drawn here. MPAndroidChart draws a legend by default.
     */
    public Legend getLegend() {
        return mLegend;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /**
     * Only stored: this chart has no pinch zoom, drag or scrolling, while MPAndroidChart's charts
     * zoom and pan by touch unless scaling is turned off.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /**
     * Only stored: double taps are not handled here, while MPAndroidChart zooms in on a double tap
     * when this is on.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Colour of the border (drawn only when borders are on, which this chart never does). */
    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Grows the lines from the bottom over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
    //</editor-fold>

    //<editor-fold desc="drawing">
    private void calculate() {
        float[] range = mData.getRange();
        if (mData.getEntryCount() == 0) {
            range = new float[]{0, 0, 0, 0};
        }
        float[] x = mXAxis.calculate(range[0], range[1]);
        YAxis yAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float[] y = yAxis.calculate(range[2], range[3]);
        mXMin = x[0];
        mXMax = x[1];
        mYMin = y[0];
        mYMax = y[1];
        float labelWidth = mLabelPaint.measureText("00000");
        mLeft = getPaddingLeft() + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? labelWidth : dp(10));
        mRight = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? labelWidth : dp(10));
        float labelHeight = mLabelPaint.getFontSpacing() + dp(4);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mTop = getPaddingTop() + (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight : dp(10));
        mBottom = getHeight() - getPaddingBottom() - (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelHeight : dp(10));
    }

    private float xPx(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float yPx(float y) {
        return mBottom - (y * mPhaseY - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mLabelPaint.setColor(Color.rgb(247, 189, 51));
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            return;
        }
        calculate();
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        List<LineDataSet> sets = mData.getDataSets();
        for (LineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        if (mHighlight != null && mHighlight.getDataSetIndex() < sets.size()) {
            LineDataSet set = sets.get(mHighlight.getDataSetIndex());
            float x = xPx(mHighlight.getX());
            float y = yPx(mHighlight.getY());
            mAxisPaint.setColor(set.getHighLightColor());
            mAxisPaint.setStrokeWidth(dp(0.5f));
            canvas.drawLine(x, mTop, x, mBottom, mAxisPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mLeft, y, mRight, y, mAxisPaint);
            }
            if (mMarker != null) {
                mMarker.draw(canvas, x, y);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float axisX = left ? mLeft : mRight;
        mAxisPaint.setStrokeWidth(dp(1));
        mAxisPaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(axisX, mTop, axisX, mBottom, mAxisPaint);
        int count = axis.getLabelCount();
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            float y = mBottom - (value - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
            mAxisPaint.setColor(axis.getGridColor());
            canvas.drawLine(mLeft, y, mRight, y, mAxisPaint);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), left ? axisX - dp(4) : axisX + dp(4), y + mLabelPaint.getTextSize() / 3, mLabelPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mBottom : mTop;
        mAxisPaint.setStrokeWidth(dp(1));
        mAxisPaint.setColor(mXAxis.getAxisLineColor());
        canvas.drawLine(mLeft, axisY, mRight, axisY, mAxisPaint);
        float interval = Math.max(1, (float) Math.ceil((mXMax - mXMin) / mXAxis.getLabelCount()));
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        for (float value = (float) Math.ceil(mXMin); value <= mXMax; value += interval) {
            float x = xPx(value);
            mAxisPaint.setColor(mXAxis.getGridColor());
            canvas.drawLine(x, mTop, x, mBottom, mAxisPaint);
            if (mXAxis.isDrawLabelsEnabled()) {
                float y = bottom ? mBottom + mLabelPaint.getFontSpacing() : mTop - dp(4);
                canvas.drawText(mXAxis.getFormattedLabel(value), x, y, mLabelPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        mLinePaint.setColor(set.getColor());
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(xPx(e.getX()), yPx(e.getY()));
            } else {
                path.lineTo(xPx(e.getX()), yPx(e.getY()));
            }
        }
        canvas.drawPath(path, mLinePaint);
        if (set.isDrawCirclesEnabled()) {
            mLinePaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(xPx(e.getX()), yPx(e.getY()), dp(4), mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(xPx(e.getX()), yPx(e.getY()), dp(2), mLinePaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mLabelPaint.setColor(set.getColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                // Value labels go through the left axis's formatter. MPAndroidChart uses each data
                // set's own value formatter instead.
                canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), xPx(e.getX()), yPx(e.getY()) - dp(6), mLabelPaint);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="selection">
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** The entry drawn nearest to the point, over all data sets (an earlier set wins a tie). */
    private Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        if (mData == null) {
            return null;
        }
        calculate();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        // Any tap selects the entry nearest in pixels, however far away it is. MPAndroidChart
        // first narrows the choice to the entries whose x value is closest to the tap, and it
        // ignores taps beyond its maximum highlight distance.
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                float x = xPx(e.getX());
                float y = yPx(e.getY());
                float distance = (float) Math.hypot(x - touchX, y - touchY);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), x, y, i);
                }
            }
        }
        return best;
    }

    private Entry entryFor(Highlight h) {
        for (Entry e : mData.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    private void performHighlight(Highlight h) {
        if (h == null || h.equalTo(mHighlight)) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            Entry e = entryFor(h);
            if (mMarker != null) {
                mMarker.refreshContent(e, h);
            }
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }
    //</editor-fold>
}
