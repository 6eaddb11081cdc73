/*
 * Shows a static screen for a pending account-logout request. initView sets the title and turns
 * the right-hand title slot into a contact action, and onClick either closes the screen or calls
 * the inherited startKeFu. The screen takes no data, and start() only opens it.
 */
package com.business.zhi20.v2.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

public class LogoutProcessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView2(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("申请注销账号");
        findViewById(R.id.tv_right5).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_right5)).setText("联系客服");
        findViewById(R.id.tv_right5).setOnClickListener(this::onClick);
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
            case com.example.commonlib.R.id.rlt_back:
                // This only finishes the screen. Unlike LogoutFailActivity, it returns to
                // whichever screen launched it instead of opening MainActivity.
                finish();
                break;
            case R.id.tv_right5:
                startKeFu();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logout_process);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutProcessActivity.class));
    }
}
