/**
 * Stand-in for ENViews' ENPlayView (not served by Maven Central): a round play button that turns into a pause sign on
 * play() and back into a play triangle on pause(), animated over the set duration.
 */
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private int mDuration = 1200;
    /** 0 shows the play triangle, 1 the pause bars. */
    private float mFraction;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ValueAnimator mAnimator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void play() {
        animateTo(1f);
    }

    public void pause() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f * 0.9f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(size / 20f);
        canvas.drawCircle(cx, cy, r, mPaint);
        float h = r * 0.9f;
        mPaint.setStyle(Paint.Style.FILL);
        // The triangle fades out as the bars fade in here, rather than following ENPlayView's own
        // stroke animation.
        mPaint.setAlpha((int) (255 * (1f - mFraction)));
        mPath.reset();
        mPath.moveTo(cx - h / 3, cy - h / 2);
        mPath.lineTo(cx + h / 2, cy);
        mPath.lineTo(cx - h / 3, cy + h / 2);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        mPaint.setAlpha((int) (255 * mFraction));
        float barWidth = h / 5;
        canvas.drawRect(cx - h / 3, cy - h / 2, cx - h / 3 + barWidth, cy + h / 2, mPaint);
        canvas.drawRect(cx + h / 3 - barWidth, cy - h / 2, cx + h / 3, cy + h / 2, mPaint);
        mPaint.setAlpha(255);
    }
}
