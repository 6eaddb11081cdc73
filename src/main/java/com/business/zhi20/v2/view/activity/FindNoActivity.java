/*
 * Shows a fixed title and finishes when the back area is tapped; it is registered with ARouter
 * under "/ck/findnoactivity".
 */
package com.business.zhi20.v2.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

@Route(path = "/ck/findnoactivity")
public class FindNoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_no_find_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_154));

    }

    /**
     * Wired by the generated binding; rlt_back is the only id bound, so the single case closes the
     * screen.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }


    }
}
