/*
 * Screen for turning automatic contract signing on or off with one switch that can run on either
 * of two backends. On start it asks the view model for an open status. If that is true (the
 * new-control mode), it loads a status bean and renders the notice, message and link from it;
 * otherwise it reads the profit_contract flag from the shop config API. Toggling the switch then
 * either sends putAutoNet through the model, with a protocol dialog before enabling, or calls
 * setContact directly. Each failed change flips the switch back through setCheckEnable, which
 * mutes the listener so the revert sends no request.
 */
package com.business.zhi20.v2.view.home.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.model.AutoSignContactModel;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.ShopConfigBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AutoSignContactSettingActivity extends BaseActivity {
    @BindView(com.business.zhi20.v2.R.id.switch_button)
    SwitchButton switchButton;
    @BindView(com.business.zhi20.v2.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlt_back)
    View rltBack;
    private Disposable disposable;
    @BindView(com.business.zhi20.v2.R.id.tv_switch_text)
    TextView tv_switch_text;
    @BindView(com.business.zhi20.v2.R.id.tv_tips)
    TextView tv_tips;
    @BindView(com.business.zhi20.v2.R.id.bottom_link_text)
    TextView tv_bottom_link;
    private AutoSignContactModel signContactModel;

    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_auto_sign_contact_setting);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        signContactModel = ViewModelProviders.of(this).get(AutoSignContactModel.class);
        initListener();
        initView();
        // The open-status reply picks the mode: true loads the status bean via getAutoStatus, and
        // false falls back to loadData.
        signContactModel.openStatus.getSuccessLiveData().observe(this,body->{
            isNewControl= body.getBody();
           if (isNewControl){
               signContactModel.getAutoStatus();
           }else {
               loadData();
           }
        });

        signContactModel.errorLiveData.getErrorLiveData().observe(this,e->{
            hideLoading();
            showError(e.getMsg());
        });

        // The loading indicator shown here is hidden by whichever reply ends the chain: the
        // autoStatus observer, an error observer, or loadData's callbacks.
        showLoading();
        signContactModel.getOpenStatus();
    }

    private void initView() {
        tvTitle.setText("合同签署设置");
        // setFlags replaces all of the paint's flags with only the underline flag, so
        // anti-aliasing is turned back on in the next line.
        tv_bottom_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_bottom_link.getPaint().setAntiAlias(true);
        signContactModel.autoStatus.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            initNewControlView(body.getBody());
        });
        signContactModel.autoErrorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });

        signContactModel.updateSuccess.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            // After a successful putAutoNet the reply carries a link, which is opened in a web
            // page; when the user comes back, onResume re-queries the status.
            BaseOrdinaryWebActivity.launch(activity,body.getBody().getLink(),"",true,false);
        });
        signContactModel.putErrorLiveData.getErrorLiveData().observe(this, e -> {
            // The user's toggle already flipped the switch, so a failed update flips it back
            // without sending another request.
            setCheckEnable(!switchButton.isChecked());
            hideLoading();
            showError(e.getMsg());
        });
    }

    private void initListener() {
        switchButton.setOnCheckedChangeListener(new OnCheckListener());
        rltBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        showLoading();
        disposable = RetrofitManager.getInstance(this)
                .getApiService(Api.class)
                .shopConfig().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ShopConfigBean>() {
                    @Override
                    public void accept(ShopConfigBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus() && bean.getData()!=null) {
                            // A profit_contract of 1 shows the switch on and any other value shows
                            // it off. A reply whose status is false or whose data is null leaves
                            // the views as they were.
                            int contract= bean.getData().getProfit_contract();
                            // The old mode has no notice, message or link, so only the switch
                            // stays visible.
                            tv_switch_text.setVisibility(View.GONE);
                            tv_tips.setVisibility(View.GONE);
                            tv_bottom_link.setVisibility(View.GONE);
                            switchButton.setVisibility(View.VISIBLE);
                            setCheckEnable(contract==1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), AutoSignContactSettingActivity.this));
                    }
                });
    }

    class OnCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The colour follows the new state at once, before any request completes;
            // setCheckEnable resets it if the change fails.
            switchButton.setBackColorRes(isChecked ? com.business.zhi20.v2.R.color.zhi20_v2_color_3 : com.business.zhi20.v2.R.color.zhi20_v2_color_4);
            if (isNewControl) {
                if (isChecked) {
                    // In the new mode, turning on waits for the protocol dialog, while turning off
                    // is sent right away as putAutoNet(0).
                    showDialog();
                } else {
                    showLoading();
                    signContactModel.putAutoNet(0);
                }
            } else {
                setAutoEnable(isChecked);
            }
        }
    }

    private void setAutoEnable(boolean isEnable) {
        showLoading();
        // The old mode maps the state to 1 or 0 for setContact, and the replies go to
        // AutoSignConsumer and ErrorConsumer.
        disposable = RetrofitManager.getInstance(this)
                .getApiService(Api.class)
                .setContact(isEnable ? 1 : 0).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new AutoSignConsumer(), new ErrorConsumer());
    }

    private void setCheckEnable(boolean isEnable) {
        // Removing the listener first keeps the programmatic setChecked below from reaching
        // onCheckedChanged, so restoring or reverting the switch never sends a request.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(isEnable);
        switchButton.setBackColorRes(isEnable ? com.business.zhi20.v2.R.color.zhi20_v2_color_3 : com.business.zhi20.v2.R.color.zhi20_v2_color_4);
        switchButton.setOnCheckedChangeListener(new OnCheckListener());
    }


    class AutoSignConsumer implements Consumer<BaseResponseBean> {
        @Override
        public void accept(BaseResponseBean bean) throws Exception {
            hideLoading();
            // A reply with status false reverts the switch and shows the server's message, or a
            // default failure text when that message is empty.
            if (!bean.isStatus()) {
                setCheckEnable(!switchButton.isChecked());
                String msg = TextUtils.isEmpty(bean.getMsg()) ? "设置失败" : bean.getMsg();
                showError(msg);
            }
        }
    }

    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable e) throws Exception {
            hideLoading();
            e.printStackTrace();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), AutoSignContactSettingActivity.this));
            setCheckEnable(!switchButton.isChecked());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * True when the open-status reply chose the new mode. It decides which backend the switch uses
     * and whether onResume refreshes.
     */
    private boolean isNewControl=false;
    private void initNewControlView(FaDadaAutoSignStatusBean data) {
        // The protocol kept here supplies the dialog's title, content and click code, so
        // showDialog depends on this method having run.
        protocolBean=data.getProtocol();
        setCheckEnable(data.getStatus() == 1);
        if (TextUtils.isEmpty(data.getHead_notice())){
            tv_tips.setVisibility(View.GONE);
        }else {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(data.getHead_notice());
        }

        if (TextUtils.isEmpty(data.getMsg())){
            switchButton.setVisibility(View.VISIBLE);
        }else {
            tv_switch_text.setText(data.getMsg());
            tv_switch_text.setVisibility(View.VISIBLE);
            switchButton.setVisibility(View.GONE);
        }

        tv_bottom_link.setVisibility(View.GONE);
        // The link is shown only when it exists and has text; a click opens the link's URL in a
        // web page.
        if (data.getLink()!=null&&!TextUtils.isEmpty(data.getLink().getText())){
            tv_bottom_link.setVisibility(View.VISIBLE);
            tv_bottom_link.setText(data.getLink().getText());
            tv_bottom_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseOrdinaryWebActivity.launch(activity,
                            data.getLink().getLink(),"",true,false);
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // isNewControl starts false, so nothing is refetched until the first open-status reply has
        // chosen the new mode; after that, each return to this screen reloads the status.
        if (isNewControl){
            signContactModel.getOpenStatus();
        }

    }

    private FaDadaAutoSignStatusBean.ProtocolBean protocolBean;
    private void showDialog(){
        // isNewControl stays false while the dialog is open and is set back to true by either
        // button, so onResume skips the refresh in between.
        isNewControl = false;
        // Shows the protocol title and content as HTML with a decline button and a confirm button.
        // Tapping outside does not dismiss the dialog, and the confirm button gets a countdown of
        // 6.
        CommonNiceDialog.init()
                .setViewContent(protocolBean.getTitle(),protocolBean.getContent(),"暂不开启","确认开启")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        isNewControl = true;
                        showLoading();
                        signContactModel.putAutoNet(1);

                        SystemDialogNetTipUtil.getInstance().callBackNet(protocolBean.getClick_code());
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        isNewControl = true;
                        // Cancelling undoes the switch that turned on when the dialog opened,
                        // without sending a request.
                        setCheckEnable(!switchButton.isChecked());
                    }
                })
                .setContentHtml(true)
                .setCountdownRightBtn(6)
                .setDimAmount(0.6f).setOutCancel(false)
                .show(getSupportFragmentManager());
    }

}
