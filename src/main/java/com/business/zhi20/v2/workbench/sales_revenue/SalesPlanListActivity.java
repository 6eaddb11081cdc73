/*
 * Lists a month's sales-calendar events, grouped by day, and lets the user open or add events.
 * initView2 resolves month and day from the intent (falling back to today), builds the adapter and
 * requests the month from DayRecordModel. Its success observer flattens each day into a date-title
 * row followed by event rows and scrolls to the chosen day. Pull-to-refresh, the retry action, and
 * an EventBus "RefreshEvents" message all reload the same month. The activity registers with
 * EventBus in initView2 and unregisters in onDestroy.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.DayRecordModel;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.SalesPlanListEventAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.RecyclerViewUtils;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarDayEventBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SalesPlanListActivity extends BaseActivity {

    @BindView(R.id.iv_search_data)
    ImageView iv_search;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_manager)
    TextView rightText;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    DayRecordModel model;
    SalesPlanListEventAdapter adapter;
    /**
     * Formatted as yyyy-MM; it drives every reload request.
     */
    String month;
    /**
     * Formatted as yyyy-MM-dd; it is used only to pick the row to scroll to.
     */
    String day;

    public static void openActivity(Context context, String month) {
        Intent intent = new Intent();
        intent.putExtra("month", month);
        intent.setClass(context, SalesPlanListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds a day so the list scrolls to that date after loading; the single-argument overload
     * leaves day empty, and it then defaults to today.
     */
    public static void openActivity(Context context, String month, String day) {
        Intent intent = new Intent();
        intent.setClass(context, SalesPlanListActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sales_plan_list);
    }

    /**
     * Flattens the days into adapter rows, where index counts each row added. Example: day A has
     * two events and day B has one, giving [A title, event, event, B title, event]. If B is the
     * first date at or after day, the list scrolls to position 3.
     */
    private void upDataUI(List<SaleCalendarBean> beans) {
        long time = CountDownUtil.getTimeStamp(day, "yyyy-MM-dd");
        List<SaleCalendarDayEventBean> list = new ArrayList<>();
        int selectScrollIndex = -1;
        int index = 0;
        String now = DateUtil.getTimeStampByPattern("yyyy-MM-dd");
        long timeNow = System.currentTimeMillis();
        for (int i = 0; i < beans.size(); i++) {
            SaleCalendarBean bean = beans.get(i);
            String dateStamp = bean.date;
            long itemsDataTime = CountDownUtil.getTimeStamp(dateStamp, "yyyy-MM-dd");
            // Only the first matching title row is kept because the list is scanned in the order
            // the server sent. If no date qualifies, the index stays -1 and no scroll happens.
            if (itemsDataTime >= time && selectScrollIndex == -1) {
                selectScrollIndex = index;
            }
            // 今天之前的日期为过去时间，当天不算
            boolean isPastTime = true;
            // Today's date string is excluded explicitly, since a timestamp parsed from today's
            // date can already lie before the current time.
            if (itemsDataTime < timeNow && !dateStamp.equals(now)) {
                isPastTime = true;
            } else {
                isPastTime = false;
            }
            // 日期标题项
            SaleCalendarDayEventBean dayBean = new SaleCalendarDayEventBean();
            dayBean.setItemType(SalesPlanListEventAdapter.ITEM_TITLE_DATE);
            dayBean.setDate(dateStamp);
            dayBean.setDate_format(bean.date_format);
            list.add(dayBean);
            index++;
            List<SaleCalendarBean.SystemEventsBean> eventsLists = bean.events;
            for (int j = 0; j < eventsLists.size(); j++) {
                SaleCalendarBean.SystemEventsBean eventBean = eventsLists.get(j);
                // 事件项
                SaleCalendarDayEventBean calendarDayEventBean = new SaleCalendarDayEventBean();
                calendarDayEventBean.setItemType(SalesPlanListEventAdapter.ITEM_DAY_EVENT);
                calendarDayEventBean.setId(eventBean.id);
                calendarDayEventBean.setType(eventBean.type);
                calendarDayEventBean.setStatus(eventBean.status);
                calendarDayEventBean.setStart_date(eventBean.start_date);
                calendarDayEventBean.setStart_at(eventBean.start_at);
                calendarDayEventBean.setShort_content(eventBean.short_content);
                calendarDayEventBean.setImg_urls(eventBean.img_urls);
                calendarDayEventBean.setEnd_date(eventBean.end_date);
                calendarDayEventBean.setEnd_at(eventBean.end_at);
                // Every event under a past date is flagged, so the adapter can style it; the flag
                // is per day, not per event time.
                calendarDayEventBean.setPastTime(isPastTime);

                list.add(calendarDayEventBean);
                index++;
            }
        }
        // This replaces all rows, including when beans is empty, so stale data is cleared.
        adapter.setNewData(list);
        if (selectScrollIndex > -1) {
            RecyclerViewUtils.smoothMoveToPosition2((LinearLayoutManager) recyclerView.getLayoutManager(), activity, selectScrollIndex);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView2 from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setEnableLoadMore(false);
        mTvTitle.setText("事件列表");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("+");
        rightText.setTextSize(30f);
        rightText.setTextColor(Color.parseColor("#528DFF"));

        month = getIntent().getStringExtra("month");
        day = getIntent().getStringExtra("day");
        // Missing extras fall back to the current month and today.
        if (TextUtils.isEmpty(month)) {
            month = DateUtil.getTimeStampByPattern("yyyy-MM");
        }
        if (TextUtils.isEmpty(day)) {
            day = DateUtil.getTimeStampByPattern("yyyy-MM-dd");
        }

        adapter = new SalesPlanListEventAdapter(new ArrayList<>(), SalesPlanListEventAdapter.TYPE_FROM_LIST);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        model = ViewModelProviders.of(this).get(DayRecordModel.class);
        model.getSaleCalendarEventData(month);
        // Every load, whatever triggered it, lands here; the refresh spinner is stopped before the
        // rows are rebuilt.
        model.respReqCalendarData.getSuccessLiveData().observe(this, body -> {
            refreshLayout.finishRefresh();
            typeLayout.showContent();
            List<SaleCalendarBean> beans = body.getBody();
            // The empty state is shown, but upDataUI still runs and clears the adapter.
            if (beans.size() == 0) {
                typeLayout.showEmpty();
            }
            upDataUI(beans);
        });

        // Any load error stops the spinner and switches to the error view, showing the message
        // from the error.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(e.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the whole month rather than just the chosen day.
                model.getSaleCalendarEventData(month);
            }
        });

        // Overrides only the empty-state entity: no button, a "no data" title and a search-none
        // icon.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {

            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setTitle("暂无数据");
                entity.setPhotoDrawable(SalesPlanListActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });

        typeLayout.setOnClickActionListener(actionType -> {
            // Any action type other than 4 shows the loading view and reloads; type 4 is ignored.
            if (actionType != 4) {
                typeLayout.showLoading();
                model.getSaleCalendarEventData(month);
                return;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own data is read, so position indexes the flattened rows built in
                // upDataUI.
                SaleCalendarDayEventBean bean = (SaleCalendarDayEventBean) SalesPlanListActivity.this.adapter.getData().get(position);
                if (bean.getItemType() == SalesPlanListEventAdapter.ITEM_DAY_EVENT) {
                    // Title rows are ignored. The event type must be a numeric string, or
                    // Integer.parseInt throws NumberFormatException.
                    DayEventRecordDetailActivity.openActivity(activity, Integer.parseInt(bean.getType()), bean.getId());
                }
            }
        });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_manager})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_manager) {
            // Passes null, so the add screen opens without a preset record.
            AddDayRecordActivity.openActivity(activity, null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView2; without it EventBus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only the exact string "RefreshEvents" triggers a reload of the
     * current month; any other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvents(String msg) {
        if ("RefreshEvents".equals(msg)) {
            model.getSaleCalendarEventData(month);
        }
    }
}
