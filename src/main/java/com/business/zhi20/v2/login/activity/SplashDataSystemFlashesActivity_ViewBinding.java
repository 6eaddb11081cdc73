/*
 * Binds the four views that SplashDataSystemFlashesActivity uses. The constructor finds each id in
 * source and assigns it to the matching package-private field; a missing view or a wrong type
 * raises an error that names the field. unbind nulls those fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CircleImageView;

public class SplashDataSystemFlashesActivity_ViewBinding<T extends SplashDataSystemFlashesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SplashDataSystemFlashesActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start_page, "field 'imgStart'", ImageView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'circleImageView'", CircleImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.welText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity's view references from outliving the unbind.
        target.imgStart = null;
        target.circleImageView = null;
        target.nameText = null;
        target.welText = null;

        this.target = null;
    }
}
