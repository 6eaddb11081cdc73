/*
 * Runs a keyword goods search and shows every result in one list with a result count, replacing
 * the rows on each search. The keyword comes from the arguments on setup and can later be swapped
 * through search. Either way, loadData cancels a running request, shows the loading state and
 * subscribes the success and error consumers. Refresh and load-more are off, so the empty, error
 * and retry states of typeLayout are the only other screens.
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
import com.business.zhi20.v2.view.home.adapter.GoodsSearchAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSearchBean;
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

import org.jetbrains.annotations.NotNull;

public class GoodsSearchFragment extends BaseFragment {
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

    private GoodsSearchAdapter adapter;

    /**
     * Read by every loadData call, so changing it through search also changes what a retry asks
     * for.
     */
    private String keyword;

    private Disposable disposable;

    private void initListener() {

        //这里进行自定义的设置
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(getContext()) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setTitle("没有搜索到相关内容哦！");
                emptyData.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_search_data));
                return emptyData;
            }
        });
        // Retrying from any state repeats the search for the current keyword.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                loadData();
            }
        });
    }

    private void initView() {
        // No paging: the whole result set comes in one response.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsSearchAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        typeLayout.showLoading();
        //关闭原来的网络请求
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = RetrofitManager
                .getInstance(getContext())
                .getApiService(Api.class)
                .goodsSearch(keyword)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new ServiceSearchConsumer(),
                        new ErrorConsumer());
    }

    public static GoodsSearchFragment newInstance(String keyword) {
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void obBundle() {
        if (getArguments() != null) {
            // Null when the key is missing, and passed to the request as is.
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_manager, container, false);
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        obBundle();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //关闭原来的网络请求
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Can be called after setup to rerun the query with a new keyword without recreating the
     * fragment.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        loadData();
    }

    class ServiceSearchConsumer implements Consumer<GoodsSearchBean> {

        @Override
        public void accept(GoodsSearchBean servicePartnerListBean) throws Exception {
            if (servicePartnerListBean.isStatus()) {
                // Copying into a fresh list means a null data field refreshes the adapter to empty
                // instead of passing null.
                List<GoodsSearchBean.DataBean> data = new ArrayList<>();
                if (servicePartnerListBean.getData() != null) {
                    data.addAll(servicePartnerListBean.getData());
                }
                adapter.refresh(data);
                // The count label changes only for non-empty results; with zero hits it keeps its
                // last text behind the empty view.
                if (adapter.getItemCount() == 0) {
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                    tvNum.setText("搜索结果：" + data.size());
                }
            } else {
                // A false status shows the server's message and the load-error state, leaving the
                // previous rows in the adapter.
                showError(servicePartnerListBean.getError_msg());
                typeLayout.showLoadError();
            }
        }
    }

    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            dismissLoading();
            // Chooses the network error when the device reports no connection, otherwise a general
            // load error.
            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
        }
    }
}
