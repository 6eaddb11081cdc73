/*
 * Bank-card change screen that shows, in parent_frame, either an account-information fragment or a
 * review-status fragment, and swaps between them as those fragments report back. initView2 reads
 * the card record from the launching intent and picks the first fragment from its is_check value.
 * The two returnStatus callbacks either replace one fragment with the other or close the screen.
 * Separately, initData22 loads the province/city/district list into a shared constant, and
 * onActivityResult relays every result to listeners over EventBus.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.WalletBankAccountInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.WalletBankReviewStatusInfoFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.MsgEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankCardList;
import com.example.commonlib.httplib.bean.beanresponse.InfoNewAreaBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换银行卡
 */
public class ReplaceBankCardActivity extends BaseActivity implements WalletBankReviewStatusInfoFragment.ReturnCheckStatus, WalletBankAccountInfoFragment.ReturnCheckStatus {
    /**
     * Card record passed in through the intent extra "bank_info". It is required, since initView2
     * reads is_check from it without a null check.
     */
    private BankCardList.DataBean bank_info;
    @BindView(R.id.parent_frame)
    FrameLayout parentFrame;
    /**
     * Review state read from bank_info once, in initView2. returnStatus(int) still branches on
     * this initial value, and the two-argument callback's parameter shadows this field rather than
     * updating it.
     */
    private int is_check;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Only one of these two is created in initView2; they are kept so the callbacks can remove the
     * fragment later.
     */
    private WalletBankAccountInfoFragment infoFragment;
    private WalletBankReviewStatusInfoFragment statusInfoFragment;

    @NonNull
    private WalletBankAccountInfoFragment getWalletBankAccountInfoFragment(BankCardList.DataBean bank_info) {
        WalletBankAccountInfoFragment walletBankAccountInfoFragment = new WalletBankAccountInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bank_info", bank_info);
        walletBankAccountInfoFragment.setArguments(bundle);
        return walletBankAccountInfoFragment;
    }

    @NonNull
    private WalletBankReviewStatusInfoFragment getWalletBankReviewStatusInfoFragment(int is_check, String error_msg) {
        WalletBankReviewStatusInfoFragment walletBankReviewStatusInfoFragment = new WalletBankReviewStatusInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_check", is_check);
        bundle.putString("error_msg", error_msg);
        walletBankReviewStatusInfoFragment.setArguments(bundle);
        return walletBankReviewStatusInfoFragment;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        //获取省市区数据
        RetrofitManager.build(getApplicationContext()).getAreaList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoNewAreaBean>() {
                    @Override
                    public void accept(InfoNewAreaBean infoNewAreaBean) throws Exception {
                        if (infoNewAreaBean.isStatus()) {
                            Constants.areaDataBeanNew = infoNewAreaBean;
                        } else {
                            showError(infoNewAreaBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown error is logged, then turned into a user-facing message by
                        // HttpFailResponse before it is shown.
                        throwable.printStackTrace();
                        String errormsg = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReplaceBankCardActivity.this);
                        showError(errormsg);
                    }
                });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("申请更换银行卡");
        // For example, is_check 0 adds the account-information fragment, while any other value,
        // such as 3, adds the review-status fragment with an empty error message. Each new
        // fragment gets this activity as its callback before it is added.
        bank_info = getIntent().getParcelableExtra("bank_info");
        is_check = bank_info.getIs_check();
        if (is_check == 0) {
            infoFragment = getWalletBankAccountInfoFragment(bank_info);
            infoFragment.setReturnCheckStatus(this);
            getSupportFragmentManager().beginTransaction().add(R.id.parent_frame, infoFragment).commit();
        } else {
            statusInfoFragment = getWalletBankReviewStatusInfoFragment(is_check, "");
            statusInfoFragment.setReturnCheckStatus(this);
            getSupportFragmentManager().beginTransaction().add(R.id.parent_frame, statusInfoFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result as a MsgEvent tagged with the account fragment's simple class
        // name. The map holds the Intent under "data" and the requestCode under that same class
        // name, so subscribers can tell which request returned; resultCode is not passed on.
        super.onActivityResult(requestCode, resultCode, data);
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", data);
        map.put(WalletBankAccountInfoFragment.class.getSimpleName(), requestCode);
        EventBus.getDefault().post(new MsgEvent(WalletBankAccountInfoFragment.class.getSimpleName(), map));
    }

    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_replace_bank_card);

    }

    @Override
    public void returnStatus(int status) {
        if (is_check == 3) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(statusInfoFragment);
            WalletBankAccountInfoFragment walletBankAccountInfoFragment = getWalletBankAccountInfoFragment(bank_info);
            walletBankAccountInfoFragment.setReturnCheckStatus(this);
            ft.add(R.id.parent_frame, walletBankAccountInfoFragment);
            ft.commit();
        } else {
            this.finish();
        }

    }

    @Override
    public void returnStatus(int is_check, String error_msg) {
        if (is_check == 1) {
            WalletBankReviewStatusInfoFragment walletBankReviewStatusInfoFragment = getWalletBankReviewStatusInfoFragment(is_check, error_msg);
            walletBankReviewStatusInfoFragment.setReturnCheckStatus(this);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(infoFragment);
            ft.add(R.id.parent_frame, walletBankReviewStatusInfoFragment);
            ft.commit();
        }
    }
}
