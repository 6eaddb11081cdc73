/*
 * Connects PhoneInfoFragment's annotated fields to the views with matching ids in the inflated
 * layout and routes clicks on the code row and the commit button to its onClick. The constructor
 * does all lookups and attaches the listeners. unbind reverses this by clearing the fields and
 * listeners, and it works only once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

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

public class PhoneInfoFragment_ViewBinding<T extends PhoneInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listeners; the fragment's own fields are cleared
     * separately.
     */
    private View rltCodeLaView;
    private View tvCommitView;

    @UiThread
    public PhoneInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlt_code_la, "field 'rltCodeLa' and method 'onClick'");
        target.rltCodeLa = Utils.castView(view, R.id.rlt_code_la, "field 'rltCodeLa'", RelativeLayout.class);
        rltCodeLaView = view;
        // The debouncing listener drops extra clicks that arrive right after one is handled, so a
        // quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);


        target.mTvInputPhoneTitle_s = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvInputPhoneTitle_s'", TextView.class);

        target.mTvInputPhoneContent_s = Utils.findRequiredViewAsType(source, R.id.tv_phone_content, "field 'mTvInputPhoneContent_s'", TextView.class);


        target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_edit_phone, "field 'etPhone'", EditText.class);


        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rltCodeLa = null;
        target.tvPhoneCode = null;
        target.mTvInputPhoneTitle_s = null;
        target.mTvInputPhoneContent_s = null;
        target.etPhone = null;
        target.mTvCommit = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // the anonymous listener classes.
        rltCodeLaView.setOnClickListener(null);
        rltCodeLaView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;


        this.target = null;
    }
}
