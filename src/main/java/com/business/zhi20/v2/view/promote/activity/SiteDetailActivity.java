/*
 * Shows one bookable site, lets the user pick a date and one or more time slots, gathers visitor
 * input and submits a booking. initView2 resolves the site id from the launch intent and builds
 * the slot grid and the calendar popup. initData then loads the site detail, which fills the
 * header, the slot list and the calendar marks, and decides which visitor inputs appear. Picking a
 * day in the popup calls getRoomArrange to replace the slots, paging months calls initData2 to
 * re-mark days, and tapping a slot updates the shared detailsIdList and siteTotalPrice. The
 * reserve button checks those selections and the visitor inputs before bookingRoom posts the order
 * and opens either the status page or the payment page, while picked visitors come back from the
 * add-people screen as an EventBus event.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.promote.adapter.SiteDetailTimeAdapter;
import com.business.zhi20.v2.view.promote.adapter.SiteReservationDetailSelectPeopleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.SiteDetailAddPeopleEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BookingMeetingroomInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomArrangeInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomArrangeMonthInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场地预约详情页面
 */
@Route(path = "/ck/room_booking_details")
public class SiteDetailActivity extends BaseActivity implements OnClickListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, PageStatusView.BtnOnClickListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_site_img)
    ImageView ivSiteImg;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_info)
    TextView tvSiteInfo;
    @BindView(R.id.tv_site_address)
    TextView tvSiteAddress;
    @BindView(R.id.tv_site_description)
    TextView tvSiteDescription;
    @BindView(R.id.tv_site_price)
    TextView tvSitePrice;
    @BindView(R.id.tv_site_time)
    TextView tvSiteTime;
    @BindView(R.id.recycler_site_time)
    RecyclerView recyclerSiteTime;
    @BindView(R.id.btn_now_reservation)
    Button btnNowReservation;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    @BindView(R.id.lecturer_service_layout)
    RelativeLayout lecturerLayout;
    @BindView(R.id.lecturer_service_line)
    View lecturerLine;
    @BindView(R.id.service_yes)
    TextView serviceYes;
    @BindView(R.id.service_no)
    TextView serviceNo;
    /**
     * Visitor section; initData shows it when members must sign or the head count is limited, and
     * its visibility decides whether the reserve button checks visitor input at all.
     */
    @BindView(R.id.site_peopleLayout)
    LinearLayout sitePeopleLayout;
    @BindView(R.id.recycler_site_peopleTitle)
    TextView recycler_sitePeopleTitle;
    @BindView(R.id.recycler_site_people)
    RecyclerView recyclerSitePeople;
    @BindView(R.id.site_add)
    TextView siteAdd;
    @BindView(R.id.site_peopleNum)
    TextView sitePeopleNum;

    /**
     * Typed head count; hidden when members must be picked one by one, and sent as member_num
     * whenever it holds text.
     */
    @BindView(R.id.editNote)
    EditText editPeople;
    /**
     * Remaining-capacity line for the last slot selected; cleared and hidden when any slot is
     * deselected.
     */
    @BindView(R.id.site_peopleNumText)
    TextView sitePeopleNumText;

    /**
     * Slot grid adapter; it holds the same list object as the list field, so every change to list
     * is followed by notifyDataSetChanged.
     */
    private SiteDetailTimeAdapter siteDetailTimeAdapter;
    /**
     * Holds the visitors picked on the add-people screen; its data is the source of member_ids and
     * of the minimum-count check.
     */
    private SiteReservationDetailSelectPeopleAdapter selectPeopleAdapter;
    /**
     * Time slots shown in the grid, first appended from the detail response and later replaced by
     * getRoomArrange; onItemClickListener indexes into it by grid position.
     */
    private List<GetMeetingroomDetailInfo.DataBean.DetailsBean> list = new ArrayList<>();

    private PopupWindow popWindow;
    private CalendarView mMyCalendar;
    private ImageView ivPreMonth, ivNextMonth;
    private TextView tvJump, tvShowDay;
    private View mView;
    /**
     * currentDate holds the chosen day as zero-padded year-month-day text and is passed to both
     * the detail and the arrangement requests; link and parameter come from the launch intent.
     */
    private String currentDate,link,parameter;
    /**
     * Base price from the detail response, shown whenever no slot is selected.
     */
    private int dataPrice;
    /**
     * Set to 110 just before opening payment, so onActivityResult can pick out that result.
     */
    private int requestCode;
    /**
     * Days that have arrangements, as year-month-day text, parsed by fixed character positions
     * into calendar marks.
     */
    private List<String> months = new ArrayList<>();
    /**
     * Ids of the selected slots as strings, in selection order; an empty list blocks both
     * reserving and adding visitors.
     */
    private List<String> detailsIdList = new ArrayList<>();
    /**
     * Sum of the selected slots' prices, kept in step with detailsIdList by onItemClickListener
     * and reset by getRoomArrange.
     */
    private long siteTotalPrice = 0;
    /**
     * Site id; -1 means none was found, and both initData and initData2 then return without a
     * request.
     */
    private int id = -1;
    /**
     * Remaining capacity of the most recently selected slot that reported one; stays -1 until such
     * a slot is chosen and is not reset on deselect.
     */
    private int add_left_Num = -1;
    /**
     * Date, time and remaining capacity of that same slot, handed to the add-people screen as
     * display text.
     */
    private String add_left_Num_text = "";
    /**
     * Minimum visitor count from need_member_sign_num, set only when members must sign and there
     * is no member limit; -1 otherwise.
     */
    private int add_small_num = -1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_site_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded so the same subscriber is not registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the status page is visible until the detail request succeeds; content, the reserve
        // button and the visitor parts stay hidden.
        pageStatusView.showStatusPage(4);
        smartRefresh.setVisibility(View.GONE);
        btnNowReservation.setVisibility(View.GONE);
        sitePeopleLayout.setVisibility(View.GONE);
        sitePeopleNumText.setVisibility(View.GONE);
        pageStatusView.setBtnOnClickListener(this);
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        // A routed launch passes a query string such as "a=1&id=42", which yields id 42; an id
        // pair without a numeric value is skipped. Any other launch reads the "siteId" extra.
        if(TextUtils.equals("/ck/room_booking_details",link)){
            if(!TextUtils.isEmpty(parameter)){
                String[] parameterArray = parameter.split("&");
                for (int i = 0; i < parameterArray.length; i++) {
                    String[] nameArray = parameterArray[i].split("=");
                    if(nameArray.length > 1 && TextUtils.equals("id",nameArray[0]) && TextUtils.isDigitsOnly(nameArray[1])){
                        id = Integer.valueOf(nameArray[1]);
                        break;
                    }
                }
            }
        }else{
            id = getIntent().getIntExtra("siteId", -1);
        }



        // Only pull-to-refresh is used; initData switches it off on success and back on after a
        // failure.
        smartRefresh.setEnableLoadMore(false);
        siteDetailTimeAdapter = new SiteDetailTimeAdapter(this, list);
        siteDetailTimeAdapter.setOnClickListener(this);
        // Slots and visitors are both laid out three per row.
        recyclerSiteTime.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerSiteTime.setAdapter(siteDetailTimeAdapter);

        recyclerSitePeople.setLayoutManager(new GridLayoutManager(this, 3));
        selectPeopleAdapter = new SiteReservationDetailSelectPeopleAdapter(new ArrayList<>());
        recyclerSitePeople.setAdapter(selectPeopleAdapter);
        // initPop runs before initData so mMyCalendar already exists when the detail response
        // marks its dates.
        initPop();
        initData();
        selectPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The label is written before removal, so size minus one is the count after this
                // visitor goes; e.g. with 3 visitors, removing one shows 2.
                sitePeopleNum.setText("预约人员（共 " + (selectPeopleAdapter.getData().size() - 1) + " 人）");
                selectPeopleAdapter.remove(position);
            }
        });

    }

    /**
     * Builds the full-screen date popup once; it opens from the date text and closes after a day
     * is picked, after jumping to today, or on a tap on the view with id view.
     */
    private void initPop() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_time, null, false);
        mMyCalendar = view.findViewById(R.id.calendarView);
        tvJump = view.findViewById(R.id.tv_now);
        tvShowDay = view.findViewById(R.id.tv_date_show);
        mView = view.findViewById(R.id.view);
        ivPreMonth = view.findViewById(R.id.iv_pre_month);
        ivNextMonth = view.findViewById(R.id.iv_next_month);

        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Transparent background, and outside touches are not set to dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);

        // The header starts on today's date as the calendar reports it.
        tvShowDay.setText(mMyCalendar.getCurYear() + "年" + mMyCalendar.getCurMonth() + "月" + mMyCalendar.getCurDay() + "日");

        mMyCalendar.setOnCalendarSelectListener(this);
        mMyCalendar.setOnYearChangeListener(this);
        mMyCalendar.setOnMonthChangeListener(this);

        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump to today: the calendar scrolls and the date text changes only when today is
                // not already chosen, but currentDate is set and the slots reload in either case.
                String noWStr = Util.getNowDateShort();
                if (!TextUtils.equals(noWStr, currentDate)) {
                    mMyCalendar.scrollToCurrent();
                    tvSiteTime.setText(noWStr);
                }
                currentDate = noWStr;
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                getRoomArrange();
            }
        });
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
        // The month arrows only scroll the calendar; month marks are refreshed in onMonthChange
        // while the popup is open.
        ivPreMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCalendar.scrollToPre();
            }
        });
        ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCalendar.scrollToNext();
            }
        });
    }

    /**
     * Loads the site detail for id and currentDate and lays out the whole page from it; it is also
     * the retry action of the status page.
     */
    @SuppressLint("CheckResult")
    private void initData() {
        // Without a site id the loading status page simply stays.
        if (id == -1) {
            return;
        }
        RetrofitManager.build(this)
                .getMeetingroomDetail(id, currentDate)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<GetMeetingroomDetailInfo>() {
                    @Override
                    public void accept(GetMeetingroomDetailInfo getMeetingroomDetailInfo) throws Exception {
                        if (getMeetingroomDetailInfo.isStatus()) {
                            // Refresh is switched off once content is shown; both failure paths
                            // switch it back on.
                            smartRefresh.setEnableRefresh(false);
                            GetMeetingroomDetailInfo.DataBean detailModel = getMeetingroomDetailInfo.getData();

                            BitmapUtil.setGlideImage(ivSiteImg, detailModel.getCover(), R.color.transparent);
                            tvTitle.setText("预约详情");
                            tvSiteName.setText(detailModel.getText());
                            StringBuilder sBuilder = new StringBuilder();
                            sBuilder.append(detailModel.getDescription());
                            // A site with a member limit appends its per-session limit to the
                            // description line.
                            if (detailModel.getIs_limit_member() == 1) {
                                sBuilder.append("\t").append("｜").append("\t").append("人数限制").append("\t").append(detailModel.getLimit_member_num()).append("人/场");
                            }
                            tvSiteInfo.setText(sBuilder.toString());
                            tvSiteAddress.setText(detailModel.getAddress());
                            tvSiteDescription.setText( Html.fromHtml(detailModel.getContent()));
                            dataPrice = detailModel.getPrice();
                            // Formatted through PriceSubstringUtil.centToYuanGrouped, the same
                            // formatter used for every price on this page.
                            tvSitePrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataPrice));
                            tvSiteTime.setText(detailModel.getRoom_date() + "  " + detailModel.getDays());

                            // The old list is cleared and then replaced by the response's list,
                            // with null turned into an empty list so the loop below runs zero
                            // times.
                            months.clear();
                            months = detailModel.getMonths();
                            if (months == null) {
                                months = new ArrayList<>();
                            }
                            Map<String, Calendar> map = new HashMap<>();
                            // Each entry is read by fixed positions, characters 0-3 as year, 5-6
                            // as month and 8-9 as day; Integer.parseInt throws on anything else.
                            // Marks made here carry empty scheme text.
                            for (int i = 0; i < months.size(); i++) {
                                map.put(getSchemeCalendar(Integer.parseInt(months.get(i).substring(0, 4)), Integer.parseInt(months.get(i).substring(5, 7)), Integer.parseInt(months.get(i).substring(8, 10)), Color.parseColor("#286acb"), "").toString()
                                        , getSchemeCalendar(Integer.parseInt(months.get(i).substring(0, 4)), Integer.parseInt(months.get(i).substring(5, 7)), Integer.parseInt(months.get(i).substring(8, 10)), Color.parseColor("#286acb"), ""));
                            }
                            List<GetMeetingroomDetailInfo.DataBean.DetailsBean> details = detailModel.getDetails();

                            // Details are appended to list, which the slot adapter already holds.
                            list.addAll(details);
                            // Single-choice mode makes onItemClickListener keep at most one slot
                            // selected.
                            siteDetailTimeAdapter.setSingleChoice(detailModel.getIs_single_choice_date());
                            siteDetailTimeAdapter.notifyDataSetChanged();

                            mMyCalendar.setSchemeDate(map);
                            smartRefresh.setVisibility(View.VISIBLE);
                            btnNowReservation.setVisibility(View.VISIBLE);
                            pageStatusView.hideStatusPage();

                            if(!TextUtils.isEmpty(detailModel.getVisit_desc())){
                                recycler_sitePeopleTitle.setText(detailModel.getVisit_desc());
                            }

                            // When members must sign, the picker is shown and the head-count field
                            // hidden; when only the count is limited, the picker parts are hidden
                            // and the head-count field remains; otherwise the whole section is
                            // hidden, which also skips the visitor checks at booking.
                            if(detailModel.getIs_need_member_sign()==1){
                                editPeople.setVisibility(View.GONE);
                                sitePeopleLayout.setVisibility(View.VISIBLE);
                                sitePeopleNum.setText("预约人员（共 0 人）");
                                if(detailModel.getIs_limit_member()!=1){
                                    // The minimum count applies only when there is no member
                                    // limit.
                                    add_small_num = detailModel.getNeed_member_sign_num();
                                }
                            }else{
                                if(detailModel.getIs_limit_member()==1){
                                    siteAdd.setVisibility(View.GONE);
                                    recycler_sitePeopleTitle.setVisibility(View.GONE);
                                    recyclerSitePeople.setVisibility(View.GONE);
                                    sitePeopleLayout.setVisibility(View.VISIBLE);
                                }else{
                                    sitePeopleLayout.setVisibility(View.GONE);
                                }
                            }

                            // has_explain decides whether the explanation-service choice appears
                            // and must therefore be answered before booking.
                            if (detailModel.getHas_explain() == 1) {
                                lecturerLayout.setVisibility(View.VISIBLE);
                                lecturerLine.setVisibility(View.VISIBLE);
                            } else {
                                lecturerLayout.setVisibility(View.GONE);
                                lecturerLine.setVisibility(View.GONE);
                            }

                        } else {
                            // Server-side refusal: hide content, show status page 1 with its retry
                            // button, and re-enable refresh.
                            smartRefresh.setVisibility(View.GONE);
                            btnNowReservation.setVisibility(View.GONE);
                            smartRefresh.setEnableRefresh(true);
                            pageStatusView.showStatusPage(1);

                            showError(getMeetingroomDetailInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error gets the same layout as a refusal, with the message built
                        // by HttpFailResponse.
                        smartRefresh.setEnableRefresh(true);
                        smartRefresh.setVisibility(View.GONE);
                        btnNowReservation.setVisibility(View.GONE);
                        pageStatusView.showStatusPage(1);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteDetailActivity.this));
                    }
                });
    }

    /**
     * Reloads the slots for currentDate. The selection and total are dropped first and the base
     * price shown, because the slot list is about to be replaced.
     */
    @SuppressLint("CheckResult")
    private void getRoomArrange() {
        siteTotalPrice = 0;
        detailsIdList.clear();
        tvSitePrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataPrice));
        showLoading();
        RetrofitManager.build(this)
                .getMeetingroomArrange(id, currentDate)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<GetMeetingroomArrangeInfo>() {
                    @Override
                    public void accept(GetMeetingroomArrangeInfo info) throws Exception {
                        hideLoading();
                        if (info.isStatus()) {
                            List<GetMeetingroomArrangeInfo.DataBean> arrangeList = info.getData();
                            // Old slots are discarded and each arrangement is copied field by
                            // field into a DetailsBean, so the adapter keeps one item type.
                            list.clear();
                            for (int i = 0; i < arrangeList.size(); i++) {
                                GetMeetingroomArrangeInfo.DataBean arrangeModel = arrangeList.get(i);
                                GetMeetingroomDetailInfo.DataBean.DetailsBean detailModel = new GetMeetingroomDetailInfo.DataBean.DetailsBean();
                                detailModel.setId(arrangeModel.getId());
                                detailModel.setRoom_id(arrangeModel.getRoom_id());
                                detailModel.setRoom_date(arrangeModel.getRoom_date());
                                detailModel.setRoom_time(arrangeModel.getRoom_time());
                                detailModel.setIs_on(arrangeModel.getIs_on());
                                detailModel.setScheduled_time(arrangeModel.getScheduled_time());
                                detailModel.setPrice(arrangeModel.getPrice());
                                detailModel.setDays(arrangeModel.getDays());
                                detailModel.setLeft_member_num(arrangeModel.getLeft_member_num());
                                detailModel.setLimit_member_num(arrangeModel.getLimit_member_num());
                                detailModel.setTotal_member_num(arrangeModel.getTotal_member_num());
                                list.add(detailModel);
                            }
                            siteDetailTimeAdapter.notifyDataSetChanged();
                        } else {
                            showError(info.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteDetailActivity.this));
                    }
                });
    }

    /**
     * Builds a calendar mark for one day with the given color and label text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Marks the days of one month, passed as year-month text, that have arrangements, using the
     * scheme text 多; an empty answer leaves the current marks untouched.
     */
    @SuppressLint("CheckResult")
    private void initData2(String dateStr) {
        if (id == -1) {
            return;
        }
        RetrofitManager.build(this)
                .getMeetingroomArrangeMonth(id, dateStr)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<GetMeetingroomArrangeMonthInfo>() {
                    @Override
                    public void accept(GetMeetingroomArrangeMonthInfo info) throws Exception {
                        if (info.isStatus()) {
                            months.clear();
                            months = info.getData();
                            if (months == null) {
                                months = new ArrayList<>();
                            }

                            if (months.size() != 0) {
                                Map<String, Calendar> map = new HashMap<>();
                                for (int i = 0; i < months.size(); i++) {
                                    map.put(getSchemeCalendar(Integer.parseInt(months.get(i).substring(0, 4)), Integer.parseInt(months.get(i).substring(5, 7)), Integer.parseInt(months.get(i).substring(8, 10)), Color.parseColor("#286acb"), "多").toString()
                                            , getSchemeCalendar(Integer.parseInt(months.get(i).substring(0, 4)), Integer.parseInt(months.get(i).substring(5, 7)), Integer.parseInt(months.get(i).substring(8, 10)), Color.parseColor("#286acb"), "多"));
                                }
                                mMyCalendar.setSchemeDate(map);
                            }
                        } else {
                            showError(info.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteDetailActivity.this));
                    }
                });

    }

    /**
     * Handles the bound views; the reserve case checks a slot, then visitor input, then the
     * service choice, and stops with a toast at the first one missing.
     */
    @OnClick({R.id.btn_now_reservation, com.example.commonlib.R.id.rlt_back, R.id.tv_site_time, R.id.site_add, R.id.service_yes, R.id.service_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_now_reservation:
                if (detailsIdList.size() == 0) {
                    Util.showTextBToast2(this, getString(R.string.please_select_site_time));
                    return;
                }
                // Visitor checks run only while the visitor section is visible; a visible
                // head-count field means a typed count is expected, otherwise picked visitors.
                if(sitePeopleLayout.getVisibility()==View.VISIBLE){
                    if(editPeople.getVisibility()==View.VISIBLE){

                        if(TextUtils.isEmpty(editPeople.getText().toString().trim())){
                            Util.showTextBToast2(this,"请填写预约人数");
                            return;
                        }else {
                            // The typed count must parse as an int; e.g. with 5 places left, 0 or
                            // 6 is refused and 1 to 5 passes, while with no known capacity any
                            // positive count passes.
                            int num;
                            try {
                                num = Integer.parseInt(editPeople.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                Util.showTextBToast2(this,"请填写预约人数");
                                return;
                            }
                            if(add_left_Num!=-1){
                                if(num<=0||num>add_left_Num){
                                    // With exactly one place left the message names only 1 instead
                                    // of a range.
                                    Util.showTextBToast2(this, add_left_Num==1?"预约人员数量应为1":"预约人员数量应为1-"+add_left_Num);
                                    return;
                                }
                            }else{
                                if(num<=0){
                                    Util.showTextBToast2(this,"预约人员数量应大于0");
                                    return;
                                }
                            }
                        }
                    }else{
                        if(selectPeopleAdapter.getData().size()==0){
                            Util.showTextBToast2(this, "请添加来访人员");
                            return;
                        }else{
                            // E.g. with a minimum of 3 and 2 visitors picked, booking is refused.
                            if(add_small_num>0){
                                if(selectPeopleAdapter.getData().size()<add_small_num){
                                    Util.showTextBToast2(this, "预约人员数量不能少于"+add_small_num);
                                    return;
                                }
                            }
                        }
                    }

                }
                if (lecturerLayout.getVisibility() == View.VISIBLE) {
                    if (!(serviceNo.isSelected() || serviceYes.isSelected())) {
                        Util.showTextBToast2(this, "请选择是否需要讲解服务");
                        return;
                    }
                }
                // Slot ids and member ids are joined into comma-separated text here.
                bookingRoom(spliceDetailsId(), spliceMemberIds());
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.site_add:
                // Both launches hand over the current visitors; with neither a minimum nor a
                // capacity known, the tap does nothing.
                List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> list = selectPeopleAdapter.getData();
                if (detailsIdList.size() == 0) {
                    Util.showTextBToast2(this, getString(R.string.please_select_site_time));
                    return;
                }
                // The minimum count takes precedence over remaining capacity when choosing the
                // add-people mode.
                if(add_small_num!=-1){
                    SiteReservationPeopleAddActivity.launch(activity,SiteReservationPeopleAddActivity.TYPE_NUM_NONE,add_small_num,add_left_Num_text,list);
                }else{
                    if(add_left_Num!=-1){
                        SiteReservationPeopleAddActivity.launch(activity,SiteReservationPeopleAddActivity.TYPE_NUM_LEFT,add_left_Num,add_left_Num_text,list);
                    }
                }
                break;
            case R.id.tv_site_time:
                // Opens the date popup anchored at the bottom of the screen.
                popWindow.showAtLocation(tvSiteTime, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.service_yes:
                // The selected state is the answer read by the reserve check and bookingRoom; the
                // icons follow it through setChoseService.
                if (!serviceYes.isSelected()) {
                    serviceYes.setSelected(true);
                    serviceNo.setSelected(false);
                    setChoseService(serviceNo, false);
                    setChoseService(serviceYes, true);
                }
                break;
            case R.id.service_no:
                if (!serviceNo.isSelected()) {
                    serviceNo.setSelected(true);
                    serviceYes.setSelected(false);
                    setChoseService(serviceNo, true);
                    setChoseService(serviceYes, false);
                }
                break;

        }
    }

    /**
     * Posts the booking with device, room_id and details_id, plus member_ids, member_num and
     * is_explain when they apply.
     */
    @SuppressLint("CheckResult")
    private void bookingRoom(String detailsIds, String memberIds) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("device", "app");
        map.put("room_id", id);
        map.put("details_id", detailsIds);
        // spliceMemberIds returns null when no visitors are picked; TextUtils.isEmpty treats null
        // as empty, so the key is left out.
        if(!TextUtils.isEmpty(memberIds)){
            map.put("member_ids", memberIds);
        }
        // member_num is sent whenever the field holds text, even while the field is hidden.
        if(!TextUtils.isEmpty(editPeople.getText().toString().trim())){
            map.put("member_num", editPeople.getText().toString().trim());
        }

        // is_explain is sent only while the choice is shown: 1 for yes, 0 for no.
        if (lecturerLayout.getVisibility() == View.VISIBLE) {
            if (serviceYes.isSelected()) {
                map.put("is_explain", 1);
            }
            if (serviceNo.isSelected()) {
                map.put("is_explain", 0);
            }
        }
        RetrofitManager.build(this)
                .bookingMeetingroom(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BookingMeetingroomInfo>() {
                    @Override
                    public void accept(BookingMeetingroomInfo bookingMeetingroomInfo) throws Exception {
                        hideLoading();
                        if (bookingMeetingroomInfo.isStatus()) {
                            // order_status 1 goes straight to the status page with defPage 1 and
                            // closes this page; any other status goes through payment.
                            if (bookingMeetingroomInfo.getData().getOrder_status() == 1) {
                                startActivity(new Intent(SiteDetailActivity.this, SiteReservationStatusActivity.class)
                                        .putExtra("defPage",1)
                                        );
                                finish();
                            } else {
                                // Stored in the field before launch so onActivityResult compares
                                // against the same code.
                                SiteDetailActivity.this.requestCode = 110;
                                startActivityForResult(new Intent(SiteDetailActivity.this, AllOrderPayActivity.class)
                                        .putExtra("type", 3)
                                        .putExtra("order_id", "" + bookingMeetingroomInfo.getData().getOrder_id())
                                        .putExtra("price", PriceSubstringUtil.centToYuanGrouped(bookingMeetingroomInfo.getData().getActual_price())), requestCode);

                            }
                        } else {
                            showError(bookingMeetingroomInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteDetailActivity.this));
                    }
                });

    }

    /**
     * Swaps the left icon between the selected and unselected images; it changes only the picture,
     * not isSelected.
     */
    private void setChoseService(TextView tv, boolean isChose) {
        tv.setCompoundDrawablesWithIntrinsicBounds(isChose ? getResources().getDrawable(R.mipmap.zhi_v2_select) : getResources().getDrawable(R.mipmap.zhi_v2_unselect), null, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment started by bookingRoom leads to the status page;
        // other results leave this page open.
        if ((requestCode == this.requestCode) && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, SiteReservationStatusActivity.class));
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onYearChange(int year) {
    }

    /**
     * Retry on the error status page reloads the whole detail.
     */
    @Override
    public void btnClick(View view, int status) {
        initData();
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Handles only selections with isClick true made while the popup is showing.
        if (popWindow.isShowing() && isClick) {
            tvShowDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            // Month and day are zero-padded to two digits, e.g. month 3 day 7 gives year-03-07 and
            // month 11 day 25 gives year-11-25.
            if (calendar.getMonth() > 9) {
                if (calendar.getDay() <= 9) {
                    currentDate = calendar.getYear() + "-" + calendar.getMonth() + "-0" + calendar.getDay();
                } else {
                    currentDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                }
            } else {
                if (calendar.getDay() <= 9) {
                    currentDate = calendar.getYear() + "-0" + calendar.getMonth() + "-0" + calendar.getDay();
                } else {
                    currentDate = calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay();
                }
            }
            tvSiteTime.setText(currentDate);
            // The slots reload for the new day before the popup closes.
            getRoomArrange();
            popWindow.dismiss();

        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // A zero year or month is ignored.
        if (year == 0 || month == 0) {
            return;
        }
        tvShowDay.setText(year + "年" + month + "月");
        String dateStr;
        // The month is zero-padded, e.g. month 4 gives year-04.
        if (month > 9) {
            dateStr = year + "-" + month;
        } else {
            dateStr = year + "-0" + month;
        }
        // Marks are fetched only while the popup is open.
        if (popWindow.isShowing()) {
            initData2(dateStr);
        }
    }

    /**
     * Toggles a tapped slot only when is_on is 1; a tap on any other slot just redraws the grid.
     */
    @Override
    public void onItemClickListener(int position, View view) {
        GetMeetingroomDetailInfo.DataBean.DetailsBean detailModel = list.get(position);
        if (detailModel.getIs_on() == 1) {
            if (detailModel.isSelect()) {
                // Deselecting subtracts this slot's price and id and hides the capacity line.
                siteTotalPrice -= detailModel.getPrice();
                detailsIdList.remove("" + detailModel.getId());
                detailModel.setSelect(false);
                sitePeopleNumText.setText("");
                sitePeopleNumText.setVisibility(View.GONE);
            } else {
                siteTotalPrice += detailModel.getPrice();
                detailsIdList.add("" + detailModel.getId());
                detailModel.setSelect(true);
                // A negative left_member_num is skipped; otherwise it becomes the limit for the
                // typed head count and for adding visitors.
                if (detailModel.getLeft_member_num() >= 0) {
                    sitePeopleNumText.setVisibility(View.VISIBLE);
                    sitePeopleNumText.setText(detailModel.getRoom_time()+" 剩余可预约人数 " + detailModel.getLeft_member_num());
                    add_left_Num = detailModel.getLeft_member_num();
                    add_left_Num_text = detailModel.getRoom_date()+"\t\t"+detailModel.getRoom_time()+"\t\t剩余可预约人数\t\t"+detailModel.getLeft_member_num();
                }

                // Single choice rebuilds the selection to this slot alone: e.g. with a slot priced
                // 100 selected, tapping one priced 50 leaves only the new id and a total of 50,
                // and clears every other slot's flag.
                if (siteDetailTimeAdapter.getSingleChoice()) {
                    siteTotalPrice = 0;
                    detailsIdList.clear();
                    detailsIdList.add("" + detailModel.getId());
                    siteTotalPrice += detailModel.getPrice();
                    for (int i = 0; i < list.size(); i++) {
                        if (position != i) {
                            list.get(i).setSelect(false);
                        }
                    }
                }
            }
            // With nothing selected the base price is shown again; otherwise the summed total.
            if (detailsIdList.size() == 0) {
                tvSitePrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataPrice));
            } else {
                tvSitePrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(siteTotalPrice));
            }
        }
        siteDetailTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Joins selected slot ids with commas in selection order, e.g. 12 and 15 give 12,15; a single
     * id is returned as is and none gives empty text.
     */
    private String spliceDetailsId() {
        int timeCount = detailsIdList.size();
        if (timeCount == 0) {
            return "";
        }
        if (timeCount == 1) {
            return detailsIdList.get(detailsIdList.size() - 1);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < timeCount; i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(detailsIdList.get(i));
        }
        return builder.toString();
    }

    /**
     * Joins picked visitor ids with commas by appending one after each id and cutting the last,
     * e.g. 4 and 9 give 4,9; no visitors returns null.
     */
    private String spliceMemberIds(){
        StringBuilder sBuilder = new StringBuilder();
        List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> simpleList = selectPeopleAdapter.getData();
        for (MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple people:simpleList){
            sBuilder.append(people.getId()).append(",");
        }
        if(!TextUtils.isEmpty(sBuilder.toString())){
            return sBuilder.substring(0,sBuilder.toString().length()-1);
        }

        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView2.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the full visitor list from the add-people screen on the main thread and replaces
     * the picker data and the count label; a null event or list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAddPeople(SiteDetailAddPeopleEventBean bean) {
        if (bean != null) {
            List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> list = bean.sitePeopleList;
            if (list != null) {
                selectPeopleAdapter.setNewData(list);
                sitePeopleNum.setText("预约人员（共 " + bean.sitePeopleList.size() + " 人）");
            }
        }
    }

}
