/*
 * Binds the views of one receiver-address row to the fields of ReceiverLocationViewHolder and
 * routes clicks on three of them to its onClick. The constructor is reached through
 * ButterKnife.bind in the holder. It looks up each view by id and assigns it to the target, and
 * unbind later reverses every step. The three clickable views are also kept in fields of this
 * binder so their listeners can be removed on unbind. unbind may be called only once per binder.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ReceiverLocationAdapter$ReceiverLocationViewHolder_ViewBinding<T extends ReceiverLocationAdapter.ReceiverLocationViewHolder> implements Unbinder {
  protected T target;

  private View view2131298416;

  private View view2131300939;

  private View view2131300906;

  @UiThread
  public ReceiverLocationAdapter$ReceiverLocationViewHolder_ViewBinding(final T target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the given description if the row layout lacks
    // this id, so every id looked up here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.llt_location, "field 'llt_location' and method 'onClick'");
    target.llt_location = Utils.castView(view, R.id.llt_location, "field 'llt_location'", LinearLayout.class);
    view2131298416 = view;
    // The debouncing listener drops a click that comes too soon after another before forwarding to
    // the holder; all three clickable views share the same onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_location_detail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tv_location_detail'", TextView.class);
    target.tv_default_location = Utils.findRequiredViewAsType(source, R.id.tv_default_location, "field 'tv_default_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view2131300939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131300906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_default_location = Utils.findRequiredViewAsType(source, R.id.iv_default_location, "field 'iv_default_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binder that is already unbound, so a second call fails loudly instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llt_location = null;
    target.tv_name = null;
    target.tv_phone_number = null;
    target.tv_location_detail = null;
    target.tv_default_location = null;
    target.tv_edit = null;
    target.tv_delete = null;
    target.iv_default_location = null;

    // Listeners are cleared so the views stop holding the holder through the anonymous listener
    // objects.
    view2131298416.setOnClickListener(null);
    view2131298416 = null;
    view2131300939.setOnClickListener(null);
    view2131300939 = null;
    view2131300906.setOnClickListener(null);
    view2131300906 = null;

    this.target = null;
  }
}
