/*
 * Typed view holder for the activity_add_day_record layout: final fields expose the included title
 * bar, the content editor with its clear icon, an image list, two arrow icons, the time and status
 * rows with their texts, and a delete text. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. bind wraps an already-inflated view through
 * ViewDataBinding.bind.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public abstract class ActivityAddDayRecordBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView editContentClear;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowSecond;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvState;

  /**
   * Arguments are assigned in the order given, and the implementation passes each one from a fixed
   * array index. Reordering these parameters therefore means reordering those casts as well.
   */
  protected ActivityAddDayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayoutNewBinding baseTitleLayouts, EditText edContent, ImageView editContentClear,
      RecyclerView imgRecyclerView, ImageView ivArrow, ImageView ivArrowSecond,
      LinearLayout statusLayout, LinearLayout timeLayout, TextView tvDate, TextView tvDelete,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Marks the included title binding as contained so that its bindings and lifecycle follow this
    // one.
    setContainedBinding(this.baseTitleLayouts);
    this.edContent = edContent;
    this.editContentClear = editContentClear;
    this.imgRecyclerView = imgRecyclerView;
    this.ivArrow = ivArrow;
    this.ivArrowSecond = ivArrowSecond;
    this.statusLayout = statusLayout;
    this.timeLayout = timeLayout;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvState = tvState;
  }

  @NonNull
  public static ActivityAddDayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot on unchanged; when attachToRoot is false, the root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the Object overload below.
    return (ActivityAddDayRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_day_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot set to false.
    return (ActivityAddDayRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_day_record, null, false, component);
  }

  public static ActivityAddDayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to come from activity_add_day_record; the component is passed through as
    // given.
    return (ActivityAddDayRecordBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_day_record);
  }
}
