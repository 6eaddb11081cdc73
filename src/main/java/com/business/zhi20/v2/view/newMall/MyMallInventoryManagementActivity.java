/*
 * Shows the user's stock as one scrolling list and lets them pick specs and quantities per good,
 * then pick up or exchange. getNetData loads the inventory, setDataList flattens it into two
 * header-led groups, and initReturnData applies permission and return-pending flags. A two-page
 * ViewPager serves only as a tab bar kept in step with the list, both ways, through
 * generalGoodsSize and the onScroll flag. Spec choices go from SelectionSpecificationDialog into
 * addSkuItem, and setTabNum then rebuilds selectedGoods and the badge. The cup exchange needs
 * exchangePrice, exchangeId and exchangeNum to be set first; isHavePayPwd, beganPacePay and
 * commitPay then run in that order, sharing the dialog and payStatus fields.
 */
package com.business.zhi20.v2.view.newMall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.mine.activity.MyInventoryDetailActivity;
import com.business.zhi20.v2.view.mine.fragment.EmptyFragment;
import com.business.zhi20.v2.view.newMall.adapter.MyMallInventoryManagementAdapter;
import com.business.zhi20.v2.view.newMall.specification.SelectionSpecificationDialog;
import com.business.zhi20.v2.view.newMall.specification.SelectionSpecificationListener;
import com.business.zhi20.v2.view.newMall.util.InventoryManagementListener;
import com.business.zhi20.v2.view.store.activity.ForGoodsListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.RecyclerViewUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.ExchangeGoodsDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBean;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplaceCupConfirmBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;
import com.example.commonlib.httplib.bean.mallBean.MallSpecificationGood;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*
 * 商城——我的库存管理
 * */
@Route(path = "/ck/my_inventory_list")
public class MyMallInventoryManagementActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {

    /**
     * Sized to the status bar height in initView2 so the title bar sits below it.
     */
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    /**
     * Holds two EmptyFragments; only its current page index is used, as the selected tab.
     */
    @BindView(R.id.list_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_view)
    OrderListTabLayoutView tabLayoutView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Badge with the summed quantity of every selected spec across all goods, shown as "99+" above
     * 99.
     */
    @BindView(R.id.tab_num)
    TextView tab_totalNum;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;

    @BindView(R.id.tab_exchange)
    TextView tabExchange;//兑换茶杯

    @BindView(R.id.take_delivery_Btn)
    TextView takeDeliveryBtn;
    @BindView(R.id.purchase_Btn)
    TextView purchaseBtn;

    /**
     * Flat list of rows: type 18 and 19 are the two group headers, and type 20 is a goods row
     * carrying its own selected specs.
     */
    MyMallInventoryManagementAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Set once the list first lays out taller than the screen, and never reset; until then,
     * scrolling does not move the tabs.
     */
    private boolean isFillScreen;
    /**
     * True while the list is dragged or settling, and false again 300 ms after it goes idle;
     * onPageSelected checks it so that a tab change caused by scrolling does not scroll the list
     * back.
     */
    private boolean onScroll;//是否在滚动

    /**
     * Count of goods_type 1 rows. Position 0 is the first header, so the second header sits at
     * generalGoodsSize + 1, e.g. 3 stock goods put it at position 4.
     */
    private int generalGoodsSize = 0;
    MyInventoryOnPageChangeListener pageChangeListener = new MyInventoryOnPageChangeListener();

