/*
 * Shows a flat list that mixes section title strings with goods beans, using one row layout for
 * each. A goods row shows type labels, a corner image, prices chosen from level_id, discount
 * badges and a quantity stepper with an editable count. Every quantity change writes selectCount
 * and the selected flag straight into the bean held in datas. It then calls update(), which hands
 * all goods beans in list order to the registered callback. setData must come before layout. The
 * callback must be set before any quantity change, because update() calls it unconditionally.
 * additionalNumMap, when set, feeds the add-on purchase limits.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.business.zhi20.v2.view.store.activity.GiftGoodView;
import com.business.zhi20.v2.view.store.dialog.BuyGoodsTipDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.httplib.bean.beanresponse.CalculateGoodsDiscount;
import com.example.commonlib.httplib.bean.beanresponse.RetailStoreGoodsListBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetailStoreGoodsListGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * Receives the goods beans after each count change. It is not null-checked, so it must be set
     * before a row's stepper or count field is used.
     */
    private IProductSelectCallback iProductSelectCallback;
    private Context mContext;
    /**
     * Holds String entries for titles and RetailStoreGoodsListBean.DataBean entries for goods. Any
     * entry that is not a DataBean is treated as a title and cast to String when bound.
     */
    private List<Object> datas;
    /**
     * When false, suppresses most limit toasts in the stepper clicks and both text watchers.
     */
    private boolean showToast = true;
    /**
     * The price level used by setPriceLevelView. It is passed on directly, or mapped through
     * UserTypeLevelUtil for goods with is_show_class_price == 1.
     */
    private int level_id;
    /**
     * Keyed by a bean's a_id. The add-on checks treat the value as the count already taken under
     * that key, including this row's current count. The map is not copied, so later edits by the
     * caller apply on the next check.
     */
    private HashMap<String, Long> additionalNumMap;

    public RetailStoreGoodsListGoodsAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Drops the title strings and keeps the order of the goods. The callback gets the same bean
     * objects, with counts already written by the stepper or text watcher.
     */
    private void update() {
        List<RetailStoreGoodsListBean.DataBean> customList = new ArrayList<>();
        for (Object obj : datas) {
            if (obj instanceof RetailStoreGoodsListBean.DataBean) {
                customList.add((RetailStoreGoodsListBean.DataBean) obj);
            }
        }
        iProductSelectCallback.update(customList);
    }

    public List<Object> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setData.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a goods row and type 2 is anything else. onCreateViewHolder relies on these
        // two values.
        if (datas.get(position) instanceof RetailStoreGoodsListBean.DataBean) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class created for the view type. Each cast assumes the entry at
        // this position still has that type.
        if (holder instanceof MaterialGoodsViewHolder) {
            ((MaterialGoodsViewHolder) holder).setMaterialGoodsData((RetailStoreGoodsListBean.DataBean) datas.get(position), position);
        } else if (holder instanceof TitleHodler) {
            ((TitleHodler) holder).setData((String) datas.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than 1 gets the title layout, so only the values 1 and 2 from
        // getItemViewType are expected.
        if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.rlv_item_material_goods, parent, false);
            MaterialGoodsViewHolder materialWarehousingViewHolder = new MaterialGoodsViewHolder(view);
            holder = materialWarehousingViewHolder;
        } else {
            View view = layoutInflater.inflate(R.layout.item_retail_title_layout, parent, false);
            holder = new TitleHodler(view);
        }
        return holder;
    }

    /**
     * Keeps the caller's list reference without copying it, so counts written into beans are
     * visible to the caller. It rebinds every row.
     */
    public void setData(List data, int level_id) {
        this.datas = data;
        this.level_id = level_id;
        notifyDataSetChanged();
    }

    /**
     * Only changes the price level. Rows with selectCount > 0 and show_price > 0 still show
     * show_price after the rebind, not a level price.
     */
    public void setIsChangePrice(int level_id) {
        this.level_id = level_id;
        notifyDataSetChanged();
    }

    public void setIProductSelectCallback(IProductSelectCallback iProductSelectCallback) {
        this.iProductSelectCallback = iProductSelectCallback;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Stored by reference; an empty map is treated the same as null by the add-on checks.
     */
    public void setAdditionalNumMap(HashMap<String, Long> additionalNumMap) {
        this.additionalNumMap = additionalNumMap;
    }

    public class TitleHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public TitleHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For the one title equal to string c_a_77, the characters from index 4 to the end are
         * colored and set to 12dp. For example, a 10-character title styles characters 4 to 9. The
         * title must be at least 4 characters long, or setSpan throws.
         */
        public void setData(String title) {
            tvTitle.setVisibility(View.VISIBLE);
            if (title.equals(mContext.getString(R.string.c_a_77))) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA200")), 4, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(12, true), 4, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvTitle.setText(ssb);
            } else {
                tvTitle.setText(title);
            }
        }
    }

    public class MaterialGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.rlt_reduces)
        RelativeLayout rlt_reduce;
        @BindView(R.id.rlt_increases)
        RelativeLayout rlt_increase;
        @BindView(R.id.tv_reduces)
        TextView tv_reduce;
        @BindView(R.id.tv_total_numbers)
        TextView tv_total_number;
        @BindView(R.id.et_numbers)
        EditText et_number;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.tvAdd1s)
        TextView tvAdd1;
        @BindView(R.id.tvAdd2s)
        TextView tvAdd2;
        @BindView(R.id.tvGoodType)
        TextView tvGoodType;
        @BindView(R.id.tv_average_price)
        TextView tv_average_price;
        @BindView(R.id.tv_market_price)
        TextView tv_market_price;
        @BindView(R.id.llt_goods_bottom_change_number)
        LinearLayout llt_goods_bottom_change_number;
        @BindView(R.id.llt_number_changes)
        LinearLayout lltNumberChange;
        @BindView(R.id.iv_limited_time_goods)
        ImageView ivLimitedTimeGoods;
        //特价优惠
        @BindView(R.id.llt_goods_discount)
        LinearLayout llt_goods_discount;
        @BindView(R.id.discount_allView)
        LinearLayout discount_allView;
        /**
         * The watchers from the last bind are kept so the next bind can remove them. Without this,
         * a recycled row's EditText would pile up watchers tied to earlier items.
         */
        private TextWatcher limitWatcher;
        private TextWatcher countWatcher;
        /**
         * A single Runnable instance, so removeCallbacks in the count watcher can cancel a
         * still-pending deferred update before posting a new one.
         */
        private final Runnable pendingUpdate = () -> update();

        public MaterialGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Level 2 shows vip_price and level 3 shows family_price. Level 1 and any other value fall
         * back to cost_price. Each price is formatted with centToYuanGrouped and given a "¥"
         * prefix.
         */
        private void setPriceLevelView(int otherGoodPriceLevel,
                                       RetailStoreGoodsListBean.DataBean goods_data) {
            switch (otherGoodPriceLevel) {
                case 2://vip_price
                    tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goods_data.getVip_price()));
                    break;
                case 3://family_price
                    tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goods_data.getFamily_price()));
                    break;
                case 1:
                default:
                    tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goods_data.getCost_price()));
                    break;
            }
        }

        /**
         * Removes the previous bind's watchers first, so the setText calls below are not seen as
         * edits of the old item.
         */
        public void setMaterialGoodsData(RetailStoreGoodsListBean.DataBean goods, int position) {
            et_number.removeTextChangedListener(limitWatcher);
            et_number.removeTextChangedListener(countWatcher);
            // Type 1 and type 2 get their own label text and background. Any other type hides
            // tvGoodType, but tvTag still gets the type-2 text.
            if (goods.getType() == 1) {
                tvGoodType.setText("普通商品");
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setBackgroundResource(R.drawable.shape_inventory_right_blue_label);
                tvTag.setText("普通商品");
                tvTag.setBackgroundResource(R.drawable.shape_13);
            } else if (goods.getType() == 2) {
                tvGoodType.setText("其他商品");
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setBackgroundResource(R.drawable.shape_inventory_right_green_label);
                tvTag.setText("其他商品");
                tvTag.setBackgroundResource(R.drawable.shape_14);
            } else {
                tvGoodType.setVisibility(View.GONE);
                tvTag.setText("其他商品");
                tvTag.setBackgroundResource(R.drawable.shape_14);
            }
            // Runs after the type labels, so an add-on item shows the add-on label and background
            // whatever its type.
            if (goods.getIs_additional() == 1) {
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setText("加购商品");
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_102);
                tvTag.setText("加购商品");
                tvTag.setBackgroundResource(R.drawable.shape_corners_bg_102);
            }

            // 显示限时商品角标
            if (TextUtils.isEmpty(goods.getLottery_background_img())) {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            } else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, goods.getLottery_background_img(), R.color.transparent);
            }

            //限购
            if (goods.getIs_limit() == 1 && goods.getBuy_max() == 0) {
                // Cleared first so a recycled row never keeps a dialog listener from another item.
                itemView.setOnClickListener(null);
                if (goods.getGoods_id() == 221) {
                    itemView.setOnClickListener(v -> {
                        BuyGoodsTipDialog buyGoodsTipDialog = new BuyGoodsTipDialog(mContext);
                        if (!TextUtils.isEmpty(goods.getIs_limit_msg())) {
                            buyGoodsTipDialog.setInfo(goods.getIs_limit_msg());
                        }
                        buyGoodsTipDialog.show();
                    });
                }
                tvAdd1.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                tvAdd2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                iv_goods_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_2));
                tv_goods_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_2));
            } else {
                iv_goods_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_1));
                tv_goods_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_1));
                itemView.setOnClickListener(null);
                tvAdd1.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                tvAdd2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            }
            tv_total_number.setText("购买数量");
            BitmapUtil.setGlideImage(iv_goods_icon, goods.getCover(), R.color.transparent);
            iv_goods_name.setText("" + goods.getName());
            llt_goods_bottom_change_number.setVisibility(View.GONE);
            lltNumberChange.setVisibility(View.VISIBLE);
            // Changes the existing layout params in place, setting a 3dp bottom margin converted
            // with dip2px.
            RelativeLayout.LayoutParams goodContentHight = (RelativeLayout.LayoutParams) tv_goods_content.getLayoutParams();
            goodContentHight.setMargins(0, 0, 0, Util.dip2px(App.INSTANCE, 3.0f));
            tv_average_price.setVisibility(View.VISIBLE);
            tv_average_price.setTextSize(11);
            tv_average_price.setText("市场价：");
            tv_market_price.setVisibility(View.VISIBLE);
            tv_market_price.setText(PriceSubstringUtil.centToYuanGrouped(goods.getMarket_price()));
            // Replaces all paint flags with anti-aliasing and strike-through, so the market price
            // is drawn crossed out.
            tv_market_price.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            //选中数量
            if (goods.getSelectCount() > 0 && goods.getShow_price() > 0) {
                tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goods.getShow_price()));
                //折扣名称
                discount_allView.removeAllViews();
                if (goods.getIs_show_class_price() == 1 && !TextUtils.isEmpty(goods.getIs_show_class_price_msg())) {
                    GiftGoodView giftGoodView = new GiftGoodView(mContext);
                    giftGoodView.setPriceMsg(goods.getIs_show_class_price_msg());
                    discount_allView.addView(giftGoodView);
                }
                // Badges are added in a fixed order: the class-price message, then superposition
                // discounts, then full discounts, then gifts.
                if (goods.getShow_discount() != null) {
                    if (goods.getShow_discount().getSuperposition_discount() != null && goods.getShow_discount().getSuperposition_discount().size() > 0) {
                        for (CalculateGoodsDiscount.DiscountBean bean : goods.getShow_discount().getSuperposition_discount()) {
                            GiftGoodView giftGoodView = new GiftGoodView(mContext);
                            giftGoodView.setSupperDiscountData(bean);
                            discount_allView.addView(giftGoodView);
                        }
                    }
                    if (goods.getShow_discount().getFull_discount() != null && goods.getShow_discount().getFull_discount().size() > 0) {
                        for (CalculateGoodsDiscount.DiscountBean bean : goods.getShow_discount().getFull_discount()) {
                            GiftGoodView giftGoodView = new GiftGoodView(mContext);
                            giftGoodView.setFullDiscountData(bean);
                            discount_allView.addView(giftGoodView);
                        }
                    }
                    if (goods.getShow_discount().getGift_list() != null && goods.getShow_discount().getGift_list().size() > 0) {
                        for (int j = 0; j < goods.getShow_discount().getGift_list().size(); j++) {
                            CalculateGoodsDiscount.GiveGoodsBean bean = (CalculateGoodsDiscount.GiveGoodsBean) goods.getShow_discount().getGift_list().get(j);
                            GiftGoodView giftGoodView = new GiftGoodView(mContext);
                            // Only the first gift entry is passed true, so that flag marks the
                            // head of the gift list.
                            giftGoodView.setGiveData(bean, j == 0);
                            discount_allView.addView(giftGoodView);
                        }
                    }
                }
                // The discount area shows only if at least one badge was added, even when
                // show_discount itself is non-null.
                if (discount_allView.getChildCount() > 0) {
                    llt_goods_discount.setVisibility(View.VISIBLE);
                } else {
                    llt_goods_discount.setVisibility(View.GONE);
                }
            } else {
                llt_goods_discount.setVisibility(View.GONE);
                //获取价位差异
                //初始化价位级别
                int otherGoodPriceLevel = level_id;
                if (goods.getIs_show_class_price() == 1) {
                    otherGoodPriceLevel = UserTypeLevelUtil.getInstance().getOtherGoodPriceLevel(level_id);
                }
                //其他商品并且设置了价位直接展示
                switch (goods.getType()) {
                    case 1:// 普通商品
                        setPriceLevelView(otherGoodPriceLevel, goods);
                        break;
                    case 2://其他商品
                        if (goods.getIs_show_class_price() == 1) {
                            setPriceLevelView(otherGoodPriceLevel, goods);
                        } else {
                            tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goods.getCost_price()));
                        }
                        break;
                    default:
                        tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goods.getCost_price()));
                        break;
                }

            }

            // The watchers are detached at this point, so showing the stored count triggers
            // neither the limit check nor a count callback.
            et_number.setText(StringManagerUtil.removeZero("" + goods.getSelectCount()));
            // The reduce button is greyed at zero; the count watcher and the click handlers update
            // this background as the count changes.
            if (goods.getSelectCount() == 0) {
                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            } else {
                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            }
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                /**
                 * 当数字大于限购数量限制还原最大限制
                 */
                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the bean at the row's current layout position rather than the bound
                    // one, so the check uses whatever item the row shows now.
                    RetailStoreGoodsListBean.DataBean needBean = (RetailStoreGoodsListBean.DataBean) datas.get(getLayoutPosition());
                    if (!TextUtils.isEmpty(s.toString().trim()) && et_number.getText().toString().trim() != null && Long.parseLong(et_number.getText().toString().trim()) >= 0) {
                        long count = Long.parseLong(s.toString().trim());
                        // Example: buy_max 5 with 8 typed gives the text "5". The nested setText
                        // reruns the watchers, and when the field has focus the count watcher
                        // stores 5 in place of 8.
                        if (needBean.getIs_limit() == 1 && count > needBean.getBuy_max()) {
                            et_number.setText("" + needBean.getBuy_max());
                            if (showToast) {
                                Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_101));
                            }
                        }
                    }
                }
            };
            et_number.addTextChangedListener(limitWatcher);
            // FastClick.isFastClick(500) must return true or the click is ignored, which throttles
            // repeated taps.
            rlt_increase.setOnClickListener(v -> {
                if (!FastClick.isFastClick(500)) return;
                RetailStoreGoodsListBean.DataBean needBean = (RetailStoreGoodsListBean.DataBean) datas.get(getLayoutPosition());
                // The next count is checked in order: the add-on per-item limit, then the add-on
                // group limit, then buy_max for limited goods. A value of -1 disables either
                // add-on limit. Example: additional_goods_limit_num 3 with a count of 3 gives add
                // 4 > 3, so a toast shows and nothing changes.
                Long add = goods.getSelectCount() + 1;

                if (needBean.getIs_additional() == 1) {
                    if (needBean.getAdditional_goods_limit_num() != -1 && add > needBean.getAdditional_goods_limit_num()) {
                        if (showToast) {
                            Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                        }
                        return;
                    }
                    if (needBean.getAdditional_can_buy() != -1) {
                        if (additionalNumMap == null || additionalNumMap.isEmpty()) {
                            if (add > needBean.getAdditional_can_buy()) {
                                if (showToast) {
                                    Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                }
                                return;
                            }
                        } else {
                            // With a map present, the group total for this a_id plus one is
                            // compared with additional_can_buy instead of the row count.
                            Long oldNum = additionalNumMap.get(needBean.getA_id());
                            Long newNum = oldNum + 1;
                            if (newNum > needBean.getAdditional_can_buy()) {
                                if (showToast) {
                                    Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                }
                                return;
                            }
                        }
                    }
                }
                if (needBean.getIs_limit() == 1 && add > needBean.getBuy_max()) {

                    if (showToast) {
                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_101));
                    }
                    return;
                }
                // The text is set first. The count watcher ignores it unless the field has focus,
                // so the bean is updated directly afterwards and the callback runs.
                et_number.setText(StringManagerUtil.removeZero("" + add));
                goods.setSelectCount(add);
                goods.setSelected(add > 0);

                update();

            });
            rlt_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClick.isFastClick(500)) return;
                    // Stops at zero. The selected flag follows whether the new count is above
                    // zero.
                    if (goods.getSelectCount() > 0) {
                        Long reduce = goods.getSelectCount() - 1;
                        et_number.setText(StringManagerUtil.removeZero("" + reduce));
                        goods.setSelectCount(reduce);
                        goods.setSelected(reduce > 0);
                        update();
                    }
                }
            });

            // The tag records the bind position. The click handler and the watchers compare it
            // with the holder's position so work for an older bind is skipped.
            et_number.setTag(position);
            // Dropping focus makes the count watcher, which acts only on a focused field, ignore
            // changes made while rebinding.
            et_number.clearFocus();
            et_number.setOnClickListener(view1 -> {
                // Moves the cursor to the end of a non-empty count when tapped, as long as the row
                // still shows the same position.
                if ((int) et_number.getTag() == getAdapterPosition() && !TextUtils.isEmpty(et_number.getText())) {
                    et_number.setSelection(et_number.length());
                    et_number.setGravity(Gravity.CENTER);
                }
            });
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Posted, so the cursor moves to the end only after the pending edit has been
                    // applied to the text.
                    et_number.post(() -> {
                        if ((int) et_number.getTag() == getAdapterPosition()) {
                            et_number.setSelection(et_number.length());
                            et_number.setGravity(Gravity.CENTER);
                        }
                    });
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Ignores changes made while the field is unfocused, such as stepper clicks
                    // and rebinding, and changes on a holder now bound to another position.
                    if ((int) et_number.getTag() != position || !et_number.hasFocus()) {
                        return;
                    }
                    String desContext = et_number.getText().toString().trim();
                    // An empty field or a value of zero or below clears the count and the
                    // selection.
                    if (TextUtils.isEmpty(desContext) || desContext == null || Integer.valueOf(desContext) <= 0) {
                        goods.setSelectCount(0L);
                        goods.setSelected(false);
                        tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                    } else {
                        long num = Long.parseLong(desContext);
                        long oldNum = goods.getSelectCount();
                        if (goods.getIs_additional() == 1) {
                            if (goods.getAdditional_goods_limit_num() != -1 && num > goods.getAdditional_goods_limit_num()) {
                                // The clamp to additional_goods_limit_num always happens; only
                                // the toast depends on showToast. The setText here fires this
                                // watcher again with the clamped value.
                                num = goods.getAdditional_goods_limit_num();
                                et_number.setText("" + goods.getAdditional_goods_limit_num());
                                if (showToast) {
                                    Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                }
                            }
                            if (goods.getAdditional_can_buy() != -1) {
                                // Without a map, the typed number is compared directly with
                                // additional_can_buy. This toast is shown even when showToast is
                                // false.
                                if (additionalNumMap == null || additionalNumMap.isEmpty()) {
                                    if (num > goods.getAdditional_can_buy()) {
                                        num = goods.getAdditional_can_buy();
                                        et_number.setText("" + goods.getAdditional_can_buy());
                                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                    }
                                } else {
                                    Long oldBuyNumFromAdapter = additionalNumMap.get(goods.getA_id());
                                    //现数量-现在已买数量+新数量>最大购买数量
                                    if (oldBuyNumFromAdapter - oldNum + num > goods.getAdditional_can_buy()) {
                                        if (showToast) {
                                            num = oldNum;
                                            et_number.setText(num + "");
                                            Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                        }
                                    }
                                }
                            }

                        }
                        // Any positive count that reaches this point is stored and marks the item
                        // as selected.
                        goods.setSelectCount(num);
                        goods.setSelected(true);
                        tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                    }
                    // The count is already stored in the bean. For rapid edits the callback is
                    // deferred until the edits pause.
                    et_number.removeCallbacks(pendingUpdate);
                    if (!FastClick.isFastClick(500)) {
                        et_number.postDelayed(pendingUpdate, 500);
                        return;
                    }
                    // Reached only when FastClick allows an immediate call; the other path waits
                    // 500 ms via pendingUpdate.
                    update();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ((int) et_number.getTag() != position || !et_number.hasFocus()) {
                        return;
                    }
                    // Strips one leading zero from a count of two or more characters. The nested
                    // setText reruns this watcher, so "005" becomes "05" and then "5".
                    if (!s.toString().isEmpty() && s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                        et_number.setText(s.toString().substring(1, s.toString().length()));
                    }
                }
            };
            et_number.addTextChangedListener(textWatcher);
            // Kept so the next setMaterialGoodsData removes it before binding again.
            countWatcher = textWatcher;
        }
    }

    /**
     * Receives only goods beans, in list order, with titles removed. They are the same objects
     * held in the adapter's list.
     */
    public interface IProductSelectCallback {
        void update(List<RetailStoreGoodsListBean.DataBean> datas);
    }
}
