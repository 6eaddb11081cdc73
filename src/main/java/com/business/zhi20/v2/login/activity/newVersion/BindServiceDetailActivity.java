/*
 * Shows the service person carried in the launch intent (name, ID and avatar), and on confirm asks
 * InvitationCodeRegistrationModel to bind the current user to that person's id. The result comes
 * back only through the two LiveData observers registered in initView2. On success they post
 * EventBus events, store a preference flag, and close both this screen and
 * BindServiceToUserActivity. On failure they hide the loading indicator, show the error message
 * and leave the screen open.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.BindServiceToUserActivity;
import com.business.zhi20.v2.model.InvitationCodeRegistrationModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.CommissionEvent;
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.bean.beanresponse.BindDetailServiceBean;
import com.example.commonlib.widget.custom.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class BindServiceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_head)
    CircleImageView circleImageView;

    /**
     * Null when the bean has no user_info; the header then stays empty and the confirm button does
     * nothing.
     */
    BindDetailServiceBean userInfo;

    InvitationCodeRegistrationModel registrationModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_service_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        mTvTitle.setText("确认绑定您的服务人");

        circleImageView.setBorderWidth(Util.dip2px(1.0F));


        // The model is scoped to this activity, and the observers below use this activity as
        // lifecycle owner, so their callbacks stop once it is destroyed.
        registrationModel = ViewModelProviders.of(this).get(InvitationCodeRegistrationModel.class);

        // Requires the "bindBean" extra that launch puts in under the same key; the bean is
        // dereferenced on the next line without a null check.
        BindDetailServiceBean bindServiceBean = (BindDetailServiceBean) getIntent().getSerializableExtra("bindBean");

        userInfo = bindServiceBean.user_info;

        if (userInfo != null){
            tvName.setText(userInfo.username);
            tvId.setText("ID："+userInfo.id);
            BitmapUtil.setGlideImage(circleImageView,userInfo.headimg,R.mipmap.icon_default_avatar);
        }

        // On success, the EventBus posts and the preference write happen before finish, so
        // subscribers elsewhere update while this screen closes. The preference stores true under
        // the key "parent_user_id", not an id.
        registrationModel.bindSuccessData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            EventBus.getDefault().post(new CommissionEvent(body.getBody()));
            /*  绑定分销伙伴有了上级 */
            SpUtils.putBoolean(BindServiceDetailActivity.this, "parent_user_id", true);
            Util.showTargetBToast(this, getString(R.string.bind_fenxiao_huob), true);
            EventBus.getDefault().post(new UpgradeUpdataEvent(0, true));

            /*刷新学院权限*/
            EventBus.getDefault().post(new RefreshCollegeAuthorityEvent());

            finish();
            //同时关闭绑定服务人的页面
            ActivityManager.getInstance().removeActicityUseClassName(BindServiceToUserActivity.class.getName());
        });

        // Failure leaves the activity open, so the user can press confirm again.
        registrationModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

    }

    @OnClick({R.id.rlt_back, R.id.bind_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
               finish();
                break;
            case R.id.bind_commit:
                /*绑定上级*/
                if (userInfo != null){
                    bindShangji(userInfo.id);
                }
                break;
        }
    }

    /**
     * The id comes from userInfo.id, the same value shown as ID in the header.
     */
    private void bindShangji(int id) {
        showLoading("绑定中...");
        registrationModel.bindService(id);
    }

    public static void launch(Context context, BindDetailServiceBean bindServiceBean) {
        Intent intent = new Intent(context, BindServiceDetailActivity.class);
        intent.putExtra("bindBean",bindServiceBean);
        context.startActivity(intent);
    }
}
