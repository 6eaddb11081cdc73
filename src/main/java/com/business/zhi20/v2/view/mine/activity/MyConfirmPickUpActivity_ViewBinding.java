/*
 * Binds the views of a pick-up confirmation screen onto fields of the target activity and sends
 * clicks on five of those views to the activity's single onClick method. The constructor looks up
 * each view in the source root by resource id and assigns it to a target field. Lookups use Butter
 * Knife's Utils helpers, which throw when a view is missing or has the wrong type. The clickable
 * views are also kept in private fields so that unbind can later clear the target's fields, detach
 * every listener and drop the target. A second unbind call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConfirmPickUpActivity_ViewBinding<T extends MyConfirmPickUpActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes, and null afterwards. unbind uses it to
   * detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each clickable view is held here only so unbind can remove its listener. rlt_back,
   * llt_address_manager and rlt_logistics_type have no field on the target, so these references
   * are the only way back to them.
   */
  private View viewLinePickUpVersionSelect;

  private View viewTvConfirmCommit;

  private View viewRltBack;

  private View viewLltAddressManager;

  private View viewRltLogisticsType;

  @UiThread
  public MyConfirmPickUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup, before the view is cast or stored.
    View view;
    target.rlvSelectGoods = Utils.findRequiredViewAsType(source, R.id.rlv_select_goods, "field 'rlvSelectGoods'", RecyclerView.class);
    // The description string is used only in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.line_pick_up_version_select, "field 'linePickUpVersionSelect' and method 'onClick'");
    target.linePickUpVersionSelect = Utils.castView(view, R.id.line_pick_up_version_select, "field 'linePickUpVersionSelect'", LinearLayout.class);
    viewLinePickUpVersionSelect = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick, so that method must tell the views
        // apart by v's id.
        target.onClick(v);
      }
    });
    target.tvGoodsVersion = Utils.findRequiredViewAsType(source, R.id.tv_goods_version, "field 'tvGoodsVersion'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvChaoETip = Utils.findRequiredViewAsType(source, R.id.tv_chaoe_tips, "field 'tvChaoETip'", TextView.class);
    target.rltPrompt = Utils.findRequiredViewAsType(source, R.id.rlt_prompt, "field 'rltPrompt'", RelativeLayout.class);
    target.lineReason = Utils.findRequiredViewAsType(source, R.id.line_reason, "field 'lineReason'", LinearLayout.class);
    target.lineUpload = Utils.findRequiredViewAsType(source, R.id.line_upload, "field 'lineUpload'", LinearLayout.class);
    // Same pattern as the version selector: find, cast and store the view, then attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tvConfirmCommit' and method 'onClick'");
    target.tvConfirmCommit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tvConfirmCommit'", TextView.class);
    viewTvConfirmCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlvUploadPic = Utils.findRequiredViewAsType(source, R.id.rlv_upload_pic, "field 'rlvUploadPic'", RecyclerView.class);
    target.edPickUpReason = Utils.findRequiredViewAsType(source, R.id.edPickUpReason, "field 'edPickUpReason'", EditText.class);
    target.etNoteInfo = Utils.findRequiredViewAsType(source, R.id.etNoteInfo, "field 'etNoteInfo'", EditText.class);
    target.pickUpSmart = Utils.findRequiredViewAsType(source, R.id.pick_up_smart, "field 'pickUpSmart'", SmartRefreshLayout.class);
    target.tvEditNumber = Utils.findRequiredViewAsType(source, R.id.tv_ed_number, "field 'tvEditNumber'", TextView.class);
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    // This id comes from the common library's R class, not the app's. The view is bound only for
    // its click listener and gets no target field.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "method 'onClick'");
    viewLltAddressManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_logistics_type, "method 'onClick'");
    viewRltLogisticsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's view fields lets the views be collected even if the activity outlives
    // this binding.
    target.rlvSelectGoods = null;
    target.linePickUpVersionSelect = null;
    target.tvGoodsVersion = null;
    target.title = null;
    target.tv_price = null;
    target.tvFreight = null;
    target.tvChaoETip = null;
    target.rltPrompt = null;
    target.lineReason = null;
    target.lineUpload = null;
    target.tvConfirmCommit = null;
    target.rlvUploadPic = null;
    target.edPickUpReason = null;
    target.etNoteInfo = null;
    target.pickUpSmart = null;
    target.tvEditNumber = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.llt_discount_tishi = null;
    target.typeLayout = null;
    target.priceLayout = null;
    target.tv_logistics_type = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    viewLinePickUpVersionSelect.setOnClickListener(null);
    viewLinePickUpVersionSelect = null;
    viewTvConfirmCommit.setOnClickListener(null);
    viewTvConfirmCommit = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewLltAddressManager.setOnClickListener(null);
    viewLltAddressManager = null;
    viewRltLogisticsType.setOnClickListener(null);
    viewRltLogisticsType = null;
    // Cleared last; any later unbind call now fails the check above.
    this.target = null;
  }
}
