/*
 * Collects identity data for retail real-name verification and submits it through
 * RetailInformationPutModel. Three photo slots are filled by uploads through UploadPicManager: the
 * card's portrait side, its emblem side and a hand-held photo. Tapping a slot records it in
 * currentPicType and starts picking or taking a photo. The result comes back through
 * onActivityResult, and the finished upload arrives as an EventBus UploadPicEventBean in
 * uploadStatus. uploadStatus stores the URL for the slot that is current at that moment, and for
 * slots 1 and 2 it also calls putCard; a putCard success for slot 1 fills in the name and ID
 * number. commitAll checks all six values and submits them, and a successful submit posts
 * CommissionEvent and closes the screen.
 */
package com.business.zhi20.v2.view.mine.activity.retailcontract;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.RetailInformationPutModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoIdCardCaseActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.CommissionEvent;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentityPutBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 零售填写个人信息
 */
public class RetailIdentityInformationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.retail_text_title)
    TextView retail_text_title;
    @BindView(R.id.retail_realname_text)
    TextView retail_realname_text;
    @BindView(R.id.retail_identityCard_text)
    TextView retail_identityCard_text;
    @BindView(R.id.retail_phone_text)
    TextView retail_phone_text;
    @BindView(R.id.retail_realname_edit)
    EditText retail_realname_edit;
    @BindView(R.id.retail_identityCard_edit)
    EditText retail_identityCard_edit;
    @BindView(R.id.retail_phone_edit)
    EditText retail_phone_edit;
    @BindView(R.id.retail_identityCard_img_1)
    ImageView retail_identityCard_img_1;
    @BindView(R.id.retail_identityCard_img_2)
    ImageView retail_identityCard_img_2;
    @BindView(R.id.retail_identityCard_img_3)
    ImageView retail_identityCard_img_3;

    @BindView(R.id.retail_identityCard_img_1_icon)
    ImageView retail_identityCard_img_1_icon;
    @BindView(R.id.retail_identityCard_img_2_icon)
    ImageView retail_identityCard_img_2_icon;
    @BindView(R.id.retail_identityCard_img_3_icon)
    ImageView retail_identityCard_img_3_icon;


    /**
     * Built in initView2 with upload type 21 and image type "idcard"; onDestroy releases it and
     * sets it to null.
     */
    UploadPicManager uploadPicManager;
    /**
     * 当前上传的是第几张图片
     */
    int currentPicType = 0;

    /**
     * Activity-scoped ViewModel. Its putCard, submitMessage and error results are all observed in
     * initView2.
     */
    RetailInformationPutModel informationModel;

    /**
     * Set first from the launch extra; commitAll then replaces it with whatever the phone field
     * holds.
     */
    String phoneNumber;
    //身份证人像面
    String cardFacePath;
    //身份证国徽面
    String cardEmblemPath;
    //手持身份证
    String cardHandPath;

    /**
     * phoneNumber may be null. The number is shown in the edit box, and commitAll reads it from
     * there.
     */
    public static void launch(Context content, String phoneNumber) {
        // Read back in initView2 under the same "phoneNumber" key.
        Intent intent = new Intent(content, RetailIdentityInformationActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        content.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvTitle.setText("身份信息验证");
        // Each label ends in an asterisk, which changeTextColor colors.
        retail_realname_text.setText(changeTextColor("真实姓名*"));
        retail_identityCard_text.setText(changeTextColor("身份证号*"));
        retail_text_title.setText(changeTextColor("实名认证*"));

        // A non-empty extra fills the phone field and locks it. A null or empty extra leaves the
        // field blank and editable.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        if(!TextUtils.isEmpty(phoneNumber)){
            retail_phone_edit.setText(phoneNumber);
            retail_phone_edit.setEnabled(false);
        }
        //上传图片相关
        uploadPicManager = new UploadPicManager(activity, null, 21);
        // The image type is set once here; the per-tap setType(21) calls only reset the upload
        // type.
        uploadPicManager.setImageTYPE("idcard");
        informationModel = ViewModelProviders.of(this).get(RetailInformationPutModel.class);
        // Reads currentPicType when the response arrives, so a slot 1 result fills name and ID
        // only if no other slot was tapped in the meantime. Results for slot 2 change nothing on
        // screen.
        informationModel.puCardSuccess.getSuccessLiveData().observe(this, (body) -> {
            hideLoading();
            RetailIdentityPutBean bean = body.getBody();
            if (bean != null) {
                //成功后处理
                if (currentPicType == 1) {
                    retail_realname_edit.setText(bean.getName());
                    retail_identityCard_edit.setText(bean.getNum());
                }
            }
        });

        // Posts CommissionEvent(true) before finishing, so subscribers elsewhere learn that
        // verification succeeded.
        informationModel.submitSuccess.getSuccessLiveData().observe(this, (body) -> {
            hideLoading();
            //成功后的处理
            Util.showTextBToast2(activity,"实名认证成功");
            EventBus.getDefault().post(new CommissionEvent(true));
            finish();

        });

        // A single error observer for both putCard and submit: either failure clears the loading
        // state and shows the server message.
        informationModel.errorLiveData.getErrorLiveData().observe(this, (exception) -> {
            hideLoading();
            showError(exception.getMsg());
        });
    }

    /**
     * Colors only the last character, the span [length-1, length). For "真实姓名*" (length 5) that is
     * index 4 to 5, the asterisk. The text must be non-empty.
     */
    private SpannableString changeTextColor(String text) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E2544E"));
        spannableString.setSpan(redSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Reused buffer for permission results; it is cleared at the start of each relevant callback.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Activity activity = RetailIdentityInformationActivity.this.activity;
        // Loading is shown only for a successful result. Request code 1 passes the picked image
        // and code 3 the captured photo to the upload manager.
        if (resultCode == Activity.RESULT_OK) {
            // 显示上传图片loading
            showLoading();
            switch (requestCode) {
                case 1:
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(data, null, "", false);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.rlt_back, R.id.btn_commit,
            R.id.retail_identityCard_img_1, R.id.retail_identityCard_img_2, R.id.retail_identityCard_img_3, R.id.retail_identityCard_img_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:
                commitAll();
                break;
            case R.id.retail_identityCard_img_1:
                // The slot is set before addPhoto so the later upload event is stored in this
                // slot. setType(21) matches the type that uploadStatus filters on.
                currentPicType = 1;
                uploadPicManager.setType(21);
                uploadPicManager.addPhoto("摄像头权限用于实名认证时上传图片");
                break;
            case R.id.retail_identityCard_img_2:
                currentPicType = 2;
                uploadPicManager.setType(21);
                uploadPicManager.addPhoto("摄像头权限用于实名认证时上传图片");
                break;
            case R.id.retail_identityCard_img_3:
                currentPicType = 3;
                uploadPicManager.setType(21);
                uploadPicManager.addPhoto("摄像头权限用于实名认证时上传图片");
                break;
            // Only opens the example screen and starts no upload.
            case R.id.retail_identityCard_img_4:
                //举例
                startActivity(new Intent(activity, InfoIdCardCaseActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView2.
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1020 is handled. An empty grantResults array, as when the request is
        // interrupted, returns without opening any dialog.
        if (requestCode == 1020) {
            // 回调权限请求结果
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    mRequestPermissionResult.add(i);
                }
            } else {
                return;
            }
            // The manager decides only when the result count equals the number of permissions it
            // asked for. Then all granted opens the picture dialog, and any denial opens the
            // permission dialog.
            if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                    uploadPicManager.showPicDialog();
                } else {
                    uploadPicManager.showPermissionDialog();
                }
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_retail_information);
    }


    /**
     * 监听图片上传相关操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        // Loading is hidden for every event, even ones whose type is not 21.
        hideLoading();
        //判断图片是否是本请求上传
        if (uploadPicEventBean != null && uploadPicEventBean.type == 21) {
            if (uploadPicEventBean.isSuccess) {
                // Only the first URL is used; a success with an empty list, or an empty first URL,
                // leads to no slot update.
                if (uploadPicEventBean.fileUrllist != null && uploadPicEventBean.fileUrllist.size() > 0) {
                    if (uploadPicEventBean.fileUrllist.get(0) != null && uploadPicEventBean.fileUrllist.get(0).length() > 0) {
                        String imgUrl = uploadPicEventBean.fileUrllist.get(0);
                        String imgId = uploadPicEventBean.fileIdList.get(0);
                        switch (currentPicType) {
                            case 1:
                                cardFacePath = imgUrl;
                                Glide.with(activity).load(imgUrl).into(retail_identityCard_img_1);
                                // The slot number goes along with the URL. Slot 3, the hand-held
                                // photo, is stored but never sent to putCard.
                                informationModel.putCard(cardFacePath,1);

                                break;
                            case 2:
                                cardEmblemPath = imgUrl;
                                Glide.with(activity).load(imgUrl).into(retail_identityCard_img_2);
                                informationModel.putCard(cardEmblemPath,2);

                                break;
                            case 3:
                                cardHandPath = imgUrl;
                                Glide.with(activity).load(imgUrl).into(retail_identityCard_img_3);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Util.showTextBToast(this, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        // The manager's connection is torn down after each event, whatever its type.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    /**
     * The checks run in a fixed order: the three photos, then name, ID number and phone. The first
     * gap shows its toast and stops. For example, with all photos uploaded but an empty name, only
     * the name prompt appears.
     */
    private void commitAll() {
        if(TextUtils.isEmpty(cardFacePath)){
            Util.showTextBToast2(activity,"请上传身份证人像面");
            return;
        }
        if(TextUtils.isEmpty(cardEmblemPath)){
            Util.showTextBToast2(activity,"请上传身份证国徽面");
            return;
        }
        if(TextUtils.isEmpty(cardHandPath)){
            Util.showTextBToast2(activity,"请上传手持身份证");
            return;
        }
        String realName = retail_realname_edit.getText().toString().trim();
        String idNumber = retail_identityCard_edit.getText().toString().trim();
        if(TextUtils.isEmpty(realName)){
            Util.showTextBToast2(activity,"请填写真实姓名");
            return;
        }
        if(TextUtils.isEmpty(idNumber)){
            Util.showTextBToast2(activity,"请填写身份证号");
            return;
        }
        // The phone value is taken from the field, so it is whatever the user typed when the extra
        // was empty.
        phoneNumber = retail_phone_edit.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNumber)){
            Util.showTextBToast2(activity,"请填写手机号");
            return;
        }
        // The name, ID number and phone are sent trimmed. The image values are the uploaded URLs,
        // not local paths.
        HashMap<String, String> param = new HashMap<>();
        param.put("card_face", cardFacePath);
        param.put("card_emblem", cardEmblemPath);
        param.put("card_hand", cardHandPath);
        param.put("real_name", realName);
        param.put("card_number", idNumber);
        param.put("phone", phoneNumber);
        // The loading state set here is cleared by either the submit-success observer or the error
        // observer.
        showLoading();
        informationModel.submitMessage(param);
    }
}
