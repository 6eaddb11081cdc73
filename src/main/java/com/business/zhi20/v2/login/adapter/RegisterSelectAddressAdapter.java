/*
 * Shows an address form in a RecyclerView, one row per AddOrEditLocationBean, whose type chooses
 * the row mode: "EDIT" or "TEXT" show an EditText, and "SELECT" shows a TextView that reports
 * clicks to the listener. setData replaces the list and refreshes the view; setCountryIdData and
 * setOnItemClickListener need to be called before rows are bound, because onBindViewHolder and
 * setAddOrEditLocation read those values at bind time. Text typed into a row is written back into
 * the matching bean through a TextWatcher, so mData also holds the user's input.
 */
package com.business.zhi20.v2.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.AddOrEditLocationBean;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class RegisterSelectAddressAdapter extends RecyclerView.Adapter<RegisterSelectAddressAdapter.RegisterSelectAddressViewHolder> {
    /**
     * 创建布局填充对象LayoutInflater
     */
    private LayoutInflater layoutInflater;
    //RecyclerView中要展示的元素集合
    private List<AddOrEditLocationBean> mData;
    /**
     * Adapter的上下文对象,即调用Adapter所在的App/Actvity
     */
    private Context context;
    /**
     * Copied into each holder on every bind, so a listener set later reaches rows only when they
     * are bound again.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Read at bind time to choose the EditText input type; defaults to 0 until setCountryIdData is
     * called.
     */
    private int country_id;

    public RegisterSelectAddressAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 获取RecyclerView中元素的数量
     *
     * @return RecyclerView中元素的数量
     */
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is bound before setData is called.
        return null != mData ? mData.size() : 0;
    }

    /**
     * 把数据绑定到对应元素上
     *
     * @param registerAddressViewHolder RecyclerView中的元素
     * @param position                  该元素对应的索引值
     */
    @Override
    public void onBindViewHolder(@NonNull RegisterSelectAddressViewHolder registerAddressViewHolder, int position) {
        // Passes the current listener down before binding so a recycled holder never keeps a stale
        // one.
        registerAddressViewHolder.mOnItemClickListener = onItemClickListener;
        registerAddressViewHolder.setAddOrEditLocation(mData.get(position));

    }

    /**
     * 创建一个指定的RecyclerView中的元素
     *
     * @param parent   父容器对象
     * @param viewType 元素类型
     * @return RecyclerView中的元素
     */
    @NonNull
    @Override
    public RegisterSelectAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_register_location_layout, parent, false);

        return new RegisterSelectAddressViewHolder(view);
    }

    public void setCountryIdData(int country_id) {
        this.country_id = country_id;
    }

    /**
     * 设置数据到Adapter中
     *
     * @param mData 数据
     */
    public void setData(List<AddOrEditLocationBean> mData) {
        // The list is kept by reference; typed values are written into these same bean objects.
        this.mData = mData;

        //发出更新UI的通知
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class RegisterSelectAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 地址 关键字
         */
        @BindView(R.id.tv_address_user_key)
        TextView tv_address_user_key;

        /**
         * 地址 输入框
         */
        @BindView(R.id.ed_address_user_values)
        EditText ed_address_user_values;
        /**
         * 地址 选择
         */
        @BindView(R.id.tv_address_user_values)
        TextView tv_address_user_values;

        /**
         * 下划线
         */
        @BindView(R.id.view_add_or_edit_address_line)
        View view_add_or_edit_address_line;
        @BindView(R.id.llt_address_user_values)
        LinearLayout llt_address_user_values;
        /**
         * 点击回调，由Adapter传入
         */
        private OnItemClickListener mOnItemClickListener;
        /**
         * 当前绑定的输入监听
         */
        private TextWatcher mTextWatcher;


        public RegisterSelectAddressViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class before any bind
            // call uses them.
            ButterKnife.bind(this, itemView);
            //设置单击事件
            itemView.findViewById(R.id.llt_item_register_address).setOnClickListener(this);
        }

        /**
         * 设置单击事件
         *
         * @param v 单击View
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llt_item_register_address:
                    // Looks up the clicked row's bean by its current adapter position; only
                    // "SELECT" rows notify the listener, so taps on edit and text rows do nothing
                    // here.
                    if (TextUtils.equals("SELECT", mData.get(getAdapterPosition()).getType())) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                    break;
            }
        }

        public void setAddOrEditLocation(AddOrEditLocationBean addOrEditLocationBean) {

            //设置提示文字 （地址名称）
            tv_address_user_key.setText(addOrEditLocationBean.getKey());
            //设置可输入最大字符数
            ed_address_user_values.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

            // "TEXT" rows follow the same path as "EDIT" rows, showing the value in the EditText,
            // and are then disabled below, which makes them read-only.
            if (TextUtils.equals("EDIT", addOrEditLocationBean.getType()) ||
                    TextUtils.equals("TEXT", addOrEditLocationBean.getType())) {
                llt_address_user_values.setVisibility(View.VISIBLE);

                tv_address_user_values.setVisibility(View.GONE);
                //设置EditText可编辑
                ed_address_user_values.setEnabled(true);
                // Tags the EditText with the position this row is being bound for.
                ed_address_user_values.setTag(getAdapterPosition());
                //当position和EditText的tag值相等时，设置值
                if (getAdapterPosition() == (Integer) ed_address_user_values.getTag()) {
                    //设置内容
                    ed_address_user_values.setText(addOrEditLocationBean.getValues());
                    //设置提示文字
                    ed_address_user_values.setHint(addOrEditLocationBean.getHint());
                    //设置类型
                    if (country_id == 2) {
                        // With country id 2 the input type comes from EditTextUtils; for any other
                        // id, plain text input is set.
                        EditTextUtils.setEditInputType(ed_address_user_values);
                    } else {
                        ed_address_user_values.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    if (TextUtils.equals("TEXT", addOrEditLocationBean.getType())) {
                        ed_address_user_values.setEnabled(false);
                    }

                }

            } else if (TextUtils.equals("SELECT", addOrEditLocationBean.getType())) {
                // Select rows hide the input container and show the value as plain text.
                llt_address_user_values.setVisibility(View.GONE);
                tv_address_user_values.setVisibility(View.VISIBLE);
                // An empty value shows the hint in text_color_2; a filled value shows itself in
                // text_color_1.
                if (TextUtils.isEmpty(addOrEditLocationBean.getValues())) {
                    tv_address_user_values.setText(addOrEditLocationBean.getHint());
                    tv_address_user_values.setTextColor(
                            App.INSTANCE.getResources().getColor(R.color.text_color_2));
                } else {
                    tv_address_user_values.setText(addOrEditLocationBean.getValues());
                    tv_address_user_values.setTextColor(
                            App.INSTANCE.getResources().getColor(R.color.text_color_1));
                }

            }
            // The divider is hidden only on the last row, e.g. with 5 items only position 4 hides
            // it.
            view_add_or_edit_address_line.setVisibility(
                    getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);

            /**
             * 编辑状态地址赋值
             */
            if (mTextWatcher != null) {
                // Removes the watcher from the previous bind first, otherwise a recycled EditText
                // would keep stacking watchers that each write into mData.
                ed_address_user_values.removeTextChangedListener(mTextWatcher);
            }
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the edited text into the bean at the holder's current adapter
                    // position, keeping mData in step with what the user types.
                    mData.get(getAdapterPosition()).setValues(s.toString());
                }
            };
            ed_address_user_values.addTextChangedListener(mTextWatcher);
        }
    }
}
