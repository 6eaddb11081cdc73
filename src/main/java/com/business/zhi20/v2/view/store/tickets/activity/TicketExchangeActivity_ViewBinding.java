/*
 * Connects TicketExchangeActivity's annotated view fields to views under a root view and sends
 * clicks from fourteen views to the single onClick method. onClick receives the clicked view, so
 * it has to tell them apart itself. The constructor does every lookup and listener setup in one
 * pass, and it keeps each clickable view in a private field so unbind can detach its listener.
 * unbind nulls the target's fields, clears the listeners, and then drops target, after which a
 * second call throws.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

/**
 * Fields are assigned through target, so they must stay accessible from this package in the
 * activity; T lets a subclass of the activity use this binding.
 */
public class TicketExchangeActivity_ViewBinding<T extends TicketExchangeActivity> implements Unbinder {
  /**
   * Becomes null after unbind and serves as the already-cleared marker.
   */
  protected T target;

  /**
   * Each *View field holds the clickable view of the same name only so that unbind can remove its
   * listener. The target's own field is cleared separately.
   */
  private View tvSelectView;

  private View tvTab1View;

  private View tvTab2View;

  private View tvSelectTimeView;

  private View tvTopView;

  private View tvCancelView;

  private View tvCommitView;

  private View tvSelectaginView;

  private View tvSelectAllView;

  private View ivLessView;

  private View ivAddView;

  private View ivLessSView;

  private View ivAddSView;

  /**
   * The back view has no field in the activity, only a click handler, so this reference is the
   * only way to reach it later.
   */
  private View backView;

  /**
   * Runs on the UI thread with source already holding the inflated layout. A missing id or a wrong
   * view type throws at once, and the message names the field.
   */
  @UiThread
  public TicketExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Display-only fields are found and cast in one step, with no listener attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon2, "field 'imgIcon2'", ImageView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.imgLine3 = Utils.findRequiredViewAsType(source, R.id.img_line3, "field 'imgLine3'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.etNum2 = Utils.findRequiredViewAsType(source, R.id.et_num2, "field 'etNum2'", EditText.class);
    target.imgLine2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'imgLine2'", ImageView.class);
    // view is reused for every clickable lookup. Each view is found, cast into the target field,
    // remembered for unbind, and then given a listener.
    View view;
    // The description names both the field and the method, so a failure message points at the
    // binding that broke.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    // castView checks the type on the view already found, so the same instance serves as both the
    // field and the click source.
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // Debouncing ignores rapid repeated taps, so not every quick tap reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvChajia and tvChajiaMoney are display-only lookups placed between the clickable ones; where
    // they sit in this sequence does not change behavior.
    target.tvChajia = Utils.findRequiredViewAsType(source, R.id.tv_chajia, "field 'tvChajia'", TextView.class);
    target.tvChajiaMoney = Utils.findRequiredViewAsType(source, R.id.tv_chajia_money, "field 'tvChajiaMoney'", TextView.class);
    // Both tab views share the same onClick handler as every other control here.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onClick'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onClick'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same four steps as above: find, cast, remember, listen.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onClick'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and commit also go through the shared handler, and nothing in this binding
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views get no listener and no private reference, so unbind only nulls
    // their target fields.
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'tvTimeTag'", TextView.class);
    target.tvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'tvAddressTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectagin, "field 'tvSelectagin' and method 'onClick'");
    target.tvSelectagin = Utils.castView(view, R.id.tv_selectagin, "field 'tvSelectagin'", TextView.class);
    tvSelectaginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tag views for the second item are bound like the first item's, as plain TextView fields.
    target.tvTime2Tag = Utils.findRequiredViewAsType(source, R.id.tv_time2_tag, "field 'tvTime2Tag'", TextView.class);
    target.tvAddress2Tag = Utils.findRequiredViewAsType(source, R.id.tv_address2_tag, "field 'tvAddress2Tag'", TextView.class);
    // Containers are cast to LinearLayout or RelativeLayout; changing a container's class in the
    // layout makes its cast throw here.
    target.rlItem2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
    target.layoutChajia = Utils.findRequiredViewAsType(source, R.id.layout_chajia, "field 'layoutChajia'", LinearLayout.class);
    // typeLayout is bound like any other field, with no listener set in this class.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // Select-all follows the same find, cast, remember, listen steps.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivLess/ivAdd and ivLessS/ivAddS are two pairs of image views; all four report to onClick
    // with their own view.
    view = Utils.findRequiredView(source, R.id.iv_less, "field 'ivLess' and method 'onClick'");
    target.ivLess = Utils.castView(view, R.id.iv_less, "field 'ivLess'", ImageView.class);
    ivLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to ImageView, matching the field type declared in the activity.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_s, "field 'ivLessS' and method 'onClick'");
    target.ivLessS = Utils.castView(view, R.id.iv_less_s, "field 'ivLessS'", ImageView.class);
    ivLessSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the image controls; its private field is cleared in unbind just before the back
    // view's.
    view = Utils.findRequiredView(source, R.id.iv_add_s, "field 'ivAddS' and method 'onClick'");
    target.ivAddS = Utils.castView(view, R.id.iv_add_s, "field 'ivAddS'", ImageView.class);
    ivAddSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view uses only method binding: no target field is written, and its clicks still go
    // to the shared onClick.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in this order: the target's fields, then the listeners, then target itself. The private
   * view fields must still be set here, so unbind is only valid after the constructor has
   * finished.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here instead of calling
    // setOnClickListener on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.tvTitle = null;
    target.imgIcon = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.imgLine = null;
    target.tv1 = null;
    target.etNum = null;
    target.imgIcon2 = null;
    target.tvMoney2 = null;
    target.tvNum2 = null;
    target.tvTime2 = null;
    target.tvAddress2 = null;
    target.imgLine3 = null;
    target.tv2 = null;
    target.etNum2 = null;
    target.imgLine2 = null;
    // Clickable views are nulled in the target as well; their listeners are removed below through
    // the private references.
    target.tvSelect = null;
    target.tvChajia = null;
    target.tvChajiaMoney = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvSelectTime = null;
    target.tvTop = null;
    target.tvCancel = null;
    target.tvCommit = null;
    target.tvItemTitle = null;
    target.tvTitle2 = null;
    target.tvTimeTag = null;
    target.tvAddressTag = null;
    target.tvSelectagin = null;
    target.tvTime2Tag = null;
    target.tvAddress2Tag = null;
    target.rlItem2 = null;
    target.layoutSelect = null;
    target.layoutChajia = null;
    target.typeLayout = null;
    target.layoutTip = null;
    target.layoutBottom = null;
    // Last batch of clickable-view fields; their listeners are still attached until the block
    // below runs.
    target.tvSelectAll = null;
    target.ivLess = null;
    target.ivAdd = null;
    target.ivLessS = null;
    target.ivAddS = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from each
    // view back to the activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSelectaginView.setOnClickListener(null);
    tvSelectaginView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    ivLessView.setOnClickListener(null);
    ivLessView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivLessSView.setOnClickListener(null);
    ivLessSView = null;
    ivAddSView.setOnClickListener(null);
    ivAddSView = null;
    // The back view's listener is removed as well, even though the activity has no field for it.
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
