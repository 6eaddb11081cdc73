/*
 * Shows a list of goods to be delivered, where each row lets the user set a delivery count with
 * minus and plus buttons or by typing a number. Every change is written straight into the DataBean
 * objects of the list given to setData, keeping each bean's inventory equal to num minus count.
 * The GoodsOperating listener receives the changed bean through goodsUpdate, or through
 * goodsDelete after a confirmed removal. The listener must be set before any row is used, because
 * the handlers call it without a null check. Both setData and setIs_over rebind every row.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.activity.GiftGoodView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookGiftCalBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean;
import com.example.commonlib.widget.custom.TextEditTextView;

import java.util.List;

public class ConfirmDeliveryAdapter extends RecyclerView.Adapter<ConfirmDeliveryAdapter.ConfirmHolder> {

    Context mContext;
    private List<ConfirmDeliverGoodsBean.DataBean> datas;
    private GoodsOperating goodsOperating;
    /**
     * Read only in onBindViewHolder, where the value 1 shows the over label for the row whose
     * goods id is 221.
     */
    private int is_over;

    public ConfirmDeliveryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a non-null list.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmHolder confirmHolder, @SuppressLint("RecyclerView") final int position) {
        final ConfirmDeliverGoodsBean.DataBean data = datas.get(position);
        confirmHolder.tv_is_over.setVisibility(View.VISIBLE);

        // The label is visible only when is_over is 1 and the goods id is 221, so the earlier
        // VISIBLE call never decides the final state.
        if (is_over == 1 && data.getGoods_id() == 221) {
            confirmHolder.tv_is_over.setVisibility(View.VISIBLE);
        } else {
            confirmHolder.tv_is_over.setVisibility(View.GONE);
        }

        BitmapUtil.setGlideImage(confirmHolder.ivGoodIcon, data.getGoods_cover(), R.color.transparent);
        confirmHolder.tvGoodName.setText(data.getGoods_name());

        final TextEditTextView numberEdit = confirmHolder.et_number1;
        final TextView contentView = confirmHolder.tvGoodsContent;
        // The recycled holder's old watcher is removed before the bound count is written, so
        // setText here cannot run the previous row's onTextChanged and overwrite that row's bean.
        // A new watcher is attached at the end of binding.
        numberEdit.removeTextChangedListener(confirmHolder.numberWatcher);
        numberEdit.setText(data.getCount() + "");
        numberEdit.setText(StringManagerUtil.removeZero(numberEdit.getText().toString().trim()));

        // Inventory is recomputed from the bean on every bind and clamped at zero. For example,
        // num 5 and count 2 give 3, while num 2 and count 5 give 0.
        data.setInventory(data.getNum() - data.getCount() < 0 ? 0 : data.getNum() - data.getCount());

        contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        contentView.setText(mContext.getString(R.string.zhi20_v2_name_z_17) + data.getInventory());
        if (data.getGoods_type() == 2) {
            confirmHolder.tvGoodType.setText("其他商品");
            confirmHolder.tvGoodType.setVisibility(View.VISIBLE);
            confirmHolder.tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_29);
        } else if (data.getGoods_type() == 1) {
            confirmHolder.tvGoodType.setText("普通商品");
            confirmHolder.tvGoodType.setVisibility(View.VISIBLE);
            confirmHolder.tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_28);
        } else {
            confirmHolder.tvGoodType.setVisibility(View.GONE);
        }
        //数量已到下限时切换减号背景
        if (data.getDelivery_num() == 0 ? data.getCount() == 1 : data.getCount() == data.getDelivery_num()) {
            confirmHolder.tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
        } else {
            confirmHolder.tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
        }

        //优惠
        confirmHolder.giftLayout.removeAllViews();
        // The gift area is hidden and emptied on every bind because holders are reused. Without
        // this, gift views from an earlier row would pile up or stay visible.
        confirmHolder.discountLayout.setVisibility(View.GONE);
        if (data.isHas_reach_gift() && data.getReachGiftList() != null && data.getReachGiftList().size() > 0) {
            confirmHolder.discountLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getReachGiftList().size(); i++) {
                // Each entry in getReachGiftList must be a ConfirmBookGiftCalBean, or the cast
                // throws.
                ConfirmBookGiftCalBean calBean = (ConfirmBookGiftCalBean) data.getReachGiftList().get(i);
                GiftGoodView view = new GiftGoodView(mContext);
                // Only the first gift view gets true as its second argument.
                view.setData(calBean, i == 0);
                confirmHolder.giftLayout.addView(view);
            }
        }

        confirmHolder.rltReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements only while count is above both 1 and delivery_num. With delivery_num
                // 3, a count of 4 drops to 3 and then stops. Each step moves one unit back to
                // inventory.
                if (data.getCount() > 1 && data.getCount() > data.getDelivery_num()) {
                    data.setCount(data.getCount() - 1);
                    data.setInventory(data.getInventory() + 1);
                    // This setText reaches the new watcher, but onTextChanged changes nothing
                    // unless the field has focus, so the bean is not adjusted twice.
                    numberEdit.setText(data.getCount() + "");
                    goodsOperating.goodsUpdate(data);
                }
            }
        });
        //增加
        confirmHolder.rltIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A max_delivery_num of zero or less means there is no cap, and only inventory
                // limits the count. Otherwise the count stays below the cap: with max 5 and count
                // 5, a toast is shown instead.
                if (data.getInventory() > 0) {
                    if (data.getMax_delivery_num() <= 0) {
                        data.setCount(data.getCount() + 1);
                        data.setInventory(data.getInventory() - 1);
                        numberEdit.setText(data.getCount() + "");
                        goodsOperating.goodsUpdate(data);
                    } else {
                        if (data.getCount() < data.getMax_delivery_num()) {
                            data.setCount(data.getCount() + 1);
                            data.setInventory(data.getInventory() - 1);
                            numberEdit.setText(data.getCount() + "");
                            goodsOperating.goodsUpdate(data);
                        } else {
                            Util.showTextBToast2(App.INSTANCE, mContext.getResources().getString(R.string.zhi20_v2_name_172));
                        }
                    }
                } else {
                    Util.showTextBToast2(App.INSTANCE, "已超过当前剩余库存数量");
                }
            }
        });
        //删除
        confirmHolder.tvDelete.setVisibility(View.VISIBLE);
        confirmHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A bean flagged as a constraint cannot be removed; any other bean opens a
                // confirmation dialog first.
                if (!datas.get(position).isIs_constraint()) {
                    showDeleteDialog(position);
                } else {
                    Util.showTextBToast2(App.INSTANCE, "必选商品，不能删除");
                }
            }
        });

        // The tag holds the bound position, and every field callback below acts only when the tag
        // matches the position captured in its closure.
        numberEdit.setTag(position);
        numberEdit.setOnClickListener(view -> {
            if (((int) numberEdit.getTag()) == position) {
                if (!TextUtils.isEmpty(numberEdit.getText())) {
                    // Moves the cursor after the last digit and centres the text when the field is
                    // tapped.
                    numberEdit.setSelection(numberEdit.length());
                    numberEdit.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
        });

        // Pressing Done while focused sends the edited bean to the listener. Returning false lets
        // the IME's default Done handling still run.
        numberEdit.setOnEditorActionListener((v, actionId, event) -> {
            //完成
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (((int) numberEdit.getTag()) == position && numberEdit.hasFocus()) {
                    goodsOperating.goodsUpdate(data);
                }
            }
            return false;
        });

        // Composition ending on the focused field also sends the bean, so typed counts reach the
        // listener without pressing Done.
        numberEdit.setOnFinishComposingListener(() -> {
            if (((int) numberEdit.getTag()) == position && numberEdit.hasFocus()) {
                goodsOperating.goodsUpdate(data);
            }
        });

        numberEdit.addTextChangedListener(confirmHolder.numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The selection is posted because the text has not changed yet inside
                // beforeTextChanged. The post places the cursor after the new text.
                numberEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        int index = (int) numberEdit.getTag();
                        if (index == position) {
                            numberEdit.setSelection(numberEdit.length());
                        }
                    }
                });

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (((int) numberEdit.getTag()) == position) {
                    if (numberEdit.hasFocus()) {
                        // Only the focused field's text changes the bean, and goodsUpdate is not
                        // called here. A positive typed value is clamped against stock and
                        // delivery_num. For example, with no cap, num 10 and delivery_num 2:
                        // typing 15 shows a toast and sets count 10 with inventory 0; typing 1
                        // sets count 2 with inventory 8; typing 5 sets count 5 with inventory 5.
                        if (!TextUtils.isEmpty(charSequence.toString().trim()) && charSequence != null && Integer.valueOf(charSequence.toString().trim()) > 0) {
                            if (data.getMax_delivery_num() <= 0) {
                                if (Integer.valueOf(charSequence.toString().trim()) > data.getNum()) {
                                    Util.showTextBToast2(App.INSTANCE, "已超过当前剩余库存数量");
                                    data.setCount(data.getNum());
                                    data.setInventory(0);
                                } else {
                                    if (Integer.valueOf(charSequence.toString().trim()) > data.getDelivery_num()) {
                                        data.setCount(Integer.valueOf(charSequence.toString().trim()));
                                        data.setInventory(data.getNum() - Integer.valueOf(charSequence.toString().trim()));
                                        return;
                                    } else {
                                        data.setCount(data.getDelivery_num());
                                        data.setInventory(data.getNum() - data.getDelivery_num());
                                        return;
                                    }
                                }

                            } else {
                                // With a cap, typing above it sets count to the cap. For example,
                                // max 4 and num 10 with input 6 gives count 4 and inventory 6.
                                if (Integer.valueOf(charSequence.toString().trim()) > data.getMax_delivery_num()) {
                                    Util.showTextBToast2(App.INSTANCE, mContext.getString(R.string.zhi20_v2_name_172));
                                    data.setCount(data.getMax_delivery_num());
                                    data.setInventory(data.getNum() - data.getMax_delivery_num());
                                } else {
                                    if (Integer.valueOf(charSequence.toString().trim()) > data.getDelivery_num()) {
                                        data.setCount(Integer.valueOf(charSequence.toString().trim()));
                                        data.setInventory(data.getNum() - Integer.valueOf(charSequence.toString().trim()));
                                        return;
                                    } else {
                                        data.setCount(data.getDelivery_num());
                                        data.setInventory(data.getNum() - data.getDelivery_num());
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Empty or zero input resets count to 1 and inventory to num minus 1,
                            // whatever delivery_num is. The text in the field is left as typed.
                            data.setCount(1);
                            data.setInventory(data.getNum() - data.getCount());
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @NonNull
    @Override
    public ConfirmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_item_mine_my_pick_up_layout, parent, false);
        return new ConfirmHolder(view);
    }

    class ConfirmHolder extends RecyclerView.ViewHolder {

        private ImageView ivGoodIcon;

        private TextView tvGoodName;

        private TextView tv_is_over;

        private TextView tvGoodsContent;

        private RelativeLayout rltReduce;

        private RelativeLayout rltIncrease;

        private EditText etNumber;

        private TextEditTextView et_number1;


        private TextView tvDelete;

        private TextView tv_reduce;

        private TextView tvGoodType;

        LinearLayout discountLayout;
        LinearLayout giftLayout;
        /**
         * Keeps the watcher that is currently attached, so the next bind of this holder can remove
         * it before adding its own.
         */
        TextWatcher numberWatcher;


        public ConfirmHolder(View itemView) {
            super(itemView);
            ivGoodIcon = itemView.findViewById(R.id.iv_goods_icon);
            tvGoodName = itemView.findViewById(R.id.iv_goods_name);
            tv_is_over = itemView.findViewById(R.id.tv_is_over_number);
            tvGoodsContent = itemView.findViewById(R.id.tv_goods_content);
            rltReduce = itemView.findViewById(R.id.rlt_reduce);
            rltIncrease = itemView.findViewById(R.id.rlt_increase);

            etNumber = itemView.findViewById(R.id.et_number);
            et_number1 = itemView.findViewById(R.id.et_number1);

            tvDelete = itemView.findViewById(R.id.tv_delete);
            tv_reduce = itemView.findViewById(R.id.tv_reduce);

            tvGoodType = itemView.findViewById(R.id.tvGoodType);
            discountLayout = itemView.findViewById(R.id.llt_goods_discount);
            giftLayout = itemView.findViewById(R.id.llt_gift);
            // The layout has two number fields; only et_number1 is used, and etNumber stays
            // hidden.
            etNumber.setVisibility(View.GONE);
            et_number1.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 更新数据
     */
    public void setData(List<ConfirmDeliverGoodsBean.DataBean> datas) {
        // Keeps the caller's list itself. Count and inventory edits and removals made here
        // therefore show up in the caller's list.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface GoodsOperating {
        void goodsUpdate(ConfirmDeliverGoodsBean.DataBean data);

        void goodsDelete(ConfirmDeliverGoodsBean.DataBean data);
    }

    public void setGoodsOperating(GoodsOperating goodsOperating) {
        this.goodsOperating = goodsOperating;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
        // A full refresh is needed because the over label is decided during binding.
        notifyDataSetChanged();
    }

    public void showDeleteDialog(int position) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int commonAlertType) {
                // Type 1 from the dialog confirms the delete. The listener gets the bean before it
                // is removed from the list, and then every row is rebound.
                if (commonAlertType == 1) {
                    goodsOperating.goodsDelete(datas.get(position));
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", mContext.getResources().getString(R.string.zhi20_v2_name_171),
                mContext.getResources().getString(R.string.zhi20_v2_name_121),
                mContext.getResources().getString(R.string.zhi20_v2_name_122));
        // mContext must be a FragmentActivity here, or the cast fails when the dialog is shown.
        commonAlertDialog.showDialog(mContext, ((FragmentActivity) mContext).getSupportFragmentManager());
    }
}
