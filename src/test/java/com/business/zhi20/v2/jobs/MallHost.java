package com.business.zhi20.v2.jobs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.example.commonlib.base.BaseActivity;

/** Holds one of the mall's fragments, as MainActivity's main_fragment does: class name in "fragment", its arguments in "args". */
public class MallHost extends BaseActivity {

    @Override
    protected void initLayout() {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.R.id.custom);
        setContentView(frame);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getBundleExtra("args"));
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
    }
}
