/*
 * Base for app screens. onCreate sets the layout through initLayout and binds ButterKnife. It then
 * registers the screen with ActivityManager, creates the shared loading dialog and runs a fixed
 * chain of empty hooks that subclasses override. Font scale is pinned to 1.0. Resources are
 * wrapped in an AutoSize-backed ResourcesWrapper unless a subclass opts out. showError and
 * showThrow turn failures into toasts and hide the loading dialog; startKeFu opens customer
 * service.
 */
package com.example.commonlib.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StatusBarUtilNew;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.UtilQYKF;
import com.example.commonlib.dialog.LoadingDialog;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.widget.autosize.AutoSize;
import com.example.commonlib.widget.autosize.ResourcesWrapper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Null until onCreate, so showLoading and hideLoading may only be called after onCreate has
     * run.
     */
    protected LoadingDialog loadingDialog;
    protected FragmentManager fragmentManager;
    /**
     * activity and mActivity are both set to this in onCreate, and onDestroy unregisters the
     * screen through activity.
     */
    public Activity activity;
    public Activity mActivity;
    protected Context mContext;
    protected int requestCode = -1;

    private UtilQYKF utilQYKF;

    private ResourcesWrapper mResources;

    /**
     * First hook in onCreate's chain. The full order is initView2, initView, initView22,
     * onInitView, initialize, initData22, initData, initListener2, initListener, then initEvent.
     * Every hook runs after binding and after the loading dialog exists.
     */
    protected void initView2(Bundle savedInstanceState) {
    }

    /**
     * Other names some screens use for the view, data and listener hooks; onCreate runs each with
     * its counterpart above.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    protected void initView22(Bundle savedInstanceState) {
    }

    protected void onInitView(Bundle savedInstanceState) {
    }

    protected void initialize(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener(Bundle savedInstanceState) {
    }

    /**
     * Other name for initLayout; the default initLayout calls it.
     */
    protected void initContentView() {
    }

    protected void initData22(Bundle savedInstanceState) {
    }

    protected void initListener2(Bundle savedInstanceState) {

    }

    /**
     * 事件
     *
     * @param savedInstanceState
     */
    protected void initEvent(Bundle savedInstanceState) {
    }

    private static final String TAG = "BaseActivity";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Android requires applyOverrideConfiguration before the activity's resources are first
        // used, so this happens right in attachBaseContext, after super has attached the base.
        overrideFontScale(newBase);
    }

    /**
     * 设置字体不随系统字体变化
     */
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Re-runs initData22 with a null bundle, so overrides of that hook must accept a null
     * savedInstanceState.
     */
    public void getData_z() {
        initData22(null);
    }

    @Override
    public Resources getResources() {
        // The wrapper is built once and cached. If createAutoSize returns null, mResources stays
        // null, so each call retries creation and then falls back to the plain resources.
        if (isAutoSize()) {
            if (mResources == null) {
                AutoSize auto = createAutoSize();
                if (auto != null) {
                    mResources = new ResourcesWrapper(super.getResources(), auto);
                }
            }
            return mResources == null ? super.getResources() : mResources;
        }
        return super.getResources();
    }

    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public boolean isAutoSize() {
        return true;
    }

    @Nullable
    protected AutoSize createAutoSize() {
        // A subclass can return null here to keep plain resources while isAutoSize still returns
        // true, or it can override isAutoSize to skip this step entirely.
        return new AutoSize(375f, true);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.i(TAG, "rltCode:" + resultCode + ", reqCode:" + requestCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFontScale(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        MLog.i("示例-当前activity：  " + this.getClass().getName());

        StatusBarUtilNew.setStatusTextColor(true, this);
        ButterKnife.bind(this);//必须在布局之后

        // These fields are assigned after initLayout, so initContentView overrides must not use
        // mContext, activity, fragmentManager or loadingDialog.
        this.activity = this;
        this.mActivity = this;
        this.mContext = this;
        fragmentManager = getSupportFragmentManager();
        ActivityManager.getInstance().addActivity(this);
        loadingDialog = new LoadingDialog(this);

        final View content = findViewById(android.R.id.content);

        initView2(savedInstanceState);
        initView(savedInstanceState);
        initView22(savedInstanceState);
        onInitView(savedInstanceState);
        initialize(savedInstanceState);
        initData22(savedInstanceState);
        initData(savedInstanceState);
        initListener2(savedInstanceState);
        initListener(savedInstanceState);
        initEvent(savedInstanceState);

        // The listener removes itself on its first layout pass and does nothing else. The version
        // check picks removeOnGlobalLayoutListener, which exists from API 16, over the older
        // removeGlobalOnLayoutListener.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                        ViewTreeObserver
                                                                                .OnGlobalLayoutListener() {
                                                                            @Override
                                                                            public void onGlobalLayout
                                                                                    () {
                                                                                if (Build
                                                                                        .VERSION
                                                                                        .SDK_INT
                                                                                        >= Build
                                                                                        .VERSION_CODES
                                                                                        .JELLY_BEAN) {
                                                                                    content
                                                                                            .getViewTreeObserver
                                                                                                    ()
                                                                                            .removeOnGlobalLayoutListener
                                                                                                    (this);
                                                                                } else {
                                                                                    content
                                                                                            .getViewTreeObserver
                                                                                                    ()
                                                                                            .removeGlobalOnLayoutListener
                                                                                                    (this);
                                                                                }
                                                                            }
                                                                        });

    }

    @Override
    protected void onDestroy() {
        if (null != utilQYKF) {
            utilQYKF = null;
        }

        // Unregisters using the same instance that onCreate added, before the framework tears the
        // activity down.
        ActivityManager.getInstance().removeActivity(activity);
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showError(String message) {
        // One exact server message is replaced by a fixed hint and returns early, so it is not
        // logged. Any other message shows as is when it is non-null and under 300 characters. A
        // null message or one of 300 or more characters shows the generic failure text instead.
        if ("验证码已发送".equals(message)) {
            Util.showTextBToast(this, "同一手机号五分钟内最多获取一次验证码", false);
            return;
        } else {
            if (null != message && message.length() < 300) {
                Util.showTextBToast(this, message, false);
            } else {
                Util.showTextBToast(this, "请求失败或网络错误,请重新尝试", false);
            }
        }
        MLog.e("retrofit-error:->", message);
    }

    public void showLoading() {
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * Unlike the no-argument overload, this updates the text even while the dialog is already
     * showing.
     */
    public void showLoading(String message) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        } else {
            loadingDialog.setMessage(message);
        }
    }


    @Override
    public void showSuccess(String message) {
        MLog.e("retrofit-data:->", message);
    }

    /**
     * HttpFailResponse converts the throwable into display text, which is toasted through
     * showError before the loading dialog is hidden.
     */
    public void showThrow(Throwable e, BaseView mView) {
        MLog.e("throw error->", "");
        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, App.INSTANCE, mView));
        this.hideLoading();

    }


    /**
     * 在绑定视图之前调用
     */
    protected void initLayout() {
        initContentView();
    }

    @Override
    public void tokenFailed() {

    }


    private void setFontScale(Configuration newConfig) {
        newConfig.fontScale = 1;//0.85 小号，1标准大小，1.15大号，1.3超大号
    }

    /**
     * 添加权限
     */
    @SuppressLint("CheckResult")
    private void requestAllPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (Util.isFastClick()) {
                        return;
                    }
                    MLog.i(TAG, "联系客服页面");
                    utilQYKF.openCustomerServiceActivity();
                } else {
                    Util.jumpPerssiomSetting(BaseActivity.this, "客服系统需要存储和设备信息权限，您需要在设置中打开权限");
                }
            }
        });
    }

    /**
     * UtilQYKF is created lazily on first use. The isFastClick check then drops rapid repeat taps
     * so that only one customer-service screen opens.
     */
    public void startKeFu() {
        if (utilQYKF == null)
            utilQYKF = new UtilQYKF(this);
        if (Util.isFastClick()) {
            return;
        }
        MLog.i(TAG, "联系客服页面");
        utilQYKF.openCustomerServiceActivity();
    }

}
