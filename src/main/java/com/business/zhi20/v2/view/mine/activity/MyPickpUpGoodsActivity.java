/*
 * Shows the user's stock goods as a paged, pull-to-refresh list and forwards the items with a
 * non-zero selected count to MyConfirmPickUpActivity. initView2 registers with EventBus and builds
 * the RecyclerView; initEvent ties refresh, load-more and retry to initData22, which fetches the
 * current `page` and either replaces or extends `goodsList` before handing it to the adapter.
 * `page` is shared state: listeners change it before each request, and the failure paths roll it
 * back. When the commit view is tapped, a user whose type is 1 goes through a contract check
 * first, and the matching IsMustSignContractEvent then runs the selection. Other users go straight
 * to the selection.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.mine.adapter.MyPickUpGoodsAapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/ck/MyPickpUpGoodsActivity")
public class MyPickpUpGoodsActivity extends BaseActivity {

    public static final int ZHI20_GOODS_ID = 221;
    @BindView(R.id.rlv_mine_my_pick_up)
    RecyclerView rlvMyInventory;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_top_title_line)
    View lineView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private LinearLayoutManager layoutManager;
    private MyPickUpGoodsAapter myPickUpGoodsAapter;

    /**
     * Page number sent with the next request. It is 1 after a refresh, is raised before a
     * load-more, and is lowered again when that request fails.
     */
    private int page = 1;
    /**
     * The list the adapter shows. The page-1 branch replaces the reference, so no other object
     * should keep the old instance.
     */
    List<MyStocksDetailBean.DataBean.GoodsDataBean> goodsList = new ArrayList<>();
    /**
     * Rebuilt on each commit from the items in goodsList; this is the list handed to the
     * confirmation screen.
     */
    List<MyStocksDetailBean.DataBean.GoodsDataBean> selectedGoods = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void commitSelectGoods() {
        // The list is cleared first so that repeated commits do not stack duplicates. For example,
        // items with counts 2, 0 and 1 leave two entries here.
        selectedGoods.clear();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getSelectCount() == 0) {
                continue;
            }
            selectedGoods.add(goodsList.get(i));
        }
        if (selectedGoods.size() == 0) {
            Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_select_goods));
            return;
        }
        jumpConfirmDelivery();
    }

    private void initView() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        layoutManager = new LinearLayoutManager(this);
        myPickUpGoodsAapter = new MyPickUpGoodsAapter(this);
        rlvMyInventory.setLayoutManager(layoutManager);
        rlvMyInventory.setAdapter(myPickUpGoodsAapter);
        // A change duration of zero stops RecyclerView from cross-fading a row each time its data
        // is updated in place.
        rlvMyInventory.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void initLayout() {
        //禁止键盘扰乱界面布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_mine_my_pick_up_layout);
    }

    private void jumpConfirmDelivery() {
        if (selectedGoods.size() == 0) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_156));
            return;
        }
        Intent intent = new Intent(this, MyConfirmPickUpActivity.class);
        // The cast compiles because selectedGoods is an ArrayList. Its elements must also be
        // serializable for the extra to be written. The receiver reads it under the key
        // goodsListData.
        intent.putExtra("goodsListData", (Serializable) selectedGoods);
        // Request code 100 is the value checked in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Fetches the page held in `page`. Success goes to the first consumer and errors go to the
        // second.
        RetrofitManager.build(this).getMyStock(page, 1)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MyStocksDetailBean>() {
            @Override
            public void accept(MyStocksDetailBean quickBuyBean) throws Exception {
                // Both finish calls are made because this one method serves refresh and load-more
                // alike, and only one of them is in progress.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (quickBuyBean.isStatus()) {
                    if (page == 1) {
                        // The old list is emptied, then goodsList is pointed at the response's
                        // list, or at an empty list if the response has none.
                        goodsList.clear();
                        goodsList = quickBuyBean.getData().getData();
                        if (goodsList == null) {
                            goodsList = new ArrayList<>();
                        }
                    } else {
                        // An empty later page means there is no more data. `page` is then set to
                        // the response's last_page. For example, a request for page 3 that returns
                        // nothing with last_page 2 leaves page at 2, so the next load-more asks
                        // for 3 again.
                        if (quickBuyBean.getData().getData().size() != 0) {
                            goodsList.addAll(quickBuyBean.getData().getData());
                        } else {
                            page = quickBuyBean.getData().getLast_page();
                            Util.showTextToast(App.INSTANCE, getString(R.string.zhi20_v2_name_z_not_more_data));
                        }
                    }
                    // The adapter is always given the current goodsList reference, including after
                    // the page-1 branch has replaced it.
                    myPickUpGoodsAapter.setData(goodsList);
                } else {
                    // A failed status undoes the increment from load-more, so a retry asks for the
                    // same page. Page 1 is never lowered.
                    if (page > 1) page--;
                    showError(quickBuyBean.getError_msg());
                }
                // The empty view is shown only when the response left no goods at all. Otherwise
                // the list content is shown.
                if (goodsList == null || goodsList.size() == 0) {
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Same rollback as for a failed status, so the next load-more repeats the page
                // that failed.
                if (page > 1) page--;
                // The full-screen network or load error is used only when nothing is listed yet.
                // With goods already on screen, the list stays and only the error message is
                // shown.
                if (goodsList == null || goodsList.isEmpty()) {
                    if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                        typeLayout.showNetError();
                    } else {
                        typeLayout.showLoadError();
                    }
                }
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, MyPickpUpGoodsActivity.this));
            }
        });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is skipped if it
        // has already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lineView.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_15));
        initView();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // A null bundle is passed because the fetch only reads `page`.
                initData22(null);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData22(null);
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int flag) {
                // Retry leaves `page` unchanged and so reloads the same page that failed.
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    @Subscribe
    public void isMustSignContractEvent(IsMustSignContractEvent event) {
        // Only type 17 matters here, the value passed to checkContract on commit. Other event
        // types are ignored.
        if (event == null || event.type != 17) {
            return;
        }
        // Hides the loading dialog opened on commit before the selection is checked.
        hideLoading();
        commitSelectGoods();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the confirmation screen counts. This screen then reports
        // OK to its own caller and reloads from page 1 through autoRefresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            setResult(Activity.RESULT_OK);
            smartRefreshLayout.autoRefresh();
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_commit:
                // Type-1 users get a contract check tagged 17, and the selection continues in
                // isMustSignContractEvent when the matching event arrives.
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    CommonRequestManager.checkContract(this, this, 17, true, "confirmTake");
                } else {
                    commitSelectGoods();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView2, so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
