/*
 * Gives fragments one base for lifecycle plumbing. It caches the host and context at attach, asks
 * a chain of overridable factories for the root view, and binds ButterKnife and runs the hook
 * groups once the view exists. When the view is destroyed it closes the loading dialog and
 * unbinds. The dialog is created on first show and then reused, and the many show and hide aliases
 * all route to showLoading and hideLoading. As a BaseView it toasts errors and logs responses.
 */
package com.example.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.LoadingDialog;

/**
 * Base fragment.
 *
 * onAttach 设置 activity/mActivity、context/mContext。
 * onCreateView 取子类给出的根布局：依次问 createView、createContentView、inflateView、
 * inflateContentView、inflateLayout、initLayout、createRootView、onCreateContentView、
 * initView(inflater, container, savedInstanceState)，第一个返回非 null 的就是根布局。
 * onViewCreated 先 ButterKnife 绑定，再按 页面 → 数据 → 监听 → 事件 的顺序调用子类的钩子：
 * <ol>
 * <li>页面：initView、initView2、initViews、setupViews、setupView、initComponents、initContentView、
 * initArgumentsAndView、setupContent、onContentViewCreated、afterViewCreated、onViewCreated2、onViewReady</li>
 * <li>数据：initPresenter、initData、loadData、loadGoods、loadInitialData</li>
 * <li>监听：initListener、initListeners、bindListeners、setListeners、onActivityCreated(view, savedInstanceState)</li>
 * <li>事件：initEvent</li>
 * </ol>
 * 所有钩子默认什么都不做，子类只覆写用到的。showLoading/hideLoading 用同一个 LoadingDialog。
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    private static final String TAG = "BaseFragment";

    /**
     * activity and mActivity hold the same value, as do context and mContext, so subclasses can
     * use either name. All four are set in onAttach and not cleared here.
     */
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    protected Context context;
    protected Context mContext;
    /**
     * Both hold the child fragment manager, not the one holding this fragment (see
     * getParentFragmentManager). They are set in each onCreateView, so they are null before the
     * first view is made.
     */
    protected FragmentManager fragmentManager;
    protected FragmentManager mFragmentManager;
    /**
     * Created on first show by getLoadingDialog and kept across view recreations; onDestroyView
     * dismisses it but does not clear it.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Set in onViewCreated and released in onDestroyView, so each view gets its own binding.
     */
    private Unbinder unbinder;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after the
     * process is restored.
     */
    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        // Read after super.onAttach, when the fragment already has its host.
        this.activity = getActivity();
        this.mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentManager = getChildFragmentManager();
        mFragmentManager = fragmentManager;
        // Each later factory is asked only while the result is still null, so the first override
        // that returns a view wins and the rest are never called. If none is overridden the
        // fragment has no view, and onViewCreated does not run.
        View view = createView(inflater, container, savedInstanceState);
        if (view == null) view = createContentView(inflater, container, savedInstanceState);
        if (view == null) view = inflateView(inflater, container, savedInstanceState);
        if (view == null) view = inflateContentView(inflater, container, savedInstanceState);
        if (view == null) view = inflateLayout(inflater, container, savedInstanceState);
        if (view == null) view = initLayout(inflater, container, savedInstanceState);
        if (view == null) view = createRootView(inflater, container, savedInstanceState);
        if (view == null) view = onCreateContentView(inflater, container, savedInstanceState);
        // This initView takes an inflater and is a factory; the initView called in onViewCreated
        // takes a View and is a separate hook.
        if (view == null) view = initView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before every hook, so ButterKnife fields are ready in all of them.
        unbinder = ButterKnife.bind(this, view);

        // 页面
        initView(view, savedInstanceState);
        initView2(view, savedInstanceState);
        initViews(view, savedInstanceState);
        setupViews(view, savedInstanceState);
        setupView(view, savedInstanceState);
        initComponents(view, savedInstanceState);
        initContentView(view, savedInstanceState);
        initArgumentsAndView(view, savedInstanceState);
        setupContent(view, savedInstanceState);
        onContentViewCreated(view, savedInstanceState);
        afterViewCreated(view, savedInstanceState);
        onViewCreated2(view, savedInstanceState);
        onViewReady(view, savedInstanceState);
        // 数据
        initPresenter(view, savedInstanceState);
        // Data hooks run after every view hook, so they can fill views those hooks have set up.
        initData(view, savedInstanceState);
        loadData(view, savedInstanceState);
        loadGoods(view, savedInstanceState);
        loadInitialData(view, savedInstanceState);
        // 监听
        initListener(view, savedInstanceState);
        initListeners(view, savedInstanceState);
        bindListeners(view, savedInstanceState);
        setListeners(view, savedInstanceState);
        // This overload takes a View and is not Fragment.onActivityCreated(Bundle), which the
        // framework calls separately after onViewCreated.
        onActivityCreated(view, savedInstanceState);
        // 事件
        initEvent(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view it was shown for; the dialog
        // object stays for the next view.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The null check covers a view that was never bound, and clearing the field prevents a
        // second unbind, which ButterKnife rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // ---------------------------------------------------------------- 根布局（返回 null 表示不由该方法提供）

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null so the next factory in onCreateView's chain gets its turn.
        return null;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // ---------------------------------------------------------------- 页面

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void initView2(View view, Bundle savedInstanceState) {
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    protected void setupViews(View view, Bundle savedInstanceState) {
    }

    protected void setupView(View view, Bundle savedInstanceState) {
    }

    protected void initComponents(View view, Bundle savedInstanceState) {
    }

    protected void initContentView(View view, Bundle savedInstanceState) {
    }

    protected void initArgumentsAndView(View view, Bundle savedInstanceState) {
    }

    protected void setupContent(View view, Bundle savedInstanceState) {
    }

    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
    }

    protected void afterViewCreated(View view, Bundle savedInstanceState) {
    }

    protected void onViewCreated2(View view, Bundle savedInstanceState) {
    }

    protected void onViewReady(View view, Bundle savedInstanceState) {
    }

    // ---------------------------------------------------------------- 数据

    protected void initPresenter(View view, Bundle savedInstanceState) {
    }

    protected void initData(View view, Bundle savedInstanceState) {
    }

    /**
     * 与 initData 的默认实现相同（什么都不做），不在生命周期中调用
     */
    protected void initData22(View view, Bundle savedInstanceState) {
    }

    /**
     * 与 initData 的默认实现相同（什么都不做），不在生命周期中调用
     */
    protected void init(View view, Bundle savedInstanceState) {
    }

    protected void loadData(View view, Bundle savedInstanceState) {
    }

    protected void loadGoods(View view, Bundle savedInstanceState) {
    }

    protected void loadInitialData(View view, Bundle savedInstanceState) {
    }

    // ---------------------------------------------------------------- 监听、事件

    protected void initListener(View view, Bundle savedInstanceState) {
    }

    protected void initListeners(View view, Bundle savedInstanceState) {
    }

    protected void bindListeners(View view, Bundle savedInstanceState) {
    }

    protected void setListeners(View view, Bundle savedInstanceState) {
    }

    protected void onActivityCreated(View view, Bundle savedInstanceState) {
    }

    protected void initEvent(View view, Bundle savedInstanceState) {
    }

    // ---------------------------------------------------------------- 加载框

    private LoadingDialog getLoadingDialog() {
        // A dialog is made only while an activity is present; once made, the same dialog is
        // returned even after detach.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        return loadingDialog;
    }

    public void showLoading() {
        LoadingDialog dialog = getLoadingDialog();
        // The isShowing check makes repeated calls harmless, and nothing shows when there is no
        // activity.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    /**
     * 已显示时只更新文字
     */
    public void showLoading(String message) {
        LoadingDialog dialog = getLoadingDialog();
        // Without an activity there is no dialog, and the message is dropped.
        if (dialog == null) return;
        dialog.setMessage(message);
        if (!dialog.isShowing()) dialog.show();
    }

    public void hideLoading() {
        // Never creates a dialog just to hide it; without one this does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * 同 showLoading()
     */
    public void showLoadingDialog() {
        showLoading();
    }

    /**
     * 同 showLoading(message)
     */
    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    /**
     * 同 showLoading()
     */
    public void showLoadingView() {
        showLoading();
    }

    /**
     * 同 showLoading()
     */
    public void showProgress() {
        showLoading();
    }

    /**
     * 同 showLoading()
     */
    public void showPriceLoading() {
        showLoading();
    }

    /**
     * 同 showLoading()：选图、拍照等返回成功后等待上传
     */
    public void reloadData() {
        showLoading();
    }

    /**
     * 同 showLoading()：选图、拍照等返回成功后等待上传
     */
    public void onResultSuccess() {
        showLoading();
    }

    /**
     * 同 hideLoading()
     */
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * 同 hideLoading()
     */
    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * 同 hideLoading()
     */
    public void hideLoadingDialog() {
        hideLoading();
    }

    /**
     * 同 hideLoading()
     */
    public void hideLoadingView() {
        hideLoading();
    }

    /**
     * 所在的 FragmentManager（同 getFragmentManager）
     */
    public FragmentManager getParentFragmentManager() {
        // Forwards to getFragmentManager, which is null while the fragment is not added.
        return getFragmentManager();
    }

    /**
     * 根布局；还没有创建或已销毁时抛 IllegalStateException
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    // ---------------------------------------------------------------- BaseView

    @Override
    public void showError(String message) {
        // Dropped when the fragment is detached, since the toast needs the activity.
        if (getActivity() == null) {
            return;
        }
        // A null message or one of 300 characters or more shows a generic retry text instead. A
        // 40-character server message shows as it is, while a long HTML error page does not.
        if (null != message && message.length() < 300) {
            Util.showTextBToast(getActivity(), message, false);
        } else {
            Util.showTextBToast(getActivity(), "请求失败或网络错误,请重新尝试", false);
        }
        // The raw message is logged whichever text was shown.
        MLog.e("retrofit-error:->", message);
    }

    @Override
    public void showSuccess(String message) {
        // Only logs; success shows nothing to the user.
        MLog.e("retrofit-data:->", message);
    }

    /**
     * Empty by default, so a failed token leaves the fragment as it is unless a subclass overrides
     * this.
     */
    @Override
    public void tokenFailed() {
    }

    /**
     * 打开客服（由所在的 BaseActivity 处理）
     */
    public void startKeFu() {
        // Delegates only when hosted by a BaseActivity. Any other host, or none after detach, just
        // logs.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startKeFu();
        } else {
            MLog.e(TAG, "startKeFu: activity is not a BaseActivity");
        }
    }
}
