/*
 * Collects express tracking details for one invoice application and submits them through
 * UploadLogisticsModel. launch passes the application id as the "apply_id" extra, and initView2
 * reads it and wires two LiveData observers. The submit click checks that number and company are
 * filled, builds the request map and calls the model. Results come back only through the
 * observers. On success an InvoiceApplyEventBean(true) is posted on EventBus and the screen
 * finishes; errors are shown in place.
 */
package com.business.zhi20.v2.view.performance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.UploadLogisticsModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InvoiceApplyEventBean;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.elvato.commercialcollege.exception.LoadDataException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class InvoiceUploadLogisticsActivity extends BaseActivity {

    /**
     * Read from the "apply_id" extra. It is null if the screen was started without launch, and is
     * sent as-is.
     */
    String applyId;

    /**
     * Obtained through ViewModelProviders in initView2; it exposes the success and error LiveData
     * that the observers watch.
     */
    UploadLogisticsModel logisticsModel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.oneTitle)
    TextView oneTitle;
    @BindView(R.id.twoTitle)
    TextView twoTitle;
    @BindView(R.id.editNumber)
    EditText editNumber;
    @BindView(R.id.editCompany)
    EditText editCompany;
    @BindView(R.id.editPhone)
    EditText editPhone;
    /**
     * Colors only the last character, for example "物流单号*" of length 5 gets the span over index 4
     * to 5, the asterisk. The input must be non-empty, or the span start becomes -1.
     */
    private SpannableString changeTextColor(String str) {
        SpannableString title = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F4554E"));
        title.setSpan(colorSpan, title.length() - 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_invoice_logistics);
    }

    public static void launch(Context context, String applyId) {

        Intent intent = new Intent(context, InvoiceUploadLogisticsActivity.class);
        intent.putExtra("apply_id", applyId);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("上传物流信息");
        applyId = getIntent().getStringExtra("apply_id");
        // Scoped to this activity, so the same model instance is returned again after a
        // configuration change.
        logisticsModel = ViewModelProviders.of(this)
            .get(UploadLogisticsModel.class);
        oneTitle.setText(changeTextColor("物流单号*"));
        twoTitle.setText(changeTextColor("物流公司*"));
        // Bound to the activity's lifecycle. It hides the loading shown on submit, posts
        // InvoiceApplyEventBean(true) for any EventBus subscribers, then closes the form.
        logisticsModel.uploadSuccessMsg.getSuccessLiveData()
            .observe(this, new android.arch.lifecycle.Observer<RequestLiveData.RequestBody<String>>() {
                @Override
                public void onChanged(@Nullable RequestLiveData.RequestBody<String> stringBaseReponseRsp) {
                    hideLoading();
                    EventBus.getDefault()
                        .post(new InvoiceApplyEventBean(true));
                    finish();

                }
            });
        // Hides the loading and shows the exception's message, leaving the form open so the user
        // can resubmit.
        logisticsModel.errorLiveData.getErrorLiveData()
            .observe(this, new android.arch.lifecycle.Observer<LoadDataException>() {
                @Override
                public void onChanged(@Nullable LoadDataException msg) {
                    hideLoading();

                    showError(msg.getMsg());
                }
            });
    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:
                final String number = editNumber.getText()
                    .toString();
                final String company = editCompany.getText()
                    .toString();
                final String phone = editPhone.getText()
                    .toString();
                // The fields are checked untrimmed, so only truly empty number or company fields
                // are rejected here.
                if (TextUtils.isEmpty(number)) {
                    Util.showTextBToast2(activity, "请填写物流单号");
                    return;
                }
                if (TextUtils.isEmpty(company)) {
                    Util.showTextBToast2(activity, "请填写物流公司");
                    return;
                }
                showLoading();
                HashMap<String, String> stringHashMap = new HashMap<>();
                stringHashMap.put("apply_id", applyId);
                stringHashMap.put("express_num", number);
                stringHashMap.put("express_name", company);

                // The phone is optional. The "phone" key is always put into the map, with "" when
                // nothing was typed.
                if (TextUtils.isEmpty(phone)) {
                    stringHashMap.put("phone", "");
                } else {
                    stringHashMap.put("phone", phone);
                }


                // Returns nothing here; the outcome arrives later through the observers set up in
                // initView2.
                logisticsModel.uploadLogisticsMessage(stringHashMap);
                break;
        }
    }
}
