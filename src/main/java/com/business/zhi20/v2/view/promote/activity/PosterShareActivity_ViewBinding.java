/*
 * Connects a PosterShareActivity to its layout: each view it needs is looked up in the source
 * hierarchy, cast to its field type and stored on the activity, and clicks and touches are
 * forwarded to the activity's onClick and onTouch. Views that carry listeners are also kept in
 * private fields, so unbind can detach the listeners after the activity's fields are cleared. The
 * constructor must run first. unbind nulls the activity's view fields, then removes the listeners,
 * then drops the target, so a second unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.ViewPagerIndicator;
import com.example.commonlib.widget.custom.PageStatusView;

public class PosterShareActivity_ViewBinding<T extends PosterShareActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null last, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This and the following private View fields hold every view that received a listener, including
   * ones with no field on the target, so unbind can still reach them.
   */
  private View rltBackView;

  private View ivWeixinView;

  private View ivFriendView;

  private View ivLinkView;

  private View ivSaveView;

  private View mySiteReservationView;

  @UiThread
  public PosterShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // topView and rlt_back resolve against the imported commonlib R, while the other ids name the
    // app module's R in full. The status bar is bound as a plain View, with no cast.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    View view;
    // The lookup and the cast are separate steps so that the same View instance both fills the
    // typed field and receives the listener. The description string is only used in the error
    // message when the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackView = view;
    // All clickable views share target.onClick, so the activity has to tell them apart by
    // v.getId(). ButterKnife's debouncing listener drops rapid repeat clicks before they are
    // forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Each of the four share icons gets both a click and a touch listener, attached in the same
    // way.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_weixin, "field 'ivWeixin', method 'onClick', and method 'onTouch'");
    target.ivWeixin = Utils.castView(view, com.business.zhi20.v2.R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The touch result is returned to Android unchanged. If target.onTouch returns true, the event
    // is consumed and the view's own click handling, and with it the click listener above, does
    // not run for that gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v,event);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_friend, "field 'ivFriend', method 'onClick', and method 'onTouch'");
    target.ivFriend = Utils.castView(view, com.business.zhi20.v2.R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    ivFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v,event);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_link, "field 'ivLink', method 'onClick', and method 'onTouch'");
    target.ivLink = Utils.castView(view, com.business.zhi20.v2.R.id.iv_link, "field 'ivLink'", ImageView.class);
    ivLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v,event);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_save, "field 'ivSave', method 'onClick', and method 'onTouch'");
    target.ivSave = Utils.castView(view, com.business.zhi20.v2.R.id.iv_save, "field 'ivSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v,event);
      }
    });
    // These views only fill fields and get no listeners, so they have no retained private
    // reference.
    target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_indicator, "field 'pagerIndicator'", ViewPagerIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", PageStatusView.class);
    target.llt_share_view = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.llt_share_view, "field 'llt_share_view'", LinearLayout.class);
    // my_site_reservation is bound only for its click and has no field on the activity. The
    // private reference is the only handle unbind has to clear it.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.my_site_reservation, "method 'onClick'");
    mySiteReservationView = view;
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
    // Guards against a second unbind, because the nulling below would otherwise work on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.rltBack = null;
    target.tvTopTitle = null;
    target.ivWeixin = null;
    target.ivFriend = null;
    target.ivLink = null;
    target.ivSave = null;
    target.viewPager = null;
    target.pagerIndicator = null;
    target.tvTitle = null;
    target.typeLayout = null;
    target.llt_share_view = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding the
    // activity once it is gone. Views with touch listeners need both listeners cleared.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView.setOnTouchListener(null);
    ivWeixinView = null;
    ivFriendView.setOnClickListener(null);
    ivFriendView.setOnTouchListener(null);
    ivFriendView = null;
    ivLinkView.setOnClickListener(null);
    ivLinkView.setOnTouchListener(null);
    ivLinkView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView.setOnTouchListener(null);
    ivSaveView = null;
    mySiteReservationView.setOnClickListener(null);
    mySiteReservationView = null;

    this.target = null;
  }
}
