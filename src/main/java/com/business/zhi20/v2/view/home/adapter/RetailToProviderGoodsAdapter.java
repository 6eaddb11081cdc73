/*
 * Shows booking goods in a RecyclerView using two row kinds: header rows for items whose
 * goods_type is -1 or -2, and goods rows for all other items. Goods rows show a tag, price, stock
 * and a quantity stepper. setData supplies the list, and the plus, minus and typing handlers write
 * the chosen count and selected flag straight into that list's beans. After each change they pass
 * the whole list to the registered callback. setIProductSelectCallback must be called before the
 * user touches a stepper, and the adapter must be built with an Activity context.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.HashMap;
import java.util.List;

public class RetailToProviderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from setData. Quantity handlers change these beans in place and hand this
     * same list to the callback.
     */
    private List<NormalBookingInfo.DataBeanX.DataBean> mDatas;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private IProductSelectCallback iProductSelectCallback;
    private int levelId;
    /**
     * Counts keyed by an item's a_id, checked against additional_can_buy for add-on items. While
     * this map is null or empty, each item's own count is checked instead.
     */
    private HashMap<String, Long> additionalNumMap;

    public RetailToProviderGoodsAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setData is called.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for header rows and 0 for goods rows. These values must stay in step with the
        // cases in onCreateViewHolder.
        if (mDatas.get(position).getGoods_type() == -1 || mDatas.get(position).getGoods_type() == -2) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry binds nothing, so a recycled holder keeps whatever it last showed.
        if (mDatas.get(position) == null) {
            return;
        }
        // The holder class, not the view type, picks the bind method. Both follow from
        // getItemViewType through onCreateViewHolder.
        if (holder instanceof BookingTopViewHolder) {
            ((BookingTopViewHolder) holder).setData(mDatas.get(position));
        } else {
            ((NormalOrderGoodsViewHolder) holder).setNormalOrderGoodsData(mDatas.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1. Any other value would fall through to return null.
        switch (viewType) {
            case 0://普通商品
                View view = layoutInflater.inflate(R.layout.rlv_item_material_goods, parent, false);
                return new NormalOrderGoodsViewHolder(view);
            case 1:
                View view_type = layoutInflater.inflate(R.layout.rlv_item_mine_my_inventory_top_layout, parent, false);
                return new BookingTopViewHolder(view_type);
        }
        return null;
    }

    /**
     * The map is stored as given, so later changes the caller makes to it are seen by the click
     * and text handlers.
     */
    public void setAdditionalNumMap(HashMap<String, Long> additionalNumMap) {
        this.additionalNumMap = additionalNumMap;
    }

    /**
     * Replaces the list reference and redraws every row. Nothing is copied.
     */
    public void setData(List<NormalBookingInfo.DataBeanX.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Goods row holder. Its quantity handlers are rebuilt on every bind, and each captures that
     * bind's bean and position.
     */
    public class NormalOrderGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlt_increases)
        RelativeLayout rlt_increase;
        @BindView(R.id.tvAdd1s)
        TextView tvAdd1s;
        @BindView(R.id.tvAdd2s)
        TextView tvAdd2s;
        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.rlt_reduces)
        RelativeLayout rlt_reduce;
        @BindView(R.id.tv_reduces)/* 减*/
        TextView tv_reduce;
        @BindView(R.id.et_numbers)
        EditText et_number;
        @BindView(R.id.tv_total_numbers)
        TextView tv_total_number;
        @BindView(R.id.tvGoodType)
        TextView tvGoodType;
        @BindView(R.id.tv_average_price)
        TextView tv_average_price;
        @BindView(R.id.tv_market_price)
        TextView tv_market_price;
        @BindView(R.id.llt_number_changes)
        LinearLayout lltNumberChange;
        @BindView(R.id.rlt_goods_bottom)
        RelativeLayout rlt_goods_bottom;
        @BindView(R.id.llt_goods_bottom)
        LinearLayout llt_goods_bottom;
        @BindView(R.id.tv_free_stock)
        TextView tv_free_stock;
        @BindView(R.id.tv_average_monthly_delivery)
        TextView tv_average_monthly_delivery;
        @BindView(R.id.iv_limited_time_goods)
        ImageView ivLimitedTimeGoods;
        /**
         * The watcher added on the last bind, kept so the next bind can detach it. Otherwise a
         * recycled EditText would carry watchers for earlier items, each still writing into its
         * own old bean.
         */
        private TextWatcher boundTextWatcher;


        public NormalOrderGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Resets every view whose look depends on the item, so nothing carries over from a
         * recycled row. It then sets fresh listeners for plus, minus and typing. position is
         * captured by the text watcher and stored as the EditText tag.
         */
        public void setNormalOrderGoodsData(NormalBookingInfo.DataBeanX.DataBean data, int position) {
            // The limited-time image is shown only when lottery_background_img is non-empty.
            // Otherwise it is hidden so a recycled row does not keep another item's image.
            if (TextUtils.isEmpty(data.getLottery_background_img())) {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            } else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, data.getLottery_background_img(), R.color.transparent);
            }

            rlt_goods_bottom.setVisibility(View.GONE);
            lltNumberChange.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_goods_content.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, Util.dip2px(App.INSTANCE, 3));
            tv_average_price.setVisibility(View.VISIBLE);
            tv_average_price.setTextSize(11);
            tv_average_price.setText("市场价：");
            tv_market_price.setVisibility(View.VISIBLE);
            // The market price is shown with a strike-through, while tv_goods_content below shows
            // the price actually charged.
            tv_market_price.setText(PriceSubstringUtil.centToYuanGrouped(data.getMarket_price()));
            tv_market_price.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_total_number.setText(mContext.getResources().getString(R.string.zhi20_v2_name_212));

            BitmapUtil.setGlideImage(iv_goods_icon, data.getCover(), R.color.transparent);
            iv_goods_name.setText(data.getName() + "");
            // A goods_type of 2 tags the item as "other goods" and hides the stock row. A
            // goods_type of 1 tags it as normal goods and shows the stock row only if at least one
            // of stock_num and average_stock_num is non-empty. Any other type hides the tag.
            if (data.getGoods_type() == 2) {
                llt_goods_bottom.setVisibility(View.GONE);
                tvGoodType.setText("其他商品");
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_29);
            } else if (data.getGoods_type() == 1) {
                if (TextUtils.isEmpty(data.getStock_num()) &&
                        TextUtils.isEmpty(data.getAverage_stock_num())) {
                    llt_goods_bottom.setVisibility(View.GONE);
                } else {
                    llt_goods_bottom.setVisibility(View.VISIBLE);
                    tv_free_stock.setText(data.getStock_num());
                    tv_average_monthly_delivery.setText(data.getAverage_stock_num());
                }
                tvGoodType.setText("普通商品");
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_28);
            } else {
                tvGoodType.setVisibility(View.GONE);
            }

            // This check must stay after the goods_type branch because it overwrites that tag. For
            // example, an item with goods_type 2 and is_additional 1 ends up tagged as an add-on
            // item.
            if (data.getIs_additional() == 1) {
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setText("加购商品");
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_102);
            }


            //商品价格兼容展示
            if (data.getSelectCount() > 0 && data.getShow_price() > 0) {
                tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getShow_price()));
            } else {
                int price;
                price = data.getConfirmPrice();//店铺等级价格
                if (data.getIs_show_class_price() == 1) {
                    int otherGoodPriceLevel = UserTypeLevelUtil.getInstance().getOtherGoodPriceLevel(data.getConfirmPrice());
                    price = otherGoodPriceLevel;
                }
                long levelPrice = UserTypeLevelUtil.getInstance().getLevelPrice(price, data);
                // A type of 1 always shows the level price. A type of 2 shows the level price only
                // when is_show_class_price is 1, and cost_price otherwise. Every other type shows
                // cost_price. For example, type 2 with is_show_class_price 0 shows cost_price and
                // ignores levelPrice.
                switch (data.getType()) {
                    case 1:
                        tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(levelPrice));
                        break;
                    case 2:
                        if (data.getIs_show_class_price() == 1) {
                            tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(levelPrice));
                        } else {
                            tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getCost_price()));
                        }
                        break;
                    default:
                        tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getCost_price()));
                        break;
                }
            }
            // The old watcher is detached before setText below so the text written for this item
            // cannot trigger the watcher that captured the previous item's bean.
            if (boundTextWatcher != null) {
                et_number.removeTextChangedListener(boundTextWatcher);
                boundTextWatcher = null;
            }
            et_number.setText(StringManagerUtil.removeZero(data.getSelectCount() + ""));
            levelId = SpUtils.getInt(mContext, "levelId", -1);
            //判断减号按钮是否可用
            if (data.getMin_buy() > 0) {
                if (data.getSelectCount() == data.getMin_buy()) {
                    tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                } else {
                    tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                }
            } else {
                if (data.getSelectCount() == 0) {
                    tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                } else {
                    tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                }
            }
            // The plus buttons and text colors are reset to normal first, so a recycled row that
            // was greyed does not stay grey. The limit check below greys them again when needed.
            tvAdd1s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            tvAdd2s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            iv_goods_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
            tv_goods_content.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
            //判断加号按钮是否可用
            if ((data.getIs_limit() == 1) && (data.getSelectCount() >= data.getMax_buy())) {
                iv_goods_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                tv_goods_content.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                tvAdd1s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                tvAdd2s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);//灰色
            }

            iv_goods_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //添加
            rlt_increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so building the adapter with any other
                    // Context throws on the first tap. A tap is dropped when
                    // FastClick.isFastClick(500) returns false.
                    Util.hideKeyBoard3((Activity) mContext);
                    if (!FastClick.isFastClick(500)) {
                        return;
                    }
                    Long selectCount = data.getSelectCount();
                    Long number = 1L;
                    // The count is raised by one. For example, with a count of 3, is_limit 1 and
                    // max_buy 3, the new value 4 exceeds the cap, so only the toast shows and the
                    // bean is unchanged.
                    long cur_number = selectCount + number;
                    if ((data.getIs_limit() == 1) && cur_number > data.getMax_buy()) {
                        long maxBuy = data.getMax_buy();
                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_101));

                    } else {
                        // Add-on items have two further caps, and -1 means no cap for either.
                        // additional_goods_limit_num caps the item's own count. additional_can_buy
                        // caps the map entry for a_id plus one, or the new count when the map is
                        // empty. For example, a map value of 4 with additional_can_buy 4 gives 5 >
                        // 4, which is refused.
                        if (data.getIs_additional() == 1) {
                            if (data.getAdditional_goods_limit_num() != -1 && cur_number > data.getAdditional_goods_limit_num()) {
                                Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                return;
                            }
                            if (data.getAdditional_can_buy() != -1) {
                                if (additionalNumMap != null && !additionalNumMap.isEmpty()) {
                                    Long aLong = additionalNumMap.get(data.getA_id());
                                    if (aLong + 1 > data.getAdditional_can_buy()) {
                                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                        return;
                                    }
                                } else {
                                    if (cur_number > data.getAdditional_can_buy()) {
                                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                        return;
                                    }
                                }
                            }
                        }

                        // The count is written to both the field and the bean.
                        // notifyDataSetChanged then rebinds every row so button states are
                        // recomputed from the beans before the callback sees the list.
                        et_number.setText(StringManagerUtil.removeZero(cur_number + ""));
                        data.setSelectCount(cur_number);
                        if (cur_number > 0) {
                            data.setSelected(true);
                        } else {
                            data.setSelected(false);
                        }
                        notifyDataSetChanged();
                        // Called without a null check, so setIProductSelectCallback must have run
                        // before any tap.
                        iProductSelectCallback.update(mDatas);
                    }
                }
            });

            //减少
            rlt_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.hideKeyBoard3((Activity) mContext);
                    if (!FastClick.isFastClick(500)) {
                        return;
                    }
                    // With min_buy positive, the count cannot go below min_buy and a toast says
                    // so. Otherwise it stops silently at 0. For example, with min_buy 2, a count
                    // of 3 becomes 2 and a count of 2 stays 2 with the toast.
                    if (data.getMin_buy() > 0) {
                        if (data.getSelectCount() <= data.getMin_buy()) {
                            Util.showTextBToast(mContext, "订货数量不可以低于" + data.getMin_buy() + "盒哦～", false);
                            return;
                        } else {
                            Long selectCount = data.getSelectCount();
                            long cur_number = selectCount - 1;
                            et_number.setText(StringManagerUtil.removeZero(cur_number + ""));
                            data.setSelectCount(cur_number);
                            if (cur_number <= 0) {
                                data.setSelected(false);
                            } else {
                                data.setSelected(true);
                            }
                        }
                    } else {
                        if (data.getSelectCount() <= 0) {
                            return;
                        } else {
                            Long selectCount = data.getSelectCount();
                            long cur_number = selectCount - 1;
                            et_number.setText(StringManagerUtil.removeZero(cur_number + ""));
                            data.setSelectCount(cur_number);
                            if (cur_number <= 0) {
                                data.setSelected(false);
                            } else {
                                data.setSelected(true);
                            }
                        }
                    }
                    notifyDataSetChanged();
                    iProductSelectCallback.update(mDatas);
                }
            });
            // The tag records which position this row was bound for. The handlers compare it with
            // getAdapterPosition or the captured position so that only the row's current item is
            // acted on.
            et_number.setTag(position); //绑定操作的EditText当前被点击的position（唯一tag）
            // Focus is cleared because onTextChanged below only acts while the field has focus.
            // The bind's own setText therefore never counts as typing.
            et_number.clearFocus();
            et_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the cursor to the end of a non-empty value when the field is tapped.
                    if ((int) et_number.getTag() == getAdapterPosition()) {//判断点击的是否是同一个item
                        if (!TextUtils.isEmpty(et_number.getText())) {
                            et_number.setSelection(et_number.length()); //防止EditText获取焦点后光标自动到首位,让其定位到末位
                            et_number.setGravity(Gravity.CENTER);
                        }
                    }
                }
            });
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The selection is posted so it runs after the text change finishes, when
                    // length() already reflects the new text.
                    et_number.post(new Runnable() {
                        @Override
                        public void run() {
                            if ((int) et_number.getTag() == getAdapterPosition()) {//判断点击的是否是同一个item
                                et_number.setSelection(et_number.length());
                                et_number.setGravity(Gravity.CENTER);
                            }
                        }
                    });

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Edits count only while this field has focus and its tag still equals the
                    // bound position. The setText calls inside run this method again with the
                    // corrected text. For example, with min_buy 3, typing "1" stores 3 and writes
                    // "3", and the rerun parses 3, which is not below 3.
                    if ((int) et_number.getTag() == position && et_number.hasFocus()) { //判断点击的是否是同一个item
                        String number_str = et_number.getText().toString().trim();

                        if (data.getMin_buy() > 0) {//设置最小购买量时比较
                            // With a minimum set, an empty, non-positive or too-small value snaps
                            // to min_buy, and the item stays selected.
                            if (TextUtils.isEmpty(number_str) || number_str == null || Long.parseLong(number_str) <= 0 || Long.parseLong(number_str) < data.getMin_buy()) {
                                data.setSelectCount(data.getMin_buy());
                                et_number.setText(data.getMin_buy() + "");
                                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                            } else {
                                data.setSelectCount(Long.parseLong(number_str));
                                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                            }
                            data.setSelected(true);

                        } else {
                            // Without a minimum, an empty or non-positive value clears both the
                            // count and the selection.
                            if (TextUtils.isEmpty(number_str) || number_str == null || Long.parseLong(number_str) <= 0) {
                                data.setSelectCount(0L);
                                data.setSelected(false);
                                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                            } else {
                                long selectCount = Long.parseLong(number_str);//添加购物车的总数量

                                // For limited items, a value above max_buy is clamped to max_buy
                                // with a toast. Reaching max_buy exactly greys the plus buttons
                                // and texts, and a value below it restores them. For example, with
                                // max_buy 5, typing 8 stores 5.
                                if (data.getIs_limit() == 1) {
                                    //是否限购 0 1是
                                    if (selectCount > data.getMax_buy()) {
                                        //已达到可购数量的最大
                                        selectCount = data.getMax_buy();
                                        et_number.setText(selectCount + "");
                                        tvAdd1s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                        tvAdd2s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                        iv_goods_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                                        tv_goods_content.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_101));
                                    } else if (selectCount == data.getMax_buy()) {
                                        tvAdd1s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                        tvAdd2s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                        iv_goods_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                                        tv_goods_content.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                                    } else if (selectCount < data.getMax_buy()) { //可加购
                                        tvAdd1s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                                        tvAdd2s.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                                        iv_goods_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
                                        tv_goods_content.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
                                    }
                                }
                                // Add-on caps work as in the plus handler, with -1 meaning no cap.
                                // With a non-empty map, the projected total is the map value minus
                                // the old count plus the new one. For example, a map value of 5,
                                // old count 2 and new count 4 gives 7; if additional_can_buy is 6,
                                // the count reverts to 2.
                                if (data.getIs_additional() == 1) {
                                    if (data.getAdditional_goods_limit_num() != -1 && selectCount > data.getAdditional_goods_limit_num()) {
                                        selectCount = data.getAdditional_goods_limit_num();
                                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                        et_number.setText(selectCount + "");
                                    }

                                    if (data.getAdditional_can_buy() != -1) {
                                        if (additionalNumMap != null && !additionalNumMap.isEmpty()) {
                                            Long aLong = additionalNumMap.get(data.getA_id()) - data.getSelectCount() + selectCount;
                                            if (aLong > data.getAdditional_can_buy()) {
                                                selectCount = data.getSelectCount();
                                                Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                                et_number.setText(selectCount + "");
                                            }
                                        } else {
                                            if (selectCount > data.getAdditional_can_buy()) {
                                                selectCount = data.getAdditional_can_buy();
                                                Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                                et_number.setText(selectCount + "");
                                            }
                                        }
                                    }
                                }
                                // The clamped value is written to the bean before the fast-click
                                // check, so the bean is always current even when the callback is
                                // skipped.
                                data.setSelectCount(selectCount);
                                data.setSelected(true);
                                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                            }
                        }
                        // Only the callback depends on FastClick.isFastClick(500). The bean has
                        // already been updated above.
                        if (!FastClick.isFastClick(500)) {
                            return;
                        }

                        iProductSelectCallback.update(mDatas);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A leading zero is dropped once the text has two or more characters. For
                    // example, "05" becomes "5", and the setText call reruns the watcher with the
                    // shorter text.
                    if ((int) et_number.getTag() == position) {
                        //限制首位不能为0
                        if (et_number.hasFocus()
                                && !s.toString().isEmpty() && s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                            et_number.setText(s.toString().substring(1, s.toString().length()));
                        }
                    }

                }
            };

            // The watcher is kept so the next bind of this holder can remove it before adding its
            // own.
            boundTextWatcher = textWatcher;
            et_number.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Must be set before any quantity change, since all three quantity handlers call the callback
     * directly.
     */
    public void setIProductSelectCallback(RetailToProviderGoodsAdapter.IProductSelectCallback iProductSelectCallback) {
        this.iProductSelectCallback = iProductSelectCallback;
    }

    /**
     * Receives the adapter's whole list after each quantity change, with counts and selected flags
     * already updated in the beans.
     */
    public interface IProductSelectCallback {
        void update(List<NormalBookingInfo.DataBeanX.DataBean> mDatas);
    }

    /**
     * Header row for items whose goods_type is -1 or -2. It uses plain findViewById instead of
     * field binding.
     */
    public class BookingTopViewHolder extends RecyclerView.ViewHolder {

        private TextView tvGoodTypeName;
        private TextView tvGoodTypeContent;
        private LinearLayout lltGoodsType;

        public BookingTopViewHolder(@NonNull View itemView) {
            super(itemView);
            lltGoodsType = itemView.findViewById(R.id.lltGoodsType);
            tvGoodTypeName = itemView.findViewById(R.id.tvGoodTypeName);
            tvGoodTypeContent = itemView.findViewById(R.id.tvGoodTypeContent);
        }

        public void setData(NormalBookingInfo.DataBeanX.DataBean data) {
            tvGoodTypeName.setText(data.getName());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lltGoodsType.getLayoutParams();
            // A goods_type of -1 hides the description and uses a 17dp top margin. A goods_type of
            // -2 shows goods_content with a 5dp top margin. Both use a 12dp bottom margin.
            if (data.getGoods_type() == -1) {
                tvGoodTypeContent.setVisibility(View.GONE);
                layoutParams.setMargins(0, Util.dip2px(App.INSTANCE, 17), 0, Util.dip2px(App.INSTANCE, 12));

            } else {
                layoutParams.setMargins(0, Util.dip2px(App.INSTANCE, 5), 0, Util.dip2px(App.INSTANCE, 12));
                tvGoodTypeContent.setVisibility(View.VISIBLE);
                tvGoodTypeContent.setText(data.getGoods_content());
            }

            // The margins above only change the params object in place. Setting it back here makes
            // the new margins take effect.
            lltGoodsType.setLayoutParams(layoutParams);

        }
    }
}
