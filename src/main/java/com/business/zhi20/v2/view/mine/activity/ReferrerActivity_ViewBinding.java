/*
 * Binds the views of a referrer screen from a source view hierarchy into the fields of a
 * ReferrerActivity and sends clicks on four of them to the activity's onClick. The constructor
 * looks up each required view, checks its type and stores it on the target. For each clickable
 * view it also keeps its own reference, so unbind can later detach the listener. unbind is meant
 * to run once after construction: it clears the target's fields and the listener references, and a
 * second call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ReferrerActivity_ViewBinding<T extends ReferrerActivity> implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled at the end of unbind; a null value is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views whose click listeners this binding installs. They are held apart from the target's
   * fields so their listeners can still be removed in unbind after those fields are nulled.
   */
  private View boundRltBack;

  private View boundTvManager;

  private View boundTvReferrerSigningAContract;

  private View boundTvReferrerCall;

  @UiThread
  public ReferrerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back resolves through the commonlib R imported above, while every other id here is fully
    // qualified from the app's own R. findRequiredView throws, quoting this description, when the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    // castView throws, naming the field, if the found view is not a RelativeLayout.
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    boundRltBack = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, and the activity tells them apart by
        // the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, com.business.zhi20.v2.R.id.tv_manager, "field 'tvManager'", TextView.class);
    boundTvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivReferrerModifyAvatar = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_referrer_modify_avatar, "field 'ivReferrerModifyAvatar'", ImageView.class);
    target.tvReferrerName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_referrer_name, "field 'tvReferrerName'", TextView.class);
    target.tvReferrerId = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_referrer_id, "field 'tvReferrerId'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_referrer_signing_a_contract, "field 'tvReferrerSigningAContract' and method 'onClick'");
    target.tvReferrerSigningAContract = Utils.castView(view, com.business.zhi20.v2.R.id.tv_referrer_signing_a_contract, "field 'tvReferrerSigningAContract'", TextView.class);
    boundTvReferrerSigningAContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReferrerPhoneNumber = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_referrer_phone_number, "field 'tvReferrerPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_referrer_call, "field 'tvReferrerCall' and method 'onClick'");
    target.tvReferrerCall = Utils.castView(view, com.business.zhi20.v2.R.id.tv_referrer_call, "field 'tvReferrerCall'", TextView.class);
    boundTvReferrerCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReferrerLevel = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_referrer_level, "field 'tvReferrerLevel'", TextView.class);
    // This id is camel-case, unlike the others, and the field is bound as an ImageView even though
    // its name has a tv prefix.
    target.tvVipCertification = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tvVipCertification, "field 'tvVipCertification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind here, before it would dereference the already nulled listener
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.tvManager = null;
    target.ivReferrerModifyAvatar = null;
    target.tvReferrerName = null;
    target.tvReferrerId = null;
    target.tvReferrerSigningAContract = null;
    target.tvReferrerPhoneNumber = null;
    target.tvReferrerCall = null;
    target.tvReferrerLevel = null;
    target.tvVipCertification = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, so
    // these views no longer hold the activity.
    boundRltBack.setOnClickListener(null);
    boundRltBack = null;
    boundTvManager.setOnClickListener(null);
    boundTvManager = null;
    boundTvReferrerSigningAContract.setOnClickListener(null);
    boundTvReferrerSigningAContract = null;
    boundTvReferrerCall.setOnClickListener(null);
    boundTvReferrerCall = null;

    this.target = null;
  }
}
