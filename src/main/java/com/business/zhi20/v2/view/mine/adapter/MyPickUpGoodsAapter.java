/*
 * Adapter for a list of stock goods that the user picks quantities from. Each row shows the cover,
 * name, remaining inventory, a type badge and either a limit message or a quantity stepper with a
 * typed count. The reduce and increase buttons and the typed number all write selectCount and
 * inventory back into the list passed to setData, then refresh rows so the new values are shown.
 * The list is kept by reference, so these edits are visible to whoever supplied it, and no rows
 * appear until setData is called.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;

import java.util.List;

public class MyPickUpGoodsAapter extends RecyclerView.Adapter<MyPickUpGoodsAapter.MyInventoryViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MyStocksDetailBean.DataBean.GoodsDataBean> mData;

    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public MyPickUpGoodsAapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list, the state before setData, counts as zero rows rather than failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyInventoryViewHolder holder, int position) {
        // A null entry binds nothing.
        if (mData.get(position) == null) {
            return;
        }
        holder.inventoryData(mData.get(position));
    }

    @NonNull
    @Override
    public MyInventoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        View view = layoutInflater.inflate(R.layout.rlv_item_mine_my_pick_up_layout, parent, false);
        return new MyInventoryViewHolder(view);
    }

    /**
     * Replaces the list and redraws every row; later stepper edits change the items of this same
     * list.
     */
    public void setData(List<MyStocksDetailBean.DataBean.GoodsDataBean> beans) {
        this.mData = beans;
        notifyDataSetChanged();
    }

    public class MyInventoryViewHolder
            extends RecyclerView.ViewHolder {

        private ImageView ivGoodIcon;
        private TextView tvGoodName;
        private TextView tvGoodsContent;
        private TextView tv_reduce;
        private RelativeLayout rltReduce;
        private RelativeLayout rltIncrease;
        private android.widget.EditText etNumber;
        private TextView tvDelete;
        private TextView tvGoodType;
        private TextView tmsg;
        private LinearLayout llt_goods_bottom_change_number;
        /**
         * Kept as a field so the next bind can detach the watcher of the previous bind before the
         * field's text is reset.
         */
        private TextWatcher numberWatcher;

        public MyInventoryViewHolder(View view) {
            super(view);
            ivGoodIcon = view.findViewById(R.id.iv_goods_icon);
            tvGoodName = view.findViewById(R.id.iv_goods_name);
            tvGoodsContent = view.findViewById(R.id.tv_goods_content);
            tv_reduce = view.findViewById(R.id.tv_reduce);
            rltReduce = view.findViewById(R.id.rlt_reduce);
            rltIncrease = view.findViewById(R.id.rlt_increase);
            etNumber = view.findViewById(R.id.et_number);
            tvDelete = view.findViewById(R.id.tv_delete);
            tvGoodType = view.findViewById(R.id.tvGoodType);
            tmsg = view.findViewById(R.id.tvStockNumber);
            llt_goods_bottom_change_number= view.findViewById(R.id.llt_goods_bottom_change_number);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void inventoryData(MyStocksDetailBean.DataBean.GoodsDataBean data) {
            // Removing the old watcher first keeps the setText below from writing a stale count
            // into whichever item the watcher was built for.
            etNumber.removeTextChangedListener(numberWatcher);
            BitmapUtil.setGlideImage(ivGoodIcon,data.getGoods_cover(), R.color.transparent);
            tvGoodName.setText(data.getGoods_name());
            etNumber.setText(StringManagerUtil.removeZero(data.getSelectCount()+""));
            tvGoodsContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The shown stock is the inventory, which the handlers keep as num minus the selected
            // count, e.g. num 3 and count 2 show 1.
            tvGoodsContent.setText("剩余库存: "+data.getInventory());
            // Type 2 and type 1 get their own label and background; any other type hides the
            // badge.
            if (data.getGoods_type() == 2) {
                tvGoodType.setText("其他商品");
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_29);
            } else {
                if (data.getGoods_type() == 1){
                    tvGoodType.setText("普通商品");
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_28);
                }else{
                    tvGoodType.setVisibility(View.GONE);
                }
            }

            // A limit flag of 1 with a non-empty message replaces the stepper with that message in
            // red; otherwise the stepper shows and the message hides.
            if (data.getIs_limit_take() ==1 && !TextUtils.isEmpty(data.getIs_limit_take_msg())){
                tmsg.setVisibility(View.VISIBLE);
                llt_goods_bottom_change_number.setVisibility(View.GONE);
                tmsg.setTextColor(Color.parseColor("#FF6767"));
                tmsg.setText(data.getIs_limit_take_msg());
            }else{
                tmsg.setVisibility(View.GONE);
                llt_goods_bottom_change_number.setVisibility(View.VISIBLE);
            }

            // The reduce button gets a different background when nothing is selected.
            if (data.getSelectCount() == 0) {
                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            } else {
                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            }
            rltReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At zero or below the count is pinned to 0 and inventory reset to the full
                    // num; otherwise one unit moves back, e.g. count 2 and inventory 1 become
                    // count 1 and inventory 2.
                    if (mData.get(getAdapterPosition()).getSelectCount() <= 0) {
                        mData.get(getAdapterPosition()).setSelectCount(0);
                        mData.get(getAdapterPosition()).setInventory(mData.get(getAdapterPosition()).getNum());
                    } else {
                        mData.get(getAdapterPosition()).setSelectCount(mData.get(getAdapterPosition()).getSelectCount() - 1);
                        mData.get(getAdapterPosition()).setInventory(mData.get(getAdapterPosition()).getInventory() + 1);
                    }
                    // Every row is rebound, which reapplies the count, inventory text and reduce
                    // background.
                    notifyDataSetChanged();
                }
            });

            rltIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At or above num the count is clamped and inventory emptied with a toast,
                    // e.g. num 3 and count 3 stay 3 with inventory 0; below num one unit moves
                    // from inventory to the count.
                    if (mData.get(getAdapterPosition()).getSelectCount() >= mData.get(getAdapterPosition()).getNum()) {
                        Util.showTextBToast2(App.INSTANCE, "已超过当前剩余库存数量");
                        mData.get(getAdapterPosition()).setSelectCount(mData.get(getAdapterPosition()).getNum());
                        mData.get(getAdapterPosition()).setInventory(0);
                    } else {
                        mData.get(getAdapterPosition()).setSelectCount(mData.get(getAdapterPosition()).getSelectCount() + 1);
                        mData.get(getAdapterPosition()).setInventory(mData.get(getAdapterPosition()).getInventory() - 1);
                    }
                    notifyDataSetChanged();
                }
            });

            // The tag marks which position this input field currently belongs to
            etNumber.setTag(getAdapterPosition());
            // With focus cleared, the watcher's focus check ignores changes until the user taps
            // into the field again.
            etNumber.clearFocus();
            etNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only moves the caret to the end and centres the text when the field
                    // still belongs to this row and holds text.
                    if ((Integer) etNumber.getTag() == getAdapterPosition() &&
                            !TextUtils.isEmpty(etNumber.getText())) {
                        etNumber.setSelection(etNumber.length());
                        etNumber.setGravity(Gravity.CENTER);
                    }
                }
            });

            numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Posting runs the caret move after the text change is applied, so the caret
                    // lands after the new last character.
                    etNumber.post(new Runnable() {
                        @Override
                        public void run() {
                            if ((Integer) etNumber.getTag() == getAdapterPosition()) {
                                etNumber.setSelection(etNumber.length());
                                etNumber.setGravity(Gravity.CENTER);
                            }
                        }
                    });
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only edits made while this row's field has focus and its tag matches the
                    // current position are stored.
                    if ((Integer) etNumber.getTag() == getAdapterPosition() && etNumber.hasFocus()) {
                        // Empty or non-positive input means nothing selected, so the count becomes
                        // 0 and inventory equals num.
                        if (TextUtils.isEmpty(s.toString().trim()) || s == null || Long.parseLong(s.toString().trim()) <= 0) {
                            mData.get(getAdapterPosition()).setSelectCount(0);
                            mData.get(getAdapterPosition()).setInventory(mData.get(getAdapterPosition()).getNum() - mData.get(getAdapterPosition()).getSelectCount());
                        } else {
                            // Typing above num clamps like the increase button, e.g. "5" with num
                            // 3 gives count 3 and inventory 0.
                            if (Long.parseLong(s.toString().trim())>mData.get(getAdapterPosition()).getNum()){
                                Util.showTextBToast2(App.INSTANCE, "已超过当前剩余库存数量");
                                mData.get(getAdapterPosition()).setSelectCount(mData.get(getAdapterPosition()).getNum());
                                mData.get(getAdapterPosition()).setInventory(0);
                            }else{
                                // Here the value is between 1 and num, so it is stored and
                                // inventory becomes num minus it, e.g. "2" with num 5 leaves 3.
                                if (Integer.valueOf(s.toString().trim())>0){
                                    mData.get(getAdapterPosition()).setSelectCount(Integer.valueOf(s.toString().trim()));
                                    mData.get(getAdapterPosition()).setInventory(mData.get(getAdapterPosition()).getNum()
                                            - Integer.valueOf(s.toString().trim()));
                                }else {
                                    mData.get(getAdapterPosition()).setSelectCount(0);
                                    mData.get(getAdapterPosition()).setInventory(mData.get(getAdapterPosition()).getNum()-mData.get(getAdapterPosition()).getSelectCount());
                                }
                            }
                        }
                        // Only this row is rebound, which removes this watcher, resets the text
                        // and attaches a fresh one.
                        notifyItemChanged(getAdapterPosition());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // Added last, after the text is set, so the bind itself never runs the watcher.
            etNumber.addTextChangedListener(numberWatcher);
        }
    }
}
