/*
 * Binds each PurchaseShopAdditionalBean row of an order-editing list, letting the user raise,
 * lower, type or delete a quantity and enter one shared note. Quantity changes from the stepper
 * buttons and from typing end in changeNumber, which writes the new count into the matching
 * netList entries (matched on goods_id and a_id) and hands the whole mData list to the
 * IProductSelectCallback. deleteNumber removes a row from both lists the same way. Limits come
 * from the row itself (min_buy, additional_goods_limit_num, additional_can_buy, with -1 skipping a
 * cap) and, when set, from additionalNumMap totals shared across rows. The owner supplies the
 * callback, netList and, if used, additionalNumMap before the user edits anything, and the setters
 * for shipment mode, arrow state and freight each trigger a full rebind.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.UserTypeLevelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseShopAdditionalBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.animation.AnimationManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 订单修改数量
 */
public class PurchaseAddGoodsAdapter extends BaseQuickAdapter<PurchaseShopAdditionalBean, BaseViewHolder> {

    /**
     * Row style selector read on every bind: RETAIL_TYPE shows the sale price line with no side
     * margins, while any other value, such as LEVEL_TYPE, shows the statistics block and adds 12dp
     * side margins.
     */
    public final static int RETAIL_TYPE = 11;
    public final static int LEVEL_TYPE = 12;
    private int viewType = RETAIL_TYPE;

    /**
     * Entries here are matched to rows by goods_id plus a_id. changeNumber and
     * notifyNetListAndSetDataChanged write counts into them and deleteNumber removes them.
     */
    private List<MaterialCommitOrderBean.SkuIdBean> netList;//购物车数据（网络）
    /**
     * Called after every count change or delete with the full mData list; it is used without a
     * null check, so it must be set before any row can be edited.
     */
    private IProductSelectCallback iProductSelectCallback;//商品选择回调接口

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Note text shared by all rows: whichever note field was last edited while focused overwrites
     * it, and getDesc returns that value.
     */
    private String desc;
    private boolean isShipment;
    /**
     * One-shot flag from setIsShow: the first row bound afterwards whose own show flag is set gets
     * its arrow rotated back, and that bind clears this flag.
     */
    private boolean isShow;
    /**
     * Footer amount shown under each run of special goods, formatted through
     * PriceSubstringUtil.centToYuanGrouped.
     */
    private long specialGoodsFreight = 0;
    /**
     * Per-a_id total used by the add-on limit checks. When non-empty it must hold every bound
     * row's a_id, because the looked-up Long is unboxed without a null check.
     */
    private HashMap<String, Long> additionalNumMap;

    public PurchaseAddGoodsAdapter(@Nullable List<PurchaseShopAdditionalBean> data) {
        super(R.layout.item_add_purchase_good, data);
    }

