/*
 * Base class for data-bound dialog fragments. onCreateView gets the subclass's view through
 * inflateView, binds it with DataBindingUtil into the binding field, and stores the activity and
 * the child fragment manager; onViewCreated then calls initView, so subclasses can use binding
 * there. The class is the click listener for any view passed to setClickListener and sends taps to
 * an onClick that subclasses override. show adds the fragment with a commit that tolerates state
 * loss, and showError turns request error text into a toast or a log line.
 */
package com.business.zhi20.v2.view.convergePay.payManage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.ToastUtil;

import java.lang.reflect.Field;

public abstract class BaseDialog<T extends ViewDataBinding> extends DialogFragment implements View.OnClickListener {

    protected Dialog dialog;

    @Override
    public Dialog getDialog() {

        return super.getDialog();
    }

    public static final String TAG = "ShouBa";

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injected = true;
        childFragmentManager = getChildFragmentManager();
        activity = getActivity();
        // The view from inflateView must come from a data-binding layout matching T. binding is
        // null until this line runs, so subclasses should first use it in initView.
        binding = DataBindingUtil.bind(inflateView(inflater, container, savedInstanceState));
        return binding.getRoot();
    }

    protected T binding;
    protected FragmentManager childFragmentManager;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    protected Activity activity;
    protected int index = -1;

    protected Fragment parentFragment = null;

    private boolean injected = false;

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    protected void setClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //通过反射重置 DialogFragment 的 mDismissed、mShownByMe 状态，再以 commitAllowingStateLoss 添加
        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mDismissed.setAccessible(true);
            mShownByMe.setAccessible(true);
            // If looking up or writing either field fails, the stack trace is printed and the
            // fragment is still added. commitAllowingStateLoss does not throw when the host has
            // already saved its state.
            mDismissed.setBoolean(this, false);
            mShownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void showError(String message) {
        if (TextUtils.isEmpty(message))
            return;

        // Messages under 50 characters are toasted; a 20-character message shows, while a
        // 120-character one only gives a generic log line. In both cases the full text is also
        // logged under the retrofit-error tag.
        if (message.length() < 50)
            ToastUtil.toast(message);
        else
            MLog.e(TAG, "请求失败");

        MLog.e("retrofit-error:->", message);

    }
}
