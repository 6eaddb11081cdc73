/*
 * ButterKnife binding for the fragment's single cardView field: the constructor looks the view up
 * by id and fails if it is missing or of another type, and unbind clears the field and the target.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PostShareFragment_ViewBinding<T extends PostShareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PostShareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardView = null;

    this.target = null;
  }
}
