/*
 * Renders an order-confirmation price summary inside an inflated layout, plus an optional
 * evaluation-agreement row. The summary covers goods price, freight, order total, order points and
 * an optional pickup note. Callers pick the setData or set...ConfirmData entry point that fits
 * their screen; each writes the price texts and toggles which rows show. The entry points that
 * take a bean also call initTakeEvaluation, which shows the agreement row and builds a tappable
 * protocol title only when the bean's flag is 1. The isAgree flag is shared by the checkbox tap,
 * the protocol dialog's agree callback and isAgreeShipment, which the caller queries before
 * submitting.
 */
package com.business.zhi20.v2.view.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.ShipmentPickUtil;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingPromotionBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class PickupFreightShipmentView extends FrameLayout {

    TextView goodsFreight;
    TextView goodsFreightTitle;
    TextView goodsPrice;
    TextView orderPrice;
    TextView orderScoring;
    TextView orderScoringTitle;
    TextView pickUpText;

    TextView choseText;
    ImageView choseImg;
    TextView shipmentText;
    LinearLayout choseLayout;
    LinearLayout shipmentLayout;
    RelativeLayout orderScoringLayout;
    LinearLayout orderMessageGroup;

    /**
     * Agreement state for the evaluation protocol: taps on choseLayout flip it, and the dialog's
     * agree callback sets it to true. initTakeEvaluation does not reset it, so a choice survives a
     * later data refresh.
     */
    private boolean isAgree = false;
    /**
     * Used only by the reminder toast in isAgreeShipment, and set only when the evaluation row is
     * enabled.
     */
    private String protocolTitle;

    public PickupFreightShipmentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PickupFreightShipmentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickupFreightShipmentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Every constructor funnels here, and every field below must be found in
        // view_pick_freight_shipment before any setter runs.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pick_freight_shipment, this, true);
        goodsPrice = view.findViewById(R.id.tv_goods_price);
        goodsFreight = view.findViewById(R.id.tv_goods_freight);
        orderPrice = view.findViewById(R.id.tv_order_price);
        goodsFreightTitle = view.findViewById(R.id.tv_goods_freight_title);
        orderMessageGroup = view.findViewById(R.id.orderMessageGroup);

        orderScoringLayout = view.findViewById(R.id.rlt_order_scoring);
        orderScoringTitle = view.findViewById(R.id.tv_order_scoring_title);
        orderScoring = view.findViewById(R.id.tv_order_scoring);
        pickUpText = view.findViewById(R.id.pickUpText);

        // 测评协议
        choseLayout = view.findViewById(R.id.choseLayout);
        choseImg = view.findViewById(R.id.choseImg);
        choseText = view.findViewById(R.id.choseText);
        shipmentLayout = view.findViewById(R.id.shipmentLayout);
        shipmentText = view.findViewById(R.id.shipmentText);

        // The image's selected state mirrors isAgree so a selector drawable can draw the checked
        // or unchecked box, so both must be changed together.
        choseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree){
                    choseImg.setSelected(false);
                    isAgree = false;
                }else {
                    choseImg.setSelected(true);
                    isAgree = true;
                }
            }
        });
    }

    /**
     * Fills only the goods price and the order total. The freight, pickup and evaluation rows keep
     * whatever visibility the layout or an earlier call left them.
     */
    public void setData(long goodsPriceLong, long orderPriceLong) {
        goodsPrice.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(goodsPriceLong));
        orderPrice.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(orderPriceLong));
    }

    /**
     * Hides the freight and pickup rows and leaves orderPrice untouched, so the total must come
     * from another call or from the layout.
     */
    public void setData(long goodsPriceLong, PickupFreightShipmentBean pickupFreightShipmentBean) {
        goodsFreightTitle.setVisibility(GONE);
        goodsFreight.setVisibility(GONE);
        goodsPrice.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(goodsPriceLong));
        pickUpText.setVisibility(View.GONE);
        //初始化测评信息
        initTakeEvaluation(pickupFreightShipmentBean.getIs_join_take_evaluation()
                ,pickupFreightShipmentBean.getProtocol_title()
                ,pickupFreightShipmentBean.getProtocol_details());
    }
    /**
     * orderPrice shows freight plus the passed subtotal: freight 1000 and subtotal 5000 format the
     * value 6000. The freight row shows only when deliveryType is 1; any other value hides it,
     * though its text is still set. An empty or null pickUpMsg hides the pickup note.
     */
    public void setIdentitySuitConfirmData(int deliveryType,String pickUpMsg, long goodsFreightLong, long orderPriceLong) {
        goodsFreight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodsFreightLong)); //快递费
        orderPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodsFreightLong + orderPriceLong)); //商品小计+快递费

        if (TextUtils.isEmpty(pickUpMsg)) {
            pickUpText.setVisibility(GONE);
        }else {
            pickUpText.setVisibility(VISIBLE);
            pickUpText.setText(pickUpMsg);
        }

        if (deliveryType == 1) {
            //快递物流
            goodsFreightTitle.setVisibility(VISIBLE);
            goodsFreight.setVisibility(VISIBLE);
        } else {
            //自提
            goodsFreightTitle.setVisibility(GONE);
            goodsFreight.setVisibility(GONE);
        }
    }

    /**
     * Here goodsFreight gets freight plus goods price, and orderPrice adds scoring on top. For
     * example, freight 1000, goods 5000 and scoring 200 format 6000 and 6200. goodsPrice and
     * orderScoring are not written.
     */
    public void setData(int deliveryType,String pickUpMsg, long goodsFreightLong, long goodsPriceLong, long scoring) {
        goodsFreight.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(goodsFreightLong + goodsPriceLong));
        orderPrice.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(goodsFreightLong + goodsPriceLong + scoring));
        if (TextUtils.isEmpty(pickUpMsg)) {
            pickUpText.setVisibility(GONE);
        }else {
            pickUpText.setVisibility(VISIBLE);
            pickUpText.setText(pickUpMsg);
        }

        if (deliveryType == 1) {
            //快递物流
            goodsFreightTitle.setVisibility(VISIBLE);
            goodsFreight.setVisibility(VISIBLE);
        } else {
            //自提
            goodsFreightTitle.setVisibility(GONE);
            goodsFreight.setVisibility(GONE);
        }
    }



    /**
     * The freight rows are hidden, yet goodsFreight still gets the express price, so showing the
     * row later needs no new text. Prices are taken straight from the bean rather than summed
     * here.
     */
    public void setConsumerConfirmData(ConfirmBookingPromotionBean.DataBean dataBean) {
        goodsFreightTitle.setVisibility(GONE);
        goodsFreight.setVisibility(GONE);
        pickUpText.setVisibility(View.GONE);

        // Restyles the points row as plain text in btn_color_2. getPaint().setTypeface changes the
        // paint directly, so the style holds until something resets it.
        orderScoringTitle.setText("订货积分");
        orderScoringTitle.getPaint().setTypeface(Typeface.DEFAULT);
        orderScoringTitle.setTextColor(getResources().getColor(R.color.btn_color_2));
        orderScoring.getPaint().setTypeface(Typeface.DEFAULT);
        orderScoring.setTextColor(getResources().getColor(R.color.btn_color_2));

        goodsPrice.setText("¥" + PriceSubstringUtil
                .centToYuanGrouped(Long.valueOf(dataBean.getMarket_price())));
        goodsFreight.setText("¥" + PriceSubstringUtil
                .centToYuanGrouped(Long.valueOf(dataBean.getExpress_price()))); //快递费

        orderPrice.setText("¥" + PriceSubstringUtil
                .centToYuanGrouped(Long.valueOf(dataBean.getTotal_price())));
        //积分
        int bv = dataBean.getTotal_bv();
        // Only a positive total turns the points row on. Zero or a negative value leaves the row
        // as it was, so a row shown by an earlier call stays visible.
        if (bv > 0) {
            orderScoringLayout.setVisibility(VISIBLE);
            orderScoring.setText(bv + "");
        }
        //初始化测评信息
        initTakeEvaluation(dataBean.getIs_join_take_evaluation()
                ,dataBean.getProtocol_title()
                ,dataBean.getProtocol_details());
    }

    /**
     * Performs the same steps as setConsumerConfirmData, only in a different order, so both
     * produce the same rows for the same bean.
     */
    public void setIdentitySuitConfirmData(ConfirmBookingPromotionBean.DataBean dataBean) {
        pickUpText.setVisibility(View.GONE);

        goodsFreightTitle.setVisibility(GONE);
        goodsFreight.setVisibility(GONE);

        orderScoringTitle.setText("订货积分");
        orderScoringTitle.getPaint().setTypeface(Typeface.DEFAULT);
        orderScoringTitle.setTextColor(getResources().getColor(R.color.btn_color_2));
        orderScoring.getPaint().setTypeface(Typeface.DEFAULT);
        orderScoring.setTextColor(getResources().getColor(R.color.btn_color_2));


        goodsPrice.setText("¥" + PriceSubstringUtil
                .centToYuanGrouped(Long.valueOf(dataBean.getMarket_price())));
        goodsFreight.setText("¥" + PriceSubstringUtil
                .centToYuanGrouped(Long.valueOf(dataBean.getExpress_price()))); //快递费

        orderPrice.setText("¥" + PriceSubstringUtil
                .centToYuanGrouped(Long.valueOf(dataBean.getTotal_price())));
        //积分
        int bv = dataBean.getTotal_bv();
        if (bv > 0) {
            orderScoringLayout.setVisibility(VISIBLE);
            orderScoring.setText(bv + "");
        }
        //初始化测评信息
        initTakeEvaluation(dataBean.getIs_join_take_evaluation()
                ,dataBean.getProtocol_title()
                ,dataBean.getProtocol_details());
    }

    // region 测评功能

    /**
     * 初始化测评信息
     * @param isOpen 是否开启测评
     * @param protocolTitle 协议标题
     * @param protocolDetails 协议详情
     */
    private void initTakeEvaluation(int isOpen, String protocolTitle, String protocolDetails) {
        // Only the value 1 enables the row. Any other flag hides the whole agreement section,
        // which also makes isAgreeShipment return true.
        if (isOpen == 1){
            this.protocolTitle = protocolTitle;
            shipmentLayout.setVisibility(VISIBLE);
            // Empty or null details hide only the explanatory text; the agreement line below is
            // still built.
            if (TextUtils.isEmpty(protocolDetails)){
                shipmentText.setVisibility(GONE);
            }else {
                shipmentText.setText(protocolDetails);
                shipmentText.setVisibility(VISIBLE);
            }
            ShipmentPickUtil.getInstance();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The prefix is seven characters, so index 7 is the opening 《. With the title "AB" the
            // text has length 11, and both spans cover 7 to 11, the bracketed title.
            builder.append("我已阅读并同意《").append(protocolTitle).append("》");
            // 从《开始的协议标题部分高亮并可点击
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")), 7, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // getContext() must be a BaseActivity, or this cast throws when the link is
                    // tapped. Agreeing in the dialog checks the box; refusing leaves isAgree
                    // unchanged.
                    ShipmentPickUtil.getInstance().showDialogCallBack((BaseActivity) getContext(), new BtnClickListener() {
                        @Override
                        public void agree() {
                            choseImg.setSelected(true);
                            isAgree = true;
                        }
                        @Override
                        public void refuse() {}
                    });
                }

                // Replaces the default link look with the paint's link colour and no underline.
                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(paint.linkColor);
                    paint.setUnderlineText(false);
                }
            }, 7, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            choseText.setMovementMethod(LinkMovementMethod.getInstance());
            choseText.setText(builder);
        }else {
            shipmentLayout.setVisibility(GONE);
        }
    }

    /**
     * 判断是否需要测评
     * @return 是否同意
     */
    public boolean isAgreeShipment(){
        // Checks visibility rather than a stored flag, so the answer follows the last
        // initTakeEvaluation call. While the row is visible and unchecked, it toasts the protocol
        // title and returns false.
        if (shipmentLayout.getVisibility() == VISIBLE){
            if (!isAgree){
                Util.showTextBToast2(App.INSTANCE,"请先阅读并同意\n《"+protocolTitle+"》");
            }
            return isAgree;
        }
        return true;
    }
    // endregion
}
