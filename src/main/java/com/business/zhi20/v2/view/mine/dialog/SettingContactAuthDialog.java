/*
 * Lets the user pick how contracts are signed, by phone or by face, in a dialog that sizes itself
 * on show and asks the contract service for the saved sign type the first time it appears.
 * Requests go through RetrofitManagerHeTong with RxUtil scheduling, and each is tracked in a
 * CompositeDisposable that is cleared on dismissal. The progress view doubles as the in-flight
 * flag: showLoading hides the content and shows it, and every response consumer calls showContent.
 * The stored CheckSignTypeBean decides the outcome, since dismissing while no sign type is
 * recorded also finishes the host activity.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.ContactPhoneSignActivity;
import com.business.zhi20.v2.view.mine.activity.FaceAuthActivity;
import com.business.zhi20.v2.view.mine.activity.RealInformationActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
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

/**
 * 设置合同授权方式
 */
public class SettingContactAuthDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private RadioGroup rg;
    private RadioButton tvPhone;
    private TextView tvCancel;
    private RadioButton tvFace;
    private TextView tvConfirm;
    private OnCallResultLoadDataListener onCallResultLoadDataListener;
    /**
     * Holds both kinds of request so onDismiss can drop any response still pending.
     */
    private CompositeDisposable compositeDisposable;
    private View progressBar;
    private View contentView;
    /**
     * Null until a successful type query or setBindType fills it; isCheckAuthType reads it.
     */
    private CheckSignTypeBean checkSignTypeBean;


    /**
     * Order matters here: initView must run before initListener, which sets listeners on the views
     * it finds.
     */
    private SettingContactAuthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setWindowsStyle();
        setContentView(R.layout.dialog_contract_auth_type_layout);
        initView();
        initListener();
    }
    private BaseActivity activity;
    /**
     * A theme id of 0 makes Dialog use the context's default dialog theme. The activity is kept so
     * it can be finished on dismissal and passed to the error-text helper.
     */
    public SettingContactAuthDialog(@NonNull BaseActivity context) {
        this(context, 0);
        this.activity = context;
    }
    private void finishTargetActivity() {
       this.activity.finish();
    }

    private void initListener() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setOnDismissListener(this);
    }

    private void initView() {
        rg = findViewById(R.id.rg);
        tvPhone = findViewById(R.id.tv_phone);
        tvCancel = findViewById(R.id.tv_cancel);
        tvFace = findViewById(R.id.tv_face);
        tvConfirm = findViewById(R.id.tv_confirm);
        progressBar = findViewById(R.id.progress);
        contentView = findViewById(R.id.content);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 是否是在加载数据中
     */
    private boolean isLoading() {
        // Serves as the request-in-flight flag, so show() does not start a second type query while
        // one is pending.
        return progressBar.getVisibility() == View.VISIBLE;
    }


    /**
     * 请求人脸识别
     */
    private void loadFaceAuth() {
        showLoading();
        // Sends the face sign type to the service. FaceConsumer or FaceErrorConsumer handles the
        // answer on the thread arranged by rxSchedulerHelper.
        Disposable request = RetrofitManagerHeTong.getInstance(this.getContext())
                .getApiService(Api.class)
                .addSignType("face", "")
                .compose(RxUtil.<AddCheckSignBean>rxSchedulerHelper())
                .subscribe(new FaceConsumer(), new FaceErrorConsumer());
        compositeDisposable.add(request);
    }


    private void setWindowsStyle() {
        // A transparent background lets the layout draw its own frame, and touching outside does
        // not close the dialog.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(false);
    }

    private void showContent() {
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 是否查询过合同授权方式
     *
     * @return true:设置过了  false: 用户就没设置过
     */
    public boolean isCheckAuthType() {
        // Example: data with sign_type "phone" gives true. A null bean, null data, or a null or
        // empty sign_type gives false.
        return checkSignTypeBean != null
                && checkSignTypeBean.getData() != null
                && !TextUtils.isEmpty(checkSignTypeBean.getData().getSign_type());
    }

    /**
     * 获取方式
     */
    public void loadCheckSign() {
        showLoading();
        Disposable request = RetrofitManagerHeTong.getInstance(getContext())
                .getApiService(Api.class).checkSignType()
                .compose(RxUtil.<CheckSignTypeBean>rxSchedulerHelper())
                .subscribe(new CheckSignConsumer(), new CheckSignErrorConsumer());
        compositeDisposable.add(request);

    }

    @Override
    public void onClick(View v) {
        // With face checked, only the request runs and the dialog stays open. With phone checked,
        // the phone signing screen opens; if a sign type is already known, control falls through
        // to the tv_cancel case and dismisses, otherwise the dialog stays. With neither checked,
        // nothing happens.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (tvFace.isChecked()) {//人脸授权
                    loadFaceAuth();
                    return;
                } else if (tvPhone.isChecked()) {//手机号签署
                    getContext().startActivity(new Intent(getContext(), ContactPhoneSignActivity.class));
                    if (!isCheckAuthType()) {
                        return;
                    }
                } else {
                    return;
                }
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing first keeps a late response from touching the dialog after it closes.
        // showContent resets the loading flag so the next show can query again.
        compositeDisposable.clear();
        showContent();
        // Closing without a recorded sign type ends the host activity as well, whether the dialog
        // was closed by cancel, the back key or a failed query.
        if (!isCheckAuthType()) {
            finishTargetActivity();
        }
    }

    /**
     * 当去修改或添加绑定手机号时候，记录下绑定手机号的信息
     *
     * @param event
     */
    public void setBindType(AddCheckSignEvent event) {
        // Builds a local bean from the event. When the event carries a non-empty type,
        // isCheckAuthType turns true without another query, and show() skips the query because the
        // bean is no longer null.
        checkSignTypeBean = new CheckSignTypeBean();
        checkSignTypeBean.setData(new CheckSignTypeBean.DataBean());
        checkSignTypeBean.getData().setPhone(event.getPhone());
        checkSignTypeBean.getData().setSign_type(event.getType());
    }

    /**
     * 查询合同签署方式
     */
    class CheckSignConsumer implements Consumer<CheckSignTypeBean> {
        @Override
        public void accept(CheckSignTypeBean bean) throws Exception {
            showContent();
            // On success the bean is stored even if its data is null. A sign_type of "phone"
            // checks the phone option, and any other non-null value, including an empty one,
            // checks face.
            if (bean.isStatus()) {
                checkSignTypeBean = bean;
                if (bean.getData() != null) {
                    if (bean.getData().getSign_type() != null) {
                        if (bean.getData().getSign_type().equals("phone")) {
                            tvPhone.setChecked(true);
                        } else {
                            tvFace.setChecked(true);
                        }

                    }
                }

                // A stored non-empty type leaves nothing to choose, so the dialog closes and the
                // listener is told to load its data.
                if (isCheckAuthType()) {
                    dismiss();
                    if (onCallResultLoadDataListener != null) {
                        onCallResultLoadDataListener.resultLoadData();
                    }
                }
            } else {
                // A failed status shows the server message, or a fallback if that is empty, then
                // dismisses. With no type recorded, that dismissal finishes the host activity.
                String msg = TextUtils.isEmpty(bean.getError_msg()) ? "获取数据失败" : bean.getError_msg();
                Util.showTextBToast(getContext(), msg, false);
                dismiss();
            }
        }
    }

    class CheckSignErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Transport errors also close the dialog after the toast.
            showContent();
            Util.showTextBToast(getContext(), "获取数据失败", false);
            throwable.printStackTrace();
            dismiss();
        }
    }


    class FaceConsumer implements Consumer<AddCheckSignBean> {
        @Override
        public void accept(AddCheckSignBean addCheckSignBean) throws Exception {
            showContent();
            // A data status of 2 shows the server message and opens RealInformationActivity. Any
            // other status opens the face check page at face_url.
            if (addCheckSignBean.isStatus() && addCheckSignBean.getData() != null) {
                //status 为2 时提示并跳转到实名信息页面
                if (addCheckSignBean.getData().getStatus() == 2) {
                    Util.showTextBToast(getContext(), addCheckSignBean.getData().getMsg() + "", false);
                    getContext().startActivity(new Intent(getContext(), RealInformationActivity.class));
                } else {
                    String face_url = addCheckSignBean.getData().getFace_url();
                    FaceAuthActivity.open(getContext(), face_url);
                }
                // The dialog closes here only if a sign type is already recorded; otherwise it
                // stays open.
                if (isCheckAuthType()) {
                    dismiss();
                }
            } else {
                // On a failed status only a toast appears, and the dialog keeps showing its
                // content.
                String msg = TextUtils.isEmpty(addCheckSignBean.getError_msg()) ? "获取数据失败" : addCheckSignBean.getError_msg();
                Util.showTextBToast(getContext(), msg, false);
            }
        }
    }

    class FaceErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            showContent();
            // Unlike a failed type query, a failed face request leaves the dialog open so the user
            // can try again.
            Util.showTextBToast(getContext(), HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), activity), false);

        }
    }

    @Override
    public void show() {
        super.show();
        // Width is set after super.show() so it applies to the created window. On a screen 1080 px
        // wide the dialog becomes 864 px wide.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (width * 0.8);
        getWindow().setAttributes(lp);

        // The type is queried only once: the query is skipped when a bean exists or a query is
        // already running.
        if (checkSignTypeBean == null) {
            if (!isLoading()) {
                loadCheckSign();
            }
        }
    }

    /**
     * 回调加载数据接口
     */
    public void setOnCallResultLoadDataListener(OnCallResultLoadDataListener onCallResultLoadDataListener) {
        // The listener is called when the type query finds an existing sign type.
        this.onCallResultLoadDataListener = onCallResultLoadDataListener;
    }

    public interface OnCallResultLoadDataListener {
        void resultLoadData();
    }
}
