/*
 * Shows the refund records of one member for a chosen date filter: a header with the member's
 * avatar, name and level, the total refunded amount, and a list of refund orders. openActivity
 * packs the filters into the intent, and initView2 reads them back and creates the view model.
 * initData22 asks the model for data, and the observer registered in initEvent fills both the
 * header and the list from each response. Once the data has loaded, clicking an order opens its
 * detail. A MemberRemarkEventBean posted on the EventBus triggers the same request again with the
 * same filters.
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
import com.business.zhi20.v2.workbench.sales_revenue.adapter.ReturnOrderListAdapter;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesSumTipsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleReturnOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenuOrderBean;
import com.example.commonlib.widget.custom.PageStatusView;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退货记录
 */
public class ReturnRecordsActivity extends BaseActivity {
    private ActivityTransationRecordBinding binding;
    private String dateType;
    private String date;
    private String userId;
    private TransactionRecordModel transactionRecordModel;
    private ReturnOrderListAdapter returnOrderListAdapter;
    private SalesSumTipsView salesSumTipsView;
    /**
     * Last response received, or null until the first one arrives; the call button reads its phone
     * number, so that click does nothing before data loads.
     */
    private SaleRevenuOrderBean orderBean;
    /**
     * Passed through unchanged to LevelImgUtils.getLevel when choosing the level icon.
     */
    private int user_level_type;

    //添加空布局
    private void addEmptyView(BaseQuickAdapter adapters) {
        // A new status page is built on every empty result, sized to the screen width and handed
        // to the adapter to show when it has no rows.
        PageStatusView view = new PageStatusView(activity);
        view.showStatusPage(2);
        view.setLayoutParams(new ViewGroup.LayoutParams(Util.getScreenWidth(activity), ViewGroup.LayoutParams.MATCH_PARENT));
        adapters.setEmptyView(view);
    }

