/*
 * Lets the user enter a remark of at least 15 characters and attach images, then submits them
 * against the audit id from the launching intent. initView2 registers on EventBus, sets up the
 * image grid and observes the view model's success and error LiveData. Tapping an empty grid entry
 * starts photo capture through UploadPicManager. The picked image comes back through
 * onActivityResult, and its URL arrives later as an UploadPicEventBean that is added to the
 * adapter. Submitting sends the remark and image URLs as a plain remark when kaId is empty, or as
 * a transfer otherwise; success posts RefundKaForwardEventBean and closes this screen or several.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SupplierReturnRechargeRemarksModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 备注
 */
public class SupplierReturnRechargeNotificationRemarksActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.reject_img_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.reject_text)
    TextView reject_text;
    @BindView(R.id.reject_editText)
    EditText reject_editText;
    @BindView(R.id.reject_text_num)
    TextView reject_text_num;
    @BindView(R.id.reject_img_text)
    TextView reject_img_text;

    /**
     * Adapter for the three-column image grid; it is built on imageList, which the click handler
     * and the submit step read back.
     */
    ImageAddAdapter imageAdapter;
    List<String> imageList = new ArrayList<>();
    SupplierReturnRechargeRemarksModel remarksModel;
    UploadPicManager uploadPicManager;
    /**
     * Reused buffer for the grant codes of the most recent permission request; it is cleared on
     * each callback.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    /**
     * Null or empty when the single-argument launch was used, which selects submitRemarks instead
     * of transferRemarks and a plain finish instead of closing several screens.
     */
    String kaId;

    /**
     * Returns the text with only its last character coloured, so "备注*" shows a coloured asterisk;
     * the input must be non-empty, since an empty string makes the span start at -1.
     */
    private SpannableString changeTextColor(String s) {
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E2544E"));
        spannableString.setSpan(colorSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void launch(Context context, String auditId) {
        Intent intent = new Intent(context, SupplierReturnRechargeNotificationRemarksActivity.class);
        intent.putExtra("auditId", auditId);
        context.startActivity(intent);
    }

    /**
     * Transfer variant: a non-empty kaId makes submit call transferRemarks, and activityNum sets
     * how many screens are closed after success.
     */
    public static void launch(Context context, String auditId, String kaId,  int activityNum) {
        Intent intent = new Intent(context, SupplierReturnRechargeNotificationRemarksActivity.class);
        intent.putExtra("auditId", auditId);
        intent.putExtra("kaId", kaId);
        intent.putExtra("activityNum", activityNum);  //提交成功后用于关闭多层界面
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("备注");
        reject_text.setText(changeTextColor("备注*"));
        reject_editText.setHint("请输入备注，不少于15个字");
        // Defaults to 0 when the screen was opened through the single-argument launch.
        int activityNum = getIntent().getIntExtra("activityNum", 0);
        kaId = getIntent().getStringExtra("kaId");
        remarksModel = ViewModelProviders.of(this).get(SupplierReturnRechargeRemarksModel.class);
        // 22 is the upload type tag; uploadStatus ignores events whose type differs, so it must
        // stay in step with the check there.
        uploadPicManager = new UploadPicManager(activity, null, 22);
        uploadPicManager.setImageTYPE("refund_apply_data");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Three columns with 10dp spacing, matching the span count given to GridLayoutManager
        // above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(this, 10), true));
        imageAdapter = new ImageAddAdapter(imageList, 3);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.refreshData();
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty entry marks the add-image cell: tapping it opens capture with the given
                // camera-permission reason, and any other entry opens a preview of all non-empty
                // URLs.
                if (TextUtils.isEmpty(imageList.get(position)) ) {
                    uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                } else {
                    ArrayList<String> previewList = new ArrayList<>();
                    for (String url : imageList) {
                        if (!TextUtils.isEmpty(url)) {
                            previewList.add(url);
                        }
                    }
                    BigPicpPreviewActivity.openActivity(activity, position, previewList);
                }
            }
        });
        // Success handler; the posted event makes SupplierReturnsApplyActivity refresh its current
        // tab before this screen is closed.
        remarksModel.submitSuccess.getSuccessLiveData().observe(this, responseBody -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
            if (TextUtils.isEmpty(kaId)) {
                finish();
            } else {
                // Closes activityNum + 2 screens through ActivityManager; for example activityNum
                // 1 passes 3, and the default 0 passes 2.
                ActivityManager.getInstance().finishActivity(activityNum + 1 + 1);
            }
        });

        //错误提示
        remarksModel.errorLiveData.getErrorLiveData().observe(this, responseExceptionTemp -> {
            // Loading was shown at submit, so it is hidden here too or the spinner would stay up
            // after a failed request.
            hideLoading();
            showError(responseExceptionTemp.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        reject_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only shows the count against 500, for example "12/500"; the watcher itself does
                // not block longer input.
                reject_text_num.setText(charSequence.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
                //校验数据
                String remarks = reject_editText.getText().toString().trim();
                // The length is counted after trim, so 14 characters padded with spaces are still
                // rejected and the hint is shown as a toast.
                if (TextUtils.isEmpty(remarks) || remarks.length() < 15 ) {
                    Util.showTextBToast2(activity, "请输入备注，不少于15个字");
                    return;
                }
                // Joins the non-empty image URLs with commas; empty entries such as the add cell
                // are skipped.
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : imageList) {
                    if (!TextUtils.isEmpty(s)) {
                        stringBuilder.append(s).append(",");
                    }
                }
                // Drops the trailing comma: "a,b," becomes "a,b", a single "x," becomes "x", and
                // with no images the builder is empty and "" is sent.
                String imgUrl = stringBuilder.length() > 1 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";

                // Loading stays visible until the success or error observer in initView2 hides it.
                showLoading();
                // Read at submit time from the launching intent; it is null if the intent carried
                // no auditId.
                String auditId = getIntent().getStringExtra("auditId");//退款审核id
                if (TextUtils.isEmpty(kaId)) {
                    remarksModel.submitRemarks(remarks, imgUrl, auditId);
                } else {
                    remarksModel.transferRemarks(remarks, imgUrl, auditId, kaId);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored; on success loading is shown here and
        // hidden in uploadStatus when the upload event arrives.
        if (resultCode == RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 3://相机
                    uploadPicManager.takePicUpload(data, null, "", false);
                    break;
                case 1://相册
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        hideLoading();
        // Loading is hidden for every event, but only type 22 events with a non-empty first URL
        // add an image; a failed upload or an empty first URL shows the error toast.
        if (uploadPicEventBean != null && uploadPicEventBean.type == 22) {
            if (uploadPicEventBean.isSuccess) {
                if (uploadPicEventBean.fileUrllist != null && uploadPicEventBean.fileUrllist.size() > 0) {
                    if (uploadPicEventBean.fileUrllist.get(0) != null && uploadPicEventBean.fileUrllist.get(0).length() > 0) {
                        String imageUrl = uploadPicEventBean.fileUrllist.get(0);
                        String fid = uploadPicEventBean.fileIdList.get(0);
                        imageAdapter.addData(imageUrl);
                    } else {
                        Util.showTextBToast(this, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        // The upload connection is released after each event, whatever its type or result.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2 so the bus holds no reference to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int p : grantResults) {
                    mRequestPermissionResult.add(p);
                }

                // Acts only once a grant code has arrived for every requested permission: all
                // granted opens the picture chooser, otherwise the permission explanation dialog.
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

    @Override
    protected void initLayout() {
        // The layout must supply every id bound by this screen's view binding class, or binding
        // fails when the screen opens.
        setContentView(R.layout.activity_reason_for_rejection);
    }

}
