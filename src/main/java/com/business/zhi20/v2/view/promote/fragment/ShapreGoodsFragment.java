/*
 * Builds a shareable goods poster and hands it to PosterShareActivity through the Screenshot
 * interface. newInstance stores the goods item and an optional shop record as serializable
 * arguments. initView reads them back, and setData fills in the title, image, prices and a QR code
 * whose link carries the goods id and the sharer's user id. The activity later calls shareLink to
 * get that same link text and shot to capture contentLayout as a bitmap. Both depend on setData
 * having run, because userId is only assigned there.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.QrCodeUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.PicturePopularizeBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreShopBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.GlideApp;

import java.math.BigDecimal;

public class ShapreGoodsFragment extends BaseFragment implements PosterShareActivity.Screenshot {

    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.img_poster)
    ImageView imgPoster;

    @BindView(R.id.tv_goods_name)
    TextView  tvGoodsName;
    @BindView(R.id.tv_price)
    TextView  tvPrice;
    @BindView(R.id.tv_market_price)
    TextView  tv_market_price;
    @BindView(R.id.iv_share_qr)
    ImageView imgQr;
    @BindView(R.id.content_layout)
    View      contentLayout;

    @BindView(R.id.card_view)
    CardView cardView;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_poster_share_fragment, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Arguments exist only when the fragment was created through newInstance; without them
            // setData never runs and the views keep their layout defaults.
            goodsData = (PicturePopularizeBean.DataBean) getArguments().getSerializable("data");
            storeShopBean = (StoreShopBean) getArguments().getSerializable("storeShopBean");
            setData();
        }
    }

    PicturePopularizeBean.DataBean goodsData;
    StoreShopBean                  storeShopBean;
    int                            levelId;
    String                         username;//店铺名称
    /**
     * Appended as share_from in both the QR content and shareLink; it stays null if neither source
     * below supplies it.
     */
    String                         userId;

    private void setData() {
        if (goodsData != null) {
            levelId = Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
            // The sharer's identity comes from the passed shop record first. Otherwise it comes
            // from saved preferences, but only for a user of type 1 whose level is 3, 4 or 5. Any
            // other user gets the card view hidden, while the rest of the poster is still filled
            // in.
            if (storeShopBean != null && storeShopBean.getData() != null) {
                username = storeShopBean.getData().getUsername();
                userId = storeShopBean.getData().getId() + "";
            } else if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1) {
                // The bounds are exclusive, so level 2 or level 6 falls into the else branch.
                if (levelId > 2 && levelId < 6) {
                    userId = SpUtils.getString(getContext(), "userid");
                    username = SpUtils.getString(getContext(), "username");
                } else {
                    cardView.setVisibility(View.GONE);
                }
            } else {
                cardView.setVisibility(View.GONE);
            }
            tvTitle.setText("来自：" + username + "的店铺");
            String name = goodsData.getGoods_name();
            int id = goodsData.getId();
            BigDecimal price = goodsData.getMarket_price();
            String img_url = goodsData.getImage_index();
            // Loaded with the application context, so the request is not tied to this fragment's
            // lifecycle. The bitmap arrives asynchronously, so a shot taken before it lands
            // captures the poster without the image.
            GlideApp.with(App.INSTANCE)
                    .asBitmap()
                    .load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    imgPoster.setImageBitmap(resource);
                }
            });

            tvGoodsName.setText(name == null ? "" : name);
            // Both prices are treated as cent amounts and turned into grouped yuan text by
            // PriceSubstringUtil; longValue first drops any fractional part, so 1999.9 becomes
            // 1999.
            tvPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodsData.getCost_price().longValue()));
            tv_market_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price.longValue()));
            // Draws the market price struck through, next to the cost price shown above it.
            tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The QR content is exactly the string shareLink returns, with the app logo drawn over
            // the code.
            Bitmap qrBitmap = QrCodeUtil.createQRCodeWithLogo(InterfaceAddress.QR_CODE_SHARE5 + id + "&share_from=" + userId, BitmapFactory.decodeResource(getResources(), R.mipmap.zhi_v2_logo));
            imgQr.setImageBitmap(qrBitmap);
        } else {
            // With no goods data at all, only the card view is hidden and no text, image or QR
            // code is set.
            cardView.setVisibility(View.GONE);
        }

    }

    /**
     * Either argument may be null; setData handles a missing shop record, and a missing goods item
     * hides the card view.
     */
    public static ShapreGoodsFragment newInstance(PicturePopularizeBean.DataBean goodsData, StoreShopBean storeShopBean) {
        Bundle args = new Bundle();
        args.putSerializable("data", goodsData);
        args.putSerializable("storeShopBean", storeShopBean);
        ShapreGoodsFragment fragment = new ShapreGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the view's drawing cache at its measured width and height. Any exception, for example
     * from a view that has not been measured or has no cache, makes this return null.
     */
    private Bitmap shopView(View v) {
        try {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            Bitmap bm = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            // Restores the view's caching state once the bitmap has been created.
            v.setDrawingCacheEnabled(false);
            v.destroyDrawingCache();
            return bm;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String shareLink() {
        // Returns the empty string when there is no goods data.
        String shareLink = "";
        if (goodsData != null) {
            int id = goodsData.getId();
            shareLink = InterfaceAddress.QR_CODE_SHARE5 + id + "&share_from=" + userId;
        }
        return shareLink;
    }

    @Override
    public void shot(PosterShareActivity.ScreenshotListener callback) {
        // The callback receives null when the capture fails.
        callback.callShot(shopView(contentLayout));
    }
}
