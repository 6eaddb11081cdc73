/*
 * Connects the people-row holder's avatar field to the ImageView with id ivUserHeading in the row,
 * and clears that field in unbind. The constructor throws if the view is missing or of the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class EdSignUpTrainingPeopleAdapter$EdSignUpTrainingPeopleViewHolder_ViewBinding<T extends EdSignUpTrainingPeopleAdapter.EdSignUpTrainingPeopleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EdSignUpTrainingPeopleAdapter$EdSignUpTrainingPeopleViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.ivUserHeading = Utils.findRequiredViewAsType(source, R.id.ivUserHeading, "field 'ivUserHeading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHeading = null;

    // Dropping target makes any later unbind fail at the check above.
    this.target = null;
  }
}
