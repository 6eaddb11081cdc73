/*
 * Runs the screen where a user sets the mobile number used for contract signing. At creation it
 * asks the server for the current signing phone. If there is one it fills the input, and if there
 * is none it shows a dialog that leads to BindPhoneActivity, whose result comes back through
 * onActivityResult. While the user types, onTextChanged regroups the digits as "xxx xxxx xxxx" and
 * moves the cursor. On confirm the spaces are removed and the bare number is submitted, and a
 * success is broadcast on EventBus. checkBean, isCheckDone and isFirstResume are shared between
 * these steps so that onResume can show the prompt again.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.AddCheckSignEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.beanresponse.AddCheckSignBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckSignTypeBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机联系人签约方式
 */
public class ContactPhoneSignActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.ed_input)
    EditText editInput;
    @BindView(R.id.tv_current)
    TextView tvCurrent;

    /**
     * Created by obBundle at the start of initView2 so that both requests can add to it, and
     * cleared in onDestroy so that their callbacks stop once the screen is gone.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the known signing phone, taken from the server check or from BindPhoneActivity's
     * result; onResume treats null or an empty phone as no bound number.
     */
    private CheckSignTypeBean.DataBean checkBean;
    private CommonAlertDialog bindPhoneDialog;

    /**
     * isFirstResume skips the resume that follows creation, and isCheckDone waits for the server
     * check, so onResume prompts only when the user comes back to this screen after the check has
     * answered.
     */
    private boolean isFirstResume = true;
    private boolean isCheckDone;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_contact_phone_sign);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // obBundle must run before loadCheckSign, because the request is added to the disposable
        // set that obBundle creates.
        obBundle();
        initListener();
        loadCheckSign();
    }

    private void initListener() {
        editInput.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_confirm, R.id.rlt_back, R.id.img_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                addSignPhone();
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.img_chat:
                startKeFu();
                break;
        }
    }

    /**
     * 发送网络请求检查该签约方式是否存在
     */
    private void loadCheckSign() {
        showLoading();
        Disposable subscribe = RetrofitManagerHeTong.getInstance(this)
                .getApiService(Api.class)
                .checkSignType()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CheckSignConsumer(), new CheckSignErrorConsumer());
        compositeDisposable.add(subscribe);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 将输入格式化为 "xxx xxxx xxxx"，并修正光标位置
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field needs no grouping, so clearing the input leaves it alone.
        if (s == null || s.length() == 0) {
            return;
        }
        // Rebuilds the text, dropping spaces except at indexes 3 and 8. When the builder reaches 4
        // or 9 characters and the last one is not a space, a space is inserted before it, so
        // typing "1381" becomes "138 1".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }

        // Text that is already grouped rebuilds to the same string, so the setText below, which
        // calls this method again, stops on that second pass.
        if (!sb.toString().equals(s.toString())) {
            // Typing the fourth digit gives start 3 and before 0. index starts at 4, and because
            // sb has a space at 3 it becomes 5, just after the new digit in "138 1". A deletion
            // that lands on a space moves it back one instead.
            int index = start + 1;

            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;

                }
            }

            editInput.setText(sb.toString());
            // When several characters arrive at once, as with a paste, the cursor goes to the end;
            // otherwise index is capped at the new length.
            editInput.setSelection(count > 1 ? sb.length() : Math.min(index, sb.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 提交手机号码用于签约
     */
    private void addSignPhone() {
        String text = editInput.getText().toString();
        // 13 is the length of eleven digits in grouped form, such as "138 1234 5678", so shorter
        // input is rejected before any request.
        if (text.length() < 13) {
            Util.showTextBToast2(this, "请输入正确的手机号");
            return;
        }

        // Splitting on spaces and joining the pieces sends only the digits, so "138 1234 5678"
        // goes out as "13812345678".
        String[] split = text.split(" ");

        StringBuilder sb = new StringBuilder();
        for (String s : split) {
            sb.append(s);
        }
        showLoading();
        Disposable subscribe = RetrofitManagerHeTong.getInstance(this)
                .getApiService(Api.class)
                .addSignType("phone", sb.toString())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new AddSignConsumer(sb.toString()), new AddSignErrorConsumer());
        compositeDisposable.add(subscribe);
    }

    private void obBundle() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the one AuthDialogListener uses to open BindPhoneActivity. Android
        // delivers this result before onResume, so checkBean already holds the phone when onResume
        // decides whether to prompt.
        if (resultCode == BindPhoneActivity.BINDA_OK && requestCode == 0) {
            if (data != null) {
                String phone = data.getStringExtra("phone");
                checkBean = new CheckSignTypeBean.DataBean();
                checkBean.setPhone(phone);

                if (bindPhoneDialog != null) {
                    bindPhoneDialog.dismiss();
                }
                // Setting the text runs onTextChanged, which applies the grouping to the returned
                // number.
                editInput.setText(checkBean.getPhone());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If the user leaves BindPhoneActivity without binding a number, checkBean stays empty and
        // this brings the dialog back.
        if (!isFirstResume && isCheckDone) {
            if (checkBean == null || TextUtils.isEmpty(checkBean.getPhone())) {
                showBindPhoneDialog();
            }
        }
        isFirstResume = false;
    }

    /**
     * 提醒绑定手机号
     */
    private void showBindPhoneDialog() {
        // Each call closes any earlier dialog and builds a new one, and the field keeps only the
        // latest one for onActivityResult to dismiss.
        if (bindPhoneDialog != null) {
            bindPhoneDialog.dismiss();
        }
        bindPhoneDialog = new CommonAlertDialog();
        bindPhoneDialog.setType(1);
        bindPhoneDialog.setViewContent("",
                "请先绑定本人实名制手机号码， 才能继续完成合同签署",
                "取消",
                "去绑定");
        bindPhoneDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        bindPhoneDialog.setOutOnclick(false);
        bindPhoneDialog.setHideTitle(true);
        bindPhoneDialog.setHiddenClose(true);
        bindPhoneDialog.setCommonAlertCallBack(new AuthDialogListener());
        bindPhoneDialog.showDialog(this, getSupportFragmentManager());
    }

    /**
     * 检查验证是否通过回调
     */
    class CheckSignConsumer implements Consumer<CheckSignTypeBean> {
        @Override
        public void accept(CheckSignTypeBean bean) throws Exception {
            hideLoading();
            isCheckDone = true;
            // A successful check with no phone asks the user to bind one. With a phone, the field
            // is filled, grouped by onTextChanged, and the cursor goes to its end. A failed status
            // shows the server message or a default text and closes the screen.
            if (bean.isStatus()) {
                if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getPhone())) {
                    showBindPhoneDialog();
                } else {
                    checkBean = bean.getData();
                    editInput.setText(checkBean.getPhone());
                    editInput.setSelection(editInput.getText().toString().length());
                }
            } else {
                String info = TextUtils.isEmpty(bean.getError_msg()) ? "获取数据失败" : bean.getError_msg();
                Util.showTextBToast(ContactPhoneSignActivity.this, info, false);
                finish();
            }
        }
    }

    /**
     * A request error during the check is handled like a failed status: a toast, then the loading
     * indicator is hidden and the screen closes.
     */
    class CheckSignErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            Util.showTextBToast(ContactPhoneSignActivity.this, "获取数据失败", false);
            throwable.printStackTrace();
            hideLoading();
            finish();
        }
    }


    /**
     * 签约回调
     */
    class AddSignConsumer implements Consumer<AddCheckSignBean> {

        private String phone;

        AddSignConsumer(String phone) {
            this.phone = phone;
        }

        @Override
        public void accept(AddCheckSignBean bean) throws Exception {
            hideLoading();
            // Data status 1 means the phone was set, so other screens receive an AddCheckSignEvent
            // and this one closes. Status 2 shows the server message and opens
            // RealInformationActivity while this screen stays open. Any other value only hides the
            // loading indicator.
            if (bean.isStatus() && bean.getData() != null) {
                if (bean.getData().getStatus() == 1) {
                    Util.showTextBToast(ContactPhoneSignActivity.this, "设置成功", true);
                    EventBus.getDefault().post(new AddCheckSignEvent("phone", phone));
                    finish();
                } else if (bean.getData().getStatus() == 2) {
                    showError("" + bean.getData().getMsg());
                    startActivity(new Intent(ContactPhoneSignActivity.this, RealInformationActivity.class));
                }
            } else {
                // The server message is used only when the top-level status is false and a message
                // exists; a true status with null data shows the generic text.
                String errorMsg = bean.isStatus() || TextUtils.isEmpty(bean.getError_msg()) ?
                        "设置失败" : bean.getError_msg();
                Util.showTextBToast(ContactPhoneSignActivity.this, errorMsg, false);
            }
        }
    }

    class AddSignErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            hideLoading();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ContactPhoneSignActivity.this));
            throwable.printStackTrace();
        }
    }


    /**
     * 绑定手机号弹框的接口回调
     */
    class AuthDialogListener implements CommonAlertDialog.CommonAlertCallBack {
        @Override
        public void getCommonAlertType(int status) {
            // Status 1 opens BindPhoneActivity with request code 0, which matches
            // onActivityResult; status 0 closes this screen; other values do nothing.
            if (status == 1) {
                startActivityForResult(new Intent(ContactPhoneSignActivity.this, BindPhoneActivity.class), 0);
            } else if (status == 0) {
                finish();
            }
        }
    }

}
