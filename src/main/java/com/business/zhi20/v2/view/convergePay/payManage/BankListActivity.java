/*
 * Lists the user's bound bank cards and reloads them whenever a card-binding event arrives on
 * EventBus. initView2 registers for events and sets up the title bar, the list with a
 * tap-to-details handler, and the add-card button. It then observes the view model and requests
 * the card list. Each list response replaces the adapter data and switches between the list and
 * the empty-state views. onDestroy undoes the EventBus registration.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityBankListLayoutBinding;
import com.business.zhi20.v2.model.BankMyListModel;
import com.business.zhi20.v2.view.convergePay.payManage.adapter.BankListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.BindBankCardEvent;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 我的银行卡: 已绑定的卡列表, 点卡看详情, 底部添加银行卡; 绑卡、解绑后刷新
 */
public class BankListActivity extends BaseActivity {

    ActivityBankListLayoutBinding binding;
    private BankListAdapter bankListAdapter;
    private BankMyListModel listModel;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, BankListActivity.class));
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_list_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same object, hence the check; once
        // registered, BindCardBank receives events on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitleLayouts.tvTitle.setText("我的银行卡");
        binding.baseTitleLayouts.rltBack.setOnClickListener(v -> finish());
        bankListAdapter = new BankListAdapter();
        binding.rlvBankList.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvBankList.setAdapter(bankListAdapter);
        bankListAdapter.setOnItemClickListener((adapter, view, position) ->
                BankDetailActivity.openActivity(activity, (PayCardItemBean) adapter.getItem(position)));
        binding.lltAddBank.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            BankAddListActivity.openActivity(activity, bundle);
        });

        listModel = ViewModelProviders.of(this).get(BankMyListModel.class);
        listModel.cardListBody.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            List<PayCardItemBean> cards = body.getBody();
            bankListAdapter.setNewData(cards);
            // A null or empty list counts as no cards: the count reads "共0张", the empty-state
            // image and tip show, and the list hides. Three cards read "共3张".
            boolean empty = cards == null || cards.isEmpty();
            binding.tvBankNumber.setText("共" + (empty ? 0 : cards.size()) + "张");
            binding.ivNoBank.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.tvNoBankTips.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.rlvBankList.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
        listModel.error.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
        showLoading();
        listModel.getMyCardList();
    }

    /**
     * 绑卡或解绑成功后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindCardBank(BindBankCardEvent event) {
        // Only a successful event reloads, and the whole list is fetched again rather than edited
        // in place; no loading indicator is shown for this reload.
        if (event != null && event.isSuccess) {
            listModel.getMyCardList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
