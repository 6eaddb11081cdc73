/*
 * Shows a fixed screen whose layout is set in initLayout, puts a title from a string resource into
 * the header, and closes when the back view is tapped.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

public class InfoIdCardCaseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_536));
    }

    /**
     * The switch has one case, so any other id bound to this method would do nothing until a case
     * is added.
     */
    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.info_activity_id_card_case_layout);
    }
}
