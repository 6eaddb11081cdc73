/*
 * Screen showing a ranking page. initLayout sets the data-bound layout, initView2 writes the
 * title, and onClick closes the screen from the back button.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.databinding.ActivityActiveRankBinding;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;

public class ActiveRankActivity extends BaseActivity {

    private ActivityActiveRankBinding binding;


    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActiveRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The title is set through the title layout included in the binding, which initLayout must
        // have created first.
        binding.baseTitleLayouts.tvTitle.setText("排行榜");
    }

    /**
     * rlt_back comes from commonlib's R and vHelper from the app's R. Only rlt_back has a case,
     * and it finishes the screen.
     */
    @OnClick({R.id.rlt_back, com.business.zhi20.v2.R.id.vHelper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back: {
                finish();
            }
            break;
            default:
                break;
        }

    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, com.business.zhi20.v2.R.layout.activity_active_rank);
    }
}
