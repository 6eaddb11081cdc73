/*
 * Shows the user's real-name record. On start it sets the title, subscribes to the success and
 * error LiveData of a RetailInformationPutModel, shows a loading indicator and asks the model for
 * the record. The success observer fills the name, ID number and phone text; the error observer
 * shows the message; both hide the loading indicator. The back button finishes the screen, and
 * launch opens it.
 */
package com.business.zhi20.v2.view.mine.activity.retailcontract;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.RetailInformationPutModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.RetailTrueMessageBean;

public class RetailTrueMessageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.id_text)
    TextView id_text;
    @BindView(R.id.phone_text)
    TextView phone_text;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_retail_true_message);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("实名认证");
        // ViewModelProviders scopes the model to this activity, so the same instance comes back
        // after a configuration change.
        RetailInformationPutModel retailInformationPutModel = ViewModelProviders.of(this).get(RetailInformationPutModel.class);
        retailInformationPutModel.realMessageData.getSuccessLiveData().observe(this, RetailTrueMessageBeanSuccessResult -> {
            hideLoading();
            RetailTrueMessageBean retailTrueMessageBean = RetailTrueMessageBeanSuccessResult.getBody();
            // A success result without a body leaves the three text views as they were.
            if (retailTrueMessageBean != null) {
                name_text.setText(retailTrueMessageBean.getName());
                id_text.setText(retailTrueMessageBean.getIdcard());
                phone_text.setText(retailTrueMessageBean.getPhone());
            }
        });
        retailInformationPutModel.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            hideLoading();
            showError(loadDataException.getMsg());
        });
        showLoading();
        retailInformationPutModel.getTrueMessage();

    }

    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }
    public static void launch(Context context){
        // Passes no extras; the screen fetches its own data through the model.
        context.startActivity(new Intent(context,RetailTrueMessageActivity.class));
    }
}
