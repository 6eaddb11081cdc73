/*
 * Shows the installed version name and lets the user trigger an update check through
 * ApkUpdataManager. On each check click it installs an anonymous callback in ApkUpdataManager's
 * static tipsVersion field that drives the loading indicator and reveals the "latest version" tip,
 * and onDestroy clears that field. The activity also implements VersionUpadateManager.TipsVersion
 * with toast-based versions of the same hooks.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.updateapp.ApkUpdataManager;
import com.example.commonlib.widget.updateapp.VersionUpadateManager;

/**
 * 关于页面
 */
@Route(path = "/ck/about_zsah")
public class AboutActivity extends BaseActivity implements VersionUpadateManager.TipsVersion {
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_about_icon)
    ImageView ivAboutIcon;
    @BindView(R.id.tv_about_version_name)
    TextView tvAboutVersionName;
    @BindView(R.id.tv_about_tips)
    TextView tvAboutTips;
    @BindView(R.id.btn_about_check_update)
    Button btnCheckUpdate;

    /**
     * Filled from the package manager during initView2 and used only for the label.
     */
    private String versionName;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.about_zhi_20);
        try {
            // Reads this app's own package info; if the lookup throws, the version label keeps its
            // layout text.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvAboutVersionName.setText(getString(R.string.version_name_text) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.rlt_back, R.id.btn_about_check_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_about_check_update:
                // The update check is started before the callback below is assigned, and each
                // click replaces the callback with a new one.
                ApkUpdataManager.checkApkUpdateVersion(this, fragmentManager, null);
                ApkUpdataManager.tipsVersion = new ApkUpdataManager.TipsVersion() {
                    @Override
                    public void showVLoading() {
                        showLoading();
                    }

                    @Override
                    public void hideVLoading() {
                        hideLoading();
                    }

                    @Override
                    public void nowNewVersion() {
                        tvAboutTips.setVisibility(View.VISIBLE);
                    }
                };
            // Falling through into default has no effect because default only breaks.
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so ApkUpdataManager does not keep a reference to, or call
        // into, this destroyed activity through the anonymous class.
        ApkUpdataManager.tipsVersion = null;
    }


    @Override
    public void errorTips() {
        Util.showTextBToast(App.INSTANCE, getString(R.string.zhi20_v2_name_160), false);
    }

    @Override
    public void nowNewVersion() {
        // Besides the toast, reveals the same tip view that the ApkUpdataManager callback shows.
        Util.showTextBToast(App.INSTANCE, getString(R.string.now_new_version_tips), true);
        tvAboutTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVLoading() {
        showLoading();
    }

    @Override
    public void hideVLoading() {
        hideLoading();
    }
}
