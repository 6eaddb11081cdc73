/*
 * Binds the views of the replacement request form to its activity's fields and sends clicks on six
 * views to the activity's onClick, which tells them apart by the view passed in. Four of those are
 * also fields: the two option rows, the reason text and the commit button. The back button and the
 * address row are click targets only. The six clickable views are kept in private fields so unbind
 * can detach their listeners; unbind also nulls every bound field and may run only once.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyReplacementActivity_ViewBinding<T extends ApplyReplacementActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there stops a second unbind.
   */
  protected T target;

  /**
   * This and the five fields after it hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131298378;

  private View view2131298445;

  private View view2131301326;

  private View view2131296539;

  private View view2131299306;

  private View view2131299393;

  @UiThread
  public ApplyReplacementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the view is missing or has another type; the quoted text names
    // the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.zhi20_type_layout = Utils.findRequiredViewAsType(source, R.id.zhi20_type_layout, "field 'zhi20_type_layout'", Zhi20MultipleTypeLayout.class);
    // The field name and the layout id differ here, so renaming either means changing this lookup.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apply_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Both option rows are found once as a View, cast for their field and reused for the listener,
    // and both go to the same onClick.
    view = Utils.findRequiredView(source, R.id.llt_exchange_goods, "field 'llt_exchange_goods' and method 'onClick'");
    target.llt_exchange_goods = Utils.castView(view, R.id.llt_exchange_goods, "field 'llt_exchange_goods'", LinearLayout.class);
    view2131298378 = view;
    // Debouncing drops a click that follows another too closely, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_replacement_product, "field 'llt_replacement_product' and method 'onClick'");
    target.llt_replacement_product = Utils.castView(view, R.id.llt_replacement_product, "field 'llt_replacement_product'", LinearLayout.class);
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_exchange_goods = Utils.findRequiredViewAsType(source, R.id.tv_exchange_goods, "field 'tv_exchange_goods'", TextView.class);
    target.tv_replacement_product = Utils.findRequiredViewAsType(source, R.id.tv_replacement_product, "field 'tv_replacement_product'", TextView.class);
    target.iv_exchange_goods = Utils.findRequiredViewAsType(source, R.id.iv_exchange_goods, "field 'iv_exchange_goods'", ImageView.class);
    target.iv_replacement_product = Utils.findRequiredViewAsType(source, R.id.iv_replacement_product, "field 'iv_replacement_product'", ImageView.class);
    // The reason text is clickable as well as a field, so tapping it reaches onClick like the rows
    // above.
    view = Utils.findRequiredView(source, R.id.tv_select_reason_application, "field 'tv_select_reason_application' and method 'onClick'");
    target.tv_select_reason_application = Utils.castView(view, R.id.tv_select_reason_application, "field 'tv_select_reason_application'", TextView.class);
    view2131301326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text_number = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tv_text_number'", TextView.class);
    target.et_application_instructions = Utils.findRequiredViewAsType(source, R.id.et_application_instructions, "field 'et_application_instructions'", EditText.class);
    target.llt_upload_title = Utils.findRequiredViewAsType(source, R.id.llt_upload_title, "field 'llt_upload_title'", LinearLayout.class);
    target.rlvUploadPic = Utils.findRequiredViewAsType(source, R.id.rlv_upload_pic, "field 'rlvUploadPic'", RecyclerView.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    target.llt_address = Utils.findRequiredViewAsType(source, R.id.llt_address, "field 'llt_address'", LinearLayout.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the common library's resources, so the shared title bar in this layout
    // must contain it.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row has no field; the activity reaches it only through the view passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rlt_select_address, "method 'onClick'");
    view2131299393 = view;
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
    // A second call fails here rather than calling setOnClickListener on the listener fields that
    // the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.zhi20_type_layout = null;
    target.smartRefreshLayout = null;
    target.llt_exchange_goods = null;
    target.llt_replacement_product = null;
    target.tv_exchange_goods = null;
    target.tv_replacement_product = null;
    target.iv_exchange_goods = null;
    target.iv_replacement_product = null;
    target.tv_select_reason_application = null;
    target.tv_text_number = null;
    target.et_application_instructions = null;
    target.llt_upload_title = null;
    target.rlvUploadPic = null;
    target.tv_select_address = null;
    target.llt_address = null;
    target.tv_user_phone = null;
    target.tv_user_address = null;
    target.btn_commit = null;

    // Removing each listener drops the anonymous object that holds the activity.
    view2131298378.setOnClickListener(null);
    view2131298378 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
    view2131301326.setOnClickListener(null);
    view2131301326 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131299393.setOnClickListener(null);
    view2131299393 = null;

    // Cleared last, so the check at the top marks this binding as used up.
    this.target = null;
  }
}
