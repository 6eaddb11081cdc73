/*
 * Binds SelectIdentitySetActivity's views from an inflated root into its fields and sends clicks
 * on the commit button, the link text and the shared back view to target.onClick through
 * debouncing listeners. The constructor must run on the UI thread, and each lookup fails if the id
 * is absent or of the wrong type. unbind undoes this work once: it nulls the fields, detaches the
 * three listeners and clears target, so a second call throws.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class SelectIdentitySetActivity_ViewBinding<T extends SelectIdentitySetActivity> implements Unbinder {
  protected T target;

  private View viewRltBack;

  private View viewBtnCommit;

  private View viewLinkText;

  @UiThread
  public SelectIdentitySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.setRecyclerView = Utils.findRequiredViewAsType(source, R.id.setRecyclerView, "field 'setRecyclerView'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Views with a click handler are looked up untyped first, so the same reference can be cast
    // into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_text, "field 'linkText' and method 'onClick'");
    target.linkText = Utils.castView(view, R.id.link_text, "field 'linkText'", TextView.class);
    viewLinkText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.link_layout, "field 'linearLayout'", LinearLayout.class);
    // linkView is bound without a cast, so any View type is accepted for this id.
    target.linkView = Utils.findRequiredView(source, R.id.link_view, "field 'linkView'");
    // The back view's id belongs to commonlib's R and is bound for its click only, with no field
    // on the target.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.typeLayout = null;
    target.setRecyclerView = null;
    target.tv_tips = null;
    target.btn_commit = null;
    target.linkText = null;
    target.linearLayout = null;
    target.linkView = null;

    // Listeners are cleared before the references are dropped because each anonymous listener
    // holds target.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewLinkText.setOnClickListener(null);
    viewLinkText = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;

    this.target = null;
  }
}
