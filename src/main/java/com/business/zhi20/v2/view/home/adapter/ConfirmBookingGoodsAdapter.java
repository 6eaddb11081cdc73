/*
 * RecyclerView adapter for the goods rows of a booking confirmation. Each row shows the cover and
 * name, a struck-through market price and a discounted price, a supply tag, a list of discounts
 * and gifts, a quantity stepper with purchase limits, a delete button and a note field. The host
 * passes the list in through setData and sets the callbacks. IProductSelectCallback gets the list
 * after a delete, NumberChangeScrollListener goes into every stepper, and OnItemClickListener is
 * copied into each holder on bind. The rows share state through adapter fields: the datas list
 * (changed by price-row clicks and deletes), the one-shot isShow flag, and desc, which holds the
 * note text last typed.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.UserTypeLevelUtil;
import com.business.zhi20.v2.view.newMall.commonView.NumberChangeView;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.business.zhi20.v2.view.store.activity.GiftGoodView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.bean.beanresponse.CalculateGoodsDiscount;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.animation.AnimationManager;

import java.util.HashMap;
import java.util.List;

public class ConfirmBookingGoodsAdapter extends RecyclerView.Adapter<ConfirmBookingGoodsAdapter.ConfirmBookingGoodsViewHolder> {

    /**
     * Handed to every row's NumberChangeView on bind, so quantity changes from all rows reach this
     * one listener.
     */
    private NumberChangeScrollListener listener;
    /**
     * Holds the list passed to setData itself; price-row clicks change its show flags in place,
     * and a confirmed delete removes an element from it.
     */
    private List<NormalBookingInfo.DataBeanX.DataBean> datas;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * One value shared by all rows: the text of whichever note field was last edited while it had
     * focus, read back through getDesc.
     */
    private String desc;
    private IProductSelectCallback iProductSelectCallback;
    private OnItemClickListener onItemClickListener;
    private long specialGoodsFreight = 0;
    /**
     * One-shot flag: setIsShow sets it, and the next bind of a row whose own show flag is true
     * rotates that arrow and clears it. Only the first such row is affected.
     */
    private boolean isShow;
    /**
     * When true, rows whose goods are not additional purchases can neither be deleted nor have
     * their quantity changed.
     */
    private boolean isAddShop;
    /**
     * Keyed by a goods a_id; the value is taken away from that item's remaining
     * additional-purchase allowance. When the map is not empty it must hold a key for every such
     * item, because its Long value is unboxed into a long.
     */
    private HashMap<String, Long> additionalNumMap;

    public String getDesc() {
        return desc;
    }

    @Override
    public int getItemCount() {
        // The list stays null until setData is called, so the adapter reports zero rows until
        // then.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmBookingGoodsViewHolder viewGroup, int position) {
        // The listener is copied again on every bind, so a listener set later still reaches
        // holders that were created earlier and recycled.
        viewGroup.mOnItemClickListener = this.onItemClickListener;
        viewGroup.setConfirmBookingGoodsViewData(datas.get(position), position);
    }

    @NonNull
    @Override
    public ConfirmBookingGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Every row uses the same layout whatever the int argument is. attachToRoot is false
        // because RecyclerView adds the row itself.
        View inflate = layoutInflater.inflate(R.layout.rlv_item_confirm_booking, viewGroup, false);
        return new ConfirmBookingGoodsViewHolder(inflate);
    }

    /**
     * Does not refresh the rows; the new map only affects rows bound after this call.
     */
    public void setAdditionalNumMap(HashMap<String, Long> additionalNumMap) {
        this.additionalNumMap = additionalNumMap;
    }

    public void setData(List<NormalBookingInfo.DataBeanX.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Stores the value and rebinds every row.
     */
    public void setFreight(long freight) {
        this.specialGoodsFreight = freight;
        notifyDataSetChanged();
    }

    public void setIProductSelectCallback(IProductSelectCallback iProductSelectCallback) {
        this.iProductSelectCallback = iProductSelectCallback;
    }

    /**
     * No refresh here, so rows already on screen keep their old delete and quantity rules until
     * they are bound again.
     */
    public void setIsAddShop(boolean isAddShop) {
        this.isAddShop = isAddShop;
    }

    /**
     * The full rebind that follows is what uses up the flag (see isShow).
     */
    public void setIsShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public void setListener(NumberChangeScrollListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called only from the delete confirmation. It gets the list after the removal, and isSpecial
     * describes the item that was removed.
     */
    public interface IProductSelectCallback {

        /**
         * 返回当前列表全部的商品信息及是否为特殊商品
         *
         * @param datas     List<NormalBookingInfo.DataBeanX.DataBean>
         * @param isSpecial boolean
         */
        void update(List<NormalBookingInfo.DataBeanX.DataBean> datas, boolean isSpecial);
    }

    /**
     * The inflater is created once from this context. The same context also supplies strings and
     * must be a FragmentActivity, because the delete dialog casts it to one.
     */
    public ConfirmBookingGoodsAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * An inner (non-static) class, so its listeners read and write the adapter's datas, desc,
     * isShow and callbacks directly.
     */
    public class ConfirmBookingGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlv_good_top)
        RelativeLayout rlv_good_top;

        @BindView(R.id.llt_rlv_item_confirm)
        LinearLayout llt_rlv_item_confirm;

        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;

        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;

        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;

        @BindView(R.id.tv_delete)
        TextView tv_delete;

        @BindView(R.id.tv_level)
        TextView tv_level;

        @BindView(R.id.tv_level_price)
        TextView tv_level_price;

        @BindView(R.id.tv_level_price_discount)
        TextView tv_level_price_discount;

        @BindView(R.id.tv_level_price2)
        TextView tv_level_price2;

        @BindView(R.id.tv_level_price_discount2)
        TextView tv_level_price_discount2;

        @BindView(R.id.rlt_price_level_show)
        RelativeLayout rlt_price_level_show;

        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        @BindView(R.id.tv_total_number)
        TextView tv_total_number;

        @BindView(R.id.tvGoodType)
        TextView tvGoodType;

        @BindView(R.id.tv_price_level)
        TextView tv_price_level;

        @BindView(R.id.llt_goods_bottom_statistical)
        LinearLayout llt_goods_bottom_statistical;

        @BindView(R.id.llt_goods_bottom_statistical3)
        LinearLayout llt_goods_bottom_statistical3;

        @BindView(R.id.llt_goods_bottom_statistical3_priceLayout)
        RelativeLayout llt_goods_bottom_statistical3_priceLayout;

        @BindView(R.id.etNoteInfo)
        EditText etNoteInfo;

        @BindView(R.id.tv_freight_type)
        TextView tv_freight_type;

        @BindView(R.id.iv_limited_time_goods)
        ImageView ivLimitedTimeGoods;

        @BindView(R.id.llt_goods_discount)
        LinearLayout llt_goods_discount;

        @BindView(R.id.discount_allView)
        LinearLayout discount_allView;

        @BindView(R.id.llt_change_number)
        LinearLayout lltChangeNumber;

        @BindView(R.id.number_ChangeView)
        NumberChangeView numberChangeView;

        /**
         * Set by onBindViewHolder just before each bind, and used by the price-row click.
         */
        private OnItemClickListener mOnItemClickListener;

        /**
         * Kept so that a rebind can detach the previous watcher before it adds a new one.
         * Otherwise a recycled row would pile up watchers that hold old positions.
         */
        private TextWatcher noteWatcher;

        public ConfirmBookingGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so every visibility and listener is reset here before the item's data
         * decides the final state. Later steps override earlier ones: the goods type sets the
         * price-row visibility first, then the custom level message, then an empty level text.
         */
        public void setConfirmBookingGoodsViewData(NormalBookingInfo.DataBeanX.DataBean data, final int position) {
            tv_goods_content.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            lltChangeNumber.setVisibility(View.GONE);
            numberChangeView.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(data.getLottery_background_img())) {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            } else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, data.getLottery_background_img(), R.color.transparent);
            }

            // The tag is hidden first so that a recycled row does not keep the previous item's
            // label; the checks below may show it again.
            tvGoodType.setVisibility(View.GONE);

            // Goods types 1 and 2 get a tappable price-level row with an arrow; every other type
            // hides that row's level text and arrow.
            if (data.getGoods_type() == 2 || data.getGoods_type() == 1) {
                rlt_price_level_show.setClickable(true);
                rlt_price_level_show.setEnabled(true);
                tv_level.setVisibility(View.VISIBLE);
                tv_price_level.setVisibility(View.VISIBLE);
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                rlt_price_level_show.setClickable(false);
                rlt_price_level_show.setEnabled(false);
                tv_level.setVisibility(View.GONE);
                tv_price_level.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);
            }

            if (data.getAdditional_tag() == 1) {
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setText("加购商品");
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_102);
            }
            // The switch runs after the additional-tag check. Supplier type 2 therefore replaces
            // the additional-goods label (additional_tag 1 with supplier 2 shows the
            // automatic-supply label), while supplier type 3 yields to it.
            switch (data.getSupplier_type()) {
                case 2:
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("自动供货");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_108);
                    break;

                case 3:
                    if (data.getAdditional_tag() != 1) {
                        tvGoodType.setVisibility(View.VISIBLE);
                        tvGoodType.setText("平台供货");
                        tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_109);
                    }
                    break;
                case 0:
                case 1:
                default:
                    break;
            }

            //自定义等级
            if (!TextUtils.isEmpty(data.getIs_show_class_price_msg())) {
                rlt_price_level_show.setClickable(false);
                rlt_price_level_show.setEnabled(false);
                tv_level.setVisibility(View.VISIBLE);
                tv_price_level.setVisibility(View.VISIBLE);
                iv_arrow.setVisibility(View.GONE);
            }

            llt_goods_bottom_statistical3.setVisibility(View.GONE);

            llt_goods_bottom_statistical.setVisibility(View.VISIBLE);
            // The cast only holds because rlv_good_top is the view that sits directly in the
            // RecyclerView. The margins are 12dp on the left, right and bottom, and none on top.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlv_good_top.getLayoutParams();
            rlv_good_top.setBackgroundResource(R.drawable.shape_corners_bg_20);
            layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), 0, Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12));
            rlv_good_top.setLayoutParams(layoutParams);
            BitmapUtil.setGlideImage(iv_goods_icon, data.getCover(), R.color.transparent);

            // The concatenation turns a null name into the literal text null rather than leaving
            // the view empty.
            iv_goods_name.setText("" + data.getName());

            tv_total_number.setText(mContext.getResources().getString(R.string.zhi20_v2_name_212));
            // Only the first bound item whose show flag is set rotates its arrow, because the
            // adapter-wide flag is cleared right away.
            if (isShow && data.isShow()) {
                AnimationManager.rotateArrow(iv_arrow, false);
                isShow = false;
            }

            //处理等级折扣 （原价和现价的折扣价格显示不同）
            tv_level_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_level_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_level_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getMarket_price()));
            tv_level_price2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getMarket_price()));

            // With a quantity already selected, the shown price and the discount list come from
            // the item's show_price and show_discount. With none selected, a level price is worked
            // out locally from confirmPrice.
            if (data.getSelectCount() > 0) {
                tv_level_price_discount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getShow_price()));
                tv_level_price_discount2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getShow_price()));

                String priceLevel = UserTypeLevelUtil.getInstance().getFullDiscountPriceText(mContext, data.getConfirmPrice());

                tv_level.setText(priceLevel);

                // An empty level text hides the whole level row, even if the goods type had
                // enabled it above.
                if (TextUtils.isEmpty(priceLevel)) {
                    rlt_price_level_show.setClickable(false);
                    rlt_price_level_show.setEnabled(false);
                    tv_level.setVisibility(View.GONE);
                    tv_price_level.setVisibility(View.GONE);
                    iv_arrow.setVisibility(View.GONE);
                }

                // Cleared first so that a recycled row does not stack this item's discount views
                // on top of the previous item's.
                discount_allView.removeAllViews();

                //自定义等级
                if (!TextUtils.isEmpty(data.getIs_show_class_price_msg())) {
                    GiftGoodView giftGoodView = new GiftGoodView(mContext);
                    giftGoodView.setPriceMsg(data.getIs_show_class_price_msg());
                    discount_allView.addView(giftGoodView);
                }

                if (data.getShow_discount() != null) {
                    if (data.getShow_discount().getSuperposition_discount() != null && data.getShow_discount().getSuperposition_discount().size() > 0) {
                        // Views are added in a fixed order: the custom message, then superposition
                        // discounts, full discounts and finally gifts. Only the first gift gets
                        // true in setGiveData.
                        for (CalculateGoodsDiscount.DiscountBean superposition_discount : data.getShow_discount().getSuperposition_discount()) {
                            GiftGoodView giftGoodView = new GiftGoodView(mContext);
                            giftGoodView.setSupperDiscountData(superposition_discount);
                            discount_allView.addView(giftGoodView);
                        }
                    }
                    if (data.getShow_discount().getFull_discount() != null && data.getShow_discount().getFull_discount().size() > 0) {
                        for (CalculateGoodsDiscount.DiscountBean discountBean : data.getShow_discount().getFull_discount()) {
                            GiftGoodView giftGoodView = new GiftGoodView(mContext);
                            giftGoodView.setFullDiscountData(discountBean);
                            discount_allView.addView(giftGoodView);
                        }
                    }
                    if (data.getShow_discount().getGift_list() != null && data.getShow_discount().getGift_list().size() > 0) {
                        for (int j = 0; j < data.getShow_discount().getGift_list().size(); j++) {
                            CalculateGoodsDiscount.GiveGoodsBean giveGoodsBean = data.getShow_discount().getGift_list().get(j);
                            GiftGoodView giftGoodView = new GiftGoodView(mContext);
                            giftGoodView.setGiveData(giveGoodsBean, j == 0);
                            discount_allView.addView(giftGoodView);
                        }
                    }
                }

                // The discount section is shown only when at least one view was added, so an item
                // with no discount data leaves it hidden.
                if (discount_allView.getChildCount() > 0) {
                    llt_goods_discount.setVisibility(View.VISIBLE);
                } else {
                    llt_goods_discount.setVisibility(View.GONE);
                }

            } else {
                llt_goods_discount.setVisibility(View.GONE);
                // The base is confirmPrice, replaced by getOtherGoodPriceLevel's result when
                // is_show_class_price is 1. Both the level text and the level price below use this
                // base.
                int priceTemp = data.getConfirmPrice();
                if (data.getIs_show_class_price() == 1) {
                    priceTemp = UserTypeLevelUtil.getInstance().getOtherGoodPriceLevel(data.getConfirmPrice());
                }
                String priceLevel = UserTypeLevelUtil.getInstance().getFullDiscountPriceText(mContext, priceTemp);
                tv_level.setText(priceLevel);

                if (TextUtils.isEmpty(priceLevel)) {
                    rlt_price_level_show.setClickable(false);
                    rlt_price_level_show.setEnabled(false);
                    tv_level.setVisibility(View.GONE);
                    tv_price_level.setVisibility(View.GONE);
                    iv_arrow.setVisibility(View.GONE);
                }

                long discountPrice = UserTypeLevelUtil.getInstance().getLevelPrice(priceTemp, data);

                // Type 1 always shows the level price. Type 2 shows it only when
                // is_show_class_price is 1, and otherwise shows cost_price. Any other type shows
                // cost_price.
                switch (data.getType()) {
                    case 1:
                        tv_level_price_discount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(discountPrice));
                        tv_level_price_discount2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(discountPrice));
                        break;
                    case 2:
                        if (data.getIs_show_class_price() == 1) {
                            tv_level_price_discount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(discountPrice));
                            tv_level_price_discount2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(discountPrice));
                        } else {
                            tv_level_price_discount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getCost_price()));
                            tv_level_price_discount2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getCost_price()));
                        }
                        break;
                    default:
                        tv_level_price_discount.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getCost_price()));
                        tv_level_price_discount2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getCost_price()));
                        break;
                }
            }

            rlt_price_level_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition(), view);
                    }
                    // All flags are cleared first so that at most one item in the list is marked
                    // shown, then the tapped row's item is marked.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setShow(false);
                    }
                    datas.get(getAdapterPosition()).setShow(true);

                    // data is the item captured at bind. While it still sits at this position it
                    // is the item just marked, so the arrow turns with true; the full refresh then
                    // rebinds every row.
                    if (data.isShow()) {
                        AnimationManager.rotateArrow(iv_arrow, true);
                    } else {
                        AnimationManager.rotateArrow(iv_arrow, false);
                    }
                    notifyDataSetChanged();
                }
            });

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In add-shop mode, only additional goods can be removed; any other item gets
                    // a toast and no dialog.
                    if (isAddShop) {
                        if (data.getIs_additional() != 1) {
                            Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_103));
                            return;
                        }
                    }

                    // levelId falls back to -1 when it was never saved, which passes the check
                    // below. For users whose type is not 2, levels 0 to 2 make the tap do nothing,
                    // with no message.
                    final int levelId = SpUtils.getInt(mContext, "levelId", -1);

                    if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() != 2) {
                        if (levelId == 0 || levelId == 1 || levelId == 2) {
                            return;
                        }
                    }

                    final CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int closeType) {

                            // closeType 1 removes the item at the holder's current position. The
                            // adapter does not notify itself here; the updated list goes to
                            // iProductSelectCallback, which must be set before any delete is
                            // confirmed.
                            if (closeType == 1) {
                                datas.remove(getAdapterPosition());
                                boolean isSpecial = data.getIs_special_goods() == 1;
                                iProductSelectCallback.update(datas, isSpecial);//点击删除
                            }
                        }
                    });
                    commonAlertDialog.setType(1);
                    commonAlertDialog.setViewStyle(false, true, false);
                    commonAlertDialog.setOutOnclick(false);

                    // The width is 320 converted by sp2pxs. -2 is the WRAP_CONTENT height
                    // constant, and the dialog is centred.
                    commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
                    commonAlertDialog.setViewContent("",
                            mContext.getResources().getString(R.string.zhi20_v2_name_233),
                            mContext.getResources().getString(R.string.zhi20_v2_name_121),
                            mContext.getResources().getString(R.string.zhi20_v2_name_122));
                    // The cast fails unless the adapter was built with a FragmentActivity.
                    commonAlertDialog.showDialog(mContext, ((FragmentActivity) mContext).getSupportFragmentManager());
                }
            });

            String warnTipStr = null;
            boolean isNumDisable = false;

            // Worked example: is_limit 1 with max_buy 5 gives num 5. An additional item with
            // limit_num 3 makes it 3, and can_buy 4 then replaces that with 4 (it does not take
            // the smaller). A map value of 1 leaves 3. Without a limit, num starts at -1.
            int minBuyNum = 1;
            int num = 0;

            //商品限购数量
            if (data.getMin_buy() > 0) {
                // A min_buy of zero or less keeps the minimum at 1.
                minBuyNum = data.getMin_buy();
            }

            if (data.getIs_limit() == 1) {
                num = (int) data.getMax_buy();
                warnTipStr = "已超出最大购买数量";
            } else {
                num = -1;
            }

            //加购商品限购数量
            if (data.getIs_additional() == 1) {
                if (data.getAdditional_goods_limit_num() != -1) {
                    num = data.getAdditional_goods_limit_num();
                }
                if (data.getAdditional_can_buy() != -1) {
                    //用户自己可购买状态
                    num = data.getAdditional_can_buy();
                    if (additionalNumMap != null && !additionalNumMap.isEmpty()) {
                        long needLabNum = additionalNumMap.get(data.getA_id());
                        num = (int) (num - needLabNum);
                    }
                }
                warnTipStr = "当前可加购数量已达上限";
            }

            // This runs last, so for non-additional goods in add-shop mode its message replaces
            // any earlier limit message, and quantity editing is disabled.
            if (isAddShop) {
                if (data.getIs_additional() != 1) {
                    isNumDisable = true;//不可修改数量
                    warnTipStr = "当前已添加加购商品，不可调整";
                }
            }


            if (numberChangeView != null) {

                numberChangeView.setDecorViewContext(mContext);

                // The limits are applied before setData passes this row's position, the current
                // selected count and the shared listener.
                numberChangeView
                        .setControlsNum(num, minBuyNum)
                        .setData(position,
                                (int) data.getSelectCount(),
                                listener);

                numberChangeView.setControlsNumTips(isNumDisable, warnTipStr);
            }

            // The tag records this row's position at bind time. The click handler and the posted
            // cursor move compare it with the holder's current position to act only on the same
            // item.
            etNoteInfo.setTag(getAdapterPosition());
            // Drops any focus the recycled field kept from the previous item, so afterTextChanged
            // ignores text until the user focuses this row.
            etNoteInfo.clearFocus();
            etNoteInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) etNoteInfo.getTag();
                    if (pos == getAdapterPosition() && !TextUtils.isEmpty(etNoteInfo.getText())) {
                        //将光标移到最后面
                        etNoteInfo.setSelection(etNoteInfo.length());
                        etNoteInfo.setGravity(Gravity.START | Gravity.LEFT);
                    }
                }
            });

            // Detaches the watcher from the previous bind, so only this item's watcher writes
            // desc.
            if (noteWatcher != null) {
                etNoteInfo.removeTextChangedListener(noteWatcher);
            }
            noteWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Posting delays the cursor move until after the edit has been applied, so the
                    // cursor lands at the end of the new text.
                    etNoteInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            int pos = (int) etNoteInfo.getTag();
                            if (pos == getAdapterPosition()) {
                                //将光标移到最后面
                                etNoteInfo.setSelection(etNoteInfo.length());
                                etNoteInfo.setGravity(Gravity.START | Gravity.LEFT);
                            }
                        }
                    });
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The text is saved only when the tag matches the position given at this bind
                    // and the field has focus. Text set while the field is unfocused, or a stale
                    // row, leaves desc unchanged.
                    int pos = (int) etNoteInfo.getTag();
                    if (pos == position && etNoteInfo.hasFocus()) {
                        if (editable != null) {
                            desc = editable.toString();
                        }
                    }
                }
            };
            etNoteInfo.addTextChangedListener(noteWatcher);
        }
    }
}
