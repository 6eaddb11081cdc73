/*
 * A study rank detail screen that inflates its data-bound layout, sets the title and closes itself
 * when the back button is tapped.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.databinding.ActivityRankDetailBinding;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;

/**
 * 学习排行榜详情页
 */
public class RankDetailActivity extends BaseActivity {
    /**
     * Set in initLayout, and initView2 reads it, so initLayout has to run before initView2.
     */
    private ActivityRankDetailBinding binding;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        binding.baseTitleLayouts.tvTitle.setText("学习排行榜");
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        // The id check keeps the handler limited to the back button even though it takes any view.
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, com.business.zhi20.v2.R.layout.activity_rank_detail);
    }
}
