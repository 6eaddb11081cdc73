/*
 * Shows one paged list of site reservations for the status given at creation, held in a list that
 * the adapter also reads. initData requests a page, clears the list for page 1 or appends for
 * later pages, then tells the adapter to redraw. Pull-to-refresh, the retry button and the delayed
 * auto refresh reset page to 1, while load-more advances it. Row clicks either confirm and cancel
 * a booking or open the people screen, and for statuses 0 and 10 the server's total goes to an
 * optional host callback.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.activity.SiteReservationPeopleActivity;
import com.business.zhi20.v2.view.promote.adapter.SiteStatusAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.GetBookingMeetingroomListInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnMeetClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own row-click, refresh and load-more listener, so every data request starts from a
 * method of this class.
 */
public class SiteReservationStatusFragment extends BaseFragment implements OnMeetClickListener, OnLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.recycler_site_status)
    RecyclerView recyclerSiteStatus;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;

    /**
     * The same instance is handed to the adapter, so rows change only by mutating it in place and
     * then calling notifyDataSetChanged; assigning a new list would leave the adapter on the old
     * one.
     */
    private List<GetBookingMeetingroomListInfo.DataBeanX.DataBean> list = new ArrayList<>();

    private SiteStatusAdapter statusAdapter;

    /**
     * Read from the arguments and sent both to the server as the filter and to the adapter; only
     * values 0 and 10 turn on auto refresh and the badge callback.
     */
    private int status;

    /**
     * 1-based page index: refresh and retry set it to 1, load-more increments it before the
     * request, and initData treats 1 as a fresh list.
     */
    private int page = 1;
    private SiteReservationStatusCallBack siteReservationStatusCallBack;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_site_reservation_status, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments are set only when the fragment comes from getInstance; without them
        // getArguments returns null and this line fails.
        status = getArguments().getInt("status");

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        statusAdapter = new SiteStatusAdapter(getActivity(), list, status);
        statusAdapter.setOnClickListener(this);
        recyclerSiteStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerSiteStatus.setAdapter(statusAdapter);

        // With a network and no refresh running, the list stays hidden behind status page 4 until
        // the reply decides what to show; otherwise status page 1 is shown and the retry button
        // below starts the first load.
        if (NetWorkUtils.isNetworkConnected(getActivity()) && !smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.setVisibility(View.GONE);
            pageStatusView.showStatusPage(4);
            initData();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            pageStatusView.showStatusPage(1);
        }
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int id) {
                // Retry restarts from the first page, so the reply replaces the list instead of
                // appending to it.
                page = 1;
                initData();
            }
        });

    }

    /**
     * Stores status in the arguments Bundle, which the system keeps when it recreates the fragment
     * and which initView reads back.
     */
    public static SiteReservationStatusFragment getInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        SiteReservationStatusFragment reservationStatusFragment = new SiteReservationStatusFragment();
        reservationStatusFragment.setArguments(bundle);
        return reservationStatusFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a launched activity reloads lists with status 0 or 10 after a one-second
        // delay; the null check covers calls while the views are not bound.
        if (status == 0 || status == 10) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh(1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timers held by the adapter so they do not outlive the fragment. A fragment
        // destroyed before its view was ever created has no adapter.
        if (statusAdapter != null) {
            statusAdapter.cancelAllTimers();
        }
    }

    @SuppressLint("CheckResult")
    private void cancelOrder(int id) {
        // The loading dialog is dismissed first in both the reply and the error branch.
        showLoadingDialog();
        RetrofitManager.build(getContext()).cancelMeetRoomListOrder(id)
                .compose(RxUtil.<BaseReponseRsp<String>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> meetRoomOrderListInfo) throws Exception {
                        dismissLoadingDialog();
                        if (meetRoomOrderListInfo.status) {
                            Util.showTextBToast2(mContext, "取消成功");
                            // A successful cancel reloads from page 1 through reRefreshData, which
                            // does nothing for statuses other than 0 and 10.
                            reRefreshData();
                        } else {
                            showError(meetRoomOrderListInfo.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteReservationStatusFragment.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initData() {
        RetrofitManager.build(getContext()).getBookingMeetingroomList(page, status)
                .compose(RxUtil.<GetBookingMeetingroomListInfo>rxSchedulerHelper())
                .subscribe(new Consumer<GetBookingMeetingroomListInfo>() {
                    @Override
                    public void accept(GetBookingMeetingroomListInfo info) throws Exception {
                        // Both indicators are finished whichever gesture started the request,
                        // since the same method serves refresh, load-more and retry.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();

                        if (info.isStatus()) {
                            List<GetBookingMeetingroomListInfo.DataBeanX.DataBean> tempList = info.getData().getData();
                            // A first page replaces the list, and an empty first page hides it
                            // behind status page 2; an empty later page appends nothing. Example:
                            // after pages 1 and 2 of ten rows each, a page 3 of four rows leaves
                            // 24 rows.
                            if (page == 1) {
                                list.clear();
                                if (tempList.size() == 0) {
                                    pageStatusView.showStatusPage(2);
                                    smartRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    pageStatusView.hideStatusPage();
                                    smartRefreshLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            list.addAll(tempList);
                            statusAdapter.notifyDataSetChanged();
                            if (siteReservationStatusCallBack != null) {
                                // The badge takes the server's total rather than list.size(), so
                                // it counts the whole result, not just the pages loaded so far.
                                if (status == 0 || status == 10) {
                                    // report the total count to the host as a badge
                                    siteReservationStatusCallBack.setSubscript(info.getData().getTotal());
                                }
                            }

                        } else {
                            // A reply with a false status, like a failed request below, hides the
                            // list and shows status page 1 whatever page was being loaded.
                            showError(info.getError_msg());
                            smartRefreshLayout.setVisibility(View.GONE);
                            pageStatusView.showStatusPage(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.setVisibility(View.GONE);
                        pageStatusView.showStatusPage(1);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteReservationStatusFragment.this));
                    }
                });
    }


    @Override
    public void onKindClickListener(int pos, int type) {

        // 2: cancel the order, 3: show the people of the reservation
        switch (type) {
            case 2:
                String sure = "是否确认取消支付";
                // For status 10 the prompt names the booking: the first detail's date, then every
                // detail's time, each followed by a tab. Example: two details give the opening
                // text, tab, date, tab, first time, tab, second time, tab, then the closing text;
                // with no details only the opening text, a tab and the closing text remain.
                if (status == 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("是否确认取消");
                    sb.append("\t");
                    List<GetBookingMeetingroomListInfo.DataBeanX.DataBean.DetailsBean> tmpList = list.get(pos).getDetails();
                    if (tmpList.size() > 0) {
                        sb.append(tmpList.get(0).getRoom_date());
                        sb.append("\t");
                        for (int i = 0; i < tmpList.size(); i++) {
                            sb.append(tmpList.get(i).getRoom_time());
                            sb.append("\t");
                        }
                    }
                    sb.append("场地预约");
                    sure = sb.toString();
                }

                CommonAlertDialog dialog = new CommonAlertDialog();
                dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {
                        // Only answer 0 sends the cancel request; any other answer does nothing
                        // here.
                        if (type == 0) {
                            cancelOrder(list.get(pos).getId());
                        }
                    }
                });
                dialog.setType(1);
                dialog.setViewStyle(false, true, false);
                dialog.setOutOnclick(false);
                dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                dialog.setViewContent("", sure, "确认取消", "我再想想");
                dialog.showDialog(mContext, getActivity().getSupportFragmentManager());

                break;
            case 3:
                // The whole row object is passed to the people screen.
                SiteReservationPeopleActivity.launch(mContext, list.get(pos));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page moves forward before the request, so initData fetches the next page and appends it.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initData();
    }

    /**
     * Public so a host can force a reload; autoRefresh starts the refresh after a 1000 ms delay
     * and leads to onRefresh, which resets page to 1.
     */
    public void reRefreshData() {
        if (status == 0 || status == 10) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh(1000);
            }
        }
    }

    /**
     * Optional; with no callback set, initData skips the badge update.
     */
    public void setSiteReservationStatusCallBack(SiteReservationStatusCallBack siteReservationStatusCallBack) {
        this.siteReservationStatusCallBack = siteReservationStatusCallBack;
    }

    /**
     * Implemented by the host to receive the server's total for statuses 0 and 10.
     */
    public interface SiteReservationStatusCallBack {
        void setSubscript(int subscript);
    }
}
