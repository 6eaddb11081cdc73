/*
 * Connects a ModifyLoginPasswordActivity to its layout. The constructor finds each required view
 * by id in source, casts it to the field's type and assigns it to target. It also attaches click
 * listeners that forward to target.onClick. unbind reverses all of this, and the two clickable
 * views are kept in private fields only so that their listeners can be removed there.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView;
import com.example.commonlib.R;

public class ModifyLoginPasswordActivity_ViewBinding<T extends ModifyLoginPasswordActivity> implements Unbinder {
    protected T target;
    private View view2131299306;
    private View view2131296562;

    @UiThread
    public ModifyLoginPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The back view's id comes from the imported commonlib R class, while the other ids are
        // qualified with the app's R. findRequiredView fails with the given description if the
        // view is absent.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        view2131299306 = view;
        // DebouncingOnClickListener damps rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_modify_commit, "field 'btnModifyCommit' and method 'onClick'");
        target.btnModifyCommit = Utils.castView(view, com.business.zhi20.v2.R.id.btn_modify_commit, "field 'btnModifyCommit'", Button.class);
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.passWordView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.pwView, "field 'passWordView'", PassWordInputView.class);
        target.passWordAgainView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.pwAgainView, "field 'passWordAgainView'", PassWordInputView.class);
        target.passWordThirdView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.pwThirdView, "field 'passWordThirdView'", PassWordInputView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // this.target is set to null at the end of unbind, so a second call throws here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rltBack = null;
        target.tvTitle = null;
        target.btnModifyCommit = null;
        target.passWordView = null;
        target.passWordAgainView = null;
        target.passWordThirdView = null;
        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the forwarding listener, which refers to target.
        view2131299306.setOnClickListener(null);
        view2131299306=null;
        view2131296562.setOnClickListener(null);
        view2131296562=null;

        this.target = null;
    }
}
