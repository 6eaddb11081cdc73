/*
 * Shows the progress of one refund application, identified by the id passed to launch, and lets
 * the user act on it. The automatic refresh at start and every pull to refresh ask the view model
 * for the detail, and its success observer rebuilds the status text, countdown, action buttons and
 * audit timeline in initView. Each server-supplied button code leads to another screen, to a
 * cancel prompt, to a balance check, or to a remark dialog whose submission goes to putButtonNet.
 * A successful cancel or button submission posts a RefundKaForwardEventBean, which this activity
 * also subscribes to, so the page reloads itself. Pictures for the remark dialog come from the
 * camera or the gallery through UploadPicManager and come back as an upload event that is appended
 * to the dialog's image grid.
 */
package com.business.zhi20.v2.view.refund;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.RefundCancelUtil;
import com.business.zhi20.v2.model.ReturnKa_SupplerDetailModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundButtonView;
import com.business.zhi20.v2.view.refund.coustomview.ReturnProgressView;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundProgressDetail;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款申请进度详情
 */
public class ReturnProgressDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_layout)
    LinearLayout scroll_layout;
    @BindView(R.id.applyInfo_title)
    TextView applyInfo_title;
    @BindView(R.id.applyInfo_time)
    CountdownView applyInfo_time;
    @BindView(R.id.applyInfo_time_layout)
    LinearLayout applyInfo_time_layout;
    @BindView(R.id.applyInfo_msg)
    TextView applyInfo_msg;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.applyInfo_progress_layout)
    LinearLayout applyInfo_progress_layout;

    /**
     * Read from the "refundId" extra in initView2, and passed to every view-model request and to
     * every screen this page launches.
     */
    String refundId;//退款申请依据ID
    /**
     * Holds the success and error LiveData pairs observed in initView2, one pair for each request
     * this page makes.
     */
    ReturnKa_SupplerDetailModel detailModel;

    /**
     * The "refundId" extra key must match the key read by getStringExtra in initView2, or refundId
     * will be null.
     */
    public static void launch(Context activity, String refundId) {
        Intent intent = new Intent(activity, ReturnProgressDetailActivity.class);
        intent.putExtra("refundId", refundId);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_progress_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded so a second call does not register twice; onDestroy unregisters, so events stop
        // reaching a finished page.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvTitle.setText("退款进度详情");
        refundId = getIntent().getStringExtra("refundId");
        // Scoped to this activity, so the same model instance and its LiveData outlive
        // configuration changes.
        detailModel = ViewModelProviders.of(this).get(ReturnKa_SupplerDetailModel.class);
        // The 20 passed here is the type that uploadStatus checks on each UploadPicEventBean;
        // upload events with any other type are not added to the grid.
        uploadPicManager = new UploadPicManager(activity, null, 20);
        uploadPicManager.setImageTYPE("refund_apply_data");

        // The page is a single detail, so only pull to refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh fires the OnRefreshListener set in initEvent, which makes the first
        // getProgressDetail call.
        refreshLayout.autoRefresh();

        // Both the success and the error observer finish the refresh, so the spinner stops either
        // way; a null body leaves the views as they were.
        detailModel.putProgressDetail.getSuccessLiveData().observe(this, success -> {
            refreshLayout.finishRefresh();
            if (success != null && success.getBody() != null) {
                initView(success.getBody());
            }
        });
        detailModel.errorProgress.getErrorLiveData().observe(this, error -> {
            refreshLayout.finishRefresh();
            showError(error.getMsg());
        });

        // On success no reload happens here; the posted event reaches toUpdate in this class,
        // which fetches the detail again.
        detailModel.cancelSuccess.getSuccessLiveData().observe(this, success -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
        });
        detailModel.cancelErrorData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

        // Result of putButtonNet from the remark dialog; success refreshes the page by the same
        // event as a cancel.
        detailModel.buttonSuccess.getSuccessLiveData().observe(this, success -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
        });
        detailModel.buttonError.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });


        // Result of checkMoney for button code 11. The btnCode from the response, not the clicked
        // code, is carried into the dialog and later into putButtonNet.
        detailModel.checkMoneySuccess.getSuccessLiveData().observe(this, success -> {
            hideLoading();
            RefundStatusBean statusBean = success.getBody();
            // For example, code 10020 opens the balance dialog with the server's title and
            // message, 200 goes straight to the remark dialog, and any other code only shows the
            // message.
            switch (statusBean.getCode()) {
                case 200:
                    showMarkDialog(statusBean.getBtnCode());
                    break;
                case 10020:
                    showBalanceDialog(statusBean.getBtnCode(), statusBean.getTitle(), statusBean.getMsg());
                    break;
                case 10021:
                    showRemindDialog(statusBean.getBtnCode(), statusBean.getTitle(), statusBean.getMsg());
                    break;
                default:
                    showError(statusBean.getMsg());
                    break;
            }
        });
        detailModel.checkMoneyError.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                detailModel.getProgressDetail(refundId);
            }
        });
    }


    /**
     * Rebuilds the header, buttons and timeline from a fresh detail; called on each successful
     * load, so every dynamic container is cleared before it is filled.
     */
    public void initView(RefundProgressDetail detail) {
        if (detail.getInfo() != null) {
            applyInfo_title.setText(detail.getInfo().getApply_status_text());
            String applyInfo_text = "";
            // A positive remaining audit time starts the countdown and shows the tips text;
            // otherwise the status message is shown and the countdown is stopped so a run from an
            // earlier load does not keep ticking.
            if (detail.getInfo().getResidue_audit_time() > 0) {
                applyInfo_time_layout.setVisibility(View.VISIBLE);
                applyInfo_time.start(detail.getInfo().getResidue_audit_time());
                applyInfo_text = detail.getInfo().getTips_msg();
            } else {
                applyInfo_time_layout.setVisibility(View.GONE);
                applyInfo_text = detail.getInfo().getApply_status_msg();
                applyInfo_time.stop();
            }
            // An empty message hides the row instead of leaving a blank line.
            if (TextUtils.isEmpty(applyInfo_text)) {
                applyInfo_msg.setText("");
                applyInfo_msg.setVisibility(View.GONE);
            } else {
                applyInfo_msg.setText(applyInfo_text);
                applyInfo_msg.setVisibility(View.VISIBLE);
            }


            // removeAllViews runs in both branches so that a reload never duplicates buttons.
            if (detail.getInfo().getButton().size() > 0) {
                btnLayout.setVisibility(View.VISIBLE);
                btnLayout.removeAllViews();
                // Walks the list from last to first, so the buttons are added in reverse order: a
                // list [A, B, C] is added as C, B, A.
                for (int i = detail.getInfo().getButton().size() - 1; i >= 0; i--) {
                    RefundButtonBean buttonBean = detail.getInfo().getButton().get(i);
                    RefundButtonView buttonView = new RefundButtonView(activity);
                    buttonView.setData(buttonBean);
                    btnLayout.addView(buttonView);
                    buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlisted codes match no case, so clicking such a button does
                            // nothing.
                            switch (buttonBean.getCode()) {
                                case 1:
                                    //撤销申请
                                    showLoading();
                                    // Loading was shown before the prompt opens; refuse hides it,
                                    // while agree shows it again and sends the cancel request,
                                    // whose result arrives through the cancelSuccess and
                                    // cancelErrorData observers.
                                    RefundCancelUtil.getInstance().showCancelView(ReturnProgressDetailActivity.this, new BtnClickListener() {
                                        @Override
                                        public void agree() {
                                            showLoading();
                                            detailModel.cancelRefundOrder(refundId);
                                        }

                                        @Override
                                        public void refuse() {
                                            hideLoading();
                                        }
                                    });
                                    break;
                                case 2:
                                    // Code 2 opens the reason screen in complaint mode with only
                                    // the refund id.
                                    ReasonForRejectionActivity.launch(activity, ReasonForRejectionActivity.TYPE_COMPLAINT, refundId);
                                    break;
                                case 4:
                                    //投诉
                                    ReturnComplaintDetailActivity.launch(activity, refundId);
                                    break;
                                // Code 11 does not submit at once; it first checks the money, and
                                // the checkMoneySuccess observer picks the next dialog.
                                case 11:
                                    showLoading();
                                    detailModel.checkMoney(buttonBean.getCode(), refundId);
                                    break;
                                // Codes 12 and 22 share the reject-mode reason screen, which also
                                // receives the clicked code.
                                case 12:
                                case 22:
                                    ReasonForRejectionActivity.launch(activity, ReasonForRejectionActivity.TYPE_REJECT, buttonBean.getCode(), refundId);
                                    break;
                                // Code 21 skips the money check and opens the remark dialog, which
                                // for this code includes the image grid.
                                case 21:
                                    showMarkDialog(buttonBean.getCode());
                                    break;
                                case 23:
                                    //KA转发
                                    KAForwardDepartmentActivity.launch(activity, refundId);
                                    break;
                            }
                        }
                    });
                }
            } else {
                btnLayout.setVisibility(View.GONE);
                btnLayout.removeAllViews();
            }
        }

        scroll_layout.setVisibility(View.VISIBLE);
        // The timeline is shown only when the audit list is non-empty, and it is rebuilt from
        // scratch on each load.
        applyInfo_progress_layout.setVisibility(detail.getAudit_list().size() > 0 ? View.VISIBLE : View.GONE);
        applyInfo_progress_layout.removeAllViews();
        if (detail.getAudit_list().size() > 0) {
            for (int i = 0; i < detail.getAudit_list().size(); i++) {
                RefundProgressDetail.AuditData auditData = detail.getAudit_list().get(i);
                ReturnProgressView progressView = new ReturnProgressView(activity);
                // The flag is true only for the final entry: with three audit entries, only i == 2
                // passes true.
                progressView.setData(auditData, i == detail.getAudit_list().size() - 1);
                applyInfo_progress_layout.addView(progressView);
            }
        }
    }

    /**
     * Created anew each time the remark dialog opens with code 21; uploadStatus appends uploaded
     * URLs to it.
     */
    ImageAddAdapter imageAdapter;

    /**
     * Shared by the adapter and the commit handler, and cleared each time the dialog opens, so
     * earlier pictures are never submitted again.
     */
    List<String> imagePaths = new ArrayList<>();

    /**
     * Collects a remark, and for code 21 also pictures, then submits them with the given code
     * through putButtonNet. It cannot be cancelled by tapping outside, only by the close button.
     */
    private void showMarkDialog(final int code) {
        NiceDialog.init().setLayoutId(R.layout.dialog_marke_supplier_return).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                final EditText editNote = holder.getView(R.id.editNote);
                final TextView tipNumText = holder.getView(R.id.tvTipNum);
                LinearLayout imgLayout = holder.getView(R.id.imgLayout);
                // Only code 21 shows the picture grid; for other codes the list is still cleared,
                // so the commit sends an empty file string.
                if (code == 21) {
                    imgLayout.setVisibility(View.VISIBLE);
                    imagePaths.clear();
                    RecyclerView imgRlv = holder.getView(R.id.apply_img_recyclerView);
                    imgRlv.setLayoutManager(new GridLayoutManager(activity, 3));
                    imgRlv.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 10), true));
                    imageAdapter = new ImageAddAdapter(imagePaths, 3);
                    imgRlv.setAdapter(imageAdapter);

                    imageAdapter.refreshData();
                    imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // An empty entry starts the photo picker; any other entry opens a
                            // one-image preview of that path.
                            if (TextUtils.isEmpty(imagePaths.get(position))) {
                                uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                            } else {
                                ArrayList<String> paths = new ArrayList<>();
                                paths.add(imagePaths.get(position));
                                BigPicpPreviewActivity.openActivity(activity, 0, paths);
                            }
                        }
                    });
                } else {
                    imgLayout.setVisibility(View.GONE);
                    imagePaths.clear();
                }

                holder.setOnClickListener(R.id.closeBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.tvCommit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty entries are skipped when the paths are joined. For example, ["a",
                        // "", "b"] builds "a,b," and the trailing comma is cut to give "a,b".
                        String mark = editNote.getText().toString().trim();
                        StringBuilder builder = new StringBuilder();
                        for (String str : imagePaths) {
                            if (!TextUtils.isEmpty(str)) {
                                builder.append(str).append(",");
                            }
                        }
                        String fileUrlStr = "";
                        // An empty builder leaves fileUrlStr as the empty string.
                        if (builder.length() > 1) {
                            fileUrlStr = builder.substring(0, builder.length() - 1);
                        }
                        // The dialog closes before the request is sent; the buttonSuccess and
                        // buttonError observers hide the loading.
                        dialog.dismiss();
                        showLoading();
                        detailModel.putButtonNet(refundId, code, mark, fileUrlStr);
                    }
                });

                editNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Shows the current length over 500, for example "12/500"; the limit
                        // itself is not enforced by this watcher.
                        tipNumText.setText(s.length() + "/500");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }).setDimAmount(0.6f).setShowBottom(true).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 退款余额提醒
     */
    private void showBalanceDialog(final int code, String title, String message) {
        // Falls back to a default title when the server sends none.
        title = TextUtils.isEmpty(title) ? "余额不足" : title;
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // Callback type 1 opens recharge; any other type goes on to the remark dialog with
                // the same code.
                if (type == 1) {
                    RechargeListPayActivity.openActivity(ReturnProgressDetailActivity.this);
                } else {
                    showMarkDialog(code);
                }
            }
        });

        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(true, false, false);
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        alertDialog.setViewContent(title, message, "同意退款", "立即充值");
        alertDialog.showDialog(this, getSupportFragmentManager());
    }

    /**
     * 退款预扣提醒
     */
    private void showRemindDialog(final int code, String title, String message) {
        title = TextUtils.isEmpty(title) ? "退款预扣提醒" : title;
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // Only type 1 goes on to the remark dialog; other types do nothing here.
                if (type == 1) {
                    //我已知晓
                    showMarkDialog(code);
                }
            }
        });

        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(true, false, false);
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        alertDialog.setViewContent(title, message, "暂不处理", "我已知晓");
        alertDialog.showDialog(this, getSupportFragmentManager());
    }

    /**
     * Back closes the page; the customer-service row, made visible in initView2, opens support
     * chat.
     */
    @OnClick({R.id.rlt_back, R.id.llt_contact_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView2; the upload manager's connection is also closed and
        // the reference dropped.
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }


    /**
     * Filled afresh with the grant results of each permission callback for the picture upload.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();//请求权限返回的code

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    mRequestPermissionResult.add(i);
                }
                // Acts only when the number of results equals the count the manager requested; all
                // granted opens the picture chooser, otherwise the permission dialog.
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

    UploadPicManager uploadPicManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request code 3 is the camera and 1 is the
        // gallery; the loading shown here is hidden in uploadStatus.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 3:
                        //拍照返回
                        showLoading();
                        uploadPicManager.takePicUpload(data, null, "", false);
                        break;
                    case 1:
                        //相册返回
                        showLoading();
                        uploadPicManager.choosePicUplaod(data, null, "", false);
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    /**
     * Delivered on the main thread because it touches the adapter and toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean messageEvent) {
        hideLoading();
        if (messageEvent != null) {
            // Type 20 matches the manager built in initView2.
            if (messageEvent.type == 20) {
                if (messageEvent.isSuccess) {
                    if (messageEvent.fileUrllist != null && messageEvent.fileUrllist.size() > 0) {
                        // Only the first URL is used: with ["u1", "u2"] only "u1" is added to the
                        // grid, and an empty first URL shows a toast instead.
                        if (messageEvent.fileUrllist.get(0) != null && messageEvent.fileUrllist.get(0).length() > 0) {
                            String filePath = messageEvent.fileUrllist.get(0);
                            String fileId = messageEvent.fileIdList.get(0);
                            imageAdapter.addData(filePath);
                        } else {
                            Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                        }
                    }
                } else {
                    Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
                }
            }
        }

        // The connection is closed after every upload event, including events whose type is not
        // 20.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    /**
     * Posted by this page's own cancel and button successes as well as from elsewhere; an isUpdate
     * of true reloads the detail for the same refundId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean eventBean) {
        if (eventBean != null) {
            if (eventBean.isUpdate) {
                if (detailModel != null) {
                    detailModel.getProgressDetail(refundId);
                }
            }
        }
    }
}
