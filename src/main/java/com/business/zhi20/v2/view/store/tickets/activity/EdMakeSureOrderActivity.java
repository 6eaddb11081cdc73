/*
 * Confirm-order screen for a ticket: it loads the ticket's order data, lets the user set a
 * quantity and pick exchange coupons, and submits the order. initData22 fetches the confirmation
 * data and stores it in edTicketConfirmListInfoS. It then hands that data to updateView, which
 * fills the views, takes the default contact name and phone, preselects the first usable coupon
 * and draws the total through setTotalBottom. Quantity changes pass through the TextWatcher on
 * et_buy_count, which settles count, trims the selected coupons and recomputes the total; the plus
 * and minus buttons write their result back into that field. Contact edits arrive as EventBus
 * events that overwrite name and phone. Submitting checks the purchase limit and the contacts, may
 * ask the user to confirm coupon use, and then putOrderNet posts the order and opens either
 * payment or the order detail page.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.store.tickets.adapter.EdMakeSureOrderContactAdapter;
import com.business.zhi20.v2.view.store.tickets.adapter.TicketCouponAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EventEmitUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.EdMakeSureOrderContactEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailOrderInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketConfirmListInfo;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeCouponBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EdMakeSureOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_remaining_ticket_id)
    TextView tvRemainingTicketId;
    @BindView(R.id.tv_make_time)
    TextView tv_make_time;

    @BindView(R.id.iv_goods_name)// 课程名称
    TextView tv_course_title;

    @BindView(R.id.tv_goods_number)// 数量
    TextView tv_course_number;

    @BindView(R.id.tv_goods_content)
    TextView tv_course_price;

    /**
     * Shows the order total that setTotalBottom builds: a cash price, a coupon count, or both
     * joined by a plus sign.
     */
    @BindView(R.id.tv_freight) //小计
    TextView tv_course_price_bottom;

    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods;

    /**
     * Quantity input. Its TextWatcher in initEvent turns the text into count, so any setText on
     * this field also updates count and the totals.
     */
    @BindView(R.id.et_number)
    EditText et_buy_count;

    @BindView(R.id.tv_discount_tishi) //份数
    TextView tv_buy_count;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.llt_contact_customer_service)//联系客服
    LinearLayout llt_contact_customer_service;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_discount)
    TextView tv_discount;

    @BindView(R.id.tv_total_number)
    TextView tv_total_number;

    @BindView(R.id.tv_confirm_commit)
    TextView tv_confirm_commit;

    @BindView(R.id.rlv_make_sure_order_contact) // 联系人
            RecyclerView recyclerView;

    @BindView(R.id.make_order_smartrefreshlsyout)//刷新
            SmartRefreshLayout make_order_smartrefreshlsyout;

    @BindView(R.id.tv_make_title)
    TextView tv_make_title;

    //优惠券
    @BindView(R.id.couponLayout)
    RelativeLayout rlt_coupon;

    @BindView(R.id.couponMoney)
    TextView tv_couponMoney;

    @BindView(R.id.couponNumber)
    TextView tv_couponNumber;

    @BindView(R.id.couponName)
    TextView tv_couponName;

    /**
     * Switches the page between loading, content, empty and network-error states. Its action
     * callback in initEvent reloads the data.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Quantity being ordered. It is sent as goods_num, checked against buy_max on submit, and used
     * as the item count when totals are computed.
     */
    private int count  = 1;
    //联系人信息集合
    private List<EdTicketConfirmListInfo.DataBean.ExtendBean> extend = new ArrayList<>();
    private CustomLinearLayoutManager customLinearLayoutManager; // 布局管理者
    /**
     * Lists the contact fields from the server's extend list. Edits to them reach this screen as
     * EdMakeSureOrderContactEvent posts.
     */
    private EdMakeSureOrderContactAdapter edMakeSureOrderContactAdapter;
    /*
     * buy_max 限购数
     * ticket_id
     * ticket_share_id 分享ID
     * */
    private int buy_max, type, ticket_id, ticket_share_id;
    //确认订单基本信息
    private EdTicketConfirmListInfo edTicketConfirmListInfoS;
    //默认的联系人
    private String name;
    /**
     * Contact name and phone start from the extend entries keyed "name" and "phone" in updateView.
     * Later contact events overwrite them, and both must be non-empty before zqOrderOk will
     * submit.
     */
    private String phone;

    //是否不使用优惠券
    private boolean noSelectCoupon = false;
    /**
     * Pixel height for the coupon dialog, set to two thirds of the screen with integer division.
     * For example, a 1920 px screen gives 1920 / 3 * 2 = 1280.
     */
    private int dialogHeight = 0;
    /**
     * Coupons chosen for this order. updateView seeds it with the first usable coupon, the
     * dialog's confirm button replaces it, and the quantity watcher trims it so it never holds
     * more entries than count.
     */
    private List<TicketExchangeCouponBean> couponBeanList = new ArrayList<>();

    @Override
    protected void initLayout() {
        // The window pans instead of resizing when the keyboard opens, so typing a quantity or
        // contact does not reflow the page. This is set before setContentView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_ed_make_sure_order_layout);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Loads the confirmation data for the ticket and share ids read from the intent. The same
        // call is reused as the retry when typeLayout's action is tapped.
        RetrofitManagerTicket.build(getApplicationContext()).getTicketConfirmList(ticket_id, ticket_share_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EdTicketConfirmListInfo>() {
                    @Override
                    public void accept(EdTicketConfirmListInfo edTicketConfirmListInfo) {
                        // Only a successful status stores the response. setTotalBottom and the
                        // coupon dialog read their fee from edTicketConfirmListInfoS.
                        if (edTicketConfirmListInfo.isStatus()) {
                            edTicketConfirmListInfoS = edTicketConfirmListInfo;
                            updateView(edTicketConfirmListInfo);
                            typeLayout.showContent();
                        }else {
                            typeLayout.showEmpty();
                            showError(edTicketConfirmListInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // With no network connection the page shows the network-error state; any
                        // other failure shows the empty state. In both cases the decoded error
                        // message is shown.
                        if(!NetWorkUtils.isNetWorkConnect(EdMakeSureOrderActivity.this.getApplicationContext())){
                            typeLayout.showNetError();
                        }else{
                            typeLayout.showEmpty();
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdMakeSureOrderActivity.this));
                    }
                });

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Registering is guarded because EventBus throws if the same subscriber is registered
        // twice. It is matched by the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tv_course_price_bottom.setTextSize(16);
        // The refresh layout is only used as a container here, so both pull-to-refresh and
        // load-more are turned off.
        make_order_smartrefreshlsyout.setEnableRefresh(false);
        make_order_smartrefreshlsyout.setEnableLoadMore(false);
        //弹框最大高度
        dialogHeight = Util.getScreenHeight(activity) / 3 * 2;
        tv_title.setText(getResources().getString(R.string.zhi20_v2_name_24));
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        tv_course_number.setVisibility(View.VISIBLE);
        tv_discount.setVisibility(View.GONE);
        tv_total_number.setText(getResources().getString(R.string.zhi20_v2_name_356));
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_402));
        tv_confirm_commit.setText(getResources().getString(R.string.zhi20_v2_name_53));
        tv_buy_count.setTextColor(getResources().getColor(R.color.text_color_1));
        // Launch extras with their defaults when absent: limit 1, type 0, ticket id -1 and share
        // id 0.
        buy_max = getIntent().getIntExtra("buy_max", 1);
        type = getIntent().getIntExtra("type", 0);
        ticket_id = getIntent().getIntExtra("ticket_id", -1);
        ticket_share_id = getIntent().getIntExtra("ticket_share_id",0);


        // Starts the field at "1", which matches the initial value of count.
        et_buy_count.setText("1");


        customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        edMakeSureOrderContactAdapter = new EdMakeSureOrderContactAdapter(this);
        recyclerView.setAdapter(edMakeSureOrderContactAdapter);


    }

    @SuppressLint("CheckResult")
    private void putOrderNet() {
        // Order request body. name and phone may come from updateView or from later contact
        // events, whichever was set last.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", ticket_id);
        map.put("goods_num", count);
        map.put("name", name);
        map.put("phone", phone);
        map.put("ticket_share_id", ticket_share_id);

        StringBuilder giftExchangeIds = new StringBuilder();

        // Joins the ids of the coupons still marked as selected with commas, with no leading
        // comma. For example, selected ids 5 and 9 give "5,9", and unselected entries are skipped.
        if(couponBeanList != null && !couponBeanList.isEmpty()){
           for(TicketExchangeCouponBean couponBean : couponBeanList){
               if(couponBean.isSelectCoupon()){
                   if(giftExchangeIds.length() > 0){
                       giftExchangeIds.append(",");
                   }
                   giftExchangeIds.append(couponBean.getId());
               }
           }
        }

        // The gift_exchange_ids key is added only when at least one coupon was selected. With none
        // selected the request carries no coupon field at all.
        if(giftExchangeIds.length() > 0){
            String ids = giftExchangeIds.toString();
            MLog.e("EdMakeSureOrderActivity--putOrderNet-->", ids);
            map.put("gift_exchange_ids", ids);
        }

        //先传递参数再支付
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));

        // The loading dialog shown just before this call is hidden in both the success and the
        // error consumer.
        RetrofitManagerTicket.build(getApplicationContext()).getZqTicketDetailOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EdSignTrainingDetailOrderInfo>() {
                    @Override
                    public void accept(EdSignTrainingDetailOrderInfo edSignTrainingDetailOrderInfo) {
                        hideLoading();
                        if (edSignTrainingDetailOrderInfo.isStatus()) {
                            // Posts an update event for other ticket screens on every successful
                            // order, whichever page opens next.
                            EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
                            // A value of 1 means nothing is left to pay, for example when coupons
                            // cover the full quantity. In that case the detail page opens and this
                            // screen finishes. Otherwise the pay screen opens with the returned
                            // total, order id and number, and this screen stays on the back stack.
                            if(edSignTrainingDetailOrderInfo.getData().getIs_not_pay_order() != 1){
                                //去付款
                                startActivity(new Intent(EdMakeSureOrderActivity.this, AllOrderPayActivity.class)
                                        .putExtra("price", edSignTrainingDetailOrderInfo.getData().getTotal_money())
                                        .putExtra("order_id", edSignTrainingDetailOrderInfo.getData().getOrder_id())
                                        .putExtra("order_no", edSignTrainingDetailOrderInfo.getData().getOrder_no())
                                        .putExtra("type",2)
                                );
                            }else{
                                //跳转到订单详情页
                                startActivity(new Intent(EdMakeSureOrderActivity.this, EdSignTrainingOrderDetailActivity.class)
                                        .putExtra("order_no", edSignTrainingDetailOrderInfo.getData().getOrder_no())
                                        .putExtra("is_wxpay",false));
                                finish();
                            }
                        } else {
                            showError(edSignTrainingDetailOrderInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdMakeSureOrderActivity.this));
                    }
                });
    }

    @Subscribe
    public void edMakeSureOrderContactEvent(final EdMakeSureOrderContactEvent edMakeSureOrderContactEvent) {
        // Any other key in the event is ignored, so only the name and phone fields are tracked
        // here.
        if (null != edMakeSureOrderContactEvent) {

            if (TextUtils.equals("name", edMakeSureOrderContactEvent.key)) {
                name = edMakeSureOrderContactEvent.textStr;
            } else if (TextUtils.equals("phone", edMakeSureOrderContactEvent.key)) {
                phone = edMakeSureOrderContactEvent.textStr;
            }

        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Pressing back while the loading dialog is up closes this activity. Returning false lets
        // the dialog handle the key as well.
        if(loadingDialog != null){
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode==KeyEvent.KEYCODE_BACK){
                        finish();//用户点击返回键,finish掉该Act
                    }
                    return false;
                }
            });
        }

        et_buy_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a lone "0" resets count to 1 and writes "1" back. That setText
                // runs this watcher again with "1", which takes the else branch.
                if(TextUtils.isEmpty(s) || TextUtils.equals("0", s)){
                    EdMakeSureOrderActivity.this.count = 1;
                    et_buy_count.setText("" + EdMakeSureOrderActivity.this.count);
                }else{
                    // Text such as "00" passes the check above and parses to 0, so the count is
                    // clamped to 1. The cursor move is posted so it runs after the
                    // current change is applied.
                    EdMakeSureOrderActivity.this.count = Math.max(1, Integer.parseInt(s.toString()));
                    et_buy_count.post(new Runnable() {
                        @Override
                        public void run() {
                            et_buy_count.setSelection(et_buy_count.getText().length());
                        }
                    });
                }

                // Mirrors the settled quantity on the goods row, for example "x3".
                tv_course_number.setText("x"+EdMakeSureOrderActivity.this.count);


                //修改优惠券选择
                int tempCount = 0;
                // tempCount stays 0 when no coupons are selected, so the total is then shown as
                // cash only.
                if (couponBeanList != null && !couponBeanList.isEmpty()) {
                    try{
                        // When the count falls below the number of selected coupons, the list is
                        // trimmed to the count. For example, 3 selected with count 2 leaves 2.
                        // The remaining size is what the totals use.
                        if(EdMakeSureOrderActivity.this.count < couponBeanList.size()){
                            couponBeanList.subList(EdMakeSureOrderActivity.this.count, couponBeanList.size()).clear();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                   // Uses the list size after trimming, so the coupon count never exceeds count.
                   tempCount = couponBeanList.size();
                }
                // The total is recomputed on every keystroke from the settled count and the number
                // of coupons left.
                EdMakeSureOrderActivity.this.setTotalBottom(EdMakeSureOrderActivity.this.count, tempCount);

                tv_buy_count.setText("共"+ (EdMakeSureOrderActivity.this.count >= 1 ? EdMakeSureOrderActivity.this.count : 1) + "件商品" );
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //加载状态展示
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Shows the loading state and repeats the fetch. A savedInstanceState of null is
                // passed because this is a retry, not a restore.
                typeLayout.showLoading();
                EdMakeSureOrderActivity.this.initData22(null);
            }
        });

    }

    @Override
    @OnClick({R.id.rlt_back, R.id.rlt_reduce, R.id.rlt_increase, R.id.tv_confirm_commit, R.id.llt_contact_customer_service, R.id.couponLayout})
    public void onClick(View v) {
        // The customer service case returns instead of breaking; either way nothing else in the
        // method runs after it.
        switch (v.getId()) {
            case R.id.llt_contact_customer_service://客服点击
                startKeFu();
                return;
            case R.id.rlt_back:
                finish();
                break;
            // Reads the current text rather than trusting count, then writes count + 1 back. The
            // watcher re-parses that text and recomputes the totals; no upper limit is applied
            // here.
            case R.id.rlt_increase:
                if (TextUtils.isEmpty(et_buy_count.getText())) {
                    count = 1;
                } else {
                    count = Integer.parseInt(et_buy_count.getText().toString().trim());
                }
                count++;
                et_buy_count.setText(String.valueOf(count));
                break;
            // Above 2 the count drops by one. At 2 or below the field is set to "1", so 2 becomes
            // 1 and 1 stays 1. Empty text is left alone here because the watcher already turns it
            // into "1".
            case R.id.rlt_reduce:
                if (TextUtils.isEmpty(et_buy_count.getText())) {
                    count = 1;
                } else {
                    count = Integer.parseInt(et_buy_count.getText().toString().trim());
                }
                if (count > 2) {
                    count--;
                    et_buy_count.setText("" + count);
                } else {
                    if (!TextUtils.isEmpty(et_buy_count.getText())) {
                        et_buy_count.setText("1");
                    }
                }
                break;
            case R.id.tv_confirm_commit:
                // When checkIsResponse on the button with 3000 returns false, a toast is shown
                // instead of submitting.
                if (EventEmitUtil.checkIsResponse(tv_confirm_commit, 3000)) {
                    // The limit is inclusive: with buy_max 2, a count of 2 submits and 3 shows the
                    // limit toast with the number appended.
                    if (count <= buy_max) {
                        zqOrderOk();
                    } else {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_403) + buy_max);
                    }
                } else {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_404));
                }
                break;
            case R.id.couponLayout:
                showCouponDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView2 so this activity stops receiving contact events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders the bottom total for totalCount items, of which couponNumber are paid with coupons.
     * It reads the fee from edTicketConfirmListInfoS, so it needs loaded data.
     */
    private void setTotalBottom(int totalCount, int couponNumber){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        //设置每一件商品的价格
        BigDecimal decimal = new BigDecimal(edTicketConfirmListInfoS.getData().getFee());
        // Converts the fee string to whole cents, for example "12.50" gives 1250. longValueExact
        // throws ArithmeticException when the fee has more than two decimal places or does not fit
        // in a long.
        long totalPrice = decimal.multiply(BigDecimal.valueOf(100)).longValueExact();

        // With no coupons the coupon row shows the hint "不可用" instead of an amount and a count.
        if(couponNumber == 0){
            tv_couponMoney.setText("");
            tv_couponMoney.setHint("不可用");
            tv_couponNumber.setText("");
        }else{
            //兑换券总价
            String couponNumberPrice = PriceSubstringUtil.centToYuanGrouped(couponNumber * totalPrice);
            tv_couponNumber.setText("x" + couponNumber);
            tv_couponMoney.setText("-¥" + couponNumberPrice);
        }

        //正常价格
        long cashPrice = (totalCount - couponNumber) * totalPrice;
        if(cashPrice > 0){
            String itemPrice = PriceSubstringUtil.centToYuanGrouped(cashPrice);
            stringBuilder.append("¥").append(itemPrice);
        }

        //价格和优惠券结构
        if(couponNumber > 0){
            if(totalCount > couponNumber){
                stringBuilder.append("+");
            }else{
                // Empties the builder so the text starts with the coupon label when no cash part
                // is shown.
                stringBuilder.clear();
            }
            String couponNumberStr = "x" + couponNumber;
            stringBuilder.append("兑换券").append(couponNumberStr);
            if(totalCount > couponNumber){
                // The span covers the four characters before the "xN" suffix, that is the plus
                // sign and the three-character coupon label. It is colored #333333.
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                        stringBuilder.length() - couponNumberStr.length() - 4,
                        stringBuilder.length() - couponNumberStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                // Without a plus sign, the span covers only the three-character label before "xN".
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                        stringBuilder.length() - couponNumberStr.length() - 3,
                        stringBuilder.length() - couponNumberStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        tv_course_price_bottom.setText(stringBuilder);
    }

    private void showCouponDialog(){

        // Opens a bottom sheet listing the server's exchange coupons, with dim 0.6, outside-tap
        // cancel and a height converted from dialogHeight. The selection is only copied back when
        // its confirm button is pressed.
        NiceDialog.init().setLayoutId(R.layout.dialog_select_ticket_coupon_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final ImageView noUserIcon = holder.getView(R.id.no_user_icon);
                        RecyclerView listRecyclerView = holder.getView(R.id.listRecyclerView);
                        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        final TicketCouponAdapter couponAdapter = new TicketCouponAdapter(edTicketConfirmListInfoS
                                .getData().getGift_exchange_list());
                        listRecyclerView.setAdapter(couponAdapter);
                        // Adds a 12 dp gap above, left and right of every coupon card. Only the
                        // last card also gets 12 dp below, so the list does not double the spacing
                        // between cards.
                        listRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.top = Util.dip2px(activity, 12);
                                outRect.left = Util.dip2px(activity, 12);
                                outRect.right = Util.dip2px(activity, 12);
                                int position = parent.getChildAdapterPosition(view);
                                if(position == couponAdapter.getData().size() -1){
                                    outRect.bottom = Util.dip2px(activity, 12);
                                }
                            }
                        });
                        String ticketPrice = edTicketConfirmListInfoS.getData().getFee();
                        BigDecimal decimal = new BigDecimal(ticketPrice);
                        // Same cents conversion as setTotalBottom. The formatted single-item price
                        // is shown on each coupon card.
                        long totalPrice = decimal.multiply(BigDecimal.valueOf(100)).longValueExact();
                        String ticketPriceStr = PriceSubstringUtil.centToYuanGrouped(totalPrice);
                        // The "use no coupon" icon starts from the choice saved at the last
                        // confirm.
                        noUserIcon.setSelected(noSelectCoupon);
                        // The adapter gets the quantity from the field text, along with the
                        // current selection, so it can limit selection to that many coupons.
                        // Over-limit tries are reported through onOverLimit as a toast.
                        int bugCount = Integer.parseInt(et_buy_count.getText().toString().trim());
                        couponAdapter.setMoneyText("¥" + ticketPriceStr, couponBeanList, bugCount);
                        couponAdapter.setOnSelectLimitListener(new TicketCouponAdapter.OnSelectLimitListener() {
                            @Override
                            public void onOverLimit(String tipMsg) {
                                Util.showTextBToast2(activity, tipMsg);
                            }
                        });
                        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                TicketExchangeCouponBean couponBean = (TicketExchangeCouponBean)couponAdapter.getItem(position);
                                // Coupons whose is_can_use is not 1 cannot be selected. The
                                // no-coupon icon is then set to match whether any coupon is still
                                // selected.
                                if(couponBean.getIs_can_use() == 1){
                                   couponAdapter.setSelect(position);
                                }
                                //设置兑换券
                                if(couponAdapter.getSelectCouponList() != null && !couponAdapter.getSelectCouponList().isEmpty()){
                                    noUserIcon.setSelected(false);
                                }else{
                                    noUserIcon.setSelected(true);
                                }
                            }
                        });
                        noUserIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggling the no-coupon icon on clears every selection. Toggling
                                // it off asks the adapter to restore a selection through
                                // setIndexSelect.
                                noUserIcon.setSelected(!noUserIcon.isSelected());
                                if(noUserIcon.isSelected()){
                                    //清除所有的选择
                                    couponAdapter.clearAllSelect(true);
                                }else{
                                    couponAdapter.setIndexSelect();
                                }
                            }
                        });

                        holder.setOnClickListener(R.id.btnText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The icon's state at confirm time decides the outcome. If it is
                                // on, the saved list is emptied and the total is cash only.
                                // Otherwise the adapter's selected list replaces couponBeanList,
                                // and its selected count drives the total.
                                noSelectCoupon = noUserIcon.isSelected();
                                //计算总价
                                if(noSelectCoupon){
                                    if(couponBeanList != null){
                                        couponBeanList.clear();
                                    }
                                    EdMakeSureOrderActivity.this.setTotalBottom(count, 0);
                                }else{
                                    couponBeanList = couponAdapter.getSelectCouponList();
                                    EdMakeSureOrderActivity.this.setTotalBottom(count, couponAdapter.getSelectedCount());
                                }

                            }
                        });

                    }
                })
                .setDimAmount(0.6f)
                .setHeight(Util.px2dip(activity, dialogHeight))
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Fills the screen from a successful response and sets the starting coupon selection. It runs
     * once per successful load.
     */
    private void updateView(EdTicketConfirmListInfo edTicketConfirmListInfo) {
        tv_make_time.setText(getResources().getString(R.string.zhi20_v2_name_247) + edTicketConfirmListInfo.getData().getCreate_time());
        tv_course_title.setText(edTicketConfirmListInfo.getData().getTitle());

        String ticketPrice = edTicketConfirmListInfo.getData().getFee();
        BigDecimal decimal = new BigDecimal(ticketPrice);
        // The price is shown both on the goods row and as the starting bottom total, before any
        // coupon is applied.
        long totalPrice = decimal.multiply(BigDecimal.valueOf(100)).longValueExact();
        String itemPrice = PriceSubstringUtil.centToYuanGrouped(totalPrice);
        tv_course_price.setText("¥" + itemPrice);
        tv_course_number.setText("x1");

        String remainingTicketIdStr = edTicketConfirmListInfo.getData().getMeeting_apply_id_number();
        // The remaining-ticket id row is shown only when the value is non-empty; null and "" both
        // hide it.
        if (remainingTicketIdStr != null && !"".equals(remainingTicketIdStr)) {
            tvRemainingTicketId.setText(remainingTicketIdStr);
            tvRemainingTicketId.setVisibility(View.VISIBLE);
        } else {
            tvRemainingTicketId.setVisibility(View.GONE);
        }

        BitmapUtil.setGlideImage(iv_goods, edTicketConfirmListInfo.getData().getImg(), R.color.transparent);

        tv_course_price_bottom.setText("¥"+itemPrice);
        tv_buy_count.setText(getResources().getString(R.string.zhi20_v2_name_405));
        // Stores the contact fields and seeds the default name and phone from the entries keyed
        // "name" and "phone". Entries with other keys are only displayed.
        extend = edTicketConfirmListInfo.getData().getExtend();
        edMakeSureOrderContactAdapter.setData(extend);
        for (int i = 0; i < extend.size(); i++) {
            if (TextUtils.equals("name", extend.get(i).getKey())) {
                name = extend.get(i).getValue();
            } else if (TextUtils.equals("phone", extend.get(i).getKey())) {
                phone = extend.get(i).getValue();
            }
        }

        // The coupon section is hidden when the server sends no exchange coupons. zqOrderOk later
        // checks this visibility to decide whether to ask for confirmation.
        if(edTicketConfirmListInfo.getData().getGift_exchange_list() == null
                || edTicketConfirmListInfo.getData().getGift_exchange_list().size() == 0){
            rlt_coupon.setVisibility(View.GONE);
        }else{
            rlt_coupon.setVisibility(View.VISIBLE);
            //文案
            tv_couponName.setText(edTicketConfirmListInfo.getData().getGift_exchange_show_title());
            //选择优惠券
            for(TicketExchangeCouponBean couponBean : edTicketConfirmListInfo.getData().getGift_exchange_list()){
                // Preselects only the first coupon with is_can_use equal to 1 and stops there. If
                // none is usable, the list stays empty.
                if(couponBean.getIs_can_use() == 1){
                    if(couponBeanList != null){
                        couponBean.setSelectCoupon(true);
                        couponBeanList.add(couponBean);
                        break;
                    }
                }
            }

            // With nothing preselected, the order starts in the no-coupon state and the total
            // shows cash only.
            if(couponBeanList == null || couponBeanList.isEmpty()){
                noSelectCoupon = true;
                setTotalBottom(count, 0);
            }else{
                setTotalBottom(count, couponBeanList.size());
            }

        }
    }

    private void zqOrderOk() {
        // Name and phone are both required. Each missing value shows its own toast and stops the
        // submit.
        if (TextUtils.isEmpty(name)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_406));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_407));
            return;
        }

        // Without a coupon section the order is posted at once. Otherwise a confirm dialog that
        // cannot be dismissed by tapping outside must be accepted first.
        if(rlt_coupon.getVisibility() == View.GONE){
            putOrderNet();
        }else{
            //确认弹框文案
            String dialogTitle = "提示";
            String dialogContent = "确定提交订单？";
            // When coupons are in use, the title and message change, and the message states how
            // many selected coupons will be spent. For example, 2 selected give a count of 2 in
            // the text.
            if(!noSelectCoupon && couponBeanList != null && !couponBeanList.isEmpty()){
                dialogTitle = "确认订单";
                int couponCount = 0;
                for(TicketExchangeCouponBean couponBean : couponBeanList){
                    if(couponBean.isSelectCoupon()){
                        couponCount++;
                    }
                }
                dialogContent = "确认订单后使用{" + couponCount + "}张兑换券将兑换当前场次";
            }

            CommonNiceDialog.init().setViewContent(dialogTitle, dialogContent, "取消", "确认")
                    .setBtnListener(new CommonBtnListener() {
                        @Override
                        public void agree(BaseNiceDialog dialog) {
                            // Only the confirm button sends the order; cancel just closes the
                            // dialog.
                            putOrderNet();
                        }

                        @Override
                        public void cancel(BaseNiceDialog dialog) {

                        }
                    }).setDimAmount(0.6f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        }

    }


}
