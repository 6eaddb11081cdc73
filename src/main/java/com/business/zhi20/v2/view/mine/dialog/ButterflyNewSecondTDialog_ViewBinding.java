/*
 * ButterKnife binding for ButterflyNewSecondTDialog. The constructor finds the required title view
 * and both buttons in the inflated source, and it routes each button's debounced click to the
 * dialog's onClick. unbind clears these links and can run only once.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ButterflyNewSecondTDialog_ViewBinding<T extends ButterflyNewSecondTDialog> implements Unbinder {
    protected T target;

    private View lltOkView;

    private View lltNoView;

    @UiThread
    public ButterflyNewSecondTDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The call throws if tv_title is missing from the layout or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llt_ok, "method 'onClick'");
        lltOkView = view;
        // The debouncing listener lets only one click through while another is still being
        // handled, which prevents double dismiss or double callback from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_no, "method 'onClick'");
        lltNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share the same onClick, which dispatches on the view id.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind after a previous unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        // The click listeners are detached and the references dropped so that the views stop
        // pointing back at the dialog.
        lltOkView.setOnClickListener(null);
        lltOkView = null;
        lltNoView.setOnClickListener(null);
        lltNoView = null;

        this.target = null;
    }
}
