/*
 * Fills the page title, clause title and body text views from the intent extras "title",
 * "clause_title" and "content", and closes the page when the back area is tapped.
 */
package com.business.zhi20.v2.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

/**
 * 纯文本展示页(条款等): 页面标题 "title"、条款标题 "clause_title"、正文 "content"
 */
public class PlainTextActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_tiaokuan_title)
    TextView tvTKTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_plain_text);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // A missing extra yields null, which setText shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTKTitle.setText(getIntent().getStringExtra("clause_title"));
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick(com.example.commonlib.R.id.rlt_back)
    public void onClick(View view) {
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
}
