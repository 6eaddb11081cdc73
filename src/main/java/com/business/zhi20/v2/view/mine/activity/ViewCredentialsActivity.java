/*
 * Lets the user upload a voucher image and submit it, in one of two modes chosen by the "money"
 * extra. On start the screen loads the business's public bank account text. The upload button
 * hands control to UploadPicManager, which handles the permission check (its results arrive in
 * onRequestPermissionsResult) and the photo choice. Images come back through onActivityResult to
 * the manager, and uploadStatus receives the resulting UploadPicEventBean from EventBus on the
 * main thread. Without "money" text, the image id goes to updatePicAgency for the record in the
 * "id" extra, and the activity finishes with RESULT_OK. With text, the id goes to
 * agencyImageReview together with that text, and then the wallet screen opens.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.wallet.MyWalletMoneyBagActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPublicAccountInfo;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/****
 * Bonus申请凭证
 ****/
public class ViewCredentialsActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_credentials)
    ImageView ivCredentials;
    @BindView(R.id.btn_upload_credentials)
    Button btnUploadCredentials;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_defaulde_credentials)
    ImageView iv_defaulde_credentials;

    /**
     * Record id from the "id" extra, -1 when absent. It is sent to updatePicAgency.
     */
    private int id;
    /**
     * imgUrl is the existing voucher image passed in and shown on start. imgUrl1 takes the URL of
     * the newly uploaded image and is only logged.
     */
    private String imgUrl, imgUrl1;
    /**
     * The "check" extra, -1 when absent. Values 1 and 2 hide the upload button, and the value is
     * passed on to updatePicAgency.
     */
    private int check;
    private boolean update;
    private UploadPicManager uploadPicManager;
    private String toptitle;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_view_credentials);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.zhi20_v2_name_z_53);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // uploadStatus acts only on events whose type is 5, the same number given to the manager
        // here.
        uploadPicManager = new UploadPicManager(ViewCredentialsActivity.this, null, 5);
        uploadPicManager.setImageTYPE("recharge-voucher");

        //region        main
        desc = getIntent().getStringExtra("money");
        // An empty or missing "money" text selects the update mode and shows the existing-image
        // view. Otherwise the default placeholder image is shown and the button label changes.
        // desc is also what later decides which request uploadStatus sends.
        if (TextUtils.isEmpty(desc)) {
            ivCredentials.setVisibility(View.VISIBLE);
            btnUploadCredentials.setText(getResources().getString(R.string.zhi20_v2_name_z_28));
        } else {
            iv_defaulde_credentials.setVisibility(View.VISIBLE);
            btnUploadCredentials.setText(getResources().getString(R.string.zhi20_v2_name_517));
        }
        //endregion

        //region        intent 参数

        id = getIntent().getIntExtra("id", -1);
        update = getIntent().getBooleanExtra("update", false);
        check = getIntent().getIntExtra("check", -1);
        imgUrl = getIntent().getStringExtra("imgUrl");
        toptitle = getIntent().getStringExtra("toptitle");
        // A check value of 1 or 2 hides the upload button; any other value, including the -1
        // default, keeps it visible.
        btnUploadCredentials.setVisibility((check == 1 || check == 2) ? View.GONE : View.VISIBLE);
        // The existing image is loaded only when a URL was passed, with a transparent placeholder
        // while it loads.
        if (!TextUtils.isEmpty(imgUrl)) {
            BitmapUtil.setGlideImage(ivCredentials, imgUrl, R.color.transparent);
        }
        //endregion

        //region    获取公共银行信息
        getInitData();
        //endregion

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Puts whatever bitmap the manager hands back into ivCredentials, replacing the image
        // shown on start.
        if (uploadPicManager != null) {
            uploadPicManager.setUploadPicManagerCallBack(new UploadPicManager.UploadPicManagerCallBack() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    ivCredentials.setImageBitmap(bitmap);
                }
            });
        }
    }


    //region     获取商家公共银行信息
    @SuppressLint("CheckResult")
    public void getInitData() {
        // The loading indicator stays up until one of the two callbacks hides it.
        showLoading();
        RetrofitManager.build(this).getAgencyPublicAccount()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgencyPublicAccountInfo>() {
                    @Override
                    public void accept(AgencyPublicAccountInfo agencyPublicAccountInfo) throws Exception {
                        hideLoading();
                        if (agencyPublicAccountInfo.isStatus()) {
                            String text = agencyPublicAccountInfo.getData().getText();
                            // The server's text is HTML, so it is rendered with Html.fromHtml
                            // rather than shown as raw markup.
                            tvBankName.setText(Html.fromHtml(text));
                        } else {
                            showError(agencyPublicAccountInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ViewCredentialsActivity.this));
                    }
                });
    }
    //endregion

    /********* -------- UploadPic ----- start ---- *************/

    private String path = "";
    /**
     * Grant results from the last permission request with code 1020. They are compared with the
     * count the manager expects.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the manager; a cancelled picker or camera does nothing.
        // Request 1 is a file choice and request 3 is a camera shot.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1://选择文件
                        uploadPicManager.choosePicUplaod(data, null, path, true);
                        break;
                    case 3://拍照
                        uploadPicManager.takePicUpload(data, null, path, true);
                        break;
                }
                break;
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_upload_credentials})
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (i == R.id.btn_upload_credentials) {// upload
            // addPhoto starts the manager's permission-and-photo flow. The text explains to the
            // user why the camera permission is needed.
            uploadPicManager.addPhoto("摄像头权限用于凭证登记上传图片");
        }
    }

    private String desc;//传递的文本

    /**
     * Delivered on the main thread because it updates views and shows loading dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean bean) {
        if (bean != null) {
            // Events of any other type are ignored here, although the connection is still torn
            // down below.
            if (bean.type == 5) {
                if (bean.isSuccess) {
                    // A null or empty URL list does nothing here. A null or empty first URL shows
                    // the "no image" toast instead.
                    if (bean.fileUrllist != null && bean.fileUrllist.size() > 0) {
                        if (bean.fileUrllist.get(0) != null && bean.fileUrllist.get(0).length() > 0) {
                            imgUrl1 = bean.fileUrllist.get(0);
                            // The server requests take the file id at index 0, not the URL.
                            String img_id = bean.fileIdList.get(0);
                            MLog.i("ghj", "uploadStatus: " + imgUrl1);
                            // The same desc that chose the layout in initView2 chooses the
                            // request. Empty text updates the record, and any text submits it for
                            // review.
                            if (TextUtils.isEmpty(desc)) {
                                uploadImgInfo(img_id);
                            } else {
                                uploadPic(img_id);
                            }
                        } else {
                            Util.showTextBToast(this, getString(R.string.zhi20_v2_name_z_54), false);
                        }
                    }
                } else {
                    Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);//上传失败
                }
            }
        }
        // destroyConn runs after every event that reaches this method, whether it was handled,
        // ignored or failed.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    //region    上传充值凭证   /recharge-voucher

    @SuppressLint("CheckResult")
    private void uploadPic(String img_id) {
        showLoading(getString(R.string.zhi20_v2_name_z_upload));
        // Sends "0", the uploaded image id and desc. On success it closes this screen, shows a
        // toast and opens the wallet.
        RetrofitManager.build(getApplicationContext()).agencyImageReview("0", img_id, desc)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseEntity) throws Exception {
                        hideLoading();
                        if (responseEntity.isStatus()) {
                            // finish only marks the activity to close, so the toast and the wallet
                            // launch after it still run.
                            finish();
                            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_516), true);//提交成功
                            MyWalletMoneyBagActivity.launch(ViewCredentialsActivity.this);//跳转钱包界面
                        } else {
                            showError(responseEntity.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ViewCredentialsActivity.this));
                    }
                });
    }
    //endregion

    //region 提交凭证信息
    @SuppressLint("CheckResult")
    private void uploadImgInfo(String img_id) {

        showLoading(getString(R.string.zhi20_v2_name_z_upload));
        // Sends the record id, "0", the image id and the check value. On success it reports
        // RESULT_OK to the caller and closes.
        RetrofitManager.build(this).updatePicAgency(id, "0", img_id, check)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus()) {
                            Util.showTextBToast(ViewCredentialsActivity.this, getString(R.string.zhi20_v2_name_z_55), true);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ViewCredentialsActivity.this));
                    }
                });
    }
    //endregion


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Connection torn down and reference dropped, so a late callback finds no manager.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }

        // Unregistering stops EventBus from delivering uploadStatus events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1020 are handled. The list is rebuilt from scratch each
        // time.
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    mRequestPermissionResult.add(grantResults[i]);
                }
                // Acts only when the number of results equals the count the manager recorded. For
                // example, if the manager expects 2 and 2 results arrive with both granted, the
                // picture dialog opens; if either was denied, the permission dialog opens. An
                // empty result array does nothing.
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        uploadPicManager.showPicDialog();
                    } else {
                        uploadPicManager.showPermissionDialog();
                    }
                }
            }
        }
    }
    /********* -------- UploadPic ----- end ---- *************/
}
