/*
 * Shows one ticket's details and lets the user go on to buy or receive it. initView2 takes
 * ticket_id and ticket_share_id from either a routed link with a query-style parameter string or
 * from plain intent extras, then sets up the list. initData22 fetches the detail with Retrofit and
 * RxJava, and updateView fills the action button, banner and adapter. The retry action calls
 * initData22 again, and so does onResume, but only after a StroeTicketsUpdataEvent has set
 * isRefresh. The action button opens EdMakeSureOrderActivity with the ids and buy_max when the
 * network is up.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.PhotoViewActivity;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignUpTraningAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The same path string is compared with the link extra in initView2 to choose how the ids are
 * read.
 */
@Route(path = "/ck/ticket_reservation_details")
public class EdSignUpTrainingDetailsActivity extends BaseActivity {
    @BindView(R.id.rlv_sign_up_training)
    RecyclerView recyclerView;
    @BindView(R.id.tv_buy_course)
    TextView tvBuyCourse;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ticket_detail_smart)
    SmartRefreshLayout ticket_detail_smart;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    /**
     * Both ids stay 0 when absent, and a non-zero ticket_share_id switches the button to the
     * second string resource.
     */
    private int ticket_id;
    private int ticket_share_id;

    private String link;
    private String parameter;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private EdSignUpTraningAdapter edSignUpTraningAdapter;
    private ArrayList<String> Urls = new ArrayList<>();

    private CustomLinearLayoutManager linearLayoutManager;

    /**
     * Taken from the last successful load; buy_max is passed on to the order screen and is 0 until
     * a load succeeds.
     */
    private int is_buy, buy_max;

    /**
     * Set by the event subscriber and cleared in onResume, so the reload is deferred until the
     * screen is visible again.
     */
    private boolean isRefresh = false;

    /**
     * Applies a successful detail response; it assumes getData() is non-null once info itself is.
     */
    private void updateView(EdSignTrainingDetailInfo info) {
        if (info == null) {
            return;
        }

        is_buy = info.getData().getIs_buy();
        buy_max = info.getData().getBuy_max();

        // Values other than 0 and 1 leave the button as initView2 set it.
        if (is_buy == 0) {//0不能购买   1能购买
            tvBuyCourse.setText(info.getData().getTips_msg());
            tvBuyCourse.setAlpha(0.5f);
            tvBuyCourse.setClickable(false);
        } else if (is_buy == 1) {
            if (ticket_share_id == 0) {
                tvBuyCourse.setText(getResources().getString(R.string.zhi20_v2_name_329));
            } else
                tvBuyCourse.setText(getResources().getString(R.string.zhi20_v2_name_398));

            tvBuyCourse.setAlpha(1);
            tvBuyCourse.setClickable(true);

            // A pending appointed transfer overrides whichever buy label was chosen just above.
            if (info.getData().getIs_appoint_transfer() == 1)
                tvBuyCourse.setText("确认接收");
        }

        Urls.add(info.getData().getImg());

        // The banner list is copied into a new list for the banner widget, while the tap handler
        // passes the original list to the viewer.
        List<String> bannerUrl = new ArrayList<>();
        for (int i = 0; i < info.getData().getBanner_img().size(); i++)
            bannerUrl.add(info.getData().getBanner_img().get(i));
        BannerManager.getInstance()
                .initBanner(banner,bannerUrl,0,BannerManager.ImageViewType.CENTER_CROP,true,false,0)
        .setBannerOnclickCallBack(position -> {
            // A banner tap opens the photo viewer on the whole banner list, starting at the tapped
            // index.
            startActivity(new Intent(this, PhotoViewActivity.class)
                    .putExtra("dataBean", (Serializable) info.getData().getBanner_img())
                    .putExtra("currentPosition", position));
        });

        // The adapter gets the applicant id number and gift-exchange flag first, then the extended
        // rows, the coordinates and the ticket id.
        edSignUpTraningAdapter.setMeeting_apply_id_number(info.getData().getMeeting_apply_id_number(), info.getData().getIs_gift_exchange());

        edSignUpTraningAdapter.setData(info.getData().getExtend(),
                info.getData().getLongitude(), info.getData().getLatitude(), ticket_id);

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);

        // Uses ticket_id and ticket_share_id, so they must be set by initView2 before this request
        // is made; RxUtil.rxSchedulerHelper sets the threads the callbacks run on.
        RetrofitManagerTicket.build(getApplicationContext()).getZqTicketDetail(ticket_id, ticket_share_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EdSignTrainingDetailInfo>() {
                    @Override
                    public void accept(EdSignTrainingDetailInfo info) throws Exception {
                        // Code 0 is success: the content and buy button are shown; any other code
                        // shows the empty view and the server's message.
                        if (info.getCode() == 0) {
                            ticket_detail_smart.setVisibility(View.VISIBLE);
                            tvBuyCourse.setVisibility(View.VISIBLE);

                            updateView(info);

                            typeLayout.showContent();
                        } else {
                            typeLayout.showEmpty();
                            showError(info.getError_msg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Without a network the net-error view is shown; other failures fall back
                        // to the empty view, both offering retry.
                        if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showEmpty();
                        }

                        // HttpFailResponse turns the throwable into a display message.
                        String show_msg = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdSignUpTrainingDetailsActivity.this);
                        showError(show_msg);
                    }
                });

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        tv_title.setText("门票详情");
        llt_contact_customer_service.setVisibility(View.VISIBLE);

        ticket_detail_smart.setEnableRefresh(false);
        ticket_detail_smart.setEnableLoadMore(false);

        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");

        // Example: parameter "id=42&type=1" splits into "id=42" and "type=1"; the first key is id,
        // so ticket_id becomes 42 and the loop stops. ticket_share_id stays 0 on this path.
        if (TextUtils.equals("/ck/ticket_reservation_details", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                String[] pairs = parameter.split("&");
                for (int i = 0; i < pairs.length; i++) {
                    String[] keyValue = pairs[i].split("=");
                    if (TextUtils.equals("id", keyValue[0])) {
                        this.ticket_id = Integer.valueOf(keyValue[1]);
                        break;
                    }
                }
            }
        } else {
            ticket_id = getIntent().getIntExtra("ticket_id", 0);
            ticket_share_id = getIntent().getIntExtra("ticket_share_id", 0);
        }

        // Provisional label until the detail arrives and updateView may replace it.
        if (ticket_share_id == 0) {
            tvBuyCourse.setText(getResources().getString(R.string.zhi20_v2_name_329));
        } else
            tvBuyCourse.setText(getResources().getString(R.string.zhi20_v2_name_398));

        linearLayoutManager = new CustomLinearLayoutManager(activity);
        linearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        edSignUpTraningAdapter = new EdSignUpTraningAdapter(this);
        recyclerView.setAdapter(edSignUpTraningAdapter);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                typeLayout.showLoading();
                // Passing null is enough because initData22 only hands the bundle to the base
                // class.
                initData22(null);
            }
        });

    }

    @OnClick({R.id.rlt_back, R.id.llt_contact_customer_service, R.id.tv_buy_course})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.tv_buy_course://购买操作

                // Connectivity is checked here with a different NetWorkUtils class than the one
                // used in the error handler.
                if (com.example.commonlib.commonutil.NetWorkUtils.isNetworkConnected(activity)) {
                    startActivity(new Intent(activity, EdMakeSureOrderActivity.class)
                            .putExtra("ticket_id", ticket_id)
                            .putExtra("buy_max", buy_max)
                            .putExtra("ticket_share_id", ticket_share_id));

                } else {
                    Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_160), false);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventTicket(StroeTicketsUpdataEvent event) {
        if (event != null) {
            isRefresh = event.isRefresh;//先刷新->backout->返回此页面刷新
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {//返回当前页面时按需重新加载
            // Cleared before reloading, so one event causes one reload.
            isRefresh = false;
            initData22(null);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_sign_up_training_layout);
    }

}
