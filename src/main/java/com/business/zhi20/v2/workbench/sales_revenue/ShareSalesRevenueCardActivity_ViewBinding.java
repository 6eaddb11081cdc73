/*
 * Connects ShareSalesRevenueCardActivity's annotated view fields and click handler to the inflated
 * layout. The constructor looks up each field's view in source with findRequiredViewAsType and
 * stores it on target, then gives each of the seven clickable views a DebouncingOnClickListener
 * that forwards to target.onClick, keeping a reference to that view. unbind reverses every step:
 * it nulls the target's view fields, detaches each stored listener and drops target, so the first
 * unbind succeeds and any later one throws.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;
import com.example.commonlib.widget.custom.CircleImageView;

public class ShareSalesRevenueCardActivity_ViewBinding<T extends ShareSalesRevenueCardActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can remove the listener set on each clickable view.
   */
  private View view2131299306;

  private View view2131299666;

  private View view2131299670;

  private View view2131299671;

  private View view2131299672;

  private View view2131299669;

  private View view2131299654;

  @UiThread
  public ShareSalesRevenueCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the view is absent from source or has a
    // different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.shareBg_img = Utils.findRequiredViewAsType(source, R.id.share_card_img, "field 'shareBg_img'", ImageView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'circleImageView'", CircleImageView.class);
    target.name_text = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name_text'", TextView.class);
    target.id_text = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'id_text'", TextView.class);
    target.time_date_tv = Utils.findRequiredViewAsType(source, R.id.time_date, "field 'time_date_tv'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'total_money'", PingFangBoldTextView.class);
    target.data_all_money = Utils.findRequiredViewAsType(source, R.id.data_all_money, "field 'data_all_money'", PingFangBoldTextView.class);
    target.data_distribution_tv = Utils.findRequiredViewAsType(source, R.id.distribution_num, "field 'data_distribution_tv'", PingFangBoldTextView.class);
    target.data_retail_tv = Utils.findRequiredViewAsType(source, R.id.retail_num, "field 'data_retail_tv'", PingFangBoldTextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The back button's ID comes from the common library's R class, not the app's, matching the
    // @OnClick list in the activity.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been released, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Listener order does not matter: every button calls the same onClick, which branches on the
    // view ID.
    view = Utils.findRequiredView(source, R.id.share_save, "method 'onClick'");
    view2131299666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_chat_friend, "method 'onClick'");
    view2131299670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_circle_of_friends, "method 'onClick'");
    view2131299671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_xhs, "method 'onClick'");
    view2131299672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'onClick'");
    view2131299669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_douyin, "method 'onClick'");
    view2131299654 = view;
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
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbind.
    target.mTvTitle = null;
    target.shareBg_img = null;
    target.circleImageView = null;
    target.name_text = null;
    target.id_text = null;
    target.time_date_tv = null;
    target.total_money = null;
    target.data_all_money = null;
    target.data_distribution_tv = null;
    target.data_retail_tv = null;
    target.ivQr = null;
    target.scrollView = null;

    // The listener is removed before the reference is dropped so the view no longer holds a
    // callback into target.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131299666.setOnClickListener(null);
    view2131299666 = null;
    view2131299670.setOnClickListener(null);
    view2131299670 = null;
    view2131299671.setOnClickListener(null);
    view2131299671 = null;
    view2131299672.setOnClickListener(null);
    view2131299672 = null;
    view2131299669.setOnClickListener(null);
    view2131299669 = null;
    view2131299654.setOnClickListener(null);
    view2131299654 = null;

    // Cleared last so a repeated call hits the guard above.
    this.target = null;
  }
}
