/*
 * Shows the detail of one event: a day record when the type extra is 2, or a company event for any
 * other type. initView2 reads the intent extras, sets up the header and image grid, shows the
 * loading state and sends the request. initEvent then observes the model's success and error live
 * data, which fill the views or show a toast. initEvent uses dayRecordModel, which is assigned in
 * initView2, so initView2 must run first. A "RefreshEvents" string posted on EventBus requests the
 * detail again, so the page reloads after an edit.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.BigPreviewMemberActivity;
import com.business.zhi20.v2.model.DayRecordModel;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//日事录 / 事件详情页
public class DayEventRecordDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_manager)
    TextView rightText;
    @BindView(R.id.tvDate)
    TextView dateStr;
    @BindView(R.id.tvState)
    TextView stateStr;
    @BindView(R.id.event_title)
    TextView eventTitle;
    @BindView(R.id.event_content)
    TextView eventContent;
    @BindView(R.id.img_recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the image URLs currently shown in the grid; the click handler previews from this data.
     */
    ImageShowAdapter imageAdapter;
    /**
     * Null when the launcher passed no id, because openActivity then leaves the extra out.
     */
    String eventId;
    /**
     * Defaults to 0 when the extra is absent, which takes the company-event branch.
     */
    int eventType;

    DayRecordModel dayRecordModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_day_record_detail);
    }

    /**
     * Adds the id only when it is non-null, so the receiver's getStringExtra("id") returns null in
     * that case.
     */
    public static void openActivity(Context mContext, int type, String id) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        if (id != null) {
            intent.putExtra("id", id);
        }
        intent.setClass(mContext, DayEventRecordDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Skips registration when this instance is already registered, so the subscriber is not
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        eventId = getIntent().getStringExtra("id");
        eventType = getIntent().getIntExtra("type", 0); // 2日事录，其他为公司事件

        // Scoped to this activity through ViewModelProviders, so the same model instance is
        // returned for the activity's lifetime.
        dayRecordModel = ViewModelProviders.of(this).get(DayRecordModel.class);
        rightText.setTextSize(15f);
        // Only day records get the visible "编辑" button; for company events rightText keeps
        // whatever visibility the layout gives it.
        if (eventType == 2) { //日事录
            mTvTitle.setText("日事录详情");
            eventTitle.setText("工作事项");
            rightText.setVisibility(View.VISIBLE);
            rightText.setTextColor(Color.parseColor("#528DFF"));
            rightText.setText("编辑");
        } else {  //公司事件
            mTvTitle.setText("事件详情");
            eventTitle.setText("事件详情");
        }
        imageAdapter = new ImageShowAdapter(new ArrayList<>(), 112);
        // Three columns with 8dp spacing; the true flag also adds spacing on the outer edges.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(imageAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(8), true));
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {  //点击预览
                // Copies the adapter's list so the preview receives its own ArrayList rather than
                // the adapter's backing list.
                ArrayList<String> mImageList = new ArrayList<>(imageAdapter.getData());
                BigPreviewMemberActivity.openActivity(activity, position, mImageList);
            }
        });

        // Stays visible until one of the two observers in initEvent calls hideLoading.
        showLoading();
        getDataDetail();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        dayRecordModel.respReqEventData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleCalendarBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleCalendarBean> body) {
                // Hides loading first, so the spinner is cleared even if a later step fails.
                hideLoading();
                SaleCalendarBean calendarBean = body.getBody();
                SaleCalendarBean.SystemEventsBean saleEvent = calendarBean.event;   //日事信息
                dateStr.setText(saleEvent.start_date);
                // Converts the numeric status to its label through getState.
                stateStr.setText(getState(saleEvent.status));
                eventContent.setText(saleEvent.short_content);
                // A null or empty list clears the image grid.
                if(saleEvent.img_urls != null && saleEvent.img_urls.size() >0)
                    imageAdapter.setNewData(saleEvent.img_urls);
                else
                    imageAdapter.setNewData(new ArrayList<>());
            }
        });

        // Only hides loading and shows the message; fields filled by an earlier load are left as
        // they were.
        dayRecordModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException data) {
                hideLoading();
                ToastUtil.show(activity, data.getMsg());
            }
        });
    }

    /**
     * Returns nothing: the chosen model call reports back through the live data observed in
     * initEvent, and the type picks the endpoint.
     */
    private void getDataDetail() {
        if (eventType == 2) { //日事录详情
            dayRecordModel.getSaleCalendarDayEventDetailData(eventId);
        } else { //公司事件详情
            dayRecordModel.getSaleCalendarCompanyEventDetailData(eventId);
        }

    }

    /**
     * Status 0 gives "未开始" and 2 gives "已结束"; 1, or any other value such as 5, falls through to
     * the default "进行中".
     */
    private String getState(int status) {
        String state = "进行中"; //1
        if (status == 0) {
            state = "未开始";
        } else if (status == 2) {
            state = "已结束";
        }
        return state;
    }

    @OnClick({R.id.rlt_back, R.id.tv_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager: //编辑 eventId
                // Opens the editor for the same eventId; the refresh string then triggers a reload
                // here.
                AddDayRecordActivity.openActivity(activity, eventId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2, so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so getDataDetail is always started from there; any string other
     * than "RefreshEvents" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvents(String event) {
        if ("RefreshEvents".equals(event)) {
            getDataDetail();
        }
    }
}
