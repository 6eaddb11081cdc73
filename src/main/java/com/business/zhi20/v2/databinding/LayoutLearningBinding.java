/*
 * Wraps the views of the layout_learning layout in one object. The static inflate and bind methods
 * pass R.layout.layout_learning to the data-binding library, which creates the concrete binding
 * and feeds the looked-up views to the protected constructor. Each of the twenty views is kept in
 * a public final field, so callers reach them through the binding instead of calling findViewById.
 * Calls without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate to
 * the overloads that take one.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;

public abstract class LayoutLearningBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llToRank;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvCompletedRate;

  /**
   * tvCompletedRateVal, tvMyNoteVal and tvMyTeamVal are the commonlib PingFangBoldTextView type,
   * while their neighbours are plain TextView. A cast is needed only to reach that subclass's own
   * methods.
   */
  @NonNull
  public final PingFangBoldTextView tvCompletedRateVal;

  @NonNull
  public final TextView tvMyNote;

  @NonNull
  public final PingFangBoldTextView tvMyNoteVal;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final PingFangBoldTextView tvMyTeamVal;

  @NonNull
  public final TextView tvStudyRank;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  /**
   * vClickNote, vClickOne, vClickTeam, vHelper, vLine and vLine2 are typed only as View.
   * Listeners, visibility and layout calls work directly, but anything subclass-specific needs a
   * cast.
   */
  @NonNull
  public final View vClickNote;

  @NonNull
  public final View vClickOne;

  @NonNull
  public final View vClickTeam;

  @NonNull
  public final View vHelper;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * The caller supplies every view, and none is looked up here. _localFieldCount goes to the
   * superclass unchanged, and each field is set once and never replaced.
   */
  protected LayoutLearningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivArrow, LinearLayout llToRank, RecyclerView rvCourse,
      TextView tvCompletedRate, PingFangBoldTextView tvCompletedRateVal, TextView tvMyNote,
      PingFangBoldTextView tvMyNoteVal, TextView tvMyTeam, PingFangBoldTextView tvMyTeamVal,
      TextView tvStudyRank, TextView tvUnit, TextView tvUnit2, TextView tvUnit3, View vClickNote,
      View vClickOne, View vClickTeam, View vHelper, View vLine, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivArrow = ivArrow;
    this.llToRank = llToRank;
    this.rvCourse = rvCourse;
    this.tvCompletedRate = tvCompletedRate;
    this.tvCompletedRateVal = tvCompletedRateVal;
    this.tvMyNote = tvMyNote;
    this.tvMyNoteVal = tvMyNoteVal;
    this.tvMyTeam = tvMyTeam;
    this.tvMyTeamVal = tvMyTeamVal;
    this.tvStudyRank = tvStudyRank;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.vClickNote = vClickNote;
    this.vClickOne = vClickOne;
    this.vClickTeam = vClickTeam;
    this.vHelper = vHelper;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static LayoutLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's XML layout params are ignored. Use the three-argument
    // form inside a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root is detached, and the caller adds
    // it to a view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the top view, and attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults only the component; the parent and attach flag pass straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLearningBinding bind(@NonNull View view) {
    // Binds a tree already inflated from layout_learning without data binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLearningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_learning, because the library picks the
    // binding class from the layout.
    return (LayoutLearningBinding)bind(component, view, R.layout.layout_learning);
  }
}
