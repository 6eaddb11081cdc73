/*
 * Connects the activity's annotated fields and click handler to the views of a layout and undoes
 * that link on request. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target. It also attaches a debouncing listener to four views, all of
 * which call the single target.onClick that switches on the view id. Those four views are kept in
 * fields so unbind can remove their listeners. unbind clears every field and the target, and a
 * second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter T lets the same binding serve the activity or any subclass of it.
 */
public class EdSignUpTrainingSwapDetailActivity_ViewBinding<T extends EdSignUpTrainingSwapDetailActivity> implements Unbinder {
  /**
   * This is null once unbind has run, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131300851;

  private View view2131299306;

  private View view2131301123;

  private View view2131301202;

  @UiThread
  public EdSignUpTrainingSwapDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, naming the quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.imgIsMe = Utils.findRequiredViewAsType(source, R.id.img_is_me, "field 'imgIsMe'", ImageView.class);
    target.imgIsSwapMe = Utils.findRequiredViewAsType(source, R.id.img_is_swap_me, "field 'imgIsSwapMe'", ImageView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'mtvTitle'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvHolder = Utils.findRequiredViewAsType(source, R.id.tv_holder, "field 'tvHolder'", TextView.class);
    target.tvSwapTitleS = Utils.findRequiredViewAsType(source, R.id.tv_swap_title_s, "field 'tvSwapTitleS'", TextView.class);
    target.tvSwapTitle = Utils.findRequiredViewAsType(source, R.id.tv_swap_title, "field 'tvSwapTitle'", TextView.class);
    target.tvSwapTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_swap_ticket_price, "field 'tvSwapTicketPrice'", TextView.class);
    target.tvSwapHolder = Utils.findRequiredViewAsType(source, R.id.tv_swap_holder, "field 'tvSwapHolder'", TextView.class);
    target.lltExtend = Utils.findRequiredViewAsType(source, R.id.llt_extend, "field 'lltExtend'", LinearLayout.class);
    target.lltSwapExtend = Utils.findRequiredViewAsType(source, R.id.llt_swap_extend, "field 'lltSwapExtend'", LinearLayout.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.tvSwapContent = Utils.findRequiredViewAsType(source, R.id.tv_swap_content, "field 'tvSwapContent'", TextView.class);
    // tv_commit is both a field and a click target, so it is looked up once, cast for the field,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131300851 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, so one tap
    // starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button's id comes from the shared library's R class, matching the id used in the
    // activity's switch.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_detail, "method 'onClick'");
    view2131301123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_detail, "method 'onClick'");
    view2131301202 = view;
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
    // Fails fast on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.typeLayout = null;
    target.tvTopTime = null;
    target.imgIsMe = null;
    target.imgIsSwapMe = null;
    target.mtvTitle = null;
    target.tvTicketPrice = null;
    target.tvNumber = null;
    target.tvHolder = null;
    target.tvSwapTitleS = null;
    target.tvSwapTitle = null;
    target.tvSwapTicketPrice = null;
    target.tvSwapHolder = null;
    target.lltExtend = null;
    target.lltSwapExtend = null;
    target.tvInstructions = null;
    target.tvSwapContent = null;
    target.tvCommit = null;

    // Removing the listeners stops these views from calling back into an activity whose view
    // fields have just been nulled.
    view2131300851.setOnClickListener(null);
    view2131300851 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301123.setOnClickListener(null);
    view2131301123 = null;
    view2131301202.setOnClickListener(null);
    view2131301202 = null;

    // Dropping the target releases the activity reference and marks this binding as cleared.
    this.target = null;
  }
}
