/*
 * Holds final references to the views of the layout_revenue_data layout and provides static
 * factories for it. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.layout_revenue_data. Every bind overload reaches ViewDataBinding.bind with that id. The
 * short forms supply DataBindingUtil.getDefaultComponent(). The class only stores views: a
 * subclass finds them in the inflated tree and passes them by position to the protected
 * constructor, which assigns each one to its field exactly once.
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

import com.business.zhi20.v2.R;

/**
 * Abstract, so instances come only from a subclass; callers normally obtain one through the static
 * inflate and bind methods below.
 */
public abstract class LayoutRevenueDataBinding extends ViewDataBinding {

    /**
     * clBottom, clCenter and clTop are written with the full ConstraintLayout class name because
     * that package is not imported here.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;

    @NonNull
    public final android.support.constraint.ConstraintLayout clCenter;

    /**
     * clLeft, clLeft2, clRight and clRight2 are LinearLayout, and clPerk is RelativeLayout, even
     * though they share the prefix used for the ConstraintLayout fields. Code that casts or
     * configures them must go by the declared type.
     */
    @NonNull
    public final LinearLayout clLeft;

    @NonNull
    public final LinearLayout clLeft2;

    @NonNull
    public final RelativeLayout clPerk;

    @NonNull
    public final LinearLayout clRight;

    @NonNull
    public final LinearLayout clRight2;

    @NonNull
    public final android.support.constraint.ConstraintLayout clTop;

    /**
     * Four ImageView references; like every field here they are final and non-null once
     * construction finishes.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow2;

    @NonNull
    public final ImageView ivArrow3;

    @NonNull
    public final ImageView ivTitleArrow;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * llYesterday2 through llYesterday8 are consecutive LinearLayout fields. llYesterdayReturn,
     * declared after them, is also a LinearLayout.
     */
    @NonNull
    public final LinearLayout llYesterday2;

    @NonNull
    public final LinearLayout llYesterday3;

    @NonNull
    public final LinearLayout llYesterday4;

    @NonNull
    public final LinearLayout llYesterday5;

    @NonNull
    public final LinearLayout llYesterday6;

    @NonNull
    public final LinearLayout llYesterday7;

    @NonNull
    public final LinearLayout llYesterday8;

    @NonNull
    public final LinearLayout llYesterdayReturn;

    /**
     * llYesterdayReturnNum and llYesterdayReturnTitle are TextViews despite the ll prefix the
     * LinearLayout fields use.
     */
    @NonNull
    public final TextView llYesterdayReturnNum;

    @NonNull
    public final TextView llYesterdayReturnTitle;

    @NonNull
    public final TextView returnText;

    @NonNull
    public final TextView returnText2;

    /**
     * The numbered text fields are declared in string order, so text10 through text17 come before
     * text2. The constructor parameters keep that same order.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text12;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView text14;

    @NonNull
    public final TextView text16;

    @NonNull
    public final TextView text17;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    /**
     * These fields are declared with the commonlib PingFangBoldTextView type, so callers get that
     * type's API without casting.
     */
    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvDistributionIncomeVal;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvDistributionRevenueVal;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvHide;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvHide2;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvHide3;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvIncomeChain;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvIncomeChain2;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvIncomeChainReturn;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvPerkVal;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvRetailIncomeVal;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvRetailRevenueVal;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvTodayInCome;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvTodayReturn;

    @NonNull
    public final com.example.commonlib.widget.PingFangBoldTextView tvTodayRevenue;

    /**
     * The remaining fields are plain TextView references.
     */
    @NonNull
    public final TextView tvYesTodayInCome2;

    @NonNull
    public final TextView tvYesTodayInCome3;

    @NonNull
    public final TextView tvYesTodayInCome4;

    @NonNull
    public final TextView tvYesTodayPerkVal;

    @NonNull
    public final TextView tvYesTodayRevenue;

    @NonNull
    public final TextView tvYesTodayRevenue2;

    @NonNull
    public final TextView tvYesTodayRevenue3;

