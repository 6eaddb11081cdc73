/*
 * Lets the user claim the gifts of one order by choosing a delivery address and confirming. The
 * order id comes from the "id" extra that launch adds. initData picks a status page from
 * connectivity and asks GiftExchangeViewModel for the gift details. Observers on the view model's
 * LiveData then fill in the address and gift list, show errors, or, after a successful order, open
 * the delivery order detail and close this screen. The chosen address is held in the address
 * field. It is set either from the default address in the details response or from
 * LocationManageActivity's result, and confirming requires it to be non-null.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.GiftExchangeViewModel;
import com.business.zhi20.v2.view.mine.adapter.ReceiveGiftsAdapter;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.GiftGetDetailsBean;
import com.example.commonlib.httplib.bean.GiftOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.example.commonlib.widget.custom.PageStatusView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGiftsActivity extends BaseActivity{

    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built in initView over goodsList, so the list must be changed in place and the adapter
     * notified rather than the list being reassigned.
     */
    private ReceiveGiftsAdapter giftsAdapter;
    @BindView(R.id.rcy_gifts)
    RecyclerView rcyGifts;

    @BindView(R.id.line_select_address)
    LinearLayout lineSelectAddress;
    @BindView(R.id.line_gift_tips)
    LinearLayout lineGiftTips;
    @BindView(R.id.tv_commit_exchange_gift)
    TextView tvCommitExchangeGift;
    @BindView(R.id.tv_gift_tips)
    TextView tvGiftTips;

    @BindView(R.id.line_name_and_number)
    LinearLayout lineNameAndNumber;

    @BindView(R.id.tv_receipt_address)
    TextView tvReceiptAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.nsScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.pageStatusView)
    PageStatusView pageStatusView;


    /**
     * Shared with giftsAdapter; the details observer clears and refills this same instance.
     */
    private List<GiftGetDetailsBean.DataBean> goodsList = new ArrayList<>();
    private GiftExchangeViewModel viewModel;
    /**
     * Holds 0 when the launching intent had no "id" extra.
     */
    private int orderId; // 订单id
    /**
     * Null until a qualifying default address arrives or a selection returns; the confirm button
     * checks it.
     */
    private LocationManage.DataBean address; // 地址
    /**
     * 0x0110 is 272; onActivityResult accepts only results that carry this code.
     */
    private int LOCATION_REQUEST_CODE = 0x0110;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_receive_gift);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The view model is scoped to this activity, so it and its LiveData survive configuration
        // changes of the screen.
        viewModel = ViewModelProviders.of(ReceiveGiftsActivity.this).get(GiftExchangeViewModel.class);
        // initView must run first so that giftsAdapter exists before any observer calls
        // notifyDataSetChanged.
        initView();
        initData();
    }

    private void initData() {
        orderId = getIntent().getIntExtra("id", 0);

        // Status page 4 is shown when connected and page 1 when offline. Either one stays until
        // details arrive or an error replaces it.
        if (NetWorkUtils.isNetWorkConnect(this)) {
            pageStatusView.showStatusPage(4);
        } else {
            pageStatusView.showStatusPage(1);
        }
        // Retry repeats the details request for the same orderId, and the result comes back
        // through the observers set up in initObserver.
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View v, int type) {
                // 点击重试
                viewModel.giftGetDetails(orderId);
            }
        });

        initObserver();
    }

    private void initObserver() {

        if (getIntent() != null) {
            // 获取礼品详情
            viewModel.giftGetDetails(orderId);
        }

        // The details request above is sent before this observer is attached. LiveData hands its
        // latest value to an observer when it starts observing, so a quick reply is not lost. Each
        // result pairs the user's address list with the gift details.
        viewModel.getGiftGetDetailsLiveData().observe(ReceiveGiftsActivity.this, new Observer<Pair<LocationManage, GiftGetDetailsBean>>() {
            @Override
            public void onChanged(@Nullable Pair<LocationManage, GiftGetDetailsBean> pairData) {
                // A null pair changes nothing, so the status page stays as it was.
                if (pairData != null) {
                    pageStatusView.hideStatusPage();
                    nestedScrollView.setVisibility(View.VISIBLE);
                    lineGiftTips.setVisibility(View.VISIBLE);
                    tvCommitExchangeGift.setVisibility(View.VISIBLE);

                    LocationManage addressData = pairData.first;
                    GiftGetDetailsBean giftGetDetailsBean = pairData.second;

                    List<LocationManage.DataBean> addressList = addressData.getData();
                    // Takes the first address whose is_default is 1; any later defaults are
                    // ignored.
                    if (!addressList.isEmpty()) {
                        LocationManage.DataBean defaultAddress = null;
                        for (int i = 0; i < addressList.size(); i++) {
                            if (addressList.get(i).getIs_default() == 1) { // 获取默认收货地址
                                defaultAddress = addressList.get(i);
                                break;
                            }
                        }

                        // The default is used only when its country_id is neither 2 nor 3. For
                        // example, country_id 1 fills in the address, while country_id 2 or no
                        // default at all shows the placeholder prompt and hides name and phone.
                        if (defaultAddress != null && (defaultAddress.getCountry_id() != 2 && defaultAddress.getCountry_id() != 3)) {
                            address = defaultAddress;
                            // Builds a prefix string followed by province, city, district and
                            // street. Each null part becomes an empty string, so the text never
                            // contains "null".
                            tvReceiptAddress.setText(String.format("%s%s%s%s%s"
                                    , getResources().getString(R.string.zhi20_v2_name_118)
                                    , defaultAddress.getProvince() == null ? "" : defaultAddress.getProvince()
                                    , defaultAddress.getCity() == null ? "" : defaultAddress.getCity()
                                    , defaultAddress.getDistrict() == null ? "" : defaultAddress.getDistrict()
                                    , defaultAddress.getAddress() == null ? "" : defaultAddress.getAddress()));

                            lineNameAndNumber.setVisibility(View.VISIBLE);
                            tvName.setText(defaultAddress.getConsignee()); // 收货人
                            tvNumber.setText(!TextUtils.isEmpty(defaultAddress.getPhone()) ? defaultAddress.getPhone() : ""); // 收件人电话
                        } else {
                            tvReceiptAddress.setText(R.string.zhi20_v2_name_358);
                            lineNameAndNumber.setVisibility(View.GONE);
                        }
                    } else {
                        tvReceiptAddress.setText(R.string.zhi20_v2_name_358);
                        lineNameAndNumber.setVisibility(View.GONE);
                    }

                    // An empty gift list leaves the previous items on screen instead of clearing
                    // them.
                    if (!giftGetDetailsBean.getData().isEmpty()) {
                        goodsList.clear();
                        goodsList.addAll(giftGetDetailsBean.getData());
                        giftsAdapter.notifyDataSetChanged();
                    }

                }
            }
        });

        viewModel.getErrorLiveData().observe(ReceiveGiftsActivity.this, new Observer<Pair<String, Throwable>>() {
            @Override
            public void onChanged(@Nullable Pair<String, Throwable> errorPair) {
                // The loader is hidden for any error, because both the details request and the
                // order request report here.
                hideLoading();
                if (errorPair != null && errorPair.second != null) {

                    // Only a failed details load swaps the content for status page 5. Other
                    // failures, such as an order error, keep the form on screen, and every error
                    // that carries a throwable is toasted.
                    if (errorPair.first.equals("giftGetDetails")) {
                        nestedScrollView.setVisibility(View.GONE);
                        lineGiftTips.setVisibility(View.GONE);
                        tvCommitExchangeGift.setVisibility(View.GONE);
                        pageStatusView.showStatusPage(5);
                    }

                    ToastUtil.show(ReceiveGiftsActivity.this
                            , HttpFailResponse.INSTANCE.exceptionInfo(errorPair.second
                                    , ReceiveGiftsActivity.this
                                    , ReceiveGiftsActivity.this));
                }
            }
        });

        // 下单成功
        viewModel.getGiftOrderLiveData().observe(ReceiveGiftsActivity.this, new Observer<GiftOrderBean.DataBean>() {
            @Override
            public void onChanged(@Nullable GiftOrderBean.DataBean dataBean) {
                hideLoading();
                if (dataBean != null) {
                    // The new take-order id is passed on as "order_id". Finishing removes this
                    // screen, so going back skips it.
                    int take_order_id = dataBean.getTake_order_id(); // 订单ID
                    startActivity(new Intent(ReceiveGiftsActivity.this, MyDeliverOrderDetailActivity.class)
                            .putExtra("order_id", take_order_id));
                    finish();
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("领取礼品");

        SpannableString spannableString = new SpannableString("本次产品为赠品，除了质量问题外不支持退货");
        // The span runs from index 15 up to 20, which is the end of this 20-character text, so it
        // colours the last five characters, 不支持退货.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A21"))
                , 15 , 20 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftTips.setText(spannableString);

        giftsAdapter = new ReceiveGiftsAdapter(this, goodsList);
        rcyGifts.setLayoutManager(new LinearLayoutManager(this));
        rcyGifts.setAdapter(giftsAdapter);
    }

    @OnClick({R.id.rlt_back, R.id.tv_commit_exchange_gift, R.id.line_select_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_select_address: // 选择收货地址

                // Opens the address list in selection mode, with country selection and type 3. The
                // chosen address comes back in onActivityResult under LOCATION_REQUEST_CODE.
                startActivityForResult(new Intent(this, LocationManageActivity.class)
                                .putExtra("isSelect", true)
                                .putExtra("isSelectCountry", true)
                                .putExtra("type", 3)
                        , LOCATION_REQUEST_CODE);

                break;
            case R.id.tv_commit_exchange_gift: // 确认领取

                // Without an address, the toast shows the same prompt text as the empty address
                // line and nothing is sent.
                if (address != null) {
                    // The loader stays up until either the order observer or the error observer
                    // hides it.
                    showLoading();
                    viewModel.giftOrder(orderId, address.getId());
                } else {
                    Util.showTextBToast2(this, getResources().getString(R.string.zhi20_v2_name_358));
                }

                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code leaves the current address unchanged.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {

            if (data != null) {
                // A picked address replaces the current one without the country_id check that the
                // default address goes through.
                address = (LocationManage.DataBean) data.getSerializableExtra("address");
                tvReceiptAddress.setText(String.format("%s%s%s%s%s"
                        , getResources().getString(R.string.zhi20_v2_name_118)
                        , address.getProvince() == null ? "" : address.getProvince()
                        , address.getCity() == null ? "" : address.getCity()
                        , address.getDistrict() == null ? "" : address.getDistrict()
                        , address.getAddress() == null ? "" : address.getAddress()));

                lineNameAndNumber.setVisibility(View.VISIBLE);
                tvName.setText(address.getConsignee()); // 收货人
                tvNumber.setText(!TextUtils.isEmpty(address.getPhone()) ? address.getPhone() : ""); // 收件人电话
            }
        }

    }

    public static void launch(Context context, int id) {
        // The id becomes the "id" extra that initData reads into orderId.
        context.startActivity(new Intent(context, ReceiveGiftsActivity.class)
                .putExtra("id", id));
    }
}
