/*
 * Shows paged poster materials in a two-column grid with load-more, where page holds the last page
 * requested. initView registers for events, leaves only load-more enabled, and loads page 1. A
 * "refresh_page" MsgEvent resets to page 1. Tapping an item saves its position, shows a loading
 * message and starts a contract check with type 5. The share screen opens later, when an
 * IsMustSignContractEvent of type 5 arrives, using the saved position. A failed load-more rolls
 * page back.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.business.zhi20.v2.view.promote.adapter.PosterAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.MsgEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PictureMaterialBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.itemDecoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/marketing_poster")
public class PosterFragment extends BaseFragment implements OnClickListener, OnLoadMoreListener {
    @BindView(R.id.recycler_poster)
    RecyclerView recyclerPoster;
    @BindView(R.id.scrollView_no_data)
    NestedScrollView rltNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private PosterAdapter posterAdapter;
    private List<PictureMaterialBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Starts at 1; onLoadMore increments it before requesting, and a refresh event resets it. A
     * success on page 1 replaces the list, while later pages append.
     */
    private int page = 1;
    /**
     * Keeps the tapped index between the click and the contract event that opens the share screen.
     */
    private int position_s = 0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_poster, container, false);
    }


    @Override
    protected void initView(View view, Bundle bundle) {
        // Registers on view creation so events arrive even before any visibility hint; the guard
        // avoids double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh is off, so reloading from the top happens only through the refresh
        // MsgEvent.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        posterAdapter = new PosterAdapter(getContext(), list);
        posterAdapter.setOnClickListener(this);
        recyclerPoster.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerPoster.setAdapter(posterAdapter);
        // The 10 dp spacing is converted to pixels for the current screen density.
        recyclerPoster.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(context, 10), true));
        requestimg();
    }

    @Subscribe()
    public void getTypeData(MsgEvent event) {
        // Resetting page to 1 makes the success callback clear the list before adding the new
        // items.
        if ("refresh_page".equals(event.getType())) { // 刷新页面
            page = 1;
            requestimg();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it hides the loading view and starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent event) {
        if (event == null) return;
        // 5 matches the type passed to checkContract in onItemClickListener, and other types are
        // ignored here.
        if (5 == event.type) {
            hideLoading();
            PosterShareActivity.open(context, PosterShareActivity.ShareType.COMMODITY, list.get(position_s).getId(), list.get(position_s).getName());
        }
    }

    @Override
    public void onItemClickListener(int position, View view) {
        this.position_s = 0;
        this.position_s = position;
        showLoading(getString(R.string.zhi20_v2_name_99));
        // The outcome comes back asynchronously as an IsMustSignContractEvent handled by onEvent,
        // not as a return value.
        CommonRequestManager.checkContract(context, this, 5, true, "serviceShare");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, page moves from 2 to 3 before the request, and a failure drops it back to
        // 2. finishLoadMore(1000) stops the indicator after one second, whatever the response.
        page++;
        requestimg();
        smartRefreshLayout.finishLoadMore(1000);
    }

    @SuppressLint("CheckResult")
    public void requestimg() {
        RetrofitManager.build(getActivity()).getPictureMaterial(page).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<PictureMaterialBean>() {
            @Override
            public void accept(PictureMaterialBean pictureMaterialBean) throws Exception {
                // Only the first page clears; later pages append to what is already shown.
                if (page == 1)
                    list.clear();
                List<PictureMaterialBean.DataBeanX.DataBean> data = pictureMaterialBean.getData().getData();
                list.addAll(data);
                // The empty state appears only when the first page is empty; an empty later page
                // keeps the earlier items visible.
                if (list.size() == 0 && page == 1) {
                    rltNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    rltNoData.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                }
                posterAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure on page 1 shows the no-data panel. A later failure undoes the
                // increment, so if page 3 fails the next load-more asks for page 3 again.
                if (page == 1) {
                    rltNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    page--;
                }
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PosterFragment.this));
            }
        });
    }

    /**
     * Subscribes while visible and unsubscribes when hidden, on top of the registration made in
     * initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

}
