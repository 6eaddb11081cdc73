/*
 * Shows a retail store's goods in one list split into two tabbed sections, lets the user pick
 * quantities, has a view model price the selection, and opens an order confirmation screen.
 * initView2 builds the view model, its observers and the adapter, and must run before initData22,
 * which uses both. initData22 asks for a first price with no goods and then loads the goods list,
 * which groupList turns into headers plus goods and which also rebuilds the tabs. Each quantity
 * change reaches update, which rebuilds the selection and asks for a new price; calculatePriceToUi
 * then writes prices back and refreshes the bottom bar and the order payload. Tab taps and list
 * scrolling keep each other in step by detaching the opposite listener while they move.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.PurchaseAddUtil;
import com.business.zhi20.v2.model.CalculatePriceGoodListModel;
import com.business.zhi20.v2.view.store.adapter.RetailStoreGoodsListGoodsAdapter;
import com.business.zhi20.v2.view.store.fragment.EmptyFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailStoreGoodsListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The adapter reports quantity changes through the IProductSelectCallback method update, which
 * receives the whole goods list.
 */
public class RetailStoreGoodsListActivity extends BaseActivity implements RetailStoreGoodsListGoodsAdapter.IProductSelectCallback {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.tv_price)
    TextView tv_price;//合计：
    @BindView(R.id.tv_confirm_commit)
    TextView tv_confirm_commit;//立即购买

    @BindView(R.id.lltBottomBtn)
    LinearLayout lltBottomBtn;//底部提交按钮布局

    @BindView(R.id.retail_goods_swipeRefreshLayout)
    SmartRefreshLayout retail_goods_swipeRefreshLayout;//下拉刷新
    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;//优惠提示布局
    @BindView(R.id.tv_price_difference)
    TextView tv_price_difference;//优惠提示
    @BindView(R.id.rlv_retail_goods)
    RecyclerView rlv_retail_goods;//商品列表
    private RetailStoreGoodsListGoodsAdapter goodsAdapter;

    @BindView(R.id.store_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Read from the "selectGoodsId" extra, defaulting to 0; scrollToSelect scrolls to the first
     * goods item whose goods_id equals it.
     */
    private int mSelectGoodsId; //需要滚动到并选中的商品id

    @BindView(R.id.retailStoreGoodsListlayout)
    Zhi20MultipleTypeLayout retailStoreGoodsListlayout;

    @BindView(R.id.tv_freight)
    TextView tv_freight;//合计金额显示

    /**
     * Created in initView2; setData observes its success and error LiveData, and
     * getPriceDiscountData hands back the list passed to it as the response tag.
     */
    private CalculatePriceGoodListModel priceGoodListModel;

    /**
     * Set by initTab; scrollAction and scrollTitleText find a section by checking whether a header
     * string starts with one of these titles.
     */
    private List<String> mTabs;

    /**
     * Sum of the selected quantities, recomputed from zero in update and shown on the buy button.
     */
    int selectedCount = 0;
    /**
     * Set only in update, and only when two or more SKUs are selected and at least one of them is
     * independent with a quantity above 0.
     */
    private boolean isIndependent = false;//是否存在单独的商品
    /**
     * Names of the independent goods, each followed by a comma; the trailing comma is cut off with
     * substring before display.
     */
    private String specialGoodsStr = "";//单独商品的字符串拼接
    /**
     * Replaced on each successful load; whether it is empty decides between the content, empty and
     * error layouts.
     */
    private List<RetailStoreGoodsListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Order payload sent to the confirmation screen; it is rebuilt from map only in
     * calculatePriceToUi, so it changes only after a pricing response.
     */
    private final List<MaterialCommitOrderBean.SkuIdBean> mGoodsBeanList = new ArrayList<>();
    /**
     * Keyed by the SKU id as a string, so two selected entries with the same id leave only the
     * later one.
     */
    private final Map<String, MaterialCommitOrderBean.SkuIdBean> map = new HashMap<>();
    /**
     * Both listeners are kept as fields so the same instances can be removed and re-added while
     * the tab and the list sync each other.
     */
    private final RetailStoreGoodsListActivity.MOnScrollListener mMOnScrollListener = new RetailStoreGoodsListActivity.MOnScrollListener();
    private final RetailStoreGoodsListActivity.MOnPageChangeListener mMOnPageChangeListener = new RetailStoreGoodsListActivity.MOnPageChangeListener();
    /**
     * Read from the "isComb" extra, defaulting to 0, and passed on unchanged to the confirmation
     * screen.
     */
    private int isComb;//是否组合商品

    /**
     * A null response returns early and leaves the screen unchanged. The adapter's
     * additional-goods map is cleared and refilled with a_id → quantity for every local item,
     * unselected ones included. Each item with a quantity above 0 takes its price, activity text
     * and price-message flag from the server entry with the same goods_id; if several entries
     * match, the last one wins. When tag is null, as for the first empty pricing call, this loop
     * is skipped but the level, message and total below still apply.
     */
    private void calculatePriceToUi(CalculatePriceDiscountBean discountBean, List<RetailStoreGoodsListBean.DataBean> tag) {
        if (discountBean == null) {
            return;
        }
        additionalNumMap.clear();
        if (tag != null && discountBean.getGoods_list() != null && discountBean.getGoods_list().size() > 0) {
            for (RetailStoreGoodsListBean.DataBean bean : tag) {//遍历本地商品数据列表
                additionalNumMap.put(bean.getA_id(), bean.getSelectCount());
                if (bean.getSelectCount() > 0) {//如果商品的选中数量>0，才遍历计算后返回的商品列表，查找商品
                    for (CalculatePriceGoodBean b : discountBean.getGoods_list()) {
                        if (bean.getGoods_id() == b.getGoods_id()) {
                            bean.setShow_price(b.getSale_price());
                            bean.setShow_discount(b.getActivity());
                            bean.setIs_show_class_price_msg(b.getIs_show_class_price_msg());
                        }
                    }
                }
            }
        }

        // Kept so that the next goodsAdapter.setData after a load uses the buy level from the
        // latest pricing response.
        level_id = discountBean.getBuy_level();

        goodsAdapter.setIsChangePrice(discountBean.getBuy_level());
        tv_price_difference.setText(discountBean.getMessage());

        // The server total is passed through PriceSubstringUtil and prefixed with the yuan sign.
        tv_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(discountBean.getTotal_sale_price()));

        tv_confirm_commit.setText("立即购买(" + selectedCount + ")");
        // Buying is only possible with at least one unit selected; otherwise the button is dimmed
        // and disabled.
        if (selectedCount > 0) {
            tv_confirm_commit.setAlpha(1.0f);
            tv_confirm_commit.setClickable(true);
            tv_confirm_commit.setEnabled(true);
        } else {
            tv_confirm_commit.setAlpha(0.5f);
            tv_confirm_commit.setClickable(false);
            tv_confirm_commit.setEnabled(false);
        }

        // Rebuilt from map's values in HashMap iteration order, so the payload order need not
        // follow the list order.
        mGoodsBeanList.clear();
        for (Map.Entry<String, MaterialCommitOrderBean.SkuIdBean> entry : map.entrySet()) {
            MaterialCommitOrderBean.SkuIdBean o = entry.getValue();
            mGoodsBeanList.add(o);
        }
    }

    /**
     * 按类型分组，额外商品放在各组首位，每组前加标题
     */
    private List<Object> groupList(List<RetailStoreGoodsListBean.DataBean> list) {
        // Only type 1 and type 2 goods are kept, each in its own bucket; any other type is
        // dropped. Additional goods are inserted at index 0, so they come first in reverse arrival
        // order: A(additional), B, C(additional) gives [C, A, B].
        List<RetailStoreGoodsListBean.DataBean> type1Goods = new ArrayList<>();
        List<RetailStoreGoodsListBean.DataBean> type2Goods = new ArrayList<>();
        for (RetailStoreGoodsListBean.DataBean bean : list) {
            if (bean.getType() == 1) {
                if (bean.getIs_additional() == 1) {
                    type1Goods.add(0, bean);
                } else {
                    type1Goods.add(bean);
                }
            } else if (bean.getType() == 2) {
                if (bean.getIs_additional() == 1) {
                    type2Goods.add(0, bean);
                } else {
                    type2Goods.add(bean);
                }
            }
        }

        // Two tabs are always created. Each section gets a String header, chosen by whether the
        // bucket is empty, placed before its goods in the mixed list the adapter renders.
        List<String> mTabTitlesList = new ArrayList<>();
        List<Object> mListObject = new ArrayList<>();
        mTabTitlesList.add(getString(R.string.c_a_76));
        mListObject.add(type1Goods.isEmpty() ? getString(R.string.c_a_78) : getString(R.string.c_a_76));
        mListObject.addAll(type1Goods);

        mTabTitlesList.add(getString(R.string.c_a_80));
        mListObject.add(type2Goods.isEmpty() ? getString(R.string.c_a_79) : getString(R.string.c_a_77));
        mListObject.addAll(type2Goods);

        // Tabs are rebuilt as a side effect on every successful load.
        initTab(mTabTitlesList);
        return mListObject;
    }

    private void initListener() {
        rlv_retail_goods.addOnScrollListener(mMOnScrollListener);
        viewPager.addOnPageChangeListener(mMOnPageChangeListener);
    }

    /**
     * The pager holds one EmptyFragment per title; it exists only to drive the MagicIndicator
     * tabs, starting at position 0.
     */
    private void initTab(List<String> mTabTitlesList) {
        this.mTabs = mTabTitlesList;
        List<String> title = new ArrayList<String>();
        List<Fragment> mFragmentList = new ArrayList<Fragment>();
        for (String tabTitle : mTabTitlesList) {
            title.add(tabTitle);
            EmptyFragment smtContentFragment = new EmptyFragment();
            mFragmentList.add(smtContentFragment);
        }
        new MagicIndicatorManager().setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(title)
                .setFragmentList(mFragmentList)
                .setPosition(0)
                .initView(activity
                        , fragmentManager
                        , 1
                        , 14
                , getResources().getColor(R.color.zhi20_v2_color_3),
                getResources().getColor(R.color.text_color_2));
    }

    /**
     * 判断是否存在独立商品
     */
    private void isExistSpecialGoods() {
        // Without independent goods the confirmation screen opens directly.
        if (isIndependent) {
            //提示文字
            String dialogContentText = "由于<font color='#4567EB'>" + specialGoodsStr.substring(0, specialGoodsStr.length() - 1) + "</font>商品只支持单独购买，若与其他商品下单，系统会自动形成多个订单";

            CommonAlertDialog dialog = new CommonAlertDialog();
            dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int type) {
                    // Type 1 goes on to the confirmation screen; any other type only shows a toast
                    // naming the goods and stays on this screen.
                    if (type == 1) {
                        jumpConfirmDelivery();
                    } else {
                        Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.c_info_x1_9) + specialGoodsStr.substring(0, specialGoodsStr.length() - 1) + getResources().getString(R.string.c_info_x1_10), false);
                    }
                }
            });
            dialog.setType(1);
            dialog.setViewStyle(false, true, false);
            dialog.setOutOnclick(false, false, false);
            // HTML content must be enabled so the font color tag around the goods names renders.
            dialog.setContentHtml(true);
            dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
            dialog.setViewContent("", dialogContentText, getResources().getString(R.string.zhi20_v2_name_xj_3), getResources().getString(R.string.c_info_x1_8));
            dialog.showDialog(RetailStoreGoodsListActivity.this, getSupportFragmentManager());
        } else {
            jumpConfirmDelivery();
        }
    }

    //跳转至提交订单
    @SuppressLint("CheckResult")
    private void jumpConfirmDelivery() {
        // The list stays empty until a pricing response has rebuilt it from a non-empty selection.
        if (mGoodsBeanList == null || mGoodsBeanList.size() == 0) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_220));
            return;
        }
        Intent intent = new Intent(RetailStoreGoodsListActivity.this, StoreGoodsConfirmOrderActivity.class);
        // ArrayList is Serializable, so the whole list can travel as one extra; its elements must
        // be serializable too.
        intent.putExtra("goodsListBean", (Serializable) mGoodsBeanList);
        intent.putExtra("isComb", isComb);
        intent.putExtra("isSpecialGoods", isIndependent);
        startActivity(intent);
    }

    /**
     * Starts this screen; after loading, the goods with this goods_id is scrolled to and gets one
     * unit added automatically.
     */
    public static void open(Context context, int goodsId) {
        Intent intent = new Intent(context, RetailStoreGoodsListActivity.class);
        intent.putExtra("selectGoodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * Every scroll step calls scrollAction so the highlighted tab follows the list.
     */
    class MOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollAction();
        }
    }

    /**
     * Position 0 and NO_POSITION (-1) are skipped by the firstView > 0 check. Both listeners are
     * detached while the tab changes so that onPageSelected does not scroll the list back to the
     * section header. A header selects the tab whose title it starts with; a goods item selects
     * tab 0 for type 1 and tab 1 for type 2. For example, with [header1, g1, header2, g3] and
     * position 2 first visible, the tab that header2 starts with is chosen.
     */
    private synchronized void scrollAction() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rlv_retail_goods.getLayoutManager();
        int firstView = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstView > 0 && firstView < goodsAdapter.getItemCount()) {
            Object text = goodsAdapter.getDatas().get(firstView);
            viewPager.removeOnPageChangeListener(mMOnPageChangeListener);
            rlv_retail_goods.removeOnScrollListener(mMOnScrollListener);
            if (text instanceof String) {
                for (int i = 0; i < mTabs.size(); i++) {
                    String tabTitle = mTabs.get(i);
                    if (((String) text).startsWith(tabTitle)) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            } else {
                if (((RetailStoreGoodsListBean.DataBean) text).getType() == 1) {
                    viewPager.setCurrentItem(0);
                } else if (((RetailStoreGoodsListBean.DataBean) text).getType() == 2) {
                    viewPager.setCurrentItem(1);
                }
            }
            viewPager.addOnPageChangeListener(mMOnPageChangeListener);
            rlv_retail_goods.addOnScrollListener(mMOnScrollListener);
        }

    }

    /**
     * Only onPageSelected acts; the other two callbacks are empty.
     */
    class MOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // The scroll listener is detached during the jump so scrollAction does not react to
            // the requested scroll.
            rlv_retail_goods.removeOnScrollListener(mMOnScrollListener);
            String text = mTabs.get(position);
            scrollTitleText(text);
            rlv_retail_goods.addOnScrollListener(mMOnScrollListener);
        }
    }

    /**
     * Scrolls the first header that starts with the tab title to the top with offset 0; if no
     * header matches, nothing moves.
     */
    private void scrollTitleText(String text) {
        for (int i = 0; i < goodsAdapter.getDatas().size(); i++) {
            Object data = goodsAdapter.getDatas().get(i);
            if (data instanceof String) {
                if (((String) data).startsWith(text)) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rlv_retail_goods.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    /**
     * Only the first goods item with a matching id is used. The 500 ms delay gives the list time
     * to lay out the item; then the tab is synced and a click on its increase button adds one unit
     * through the adapter's normal path, with the adapter's toasts turned off for that click. If
     * the item view is still not laid out, nothing is added.
     */
    private void scrollToSelect() {
        for (int i = 0; i < goodsAdapter.getDatas().size(); i++) {
            Object obj = goodsAdapter.getDatas().get(i);
            if (obj instanceof RetailStoreGoodsListBean.DataBean) {
                RetailStoreGoodsListBean.DataBean goods = (RetailStoreGoodsListBean.DataBean) obj;
                if (mSelectGoodsId == goods.getGoods_id()) {
                    rlv_retail_goods.scrollToPosition(i);
                    int position = i;
                    rlv_retail_goods.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollAction();
                            goodsAdapter.setShowToast(false);
                            View itemView = rlv_retail_goods.getLayoutManager().findViewByPosition(position);
                            if (itemView != null) {
                                itemView.findViewById(R.id.rlt_increase).performClick();
                            }
                            goodsAdapter.setShowToast(true);
                        }
                    }, 500);
                    break;
                }
            }
        }
    }

    private void setData() {
        // 计价结果
        priceGoodListModel.priceDiscountBeanData.getSuccessLiveData().observe(this, resp -> {
            hideLoading();
            if (resp != null) {
                List<RetailStoreGoodsListBean.DataBean> dataBeans = null;
                CalculatePriceDiscountBean discountData;
                if (resp.getTag() == null) {
                    discountData = resp.getBody();
                } else {
                    dataBeans = (List<RetailStoreGoodsListBean.DataBean>) resp.getTag();
                    discountData = resp.getBody();
                }
                calculatePriceToUi(discountData, dataBeans);
            }
        });
        // On a pricing error the list is redrawn from its current data and the buy button is
        // disabled, though the count text still shows the selected quantity.
        priceGoodListModel.errorLiveData.getErrorLiveData().observe(this, (error) -> {
            hideLoading();
            goodsAdapter.notifyDataSetChanged();
            tv_confirm_commit.setAlpha(0.5f);
            tv_confirm_commit.setClickable(false);
            tv_confirm_commit.setEnabled(false);
            tv_confirm_commit.setText("立即购买(" + selectedCount + ")");
            showError(error.getMsg());
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // The first pricing call sends no goods and a null tag, so only totals, message and buy
        // level are filled in.
        ArrayList<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeanArrayList = new ArrayList<>();//计价
        priceGoodListModel.getPriceDiscountData(skuIdBeanArrayList, null);

        // Also called again from the retry action with a null bundle, which replaces
        // goodsDisposable with the new subscription.
        goodsDisposable = RetrofitManager.build(this)
                .getRetailGoods()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        (RetailStoreGoodsListBean resp) -> {
                            if (resp.isStatus()) {
                                dataBeanList = resp.getData();
                                if (dataBeanList != null && dataBeanList.size() > 0) {
                                    lltBottomBtn.setVisibility(View.VISIBLE);
                                    List<Object> list = groupList(dataBeanList);
                                    // level_id here is the user's retail level until a pricing
                                    // response has replaced it with the buy level.
                                    goodsAdapter.setData(list, level_id);
                                    scrollToSelect();
                                } else {
                                    lltBottomBtn.setVisibility(View.GONE);
                                }
                            } else {
                                showError(resp.getError_msg());
                            }
                            // This check runs after a failed status too, so previously loaded data
                            // keeps the content view visible.
                            if (dataBeanList != null && dataBeanList.size() != 0) {
                                retailStoreGoodsListlayout.showContent();
                            } else {
                                retailStoreGoodsListlayout.showEmpty();
                            }
                        },
                        e -> {
                            // On a request failure the error layout is shown only when nothing has
                            // been loaded yet; the network check picks between a network error and
                            // a load error.
                            if (dataBeanList == null || dataBeanList.isEmpty()) {
                                if (!NetWorkUtils.isNetWorkConnect(this)) {
                                    retailStoreGoodsListlayout.showNetError();
                                } else {
                                    retailStoreGoodsListlayout.showLoadError();
                                }
                            }
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), this));
                        }
                );
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The view model must exist before setData registers its observers and before initData22
        // makes its first pricing call.
        priceGoodListModel = ViewModelProviders.of(this).get(CalculatePriceGoodListModel.class);
        setData();
        mSelectGoodsId = getIntent().getIntExtra("selectGoodsId", 0);
        isComb = getIntent().getIntExtra("isComb", 0);
        tv_title.setText("选择商品");
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));//合计
        tv_confirm_commit.setText("立即购买(0)");
        tv_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(0));
        llt_discount_tishi.setVisibility(View.GONE);
        retail_goods_swipeRefreshLayout.setEnableRefresh(false);
        retail_goods_swipeRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        goodsAdapter = new RetailStoreGoodsListGoodsAdapter(activity);
        rlv_retail_goods.setLayoutManager(llm);
        rlv_retail_goods.setAdapter(goodsAdapter);
        // The adapter is given this same map instance, so the clear and put calls in
        // calculatePriceToUi are what the adapter reads.
        goodsAdapter.setAdditionalNumMap(additionalNumMap);
        tv_confirm_commit.setAlpha(0.5f);
        tv_confirm_commit.setClickable(false);
        tv_confirm_commit.setEnabled(false);
        // Initial price level taken from the signed-in user's retail level.
        level_id = Zhi20SSO.getInstance().getAbsUserInfo().getRetail_level();
        initListener();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        //选择数量事件
        goodsAdapter.setIProductSelectCallback(this);

        //刷新点击事件
        retailStoreGoodsListlayout.setOnClickActionListener(action -> {
            // Retry shows the loading state and runs the whole initial load again.
            retailStoreGoodsListlayout.showLoading();
            initData22(null);//重新请求商品列表
        });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_confirm_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_confirm_commit:
                // The confirm button goes through the independent-goods check before opening the
                // order screen.
                isExistSpecialGoods();//是否存在独立商品
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_retail_store_goods_list_layout);
    }

    /**
     * 商品列表数量变化
     */
    private final HashMap<String, Long> additionalNumMap = new PurchaseAddUtil.MyAdditionalHashMap<>();

    @Override
    public void update(List<RetailStoreGoodsListBean.DataBean> list) {
        // All selection state is rebuilt from scratch from the full list on each call. Two
        // parallel payloads are made for each selected item: a MaterialCommitOrderBean SKU for the
        // order and a ConfirmBookingGoodsSubmitBean SKU for pricing, and additional goods also
        // carry their a_id. For example, selecting A (independent, 2 units) and B (1 unit) gives
        // selectedCount 3, specialGoodsStr "A," and isIndependent true.
        selectedCount = 0;
        map.clear();
        isIndependent = false;
        specialGoodsStr = "";
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeanArrayList = new ArrayList<>();
        for (RetailStoreGoodsListBean.DataBean bean : list) {
            if (bean.isSelected()) {
                if (bean.getSelectCount()>0&&bean.getIs_independent() == 1) {
                    specialGoodsStr += bean.getName() + ",";
                    if (!isIndependent) {
                        isIndependent = true;
                    }
                }
                selectedCount += bean.getSelectCount();
                // The long quantity is narrowed to int for the order payload, while the pricing
                // payload keeps the long.
                MaterialCommitOrderBean.SkuIdBean obj = new MaterialCommitOrderBean.SkuIdBean(bean.getId(), (int) bean.getSelectCount());
                if (bean.getIs_additional() == 1) {
                    obj.setA_id(bean.getA_id());
                }
                map.put("" + bean.getId(), obj);

                ConfirmBookingGoodsSubmitBean.SkuIdBean bb = new ConfirmBookingGoodsSubmitBean.SkuIdBean(bean.getId(), bean.getSelectCount());
                if (bean.getIs_additional() == 1) {
                    bb.setA_id(bean.getA_id());
                }
                skuIdBeanArrayList.add(bb);
            }
        }
        // With zero or one selected SKU there is nothing to split into several orders, so the
        // independent-goods warning is turned off.
        if (skuIdBeanArrayList.size() <=1) {
            isIndependent = false;
        }
        // Loading is hidden by whichever observer in setData receives the pricing result or the
        // error.
        showLoading();
        priceGoodListModel.getPriceDiscountData(skuIdBeanArrayList, list);
    }

    /**
     * Passed to the adapter whenever the list is set, and to it directly through setIsChangePrice
     * after each pricing response.
     */
    private int level_id;

    private Disposable goodsDisposable;

    @Override
    protected void onDestroy() {
        // Disposing the goods request stops its callbacks from touching the views after the
        // activity is destroyed.
        if (goodsDisposable != null) {
            goodsDisposable.dispose();
        }
        super.onDestroy();
    }
}
