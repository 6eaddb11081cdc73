/*
 * Connects SelectGiftAddressListActivity to its views. The constructor looks up the title, refresh
 * layout, list and state layout by id and assigns them to the activity's fields. It also attaches
 * debounced click listeners to the back and add-address views, and both forward to onClick. unbind
 * detaches those listeners, nulls every field, and throws if it is called a second time.
 */
package com.business.zhi20.v2.view.newMall;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectGiftAddressListActivity_ViewBinding<T extends SelectGiftAddressListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can remove its listener. view2131296532 does the same for
   * the add-address button.
   */
  private View view2131299306;

  private View view2131296532;

  @UiThread
  public SelectGiftAddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.local_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.local_swipeRefreshLayout, "field 'local_swipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRlvReceiverList = Utils.findRequiredViewAsType(source, R.id.rlv_address_manager_list, "field 'mRlvReceiverList'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The back button id comes from the common library's R class, not the app's.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.local_swipeRefreshLayout = null;
    target.mRlvReceiverList = null;
    target.typeLayout = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;

    this.target = null;
  }
}
