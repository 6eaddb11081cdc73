/*
 * Wires the activity's onClick method to the back button, the three tab titles and the right title
 * text, as ButterKnife's binding for the @OnClick annotation. The constructor looks up each view
 * in source, keeps a reference and installs a listener that forwards the click to target.onClick.
 * unbind removes those listeners and drops every reference.
 */
package com.business.zhi20.v2.workbench.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View rltBack;

  private View tvAllMsg;

  private View tvSysMsg;

  private View tvOtherMsg;

  private View tvRightText;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back resolves through the common library's R imported above, while the other four ids
    // use the app's R. findRequiredView fails if source has no view with that id.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, in addition to
    // the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvAllMsg, "method 'onClick'");
    tvAllMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvSysMsg, "method 'onClick'");
    tvSysMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvOtherMsg, "method 'onClick'");
    tvOtherMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvRightText, "method 'onClick'");
    tvRightText = view;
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
    // target is set to null at the end of unbind, so a second call throws here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    rltBack.setOnClickListener(null);
    rltBack = null;
    tvAllMsg.setOnClickListener(null);
    tvAllMsg = null;
    tvSysMsg.setOnClickListener(null);
    tvSysMsg = null;
    tvOtherMsg.setOnClickListener(null);
    tvOtherMsg = null;
    tvRightText.setOnClickListener(null);
    tvRightText = null;

    this.target = null;
  }
}
