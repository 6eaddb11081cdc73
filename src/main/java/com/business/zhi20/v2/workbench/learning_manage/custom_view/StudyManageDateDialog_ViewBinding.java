/*
 * Connects the tvYear and tvMonth views found in the source view to the target dialog's onClick.
 * It uses debouncing listeners, so rapid repeated taps are filtered. unbind removes both listeners
 * and releases the views and the target.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class StudyManageDateDialog_ViewBinding<T extends StudyManageDateDialog> implements Unbinder {
    protected T target;

    private View view2131300718;

    private View view2131300419;

    @UiThread
    public StudyManageDateDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if tvYear is absent from the source, using the given description
        // in its error.
        view = Utils.findRequiredView(source, R.id.tvYear, "method 'onClick'");
        view2131300718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMonth, "method 'onClick'");
        view2131300419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        view2131300718.setOnClickListener(null);
        view2131300718 = null;
        view2131300419.setOnClickListener(null);
        view2131300419 = null;

        this.target = null;
    }
}
