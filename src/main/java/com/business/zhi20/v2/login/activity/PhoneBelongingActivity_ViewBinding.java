/*
 * Connects PhoneBelongingActivity's annotated view fields and its back-bar click handler to views
 * found under source, and undoes this in unbind. The constructor looks up each id with
 * Butterknife's required-view helpers, which throw when a view is missing or has the wrong type.
 * It wraps back-bar clicks in a DebouncingOnClickListener that forwards to target.onClick. unbind
 * may run once; a second call throws.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.LetterListView;

public class PhoneBelongingActivity_ViewBinding<T extends PhoneBelongingActivity> implements Unbinder {
  protected T target;

  /**
   * The back bar is kept here so that unbind can remove its click listener.
   */
  private View rltBackView;

  @UiThread
  public PhoneBelongingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.total_city_lv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'total_city_lv'", ListView.class);
    target.total_city_letters_lv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'total_city_letters_lv'", LetterListView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    // The back-bar id comes from the common library's R, while the other ids come from the app's
    // R.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.total_city_lv = null;
    target.total_city_letters_lv = null;
    target.typeLayout = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    this.target = null;
  }
}