    /**
     * Takes 62 view references after the three ViewDataBinding arguments. They are matched purely
     * by position, so a subclass passing them in any order other than the one declared here would
     * put views into the wrong fields. It would throw ClassCastException only where the types
     * differ.
     */
    protected LayoutRevenueDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.constraint.ConstraintLayout clBottom,
        android.support.constraint.ConstraintLayout clCenter, LinearLayout clLeft, LinearLayout clLeft2,
        RelativeLayout clPerk, LinearLayout clRight, LinearLayout clRight2,
        android.support.constraint.ConstraintLayout clTop, ImageView ivArrow, ImageView ivArrow2,
        ImageView ivArrow3, ImageView ivTitleArrow, LinearLayout llTitle, LinearLayout llYesterday2,
        LinearLayout llYesterday3, LinearLayout llYesterday4, LinearLayout llYesterday5,
        LinearLayout llYesterday6, LinearLayout llYesterday7, LinearLayout llYesterday8,
        LinearLayout llYesterdayReturn, TextView llYesterdayReturnNum, TextView llYesterdayReturnTitle,
        TextView returnText, TextView returnText2, TextView text1, TextView text10, TextView text11,
        TextView text12, TextView text13, TextView text14, TextView text16, TextView text17,
        TextView text2, TextView text3, TextView text4, TextView text5, TextView text6,
        TextView text7, TextView text8, TextView text9,
        com.example.commonlib.widget.PingFangBoldTextView tvDistributionIncomeVal,
        com.example.commonlib.widget.PingFangBoldTextView tvDistributionRevenueVal,
        com.example.commonlib.widget.PingFangBoldTextView tvHide, com.example.commonlib.widget.PingFangBoldTextView tvHide2,
        com.example.commonlib.widget.PingFangBoldTextView tvHide3, com.example.commonlib.widget.PingFangBoldTextView tvIncomeChain,
        com.example.commonlib.widget.PingFangBoldTextView tvIncomeChain2, com.example.commonlib.widget.PingFangBoldTextView tvIncomeChainReturn,
        com.example.commonlib.widget.PingFangBoldTextView tvPerkVal, com.example.commonlib.widget.PingFangBoldTextView tvRetailIncomeVal,
        com.example.commonlib.widget.PingFangBoldTextView tvRetailRevenueVal, com.example.commonlib.widget.PingFangBoldTextView tvTodayInCome,
        com.example.commonlib.widget.PingFangBoldTextView tvTodayReturn, com.example.commonlib.widget.PingFangBoldTextView tvTodayRevenue,
        TextView tvYesTodayInCome2, TextView tvYesTodayInCome3, TextView tvYesTodayInCome4,
        TextView tvYesTodayPerkVal, TextView tvYesTodayRevenue, TextView tvYesTodayRevenue2,
        TextView tvYesTodayRevenue3) {
        // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once in this body; adding a field means adding
        // both a parameter and an assignment here.
        this.clBottom = clBottom;
        this.clCenter = clCenter;
        this.clLeft = clLeft;
        this.clLeft2 = clLeft2;
        this.clPerk = clPerk;
        this.clRight = clRight;
        this.clRight2 = clRight2;
        this.clTop = clTop;
        this.ivArrow = ivArrow;
        this.ivArrow2 = ivArrow2;
        this.ivArrow3 = ivArrow3;
        this.ivTitleArrow = ivTitleArrow;
        this.llTitle = llTitle;
        this.llYesterday2 = llYesterday2;
        this.llYesterday3 = llYesterday3;
        this.llYesterday4 = llYesterday4;
        this.llYesterday5 = llYesterday5;
        this.llYesterday6 = llYesterday6;
        this.llYesterday7 = llYesterday7;
        this.llYesterday8 = llYesterday8;
        this.llYesterdayReturn = llYesterdayReturn;
        this.llYesterdayReturnNum = llYesterdayReturnNum;
        this.llYesterdayReturnTitle = llYesterdayReturnTitle;
        this.returnText = returnText;
        this.returnText2 = returnText2;
        this.text1 = text1;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text16 = text16;
        this.text17 = text17;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.tvDistributionIncomeVal = tvDistributionIncomeVal;
        this.tvDistributionRevenueVal = tvDistributionRevenueVal;
        this.tvHide = tvHide;
        this.tvHide2 = tvHide2;
        this.tvHide3 = tvHide3;
        this.tvIncomeChain = tvIncomeChain;
        this.tvIncomeChain2 = tvIncomeChain2;
        this.tvIncomeChainReturn = tvIncomeChainReturn;
        this.tvPerkVal = tvPerkVal;
        this.tvRetailIncomeVal = tvRetailIncomeVal;
        this.tvRetailRevenueVal = tvRetailRevenueVal;
        this.tvTodayInCome = tvTodayInCome;
        this.tvTodayReturn = tvTodayReturn;
        this.tvTodayRevenue = tvTodayRevenue;
        this.tvYesTodayInCome2 = tvYesTodayInCome2;
        this.tvYesTodayInCome3 = tvYesTodayInCome3;
        this.tvYesTodayInCome4 = tvYesTodayInCome4;
        this.tvYesTodayPerkVal = tvYesTodayPerkVal;
        this.tvYesTodayRevenue = tvYesTodayRevenue;
        this.tvYesTodayRevenue2 = tvYesTodayRevenue2;
        this.tvYesTodayRevenue3 = tvYesTodayRevenue3;
    }

    @NonNull
    public static LayoutRevenueDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with a null parent and attachToRoot
        // false. The returned binding's root is therefore not attached anywhere, and the caller
        // must add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRevenueDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated layout, and with attachToRoot
        // true the layout is also added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRevenueDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given this class's own layout id. A different
        // layout id here would make the cast throw ClassCastException.
        return ((LayoutRevenueDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_revenue_data, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static LayoutRevenueDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (LayoutRevenueDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_revenue_data, null, false, component);
    }

    public static LayoutRevenueDataBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated layout_revenue_data; the default
        // component is filled in before delegating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRevenueDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id through ViewDataBinding.bind and casts the
        // result to this type.
        return (LayoutRevenueDataBinding)bind(component, view, R.layout.layout_revenue_data);
    }
}
