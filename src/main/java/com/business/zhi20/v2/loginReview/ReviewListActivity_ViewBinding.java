/*
 * Binds ReviewListActivity's four annotated fields to required views under the source view and
 * routes rlt_back clicks to target.onClick through a debouncing listener. unbind nulls the fields,
 * removes that listener and clears the target, so it can succeed only once.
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

public class ReviewListActivity_ViewBinding<T extends ReviewListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the rlt_back view so that unbind can remove its click listener.
   */
  private View view2131299306;

  @UiThread
  public ReviewListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feedView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // rlt_back comes from commonlib's R and has no field, only a click binding.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
