/*
 * Shows the user's stock as one list, split into general goods and other goods, with two tabs kept
 * in step with the scroll position. initView2 builds the tab placeholders, the tab bar and the
 * adapter, and initData22 loads the stock list and total value over the network. Tapping a row
 * opens an exchange dialog, whose price and quantity feed a pay-password lookup, a pay dialog and
 * finally a confirm request that reloads the list. Several actions depend on the user type being
 * 1, and the onScroll and isFillScreen flags coordinate list scrolling with tab selection so that
 * each side does not drive the other in a loop.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.mine.adapter.MyInventoryAapter;
import com.business.zhi20.v2.view.mine.fragment.EmptyFragment;
import com.business.zhi20.v2.view.mine.orderlist.activity.ReturnAppDetailsActivity;
import com.business.zhi20.v2.view.store.activity.ForGoodsListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.RecyclerViewUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.ExchangeGoodsDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

//我的库存
public class MyInventoryActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_manager)
    TextView mTvManager;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_top_title_line)
    View lineView;
    @BindView(R.id.llt_bottom_btn1)
    RelativeLayout llt_bottom_btn1;
    @BindView(R.id.tv_pick_up_goods)
    TextView tv_pick_up_goods;
    @BindView(R.id.tv_replenish_goods)
    TextView tv_replenish_goods;
    @BindView(R.id.tv_exchange_goods)
    TextView tv_exchange_goods;

    @BindView(R.id.my_inventory_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.my_inventory_viewpager)
    ViewPager viewPager;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_inventory_price)
    TextView tvInventoryPrice;
    @BindView(R.id.rlv_mine_my_inventory)
    RecyclerView rlvMyInventory;
    @BindView(R.id.llt_inventory_price)
    LinearLayout llt_inventory_price;

    /**
     * Tab titles and the matching fragments are filled by initFragmentArray before initTab hands
     * both lists to the tab manager, so the two must stay the same length.
     */
    private List<String> tabTitleList = new ArrayList<>();//title
    private List<Fragment> fragmentList = new ArrayList<>();//fragment
    private MagicIndicatorManager magicIndicatorManager;
    /**
     * Initial tab index read from the launching intent's "position" extra, defaulting to 0.
     */
    private int position;
    private MyInventoryAapter myInventoryAapter;
    private List<MyInventoryBean.DataBean.GoodsDataBean> mData = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Becomes true once the list is longer than the screen and then stays true; tab syncing on
     * scroll only happens while it is set.
     */
    private boolean isFillScreen;
    /**
     * Set to true when a tab selection starts a programmatic scroll and reset to false on any
     * touch, so only user-driven scrolls move the tab.
     */
    private boolean onScroll;

    private PayTipsDialog instance;
    /**
     * Pay mode handed to PayTipsDialog: 2 when the server reports no pay password, otherwise 0 if
     * balance covers actualPrice and 1 if it does not.
     */
    private int payType = -1;
    private long balance = -1;
    /**
     * Price returned by the exchange dialog, compared against balance in beganPacePay.
     */
    private long actualPrice;
    private boolean isRefresh;
    /**
     * Row index and quantity captured from the exchange dialog callback; commitPay reads both
     * later, after the password and pay dialogs, so they must not be overwritten in between.
     */
    private int positionS;
    private int numberS;
    /**
     * Rows split by goods type on each load; goods type 1 goes to generalGoodsList and every other
     * type to materialGoodsList.
     */
    private List<MyInventoryBean.DataBean.GoodsDataBean> generalGoodsList = new ArrayList<>();
    private List<MyInventoryBean.DataBean.GoodsDataBean> materialGoodsList = new ArrayList<>();
    /**
     * Kept in a field so the same instance can be removed and re-added around programmatic tab
     * changes.
     */
    private MyInventoryOnPageChangeListener myInventoryOnPageChangeListener = new MyInventoryOnPageChangeListener();


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_my_inventory_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check keeps a repeated initView2 from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        position = getIntent().getIntExtra("position", 0);
        lineView.setVisibility(View.GONE);
        mTvManager.setVisibility(View.VISIBLE);
        llt_inventory_price.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_47));
        mTvManager.setPadding(0, 0, 0, 0);
        mTvManager.setText("库存明细");
        mTvManager.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTvManager.setTextColor(getResources().getColor(R.color.btn_color_2));
        // The empty page gets an action button only for user type 1; its click arrives as action
        // type 4 in initEvent and opens BookingGoodsActivity.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1){
                    emptyData.setShowBt(true);
                    emptyData.setBtText(MyInventoryActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                    emptyData.setBtColor(MyInventoryActivity.this.getResources().getColor(R.color.white));
                    emptyData.setBtDrawable(MyInventoryActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                }
                emptyData.setTitle(MyInventoryActivity.this.getResources().getString(R.string.zhi20_v2_name_52));
                emptyData.setPhotoDrawable(MyInventoryActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_empty_inventory));
                return emptyData;
            }
        });
        // initFragmentArray must run before initTab, which reads the two lists; initData creates
        // layoutManager and myInventoryAapter, which the listeners in initEvent dereference.
        initFragmentArray();
        initTab();
        initData();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // 4: button on the empty page
                if (type == 4) {
                    if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {
                        startActivity(new Intent(MyInventoryActivity.this, BookingGoodsActivity.class));
                    }

                }else {
                    // Any action other than the empty-page button, such as a retry on an error
                    // page, shows loading and reloads.
                    typeLayout.showLoading();
                    initData22(null);
                }

            }
        });
        // Runs on every layout pass. Example: with 12 rows and the last fully visible row at index
        // 6, 6 < 10 sets isFillScreen; with 5 rows and index 4 visible, 4 < 3 is false and tab
        // syncing stays off.
        rlvMyInventory.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();//获取最后一个完全显示的itemPosition
                if (!isFillScreen) {
                    isFillScreen = lastItemPosition < myInventoryAapter.getItemCount() - 2;
                }
            }
        });
        viewPager.addOnPageChangeListener(myInventoryOnPageChangeListener);
        // Returning false lets the touch reach the RecyclerView's normal scrolling; the listener
        // only clears onScroll.
        rlvMyInventory.setOnTouchListener((v, event) -> {
            onScroll = false;
            return false;
        });
        rlvMyInventory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on scroll state changes only for user scrolls on a list that overflows the
                // screen.
                if (!onScroll && isFillScreen) {
                    // The page listener is detached so setCurrentItem below does not trigger
                    // onPageSelected, which would scroll the list again and set onScroll back to
                    // true.
                    viewPager.removeOnPageChangeListener(myInventoryOnPageChangeListener);

                    rlvMyInventory.removeOnScrollListener(this);
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Header rows carry -1 and -2, so a header at the top also selects its tab.
                    // Example: first visible row of type 2 selects tab 1; a type such as 3 leaves
                    // the tab unchanged.
                    if (mData.get(firstVisibleItemPosition).getGoods_type() == 1 || mData.get(firstVisibleItemPosition).getGoods_type() == -1) {
                        viewPager.setCurrentItem(0);
                    } else if (mData.get(firstVisibleItemPosition).getGoods_type() == 2 || mData.get(firstVisibleItemPosition).getGoods_type() == -2) {
                        viewPager.setCurrentItem(1);
                    }
                    viewPager.addOnPageChangeListener(myInventoryOnPageChangeListener);
                    rlvMyInventory.addOnScrollListener(this);
                }
            }
        });

        // The position passed to the click callback indexes mData, and the same index is saved in
        // positionS for commitPay.
        myInventoryAapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                actualPrice = 0;
                // actualPrice is reset first so a cancelled exchange leaves no earlier price
                // behind; the callback only starts the pay-password lookup.
                ExchangeGoodsDialog exchangeGoodsDialog = new ExchangeGoodsDialog().setId(mData.get(position).getId()).setPayResultCallBack((price, num) -> {
                    positionS = position;
                    actualPrice = price;
                    numberS = num;
                    isHavePayPwd();
                });
                exchangeGoodsDialog.showDialog(MyInventoryActivity.this, fragmentManager);
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // isRefresh is set by UpgradeUpdataEvent while this screen may be in the background, so
        // the reload is deferred until it is visible again.
        if (isRefresh) {
            typeLayout.showLoading();
            initData22(null);
            isRefresh = false;
        }

    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // The total stock value is requested in parallel with the list; its result only updates
        // the price text.
        getMyInventoryIndex();
        RetrofitManager.build(MyInventoryActivity.this).getMyInventory().compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            if (bean.isStatus()) {
                setInventoryData(bean);
                initReturnData(bean);
            } else {
                showError(bean.getError_msg());
            }
            // The page is chosen from mData after either branch, so a failed status with earlier
            // data still shows that data.
            if (mData == null || mData.size() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }

        }, throwable -> {
            // An error page replaces the content only when nothing is loaded yet; otherwise the
            // old list stays and only a message is shown.
            if (mData == null || mData.isEmpty()) {
                if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
            String str=HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE,this);
            showError(str);
        });

    }

    private void initData() {
        mSwipeRefreshLayout.setEnableRefresh(false);
        mSwipeRefreshLayout.setEnableLoadMore(false);

        layoutManager = new LinearLayoutManager(this);
        myInventoryAapter = new MyInventoryAapter(this);
        rlvMyInventory.setLayoutManager(layoutManager);
        rlvMyInventory.setAdapter(myInventoryAapter);
    }

    private void initReturnData(MyInventoryBean myInventoryBean) {
        if (myInventoryBean != null) {
            if (myInventoryBean.getData() != null) {
                // A value of 1 shows the bottom bar and turns the pick-up and replenish buttons
                // non-clickable with grey text; any other value hides the bar and makes them
                // clickable.
                if (myInventoryBean.getData().getRecove_data().getIs_recover_user_disable() == 1) {
                    llt_bottom_btn1.setVisibility(View.VISIBLE);
                    setTextColor(false, getResources().getColor(R.color.zhi20_v2_color_10), R.drawable.shape_btn109, R.drawable.shape_btn110);
                } else {
                    llt_bottom_btn1.setVisibility(View.GONE);
                    setTextColor(true, getResources().getColor(R.color.white), R.drawable.shape_uncorners_rectangular_bg2, R.drawable.shape_uncorners_rectangular_bg1);
                }
                // Each of the three buttons is shown only when its privilege flag equals 1; when
                // privilege is null the visibility from the previous load is kept.
                if (myInventoryBean.getData().getPrivilege() != null) {
                    if (myInventoryBean.getData().getPrivilege().getCan_exchange() == 1) {
                        tv_exchange_goods.setVisibility(View.VISIBLE);
                    } else {
                        tv_exchange_goods.setVisibility(View.GONE);
                    }
                    if (myInventoryBean.getData().getPrivilege().getCan_take() == 1) {
                        tv_pick_up_goods.setVisibility(View.VISIBLE);
                    } else {
                        tv_pick_up_goods.setVisibility(View.GONE);
                    }
                    if (myInventoryBean.getData().getPrivilege().getCan_purchase() == 1) {
                        tv_replenish_goods.setVisibility(View.VISIBLE);
                    } else {
                        tv_replenish_goods.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * The first drawable always goes to pick-up and the second to replenish; clickability and text
     * color are applied to both alike.
     */
    private void setTextColor(boolean isclick, int color, int drawable1, int drawable2) {
        tv_pick_up_goods.setTextColor(color);
        tv_replenish_goods.setTextColor(color);
        tv_pick_up_goods.setClickable(isclick);
        tv_replenish_goods.setClickable(isclick);
        tv_pick_up_goods.setBackgroundResource(drawable1);
        tv_replenish_goods.setBackgroundResource(drawable2);
    }

    private void setInventoryData(MyInventoryBean myInventoryBean) {
        // On a missing or empty list mData is emptied. The caller then picks the
        // empty or content page from mData.
        mData.clear();
        generalGoodsList.clear();
        materialGoodsList.clear();
        // getData().getData() is the raw goods array inside the response data object.
        if (myInventoryBean == null || myInventoryBean.getData() == null || myInventoryBean.getData().getData().size() <= 0) {
            myInventoryAapter.setData(mData);
            typeLayout.showEmpty();
            return;
        }
        // The split keeps server order within each group.
        for (int i = 0; i < myInventoryBean.getData().getData().size(); i++) {
            if (myInventoryBean.getData().getData().get(i).getGoods_type() == 1) {
                generalGoodsList.add(myInventoryBean.getData().getData().get(i));
            } else {
                materialGoodsList.add(myInventoryBean.getData().getData().get(i));
            }
        }
        // Two synthetic rows with negative goods types act as section headers in the adapter and
        // as markers for the tab sync.
        MyInventoryBean.DataBean.GoodsDataBean generalHeader = new MyInventoryBean.DataBean.GoodsDataBean();
        MyInventoryBean.DataBean.GoodsDataBean otherHeader = new MyInventoryBean.DataBean.GoodsDataBean();

        generalHeader.setGoods_type(-1);
        otherHeader.setGoods_type(-2);

        // The header text changes when its group is empty, but the header row is always added, so
        // a loaded list has at least two rows.
        generalHeader.setGoods_name(generalGoodsList.size() == 0 ? "普通商品（暂无商品）" : "普通商品");
        if (materialGoodsList.size() == 0) {
            otherHeader.setGoods_name("其他商品（暂无商品）");
        } else {
            otherHeader.setGoods_name("其他商品");
            otherHeader.setGoods_content("(其他商品仅支持自提，不可供货，不计算积分)");
        }
        // Resulting layout: index 0 is the general header, then general goods, then the other
        // header at index generalGoodsList.size() + 1. Example: 3 general goods put the other
        // header at index 4.
        mData.add(generalHeader);
        mData.addAll(generalGoodsList);
        mData.add(otherHeader);
        mData.addAll(materialGoodsList);
        myInventoryAapter.setData(mData);
    }


    private void getMyInventoryIndex() {
        RetrofitManager.build(this).getMyInventoryIndex()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.isStatus()) {
                        // The response data is an amount in cents, formatted as grouped yuan.
                        tvInventoryPrice.setText(PriceSubstringUtil.centToYuanGrouped(bean.getData()));
                    } else {
                        showError(bean.getError_msg());
                    }
                }, throwable -> {
                    String str=HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),this);
                    showError(str);

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTab() {
        // 初始化
        magicIndicatorManager = new MagicIndicatorManager();
        // The trailing 1 and 15 and the two colors are passed straight to the tab manager's
        // initView; position selects the starting tab.
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(position)
                .initView(mActivity, fragmentManager, 1, 15,
                        getResources().getColor(R.color.zhi20_v2_color_3),
                        getResources().getColor(R.color.text_color_2));

    }

    public void initFragmentArray() {
        tabTitleList.clear();
        fragmentList.clear();

        tabTitleList.add("普通商品");
        tabTitleList.add("其他商品");

        // One placeholder fragment per title; the pages hold no content and only drive list
        // scrolling through the page listener.
        for (int i = 0; i < tabTitleList.size(); i++) {
            EmptyFragment emptyFragment = new EmptyFragment();
            fragmentList.add(emptyFragment);
        }
    }

    @Subscribe
    public void isMustSignContractEvent(IsMustSignContractEvent event) {
        if (event != null) {
            // Type 16 matches the request code passed to checkContract in the pick-up click, so
            // this continues that flow once the contract check posts its event.
            if (event.type == 16) {
                hideLoading();
                startActivityForResult(new Intent(this, MyPickpUpGoodsActivity.class), 100);
            }
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_pick_up_goods, R.id.tv_replenish_goods, R.id.tv_exchange_goods,R.id.tv_manager,R.id.tvViewReturnDetails})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tvViewReturnDetails:
                startActivityForResult(new Intent(this, ReturnAppDetailsActivity.class), 100);
                break;
            case R.id.tv_exchange_goods:
                ForGoodsListActivity.launch(mActivity);
                break;
            case R.id.tv_manager://库存明细
                Intent intent=new Intent(this, MyInventoryDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_pick_up_goods://自提
                // Once a non-empty inventory has loaded, mData holds at least the two header rows, so
                // this only fires when no goods have loaded.
                if (mData.size() == 0) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_156));
                    return;
                }
                // User type 1 goes through the contract check first and opens pick-up from the
                // event handler; other users open it directly.
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    CommonRequestManager.checkContract(this, this,
                            16,
                            true, "myStock");
                } else {
                    startActivityForResult(new Intent(this, MyPickpUpGoodsActivity.class), 100);
                }

                break;
            case R.id.tv_replenish_goods://补货
                // Replenishing is open only to user type 1; other users' taps do nothing.
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {
                    startActivity(new Intent(this, BookingGoodsActivity.class));
                }

                break;
            default:
                break;
        }
    }

    @Subscribe
    public void upgradeUpdataEvent(UpgradeUpdataEvent event) {
        if (event != null) {
            // Only flags the reload; onResume performs it.
            isRefresh = true;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; request 100 reloads the list after pick-up or return details.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    typeLayout.showLoading();
                    initData22(null);

                    break;
                // Reruns the password lookup and pay dialog with the price, row and quantity
                // already stored from the exchange dialog.
                case 888:
                    isHavePayPwd();
                    break;
                default:
                    break;
            }

        }
    }

    @SuppressLint("CheckResult")
    private void isHavePayPwd() {
        // The loading dialog is hidden in both the success and error callbacks.
        showLoading(getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this).getPayPasswords().compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            hideLoading();
            if (bean.isStatus()) {
                balance = bean.getData().getBalance();
                // Example: a password exists, balance 500 and actualPrice 800, so payType becomes
                // 0 here and then 1 in beganPacePay.
                payType = bean.getData().getIs_exist_password() == 0 ? 2 : 0;
                beganPacePay();
            } else {
                showError(bean.getError_msg());
            }

        }, throwable -> {
            hideLoading();
            String str=HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE,this);
            showError(str);
        });
    }

    private void beganPacePay() {
        // Mode 2 is kept as is; otherwise the balance decides between 0 and 1.
        if (payType != 2) {
            payType = balance >= actualPrice ? 0 : 1;
        }

        instance = PayTipsDialog.getInstance(fragmentManager, actualPrice, balance, payType);
        instance.setForgetPassword(this);
        // The callback object is created once and reused, but it reads the instance field, so it
        // always acts on the dialog most recently built here.
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payFailure(Throwable throwable) {
                    // When the dialog is still showing, its page switches in place; otherwise a
                    // new dialog is requested with the same page code.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(fragmentManager, 66);
                    }
                }

                @Override
                public void payLoading(String psw) {
                    commitPay(psw);
                }

                @Override
                public void paySuccess(Object object) {
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(fragmentManager, 88);
                    }
                    // On success the dialog is dismissed one second after the success page is
                    // shown.
                    new Handler().postDelayed(() -> instance.dismiss(), 1000L);
                }
            };

        }
        instance.setPayStatus(payStatus);

    }

    private PayTipsDialog.PayStatus payStatus;

    @Override
    public void setForgetPassword() {
        // Opens the set-payment-password route with request code 1234.
        RouterManager.routerJump("/ck/SetPaymentPwdActivity", this, 1234);
    }

    @SuppressLint("CheckResult")
    private void commitPay(String pwd) {
        // The dialog switches to page 99 before the request is sent.
        instance.showPayPage(99);
        // The password is sent only as its MD5 hash, together with the row id saved in positionS
        // and the quantity in numberS.
        RetrofitManager.build(MyInventoryActivity.this).replaceCupConFirm(mData.get(positionS).getId(), Md5Utils.md5(pwd), numberS).compose(RxUtil.rxSchedulerHelper()).subscribe(replaceCupConfirmBean -> {
            if (replaceCupConfirmBean.isStatus()) {
                // After success the list is reloaded, since quantities have changed.
                payStatus.paySuccess(replaceCupConfirmBean);
                typeLayout.showLoading();
                initData22(null);
            } else {
                payStatus.payFailure(new Throwable(replaceCupConfirmBean.getError_msg()));
                showError(replaceCupConfirmBean.getError_msg());
            }
        }, throwable -> {
            payStatus.payFailure(throwable);
            String str=HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE,this);
            showError(str);
        });

    }

    public class MyInventoryOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Marks the coming list scroll as programmatic so the list's scroll listener does not
            // switch the tab back.
            onScroll = true;
            if (position == 0) {
                RecyclerViewUtils.smoothMoveToPosition(rlvMyInventory, 0);
            } else {
                // Index generalGoodsList.size() + 1 is the other-goods header row built in
                // setInventoryData.
                RecyclerViewUtils.smoothMoveToPosition2(layoutManager, mActivity, generalGoodsList.size()+1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
