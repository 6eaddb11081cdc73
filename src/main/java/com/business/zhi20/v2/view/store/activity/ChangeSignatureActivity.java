/*
 * Edits the shop's signature text. initView2 fills the field from the "desc" extra unless that
 * value is empty or equals a placeholder string resource, then sets the counter below the field.
 * initEvent applies a 200 limit through EditTextUtils and registers a callback that rewrites the
 * counter each time it reports a count. Saving hides the keyboard and refuses text that is empty
 * after trimming. updateDesc then sends the text; on success it returns RESULT_OK and closes,
 * otherwise it shows the server's error message or the mapped throwable.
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
 * @Descripiton  修改店铺签名
 */
public class ChangeSignatureActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_change_signature)
    EditText mEtChangeSignature;

    @BindView(R.id.tv_word_count)
    TextView tv_word_count;

    private String desc;
    /**
     * Back closes without a result; save validates the text before any request is made.
     */
    @OnClick({R.id.btn_save,R.id.rlt_back})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_save:
                Util.hideKeyBoard(mEtChangeSignature);
                // Because the check trims first, a signature made only of spaces is refused with a
                // toast.
                if (TextUtils.isEmpty(mEtChangeSignature.getText().toString().trim())){
                    Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_354));
                    return;
                }
                updateDesc();
                break;
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_342));
        desc = getIntent().getStringExtra("desc");
        // A desc equal to the placeholder resource counts as unset, so the field stays empty
        // instead of offering that text for editing.
        if (!TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_348),desc)&&!TextUtils.isEmpty(desc)){
            if (desc!=null){
                mEtChangeSignature.setText(desc);
                // This is only reached when real text was filled in, so it applies only to a field
                // that already has content.
                EditTextUtils.setEditEditable(mEtChangeSignature);
            }

        }
        // The counter is built from the field's text length, e.g. "abc" gives "3/200" plus the suffix.
        tv_word_count.setText(mEtChangeSignature.getText().length()+"/" + 200+getResources().getString(R.string.zhi20_v2_name_353));
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The 200 here is the same maximum shown in the first counter text, so the two stay in
        // step only if both are changed together.
        EditTextUtils.setEditLimiteNumberWords(mEtChangeSignature,200);
        EditTextUtils.setEditTextCallBack(new EditTextUtils.EditTextCallBack() {
            @Override
            public void setLimitWords(String count) {
                // The count string is shown as it arrives, with the same suffix resource added
                // that initView2 used.
                tv_word_count.setText(count+getResources().getString(R.string.zhi20_v2_name_353));
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_change_signature_layout);
    }

    @SuppressLint("CheckResult")
    public void updateDesc(){
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        // The text is trimmed before sending, so leading and trailing spaces never reach the
        // server.
        RetrofitManager.build(getApplicationContext()).updateShopDesc(mEtChangeSignature.getText().toString().trim())
                .compose(RxUtil.<ResponseBoolBean>rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        hideLoading();
                        // On a true status the caller gets RESULT_OK and can refresh its copy of
                        // the signature.
                        if (responseBoolBean.isStatus()){
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            // On a false status the server's error message is shown and the screen
                            // stays open with the text still in place.
                            showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Failed requests end up here, and the loading indicator is cleared first
                        // so it does not stay on screen.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ChangeSignatureActivity.this));
                    }
                });
    }
}