    /**
     * Rebuilds every part of a possibly recycled row view, so each visibility, background and
     * margin is set on both branches; leaving a branch out would let a value from a previous row
     * show through. Listeners are recreated on each bind and capture this item and holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, PurchaseShopAdditionalBean item) {

        RelativeLayout rlvGoodTop = helper.getView(R.id.rlv_good_top);

        LinearLayout itemConfirm = helper.getView(R.id.llt_rlv_item_confirm);

        ImageView ivGoodsIcon = helper.getView(R.id.iv_goods_icon);
        TextView tvGoodsName = helper.getView(R.id.iv_goods_name);
        TextView tvGoodsContent = helper.getView(R.id.tv_goods_content);
        TextView tvGoodsDelete = helper.getView(R.id.tv_delete);
        EditText etNumber = helper.getView(R.id.et_number);
        RelativeLayout llt_reduce = helper.getView(R.id.rlt_reduce);
        RelativeLayout llt_increase = helper.getView(R.id.rlt_increase);
        TextView tvAdd = helper.getView(R.id.tvAdd1);
        TextView tvAdd2 = helper.getView(R.id.tvAdd2);

        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvLevelPrice = helper.getView(R.id.tv_level_price);
        TextView tvLevelPrice2 = helper.getView(R.id.tv_level_price_discount);
        RelativeLayout rltPriceLevelShow = helper.getView(R.id.rlt_price_level_show);

        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        TextView tvNumber = helper.getView(R.id.tv_total_number);
        TextView tvReduce = helper.getView(R.id.tv_reduce);

        TextView tv_goods_type = helper.getView(R.id.tvGoodType);
        TextView tv_price_level = helper.getView(R.id.tv_price_level);

        LinearLayout llt_goods_bottom_statistical = helper.getView(R.id.llt_goods_bottom_statistical);

        LinearLayout llt_goods_bottom_statistical3 = helper.getView(R.id.llt_goods_bottom_statistical3);
        RelativeLayout llt_goods_bottom_statistical3_priceLayout = helper.getView(R.id.llt_goods_bottom_statistical3_priceLayout);
        EditText etNoteInfo = helper.getView(R.id.etNoteInfo);

        TextView tv_freight_type = helper.getView(R.id.tv_freight_type);

        TextView tvLevelPrice3 = helper.getView(R.id.tv_level_price2);
        TextView tvLevelPrice4 = helper.getView(R.id.tv_level_price_discount2);

        ImageView ivLimit = helper.getView(R.id.iv_limited_time_goods);
        LinearLayout llt_goods_discount = helper.getView(R.id.llt_goods_discount);

        LinearLayout llt_goods_bottom_change_number = helper.getView(R.id.llt_goods_bottom_change_number);
        TextView tv_goods_number = helper.getView(R.id.tv_goods_number);

        // Shipment mode swaps the editable quantity stepper for a read-only line showing the
        // current count.
        if (isShipment) {
            llt_goods_bottom_change_number.setVisibility(View.GONE);
            tv_goods_number.setVisibility(View.VISIBLE);
            tv_goods_number.setText("购买数量：" + StringManagerUtil.removeZero(item.getSelectCount() + ""));
        } else {
            llt_goods_bottom_change_number.setVisibility(View.VISIBLE);
            tv_goods_number.setVisibility(View.GONE);
        }

        tvGoodsDelete.setVisibility(View.VISIBLE);
        llt_goods_discount.setVisibility(View.GONE);

        if (viewType == RETAIL_TYPE) {
            tvGoodsContent.setVisibility(View.VISIBLE);
            llt_goods_bottom_statistical.setVisibility(View.GONE);
        } else {
            tvGoodsContent.setVisibility(View.GONE);
            llt_goods_bottom_statistical.setVisibility(View.VISIBLE);
        }

        llt_goods_bottom_statistical3.setVisibility(View.GONE);

        // Goods types 1 and 2 both get the same tag label and background, and any other type hides
        // the tag. In all three cases the price-level row is disabled and its level text and arrow
        // are hidden.
        if (item.getGoods_type() == 2) {
            rltPriceLevelShow.setClickable(false);
            rltPriceLevelShow.setEnabled(false);
            tvLevel.setVisibility(View.GONE);
            tv_price_level.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            tv_goods_type.setVisibility(View.VISIBLE);
            tv_goods_type.setText("加购商品");
            tv_goods_type.setBackgroundResource(R.drawable.shape_corners_bg_102);
        } else {
            if (item.getGoods_type() == 1) {
                rltPriceLevelShow.setClickable(false);
                rltPriceLevelShow.setEnabled(false);
                tvLevel.setVisibility(View.GONE);
                tv_price_level.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                tv_goods_type.setVisibility(View.VISIBLE);
                tv_goods_type.setText("加购商品");
                tv_goods_type.setBackgroundResource(R.drawable.shape_corners_bg_102);
            } else {
                rltPriceLevelShow.setClickable(false);
                rltPriceLevelShow.setEnabled(false);
                tvLevel.setVisibility(View.GONE);
                tv_price_level.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                tv_goods_type.setVisibility(View.GONE);
            }
        }
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tv_goods_type.getLayoutParams();
        // Only a special-goods row at adapter position 0 gets an 8dp top margin on the type tag;
        // every other row resets it to 0 so a recycled view does not keep it.
        layoutParams2.setMargins(0, item.getIs_special_goods() != 0 && helper.getAdapterPosition() == 0 ? Util.dip2px(App.INSTANCE, 8) : 0, 0, 0);

        // Special goods appear in runs, and the freight footer goes under the last row of each
        // run. For [special, special, normal], position 0 is followed by a special row and is not
        // last, so its footer is hidden with no bottom margin; position 1 is followed by a normal
        // row, so it shows the footer; position 2 is normal and gets the plain 12dp bottom margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlvGoodTop.getLayoutParams();
        if (item.getIs_special_goods() != 0) {
            // True when there is no next row or the next row is also special; of those rows, only
            // the last row of the whole list still shows the footer.
            if (helper.getAdapterPosition() + 1 >= mData.size() || mData.get(helper.getAdapterPosition() + 1).getIs_special_goods() != 0) {
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    llt_goods_bottom_statistical3.setVisibility(View.VISIBLE);
                    tv_freight_type.setText("¥" + PriceSubstringUtil.centToYuanGrouped(specialGoodsFreight));
                    llt_goods_bottom_statistical3_priceLayout.setVisibility(View.GONE);
                    if (viewType == RETAIL_TYPE) {
                        layoutParams.setMargins(0, 0, 0, Util.dip2px(App.INSTANCE, 12));
                    } else {
                        layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), 0, Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12));
                    }
                } else {
                    llt_goods_bottom_statistical3.setVisibility(View.GONE);
                    if (viewType == RETAIL_TYPE) {
                        layoutParams.setMargins(0, 0, 0, 0);
                    } else {
                        layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), 0, Util.dip2px(App.INSTANCE, 12), 0);
                    }
                }
            } else {
                llt_goods_bottom_statistical3.setVisibility(View.VISIBLE);
                tv_freight_type.setText("¥" + PriceSubstringUtil.centToYuanGrouped(specialGoodsFreight));
                llt_goods_bottom_statistical3_priceLayout.setVisibility(View.GONE);
                if (viewType == RETAIL_TYPE) {
                    layoutParams.setMargins(0, 0, 0, Util.dip2px(App.INSTANCE, 12));
                } else {
                    layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), 0, Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12));
                }
            }
        } else {
            if (viewType == RETAIL_TYPE) {
                layoutParams.setMargins(0, 0, 0, Util.dip2px(App.INSTANCE, 12));
            } else {
                layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), 0, Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12));
            }
        }
        rlvGoodTop.setLayoutParams(layoutParams);

        BitmapUtil.setGlideImage(ivGoodsIcon, item.getCover(), R.color.transparent);
        tvGoodsName.setText(item.getName() + "");

        // removeZero is applied to the count's string form before it is placed in the field.
        String number = StringManagerUtil.removeZero(item.getSelectCount() + "");

        etNumber.setText(number);

        tvNumber.setText(mContext.getResources().getString(R.string.zhi20_v2_name_212));

        if (isShow && item.isShow()) {
            AnimationManager.rotateArrow(ivArrow, false);
            isShow = false;
        }

        // Paint.setFlags replaces all flags, so anti-aliasing is set again together with
        // strike-through on both market-price views.
        tvLevelPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tvLevelPrice3.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tvLevelPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(item.getMarket_price()));//零售价
        tvLevelPrice3.setText("¥" + PriceSubstringUtil.centToYuanGrouped(item.getMarket_price()));
        tvGoodsContent.setText("¥" + PriceSubstringUtil.centToYuanGrouped(item.getSale_price()));
        tvLevelPrice2.setText("¥" + PriceSubstringUtil.centToYuanGrouped(item.getSale_price()));
        tvLevelPrice4.setText("¥" + PriceSubstringUtil.centToYuanGrouped(item.getSale_price()));

        tvLevel.setText(UserTypeLevelUtil.getInstance().getFullDiscountPriceText(mContext, item.getConfirmPrice()));

        // The reduce button gets bg2 only when the count sits exactly at its floor, which is
        // min_buy when that is positive and 1 otherwise; e.g. min_buy 3 with count 3 gives bg2,
        // count 4 gives bg1.
        if (item.getMin_buy() > 0) {
            if (item.getSelectCount() != (item.getMin_buy())) {
                tvReduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            } else {
                tvReduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            }
        } else {
            if (item.getSelectCount() != 1) {
                tvReduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            } else {
                tvReduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            }
        }

        // Add buttons are reset to bg1 first because the view may carry bg2 from another row, then
        // switched to bg2 once selectCount has reached additional_can_buy (skipped when that is
        // -1).
        tvAdd.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
        tvAdd2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
        if (item.getAdditional_can_buy() != -1 && item.getSelectCount() >= (item.getAdditional_can_buy())) {
            tvAdd.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            tvAdd2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
        }

        // Increase checks the proposed count against additional_goods_limit_num and then against
        // additional_can_buy, showing a toast and leaving the field, the item and netList
        // unchanged when either would be exceeded.
        llt_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.hideKeyBoard3((Activity) mContext);
                // A tap is ignored whenever FastClick.isFastClick(500) returns false.
                if (!FastClick.isFastClick(500)) {
                    return;
                }
                int count = item.getSelectCount() + 1;
                if (item.getAdditional_goods_limit_num() != -1) {
                    if (count > item.getAdditional_goods_limit_num()) {
                        count = item.getAdditional_goods_limit_num();
                        Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                        return;
                    }
                }

                if (item.getAdditional_can_buy() != -1) {
                    // With shared totals the check uses the a_id total plus one rather than this
                    // row's count: can_buy 5 with a total of 5 is refused, and a total of 4 lets
                    // the tap through.
                    if (additionalNumMap != null && !additionalNumMap.isEmpty()) {
                        Long totalNum = additionalNumMap.get(item.getA_id());
                        if ((totalNum + 1) > item.getAdditional_can_buy()) {
                            count = item.getAdditional_can_buy();
                            Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                            return;
                        }
                    } else {
                        if (count > item.getAdditional_can_buy()) {
                            count = item.getAdditional_can_buy();
                            Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                            return;
                        }
                    }
                }
                // The number watcher does its work only while the field has focus, so when the
                // field is unfocused this update reaches netList only through the changeNumber
                // call below.
                etNumber.setText(StringManagerUtil.removeZero(count + ""));
                if (count > 0) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
                changeNumber(count, item);
            }
        });

        // Decrease never goes below min_buy when that is positive (showing a toast), nor below 1
        // otherwise (silently).
        llt_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.hideKeyBoard3((Activity) mContext);
                if (!FastClick.isFastClick(500)) {
                    return;
                }
                if (item.getMin_buy() > 0) {
                    if (item.getSelectCount() <= (item.getMin_buy())) {
                        Util.showTextBToast(mContext, "订货数量不可以低于" + item.getMin_buy() + "盒哦～", false);
                        return;
                    } else {
                        // This branch reads the count from mData at the holder's current adapter
                        // position rather than from the captured item.
                        final int count = mData.get(helper.getAdapterPosition()).getSelectCount() - 1;
                        etNumber.setText(StringManagerUtil.removeZero(count + ""));
                        if (count <= 0) {
                            item.setSelected(false);
                        } else {
                            item.setSelected(true);
                        }
                        changeNumber(count, item);
                        return;
                    }
                } else {
                    if (item.getSelectCount() <= (1)) {
                        return;
                    }
                    final int count = item.getSelectCount() - 1;
                    etNumber.setText(StringManagerUtil.removeZero(count + ""));
                    if (count <= 0) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    changeNumber(count, item);
                }
            }
        });

        // Marks only this row as shown, clears the flag on all others, animates this row's arrow
        // and rebinds the whole list.
        rltPriceLevelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener onItemClickListener = mOnItemClickListener;
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setShow(false);
                }
                mData.get(helper.getAdapterPosition()).setShow(true);
                if (item.isShow()) {
                    AnimationManager.rotateArrow(ivArrow, true);
                } else {
                    AnimationManager.rotateArrow(ivArrow, false);
                }
                notifyDataSetChanged();
            }
        });

        // Delete asks for confirmation. Only a dialog result of type 1 removes the row, using the
        // adapter position at that moment rather than the bind-time one.
        tvGoodsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonAlertDialog cad = new CommonAlertDialog();
                cad.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {
                        if (type == 1) {
                            deleteNumber(helper.getAdapterPosition(), item);
                        }
                    }
                });
                cad.setType(1);
                cad.setViewStyle(false, true, false);
                cad.setOutOnclick(false);
                cad.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                cad.setViewContent("", mContext.getResources().getString(R.string.zhi20_v2_name_233), mContext.getResources().getString(R.string.zhi20_v2_name_121), mContext.getResources().getString(R.string.zhi20_v2_name_122));
                cad.showDialog(mContext, ((FragmentActivity) mContext).getSupportFragmentManager());
            }
        });

        etNumber.clearFocus();
        // The watcher keeps the bind-time adapter position and looks up mData at that index on
        // each change, returning early when the index is past the end.
        SelectNumTextWatcher textWatcher = new SelectNumTextWatcher(tvAdd, tvAdd2, tvReduce, etNumber);
        textWatcher.setPosition(helper.getAdapterPosition());
        // Each bind replaces the watcher left on this possibly recycled EditText by an earlier
        // bind. The goods_id tag lets a watcher whose stored position now holds a different
        // goods_id return early instead of editing the wrong row.
        etNumber.setTag(item.getGoods_id());
        Object oldNumberWatcher = etNumber.getTag(R.id.et_number);
        if (oldNumberWatcher instanceof TextWatcher) {
            etNumber.removeTextChangedListener((TextWatcher) oldNumberWatcher);
        }
        etNumber.setTag(R.id.et_number, textWatcher);
        etNumber.addTextChangedListener(textWatcher);
        MLog.e("count", item.getSelectCount() + "--=-=-=--00-0-090-99-09");
        // On tap, moves the cursor to the end and centers the text, but only while the goods_id
        // tag still matches the row now at the holder's position.
        etNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((int) etNumber.getTag()) != mData.get(helper.getAdapterPosition()).getGoods_id()) {
                    return;
                }
                if (!TextUtils.isEmpty(etNumber.getText())) {
                    etNumber.setSelection(etNumber.length());
                    etNumber.setGravity(Gravity.CENTER);
                }
            }
        });
        // The note field is tagged with the bind-time position; its click handler and watcher
        // compare that tag with the current adapter position and do nothing when they differ.
        Integer noteInfoTag = helper.getAdapterPosition();
        etNoteInfo.setTag(noteInfoTag);
        etNoteInfo.clearFocus();
        etNoteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((int) etNoteInfo.getTag()) != helper.getAdapterPosition()) {
                    return;
                }
                if (!TextUtils.isEmpty(etNoteInfo.getText())) {
                    etNoteInfo.setSelection(etNoteInfo.length());
                    etNoteInfo.setGravity(Gravity.START);
                }
            }
        });
        // As with the number field, the watcher left by an earlier bind is removed first;
        // otherwise a recycled view would collect watchers and several would write desc on each
        // keystroke.
        Object oldNoteWatcher = etNoteInfo.getTag(R.id.etNoteInfo);
        if (oldNoteWatcher instanceof TextWatcher) {
            etNoteInfo.removeTextChangedListener((TextWatcher) oldNoteWatcher);
        }
        TextWatcher noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Posted so the cursor move runs after the pending edit has been applied to the
                // text.
                etNoteInfo.post(new Runnable() {
                    @Override
                    public void run() {
                        if (((int) etNoteInfo.getTag()) != helper.getAdapterPosition()) {
                            return;
                        }
                        etNoteInfo.setSelection(etNoteInfo.length());
                        etNoteInfo.setGravity(Gravity.START);
                    }
                });
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps desc only for edits made while the field has focus, so text set on an
                // unfocused field cannot overwrite it.
                if (((int) etNoteInfo.getTag()) != helper.getAdapterPosition()) return;
                if (etNoteInfo.hasFocus()) {
                    if (s != null) {
                        desc = s.toString();
                    }
                }
            }
        };
        etNoteInfo.setTag(R.id.etNoteInfo, noteWatcher);
        etNoteInfo.addTextChangedListener(noteWatcher);
    }

    /**
     * 改变数量
     *
     * @param number
     * @param item
     */
    public void changeNumber(int number, PurchaseShopAdditionalBean item) {
        // Sets num on every netList entry with the same goods_id and a_id. a_id is compared with
        // equals, so each entry's a_id must be non-null. Only netList is written; the item's own
        // selectCount is not changed here, and the callback then receives the full mData list.
        if (netList != null) {
            Iterator<MaterialCommitOrderBean.SkuIdBean> netIterator = netList.iterator();
            while (netIterator.hasNext()) {
                MaterialCommitOrderBean.SkuIdBean netData = netIterator.next();
                if (netData.getGoods_id() == item.getGoods_id() && netData.getA_id().equals(item.getA_id())) {
                    netData.setNum(number);
                }
            }
        }
        iProductSelectCallback.update(mData);
    }

