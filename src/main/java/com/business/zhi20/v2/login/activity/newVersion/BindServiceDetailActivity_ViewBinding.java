/*
 * Connects BindServiceDetailActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id, stores it on the activity, and routes clicks on the back and
 * confirm views to onViewClicked; unbind undoes this. The two listener views are kept in private
 * fields because the activity has no field for them and unbind must detach them.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CircleImageView;

public class BindServiceDetailActivity_ViewBinding<T extends BindServiceDetailActivity> implements Unbinder {
  protected T target;

  private View viewRltBack;

  private View viewBindCommit;

  @UiThread
  public BindServiceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onViewClicked'");
    viewRltBack = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled on the
    // main thread, so a quick double tap on confirm does not start two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_commit, "method 'onViewClicked'");
    viewBindCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.tvName = null;
    target.tvId = null;
    target.circleImageView = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewBindCommit.setOnClickListener(null);
    viewBindCommit = null;

    this.target = null;
  }
}
