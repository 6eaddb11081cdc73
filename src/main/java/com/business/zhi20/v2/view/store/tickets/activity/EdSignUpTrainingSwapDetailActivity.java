/*
 * Shows the detail of one ticket swap order. The id and status code from the launching intent
 * drive a ViewModel request, and the success observer stores the returned data bean and renders
 * both tickets, the price-difference text, the rules and the action button. The action button
 * either asks to revoke the user's own swap (is_me equals 1) or, for another user's swap, opens a
 * confirmation screen when is_buy equals 1. A confirmed revoke posts three EventBus events and
 * closes the page. After the confirmation screen has been opened, onResume reloads the detail with
 * the same ticket id.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.model.EdSignUpTrainingSwapDetailViewModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.eventbus.TicketSwapRefreshEvent;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapDetailBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 门票互换详情页
 */

public class EdSignUpTrainingSwapDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Together with the views below, these form the top half of the page and are filled from the
     * outgoing ticket (ticket_out) in initViewData.
     */
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.img_is_me)
    ImageView imgIsMe;
    @BindView(R.id.img_is_swap_me)
    ImageView imgIsSwapMe;
    @BindView(R.id.tv_titles)
    TextView mtvTitle;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_holder)
    TextView tvHolder;
    /**
     * Heading of the second block; its text is set to "兑换信息" or "兑换条件" depending on is_me.
     */
    @BindView(R.id.tv_swap_title_s)
    TextView tvSwapTitleS;
    @BindView(R.id.tv_swap_title)
    TextView tvSwapTitle;
    @BindView(R.id.tv_swap_ticket_price)
    TextView tvSwapTicketPrice;
    @BindView(R.id.tv_swap_holder)
    TextView tvSwapHolder;

    //我的门票扩展内容
    @BindView(R.id.llt_extend)
    LinearLayout lltExtend;
    //他的门票扩展内容
    @BindView(R.id.llt_swap_extend)
    LinearLayout lltSwapExtend;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.tv_swap_content)
    TextView tvSwapContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * ticketId comes from the "id" extra and is resent on every reload. statusCode comes from the
     * "statusCode" extra and defaults to 0; it is passed to the confirmation screen and carried by
     * the refresh event after a revoke.
     */
    private int ticketId,statusCode;

    /**
     * Set when the confirmation screen is launched; onResume reloads the detail only while it is
     * true.
     */
    private boolean isFirstRefresh;
    /**
     * Last detail received. It is null until the first success, and every click branch checks it
     * before use.
     */
    private TicketSwapDetailBean.DataBean	dataBean;

    private EdSignUpTrainingSwapDetailViewModel model;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_sign_up_training_swap_detail_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Both extras are read only when an extras bundle exists; otherwise ticketId and
        // statusCode stay 0.
        if (getIntent() != null && getIntent().getExtras() != null){
            ticketId = getIntent().getExtras().getInt("id");
            statusCode = getIntent().getIntExtra("statusCode",0);
        }
        tvTitle.setText("门票互换详情");
        // Pull-to-refresh and load-more are both off, so the only reloads are the one in onResume
        // and the first fetch below.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        model = ViewModelProviders.of(this).get(EdSignUpTrainingSwapDetailViewModel.class);
        initObserver();
        model.getTicketSwapDetailData(ticketId);
    }


    /**
     * Rebuilds the extension rows of the outgoing ticket. It adds one row per text/value pair
     * through fillView, and the loop index decides each row's top margin.
     */
    private void fillTicketOutEx(List<TicketSwapDetailBean.DataBean.TicketOutBean.ExtendBean> list){

        // 重新加载时清除旧的扩展内容
        lltExtend.removeAllViews();
        for (int i = 0; i < list.size();i++){

            TicketSwapDetailBean.DataBean.TicketOutBean.ExtendBean extendBean = list.get(i);
            fillView(lltExtend,extendBean.text,extendBean.value,i);

        }

    }

    /**
     * Same as fillTicketOutEx for the incoming ticket, but a null or empty list just leaves the
     * container empty.
     */
    private void fillTicketInEx(List<TicketSwapDetailBean.DataBean.TicketInBean.ExtendBean> list){

        // 重新加载时清除旧的扩展内容
        lltSwapExtend.removeAllViews();
        if (list != null && list.size()>0){
            for (int i = 0; i < list.size();i++){

                TicketSwapDetailBean.DataBean.TicketInBean.ExtendBean extendBean = list.get(i);
                fillView(lltSwapExtend,extendBean.text,extendBean.value,i);

            }

        }

    }

    /**
     * Adds one "title：value" row to lltEx, with the value wrapped in grey markup by
     * setTextViewColor2 and parsed as HTML. Each label sits in its own LinearLayout with 15dp side
     * margins. The first row (i == 0) gets no top margin and later rows get 5dp, so three rows are
     * spaced 0, 5 and 5dp.
     */
    private void fillView(LinearLayout lltEx,String title,String v,int i){
        Spanned sp = Html.fromHtml(title + "：" + StringManagerUtil.setTextViewColor2(v, "#666666"));

        TextView tv = new TextView(this);
        tv.setTextSize(13);
        tv.setTextColor(getResources().getColor(R.color.text_color_2));
        tv.setText(sp);
        LinearLayout llt = new LinearLayout(this);
        LinearLayout.LayoutParams lltParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (i == 0){
            lltParams.setMargins(Util.dip2px(15),0,Util.dip2px(15),0);
        }else {
            lltParams.setMargins(Util.dip2px(15),Util.dip2px(5),Util.dip2px(15),0);
        }
        llt.setLayoutParams(lltParams);
        llt.addView(tv);
        lltEx.addView(llt);

    }

    private void initObserver() {

        // Each successful detail response replaces dataBean and redraws the whole page.
        model.ticketSwapDetailLiveData.getSuccessLiveData().observe(this, body -> {

            dataBean = body.getBody();
            initViewData();

        });

        // After a successful cancel, the loading dialog is hidden, three events are posted (the
        // last carrying statusCode), and this screen is closed.
        model.ticketCancelLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
            EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
            EventBus.getDefault().post(new TicketSwapRefreshEvent(statusCode));
            finish();

        });


        // On an error from the model's error LiveData, the layout shows the network-error state
        // when there is no connection and the load-error state otherwise. The error message is
        // shown in both cases.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            if(!NetWorkUtils.isNetWorkConnect(EdSignUpTrainingSwapDetailActivity.this)){
                typeLayout.showNetError();
            }else{
                typeLayout.showLoadError();
            }
            showError(e.getMsg());
        });


    }
    /**
     * Fills every section from dataBean. It returns early on null, leaving the views as they were.
     */
    private void initViewData() {

        if (dataBean == null){
            return;
        }

        tvTopTime.setText("互换期限：" + dataBean.expire_time);

        // Each ticket block is filled only when present; a missing block keeps whatever text its
        // views already had.
        if (dataBean.ticket_out != null){

            Spanned ticketPrice = Html.fromHtml("门票单价：" +  StringManagerUtil.setTextViewColor2(dataBean.ticket_out.fee, "#FF3B3B"));
            // num becomes text through +"" and is shown in blue, followed by the unit in dark
            // grey.
            Spanned number = Html.fromHtml("兑换门票数：" +  StringManagerUtil.setTextViewColor2(dataBean.ticket_out.num+"", "#4567EB") +StringManagerUtil.setTextViewColor2("张", "#333333"));
            Spanned holder = Html.fromHtml("门票持有者：" +  StringManagerUtil.setTextViewColor2(dataBean.ticket_out.username, "#333333"));

            mtvTitle.setText(dataBean.ticket_out.title);
            tvTicketPrice.setText(ticketPrice);
            tvNumber.setText(number);
            tvHolder.setText(holder);
            fillTicketOutEx(dataBean.ticket_out.extend);

        }


        if (dataBean.ticket_in != null ){

            Spanned ticketPrice = Html.fromHtml("门票单价：" +  StringManagerUtil.setTextViewColor2(dataBean.ticket_in.fee, "#FF3B3B"));
            Spanned number = Html.fromHtml("兑换门票数：" +  StringManagerUtil.setTextViewColor2(dataBean.ticket_in.num+"", "#4567EB") +StringManagerUtil.setTextViewColor2("张", "#333333"));

            tvSwapTitle.setText(dataBean.ticket_in.title);
            tvSwapTicketPrice.setText(ticketPrice);
            // For the incoming ticket, tvSwapHolder shows the ticket count rather than a holder
            // name.
            tvSwapHolder.setText(number);
            fillTicketInEx(dataBean.ticket_in.extend);

        }

        String tips_money = StringManagerUtil.setTextViewColor2(dataBean.tips_money, "#E2544E");

        // The colon is prepended only when setTextViewColor2 returned non-empty text. The line
        // then reads either tips_difference alone or tips_difference：money.
        if (!TextUtils.isEmpty(tips_money)){
            tips_money="："+tips_money;
        }

        String difference = dataBean.tips_difference + tips_money;

        // rule_msg is rendered as HTML, so markup from the response controls its formatting.
        Spanned instructions = Html.fromHtml(dataBean.rule_msg);
        tvInstructions.setText(instructions);
        tvSwapContent.setText(Html.fromHtml(difference));

        // The action button is hidden when tips_msg_1 is null or empty.
        tvCommit.setVisibility(TextUtils.isEmpty(dataBean.tips_msg_1) ? View.GONE : View.VISIBLE);
        tvCommit.setText(dataBean.tips_msg_1);



        // is_me == 1 marks the user's own swap, which hides the second badge. Any other value
        // shows the other-user icons and the label "兑换条件".
        if(dataBean.is_me==1)
        {//我的门票
            tvSwapTitleS.setText("兑换信息");
            imgIsMe.setImageResource(R.mipmap.icon_ticket_swap_me);
            imgIsSwapMe.setVisibility(View.GONE);
        }
        else
        {//我要的门票
            tvSwapTitleS.setText("兑换条件");
            imgIsMe.setImageResource(R.mipmap.icon_ticket_swap_others);
            imgIsSwapMe.setImageResource(R.mipmap.icon_ticket_swap_other);
            imgIsSwapMe.setVisibility(View.VISIBLE);
        }

        // The content state is switched on only after every view has been filled.
        typeLayout.showContent();
    }

    /**
     * All four clickable views share this handler, which dispatches on the view id.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back,R.id.tv_commit,R.id.tv_me_detail,R.id.tv_other_detail})
    public void onClick(View v){
        switch (v.getId()){
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_commit:
                if (this.dataBean != null){
                    TicketSwapDetailBean.DataBean dataBean = this.dataBean;

                    // For the user's own swap, the commit button revokes it. Otherwise, is_buy ==
                    // 1 opens the confirmation screen and sets isFirstRefresh so returning here
                    // reloads. Any other is_buy value shows error_tips as a toast.
                    if(dataBean.is_me==1)
                    {
                        revokeTicketSwap();
                    }
                    else
                    {
                       if (dataBean.is_buy==1){
                           isFirstRefresh = true;
                           EdMakeSureChangeInfoActivity.startActivity(this,dataBean.id,statusCode);
                       }else {
                           Util.showTextBToast(this,dataBean.error_tips,false);
                       }

                    }
                }
                break;
            case R.id.tv_me_detail:
            {
                if (this.dataBean != null){
                    TicketSwapDetailBean.DataBean dataBean = this.dataBean;

                    // The own-ticket detail link does nothing until ticket_out is present.
                    if(dataBean.ticket_out != null)
                    {
                        jumpToEdSignUpTrainingDetail(dataBean.ticket_out.ticket_id);
                    }
                }
            }

                break;
            case R.id.tv_other_detail: {
                if (this.dataBean != null){
                    TicketSwapDetailBean.DataBean dataBean = this.dataBean;

                    if(dataBean.ticket_in != null)
                    {
                        jumpToEdSignUpTrainingDetail(dataBean.ticket_in.ticket_id);
                    }
                }
            }

            break;
            default:
                break;

        }
    }

    /**
     * Opens the ticket detail screen for ticket_id, with ticket_share_id fixed at 0.
     */
    private void jumpToEdSignUpTrainingDetail(int ticket_id) {

        startActivity(new Intent(EdSignUpTrainingSwapDetailActivity.this, EdSignUpTrainingDetailsActivity.class)
                .putExtra("ticket_id", ticket_id)
                .putExtra("ticket_share_id", 0));
    }


    /**
     * 	撤销门票互换    删除互换单
     */
    private void revokeTicketSwap(){

        // The message stays empty when dataBean is null. Otherwise it embeds the outgoing ticket
        // title in blue 「」 brackets, and the dialog renders it as HTML because
        // setContentHtml(true) is set below.
        String message ="";
        if (dataBean != null){

            message = "确定撤销门票互换？<br\\/>确定撤销后，将撤销当前"
                    + StringManagerUtil.setTextViewColor2("「"+dataBean.ticket_out.title+"」",
                    "#4567EB") +"门票互换单";

        }
        CommonAlertDialog globalAlertDialog = new CommonAlertDialog();
        globalAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // Only a callback of type 1 sends the cancel request with the swap id. Its result
                // reaches the ticketCancelLiveData observer, which hides the loading dialog shown
                // here.
                if (type==1&&model!=null){
                    EdSignUpTrainingSwapDetailActivity.this.showLoading();
                    model.ticketExchangeCancel(String.valueOf(dataBean.id));

                }
            }
        });
        globalAlertDialog.setType(1);
        globalAlertDialog.setViewStyle(false, true, false);
        globalAlertDialog.setOutOnclick(false);
        globalAlertDialog.setContentHtml(true);

        globalAlertDialog.setDialogHW(Util.sp2pxs(this,320), ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        // The title is empty, followed by the message and the two button labels in order.
        globalAlertDialog.setViewContent("", message, "再想想","确定撤销");
        globalAlertDialog.showDialog(this, fragmentManager);
    }

    /**
     * The bundle becomes the intent's extras, so it should hold an int "id" and may hold an int
     * "statusCode", the keys read in initView2.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EdSignUpTrainingSwapDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (typeLayout != null){
            // The first load happens in initView2. Reloads here occur only after the confirmation
            // screen was opened, and they first put the layout into its loading state.
            if (model != null && isFirstRefresh){
                typeLayout.showLoading();
                model.getTicketSwapDetailData(ticketId);
            }

        }

    }
}
