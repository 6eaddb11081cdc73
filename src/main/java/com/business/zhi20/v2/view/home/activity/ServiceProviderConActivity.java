/*
 * Shows an introduction screen, titled from a string resource, that can be left only by its back
 * control, which simply closes it, or by the start-register button, which opens
 * InformationCollectionActivity and closes this screen.
 */
package com.business.zhi20.v2.view.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.example.commonlib.base.BaseActivity;

/**
 * The path lets the router open this screen without a direct class reference.
 */
@Route(path = "/ck/ServiceProviderConActivity")
public class ServiceProviderConActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_service_provider_con_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tv_title.setText(getResources().getString(R.string.zhi20_v2_name_xj_6));
    }

    @OnClick({R.id.rlt_back,R.id.tvStartRegister})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tvStartRegister:
                Intent intent = new Intent(ServiceProviderConActivity.this, InformationCollectionActivity.class);
                // Both extras are set to true for InformationCollectionActivity to read.
                intent.putExtra("isBackActivity",true);
                intent.putExtra("isStepInto", true);
                startActivity(intent);
                // Finishing here means that returning from the collection screen does not land
                // back on this one.
                finish();
                break;
        }
    }

    /**
     * The Back key-down is consumed, so the hardware Back key does not close this screen; it is left
     * only through rlt_back or tvStartRegister.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back key-down events instead of passing them on
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
