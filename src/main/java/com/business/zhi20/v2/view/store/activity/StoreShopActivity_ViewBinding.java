/*
 * Binds StoreShopActivity's layout views into fields of a target activity and sends clicks from
 * four views to the target's single onClick, then undoes all of it in unbind. The constructor runs
 * on the UI thread after the layout is inflated. Every lookup is required, so a missing id or a
 * wrong view type fails the bind at once. The four clickable views are kept in private fields so
 * that unbind can detach their listeners. unbind clears the target's fields, then the listeners,
 * then the target reference, and a second call throws.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreShopActivity_ViewBinding<T extends StoreShopActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view with id iv_search_data. That same view is assigned to the target field
   * iv_setting_my_shop and given a click listener, so unbind needs this reference to detach it.
   */
  private View viewSearchData;

  private View viewShareShop;

  private View viewBack;

  private View viewInviteShare;

  @UiThread
  public StoreShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method being bound. It is used in the error
    // raised when the id is absent from source or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_setting_my_shop' and method 'onClick'");
    target.iv_setting_my_shop = Utils.castView(view, R.id.iv_search_data, "field 'iv_setting_my_shop'", ImageView.class);
    viewSearchData = view;
    // The listener ignores a click that arrives while an earlier one is still being handled. It
    // forwards to the activity's one onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.my_shop_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_shop_pager, "field 'viewPager'", ViewPager.class);
    target.llt_shop = Utils.findRequiredViewAsType(source, R.id.llt_shop, "field 'llt_shop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_shop, "field 'tv_share_shop' and method 'onClick'");
    target.tv_share_shop = Utils.castView(view, R.id.tv_share_shop, "field 'tv_share_shop'", TextView.class);
    viewShareShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The back button id comes from the common library's R, not the app's. It is bound only for
    // its click, so no target field receives it.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_share, "method 'onClick'");
    viewInviteShare = view;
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
    // After the first unbind, target is null, so a repeated call ends here with an exception
    // instead of a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_setting_my_shop = null;
    target.iv_shop_head = null;
    target.tv_shop_name = null;
    target.tv_goods_num = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llt_shop = null;
    target.tv_share_shop = null;
    target.typeLayout = null;

    // Detaching the listeners releases the anonymous classes, which each hold the final target
    // parameter.
    viewSearchData.setOnClickListener(null);
    viewSearchData = null;
    viewShareShop.setOnClickListener(null);
    viewShareShop = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInviteShare.setOnClickListener(null);
    viewInviteShare = null;

    this.target = null;
  }
}
