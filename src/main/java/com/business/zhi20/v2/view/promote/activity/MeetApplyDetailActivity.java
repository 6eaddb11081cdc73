/*
 * Shows the detail of one meeting application order, picked by the integer "meet_id" intent extra,
 * and reloads it from the server when asked. initView2 reads the id, turns off both refresh
 * gestures and creates the five RecyclerView adapters. initData22 requests the detail through
 * RetrofitManager; on a successful response it collapses the expandable section and passes the
 * bean to initStatusView, which fills the text views, sets visibility by status and offline flag,
 * and feeds the adapters. Failures switch typeLayout to a net-error or load-error state, and
 * tapping that state reloads. A RefreshDataEvent on EventBus also reloads, and the dialog opened
 * from tvTicketWriterSet writes its chosen ids back into verificationList and the writer grid.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.adapter.MeetApplyBannerAdapter;
import com.business.zhi20.v2.view.promote.adapter.MeetApplyDetailAdapter;
import com.business.zhi20.v2.view.promote.adapter.MeetApplyDetailTimeAdapter;
import com.business.zhi20.v2.view.promote.adapter.MeetApplyOrderButtonListAdapter;
import com.business.zhi20.v2.view.promote.adapter.MeetApplyTicketWriterAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.dialog.MeetApplyTicketWriterDialog;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyDetailDataBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.animation.AnimationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvato.commercialcollege.App;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议申请订单详情页面
 */

