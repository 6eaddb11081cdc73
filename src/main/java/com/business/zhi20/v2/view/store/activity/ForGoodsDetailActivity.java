/*
 * Shows the detail page for one exchange offer, where the user gives up some "from" goods to get
 * "to" goods. The page is built from a detail fetched through ForGoodDetailModel. The id comes
 * from the launching intent. Each successful response is stored and rendered by setUiData, and a
 * countdown end or an EventBus update starts the same fetch again. Pressing the exchange button
 * with code 0 opens a bottom dialog. The dialog works on shared fields holding the chosen from/to
 * goods, their step sizes and count limits, and two count fields. Those fields feed the price
 * difference and the confirm screen.
 */
package com.business.zhi20.v2.view.store.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.FlowLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ForGoodDetailModel;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.store.dialog.ForGoodDetailChoseSkuView;
import com.business.zhi20.v2.view.store.dialog.ForGoodDetailTopView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.ForGoodEventBean;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeTimeBean;
import com.example.commonlib.httplib.bean.beanresponse.FromGoodsBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.FlowLayoutViewListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.ImageWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the view bindings, the last loaded detail, and the dialog state shared by the count
 * helpers. exchangeGoodDetail stays null until the first successful load, so any handler reading
 * it must check for null or run only after a load.
 */
