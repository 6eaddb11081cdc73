/*
 * Shows the current user's referrer. initView2 sets view defaults, decides from intent extras
 * whether the contract entry is visible, then calls getReferrerInfo. That call fetches the
 * referrer, fills the avatar, name, id, phone and level views, and stores the phone in telPhone
 * for the call button. onClick sends the four clickable views to closing, the contract screen, the
 * unbind request screen or a phone call. onActivityResult closes this screen and removes
 * SettingsActivity from ActivityManager when a result with auto_type 1 arrives for request code 0.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyReferrerBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ReferrerActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_referrer_modify_avatar)
    ImageView ivReferrerModifyAvatar;
    @BindView(R.id.tv_referrer_name)
    TextView tvReferrerName;
    @BindView(R.id.tv_referrer_id)
    TextView tvReferrerId;
    @BindView(R.id.tv_referrer_phone_number)
    TextView tvReferrerPhoneNumber;
    @BindView(R.id.tv_referrer_signing_a_contract)
    TextView tvReferrerSigningAContract;
    @BindView(R.id.tv_referrer_call)
    TextView tvReferrerCall;

    @BindView(R.id.tv_referrer_level)
    TextView tvReferrerLevel;
    @BindView(R.id.tvVipCertification)
    ImageView tvVipCertification;
    @BindView(R.id.tv_manager)
    TextView tvManager;

    /**
     * Empty until a successful load; the call button stays hidden until then, so a visible call
     * button always has the fetched number.
     */
    private String telPhone = "";

    @SuppressLint("CheckResult")
    private void getReferrerInfo() {
        // The loading indicator is hidden on both the success and the error path, and on the
        // success path that happens before the status check.
        showLoading();
        RetrofitManager.build(this)
                .getReferrerInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyReferrerBean>() {
                    @Override
                    public void accept(MyReferrerBean myReferrerBean) throws Exception {
                        hideLoading();
                        if (myReferrerBean.isStatus()) {
                            MyReferrerBean.DataBean dataBean = myReferrerBean.getData();
                            // setLevelBg takes the level id, user type and retail level in that
                            // order and passes them to LevelTagUtil in a different order.
                            setLevelBg(tvReferrerLevel,
                                    Integer.valueOf(dataBean.getLevel_id()),
                                    dataBean.getUser_type(),
                                    dataBean.getRetail_level());
                            tvReferrerLevel.setText(myReferrerBean.getData().getLevel_name());
                            tvReferrerLevel.setVisibility(View.VISIBLE);
                            tvReferrerCall.setVisibility(View.VISIBLE);

                            BitmapUtil.setCircularImage(ivReferrerModifyAvatar,
                                    dataBean.getHeadimg(), R.mipmap.icon_default_avatar, false);
                            tvReferrerName.setText(dataBean.getUsername());
                            // The id line is the label string followed by Util.setInfoIdCharNumber
                            // applied to the id converted to a string.
                            tvReferrerId.setText(getString(R.string.referrer_id_text) + Util.setInfoIdCharNumber(dataBean.getId() + ""));
                            telPhone = dataBean.getPhone();
                            tvReferrerPhoneNumber.setText(getString(R.string.referrer_phone_number) + telPhone);

                            // This only turns the unbind entry on; nothing in this class hides it
                            // again.
                            if (dataBean.isCheck_un_bind()) {
                                tvManager.setVisibility(View.VISIBLE);
                            }

                        } else {
                            showError(myReferrerBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReferrerActivity.this));
                    }
                });
    }

    /**
     * Picks the level background from LevelTagUtil using (userType, retailLevel, levelId). It only
     * ever shows the VIP badge and never hides it, so the layout sets its starting visibility.
     */
    private void setLevelBg(TextView tvLevel, int levelId, int userType, int retailLevel) {
        tvLevel.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(userType, retailLevel, levelId));
        if (LevelTagUtil.getInstance().isVipForServiceProvider(userType, levelId)){
            tvVipCertification.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_referrer);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.my_referee);

        //设置默认值
        tvReferrerLevel.setVisibility(View.GONE);
        tvReferrerCall.setVisibility(View.GONE);
        // The unbind entry always gets this label and a grey text colour; it stays hidden or shown
        // according to the loaded data.
        tvManager.setText("申请解绑");
        tvManager.setTextColor(Color.parseColor("#999999"));
        getIntent().getIntExtra("referrer_id", -1);
        // Both extras default to -1 when the caller does not send them.
        int user_type = getIntent().getIntExtra("user_type", -1);
        int level_id = getIntent().getIntExtra("level_id", -1);

        // User type 2 always hides the contract entry. Otherwise a level id of 3 or more shows it.
        // For example, user_type 1 with level_id 2 matches neither branch, so the layout's
        // visibility stays.
        if (user_type == 2) {
            tvReferrerSigningAContract.setVisibility(View.GONE);
        } else if (level_id >= 3) {
            tvReferrerSigningAContract.setVisibility(View.VISIBLE);
        }

        getReferrerInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with an OK result and auto_type 1 closes this screen.
        if (requestCode == 0 && resultCode == RESULT_OK && data.getIntExtra("auto_type", 0) == 1) {
            finish();
            // Along with finishing this screen, SettingsActivity is removed from the
            // ActivityManager stack by class name.
            ActivityManager.getInstance().removeActicityUseClassName(SettingsActivity.class.getName());
        }
    }

    /**
     * Handles back, call, contract and unbind clicks through one method, dispatching on the view
     * id.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_referrer_call, R.id.tv_referrer_signing_a_contract, R.id.tv_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_referrer_signing_a_contract:
                //我的合同
                startActivity(new Intent(this, MineContractActivity.class));
                break;
            case R.id.tv_manager:
                //申请解绑
                ApplyForUnBindServiceActivity.Companion.open(this);
                break;
            case R.id.tv_referrer_call:
                //打电话
                CheckCallPhoneDialogUtil.getInstance().check(ReferrerActivity.this, telPhone);
                break;
        }
    }
}
