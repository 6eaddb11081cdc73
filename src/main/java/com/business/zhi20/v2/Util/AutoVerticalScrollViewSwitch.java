/*
 * A ViewSwitcher whose two children are OrderNoticeView instances made by makeView. setData fills
 * the hidden child and swaps it in, playing a 600 ms animation that slides the incoming view in
 * and the outgoing view out along the vertical axis by the view's full height. next only puts the
 * custom animations back if something else has replaced them.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewSwitcher;

import com.business.zhi20.v2.view.mine.fragment.OrderNoticeView;
import com.example.commonlib.httplib.bean.beanresponse.OrderNoticeBean;

public class AutoVerticalScrollViewSwitch extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    private Rotate3dAnimation mInUp, mOutUp;
    private Context mContext;

    /**
     * The two-argument constructor already stores the context and calls init, so the assignment
     * here repeats it.
     */
    public AutoVerticalScrollViewSwitch(Context context) {
        this(context, null);
        mContext = context;
    }

    public AutoVerticalScrollViewSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * fillAfter is false, so the offset is dropped once the animation ends.
     */
    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        final Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        rotation.setDuration(600);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    /**
     * setFactory makes the switcher create its two children through makeView; getNextView in
     * setData depends on them.
     */
    private void init() {
        setFactory(this);
        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
    }

    @Override
    public View makeView() {

        return new OrderNoticeView(mContext);
    }

    public void next() {

        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }


    }
    /**
     * Writes into the hidden child and then swaps it in, which plays the in and out animations.
     */
    public void setData(OrderNoticeBean bean){
        ((OrderNoticeView)getNextView()).setData(bean);
        showNext();
    }

    private class Rotate3dAnimation extends Animation {

        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;
        private float mCenterY;
        private float mCenterX;

        Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // Holds the full height and width, not half; the height is also the slide distance.
            mCenterY = getHeight();
            mCenterX = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            // Turning up multiplies the offset by 1, otherwise by -1.
            final int derection = mTurnUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();
            camera.save();
            if (mTurnIn) {
                // With height 100 and direction 1, the incoming view moves from -100 at time 0 to
                // 0 at time 1, while the outgoing one below goes from 0 to 100.
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime), 0.0f);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Moves the camera transform's origin to the point (width, height) and back.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
