/*
 * Lets the user photograph or pick a picture of a bank card and uploads it through
 * UploadPicManager under upload type 28. The take-photo button hands off to the manager's addPhoto
 * with a permission message. Results come back to onActivityResult, which shows the picture in the
 * preview frame and starts the upload. The upload outcome arrives as an EventBus event handled by
 * uploadStatus: success closes the page, and failure shows a toast and keeps the page open for
 * another try.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityBankTakeIdentifyLayoutBinding;
import com.business.zhi20.v2.service.UploadPicManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.UploadPicEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍银行卡识别: 拍(或从相册选)一张银行卡正面照片上传(类型 28), 添加银行卡页收到上传结果后按图片识别卡号;
 * 上传完成后关闭本页。
 */
public class BankTakeIdentifyActivity extends BaseActivity {

    /**
     * 上传结果事件的类型, 添加银行卡页按它识别
     */
    public static final int UPLOAD_TYPE_BANK_CARD = 28;
    /**
     * Results with any request code other than these two are ignored in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 1;
    private static final int REQUEST_TAKE_PHOTO = 3;

    ActivityBankTakeIdentifyLayoutBinding binding;
    private UploadPicManager uploadPicManager;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, BankTakeIdentifyActivity.class));
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_take_identify_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitleLayouts.tvTitle.setText("拍照识别");
        binding.baseTitleLayouts.rltBack.setOnClickListener(v -> finish());
        binding.tvTips.setText("请将银行卡正面放入框内拍照");
        // uploadStatus reacts only to events whose type equals this same value, 28.
        uploadPicManager = new UploadPicManager(this, null, UPLOAD_TYPE_BANK_CARD);
        binding.tvTakePhoto.setOnClickListener(v -> uploadPicManager.addPhoto("摄像头权限用于识别银行卡信息"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing and leave any earlier preview in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // For the camera, the bitmap is read from the capture address the manager holds, not from
        // the returned intent.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // 拍到的照片放进预览框, 然后上传
            Bitmap bitmap = SaveUtils.getPhotoBitmap(this, uploadPicManager.getTakeImgUri());
            showPreview(bitmap);
            showLoading();
            uploadPicManager.takePicUpload(data, bitmap, "", false);
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && data != null) {
            // The gallery picture is shown straight from its address, so the preview gets no
            // bitmap and null is passed to the upload call.
            ImageView preview = showPreview(null);
            preview.setImageURI(data.getData());
            showLoading();
            uploadPicManager.choosePicUplaod(data, null, "", false);
        }
    }

    private ImageView showPreview(Bitmap bitmap) {
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
        }
        // Each new picture replaces the previous preview instead of stacking on top of it.
        binding.flPreview.removeAllViews();
        binding.flPreview.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return preview;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean bean) {
        // Events for other upload types are ignored, so uploads elsewhere in the app do not close
        // this page.
        if (bean != null && bean.type == UPLOAD_TYPE_BANK_CARD) {
            hideLoading();
            if (bean.isSuccess) {
                finish();
            } else {
                Util.showTextBToast(activity, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the EventBus registration made in initView2, then the upload manager's
        // connection.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }
}
