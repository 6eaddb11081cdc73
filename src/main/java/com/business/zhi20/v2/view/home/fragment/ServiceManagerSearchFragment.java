/*
 * Runs a keyword search against the service-manager endpoint and shows the results in one list. A
 * multi-state layout switches between loading, empty, content and error views. The keyword comes
 * from the argument bundle written by newInstance, and search can replace it later. Each load
 * first disposes any request still in flight, so only the newest response reaches
 * ServiceSearchConsumer, which merges the juniors and apply entries for the adapter. Failures go
 * to ErrorConsumer, which tells a lost connection apart from other errors. While the view exists,
 * the fragment is registered on EventBus and forwards each ApplyForEvent to the adapter.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.adapter.ServiceManagerSearchAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.eventbus.ApplyForEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ServiceManagerSearchBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 服务管理搜索列表
 */
public class ServiceManagerSearchFragment extends BaseFragment {

    /**
     * The view fields below are filled by ServiceManagerSearchFragment_ViewBinding and set to null
     * by its unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.list_layout)
    View listLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Sent with every request; it stays null if the arguments carry no "keyword" entry.
     */
    private String keyword;
    private ServiceManagerSearchAdapter adapter;
    /**
     * Kept so that a newer search or the destruction of the view can cancel the pending request.
     */
    private Disposable disposable;

    private void initListener() {
        //相关默认样式设置
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(getContext()) {
            // Starts from the base empty state and replaces only its title and image.
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setTitle("没有搜索到相关内容哦！");
                emptyData.setPhotoDrawable(ServiceManagerSearchFragment.this.getResources().getDrawable(R.mipmap.zhi_v2_search_data));
                return emptyData;
            }
        });
        // Every action type reruns loadData with the current keyword, so a retry after search uses
        // the new keyword.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                loadData();
            }
        });
    }

    private void initView() {
        // Pull-to-refresh and load-more are both off, so requests start only from view creation,
        // search or a retry action.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ServiceManagerSearchAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Without this, a slow response for search("a") could arrive after search("ab") and
        // overwrite the newer results.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        typeLayout.showLoading();
        // Success goes to ServiceSearchConsumer and any error to ErrorConsumer.
        disposable = RetrofitManager.getInstance(getContext()).getApiService(Api.class)
                .serviceManagerSearch(keyword)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new ServiceSearchConsumer(), new ErrorConsumer());
    }

    /**
     * 自己的Factory
     */
    public static ServiceManagerSearchFragment newInstance(String keyword) {
        ServiceManagerSearchFragment fragment = new ServiceManagerSearchFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in obBundle.
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void obBundle() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_manager, container, false);
    }

    @Override
    protected void afterViewCreated(View view, Bundle savedInstanceState) {
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order matters: loadData needs the keyword, the adapter and the type layout to be set
        // up first.
        obBundle();
        initView();
        initListener();
        loadData();
    }

    /**
     * The adapter outlives the view, so its timers are stopped only when the fragment itself is
     * destroyed. A fragment destroyed before its view was ever created has no adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps the consumers from touching views after they are unbound.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        //解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplyForEvent event) {
        // Passes the new type, id and reason unchanged to the adapter, which does any lookup.
        adapter.updateNewType(event.getNewType(), event.getId(), event.getReason());
    }

    /**
     * 按关键字重新搜索
     *
     * @param keyword 搜索关键字
     */
    public void search(String keyword) {
        // Any pending request for the old keyword is cancelled inside loadData.
        this.keyword = keyword;
        loadData();
    }

    /**
     * 数据返回
     */
    class ServiceSearchConsumer implements Consumer<ServiceManagerSearchBean> {
        @Override
        public void accept(ServiceManagerSearchBean response) throws Exception {
            hideLoading();
            // A false status shows the server's error_msg and puts the layout in the load-error
            // state.
            if (response.isStatus()) {
                // Juniors come first, then apply entries; for example, 2 juniors and 3 apply
                // entries give 5 rows and "搜索结果：5". Null data or a null sublist adds nothing.
                List list = new ArrayList<>();
                if (response.getData() != null) {
                    if (response.getData().getJuniors() != null) {
                        list.addAll(response.getData().getJuniors());
                    }
                    if (response.getData().getApply() != null) {
                        list.addAll(response.getData().getApply());
                    }
                }
                adapter.refresh(list);
                // The count label is updated only in the content branch.
                if (adapter.getItemCount() == 0) {
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                    tvNum.setText("搜索结果：" + list.size());
                }
            } else {
                showError(response.getError_msg());
                typeLayout.showLoadError();
            }
        }
    }

    /**
     * 异常
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            hideLoading();
            //网络加载出错
            if (!NetWorkUtils.isNetWorkConnect(getContext())) {//判断是否是网络连接异常
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
        }
    }
}
