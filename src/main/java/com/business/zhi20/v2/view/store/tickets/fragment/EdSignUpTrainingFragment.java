/*
 * Shows a paged list of courses fetched by category and type, loading them the first time the
 * fragment becomes visible. onCreateView inflates and caches the view once, then reuses it
 * whenever the fragment's view is recreated. init reads the arguments and wires the list, the
 * load-more footer and the empty/error states. getData requests the current page and passes
 * success to updateView; on failure it rolls page back so the next attempt asks for the same page.
 * A StroeTicketsUpdataEvent sets isRefresh, and the next onResume then reloads from page 1.
 */
package com.business.zhi20.v2.view.store.tickets.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.adapter.EdAllCourseListAdapter;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Describe:进修培训
 */
@Route(path = "/ck/ticket_reservation_list")
public class EdSignUpTrainingFragment extends BaseOneLoadFragment {

    /**
     * Assigned once in onCreateView from the cached view.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    Zhi20MultipleTypeLayout multipleTypeLayout;
    NestedScrollView nestedScrollView;

    private String cate_id;
    /**
     * 1-based. Load-more increments it before the request, and a failed request decrements it
     * again.
     */
    private int page = 1;
    private int type = 1;
    private EdAllCourseListAdapter edAllCourseListAdapter;

    private View view;
    /**
     * Read from the arguments and passed to the adapter with each data set.
     */
    private boolean isMyShop;

    /**
     * Accumulates items across pages; page 1 replaces its contents.
     */
    private List<EdSignTrainingInfo.DataBean.ListBean> courseContentList = new ArrayList<>();
    private CustomLinearLayoutManager linearLayoutManager;

    /**
     * Set by the event handler and consumed in onResume.
     */
    private boolean isRefresh =false;