    /**
     * 删除商品
     *
     * @param item
     */
    public void deleteNumber(int pos, PurchaseShopAdditionalBean item) {
        // Removes only the first matching entry. The break right after List.remove is needed
        // because removing through the list rather than the iterator makes the next iterator step
        // throw ConcurrentModificationException.
        if (netList != null) {
            Iterator<MaterialCommitOrderBean.SkuIdBean> netIterator = netList.iterator();
            while (netIterator.hasNext()) {
                MaterialCommitOrderBean.SkuIdBean netData = netIterator.next();
                if (netData.getGoods_id() == item.getGoods_id() && netData.getA_id().equals(item.getA_id())) {
                    netList.remove(netData);
                    break;
                }
            }
        }
        // pos indexes mData directly, so it must be a valid current adapter position; no notify
        // method of the adapter is called here.
        mData.remove(pos);
        iProductSelectCallback.update(mData);
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Stores the caller's list itself, so later count changes and deletions made by this adapter
     * show up in the caller's list.
     */
    public void setNetPuntList(List<MaterialCommitOrderBean.SkuIdBean> netPuntList) {
        this.netList = netPuntList;
    }

    /**
     * 刷新列表，并将列表中的数量同步到网络数据
     */
    public void notifyNetListAndSetDataChanged() {
        // Copies every row's selectCount onto all matching netList entries after scheduling the
        // redraw. netList is iterated without a null check, so setNetPuntList must have been
        // called with a list first.
        notifyDataSetChanged();
        for (PurchaseShopAdditionalBean cartData : mData) {
            for (MaterialCommitOrderBean.SkuIdBean netData : netList) {
                if (netData.getGoods_id() == cartData.getGoods_id() && netData.getA_id().equals(cartData.getA_id())) {
                    netData.setNum(cartData.getSelectCount());
                }
            }
        }
    }

    /**
     * 商品选择回调接口
     */
    public interface IProductSelectCallback {
        /**
         * 商品选择回调
         *
         * @param selectProudcts
         */
        void update(List<PurchaseShopAdditionalBean> selectProudcts);
    }

    public void setIProductSelectCallback(IProductSelectCallback iProductSelectCallback) {
        this.iProductSelectCallback = iProductSelectCallback;
    }

    /**
     * Keeps the listener in this adapter's own field instead of passing it to BaseQuickAdapter.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setShipment(boolean shipment) {
        isShipment = shipment;
        notifyDataSetChanged();
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters this does not rebind; the new type applies only to rows bound
     * afterwards, so call it before setting data or refresh afterwards.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Refreshes all rows so every special-goods footer shows the new amount.
     */
    public void setFreight(long freight) {
        this.specialGoodsFreight = freight;
        notifyDataSetChanged();
    }

    /**
     * Reacts to changes in one row's number field: strips leading zeros, clamps the value to the
     * row's limits, updates button backgrounds and passes the result to changeNumber, deferring
     * calls that arrive within the FastClick window.
     */
    public class SelectNumTextWatcher implements TextWatcher {
        EditText numberEdit;
        TextView addView;
        TextView addSecondView;
        TextView reduceView;
        int position;
        /**
         * Last delayed changeNumber call, kept so the next edit can cancel it before posting its
         * own.
         */
        Runnable pendingChange;

        public SelectNumTextWatcher(TextView tvAdd, TextView tvAdd2, TextView tvReduce, EditText etNumber) {
            numberEdit = etNumber;
            addView = tvAdd;
            addSecondView = tvAdd2;
            reduceView = tvReduce;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Posted so the cursor move runs after the edit has been applied; skipped when the
            // goods_id tag no longer matches the row at the stored position.
            numberEdit.post(new Runnable() {
                public void run() {
                    if (position >= mData.size()) return;
                    PurchaseShopAdditionalBean item = mData.get(position);
                    if (((int) numberEdit.getTag()) == item.getGoods_id()) {
                        numberEdit.setSelection(numberEdit.length());
                        numberEdit.setGravity(Gravity.CENTER);
                    }
                }
            });
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Strips one leading zero from focused input of two or more characters. setText
            // re-enters this watcher, so "005" becomes "05" and then "5".
            EditTextUtils.setEditEditable(numberEdit);
            if (position >= mData.size()) return;
            PurchaseShopAdditionalBean item = mData.get(position);
            if (((int) numberEdit.getTag()) != item.getGoods_id()) return;
            if (numberEdit.hasFocus()) {
                if (!s.toString().isEmpty() && s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                    numberEdit.setText(s.toString().substring(1, s.toString().length()));
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (position >= mData.size()) return;
            PurchaseShopAdditionalBean item = mData.get(position);
            if (((int) numberEdit.getTag()) != item.getGoods_id()) return;
            // Only edits made while the field has focus are processed; the setText calls below
            // re-enter this method with the corrected value.
            if (numberEdit.hasFocus()) {
                String numberText = numberEdit.getText().toString().trim();
                int numberShow = 0;
                // With a positive min_buy, empty, non-positive or below-minimum input is replaced
                // by min_buy. Integer.valueOf and Long.parseLong throw on text that is not a plain
                // integer, so the field must only yield digits within int range.
                if (item.getMin_buy() > 0) {
                    if (TextUtils.isEmpty(numberText) || numberText == null || Integer.valueOf(numberText) <= 0 || Long.parseLong(numberText) < item.getMin_buy()) {
                        numberShow = item.getMin_buy();
                        numberEdit.setText(item.getMin_buy() + "");
                        reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                    } else {
                        numberShow = Integer.valueOf(numberText);
                        if (item.getAdditional_goods_limit_num() != -1 && numberShow > item.getAdditional_goods_limit_num()) {
                            numberShow = item.getAdditional_goods_limit_num();
                            numberEdit.setText(numberShow + "");
                            Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                        }
                        if (item.getAdditional_can_buy() != -1) {
                            if (additionalNumMap != null && !additionalNumMap.isEmpty()) {
                                // The shared total is treated as including this row's current
                                // count, so the check swaps that count for the typed one: can_buy
                                // 10, total 8, selectCount 3 and typed 6 give 8 - 3 + 6 = 11,
                                // which is over, so the field reverts to 3.
                                if ((additionalNumMap.get(item.getA_id()) - item.getSelectCount() + numberShow) > item.getAdditional_can_buy()) {
                                    numberShow = item.getSelectCount();
                                    numberEdit.setText(numberShow + "");
                                    Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                }
                            } else if (numberShow > item.getAdditional_can_buy()) {
                                numberShow = item.getAdditional_can_buy();
                                numberEdit.setText(numberShow + "");
                                Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                            }
                        }
                        reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                    }
                    item.setSelected(true);
                } else {
                    // Without a minimum, empty or non-positive input becomes 1 and the row is
                    // marked unselected.
                    if (TextUtils.isEmpty(numberText) || numberText == null || Integer.valueOf(numberText) <= 0) {
                        numberEdit.setText("1");
                        reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                        numberShow = 1;
                        item.setSelected(false);
                    } else {
                        numberShow = Integer.valueOf(numberText);
                        // Input above additional_goods_limit_num is clamped to it and the add
                        // buttons get bg2; input below it gives them bg1; at exactly the limit the
                        // backgrounds are left as they were.
                        if (item.getAdditional_goods_limit_num() != -1) {
                            if (numberShow > item.getAdditional_goods_limit_num()) {
                                numberShow = item.getAdditional_goods_limit_num();
                                numberEdit.setText(numberShow + "");
                                addView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                addSecondView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                MLog.e("count", numberShow + "-------------1111------------");
                            } else if (numberShow < item.getAdditional_goods_limit_num()) {
                                addView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                                addSecondView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                            }
                        }
                        if (item.getAdditional_can_buy() != -1) {
                            if (additionalNumMap != null && !additionalNumMap.isEmpty()) {
                                int selectNum = item.getSelectCount();
                                long totalNum = additionalNumMap.get(item.getA_id());
                                MLog.e("count", numberShow + "------------222222-----------selectNum==" + selectNum + "-------totalNum===" + totalNum);
                                // Same swap of this row's count for the typed one as in the
                                // min_buy branch; when the total would be exceeded, the field
                                // reverts to selectCount.
                                if ((totalNum - selectNum + numberShow) > item.getAdditional_can_buy()) {
                                    numberEdit.setText(selectNum + "");
                                    Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                    numberShow = selectNum;
                                }
                            } else {
                                // Without shared totals the typed value is clamped to
                                // additional_can_buy directly, e.g. can_buy 4 and typed 7 give 4.
                                if (numberShow > item.getAdditional_can_buy()) {
                                    numberShow = item.getAdditional_can_buy();
                                    numberEdit.setText(numberShow + "");
                                    addView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                    addSecondView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                                    Util.showTextBToast2(mContext, mContext.getString(R.string.c_a_102));
                                    MLog.e("count", numberShow + "------------3333333333---------");
                                } else if (numberShow < item.getAdditional_can_buy()) {
                                    addView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                                    addSecondView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                                }
                            }
                        }
                        item.setSelected(true);
                        reduceView.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                    }
                }
                // Text changes that come within FastClick's 500ms window are deferred until the
                // edits pause, so the last number shown still reaches changeNumber.
                numberEdit.removeCallbacks(pendingChange);
                if (!FastClick.isFastClick(500)) {
                    // Copied into a local so the lambda captures the value of this change and not
                    // a later one.
                    int lastNumber = numberShow;
                    pendingChange = () -> changeNumber(lastNumber, item);
                    numberEdit.postDelayed(pendingChange, 500);
                    return;
                }
                // Outside the throttle window the count is applied at once.
                changeNumber(numberShow, item);
                MLog.e("count", numberShow + "--------------" + item.getSelectCount());
            }
        }

        /**
         * Set from convert right after construction; until then position stays 0, the first row.
         */
        public void setPosition(int pos) {
            this.position = pos;
        }
    }

    /**
     * Stored by reference and read on every increase tap and typed change; no rebind happens here.
     */
    public void setAdditionalNumMap(HashMap<String, Long> additionalNumMap) {
        this.additionalNumMap = additionalNumMap;
    }
}