public class ForGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.goods_banner)
    Banner banner;
    @BindView(R.id.detail_top_timeLayout)
    FrameLayout timeLayout;
    @BindView(R.id.detail_top_bgImg)
    ImageView timeBgView;
    @BindView(R.id.detail_top_title)
    TextView time_title;
    @BindView(R.id.detail_top_titleImg)
    ImageView time_titleImg;
    @BindView(R.id.detail_top_countdownView)
    CountdownView countdownView;
    @BindView(R.id.detail_top_goodName)
    TextView top_goodName;
    @BindView(R.id.detail_top_consumptionGoodLayout)
    LinearLayout consumptionGoodLayout;
    @BindView(R.id.detail_top_consumptionPrice)
    TextView consumptionPrice;
    @BindView(R.id.detail_then_title_2)
    TextView detail_then_title_2;
    @BindView(R.id.detail_then_content_2)
    TextView detail_then_content_2;
    @BindView(R.id.detail_then_title_3)
    TextView detail_then_title_3;
    @BindView(R.id.detail_then_content_3)
    TextView detail_then_content_3;
    @BindView(R.id.detail_then_title_4)
    TextView detail_then_title_4;
    @BindView(R.id.detail_then_content_4)
    TextView detail_then_content_4;
    @BindView(com.example.commonlib.R.id.webView)
    ImageWebView webView;
    @BindView(R.id.htmlTextView2Title)
    TextView htmlTextView2Title;
    @BindView(R.id.webView2)
    ImageWebView webView2;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_exchange_goods)
    TextView tv_exchange_goods;
    @BindView(R.id.tv_exchange_hint)
    TextView tv_exchange_hint;
    @BindView(R.id.detail_then_layout)
    LinearLayout detail_then_layout;
    @BindView(R.id.detail_then_layout3)
    LinearLayout detail_then_layout3;
    @BindView(R.id.detail_then_layout4)
    LinearLayout detail_then_layout4;
    @BindView(R.id.scroll_layout)
    LinearLayout scroll_layout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.detail_top_consumptionNum)
    TextView consumptionNum;
    @BindView(R.id.detail_then_title)
    TextView detail_then_title;
    @BindView(R.id.goods_banner_numberLayout)
    LinearLayout goods_banner_numberLayout;
    @BindView(R.id.goods_banner_totalNumber)
    TextView goods_banner_totalNumber;
    @BindView(R.id.goods_banner_current)
    TextView goods_banner_current;

    //详情数据
    ExchangeGoodDetail exchangeGoodDetail;

    /**
     * Read once from the "id" extra in initView2, and reused by every reload path: refresh, retry,
     * countdown end and EventBus update.
     */
    String goodsId;
    /**
     * Obtained from ViewModelProviders, so it belongs to this activity's ViewModel store. Its
     * LiveData observers are tied to this activity's lifecycle.
     */
    ForGoodDetailModel detailModel;

    //消耗的商品的数量
    int consumptionTotalNum = 0;

    /**
     * The goods id travels under the "id" extra, the same key initView2 reads back.
     */
    public static void launch(Context activity, String goodsId) {
        Intent intent = new Intent(activity, ForGoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_detail_for_good);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded by isRegistered so a second initView2 call does not register twice. EventBus
            // rejects a duplicate registration.
            EventBus.getDefault().register(this);
        }

        goodsId = getIntent().getStringExtra("id");

        // Pull-to-refresh and load-more are disabled, so the refresh listener set in initEvent is
        // not triggered by a user pull. The finishRefresh calls below are harmless when no refresh
        // is running.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);

        detailModel = ViewModelProviders.of(this).get(ForGoodDetailModel.class);
        // The fetch starts before the observers below are attached. LiveData still delivers the
        // latest value to an observer added later, so an early response is not lost.
        detailModel.getDetailData(goodsId);
        webView2.setOriginalContent("加载中...");

        // Success path: clears loading states and keeps the body in exchangeGoodDetail for the
        // click and dialog handlers. It then re-renders the whole page, so a reload replaces the
        // page content.
        detailModel.detailRequestLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showContent();
            exchangeGoodDetail = body.getBody();
            setUiData(body.getBody());
        });

        // Error path: shows the error state and message. Only when the message equals the exact
        // not-found text does it also close the activity at the top of ActivityManager's list,
        // which is normally this page.
        detailModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(e.getMsg());
            if ("兑换商品不存在".equals(e.getMsg())) {
                // Index size - 1 is the last entry in ActivityManager's list of open activities.
                ActivityManager.getInstance().finishActivity(ActivityManager.getActivityList().size() - 1);
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                detailModel.getDetailData(goodsId);
            }
        });

        //默认文案
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setBtText(getResources().getString(R.string.zhi20_v2_name_211));
                entity.setBtColor(getResources().getColor(R.color.white));
                entity.setBtDrawable(getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                entity.setTitle("暂无数据");
                entity.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return entity;
            }
        });
        //无网络的点击事件
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int typeId) {
                // Any action type other than 4 shows the loading state and fetches the detail
                // again. Type 4 clicks are ignored.
                if (typeId != 4) {
                    typeLayout.showLoading();
                    detailModel.getDetailData(goodsId);
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0, so the label shows position + 1. For example,
                // the third image shows "3". The label only changes while the counter row is
                // visible, which setUiData allows only when there is at least one image.
                if (goods_banner_numberLayout.getVisibility() == View.VISIBLE) {
                    goods_banner_current.setText("" + (position + 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * @param dataBean
     */
    private void setUiData(ExchangeGoodDetail dataBean) {
        // A null body leaves the previous page content untouched.
        if (dataBean == null) return;
        mTvTitle.setText(dataBean.getGoods_name());
        top_goodName.setText(dataBean.getGoods_name());
        // Copies the image list into a new list. The preview intent puts this list in as
        // Serializable, which works because ArrayList is Serializable.
        List<String> picStrList = new ArrayList<>(dataBean.getImage_list());
        // The counter row is hidden when there are no images. It resets to "1" on every render, to
        // match the banner restarting at index 0.
        goods_banner_numberLayout.setVisibility(picStrList.size() > 0 ? View.VISIBLE : View.GONE);
        goods_banner_totalNumber.setText("/" + picStrList.size());
        goods_banner_current.setText("1");
        BannerManager.getInstance()
                .initBanner(banner, picStrList, 0, BannerManager.ImageViewType.CENTER_CROP, true, false, 0)
                .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                    @Override
                    public void getBannerPosition(int position) {
                        Intent intent = new Intent(ForGoodsDetailActivity.this, BigPicpPreviewActivity.class);
                        intent.putExtra("picStrList", (Serializable) picStrList);
                        intent.putExtra("position", position);
                        // Passes type 2 along with the image list and the tapped position to the
                        // preview screen.
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                });


        //时间
        ExchangeTimeBean time = dataBean.getExchange_time();
        // A missing exchange_time hides the whole time banner. Status -1 shows a blue banner with
        // a fixed date range, status 1 shows a red banner with a live countdown, and any other
        // status hides the banner.
        if (time  == null){
            timeLayout.setVisibility(View.GONE);
        }else {
            int status = time.getStatus();
            if (status == -1) {
                timeLayout.setVisibility(View.VISIBLE);
                timeBgView.setImageResource(R.mipmap.forgood_time_bg_blue);
                time_titleImg.setImageResource(R.mipmap.forgood_time_title1);
                time_title.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);

                // start_time and end_time are multiplied by 1000L, which treats them as seconds
                // and gives milliseconds. Using 1000L keeps the product in long arithmetic.
                String start = DateUtil.getDateToString(dataBean.getStart_time() * 1000L, "MM/dd HH:mm");
                String end = DateUtil.getDateToString(dataBean.getEnd_time() * 1000L, "MM/dd HH:mm");
                time_title.setText(start + " - " + end);
            } else if (status == 1) {
                timeLayout.setVisibility(View.VISIBLE);
                timeBgView.setImageResource(R.mipmap.forgood_time_bg_red);
                time_titleImg.setImageResource(R.mipmap.forgood_time_title2);
                time_title.setVisibility(View.GONE);
                countdownView.setVisibility(View.VISIBLE);
                // count_down is also converted from seconds to milliseconds. For example, 90
                // becomes 90000 ms, which the view shows as 1:30.
                countdownView.start(time.getCount_down() * 1000L);
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        //倒计时结束的回调
                        //倒计时结束重新请求数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                                detailModel.getDetailData(goodsId);
                            }
                        }, 1000);
                    }
                });
            } else {
                //其他状态隐藏
                timeLayout.setVisibility(View.GONE);
            }
        }

        // The consumed-goods rows are cleared and the total reset on each render, so a reload does
        // not duplicate rows or double-count.
        consumptionGoodLayout.removeAllViews();
        consumptionTotalNum = 0;
        for (int i = 0; i < dataBean.getFrom_goods().size(); i++) {
            // The total is the sum of goods_num over all from_goods. For example, entries with 2
            // and 3 give 5.
            consumptionTotalNum += dataBean.getFrom_goods().get(i).getGoods_num();
            ForGoodDetailTopView view = new ForGoodDetailTopView(activity);
            FromGoodsBean goodsBean = dataBean.getFrom_goods().get(i);
            view.setData(goodsBean);
            // Only rows after the first get a 10dp top margin, so the first row sits flush at the
            // top of the layout.
            if (i > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, Util.dip2px(10), 0, 0);
                view.setLayoutParams(params);
            }
            consumptionGoodLayout.addView(view);
        }
        consumptionNum.setText("" + consumptionTotalNum);
        consumptionPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getMarket_price()));
        //文字中间加横线
        consumptionPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // &#12288; is the full-width ideographic space. It pads two-character labels to the width
        // of the four-character ones.
        detail_then_title_2.setText(Html.fromHtml("运&#12288;&#12288;费").toString());
        // The express price goes through the same centToYuanGrouped formatting as the market
        // price.
        String price = "¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getExpress_price());
        detail_then_content_2.setText(price);

        detail_then_title_3.setText("兑换须知");
        detail_then_content_3.setText(dataBean.getExchange_notice());

        detail_then_title_4.setText(Html.fromHtml("城&#12288;&#12288;市").toString());
        detail_then_content_4.setText(dataBean.getExpress_notice());

        // An is_show_exchange_notice of 0 hides the section title and the notice and city rows.
        // Any other value shows them.
        if (dataBean.getIs_show_exchange_notice() == 0) {
            detail_then_title.setVisibility(View.GONE);
            detail_then_layout3.setVisibility(View.GONE);
            detail_then_layout4.setVisibility(View.GONE);
        } else {
            detail_then_title.setVisibility(View.VISIBLE);
            detail_then_layout3.setVisibility(View.VISIBLE);
            detail_then_layout4.setVisibility(View.VISIBLE);
        }

        // The freight row is shown only when is_free_shipping equals 1. Every other value hides
        // it.
        if (dataBean.getIs_free_shipping() == 1) {
            detail_then_content_2.setVisibility(View.VISIBLE);
            detail_then_title_2.setVisibility(View.VISIBLE);
        } else {
            detail_then_content_2.setVisibility(View.GONE);
            detail_then_title_2.setVisibility(View.GONE);
        }

        // The whole section is hidden only when both flags are exactly 0. Other combinations keep
        // the container visible, even if all of its rows are hidden.
        if (dataBean.getIs_show_exchange_notice() == 0 && dataBean.getIs_free_shipping() == 0){
            detail_then_layout.setVisibility(View.GONE);
        }else {
            detail_then_layout.setVisibility(View.VISIBLE);
        }

        // The goods description is loaded as HTML into the first web view with its own client.
        webView.setOriginalContent(dataBean.getGoods_desc(), new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The web view parameter shadows the field, so the outer field is reached through
                // ForGoodsDetailActivity.this. imgReset is called only after the page has finished
                // loading.
                if (webView == null) {
                    return;
                }
                ForGoodsDetailActivity.this.webView.imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // http and https links open in a separate web page activity. Any other scheme is
                // loaded in place. Returning true in both cases tells the WebView the URL is
                // already handled.
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    BaseOrdinaryWebActivity.launch(ForGoodsDetailActivity.this, url, "", false);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
        });

        // An is_show_right_notice of 0 hides the second web view and its title. Otherwise both are
        // shown.
        if (dataBean.getIs_show_right_notice() == 0) {
            webView2.setVisibility(View.GONE);
            htmlTextView2Title.setVisibility(View.GONE);
        } else {
            htmlTextView2Title.setVisibility(View.VISIBLE);
            // The title is replaced only when the server sends a non-empty one. Otherwise the text
            // already in the title view stays.
            if (!TextUtils.isEmpty(dataBean.getRight_notice_title())) {
                htmlTextView2Title.setText(dataBean.getRight_notice_title());
            }
            webView2.setOriginalContent(dataBean.getRight_notice());
            webView2.setVisibility(View.VISIBLE);
        }

        // Without a button object, the exchange button keeps whatever text and background it had
        // before.
        if (dataBean.getButton() != null) {
            tv_exchange_goods.setText(dataBean.getButton().getText());
            // A code of 0 or higher gets the gradient background. A negative code gets the flat
            // color background.
            if (dataBean.getButton().getCode() >= 0) {
                tv_exchange_goods.setBackgroundResource(R.drawable.shape_gradient_bg_1);
            }else {
                tv_exchange_goods.setBackgroundResource(R.color.zhi20_v2_color_23);
            }

            if (!TextUtils.isEmpty(dataBean.getButton().getMsg())) {
                tv_exchange_hint.setVisibility(View.VISIBLE);
                tv_exchange_hint.setText(dataBean.getButton().getMsg());
                // The 35dp bottom padding is added while the hint is visible and removed when
                // there is no hint text.
                scroll_layout.setPadding(0, 0, 0, Util.dip2px(35));
            } else {
                tv_exchange_hint.setVisibility(View.GONE);
                scroll_layout.setPadding(0, 0, 0, 0);
            }
        }

    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_exchange_goods})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_exchange_goods) {
            //立即兑换
            if (exchangeGoodDetail == null || exchangeGoodDetail.getButton() == null) return;
            int type = exchangeGoodDetail.getButton().getCode();
            switch (type) {
                case 0:
                    //显示兑换弹窗
                    showShopDialog();
                    break;
                case 1:
                    //user_type 为 1 时跳转预约商品页面
                    int userType = Zhi20SSO.getInstance().getAbsUserInfo().getUser_type();
                    if (userType == 1) {
                        Intent intent = new Intent(this, BookingGoodsActivity.class);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dialog state shared by dialogUi, updateSkuList and the count helpers. fromGoods and toGoods
     * are the selected entries. The Max counts are their upper limits, and toMinCount is the
     * current lower limit for the to-goods count.
     */
    EditText numberEdit;
    TextView priceDifferenceView;
    FromGoodsBean fromGoods;
    FromGoodsBean toGoods;
    int fromMaxCount;
    int toMaxCount;
    int toMinCount;

    private void showShopDialog() {
        // A bottom sheet with 0.6 dim that can be dismissed by tapping outside. Its content is
        // filled in by dialogUi through the convert listener.
        NiceDialog dialog = NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_for_good_shopping)
              .setDimAmount(0.6f)
              .setShowBottom(true)
              .setOutCancel(true);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                dialogUi(holder, dialog);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Views from the current dialog, kept as fields so the count helpers can update them.
     */
    TextView increaseBtn;
    TextView increaseBtn2;
    TextView reduceBtn;
    TextView numberView;
    EditText consumptionNumberEdit;
    TextView consumptionIncreaseBtn;
    TextView consumptionIncreaseBtn2;
    TextView consumptionReduceBtn;

    /**
     * Per-step quantities of the selected goods, set by updateSkuList from goods_num. In
     * fixed-ratio mode every step changes the from count by fromGoodsNum and the to count by
     * toGoodsNum.
     */
    int fromGoodsNum;
    int toGoodsNum;

    private void dialogUi(ViewHolder holder, BaseNiceDialog dialog) {
        ImageView img = holder.getView(R.id.goodImg);
        List<String> list = exchangeGoodDetail.getImage_list();
        // The first image is shown with 3dp rounded corners. The image list must be non-empty
        // here.
        BitmapUtil.setRoundedCornersImage(img, list.get(0), R.color.transparent, Util.dip2px(activity, 3), false);

        LinearLayout goodLayout = holder.getView(R.id.goodsNameLayout);
        goodLayout.removeAllViews();
        for (int i = 0; i < exchangeGoodDetail.getFrom_goods().size(); i++) {
            String title = exchangeGoodDetail.getFrom_goods().get(i).getGoods_name();
            // Each from-goods line shows that item's goods_stock as the amount available to
            // exchange.
            int num = exchangeGoodDetail.getFrom_goods().get(i).getGoods_stock();
            TextView textView = new TextView(activity);

            textView.setText("[" + title + "]可用于兑换: " + num);
            textView.setTextColor(activity.getResources().getColor(R.color.color_black_999999));
            textView.setTextSize(12);
            if (i > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, Util.dip2px(10), 0, 0);
                textView.setLayoutParams(params);
            }
            goodLayout.addView(textView);
        }

        numberView = holder.getView(R.id.num);

        FlowLayout consumptionSkuLayout = holder.getView(R.id.layout_consumption_store_tab);
        FlowLayout skuLayout = holder.getView(R.id.layout_store_tab);

        //默认选中第一个
        String consumptionId = exchangeGoodDetail.getFrom_goods().get(0).getGoods_id();
        String toGoodId = exchangeGoodDetail.getTo_goods().get(0).getGoods_id();
        updateSkuList(consumptionId, exchangeGoodDetail.getFrom_goods(), consumptionSkuLayout, 1);
        updateSkuList(toGoodId, exchangeGoodDetail.getTo_goods(), skuLayout, 2);

        toMinCount = exchangeGoodDetail.getTo_goods().get(0).getMin_goods_num();
        RelativeLayout toDownBtn = holder.getView(R.id.rlt_reduce);
        RelativeLayout toUpBtn = holder.getView(R.id.rlt_increase);
        // In fixed-ratio mode (to_goods_num_type 1) the to-goods +/- buttons are hidden. INVISIBLE
        // keeps their space in the layout, and the to count then follows the from count in steps.
        toDownBtn.setVisibility(exchangeGoodDetail.getTo_goods_num_type() == 1 ? View.INVISIBLE : View.VISIBLE);
        toUpBtn.setVisibility(exchangeGoodDetail.getTo_goods_num_type() == 1 ? View.INVISIBLE : View.VISIBLE);

        increaseBtn = (TextView) holder.getView(R.id.tvAdd1);
        increaseBtn2 = (TextView) holder.getView(R.id.tvAdd2);
        reduceBtn = (TextView) holder.getView(R.id.tv_reduce);
        numberEdit = (EditText) holder.getView(R.id.et_number);
        // Both count fields are made non-focusable, so their values change only through the
        // buttons and helpers. This keeps the Integer.parseInt calls on digits the code itself
        // wrote.
        numberEdit.setFocusable(false);
        numberEdit.setFocusableInTouchMode(false);

        RelativeLayout consumptionDownBtn = (RelativeLayout) holder.getView(R.id.rlt_consumption_reduce);
        RelativeLayout consumptionUpBtn = (RelativeLayout) holder.getView(R.id.rlt_consumption_increase);
        consumptionIncreaseBtn = (TextView) holder.getView(R.id.tvAdd1_consumption);
        consumptionIncreaseBtn2 = (TextView) holder.getView(R.id.tvAdd2_consumption);
        consumptionReduceBtn = (TextView) holder.getView(R.id.tv_consumption_reduce);
        consumptionNumberEdit = (EditText) holder.getView(R.id.et_consumption_number);
        consumptionNumberEdit.setFocusable(false);
        consumptionNumberEdit.setFocusableInTouchMode(false);

        TextView exchangeBtn = holder.getView(R.id.shopping_exchange_btn);
        priceDifferenceView = holder.getView(R.id.tv_price_difference);
        LinearLayout priceLayout = holder.getView(R.id.llt_price_difference);

        // An is_diff_price of 1 shows the price-difference row with its own commit button and
        // hides the plain exchange button. Any other value does the reverse.
        exchangeBtn.setVisibility(exchangeGoodDetail.getIs_diff_price() == 1 ? View.GONE : View.VISIBLE); //1是补差价,0是不补差价
        priceLayout.setVisibility(exchangeGoodDetail.getIs_diff_price() == 1 ? View.VISIBLE : View.GONE);
        numberView.setText("" + fromMaxCount);

        if (exchangeGoodDetail.getTo_goods_num_type() == 1) {
            //固定比例兑换, 数量按档位增减
            initFromChangNumberUi();
        } else {
            // In free mode the to count starts at toMinCount, which is both the number and the
            // floor. The from count starts at 1 with a floor of 0.
            changNumberUi(numberEdit, increaseBtn, increaseBtn2, reduceBtn, toMinCount, toMinCount, toMaxCount);
            changNumberUi(consumptionNumberEdit, consumptionIncreaseBtn, consumptionIncreaseBtn2, consumptionReduceBtn, 1, 0, fromMaxCount);
        }

        consumptionDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideKeyBoard3(activity);
                String number = consumptionNumberEdit.getText().toString().trim();
                // In fixed-ratio mode the minus button removes one whole step. For example, a
                // current count of 6 with fromGoodsNum 3 asks for 3, and status 1 also lowers the
                // to count by toGoodsNum.
                if (exchangeGoodDetail.getTo_goods_num_type() == 1) {
                    int consumption = Integer.parseInt(number);
                    changFromNumberUi(consumption - fromGoodsNum, fromMaxCount, 1);
                    return;
                }
                int consumptionNum = Integer.parseInt(number) - 1;

                // The recommended to count is recomputed before the from count is validated.
                // setToGoodsMinCount acts only for counts from 1 to fromMaxCount, so an
                // out-of-range request leaves the to side unchanged.
                setToGoodsMinCount(consumptionNum);

                changNumberUi(consumptionNumberEdit, consumptionIncreaseBtn, consumptionIncreaseBtn2, consumptionReduceBtn, consumptionNum, 0, fromMaxCount);
            }
        });
        consumptionUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideKeyBoard3(activity);
                String number = consumptionNumberEdit.getText().toString().trim();
                if (exchangeGoodDetail.getTo_goods_num_type() == 1) {
                    int consumption = Integer.parseInt(number);
                    // In fixed-ratio mode the plus button adds one step of fromGoodsNum. Status 2
                    // makes changFromNumberUi raise the to count by toGoodsNum.
                    changFromNumberUi(consumption + fromGoodsNum, fromMaxCount, 2);

                    return;
                }
                int consumptionNum = Integer.parseInt(number) + 1;

                setToGoodsMinCount(consumptionNum);

                changNumberUi(consumptionNumberEdit, consumptionIncreaseBtn, consumptionIncreaseBtn2, consumptionReduceBtn, consumptionNum, 0, fromMaxCount);
            }
        });

        toDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideKeyBoard3(activity);
                String number = numberEdit.getText().toString().trim();
                // The to count moves by 1, bounded by the current toMinCount and toMaxCount.
                // Out-of-range requests are rejected inside changNumberUi.
                changNumberUi(numberEdit, increaseBtn, increaseBtn2, reduceBtn, Integer.parseInt(number) - 1, toMinCount, toMaxCount);
            }
        });
        toUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideKeyBoard3(activity);
                String number = numberEdit.getText().toString().trim();
                changNumberUi(numberEdit, increaseBtn, increaseBtn2, reduceBtn, Integer.parseInt(number) + 1, toMinCount, toMaxCount);
            }
        });


        holder.setOnClickListener(R.id.shopping_exchange_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed right after the call, even when jumpConfirmTheGood stops
                // early because the count is over the limit.
                jumpConfirmTheGood();
                dialog.dismiss();
            }
        });
        holder.setOnClickListener(R.id.tv_price_difference_commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpConfirmTheGood();
                dialog.dismiss();
            }
        });
    }

    /**
     * Fixed-ratio reset: both fields go back to one step, toGoodsNum and fromGoodsNum. The minus
     * button is disabled because one step is the floor, and plus is enabled only while one step is
     * below fromMaxCount. With no from stock (fromMaxCount 0 or less) everything shows 0 and plus
     * is disabled.
     */
    private void initFromChangNumberUi() {
        if (fromMaxCount > 0) {
            numberEdit.setText("" + toGoodsNum); //这种情况 个数固定
            consumptionNumberEdit.setText("" + fromGoodsNum);
            if (fromGoodsNum < fromMaxCount) {
                //可以加
                consumptionIncreaseBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                consumptionIncreaseBtn2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            } else {
                consumptionIncreaseBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                consumptionIncreaseBtn2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            }
        } else {
            consumptionNumberEdit.setText("0");
            numberEdit.setText("0"); //这种情况 个数固定
            numberView.setText("0");

            consumptionIncreaseBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            consumptionIncreaseBtn2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
        }
        consumptionReduceBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);

        calculatePriceDiff();
    }

    private void jumpConfirmTheGood() {
        //进入确认兑换页面
        String fromStr = consumptionNumberEdit.getText().toString().trim();
        // Reads the count the user picked, and re-checks it against fromMaxCount before leaving
        // the page.
        int fromNum = Integer.parseInt(fromStr);

        if (fromNum > fromMaxCount) {
            Util.showTextBToast2(activity, "超出最大兑换数量");
            return;
        }

        String toStr = numberEdit.getText().toString().trim();
        int toNum = Integer.parseInt(toStr);
        // The confirm screen receives both counts, the selected to-goods entry and the full
        // detail.
        ConfirmTheGoodChangeActivity.launch(activity, fromNum, toNum, toGoods, exchangeGoodDetail);


    }

    /**
     * Ceiling division: for example, 3 from goods at price 500 give 1500. With a to price of 700,
     * (1500 + 699) / 700 = 3, which equals ceil(2.14). The result is raised to the item's
     * min_goods_num, or else capped at toMaxCount, so the min wins when it exceeds the max. The to
     * price must be non-zero. Only the to-goods field text is written here, and its button
     * backgrounds are left as they were.
     */
    private void setToGoodsMinCount(int consumptionNum) {
        /*
         * 根据公式计算兑换所需要的最少的商品的数量
         *   最小数量 = 消耗商品总价 / 可兑商品单价 (向上取整)
         * */
        if (consumptionNum > 0 && consumptionNum <= fromMaxCount) {
            long consumptionTotalPrice = consumptionNum * fromGoods.getPrice();
            long shopTotalPrice = toGoods.getPrice();
            //兑换所需要的数 /可兑商品单价

            toMinCount = (int) ((consumptionTotalPrice + shopTotalPrice - 1) / shopTotalPrice);
            if (toMinCount < toGoods.getMin_goods_num()) {
                //如果计算后的最小数量小于商品的最小数量限制
                toMinCount = toGoods.getMin_goods_num();
            } else {
                if (toMinCount > toMaxCount){
                    toMinCount = toMaxCount;
                }
            }
            numberEdit.setText("" + toMinCount);
        }
    }

    /**
     * Checks run in this order: no stock (max ≤ 0) sets everything to 0; a count of 0 or less is
     * rejected; a sole item (number 1, max 1) is pinned at 1; a count below a non-zero min is
     * rejected; a count above max is rejected. A rejected count leaves the field unchanged. increaseView
     * and increaseView2 are the increase buttons and reduceView is the decrease button. bg2 marks a button at
     * its limit.
     */
    private void changNumberUi(EditText editText, TextView increaseView, TextView increaseView2, TextView reduceView, int number, int min, int max) {
        // Example: with min 2 and max 5, a number of 3 is written and all three buttons are
        // enabled. A number of 5 disables both increase buttons, and a number of 2 disables the
        // decrease button. When min is 0, a number of 1 also disables decrease through the number
        // == 1 branch. The price difference is recalculated only on the accepted paths.
        if (max > 0) {
            if (number <= 0) {
                Util.showTextBToast2(activity, "数量不能少于1");
                return;
            } else if (number == 1 && max == 1){ //当商品只能购买一个时，不能增加数量
                editText.setText("" + 1);
                increaseView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                increaseView2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);

                calculatePriceDiff();
                return;
            } else if (number < min && min != 0) {
                Util.showTextBToast2(activity, "兑换商品不可少于推荐数量");
                return;
            } else if (number > max) {
                Util.showTextBToast2(activity, "超出最大兑换数量");
                return;
            }
            editText.setText("" + number);
            if (number == min) {
                reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            } else {
                reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            }

            increaseView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            increaseView2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            if (number == max) {
                increaseView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                increaseView2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            } else if (number == 1) {
                reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            }

            calculatePriceDiff();
        } else {
            // With no stock, the shared numberView summary is also cleared to 0, and the price
            // difference is not recalculated.
            editText.setText("0");
            numberView.setText("0");

            increaseView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            increaseView2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
        }
    }

    /**
     * number is the requested from count. A value below one step resets both fields to a single
     * step. A value above max leaves the fields as they are and disables plus. Otherwise the to
     * field moves by exactly one toGoodsNum in the direction given by status. For example, with
     * fromGoodsNum 2, toGoodsNum 1 and max 6, pressing plus at from 4 and to 2 gives from 6 and to
     * 3, and plus is then disabled.
     */
    private void changFromNumberUi(int number, int max, int status) {
        //status: 1 减少, 2 增加
        if (max > 0) {
            if (number < fromGoodsNum) {
                Util.showTextBToast2(activity, "数量不能少于" + fromGoodsNum);
                numberEdit.setText("" + toGoodsNum);
                consumptionNumberEdit.setText("" + fromGoodsNum);

                consumptionReduceBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);

                calculatePriceDiff();
                return;
            } else if (number > max) {
                Util.showTextBToast2(activity, "超出最大兑换数量");

                consumptionIncreaseBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                consumptionIncreaseBtn2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);

                return;
            }

            // The to count is read back from its field and shifted by one step, so the two fields
            // stay in the fixed ratio as long as both started at a step multiple.
            int fcount = Integer.parseInt(numberEdit.getText().toString().trim());
            if (status == 1) {
                numberEdit.setText("" + (fcount - toGoodsNum));
            } else if (status == 2) {
                numberEdit.setText("" + (fcount + toGoodsNum));
            }
            consumptionNumberEdit.setText("" + number);
            consumptionIncreaseBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            consumptionIncreaseBtn2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            consumptionReduceBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            if (number == max) {
                consumptionIncreaseBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                consumptionIncreaseBtn2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            } else if (number == fromGoodsNum) {
                consumptionReduceBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            }
            calculatePriceDiff();
            return;

        } else {
            consumptionNumberEdit.setText("0");
            numberEdit.setText("0");
            numberView.setText("0");

            consumptionIncreaseBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            consumptionIncreaseBtn2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
        }
        // Reached only in the no-stock branch, because every path with max > 0 returns earlier.
        consumptionReduceBtn.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);

    }

    /**
     * Both counts are parsed from the fields, so the fields must hold integer text whenever this
     * runs. The difference is to count × to price minus from count × from price. For example, 3 ×
     * 700 − 3 × 500 = 600 is shown through centToYuanGrouped. A zero or negative difference is
     * shown as ¥0.
     */
    private void calculatePriceDiff() {
        String fromStr = consumptionNumberEdit.getText().toString().trim();
        int fromNum = Integer.parseInt(fromStr);

        String toStr = numberEdit.getText().toString().trim();
        int toNum = Integer.parseInt(toStr);

        long diff = toNum * toGoods.getPrice() - fromNum * fromGoods.getPrice();
        if (diff <= 0) {
            priceDifferenceView.setText("¥0");
        } else {
            priceDifferenceView.setText("¥" + PriceSubstringUtil.centToYuanGrouped(diff));
        }
    }

    /**
     * Runs on the main thread. Only events with isUpdate set trigger the loading state and a fresh
     * fetch. Null or non-update events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(ForGoodEventBean bean) {
        if (bean != null && bean.isUpdate) {
            showLoading();
            detailModel.getDetailData(goodsId);
        }
    }

    @Override
    public void onDestroy() {
        // This unregister balances the registration in initView2, so a destroyed activity stops
        // receiving events.
        super.onDestroy();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the chips for one list. The entry whose id matches chooseId is marked chosen, and
     * its goods_num and max_goods_num go into the to fields when status is 2 and into the from
     * fields otherwise. setChose changes the beans in the shared list, so the selection persists
     * until the next call. If no id matches, the previous selection fields stay as they were.
     */
    private void updateSkuList(String chooseId, List<FromGoodsBean> goods, FlowLayout container, int status) {
        container.removeAllViews();
        for (int i = 0; i < goods.size(); i++) {
            ForGoodDetailChoseSkuView view = new ForGoodDetailChoseSkuView(activity);
            FromGoodsBean bean = goods.get(i);
            if (chooseId.equals(bean.getGoods_id())) {
                if (status == 2) {
                    toGoods = bean;
                    toGoodsNum = bean.getGoods_num();
                    toMaxCount = bean.getMax_goods_num();
                } else {
                    fromGoods = bean;
                    fromGoodsNum = bean.getGoods_num();
                    fromMaxCount = bean.getMax_goods_num();
                }
                bean.setChose(true);
            } else {
                bean.setChose(false);
            }
            view.setUi(bean, new FlowLayoutViewListener<FromGoodsBean>() {
                @Override
                public void onClickListener(FromGoodsBean bean) {
                    // A tap rebuilds the same list with the tapped id, then resets the counts.
                    // Fixed-ratio mode resets both sides to one step. On the to side the count and
                    // floor become the new item's min_goods_num. On the from side the count goes
                    // back to 1 with a floor of 0.
                    updateSkuList(bean.getGoods_id(), goods, container, status);
                    if (exchangeGoodDetail.getTo_goods_num_type() == 1) {
                        initFromChangNumberUi();
                    } else if (status == 2) {
                        toMinCount = bean.getMin_goods_num();
                        changNumberUi(numberEdit, increaseBtn, increaseBtn2, reduceBtn, bean.getMin_goods_num(), bean.getMin_goods_num(), toMaxCount);
                    } else {
                        changNumberUi(consumptionNumberEdit, consumptionIncreaseBtn, consumptionIncreaseBtn2, consumptionReduceBtn, 1, 0, fromMaxCount);
                    }
                }
            });
            container.addView(view);
        }
    }
}