    /**
     * The extra keys here must match the ones read in initView2, or the filters arrive as null and
     * the level as 0.
     */
    public static void openActivity(Context context, String dateType, String date, String userId, int user_level_type) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("dateType", dateType);
        bundle.putString("date", date);
        bundle.putString("userId", userId);
        bundle.putInt("user_level_type", user_level_type);
        intent.putExtras(bundle);
        intent.setClass(context, ReturnRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Relies on initView2 having created the model; the result is not returned here but
        // delivered to the observer set up in initEvent.
        transactionRecordModel.getSaleReturnData(dateType, date, userId);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Without extras the three filters stay null and user_level_type stays 0, and the request
        // is still made with those values.
        if (getIntent().getExtras() != null) {
            dateType = getIntent().getExtras().getString("dateType");
            date = getIntent().getExtras().getString("date");
            userId = getIntent().getExtras().getString("userId");
            user_level_type = getIntent().getExtras().getInt("user_level_type");
        }
        binding.baseTitleLayout.tvTitle.setText("退货记录");
        binding.llRight.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);
        binding.tvAccumulatedTitle.setText("累计退货金额 (元)");
        // The tips footer is built once and re-attached to the adapter after every non-empty
        // response.
        salesSumTipsView = new SalesSumTipsView(activity, "数据仅供参考");
        salesSumTipsView.setLayoutParams(new ViewGroup.LayoutParams(Util.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
        returnOrderListAdapter = new ReturnOrderListAdapter(new ArrayList<>());
        binding.rvOrderList.setAdapter(returnOrderListAdapter);
        // ViewModelProviders keeps one model per activity, so the observers in initEvent and the
        // requests all share this instance.
        transactionRecordModel = ViewModelProviders.of(this).get(TransactionRecordModel.class);
        returnOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 holds the blank placeholder row inserted by the observer, so only
                // real orders from position 1 on open the detail page.
                if (position != 0) {
                    ReturnBillingDetailsActivity.openActivity(activity, returnOrderListAdapter.getData().get(position));
                }
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        hideLoading();
        transactionRecordModel.respReqData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleRevenuOrderBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleRevenuOrderBean> saleRevenuOrderBeanRequestBody) {
                binding.zhi20TypeLayout.showContent();
                orderBean = saleRevenuOrderBeanRequestBody.getBody();
                binding.tvAccumulatedRevenue.setText(orderBean.total_refund_price);
                setHeadViewChange(orderBean);
                // For example, 3 refunds become a list of 4: a blank SaleReturnOrderBean at index
                // 0 followed by the orders at indexes 1 to 3, which matches the position check in
                // the click listener.
                if (orderBean.refund_order_list != null && orderBean.refund_order_list.size() != 0) {
                    List<SaleReturnOrderBean> list = new ArrayList<>();
                    list.add(new SaleReturnOrderBean());
                    list.addAll(orderBean.refund_order_list);
                    returnOrderListAdapter.setNewData(list);
                    returnOrderListAdapter.setFooterView(salesSumTipsView);
                } else {
                    // The footer is removed first so the tips text does not appear under the empty
                    // page.
                    returnOrderListAdapter.removeAllFooterView();
                    returnOrderListAdapter.setNewData(new ArrayList<>());
                    addEmptyView(returnOrderListAdapter);
                }
            }
        });
    }

    private void setHeadViewChange(SaleRevenuOrderBean userInfo) {
        // Any positive status hides both the detail and the call buttons before the name is
        // resolved.
        if (userInfo.logout_status > 0) {
            binding.tvToSend.setVisibility(View.INVISIBLE);
            binding.tvToDetail.setVisibility(View.INVISIBLE);
        }
        // getLevel turns the member's type and level fields into a drawable resource id for the
        // icon.
        int currentLevel = LevelImgUtils.getInstance().getLevel(userInfo.user_type, userInfo.level_id, userInfo.retail_level, user_level_type);
        binding.ivLevel.setImageResource(currentLevel);
        binding.tvUserText.setText("昵称：" + userInfo.nickname);
        binding.tvId.setText(String.format("ID：%s", userInfo.user_id));
        if (!TextUtils.isEmpty(userInfo.realname)) {
            binding.tvReal.setText("姓名：" + userInfo.realname);
        }
        // Java tries case 1 and case 2 before default even though default is written first, so
        // default handles 0 and any other value.
        switch (userInfo.logout_status) {
            default:
                String userName = LevelImgUtils.getInstance().getName(userInfo.user_id, userInfo.realname, userInfo.remark_name, userInfo.nickname);
                binding.tvName.setText(userName);
                Glide.with(activity).load(userInfo.headimg).into(binding.ivHead);
                // The nickname row is hidden when the resolved display name already is the
                // nickname, so the same text is not shown twice.
                if (userName.equals(userInfo.nickname)){
                    binding.tvUserText.setVisibility(View.GONE);
                }else {
                    binding.tvUserText.setVisibility(View.VISIBLE);
                }
                //姓名不为空，且姓名不等于用户的名称时显示
                if (!TextUtils.isEmpty(userInfo.realname) && !userInfo.realname.equals(userName)) {
                    binding.tvReal.setVisibility(View.VISIBLE);
                } else {
                    binding.tvReal.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The ID becomes the title, so the separate ID row and the name rows are hidden.
                binding.tvName.setText("ID：" + userInfo.user_id);
                Glide.with(activity).load(userInfo.headimg).into(binding.ivHead);
                binding.tvUserText.setVisibility(View.GONE);
                binding.tvReal.setVisibility(View.GONE);
                binding.tvId.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvName.setText("用户已注销");
                // A bundled default icon replaces the remote avatar, and headimg is not loaded.
                binding.ivHead.setImageResource(R.mipmap.icon_default_anan_icon);
                binding.tvUserText.setVisibility(View.GONE);
                binding.tvReal.setVisibility(View.GONE);
                binding.tvId.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The detail page gets the userId from the intent, not the one in the response; the call
     * option needs a loaded response for the phone number.
     */
    @OnClick({R.id.rlt_back, R.id.tvToDetail, R.id.tvToSend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tvToDetail:
                MemberShipDetailActivity.launch(activity,userId);
                break;
            case R.id.tvToSend:
                if (orderBean != null) {
                    CheckCallPhoneDialogUtil.getInstance().check(activity, orderBean.phone);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        // Every other method reaches its views through this binding, so the layout must be set
        // before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transation_record);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLoad(MemberRemarkEventBean eventBean) {
        if (transactionRecordModel != null) {
            transactionRecordModel.getSaleReturnData(dateType, date, userId);
        }
    }
}
