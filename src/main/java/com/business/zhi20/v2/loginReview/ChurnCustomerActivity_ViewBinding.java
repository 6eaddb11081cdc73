/*
 * Butter Knife binding for ChurnCustomerActivity. The constructor looks up the four annotated
 * views in the source view and routes back-button clicks to onClick, and unbind clears all of
 * them. unbind may be called only once; a second call throws because target is already null.
 */
package com.business.zhi20.v2.loginReview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.coustomview.FeedRootRecyclerView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @package com.business.zhi20.v2.loginReview
 */

public class ChurnCustomerActivity_ViewBinding<T extends ChurnCustomerActivity> implements Unbinder {
    protected T target;

    private View rltBackView;

    @UiThread
    public ChurnCustomerActivity_ViewBinding(final T activity, View source) {

        this.target = activity;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the message.
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.feedView, "field 'recyclerView'", FeedRootRecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        // The back button's id comes from the common library's R class, not the app's.
        rltBackView = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap runs onClick once.
        rltBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        activity.mTvTitle = null;
        activity.recyclerView = null;
        activity.refreshLayout = null;
        activity.typeLayout = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;


        this.target = null;
    }

}
