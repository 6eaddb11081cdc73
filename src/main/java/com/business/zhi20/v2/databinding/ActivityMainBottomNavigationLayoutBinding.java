/*
 * Holds typed, final references to the views of the activity_main_bottom_navigation_layout layout:
 * seven tab containers, seven ImageViews, seven TextViews, one plain View and the mainBottom
 * LinearLayout. Callers get an instance from a static inflate method, which builds a new view
 * tree, or from bind, which wraps a tree that already exists. Both hand the work to
 * ViewDataBinding, which finds the views and passes them to the protected constructor. Each field
 * is set once there, so a binding stays tied to the one view tree it was made for.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityMainBottomNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainBottom;

  @NonNull
  public final RelativeLayout rltHomeFrag;

  @NonNull
  public final LinearLayout rltMemberFrag;

  @NonNull
  public final RelativeLayout rltMineFrag;

  @NonNull
  public final RelativeLayout rltPromoteFrag;

  @NonNull
  public final RelativeLayout rltSchoolFrag;

  @NonNull
  public final RelativeLayout rltStoreFrag;

  @NonNull
  public final LinearLayout rltWorkbenchFrag;

  @NonNull
  public final ImageView tabImgHome;

  @NonNull
  public final ImageView tabImgMember;

  @NonNull
  public final ImageView tabImgMine;

  @NonNull
  public final ImageView tabImgPromote;

  @NonNull
  public final ImageView tabImgSchool;

  /**
   * Typed as a plain View, unlike the other tab icons, so only View methods are reachable on it
   * without a cast.
   */
  @NonNull
  public final View tabImgSchoolIocn;

  @NonNull
  public final ImageView tabImgStore;

  @NonNull
  public final ImageView tabImgWorkbench;

  @NonNull
  public final TextView tabTextHome;

  @NonNull
  public final TextView tabTextMember;

  @NonNull
  public final TextView tabTextMine;

  @NonNull
  public final TextView tabTextSchool;

  @NonNull
  public final TextView tabTextStore;

  @NonNull
  public final TextView tabTextWorkbench;

  @NonNull
  public final TextView tabTextpromote;

  /**
   * Subclasses must pass the views in exactly this parameter order; many neighbours share a type,
   * so a swapped pair would still compile but point two fields at each other's views.
   */
  protected ActivityMainBottomNavigationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainBottom, RelativeLayout rltHomeFrag,
      LinearLayout rltMemberFrag, RelativeLayout rltMineFrag, RelativeLayout rltPromoteFrag,
      RelativeLayout rltSchoolFrag, RelativeLayout rltStoreFrag, LinearLayout rltWorkbenchFrag,
      ImageView tabImgHome, ImageView tabImgMember, ImageView tabImgMine, ImageView tabImgPromote,
      ImageView tabImgSchool, View tabImgSchoolIocn, ImageView tabImgStore,
      ImageView tabImgWorkbench, TextView tabTextHome, TextView tabTextMember, TextView tabTextMine,
      TextView tabTextSchool, TextView tabTextStore, TextView tabTextWorkbench,
      TextView tabTextpromote) {
    // _localFieldCount sizes ViewDataBinding's table of watched observables; the bottom-bar
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottom = mainBottom;
    this.rltHomeFrag = rltHomeFrag;
    this.rltMemberFrag = rltMemberFrag;
    this.rltMineFrag = rltMineFrag;
    this.rltPromoteFrag = rltPromoteFrag;
    this.rltSchoolFrag = rltSchoolFrag;
    this.rltStoreFrag = rltStoreFrag;
    this.rltWorkbenchFrag = rltWorkbenchFrag;
    this.tabImgHome = tabImgHome;
    this.tabImgMember = tabImgMember;
    this.tabImgMine = tabImgMine;
    this.tabImgPromote = tabImgPromote;
    this.tabImgSchool = tabImgSchool;
    this.tabImgSchoolIocn = tabImgSchoolIocn;
    this.tabImgStore = tabImgStore;
    this.tabImgWorkbench = tabImgWorkbench;
    this.tabTextHome = tabTextHome;
    this.tabTextMember = tabTextMember;
    this.tabTextMine = tabTextMine;
    this.tabTextSchool = tabTextSchool;
    this.tabTextStore = tabTextStore;
    this.tabTextWorkbench = tabTextWorkbench;
    this.tabTextpromote = tabTextpromote;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root (if given) only
   * supplies LayoutParams for the new top view.
   */
  @NonNull
  public static ActivityMainBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last stored, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBottomNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding the library
    // attaches to it, cast to this type.
    return ViewDataBinding.<ActivityMainBottomNavigationLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_main_bottom_navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBottomNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view gets no LayoutParams from its XML layout_ attributes
    // until the caller adds it to a parent.
    return ViewDataBinding.<ActivityMainBottomNavigationLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_main_bottom_navigation_layout, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; the layout id passed below tells the
   * library which binding to build.
   */
  public static ActivityMainBottomNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBottomNavigationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMainBottomNavigationLayoutBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_main_bottom_navigation_layout);
  }
}
