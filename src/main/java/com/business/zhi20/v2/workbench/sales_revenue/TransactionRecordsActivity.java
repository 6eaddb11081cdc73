/*
 * Shows one user's transaction records for a date range and type passed in the launch extras. The
 * flow is: initView reads the extras and creates the adapter and the view model. initData asks the
 * model for the data, and initEvent observes the model's success result. Each result refills the
 * order list and the user header through setHeadViewChange. initData and initEvent use the model
 * created in initView, so initView must run first. A MemberRemarkEventBean on the EventBus repeats
 * the same request, so the header reflects changed names.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.databinding.ActivityTransationRecordBinding;
import com.business.zhi20.v2.member.MemberShipDetailActivity;
import com.business.zhi20.v2.model.TransactionRecordModel;
import com.business.zhi20.v2.view.mine.activity.BillingDetailsActivity;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.TransactionOrderListAdapter;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesSumTipsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenuOrderBean;
import com.example.commonlib.widget.custom.PageStatusView;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易记录
 */
public class TransactionRecordsActivity extends BaseActivity {
    /**
     * Last response body; it stays null until the first successful response, which is why the
     * tvToSend click checks it.
     */
    private SaleRevenuOrderBean data;
    private ActivityTransationRecordBinding binding;
    private TransactionRecordModel transactionRecordModel;
    private TransactionOrderListAdapter transactionOrderListAdapter;
    /**
     * Query and display values copied from the launch extras; if there are no extras they stay
     * null, and user_level_type stays 0.
     */
    private String dateType;
    private String date;
    private String type;
    private String total_user_earnings;
    private String total_user_income;
    private String userId;
    private int user_level_type;

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transation_record);
    }

    /**
     * Builds a full-screen-width status page and installs it as the adapter's empty view; called
     * on every empty response, so a new view is created each time.
     */
    private void addEmptyView(BaseQuickAdapter adapter) {
        PageStatusView pageStatusView = new PageStatusView(activity);
        pageStatusView.showStatusPage(2);
        pageStatusView.setLayoutParams(new ViewGroup.LayoutParams(Util.getScreenWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(pageStatusView);
    }

    /**
     * The bundle should carry the keys read in initView: dateType, date, type,
     * total_user_earnings, total_user_income and userId as strings, and user_level_type as an int.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, TransactionRecordsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Footer with a fixed notice, created once in initView and reused for every non-empty
     * response.
     */
    private SalesSumTipsView salesSumTipsView;

    @OnClick({R.id.rlt_back, R.id.tvToDetail, R.id.tvToSend})
    public void onClick(View view) {
        int viewId = view.getId();
        // The back button id comes from the common library's R, matching the id the binding class
        // looks up.
        if (viewId == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (viewId == R.id.tvToDetail) {
            MemberShipDetailActivity.launch(activity, userId);
        } else if (viewId == R.id.tvToSend) {
            // Before the first response arrives there is no phone number, so the tap does nothing.
            if (data != null) {
                CheckCallPhoneDialogUtil.getInstance().check(activity, data.phone);
            }

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent().getExtras() != null) {
            dateType = getIntent().getExtras().getString("dateType");
            date = getIntent().getExtras().getString("date");
            type = getIntent().getExtras().getString("type");
            total_user_earnings = getIntent().getExtras().getString("total_user_earnings");
            total_user_income = getIntent().getExtras().getString("total_user_income");
            userId = getIntent().getExtras().getString("userId");
            user_level_type = getIntent().getExtras().getInt("user_level_type");
        }
        binding.baseTitleLayout.tvTitle.setText("交易记录");
        // The two totals come from the extras, not from the response, so a reload does not change
        // them.
        binding.tvAccumulatedRevenue.setText(total_user_income);
        binding.tvCumulativeGain.setText(total_user_earnings);
        salesSumTipsView = new SalesSumTipsView(activity, "数据仅供参考");
        salesSumTipsView.setLayoutParams(new ViewGroup.LayoutParams(Util.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
        transactionOrderListAdapter = new TransactionOrderListAdapter(new ArrayList<>());
        binding.rvOrderList.setAdapter(transactionOrderListAdapter);
        transactionRecordModel = ViewModelProviders.of(this).get(TransactionRecordModel.class);
        transactionOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 holds the blank placeholder added in initEvent and has no order to
                // open. For example, three orders give four items, and positions 1 to 3 open
                // order_list entries 0 to 2.
                if (0 != position) {
                    startActivity(new Intent(activity, BillingDetailsActivity.class)
                            .putExtra("id", Integer.parseInt(transactionOrderListAdapter.getData().get(position).order_id))
                            .putExtra("source", transactionOrderListAdapter.getData().get(position).source)
                            .putExtra("type", 3));
                }

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        transactionRecordModel.getSaleTopData(dateType, date, userId, type);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        hideLoading();
        transactionRecordModel.respReqData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleRevenuOrderBean>>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable RequestLiveData.RequestBody<SaleRevenuOrderBean> requestBody) {
                // The content state is shown for every successful response, empty or not.
                binding.zhi20TypeLayout.showContent();
                data = requestBody.getBody();
                if (null != data.order_list && data.order_list.size() != 0) {
                    List<SaleRevenuOrderBean.OrderListBean> orderListBeans = new ArrayList<>();
                    // A blank element is put first so the real orders start at index 1; the item
                    // click listener relies on this offset.
                    orderListBeans.add(new SaleRevenuOrderBean.OrderListBean());
                    orderListBeans.addAll(data.order_list);
                    transactionOrderListAdapter.setNewData(orderListBeans);
                    transactionOrderListAdapter.setFooterView(salesSumTipsView);
                } else {
                    // Clears earlier orders and the footer so the empty view is shown.
                    transactionOrderListAdapter.setNewData(new ArrayList<>());
                    transactionOrderListAdapter.removeAllFooterView();
                    addEmptyView(transactionOrderListAdapter);
                }
                // The header is refreshed after the list in both branches, since it depends only
                // on data.
                setHeadViewChange();
            }
        });
    }

    /**
     * Fills the user header from data according to logout_status. Any positive status also hides
     * the detail and call buttons.
     */
    private void setHeadViewChange() {
        if (data.logout_status > 0) {
            binding.tvToSend.setVisibility(View.INVISIBLE);
            binding.tvToDetail.setVisibility(View.INVISIBLE);
        }
        // The level icon is a drawable resource id picked from the user type, level ids and the
        // level type passed in.
        int img = LevelImgUtils.getInstance().getLevel(data.user_type, data.level_id, data.retail_level, user_level_type);
        binding.ivLevel.setImageResource(img);
        binding.tvUserText.setText("昵称：" + data.nickname);
        binding.tvId.setText(String.format("ID：%s", data.user_id));
        // The real-name label is set only when a name exists; otherwise the view keeps its earlier
        // text.
        if (!TextUtils.isEmpty(data.realname)) {
            binding.tvReal.setText("姓名：" + data.realname);
        }
        // The default branch covers 0 and every value other than 1 and 2, including negative ones.
        // It is written first, but Java still matches case 1 and case 2 before it.
        switch (data.logout_status) {
            default:
                String text = LevelImgUtils.getInstance().getName(data.user_id, data.realname, data.remark_name, data.nickname);
                binding.tvName.setText(text);
                Glide.with(activity).load(data.headimg).into(binding.ivHead);
                // The nickname row is hidden when the chosen display name already is the nickname,
                // so the same text does not appear twice.
                if (text.equals(data.nickname)) {
                    binding.tvUserText.setVisibility(View.GONE);
                } else {
                    binding.tvUserText.setVisibility(View.VISIBLE);
                }
                // The real-name row likewise shows only when a real name exists and differs from
                // the display name.
                if (TextUtils.isEmpty(data.realname) || data.realname.equals(text)) {
                    binding.tvReal.setVisibility(View.GONE);
                } else {
                    binding.tvReal.setVisibility(View.VISIBLE);
                }
                break;
            // Status 1 shows the user ID as the name and hides the nickname, real-name and ID
            // rows.
            case 1:
                binding.tvName.setText("ID：" + data.user_id);
                Glide.with(activity).load(data.headimg).into(binding.ivHead);
                binding.tvUserText.setVisibility(View.GONE);
                binding.tvReal.setVisibility(View.GONE);
                binding.tvId.setVisibility(View.GONE);
                break;
            // Status 2 shows a fixed name and a bundled default avatar instead of loading headimg.
            case 2:
                binding.tvName.setText("用户已注销");
                binding.ivHead.setImageResource(R.mipmap.icon_default_anan_icon);
                binding.tvUserText.setVisibility(View.GONE);
                binding.tvReal.setVisibility(View.GONE);
                binding.tvId.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads with the same query on the main thread when a member remark changes. The null check
     * covers an event that arrives after registration in initView but before the model is created
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLoad(MemberRemarkEventBean event) {
        if (null != transactionRecordModel) {
            transactionRecordModel.getSaleTopData(dateType, date, userId, type);
        }
    }
}
