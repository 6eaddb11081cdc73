/*
 * Screen that collects a written reason of at least 15 trimmed characters plus optional uploaded
 * images, then submits it for a refund either as an appeal or as a rejection. launch puts the
 * type, refundId and optionally btnCode into the Intent; initView2 reads the type to set the title
 * and label, registers with EventBus, builds the image grid and UploadPicManager, and observes the
 * ViewModel. Tapping an empty grid entry starts adding a photo, onActivityResult hands the picked
 * or captured image to the manager, and the upload result returns as an UploadPicEventBean on the
 * main thread, whose first URL goes into the adapter. On commit the non-empty image paths are
 * joined with commas and sent through ReturnRejectionModel; success posts
 * RefundKaForwardEventBean(true) and closes the screen.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnRejectionModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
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

public class ReasonForRejectionActivity extends BaseActivity {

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
     * Obtained through ViewModelProviders in initView2; its success and error LiveData end the
     * loading state started in onClick.
     */
    ReturnRejectionModel rejectionModel;

    /**
     * Backs the image grid; an empty entry is treated as the add-photo cell, and empty entries are
     * skipped both when previewing and when building the submitted list.
     */
    List<String> imagePaths = new ArrayList<>();
    ImageAddAdapter imageAdapter;
    /*
     * 权限回调
     * */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Built with type tag 16, the same value uploadStatus checks, so upload events carrying any
     * other tag are ignored here.
     */
    UploadPicManager picManager;
    /**
     * Only TYPE_COMPLAINT is compared against; any other type, including the default 0 from a
     * missing extra, takes the rejection path.
     */
    public static final int TYPE_REJECT = 342;

    public static final int TYPE_COMPLAINT = 340;

    private int type;

    //修改字体颜色
    private SpannableString changeTextColor(String text) {
        SpannableString spannableString = new SpannableString(text);
        int startCGLW = text.length() - "*".length();
        int endCGLW = text.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E2544E")), startCGLW, endCGLW,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Omits btnCode, so a rejection launched this way submits with the default btnCode of 0.
     */
    public static void launch(Context context, int type, String refundId) {
        Intent intent = new Intent(context, ReasonForRejectionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    public static void launch(Context context, int type, int btnCode, String refundId) {
        Intent intent = new Intent(context, ReasonForRejectionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("btnCode", btnCode);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView2 from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read once here and reused later by onClick, so the type cannot change while the screen
        // is open.
        type = getIntent().getIntExtra("type", 0);
        if (type == TYPE_COMPLAINT) {
            mTvTitle.setText("申诉");
            reject_text.setText(changeTextColor("申诉原因*"));
            reject_editText.setHint("请填写申诉原因，不少于15个字");
        } else {
            mTvTitle.setText("填写拒绝原因");
            reject_text.setText(changeTextColor("拒绝原因*"));
        }

        rejectionModel = ViewModelProviders.of(this).get(ReturnRejectionModel.class);

        // The third argument is the tag that uploadStatus filters on.
        picManager = new UploadPicManager(activity, null, 16);
        picManager.setImageTYPE("refund_apply_data");

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        // Three columns with 10dp spacing converted to pixels for this device's density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(this, 10), true));
        imageAdapter = new ImageAddAdapter(imagePaths, 3);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.refreshData();

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty path means the add cell was tapped, so a photo is requested; any other
                // entry opens the full-size preview.
                if (TextUtils.isEmpty(imagePaths.get(position))) {
                    picManager.addPhoto("摄像头权限用于退货申请时上传图片");
                } else {
                    //原图预览
                    ArrayList<String> paths = new ArrayList<String>();
                    for (String str : imagePaths) {
                        if (!TextUtils.isEmpty(str)) {
                            paths.add(str);
                        }
                    }
                    BigPicpPreviewActivity.openActivity(activity, position, paths);
                }
            }
        });
        /*提交成功*/
        rejectionModel.submitSuccess.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
            finish();
        });
        // A failure only hides loading and shows the server message; the entered text and images
        // are kept.
        rejectionModel.errorLiveData.getErrorLiveData().observe(this, errorBean -> {
            hideLoading();
            showError(errorBean.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        reject_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, for example 23 characters gives "23/500";
                // this only displays the count.
                reject_text_num.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns before showLoading, so no spinner is left showing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Loading stays visible until uploadStatus receives the upload result; request code 1 goes
        // to choosePicUplaod and 3 to takePicUpload.
        showLoading();
        switch (requestCode) {
            case 1:
                picManager.choosePicUplaod(data, null, "", false);
                break;
            case 3:
                picManager.takePicUpload(data, null, "", false);
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_reason_for_rejection);
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:/*提交审核*/
                String rejectText = reject_editText.getText().toString().trim();

                // The length is checked after trimming, so 14 characters padded with spaces still
                // fails, and the message matches the screen type.
                if (TextUtils.isEmpty(rejectText) || rejectText.length() < 15) {
                    Util.showTextBToast2(activity, type == TYPE_COMPLAINT?"请填写申诉原因，不少于15个字":"请填写拒绝原因，不少于15个字");
                    return;
                }
                // Joins non-empty paths with a trailing comma, then drops that comma: entries a,
                // "", b give "a,b,", which becomes "a,b"; with no images strImages stays "".
                StringBuilder strBuilder = new StringBuilder();
                for (String str : imagePaths) {
                    if (!TextUtils.isEmpty(str)) {
                        strBuilder.append(str).append(",");
                    }
                }
                String strImages = "";
                if (strBuilder.length() > 1) {
                    strImages = strBuilder.substring(0, strBuilder.length() - 1);
                }
                showLoading();
                String refundId = getIntent().getStringExtra("refundId");
                if (type == TYPE_COMPLAINT) {
                    rejectionModel.submitAppealOrder(rejectText, strImages, refundId);
                }else {
                    // Only the rejection path sends btnCode, which defaults to 0 when the launcher
                    // left it out.
                    int btnCode = getIntent().getIntExtra("btnCode", 0);
                    rejectionModel.putButtonNet(refundId, btnCode, rejectText, strImages);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to pair with the registration in initView2, so no further upload
        // events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        // The manager is nulled after releasing its connection, which makes the null check in
        // uploadStatus skip it on any late call.
        if (picManager != null){
            picManager.destroyConn();
            picManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are copied into a list and acted on only when their count equals the
        // manager's expected permission count; an empty result array, as after a cancelled
        // request, is ignored.
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int mRequestPermissionResult_item : grantResults) {
                    this.mRequestPermissionResult.add(mRequestPermissionResult_item);
                }
                if (this.mRequestPermissionResult.size() == picManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(this.mRequestPermissionResult)) {
                        picManager.showPicDialog();
                    } else {
                        //权限申请被拒绝
                        picManager.showPermissionDialog();
                    }
                }
            }
        }
    }

    //照片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean bean) {
        // Loading is hidden for every event, before the type filter, and the manager's connection
        // is released at the end whatever the outcome.
        hideLoading();
        // 如果非当前的type，不处理上传结果
        if (bean != null && bean.type == 16) {
            if (bean.isSuccess) {
                //成功
                if (bean.fileUrllist != null && bean.fileUrllist.size() > 0) {
                    if (bean.fileUrllist.get(0) != null && bean.fileUrllist.get(0).length() > 0) {
                        String fileUrl = bean.fileUrllist.get(0);
                        String fileId = bean.fileIdList.get(0);
                        imageAdapter.addData(fileUrl);
                    } else {
                        Util.showTextBToast(this, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (picManager != null) {
            picManager.destroyConn();
        }
    }
}
