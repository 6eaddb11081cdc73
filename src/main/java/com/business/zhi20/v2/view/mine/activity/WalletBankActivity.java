/*
 * Shows the user's bank card. It is fetched on creation and fetched again after the retry button,
 * or after the add-bank or replace-card screen returns with the matching result. initData is the
 * only loader. It shows a loading dialog, requests the card, and then switches between the card
 * panel, the change-card button and a PageStatusView state. The card from the latest response is
 * kept in data and handed to AddBankActivity when replacing. Every request subscription goes into
 * disposables, which onDestroy clears.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankCardList;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class WalletBankActivity extends BaseActivity implements PageStatusView.BtnOnClickListener {


    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_manager)
    TextView tvChangeBankCard;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    @BindView(R.id.rel_bank_card)
    RelativeLayout relBankCard;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    /**
     * Request code shared by the add and the replace launches, so onActivityResult reloads after
     * either one.
     */
    private int requestCode = 0x0a;
    private BankCardList.DataBean data;
    /**
     * Holds each request's subscription. Clearing it disposes them, so a response arriving after
     * the screen is gone does not run its callbacks.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.bank_card_list);
        tvChangeBankCard.setText(R.string.shengqinggenghuan);
        tvChangeBankCard.setTextColor(getResources().getColor(R.color.text_color_2));
        tvChangeBankCard.setTextSize(14);
        // The change-card button and the card panel start hidden, with status page 4 showing,
        // until initData's response decides what to display.
        tvChangeBankCard.setVisibility(View.GONE);
        relBankCard.setVisibility(View.GONE);
        pageStatusView.showStatusPage(4);
        pageStatusView.setBtnOnClickListener(this);
        initData();

    }

    @Override
    public void btnClick(View v, int clickType) {
        // Click type 1 reloads the card in place. Type 3 opens the add-bank screen with comingType
        // "add" under the shared request code. Any other type does nothing.
        if (clickType == 1) {
            initData();
        } else if (clickType == 3) {
            startActivityForResult(new Intent(this, AddBankActivity.class)
                    .putExtra("comingType", "add"), requestCode);
        }

    }

    /**
     * The returned Disposable is kept in disposables and cleared at destroy.
     */
    @SuppressLint("CheckResult")
    protected void initData() {

        showLoading(getString(R.string.loading));
        disposables.add(RetrofitManager.build(this)
                .getBankCard()
                .compose(RxUtil.<BankCardList>rxSchedulerHelper()).subscribe(new Consumer<BankCardList>() {
            @Override
            public void accept(BankCardList mBankCardList) throws Exception {
                // data is overwritten before the status check, so even a status-false response
                // replaces the card that a later replace click would send.
                data = mBankCardList.getData();
                hideLoading();
                if (mBankCardList.isStatus()) {
                    tvChangeBankCard.setVisibility(View.VISIBLE);
                    // A successful response without a card hides both the panel and the
                    // change-card button and shows status page 3 instead.
                    if (data == null) {
                        tvChangeBankCard.setVisibility(View.GONE);
                        relBankCard.setVisibility(View.GONE);
                        pageStatusView.showStatusPage(3);
                    } else {

                        // Card type 2 keeps the change-card button hidden, so such a card is shown
                        // but cannot be replaced from here. Every other type shows the button.
                        if (data.getType() == 2){
                            tvChangeBankCard.setVisibility(View.GONE);
                        }else {
                            tvChangeBankCard.setVisibility(View.VISIBLE);
                        }
                        relBankCard.setVisibility(View.VISIBLE);
                        pageStatusView.hideStatusPage();
                        tvBankName.setText(data.getBank_name());
                        tvBankCardNumber.setText(data.getBank_account());
                        BitmapUtil.setCircularImage(ivBankIcon, data.getLogo(), R.drawable.default_goods, false);
                    }
                } else {
                    // A status-false response and a thrown error both hide the card panel and show
                    // status page 1. tvChangeBankCard is hidden as well.
                    tvChangeBankCard.setVisibility(View.GONE);
                    relBankCard.setVisibility(View.GONE);
                    pageStatusView.showStatusPage(1);
                    showError(mBankCardList.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                tvChangeBankCard.setVisibility(View.GONE);
                relBankCard.setVisibility(View.GONE);
                pageStatusView.showStatusPage(1);
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WalletBankActivity.this));
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request code matches and the child finished with result 0x0b. Any
        // other result leaves the shown card as it is.
        if (this.requestCode == requestCode && resultCode == 0x0b) {
            initData();
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager:
                // Sends the card from the latest response as bank_info, with comingType "replace".
                // After a response is handled, this button is visible only when that response held
                // a non-null card whose type is not 2.
                startActivityForResult(new Intent(this, AddBankActivity.class).putExtra("bank_info", data).putExtra("comingType", "replace"), requestCode);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes any in-flight request, so its callbacks do not
        // touch views after teardown.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_wallet_bank);
    }
}
