/*
 * Draws a ring-shaped percentage gauge: a full background circle, a progress arc that starts at
 * the top and runs clockwise, and the percentage centred inside with a smaller "%" after it. Each
 * constructor creates the four Paints, and the first two set colours, text sizes and stroke widths
 * before calling init. init copies those values into the Paints, so it must run after they are
 * set. _angle holds the sweep in degrees and is the only progress state onDraw reads. setProgress
 * animates _angle and invalidates on every frame.
 */
package com.business.zhi20.v2.member.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.business.zhi20.v2.R;

import java.text.DecimalFormat;

public class CircleProgressBar extends View {
    private Paint paintCircleBottom;
    private Paint paintArcTop;
    private Paint paintText;
    private Paint smallPaintText;

    /**
     * Sweep of the progress arc in degrees. The shown percent is _angle * 100 / 360, so 180 shows
     * 50.
     */
    private float _angle;
    /**
     * onMeasure uses this width and height, in pixels, for any dimension measured AT_MOST.
     */
    private int DEFAULT_WIDTH = 100;
    private int DEFAULT_HEIGHT = 100;
    private int DEFAULT_RADIUS = 50;

    int textColor;
    float textSize;
    float smallTextSize;

    int circleBottomColor;
    int circleBottomWidth;

    int arcColor;
    int arcWidth;

    /**
     * Read only from the attribute set, and init treats it as degrees rather than a percent: a
     * value of 90 draws a quarter arc and shows 25.
     */
    int initialProgress;

