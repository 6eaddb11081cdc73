/*
 * Connects a FaDadaChoseAuthenticationListActivity to its layout. It fills the title, tips, list
 * and confirm-button fields from the source view. Clicks on the confirm button and the back area
 * both go to the activity's onClick, each wrapped in a debouncing listener. unbind reverses this
 * once, and throws if called again after target has been cleared.
 */
package com.business.zhi20.v2.view.mine.activity.leshui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class FaDadaChoseAuthenticationListActivity_ViewBinding<T extends FaDadaChoseAuthenticationListActivity> implements Unbinder {
  protected T target;

  private View viewBtnText;

  private View viewBack;

  @UiThread
  public FaDadaChoseAuthenticationListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    // The confirm button serves as both a field and a click source, so it is looked up once, cast
    // for the field, and remembered in viewBtnText for unbind.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onClick'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    viewBtnText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field on the activity holds the back area; viewBack only lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    viewBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTips = null;
    target.recyclerView = null;
    target.btnText = null;

    // Both listeners capture target, so clearing them removes the views' link to the activity.
    viewBtnText.setOnClickListener(null);
    viewBtnText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
