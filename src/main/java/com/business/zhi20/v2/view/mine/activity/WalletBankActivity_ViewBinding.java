/*
 * Connects WalletBankActivity's annotated fields to the views in its layout, and routes clicks on
 * the back area and the tv_manager text to its onClick. The constructor looks up each view by id
 * and casts it to the field's type. unbind later nulls those fields and removes the two click
 * listeners. Ids written bare come from the common library's R; the others come from the app's R.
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
import com.example.commonlib.widget.custom.PageStatusView;

public class WalletBankActivity_ViewBinding<T extends WalletBankActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  private View tvManagerView;

  /**
   * Expects source to contain every id below. The Utils lookups throw when a view is missing or
   * has another type, naming the field in the message.
   */
  @UiThread
  public WalletBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    // The raw view is kept so that unbind can detach its listener later.
    rltBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    // tv_manager backs the field tvChangeBankCard. Both the field and the click are served by this
    // one lookup.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_manager, "field 'tvChangeBankCard' and method 'onClick'");
    target.tvChangeBankCard = Utils.castView(view, com.business.zhi20.v2.R.id.tv_manager, "field 'tvChangeBankCard'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankCardNumber = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
    target.relBankCard = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rel_bank_card, "field 'relBankCard'", RelativeLayout.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvChangeBankCard = null;
    target.tvBankCardNumber = null;
    target.pageStatusView = null;
    target.relBankCard = null;
    target.ivBankIcon = null;

    // Removing the listeners drops their references to target, so the activity is no longer
    // reachable through these views after unbinding.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;

    this.target = null;
  }
}