    public CircleProgressBar(Context context) {
        super(context);

        this.paintCircleBottom = new Paint();
        this.paintArcTop = new Paint();
        this.paintText = new Paint();
        this.smallPaintText = new Paint();

        textColor = Color.BLACK;
        // 16sp and 12sp are converted to pixels for the current display and truncated to whole
        // pixels.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        circleBottomColor = Color.LTGRAY;
        // The stroke widths 36 and 25 are raw pixels and are not scaled for display density.
        circleBottomWidth = 36;
        arcColor = Color.MAGENTA;
        arcWidth = 25;

        init();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.paintCircleBottom = new Paint();
        this.paintArcTop = new Paint();
        this.paintText = new Paint();
        this.smallPaintText = new Paint();

        // Attributes are read by index, so the indices must follow the attribute order of
        // R.styleable.CircleProgressBar. The one-argument constructor sets the same defaults
        // directly; the three-argument constructor skips this, so its colors, sizes and widths
        // stay 0.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        textColor = arr.getColor(3, Color.BLACK);
        textSize = arr.getDimensionPixelSize(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        smallTextSize = arr.getDimensionPixelSize(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        circleBottomColor = arr.getColor(5, Color.LTGRAY);
        circleBottomWidth = arr.getDimensionPixelSize(6, 36);
        arcColor = arr.getColor(0, Color.MAGENTA);
        arcWidth = arr.getDimensionPixelSize(1, 25);
        // With no progress attribute, the value is 0 and the view starts with no arc.
        initialProgress = arr.getInt(7, 0);
        arr.recycle();

        init();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.paintCircleBottom = new Paint();
        this.paintArcTop = new Paint();
        this.paintText = new Paint();
        this.smallPaintText = new Paint();

        init();
    }

    private void init() {
        paintText.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(textColor);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(textSize);
        // The font asset is loaded separately for each of the two text Paints every time a view is
        // constructed.
        paintText.setTypeface(Typeface.createFromAsset(getResources().getAssets(),
                "pingfang-sc-medium.TTF"));

        smallPaintText.setFlags(Paint.ANTI_ALIAS_FLAG);
        smallPaintText.setStyle(Paint.Style.FILL);
        smallPaintText.setColor(textColor);
        smallPaintText.setTextAlign(Paint.Align.CENTER);
        smallPaintText.setTextSize(smallTextSize);
        smallPaintText.setTypeface(Typeface.createFromAsset(getResources().getAssets(),
                "pingfang-sc-medium.TTF"));

        paintCircleBottom.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintCircleBottom.setStrokeCap(Paint.Cap.ROUND);
        paintCircleBottom.setStyle(Paint.Style.STROKE);
        paintCircleBottom.setColor(circleBottomColor);
        paintCircleBottom.setStrokeWidth(circleBottomWidth);

        paintArcTop.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Butt caps end the arc exactly at the sweep. The stroke does not extend past the progress
        // point, as a round cap would.
        paintArcTop.setStrokeCap(Paint.Cap.BUTT);
        paintArcTop.setStyle(Paint.Style.STROKE);
        paintArcTop.setColor(arcColor);
        paintArcTop.setStrokeWidth(arcWidth);

        // The starting sweep is initialProgress, taken directly as degrees.
        _angle = initialProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centre_x = this.getWidth() / 2;
        int centre_y = this.getHeight() / 2;
        // The stroke is centred on the circle's path, so subtracting the full stroke width leaves
        // half a stroke of margin at the edge. For example, a 200x100 view with a 36px stroke has
        // its centre at (100, 50) and a radius of 50 - 36 = 14.
        float radius = Math.min(centre_x, centre_y) - paintCircleBottom.getStrokeWidth();
        canvas.drawCircle(centre_x, centre_y, radius, paintCircleBottom);
        RectF oval = new RectF(centre_x - radius, centre_y - radius, centre_x + radius, centre_y + radius);
        // On the canvas, 270 degrees is 12 o'clock and positive sweeps run clockwise. Because
        // useCenter is false, only the stroked arc is drawn, not a pie wedge.
        canvas.drawArc(oval,
                270,
                _angle,
                false,
                paintArcTop
        );

        // "0.#" keeps at most one decimal place: _angle 90 gives "25", and _angle 100 gives
        // "27.8".
        DecimalFormat df = new DecimalFormat("0.#");

        Paint.FontMetrics fm = paintText.getFontMetrics();
        // Moves the baseline so the font's top-to-bottom box is centred on centre_y rather than
        // sitting on it.
        float centerY = centre_y + ((fm.bottom - fm.top) / 2 - fm.bottom);
        // paintText centres the number horizontally on centre_x. A tab character is appended, and
        // its width counts in the measurement below.
        canvas.drawText(df.format(_angle * 100 / 360) + "\t", centre_x, centerY, paintText);

        int textWidth = (int) paintText.measureText(df.format(_angle * 100 / 360) + "\t");
        // Drawing at centre_x plus half the number's width places the small "%" centred on the
        // right edge of the number, on the same baseline.
        canvas.drawText("%", centre_x + textWidth / 2, centerY, smallPaintText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records the spec sizes. If neither dimension is AT_MOST, that result stands;
        // otherwise each AT_MOST side is replaced by the 100px default.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if ((widthSpecMode == MeasureSpec.AT_MOST) && (heightSpecMode == MeasureSpec.AT_MOST)) {
            setMeasuredDimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(DEFAULT_WIDTH, MeasureSpec.getSize(heightMeasureSpec));
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), DEFAULT_HEIGHT);
        }
    }

    /**
     * progress is a percent from 0 to 100. Each call starts a new 3-second animation from 0 up to
     * that value. At full animation, progress 50 gives 100 / 100 * 360 * 50 / 100 = 180 degrees.
     */
    public void setProgress(int progress) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                _angle = value / 100f * 360 * progress / 100;
                CircleProgressBar.this.invalidate();
            }
        });

        valueAnimator.setDuration(3000);
        // With the accelerate interpolator, the arc starts slowly and speeds up toward the end.
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();
    }

    //配置进度弧颜色
    public void setProgressArcColor(String colorInt) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Only the
        // Paint is updated, with no invalidate, so the new colour appears on the next draw.
        arcColor = Color.parseColor(colorInt);
        if (paintArcTop != null) {
            paintArcTop.setColor(arcColor);
        }
    }
}
