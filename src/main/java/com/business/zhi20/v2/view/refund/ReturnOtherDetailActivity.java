/*
 * Shows the detail of one "other settlement method" refund application and lets the user
 * supplement it. The refund id comes from the launching intent. Every fetch goes through
 * viewModel.getOtherReturnDetail, whether from the first autoRefresh, a pull to refresh, a tap on
 * the state layout's action or an EventBus update event. The view model's success LiveData hands
 * the response to initViewData, which rebuilds the order list, amount, reason, images, the
 * supplementary section and the action buttons. The error LiveData switches the state layout to
 * its load-error view. The EventBus registration made in initView2 is paired with the unregister
 * in onDestroy.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnOtherApplyModel;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.business.zhi20.v2.view.refund.adapter.ReturnListAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundButtonView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.bean.beanresponse.OtherOfflineBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundOtherOfflineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ReturnOtherOfflineGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.StockOrder;
import com.example.commonlib.httplib.bean.beanresponse.StockOrderGoodBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ReturnOtherDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.detail_other_order_recyclerView)
    RecyclerView order_recyclerView;
    @BindView(R.id.detail_other_img_recyclerView)
    RecyclerView img_recyclerView;
    @BindView(R.id.detail_other_order_totalNumber)
    TextView detail_other_order_totalNumber;

    @BindView(R.id.detail_other_order_time)
    TextView detail_other_order_time;
    @BindView(R.id.detail_other_reasonText)
    TextView detail_other_reasonText;

    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;

    @BindView(R.id.detail_other_secondLayout)
    LinearLayout detail_other_secondLayout;
    @BindView(R.id.detail_other_second_title)
    TextView detail_other_second_title;

    @BindView(R.id.detail_other_second_reasonEdit)
    EditText detail_other_second_reasonEdit;

    @BindView(R.id.detail_other_second_img_recyclerView)
    RecyclerView detail_other_second_img_recyclerView;

    ImageShowAdapter primaryImageAdapter;
    ImageShowAdapter secondImageAdapter;
    ReturnListAdapter orderAdapter;

    /**
     * Obtained through ViewModelProviders in initView2, so it is tied to this activity and holds
     * both the success and error LiveData observed there.
     */
    ReturnOtherApplyModel viewModel;


    /**
     * Read once from the intent in initView2 and reused for every refetch.
     */
    String refundId;

    /**
     * The value passed as orderId is stored under the "refundId" extra, the same key initView2
     * reads back, so the two keys must stay identical.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, ReturnOtherDetailActivity.class);
        intent.putExtra("refundId", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The supplementary section stays hidden until the response carries a non-empty additional
        // reason.
        detail_other_secondLayout.setVisibility(View.GONE);
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvTitle.setText("其他结算方式申请详情");
        detail_other_second_reasonEdit.setOnKeyListener(null);
        refundId = getIntent().getStringExtra("refundId");
        viewModel = ViewModelProviders.of(this).get(ReturnOtherApplyModel.class);
        orderAdapter = new ReturnListAdapter(new ArrayList());
        orderAdapter.setOtherReturn(true);
        order_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        order_recyclerView.setAdapter(orderAdapter);

        img_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        primaryImageAdapter = new ImageShowAdapter(new ArrayList());
        img_recyclerView.setAdapter(primaryImageAdapter);
        //设置item之间的间距
        int itemOffset = Util.dip2px(activity, 10);
        img_recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the top offset is set, so the gap appears between rows of the three-column
                // grid while cells in a row stay flush.
                outRect.top = itemOffset;
            }
        });

        secondImageAdapter = new ImageShowAdapter(new ArrayList());
        detail_other_second_img_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        detail_other_second_img_recyclerView.setAdapter(secondImageAdapter);
        // The detail is a single response, so load-more is switched off; autoRefresh fires the
        // refresh listener set in initEvent, which issues the first request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
        detail_other_second_img_recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = itemOffset;
            }
        });

        // The refresh spinner is stopped on every success. Content is shown only when both the
        // wrapper and its body are non-null; otherwise the state layout is left unchanged.
        viewModel.offlineDetailRequestData.getSuccessLiveData().observe(this, body -> {
            refreshLayout.finishRefresh();
            if (body != null && body.getBody() != null) {
                typeLayout.showContent();
                initViewData(body.getBody());
            }
        });

        // On failure, the loading view and the refresh spinner are cleared, the state layout shows
        // its load-error view, and the server message is displayed.
        viewModel.offlineDetailErrorData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(error.getMsg());
        });


    }

    /**
     * Repackages the refund into one StockOrder so ReturnListAdapter can render it in its usual
     * order layout. The refund order number becomes the order number, and each returned good's
     * name, count and price is copied into a StockOrderGoodBean. For example, two returned goods
     * yield one list row holding two goods.
     */
    private void initViewData(RefundOtherOfflineDetailBean body) {
        //修改订单信息
        List<StockOrder> list = new ArrayList<>();

        StockOrder stockOrder = new StockOrder();
        stockOrder.setOrder_sn(body.getRefund_order_sn());
        List<StockOrderGoodBean> goodBeans = new ArrayList<>();
        for (ReturnOtherOfflineGoodBean o : body.getGoods_list()) {
            StockOrderGoodBean bean = new StockOrderGoodBean();
            bean.setGoods_name(o.getName());
            bean.setGoods_num(o.getNum());
            bean.setGoods_price(o.getPrice());
            goodBeans.add(bean);
        }
        stockOrder.setGoods_list(goodBeans);

        list.add(stockOrder);
        orderAdapter.setNewData(list);

        // The amount is shown as received, prefixed with the yuan sign; "12.50" shows as "¥12.50".
        detail_other_order_totalNumber.setText("¥" + body.getOffline_amount());

        OtherOfflineBean offline = body.getOffline();
        // When offline is null, the reason, images, time and supplementary section keep whatever a
        // previous load put there.
        if (offline != null) {
            detail_other_reasonText.setText(offline.getReason());
            primaryImageAdapter.setNewData(offline.getImages());
            detail_other_order_time.setText(offline.getCreated_at());
            // The supplementary section is shown only for a non-empty additional reason. Its
            // images are replaced only when the list is non-null, so a null list keeps the
            // previous images.
            if (!TextUtils.isEmpty(offline.getAdditional_reason())) {


                detail_other_secondLayout.setVisibility(View.VISIBLE);
                detail_other_second_reasonEdit.setText(offline.getAdditional_reason());
                if (offline.getAdditional_images() != null)
                    secondImageAdapter.setNewData(offline.getAdditional_images());
            } else {
                detail_other_secondLayout.setVisibility(View.GONE);
            }
        }
        // Old buttons are removed before new ones are added, so a refresh does not duplicate them.
        // The loop runs from the last button to the first, so the server list [A, B, C] is added
        // to the layout as C, B, A.
        if (body.getButtons() != null && body.getButtons().size() != 0) {
            btnLayout.setVisibility(View.VISIBLE);
            btnLayout.removeAllViews();
            for (int i = body.getButtons().size() - 1; i >= 0; i--) {
                RefundButtonBean buttonBean = body.getButtons().get(i);
                RefundButtonView buttonView = new RefundButtonView(activity);
                buttonView.setData(buttonBean);

                btnLayout.addView(buttonView);
                // Each listener captures its own buttonBean. Only code 33 opens the supplement
                // screen, passing the whole response body; clicks on buttons with any other code
                // do nothing.
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonBean.getCode() == 33) {
                            //补充
                            ReturnOtherDetail_EditSupplementActivity.launch(activity, body);
                        }
                    }
                });
            }
        } else {
            // A null or empty button list hides the bar and clears any buttons left from an
            // earlier load.
            btnLayout.setVisibility(View.GONE);
            btnLayout.removeAllViews();
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // This is the single entry for both pull-to-refresh and the autoRefresh started in
        // initView2.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getOtherReturnDetail(refundId);
            }
        });

        // Configures the empty state with a title and image; the action button is styled but
        // hidden via setShowBt(false).
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @Override
            public @NotNull
            MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setBtText(ReturnOtherDetailActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                entity.setBtColor(ReturnOtherDetailActivity.this.getResources().getColor(R.color.white));
                entity.setBtDrawable(ReturnOtherDetailActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                entity.setTitle("您还没有相关退款订单哦~~~~~");
                entity.setPhotoDrawable(ReturnOtherDetailActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return entity;
            }
        });

        // Any action other than 4 puts the layout back into loading and refetches; action 4 is
        // ignored.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                if (action != 4) {
                    typeLayout.showLoading();
                    viewModel.getOtherReturnDetail(refundId);
                }
            }
        });

        primaryImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current image list is copied, and the tapped position indexes into
                // that copy for the preview screen.
                ArrayList<String> datas = new ArrayList<>(primaryImageAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, datas);
            }
        });
        secondImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same preview path is used for the supplementary images, indexed within their
                // own list.
                ArrayList<String> datas = new ArrayList<>(secondImageAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, datas);
            }
        });
    }

    /**
     * One handler serves both bound views, told apart by view id: back closes the screen and the
     * contact view opens customer service.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.llt_contact_customer_service})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llt_contact_customer_service) {
            startKeFu();
        } else if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_other_detail);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView2 so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean data) {
        // Refetches only when the event is flagged isUpdate and the view model already exists. The
        // handler runs on the main thread, so the resulting LiveData updates reach the views
        // directly.
        if (data != null && data.isUpdate && viewModel != null) {
            viewModel.getOtherReturnDetail(refundId);
        }
    }
}
