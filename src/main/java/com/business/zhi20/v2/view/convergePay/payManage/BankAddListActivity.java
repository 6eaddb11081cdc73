/*
 * Lists the banks that can be added, fetched once through BankCardAddModel when the screen opens.
 * Tapping an item's use_card child opens BankSelectTypeDialog for that bank. The chosen card type
 * is then either posted back as a BankAddCardEvent and the screen closed, for launch type 1 as
 * used by BankAddActivity, or passed on to BankRefineInfoActivity. For any other launch type, a
 * manual-entry row is also shown, and it opens BankAddActivity with an empty number.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityBankAddListLayoutBinding;
import com.business.zhi20.v2.model.BankCardAddModel;
import com.business.zhi20.v2.view.convergePay.payManage.adapter.BankAddListAdapter;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BankSelectTypeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.eventbus.BankAddCardEvent;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class BankAddListActivity extends BaseActivity {

    ActivityBankAddListLayoutBinding binding;
    private BankAddListAdapter bankAddListAdapter;
    BankCardAddModel cardAddModel;
    /**
     * Launch mode from the extras. 1 returns the picked bank to the caller; every other value
     * continues to the card details screen.
     */
    private int type;

    @OnClick({R.id.rlt_back, R.id.lltBankInput})
    public void onClick(@NonNull @NotNull View view) {
        int clickId = view.getId();
        if (clickId == R.id.lltBankInput) {
            // The empty number makes BankAddActivity start without any identification.
            BankAddActivity.openActivity(activity, "");
        } else if (clickId == R.id.rlt_back) {
            finish();
        }
    }

    public static void openActivity(Context activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, BankAddListActivity.class).putExtras(bundle));
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        binding.baseTitleLayouts.tvTitle.setText("添加银行卡");
        // A missing type key reads as 0, so the screen then behaves as the non-returning mode.
        type = getIntent().getExtras().getInt("type");
        binding.lltBankInput.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        cardAddModel = ViewModelProviders.of(this).get(BankCardAddModel.class);

        bankAddListAdapter = new BankAddListAdapter();
        binding.rlvAddBankList.setAdapter(bankAddListAdapter);
        binding.rlvAddBankList.setLayoutManager(new LinearLayoutManager(this));

        showLoading();
        // The request goes out before the observers below are attached; LiveData still delivers
        // the latest value to an observer once it becomes active.
        cardAddModel.getCanUserCardList();
        cardAddModel.cardListBody.getSuccessLiveData().observe(this, listRePonseBody -> {
            hideLoading();
            List<PayCardItemBean> payCardItemBeans = listRePonseBody.getBody();
            // The header count is the size of the returned list.
            binding.tvCanAddBankNumber.setText("支持" + payCardItemBeans.size() + "家银行");
            bankAddListAdapter.setNewData(payCardItemBeans);
        });

        // An error only hides loading and shows its message; the list keeps what it already holds.
        cardAddModel.error.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        bankAddListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.use_card) {
                    final PayCardItemBean payCardItemBean = (PayCardItemBean) bankAddListAdapter.getItem(position);
                    int useType = payCardItemBean.use_bankcard_type;
                    // The dialog receives the bank's use_bankcard_type, name and logo. Its
                    // callback parameter type hides the field of the same name, so the launch mode
                    // is read as BankAddListActivity.this.type.
                    BankSelectTypeDialog.newInstance(fragmentManager, useType, payCardItemBean.bank_name, payCardItemBean.bank_logo).
                            setSelectDataCallBack(new BankSelectTypeDialog.SelectDataCallBack() {
                                @Override
                                public void backData(int type) {
                                    MLog.e("bbbbb", type + "---------");
                                    if (BankAddListActivity.this.type == 1) {
                                        // BankAddActivity's selectBankType subscriber receives
                                        // this, and the type it carries becomes the card type that
                                        // is submitted.
                                        EventBus.getDefault().post(new BankAddCardEvent(type, payCardItemBean));
                                        finish();
                                    } else {
                                        BankRefineInfoActivity.openActivity(activity, type, payCardItemBean.bank_name);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_add_list_layout);
    }

}
