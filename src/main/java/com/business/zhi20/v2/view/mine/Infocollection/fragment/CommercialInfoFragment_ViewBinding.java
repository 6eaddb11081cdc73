/*
 * Binds the fragment's views by id to its fields, including a license row and two license choice
 * views, and sends clicks on four views to the fragment's onClick. The constructor finds each
 * required view, casts it when the field has a narrower type, and keeps the four clickable views
 * in fields. unbind clears every fragment field, detaches the four listeners and drops target.
 * unbind must follow construction and can run only once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class CommercialInfoFragment_ViewBinding<T extends CommercialInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses null to detect that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * The four View fields below exist only so unbind can remove the listeners set in the
   * constructor; each holds one of tv_commit, tv_business_licenses, tv_un_business_licenses and
   * llt_audit_info.
   */
  private View view2131300851;

  private View view2131300817;

  private View view2131301490;

  private View view2131298349;

  @UiThread
  public CommercialInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_personal_info, "field 'recyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTContent'", TextView.class);
    target.ivCommonLeft = Utils.findRequiredViewAsType(source, R.id.iv_common_iv_left, "field 'ivCommonLeft'", ImageView.class);
    target.mTvCommonLeft = Utils.findRequiredViewAsType(source, R.id.tv_common_iv_left, "field 'mTvCommonLeft'", TextView.class);
    target.rlvIdCardInfo = Utils.findRequiredViewAsType(source, R.id.rlv_id_card_info, "field 'rlvIdCardInfo'", RecyclerView.class);
    // Views that are both fields and click targets are looked up once as View, then cast for the
    // field, so the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131300851 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so repeated taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // lltBusinessLicenses is only stored; it gets no listener.
    target.lltBusinessLicenses = Utils.findRequiredViewAsType(source, R.id.llt_business_licenses, "field 'lltBusinessLicenses'", LinearLayout.class);
    // Both license choice views and the commit view call the same onClick, which must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_business_licenses, "field 'mTvBusinessLicenses' and method 'onClick'");
    target.mTvBusinessLicenses = Utils.castView(view, R.id.tv_business_licenses, "field 'mTvBusinessLicenses'", TextView.class);
    view2131300817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_business_licenses, "field 'mTvUnBusinessLicenses' and method 'onClick'");
    target.mTvUnBusinessLicenses = Utils.castView(view, R.id.tv_un_business_licenses, "field 'mTvUnBusinessLicenses'", TextView.class);
    view2131301490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a cast because the field is typed as a plain View.
    target.llt_commercial_list = Utils.findRequiredView(source, R.id.llt_commercial_list, "field 'llt_commercial_list'");
    // llt_audit_info has a click handler but no field in the fragment.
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
    // Throws on a second call, since target becomes null only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the fragment holds no view references
    // after unbinding.
    target.recyclerView = null;
    target.mTvTitle = null;
    target.mTvTContent = null;
    target.ivCommonLeft = null;
    target.mTvCommonLeft = null;
    target.rlvIdCardInfo = null;
    target.mTvCommit = null;
    target.nestedScrollView = null;
    target.lltBusinessLicenses = null;
    target.mTvBusinessLicenses = null;
    target.mTvUnBusinessLicenses = null;
    target.llt_commercial_list = null;

    // Listeners go before the references because each one captures target; removing them keeps the
    // views from holding the fragment.
    view2131300851.setOnClickListener(null);
    view2131300851 = null;
    view2131300817.setOnClickListener(null);
    view2131300817 = null;
    view2131301490.setOnClickListener(null);
    view2131301490 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;

    this.target = null;
  }
}
