/*
 * Shows a lazily loaded, paged list of training ticket swap offers fed by a ViewModel whose
 * LiveData the fragment observes. lazyLoad runs init, which wires the ViewModel, list, observers
 * and listeners, then requests page 1 and the filter options (city and matching lists). The host
 * calls the filter methods, which reset page to 1 and resend the shared map, and load-more
 * advances page. An EventBus event marks the list stale, so the next onResume reloads page 1 with
 * the current filters. Tapping a row opens the swap detail screen, with a confirmation dialog
 * first for some users when isMyShop is set.
 */
package com.business.zhi20.v2.view.store.tickets.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingSwapDetailActivity;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignUpTrainingSwapAdapter;
import com.business.zhi20.v2.view.store.tickets.model.EdSignUpTrainingSwapViewModel;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapSelectBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class EdSignUpTrainingSwapFragment extends BaseOneLoadFragment {

    /**
     * The view fields are assigned manually in onCreateView, not by annotation binding.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    Zhi20MultipleTypeLayout typeLayout;

    NestedScrollView nestedScrollView;

    private EdSignUpTrainingSwapViewModel model;

    private CustomLinearLayoutManager linearLayoutManager;

    private EdSignUpTrainingSwapAdapter signUpTrainingSwapAdapter;

    /**
     * 1-based page index mirrored into map under "page" before each request; error and clamp logic
     * step it back so a failed or past-the-end page is retried.
     */
    private int page = 1;

    /**
     * Filter bar owned by the host and handed in via setFilterView. It is shown only while this
     * fragment is not hidden and isMyShop is false.
     */
    private View filterView;

    private boolean hidden = true;

    /**
     * Request parameters kept across calls. Filters add or overwrite keys, filterClear leaves only
     * page, retry resends whatever the map holds and onResume resends it from page 1.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Replaced whole by the filter-options observer; getCityFilter returns this same list object.
     */
    private List<TicketSwapSelectBean.DataBean.CityBean> cityList = new ArrayList<>();

    private List<TicketSwapSelectBean.DataBean.MatchingBean> selectList = new ArrayList<>();

    /**
     * Rows currently in the adapter and the source for click lookups by position.
     */
    private List<TicketSwapBean.DataBean.DataListBean> courseContentList = new ArrayList<>();

    /**
     * Read from the "isMyShop" argument, defaulting to false. It hides the filter bar and enables
     * the confirmation dialog on item taps.
     */
    private boolean isMyShop;

    /**
     * Set by onEventTicket and consumed once in onResume.
     */
    private boolean isRefresh;

    /**
     * Root view inflated once and reused on later onCreateView calls.
     */
    private View view;

    /**
     * Runs from lazyLoad after the views exist. The model must be created before the observers and
     * listeners that use it, and "page" is put into map before the first list request.
     */
    private void init() {
        if (getArguments() != null) {
            isMyShop = getArguments().getBoolean("isMyShop", false);
        }
        isHideFilterView();
        model = ViewModelProviders.of(this).get(EdSignUpTrainingSwapViewModel.class);
        initRecyclerView();
        initObserver();
        setListener();
        map.put("page", page);
        model.getTicketSwapListData(map);
        model.getTicketExchangeSelect();

    }

    private void initObserver() {
        // The observers are bound to the fragment's lifecycle, so results are delivered only while
        // it is at least started.
        model.ticketSwapListLiveData.getSuccessLiveData().observe(this, body -> {
            smartRefreshLayout.finishLoadMore(true);
            updateRlvListData(body.getBody());
        });
        model.ticketSwapSelectLiveData.getSuccessLiveData().observe(this, body -> {
            // A null select response leaves the previous city and matching lists in place.
            if (body == null || body.getBody() == null) {
                return;
            }
            cityList = body.getBody().city;
            selectList = body.getBody().matching;
        });
        model.ticketSwapListErrorLiveData.getErrorLiveData().observe(this, exception -> {
            smartRefreshLayout.finishLoadMore(true);
            // Undoes a load-more increment so the failed page is requested again next time.
            if (page > 1) {
                page -= 1;
            }
            // The full-screen error appears only when no rows are shown; otherwise the rows stay
            // and only the message is displayed.
            if (courseContentList == null || courseContentList.isEmpty()) {
                if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
            showError(exception.getMsg());
        });
        model.ticketSwapSelectErrorLiveData.getErrorLiveData().observe(this, Exception -> {
            showError(Exception.getMsg());
        });
    }

    private void initRecyclerView() {
        // Pull-to-refresh and over-scroll are off, and the layout is disabled until
        // updateRlvListData enables it for lists with more than five rows.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnabled(false);
        linearLayoutManager = new CustomLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        signUpTrainingSwapAdapter = new EdSignUpTrainingSwapAdapter(R.layout.rlv_item_edsignup_training_swap_layout);
        recyclerView.setAdapter(signUpTrainingSwapAdapter);
    }

    public void setFilterView(View filterView) {
        this.filterView = filterView;
    }

    private void setListener() {
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(context) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                // getResources needs the fragment attached, so the empty-state text and image are
                // only customised while isAdded is true; otherwise the default entity is returned.
                if (isAdded()) {
                    entity.setShowBt(false);
                    entity.setBtText(getResources().getString(R.string.zhi20_v2_name_630));
                    entity.setTitle(getResources().getString(R.string.zhi20_v2_name_519));
                    entity.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_ticket_no_data));
                }
                return entity;
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            if (model != null) {
                map.put("page", page);
                model.getTicketSwapListData(map);
            }
        });
        // Retry resends the map unchanged, keeping the current page and filters.
        typeLayout.setOnClickActionListener(oper -> {
            typeLayout.showLoading();
            if (model != null) {
                model.getTicketSwapListData(map);
            }
        });
        signUpTrainingSwapAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When isMyShop is set, user_type is 1 and level_id is 3, 4 or 5, the tap goes through
            // showDialogTishi instead of opening the detail directly.
            if (isMyShop && Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1 &&
                    (Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 3 || Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 4 || Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 5)) {
                showDialogTishi(position);
                return;
            }
            // Taps beyond the current rows are ignored.
            if (position > courseContentList.size() - 1) {
                return;
            }
            TicketSwapBean.DataBean.DataListBean dataListBean = courseContentList.get(position);
            if (dataListBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", dataListBean.id);
            EdSignUpTrainingSwapDetailActivity.openActivity(context, bundle);
        });
    }

    /**
     * Asks for confirmation before opening the detail for position. Callback type 1 opens it and
     * re-checks the bounds, because the list may have been replaced while the dialog was open.
     */
    private void showDialogTishi(final int position) {

        final CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                //type 1  确定
                if (type == 1) {
                    if (position > courseContentList.size() - 1) {
                        return;
                    }
                    TicketSwapBean.DataBean.DataListBean dataListBean = courseContentList.get(position);
                    if (dataListBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dataListBean.id);
                    EdSignUpTrainingSwapDetailActivity.openActivity(context, bundle);
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false);
        // The dialog is centred, 320 sp wide (converted to pixels) and sized to its content in
        // height.
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_485), getResources().getString(R.string.zhi20_v2_name_121), getResources().getString(R.string.zhi20_v2_name_486));
        commonAlertDialog.showDialog(context, getFragmentManager());
    }

    /**
     * Page 1 replaces the rows, using an empty list when data is null, and later pages append. For
     * example, with last_page 2, a load-more after page 2 sets page to 3. Those rows are appended,
     * page is clamped to 2 and the end-of-list toast shows.
     */
    private void updateRlvListData(TicketSwapBean.DataBean body) {
        if (page == 1) {
            courseContentList = body.data != null ? body.data : new ArrayList<>();
        } else {
            courseContentList.addAll(body.data);
            if (page > body.last_page) {
                page = body.last_page;
                Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
            }
        }
        // Load-more is enabled only when more than five rows are shown.
        smartRefreshLayout.setEnabled(courseContentList.size() <= 5 ? false : true);
        signUpTrainingSwapAdapter.replaceData(courseContentList);
        // An empty result shows the empty state and also makes nestedScrollView visible; content
        // hides it again.
        if (courseContentList == null || courseContentList.size() == 0) {
            typeLayout.showEmpty();
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            typeLayout.showContent();
        }
    }

    @Override
    protected void onHiddenStateChanged(boolean hidden) {
        this.hidden = hidden;
        isHideFilterView();
    }

    @Override
    protected void lazyLoad() {
        init();
    }

    /**
     * Reloads page 1 with the current filters once per stale event, and only after init has
     * created the model.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            if (model != null) {
                isRefresh = false;
                page = 1;
                map.put("page", page);
                model.getTicketSwapListData(map);
            }
        }
    }

    public void isHideFilterView() {
        if (filterView == null) {
            return;
        }
        // Visible only when this fragment is not hidden and isMyShop is false.
        filterView.setVisibility(hidden && !isMyShop ? View.VISIBLE : View.GONE);
    }

    /**
     * 城市搜索
     */
    public void filterAddress(final int position) {
        // Stores position itself as city_id, without looking it up in cityList, and reloads from
        // page 1 with the other filters kept.
        page = 1;
        map.put("page", page);
        map.put("city_id", position);
        model.getTicketSwapListData(map);
    }

    /**
     * position indexes selectList, and out-of-range positions are ignored. The chosen entry's
     * is_matching value becomes the filter, and the list reloads from page 1.
     */
    public void filterMatching(final String contents, final int position) {
        if (position > selectList.size() - 1) {
            return;
        }
        page = 1;
        map.put("page", page);
        map.put("is_matching", selectList.get(position).is_matching);
        model.getTicketSwapListData(map);
    }

    public void filterTime(final String time) {
        page = 1;
        map.put("page", page);
        map.put("start_date", time);
        model.getTicketSwapListData(map);
    }

    /**
     * Drops every filter key and reloads page 1 with only "page" in the map.
     */
    public void filterClear() {
        page = 1;
        map.clear();
        map.put("page", page);
        model.getTicketSwapListData(map);
    }

    /**
     * Returns the list object currently held, which the select-options response replaces; a
     * reference taken earlier will not see that update.
     */
    public List<TicketSwapSelectBean.DataBean.MatchingBean> getSelectFilter() {
        return selectList;
    }

    public List<TicketSwapSelectBean.DataBean.CityBean> getCityFilter() {
        return cityList;
    }

    /**
     * The root view is inflated and wired only on the first call. On later calls it is detached
     * from its previous parent, since a view can have only one parent. The EventBus registration
     * guard keeps the fragment from registering twice.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ed_sign_up_tranining_swap_layout, container, false);
            smartRefreshLayout = view.findViewById(R.id.ticket_swap_smartRefreshLayout);
            recyclerView = view.findViewById(R.id.rlv_ticket_swap);
            typeLayout = view.findViewById(R.id.type_layout);
            nestedScrollView = view.findViewById(R.id.nestedScrollView_s);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event only records whether a refresh is due; onResume performs the reload.
     */
    @Subscribe
    public void onEventTicket(StroeTicketsUpdataEvent stroeTicketsUpdataEvent) {
        if (stroeTicketsUpdataEvent != null) {
            isRefresh = stroeTicketsUpdataEvent.isRefresh;
        }
    }

}
