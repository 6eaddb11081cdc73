/*
 * Shows a paged list of guidance items for one category. obBundle reads the category id, and on a
 * direct launch also the title and background image URL, from the intent. initView builds the
 * RecyclerView with NewGuidanceListAdapter, and loadPageData requests getLeaningCenter with
 * categoryId and the shared page counter. Pull-to-refresh resets page to 1 and replaces the list,
 * load-more increments page and appends, and a failed load-more steps page back. Each load cancels
 * the previous request, and the status layout shows the empty or error screens while the adapter
 * has no items.
 */
package com.business.zhi20.v2.view.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.adapter.NewGuidanceListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.NewGuidanceClassListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 教学指导列表
 */
@Route(path = "/ck/guide_list")
public class NewGuidanceListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * 1-based number of the last page requested; refresh, load-more and the failure paths all
     * change it.
     */
    private int page = 1;
    private NewGuidanceListAdapter adapter;
    private Disposable disposable;
    private String title;
    /**
     * Image URL passed to the adapter; it is set only on a direct launch.
     */
    private String icBgUrl;

    //路由跳转参数
    private String link;
    //路由跳转参数
    private String parameter;
    //分类id
    int categoryId;

    private void initListener() {
        refreshLayout.setOnRefreshListener(new NewGuidancelListRefreshListener());
        refreshLayout.setOnLoadMoreListener(new NewGuidancelListLoadMoreListener());
        findViewById(R.id.rlt_back).setOnClickListener(this);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retry reloads the current page value, which is not necessarily page 1.
                typeLayout.showLoading();
                loadPageData();


            }
        });

    }

    class NewGuidancelListLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // page is raised before the request, and the failure paths lower it again.
            page++;
            loadPageData();
        }
    }

    class NewGuidancelListRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            loadPageData();
        }
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewGuidanceListAdapter(icBgUrl);
        recyclerView.setAdapter(adapter);
        tvTitle.setText(title != null ? title : "");
    }

    private boolean isFirstPage() {
        return page == 1;
    }

    @SuppressLint("CheckResult")
    private void loadPageData() {
        // A first-page load turns load-more back on, since the last-page check may have switched
        // it off.
        if (page == 1){
            refreshLayout.setEnableLoadMore(true);
        }
        // Cancels any request still in flight, so a refresh started during a load-more drops the
        // older response.
        releaseNetWordObj();
        disposable = RetrofitManager.getInstance(this).getApiService(Api.class).getLeaningCenter(categoryId, page)
                .compose(RxUtil.<NewGuidanceClassListBean>rxSchedulerHelper())
                .subscribe(new NewGuidancelListConsumer(), new ErrorConsumer());
    }

    /**
     * 加载失败
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            hideLoading();
            throwable.printStackTrace();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NewGuidanceListActivity.this));
            // A failed refresh leaves page at 1.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. A failed first page stays at 1.
                if (!isFirstPage()) page--;
            }
            // Error screens replace only an empty list. If items are already shown, they stay
            // visible and the user sees just the error message.
            if (adapter.getItemCount() == 0) {
                if (!NetWorkUtils.isNetWorkConnect(NewGuidanceListActivity.this)) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
        }
    }

    /**
     * 加载成功
     */
    class NewGuidancelListConsumer implements Consumer<NewGuidanceClassListBean> {
        @Override
        public void accept(NewGuidanceClassListBean classListBean) throws Exception {
            hideLoading();
            if (classListBean.isStatus()) {
                //首次进入界面或刷新赋值
                if (TextUtils.isEmpty(title) || title == null) {
                    // When the launch supplied no title, as on the routed path, the header takes
                    // the category name from the response.
                    title = classListBean.getData().getData().getCat_name();
                    tvTitle.setText("" + title);
                }
                List<NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean> data = null;

                if (classListBean.getData() != null && classListBean.getData().getList() != null) {
                    // Load-more is switched off once the current page reaches last_page; with
                    // last_page 3, page 3 disables it and page 2 keeps it on.
                    if (classListBean.getData().getList().getLast_page() <= page) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    if (classListBean.getData().getList().getData() != null) {
                        data = classListBean.getData().getList().getData();
                    }
                }
                // Page 1 replaces the adapter contents and later pages append to them. data stays
                // null when the response carries no list.
                if (isFirstPage()) {
                    refreshPage(data);
                } else {
                    nextPage(data);
                }
                restoreLoadDataStatus();
            } else {
                //请求失败，结束刷新或加载
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    // A failed status on load-more also rolls page back, so the same page is
                    // requested next time.
                    if (!isFirstPage()) page--;
                }
            }
            // Runs after both outcomes: an empty adapter shows the empty screen, otherwise the
            // content is shown.
            if (adapter.getItemCount() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }

        }
    }


    /**
     * 刷新界面
     */
    private void refreshPage(List<NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean> data) {
        adapter.refresh(data);
    }

    private void nextPage(List<NewGuidanceClassListBean.DataBeanXX.ListBean.DataBean> data) {
        adapter.next(data);
    }

    /**
     * 复原加载前状态
     */
    private void restoreLoadDataStatus() {
        // Ends whichever of the two animations is running and reports it as successful.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 取消网络请求
     */
    private void releaseNetWordObj() {
        // Disposes only a request that is still live, then drops the reference.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }




    /**
     * 获取路由data
     */
    private void obBundle() {
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        if (TextUtils.equals("/ck/guide_list", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                // For "cat=5&x=1", the first pair gives categoryId 5 and the scan stops. title and
                // icBgUrl stay null, so the header is later filled from the response.
                String[] split = parameter.split("&");
                for (int i = 0; i < split.length; i++) {
                    String[] strings = split[i].split("=");
                    if (TextUtils.equals("cat", strings[0])) {
                        categoryId = Integer.valueOf(strings[1]);
                        return;
                    }
                }
            }

        } else {
            // Keeps the current categoryId when no id extra is present.
            categoryId = getIntent().getIntExtra("id", categoryId);
            title = getIntent().getStringExtra("title");
            icBgUrl = getIntent().getStringExtra("icBgUrl");
        }

    }

    public static void openActivity(Context context, int id, String title, String icBgUrl) {
        Intent intent = new Intent(context, NewGuidanceListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("icBgUrl", icBgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_guidance_list_acitivty);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // obBundle runs before initView because the adapter needs icBgUrl and the header needs
        // title.
        obBundle();
        initView();
        initListener();
        loadPageData();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending page request when the screen is destroyed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
