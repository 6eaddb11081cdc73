/*
 * Shows one package product's detail. launch passes the goods id and whether the caller is the
 * tourist main screen. loadDetail asks MallRetailShopModel for the matching detail, and the
 * model's success LiveData feeds showDetail, which fills the name, prices, stock, banner and HTML
 * description. Errors from the model's error LiveData switch typeLayout to a network-error or
 * load-error state, and tapping that state calls loadDetail again. Pull-to-refresh and load-more
 * are both turned off, so that retry is the only way to reload.
 */
package com.business.zhi20.v2.view.newMall;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.TouristMainActivity;
import com.business.zhi20.v2.model.MallRetailShopModel;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.StoreOrderDetailBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.ImageWebView;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 零售商城里套餐商品的详情: 轮播图、名称、价格、云仓库存、图文详情
 */
public class NestShopDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.store_goods_banner)
    Banner store_goods_banner;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_cloud_inventory)
    TextView tv_cloud_inventory;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(com.example.commonlib.R.id.webView)
    ImageWebView webView;

    /**
     * Taken from ViewModelProviders with this activity as scope, so the same model and its
     * LiveData are used for every load on this screen.
     */
    private MallRetailShopModel viewModel;
    private String goodsId;
    /**
     * Reused on each load and passed to the picture preview, so it must hold the images in the
     * order the banner shows them.
     */
    private final List<Object> images = new ArrayList<>();

    public static void launch(Context context, String goodsId) {
        // The tourist flag is true only when the context itself is a TouristMainActivity; any
        // other caller gets the regular detail request.
        context.startActivity(new Intent(context, NestShopDetailActivity.class).putExtra("goods_id", goodsId).putExtra("tourist", context instanceof TouristMainActivity));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_nest_shop_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tv_title.setText(getResources().getString(R.string.zhi20_v2_name_327));
        //下拉不加载,上拉不加载
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        goodsId = getIntent().getStringExtra("goods_id");
        viewModel = ViewModelProviders.of(this).get(MallRetailShopModel.class);
        // Observed with this activity's lifecycle, so results are delivered only while the screen
        // is active; a null response is ignored and the loading state stays.
        viewModel.detailLiveData.getSuccessLiveData().observe(this, body -> {
            if (body != null) {
                showDetail(body.getBody());
            }
        });
        // A NET_ERROR status shows the network-error view and any other status shows the
        // load-error view; the message is shown in both cases.
        viewModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            if (e == null) return;
            if (e.getErrorStatus() == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            showError(e.getMsg());
        });
        // Any action on the status layout, whatever its showType, retries the same request.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int showType) {
                loadDetail();
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        // The loading state is shown first; showDetail or the error observer replaces it when the
        // answer arrives.
        typeLayout.showLoading();
        // 游客商城打开的套餐商品走游客端详情
        if (getIntent().getBooleanExtra("tourist", false)) {
            viewModel.getTouristDetail(goodsId);
        } else {
            viewModel.getDetail(goodsId);
        }
    }

    private void showDetail(MallGoodDetail detail) {
        tv_title.setText(detail.name);
        tv_goods_name.setText(detail.name);
        // cost_price is the main price and market_price the struck-through comparison price; both
        // go through the same formatter, and only the second gets the "¥" prefix here.
        tv_goods_price.setText(PriceSubstringUtil.centToYuanGrouped(detail.cost_price));
        // OR-ing the strike-through flag keeps the paint's other flags, and repeating it on a
        // reload changes nothing.
        tv_sale_price.getPaint().setFlags(tv_sale_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_sale_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(detail.market_price));
        // 限量时显示库存数量, 不限量显示充足
        if (detail.is_limit == 1) {
            // For example, is_limit 1 with total_num 0 shows sold out, with total_num 12 it shows
            // 12 followed by the unit string, and any other is_limit shows plenty whatever
            // total_num is.
            tv_cloud_inventory.setText(detail.total_num <= 0 ? "已售罄" : (detail.total_num + getResources().getString(R.string.zhi20_v2_name_587)));
        } else {
            tv_cloud_inventory.setText("充足");
        }
        // 默认图排在最前
        images.clear();
        if (detail.images != null) {
            for (StoreOrderDetailBean.DataBean.ImagesBean image : detail.images) {
                // Default images go to the front: for [a, b(default), c] the list becomes [b, a,
                // c]; with several defaults the last one ends up first.
                if (image.getIs_default() == 1) {
                    images.add(0, image.getPath());
                } else {
                    images.add(image.getPath());
                }
            }
        }
        BannerManager.getInstance().initBanner(store_goods_banner, images,
                0, BannerManager.ImageViewType.CENTER_CROP, true, false, 0).setBannerOnclickCallBack((position) -> {
            Intent intent = new Intent(NestShopDetailActivity.this, BigPicpPreviewActivity.class);
            intent.putExtra("picStrList", (Serializable) images);
            intent.putExtra("position", position);
            intent.putExtra("type", 2);
            startActivity(intent);
        });
        // The shared CSS block is put in front of the description, so a null description still
        // loads the style alone; no base URL is given.
        webView.loadDataWithBaseURL(null, StroeGoodsDetailActivity.CSS_STYLE + (detail.desc == null ? "" : detail.desc), "text/html", "utf-8", null);
        // The content is shown only after every view has been filled.
        typeLayout.showContent();
    }

    /**
     * Only the back view is bound to this method, and it closes the screen.
     */
    @OnClick(com.example.commonlib.R.id.rlt_back)
    public void onClick(View view) {
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
}
