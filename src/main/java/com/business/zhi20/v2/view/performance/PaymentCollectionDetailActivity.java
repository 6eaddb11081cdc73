/*
 * Shows the payee name, account number and bank of one collection record. launch passes the record
 * id as the "listId" extra, and initView2 reads it back and asks the view model to fetch the
 * record. The loading indicator stays up until either the success LiveData or the error LiveData
 * fires. The bank image and its title are hidden when no image URL comes back, and the back button
 * just finishes the screen.
 */
package com.business.zhi20.v2.view.performance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.InvoicePaymentCollectionAddModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;

public class PaymentCollectionDetailActivity extends BaseActivity {

    /**
     * Callers must pass the record id; it travels under the "listId" key that initView2 reads
     * back, so the key has to match in both places.
     */
    public static void launch(Context context, String listId) {
        Intent intent = new Intent(context, PaymentCollectionDetailActivity.class);
        intent.putExtra("listId", listId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.payeeText) TextView payeeText;
    @BindView(R.id.bankCardText) TextView bankCardText;
    @BindView(R.id.bankText) TextView bankText;
    @BindView(R.id.bankImg) ImageView bankImg;
    @BindView(R.id.bankTitle) TextView bankTitle;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("查看收款信息");


        String listId = getIntent().getStringExtra("listId");

        // The model is scoped to this activity through ViewModelProviders, so the observers below
        // watch LiveData owned by that one instance.
        InvoicePaymentCollectionAddModel model =
                ViewModelProviders.of(PaymentCollectionDetailActivity.this).
                        get(InvoicePaymentCollectionAddModel.class);

        showLoading();

        // The request starts before the observers are registered; the result still arrives because
        // LiveData hands its latest value to an observer once it subscribes while the activity is
        // active.
        model.getInvoicePaymentInfo(listId);

        model.collectInfo.getSuccessLiveData().observe(this, bean -> {
            hideLoading();

            InvoicePaymentInfoBean api = bean.getBody();

            payeeText.setText(api.getBank_account_name());

            bankCardText.setText(api.getBank_account());

            bankText.setText(api.getBank_name());

            // With no image URL, both the image and its label are removed from the layout.
            // Otherwise Glide loads the URL into the image.
            if(TextUtils.isEmpty(api.getBank_img())){
                bankImg.setVisibility(View.GONE);
                bankTitle.setVisibility(View.GONE);
            }else{
                Glide.with(activity).load(api.getBank_img()).into(bankImg);
            }

        });

        // On failure the loading indicator is cleared and the message is shown; the text fields
        // are left unset.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });

    }

    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_payment_collection_detail);
    }
}
