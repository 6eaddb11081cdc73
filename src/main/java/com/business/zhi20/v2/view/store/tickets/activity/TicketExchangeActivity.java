/*
 * Lets the user trade some of the tickets they hold on one order for a different ticket, working
 * out the price difference and, when the user owes it, taking a password-checked payment.
 * initView2 reads orderId and status_code from the Intent, creates the view model and attaches the
 * two count watchers. initData22 then requests the exchange info, whose observer in initListener2
 * fills in the held ticket. Picking a target ticket goes through a list screen (request 1001), and
 * onActivityResult fills in its details and the latest allowed end time. Count edits and the time
 * picker feed isVisibilityBtn, which recomputes the difference and enables the commit button;
 * confirming either submits exchangePay directly or first fetches pay-password info so
 * beganPaceOrder can open PayTipsDialog, and a successful submit leads to goIntentActivity.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.store.tickets.model.TicketExchangeViewModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketPayBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.StringUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.multandmanager.DateSelectManager;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 门票互换
 */
public class TicketExchangeActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {
    @BindView(com.example.commonlib.R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(com.example.commonlib.R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.iv_less_s)
    ImageView ivLessS;
    @BindView(R.id.et_num2)
    EditText etNum2;
    @BindView(R.id.iv_add_s)
    ImageView ivAddS;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.tv_time_tag)
    TextView tvTimeTag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address_tag)
    TextView tvAddressTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_line3)
    ImageView imgLine3;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_line2)
    ImageView imgLine2;
    @BindView(R.id.img_icon2)
    ImageView imgIcon2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time2_tag)
    TextView tvTime2Tag;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_address2_tag)
    TextView tvAddress2Tag;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_selectagin)
    TextView tvSelectagin;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.layout_tip)
    LinearLayout layoutTip;
    @BindView(R.id.tv_chajia)
    TextView tvChajia;
    @BindView(R.id.tv_chajia_money)
    TextView tvChajiaMoney;
    @BindView(R.id.layout_chajia)
    LinearLayout layoutChajia;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Created in initView2; every request goes through it, and the replies come back through the
     * LiveData observers registered in initListener2.
     */
    private TicketExchangeViewModel viewModel;
    /**
     * The payment dialog made by the latest beganPaceOrder call; the payStatus callbacks read this
     * field when they run, so they act on the newest dialog.
     */
    private PayTipsDialog instance;
    /**
     * Built lazily once and reused across dialogs; the exchange-pay observers call it only while
     * isGivemoney is 0 and cjMoney is above 0.
     */
    private PayTipsDialog.PayStatus payStatus;

    /**
     * The exchange_ticket_list from the server, handed to TicketExchangeListActivity; when it is
     * null or empty, tapping select shows a toast instead.
     */
    private List<TicketExchangeBean.DataBean.TicketInfoBean> ticketInfoBeans;
    /**
     * In seconds (onClick multiplies by 1000 for the picker). Starts as the held ticket's
     * course_start_time, and after a target is picked becomes the earlier of the two start times
     * minus one day.
     */
    private long endTime;
    private long courseStartTime;
    /**
     * Unit fees of the held ticket and the target ticket, multiplied by the two counts in
     * isVisibilityBtn.
     */
    private double money, money2;
    /**
     * Set in isVisibilityBtn: when the target side costs more, cjMoney holds the amount the user
     * owes and giveMoney is 0.
     */
    private double cjMoney;//补差金额
    /**
     * Set in isVisibilityBtn: when the held side costs more, giveMoney holds the amount owed to
     * the user and cjMoney is 0.
     */
    private double giveMoney;//补差金额
    /**
     * isVisibilityBtn moves -1 to 0 on the first unequal totals but keeps 1, the tabs set 0 or 1
     * directly, and equal totals reset it to -1.
     */
    private int isGivemoney = -1;//是否已对方补差价 -1预选，0给我补，1我给他补
    /**
     * Balance from the pay-password check, compared in beganPaceOrder against the amount in cents;
     * -1 until that check returns.
     */
    private long balance = -1;
    /**
     * 2 when the pay-password check reports no password; otherwise beganPaceOrder sets it to 0 or
     * 1 from the balance comparison.
     */
    private int payType = -1;
    private MyTextWatcher myTextWatcher1;
    private MyTextWatcher myTextWatcher2;

    /**
     * From the "orderId" extra, 0 when absent; sent as order_id and used to load the exchange
     * info.
     */
    private int orderId;
    /**
     * Id of the picked target ticket, set in onActivityResult and sent as ticket_id.
     */
    private int ticket_id;
    /**
     * Upper bound for etNum, taken from the exchange info.
     */
    private int ticket_count;
    /**
     * Upper bound for etNum2, taken from the picked ticket's max_buy.
     */
    private int max_num;
    /**
     * From the "status_code" extra; goIntentActivity forwards it, turning 0 into 4.
     */
    private int statusCode;

    /**
     * Opens the payment dialog for cjMoney once the pay-password check has filled balance and
     * payType. Unless no password exists (payType 2), payType becomes 0 when the balance covers
     * the amount in cents and 1 otherwise.
     */
    private void beganPaceOrder() {
        if (payType != 2) {
            // Example: balance 1000 and cjMoney 12.5 give 1000 >= 1250 false, so payType is 1.
            payType = balance >= Math.round(cjMoney * 100) ? 0 : 1;
        }
        // The amount goes in as cents, rounded to the nearest cent: cjMoney 12.5 becomes 1250.
        // balance is passed unchanged and is -1 until the pay-password check has returned.
        instance = PayTipsDialog.getInstance(
                getSupportFragmentManager(),
                Math.round(cjMoney * 100),
                balance,
                payType
        );
        instance.setForgetPassword(this);
        // Created only on the first call; later dialogs get the same callbacks through
        // setPayStatus.
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payLoading(String currentPassword) {
                    // Page 99 stays up while the request runs. The request is getOrder plus the
                    // MD5 of the typed password, and its outcome returns through
                    // edExchangePayLiveData, whose observers call paySuccess or payFailure.
                    instance.showPayPage(99);
                    HashMap<String, String> map = getOrder();
                    map.put("password", Md5Utils.md5(currentPassword));
                    viewModel.exchangePay(map);
                }

                @Override
                public void paySuccess(Object orderNo) {
                    // If the dialog is still showing, it switches to page 88; otherwise a fresh
                    // dialog is opened straight at page 88.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(
                                getSupportFragmentManager(),
                                88);
                    }
                    // After 500 ms the dialog in the field is dismissed and goIntentActivity runs
                    // with the order number, which must be a String for the cast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            goIntentActivity((String) orderNo);
                        }
                    }, 500);
                }

                @Override
                public void payFailure(Throwable e) {
                    // Same pattern as success but with page 66; the dialog is left open and no
                    // navigation happens.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(
                                getSupportFragmentManager(),
                                66);
                    }
                }
            };
        }
        instance.setPayStatus(payStatus);
    }

    /**
     * Builds the exchange request from current fields and inputs; used both for the direct submit
     * and, with a password added, for the paid one.
     */
    private HashMap<String, String> getOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId + "");
        map.put("ticket_id", ticket_id + "");
        // "1" only when isGivemoney is 0; 1 and -1 both send "0".
        map.put("is_price_difference", (isGivemoney == 0 ? "1" : "0") + "");
        map.put("num", etNum.getText().toString().trim());
        map.put("buy_num", etNum2.getText().toString().trim());
        // Text set by the time picker in "yyyy-MM-dd HH:mm" form, or empty if no time was picked.
        map.put("expire_time", tvSelectTime.getText().toString().trim());
        // Sends whichever of cjMoney or giveMoney is positive, times 100, as the double's own
        // text: cjMoney 12.5 becomes "1250.0". With both at 0 it sends giveMoney's 0, giving
        // "0.0".
        map.put("money", ((cjMoney > 0 ? cjMoney : giveMoney) * 100) + "");//分
        return map;
    }

    /**
     * Opens the transfer list for this order, posts two refresh events so other screens reload,
     * then closes this screen.
     */
    private void goIntentActivity(String orderNo) {
        startActivity(new Intent(this, EdTicketTransferStateListActivity.class)
                .putExtra("status", statusCode == 0 ? 4 : statusCode)
                .putExtra("name", tvItemTitle.getText().toString().trim())
                .putExtra("trainTitle", tvItemTitle.getText().toString().trim())
                .putExtra("order_no", orderNo)
                .putExtra("id", orderId)
        );
        // Both events are posted before finish so their subscribers update while this screen is
        // closing.
        EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
        EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
        finish();
    }

    /**
     * Called with 0 by the count watchers, which recomputes the difference, and with 1 by the time
     * picker, which only rechecks whether commit can be enabled.
     */
    private void isVisibilityBtn(int type) {
        String num1 = etNum.getText().toString().trim();
        String num2 = etNum2.getText().toString().trim();
        String time = tvSelectTime.getText().toString().trim();

        if (type == 0 && !TextUtils.isEmpty(num1) && !TextUtils.isEmpty(num2)) {
            int n1 = Integer.parseInt(num1);
            int n2 = Integer.parseInt(num2);

            // Example: money 100 with n1 2 gives 200; money2 150 with n2 1 gives 150, so the first
            // branch sets giveMoney to 50. Setting n2 to 2 gives 300 instead, so cjMoney becomes
            // 100.
            double total1 = money * n1;
            double total2 = money2 * n2;

            tvChajia.setVisibility(View.VISIBLE);
            layoutChajia.setVisibility(View.VISIBLE);
            // Keeps the user's tab choice of 1; any other value is set to 0.
            if (isGivemoney != 1) {
                isGivemoney = 0;//默认给我补
            }

            if (total1 > total2) {//给我补
                cjMoney = 0;
                giveMoney = StringUtils.subtract(total1, total2);
                tvChajiaMoney.setText(StringUtils.setStringToBgSize(
                        false,
                        "对方需要向您补差价:",
                        "￥" + StringUtils.subtract2(total1, total2),
                        "#F44646", 14,false,false
                ));
            } else if (total1 < total2) {//我给他补
                giveMoney = 0;
                cjMoney = StringUtils.subtract(total2, total1);
                tvChajiaMoney.setText(StringUtils.setStringToBgSize(
                        false,
                        "您需要向对方补差价:",
                        "￥" + StringUtils.subtract2(total2, total1),
                        "#F44646", 14,false,false
                ));
            } else {//不补差价
                // Equal totals hide the difference rows and reset isGivemoney; cjMoney and
                // giveMoney are not changed in this branch.
                tvChajia.setVisibility(View.GONE);
                layoutChajia.setVisibility(View.GONE);
                isGivemoney = -1;
            }
        }

        // Enables commit once the time and both counts are filled. Nothing here disables it again;
        // onActivityResult does that when a new target ticket is picked.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(num1) && !TextUtils.isEmpty(num2)) {//按钮显示
            setCommitBg(255);
        }
    }

    /**
     * Alpha 50 means disabled and faded, and any other value enables the button. The button
     * background must be a GradientDrawable or the cast fails.
     */
    private void setCommitBg(int alpha) {
        tvCommit.setEnabled(alpha == 50 ? false : true);
        GradientDrawable myGrad = (GradientDrawable) tvCommit.getBackground();
        myGrad.setAlpha(alpha);
    }

    /**
     * One instance per count field; view tells which field and so which limit and icons apply.
     * Clamping calls setText, which runs this watcher again with the clamped value before the
     * outer call goes on.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText view;

        public MyTextWatcher(EditText v) {
            view = v;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                // Example with ticket_count 3: typing 5 sets "3" and shows a toast. The nested
                // call sees 3 and sets normal icons, then the outer call, still holding 5, greys
                // the plus icon.
                int num = Integer.parseInt(s.toString());
                if (view == etNum) {
                    // When ticket_count is 0, a typed 0 skips this branch and falls into num <=
                    // ticket_count, so 0 is kept.
                    if (num <= 0 && ticket_count > 0) {
                        setTextSelection(etNum, "1");
                        Util.showTextBToast(TicketExchangeActivity.this, "您要换出的门票不可小于1张", false);
                    } else if (num <= ticket_count) {
                        ivLess.setBackgroundResource(R.mipmap.zhi_icon_ticket_less);
                        ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_plus);
                    } else {//最多就是ticket_count
                        setTextSelection(etNum, ticket_count + "");
                        Util.showTextBToast(TicketExchangeActivity.this, "您要换出的门票不可大于" + ticket_count + "张", false);
                    }
                    // These icon checks use the typed number, not the clamped one, and can
                    // override the icons set just above.
                    if (num <= 1) {
                        ivLess.setBackgroundResource(R.mipmap.zhi_icon_ticket_unless);
                    }
                    if (num >= ticket_count) {
                        ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_unplus);
                    }
                } else {
                    // Same rules as the held-ticket field, but bounded by max_num from the picked
                    // ticket.
                    if (num <= 0 && max_num > 0) {
                        setTextSelection(etNum2, "1");
                        Util.showTextBToast(TicketExchangeActivity.this, "您要换成的门票不可小于1张", false);
                    } else if (num <= max_num) {
                        ivLessS.setBackgroundResource(R.mipmap.zhi_icon_ticket_less);
                        ivAddS.setBackgroundResource(R.mipmap.zhi_icon_ticket_plus);
                    } else {//最多就是max_num
                        setTextSelection(etNum2, max_num + "");
                        Util.showTextBToast(TicketExchangeActivity.this, "您想要换成的门票不可大于" + max_num + "张", false);
                    }
                    if (num <= 1) {
                        ivLessS.setBackgroundResource(R.mipmap.zhi_icon_ticket_unless);
                    }
                    if (num >= max_num) {
                        ivAddS.setBackgroundResource(R.mipmap.zhi_icon_ticket_unplus);
                    }
                }
                // Any non-empty edit of either field recomputes the difference, even after a
                // clamp.
                isVisibilityBtn(0);
            } else {
                // Empty text greys the minus icon and enables plus; isVisibilityBtn is not called,
                // so the difference rows keep their last values.
                if (view == etNum) {
                    ivLess.setBackgroundResource(R.mipmap.zhi_icon_ticket_unless);
                    ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_plus);
                } else {
                    ivLessS.setBackgroundResource(R.mipmap.zhi_icon_ticket_unless);
                    ivAddS.setBackgroundResource(R.mipmap.zhi_icon_ticket_plus);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Handles the plus and minus icons. Empty text counts as 0, minus does nothing at 1 or below,
     * and plus has no cap here because the watcher clamps after setText.
     */
    private void setEditTextNumber(EditText view, boolean isLess) {
        int currentNumber = 0;
        if (TextUtils.isEmpty(view.getText().toString())) {
            currentNumber = 0;
        } else {
            // Example: with ticket_count 2 and "2" shown, plus sets "3", and the watcher resets it
            // to "2" with a toast.
            currentNumber = Integer.valueOf(view.getText().toString());
        }
        //加减法运算
        if (isLess) {
            //减法
            //当大于1张时才可以进行减法运算
            if (currentNumber <= 1) return;
            //减法运算
            currentNumber--;
        } else {
            //加法运算
            currentNumber++;
        }
        //设置值给editText
        setTextSelection(view, String.valueOf(currentNumber));
    }

    /**
     * Only restyles the tabs; onClick sets isGivemoney itself.
     */
    private void setTabBg(int type) {
        if (type == 0) {//给我补
            tvTab1.setTextColor(getResources().getColor(R.color.white));
            tvTab1.setBackgroundResource(R.drawable.shape_ticket_editgray_btn);
            tvTab2.setTextColor(getResources().getColor(R.color.color_black_333333));
            tvTab2.setBackgroundResource(R.drawable.shape_ticket_editgray_bg);
        } else {
            tvTab2.setTextColor(getResources().getColor(R.color.white));
            tvTab2.setBackgroundResource(R.drawable.shape_ticket_editgray_btn);
            tvTab1.setTextColor(getResources().getColor(R.color.color_black_333333));
            tvTab1.setBackgroundResource(R.drawable.shape_ticket_editgray_bg);
        }
    }

    /**
     * method desc:EditText设置文本并且focus到最后尾部
     */
    private void setTextSelection(EditText etText, String string) {
        // setText fires any attached watcher before the cursor moves to the end.
        etText.setText(string);
        String trim = etText.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            etText.setSelection(trim.length());
        }
    }

    /**
     * 立即付款的dialog<br />
     *
     * @param type 0-补差价 ，1-不补
     */
    private void showCommitDialog(int type) {
        // The two messages differ: type 0 builds HTML with both counts, both titles and cjMoney,
        // and the other type uses a fixed string resource.
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, 17);
        if (type == 0) {
            dialog.setViewContent("",
                    "用<font color='#4567eb'>" + etNum.getText().toString().trim() + "</font>" +
                            "张<font color='#4567eb'>「" + tvItemTitle.getText().toString() + "」</font>" +
                            "换<font color='#4567eb'>" + etNum2.getText().toString().trim() + "</font>" +
                            "张<font color='#4567eb'>「" + tvTitle2.getText().toString() + "」</font>" +
                            "，您需要向对方补差价" +
                            "<font color='#F44646'>" + cjMoney + "</font>" +
                            "元确定门票互换信息填写无误并支付？",
                    getResources().getString(R.string.zhi20_v2_name1_634),
                    getResources().getString(R.string.zhi20_v2_name1_636));
            dialog.setContentHtml(true);
        } else {
            dialog.setViewContent("",
                    getResources().getString(R.string.zhi20_v2_name1_637),
                    getResources().getString(R.string.zhi20_v2_name1_634),
                    getResources().getString(R.string.zhi20_v2_name1_638));
        }
        dialog.showDialog(this, fragmentManager);
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type1) {
                // Only callback value 1 proceeds. Loading stays up until the matching observer in
                // initListener2 calls hideLoading.
                if (type1 == 1) {//确认
                    showLoading();
                    // The captured type decides the path: 0 fetches pay-password info, whose
                    // observer opens the payment dialog, while 1 submits getOrder without a
                    // password.
                    if (type == 0) {//0-补差价 ，1-不补
                        viewModel.getPayPasswords();
                    } else {
                        viewModel.exchangePay(getOrder());
                    }
                }
            }
        });
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Skips the request until initView2 has created the view model; the retry action on the
        // error page also comes through here.
        if (viewModel != null)
            viewModel.getTicketExchangeInfo(orderId);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("门票互换");
        // Scoped to this activity, so the observers registered in initListener2 share its
        // LiveData.
        viewModel = ViewModelProviders.of(this).get(TicketExchangeViewModel.class);

        orderId = getIntent().getIntExtra("orderId", 0);
        statusCode = getIntent().getIntExtra("status_code", 0);

        tvTop.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Commit starts disabled and faded until isVisibilityBtn sees all inputs.
        setCommitBg(50);

        // Retry from the error page shows loading and requests the exchange info again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionId) {
                typeLayout.showLoading();
                initData22(null);
            }
        });

        // Kept in fields so onActivityResult can detach etNum2's watcher while clearing it.
        myTextWatcher1 = new MyTextWatcher(etNum);
        myTextWatcher2 = new MyTextWatcher(etNum2);
        etNum.addTextChangedListener(myTextWatcher1);
        etNum2.addTextChangedListener(myTextWatcher2);
    }

    @Override
    protected void initListener2(Bundle savedInstanceState) {
        super.initListener2(savedInstanceState);
        // On success, shows the content, tip and bottom bar, then copies the held ticket's count,
        // fee and start time into the fields used by the count checks and the difference.
        viewModel.getTicketExchangeLiveData().getSuccessLiveData().observe(this, (body) -> {
            typeLayout.showContent();
            layoutTip.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            if (body != null && body.getBody() != null) {
                if (body.getBody().data != null) {
                    TicketExchangeBean.DataBean data = body.getBody().data;
                    ticket_count = data.ticket_count;
                    if (ticket_count <= 0) {
                        // With no tickets held, the plus icon starts greyed.
                        ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_unplus);
                    }
                    tvNum.setText(new SpannableStringBuilder("拥有门票数量：")
                            .append(StringUtils.setStringToBgSize(true,
                                    data.ticket_count + "", "张",
                                    "#4567EB", 14, false, false))
                    );
                    ticketInfoBeans = data.exchange_ticket_list;
                    TicketExchangeBean.DataBean.TicketInfoBean info = data.ticket_info;
                    if (info != null) {
                        BitmapUtil.setRoundedCornersImage(imgIcon, info.img,
                                R.mipmap.ic_common_11, Util.dip2px(3.0F),
                                true);
                        tvItemTitle.setText(info.title);
                        tvMoney.setText("¥" + info.fee);
                        // Both start equal; courseStartTime stays fixed so onActivityResult can
                        // compare it with the target's start time.
                        endTime = info.course_start_time;
                        courseStartTime = info.course_start_time;
                        money = info.fee;
                        // The first extend entry fills the time row and each later entry
                        // overwrites the address row, so with three entries the third one is
                        // shown.
                        if (!StringUtils.isListEmpty(info.extend)) {
                            for (int i = 0; i < info.extend.size(); i++) {
                                String title = info.extend.get(i).text;
                                String value = info.extend.get(i).value;
                                if (i == 0) {
                                    tvTimeTag.setText(title + ":");
                                    tvTime.setText(value);
                                } else {
                                    tvAddressTag.setText(title + ":");
                                    tvAddress.setText(value);
                                }
                            }
                        }
                    }
                }
            }
        });

        viewModel.ticketSwapListLiveData.getErrorLiveData().observe(this, (loadDataException) -> {
            // Chooses the no-network page or the general error page, then toasts any message the
            // error carries.
            if (!NetWorkUtils.isNetWorkConnect(this)) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            if (loadDataException != null) {
                if (!TextUtils.isEmpty(loadDataException.getMsg())) {
                    Util.showTextBToast(this, loadDataException.getMsg(), false);
                }
            }
        });

        // 检查支付密码的接口
        viewModel.getPayPasswordLiveData().getSuccessLiveData().observe(this, body -> {
            // Ends the loading shown on confirm, stores the balance, and maps is_exist_password 0
            // to payType 2. Any other value gives 0, which beganPaceOrder then replaces after the
            // balance check.
            hideLoading();
            if (body != null && body.getBody() != null) {
                if (body.getBody().getData() != null) {
                    PayPasswordsBean.DataBean bean = body.getBody().getData();
                    balance = bean.getBalance();
                    payType = bean.getIs_exist_password() == 0 ? 2 : 0;
                    beganPaceOrder();
                }
            }
        });
        // A failed check only hides loading and toasts; no payment dialog opens.
        viewModel.getPayPasswordLiveData().getErrorLiveData().observe(this, (loadDataException) -> {
            hideLoading();
            if (loadDataException != null) {
                if (!TextUtils.isEmpty(loadDataException.getMsg())) {
                    Util.showTextBToast(this, loadDataException.getMsg(), false);
                }
            }
        });

        viewModel.edExchangePayLiveData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<TicketPayBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<TicketPayBean> bodyRequestBody) {
                // With a non-null order, the owed-difference case goes through payStatus so the
                // dialog shows its result page before navigating; every other case navigates at
                // once.
                hideLoading();
                if (bodyRequestBody.getBody().data != null) {
                    if (isGivemoney == 0 && cjMoney > 0) {
                        payStatus.paySuccess(bodyRequestBody.getBody().data.order_no);
                    } else {
                        goIntentActivity(bodyRequestBody.getBody().data.order_no);
                    }
                }
            }
        });
        viewModel.edExchangePayLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                // Toasts the error message, and in the owed-difference case also switches the
                // payment dialog to its failure page.
                hideLoading();
                ToastUtil.toast(e.getMsg());
                if (isGivemoney == 0 && cjMoney > 0) {
                    payStatus.payFailure(e.getCause());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the ticket list opened with request code 1001 that returned RESULT_OK and
        // a ticketInfoBean extra.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                TicketExchangeBean.DataBean.TicketInfoBean info = data.getParcelableExtra("ticketInfoBean");
                if (info != null) {
                    // Shows the chosen ticket and the re-select link, hides the select button, and
                    // hides the difference rows until counts are entered again.
                    rlItem2.setVisibility(View.VISIBLE);
                    tvSelectagin.setVisibility(View.VISIBLE);
                    imgLine2.setVisibility(View.VISIBLE);
                    layoutSelect.setVisibility(View.GONE);

                    tvChajia.setVisibility(View.GONE);
                    layoutChajia.setVisibility(View.GONE);

                    ticket_id = info.id;
                    // The watcher is detached while the count is cleared so the empty text does
                    // not run its logic, then attached again; commit is disabled because that
                    // count is now empty.
                    etNum2.removeTextChangedListener(myTextWatcher2);
                    etNum2.setText("");
                    etNum2.addTextChangedListener(myTextWatcher2);

                    setCommitBg(50);

                    BitmapUtil.setRoundedCornersImage(imgIcon2, info.img,
                            R.mipmap.ic_common_11, Util.dip2px(3.0F),
                            true);
                    tvTitle2.setText(info.title);
                    tvMoney2.setText("¥" + info.fee);
                    max_num = info.max_buy;
                    if (max_num <= 1) {
                        ivAddS.setImageResource(R.mipmap.zhi_icon_ticket_unplus);
                    }
                    // Shows the new limit; the count field was cleared above, so no clamping is
                    // needed now.
                    tv2.setText("设置您想换成的门票数量（最多" + max_num + "张）");
                    money2 = info.fee;
                    //注意 无论哪张门票有效期结束 时间都取值最小的
                    endTime = courseStartTime > info.course_start_time ? info.course_start_time : courseStartTime;
                    endTime = endTime - 1 * 24 * 60 * 60;

                    if (!StringUtils.isListEmpty(info.extend)) {
                        // Cleared first so a target with a single extend entry does not keep the
                        // previous target's address.
                        tvAddress2Tag.setText("");
                        tvAddress2.setText("");
                        for (int i = 0; i < info.extend.size(); i++) {
                            String title = info.extend.get(i).text;
                            String value = info.extend.get(i).value;
                            if (i == 0) {
                                tvTime2Tag.setText(title + "：");
                                tvTime2.setText(value);
                            } else {
                                tvAddress2Tag.setText(title + "：");
                                tvAddress2.setText(value);
                            }
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler for every clickable view; the switch on the view id picks the action.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_select, R.id.tv_selectagin, R.id.tv_top, R.id.tv_cancel, R.id.tv_commit, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_select_time, R.id.tv_select_all, R.id.iv_less, R.id.iv_add, R.id.iv_less_s, R.id.iv_add_s})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_select:
            case R.id.tv_selectagin:
                if (!StringUtils.isListEmpty(ticketInfoBeans)) {
                    Intent intent = new Intent(this, TicketExchangeListActivity.class);
                    // The cast needs the server list to be an ArrayList of Parcelable items; the
                    // picked item comes back in onActivityResult.
                    intent.putParcelableArrayListExtra("ticketInfos", (ArrayList<? extends Parcelable>) ticketInfoBeans);
                    startActivityForResult(intent, 1001);
                } else {
                    Util.showTextBToast(this, "暂无可互换门票！", false);
                }
                break;
            case R.id.tv_top:
                startActivity(new Intent(this, TicketExchangeWebActivity.class));
                break;
            case R.id.iv_less:
                setEditTextNumber(etNum, true);
                break;
            case R.id.iv_add:
                setEditTextNumber(etNum, false);
                break;
            case R.id.iv_less_s:
                setEditTextNumber(etNum2, true);
                break;
            case R.id.iv_add_s:
                setEditTextNumber(etNum2, false);
                break;
            // The tabs only set isGivemoney and restyle; the difference text is not recomputed
            // here.
            case R.id.tv_tab1://对方给我补
                isGivemoney = 0;
                setTabBg(0);
                break;
            case R.id.tv_tab2://我给对方补
                isGivemoney = 1;
                setTabBg(1);
                break;
            case R.id.tv_select_all:
                // The watcher then runs; with ticket_count 0 this writes "0", which passes its
                // range check.
                setTextSelection(etNum, ticket_count + "");
                break;
            case R.id.tv_commit:
                // Both counts must be present; the end time is not checked here, though the button
                // is enabled only once one is picked.
                if (!TextUtils.isEmpty(etNum.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etNum2.getText().toString().trim())) {
                    // The paid path is chosen only when the user owes a positive difference; every
                    // other state submits without payment.
                    if ((isGivemoney == 0 && cjMoney > 0)) {//0-补差价 ，1-不补
                        showCommitDialog(0);
                    } else {
                        showCommitDialog(1);
                    }
                } else {
                    Util.showTextBToast(this, "请输入要换出或换成门票的数量！", false);
                }
                break;
            case R.id.tv_select_time:
                // The picker allows times from now up to endTime converted to milliseconds; the
                // chosen value goes to tvSelectTime and then isVisibilityBtn(1).
                DateSelectManager mDateUtils = new DateSelectManager();
                mDateUtils.showTimeHMPickerView(this,
                        "选择门票互换结束时间", "取消", "确定",
                        0,
                        System.currentTimeMillis(),
                        System.currentTimeMillis(),
                        endTime * 1000, true, true, true, true, true, false);
                mDateUtils.setOnTimeSelectListener(new DateSelectManager.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSelectTime.setText(DateUtil.getDateTimeStamp(date, "yyyy-MM-dd HH:mm"));
                        isVisibilityBtn(1);
                    }
                });
                break;
        }
    }

    @Override
    protected void initLayout() {
        // Supplies the layout that the @BindView fields refer to.
        setContentView(R.layout.activity_ticket_exchange);
    }

    @Override
    public void setForgetPassword() {
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }
}
