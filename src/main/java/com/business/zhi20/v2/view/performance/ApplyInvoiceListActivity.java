/*
 * Lists the user's invoice applications page by page and opens the detail screen for a tapped row.
 * Pull-to-refresh, the retry action on the status layout and EventBus update events each reload
 * page 1 together with the permission status, while load-more only fetches the next page. pageNum
 * is the shared cursor: the request listeners move it, and the success and error observers read it
 * to decide between replacing, appending or rolling back. The status reply decides whether the
 * self-service application button is shown, and that button runs a dialog check before moving on
 * to IndependentInvoice_ValidationActivity.
 */
package com.business.zhi20.v2.view.performance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ApplyInvoiceListModel;
import com.business.zhi20.v2.view.performance.adapter.ApplyInvoiceListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InvoiceApplyEventBean;
import com.example.commonlib.gdImageEditor.SystemDialogNetListener;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.bean.beanresponse.ApplyInvoiceListBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ApplyInvoiceListActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ApplyInvoiceListActivity.class);
        context.startActivity(intent);
    }

    ApplyInvoiceListAdapter listAdapter;
    ApplyInvoiceListModel applyListModel;
    /**
     * Page cursor starting at 1. It is set to 1 on every full reload, incremented before each
     * load-more request and decremented when that request fails, so it names the page whose reply
     * is pending.
     */
    int pageNum = 1;

    @Override
    protected void initData22(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("申请列表");
        btn_commit.setText("自主开票申请");
        // Hidden until the status reply reports permission.
        btn_commit.setVisibility(View.GONE);
        applyListModel = ViewModelProviders.of(this).get(ApplyInvoiceListModel.class);

        listAdapter = new ApplyInvoiceListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        // This refresh reaches the model through the onRefresh listener set in initEvent, which
        // also fetches the permission status.
        refreshLayout.autoRefresh();

        applyListModel.applyListData.getSuccessLiveData().observe(this,listGson->{
            List<ApplyInvoiceListBean> list = listGson.getBody();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // On page 1 the list is replaced and a no-more flag left from an earlier exhausted
            // list is cleared. An empty first page shows the empty state and stops further
            // load-more.
            if (pageNum == 1) {
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (list.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                }
                listAdapter.setNewData(list);
            } else {
                // Later pages are appended, and only an empty page ends paging. Example: pages 2
                // and 3 return rows and page 4 returns none, so load-more stops with pageNum at 4
                // and the rows from pages 1 to 3 stay.
                if (list.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                listAdapter.addData(list);
            }
        });


        applyListModel.errorLiveData.getErrorLiveData().observe(this,e->{
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Only a failed first page swaps the content for the error state. A failed later page
            // keeps the rows already shown, steps pageNum back so the next load-more asks for it
            // again, and displays the message.
            if (pageNum == 1) {
                typeLayout.showLoadError();
            } else {
                pageNum--;
            }
            showError(e.getMsg());
        });

        // Status is fetched on each full reload but never on load-more, so the button's visibility
        // changes only after a refresh, a retry or an update event.
        applyListModel.statusData.getSuccessLiveData().observe(this,tokenGson->{
            if (tokenGson != null) {
                //1表示有开票权限
                btn_commit.setVisibility(tokenGson.getBody().getIs_open() == 1 ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Requires initData22 to have created applyListModel and listAdapter first, since every
     * listener here uses them.
     */
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the success observer treat the reply as page
                // 1 and replace the list rather than append to it.
                pageNum = 1;
                applyListModel.getInvoiceApplyStatus();
                applyListModel.getInvoiceApplyList(pageNum);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first so the request asks for the next page; the error observer
                // undoes this if the request fails.
                pageNum++;
                applyListModel.getInvoiceApplyList(pageNum);
            }
        });

        // Overrides only the empty state: no action button, the no-data text and the invoice empty
        // icon.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity typeDataEntity = super.getEmptyData();
                typeDataEntity.setShowBt(false);
                typeDataEntity.setTitle(ApplyInvoiceListActivity.this.getString(R.string.temporarily_no_data));
                typeDataEntity.setPhotoDrawable(ApplyInvoiceListActivity.this.getResources().getDrawable(R.mipmap.icon_status_empty_invoice));
                return typeDataEntity;
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                // Any action other than type 4 shows the loading state and reloads page 1 with the
                // status, the same requests as a pull-to-refresh.
                if (actionType != 4) {
                    typeLayout.showLoading();
                    pageNum = 1;
                    applyListModel.getInvoiceApplyStatus();
                    applyListModel.getInvoiceApplyList(pageNum);
                }
            }
        });

        //item点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped row's id.
                ApplyInvoiceListBean bean = listAdapter.getItem(position);
                ApplyInvoiceDetailActivity.launch(activity, bean.getId());
            }
        });

    }


    @OnClick({R.id.rlt_back, R.id.btn_commit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rlt_back) {
            finish();
        } else if (i == R.id.btn_commit) {//自主开票申请
            // The dialog check is keyed by "autonomyInvoiceApply". Only noDialogShow continues to
            // the validation screen, failed shows the message as a toast, and dialogSuccess and
            // btnClick do nothing here.
            SystemDialogNetTipUtil.getInstance().putNetDialog(this, "autonomyInvoiceApply", new SystemDialogNetListener() {
                @Override
                public void dialogSuccess() {

                }

                @Override
                public void noDialogShow() {//不需要弹窗提醒，直接跳转到下一页
                    IndependentInvoice_ValidationActivity.launch(activity);
                }

                @Override
                public void failed(String msg) {
                    Util.showTextBToast2(App.INSTANCE, msg);
                }

                @Override
                public void btnClick(String url, String type) {
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_payment_collection_list);
    }


    /**
     * A non-null event with isUpdate set starts autoRefresh, which resets to page 1 and fetches
     * both the list and the status again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(InvoiceApplyEventBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isUpdate) {
            refreshLayout.autoRefresh();
        }
    }

}
