/*
 * Shows the items of a logout submission result in a vertical list, and sends the user to the main
 * screen when they leave. start() puts the LogoutSubmit into the launching Intent under KEY_DATA,
 * and initView reads it back and hands its list to LogoutFailAdapter. onClick sends both the
 * confirm button and the back bar through onBackPressed, so every exit ends on MainActivity.
 */
package com.business.zhi20.v2.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.adapter.LogoutFailAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.JumpUtils;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubmit;

public class LogoutFailActivity extends BaseActivity implements View.OnClickListener {
    public static String KEY_DATA = "KEY_DATA";
    private RecyclerView rv;
    private LogoutSubmit info;
    private LogoutFailAdapter adapter;
    private Button btn_confirm;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The extra has to be present, and start() is the method that sets it. If info is null,
        // the call to addData at the end of this method fails.
        info = (LogoutSubmit) getIntent().getSerializableExtra(KEY_DATA);
        rv = findViewById(R.id.rv);
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        // The right-hand title slot is made visible and turned into a contact action that calls
        // the inherited startKeFu.
        findViewById(R.id.tv_right5).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_right5)).setText("联系客服");
        findViewById(R.id.tv_right5).setOnClickListener(this::onClick);
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(this::onClick);
        adapter = new LogoutFailAdapter(R.layout.item_logout_fail);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.addData(info.list);
    }

    public static void start(Context context, LogoutSubmit res) {
        Intent intent = new Intent(context, LogoutFailActivity.class);
        intent.putExtra(KEY_DATA, res);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super closes this screen first, and MainActivity is opened after it. This means the
        // hardware back key, the confirm button and the back bar all land on the main screen.
        super.onBackPressed();
        JumpUtils.startActivityByIntent(this, MainActivity.class, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The case falls through on purpose, because confirm and the back bar share the same
            // exit.
            case R.id.btn_confirm:
            case com.example.commonlib.R.id.rlt_back:
                onBackPressed();
                break;
            case R.id.tv_right5:
                startKeFu();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logout_fail);
    }
}