public class MeetApplyDetailActivity extends BaseActivity {
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ivMeetPic)
    ImageView ivMeetPic;
    @BindView(R.id.tvMeetTile)
    TextView tvMeetTile;
    @BindView(R.id.tvMeetContent)
    TextView tvMeetContent;
    @BindView(R.id.tvMeetPrice)
    TextView tvMeetPrice;
    @BindView(R.id.tvMineKA)
    TextView tvMineKA;
    @BindView(R.id.tvPresaleNumber)
    TextView tvPresaleNumber;
    @BindView(R.id.tvSoldNumber)
    TextView tvSoldNumber;
    @BindView(R.id.tvWrittenOff)
    TextView tvWrittenOff;
    @BindView(R.id.tvPendingWriteOff)
    TextView tvPendingWriteOff;
    @BindView(R.id.ivMeetDetail)
    ImageView ivMeetDetail;
    @BindView(R.id.lltMeetDetail)
    LinearLayout lltMeetDetail;
    @BindView(R.id.tv_transation_status)
    TextView tv_transation_status;
    @BindView(R.id.tv_transation_time)
    TextView tv_transation_time;
    @BindView(R.id.iv_transation_status)
    ImageView iv_transation_status;
    @BindView(R.id.lltMeetDetailAndPic)
    LinearLayout lltMeetDetailAndPic;
    @BindView(R.id.tvReasonFailure)
    TextView tvReasonFailure;
    @BindView(R.id.rlvMeetDetailTime)
    RecyclerView rlvMeetDetailTime;
    @BindView(R.id.rltTicketWriter)
    RelativeLayout rltTicketWriter;
    @BindView(R.id.rltTicketWriters)
    RelativeLayout rltTicketWriters;
    @BindView(R.id.rvMeetDetail)
    RecyclerView rvMeetDetail;
    @BindView(R.id.rlvMeetPic)
    RecyclerView rlvMeetPic;
    @BindView(R.id.tvMeetIntroduction)
    TextView tvMeetIntroduction;
    @BindView(R.id.tvTicketWriterSet)
    TextView tvTicketWriterSet;
    @BindView(R.id.rlvTicketWriter)
    RecyclerView rlvTicketWriter;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    @BindView(R.id.rlt_btn_logistics)
    RelativeLayout rlt_btn_logistics;//按钮列表
    @BindView(R.id.meet_order_detail_smart)
    SmartRefreshLayout meet_order_detail_smart;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.ivMeetInto)
    ImageView ivMeetInto;
    /**
     * The adapters stay null until initView2 creates them, and initStatusView calls setData on
     * them, so a response must not be handled before initView2 has run.
     */
    private MeetApplyDetailTimeAdapter meetApplyDetailTimeAdapter;
    private MeetApplyOrderButtonListAdapter meetApplyOrderButtonListAdapter;
    private MeetApplyDetailAdapter meetApplyDetailAdapter;
    private MeetApplyBannerAdapter meetApplyBannerAdapter;
    private MeetApplyTicketWriterAdapter meetApplyTicketWriterAdapter;
    /**
     * Verification user ids as strings, shared by initStatusView, the writer grid adapter and the
     * writer dialog. It is replaced only when a response carries a non-null id list or when the
     * dialog callback fires; otherwise it keeps its previous contents.
     */
    private List<String> verificationList;
    /**
     * Holds the subscription of the most recent initData22 call; each call overwrites it and
     * onDestroy disposes it.
     */
    private Disposable detailDisposable;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_meet_apply_order_detail_layout);
    }

    /**
     * True while lltMeetDetailAndPic is expanded; the lltMeetDetail2 tap toggles it and every
     * successful load sets it back to false.
     */
    private boolean isStart = false;
    /**
     * Holds -1 when the intent has no "meet_id" extra. It is used for the request, the button
     * adapter, the MeetApplyNuclearSalesActivity extra and the writer dialog.
     */
    private int meet_id;

    /**
     * Copies one successful response onto the screen; it needs the adapters created in initView2
     * and is only called from the success branch of initData22.
     */
    private void initStatusView(MeetApplyDetailDataBean detailBean) {
        // An offline flag of 1 hides the detail row and both ticket writer sections; any other
        // value shows them. The switch below still sets the row's clickability, but a hidden row
        // cannot be tapped.
        if (detailBean.getData().getIs_off_line() == 1) {
            lltMeetDetail.setVisibility(View.GONE);
            rltTicketWriter.setVisibility(View.GONE);
            rltTicketWriters.setVisibility(View.GONE);
        } else {
            lltMeetDetail.setVisibility(View.VISIBLE);
            rltTicketWriter.setVisibility(View.VISIBLE);
            rltTicketWriters.setVisibility(View.VISIBLE);
        }
        // A null or empty reason hides the view and clears its text. The "" + prefix turns the
        // value into a String before it is shown.
        if (TextUtils.isEmpty(detailBean.getData().getReason_failure())) {
            tvReasonFailure.setVisibility(View.GONE);
            tvReasonFailure.setText("");
        } else {
            tvReasonFailure.setVisibility(View.VISIBLE);
            tvReasonFailure.setText("" + detailBean.getData().getReason_failure());
        }
        tv_transation_status.setText(detailBean.getData().getStatus_text());
        // The status value decides the time line text, whether the ivMeetInto arrow shows and
        // whether tapping lltMeetDetail opens MeetApplyNuclearSalesActivity.
        switch (detailBean.getData().getStatusX()) {
            case 0:
                tv_transation_time.setText("会议日期:" + VeDate.stampToDate3(detailBean.getData().getMeeting_start_time()));
                ivMeetInto.setVisibility(View.GONE);
                lltMeetDetail.setClickable(false);
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);//等待商家处理s
                break;
            // Statuses -1 and 2 share the same layout and differ only in the status icon picked
            // below.
            case -1:
            case 2:
                tv_transation_time.setText("会议日期:" + VeDate.stampToDate3(detailBean.getData().getMeeting_start_time()));
                ivMeetInto.setVisibility(View.GONE);
                lltMeetDetail.setClickable(false);
                if (detailBean.getData().getStatusX() == -1) {
                    this.iv_transation_status.setImageResource(R.mipmap.zhi_order_close);
                } else {
                    this.iv_transation_status.setImageResource(R.mipmap.zhi_order_cancelled);
                }
                break;

            // Statuses 1, 3 and 4 show the arrow and make the row clickable. For example, with
            // status 3 a tap on lltMeetDetail reaches the lltMeetDetail case in onClick and starts
            // MeetApplyNuclearSalesActivity with meet_id.
            case 1:
            case 3:
            case 4:
                tv_transation_time.setText("会议日期:" + VeDate.stampToDate3(detailBean.getData().getMeeting_start_time()));
                ivMeetInto.setVisibility(View.VISIBLE);
                lltMeetDetail.setClickable(true);
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);//等待商家处理s
                break;
            // Status 5 replaces the meeting date with a hint to contact the KA and shows the
            // payment success icon.
            case 5:
                tv_transation_time.setText("如有疑问请联系KA。");
                ivMeetInto.setVisibility(View.VISIBLE);
                lltMeetDetail.setClickable(true);
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pay_success);//支付成功
                tv_transation_time.setText("如有疑问请联系KA");
                break;

            // Any other status sets no image, so iv_transation_status keeps whatever icon it had
            // before.
            default:
                tv_transation_time.setText("如有疑问请联系KA。");
                ivMeetInto.setVisibility(View.GONE);
                lltMeetDetail.setClickable(false);
                break;
        }

        // Only an is_edit_verification value of 1 shows tvTicketWriterSet, the one entry point to
        // the writer dialog.
        if (detailBean.getData().getIs_edit_verification() == 1) {
            tvTicketWriterSet.setVisibility(View.VISIBLE);
        } else {
            tvTicketWriterSet.setVisibility(View.GONE);
        }
        // Only the first banner image is used for the thumbnail, with its corners rounded by 5dp
        // converted to pixels. The whole list still goes to meetApplyBannerAdapter at the end of
        // this method.
        if (detailBean.getData().getBanner() != null && detailBean.getData().getBanner().size() > 0) {
            BitmapUtil.setFilletBitmap(ivMeetPic, MeetApplyDetailActivity.this, detailBean.getData().getBanner().get(0), Util.dip2px(App.instance, 5.0F), R.color.transparent);
        }
        tvMeetTile.setText("" + detailBean.getData().getType_name());
        tvMeetContent.setText("" + detailBean.getData().getName());
        tvMeetPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(detailBean.getData().getFee()));
        // getKa() and getNum_list() are dereferenced without a null check, so the response must
        // include both objects.
        tvMineKA.setText("" + detailBean.getData().getKa().getKa_name());
        tvPresaleNumber.setText("" + detailBean.getData().getNum_list().getCount_1());
        tvSoldNumber.setText("" + detailBean.getData().getNum_list().getCount_2());
        tvWrittenOff.setText("" + detailBean.getData().getNum_list().getCount_3());
        tvPendingWriteOff.setText("" + detailBean.getData().getNum_list().getCount_4());
        tvMeetIntroduction.setText("" + detailBean.getData().getIntroduce());
        // Each id becomes a string; for example, ids [12, 7] yield ["12", "7"]. A new list is
        // built on every response that carries the field.
        if (detailBean.getData().getVerification_user_ids() != null) {
            verificationList=new ArrayList<>();
            for (int verification_user_id : detailBean.getData().getVerification_user_ids()) {
                verificationList.add(""+verification_user_id);
            }
        }
        // A null or empty button list hides the bottom bar. Otherwise the adapter gets the buttons
        // and the id as a string, for example 42 becomes "42".
        if (detailBean.getData().getButton() == null || detailBean.getData().getButton().size() == 0) {
            rlt_btn_logistics.setVisibility(View.GONE);
        } else {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            meetApplyOrderButtonListAdapter.setData(detailBean.getData().getButton(), meet_id + "");
        }
        // The writer grid shows only when at least one id is present.
        if (verificationList == null || verificationList.size() == 0) {
            rlvTicketWriter.setVisibility(View.GONE);
        } else {
            rlvTicketWriter.setVisibility(View.VISIBLE);
            meetApplyTicketWriterAdapter.setData(verificationList);
        }
        // The remaining adapters receive their lists from the bean unchanged.
        meetApplyDetailTimeAdapter.setData(detailBean.getData().getExtend());
        meetApplyDetailAdapter.setData(detailBean.getData().getExtend_info());
        meetApplyBannerAdapter.setData(detailBean.getData().getBanner());
    }

    /**
     * 注册EventBus
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("会议详情");
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        // Falls back to -1 when the extra is missing, and that value is then sent in the request.
        meet_id = getIntent().getIntExtra("meet_id", -1);
        // The refresh layout is kept only for its layout, with both gestures off; reloads come
        // from typeLayout taps and RefreshDataEvent.
        meet_order_detail_smart.setEnableLoadMore(false);
        meet_order_detail_smart.setEnableRefresh(false);
        // The four count views share a font loaded from the app assets; createFromAsset throws if
        // the asset file is missing.
        tvPresaleNumber.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
        tvSoldNumber.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
        tvWrittenOff.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
        tvPendingWriteOff.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

        //核销人员
        meetApplyTicketWriterAdapter = new MeetApplyTicketWriterAdapter();
        // Three columns, so seven writers fill rows of 3, 3 and 1.
        rlvTicketWriter.setLayoutManager(new GridLayoutManager(this, 3));
        rlvTicketWriter.setAdapter(meetApplyTicketWriterAdapter);

        //时间信息
        meetApplyDetailTimeAdapter = new MeetApplyDetailTimeAdapter();
        rlvMeetDetailTime.setAdapter(meetApplyDetailTimeAdapter);
        rlvMeetDetailTime.setLayoutManager(new LinearLayoutManager(this));

        //会议入住信息
        meetApplyDetailAdapter = new MeetApplyDetailAdapter();
        rvMeetDetail.setAdapter(meetApplyDetailAdapter);
        rvMeetDetail.setLayoutManager(new LinearLayoutManager(this));

        //会议banner
        meetApplyBannerAdapter = new MeetApplyBannerAdapter();
        rlvMeetPic.setAdapter(meetApplyBannerAdapter);
        rlvMeetPic.setLayoutManager(new LinearLayoutManager(this));
        //按钮组
        meetApplyOrderButtonListAdapter = new MeetApplyOrderButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setAdapter(meetApplyOrderButtonListAdapter);
        // The order buttons are laid out in one horizontal row.
        rlv_bottom_button.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * 加载失败时点击重新加载
     *
     * @param savedInstanceState
     */
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Tapping the error state shows the loader and repeats the same request with a null
        // bundle.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int statusCode) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    /**
     * The Disposable returned by subscribe is kept, so the request is cancelled when the
     * screen closes.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Requests the detail for meet_id. The first consumer handles a parsed response and the
        // second handles any thrown error.
        detailDisposable = RetrofitManager.build(getApplicationContext())
                .getMeetApplyListData(meet_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MeetApplyDetailDataBean>() {
                    @Override
                    public void accept(MeetApplyDetailDataBean detailBean) throws Exception {
                        // The loader is hidden in both branches before the response is checked.
                        hideLoading();
                        if (detailBean.isStatus()){
                            // Every successful load collapses the detail section and resets
                            // isStart, so the next tap on lltMeetDetail2 expands it. The arrow
                            // in ivMeetDetail is rotated back if the section was expanded.
                            lltMeetDetailAndPic.setVisibility(View.GONE);
                            if (isStart) {
                                AnimationManager.rotateArrow(ivMeetDetail, false);
                            }
                            isStart = false;
                            typeLayout.showContent();
                            initStatusView(detailBean);
                        } else{
                            // A false status is a failure reported by the server. Its message is
                            // shown and the load-error state lets the user retry.
                            showError(detailBean.getError_msg());
                            typeLayout.showLoadError();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors are turned into a message by HttpFailResponse before
                        // the state view is picked.
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                MeetApplyDetailActivity.this));
                        // Without connectivity the net-error view shows; otherwise the generic
                        // load-error view shows.
                        if (!NetWorkUtils.isNetWorkConnect(MeetApplyDetailActivity.this))
                            typeLayout.showNetError();
                        else
                            typeLayout.showLoadError();
                    }
                });
    }

    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back, R.id.lltMeetDetail, R.id.lltMeetDetail2, R.id.tvTicketWriterSet})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reachable only when initStatusView made the row clickable and the offline flag left
            // it visible.
            case R.id.lltMeetDetail:
                startActivity(new Intent(MeetApplyDetailActivity.this, MeetApplyNuclearSalesActivity.class).putExtra("meet_id", meet_id));
                break;
            // Flips isStart and the section's visibility together, then rotates the arrow to match
            // the new state.
            case R.id.lltMeetDetail2:
                if (isStart) {
                    isStart = false;
                    lltMeetDetailAndPic.setVisibility(View.GONE);
                } else {
                    isStart = true;
                    lltMeetDetailAndPic.setVisibility(View.VISIBLE);
                }
                AnimationManager.rotateArrow(ivMeetDetail, isStart);
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            // Builds a new dialog on each tap and seeds it with the current verificationList and
            // meet_id.
            case R.id.tvTicketWriterSet:
                MeetApplyTicketWriterDialog meetApplyTicketWriterDialog = new MeetApplyTicketWriterDialog();
                meetApplyTicketWriterDialog.setMeetApplyTicketWriterCallBack(new MeetApplyTicketWriterDialog.MeetApplyTicketWriterCallBack() {
                    @Override
                    public void setMeetUserId(List<String> meetuserIdList) {
                        // The dialog's list replaces verificationList, so the next time the dialog
                        // opens it starts from this selection. The grid shows only if the list is
                        // non-empty.
                        verificationList = meetuserIdList;
                        rlvTicketWriter.setVisibility(meetuserIdList == null || meetuserIdList.isEmpty() ? View.GONE : View.VISIBLE);
                        meetApplyTicketWriterAdapter.setData(meetuserIdList);
                    }
                });
                meetApplyTicketWriterDialog.setData(verificationList, meet_id);
                meetApplyTicketWriterDialog.showDialog(MeetApplyDetailActivity.this, fragmentManager);
                break;
        }
    }

    /**
     * 销毁EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the latest request so its consumers never touch views after the screen
        // is gone.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        // Pairs with the guarded register in initView2.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pass-through lifecycle overrides that only call the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Every non-null RefreshDataEvent triggers a full reload; the event's contents are not read.
     */
    @Subscribe
    public void operatingMeetApplyorder(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent != null) {
            typeLayout.showLoading();
            initData22(null);
        }
    }
}
