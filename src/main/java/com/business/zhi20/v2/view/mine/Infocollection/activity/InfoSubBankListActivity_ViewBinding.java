/*
 * Connects an InfoSubBankListActivity to the views of its layout. The constructor finds the title,
 * the search field, a delete icon and the sub bank RecyclerView, and stores them in the activity's
 * fields. It also sends clicks on four views to the activity's single onClick method, which must
 * tell them apart by view id. The four clickable views are kept in this object so that unbind can
 * later detach their listeners and drop every reference. The fields are filled during construction
 * and cleared by unbind, which may run only once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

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
import com.example.commonlib.widget.custom.TextEditTextView;

public class InfoSubBankListActivity_ViewBinding<T extends InfoSubBankListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the delete icon so unbind can remove its listener. The three view fields below do the
   * same for the search button, the back area and the search area.
   */
  private View view2131297764;

  private View view2131301315;

  private View view2131299306;

  private View view2131299391;

  /**
   * Each required lookup throws when the layout lacks that id, and its description string names
   * the missing field or method. A layout change that drops any of these ids therefore breaks the
   * screen as soon as it opens.
   */
  @UiThread
  public InfoSubBankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", TextEditTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131297764 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_sub_bank_list, "field 'recyclerView'", RecyclerView.class);
    // The back area id comes from the common library's R class, so the layout must contain that
    // shared view. It is bound only for its click, not to a field.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131301315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_search_friendcircle, "method 'onClick'");
    view2131299391 = view;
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
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.recyclerView = null;

    // Each anonymous listener captures the final target, so removing the listeners stops the views
    // from keeping the activity alive through them.
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301315.setOnClickListener(null);
    view2131301315 = null;
    view2131299391.setOnClickListener(null);
    view2131299391 = null;

    this.target = null;
  }
}
