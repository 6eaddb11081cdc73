/*
 * Shows a two-column grid of tool entries loaded from the server, and swaps it for a no-data panel
 * when the result is empty or the request fails. initView wires the adapter to the shared list and
 * loads once. When the fragment is hosted in PromoteFragment, it also registers a listener so that
 * each parent refresh reloads the data. initData clears and refills that same list before
 * notifying the adapter. Item taps branch on the entry's url_type to open a web page, a
 * scratch-card screen or a fallback route. EventBus registration follows the visibility hint and
 * is dropped in onDestroy.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivity;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivityNew;
import com.business.zhi20.v2.view.promote.adapter.OtherToolsAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.eventbus.MsgEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.OtherToolsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered under this ARouter path so the fragment can be created by route lookup instead of by
 * direct construction.
 */
@Route(path = "/ck/marketing_others_list")
public class OtherToolsFragment extends BaseFragment implements OnClickListener {
    @BindView(R.id.recycler_tools)
    RecyclerView recyclerTools;
    @BindView(R.id.scrollView_no_data)
    NestedScrollView rltNoData;
    private OtherToolsAdapter otherToolsAdapter;
    /**
     * Handed to the adapter at construction and afterwards only cleared and refilled, never
     * reassigned; onItemClickListener indexes into it by the tapped position.
     */
    private List<OtherToolsBean.DataBean> list = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_tools, container, false);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // The adapter is created and attached before initData runs, so the success callback always
        // has an adapter to notify.
        otherToolsAdapter = new OtherToolsAdapter(getActivity(), list);
        otherToolsAdapter.setOnClickListener(this);
        recyclerTools.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerTools.setAdapter(otherToolsAdapter);
        initData();
        // Only a PromoteFragment parent gets the listener; the index it passes is ignored, so
        // every parent refresh reloads this whole list.
        if (getParentFragment() != null && getParentFragment() instanceof PromoteFragment) {
            ((PromoteFragment) getParentFragment()).addChildRefreshListener(new PromoteFragment.ChildRefreshListener() {
                @Override
                public void onRefresh(int index) {
                    initData();
                }
            });
        }



    }
    @Subscribe()
    public void getTypeData(MsgEvent event) {
        "refresh_page".equals(event.getType());
    }



    /**
     * Fetches the tool list through RetrofitManager, with threading applied by RxUtil's scheduler
     * helper; the returned subscription is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public void initData() {
        RetrofitManager.build(getContext()).getOtherTools().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<OtherToolsBean>() {

            @Override
            public void accept(OtherToolsBean otherToolsBean) throws Exception {
                // Each load replaces the contents rather than appending, so repeated refreshes do
                // not duplicate entries.
                list.clear();
                List<OtherToolsBean.DataBean> data = otherToolsBean.getData();
                list.addAll(data);
                // For example, an empty response shows the no-data panel and hides the grid, while
                // three items do the reverse.
                if (list.size() == 0) {
                    rltNoData.setVisibility(View.VISIBLE);
                    recyclerTools.setVisibility(View.GONE);
                } else {
                    rltNoData.setVisibility(View.GONE);
                    recyclerTools.setVisibility(View.VISIBLE);
                }
                otherToolsAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure shows the no-data panel even if earlier data is still in the list,
                // then reports the message built by HttpFailResponse through showError.
                rltNoData.setVisibility(View.VISIBLE);
                recyclerTools.setVisibility(View.GONE);
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), OtherToolsFragment.this));
            }
        });
    }

    @Override
    public void onItemClickListener(int position, View view) {
        // url_type 2 opens the web view with the entry's url as the link and its text as the
        // title.
        OtherToolsBean.DataBean dataBean = list.get(position);
        if (dataBean.getUrl_type() == 2) {
            startActivity(new Intent(context, TBSWebViewActivity.class).putExtra("web_link", list.get(position).getUrl()).putExtra("title",list.get(position).getText()));
        } else if (dataBean.getUrl_type() == 1) {
            // type 1 uses the newer scratch-card screen with a numeric id: a null id becomes 0,
            // "42" becomes 42, and a non-numeric id makes Integer.valueOf throw
            // NumberFormatException.
            if (dataBean.getType() == 1){
                ScratchCardActivityNew.Companion.open(getContext(),dataBean.getId()==null?0:Integer.valueOf(dataBean.getId()),0);
            }else {
                // The older screen takes the id as a string, with null replaced by an empty
                // string.
                ScratchCardActivity.Companion.open(getContext(),dataBean.getId()==null?"":dataBean.getId());
            }
        } else {
            // Any other url_type, such as 0 or 3, goes to this fixed route.
            ARouter.getInstance().build("/ck/findnoactivity").navigation();
        }
    }

    /**
     * Subscribes only while the fragment is visible to the user; the isRegistered checks matter
     * because EventBus rejects a second registration of the same subscriber.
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

    /**
     * Covers a fragment destroyed while still visible, where the visibility hint never
     * unregistered it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
