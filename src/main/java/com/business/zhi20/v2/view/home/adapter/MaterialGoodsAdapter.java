/*
 * Shows a list of goods in which each row lets the user choose a purchase count with plus and
 * minus buttons or by typing into a text field. The rows read and write the bean objects of the
 * list handed to setData: each change updates the bean's count and selected flag, and then passes
 * the whole list to the IProductSelectCallback. Every bind of a row removes the two text watchers
 * left from the previous bind before it attaches new ones, so a recycled row edits only its
 * current bean. The callback is called without a null check, so it must be set before any count
 * can change.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class MaterialGoodsAdapter extends RecyclerView.Adapter<MaterialGoodsAdapter.MaterialGoodsViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Null until setData is called, and getItemCount treats null as an empty list.
     */
    private List<MaterialGoodsBean.DataBeanX.DataBean> datas;

    public MaterialGoodsAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Receives the full datas list, not just the changed item, after every count change made by a
     * button or by typing.
     */
    private IProductSelectCallback iProductSelectCallback;

    public void setIProductSelectCallback(IProductSelectCallback iProductSelectCallback) {
        this.iProductSelectCallback = iProductSelectCallback;
    }

    public interface IProductSelectCallback {
        void update(List<MaterialGoodsBean.DataBeanX.DataBean> children);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialGoodsViewHolder holder, int position) {
        holder.setMaterialGoodsData(datas.get(position), position);
    }

    @NonNull
    @Override
    public MaterialGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_material_goods, parent, false);
        return new MaterialGoodsViewHolder(view);
    }

    /**
     * Stores the caller's list itself, so the count changes made by the rows are visible to
     * whoever holds the same list.
     */
    public void setData(List<MaterialGoodsBean.DataBeanX.DataBean> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    public class MaterialGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.rlt_reduce)
        RelativeLayout rlt_reduce;
        @BindView(R.id.rlt_increase)
        RelativeLayout rlt_increase;
        @BindView(R.id.tv_reduce)
        TextView tv_reduce;
        @BindView(R.id.tv_total_number)
        TextView tv_total_number;
        @BindView(R.id.et_number)
        EditText et_number;
        /**
         * The two watchers from the latest bind are kept so that the next bind can detach them
         * from the recycled EditText.
         */
        private TextWatcher limitWatcher;
        private TextWatcher countWatcher;

        public MaterialGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setMaterialGoodsData(MaterialGoodsBean.DataBeanX.DataBean dataBean, int position) {
            // Removing the watchers before the setText below means the new item's text triggers
            // none of them and cannot overwrite the previous item's bean.
            et_number.removeTextChangedListener(limitWatcher);
            et_number.removeTextChangedListener(countWatcher);
            tv_total_number.setText(mContext.getResources().getString(R.string.zhi20_v2_name_212));
            BitmapUtil.setGlideImage(iv_goods_icon, dataBean.getCover(), R.color.transparent);
            iv_goods_name.setText(dataBean.getName() + "");
            tv_goods_content.setText(mContext.getResources().getString(R.string.zhi20_v2_name_213) + "¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getCost_price()));

            et_number.setText(StringManagerUtil.removeZero(dataBean.getSelectCount() + ""));
            // A count of zero gets the bg2 background on the minus control and any other count
            // gets bg1, the same choice that countWatcher makes when the user types.
            if (dataBean.getSelectCount() == 0L) {
                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            } else {
                tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            }
            iv_goods_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Clamps the typed value for limited items. For example, with is_limit 1 and max_buy
            // 5, typing 8 sets the text to 5 and shows a toast; that setText runs this watcher
            // again, but 5 is not above 5, so the loop stops.
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Looks up the bean by the row's current layout position at the time of the
                    // edit, not by the position captured when the row was bound.
                    MaterialGoodsBean.DataBeanX.DataBean childrenBean = datas.get(getLayoutPosition());
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        if (et_number.getText().toString().trim() != null && Long.parseLong(et_number.getText().toString().trim()) >= 0) {
                            long newCount = Long.parseLong(s.toString().trim());
                            if (childrenBean.getIs_limit() == 1 && newCount > childrenBean.getMax_buy()) {
                                et_number.setText(childrenBean.getMax_buy() + "");
                                Util.showTextBToast(mContext, "超出最大购买数量：" + childrenBean.getMax_buy(), false);
                            }
                        }
                    }
                }
            };
            et_number.addTextChangedListener(limitWatcher);
            // If the item has tips, the tips are shown and the count stays unchanged. Otherwise
            // the count goes up by one, subject to max_buy when is_limit is 1: with max_buy 5, a
            // count of 4 becomes 5, but from 5 the result would be 6, so only a toast is shown.
            rlt_increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is read from the bean at the layout position, while the count
                    // comes from the bean captured at bind time, and these are normally the same
                    // item.
                    MaterialGoodsBean.DataBeanX.DataBean childrenBean = datas.get(getLayoutPosition());
                    if (!TextUtils.isEmpty(dataBean.getTips())) {
                        Util.showTextBToast2(App.INSTANCE, datas.get(getAdapterPosition()).getTips());
                    } else {
                        Long newCount = dataBean.getSelectCount() + 1L;
                        if (childrenBean.getIs_limit() == 1 && newCount > childrenBean.getMax_buy()) {
                            Util.showTextBToast(mContext, "超出最大购买数量：" + childrenBean.getMax_buy(), false);
                            return;
                        }
                        // setSelectCount on the next line stores the count itself, whether or not
                        // a text watcher reacted to this setText.
                        et_number.setText(StringManagerUtil.removeZero(newCount + ""));
                        dataBean.setSelectCount(newCount);
                        dataBean.setSelected(newCount > 0L ? true : false);
                        // Rebinds every visible row, which runs setMaterialGoodsData again and so
                        // refreshes the minus control's background for the new count.
                        notifyDataSetChanged();
                        iProductSelectCallback.update(datas);
                    }
                }
            });
            // Shows the tips if the item has any. Otherwise the count goes down by one but never
            // below zero; for example, 1 becomes 0 and clears the selected flag, and at 0 the
            // handler returns without doing anything.
            rlt_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(dataBean.getTips())) {
                        Util.showTextBToast2(App.INSTANCE, dataBean.getTips());
                    } else {
                        if (dataBean.getSelectCount() <= 0L) {
                            return;
                        }
                        Long count = dataBean.getSelectCount() - 1L;
                        et_number.setText(StringManagerUtil.removeZero(count + ""));
                        dataBean.setSelectCount(count);
                        dataBean.setSelected(count > 0L ? true : false);
                        notifyDataSetChanged();
                        iProductSelectCallback.update(datas);

                    }
                }
            });
            //传入当前的位置
            et_number.setTag(position);
            // Clearing focus on every bind makes countWatcher's focus check fail until the user
            // taps into the field, so text changes made by code are not taken as typed input.
            et_number.clearFocus();
            //点击ed的时候
            et_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only when the tag still matches the holder's adapter position and the field
                    // has text is the cursor moved to the end and the text centred.
                    int currentTag = (int) et_number.getTag();
                    int currentPosition = getAdapterPosition();
                    //点击当前的条目
                    if (currentTag == currentPosition) {
                        if (!TextUtils.isEmpty(et_number.getText())) {
                            //当前有文本内容
                            et_number.setSelection(et_number.length());
                            et_number.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        }
                    }
                }
            });
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Posted to the view's queue so that the cursor is moved to the end only after
                    // the pending text change has been applied.
                    et_number.post(new Runnable() {
                        @Override
                        public void run() {
                            int currentTag = (int) et_number.getTag();
                            int currentPosition = getAdapterPosition();
                            if (currentTag == currentPosition) {
                                et_number.setSelection(et_number.length());
                                et_number.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            }
                        }
                    });
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int tag = (int) et_number.getTag();
                    // Acts only for typing in this row: the tag must equal the position captured
                    // at this bind, and the field must have focus.
                    if (tag == position && et_number.hasFocus()) {
                        if (!TextUtils.isEmpty(dataBean.getTips())) {
                            Util.showTextBToast2(App.INSTANCE, dataBean.getTips());
                            return;
                        }
                        String content = et_number.getText().toString().trim();
                        // Empty text or a value of zero or less resets the item to count 0 and
                        // unselected, so clearing the field deselects it; any positive value, such
                        // as 3, becomes the count and marks the item selected.
                        if (TextUtils.isEmpty(content) || content == null || Long.parseLong(content) <= 0) {
                            //设置当前的数量为0
                            dataBean.setSelectCount(0L);
                            dataBean.setSelected(false);
                            tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                            iProductSelectCallback.update(datas);
                        } else {
                            long newCount = Long.parseLong(content);
                            dataBean.setSelectCount(newCount);
                            dataBean.setSelected(true);
                            tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                            iProductSelectCallback.update(datas);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int tag = (int) et_number.getTag();
                    if (tag == position && et_number.hasFocus()) {
                        // Removes one leading zero from text of two or more characters. The
                        // setText runs the watchers again, so "005" becomes "05" and then "5",
                        // while a single "0" is left as it is.
                        if (!s.toString().isEmpty() && s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                            et_number.setText(s.toString().substring(1, s.toString().length()));
                        }
                    }
                }
            };
            //除此之外无论点击什么文本框增加数字 比如点击加减号 都走该方法
            et_number.addTextChangedListener(textWatcher);
            // Saved so that the next bind can remove this watcher before it attaches its own.
            countWatcher = textWatcher;

        }
    }


}
