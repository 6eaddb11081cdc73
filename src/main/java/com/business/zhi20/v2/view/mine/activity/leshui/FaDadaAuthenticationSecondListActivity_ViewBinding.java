/*
 * Connects a FaDadaAuthenticationSecondListActivity to its layout. The constructor stores the
 * title, tips, list and confirm-button views in the activity's fields. Clicks on the confirm
 * button and on the back area both go to the activity's single onClick, which tells them apart by
 * view id; each click first passes through a debouncing listener. unbind clears the fields and
 * both listeners, and a second call throws because target is already null.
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

public class FaDadaAuthenticationSecondListActivity_ViewBinding<T extends FaDadaAuthenticationSecondListActivity> implements Unbinder {
  protected T target;

  private View viewBtnText;

  private View viewBack;

  @UiThread
  public FaDadaAuthenticationSecondListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    // This one view is both a field and a click source, so it is fetched once and then cast to
    // TextView. viewBtnText keeps the same view for unbind.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onClick'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    viewBtnText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area is only a click source; viewBack exists so its listener can be removed later.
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

    // Detaching both listeners drops their captured reference to target before the binding forgets
    // it.
    viewBtnText.setOnClickListener(null);
    viewBtnText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
