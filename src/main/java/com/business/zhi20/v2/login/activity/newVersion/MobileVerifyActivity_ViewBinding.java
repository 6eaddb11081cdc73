/*
 * Binds MobileVerifyActivity's annotated fields and its click handler to views found under a given
 * root view, and undoes that binding in unbind. The constructor looks up each required view by id
 * and assigns it to the target's fields. It routes clicks on login_bind and iv_back to
 * target.onClick through a debouncing listener. The two clicked views are kept in fields so unbind
 * can detach their listeners. unbind may run only once: a second call finds target null and
 * throws.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.customView.MobileVerifyView;

public class MobileVerifyActivity_ViewBinding<T extends MobileVerifyActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind, which is what the guard there checks.
     */
    protected T target;

    /**
     * Holds the login_bind view only so unbind can remove its click listener.
     */
    private View view2131298514;
    /**
     * Holds the iv_back view only so unbind can remove its click listener.
     */
    private View view2131297744;

    @UiThread
    public MobileVerifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
        target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.mobileVerifyView = Utils.findRequiredViewAsType(source, R.id.mobileVerifyView, "field 'mobileVerifyView'", MobileVerifyView.class);
        // One lookup serves both the loginBind field and the click wiring, so its error text names
        // both.
        view = Utils.findRequiredView(source, R.id.login_bind, "field 'loginBind' and method 'onClick'");
        target.loginBind = Utils.castView(view, R.id.login_bind, "field 'loginBind'", Button.class);
        view2131298514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131297744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the references were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topGroup = null;
        target.viewStatusBar = null;
        target.titleText = null;
        target.mobileVerifyView = null;
        target.loginBind = null;

        view2131298514.setOnClickListener(null);
        view2131298514 = null;
        view2131297744.setOnClickListener(null);
        view2131297744 = null;

        this.target = null;
    }
}
