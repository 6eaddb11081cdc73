/*
 * Lets the user edit a nickname passed in through the "nickname" intent extra and returns the
 * result to the caller under RESULT_CODE. The "isRegister" extra picks what the save button does.
 * When it is true, the trimmed text is handed straight back without a network call. Otherwise
 * modifyPersonalInfo checks the text and sends it to the server as "username". Only on a
 * successful reply does it store the name locally, set the result and close.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_manager)
    TextView mTvSave;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;


    @BindView(R.id.edit_nickname)
    EditText editNickName;

    /**
     * Read once in initView2 from the launching intent, and false when the extra is missing.
     */
    private boolean isRegister;

    /**
     * Both save paths return this code with the nickname in the "nickname" extra.
     */
    public static final int RESULT_CODE = 2;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_nickname);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        String oldNickName = getIntent().getStringExtra("nickname");
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        editNickName.setText(oldNickName);
        // The title bar's action text view is shown and restyled here to act as the save button.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText(R.string.text_save);
        mTvSave.setTextColor(getResources().getColor(R.color.text_color_2));
        mTvSave.setTextSize(14);
        mTvTitle.setText(R.string.modify_nickname);
    }

    /**
     * 提交个人信息修改
     */
    @SuppressLint("CheckResult")
    public void modifyPersonalInfo(String nickname) {

        HashMap<String, Object> requestMap = new HashMap<>();
        // An empty string or null stops here with a prompt. The caller passes trimmed text, so "
        // " becomes "" and is rejected before any loading indicator appears.
        if (!"".equals(nickname) && nickname != null) {

            requestMap.put("username", nickname);

        } else {
            Util.showTextBToast2(ModifyNicknameActivity.this, "请输入新昵称");
            return;
        }
        showLoading();
        RetrofitManager.build(ModifyNicknameActivity.this).modifyPersonalInfo(requestMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean data) throws Exception {
                        hideLoading();
                        if (data.isStatus()) {
                            Util.showTextBToast(ModifyNicknameActivity.this, getString(R.string.modify_success), true);
                            Intent it = new Intent();
                            it.putExtra("nickname", nickname);
                            // The name is stored under "username" only after the server confirms,
                            // so a failed request leaves the stored value unchanged.
                            SpUtils.putString(App.INSTANCE, "username", nickname);
                            setResult(RESULT_CODE, it);
                            finish();

                        } else {
                            // On status false the screen stays open with the server message, so
                            // the user can edit the name and retry.
                            showError(data.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ModifyNicknameActivity.this));
                    }
                });
    }




    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_manager, R.id.tv_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager:
                // The register path skips the emptiness check in modifyPersonalInfo, so an empty
                // trimmed nickname is returned as-is.
                if (isRegister) {
                    Intent it = new Intent();
                    // trim removes surrounding whitespace, so "  Bob " is returned as "Bob".
                    it.putExtra("nickname", editNickName.getText().toString().trim());
                    setResult(RESULT_CODE, it);
                    finish();
                } else {
                    modifyPersonalInfo(editNickName.getText().toString().trim());
                }
                break;
        }
    }



}
