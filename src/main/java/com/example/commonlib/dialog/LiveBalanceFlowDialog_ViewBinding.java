/*
 * Connects LiveBalanceFlowDialog to its layout. It looks up the recycler view and stores it in the
 * target's field, and it routes clicks on tv_all to the target's onClick through a debouncing
 * listener. unbind undoes each of these steps and may run only once.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class LiveBalanceFlowDialog_ViewBinding<T extends LiveBalanceFlowDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the tv_all view.
   */
  private View view2131428113;

  @UiThread
  public LiveBalanceFlowDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the source view, it throws with the quoted
    // field description.
    target.tranRecycler = Utils.findRequiredViewAsType(source, R.id.tran_recycler, "field 'tranRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view2131428113 = view;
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
    // The target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tranRecycler = null;

    view2131428113.setOnClickListener(null);
    view2131428113 = null;

    this.target = null;
  }
}
