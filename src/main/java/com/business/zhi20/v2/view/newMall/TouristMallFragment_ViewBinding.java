/*
 * Connects TouristMallFragment to its inflated layout and releases that connection again. The
 * constructor looks up four required views by id and assigns them to the fragment's fields,
 * failing if a view is missing or has the wrong type. It also makes the login button forward
 * debounced clicks to onClick. unbind nulls those fields, detaches the listener, and throws if it
 * is called a second time.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.MallShopTabView;

public class TouristMallFragment_ViewBinding<T extends TouristMallFragment> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what unbind checks to report "already cleared".
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View loginBtnView;

  @UiThread
  public TouristMallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mallPageView = Utils.findRequiredViewAsType(source, R.id.mall_page, "field 'mallPageView'", LinearLayout.class);
    target.shopTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'shopTabView'", MallShopTabView.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.bg_top_iv, "field 'top_img'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
    loginBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap opens login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallPageView = null;
    target.shopTabView = null;
    target.top_img = null;
    target.recyclerView = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
