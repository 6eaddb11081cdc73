/*
 * Connects a SelectionInformation_SignEntityActivity to its layout. The constructor looks up the
 * title, search icon, top text and list views under the source view, stores them in the activity's
 * fields, and sends clicks on the search icon and the back row to the activity's onClick. unbind
 * reverses this and can run only once, after the constructor.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class SelectionInformation_SignEntityActivity_ViewBinding<T extends SelectionInformation_SignEntityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the search icon's click listener.
   */
  private View viewSearch;

  private View viewBack;

  @UiThread
  public SelectionInformation_SignEntityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search_data, "field 'iv_search'", ImageView.class);
    viewSearch = view;
    // The debouncing listener filters out rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    // The back row's id comes from the common library's R, not the app's R.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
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
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_search = null;
    target.topText = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
