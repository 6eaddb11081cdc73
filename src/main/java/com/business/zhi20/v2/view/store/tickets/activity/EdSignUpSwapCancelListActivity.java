/*
 * Lists the ticket-swap entries of one order so the user can pick some and revoke them. initView2
 * reads order_id and statusCode from the launching intent, creates the view model, registers the
 * observers and requests the list. Item taps and the select-all control flip each
 * DataBean.isSelect flag. The commit button joins the selected ids into a comma-separated string
 * and sends it after a confirmation dialog. After a successful revoke, three EventBus events tell
 * other screens to refresh and the list is requested again; tv_manager doubles as the select-all
 * control, and its activated state means every item is selected.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.adapter.TicketExchangeCancelAdapter;
import com.business.zhi20.v2.view.store.tickets.model.EdSignUpSwapCancelListModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.eventbus.TicketSwapRefreshEvent;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapCancelListBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvato.commercialcollege.exception.LoadDataException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*门票互换->撤销  列表*/
public class EdSignUpSwapCancelListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Select-all control: its activated state is read as everything being selected, and its label
     * switches between the two texts to match that state.
     */
    @BindView(R.id.tv_manager)
    TextView tManager;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.ticket_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_ticket_swap_cancel)
    RecyclerView rlvRetailOrder;
    private TicketExchangeCancelAdapter adapter;

    private EdSignUpSwapCancelListModel model;
    /**
     * Defaults to 0 when the intent lacks it; only used to tag the TicketSwapRefreshEvent posted
     * after a successful revoke.
     */
    private int statusCode;
    /**
     * Order whose swap entries are listed; it is reused for the first load, every retry and the
     * reload after a revoke.
     */
    private String order_id;

    /**
     * Dereferences model at once, so it must run after initView2 has created the view model; the
     * lambdas also use the adapter made there.
     */
    private void initObserver() {
        model.ticketSwapCancelListLiveData.getSuccessLiveData().observe(this, baseResponse -> {
            // A null or empty body shows the empty state and hides select-all, so the toolbar
            // offers nothing to select.
            if (baseResponse.getBody() == null || baseResponse.getBody().size() == 0) {
                typeLayout.showEmpty();
                tManager.setVisibility(View.GONE);
                return;
            }
            tManager.setVisibility(View.VISIBLE);
            typeLayout.showContent();
            // The adapter's list is replaced by the beans of this response, so selections on the
            // previous beans go with them.
            adapter.setNewData(baseResponse.getBody());

        });

        model.ticketCancelLiveData.getSuccessLiveData().observe(this, baseResponse -> {
            hideLoading();

            // The details screen in this document only sets its reload flag on
            // StroeTicketsUpdataEvent and reloads when it is shown again.
            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));//更新订单列表标题
            EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));//门票 刷新
            EventBus.getDefault().post(new TicketSwapRefreshEvent(statusCode));

            //操作完成后 刷新 本页面
            model.getTicketSwapDetailData(order_id);
            // The list is being reloaded with fresh beans, so the select-all control goes back to
            // its unselected state and label.
            tManager.setText("全选");
            tManager.setActivated(false);

        });

        // One error channel serves both the list request and the revoke, so it also ends the
        // spinner that the commit started; connectivity picks the network-error or load-error
        // view.
        model.errorLiveData.getErrorLiveData().observe(this, new android.arch.lifecycle.Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                hideLoading();
                if (!NetWorkUtils.isNetWorkConnect(EdSignUpSwapCancelListActivity.this)) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
                showError(e.getMsg());

            }
        });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Missing extras give statusCode 0 and a null order_id.
        statusCode = getIntent().getIntExtra("statusCode", 0);
        order_id = getIntent().getStringExtra("order_id");

        tvTitle.setText("选择撤回的门票互换单");
        tManager.setText("全选");
        tManager.setTextSize(16);
        tManager.setActivated(false);
        tManager.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));//全选
        // Pull-to-refresh and load-more are off, so the list is reloaded only by the retry action
        // or after a revoke.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        rlvRetailOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TicketExchangeCancelAdapter();
        rlvRetailOrder.setAdapter(adapter);

        // The view model comes from ViewModelProviders and is scoped to this activity, and the
        // observers below are registered before the first request is made.
        model = ViewModelProviders.of(this).get(EdSignUpSwapCancelListModel.class);
        initObserver();
        model.getTicketSwapDetailData(order_id);//门票互换详情->详情列表


    }

    public static void openActivity(Context context, String order_id, int statusCode) {
        Intent intent = new Intent(context, EdSignUpSwapCancelListActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("statusCode", statusCode);
        context.startActivity(intent);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Retry from the empty or error views shows loading and asks for the same order's list
        // again.
        typeLayout.setOnClickActionListener(type -> {
            typeLayout.showLoading();
            if (model != null)
                model.getTicketSwapDetailData(order_id);//门票互换详情->详情列表
        });

        // Toggles the tapped item, then works out whether the select-all control must change.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<TicketSwapCancelListBean.DataBean> items = adapter1.getData();
            items.get(position).isSelect = !items.get(position).isSelect;

            // isNoneSel stays true only when no item is selected.
            boolean isSelAll = true, isNoneSel = true;

            // Example: with three items, tapping the last unselected one makes isSelAll true and
            // activates the control; with two of three selected neither flag holds and the control
            // keeps its previous state.
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isSelect) {
                    isSelAll = false;
                }

                if (items.get(i).isSelect) {
                    isNoneSel = false;
                }
            }

            if (isSelAll) {
                tManager.setActivated(true);

            } else if (isNoneSel) {
                tManager.setActivated(false);
            }

            // The label always follows the activated state, including when it was left unchanged
            // above.
            tManager.setText(tManager.isActivated() ? "不全选" : "全选");
            adapter1.notifyDataSetChanged();
        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_manager, R.id.tv_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager://全选
                // The control is flipped first and its new state is then copied into every item,
                // so one tap either selects all items or clears them all.
                tManager.setActivated(!tManager.isActivated());
                List<TicketSwapCancelListBean.DataBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelect = tManager.isActivated();
                }
                tManager.setText(tManager.isActivated() ? "不全选" : "全选");
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit://提交
                ticketListCancel();
                break;

        }

    }

    /**
     * Builds a trailing-comma id list from the selected beans, refuses an empty selection, and
     * asks for confirmation before sending the revoke.
     */
    private void ticketListCancel() {
        StringBuffer selectedIds = new StringBuffer();
        List<TicketSwapCancelListBean.DataBean> data = adapter.getData();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                selectedIds.append(data.get(i).id + ",");
            }
        }

        // An empty buffer means nothing was selected, so only a toast is shown and no dialog
        // opens.
        if (TextUtils.isEmpty(selectedIds)) {
            Util.showTextBToast(this, "请选择门票", false);
            return;
        }

        CommonAlertDialog dialog = new CommonAlertDialog();//撤销
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // Only callback type 1 sends the request; any other type just closes without
                // action.
                if (type == 1) {
                    if (model != null) {
                        showLoading();
                        // Cuts at the last comma to drop the trailing separator, e.g. ids 12 and
                        // 15 give "12,15," and send "12,15".
                        String toString = selectedIds.toString().substring(0, selectedIds.lastIndexOf(","));
                        model.ticketExchangeCancel(toString);
                    }
                }
            }
        });

        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setContentHtml(true);
        dialog.setDialogHW(Util.sp2pxs(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("", "确定撤销门票互换？<br\\/> 确定撤销后，将撤销当前选中的门票互换单", "再想想", "确定撤销");
        dialog.showDialog(this, fragmentManager);//撤销确认

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_sign_up_training_swapcacel_layout);
    }

}
