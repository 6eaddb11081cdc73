/*
 * Binds RealInformationActivity's @BindView fields to the views under a given root and wires
 * clicks on the back button, the manage button and the submit button to the activity's
 * onClick(View). Each of those three clickable views is also kept in a private field here, which
 * unbind() uses to remove its listener before dropping every reference. The binding is single-use,
 * since a second unbind() throws.
 */
package com.business.zhi20.v2.view.mine.activity;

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

import com.example.commonlib.R;

public class RealInformationActivity_ViewBinding<T extends RealInformationActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); null marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * References to the three clickable views, held only so unbind() can detach their listeners.
   */
  private View view2131299306;

  private View view2131301118;

  private View view2131296770;

  /**
   * Runs on the UI thread. Any id missing from source, or a view of a different class than its
   * field, makes the lookup throw here, so the layout and field types must stay in step with
   * RealInformationActivity's annotations.
   */
  @UiThread
  public RealInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button id is resolved through the common library's R imported above, matching the
    // activity's @BindView and @OnClick. The other ids use the app's R by full name.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    view2131299306 = view;
    // Each click goes through a debouncing listener that forwards only the first of several rapid
    // clicks to onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, com.business.zhi20.v2.R.id.tv_manager, "field 'tvManager'", TextView.class);
    view2131301118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit fields, read-only rows and status views are bound without listeners. The activity
    // reads the edit fields and toggles the visibility of the others directly.
    target.editZhengshiName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_zhengshi_name, "field 'editZhengshiName'", EditText.class);
    target.editZhenshiPhone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_zhengshi_phone, "field 'editZhenshiPhone'", EditText.class);
    target.editShenfId = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_shenfen_id, "field 'editShenfId'", EditText.class);
    target.tvZhengshiName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_zhengshi_name, "field 'tvZhengshiName'", TextView.class);
    target.tvZhenshiPhone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_zhengshi_phone, "field 'tvZhenshiPhone'", TextView.class);
    target.tvShenfId = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_shenfen_id, "field 'tvShenfId'", TextView.class);
    target.tvShStatus = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_sh_status, "field 'tvShStatus'", TextView.class);
    target.tvShTips = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_sh_tips, "field 'tvShTips'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.commit_shenqing, "field 'commitShenqing' and method 'onClick'");
    target.commitShenqing = Utils.castView(view, com.business.zhi20.v2.R.id.commit_shenqing, "field 'commitShenqing'", TextView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineTipSh = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_tip_sh, "field 'lineTipSh'", LinearLayout.class);
    target.ivTipTtatus = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_tip_status, "field 'ivTipTtatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rltBack = null;
    target.headLayout = null;
    target.tvTitle = null;
    target.tvManager = null;
    target.editZhengshiName = null;
    target.editZhenshiPhone = null;
    target.editShenfId = null;
    target.tvZhengshiName = null;
    target.tvZhenshiPhone = null;
    target.tvShenfId = null;
    target.tvShStatus = null;
    target.tvShTips = null;
    target.commitShenqing = null;
    target.lineTipSh = null;
    target.ivTipTtatus = null;

    // Clearing each listener drops the anonymous instance that holds the activity, so these views
    // no longer lead back to it.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301118.setOnClickListener(null);
    view2131301118 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;

    this.target = null;
  }
}
