/*
 * Runs a three-step invoice application wizard: confirm details, enter payment collection details,
 * then upload invoice proof and submit for review. A pull-to-refresh load through
 * InvoiceApplyModel fills applyBean, and its observer picks the starting step, either from the
 * saved progress or step 1 with the user's profile. The bottom buttons submit each step. The
 * putSuccess observer's integer result decides whether the next step view is shown or the screen
 * posts a completion event and closes. Picker dialogs and EventBus events (bank card changes and
 * upload results tagged with type 23) feed the step view that sits in contentLayout.
 */
package com.business.zhi20.v2.view.performance;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.InvoiceApplyModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.performance.adapter.InvoiceDialogChoseListAdapter;
import com.business.zhi20.v2.view.performance.customView.InvoiceConfirmInformationView;
import com.business.zhi20.v2.view.performance.customView.InvoicePaymentCollectionInformationView;
import com.business.zhi20.v2.view.performance.customView.InvoiceSubmitView;
import com.business.zhi20.v2.view.performance.customView.ViewChoseChildListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.InvoiceApplyEventBean;
import com.example.commonlib.eventbus.UploadFileEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyInfo;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceChoseItem;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.PostInvoiceInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.exception.LoadDataException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自主开票申请
 */
public class IndependentInvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Pull-to-refresh is the only way the invoice info is (re)loaded; load-more is disabled in
     * initView2.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Step indicator icon and title pairs, recoloured by topUI so that every step up to the
     * current one is highlighted.
     */
    @BindView(R.id.steps_one_icon)
    View steps_one_icon;
    @BindView(R.id.steps_one_title)
    TextView steps_one_title;
    @BindView(R.id.steps_two_icon)
    View steps_two_icon;
    @BindView(R.id.steps_two_title)
    TextView steps_two_title;
    @BindView(R.id.steps_three_icon)
    View steps_three_icon;
    @BindView(R.id.steps_three_title)
    TextView steps_three_title;
    /**
     * Every path that adds a step view clears this layout first, so it holds at most one child;
     * btn_right and changeBankCard read that child with getChildAt(0).
     */
    @BindView(R.id.steps_contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.bottomLayout)
    FrameLayout bottomLayout;
    /**
     * Step 1 shows only btn_commit; steps 2 and 3 hide it and show btnTwoLayout with the back
     * (btn_left) and forward (btn_right) buttons.
     */
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btnTwoLayout)
    LinearLayout btnTwoLayout;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;


    /**
     * Created in initView2 with type 23; the upload event handlers ignore events whose type
     * differs, and onDestroy releases and nulls it.
     */
    UploadPicManager uploadPicManager;
    /**
     * Reused buffer for the latest grant results, cleared on each matching permission callback.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();


    /**
     * applyBean is replaced on every successful info load; the step views, the back button and the
     * putSuccess observer read from it, so they assume at least one load has succeeded.
     */
    InvoiceApplyModel applyModel;
    InvoiceApplyBean applyBean;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IndependentInvoiceActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_independent_invoice);
    }

    /**
     * Copies the step-2 form into applyBean's apply_info, creating it when absent, so that going
     * back from step 3 rebuilds the payment view with the bank details just entered. The grant
     * type text is found by matching the id against the grant type list; if several items match,
     * the last one wins, and if none matches the text stays empty.
     */
    private void stepSecondViewChangeData(PostInvoiceInfoBean body) {
        InvoiceApplyInfo info = applyBean.getApply_info();
        String grantTypeText = "";
        for (InvoiceChoseItem item : applyBean.getGrant_type_info().getList()) {

            if (body.getGrant_type_id() == item.getCode()) {
                grantTypeText = item.getText();
            }
        }

        if (info == null) {
            info = new InvoiceApplyInfo();
            info.setGrant_type_text(grantTypeText);
            info.setGrant_type_id(body.getGrant_type_id());
            info.setBank_id(body.getBank_id());
            info.setBank_account(body.getBank_account());
            info.setBank_account_name(body.getBank_account_name());
            info.setBank_name(body.getBank_name());

            applyBean.setApply_info(info);
        } else {
            info.setGrant_type_text(grantTypeText);
            info.setGrant_type_id(body.getGrant_type_id());

            info.setBank_id(body.getBank_id());
            info.setBank_account(body.getBank_account());
            info.setBank_account_name(body.getBank_account_name());
            info.setBank_name(body.getBank_name());
        }

    }


    /**
     * Current wizard step, written only by topUI; btn_left and btn_right branch on it.
     */
    int currentStep = 1;

    /**
     * Sets the button layout and step colours for steps 1 to 3; any other value only updates
     * currentStep and leaves the UI untouched.
     */
    private void topUI(int step) {
        currentStep = step;
        switch (step) {
            case 1:
                btn_commit.setVisibility(View.VISIBLE);
                btnTwoLayout.setVisibility(View.GONE);

                steps_one_icon.setBackgroundResource(R.drawable.shape_circle_4567eb);
                steps_one_title.setTextColor(Color.parseColor("#ff1e223b"));
                steps_two_icon.setBackgroundResource(R.drawable.shape_circle_7b7f93);
                steps_two_title.setTextColor(Color.parseColor("#7B7F93"));
                steps_three_icon.setBackgroundResource(R.drawable.shape_circle_7b7f93);
                steps_three_title.setTextColor(Color.parseColor("#7B7F93"));

                break;
            case 2:
                btn_commit.setVisibility(View.GONE);
                btnTwoLayout.setVisibility(View.VISIBLE);
                // On step 2 the right button moves on to the next step; on step 3 the same button
                // submits for review.
                btn_right.setText("下一步");


                steps_one_icon.setBackgroundResource(R.drawable.shape_circle_4567eb);
                steps_one_title.setTextColor(Color.parseColor("#ff1e223b"));
                steps_two_icon.setBackgroundResource(R.drawable.shape_circle_4567eb);
                steps_two_title.setTextColor(Color.parseColor("#ff1e223b"));
                steps_three_icon.setBackgroundResource(R.drawable.shape_circle_7b7f93);
                steps_three_title.setTextColor(Color.parseColor("#7B7F93"));

                break;
            case 3:

                btn_commit.setVisibility(View.GONE);
                btnTwoLayout.setVisibility(View.VISIBLE);
                btn_right.setText("提交审核");

                steps_one_icon.setBackgroundResource(R.drawable.shape_circle_4567eb);
                steps_one_title.setTextColor(Color.parseColor("#ff1e223b"));
                steps_two_icon.setBackgroundResource(R.drawable.shape_circle_4567eb);
                steps_two_title.setTextColor(Color.parseColor("#ff1e223b"));
                steps_three_icon.setBackgroundResource(R.drawable.shape_circle_4567eb);
                steps_three_title.setTextColor(Color.parseColor("#ff1e223b"));
                break;
        }
    }

    /**
     * Held as a field so the upload event handlers and the picker dialog can reach the step-3 view
     * after it was built.
     */
    InvoiceSubmitView submitView;

    @Override
    protected void initView2(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, hence the guard; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvTitle.setText("自主开票申请");
        refreshLayout.setEnableLoadMore(false);

        // The view model is scoped to this activity, and all network results arrive through its
        // LiveData observers below.
        applyModel = ViewModelProviders.of(this).get(InvoiceApplyModel.class);
        // Shows the refresh state for the first load; each refresh asks the model for the invoice
        // info through the listener set below.
        refreshLayout.autoRefresh();
        uploadPicManager = new UploadPicManager(activity, null, 23);
        // Upload results from this manager come back as EventBus events handled by uploadFileMsg
        // and uploadStatus.
        uploadPicManager.setImageTYPE("autonomy_invoice_data");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                applyModel.getInVoiceInfo();
            }
        });

        // On success the server's apply_info decides where to resume: when it exists setupsUI
        // rebuilds the saved step, otherwise the wizard starts at step 1 with the user's profile
        // data. A null body only stops the refresh and loading state.
        applyModel.infoInvoice.getSuccessLiveData().observe(IndependentInvoiceActivity.this, body -> {

            refreshLayout.finishRefresh();
            hideLoading();
            if (body != null) {

                applyBean = body.getBody();
                if (applyBean.getApply_info() != null) {
                    setupsUI();
                } else {

                    InvoiceApplyInfo info = applyBean.getUser();
                    contentLayout.removeAllViews();
                    topUI(1);
                    InvoiceConfirmInformationView confirmInformationView = new InvoiceConfirmInformationView(activity);
                    confirmInformationView.setApplyData(info);
                    contentLayout.addView(confirmInformationView);
                }
            }

        });
        // A failed info load stops the refresh animation and the loading indicator before showing
        // the error message.
        applyModel.errorLiveData.getErrorLiveData().observe(IndependentInvoiceActivity.this, (LoadDataException t) -> {

            refreshLayout.finishRefresh();
            hideLoading();
            showError(t.getMsg());
        });

        // The integer result selects the next screen: 1 opens the payment step, 2 opens the upload
        // step, and 3 broadcasts InvoiceApplyEventBean(true) and closes the screen. Any other
        // value only hides the loading indicator.
        applyModel.putSuccess.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            switch (body.getBody()) {
                case 1:
                    topUI(2);
                    contentLayout.removeAllViews();
                    InvoicePaymentCollectionInformationView paymentCollectionView = new InvoicePaymentCollectionInformationView(activity);
                    // The payment view is prefilled from apply_info (flag true) only when a bank
                    // account was already saved; otherwise it starts from the user's data (flag
                    // false).
                    if (applyBean.getApply_info() != null && !TextUtils.isEmpty(applyBean.getApply_info().getBank_account())) {
                        paymentCollectionView.setApplyData(true, applyBean.getApply_info(), applyBean.getGrant_type_info());

                    } else {
                        paymentCollectionView.setApplyData(false, applyBean.getUser(), applyBean.getGrant_type_info());
                    }
                    paymentCollectionView.setChildListener(new ViewChoseChildListener() {
                        @Override
                        public void clickChild(List<InvoiceChoseItem> list, String selectCode) {
                            showDialog(2, paymentCollectionView, list, selectCode);
                        }
                    });

                    contentLayout.addView(paymentCollectionView);


                    break;
                case 2:
                    topUI(3);
                    contentLayout.removeAllViews();
                    submitView = new InvoiceSubmitView(activity);
                    submitView.setUploadPicManager(uploadPicManager);
                    submitView.setApplyData(applyBean.getGrant_info(), applyBean.getInvoice_upload_type_list());
                    submitView.setChildListener(new ViewChoseChildListener() {
                        @Override
                        public void clickChild(List<InvoiceChoseItem> datas, String selectCode) {
                            showDialog(3, submitView, datas, selectCode);
                        }
                    });
                    contentLayout.addView(submitView);
                    break;
                case 3:
                    EventBus.getDefault().post(new InvoiceApplyEventBean(true));
                    finish();
                    break;
            }
        });
        // A failed step submission keeps the current step view and only reports the error.
        applyModel.putError.getErrorLiveData().observe(this, (LoadDataException t) -> {
            hideLoading();

            showError(t.getMsg());
        });
    }

    /**
     * Rebuilds the saved step after a load. The stored step counts completed steps, so it is
     * incremented: a stored 0 shows step 1, and a stored 2 shows the upload view. A stored value
     * that gives a step outside 1 to 3 returns after clearing contentLayout, leaving it empty.
     */
    private void setupsUI() {
        FrameLayout view = null;
        InvoiceApplyInfo info = applyBean.getApply_info();
        contentLayout.removeAllViews();
        int step = info.getStep() + 1;
        topUI(step);
        switch (step) {
            case 1:
                InvoiceConfirmInformationView confirmInformationView = new InvoiceConfirmInformationView(activity);
                view = confirmInformationView;
                confirmInformationView.setApplyData(info);


                break;
            case 2:
                InvoicePaymentCollectionInformationView paymentCollectionView = new InvoicePaymentCollectionInformationView(activity);
                view = paymentCollectionView;


                // An empty saved bank account means no payment info was entered yet, so the view
                // falls back to the user's data.
                if (TextUtils.isEmpty(info.getBank_account())) {
                    paymentCollectionView.setApplyData(false, applyBean.getUser(), applyBean.getGrant_type_info());
                } else {
                    paymentCollectionView.setApplyData(true, info, applyBean.getGrant_type_info());
                }
                paymentCollectionView.setChildListener(new ViewChoseChildListener() {
                    @Override
                    public void clickChild(List<InvoiceChoseItem> datas, String selectCode) {
                        showDialog(2, paymentCollectionView, datas, selectCode);
                    }
                });
                break;
            case 3:
                submitView = new InvoiceSubmitView(activity);
                submitView.setUploadPicManager(uploadPicManager);
                submitView.setApplyData(applyBean.getGrant_info(), applyBean.getInvoice_upload_type_list());
                submitView.setChildListener(new ViewChoseChildListener() {
                    @Override
                    public void clickChild(List<InvoiceChoseItem> datas, String selectCode) {
                        showDialog(3, submitView, datas, selectCode);
                    }
                });
                view = submitView;
                break;
            default:
                return;
        }
        // Reached only for steps 1 to 3, where view has been assigned.
        contentLayout.addView(view);
    }

    /**
     * type 2打款信息 3上传凭证页面
     *
     * @param type
     * @param datas
     * @param selectCode
     */
    final void showDialog(int type, View view, List<InvoiceChoseItem> datas, String selectCode) {
        // Bottom-sheet picker over datas. type must match the class of view (2 for the payment
        // view, 3 for the submit view), because the commit button casts view to that class before
        // applying the chosen item.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_invoice_chose_list)//dialog布局
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView listView = holder.getView(R.id.listView);

                        listView.setLayoutManager(new LinearLayoutManager(activity));
                        final InvoiceDialogChoseListAdapter adapter = new InvoiceDialogChoseListAdapter(datas);
                        listView.setAdapter(adapter);
                        // Preselects the item matching the view's current code; tapping an item
                        // only moves the selection, and nothing reaches the view until commit is
                        // pressed.
                        adapter.setSelect(selectCode);

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                                adapter.setSelect(position);

                            }
                        });
                        holder.getView(R.id.commit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = adapter.getSelectPosition();
                                // A negative position means nothing is selected, so commit just
                                // closes the dialog without changing the view.
                                if (index >= 0) {
                                    switch (type) {
                                        case 2:
                                            InvoicePaymentCollectionInformationView childView = (InvoicePaymentCollectionInformationView) view;
                                            childView.setChoseContent(datas.get(index));
                                            break;
                                        case 3:
                                            InvoiceSubmitView submitView = (InvoiceSubmitView) view;
                                            submitView.setChoseContent(datas.get(index));


                                            break;
                                    }

                                }
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Applies a changed bank card to the step-2 view. If contentLayout is empty or shows another
     * step, the cast or the call fails and the exception is swallowed, so the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBankCard(InvoicePaymentInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        try {
            InvoicePaymentCollectionInformationView view = (InvoicePaymentCollectionInformationView) contentLayout.getChildAt(0);
            view.setChangeBankMessage(infoBean);
        } catch (Exception e) {

        }
    }

    /**
     * Request codes 1, 3 and 4 map to gallery, camera and file (pdf) picks. Each starts an upload
     * whose loading indicator is hidden by the upload event handlers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 1://相册
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                    break;
                case 3://相机
                    uploadPicManager.takePicUpload(data, null, "", false);
                    break;
                case 4://文件
                    uploadPicManager.chooseFileUpload(this, data, ".pdf");
                    break;
            }
        }
    }

    @OnClick({R.id.btn_commit, R.id.btn_left, R.id.btn_right, R.id.rlt_back})
    public void onClick(View view) {
        // Shared by both submit branches; a null bean after getPostBea means nothing is sent.
        PostInvoiceInfoBean postBea = null;

        switch (view.getId()) {
            case R.id.btn_commit:
                postBea = new PostInvoiceInfoBean();
                // The step-1 confirmation needs no form data, so the bean carries only the step
                // number.
                postBea.setStep(1);
                showLoading();
                if (applyModel != null) {
                    applyModel.submitInfo(1, postBea);
                }
                break;
            // Goes back one step locally without any request. From step 2 it shows step 1 with the
            // user's data; from step 3 it rebuilds step 2 from apply_info, which
            // stepSecondViewChangeData updated when step 2 was submitted.
            case R.id.btn_left:
                FrameLayout stepView;
                if (currentStep == 2) {
                    topUI(1);
                    contentLayout.removeAllViews();
                    InvoiceConfirmInformationView confirmInformationView = new InvoiceConfirmInformationView(activity);
                    stepView = confirmInformationView;
                    confirmInformationView.setApplyData(applyBean.getUser());
                } else {
                    topUI(2);
                    contentLayout.removeAllViews();
                    InvoicePaymentCollectionInformationView paymentCollectionView = new InvoicePaymentCollectionInformationView(activity);
                    stepView = paymentCollectionView;
                    if (applyBean.getApply_info() != null && !TextUtils.isEmpty(applyBean.getApply_info().getBank_account())) {
                        paymentCollectionView.setApplyData(true, applyBean.getApply_info(), applyBean.getGrant_type_info());

                    } else {
                        paymentCollectionView.setApplyData(false, applyBean.getUser(), applyBean.getGrant_type_info());
                    }
                    paymentCollectionView.setChildListener(new ViewChoseChildListener() {
                        @Override
                        public void clickChild(List<InvoiceChoseItem> datas, String selectCode) {

                            showDialog(2, paymentCollectionView, datas, selectCode);

                        }
                    });
                }
                contentLayout.addView(stepView);
                break;
            case R.id.btn_right:
                // The child is cast by currentStep: step 2 expects the payment view, and any other
                // step expects the submit view.
                View currentChild = contentLayout.getChildAt(0);
                switch (currentStep) {
                    case 2:
                        postBea = ((InvoicePaymentCollectionInformationView) currentChild).getPostBea();
                        if (postBea != null) {
                            showLoading();
                            // Local data is updated before the request, so going back later shows
                            // the entered bank details even though the server reply only selects
                            // the next view.
                            stepSecondViewChangeData(postBea);
                            if (applyModel != null) {
                                // The step shown next is decided by the putSuccess observer, not
                                // here.
                                applyModel.submitInfo(2, postBea);
                            }
                        }

                        break;
                    default:
                        postBea = ((InvoiceSubmitView) currentChild).getPostBea();
                        if (postBea != null) {
                            showLoading();
                            if (applyModel != null) {
                                applyModel.submitInfo(3, postBea);
                            }
                        }

                        break;
                }


                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    /**
     * Pairs with the registration in initView2 and releases the upload manager's connection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    /**
     * Grant results are copied into the buffer. When their count equals the manager's expected
     * permission count and not all are granted, the manager's permission dialog is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    mRequestPermissionResult.add(i);
                }
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount && !EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                    uploadPicManager.showPermissionDialog();
                }
            }
        }
    }

    /**
     * Result of a file upload. Loading is hidden for any event, but only type 23 events reach
     * submitView or show the failure toast. The connection is released after every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFileMsg(UploadFileEventBean event) {
        hideLoading();
        if (event != null && event.type == 23) {
            if (event.isSuccess) {
                if (submitView != null) {
                    submitView.setUpFile(event);
                }

            } else {
                Util.showTextBToast(App.INSTANCE, "上传文件失败，请重新上传", false);
            }
        }

        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    /**
     * Result of an image upload. On success only the first URL is used, and an empty first URL
     * shows the same failure toast as an outright failure. A success with an empty URL list shows
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean event) {
        hideLoading();
        if (event != null && event.type == 23) {
            if (event.isSuccess) {
                if (event.fileUrllist != null && event.fileUrllist.size() > 0) {

                    if (event.fileUrllist.get(0) != null && event.fileUrllist.get(0).length() > 0) {
                        String path = event.fileUrllist.get(0);
                        String fileId = event.fileIdList.get(0);
                        if (submitView != null) {
                            submitView.setUpImg(path);
                        }
                    } else {
                        Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        // Released after every image event, whatever its type or outcome.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

}
