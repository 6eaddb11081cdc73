/*
 * Collects a new payee bank account (payee name, account number, bank) and submits it through
 * InvoicePaymentCollectionAddModel.addItem. The bank field cannot be typed into: touching it opens
 * InfoBankListActivity, and the chosen bank comes back as an InfoBankEvent on EventBus. A card
 * photo is taken or picked through UploadPicManager. When its upload event of type 24 succeeds,
 * the image is shown and sent for OCR, and each non-empty OCR value overwrites the matching field.
 * A successful submit posts RefundKaForwardEventBean(true) and closes the screen, while errors
 * only hide the loading indicator and show the message.
 */
package com.business.zhi20.v2.view.performance;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.InvoicePaymentCollectionAddModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoBankListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InfoBankEvent;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCertificateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplacementCollectionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.payeeText)
    EditText payeeText;
    @BindView(R.id.bankNumberText)
    EditText bankNumberText;
    @BindView(R.id.bankText)
    EditText bankText;
    @BindView(R.id.bankImg)
    ImageView bankImg;

    /**
     * Holds the grant codes from the latest permission result. The list is rebuilt on each
     * callback and compared against uploadPicManager.mRequestPermissionCount before any dialog is
     * chosen.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    UploadPicManager uploadPicManager;

    /**
     * Supplies the submit, OCR and error live data that initView2 observes; obtained from
     * ViewModelProviders so it is scoped to this activity.
     */
    InvoicePaymentCollectionAddModel invoicePaymentModel;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReplacementCollectionActivity.class));
    }

    /**
     * Receives the bank picked on InfoBankListActivity, which is started without a request code,
     * so this event is its only way back. Only bankName is copied; MAIN delivery makes touching
     * the view legal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBank(InfoBankEvent event) {

        bankText.setText(event.bankName);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check guards a
        // repeated initView2; registration must happen before any bank or upload event can arrive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvTitle.setText("新增收款信息");
        // A null key listener stops keyboard input, so bankText is filled only by the bank list or
        // by OCR.
        bankText.setKeyListener(null);
        bankText.setOnTouchListener(new EtOnTouchListener());
        invoicePaymentModel = ViewModelProviders.of(this).get(InvoicePaymentCollectionAddModel.class);

        // The 24 given here must match the type checked in uploadStatus, or finished uploads are
        // ignored.
        uploadPicManager = new UploadPicManager(activity, null, 24);
        uploadPicManager.setImageTYPE("bankcard");

        // Runs only after addItem succeeds. The event is posted before finish() so listeners hear
        // of the new account while this screen is still alive.
        invoicePaymentModel.addData.getSuccessLiveData().observe(this, result -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
            finish();
        });

        invoicePaymentModel.errorLiveData.getErrorLiveData().observe(this, result -> {
            hideLoading();
            showError(result.getMsg());
        });

        // Each field is overwritten only when OCR returned a non-empty value, so a partial read
        // keeps what the user already typed.
        invoicePaymentModel.bankPaperOcrData.getSuccessLiveData().observe(this, result -> {
            hideLoading();
            InfoCertificateBean.DataBean data = result.getBody();
            if (!TextUtils.isEmpty(data.getCard_num()))
                bankNumberText.setText(data.getCard_num());
            if (!TextUtils.isEmpty(data.getAccountName()))
                payeeText.setText(data.getAccountName());
            if (!TextUtils.isEmpty(data.getOpenAccountBanck()))
                bankText.setText(data.getOpenAccountBanck());
        });

        // An OCR failure only clears the loading indicator and shows no message; the uploaded
        // image and bankImgUrl stay set.
        invoicePaymentModel.ocrError.getErrorLiveData().observe(this, result -> {
            hideLoading();
        });

    }

    /**
     * Opens the bank list on every ACTION_DOWN with empty bank_name and bank_code, bank_type "1"
     * and is_bank true.
     */
    class EtOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startActivity(new Intent(activity, InfoBankListActivity.class)
                            .putExtra("bank_name", "")
                            .putExtra("bank_code", "")
                            .putExtra("bank_type", "1")
                            .putExtra("is_bank", true)
                    );
                    break;
            }
            // Returning false leaves the touch unconsumed, so the EditText still runs its own
            // touch handling after the list is launched.
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loading is shown before the upload starts and is hidden in uploadStatus or by the OCR
        // observers. Request code 3 routes to takePicUpload and code 1 to choosePicUplaod.
        if (resultCode == activity.RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 3:
                    uploadPicManager.takePicUpload(data, null, "", false);
                    break;

                case 1:
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                    break;
            }
        }
    }
    /**
     * Back finishes, bankImgLayout starts the photo flow with a camera-permission explanation
     * text, and btn_commit validates and submits.
     */
    @OnClick({R.id.rlt_back, R.id.btn_commit, R.id.bankImgLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.bankImgLayout:
                if (uploadPicManager != null) {
                    uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
                }
                break;
            case R.id.btn_commit:
                // Fields are checked in the order payee, bank, account; the first empty one gets a
                // toast and nothing is sent. Values are not trimmed, so text of only spaces
                // passes.
                String name = payeeText.getText().toString();
                String card = bankNumberText.getText().toString();
                String bank = bankText.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Util.showTextBToast2(activity, "请填写收款人");
                } else if (TextUtils.isEmpty(bank)) {
                    Util.showTextBToast2(activity, "请选择开户行");
                } else if (TextUtils.isEmpty(card)) {
                    Util.showTextBToast2(activity, "请填写银行账号");
                } else {
                    showLoading();
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("bank_account_name", name);
                    paramsMap.put("bank_name", bank);
                    paramsMap.put("bank_account", card);
                    // When no card image was uploaded, bankImgUrl is null and bank_img is sent as
                    // an empty string.
                    paramsMap.put("bank_img", TextUtils.isEmpty(bankImgUrl) ? "" : bankImgUrl);
                    invoicePaymentModel.addItem(paramsMap);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView2. The manager is released and nulled so the null
        // checks in onClick and uploadStatus skip it afterwards.
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the manager's own request code is handled. A result with no grant codes does
        // nothing. When the count matches, all granted opens the picture dialog and any denial
        // opens the settings guidance dialog.
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    mRequestPermissionResult.add(i);
                }

                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        // 开启相机
                        uploadPicManager.showPicDialog();
                    } else { // 没有通过权限检查
                        // 引导用户到设置打开权限
                        uploadPicManager.showPermissionDialog();
                    }
                }
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_replacement_collection);
    }

    /**
     * URL of the last successfully uploaded card image; it is set in uploadStatus and read by the
     * submit branch of onClick.
     */
    String bankImgUrl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean mUploadStatusModel) {
        // Events of other types are ignored here. A success whose first URL is non-empty stores
        // it, loads it into bankImg with Glide and starts OCR, keeping loading visible until the
        // OCR observers hide it. A blank first URL or a failed upload hides loading and shows the
        // same toast.
        if (mUploadStatusModel != null && mUploadStatusModel.type == 24) {
            if (mUploadStatusModel.isSuccess) {
                ArrayList<String> fileUrllist = mUploadStatusModel.fileUrllist;
                if (fileUrllist != null && fileUrllist.size() > 0) {
                    if (fileUrllist.get(0) == null || fileUrllist.get(0).length() <= 0) {
                        hideLoading();
                        Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                    } else {
                        String imagUrl = mUploadStatusModel.fileUrllist.get(0);
                        String fileIdList = mUploadStatusModel.fileIdList.get(0);
                        bankImgUrl = imagUrl;
                        showLoading();
                        Glide.with(activity).load(imagUrl).into(bankImg);
                        invoicePaymentModel.bankImgPaperOcr(bankImgUrl);
                    }
                }
            } else {
                hideLoading();
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        // Runs after every event, including events of other types, so the manager's connection is
        // released once any upload event arrives.
        if (uploadPicManager != null) uploadPicManager.destroyConn();
    }
}
