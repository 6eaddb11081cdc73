/*
 * Connects a ModifyNicknameActivity to its layout. The constructor looks up each required view by
 * id in source, casts it and assigns it to the matching target field. The title, save and back
 * views get click listeners that forward to target.onClick. unbind clears the fields and the
 * listeners, and the three clickable views are held in private fields only so that their listeners
 * can be removed then.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ModifyNicknameActivity_ViewBinding<T extends ModifyNicknameActivity> implements Unbinder {
    protected T target;
    private View view2131301443;
    private View view2131301118;
    private View view2131299306;

    @UiThread
    public ModifyNicknameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view2131301443 = view;
        // DebouncingOnClickListener damps rapid repeat taps before they reach onClick; the same
        // listener type is used on all three clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_manager, "field 'mTvSave'", TextView.class);
        view2131301118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_num and editNickName are only looked up and assigned, with no listener, so unbind
        // only nulls their fields.
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickName'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end of unbind, so a second call fails here instead of
        // writing to a cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTvTitle = null;
        target.mTvSave = null;

        target.tv_num = null;
        target.rltBack = null;
        target.editNickName = null;
        // Each listener is cleared before its reference is dropped, so the view stops holding the
        // listener that refers to target.
        view2131301443.setOnClickListener(null);
        view2131301443=null;
        view2131301118.setOnClickListener(null);
        view2131301118=null;

        view2131299306.setOnClickListener(null);
        view2131299306=null;

        this.target = null;
    }
}
