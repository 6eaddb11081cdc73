/*
 * Runs the screen where a user applies to settle a refund by another method. initView2 registers
 * with EventBus, requests the confirmation-dialog text, loads the refund detail through the view
 * model and wires the LiveData observers that fill the order list or report errors. A picked or
 * captured image returns through onActivityResult and goes to UploadPicManager. The upload result
 * comes back as an UploadPicEventBean in uploadStatus, which hands the URL to the image adapter.
 * On commit, a reason of at least 15 characters and at least one image are checked, then a
 * confirmation dialog sends the submission, and onDestroy releases the EventBus registration, the
 * dialog-text request and the upload connection.
 */
package com.business.zhi20.v2.view.refund;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.business.zhi20.v2.model.ReturnOtherApplyModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.business.zhi20.v2.view.refund.adapter.ReturnListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.RefundDialogMsg;
import com.example.commonlib.httplib.bean.beanresponse.RefundOtherOfflineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ReturnOtherOfflineGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.StockOrder;
import com.example.commonlib.httplib.bean.beanresponse.StockOrderGoodBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnOtherApplyActivity extends BaseActivity {

    /**
     * Obtained from ViewModelProviders in initView2; its success and error LiveData drive every
     * loading/hide cycle on this screen.
     */
    ReturnOtherApplyModel returnOtherApplyModel;
    /**
     * Reused across permission callbacks and cleared at the start of each request-code 1020
     * result, so counts never accumulate between requests.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    /**
     * Created with type 22, the same value uploadStatus checks so that it ignores upload events
     * meant for other screens.
     */
    UploadPicManager uploadPicManager;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.return_other_order_recyclerView)
    RecyclerView order_recyclerView;

    @BindView(R.id.other_apply_img_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.other_apply_editText)
    EditText other_apply_editText;

    @BindView(R.id.other_apply_text)
    TextView other_apply_text;

    @BindView(R.id.other_apply_text_num)
    TextView other_apply_text_num;
    @BindView(R.id.other_apply_img_text)
    TextView other_apply_img_text;
    @BindView(R.id.return_other_order_money)
    TextView return_other_order_money;

    ImageAddAdapter imageAddAdapter;
    /**
     * Backing list given to the image adapter; the click handler treats an empty entry as the add
     * slot, and commit skips empty entries when joining URLs.
     */
    List<String> imageList = new ArrayList<>();

    /**
     * Stays null until getDialogText succeeds; while it is null, pressing commit after passing
     * validation shows nothing.
     */
    RefundDialogMsg refundDialogMsg;

    /**
     * Held so onDestroy can dispose the dialog-text request if it is still running.
     */
    private Disposable dialogTextDisposable;

    /**
     * Taken from the "refundId" extra set by launch and passed to both the detail load and the
     * submission.
     */
    String refundId;


    /**
     * Colours only the last character red, e.g. the '*' in "申请原因*" spans from length-1 to length;
     * the string needs at least one character.
     */
    private SpannableString changeTextColor(String str) {
        SpannableString spannableString = new SpannableString(str);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E2544E"));
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fetches the dialog copy under the key "offline_apply_double_check"; a response with status
     * false shows its error_msg, and a thrown error is turned into a message by HttpFailResponse.
     */
    private void getDialogText() {
        dialogTextDisposable = RetrofitManager.build(this)
                .getDialogText("offline_apply_double_check")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((BaseReponseRsp<RefundDialogMsg> baseReponseRsp) -> {
                    if (baseReponseRsp.status) {
                        if (baseReponseRsp.data != null) {
                            refundDialogMsg = baseReponseRsp.data.getOffline_apply_double_check();
                        }
                    } else {
                        showError(baseReponseRsp.error_msg);
                    }
                }, throwable -> showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, activity, this)));
    }

    /**
     * Callers start this screen only through here so the refundId extra is always present.
     */
    public static void launch(Context context, String refundId) {
        Intent intent = new Intent(context, ReturnOtherApplyActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_other_apply);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered check avoids EventBus throwing on a second register; registration must
        // happen before any upload can post its result.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getDialogText();

        mTvTitle.setText("其他方式结算申请");
        other_apply_text.setText(changeTextColor("申请原因*"));
        other_apply_img_text.setText(changeTextColor("已完成其他方式结算凭证(最多6张)*"));

        // Read before getOtherReturnDetail below, which needs it.
        refundId = getIntent().getStringExtra("refundId");

        // Starts empty and in other-return display mode; the detail observer fills it later.
        ReturnListAdapter returnListAdapter = new ReturnListAdapter(new ArrayList<>());
        returnListAdapter.setOtherReturn(true);
        order_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        order_recyclerView.setAdapter(returnListAdapter);
        returnOtherApplyModel = ViewModelProviders.of(this).get(ReturnOtherApplyModel.class);
        uploadPicManager = new UploadPicManager(activity, null, 22);
        uploadPicManager.setImageTYPE("refund_apply_data");

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(this, 10), true));
        imageAddAdapter = new ImageAddAdapter(imageList, 6);
        recyclerView.setAdapter(imageAddAdapter);
        imageAddAdapter.refreshData();

        imageAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty entry is the add slot and opens the photo flow with the camera
                // permission rationale text.
                if (TextUtils.isEmpty(imageList.get(position))) {
                    uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                } else {
                    // The preview gets only non-empty URLs, while position comes unchanged from
                    // the full imageList.
                    ArrayList<String> picUrlList = new ArrayList<>();
                    for (String pic_url : imageList) {
                        if (!TextUtils.isEmpty(pic_url)) {
                            picUrlList.add(pic_url);
                        }
                    }

                    BigPicpPreviewActivity.openActivity(activity, position, picUrlList);
                }
            }
        });


        // Hidden by whichever of the two detail observers fires.
        showLoading();
        returnOtherApplyModel.getOtherReturnDetail(refundId);


        returnOtherApplyModel.offlineDetailRequestData.getSuccessLiveData().observe(this, bean -> {
            hideLoading();

            // Repacks the offline detail as one StockOrder so ReturnListAdapter can show it; e.g.
            // two offline goods become one order with two StockOrderGoodBean entries carrying
            // name, num and price.
            RefundOtherOfflineDetailBean data = bean.getBody();

            return_other_order_money.setText("¥ " + data.getOffline_amount());

            List<StockOrder> stockOrderList = new ArrayList<>();
            StockOrder stockOrder = new StockOrder();
            stockOrder.setOrder_sn(data.getRefund_order_sn());

            List<StockOrderGoodBean> stockOrderGoodBeanList = new ArrayList<>();
            for (ReturnOtherOfflineGoodBean returnOtherOfflineGoodBean : data.getGoods_list()) {
                StockOrderGoodBean stockOrderGoodBean = new StockOrderGoodBean();
                stockOrderGoodBean.setGoods_name(returnOtherOfflineGoodBean.getName());
                stockOrderGoodBean.setGoods_num(returnOtherOfflineGoodBean.getNum());
                stockOrderGoodBean.setGoods_price(returnOtherOfflineGoodBean.getPrice());
                stockOrderGoodBeanList.add(stockOrderGoodBean);
            }

            stockOrder.setGoods_list(stockOrderGoodBeanList);

            stockOrderList.add(stockOrder);
            returnListAdapter.setNewData(stockOrderList);
        });

        returnOtherApplyModel.offlineDetailErrorData.getErrorLiveData().observe(this, err -> {
            hideLoading();
            showError(err.getMsg());
        });

        // On success, shows a toast, asks ActivityManager to finish 2 activities and posts
        // RefundKaForwardEventBean(true) for subscribers elsewhere.
        returnOtherApplyModel.submitSuccess.getSuccessLiveData().observe(this, bean -> {
            hideLoading();
            Util.showTextBToast(activity, "提交成功", true);
            ActivityManager.getInstance().finishActivity(2);
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
        });

        returnOtherApplyModel.errorLiveData.getErrorLiveData().observe(this, err -> {
            hideLoading();
            showError(err.getMsg());
        });


    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        other_apply_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, e.g. 37 characters gives "37/500"; the
                // text limit itself is not applied here.
                other_apply_text_num.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 routes to takePicUpload and 1 to choosePicUplaod; the loading shown here
        // is hidden in uploadStatus once the upload event arrives.
        if (resultCode == Activity.RESULT_OK) {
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

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_commit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (i == R.id.btn_commit) {
            String apply_text = other_apply_editText.getText().toString().trim();
            // The reason is trimmed first, so surrounding spaces do not count; 14 characters after
            // trimming is rejected.
            if (TextUtils.isEmpty(apply_text) || apply_text.length() < 15) {
                Util.showTextBToast2(activity, "请填写申请原因，不少于15个字");
                return;
            }

            // Joins non-empty URLs with a trailing comma each, then drops the last one, e.g.
            // "a,b," becomes "a,b"; a length above 1 means at least one URL was added.
            StringBuilder pics = new StringBuilder();
            for (String file_url : imageList) {
                if (!TextUtils.isEmpty(file_url)) {
                    pics.append(file_url).append(",");
                }
            }
            if (pics.length() > 1) {
                String pics_url = pics.substring(0, pics.length() - 1);

                if (refundDialogMsg != null) {
                    showCommitDialog(apply_text, pics_url);
                }

            } else {
                Util.showTextBToast2(activity, "请上传凭证");
            }


        }
    }

    /**
     * Shows the server-provided title and content (content rendered as HTML) with cancel and
     * confirm buttons, not dismissible by touching outside; confirm starts submitOtherApply, whose
     * result reaches the submitSuccess or errorLiveData observers.
     */
    private void showCommitDialog(String apply_text, String pics_url) {

        CommonNiceDialog.init().setViewContent(refundDialogMsg.getTitle(), refundDialogMsg.getContent(), "取消", "确认")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                        showLoading();
                        returnOtherApplyModel.submitOtherApply(true, apply_text, pics_url, refundId);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                }).setContentHtml(true).setShowBtnTowLayout(true)
                .setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        // Unregisters, disposes the pending dialog-text request and releases the upload
        // connection, nulling the manager.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != dialogTextDisposable && !dialogTextDisposable.isDisposed()) {
            dialogTextDisposable.dispose();
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1020 is handled; the dialog is chosen once the number of results
        // equals uploadPicManager.mRequestPermissionCount: all granted opens the picture dialog,
        // otherwise the permission explanation dialog.
        switch (requestCode) {
            case 1020:
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        mRequestPermissionResult.add(result);
                    }
                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                            uploadPicManager.showPicDialog();
                        } else {
                            uploadPicManager.showPermissionDialog();
                        }
                    }
                }
                break;
            default:

                break;
        }
    }

    /**
     * Always hides loading, ignores events whose type is not 22, and on success adds only the
     * first URL; an empty first URL or a failed upload shows the same error string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        hideLoading();
        if (uploadPicEventBean != null && uploadPicEventBean.type == 22) {
            if (uploadPicEventBean.isSuccess) {
                if (uploadPicEventBean.fileUrllist != null && uploadPicEventBean.fileUrllist.size() > 0) {
                    if (uploadPicEventBean.fileUrllist.get(0) != null && uploadPicEventBean.fileUrllist.get(0).length() > 0) {
                        String url = uploadPicEventBean.fileUrllist.get(0);
                        String fileIdL = uploadPicEventBean.fileIdList.get(0);
                        imageAddAdapter.addData(url);
                    } else {
                        Util.showTextBToast(this, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        // Releases the upload connection after every event, including events of other types.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }
}
