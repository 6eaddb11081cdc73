/*
 * Binds the preview screen's views to fields of a BigPreviewMemberActivity and routes clicks from
 * the title text, the right-hand image and the back area to its onClick. The constructor must run
 * once against the inflated layout before the activity touches those fields. unbind then clears
 * the fields and detaches the listeners, and a second unbind throws because target is already
 * null.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.HackyViewPager;

public class BigPreviewMemberActivity_ViewBinding<T extends BigPreviewMemberActivity> implements Unbinder {
    /**
     * Held until unbind so the listeners and the cleanup can reach the activity; null marks the
     * binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View rightTextClick;

    private View rightImgClick;

    private View backClick;

    @UiThread
    public BigPreviewMemberActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        target.hackyViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'hackyViewPager'", HackyViewPager.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'titleText'", TextView.class);
        // The view is fetched once, then cast into the field and given a listener, so the field
        // and the click source are the same object.
        view2 = Utils.findRequiredView(view, R.id.tv_manager, "field 'righterText' and method 'onClick'");
        target.righterText = Utils.castView(view2, R.id.tv_manager, "field 'righterText'", TextView.class);
        rightTextClick = view2;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // released, so a quick double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.iv_search_data, "field 'righterImg' and method 'onClick'");
        target.righterImg = Utils.castView(view2, R.id.iv_search_data, "field 'righterImg'", ImageView.class);
        rightImgClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back area comes from the shared library's resources and is bound for clicks only,
        // with no field on the activity.
        view2 = Utils.findRequiredView(view, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind, which would otherwise dereference the listener views
        // that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hackyViewPager = null;
        target.titleText = null;
        target.righterText = null;
        target.righterImg = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through the anonymous listeners.
        rightTextClick.setOnClickListener(null);
        rightTextClick = null;
        rightImgClick.setOnClickListener(null);
        rightImgClick = null;
        backClick.setOnClickListener(null);
        backClick = null;

        this.target = null;
    }
}
