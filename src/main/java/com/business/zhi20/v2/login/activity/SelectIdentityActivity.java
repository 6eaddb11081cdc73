/*
 * Screen where a logged-in user must pick one of two identities before continuing. Tapping a card
 * sets identity and repaints both cards so only that one looks selected. Commit requires a choice,
 * then opens SelectIdentityDialog; its callback runs selectUserRoles, which posts the choice to
 * the server. On success it writes the new user type into the cached user info and calls
 * CommonRequestManager.loadAllTips. The hardware back key is blocked, and the "isEndSelect"
 * preference decides whether the on-screen back view or a logout entry is shown.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.SelectIdentityDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ResponseInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;

import io.reactivex.functions.Consumer;

/**
 * 选择身份
 */
public class SelectIdentityActivity extends BaseActivity {
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.rltRetailUser)
    RelativeLayout rltRetailUser;
    @BindView(R.id.ivRetailUser)
    ImageView ivRetailUser;
    @BindView(R.id.tvRetailUserTitle)
    TextView tvRetailUserTitle;
    @BindView(R.id.tvRetailUserContent)
    TextView tvRetailUserContent;
    @BindView(R.id.rltServiceProvider)
    RelativeLayout rltServiceProvider;
    @BindView(R.id.ivServiceProvider)
    ImageView ivServiceProvider;
    @BindView(R.id.tvServiceProviderTitle)
    TextView tvServiceProviderTitle;
    @BindView(R.id.tvServiceProviderContent)
    TextView tvServiceProviderContent;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * initData resets this to 0, so every fresh start or new intent requires a new tap before
     * commit is accepted.
     */
    private int identity = 0;//0：不选择，1：商家,2:零售用户

    /**
     * Paints both cards in their unselected look. It runs after initData both at creation and in
     * onNewIntent.
     */
    private void initAllView() {
        mTvTitle.setText("选择身份");
        rltRetailUser.setBackgroundResource(R.mipmap.zhi_v2_un_select_retail_user_bg_iv);
        ivRetailUser.setImageResource(R.mipmap.zhi_v2_un_select_retail_user_iv);
        tvRetailUserTitle.setTextColor(getResources().getColor(R.color.text_color_1));
        tvRetailUserContent.setTextColor(getResources().getColor(R.color.text_color_2));
        rltServiceProvider.setBackgroundResource(R.mipmap.zhi_v2_un_select_service_provider_bg_iv);
        ivServiceProvider.setImageResource(R.mipmap.zhi_v2_un_select_service_provice_iv);
        tvServiceProviderTitle.setTextColor(getResources().getColor(R.color.text_color_1));
        tvServiceProviderContent.setTextColor(getResources().getColor(R.color.text_color_2));
    }

    /**
     * The two views follow the preference oppositely. With "isEndSelect" false, logout is shown
     * and back stays hidden; with true, logout is hidden and back is shown.
     */
    private void initData() {
        rltBack.setVisibility(View.GONE);
        boolean isEndSelect = SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false);
        if (!SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {
            tv_right2.setVisibility(View.VISIBLE);
            tv_right2.setText("退出登录");
            Drawable drawable=getResources().getDrawable(R.mipmap.zhi_v2_exit_iv);
            // setCompoundDrawables draws using the drawable's own bounds, so without this the icon
            // would be zero-sized. The second argument places it above the text.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_right2.setCompoundDrawables(null,drawable, null, null);
        }else{
            tv_right2.setVisibility(View.GONE);
        }
        if (isEndSelect) {
            rltBack.setVisibility(View.VISIBLE);
        }
        identity = 0;
    }

    /**
     * Selects the retail-user card and deselects the service-provider card, so exactly one card
     * looks selected.
     */
    private void initRetailUser() {
        rltRetailUser.setBackgroundResource(R.mipmap.zhi_v2_select_retail_user_bg_iv);
        ivRetailUser.setImageResource(R.mipmap.zhi_v2_select_retail_user_iv);
        tvRetailUserTitle.setTextColor(getResources().getColor(R.color.white));
        tvRetailUserContent.setTextColor(getResources().getColor(R.color.white));
        rltServiceProvider.setBackgroundResource(R.mipmap.zhi_v2_un_select_service_provider_bg_iv);
        ivServiceProvider.setImageResource(R.mipmap.zhi_v2_un_select_service_provice_iv);
        tvServiceProviderTitle.setTextColor(getResources().getColor(R.color.text_color_1));
        tvServiceProviderContent.setTextColor(getResources().getColor(R.color.text_color_2));

    }

    /**
     * Mirror image of initRetailUser: selects the service-provider card and resets the retail
     * card.
     */
    private void initServiceProvider() {
        rltServiceProvider.setBackgroundResource(R.mipmap.zhi_v2_select_service_provider_bg_iv);
        ivServiceProvider.setImageResource(R.mipmap.zhi_v2_select_service_provice_iv);
        tvServiceProviderTitle.setTextColor(getResources().getColor(R.color.white));
        tvServiceProviderContent.setTextColor(getResources().getColor(R.color.white));
        rltRetailUser.setBackgroundResource(R.mipmap.zhi_v2_un_select_retail_user_bg_iv);
        ivRetailUser.setImageResource(R.mipmap.zhi_v2_un_select_retail_user_iv);
        tvRetailUserTitle.setTextColor(getResources().getColor(R.color.text_color_1));
        tvRetailUserContent.setTextColor(getResources().getColor(R.color.text_color_2));
    }

    @Override
    protected void initView2(Bundle saveInstanceState) {
        initData();
        initAllView();
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_right2, R.id.rltRetailUser, R.id.rltServiceProvider, R.id.tvCommit})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                // The loading indicator shown here is not hidden in this method.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                CommonRequestManager.loadAllTips(this);
                break;
            case R.id.tv_right2:
                CommonRequestManager.exit(this);
                break;
            case R.id.rltRetailUser:
                // Making commit fully opaque signals that a choice now exists. The card click also
                // sets the identity value that commit will send.
                tvCommit.setAlpha(1f);
                identity = 2;
                initRetailUser();
                break;
            case R.id.rltServiceProvider:
                tvCommit.setAlpha(1f);
                identity = 1;
                initServiceProvider();
                break;
            case R.id.tvCommit:
                // Blocks commit until a card has been tapped, since initData leaves identity at 0.
                if (identity == 0) {
                    Util.showTextBToast2(App.INSTANCE, "请选择您的身份");
                    return;
                }
                // A new dialog is created on every commit tap. The callback passes it to
                // selectUserRoles so it can be dismissed only after the server accepts the choice.
                SelectIdentityDialog dialog = new SelectIdentityDialog();
                dialog.setSelectIdentityCallBack(new SelectIdentityDialog.SelectIdentityCallBack() {
                    @Override
                    public void getIdentityCallBack() {
                        selectUserRoles(dialog);
                    }

                });
                dialog.showDialog(this, fragmentManager);
                // setType is called after showDialog and passes the current identity with false.
                dialog.setType(identity, false);
                break;
            default:
                break;
        }
    }

    /**
     * 禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK keeps the screen from closing, so the user can only leave through
        // a choice, the back view or logout. All other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running both init steps clears any earlier choice and repaints both cards as
        // unselected when the activity receives a new intent.
        initData();
        initAllView();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_identity_layout);
    }

    /**
     * Sends identity together with the int preference "iscanchangeid", which defaults to 1. On
     * success it dismisses the dialog, stores the identity as the user type, saves the user info
     * cache and calls loadAllTips. The loading indicator is not hidden on this path. On a false
     * status or an error it hides loading and shows the message, leaving the dialog open for
     * another try.
     */
    @SuppressLint("CheckResult")
    public void selectUserRoles(SelectIdentityDialog dialog) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this).selectUserRoles(identity, SpUtils.getInt(App.INSTANCE, "iscanchangeid", 1))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseInfo>() {
                    @Override
                    public void accept(ResponseInfo responseInfo) throws Exception {
                        if (responseInfo.isStatus()) {
                            dialog.dismiss();
                            Zhi20SSO.getInstance().getAbsUserInfo().setUser_type(identity);
                            Zhi20SSO.getInstance().getUserInfo().saveCache(Zhi20SSO.getInstance().getAbsUserInfo());
                            CommonRequestManager.loadAllTips(SelectIdentityActivity.this);
                        } else {
                            hideLoading();
                            showError(responseInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectIdentityActivity.this));
                    }
                });
    }
}
