/*
 * Shows the payment voucher for an order and, when an amount is passed in, lets the user pick or
 * take a photo and submit it for review. The intent extra "money" selects the mode. When it is
 * empty, the screen shows the stored voucher image fetched by review_id, along with the review
 * status. When it has text, the screen shows a placeholder and the upload button. In upload mode
 * the button asks UploadPicManager for permissions, and the permission and activity results are
 * handed back to it. Its upload result then arrives as an EventBus UploadPicEventBean, which
 * triggers the review submission. Both modes also load the receiving account text into tvBankName.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPublicAccountInfo;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean2;
import com.example.commonlib.httplib.bean.beanresponse.OffOnlineBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付凭证
 */

public class ViewCredentialsActivityNew extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_credential_status)
    TextView tv_credential_status;
    @BindView(R.id.tv_credential_content)
    TextView tv_credential_content;
    @BindView(R.id.btn_upload_credentials)
    Button btnUploadCredentials;
    @BindView(R.id.iv_credentials)
    ImageView ivCredentials;
    @BindView(R.id.iv_defaulde_credentials)
    ImageView iv_defaulde_credentials;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    /**
     * Created in initView2 with event type 10, the same value uploadStatus matches; onDestroy
     * releases it and sets it to null.
     */
    private UploadPicManager uploadPicManager;
    private String imgUrl1;
    /**
     * order_id and desc come from the intent extras "order_id" and "money" and are sent unchanged
     * with the file id in uploadPic; an empty desc also selects view mode.
     */
    private String order_id;
    private String desc;
    /**
     * review_id and status default to -1 when the extra is absent; a status other than 0, 1 or 2
     * leaves the status texts as the layout defines them.
     */
    private int review_id;
    /**
     * Reused by each permission callback: cleared, then refilled with the grant codes so they can
     * be counted and checked together.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Passed unchanged to both upload calls in onActivityResult; nothing in this class assigns it
     * again.
     */
    private String path = "";
    private int status;


    /**
     * Sizes the image view to the screen width minus 78 dp and to a height that keeps the bitmap's
     * aspect ratio. For example, a 600x800 bitmap with 900 px available gives 900 * (800 / 600.0)
     * = 1200 px high. The float multiply avoids integer division, which would turn any ratio below
     * 1 into 0. A null bitmap is ignored.
     */
    private void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthI = Util.getScreenWidth(this) - Util.dip2px(this, 78);
        int heightI = (int) (widthI * (height / (width * 1.0f)));

        ViewGroup.LayoutParams layoutParams = ivCredentials.getLayoutParams();
        layoutParams.height = heightI;
        layoutParams.width = widthI;
        ivCredentials.setLayoutParams(layoutParams);

        ivCredentials.setImageBitmap(bitmap);
    }

    /**
     * Fetches the stored voucher for review_id and, when the response has data, loads its file URL
     * with Glide as a bitmap into ivCredentials. A false status shows the server's error message,
     * and a network error shows the text from HttpFailResponse.
     */
    @SuppressLint("CheckResult")
    private void uploadImgInfo() {
        showLoading(getString(R.string.zhi20_v2_name_z_upload));

        RetrofitManager.build(this).updatePicAgency2(review_id)
                .compose(RxUtil.<BasisAccountBean2>rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean2>() {
                    @Override
                    public void accept(BasisAccountBean2 basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus() && basisAccountBean.getData() != null) {

                            // Glide delivers the decoded bitmap later in onResourceReady; sizing
                            // happens there because the view's height depends on the bitmap's own
                            // dimensions.
                            BitmapUtil.glide(ViewCredentialsActivityNew.this).asBitmap()
                                    .load(basisAccountBean.getData().getFile())
                                    .into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource,
                                                                    @Nullable Transition<? super Bitmap> transition) {
                                            setImageBitmap(resource);

                                        }
                                    });

                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), ViewCredentialsActivityNew.this));
                    }
                });
    }

    /**
     * Submits the uploaded file id with desc and order_id for review. Success requires a true
     * status, non-null data and a data status of exactly 1. On success it shows a toast, sets
     * RESULT_OK for the caller and closes the screen. Any other response shows the server's error
     * message and keeps the screen open.
     */
    @SuppressLint("CheckResult")
    private void uploadPic(String id) {
        showLoading(getString(R.string.zhi20_v2_name_z_upload));

        RetrofitManager.build(getApplicationContext()).agencyImageReview2(id, desc, order_id)
                .compose(RxUtil.<OffOnlineBean>rxSchedulerHelper())
                .subscribe(new Consumer<OffOnlineBean>() {
                    @Override
                    public void accept(OffOnlineBean offOnlineBean) throws Exception {
                        hideLoading();
                        if (offOnlineBean.isStatus() && offOnlineBean.getData() != null && offOnlineBean.getData().getStatus() == 1) {
                            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_516), true);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showError(offOnlineBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), ViewCredentialsActivityNew.this));
                    }
                });
    }

    /**
     * Reads the intent extras, sets up one of the two modes, and starts the account-text request
     * in both. The EventBus registration is guarded because registering the same subscriber twice
     * throws.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("支付凭证");

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        uploadPicManager = new UploadPicManager(this, null, 10);
        uploadPicManager.setImageTYPE("payment-voucher");

        order_id = getIntent().getStringExtra("order_id");
        desc = getIntent().getStringExtra("money");
        review_id = getIntent().getIntExtra("review_id", -1);
        status = getIntent().getIntExtra("status", -1);

        getInitData();
        // A null or empty desc means view mode: the stored voucher is shown, uploading is hidden,
        // and status chooses the message and icon (2 review failed, 1 approved, 0 under review).
        if (TextUtils.isEmpty(desc)) {
            ivCredentials.setVisibility(View.VISIBLE);
            btnUploadCredentials.setVisibility(View.GONE);
            uploadImgInfo();

            switch (status) {
                case 2:
                    tv_credential_status.setText("支付凭证审核失败");
                    tv_credential_content.setText("审核失败，请重新下单 ");
                    tv_credential_content.setVisibility(View.VISIBLE);
                    Drawable failedIcon = getResources().getDrawable(R.mipmap.zhi_v2_order_cancel);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                    // icon gets bounds from its minimum size.
                    failedIcon.setBounds(0, 0, failedIcon.getMinimumWidth(), failedIcon.getMinimumHeight());
                    tv_credential_status.setCompoundDrawables(failedIcon, null, null, null);
                    break;
                case 1:
                    tv_credential_status.setText("支付凭证已审核通过");
                    tv_credential_content.setVisibility(View.GONE);
                    Drawable passedIcon = getResources().getDrawable(R.mipmap.zhi_v2_order_complete);
                    passedIcon.setBounds(0, 0, passedIcon.getMinimumWidth(), passedIcon.getMinimumHeight());
                    tv_credential_status.setCompoundDrawables(passedIcon, null, null, null);
                    break;
                case 0:
                    tv_credential_status.setText("支付凭证审核中");
                    tv_credential_content.setText("如要修改凭证，请取消订单重新下单。 ");
                    tv_credential_content.setVisibility(View.VISIBLE);
                    Drawable pendingIcon = getResources().getDrawable(R.mipmap.zhi_iv_to_audit);
                    pendingIcon.setBounds(0, 0, pendingIcon.getMinimumWidth(), pendingIcon.getMinimumHeight());
                    tv_credential_status.setCompoundDrawables(pendingIcon, null, null, null);
                    break;
            }
        } else {
            // Upload mode: the status texts are hidden and a placeholder image stays visible
            // beside the upload button.
            tv_credential_status.setVisibility(View.GONE);
            tv_credential_content.setVisibility(View.GONE);
            iv_defaulde_credentials.setVisibility(View.VISIBLE);
            btnUploadCredentials.setText(getResources().getString(R.string.zhi20_v2_name_517));
        }
    }

    /**
     * Routes the preview bitmap from UploadPicManager into setImageBitmap; the callback is
     * attached only if initView2 has already created the manager.
     */
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        if (uploadPicManager != null) {
            uploadPicManager.setUploadPicManagerCallBack(new UploadPicManager.UploadPicManagerCallBack() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    setImageBitmap(bitmap);
                }
            });
        }
    }

    /**
     * Fetches the receiving account text and renders it as HTML in tvBankName; a false status
     * shows the error message instead.
     */
    @SuppressLint("CheckResult")
    public void getInitData() {
        showLoading();
        RetrofitManager.build(this).getAgencyPublicAccount()
                .compose(RxUtil.<AgencyPublicAccountInfo>rxSchedulerHelper())
                .subscribe(new Consumer<AgencyPublicAccountInfo>() {
                    @Override
                    public void accept(AgencyPublicAccountInfo agencyPublicAccountInfo) throws Exception {
                        hideLoading();
                        if (agencyPublicAccountInfo.isStatus()) {
                            String text = agencyPublicAccountInfo.getData().getText();
                            tvBankName.setText(Html.fromHtml(text));
                        } else {
                            showError(agencyPublicAccountInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), ViewCredentialsActivityNew.this));
                    }
                });

    }

    /**
     * Only successful results reach UploadPicManager: request code 1 goes to the gallery upload
     * and 3 to the camera upload. Cancelled results and other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 相册
                case 1:
                    uploadPicManager.choosePicUplaod(data, null, path, true);
                    break;

                // 拍照
                case 3:

                    uploadPicManager.takePicUpload(data, null, path, true);
                    break;
            }
        }
    }

    /**
     * The upload button starts the photo flow, passing the text to show when camera permission is
     * requested; back closes the screen without setting a result.
     */
    @OnClick({R.id.btn_upload_credentials, com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_credentials:
                uploadPicManager.addPhoto("摄像头权限用于凭证登记上传图片");
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }


    /**
     * Releases the upload manager and drops the reference, then unsubscribes so no later upload
     * event reaches this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Handles only request code 1020, and acts only when the number of grant codes equals the
     * count UploadPicManager expects. In that case it shows either the picture dialog or the
     * permission-settings dialog. An empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    mRequestPermissionResult.add(i);
                }
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        //  权限申请成功，展示拍照、相册选择 dialog
                        uploadPicManager.showPicDialog();
                    } else {
                        //  权限申请失败，提示用户开启权限设置
                        uploadPicManager.showPermissionDialog();
                    }
                }
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_view_credentials2);
    }


    /**
     * Runs on the main thread and ignores events whose type is not 10. On success it keeps the
     * first URL and submits the first file id through uploadPic; an empty first URL shows one
     * toast, and a reported failure shows another. destroyConn is called after every event,
     * whatever its type or outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean event) {
        if (event != null && event.type == 10) {
            if (event.isSuccess) {
                ArrayList<String> fileUrllist = event.fileUrllist;
                // A successful event with a null or empty URL list shows no message at all.
                if (fileUrllist != null && fileUrllist.size() > 0) {
                    if (event.fileUrllist.get(0) != null && event.fileUrllist.get(0).length() > 0) {
                        imgUrl1 = event.fileUrllist.get(0);
                        uploadPic(event.fileIdList.get(0));
                    } else {
                        Util.showTextBToast(this, getString(R.string.zhi20_v2_name_z_54), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }

        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }

    }
}
