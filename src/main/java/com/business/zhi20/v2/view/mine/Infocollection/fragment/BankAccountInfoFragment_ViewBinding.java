/*
 * Looks up each required view of the fragment's layout by id, stores it in the fragment's fields,
 * and routes clicks on two of those views to the fragment's onClick. unbind reverses both steps.
 * The two clickable views are also kept here so their listeners can be detached later. The
 * constructor must run before unbind, and unbind works only once, because it clears target when it
 * finishes.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class BankAccountInfoFragment_ViewBinding<T extends BankAccountInfoFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the tv_commit view's click listener.
   */
  private View view2131300851;

  private View view2131298349;

  @UiThread
  public BankAccountInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_personal_info, "field 'recyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTContent'", TextView.class);
    target.ivCommonLeft = Utils.findRequiredViewAsType(source, R.id.iv_common_iv_left, "field 'ivCommonLeft'", ImageView.class);
    target.mTvCommonLeft = Utils.findRequiredViewAsType(source, R.id.tv_common_iv_left, "field 'mTvCommonLeft'", TextView.class);
    target.rlvIdCardInfo = Utils.findRequiredViewAsType(source, R.id.rlv_id_card_info, "field 'rlvIdCardInfo'", RecyclerView.class);
    // tv_commit is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131300851 = view;
    // DebouncingOnClickListener ignores further clicks that arrive while one click is being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewlayout = Utils.findRequiredView(source, R.id.common_module_layout2, "field 'viewlayout'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // llt_audit_info is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.llt_audit_info, "method 'onClick'");
    view2131298349 = view;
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
    // A second call fails here, because target is set to null only as the last step of this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mTvTitle = null;
    target.mTvTContent = null;
    target.ivCommonLeft = null;
    target.mTvCommonLeft = null;
    target.rlvIdCardInfo = null;
    target.mTvCommit = null;
    target.viewlayout = null;
    target.nestedScrollView = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    view2131300851.setOnClickListener(null);
    view2131300851 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;

    this.target = null;
  }
}
