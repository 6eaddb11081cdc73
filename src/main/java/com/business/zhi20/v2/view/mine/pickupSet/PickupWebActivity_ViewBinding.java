/*
 * ButterKnife binding for PickupWebActivity. The constructor assigns every required view to the
 * activity's fields and routes clicks on the next button, back view and consent row to onClick
 * through DebouncingOnClickListener, which drops rapid repeat clicks. The next button is both a
 * field and a click source, so it is looked up once, cast to Button and also stored for listener
 * removal. Step icons and lines are bound as plain View without a cast. unbind clears the fields,
 * detaches the three listeners and drops the target; a second call throws.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.ImageWebView;

public class PickupWebActivity_ViewBinding<T extends PickupWebActivity> implements Unbinder {
  protected T target;

  /**
   * The three click sources are kept so unbind can remove their listeners.
   */
  private View nextView;

  private View backView;

  private View agreeView;

  @UiThread
  public PickupWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webPrivacyContent = Utils.findRequiredViewAsType(source, R.id.img_web, "field 'webPrivacyContent'", ImageWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_is_agreeText = Utils.findRequiredViewAsType(source, R.id.tv_is_agreeText, "field 'tv_is_agreeText'", TextView.class);
    target.iv_is_agree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'iv_is_agree'", ImageView.class);
    // One lookup serves both the field and the click handler, so its description names both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'btnNext' and method 'onClick'");
    // Fails if the view with this id is not a Button.
    target.btnNext = Utils.castView(view, R.id.tv_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    // Bound as plain View, so any widget type in the layout is accepted.
    target.steps_one_icon = Utils.findRequiredView(source, R.id.steps_one_icon, "field 'steps_one_icon'");
    target.steps_one_title = Utils.findRequiredViewAsType(source, R.id.steps_one_title, "field 'steps_one_title'", TextView.class);
    target.steps_two_icon = Utils.findRequiredView(source, R.id.steps_two_icon, "field 'steps_two_icon'");
    target.steps_two_title = Utils.findRequiredViewAsType(source, R.id.steps_two_title, "field 'steps_two_title'", TextView.class);
    target.steps_one_line = Utils.findRequiredView(source, R.id.steps_one_line, "field 'steps_one_line'");
    target.steps_two_line = Utils.findRequiredView(source, R.id.steps_two_line, "field 'steps_two_line'");
    // Back and consent views are used only for clicks and never stored on the activity.
    backView = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    agreeView = Utils.findRequiredView(source, R.id.llt_is_agree, "method 'onClick'");
    agreeView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the activity holds no views after unbinding.
    target.webPrivacyContent = null;
    target.mTvTitle = null;
    target.tv_is_agreeText = null;
    target.iv_is_agree = null;
    target.btnNext = null;
    target.webTitle = null;
    target.steps_one_icon = null;
    target.steps_one_title = null;
    target.steps_two_icon = null;
    target.steps_two_title = null;
    target.steps_one_line = null;
    target.steps_two_line = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;

    this.target = null;
  }
}