    @SuppressLint("CheckResult")
    private void getData() {
        // Uses the current cate_id, page and type, so the callers set page before calling this.
        RetrofitManagerTicket.build(getContext()).getZqTicketNavigationList(cate_id, page, type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EdSignTrainingInfo>() {
                    @Override
                    public void accept(EdSignTrainingInfo data) throws Exception {
                        // Called on both outcomes so the load-more footer always stops spinning.
                        refreshLayout.finishLoadMore(true);
                        if (data.isStatus()) {
                            updateView(data);
                        } else {
                            // For example, page 3 fails, page drops back to 2, and the next
                            // load-more asks for 3 again.
                            if (page > 1) page--;
                            showError(data.getError_msg());
                            multipleTypeLayout.showLoadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        refreshLayout.finishLoadMore(true);
                        if (page > 1) page--;
                        // The full-screen error state is shown only when nothing is loaded yet;
                        // otherwise the existing list stays and only the message appears.
                        if (courseContentList == null || courseContentList.isEmpty()) {
                            boolean netWorkConnect = NetWorkUtils.isNetWorkConnect(getContext());
                            if (!netWorkConnect) {
                                multipleTypeLayout.showNetError();
                            } else {
                                multipleTypeLayout.showLoadError();
                            }
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), EdSignUpTrainingFragment.this));
                    }
                });
    }

    private void init() {
        if (getArguments() != null) {
            cate_id = getArguments().getString("cate_id");
            type = getArguments().getInt("type",1);
            isMyShop = getArguments().getBoolean("isMyShop",false);
        }
        // Resets the page so the first getData after init asks for page 1.
        page =1;
        // Pull-to-refresh and overscroll are off, and the whole layout stays disabled until
        // updateView finds more than five items.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnabled(false);

        multipleTypeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(context) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                // getResources needs an attached fragment; when detached, the entity keeps its
                // defaults.
                if (EdSignUpTrainingFragment.this.isAdded()) {
                    entity.setShowBt(false);
                    entity.setBtText(EdSignUpTrainingFragment.this.getResources().getString(R.string.zhi20_v2_name_630));
                    entity.setTitle(EdSignUpTrainingFragment.this.getResources().getString(R.string.zhi20_v2_name_519));
                    entity.setPhotoDrawable(EdSignUpTrainingFragment.this.getResources().getDrawable(R.mipmap.zhi_v2_ticket_no_data));
                }
                return entity;
            }
        });

        linearLayoutManager = new CustomLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        edAllCourseListAdapter = new EdAllCourseListAdapter(context);
        recyclerView.setAdapter(edAllCourseListAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before requesting it; getData undoes this on failure.
                page++;
                getData();
            }
        });
        multipleTypeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                // The retry action on an error state shows the loading view and repeats the
                // request for the current page.
                multipleTypeLayout.showLoading();
                getData();
            }
        });
    }


    private void updateView(EdSignTrainingInfo data) {
        // Drops responses that arrive while the fragment is being removed or detached.
        if (isDetached() || isRemoving()) {
            return;
        }
        if (view == null || edAllCourseListAdapter == null) return;
        // Page 1 replaces the list; later pages append their items.
        if (page == 1) {
            courseContentList.clear();
            this.courseContentList.addAll(data.getData().getList());
        } else {
            this.courseContentList.addAll(data.getData().getList());
            // When page passes the server's all_page, it is clamped there with a toast. For
            // example, all_page 4 and page 5 sets page back to 4, while that response's items are
            // still appended.
            if (page > data.getData().getAll_page()) {
                page = data.getData().getAll_page();
                Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
            }
        }
        // More than five items enables the refresh layout, and with it load-more; five or fewer
        // keeps it disabled.
        if (courseContentList.size() > 5) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
        edAllCourseListAdapter.setData(courseContentList,isMyShop);
        // The nested scroll view is visible only with the empty state and hidden whenever there is
        // content.
        if (courseContentList == null || courseContentList.size() == 0) {
            multipleTypeLayout.showEmpty();
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            multipleTypeLayout.showContent();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MLog.e("ffff", "onFragmentVisibleChange--" + isVisible);
        // Reloads only when the multi-state layout reports show type 5, 2 or 3. init runs first if
        // first-visible setup has not built the adapter. The current page value is kept, not
        // reset.
        if (isVisible && (multipleTypeLayout.getShowType() == 5 || multipleTypeLayout.getShowType() == 2 || multipleTypeLayout.getShowType() == 3)) {
            if (edAllCourseListAdapter == null) {
                init();
            }
            getData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // First visibility builds everything and requests page 1.
        init();
        getData();
        MLog.e("ffff", "onFragmentFirstVisible");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, view lookup and EventBus registration happen only the first time; later calls
        // reuse the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ed_sign_up_training_list_layout, container, false);
            refreshLayout = view.findViewById(R.id.ed_signup_training_refreshLayout);
            recyclerView = view.findViewById(R.id.rlv_ed_signup_training);
            multipleTypeLayout = (Zhi20MultipleTypeLayout) view.findViewById(R.id.type_layout);
            nestedScrollView = view.findViewById(R.id.nestedScrollView_s);
            MLog.e("ffff", "inflate");
            // EventBus rejects a second registration of the same subscriber, so this is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            MLog.e("ffff", "onCreateView");
        }
        // The cached view may still be attached to an earlier container, and a view cannot have
        // two parents, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到事件消息
     *
     * @param event
     */
    @Subscribe
    public void onEventTicket(StroeTicketsUpdataEvent event) {
        if (event == null) return;
        // Only records the request, so the reload waits until the fragment resumes; an event with
        // isRefresh false cancels a pending reload.
        isRefresh = event.isRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.e("ffff", "onResume");
        // The flag is cleared before the view check, so a pending reload is dropped if the views
        // are not built yet.
        if (isRefresh) {
            isRefresh = false;
            if (view == null || edAllCourseListAdapter == null) return;
            // Starting again at page 1 makes updateView replace the list rather than append to it.
            page = 1;
            getData();
        }
    }
}
