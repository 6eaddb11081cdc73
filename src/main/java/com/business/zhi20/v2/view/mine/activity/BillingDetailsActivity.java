/*
 * Shows the detail of one earnings or billing entry. It reads an id, a type and an optional source
 * from the launching intent, fetches the entry over Retrofit with RxJava, and fills the text views
 * only when the response reports success. setSpanAndClick turns the paying user's name and the
 * order number into underlined tappable links. The name opens a member detail screen. The order
 * number goes through jumpOrder, which picks an order detail screen by comparing the stored user
 * id with the entry's user, then by order type and source.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.MemberShipDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.DistributionOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.RetailOrderDetailActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.EarningsDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class BillingDetailsActivity extends BaseActivity {

    /**
     * The back button id comes from the shared library's R class, while every other view here uses
     * this app's R.
     */
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_pay_account)
    TextView tvOrderPayAccount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_shuoming)
    TextView tvOrderShuoming;
    @BindView(R.id.tv_order_bianhao)
    TextView tvOrderBianhao;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_jiaoyi_time)
    TextView tvJiaoyiTime;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    /**
     * Gets an image only for the three known source codes; otherwise it keeps whatever the layout
     * gives it.
     */
    @BindView(R.id.ivPlatFormIcon)
    ImageView ivIcon;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_billing_details);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.billing_details);
        // A missing id extra defaults to -1 and is still sent as the path argument "-1".
        int id = getIntent().getIntExtra("id", -1);
        int type = getIntent().getIntExtra("type", 0);
        int source = getIntent().getIntExtra("source", 0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // An absent source extra reads as 0, and then only type goes into the query map.
        if (source != 0) {
            params.put("source", source);
        }
        // Each consumer below calls hideLoading first, so the indicator clears on both success and
        // failure.
        showLoading();
        RetrofitManager.build(this)
                .getearningsDetail(String.valueOf(id), params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EarningsDetailBean>() {
                    @Override
                    public void accept(EarningsDetailBean bean) throws Exception {
                        hideLoading();
                        // When status is false nothing is filled in and no error is shown; the
                        // views keep their layout text.
                        if (bean.isStatus()) {
                            EarningsDetailBean.DataBean data = bean.getData();
                            tvOrderType.setText(data.getType_msg());
                            // is_plus sets the sign and colour of the amount: 0 gives a leading
                            // minus in red, 1 gives the plain amount in the app colour. Any other
                            // value, or a null order, leaves the amount view untouched.
                            if (data.getOrder() != null && data.getIs_plus() == 0) {
                                tvOrderMoney.setText("-" + PriceSubstringUtil.centToYuanGrouped(data.getOrder().getActual_price()));
                                tvOrderMoney.setTextColor(Color.RED);
                            } else if (data.getOrder() != null && data.getIs_plus() == 1) {
                                tvOrderMoney.setText(PriceSubstringUtil.centToYuanGrouped(data.getOrder().getActual_price()));
                                tvOrderMoney.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                            }
                            tvOrderPayType.setText(data.getPay_type());
                            tvOrderShuoming.setText(data.getDec());
                            // The creation time depends on an order being present, while the
                            // transaction time always comes from the entry itself.
                            if (data.getOrder() != null) {
                                tvCreateTime.setText(VeDate.getStrTime(data.getOrder().getCreated_at()));
                            }
                            tvJiaoyiTime.setText(VeDate.getStrTime(data.getCreated_at()));
                            // Runs before the source switch, so the links are set even if the
                            // switch below throws.
                            setSpanAndClick(data);
                            // Codes are matched as exact strings, and unknown ones leave both
                            // label and icon as they were. A switch on a null String throws
                            // NullPointerException, so a null source would fail here.
                            switch (bean.getData().getSource()) {
                                case "yc":
                                    ivIcon.setImageResource(R.mipmap.icon_sales_zhi20);
                                    tvOrderSource.setText("云创");
                                    break;
                                case "sb":
                                    tvOrderSource.setText("瘦吧");
                                    ivIcon.setImageResource(R.mipmap.icon_sales_shouba);
                                    break;
                                case "ysc":
                                    tvOrderSource.setText("云商城");
                                    ivIcon.setImageResource(R.mipmap.icon_sales_shop);
                                    break;
                                default:
                                    break;
                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    // Request or parse failures end here: the message is logged, and
                    // HttpFailResponse turns the throwable into the text passed to showError.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        Log.i("zxcv", "accept: " + throwable.getMessage());
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BillingDetailsActivity.this));
                    }
                });
    }

    /**
     * Each link is built only when its data exists. A null user leaves the account view as is. A
     * null order leaves the order number view as is. An order_id of 0 shows the number as plain
     * text with no link.
     */
    private void setSpanAndClick(EarningsDetailBean.DataBean bean) {

        EarningsDetailBean.DataBean.UserBean user = bean.getUser();
        if (user != null) {
            SpannableString spanText = new SpannableString(user.getUsername());
            spanText.setSpan(new UnderlineSpan(), 0, spanText.length(), 0);//下划线
            // Both spans cover the whole string, from 0 to its length, so any tap on the text
            // counts.
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The user object is captured by the span, so the id used is the one from this
                    // response.
                    MemberShipDetailActivity.launch(BillingDetailsActivity.this.activity, user.getId() +"");
                }
            }, 0, spanText.length(), 0);
            tvOrderPayAccount.setText(spanText);
            tvOrderPayAccount.setTextColor(Color.parseColor("#4567EB"));
            // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
            // taps.
            tvOrderPayAccount.setMovementMethod(LinkMovementMethod.getInstance());
            tvOrderPayAccount.setHighlightColor(0);//点击之后的背景
        }

        if (bean.getOrder() != null) {
            // Set as plain text first; the lines below replace it with a link only for a non-zero
            // order_id.
            tvOrderBianhao.setText(bean.getOrder().getOrder_sn());
            if (bean.getOrder().getOrder_id() != 0) {
                SpannableString spanText = new SpannableString(bean.getOrder().getOrder_sn());
                spanText.setSpan(new UnderlineSpan(), 0, spanText.length(), 0);//下划线
                spanText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Passes the entry user's id as a string, or null when there is no user.
                        // String.equals(null) is false, so null always takes the other-user branch
                        // in jumpOrder.
                        jumpOrder(bean, user != null ? user.getId() + "" : null);
                    }
                }, 0, spanText.length(), 0);
                tvOrderBianhao.setText(spanText);
                tvOrderBianhao.setTextColor(Color.parseColor("#4567EB"));
                tvOrderBianhao.setMovementMethod(LinkMovementMethod.getInstance());
                tvOrderBianhao.setHighlightColor(0);//点击之后的背景
            }
        }

    }

    /**
     * If the stored "userid" equals user_id, order type 1, 2 or 3 picks the booking, material or
     * deliver detail screen, and any other type falls back to booking. Otherwise, source "yc" with
     * type 1 opens the retail detail and other "yc" types open the distribution detail with a
     * title. Every other source opens the retail detail with a different from_type label.
     */
    private void jumpOrder(EarningsDetailBean.DataBean bean, String user_id) {

        // Repeats the order_id check from setSpanAndClick, so a zero id never starts an activity.
        if (bean.getOrder().getOrder_id() == 0) {
            return;
        }
        Intent intent = null;
        // The stored string is the receiver of equals, so a null user_id gives false rather than
        // an exception.
        if (SpUtils.getString(App.INSTANCE, "userid").equals(user_id)) {
            switch (bean.getOrder().getType()) {
                case 1:
                    intent = new Intent(activity, MyBookingOrderDetailActivity.class);
                    break;
                case 2:
                    intent = new Intent(activity, MaterialOrderDetailActivity.class);
                    break;
                case 3:
                    intent = new Intent(activity, MyDeliverOrderDetailActivity.class);
                    break;
                default:
                    intent = new Intent(activity, MyBookingOrderDetailActivity.class);
                    break;
            }
            // Every branch sets order_id, the int from the order, so each detail screen receives
            // the same key.
            intent.putExtra("order_id", bean.getOrder().getOrder_id());
        } else {
            if ("yc".equals(bean.getSource())) {
                if (bean.getOrder().getType() == 1) {
                    intent = new Intent(activity, RetailOrderDetailActivity.class);
                    intent.putExtra("order_id", bean.getOrder().getOrder_id());
                    intent.putExtra("from_type", "中食云创App");
                } else {
                    intent = new Intent(activity, DistributionOrderDetailActivity.class);
                    intent.putExtra("order_id", bean.getOrder().getOrder_id());
                    intent.putExtra("title", getResources().getString(R.string.zhi20_v2_name_310));
                }
            } else {
                intent = new Intent(activity, RetailOrderDetailActivity.class);
                intent.putExtra("order_id", bean.getOrder().getOrder_id());
                intent.putExtra("from_type", "瘦吧App");
            }
        }
        // Every path through the branches above assigns intent, so it is never null here.
        startActivity(intent);
    }

    /**
     * Only the back button is routed here, and it just closes the screen.
     */
    @OnClick(com.example.commonlib.R.id.rlt_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }
}
