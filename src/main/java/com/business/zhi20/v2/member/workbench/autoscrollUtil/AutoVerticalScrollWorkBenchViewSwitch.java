/*
 * A `ViewSwitcher` whose two children are `MsgNotificationView` rows, swapped with a vertical
 * slide of one full view height. `setData` fills the hidden child and shows it, so the two
 * children alternate on each call. `next` only makes sure the sliding in and out animations are
 * the ones installed.
 */
package com.business.zhi20.v2.member.workbench.autoscrollUtil;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewSwitcher;

import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

public class AutoVerticalScrollWorkBenchViewSwitch extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    private Context mContext;

    public AutoVerticalScrollWorkBenchViewSwitch(Context context) {
        super(context);
        // `mContext` is assigned before `init`, because `setFactory` immediately calls `makeView`
        // to create both children.
        mContext = context;

        init();
    }

    public AutoVerticalScrollWorkBenchViewSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * 600 ms with an accelerating curve; `fillAfter` false leaves a child untransformed once its
     * animation ends.
     */
    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        final Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        rotation.setDuration(600);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;

    private void init() {
        setFactory(this);
        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);

        setInAnimation(mInUp);

        setOutAnimation(mOutUp);
    }

    /**
     * 通过factory创建ViewSwitcher需要的View
     */
    @Override
    public View makeView() {
        return new MsgNotificationView(mContext);
    }

    /**
     * 确保使用向上滚动的进出动画
     */
    public void next() {
        // Reinstalls an animation only if a different one was set, so repeated calls from the
        // ticker do nothing in the normal case.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp)
            setOutAnimation(mOutUp);
    }

    /**
     * Inner, non-static class: the `getWidth()`/`getHeight()` calls in `initialize` resolve to the
     * enclosing switcher's size, not to the animation's arguments.
     */
    private class Rotate3dAnimation extends Animation {
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;
        private float mCenterX;
        private float mCenterY;

        Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            // Sign of the vertical offset: +1 when `turnUp` is true, -1 otherwise.
            final int turnUp = mTurnUp ? 1 : -1;

            final Matrix matrix = transformation.getMatrix();
            camera.save();
            // With a height of 100 and `turnUp` true, the incoming offset runs from -100 at t=0 to
            // 0 at t=1, and the outgoing one from 0 to 100, so both children move the same way.
            if (mTurnIn) {
                // 使用相机移动view
                camera.translate(0, centerY * turnUp * (interpolatedTime - 1.f), 0);
            } else {
                // 使用相机移动view
                camera.translate(0, centerY * turnUp * interpolatedTime, 0);
            }
            camera.getMatrix(matrix);
            camera.restore();

            // Shifts the camera matrix so it applies about (`mCenterX`, `mCenterY`), which hold
            // the full width and height.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // A fresh `Camera` is created whenever the animation is initialized, before
            // `applyTransformation` dereferences it.
            mCamera = new Camera();
            mCenterY = getHeight();
            mCenterX = getWidth();
        }
    }

    public void setData(WorkBenchBean.NoticeBean data) {
        ((MsgNotificationView) this.getNextView()).setData(data);
        this.showNext();
    }
}
