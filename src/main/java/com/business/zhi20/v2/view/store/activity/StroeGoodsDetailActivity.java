/*
 * Shows one product's detail page and drives its buy and share flows. The product id comes from a
 * route parameter string or an intent extra. Which endpoint loads the details depends on whether
 * the user is a guest, a retail user or a store user. GoodsDetailConsumer fills the banner,
 * prices, stock text, offer and gift sections, recommendations, countdown and HTML description,
 * and it stores the response and derived fields (mDetailBean, type, price, image_index) that the
 * buy dialogs read later. The buy and share buttons first pass a network tip check, then branch by
 * user type. Detail and shop subscriptions are kept in one list that is disposed before every
 * reload and in onDestroy.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.NoLoginDialogUtil;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.home.activity.MaterialGoodsOrderActivity;
import com.business.zhi20.v2.view.home.adapter.GoodsItemAdapterNew;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.business.zhi20.v2.view.store.adapter.GoodDetailDialogGiftAdapter;
import com.business.zhi20.v2.view.store.adapter.GoodDetailGiftAdapter;
import com.business.zhi20.v2.view.store.dialog.BuyGoodsTipDialog;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.StoreGoodsBuyDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.gdImageEditor.SystemDialogNetListener;
import com.example.commonlib.gdImageEditor.SystemDialogNetTipUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DetailReachBuyBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreShopBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 *商品详情界面
 */
@Route(path = "/ck/goods_details")
public class StroeGoodsDetailActivity extends BaseActivity {
    /**
     * Renders the product description as inline HTML with CSS_STYLE prefixed. Its client, set in
     * setWebViewSetting, decides where clicked links open.
     */
    @BindView(com.example.commonlib.R.id.webView)
    WebView webView;
    @BindView(R.id.store_goods_banner)
    Banner store_goods_banner;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    /**
     * 市场价
     */
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;

    /**
     * 店铺商品数量
     */
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;

