/*
 * Binds the meet-application detail screen's views to the fields of a MeetApplyDetailActivity and
 * routes five clickable views to the activity's single onClick(View) handler. The constructor
 * looks up each id in the source view, checks its type, stores it on the target, and keeps the
 * five clickable views in private fields. unbind() later clears every target field and removes
 * those five listeners, so the activity stops holding views after teardown. The constructor must
 * run before the activity reads any bound field, and unbind() may run only once.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Type parameter T lets a subclass of MeetApplyDetailActivity reuse this binding; target stays
 * non-null from construction until unbind() sets it to null.
 */
public class MeetApplyDetailActivity_ViewBinding<T extends MeetApplyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The five private View fields keep the clicked views themselves so unbind() can detach their
   * listeners; the two click-only views, back and lltMeetDetail2, have no target field at all.
   */
  private View contactCustomerServiceView;

  private View meetDetailView;

  private View ticketWriterSetView;

  private View backView;

  private View meetDetail2View;

  @UiThread
  public MeetApplyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView and castView are split here because this view is needed twice, once as a
    // typed LinearLayout field and once as a plain View that receives the click listener.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    contactCustomerServiceView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap calls target.onClick once; the handler uses the clicked view's
    // id to tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.meet_order_detail_smart = Utils.findRequiredViewAsType(source, R.id.meet_order_detail_smart, "field 'meet_order_detail_smart'", SmartRefreshLayout.class);
    target.iv_transation_status = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'iv_transation_status'", ImageView.class);
    target.tv_transation_status = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'tv_transation_status'", TextView.class);
    target.tv_transation_time = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'tv_transation_time'", TextView.class);
    target.tvReasonFailure = Utils.findRequiredViewAsType(source, R.id.tvReasonFailure, "field 'tvReasonFailure'", TextView.class);
    target.ivMeetPic = Utils.findRequiredViewAsType(source, R.id.ivMeetPic, "field 'ivMeetPic'", ImageView.class);
    target.tvMeetTile = Utils.findRequiredViewAsType(source, R.id.tvMeetTile, "field 'tvMeetTile'", TextView.class);
    target.tvMeetContent = Utils.findRequiredViewAsType(source, R.id.tvMeetContent, "field 'tvMeetContent'", TextView.class);
    target.tvMeetPrice = Utils.findRequiredViewAsType(source, R.id.tvMeetPrice, "field 'tvMeetPrice'", TextView.class);
    target.tvPresaleNumber = Utils.findRequiredViewAsType(source, R.id.tvPresaleNumber, "field 'tvPresaleNumber'", TextView.class);
    target.tvSoldNumber = Utils.findRequiredViewAsType(source, R.id.tvSoldNumber, "field 'tvSoldNumber'", TextView.class);
    target.tvWrittenOff = Utils.findRequiredViewAsType(source, R.id.tvWrittenOff, "field 'tvWrittenOff'", TextView.class);
    target.tvPendingWriteOff = Utils.findRequiredViewAsType(source, R.id.tvPendingWriteOff, "field 'tvPendingWriteOff'", TextView.class);
    target.ivMeetInto = Utils.findRequiredViewAsType(source, R.id.ivMeetInto, "field 'ivMeetInto'", ImageView.class);
    // Same pattern as the contact-customer-service view: the typed field and the kept View are the
    // same object, and both lltMeetDetail and lltMeetDetail2 feed into onClick.
    view = Utils.findRequiredView(source, R.id.lltMeetDetail, "field 'lltMeetDetail' and method 'onClick'");
    target.lltMeetDetail = Utils.castView(view, R.id.lltMeetDetail, "field 'lltMeetDetail'", LinearLayout.class);
    meetDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineKA = Utils.findRequiredViewAsType(source, R.id.tvMineKA, "field 'tvMineKA'", TextView.class);
    target.rlvTicketWriter = Utils.findRequiredViewAsType(source, R.id.rlvTicketWriter, "field 'rlvTicketWriter'", RecyclerView.class);
    // tvTicketWriterSet is both a bound TextView and a click source, so it follows the find, cast,
    // keep and listen sequence.
    view = Utils.findRequiredView(source, R.id.tvTicketWriterSet, "field 'tvTicketWriterSet' and method 'onClick'");
    target.tvTicketWriterSet = Utils.castView(view, R.id.tvTicketWriterSet, "field 'tvTicketWriterSet'", TextView.class);
    ticketWriterSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvMeetDetailTime = Utils.findRequiredViewAsType(source, R.id.rlvMeetDetailTime, "field 'rlvMeetDetailTime'", RecyclerView.class);
    target.rvMeetDetail = Utils.findRequiredViewAsType(source, R.id.rvMeetDetail, "field 'rvMeetDetail'", RecyclerView.class);
    target.ivMeetDetail = Utils.findRequiredViewAsType(source, R.id.ivMeetDetail, "field 'ivMeetDetail'", ImageView.class);
    target.lltMeetDetailAndPic = Utils.findRequiredViewAsType(source, R.id.lltMeetDetailAndPic, "field 'lltMeetDetailAndPic'", LinearLayout.class);
    target.tvMeetIntroduction = Utils.findRequiredViewAsType(source, R.id.tvMeetIntroduction, "field 'tvMeetIntroduction'", TextView.class);
    target.rlvMeetPic = Utils.findRequiredViewAsType(source, R.id.rlvMeetPic, "field 'rlvMeetPic'", RecyclerView.class);
    target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", RelativeLayout.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    target.rltTicketWriter = Utils.findRequiredViewAsType(source, R.id.rltTicketWriter, "field 'rltTicketWriter'", RelativeLayout.class);
    target.rltTicketWriters = Utils.findRequiredViewAsType(source, R.id.rltTicketWriters, "field 'rltTicketWriters'", RelativeLayout.class);
    // The back button's id comes from the common library's R class, not the app's R, and only a
    // click listener is attached; the activity's onClick must therefore compare against that same
    // library id.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lltMeetDetail2 is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.lltMeetDetail2, "method 'onClick'");
    meetDetail2View = view;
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
    // Reads target into a local first so the null check and all the field clearing use one
    // snapshot.
    T target = this.target;
    // A second call to unbind() fails here, because the first call sets this.target to null as its
    // last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.typeLayout = null;
    target.meet_order_detail_smart = null;
    target.iv_transation_status = null;
    target.tv_transation_status = null;
    target.tv_transation_time = null;
    target.tvReasonFailure = null;
    target.ivMeetPic = null;
    target.tvMeetTile = null;
    target.tvMeetContent = null;
    target.tvMeetPrice = null;
    target.tvPresaleNumber = null;
    target.tvSoldNumber = null;
    target.tvWrittenOff = null;
    target.tvPendingWriteOff = null;
    target.ivMeetInto = null;
    target.lltMeetDetail = null;
    target.tvMineKA = null;
    target.rlvTicketWriter = null;
    target.tvTicketWriterSet = null;
    target.rlvMeetDetailTime = null;
    target.rvMeetDetail = null;
    target.ivMeetDetail = null;
    target.lltMeetDetailAndPic = null;
    target.tvMeetIntroduction = null;
    target.rlvMeetPic = null;
    target.rlt_btn_logistics = null;
    target.rlv_bottom_button = null;
    target.rltTicketWriter = null;
    target.rltTicketWriters = null;

    // Listeners are removed before the kept View fields are set to null; doing it the other way
    // round would throw a NullPointerException and leave the listeners attached.
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    meetDetailView.setOnClickListener(null);
    meetDetailView = null;
    ticketWriterSetView.setOnClickListener(null);
    ticketWriterSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    meetDetail2View.setOnClickListener(null);
    meetDetail2View = null;

    // Clearing target last makes any later unbind() call fail at the null check above.
    this.target = null;
  }
}
