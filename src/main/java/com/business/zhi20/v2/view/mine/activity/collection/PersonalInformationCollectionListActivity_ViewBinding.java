/*
 * Connects a PersonalInformationCollectionListActivity to its inflated layout. The constructor
 * finds the title text, the list and the multi-type layout inside the source view and stores them
 * in the activity's fields. It also sends clicks on the back area to the activity's onClick
 * through a debouncing listener. unbind undoes all of this and may run only once, because a second
 * call finds target already null and throws.
 */
package com.business.zhi20.v2.view.mine.activity.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class PersonalInformationCollectionListActivity_ViewBinding<T extends PersonalInformationCollectionListActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public PersonalInformationCollectionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The back area gets no field on the activity; it is kept in viewBack only so unbind can later
    // detach its listener.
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

    target.mTvTitle = null;
    target.recyclerView = null;
    target.typeLayout = null;

    // Removing the listener drops the anonymous listener, which holds the final target captured by
    // the constructor, so the view no longer keeps the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
