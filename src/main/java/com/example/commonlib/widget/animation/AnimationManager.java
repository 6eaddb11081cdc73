/*
 * Static helpers that start ObjectAnimator animations on Views: an arrow flip, an endless-looking
 * swing and a pulse. None of them returns the animator, so a caller cannot stop the animation
 * through this class.
 */
package com.example.commonlib.widget.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * @ClassName: AnimationManager
 * @Description: 动画
 **/
public class AnimationManager {
    /**
     * 图标向下动画
     *
     * @param arrow
     * @param flag
     */
    public static void rotateArrow(View arrow, boolean flag) {
        ObjectAnimator animator;
        // true turns 0→180 and false turns 180→360. Since 360 looks the same as 0, alternating
        // calls flip the arrow down and back up without a visible jump.
        if (flag) {
            animator = ObjectAnimator.ofFloat(arrow, "rotation", 0f, 180f);
        } else {
            animator = ObjectAnimator.ofFloat(arrow, "rotation", 180f, 360f);
        }
        animator.start();
    }

    /**
     * 左右摇摆动画，作用于leftView
     *
     * @param view
     * @param leftView
     * @param position
     * @param rotationX
     * @param duration
     */
    public static void rotationXAndRotation(final View view, final View leftView, float position, float rotationX, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The keyframes swing leftView to -20, +20, -10 and +10 degrees, returning to 0 between
        // each. The duration covers one full pass, and a repeat count of 500 gives 501 passes.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(leftView,
                "rotation",
                0, -20, 0, 20, 0, -10, 0, 10, 0);
        animatorSet.play(rotationAnimator);
        animatorSet.setDuration(duration);
        rotationAnimator.setRepeatCount(500);
        animatorSet.start();
    }

    /**
     * 缩放动画
     *
     * @param view
     * @param duration
     */
    public static void scaleXYAndRotation(View view, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes shrink to 0.8, recover, dip to 0.9 and recover together, through
        // play().with(). Each repeats 500 times after the first pass.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view,
                "scaleX",
                1, 0.8f, 1, 0.9f, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view,
                "scaleY",
                1, 0.8f, 1, 0.9f, 1);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(duration);
        scaleXAnimator.setRepeatCount(500);
        scaleYAnimator.setRepeatCount(500);
        animatorSet.start();
    }
}
