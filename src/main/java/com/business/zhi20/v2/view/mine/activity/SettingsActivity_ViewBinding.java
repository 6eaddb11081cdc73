/*
 * Wires the settings screen's layout to a SettingsActivity. The constructor looks up each required
 * view under a root view, stores most of them into the activity's fields, and attaches a
 * debouncing click listener to the clickable ones; that listener forwards every click to the
 * activity's single onClick method. This object keeps references to the clicked views so that
 * unbind can later null the activity's view fields, detach those listeners and drop its own
 * target, in that order. Binding and unbinding each happen once, on the UI thread, and a second
 * unbind throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.view.mine.exportInformation.coustomview.ItemPrivacyView;
import com.example.commonlib.R;

/**
 * The type parameter lets a subclass of SettingsActivity reuse this binding, since every access
 * below goes through fields and the onClick method that any T has through SettingsActivity.
 */
public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects that the bindings were already released.
   */
  protected T target;

  /**
   * Each field ending in ClickView holds the exact view instance a listener was attached to,
   * whether or not the activity also keeps that view, because unbind needs that instance to remove
   * its listener.
   */
  private View rltBackClickView;

  private View lineSettingPersonalClickView;

  private View lineSettingWeixinClickView;

  private View lineSettingEmailClickView;

  private View lineSettingSecurityClickView;

  private View lineSettingRefereeClickView;

  private View lineSettingContractClickView;

  private View lineSettingInfoRegistrationClickView;

  private View lineSettingInfoIndividualClickView;

  private View lineSettingProfileClickView;

  private View lineSettingAboutClickView;

  private View btnSettingExitAccountClickView;

  private View commissionLayoutClickView;

  private View taxRegistrationLayoutClickView;

  private View fddCheckClickView;

  private View pickupTakeClickView;

  private View userChangeClickView;

  private View temporarySupplyApplyClickView;

  private View shippingProcessClickView;

  private View myKaClickView;

  private View couponSetClickView;

  private View businessSignClickView;

  private View retailRealNameClickView;

  private View shoubaAccountClickView;

  private View kuiTipClickView;

  /**
   * This field and the two after it, plus kuiTipClickView, point to views bound only for clicks;
   * the activity has no field for them, so these references are the only handle unbind has on
   * those views.
   */
  private View userAgreementClickView;

  private View privacyPolicyClickView;

  private View privacyListClickView;

  /**
   * The constructor must run on the main thread because it sets listeners on views; source is the
   * root that every id is looked up under, and target receives both the views and the clicks.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup that also needs a listener: each block casts it into
    // the target field, saves it for unbind, then attaches the listener.
    View view;
    // The back button comes from the common library's resources, all other ids from the app module.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    // findRequiredView throws IllegalStateException, with the description string in the message,
    // when the id is absent under source, so a layout missing any of these rows fails at bind time
    // rather than later with a null field; castView likewise throws if the found view is not a
    // RelativeLayout.
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives before a re-enable it posts to the main
    // thread has run, and that flag is shared by all such listeners, so two rows tapped in the
    // same frame produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous class captures the constructor's final target parameter, not this.target,
        // so it keeps the activity reachable from the view until unbind removes the listener
        // itself.
        target.onClick(clickedView);
      }
    });
    // A field-only binding: findRequiredViewAsType does the lookup and the cast in one call, and
    // no listener or saved reference is needed because unbind only has to null the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Every clickable row routes to the same target.onClick, so the activity must tell rows apart
    // by the id of the clicked view it receives.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_personal, "field 'lineSettingPersonal' and method 'onClick'");
    target.lineSettingPersonal = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_personal, "field 'lineSettingPersonal'", LinearLayout.class);
    lineSettingPersonalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_weixin, "field 'lineSettingWeixin' and method 'onClick'");
    target.lineSettingWeixin = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_weixin, "field 'lineSettingWeixin'", LinearLayout.class);
    lineSettingWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_email, "field 'lineSettingEmail' and method 'onClick'");
    target.lineSettingEmail = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_email, "field 'lineSettingEmail'", LinearLayout.class);
    lineSettingEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_security, "field 'lineSettingSecurity' and method 'onClick'");
    target.lineSettingSecurity = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_security, "field 'lineSettingSecurity'", LinearLayout.class);
    lineSettingSecurityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_referee, "field 'lineSettingReferee' and method 'onClick'");
    target.lineSettingReferee = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_referee, "field 'lineSettingReferee'", LinearLayout.class);
    lineSettingRefereeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_contract, "field 'lineSettingContract' and method 'onClick'");
    target.lineSettingContract = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_contract, "field 'lineSettingContract'", LinearLayout.class);
    lineSettingContractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_info_registration, "field 'lineSettingInfoRegistration' and method 'onClick'");
    target.lineSettingInfoRegistration = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_info_registration, "field 'lineSettingInfoRegistration'", LinearLayout.class);
    lineSettingInfoRegistrationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_info_individual, "field 'lineSettingInfoIndividual' and method 'onClick'");
    target.lineSettingInfoIndividual = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_info_individual, "field 'lineSettingInfoIndividual'", LinearLayout.class);
    lineSettingInfoIndividualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSettingIndividual = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_individual, "field 'tvSettingIndividual'", TextView.class);
    // The id line_transactions does not share the field's name, so trace this row in the layout by
    // that id; the field is a LinearLayout with no listener attached here.
    target.lineSettingTransactions = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_transactions, "field 'lineSettingTransactions'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_profile, "field 'lineSettingProfile' and method 'onClick'");
    target.lineSettingProfile = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_profile, "field 'lineSettingProfile'", LinearLayout.class);
    lineSettingProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_about, "field 'lineSettingAbout' and method 'onClick'");
    target.lineSettingAbout = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_about, "field 'lineSettingAbout'", LinearLayout.class);
    lineSettingAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These text views and the switch below are only stored for the activity to fill in or read;
    // none gets a listener from this binding.
    target.tvSettingRefereeId = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_referee_id, "field 'tvSettingRefereeId'", TextView.class);
    target.tvSettingContract = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_contract, "field 'tvSettingContract'", TextView.class);
    target.tvSettingWeixin = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_weixin, "field 'tvSettingWeixin'", TextView.class);
    target.tvSettingEmail = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_email, "field 'tvSettingEmail'", TextView.class);
    target.tvSettingRegistration = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_registration, "field 'tvSettingRegistration'", TextView.class);
    target.tvSettingVersionCode = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_version_code, "field 'tvSettingVersionCode'", TextView.class);
    // switchTransactions gets no listener from this binding, so any reaction to toggling it has to
    // be attached elsewhere.
    target.switchTransactions = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.switch_transactions, "field 'switchTransactions'", Switch.class);
    // The cast requires the element with this id to be a Button or a subclass of it, otherwise
    // castView throws during binding.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_setting_exit_account, "field 'btnSettingExitAccount' and method 'onClick'");
    target.btnSettingExitAccount = Utils.castView(view, com.business.zhi20.v2.R.id.btn_setting_exit_account, "field 'btnSettingExitAccount'", Button.class);
    btnSettingExitAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Here the description names commissionLayout while the id is line_setting_info_commission;
    // the description is only used in the exception text when the lookup or cast fails.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_info_commission, "field 'commissionLayout' and method 'onClick'");
    target.commissionLayout = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_info_commission, "field 'commissionLayout'", LinearLayout.class);
    commissionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commissionText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_commission, "field 'commissionText'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_tax_registration, "field 'taxRegistrationLayout' and method 'onClick'");
    target.taxRegistrationLayout = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_tax_registration, "field 'taxRegistrationLayout'", LinearLayout.class);
    taxRegistrationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.taxRegistrationText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_tax_registration, "field 'taxRegistrationText'", TextView.class);
    // castView checks that the found view is an ItemPrivacyView, so the layout must use that
    // custom class for this id, as it must for the other rows cast to ItemPrivacyView below.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_fdd_check, "field 'fddCheckView' and method 'onClick'");
    target.fddCheckView = Utils.castView(view, com.business.zhi20.v2.R.id.line_fdd_check, "field 'fddCheckView'", ItemPrivacyView.class);
    fddCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_pick_up_take, "field 'pickupTakeView' and method 'onClick'");
    target.pickupTakeView = Utils.castView(view, com.business.zhi20.v2.R.id.line_pick_up_take, "field 'pickupTakeView'", ItemPrivacyView.class);
    pickupTakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // centerLinearLayout is bound to the id content_view and only stored, with no listener.
    target.centerLinearLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.content_view, "field 'centerLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_user_change, "field 'userChangeLayout' and method 'onClick'");
    target.userChangeLayout = Utils.castView(view, com.business.zhi20.v2.R.id.line_user_change, "field 'userChangeLayout'", LinearLayout.class);
    userChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // taxChangeText is read from the id tv_user_changeText, the text that sits with the userChange
    // row just bound above.
    target.taxChangeText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_user_changeText, "field 'taxChangeText'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_temporarySupply_apply, "field 'temporarySupply_applyView' and method 'onClick'");
    target.temporarySupply_applyView = Utils.castView(view, com.business.zhi20.v2.R.id.line_temporarySupply_apply, "field 'temporarySupply_applyView'", ItemPrivacyView.class);
    temporarySupplyApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_shipping_process, "field 'shipping_processView' and method 'onClick'");
    target.shipping_processView = Utils.castView(view, com.business.zhi20.v2.R.id.line_shipping_process, "field 'shipping_processView'", ItemPrivacyView.class);
    shippingProcessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.my_kaView, "field 'myKaView' and method 'onClick'");
    target.myKaView = Utils.castView(view, com.business.zhi20.v2.R.id.my_kaView, "field 'myKaView'", ItemPrivacyView.class);
    myKaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_coupon_set, "field 'couponSetView' and method 'onClick'");
    target.couponSetView = Utils.castView(view, com.business.zhi20.v2.R.id.line_coupon_set, "field 'couponSetView'", ItemPrivacyView.class);
    couponSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_business_sign, "field 'business_signView' and method 'onClick'");
    target.business_signView = Utils.castView(view, com.business.zhi20.v2.R.id.line_business_sign, "field 'business_signView'", ItemPrivacyView.class);
    businessSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // For this row the field and the id share the same name; it is cast to LinearLayout and gets
    // the same forwarding listener as the rows above.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_retail_realName, "field 'line_setting_retail_realName' and method 'onClick'");
    target.line_setting_retail_realName = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_retail_realName, "field 'line_setting_retail_realName'", LinearLayout.class);
    retailRealNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_setting_retail_realName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_retail_realName, "field 'tv_setting_retail_realName'", TextView.class);
    // The RecyclerView is only stored; this binding sets no adapter or layout manager on it.
    target.privacyRecyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.privacy_policy_recyclerView, "field 'privacyRecyclerView'", RecyclerView.class);
    // The row and its text and arrow image are bound separately, so the activity can change the
    // text or the image without touching the clickable layout.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_shoubaAccount, "field 'setting_shoubaAccountLayout' and method 'onClick'");
    target.setting_shoubaAccountLayout = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_shoubaAccount, "field 'setting_shoubaAccountLayout'", LinearLayout.class);
    shoubaAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_setting_shouba = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_setting_shoubaAccount, "field 'tv_setting_shouba'", TextView.class);
    target.right_shoubaImg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.right_shoubaAccount_img, "field 'right_shoubaImg'", ImageView.class);
    // From here on the description is only "method 'onClick'" and nothing is stored on target,
    // since only the click matters for these views and the saved ClickView field is their sole
    // reference.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_setting_kui_tip, "method 'onClick'");
    kuiTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern as the row before: the view is looked up, kept for unbind and given a listener
    // that forwards to the activity.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_user_agreement, "method 'onClick'");
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_privacy_policy, "method 'onClick'");
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last binding of the constructor; when the constructor returns, every clickable row above has
    // a listener, and every stored field on target is non-null, because each lookup is required.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_privacy_listView, "method 'onClick'");
    privacyListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Callers such as the activity's teardown invoke this once; after it returns, the binding holds
   * no views and no activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local keeps the null check and the writes below on one value.
    T target = this.target;
    // Throwing here makes a second unbind fail with a clear message instead of a
    // NullPointerException on the already-null ClickView fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field assigned in the constructor is cleared here; a field added to the
    // constructor must be added to this list too, or the activity keeps that view after unbind.
    target.rltBack = null;
    target.tvTitle = null;
    target.lineSettingPersonal = null;
    target.lineSettingWeixin = null;
    target.lineSettingEmail = null;
    target.lineSettingSecurity = null;
    target.lineSettingReferee = null;
    target.lineSettingContract = null;
    target.lineSettingInfoRegistration = null;
    target.lineSettingInfoIndividual = null;
    target.tvSettingIndividual = null;
    target.lineSettingTransactions = null;
    target.lineSettingProfile = null;
    target.lineSettingAbout = null;
    target.tvSettingRefereeId = null;
    target.tvSettingContract = null;
    target.tvSettingWeixin = null;
    target.tvSettingEmail = null;
    target.tvSettingRegistration = null;
    target.tvSettingVersionCode = null;
    target.switchTransactions = null;
    target.btnSettingExitAccount = null;
    target.commissionLayout = null;
    target.commissionText = null;
    target.taxRegistrationLayout = null;
    target.taxRegistrationText = null;
    target.fddCheckView = null;
    target.pickupTakeView = null;
    target.centerLinearLayout = null;
    target.userChangeLayout = null;
    target.taxChangeText = null;
    target.temporarySupply_applyView = null;
    target.shipping_processView = null;
    target.myKaView = null;
    target.couponSetView = null;
    target.business_signView = null;
    target.line_setting_retail_realName = null;
    target.tv_setting_retail_realName = null;
    target.privacyRecyclerView = null;
    target.setting_shoubaAccountLayout = null;
    target.tv_setting_shouba = null;
    target.right_shoubaImg = null;

    // Removing each listener breaks the link from the view to the captured target, so the view
    // tree no longer keeps the activity alive through these listeners; the saved reference is
    // dropped right after.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    lineSettingPersonalClickView.setOnClickListener(null);
    lineSettingPersonalClickView = null;
    lineSettingWeixinClickView.setOnClickListener(null);
    lineSettingWeixinClickView = null;
    lineSettingEmailClickView.setOnClickListener(null);
    lineSettingEmailClickView = null;
    lineSettingSecurityClickView.setOnClickListener(null);
    lineSettingSecurityClickView = null;
    lineSettingRefereeClickView.setOnClickListener(null);
    lineSettingRefereeClickView = null;
    lineSettingContractClickView.setOnClickListener(null);
    lineSettingContractClickView = null;
    lineSettingInfoRegistrationClickView.setOnClickListener(null);
    lineSettingInfoRegistrationClickView = null;
    lineSettingInfoIndividualClickView.setOnClickListener(null);
    lineSettingInfoIndividualClickView = null;
    lineSettingProfileClickView.setOnClickListener(null);
    lineSettingProfileClickView = null;
    lineSettingAboutClickView.setOnClickListener(null);
    lineSettingAboutClickView = null;
    btnSettingExitAccountClickView.setOnClickListener(null);
    btnSettingExitAccountClickView = null;
    commissionLayoutClickView.setOnClickListener(null);
    commissionLayoutClickView = null;
    taxRegistrationLayoutClickView.setOnClickListener(null);
    taxRegistrationLayoutClickView = null;
    fddCheckClickView.setOnClickListener(null);
    fddCheckClickView = null;
    pickupTakeClickView.setOnClickListener(null);
    pickupTakeClickView = null;
    userChangeClickView.setOnClickListener(null);
    userChangeClickView = null;
    temporarySupplyApplyClickView.setOnClickListener(null);
    temporarySupplyApplyClickView = null;
    shippingProcessClickView.setOnClickListener(null);
    shippingProcessClickView = null;
    myKaClickView.setOnClickListener(null);
    myKaClickView = null;
    couponSetClickView.setOnClickListener(null);
    couponSetClickView = null;
    businessSignClickView.setOnClickListener(null);
    businessSignClickView = null;
    retailRealNameClickView.setOnClickListener(null);
    retailRealNameClickView = null;
    shoubaAccountClickView.setOnClickListener(null);
    shoubaAccountClickView = null;
    // The views without target fields are cleared the same way; leaving one out would keep its
    // listener, and with it the activity, attached to that view.
    kuiTipClickView.setOnClickListener(null);
    kuiTipClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
    privacyListClickView.setOnClickListener(null);
    privacyListClickView = null;

    // Cleared last, after all listener references are gone, so a null target at the top of unbind
    // means a previous unbind ran to the end.
    this.target = null;
  }
}
