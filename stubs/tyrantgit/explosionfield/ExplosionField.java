/**
 * Stand-in for ExplosionField 1.0 (tyrantgit, not served by Maven Central): a transparent view over the activity's content.
 * explode(view) shakes the view, shrinks and fades it out, and throws particles coloured from its picture across the field.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExplosionField extends View {
    private static final long DURATION = 1024;
    private static final int GRID = 15;

    private final List<Explosion> mExplosions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Explosion explosion : mExplosions) {
            explosion.draw(canvas);
        }
    }

    public void explode(final View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The library widens this rectangle by a fixed inset on every side before it places
        // particles. This stub places the particle grid only inside the view's visible bounds.
        r.offset(-location[0], -location[1]);
        final float startX = view.getTranslationX();
        ValueAnimator shake = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
        shake.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The library's shake jitters the view on both axes. This stub moves it only along
                // x, by up to 2.5% of its width either way. The listener below puts the view back
                // at its starting translation when the shake ends.
                view.setTranslationX(startX + (mRandom.nextFloat() - 0.5f) * view.getWidth() * 0.05f);
            }
        });
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(startX);
            }
        });
        shake.start();
        view.animate().setDuration(150).setStartDelay(100).scaleX(0f).scaleY(0f).alpha(0f).start();
        Bitmap bitmap = createBitmapFromView(view);
        if (bitmap != null) {
            explode(bitmap, r);
        }
    }

    private void explode(Bitmap bitmap, Rect bound) {
        final Explosion explosion = new Explosion(bitmap, bound);
        mExplosions.add(explosion);
        explosion.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mExplosions.remove(explosion);
            }
        });
        explosion.animator.setStartDelay(100);
        explosion.animator.start();
    }

    /** Stops and removes all explosions. */
    public void clear() {
        for (Explosion explosion : new ArrayList<>(mExplosions)) {
            explosion.animator.cancel();
        }
        mExplosions.clear();
        invalidate();
    }

    private static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Particles taken from a grid over the picture, flying out from where they were and falling as they fade. */
    private class Explosion {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        final float[] x = new float[GRID * GRID];
        final float[] y = new float[GRID * GRID];
        final float[] vx = new float[GRID * GRID];
        final float[] vy = new float[GRID * GRID];
        final int[] color = new int[GRID * GRID];
        final float radius;

        Explosion(Bitmap bitmap, Rect bound) {
            radius = Math.max(2f, Math.min(bound.width(), bound.height()) / (float) GRID / 2f);
            float speed = Math.max(bound.width(), bound.height());
            for (int i = 0; i < GRID; i++) {
                for (int j = 0; j < GRID; j++) {
                    int k = i * GRID + j;
                    int px = (int) ((j + 0.5f) * bitmap.getWidth() / GRID);
                    int py = (int) ((i + 0.5f) * bitmap.getHeight() / GRID);
                    color[k] = bitmap.getPixel(px, py);
                    x[k] = bound.left + (j + 0.5f) * bound.width() / GRID;
                    y[k] = bound.top + (i + 0.5f) * bound.height() / GRID;
                    vx[k] = (mRandom.nextFloat() - 0.5f) * speed;
                    vy[k] = (mRandom.nextFloat() - 0.8f) * speed;
                }
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidate();
                }
            });
        }

        void draw(Canvas canvas) {
            float t = (Float) animator.getAnimatedValue();
            float gravity = getHeight() * 0.5f;
            for (int k = 0; k < color.length; k++) {
                if (Color.alpha(color[k]) == 0) {
                    continue;
                }
                mPaint.setColor(color[k]);
                mPaint.setAlpha((int) (Color.alpha(color[k]) * (1f - t)));
                canvas.drawCircle(x[k] + vx[k] * t, y[k] + vy[k] * t + gravity * t * t, radius * (1f - t / 2), mPaint);
            }
        }
    }
}
