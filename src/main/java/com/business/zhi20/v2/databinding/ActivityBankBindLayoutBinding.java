/*
 * Holds typed references to the views of activity_bank_bind_layout, among them a CaptchaView and
 * an EditGetView, and offers the ways to obtain them. The inflate overloads inflate that layout
 * and the bind overloads attach to an already inflated view. Each of them ends in ViewDataBinding
 * with this layout id, which returns the concrete subclass. The included title bar is exposed as
 * its own binding in baseTitleLayouts.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.view.convergePay.customview.EditGetView;
import com.example.commonlib.widget.custom.CaptchaView;

public abstract class ActivityBankBindLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView bankLogo;
    @NonNull
    public final TextView bankName;
    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayouts;
    @NonNull
    public final LinearLayout captchaLayout;
    @NonNull
    public final CaptchaView captchaVerify;
    @NonNull
    public final TextView msgGetTip;
    @NonNull
    public final EditGetView msgSendView;
    @NonNull
    public final LinearLayout phoneSendLayout;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView topMoney;
    @NonNull
    public final TextView topTitle;
    @NonNull
    public final TextView tvCommit;
    /**
     * Thirteen views arrive in this order, with the title binding third. Subclasses must match
     * both the order and the types.
     */
    protected ActivityBankBindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView bankLogo, TextView bankName, BaseTitleLayoutNewBinding baseTitleLayouts, LinearLayout captchaLayout, CaptchaView captchaVerify, TextView msgGetTip, EditGetView msgSendView, LinearLayout phoneSendLayout, TextView phoneTv, LinearLayout topLayout, TextView topMoney, TextView topTitle, TextView tvCommit) {
        super(_bindingComponent, _root, _localFieldCount);
                this.bankLogo = bankLogo;
                this.bankName = bankName;
                this.baseTitleLayouts = baseTitleLayouts;
        // Links the title binding to this one as its container, so the title binding's rebind
        // requests pass through this binding.
        setContainedBinding(this.baseTitleLayouts);
                this.captchaLayout = captchaLayout;
                this.captchaVerify = captchaVerify;
                this.msgGetTip = msgGetTip;
                this.msgSendView = msgSendView;
                this.phoneSendLayout = phoneSendLayout;
                this.phoneTv = phoneTv;
                this.topLayout = topLayout;
                this.topMoney = topMoney;
                this.topTitle = topTitle;
                this.tvCommit = tvCommit;
                }
        @NonNull
    public static ActivityBankBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @NonNull
    public static ActivityBankBindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @NonNull
    @Deprecated
    public static ActivityBankBindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the layout parameters and, if attachToRoot is true, also becomes the parent.
        // The cast is valid because the layout id selects this class's subclass.
        return (ActivityBankBindLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_bind_layout, root, attachToRoot, component);
        }
    @NonNull
    @Deprecated
    public static ActivityBankBindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is returned detached and the caller must add it to a
        // hierarchy.
        return (ActivityBankBindLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_bind_layout, null, false, component);
        }
    public static ActivityBankBindLayoutBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_bank_bind_layout, since the lookup uses
        // that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    public static ActivityBankBindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBankBindLayoutBinding) ViewDataBinding.bind(component, view, com.business.zhi20.v2.R.layout.activity_bank_bind_layout);
        }
        }