    /**
     * Rebuilt by setTabNum from every goods row that has a selection, emptied by getNetData, and
     * handed to the pick-up confirmation screen.
     */
    List<ConfirmDeliverGoodsBean.DataBean> selectedGoods = new ArrayList<>();//已经选择了的商品
    String recoverTips;//不可以提货或者订货的提示

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mall_management_my_inventory);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Status bar height in pixels, so the spacer view matches the device.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        viewStatusBar.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("库存明细");
        titleText.setText("我的库存");

        // Tabs are bound before the list is filled, so the page change listener added in initEvent
        // finds a ready ViewPager.
        initFragmentArray();
        // Pull-to-refresh and load-more are off; data reloads only through getNetData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyMallInventoryManagementAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        getNetData();

        // Runs on every layout pass. It sets isFillScreen once the last fully visible row is not
        // one of the final two. Example: 10 rows with row 5 last fully visible gives 5 >= 8 false,
        // so the list fills the screen.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (!isFillScreen) {
                    isFillScreen = !(lastPosition >= adapter.getItemCount() - 2);
                }
            }
        });

        // Header rows get a 12 dp gap above them, the last row gets 12 dp below it, and every row
        // gets 8 dp on both sides.
        int topSpaceSize = Util.dip2px(12);
        int spaceSize = Util.dip2px(8);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                //两个分组的头部
                if (adapter.getItemViewType(position) == 18 ||
                        adapter.getItemViewType(position) == 19) {
                    outRect.top = topSpaceSize;
                }
                if (position == adapter.getItemCount() - 1) {//最后一个
                    outRect.bottom = topSpaceSize;
                }
                outRect.left = spaceSize;
                outRect.right = spaceSize;
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Empty state shows a custom title and image and hides its action button.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity typeDataEntity = super.getEmptyData();
                typeDataEntity.setShowBt(false);
                typeDataEntity.setTitle(MyMallInventoryManagementActivity.this.getResources().getString(R.string.zhi20_v2_name_52));
                typeDataEntity.setPhotoDrawable(MyMallInventoryManagementActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_empty_inventory));
                return typeDataEntity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Any action other than 4 shows the loading view and refetches the inventory.
                if (action != 4) {
                    typeLayout.showLoading();
                    getNetData();
                } else {
                    Zhi20SSO.getInstance().getAbsUserInfo().getUser_type();
                }
            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // onScroll goes true on drag or settle and is cleared only after a 300 ms delay,
                // which covers the onPageSelected call caused by the setCurrentItem below.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://当RecyclerView已停止滚动时
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onScroll = false;
                            }
                        }, 300);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://当屏幕正在被拖着滚动时
                    case RecyclerView.SCROLL_STATE_SETTLING://手指不再滚动但是还在接着滚动时
                        onScroll = true;
                        break;
                }
                // Picks the tab from the first visible row. With generalGoodsSize 3, rows 0 to 3
                // select tab 0 and row 4 (the second header) onward selects tab 1. The page is set
                // only when it differs from the current one.
                if (isFillScreen && onScroll) {
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    if (pos < generalGoodsSize + 1) {
                        if (viewPager.getCurrentItem() != 0) {
                            viewPager.setCurrentItem(0);
                        }
                    } else {
                        if (viewPager.getCurrentItem() != 1) {
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
            }
        });
        adapter.setActionListener(new InventoryManagementListener() {
            @Override
            public void addSku(MyInventoryBean.DataBean.GoodsDataBean goods) {
                MallSpecificationGood good = new MallSpecificationGood();
                good.goods_id = goods.getGoods_id() + "";
                good.goods_name = goods.getGoods_name();
                good.goods_cover = goods.getGoods_cover();
                good.num = goods.getNum();
                good.skuList = goods.getSsku();
                good.recover_disable_tips = recoverTips;

                SelectionSpecificationDialog fragment = SelectionSpecificationDialog.init();
                fragment.setFromType(260).setData(good).setSelectListener(new SelectionSpecificationListener() {
                    @Override
                    public void selectItem(int num, String name, String goods_id, String goods_price, String cover_img, String ssku_id, String previous_ssku_id) {
                        addSkuItem(false, num, goods_id, ssku_id, name, cover_img, previous_ssku_id);

                        fragment.dismiss();
                    }
                }).show(getSupportFragmentManager());
            }

            @Override
            public void skuUpdate(MyInventoryBean.DataBean.GoodsDataBean goods, MallGoodSkuBean skuBean) {
                MallSpecificationGood good = new MallSpecificationGood();
                good.goods_id = goods.getGoods_id() + "";
                good.goods_name = goods.getGoods_name();
                good.goods_cover = goods.getGoods_cover();
                good.num = goods.getNum();
                good.skuList = goods.getSsku();
                good.select_skuId = skuBean.ssku_id;
                good.select_skuNum = skuBean.num;
                good.recover_disable_tips = recoverTips;

                SelectionSpecificationDialog fragment = SelectionSpecificationDialog.init();
                fragment.setFromType(260).setData(good).setSelectListener(new SelectionSpecificationListener() {
                    @Override
                    public void selectItem(int num, String name, String goods_id, String goods_price, String cover_img, String ssku_id, String previous_ssku_id) {
                        addSkuItem(true, num, goods_id, ssku_id, name, cover_img, previous_ssku_id);

                        fragment.dismiss();
                    }
                }).show(getSupportFragmentManager());
            }

            @Override
            public void clearAllSku(int position, MyInventoryBean.DataBean.GoodsDataBean goods) {
                // Empties this good's selection in place, redraws only its row and recomputes the
                // badge and the pick-up state.
                goods.getSkuList_select().clear();
                adapter.notifyItemChanged(position);
                setTabNum(goods);
            }

            @Override
            public void exchangeCup(MyInventoryBean.DataBean.GoodsDataBean goods) {
                // The dialog's first callback value is stored as exchangePrice and later compared
                // with the balance. The row id and chosen quantity are kept for commitPay before
                // the payment check starts.
                exchangePrice = 0;
                new ExchangeGoodsDialog().setId(goods.getId()).setPayResultCallBack((payType, exchangeNum) -> {
                    exchangePrice = payType;
                    MyMallInventoryManagementActivity.this.exchangeNum = exchangeNum;
                    exchangeId = goods.getId();
                    isHavePayPwd();
                }).showDialog(activity, fragmentManager);
            }

            @Override
            public void inventory_btn(MyInventoryBean.DataBean.GoodsDataBean goods) {
                // Pick-up for one good: it does nothing without a selection and shows recoverTips
                // while a return is pending. The pick-up count is num minus leftCount, e.g. num 10
                // and leftCount 4 give 6.
                if (TextUtils.isEmpty(recoverTips)) {
                    if (goods.getSkuList_select() == null || goods.getSkuList_select().size() <= 0) {
                        return;
                    }
                    int totalCount = goods.getNum() - goods.getLeftCount();
                    if (totalCount <= goods.getNum()) {
                        List<ConfirmDeliverGoodsBean.DataBean> goodsBean = new ArrayList<>();
                        ConfirmDeliverGoodsBean.DataBean itemBean = new ConfirmDeliverGoodsBean.DataBean();
                        itemBean.setGoods_id(goods.getGoods_id());
                        itemBean.setGoods_name(goods.getGoods_name());
                        itemBean.setNum(goods.getNum());
                        itemBean.setSkuList_select(goods.getSkuList_select());
                        itemBean.setSku_totalCount_select(totalCount);
                        goodsBean.add(itemBean);
                        ServicePickUpOrderConfirmationActivity.launch(activity, goodsBean);
                    } else {
                        Util.showTextBToast2(activity, "当前提货数量超出库存数量，请修改");
                    }
                } else {
                    Util.showTextBToast2(activity, recoverTips);
                }
            }

        });
    }

    /**
     * 更新选了的规格
     */
    private void addSkuItem(boolean isSkuUpdate, int num, String goods_id, String ssku_id, String name, String cover_img, String previous_ssku_id) {
        // position ends at the last goods row whose goods_id matches. The outer loop breaks early
        // only when that row has no selection yet.
        int position = 0;
        int flag = 0;
        // Outcomes: flag 1 means the row has no selection yet. Flag 2 means a selected spec equals
        // ssku_id and was updated inside this loop, added to in add mode or overwritten in update
        // mode. Flag 3 is add mode with no match, and flag 4 is update mode with no match. Flag 0
        // means no row matched and nothing changes.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MyInventoryBean.DataBean.GoodsDataBean item = adapter.getData().get(i);
            if (item.getItemType() == 20
                    && goods_id.equals(item.getGoods_id() + "")) {
                position = i;
                if (item.getSkuList_select() == null || item.getSkuList_select().size() == 0) {
                    flag = 1;
                    break;
                }
                for (MallGoodSkuBean skuBean : item.getSkuList_select()) {
                    if (isSkuUpdate) {
                        if (skuBean.ssku_id.equals(ssku_id)) {
                            skuBean.num = num;
                            flag = 2;
                            break;
                        } else {
                            flag = 4;
                        }
                    } else {
                        if (skuBean.ssku_id.equals(ssku_id)) {
                            skuBean.num += num;
                            flag = 2;
                            break;
                        } else {
                            flag = 3;
                        }
                    }
                }
            }
        }

        // Example, update mode with a selection of A:2 and B:1, where the user swaps A for C with
        // quantity 3: neither entry is C, so flag 4 finds A through previous_ssku_id and rewrites
        // it to C:3. If C were already selected, C's quantity would become 3 through flag 2, and A
        // would stay.
        MyInventoryBean.DataBean.GoodsDataBean item = adapter.getData().get(position);
        switch (flag) {
            case 1://还没有选过规格
                List<MallGoodSkuBean> skuList = new ArrayList<>();
                MallGoodSkuBean sku = new MallGoodSkuBean();
                sku.ssku_id = ssku_id;
                sku.num = num;
                sku.cover_img = cover_img;
                sku.name = name;
                skuList.add(sku);
                item.setSkuList_select(skuList);
                break;
            case 3://新的规格
                MallGoodSkuBean newSku = new MallGoodSkuBean();
                newSku.ssku_id = ssku_id;
                newSku.num = num;
                newSku.name = name;
                newSku.cover_img = cover_img;
                item.getSkuList_select().add(newSku);
                break;
            case 4://数据更新了
                for (MallGoodSkuBean skuBean : item.getSkuList_select()) {
                    if (previous_ssku_id.equals(skuBean.ssku_id)) {
                        skuBean.num = num;
                        skuBean.cover_img = cover_img;
                        skuBean.name = name;
                        skuBean.ssku_id = ssku_id;
                    }
                }
                break;
        }
        // The whole list is redrawn because the row may have changed in any of the three ways
        // above.
        adapter.notifyDataSetChanged();
        // Recomputes selectedGoods, the badge and the pick-up button from all rows.
        setTabNum(item);//每次选择了规格都改变数量
    }

    /*
     * 设置tab上的数量--取决于当前选择或未选择的数量
     * */
    private void setTabNum(MyInventoryBean.DataBean.GoodsDataBean data) {
        // Clears the selected marks on this good's specs right away; the delayed task below marks
        // them again from the current selections.
        for (MallGoodSkuBean goodSkuBean : data.getSsku()) {
            goodSkuBean.isSelect = false;
        }
        //需要做延迟
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rebuilt from scratch on each call, so removed or cleared selections drop out.
                selectedGoods.clear();
                int totalNum = 0;
                for (MyInventoryBean.DataBean.GoodsDataBean item : adapter.getData()) {
                    if (item.getItemType() == 20 &&
                            item.getSkuList_select() != null && item.getSkuList_select().size() > 0) {
                        ConfirmDeliverGoodsBean.DataBean dataBean = new ConfirmDeliverGoodsBean.DataBean();
                        dataBean.setGoods_id(item.getGoods_id());
                        dataBean.setGoods_name(item.getGoods_name());
                        dataBean.setNum(item.getNum());
                        dataBean.setSkuList_select(item.getSkuList_select());
                        MLog.e("count--", (item.getNum() - item.getLeftCount()) + "---");
                        // Pick-up count sent on is num minus leftCount, which onClick later checks
                        // against num.
                        dataBean.setSku_totalCount_select(item.getNum() - item.getLeftCount());
                        selectedGoods.add(dataBean);
                        // Marks each offered spec of the good whose ssku_id is in its selection,
                        // so the row shows which specs are chosen.
                        for (MallGoodSkuBean goodSkuBean : item.getSsku()) {
                            for (MallGoodSkuBean skuBean : item.getSkuList_select()) {
                                if (goodSkuBean.ssku_id.equals(skuBean.ssku_id)) {
                                    goodSkuBean.isSelect = true;
                                }
                            }
                        }

                        for (MallGoodSkuBean sku : item.getSkuList_select()) {
                            totalNum += sku.num;
                        }
                    }
                }
                // Example: selections of 60 and 45 give 105, shown as "99+"; a total of 0 hides
                // the badge and disables the pick-up button.
                if (totalNum > 99) {
                    tab_totalNum.setText("99+");
                } else {
                    tab_totalNum.setText(totalNum + "");
                }
                if (totalNum > 0) {
                    tab_totalNum.setVisibility(View.VISIBLE);
                    takeDeliveryBtn.setAlpha(1f);
                    takeDeliveryBtn.setEnabled(true);
                } else {
                    tab_totalNum.setVisibility(View.INVISIBLE);
                    takeDeliveryBtn.setAlpha(0.5f);
                    takeDeliveryBtn.setEnabled(false);
                }
            }
        }, 500);
    }

    /**
     * Starts the screen with no extras; all of its data comes from getNetData.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyMallInventoryManagementActivity.class));
    }

    /**
     * Two tabs with empty pages; their order matches the two list groups that the scroll sync maps
     * to pages 0 and 1.
     */
    public void initFragmentArray() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("库存商品");
        titleList.add("其他商品");
        for (int i = 0; i < titleList.size(); i++) {
            EmptyFragment fragment = new EmptyFragment();
            fragmentList.add(fragment);
        }
        tabLayoutView
                .setTitleList(titleList)
                .setFragmentList(fragmentList)
                .setViewPager(viewPager)
                .bindData(activity, getSupportFragmentManager(), 10);
    }

    /**
     * Set by the exchange dialog callback and sent by commitPay.
     */
    private int exchangeId;//兑换茶杯的id
    private int exchangeNum;//兑换茶杯的数量
    /*
     * 获取数据
     * */
    @SuppressLint("CheckResult")
    private void getNetData() {
        // Selections live on the old row objects, which setDataList replaces, so the list and
        // badge are reset before the request.
        selectedGoods.clear();
        tab_totalNum.setText("0");
        tab_totalNum.setVisibility(View.GONE);
        RetrofitManager.build(this)
                .getMyInventory()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // The content view is shown before the status check; setDataList may then
                    // switch it to the empty view.
                    typeLayout.showContent();
                    if (bean.isStatus()) {
                        setDataList(bean);
                        // Runs after the list is built, so the permission and return flags apply
                        // to the fresh data.
                        initReturnData(bean);
                    } else showError(bean.getError_msg());
                }, (Throwable throwable) -> {
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, this));
                    // A failed request switches the page to the load-error view, whose action
                    // reloads through getNetData.
                    typeLayout.showLoadError();
                });
    }

    private void initReturnData(MyInventoryBean bean) {
        // Pick-up starts disabled after each load, until setTabNum finds a selection.
        takeDeliveryBtn.setAlpha(0.5f);
        takeDeliveryBtn.setEnabled(false);
        if (bean == null || bean.getData() == null) return;
        // Exchange and purchase visibility change only when privilege data is present; a value of
        // 1 shows each one.
        if (bean.getData().getPrivilege() != null) {
            if (bean.getData().getPrivilege().getCan_exchange() == 1) tabExchange.setVisibility(View.VISIBLE);
            else tabExchange.setVisibility(View.GONE);

            if (bean.getData().getPrivilege().getCan_purchase() == 1) purchaseBtn.setVisibility(View.VISIBLE);
            else purchaseBtn.setVisibility(View.INVISIBLE);
        }

        // A pending return overrides the privilege flags by hiding exchange and purchase.
        // recoverTips then blocks pick-up here and is passed into the spec dialog. It falls back
        // to a fixed message when the server sends none, and is cleared once the return has ended.
        recoverTips = null;
        if (bean.getData().getRecove_data() != null && bean.getData().getRecove_data().getIs_recover_user_disable() == 1) {
            tabExchange.setVisibility(View.GONE);
            purchaseBtn.setVisibility(View.INVISIBLE);

            recoverTips = bean.getData().getRecove_data().getTips();
            if (TextUtils.isEmpty(recoverTips))
                recoverTips = "退货申请中，暂无法进行提货或订货操作";
        }
    }

    private void setDataList(MyInventoryBean bean) {
        // An empty response shows the empty view and returns without touching the adapter or
        // generalGoodsSize.
        if (bean == null || bean.getData() == null || bean.getData().getData().size() == 0) {
            typeLayout.showEmpty();
            return;
        }
        generalGoodsSize = 0;
        List<MyInventoryBean.DataBean.GoodsDataBean> inventoryGoods = new ArrayList<>();
        List<MyInventoryBean.DataBean.GoodsDataBean> otherGoods = new ArrayList<>();
        // goods_type 1 goes to the first group and is counted; type 3 is left out; every other
        // type goes to the second group.
        for (int i = 0; i < bean.getData().getData().size(); i++) {
            if (bean.getData().getData().get(i).getGoods_type() == 1) {//普通商品
                inventoryGoods.add(bean.getData().getData().get(i));
                generalGoodsSize++;
            } else if (bean.getData().getData().get(i).getGoods_type() != 3) {//其他商品，类型3不显示
                otherGoods.add(bean.getData().getData().get(i));
            }
        }
        // Both headers are added even when a group is empty; the title then says so. Example: two
        // type 1 goods, one type 2 and one type 3 give header 18, g1, g2, header 19, g3, with
        // generalGoodsSize 2.
        List<MyInventoryBean.DataBean.GoodsDataBean> datas = new ArrayList<>();//添加头信息

        MyInventoryBean.DataBean.GoodsDataBean headBean1 = new MyInventoryBean.DataBean.GoodsDataBean();
        headBean1.setItemType(18);
        headBean1.setTitle(inventoryGoods.size() == 0 ? "库存商品（暂无商品）" : "库存商品");
        datas.add(headBean1);

        for (int i = 0; i < inventoryGoods.size(); i++) {
            inventoryGoods.get(i).setItemType(20);
            // Only the last row of each group is flagged as its bottom.
            if (i == inventoryGoods.size() - 1) {
                inventoryGoods.get(i).setBottom(true);
            } else {
                inventoryGoods.get(i).setBottom(false);
            }
            datas.add(inventoryGoods.get(i));
        }

        MyInventoryBean.DataBean.GoodsDataBean headBean2 = new MyInventoryBean.DataBean.GoodsDataBean();
        headBean2.setItemType(19);
        headBean2.setTitle(otherGoods.size() == 0 ? "其他商品（暂无商品）" : "其他商品");
        datas.add(headBean2);

        for (int i = 0; i < otherGoods.size(); i++) {
            otherGoods.get(i).setItemType(20);
            if (i == otherGoods.size() - 1) {
                otherGoods.get(i).setBottom(true);
            } else {
                otherGoods.get(i).setBottom(false);
            }
            datas.add(otherGoods.get(i));
        }
        adapter.setNewData(datas);
    }

    @OnClick({R.id.take_delivery_Btn, R.id.purchase_Btn, R.id.iv_back, R.id.tv_right, R.id.tab_exchange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_exchange://兑换茶杯
                ForGoodsListActivity.launch(activity);
                break;
            case R.id.take_delivery_Btn://提货
                // A pending return blocks pick-up before any other check.
                if (!TextUtils.isEmpty(recoverTips)) {
                    Util.showTextBToast2(activity, recoverTips);
                    return;
                }
                if (selectedGoods.size() > 0) {
                    StringBuilder noticeGoodsName = new StringBuilder();
                    // Collects the name of every good whose pick-up count exceeds its stock; the
                    // trailing comma is removed before the names are shown and the launch is
                    // stopped.
                    for (ConfirmDeliverGoodsBean.DataBean select : selectedGoods) {
                        if (select.getSku_totalCount_select() > select.getNum()) {
                            noticeGoodsName.append(select.getGoods_name()).append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(noticeGoodsName.toString())) {
                        noticeGoodsName.deleteCharAt(noticeGoodsName.length() - 1);
                        Util.showTextBToast2(activity, noticeGoodsName.toString() + "\n当前提货数量超出库存数量，请修改");
                        return;
                    }
                    ServicePickUpOrderConfirmationActivity.launch(activity, selectedGoods);
                } else
                    Util.showTextBToast2(activity, "请选择规格");
                break;
            case R.id.purchase_Btn://订货
                // Ordering opens only for user_type 1; other users' taps do nothing.
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type()==1){
                    Intent intent = new Intent(this, BookingGoodsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_right://库存明细
                Intent intent = new Intent(this, MyInventoryDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 116 reloads the inventory and result 888 restarts the payment check. Both require
        // RESULT_OK. The payment-password screen (request 1234) answers 291 instead; its result
        // replaces the open pay dialog with a fresh payment check.
        if (resultCode == RESULT_OK && requestCode == 116)
            getNetData();
        if (resultCode == RESULT_OK && requestCode == 888) {
            isHavePayPwd();
        }
        if (requestCode == 1234 && resultCode == 291) {
            // Closes the current pay dialog before isHavePayPwd creates a new one.
            if (instance != null) instance.dismiss();
            isHavePayPwd();
        }
    }

    /**
     * Keeps the list in step with the tabs; the two empty callbacks are not needed.
     */
    public class MyInventoryOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Skipped while the list is scrolling, because then the page change came from the
            // scroll sync itself.
            if (onScroll) return;
            // Page 0 scrolls to the top, and page 1 scrolls to the second header at
            // generalGoodsSize + 1.
            if (position == 0) RecyclerViewUtils.smoothMoveToPosition3(mRecyclerView, 0);
            else RecyclerViewUtils.smoothMoveToPosition3(mRecyclerView, generalGoodsSize + 1);
        }
    }

    /**
     * 是否可以请求支付了
     */
    @SuppressLint("CheckResult")
    private void isHavePayPwd() {
        // Shows a loading message while the balance and password state are fetched; beganPacePay
        // uses both.
        showLoading(getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this)
                .getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((PayPasswordsBean bean) -> {
                    hideLoading();
                    if (bean.isStatus()) {
                        balance = bean.getData().getBalance();
                        // Only the missing-password state is final here; beganPacePay replaces 0
                        // with 0 or 1 by comparing the balance with the price.
                        payType = bean.getData().getIs_exist_password() == 0 ? 2 : 0;//2-未设置密码 0 正常可支付
                        beganPacePay();
                    } else {
                        showError(bean.getError_msg());
                    }
                }, (Throwable throwable) -> {
                    // The loading message is hidden on failure as well, and no pay dialog is
                    // opened.
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, this));
                });
    }

    /**
     * Current pay dialog; commitPay and the callbacks in payStatus read this field, so they act on
     * the newest dialog.
     */
    private PayTipsDialog instance;
    /**
     * Created on the first payment and then reused; it calls commitPay with the entered password.
     */
    private PayTipsDialog.PayStatus payStatus;
    private long exchangePrice;//兑换茶杯的金额
    private int payType = -1;//-1：未知状态  0：余额足够 1：余额不足 2 ：未设置支付密码
    private long balance = -1;//余额

    private void beganPacePay() {
        if (payType != 2) {
            // Example: balance 500 against price 300 gives 0, and price 800 gives 1; state 2 is
            // kept whatever the balance.
            payType = balance >= exchangePrice ? 0 : 1;
        }
        instance = PayTipsDialog.getInstance(fragmentManager, exchangePrice, balance, payType);
        // The dialog's forgot-password action calls setForgetPassword below.
        instance.setForgetPassword(this);
        if (payStatus == null)
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void paySuccess(Object bean) {
                    // Each page is shown only while the dialog is attached. After success the
                    // dialog closes one second later.
                    if (instance.isAdded()) {
                        instance.showPayPage(88);
                    }
                    new Handler().postDelayed(() -> {
                        instance.dismiss();
                    }, 1000);
                }

                @Override
                public void payFailure(Throwable e) {
                    if (instance.isAdded()) {
                        instance.showPayPage(66);
                    }
                }

                @Override
                public void payLoading(String pwd) {
                    commitPay(pwd);
                }

            };
        instance.setPayStatus(payStatus);
    }

    /**
     * 去兑换
     */
    @SuppressLint("CheckResult")
    private void commitPay(String pwd) {
        // Switches the dialog to page 99 while the request runs. It depends on beganPacePay having
        // set instance and payStatus.
        instance.showPayPage(99);
        RetrofitManager.build(this)
                .replaceCupConFirm(exchangeId, Md5Utils.md5(pwd), exchangeNum)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((ReplaceCupConfirmBean bean) -> {
                    if (bean.isStatus()) {
                        // On success the inventory reloads behind the loading view so the new
                        // stock shows.
                        payStatus.paySuccess(bean);
                        //进行刷新
                        typeLayout.showLoading();
                        getNetData();
                    } else {
                        // A refused exchange and a network error both go to the failure page and
                        // show an error message.
                        payStatus.payFailure(new Throwable(bean.getError_msg()));
                        showError(bean.getError_msg());
                    }
                }, (Throwable throwable) -> {
                    payStatus.payFailure(throwable);
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, this));
                });
    }

    @Override
    public void setForgetPassword() {
        // Opens the payment-password setup screen with request 1234; its result comes back through
        // onActivityResult.
        RouterManager.routerJump("/ck/SetPaymentPwdActivity", this, 1234);
    }

}
