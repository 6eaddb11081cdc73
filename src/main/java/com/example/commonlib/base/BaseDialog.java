/*
 * Base for DialogFragment screens. onCreateView creates the loading dialog on the host activity,
 * removes the title bar and takes the root view from the subclass. onViewCreated then binds
 * ButterKnife and calls initData, so views are bound before data setup. Failures reported through
 * showError or showThrow become toasts, and the loading dialog is hidden.
 */
package com.example.commonlib.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.LoadingDialog;
import com.example.commonlib.httplib.response.HttpFailResponse;

public abstract class BaseDialog extends DialogFragment implements BaseView {

    protected LoadingDialog loadingDialog;
    protected FragmentManager fragmentManager;

    protected Activity activity;
    protected Dialog dialog;
    protected int requestCode = -1;

    private static final String TAG = BaseActivity.class.getSimpleName();

    protected Fragment parentFragment = null;



    protected abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState);


    protected abstract void initData(Bundle savedInstanceState);


    /**
     * The message is set only when the dialog is not yet showing, so a second call while it is
     * visible keeps the first text.
     */
    protected void showLoading(String message) {
        if (!loadingDialog.isShowing()){
            loadingDialog.setMessage(message);
            loadingDialog.show();
        } }


    /**
     * loadingDialog is created in onCreateView, so this must not run before it. onDestroyView
     * calls it so that the dialog does not outlive the view.
     */
    protected void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public Dialog getDialog() {
        return super.getDialog();




    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injected = true;
        fragmentManager = getChildFragmentManager();
        this.activity = this.getActivity();
        loadingDialog = new LoadingDialog(this.activity);

        // Assumes the fragment is shown as a dialog, because getDialog() is null otherwise. The
        // title feature must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View rootView = createView(inflater, container, savedInstanceState);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();



    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, getView());
        initData(savedInstanceState);
    }


    @Override
    public void showError(String message) {
        // The cutoff is 100 characters here against 300 in BaseActivity. A 150-character message
        // shows the generic retry text.
        if (message.length() < 100) {
            Util.showTextBToast(this.getActivity(), message, false);
        } else {
            Util.showTextBToast(this.getActivity(), "请求失败,请重新尝试", false);
        }
        MLog.e("retrofit-error:->", message);
    }

    @Override
    public void showSuccess(String message) {
        MLog.e("retrofit-data:->", message);
    }


    private boolean injected = false;

    /**
     * Converts the throwable with HttpFailResponse, shows it through showError and then hides the
     * loading dialog.
     */
    public void showThrow(Throwable e, BaseView mView){
        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, App.INSTANCE,mView));
        this.hideLoading();
    }

    @Override
    public void tokenFailed() {

    }
}
