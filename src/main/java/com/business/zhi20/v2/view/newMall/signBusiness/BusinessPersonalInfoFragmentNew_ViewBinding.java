/*
 * Attaches BusinessPersonalInfoFragmentNew's scroll view, its two lists, the upload label and the
 * commit button to layout views by id. Commit clicks go to the fragment's onClick, and unbind
 * nulls each field and detaches the listener. The constructor must run after the layout is
 * inflated, since every lookup is required and throws when an id is absent.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class BusinessPersonalInfoFragmentNew_ViewBinding<T extends BusinessPersonalInfoFragmentNew> implements Unbinder {
    protected T target;
    private View tvCommitView;

    @UiThread
    public BusinessPersonalInfoFragmentNew_ViewBinding(final T target, View source) {
        this.target = target;
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rlvInformation = Utils.findRequiredViewAsType(source, R.id.rlvInformation, "field 'rlvInformation'", RecyclerView.class);
        target.rlvUploadPic = Utils.findRequiredViewAsType(source, R.id.rlvUploadPic, "field 'rlvUploadPic'", RecyclerView.class);
        target.tvUploadPic = Utils.findRequiredViewAsType(source, R.id.tvUploadPic, "field 'tvUploadPic'", TextView.class);
        // The commit view is looked up once as a plain View, then cast for the field and also kept
        // in tvCommitView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        tvCommitView = view;
        // Repeated taps are debounced until the main thread's next pass, so a double tap sends one
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Guards against a second unbind, since target is nulled at the end of the first.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.nestedScrollView = null;
        target.rlvInformation = null;
        target.rlvUploadPic = null;
        target.tvUploadPic = null;
        target.tv_commit = null;

        // Clearing the listener releases the captured target, so the fragment is not kept alive by
        // its old view.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        this.target = null;
    }
}
