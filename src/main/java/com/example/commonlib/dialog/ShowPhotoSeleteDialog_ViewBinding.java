/*
 * Attaches the dialog's two option views from the inflated layout and sends their clicks to
 * ShowPhotoSeleteDialog.onClick through debounced listeners, so a quick second tap does not start
 * two requests. The views are also held in view2131428220 and view2131428197, so unbind can remove
 * the listeners after nulling the fields. unbind throws if the bindings were already cleared.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ShowPhotoSeleteDialog_ViewBinding<T extends ShowPhotoSeleteDialog> implements Unbinder {
  protected T target;

  private View view2131428220;

  private View view2131428197;

  @UiThread
  public ShowPhotoSeleteDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onClick'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    view2131428220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "field 'tvPhotoAlbum' and method 'onClick'");
    target.tvPhotoAlbum = Utils.castView(view, R.id.tv_photo_album, "field 'tvPhotoAlbum'", TextView.class);
    view2131428197 = view;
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
    // Clearing target first makes a repeat call fail at the check above.
    this.target = null;

    target.tvTakePhoto = null;
    target.tvPhotoAlbum = null;

    view2131428220.setOnClickListener(null);
    view2131428220 = null;
    view2131428197.setOnClickListener(null);
    view2131428197 = null;
  }
}
