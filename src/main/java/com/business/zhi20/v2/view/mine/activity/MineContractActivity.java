/*
 * Drives a contract-list screen from a server index call. loadPage shows the loading state and
 * fires the tips request and the contactIndex request; ContactIndexConsumer then reads the
 * returned status code and either fills the list through the adapter or sends the user to a dialog
 * or another screen. All requests share one CompositeDisposable that onDestroy clears, and
 * indexData and status keep the last index response for the menu click handler. EventBus
 * registration in initView2 lets AddCheckSignEvent reload the page and ApplyLiveResultBean close
 * it, while error consumers switch typeLayout to its load-error state and show a message.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.FaDadaChoseAuthenticationListActivity;
import com.business.zhi20.v2.view.mine.adapter.MineContractActivityAdapter;
import com.business.zhi20.v2.view.mine.dialog.LxDialog;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.AddCheckSignEvent;
import com.example.commonlib.eventbus.ApplyLiveResultBean;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.bean.beanresponse.ContactIndexListBean;
import com.example.commonlib.httplib.bean.beanresponse.ContractTipsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as by an
 * explicit Intent.
 */
@Route(path = "/ck/my_contract_list")
public class MineContractActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    @BindView(R.id.tv_tips)
    TextViewDrawable textViewDrawable;
    private MineContractActivityAdapter adapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by ContactIndexConsumer on each successful response and read by onClick to choose what
     * tv_menu does.
     */
    ContactIndexListBean.DataBeanX indexData;
    /**
     * Status code from the latest index response; it selects which branch of ContactIndexConsumer
     * runs.
     */
    int status;
    /**
     * Cleared on the first onResume.
     */
    boolean firstResume = true;

    /**
     * Queries the contract check endpoint with the argument "1,2". Its error consumer is built
     * with true, so a network failure closes the screen as well as showing the error.
     */
    private void backIsSignContract() {
        Disposable subscribe = RetrofitManagerHeTong.getInstance(this)
                .getApiService(Api.class)
                .getCheckNewContract("1,2")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new IsPresenceConsumer(), new ContactIndexErrorConsumer(true));
        compositeDisposable.add(subscribe);
    }

    /**
     * Handles the check result. When status is true and is_require is 1, it shows a non-cancelable
     * alert whose buttons and title depend on the button field. Otherwise the activity finishes,
     * and a false status also shows the server error message.
     */
    class IsPresenceConsumer implements Consumer<CheckContractBean> {
        @Override
        public void accept(CheckContractBean contract) throws Exception {
            hideLoading();
            if (contract.isStatus()) {
                if (contract.getData().getIs_require() == 1) {
                    final CommonAlertDialog dialog = new CommonAlertDialog();
                    dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            // With button 1 every callback goes to startKeFu. With button 2, type
                            // 0 still goes to startKeFu and any other type reopens this activity.
                            // With any other button value, only type 0 does something.
                            if (type == 0 || contract.getData().getButton() == 1) {
                                startKeFu();
                            } else if (contract.getData().getButton() == 2) {
                                startActivity(new Intent(MineContractActivity.this, MineContractActivity.class));
                            }
                        }
                    });
                    dialog.setType(1);
                    dialog.setViewStyle(false, true, false);
                    dialog.setOutOnclick(false);
                    dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    // Both strings start empty, so a button value other than 1 or 2 leaves the
                    // title and right button blank.
                    String title = "", btnRight = "";
                    if (contract.getData().getButton() == 1) {
                        dialog.setBtnHidden(true);
                        title = getResources().getString(R.string.zhi20_v2_name_287);
                    } else if (contract.getData().getButton() == 2) {
                        dialog.setBtnHidden(false);
                        btnRight = getResources().getString(R.string.zhi20_v2_name_287);
                        title = getResources().getString(R.string.zhi20_v2_name_589);
                    }
                    // Concatenating with an empty string turns whatever getTips() returns into a
                    // String.
                    dialog.setViewContent("", "" + contract.getData().getTips(), btnRight, title);
                    dialog.showDialog(MineContractActivity.this, fragmentManager);
                } else {
                    finish();
                }
            } else {
                finish();
                showError(contract.getError_msg());
            }

        }
    }

    /**
     * Applies the index response. On success it caches the payload, sets up the two menu buttons
     * and branches on the status code. A false status or missing data shows the load-error page
     * with the server message.
     */
    class ContactIndexConsumer implements Consumer<ContactIndexListBean> {
        public ContactIndexConsumer() {
        }

        @Override
        public void accept(ContactIndexListBean contactIndexListBean) throws Exception {
            if (contactIndexListBean.isStatus()
                    && contactIndexListBean.getData() != null) {
                indexData = contactIndexListBean.getData();
                status = contactIndexListBean.getData().getStatus();
                int offlineStatus = contactIndexListBean.getData().getOffline_status();
                // is_show 1 makes tv_menu visible here, but the else branch below hides it again
                // whenever offline_status is not 1. Example: is_show=1, offline_status=0 ends
                // GONE, so in effect the menu only shows for offline_status 1.
                if (contactIndexListBean.getData().getIs_show() == 1 || contactIndexListBean.getData().getOffline_status() == 1) {
                    tvMenu.setVisibility(View.VISIBLE);
                } else {
                    tvMenu.setVisibility(View.GONE);
                }
                // For offline_status 1 the menu gets the ic_sign_email_change icon and its label,
                // and onClick routes it to OfflineContractActivity.
                if (contactIndexListBean.getData().getOffline_status() == 1) {
                    tvMenu.setTextSize(9);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_sign_email_change);
                    tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tvMenu.setText("修改邮箱");
                } else {
                    tvMenu.setTextSize(9);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_sign_method);
                    tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    tvMenu.setText("签署方式");
                    tvMenu.setVisibility(View.GONE);
                }
                // The second menu button is shown on every successful response; a click on it goes
                // to startKeFu.
                tvMenu2.setVisibility(View.VISIBLE);
                // Each status code picks one route. 1 calls showSelectAuthDialog; 2 and 4 open
                // RealInformationActivity; 3 shows LxDialog. 11, 12 and 6 get their own dialogs,
                // and 31 and 32 replace this screen with OfflineContractActivity. 9 shows the
                // signing dialog, and any other value lists the contracts.
                if (status == 1) {
                    showSelectAuthDialog();
                } else if (status == 2 || status == 4) {
                    typeLayout.showEmpty();
                    startActivity(new Intent(MineContractActivity.this, RealInformationActivity.class));
                } else if (status == 3) {
                    showLxDialog(contactIndexListBean.getData().getPhone());
                } else if (status == 11) {
                    showPendingDialog(contactIndexListBean.getData().getMsg());
                } else if (status == 12) {
                    showNotPassDialog(contactIndexListBean.getData().getMsg());
                } else if (status == 6) {
                    showServiceRegisterDialog(contactIndexListBean.getData().getMsg());
                } else if (status == 31
                        || status == 32) {
                    // finish() only schedules the close, so the open call that follows still
                    // launches from this activity.
                    finish();
                    OfflineContractActivity.Companion.open(MineContractActivity.this);
                } else if (status == 9) {
                    showFaDaDaDialog(contactIndexListBean.getData().getMsg(), contactIndexListBean.getData().getNeed_step(), contactIndexListBean.getData().getLink());
                } else {
                    // Fallback for every other code, for example status 0. A non-empty msg is
                    // shown as an error. A non-empty contract list then goes to the adapter and
                    // triggers checkContract with 18, true and "myContract"; a null or empty list
                    // shows the empty state.
                    if (!TextUtils.isEmpty(contactIndexListBean.getData().getMsg())) {
                        showError(contactIndexListBean.getData().getMsg());
                    }
                    if (contactIndexListBean.getData().getContract() != null
                            && !contactIndexListBean.getData().getContract().isEmpty()) {
                        typeLayout.showContent();
                        adapter.refreshData(contactIndexListBean.getData().getContract());
                        CommonRequestManager.checkContract(activity, (BaseView) activity, 18, true, "myContract");
                    } else {
                        typeLayout.showEmpty();
                    }
                }
            } else {
                typeLayout.showLoadError();
                showError(contactIndexListBean.getError_msg());
            }
        }
    }

    /**
     * Shared failure handler. isFinish true also closes the activity, as backIsSignContract
     * requests. loadPage passes false, so the user stays on the error page, where a layout action
     * can rerun loadPage.
     */
    class ContactIndexErrorConsumer implements Consumer<Throwable> {
        private boolean isFinish;

        public ContactIndexErrorConsumer(boolean isFinish) {
            this.isFinish = isFinish;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (isFinish) {
                finish();
            }
            MineContractActivity.this.hideLoading();
            typeLayout.showLoadError();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MineContractActivity.this));
        }
    }

    private void initListener() {
        // Any action reported by the status layout reruns the whole loadPage sequence, both
        // requests included.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                loadPage();
            }
        });
        // Overrides only the empty-state entity so its title is the no-contract text; the other
        // states keep the defaults from Zhi20MultipleTypeData.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setTitle("暂无合同");
                return entity;
            }
        });
    }

    private void initView() {
        // The menu stays hidden until an index response decides whether it applies.
        tvMenu.setVisibility(View.GONE);
        adapter = new MineContractActivityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows loading, then fires the tips request and the index request without waiting for either.
     * Both disposables are tracked, so clear() in onDestroy cancels them.
     */
    private void loadPage() {
        typeLayout.showLoading();
        netTipsTop();
        Disposable subcribe = RetrofitManagerHeTong.getInstance(this)
                .getApiService(Api.class)
                .contactIndex()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new ContactIndexConsumer(), new ContactIndexErrorConsumer(false));
        compositeDisposable.add(subcribe);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered guard matters because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        // Runs after initView and initListener, so the adapter and the retry listener exist before
        // the first response arrives.
        loadPage();
    }

    /**
     * Status 9 dialog with the server text rendered as HTML. Both buttons finish this screen.
     * Before that, agree opens the authentication list when needStep is 1, or the given link in a
     * web page for any other value.
     */
    private void showFaDaDaDialog(final String title, final int needStep, final String link) {
        CommonNiceDialog.init()
                .setViewContent("", title, "稍后", "马上完成")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        if (needStep == 1) {
                            FaDadaChoseAuthenticationListActivity.launch(activity);
                        } else {
                            BaseOrdinaryWebActivity.launch(activity, link, "", true, false);
                        }
                        finish();
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        finish();
                    }
                })
                .setContentHtml(true, 110)
                .setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void showSelectAuthDialog() {
    }

    /**
     * Status 3: switches the layout to the empty state behind the dialog, then shows LxDialog for
     * the given phone.
     */
    private void showLxDialog(String phone) {
        typeLayout.showEmpty();
        final LxDialog dialog = new LxDialog(MineContractActivity.this, phone);
        dialog.show();
    }

    /**
     * Status 6 dialog. Callback type 0 just closes the screen, and type 1 opens
     * InformationCollectionActivity and then closes it; other types do nothing. Touching outside
     * does not dismiss it.
     */
    private void showServiceRegisterDialog(String msg) {
        typeLayout.showEmpty();
        final CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                switch (type) {
                    case 0: {
                        finish();
                        break;
                    }
                    case 1: {
                        startActivity(new Intent(MineContractActivity.this, InformationCollectionActivity.class));
                        finish();
                        break;
                    }
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        String title = "稍后", btnRight = "马上完成";
        dialog.setViewContent("", msg, title, btnRight);
        dialog.showDialog(this, fragmentManager);
    }

    /**
     * Status 11 dialog whose body text comes from the q_info_1 resource. Callback type 0 goes to
     * startKeFu and type 1 closes the screen.
     */
    private void showPendingDialog(String msg) {
        typeLayout.showEmpty();
        final CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 0) {
                    startKeFu();
                } else if (type == 1) {
                    finish();
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        String title = getResources().getString(R.string.zhi20_v2_name_287);
        String btnRight = getResources().getString(R.string.zhi20_v2_name_244);
        dialog.setViewContent("", getResources().getString(R.string.q_info_1), title, btnRight);
        dialog.showDialog(this, fragmentManager);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_contract);
    }

    /**
     * True only when both the is_close and is_new_leshui_limit extras are true; a missing extra
     * counts as false.
     */
    public boolean isHideBack() {
        boolean isClose = getIntent().getBooleanExtra("is_close", false);
        boolean isNewLeshuiLimit = getIntent().getBooleanExtra("is_new_leshui_limit", false);
        return isClose && isNewLeshuiLimit;
    }

    /**
     * Status 12 dialog. Type 0 closes the screen, and type 1 opens RealInformationActivity and
     * then closes it; other types do nothing.
     */
    private void showNotPassDialog(String msg) {
        typeLayout.showEmpty();
        final CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                switch (type) {
                    case 0: {
                        finish();
                        break;
                    }
                    case 1: {
                        startActivity(new Intent(MineContractActivity.this, RealInformationActivity.class));
                        finish();
                        break;
                    }
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        String title = getResources().getString(R.string.cancel),
                btnRight = getResources().getString(R.string.zhi20_v2_name_582);
        dialog.setViewContent("", msg, title, btnRight);
        dialog.showDialog(this, fragmentManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0 reloads the page.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadPage();
        }
    }

    /**
     * Butter Knife binds this one method to the back area, tv_menu and tv_menu2; the id check
     * picks the action.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_menu, R.id.tv_menu2})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.example.commonlib.R.id.rlt_back) {
            onBackPressed();
        } else if (id == R.id.tv_menu2) {
            startKeFu();
        } else if (id == R.id.tv_menu) {
            // Uses the cached index payload: offline_status 1 opens OfflineContractActivity, and
            // any other value calls showSelectAuthDialog.
            if (indexData.getOffline_status() == 1) {
                OfflineContractActivity.Companion.open(this);
            } else {
                showSelectAuthDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors initView2 so EventBus stops delivering to a destroyed activity.
        // clear() then disposes every pending request, so no callback touches released views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        compositeDisposable.clear();
    }

    /**
     * Delivered on the main thread, so loadPage can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCheckSignEvent event) {
        loadPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        firstResume = false;
        if (adapter.getItemCount() > 0) {
            CommonRequestManager.checkContract(activity, (BaseView) activity, 18, true, "myContract");
        }
    }

    /**
     * Loads the banner tips. When status is true and contract_list_tips_open is 1, tv_tips shows
     * the message and becomes clickable; any other open value hides it. A false status or a
     * network error shows the error message instead.
     */
    @SuppressLint("CheckResult")
    private void netTipsTop() {
        Disposable tipsSubscribe = RetrofitManager.build(this)
                .contactTips()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ContractTipsBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ContractTipsBean> rsp) throws Exception {
                        hideLoading();
                        if (rsp.status) {
                            final ContractTipsBean tips = rsp.data;
                            if (tips.getContract_list_tips_open() == 1) {
                                textViewDrawable.setText(tips.getContract_list_tips_msg());
                                textViewDrawable.setVisibility(View.VISIBLE);
                                textViewDrawable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A tap only opens the detail dialog when
                                        // contract_list_tips_show is 1; otherwise the click
                                        // listener does nothing.
                                        if (tips.getContract_list_tips_show() == 1) {
                                            //展示弹框,文案
                                            showTipsDialog(tips.getContract_list_tips_detail());
                                        }
                                    }
                                });
                            } else {
                                textViewDrawable.setVisibility(View.GONE);
                            }
                        } else {
                            showError(rsp.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MineContractActivity.this, MineContractActivity.this));
                    }
                });
        compositeDisposable.add(tipsSubscribe);
    }

    /**
     * Shows the tips detail as HTML in a dialog that touching outside cannot dismiss. The cancel
     * callback finishes the activity, while agree is empty.
     */
    private void showTipsDialog(String content) {
        CommonNiceDialog.init()
                .setViewContent("温馨提示", content, "", "我知道了")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        finish();
                    }
                })
                .setContentHtml(true)
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; any non-null event
     * closes the screen.
     */
    @Subscribe
    public void toApplyLiveResultBean(ApplyLiveResultBean bean) {
        if(bean != null){
            finish();
        }
    }
}
