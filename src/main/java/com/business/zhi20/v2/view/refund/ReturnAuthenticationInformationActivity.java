/*
 * Collects a refund applicant's real name, ID number, both ID-card photos, a reason of at least
 * five characters and optional extra photos. It submits them through ReturnAuthenticationModel
 * and, on success, runs a face-verification service before opening ReturnWebActivity. Each photo
 * pick goes through UploadPicManager, which is given a type first: 17 for the extra-photo grid and
 * 18 for an ID-card side. The upload result comes back as an UploadPicEventBean over EventBus, and
 * there the type and the isIdentityCardFirst flag decide which slot gets the URL. LiveData
 * observers set up in initView2 fill the user summary and handle submission success or error.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.facesdk.CloudFaceListener;
import com.business.zhi20.v2.Util.facesdk.FaceContantUtils;
import com.business.zhi20.v2.model.ReturnAuthenticationModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.AllUserBean;
import com.example.commonlib.httplib.bean.beanresponse.CloudFaceBean;
import com.example.commonlib.httplib.bean.beanresponse.MineGoodsNumBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the BaseActivity hooks initLayout, initView2 and initEvent. The inherited activity
 * member is used as the Context for toasts, launches and image loading.
 */
public class ReturnAuthenticationInformationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.apply_ID_text)
    TextView apply_ID_text;
    @BindView(R.id.apply_name_text)
    TextView apply_name_text;
    @BindView(R.id.apply_kucun_text)
    TextView apply_kucun_text;
    @BindView(R.id.apply_realname_text)
    TextView apply_realname_text;
    @BindView(R.id.apply_realname_edit)
    EditText apply_realname_edit;
    @BindView(R.id.apply_identityCard_text)
    TextView apply_identityCard_text;
    @BindView(R.id.apply_identityCard_edit)
    EditText apply_identityCard_edit;
    @BindView(R.id.apply_identityCard_img_1)
    ImageView apply_identityCard_img_1;
    @BindView(R.id.apply_identityCard_img_2)
    ImageView apply_identityCard_img_2;
    @BindView(R.id.apply_identityCard_img_1_icon)
    ImageView apply_identityCard_img_1_icon;
    @BindView(R.id.apply_identityCard_img_2_icon)
    ImageView apply_identityCard_img_2_icon;
    @BindView(R.id.apply_reason_text)
    TextView apply_reason_text;
    @BindView(R.id.apply_reason_editText)
    EditText apply_reason_editText;
    @BindView(R.id.apply_reason_text_num)
    TextView apply_reason_text_num;
    @BindView(R.id.apply_card_text)
    TextView apply_card_text;
    @BindView(R.id.apply_img_list_text)
    TextView apply_img_list_text;
    @BindView(R.id.apply_img_recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with ImageAddAdapter. An empty entry is treated as the add-photo slot, and empty
     * entries are skipped when building both the preview list and the submitted photos string.
     */
    List<String> photoPaths = new ArrayList<>();

    UploadPicManager uploadPicManager;
    /**
     * The uploaded URLs for the ID card front and back. They are set only in uploadStatus, and
     * submission is refused while either is empty.
     */
    String idCardFrontPath;
    String idCardBackPath;
    ReturnAuthenticationModel model;
    ImageAddAdapter imageAddAdapter;

    /**
     * Reused for each permission callback and cleared before being refilled with that callback's
     * grant results.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Records which ID-card image was tapped. The later upload event carries only type 18, so
     * uploadStatus reads this flag to send the URL to the front or the back slot.
     */
    private boolean isIdentityCardFirst;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_authentication_information);
    }

    /**
     * Colors only the last character red, to mark a required label. For "申请原因*" (length 5) the
     * span covers index 4 to 5. Expects a non-empty string.
     */
    private SpannableString changeTextColor(String str) {
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#E2544E"));
        spanString.setSpan(span, spanString.length() - 1, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Starts the screen with no extras; the user data is requested from the model once the screen
     * opens.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, ReturnAuthenticationInformationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        // The guard is needed because EventBus throws if an already registered subscriber
        // registers again. Registration is what delivers uploadStatus events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvTitle.setText("身份信息验证");

        apply_realname_text.setText(changeTextColor("申请人真实姓名*"));
        apply_identityCard_text.setText(changeTextColor("申请人身份证号*"));
        apply_reason_text.setText(changeTextColor("申请原因*"));
        apply_card_text.setText(changeTextColor("申请人身份证照片*"));

        // The model is scoped to this activity, so the same instance is returned across
        // configuration changes.
        model = ViewModelProviders.of(this).get(ReturnAuthenticationModel.class);

        // Type 17 is the grid's photo type, also checked in uploadStatus; the image type string
        // tags these uploads.
        uploadPicManager = new UploadPicManager(activity, null, 17);
        uploadPicManager.setImageTYPE("refund_apply_data");

        // A three-column grid, with 10dp spacing converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(this, 10.0F), true));
        imageAddAdapter = new ImageAddAdapter(photoPaths,3);
        recyclerView.setAdapter(imageAddAdapter);

        imageAddAdapter.refreshData();
        imageAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An empty entry starts a type-17 pick; the type is reset here because the ID-card
                // taps switch it to 18.
                if (TextUtils.isEmpty(photoPaths.get(position))) {
                    uploadPicManager.setType(17);
                    uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                } else {
                    // Only non-empty paths are handed to the previewer, which opens at the clicked
                    // adapter position.
                    ArrayList<String> pathsList = new ArrayList<>();

                    for (String path : photoPaths) {
                        if (!TextUtils.isEmpty(path))
                            pathsList.add(path);
                    }
                    BigPicpPreviewActivity.openActivity(activity, position, pathsList);
                }
            }
        });

        // 申请人身份证信息认证
        model.requestLiveData.getSuccessLiveData().observe(this, model -> {
            // Runs when the submission succeeds. The lambda parameter shadows the model field,
            // hence the qualified ReturnAuthenticationInformationActivity.this.model below. Each
            // of the three callbacks hides the loading indicator shown on commit.
            FaceContantUtils.getInstance().refundVerificationCloudFaceService(this, new CloudFaceListener() {
                @Override
                public void getFaceSdkInfo(boolean isSuccess, CloudFaceBean cloudFaceBean) {
                    hideLoading();
                    // The order number is passed to the model whether or not the face check
                    // succeeded; a failure also shows the dialog.
                    ReturnAuthenticationInformationActivity.this.model.putFaceResult(cloudFaceBean.getOrderNo());
                    if (!isSuccess){
                        showCertificationFailedDialog("人脸识别失败");
                    }
                }

                @Override
                public void verifySuccess() {
                    hideLoading();
                    // Only a passed verification moves on to ReturnWebActivity, and this screen is
                    // not finished.
                    ReturnWebActivity.launch(activity);
                }

                @Override
                public void verifyFailed(String code) {
                    hideLoading();
                }
            });
        });

        // Every submission error leads to the same failed-certification dialog.
        model.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showCertificationFailedDialog("认证不通过");
        });

        // Fills the applicant ID, username and stock count, for example a sum of 3 shows as "3件".
        model.userData.getSuccessLiveData().observe(this, body -> {
            AllUserBean.DataBean serviceDataBean = body.getBody();
            MyInfos.DataBean userInfo = serviceDataBean.getUsers();
            MineGoodsNumBean.DataBean goodsInfo = serviceDataBean.getSpecial();

            apply_ID_text.setText(userInfo.getId()+"");
            apply_name_text.setText(userInfo.getUsername());
            apply_kucun_text.setText(goodsInfo.getSum() + "件");
        });

        model.userErrorData.getErrorLiveData().observe(this, error -> {

        });

        // Called after all observers are attached. The user request it starts is answered through
        // userData or userErrorData.
        model.getUserMessage();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        apply_reason_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the running length against 500; for example, 12 typed characters display
                // as 12/500.
                apply_reason_text_num.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK continues. Request code 1 hands a gallery result and 3 a camera result to
        // UploadPicManager, whose upload ends in an UploadPicEventBean. The loading shown here is
        // hidden in uploadStatus.
        if (resultCode == activity.RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 1://相册
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                    break;
                case 3://相机
                    uploadPicManager.takePicUpload(data, null, "", false);
                    break;
            }
        }
    }

    @OnClick({R.id.apply_identityCard_img_1, R.id.btn_commit, R.id.apply_identityCard_img_2, com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_identityCard_img_1://证件照正面
                // The flag must be set before addPhoto, since uploadStatus reads it when the
                // type-18 upload finishes.
                isIdentityCardFirst = true;
                uploadPicManager.setType(18);
                uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                break;
            case R.id.apply_identityCard_img_2://证件照背面
                isIdentityCardFirst = false;
                uploadPicManager.setType(18);
                uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:

                // The checks run in screen order and stop at the first failure with a toast: name,
                // ID number, front photo, back photo, then a reason of at least five characters
                // after trimming.
                String name = apply_realname_edit.getText().toString().trim();
                String card_id = apply_identityCard_edit.getText().toString().trim();
                String remark = apply_reason_editText.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Util.showTextBToast2(activity, "请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(card_id)) {
                    Util.showTextBToast2(activity, "请输入身份证号");
                    return;
                }

                if (TextUtils.isEmpty(idCardFrontPath)) {
                    Util.showTextBToast2(activity, "请上传身份证人像面");
                    return;
                }

                if (TextUtils.isEmpty(idCardBackPath)) {
                    Util.showTextBToast2(activity, "请上传身份证国徽面");
                    return;
                }

                if (TextUtils.isEmpty(remark) || remark.length()<5) {
                    Util.showTextBToast2(activity, "请填写退款申请原因，不少于5个字");
                    return;
                }

                // Joins the non-empty photo URLs with commas, then drops the trailing comma. For
                // ["a", "", "b"] this gives "a,b"; with no photos the value stays the empty
                // string.
                StringBuilder stringBuilder = new StringBuilder();
                boolean isEmpty = true;

                for (String path : photoPaths) {
                    if (!TextUtils.isEmpty(path)) {
                        isEmpty = false;
                        stringBuilder.append(path).append(",");
                    }
                }
                String photos = "";
                if (!isEmpty)
                    photos = stringBuilder.substring(0, stringBuilder.length() - 1);

                // Keys of the request that refundVerification sends. The outcome arrives through
                // requestLiveData or errorLiveData.
                HashMap<String, String> map = new HashMap<>();
                map.put("user_name", name);
                map.put("user_idcard", card_id);
                map.put("idcard_front", idCardFrontPath);
                map.put("idcard_back", idCardBackPath);
                map.put("remark", remark);
                map.put("photos", photos);

                showLoading();
                model.refundVerification(map);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView2. The picker is nulled after destroyConn, and
        // uploadStatus checks for null before calling it.
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    //授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the picker's permission request is handled here. A dialog is chosen only once the
        // number of results equals mRequestPermissionCount: the picture dialog if every permission
        // was granted, otherwise the permission dialog.
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    mRequestPermissionResult.add(i);
                }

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

    /**
     * 图片上传刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean map) {

        hideLoading();

        // Events of any other type only hide the loading indicator. Only the first URL is used:
        // type 17 appends it to the grid, while type 18 fills the side chosen by
        // isIdentityCardFirst and shows that side's icon.
        if (map != null && (map.type == 17 || map.type == 18)) {

            if (map.isSuccess) {

                if (map.fileUrllist != null && map.fileUrllist.size() > 0) {
                    if (map.fileUrllist.get(0) != null && map.fileUrllist.get(0).length() > 0) {
                        String picUrl = map.fileUrllist.get(0);
                        String picServiceId = map.fileIdList.get(0);

                        if (map.type == 17) {
                            imageAddAdapter.addData(picUrl);
                        } else {
                            if (isIdentityCardFirst) {
                                idCardFrontPath = picUrl;
                                apply_identityCard_img_1_icon.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(picUrl).into(apply_identityCard_img_1);
                            } else {
                                idCardBackPath = picUrl;
                                apply_identityCard_img_2_icon.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(picUrl).into(apply_identityCard_img_2);
                            }
                        }
                    } else {
                        // A successful event whose first URL is empty shows the same message as an
                        // unsuccessful event.
                        Util.showTextBToast(this, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }

        // destroyConn runs after every event, whatever its type or outcome.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    /**
     * Builds a type-1 dialog, 320 sp wide after sp2pxs conversion and centered. msg is the first
     * text passed to setViewContent, the other three texts are the same on every call, and the
     * button callback does nothing.
     */
    final void showCertificationFailedDialog(String msg) {

        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {

            @Override
            public void getCommonAlertType(int type) {
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(true, false, false);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent(msg, "申请人实名认证信息与服务商实名认证信息不一致", "取消", "重新申请");
        commonAlertDialog.showDialog(this, getSupportFragmentManager());
    }
}
