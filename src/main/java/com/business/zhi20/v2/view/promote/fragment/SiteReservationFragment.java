/*
 * Lists meeting rooms for reservation and opens a room's detail page when one is tapped. initView
 * builds the adapter around a list that lives as long as the fragment. initListener wires
 * pull-to-refresh, item clicks and the retry action of the multi-state layout. loadData overrides
 * the base fragment's hook and is also called on refresh or retry; it fetches the rooms and
 * refills that list in place. The status layout switches between content, empty, network-error and
 * load-error states according to the result. initListener and the success callback both use the
 * adapter created in initView.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.WebviewLoadActivity;
import com.business.zhi20.v2.view.promote.activity.SiteDetailActivity;
import com.business.zhi20.v2.view.promote.adapter.SiteReserVationAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.dialog.NoticeDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomListInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SiteReservationFragment extends BaseFragment implements OnClickListener, OnRefreshListener {
    @BindView(R.id.zhi20TypeLayout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_site_reservation)
    RecyclerView recyclerSiteReservation;

    private SiteReserVationAdapter siteReserVationAdapter;
    /**
     * The same list instance is shared with the adapter, so it is cleared and refilled rather than
     * replaced, which keeps the adapter looking at the current data.
     */
    private List<GetMeetingroomListInfo.DataBean> list = new ArrayList<>();
    /**
     * The notice text, read from resources in initView before initDialog uses it.
     */
    private String content;

    /**
     * Prepares the notice dialog with the reservation notice text and attaches its button
     * handlers. The right button adds no action of its own, and the left button opens a web page.
     */
    private void initDialog() {
        NoticeDialog.getInstance(mFragmentManager, getString(R.string.site_tips_xuzhi), content, getString(R.string.site_tongyi), getString(R.string.site_tips_jiamubiao)).setOnOkOrCancel(new NoticeDialog.OnOkOrCancel() {
            @Override
            public void rightOk() {
            }

            @Override
            public void leftCancel() {
                // The page's link and title are passed to WebviewLoadActivity as the "web_link"
                // and "title" extras.
                startActivity(new Intent(mContext, WebviewLoadActivity.class).putExtra("web_link", "https://portal.example/personal/reservation/compensationList?type=android").putExtra("title", getString(R.string.site_tips_jiamubiao)));

            }
        });
    }


    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_site_reservation, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData(View view, Bundle savedInstanceState) {
        super.loadData(view, savedInstanceState);
        // The returned subscription is not kept, which is what the CheckResult suppression on this
        // method covers.
        RetrofitManager.build(getActivity()).getMeetingroomList().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<GetMeetingroomListInfo>() {
            @Override
            public void accept(GetMeetingroomListInfo getMeetingroomListInfo) throws Exception {
                // The refresh indicator is stopped in both callbacks, whether or not the request
                // succeeded.
                smartRefreshLayout.finishRefresh();
                // A false status means the server answered with an error, so the load-error state
                // is shown together with its message.
                if (getMeetingroomListInfo.isStatus()) {
                    list.clear();
                    list.addAll(getMeetingroomListInfo.getData());
                    // For example, a reply with two rooms shows the content and notifies the
                    // adapter, while a reply with zero rooms shows the empty state without
                    // notifying it.
                    if (list == null || list.size() == 0) {
                        zhi20TypeLayout.showEmpty();
                    } else {
                        zhi20TypeLayout.showContent();
                        siteReserVationAdapter.notifyDataSetChanged();
                    }
                } else {
                    zhi20TypeLayout.showLoadError();
                    showError(getMeetingroomListInfo.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                smartRefreshLayout.finishRefresh();
                // With no connectivity the network-error state is shown, and any other failure
                // shows the load error; the message from HttpFailResponse is shown in both cases.
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    zhi20TypeLayout.showNetError();
                } else {
                    zhi20TypeLayout.showLoadError();
                }
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteReservationFragment.this));
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        content = getString(R.string.site_tips);
        initDialog();
        // Load-more is disabled, so the only way to reload is a pull-to-refresh that fetches the
        // whole list again.
        smartRefreshLayout.setEnableLoadMore(false);
        siteReserVationAdapter = new SiteReserVationAdapter(mContext, list);
        recyclerSiteReservation.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerSiteReservation.setAdapter(siteReserVationAdapter);
    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        smartRefreshLayout.setOnRefreshListener(this);
        siteReserVationAdapter.setOnClickListener(this);
        zhi20TypeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retrying from any error or empty state first shows loading, then reloads with
                // null arguments, which loadData passes to super unchanged.
                zhi20TypeLayout.showLoading();
                loadData(null, null);
            }
        });
    }

    @Override
    public void onItemClickListener(int position, View view) {
        Intent intent = new Intent(mContext,SiteDetailActivity.class);
        // position indexes the shared list, which matches the adapter's rows, and the room's id is
        // passed as "siteId".
        intent.putExtra("siteId",list.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(null, null);

    }
}
