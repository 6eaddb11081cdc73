/*
 * Connects an InformationAuIdentActivity to its layout. The constructor finds the title, the crop
 * view, the watermark hint and the two header image buttons, and assigns them to the activity's
 * fields. Clicks on both buttons and on the back area go to the activity's onClick, where the view
 * id picks the action. The three clickable views are kept here so that unbind can detach their
 * listeners and clear every field. unbind must come after construction and may run only once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public class InformationAuIdentActivity_ViewBinding<T extends InformationAuIdentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can remove its listener. The next two fields hold the
   * toggle button and the back area for the same reason.
   */
  private View view2131297889;

  private View view2131297890;

  private View view2131299306;

  @UiThread
  public InformationAuIdentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_crop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'iv_crop'", CropImageView.class);
    target.tipWatermark = Utils.findRequiredViewAsType(source, R.id.tip_watermark, "field 'tipWatermark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_back, "field 'iv_share_back' and method 'onClick'");
    target.iv_share_back = Utils.castView(view, R.id.iv_share_back, "field 'iv_share_back'", ImageView.class);
    view2131297889 = view;
    // Debouncing drops a tap that arrives before the previous one is handled. This works alongside
    // the activity's own step of disabling the crop button while a crop runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_back2, "field 'iv_share_back2' and method 'onClick'");
    target.iv_share_back2 = Utils.castView(view, R.id.iv_share_back2, "field 'iv_share_back2'", ImageView.class);
    view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back area id comes from the common library's R class and is bound only for its click.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the end of unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.iv_crop = null;
    target.tipWatermark = null;
    target.iv_share_back = null;
    target.iv_share_back2 = null;

    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
