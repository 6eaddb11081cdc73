/*
 * Connects the wallet activity's layout to its fields and click handler. The constructor looks up
 * ten views and assigns them to the target's fields, failing if any is missing or of the wrong
 * type. It attaches a debouncing listener to each of seven clickable views, and every listener
 * forwards to the same onClick. unbind clears the fields and detaches those listeners, and it may
 * run only once per binding.
 */
package com.business.zhi20.v2.view.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagDataView;
import com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagTopCardView;
import com.example.commonlib.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets a subclass of the activity reuse this binding.
 */
public class MyWalletMoneyBagActivity_ViewBinding<T extends MyWalletMoneyBagActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  protected T target;

  /**
   * The seven View fields each keep one clickable view so that unbind can remove its listener;
   * they have no other use.
   */
  private View view2131299267;

  private View view2131300029;

  private View view2131300030;

  private View view2131297744;

  private View view2131299266;

  private View view2131296866;

  private View view2131296435;

  @UiThread
  public MyWalletMoneyBagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This id comes from the common library's R imported above, while every other id is qualified
    // with the app's R.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'titleText'", TextView.class);
    // ButterKnife's findRequiredView throws when the id is missing from the layout, naming the
    // field and method in the message.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.right_img_2, "field 'rightImg2' and method 'onClick'");
    // castView checks the found view against ImageView and throws on a mismatch instead of failing
    // later.
    target.rightImg2 = Utils.castView(view, com.business.zhi20.v2.R.id.right_img_2, "field 'rightImg2'", ImageView.class);
    view2131299267 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled; onClick adds its own time-based guards on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bagDataView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.bag_view, "field 'bagDataView'", WalletMoneyBagDataView.class);
    target.yunShopView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.yunShop_view, "field 'yunShopView'", WalletMoneyBagDataView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.topCardView, "field 'topCardView1' and method 'onClick'");
    target.topCardView1 = Utils.castView(view, com.business.zhi20.v2.R.id.topCardView, "field 'topCardView1'", WalletMoneyBagTopCardView.class);
    view2131300029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.topCardView_2, "field 'topCardView2' and method 'onClick'");
    target.topCardView2 = Utils.castView(view, com.business.zhi20.v2.R.id.topCardView_2, "field 'topCardView2'", WalletMoneyBagTopCardView.class);
    view2131300030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topCardView3 = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.topCardView_3, "field 'topCardView3'", WalletMoneyBagTopCardView.class);
    // The back button has no field; only its listener is bound, so unbind reaches it only through
    // its View field.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.right_img, "method 'onClick'");
    view2131299266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.cz_layout, "method 'onClick'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.bankCard_layout, "method 'onClick'");
    view2131296435 = view;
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
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases view references the activity would otherwise keep after its
    // views are gone.
    target.viewStatusBar = null;
    target.titleText = null;
    target.rightImg2 = null;
    target.typeLayout = null;
    target.refreshLayout = null;
    target.bagDataView = null;
    target.yunShopView = null;
    target.topCardView1 = null;
    target.topCardView2 = null;
    target.topCardView3 = null;

    // Detaching each listener drops the anonymous listener, which holds a reference to the target,
    // from the view.
    view2131299267.setOnClickListener(null);
    view2131299267 = null;
    view2131300029.setOnClickListener(null);
    view2131300029 = null;
    view2131300030.setOnClickListener(null);
    view2131300030 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131299266.setOnClickListener(null);
    view2131299266 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
