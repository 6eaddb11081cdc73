/*
 * ButterKnife binding for ButterflyNewDialog. The constructor finds the two required text views
 * and both buttons in the inflated source, and it routes both button clicks to the dialog's
 * onClick. unbind reverses all of this exactly once.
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

public class ButterflyNewDialog_ViewBinding<T extends ButterflyNewDialog> implements Unbinder {
    protected T target;

    private View lltOkView;

    private View lltNoView;

    @UiThread
    public ButterflyNewDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView. The quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVoteNumber = Utils.findRequiredViewAsType(source, R.id.tv_vote_number, "field 'tvVoteNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llt_ok, "method 'onClick'");
        lltOkView = view;
        // DebouncingOnClickListener drops a click that arrives while another click is still being
        // handled, so rapid double taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_no, "method 'onClick'");
        lltNoView = view;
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
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvVoteNumber = null;

        // The listeners are removed so that the button views no longer hold references to the
        // dialog after unbinding.
        lltOkView.setOnClickListener(null);
        lltOkView = null;
        lltNoView.setOnClickListener(null);
        lltNoView = null;

        this.target = null;
    }
}
