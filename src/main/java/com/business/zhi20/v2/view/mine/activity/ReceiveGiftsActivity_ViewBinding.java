/*
 * Wires a ReceiveGiftsActivity to its layout. The constructor finds fourteen views under the given
 * root, casts each to the type of its field and stores it in the activity. It also sends clicks on
 * three of those views to the activity's single onClick method. unbind undoes all of this: it
 * nulls every view field, detaches the three click listeners and drops the target, so a binding
 * can be cleared only once.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.PageStatusView;

public class ReceiveGiftsActivity_ViewBinding<T extends ReceiveGiftsActivity> implements Unbinder {
  /**
   * Reference to the bound activity; unbind reads it to clear the fields and then sets it to null,
   * which marks the binding as already cleared.
   */
  protected T target;

  /**
   * The back view found in the constructor, kept only so unbind can remove the click listener
   * placed on it.
   */
  private View view2131299306;

  /**
   * The address-selection view, kept so unbind can detach its click listener.
   */
  private View view2131298151;

  /**
   * The commit-exchange view, kept so unbind can detach its click listener.
   */
  private View view2131300854;

  @UiThread
  public ReceiveGiftsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button's id comes from the imported commonlib R, while every other id here is
    // qualified with the app module's R; the quoted description is the text the binding library
    // reports if the view is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    view2131299306 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onClick once; all three listeners call the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Like the back button, this view is looked up untyped first so it can both be cast into its
    // field and get a click listener.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_select_address, "field 'lineSelectAddress' and method 'onClick'");
    target.lineSelectAddress = Utils.castView(view, com.business.zhi20.v2.R.id.line_select_address, "field 'lineSelectAddress'", LinearLayout.class);
    view2131298151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineNameAndNumber = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_name_and_number, "field 'lineNameAndNumber'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvReceiptAddress = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_receipt_address, "field 'tvReceiptAddress'", TextView.class);
    target.rcyGifts = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rcy_gifts, "field 'rcyGifts'", RecyclerView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.lineGiftTips = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_gift_tips, "field 'lineGiftTips'", LinearLayout.class);
    target.tvGiftTips = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_gift_tips, "field 'tvGiftTips'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_commit_exchange_gift, "field 'tvCommitExchangeGift' and method 'onClick'");
    target.tvCommitExchangeGift = Utils.castView(view, com.business.zhi20.v2.R.id.tv_commit_exchange_gift, "field 'tvCommitExchangeGift'", TextView.class);
    view2131300854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.nsScroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.pageStatusView, "field 'pageStatusView'", PageStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.lineSelectAddress = null;
    target.lineNameAndNumber = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvReceiptAddress = null;
    target.rcyGifts = null;
    target.tvLogistics = null;
    target.lineGiftTips = null;
    target.tvGiftTips = null;
    target.tvCommitExchangeGift = null;
    target.nestedScrollView = null;
    target.pageStatusView = null;

    // Removing each listener also drops the anonymous class, which holds the target, so the views
    // no longer keep the activity reachable.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131298151.setOnClickListener(null);
    view2131298151 = null;
    view2131300854.setOnClickListener(null);
    view2131300854 = null;

    this.target = null;
  }
}