    @BindView(R.id.rlt_go_my_shop)
    RelativeLayout rlt_go_my_shop;
    /**
     * 商家头像
     */
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    //店铺
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_buy_goods)
    TextView tv_buy_goods;
    //先购的库存
    @BindView(R.id.tv_cloud_inventory)
    TextView tv_cloud_inventory;
    //标题
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Last detail response whose status was true; it stays null until one arrives. The buy paths,
     * the first-order dialog and the gift dialog all read getData() from it, so they rely on a
     * successful load.
     */
    private StoreOrderDetailBean mDetailBean;
    /**
     * Parsed from the route's "id" parameter, or read from the "goods_id" extra with -1 as the
     * default. A value of -1 stops getGoodsDetailInfo before any request; a route with no id
     * parameter leaves the field default of 0.
     */
    private int goods_id;
    private List<StoreOrderDetailBean.DataBean.RecommendGoodsBean> goodsBeanList = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private GoodsItemAdapterNew goodsItemAdapter;
    /**
     * Raw image entries from the latest response, replaced on every success. The display order is
     * built into images below.
     */
    private List<StoreOrderDetailBean.DataBean.ImagesBean> imageViewUrl = new ArrayList<>();
    /**
     * Ordered image paths given to the banner and the full-screen preview. ErrorConsumer checks
     * whether this list is empty to decide whether to replace the page with an error view.
     */
    private List<Object> images = new ArrayList<>();
    @BindView(R.id.rlv_recommended_goods_list)
    RecyclerView rlv_recommended_goods_list;
    /**
     * Balance from the pay-password response, -1 until that response arrives, and forwarded to the
     * material order screen.
     */
    private long balance = -1;
    /**
     * Holds exactly one SKU entry (goods_id, quantity), rebuilt on each order attempt before it is
     * put into the intent.
     */
    private List<MaterialCommitOrderBean.SkuIdBean> mGoodsBeanList = new ArrayList<>();
    private String link;
    private String parameter;
    /**
     * Formatted yuan string made from cost_price in cents. It is shown on the page and passed to
     * the buy dialog.
     */
    private String price;
    /**
     * Product type taken from the response. A value of 1 sends the chosen quantity straight to the
     * confirm-order screen. Any other value goes through the balance check. A value of 2 also
     * reloads the page after the booking screen returns.
     */
    private int type;
    /**
     * True only between onResume and onPause, so a contract-check event posted while this screen
     * is hidden is ignored here.
     */
    private boolean isShowNowGoods;
    private String goods_name;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 满减box
     */
    @BindView(R.id.llt_fullReduction)
    LinearLayout llt_fullReduction;
    /**
     * 赠品box
     */
    @BindView(R.id.llt_gift)
    RecyclerView llt_giftRecyclerView;
    /**
     * 满减和赠品中间的线
     */
    @BindView(R.id.llt_gift_line)
    View llt_gift_line;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.iv_share_back)
    ImageView iv_share_back;

    @BindView(R.id.rlv_deal_time)
    RelativeLayout rlvDealTime;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.iv_limited_time_goods)
    ImageView ivLimitedTimeGoods;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Countdown for the limited-time banner. It is recreated on each successful load and destroyed
     * in onDestroy.
     */
    private CountDownUtil countDownUtil;


    /**
     * From the "isMyShop" extra. For store users it combines with levelId above 2 to require a
     * confirmation before booking.
     */
    private boolean isMyShop;
    /**
     * Read once in initView2 and stays 0 for guests. upgradeUpdataEvent reloads data but does not
     * update this value.
     */
    private int levelId;
    /**
     * Prepended to every description before it is loaded, so text size, colours and image width
     * are fixed regardless of the server HTML.
     */
    public static String CSS_STYLE = "<style>* {font-size:13px;line-height:22px;} p {color:#333;} a {color:#3E62A6;} img {max-width:100%;height:auto;}</style>";

    /**
     * Image path from the response, shown in the buy dialog.
     */
    private String image_index;
    //先购的库存
    private int cloudInventory = -1;

    /**
     * 立即购买
     */
    private void buyNow(final int count) {
        // Example: is_limit_buy 1 and count 0 shows the tip (with the server message when one is
        // present) and returns, so the quantity dialog never opens.
        if (mDetailBean.getData().getIs_limit_buy() != 0 && count == 0) {//有限购且限购为0
            BuyGoodsTipDialog buyGoodsTipDialog = new BuyGoodsTipDialog(this);
            if (!TextUtils.isEmpty(mDetailBean.getData().getIs_limit_msg())) {
                buyGoodsTipDialog.setInfo(mDetailBean.getData().getIs_limit_msg());
            }
            buyGoodsTipDialog.show();
            return;
        }

        StoreGoodsBuyDialog storeGoodsBuyDialog = new StoreGoodsBuyDialog();
        // countCheck runs on each quantity change. If a limit exists and num exceeds limit_buy,
        // the dialog closes and the tip shows; dismissing the tip reopens the dialog at limit_buy.
        // Example: limit 3, user picks 4, and the dialog returns with 3. With limit 0 the reopened
        // call hits the count-0 branch above and shows only the tip.
        storeGoodsBuyDialog.setStroeGoodsBuyCallBack(new StoreGoodsBuyDialog.StroeGoodsBuyCallBack() {
            @Override
            public void countCheck(int num) {
                //limit_buy  限购数量 0的时候不能购买商品
                if (mDetailBean != null && null != mDetailBean.getData()
                        && mDetailBean.getData().getIs_limit_buy() != 0 //有限购
                        && num > mDetailBean.getData().getLimit_buy()) { //点击数量大于上限
                    storeGoodsBuyDialog.dismiss();
                    BuyGoodsTipDialog buyGoodsTipDialog = new BuyGoodsTipDialog(StroeGoodsDetailActivity.this);
                    if (!TextUtils.isEmpty(mDetailBean.getData().getIs_limit_msg())) {
                        buyGoodsTipDialog.setInfo(mDetailBean.getData().getIs_limit_msg());
                    }
                    buyGoodsTipDialog.setOnDismissListener(dialog -> buyNow(mDetailBean.getData().getLimit_buy()));
                    buyGoodsTipDialog.show();
                }
            }

            @Override
            public void goBuyGoods(int position, int num) {
                // A first retail order (flag 1) is diverted to the first-order dialog. Otherwise
                // type 1 goes to the confirm-order screen with goods_id and num, and any other
                // type fetches balance and password state before ordering.
                if (mDetailBean == null || mDetailBean.getData().getIs_first_retail_order() != 1) {
                    if (type == 1) {//跳转兑换
                        Intent intent = new Intent(StroeGoodsDetailActivity.this, StoreGoodsConfirmOrderActivity.class);
                        intent.putExtra("goods_id", goods_id);
                        intent.putExtra("num", num);
                        startActivity(intent);
                    } else {//先购下单
                        initBalanceData(num);
                    }
                } else {//首次进货
                    showDialogFirseTishi();
                }
            }
        });
        // Goods info is set before showing; the starting count and limit data are applied after
        // showDialog.
        storeGoodsBuyDialog.setGoodsInfo(image_index, price, cloudInventory, type);
        storeGoodsBuyDialog.showDialog(activity, fragmentManager);
        storeGoodsBuyDialog.setCount(count, mDetailBean.getData());
    }

    //确定按钮的处理
    private void confirmHandler() {
        int user_type = Zhi20SSO.getInstance().getAbsUserInfo().getUser_type();
        if (user_type == 2) {//零售用户
            // Only a product whose id is exactly 221, with a limit flag of 1 and a limit of 0,
            // shows the limit tip. Every other retail case goes to toBuyRetailGoods.
            if (mDetailBean.getData().getIs_limit_buy() == 1 && mDetailBean.getData().getLimit_buy() == 0 && mDetailBean.getData().getId() == 221) {
                BuyGoodsTipDialog buyGoodsTipDialog = new BuyGoodsTipDialog(activity);
                if (!TextUtils.isEmpty(mDetailBean.getData().getIs_limit_msg())) {
                    buyGoodsTipDialog.setInfo(mDetailBean.getData().getIs_limit_msg());
                }
                buyGoodsTipDialog.show();
            } else {
                toBuyRetailGoods();
            }
        } else {//门店
            // Store users who own the shop and are above level 2 confirm first in showDialogTishi.
            // All others open the booking screen directly.
            if (isMyShop && levelId > 2) {//等级大于2时先弹出提示
                showDialogTishi();
            } else {
                // Request code 1000 is matched in onActivityResult, and "isMatreial" is true only
                // for type 2.
                startActivityForResult(new Intent(this, BookingGoodsActivity.class).putExtra("isMatreial",
                        type == 2).putExtra("goods_id", goods_id), 1000);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        releaseNet();
        getGoodsDetailInfo();
        // The shop section is requested only for a logged-in user whose "parent_user_id"
        // preference flag is true; otherwise the section is hidden.
        boolean isOpen = SpUtils.getBoolean(activity, "parent_user_id", false);
        if (Zhi20SSO.getInstance().getAbsUserInfo() != null && isOpen) {//第一个判断处理游客
            getShopInfo();
        } else {
            rlt_go_my_shop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_stroe_goods_detail_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_title.setText(getResources().getString(R.string.zhi20_v2_name_327));
        //下拉不加载,上拉不加载
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        setWebViewSetting();
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");

        // Example: parameter "id=12&from=x" splits on "&" to "id=12", then on "=" to ["id","12"],
        // giving goods_id 12; the loop stops at the first "id" key. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        if (TextUtils.equals("/ck/goods_details", link)) {
            //路由打开时从参数中取商品id，取不到时保持原值
            if (!TextUtils.isEmpty(parameter)) {
                String[] parameterArry = parameter.split("&");
                for (int i = 0; i < parameterArry.length; i++) {
                    String[] parms = parameterArry[i].split("=");
                    if (TextUtils.equals("id", parms[0])) {
                        goods_id = Integer.valueOf(parms[1]);
                        break;
                    }
                }
            }
        } else {
            // The -1 default lets getGoodsDetailInfo detect a missing id and show a toast instead
            // of requesting.
            goods_id = getIntent().getIntExtra("goods_id", -1);
        }
        isMyShop = getIntent().getBooleanExtra("isMyShop", false);
        if (Zhi20SSO.getInstance().getAbsUserInfo() != null) {
            levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
        }
        iv_share_back.setVisibility(View.VISIBLE);
        // Recommended goods show in a three-column grid. The adapter is created empty and filled
        // when the detail response arrives.
        gridLayoutManager = new GridLayoutManager(this, 3);
        goodsItemAdapter = new GoodsItemAdapterNew(this);
        rlv_recommended_goods_list.setLayoutManager(gridLayoutManager);
        rlv_recommended_goods_list.setAdapter(goodsItemAdapter);
        // Custom font from assets for the countdown digits.
        tvLongTime.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Retry from the empty or error view shows loading and runs the full load again, including
        // the shop request.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int code) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only type 2 products reload after the booking screen returns, and the result code is not
        // checked.
        if (requestCode == 1000 && type == 2) {//type为2的商品返回后刷新
            typeLayout.showLoading();
            initData22(null);
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.rlt_go_my_shop, R.id.iv_share_back, R.id.tv_buy_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.rlt_go_my_shop://进入门店
                startActivity(new Intent(StroeGoodsDetailActivity.this, StoreShopActivity.class));
                break;
            // Guests get the login prompt. For logged-in users, when no network tip dialog is
            // needed, loading shows and a contract check of type 8 runs. Its result arrives as an
            // IsMustSignContractEvent handled in onEvent, which hides loading and opens the poster
            // share.
            case R.id.iv_share_back://分享
                if (Zhi20SSO.getInstance().getAbsUserInfo() == null) {
                    NoLoginDialogUtil.getInstance().showDialog(this);
                } else {
                    SystemDialogNetTipUtil.getInstance().putNetDialog(this, "goodsDetailconfirmationBuy", new SystemDialogNetListener() {
                        @Override
                        public void dialogSuccess() {

                        }

                        @Override
                        public void btnClick(String tip, String toUrl) {

                        }

                        @Override
                        public void noDialogShow() {
                            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                            CommonRequestManager.checkContract(StroeGoodsDetailActivity.this, StroeGoodsDetailActivity.this, 8, true, "goodsShare");
                        }

                        @Override
                        public void failed(String msg) {
                            Util.showTextBToast2(App.INSTANCE, msg);
                        }
                    });
                }
                break;
            // Guests get the login prompt and stop here. Otherwise the same tip key as sharing is
            // checked, and confirmHandler runs only when no tip dialog is shown.
            case R.id.tv_buy_goods:
                if (Zhi20SSO.getInstance().getAbsUserInfo() == null) {
                    NoLoginDialogUtil.getInstance().showDialog(this);
                    return;
                }
                SystemDialogNetTipUtil.getInstance().putNetDialog(this, "goodsDetailconfirmationBuy", new SystemDialogNetListener() {
                    @Override
                    public void dialogSuccess() {

                    }

                    @Override
                    public void btnClick(String tip, String toUrl) {

                    }

                    @Override
                    public void noDialogShow() {
                        confirmHandler();
                    }

                    @Override
                    public void failed(String msg) {
                        Util.showTextBToast2(App.INSTANCE, msg);
                    }
                });
                break;
        }
    }

    //购买零售商品
    private void toBuyRetailGoods() {
        if (mDetailBean != null && mDetailBean.getData().getIs_first_retail_order() == 1) {
            showDialogFirseTishi();
        } else {
            RetailStoreGoodsListActivity.open(this, goods_id);
        }
    }

    //提示框的确定事件处理
    private void showDialogTishi() {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int alertType) {
                if (alertType == 1) {//确定
                    startActivityForResult(new Intent(StroeGoodsDetailActivity.this, BookingGoodsActivity.class).
                            putExtra("isMatreial", type == 2).putExtra("goods_id", goods_id), 1000);
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        // Width is 320 sp converted to pixels, height wraps content, and the dialog is centred.
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_338), getResources().getString(R.string.zhi20_v2_name_121), getResources().getString(R.string.zhi20_v2_name_339));
        dialog.showDialog(activity, fragmentManager);
    }

    //首次进货提示框
    private void showDialogFirseTishi() {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(commonAlertType -> {
            if (commonAlertType == 0) {//去订货
                RetailStoreGoodsListActivity.open(this, goods_id);
            } else {
                Intent intent = new Intent(this, StoreGoodsConfirmOrderActivity.class);
                intent.putExtra("goods_id", mDetailBean.getData().getCom_id());
                intent.putExtra("num", 1);
                intent.putExtra("isComb", 1);
                startActivity(intent);
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false);
        commonAlertDialog.setDialogHW(Util.sp2pxs(this, 320), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The message is the server's first_retail_order_text, and the two button labels are
        // literal strings.
        commonAlertDialog.setViewContent("", mDetailBean.getData().getFirst_retail_order_text(), "\u7ee7\u7eed\u4e0b\u5355", "\u9009\u62e9\u5957\u88c5");
        commonAlertDialog.showDialog(this, fragmentManager);
    }


    /**
     * Holds the detail and shop subscriptions so releaseNet can cancel them together. The
     * pay-password request is kept separately, so a reload does not cancel it; only onDestroy
     * does.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private Disposable payPasswordsDisposable;

    /**
     * 释放网络
     */
    private void releaseNet() {
        for (int i = 0; i < disposables.size(); i++) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseNet();
        if (payPasswordsDisposable != null && !payPasswordsDisposable.isDisposed()) {
            payPasswordsDisposable.dispose();
        }
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
    }

    /**
     * EventBus使用  消息事件IsMustSignContractEvent 跳转H5商品分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent event) {
        if (event != null && 8 == event.type && isShowNowGoods) {
            hideLoading();
            //跳转H5 商品分享
            PosterShareActivity.open(this, PosterShareActivity.ShareType.COMMODITY, goods_id, goods_name);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isShowNowGoods = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowNowGoods = true;
    }


    /**
     * Chooses one of three detail endpoints: a tourist endpoint for guests, one for retail users
     * (user_type 2) and one for everyone else. All three share the same success and error
     * consumers.
     */
    private void getGoodsDetailInfo() {
        // With the -1 sentinel no request is made, and the type layout keeps whatever state it
        // already had.
        if (goods_id == -1) {
            Util.showTextBToast(App.INSTANCE, "商品id错误", false);
            return;
        }
        Disposable disposable;
        if (Zhi20SSO.getInstance().getAbsUserInfo() == null) {
            //游客请求商品详情
            disposable = RetrofitManager.build(getApplicationContext())
                    .orderTouristDetail(goods_id)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new GoodsDetailConsumer(), new ErrorConsumer());
        } else {
            //区分零售用户和门店
            if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
                disposable = RetrofitManager.build(getApplicationContext())
                        .orderDetaiNew(goods_id)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new GoodsDetailConsumer(), new ErrorConsumer());
            } else {
                disposable = RetrofitManager.build(getApplicationContext())
                        .orderDetail(goods_id)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new GoodsDetailConsumer(), new ErrorConsumer());
            }
        }
        // Kept so the next initData22 or onDestroy can cancel it.
        disposables.add(disposable);
    }

    //商品详情
    class GoodsDetailConsumer implements Consumer<StoreOrderDetailBean> {
        @Override
        public void accept(StoreOrderDetailBean storeOrderDetailBean) throws Exception {
            if (storeOrderDetailBean.isStatus()) {
                mDetailBean = storeOrderDetailBean;
                // lottery_time is multiplied by 1000 before being passed to the countdown.
                // Example: 3725 becomes 3725000.
                if (mDetailBean.getData().getLottery_time() > 0) {
                    // The previous timer is destroyed before a new one is created, so a reload
                    // does not leave two timers writing to the same TextView.
                    if (countDownUtil != null) {
                        countDownUtil.onDestroy();
                    }
                    countDownUtil = new CountDownUtil();
                    countDownUtil.start(mDetailBean.getData().getLottery_time() * 1000, new CountDownUtil.OnCountDownCallBack() {
                        @Override
                        public void onProcess(int day, int hour, int minute, int second) {
                            // Only hour, minute and second are formatted, each zero-padded to two
                            // digits and shown as "00" when negative. Example: 1, 2, 5 gives
                            // "01:02:05".
                            tvLongTime.setText((hour < 0 ? "00" : hour < 10 ? "0" + hour : hour) + ":"
                                    + (minute < 0 ? "00" : minute < 10 ? "0" + minute : minute) + ":"
                                    + (second < 0 ? "00" : second < 10 ? "0" + second : second));
                        }

                        @Override
                        public void onFinish() {
                            rlvDealTime.setVisibility(View.GONE);
                            countDownUtil.onDestroy();
                        }
                    });
                    rlvDealTime.setVisibility(View.VISIBLE);
                    tvMsg.setText(mDetailBean.getData().getLottery_msg());
                    // An empty background URL falls back to the bundled limited-time image, which
                    // is also the placeholder.
                    BitmapUtil.setGlideImage(ivLimitedTimeGoods, TextUtils.isEmpty(mDetailBean.getData().getLottery_background_img()) ?
                            R.mipmap.iv_limited_time : mDetailBean.getData().getLottery_background_img(), R.mipmap.iv_limited_time);
                } else {
                    rlvDealTime.setVisibility(View.GONE);
                }
                //区分兑换(1)和进货(2)类型的商品
                type = storeOrderDetailBean.getData().getType();

                // With a stock limit (is_limit 1), total_num of 0 or less shows a sold-out label;
                // otherwise the number is shown followed by a unit string. Without a limit a fixed
                // text is shown.
                if (storeOrderDetailBean.getData().getIs_limit() == 1) {
                    tv_cloud_inventory.setText(storeOrderDetailBean.getData().getTotal_num() <= 0 ? "已售罄" : (storeOrderDetailBean.getData().getTotal_num() + getResources().getString(R.string.zhi20_v2_name_587)));
                } else {
                    tv_cloud_inventory.setText("充足");
                }
                image_index = storeOrderDetailBean.getData().getImage_index();

                // Guests and retail users get one button label; store users get another.
                if (Zhi20SSO.getInstance().getAbsUserInfo() == null || Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
                    tv_buy_goods.setText(getResources().getString(R.string.zhi20_v2_name_329));
                } else {
                    tv_buy_goods.setText(getResources().getString(R.string.zhi20_v2_name_328));
                }


                // Existing offer rows are removed before rebuilding, so a reload does not
                // duplicate them. One GoodDetailReachBuyView is added per reach_buy entry.
                llt_fullReduction.removeAllViews();
                if (storeOrderDetailBean.getData() == null || storeOrderDetailBean.getData().getReach_buy() == null ||
                        storeOrderDetailBean.getData().getReach_buy().size() == 0) {
                    llt_fullReduction.setVisibility(View.GONE);
                } else {
                    llt_fullReduction.setVisibility(View.VISIBLE);
                    for (DetailReachBuyBean reachBuyBean : storeOrderDetailBean.getData().getReach_buy()) {
                        GoodDetailReachBuyView view = new GoodDetailReachBuyView(activity);
                        view.setData(reachBuyBean);
                        llt_fullReduction.addView(view);
                    }
                }
                // A null gift list hides both the list and the divider. A non-empty list shows the
                // list, and shows the divider only when offer rows also exist. An empty list
                // leaves the previous visibility as it was.
                if (storeOrderDetailBean.getData() == null || storeOrderDetailBean.getData().getReach_gift() == null) {
                    llt_giftRecyclerView.setVisibility(View.GONE);
                    llt_gift_line.setVisibility(View.GONE);
                } else {
                    if (storeOrderDetailBean.getData().getReach_gift().size() > 0) {
                        llt_giftRecyclerView.setVisibility(View.VISIBLE);
                        if (storeOrderDetailBean.getData().getReach_buy() != null && storeOrderDetailBean.getData().getReach_buy().size() > 0) {
                            llt_gift_line.setVisibility(View.VISIBLE);
                        }
                        llt_giftRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        //只展示第一个赠品，其余在弹框中查看
                        List list = new ArrayList<>();
                        // The adapter receives the total gift count but a one-item list; its
                        // "more" click opens giftDialogShow with the full list.
                        list.add(storeOrderDetailBean.getData().getReach_gift().get(0));
                        GoodDetailGiftAdapter adapter = new GoodDetailGiftAdapter(storeOrderDetailBean.getData().getReach_gift
                                ().size(), list);
                        llt_giftRecyclerView.setAdapter(adapter);
                        adapter.setOnClickMore(new OnClickListener() {
                            @Override
                            public void onItemClickListener(int position, View v) {
                                giftDialogShow();
                            }
                        });
                    }
                }

                smartRefreshLayout.setVisibility(View.VISIBLE);
                tv_buy_goods.setVisibility(View.VISIBLE);
                /**
                 * 居中裁切图片，宽度填满坤视图，超过部分裁切（图片不会变形）
                 */
                images.clear();
                imageViewUrl = storeOrderDetailBean.getData().getImages();
                if (imageViewUrl != null && imageViewUrl.size() > 0) {
                    // A single image is added whatever its default flag. With several, each
                    // default entry is inserted at the front. Example: [a, b(default), c] gives
                    // [a] then [b, a] then [b, a, c]. If several entries are marked default, the
                    // last one ends up first.
                    if (imageViewUrl.size() == 1) {
                        images.add(imageViewUrl.get(0).getPath());
                    } else {
                        for (int i = 0; i < imageViewUrl.size(); i++) {
                            if (imageViewUrl.get(i).getIs_default() == 1) {
                                images.add(0, imageViewUrl.get(i).getPath());
                            } else {
                                images.add(imageViewUrl.get(i).getPath());
                            }
                        }
                    }
                }
                // The banner uses centre-crop. A click opens the full-screen preview with the
                // whole list, the tapped position and type 2.
                BannerManager.getInstance().initBanner(store_goods_banner, images,
                        0, BannerManager.ImageViewType.CENTER_CROP, true, false, 0).setBannerOnclickCallBack((position) -> {
                    Intent intent = new Intent(StroeGoodsDetailActivity.this, BigPicpPreviewActivity.class);
                    intent.putExtra("picStrList", (Serializable) images);
                    intent.putExtra("position", position);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                });
                //商品名称
                goods_name = storeOrderDetailBean.getData().getName();

                tv_title.setText(goods_name);
                tv_goods_name.setText(storeOrderDetailBean.getData().getName());
                // cost_price and market_price are in cents and converted to grouped yuan strings.
                // The market price gets a strike-through and a "¥" prefix.
                price = PriceSubstringUtil.centToYuanGrouped(storeOrderDetailBean.getData().getCost_price());
                tv_goods_price.setText(price);
                tv_sale_price.getPaint().setFlags(tv_sale_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_sale_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(storeOrderDetailBean.getData().getMarket_price()));
                goodsBeanList = storeOrderDetailBean.getData().getRecommend_goods();
                //设置推荐商品
                goodsItemAdapter.setData(goodsBeanList);
                // A null base URL with inline HTML means any link clicked in the description is
                // routed through shouldOverrideUrlLoading.
                webView.loadDataWithBaseURL(null, CSS_STYLE + storeOrderDetailBean.getData().getDesc(), "text/html", "utf-8", null);
                typeLayout.showContent();
            } else {
                typeLayout.showEmpty();
                showError(storeOrderDetailBean.getError_msg());
            }
        }
    }

    /**
     * Shared by the detail and shop requests. The page switches to a network or load error view
     * only when no images have been shown, so a failure after content has loaded keeps that
     * content visible. The error message is always shown.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            if (images == null || images.isEmpty()) {
                if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), StroeGoodsDetailActivity.this));
        }
    }


    //获取个人店铺以及商品的数量
    private void getShopInfo() {
        Disposable disposable = RetrofitManager.build(getApplicationContext())
                .getRetailInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new ShopInfoConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    //店铺信息返回
    class ShopInfoConsumer implements Consumer<StoreShopBean> {
        @Override
        public void accept(StoreShopBean shopBean) throws Exception {
            if (shopBean.isStatus()) {
                if (shopBean.getData() == null) {//用户没有开店
                    rlt_go_my_shop.setVisibility(View.GONE);
                } else {//用户开店了
                    BitmapUtil.setCircularImage(iv_shop_head, shopBean.getData().getHeadimg(), R.color.transparent, true);
                    //昵称为空时显示ID
                    tv_shop_name.setText(TextUtils.isEmpty(shopBean.getData().getUsername()) || shopBean.getData()
                            .getUsername() == null ? Util.setInfoIdCharNumber("" + shopBean.getData().getId()) : shopBean.getData
                            ().getUsername());
                    tv_goods_num.setText(StroeGoodsDetailActivity.this.getResources().getString(R.string.zhi20_v2_name_331) +
                            shopBean.getData().getGoods_num());
                }
            } else {
                showError(shopBean.getError_msg());
            }
        }
    }

    //设置详情WebView
    private void setWebViewSetting() {
        //启动javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StroeGoodsDetailActivity.this);
                String message = "SSL Certificate error.";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                //设置返回按键结束url加载
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //http(s)链接在新的网页界面打开，其余在当前WebView加载
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    BaseOrdinaryWebActivity.launch(StroeGoodsDetailActivity.this, url, "", false);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * 零售立即购买
     */
    @SuppressLint("CheckResult")
    private void initBalanceData(int num) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        payPasswordsDisposable = RetrofitManager.build(getApplicationContext()).
                getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            balance = bean.getData().getBalance();
                            Intent intent = null;
                            //判断有没有设置支付密码
                            if (bean.getData().getIs_exist_password() == 0) {//没有设置支付密码。去设置
                                intent = new Intent(activity, SetPaymentPwdActivity.class);
                            } else if (bean.getData().getIs_exist_password() == 1) {//设置过密码
                                mGoodsBeanList.clear();
                                mGoodsBeanList.add(new MaterialCommitOrderBean.SkuIdBean(goods_id, num));
                                intent = new Intent(getApplicationContext(), MaterialGoodsOrderActivity.class);
                                intent.putExtra("GoodsBean", (Serializable) mGoodsBeanList);
                                intent.putExtra("balance", balance);
                                //密码标识
                                intent.putExtra("is_exist_password", bean.getData().getIs_exist_password());
                            } else {
                                return;
                            }
                            startActivity(intent);
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                StroeGoodsDetailActivity.this));
                    }
                });
    }

    //等级变化事件，等级不在1到5之间时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upgradeUpdataEvent(UpgradeUpdataEvent event) {
        if (event != null && event.isCode) {
            if (event.level_id < 1 || event.level_id > 5) {
                initData22(null);
            }
        }
    }

    //满换赠品dialog
    private void giftDialogShow() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_good_detail_gift)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout fullReductionLayout = holder.getView(R.id.llt_fullReduction);//满减box
                        View giftLine = holder.getView(R.id.llt_gift_line);
                        RecyclerView giftRecyclerView = holder.getView(R.id.goodRecyclerView);//满换赠box
                        fullReductionLayout.removeAllViews();
                        if (mDetailBean.getData() != null && mDetailBean.getData().getReach_buy() != null) {
                            for (DetailReachBuyBean reachBuyBean : mDetailBean.getData().getReach_buy()) {
                                GoodDetailReachBuyView view = new GoodDetailReachBuyView(activity);
                                view.setData(reachBuyBean);
                                fullReductionLayout.addView(view);
                            }
                        }
                        giftRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view,
                                                       @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView
                                                               .State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                if (parent.getChildLayoutPosition(view) > 0) {
                                    outRect.top = Util.dip2px(12);
                                }
                            }
                        });
                        if (mDetailBean.getData() != null && mDetailBean.getData().getReach_gift() != null) {
                            if (mDetailBean.getData().getReach_buy() != null && mDetailBean.getData().getReach_buy().size() > 0) {
                                giftLine.setVisibility(View.VISIBLE);
                            } else {
                                giftLine.setVisibility(View.GONE);
                            }
                            giftRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            GoodDetailDialogGiftAdapter adapter = new GoodDetailDialogGiftAdapter(mDetailBean.getData().getReach_gift());
                            giftRecyclerView.setAdapter(adapter);
                        }
                        holder.setOnClickListener(R.id.closeBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setHeight(460)
                .setDimAmount(0.6f)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

}
