/*
 * Runs an ExplosionField "explode" effect on a view, then reports the end through
 * AnimationEndCallBack. The field is attached to the activity's window in the constructor. If the
 * view is null, the field has been cleared, or isStartAnimation is false, the callback runs at
 * once with no animation. The callback should be set before startExplosionFieldAnimation is
 * called.
 */
package com.example.commonlib.widget.animation;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import tyrantgit.explosionfield.ExplosionField;

/**
 * 说明：删除动画
 */
public class ExplosionFieldAnimation {

    private ExplosionField mExplosionField;
    private Activity activity;
    private boolean isStartAnimation;
    private AnimationEndCallBack animationEndCallBack;
    public ExplosionFieldAnimation(Activity activity, boolean isStartAnimation){
        this.activity = activity;
        this.isStartAnimation = isStartAnimation;
        mExplosionField = ExplosionField.attach2Window(activity);
    }


    public void clearAnimation(){
        // The null check and reset make repeated calls harmless, and any later start skips
        // straight to the callback.
        if (mExplosionField != null){
            //清除动画
            mExplosionField.clear();
            mExplosionField = null;
        }

    }

    public interface AnimationEndCallBack{
        void endAnimation();
    }

    public void setAnimationEndCallBack(AnimationEndCallBack animationEndCallBack) {
        this.animationEndCallBack = animationEndCallBack;
    }

    public void startExplosionFieldAnimation(View animationView){
        if (animationView != null && mExplosionField != null && isStartAnimation){
            mExplosionField.explode(animationView);
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // looper thread such as the main thread. The callback field is read when the 150 ms
            // delay ends, not when the call is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (animationEndCallBack != null){
                        animationEndCallBack.endAnimation();
                    }
                }
            },150);
        }else{
            if (animationEndCallBack != null){
                animationEndCallBack.endAnimation();
            }
        }
    }





}
