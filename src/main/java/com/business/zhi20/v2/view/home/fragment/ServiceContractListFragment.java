/*
 * Shows a list of service contracts filtered by one status, with pull-to-refresh, load-more and an
 * optional multi-select batch-sign mode. Every list request goes through loadPageData. Its reply
 * consumers replace the adapter contents on page 1 and append them on later pages, update the
 * total counter and the unread listener, and switch the type layout between content, empty and
 * error views. Batch signing begins with a contract check; when an IsMustSignContractEvent of type
 * 7 arrives, the chosen ids are collected and sent to the auto-sign endpoint. A single-item sign
 * arrives as a ServiceContractEventS, passes a dialog check and an optional must-sign check, and
 * ends by opening the detail screen.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.FaDadaContractCheckDialogUtil;
import com.business.zhi20.v2.model.MedalModel;
import com.business.zhi20.v2.view.home.activity.ServiceContractDetailActivity;
import com.business.zhi20.v2.view.home.adapter.ServiceContractListFragmentAdapter;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.AddCheckSignEvent;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.ServiceContractEventS;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceContractEvent;
import com.example.commonlib.httplib.bean.beanresponse.ServiceContractListBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 展示服务协议列表的fragment
 */
public class ServiceContractListFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Row that holds the select-all box and the batch button. Only multipleChoice makes it visible
     * and cancelMultipleChoice hides it.
     */
    @BindView(R.id.action_layout)
    View actionLayout;
    @BindView(R.id.tv_all_check)
    TextView tvAllCheck;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    //请求页数
    private int page = 1;
    //状态码
    private String status = "";
    private ServiceContractListFragmentAdapter adapter;

    /**
     * Holds the most recently started request of any kind: list, batch sign or must-sign check.
     * releaseNetWordObj disposes whatever this refers to at that moment.
     */
    private Disposable disposable;
    /**
     * Collects every subscription so that onDestroy can drop all of them with one clear() call.
     * Entries added here stay in the set until then.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Filled lazily by getMedalModel from the host activity's ViewModel store, so it is shared
     * with other users of that store.
     */
    MedalModel medalModel = null;

    /**
     * The status goes into the arguments bundle so it is kept when the fragment is recreated.
     * obBundle reads it back and turns null into an empty string.
     */
    public static ServiceContractListFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        ServiceContractListFragment fragment = new ServiceContractListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.service_contract_list_fragment, container, false);
    }

    /**
     * Arguments must be read before initView, because the status decides whether tvCheck is
     * visible. The adapter and listeners must exist before the first loadPageData, because its
     * consumers use both. Registration is guarded, so the second check finds the fragment already
     * registered and does nothing.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        obBundle();
        initView();
        initListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadPageData();
    }

    private void obBundle() {
        if (getArguments() != null) {
            status = getArguments().getString("status");
            status = TextUtils.isEmpty(status) ? "" : status;
        }
    }
    private void initView() {

        // A zero change duration makes item-change updates redraw in place instead of running the
        // default change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ServiceContractListFragmentAdapter();
        recyclerView.setAdapter(adapter);
        // The batch button is offered only for the status "0" list. The list consumer repeats the
        // same test when it shows the button again after a reply.
        if(!"0".equals(status)){
            tvCheck.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new ServiceContractRefreshListener());
        refreshLayout.setOnLoadMoreListener(new ServiceContractLoadMoreListener());
        tvAllCheck.setOnClickListener(this);
        tvCheck.setOnClickListener(this);
        // The retry action of the type layout shows a loader and reloads the current page number,
        // which is left unchanged.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int id) {
                typeLayout.showLoading();
                loadPageData();
            }
        });

    }

    @SuppressLint("CheckResult")
    private void loadPageData() {
        // A load that starts from page 1 turns load-more back on, because an earlier reply may
        // have turned it off after reaching the last page.
        if (page == 1) {
            refreshLayout.setEnableLoadMore(true);
        }
        // Disposes the previously stored request before the field is replaced, so a late reply to
        // that request is not applied to the new page state.
        releaseNetWordObj();
        disposable = RetrofitManagerHeTong.getInstance(getContext())
                .getApiService(Api.class)
                .getServiceContractList(TextUtils.isEmpty(status)?"":status, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new ServerContractConsumer(), new ErrorConsumer());
        compositeDisposable.add(disposable);
    }

    /**
     * @Description 释放网络请求对象
     */
    private void releaseNetWordObj() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void refreshPage(List<ServiceContractListBean.ListBean.DataBean> list) {
        adapter.refresh(list);
    }

    private void nextPage(List<ServiceContractListBean.ListBean.DataBean> list) {
        adapter.next(list);
    }


    /**
     * @Description 恢复数据加载状态
     */
    private void restoreLoadDataStatus() {
        // Each finish call is made only for the gesture that is actually running, either the
        // header refresh or the footer load.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    private boolean isFirstPage() {
        return page == 1;
    }

    /**
     * Shows the number and also forwards the same total to the unread listener, if one is set. For
     * example, a total of 5 shows "5" and calls onCallUnRead(5).
     */
    private void setTotalText(int text) {
        tvTotal.setText(String.valueOf(text));
        if (unreadCountListener != null) {
            unreadCountListener.onCallUnRead(text);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                if (adapter.isMultipleChoice()) {//取消多选
                    cancelMultipleChoice();
                } else {//进入多选
                    multipleChoice();
                }
                break;
            case R.id.tv_all_check://检查合同后批量签署

                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                // Nothing is signed here. The check is tagged with type 7, and batchSign runs only
                // when an IsMustSignContractEvent of type 7 comes back while multiple choice is
                // still on. The loading view shown above is hidden by batchSign or by the sign
                // consumers.
                CommonRequestManager.checkContract(activity, this, 7, false, "checkSerciceContractDetail");

                break;
        }
    }

    private void multipleChoice() {
        adapter.multipleChoice();
        tvCheck.setTextColor(getResources().getColor(R.color.text_color_2));
        tvCheck.setText("取消");
        actionLayout.setVisibility(View.VISIBLE);
        // The listener is detached while the box is reset, so that unchecking it does not trigger
        // adapter.allCheck(false).
        checkAll.setOnCheckedChangeListener(null);
        checkAll.setChecked(false);
        checkAll.setOnCheckedChangeListener(this);
    }

    private void batchSign() {

        List<ServiceContractListBean.ListBean.DataBean> contractListBeans = adapter.getChoice();
        // When nothing is selected, the loading view from onClick is hidden here because no
        // request follows.
        if (contractListBeans.isEmpty()) {
            hideLoading();
            Util.showTextBToast2(getContext(), "请先选择需要处理的合同");
            return;
        }
        // Builds a comma-separated id list with no leading comma, because a separator is added
        // only once the builder holds text. For example, ids 3, 8 and 12 give "3,8,12".
        StringBuilder contractIds = new StringBuilder();
        for (int i = 0; i < contractListBeans.size(); i++) {
            if (!TextUtils.isEmpty(contractIds.toString())) {
                contractIds.append(",");
            }
            contractIds.append(contractListBeans.get(i).getId());
        }
        String result = contractIds.toString();
        // Selection mode is left before the request is sent. The ids are already captured in
        // result, so clearing the selection does not lose them.
        cancelMultipleChoice();
        multipleSign(result);
    }

    private void multipleSign(String result) {
        // This request also goes into the shared disposable field, so releaseNetWordObj would
        // dispose it until another request replaces it.
        disposable = RetrofitManagerHeTong.getInstance(getContext())
                .getApiService(Api.class)
                .autoSignContract(result)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new AutoSignContract(result), new AutoSignContractConsumer());
        compositeDisposable.add(disposable);
    }

    private void cancelMultipleChoice() {
        adapter.cancelMultipleChoice();
        actionLayout.setVisibility(View.GONE);
        tvCheck.setTextColor(getResources().getColor(R.color.text_color_1));
        tvCheck.setText("批量处理");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter checks or unchecks every row to match the select-all box.
        adapter.allCheck(isChecked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request still in flight, so no consumer touches views after the fragment
        // is gone.
        compositeDisposable.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    class ServerContractConsumer implements Consumer<ServiceContractListBean> {

        @Override
        public void accept(ServiceContractListBean serviceContractListBean) throws Exception {

            if (serviceContractListBean.isStatus()) {
                // Stays null when the reply has no data block; it is then passed as null to
                // refresh or next.
                List<ServiceContractListBean.ListBean.DataBean> dataList = null;
                if (serviceContractListBean.getData() != null && serviceContractListBean.getData().getData() != null) {
                    // Load-more is turned off once the requested page reaches last_page. For
                    // example, with last_page 3, page 3 turns it off and page 2 keeps it on.
                    if (serviceContractListBean.getData().getLast_page() <= page) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    int total = serviceContractListBean.getData().getTotal();
                    setTotalText(total);

                    if (serviceContractListBean.getData().getData() != null) {//如果返回了数据
                        dataList = serviceContractListBean.getData().getData();
                    }
                }

                // The first page replaces the list contents; any later page is appended.
                if (isFirstPage()) {
                    refreshPage(dataList);
                } else {
                    nextPage(dataList);
                }

                restoreLoadDataStatus();
            } else {
                // A reply with a false status rolls the counter back only after a load-more, so
                // the next swipe asks for the same page again. A refresh leaves page at 1.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                } else if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                    --page;
                }
            }

            // Runs after every reply, successful or not. An empty adapter shows the empty view and
            // hides the batch button, whatever the status.
            if (adapter.getItemCount() == 0) {
                typeLayout.showEmpty();
                tvCheck.setVisibility(View.GONE);
            } else {
                typeLayout.showContent();
                if("0".equals(status)){
                    tvCheck.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Handles a failed list request with the same rollback as a false status. An error view is
     * chosen only when the adapter is empty, so a list already on screen stays visible.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
                --page;
            }

            if (adapter.getItemCount() == 0) {
                // Connectivity picks between the network-error view and the general load-error
                // view.
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
        }
    }

    class ServiceContractRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always restarts from page 1, so the consumer replaces rather than appends.
            page = 1;
            loadPageData();
        }
    }

    class ServiceContractLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The counter is raised before the request; both failure paths lower it again, so a
            // failed page is requested again next time.
            ++page;
            loadPageData();
        }
    }

    /**
     * Handles a failed auto-sign request: shows a toast and hides the loading view shown when
     * batch processing began.
     */
    class AutoSignContractConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            Util.showTextBToast(getContext(), "签署失败", false);
            hideLoading();
        }
    }

    /**
     * Handles the auto-sign reply for the ids captured when the request was built.
     */
    class AutoSignContract implements Consumer<BaseResponseBean> {

        private String ids;

        AutoSignContract(String ids) {
            this.ids = ids;
        }

        @Override
        public void accept(BaseResponseBean baseResponseBean) throws Exception {
            hideLoading();
            if (baseResponseBean.isStatus()) {
                Util.showTextBToast(getContext(), "签署成功", true);
                // Asks the shared medal model to reload its red-point state after a successful
                // sign.
                getMedalModel().loadRedPointMedal();
                // The adapter updates the signed rows at once, before the automatic refresh
                // reloads the list from the server.
                adapter.signResult(ids);
                //刷新数据
                refreshLayout.autoRefresh();
                // Lists of any other status notify the status "1" list, whose
                // onEvent(ServiceContractEvent) matches on status and refreshes. The status "1"
                // list skips the post because it has already started its own refresh above.
                if (!status.equals("1")) {
                    EventBus.getDefault().post(new ServiceContractEvent("1"));
                }
            } else {
                String message = TextUtils.isEmpty(baseResponseBean.getError_msg()) ? "签署失败" : baseResponseBean.getError_msg();
                Util.showTextBToast(getContext(), message, false);
            }
            // Chooses the empty view or the content view from the rows left in the adapter after a
            // successful or failed sign.
            if (adapter.getItemCount() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseNetWordObj();
        // Bus registration ends together with the view; initView registers again if the view is
        // created again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The model comes from the activity, so the host activity is expected to be a
     * FragmentActivity.
     */
    private MedalModel getMedalModel() {
        if (medalModel == null) {
            medalModel = ViewModelProviders.of((FragmentActivity) activity).get(MedalModel.class);
        }
        return medalModel;
    }


    /**
     * An optional listener that receives the list total. It stays null unless the host sets it.
     */
    private OnCallUnreadCountListener unreadCountListener;

    public void setUnreadCountListener(OnCallUnreadCountListener unreadCountListener) {
        this.unreadCountListener = unreadCountListener;
    }

    /**
     * Called with the total each time a successful reply carries a data block.
     */
    public interface OnCallUnreadCountListener {
        void onCallUnRead(int count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCheckSignEvent event) {
        // Any AddCheckSignEvent reloads this list from page 1 through the refresh listener.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceContractEvent event) {
        // Only the fragment whose status equals the event's status refreshes, so one post updates
        // just the matching tab.
        if (event.getStatus().equals(this.status)) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Asks the server whether a contract must be signed first. The event is kept so that the item
     * can still be opened if the check passes.
     */
    private void isMustSignContract(ServiceContractEventS serviceContractEvent) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        disposable = RetrofitManagerHeTong.getInstance(getContext())
                .getApiService(Api.class)
                .getCheckNewContract("checkSerciceContractDetail")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new IsCheckContractCunsumer(serviceContractEvent), new ErrorConsumer2());
        compositeDisposable.add(disposable);
    }

    class IsCheckContractCunsumer implements Consumer<CheckContractBean> {
        private ServiceContractEventS serviceContractEvent;

        public IsCheckContractCunsumer(ServiceContractEventS serviceContractEvent) {
            this.serviceContractEvent = serviceContractEvent;
        }

        @Override
        public void accept(CheckContractBean checkContractBean) throws Exception {
            hideLoading();
            if (checkContractBean.isStatus()) {
                // is_require 1 stops the sign and shows a dialog whose type 1 button routes to the
                // contract list. Any other value goes straight on to signContract.
                if (checkContractBean.getData().getIs_require() == 1) {
                    CommonAlertDialog dialog = new CommonAlertDialog();
                    dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            switch (type) {
                                case 1:
                                    RouterManager.routerJump("/ck/my_contract_list");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    dialog.setType(1);
                    dialog.setViewStyle(false, true, false);
                    dialog.setOutOnclick(true, false, false);
                    dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
                    // Server tips are shown when present; otherwise a fixed string resource is
                    // used as the dialog message.
                    dialog.setViewContent("", !TextUtils.isEmpty(checkContractBean.getData().getTips()) && checkContractBean.getData().getTips() != null ? checkContractBean.getData().getTips() : App.INSTANCE.getString(R.string.zhi20_v2_name_609), App.INSTANCE.getString(R.string.zhi20_v2_name_595), App.INSTANCE.getString(R.string.zhi20_v2_name_608));
                    dialog.showDialog(activity, fragmentManager);
                } else {
                    signContract(serviceContractEvent);
                }
            } else {
                showError(checkContractBean.getError_msg());
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent isMustSignContractEvent) {
        // Batch signing runs only for type 7 (the value sent from onClick) and only while multiple
        // choice is still active, so a late event after cancelling does nothing.
        if (isMustSignContractEvent != null && 7 == isMustSignContractEvent.type && adapter.isMultipleChoice()) {
            batchSign();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ServiceContractEventS serviceContractEvent) {
        if (serviceContractEvent != null) {
            // Only events that carry an item and have isFirst set are handled. An event is dropped
            // when FastClick.isFastClick(1500) returns false.
            if (serviceContractEvent.itemBean != null && serviceContractEvent.isFirst) {
                if (!FastClick.isFastClick(1500)) {
                    return;
                }
                // Only the refuse callback continues the flow; agree is empty.
                // CommonRequestManager.isNeedCheckContract decides whether the server must-sign
                // check runs before the detail screen opens.
                FaDadaContractCheckDialogUtil.getInstance().check((BaseActivity) getActivity(), new BtnClickListener() {
                    @Override
                    public void agree() {

                    }

                    @Override
                    public void refuse() {
                        hideLoading();
                        if (CommonRequestManager.isNeedCheckContract) {
                            isMustSignContract(serviceContractEvent);
                        } else {
                            signContract(serviceContractEvent);
                        }
                    }
                });


            }
        }
    }

    private void signContract(ServiceContractEventS serviceContractEvent) {
        if (serviceContractEvent == null) {
            return;
        }
        ServiceContractListBean.ListBean.DataBean itemBean = serviceContractEvent.itemBean;
        // This local variable hides the fragment's status field and holds the item's own status.
        // It picks the link: 0 uses view_url, 1 uses the PDF url, and any other value leaves an
        // empty string.
        int status = itemBean.getStatusX();
        String view_url = "";
        if (status == 0) {
            view_url = itemBean.getView_url();
        } else if (status == 1) {
            view_url = itemBean.getView_pdf_url();
        }

        // The download url, phone and parent view url are passed unchanged, whatever the item
        // status.
        ServiceContractDetailActivity.open(activity,
                itemBean.getDown_url(),
                view_url,
                itemBean.getPhone(),
                itemBean.getParent_view_url());
    }


    /**
     * Handles a failed must-sign check: logs the error, hides the loading view and shows a generic
     * failure toast.
     */
    class ErrorConsumer2 implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            hideLoading();
            Util.showTextBToast(getContext(), "请求失败", false);
        }
    }
}
