/*
 * Lets the user edit the shop's phone number. initView2 fills the input with the "phone" intent
 * extra. The save button checks that the trimmed text is not empty and hands it to updatePhone,
 * which sends it through RetrofitManager.updateShopPhone on the schedulers that RxUtil sets up.
 * The loading indicator is hidden on both outcomes: success returns RESULT_OK and closes the
 * screen, while a false status or a thrown error goes to showError. The back row closes the screen
 * without setting a result.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * @Descripiton  修改店铺电话号码
 */
public class ChangePhonenumberActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_change_signature)
    EditText mEtChangePhoneture;

    private String phone;
    /**
     * Both bound views come here, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.btn_save,R.id.rlt_back})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_save:
                Util.hideKeyBoard(mEtChangePhoneture);
                // Input made only of spaces, e.g. "   ", trims to empty and stops here with a
                // toast, so no request is sent.
                if (TextUtils.isEmpty(mEtChangePhoneture.getText().toString().trim())){
                    Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_76));
                    return;
                }
                updatePhone();
                break;
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_355));

        // If the caller gave no "phone" extra, this is null and the field shows empty text.
        phone = getIntent().getStringExtra("phone");
        mEtChangePhoneture.setText(phone);
        // Runs after setText, so the field can be edited starting from the value passed in.
        EditTextUtils.setEditEditable(mEtChangePhoneture);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_change_phonenumber_layout);
    }

    @SuppressLint("CheckResult")
    public void updatePhone(){
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        // The text is trimmed again here, so the value sent is the one that passed the empty
        // check.
        RetrofitManager.build(getApplicationContext()).updateShopPhone(mEtChangePhoneture.getText().toString().trim())
                .compose(RxUtil.<ResponseBoolBean>rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        hideLoading();
                        // Only a true status closes the screen; on false the field keeps its text,
                        // so the user can change it and save again.
                        if (responseBoolBean.isStatus()){
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            showError(responseBoolBean.getError_code());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The loading indicator is hidden before HttpFailResponse turns the
                        // throwable into the message to show.
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ChangePhonenumberActivity.this));
                    }
                });
    }
}
