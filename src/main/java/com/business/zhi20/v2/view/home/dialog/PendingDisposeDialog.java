/*
 * Shows a full-screen, bottom-anchored dialog that lists pending items loaded through the
 * activity-scoped HomeModel, and sends a tap on each item to a screen chosen by the item's numeric
 * code. The constructor builds the views, registers a LiveData observer through loadData, and then
 * asks the model to fetch through loadNet. Results reach the dialog only through that observer,
 * which posts either the empty state or the list into the adapter. The observer reference is kept
 * in tipsObserver so loadData, onStart and onStop can remove and re-add the same instance. An
 * optional PendingEventCallBack is notified whenever a result carries no items.
 */
package com.business.zhi20.v2.view.home.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.WritingMaterialsActivity;
import com.business.zhi20.v2.login.activity.newVersion.NewVersionPasswordSettingActivity;
import com.business.zhi20.v2.model.HomeModel;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.home.activity.CommercialcollegeGuidanceActivity;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.BindPhoneActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.MsgApplyForUnbindActivity;
import com.business.zhi20.v2.view.mine.activity.MyPickpUpGoodsActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.DistributionOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.ReplenishmentOrderListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.RetentionOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.fragment.ReplenishmentShoubaOrderDetailActivity;
import com.business.zhi20.v2.view.mine.pickupSet.PickupAddressActivity;
import com.business.zhi20.v2.view.mine.pickupSet.TemSerWebActivity;
import com.business.zhi20.v2.view.newMall.SelectionInformation_SignEntityActivity;
import com.business.zhi20.v2.view.newMall.commonView.GreatGiftPackDialogUtil;
import com.business.zhi20.v2.view.refund.SupplierReturnsApplyActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.eventbus.RouteJumpEvent;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.PendingDisposeListBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class PendingDisposeDialog extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private Activity activity;
    private HomeModel mModel;
    private CompositeDisposable compositeDisposable;
    private PendingDisposeAdapter adapter;
    private AppBarLayout appBarLayout;
    private RefreshLayout refreshLayout;
    private Zhi20MultipleTypeLayout typeLayout;
    private View imgClose;
    private View common_view;

    /**
     * Optional; while it is null, an empty result only switches the layout to its empty state.
     */
    private PendingEventCallBack pendingEventCallBack;

    /**
     * Last observer handed to the tips LiveData, kept so the exact same instance can be removed in
     * onStop and in the next loadData and re-added in onStart; it is set as soon as the
     * constructor runs loadData.
     */
    private Observer tipsObserver;

    /**
     * Theme id 0 lets Dialog pick its default theme; the activity must be a FragmentActivity,
     * because both the model lookup and the observer owner cast it to one.
     */
    public PendingDisposeDialog(@NonNull Activity context) {
        this(context, 0);
    }

    /**
     * Order matters here: initView must run before initListener because the listeners attach to
     * the views it finds, and loadData registers the observer before loadNet starts the request,
     * so the result has a receiver; the model comes from the activity's ViewModelProviders, so the
     * dialog gets the activity-scoped HomeModel.
     */
    private PendingDisposeDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        mModel = ViewModelProviders.of((FragmentActivity) this.activity).get(HomeModel.class);
        compositeDisposable = new CompositeDisposable();
        setWindowsStyle();
        initView();
        initListener();
        loadData();
        loadNet();
    }

    private void initListener() {
        imgClose.setOnClickListener(this);
        // The retry action on the state layout requests the data again.
        typeLayout.setOnClickActionListener(v -> loadNet());
        // Refresh is switched off in initView; if it does fire, it only shows the empty state and
        // re-registers the observer, without issuing a new request.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // Only the empty-state title is overridden; the other states keep the layout's defaults.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(getContext()) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity data = super.getEmptyData();
                data.setTitle("暂无未处理信息");
                return data;
            }
        });
    }

    private void initView() {
        setContentView(R.layout.dialog_pending_dispose_layout);
        recyclerView = findViewById(R.id.recycler_view);
        appBarLayout = findViewById(R.id.appBarLayout);
        refreshLayout = findViewById(R.id.refresh_layout);
        typeLayout = findViewById(R.id.type_layout);
        imgClose = findViewById(R.id.img_close);
        common_view = findViewById(R.id.common_view);
        adapter = new PendingDisposeAdapter(getContext());
        // Both pull gestures are off, so the list changes only when the observer delivers a
        // result.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Tapping common_view closes the dialog, as the close image does through onClick.
        common_view.setOnClickListener(v -> dismiss());
    }

    private void setWindowsStyle() {
        // Clears the window's default background so only the areas drawn by the layout are
        // visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Shows the empty state until a result arrives. The observer is bound to the activity's
     * lifecycle; it is removed when the dialog stops and added again when it starts.
     */
    public void loadData() {
        typeLayout.showEmpty();
        // Removing the previous instance first keeps repeated calls from stacking observers that
        // would each update the list.
        if (tipsObserver != null) {
            mModel.getLiveTipsData().getSuccessLiveData().removeObserver(tipsObserver);
        }
        mModel.getLiveTipsData()
                .getSuccessLiveData().observe((FragmentActivity) activity,
                keepTipsObserver(dataBeanPendingDisposeListBeanBaseBean -> {
                    List<PendingDisposeListBean.DataBean> dataBean
                            = dataBeanPendingDisposeListBeanBaseBean.getBody();
                    // Null and empty are treated alike, so for example a body of [] first fires
                    // getPendingEvent and then shows the empty state.
                    if (dataBean == null || dataBean.isEmpty()) {
                        if (pendingEventCallBack != null) {
                            pendingEventCallBack.getPendingEvent();
                        }
                    }
                    if (dataBean == null || dataBean.isEmpty()) {
                        // Posting defers the view change to the message queue of typeLayout, so it
                        // runs on the UI thread.
                        typeLayout.post(() -> {
                            typeLayout.showEmpty();
                        });
                    } else {
                        typeLayout.post(() -> {
                            typeLayout.showContent();
                            // The adapter keeps this list itself, so item clicks read from the
                            // same list that is displayed.
                            adapter.setData(dataBean);
                        });
                    }
                }));
    }

    /**
     * Returns its argument unchanged; storing it in tipsObserver is the reason for the call.
     */
    private <T> Observer<T> keepTipsObserver(Observer<T> observer) {
        tipsObserver = observer;
        return observer;
    }


    public void loadNet() {
        // Starts the model's fetch with the fixed argument string; the result arrives later
        // through the success LiveData observed in loadData, not as a return value.
        mModel.loadHomeData("7,8,15");
    }


    @Override
    public void onClick(View view) {
        // Only imgClose registers this dialog as its listener, so any click that reaches here
        // closes the dialog.
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // The window animation and bottom gravity are applied again every time the dialog starts.
        dialogWindow.setWindowAnimations(R.style.CommonDialogAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Re-adding after onStop restores updates; LiveData ignores a repeat observe of the same
        // observer with the same owner, so the first start after loadData adds nothing new.
        if (tipsObserver != null) {
            mModel.getLiveTipsData().getSuccessLiveData().observe((FragmentActivity) activity, tipsObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps results from reaching a hidden dialog; a value posted meanwhile is delivered as
        // the latest value once onStart observes again.
        if (tipsObserver != null) {
            mModel.getLiveTipsData().getSuccessLiveData().removeObserver(tipsObserver);
        }
    }

    public void setPendingEventCallBack(PendingEventCallBack pendingEventCallBack) {
        this.pendingEventCallBack = pendingEventCallBack;
    }

    @Override
    public void show() {
        super.show();
        // Width and height are both set to MATCH_PARENT on the created window's attributes, so the
        // dialog covers the screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        // Every show starts with the app bar fully expanded, whatever scroll state was left from
        // the previous showing.
        appBarLayout.setExpanded(true);
    }

    public interface PendingEventCallBack {
        void getPendingEvent();
    }


    /**
     * Inner, non-static class because the holders use the dialog's activity and context and can
     * dismiss the dialog.
     */
    class PendingDisposeAdapter extends RecyclerView.Adapter<PendingDisposeAdapter.PendingDisposeAdapterViewHolder> {
        private LayoutInflater layoutInflater;

        private List<PendingDisposeListBean.DataBean> mData;

        PendingDisposeAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // Returns zero until setData runs, so no rows appear before the first result.
            return mData != null ? mData.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull PendingDisposeAdapterViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Stores the bound index on the holder; onClick uses it to read the item from mData.
            holder.position = position;
            holder.setData(mData.get(position));
        }

        @NonNull
        @Override
        public PendingDisposeAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.dialog_rlv_item_common_list_layout, parent, false);
            return new PendingDisposeAdapterViewHolder(itemView);
        }

        public void setData(List<PendingDisposeListBean.DataBean> dataBeans) {
            this.mData = dataBeans;
            // Full refresh with no diffing, so every visible row binds again.
            notifyDataSetChanged();
        }

        public class PendingDisposeAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView tvRlvItemTitle;
            private TextView tvRlvItemStatus;
            private TextView tvRlvItemContent;
            private int position;

            public PendingDisposeAdapterViewHolder(View itemView) {
                super(itemView);
                tvRlvItemTitle = itemView.findViewById(R.id.tv_rlv_item_title);
                tvRlvItemStatus = itemView.findViewById(R.id.tv_rlv_item_status);
                tvRlvItemContent = itemView.findViewById(R.id.tv_rlv_item_content);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Dispatches on getCodeX; a code with no case, such as 13, does nothing and leaves
                // the dialog open, and only code 40 dismisses the dialog itself while other
                // targets open over it.
                PendingDisposeListBean.DataBean dataBean = mData.get(position);
                int codeX = dataBean.getCodeX();
                switch (codeX) {

                    case 1:
                    case 12:
                        // Prefers the contract URL from the locally saved security data and opens
                        // it in the web view; without that object or its set_contract field, it
                        // falls back to the contract screen.
                        MainDataSecurity dataSecurity = (MainDataSecurity) SpUtils.getObject(getContext(), "dataSecurity_data");
                        if (dataSecurity != null && dataSecurity.set_contract != null) {
                            TBSWebViewActivity.open(getContext(), dataSecurity.set_contract.getUrl(), "我的合同", true);
                            return;
                        }
                        getContext().startActivity(new Intent(getContext(), MineContractActivity.class));
                        break;
                    case 2:
                        ServiceManagerActivity.open(v.getContext(), 3);
                        break;
                    case 3: {
                        // An order_id above zero opens that order's detail and zero or below opens
                        // the list instead; for example, order_id 57 opens the detail for order
                        // 57, while 0 opens the list with 12358.
                        if(dataBean.getOrder_id()>0){
                            Intent intent = new Intent(getContext(), DistributionOrderDetailActivity.class);
                            intent.putExtra("order_id", dataBean.getOrder_id());
                            intent.putExtra("title", getContext().getResources().getString(R.string.zhi20_v2_name_310));
                            getContext().startActivity(intent);
                        }else {
                            ReplenishmentOrderListActivity.open(getContext(),12358);
                        }
                        break;
                    }
                    case 4: {
                        ServiceManagerActivity.open(v.getContext(), 1);
                        break;
                    }
                    case 5: {
                        getContext().startActivity(new Intent(getContext(), InformationCollectionActivity.class));
                        break;
                    }
                    case 6:
                        getContext().startActivity(new Intent(getContext(), MyPickpUpGoodsActivity.class));
                        break;
                    case 7:
                        // Codes 7 and 11 pass the item's id as order_id, whereas codes 3 and 36
                        // use getOrder_id.
                        getContext().startActivity(new Intent(getContext(), MyDeliverOrderDetailActivity.class).putExtra("order_id", dataBean.getId()));
                        break;
                    case 8:
                        MsgApplyForUnbindActivity.Companion.open(getContext(), "" + dataBean.getId());
                        break;
                    case 9: {
                        getContext().startActivity(new Intent(getContext(), BindPhoneActivity.class));
                        break;
                    }
                    case 10:
                        getContext().startActivity(new Intent(new Intent(getContext(), WritingMaterialsActivity.class).putExtra("type", 1)));
                        break;
                    case 11:
                        getContext().startActivity(new Intent(new Intent(getContext(), RetentionOrderDetailActivity.class).putExtra("order_id", dataBean.getId()).putExtra("title", "供货滞留订单详情")));
                        break;
                    case 30:
                        // audit_type 20 maps to 2 and any other value maps to 1; for example,
                        // audit_type 10 launches with 1.
                        SupplierReturnsApplyActivity.launch(getContext(), dataBean.getAudit_type() == 20 ? 2 : 1);
                        break;
                    case 32:
                        PickupAddressActivity.launch(getContext());
                        break;
                    case 33:
                        TemSerWebActivity.launch(getContext());
                        break;
                    case 34:
                        BaseOrdinaryWebActivity.launch(getContext(), dataBean.getTodo_url(), "", true, false);
                        break;
                    case 35:
                        NewVersionPasswordSettingActivity.openActivity(getContext());
                        break;
                    case 36:
                        if(dataBean.getOrder_id()>0){
                            Intent intent = new Intent(getContext(), ReplenishmentShoubaOrderDetailActivity.class);
                            intent.putExtra("order_id", dataBean.getOrder_id());
                            intent.putExtra("title", getContext().getResources().getString(R.string.zhi20_v2_name_315));
                            getContext().startActivity(intent);
                        }else {
                            ReplenishmentOrderListActivity.open(getContext(),12356);
                        }
                        break;
                    case 37:
                        // Casts the host activity to BaseActivity, so this code requires the
                        // dialog's activity to be one.
                        GreatGiftPackDialogUtil.getInstance().checkGiftShow(((BaseActivity)activity),
                                dataBean.getComb_id());
                        break;
                    case 39:
                        SelectionInformation_SignEntityActivity.launch(getContext());
                        break;
                    case 40:
                        // Posts a route event on the default EventBus for its subscribers, then
                        // closes the dialog.
                        EventBus.getDefault().post(new RouteJumpEvent(1, 103, "-3"));
                        dismiss();
                        break;
                    case 20:
                        CommercialcollegeGuidanceActivity.openActivity(getContext());
                        break;
                }
            }

            public void setData(PendingDisposeListBean.DataBean dataBean) {

                String title = dataBean.getTitle();
                // Null or empty fields become empty strings, so a recycled row never keeps text
                // from its previous item.
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                String text = dataBean.getStatus_text();
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                String content = dataBean.getDesc();
                if (TextUtils.isEmpty(content)) {
                    content = "";
                }

                tvRlvItemTitle.setText(title);
                tvRlvItemStatus.setText(text);
                tvRlvItemContent.setText(content);
            }
        }

    }

}
