/*
 * Connects a TicketTypeDialog to its inflated view. The constructor looks up the views and keeps
 * the two clickable ones, so that unbind can take off their listeners and drop every reference.
 * After unbind the instance cannot be used again.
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

/**
 * Butter Knife binding for TicketTypeDialog: binds recyclerView and sends clicks on
 * tv_dialog_cancel and tv_dialog_ok to onClick. unbind undoes both.
 */
public class TicketTypeDialog_ViewBinding<T extends TicketTypeDialog> implements Unbinder {
  protected T target;

  private View viewTvDialogCancel;

  private View viewTvDialogOk;

  @UiThread
  public TicketTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source has no such id or the view is not a RecyclerView. The quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    viewTvDialogCancel = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, which has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onClick'");
    viewTvDialogOk = view;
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
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    viewTvDialogCancel.setOnClickListener(null);
    viewTvDialogCancel = null;
    viewTvDialogOk.setOnClickListener(null);
    viewTvDialogOk = null;

    this.target = null;
  }
}
