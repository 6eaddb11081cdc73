/*
 * Binds the one image view that SplashScreenActivity uses. The constructor requires
 * R.id.img_start_page to be an ImageView. unbind clears the field and the target, and throws
 * IllegalStateException if it is called a second time.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SplashScreenActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start_page, "field 'imgStart'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgStart = null;

        this.target = null;
    }
}
