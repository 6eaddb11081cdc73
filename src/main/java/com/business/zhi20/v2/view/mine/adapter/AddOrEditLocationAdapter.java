/*
 * Shows an editable address form as a RecyclerView list, one row per AddOrEditLocationBean. EDIT
 * rows show a text field whose edits a TextWatcher writes back into that bean, so the list passed
 * to setData holds the current input. SELECT rows show read-only text and report taps to the
 * OnItemClickListener, and rows with logo phone also show a tappable country-code area. country_id
 * and the listener are read only when rows bind, so they should be set before setData.
 */
package com.business.zhi20.v2.view.mine.adapter;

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
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class AddOrEditLocationAdapter extends RecyclerView.Adapter<AddOrEditLocationAdapter.AddOrEditLocationViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<AddOrEditLocationBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Read only at bind time: 1 limits phone rows to 11 characters and 2 gives other EDIT rows
     * EditTextUtils' input type. Changing it does not rebind rows already shown.
     */
    private int country_id;

    public AddOrEditLocationAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null and counts as empty.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AddOrEditLocationViewHolder holder, int position) {
        // Copied on every bind, so a listener set after rows are shown takes effect only once
        // those rows bind again.
        holder.mOnItemClickListener = onItemClickListener;
        holder.setAddOrEditLocation(mData.get(position));
    }

    @NonNull
    @Override
    public AddOrEditLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_add_or_edit_location_layout, parent, false);
        return new AddOrEditLocationViewHolder(view);
    }
    public void setCountryIdData(int country_id) {
        this.country_id = country_id;
    }

    public void setData(List<AddOrEditLocationBean> mData) {
        // The list is kept by reference: the TextWatcher writes edits into these same beans.
        this.mData = mData;
        // Rebinds all rows, so every EDIT field is refilled from its bean.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class AddOrEditLocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ed_address_user_key)
        TextView ed_address_user_key;
        @BindView(R.id.ed_address_user_values)
        EditText ed_address_user_values;
        @BindView(R.id.tv_address_user_values)
        TextView tv_address_user_values;
        @BindView(R.id.view_add_or_edit_address_line)
        View view_add_or_edit_address_line;
        @BindView(R.id.llt_address_user_values)
        LinearLayout llt_address_user_values;
        //电话区号
        @BindView(R.id.llt_phone_code)
        LinearLayout llt_phone_code;
        @BindView(R.id.tv_phone_code)
        TextView tv_phone_code;
        private OnItemClickListener mOnItemClickListener;
        private TextWatcher textWatcher;
        public AddOrEditLocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row and the code area share this holder as listener; onClick tells them
            // apart by id.
            itemView.findViewById(R.id.llt_item_address).setOnClickListener(this);
            itemView.findViewById(R.id.llt_phone_code).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llt_item_address:
                    // Row taps are reported only for SELECT rows; the position is read at tap
                    // time, so it reflects the row's current place in the list.
                    if (TextUtils.equals("SELECT", mData.get(getAdapterPosition()).getType())) {
                        if (mOnItemClickListener == null) {
                            return;
                        }
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }

                    break;
                case R.id.llt_phone_code:
                    if (mOnItemClickListener == null) {
                        return;
                    }
                    // A code-area tap reports the same position as a row tap, so the listener must
                    // check that row's bean to tell a country-code pick from a select field.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                    break;
            }

        }

        public void setAddOrEditLocation(AddOrEditLocationBean addOrEditLocationBean) {
            // Without removing the previous watcher, each rebind would stack another one on the
            // same field, and setText below would fire them all.
            if (textWatcher != null) {
                ed_address_user_values.removeTextChangedListener(textWatcher);
            }
            ed_address_user_key.setText(addOrEditLocationBean.getKey());
            // Reset to 100 characters on every bind because the field is reused; a phone row may
            // narrow it to 11 below.
            ed_address_user_values.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            if (TextUtils.equals("EDIT", addOrEditLocationBean.getType())) {
                llt_address_user_values.setVisibility(View.VISIBLE);
                tv_address_user_values.setVisibility(View.GONE);
                //如果是电话格式
                if (TextUtils.equals("phone", addOrEditLocationBean.getLogo())) {
                    llt_phone_code.setVisibility(View.VISIBLE);
                    // Uses text_color_2 when the country code equals either string resource and
                    // text_color_1 otherwise.
                    if (TextUtils.equals(context.getResources().getString(R.string.zhi20_v2_name_317), addOrEditLocationBean.getCountry_code()) || TextUtils.equals(context.getResources().getString(R.string.zhi20_v2_name_318), addOrEditLocationBean.getCountry_code())) {
                        tv_phone_code.setTextColor(context.getResources().getColor(R.color.text_color_2));
                    } else {
                        tv_phone_code.setTextColor(context.getResources().getColor(R.color.text_color_1));
                    }
                    tv_phone_code.setText(addOrEditLocationBean.getCountry_code() + "");
                    if (country_id==1){
                        ed_address_user_values.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }
                    // Input type is set in both branches because a recycled field may have shown
                    // the other kind of row.
                    ed_address_user_values.setInputType(InputType.TYPE_CLASS_PHONE);
                    ViewGroup.LayoutParams layoutParams = ed_address_user_values.getLayoutParams();
                    // The phone field wraps its content so it sits beside the code area; other
                    // EDIT rows fill the width.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    llt_phone_code.setVisibility(View.GONE);
                    if (country_id==2) {
                        EditTextUtils.setEditInputType(ed_address_user_values);
                    }else{
                        ed_address_user_values.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    ViewGroup.LayoutParams layoutParams = ed_address_user_values.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                ed_address_user_values.setText(addOrEditLocationBean.getValues());
                ed_address_user_values.setHint(addOrEditLocationBean.getHint());
            } else if (TextUtils.equals("SELECT", addOrEditLocationBean.getType())) {
                llt_address_user_values.setVisibility(View.GONE);
                tv_address_user_values.setVisibility(View.VISIBLE);
                tv_address_user_values.setText(addOrEditLocationBean.getValues());
            }

            // Hides the divider under the last row only; for example, with 5 beans the row at
            // position 4 has no line.
            view_add_or_edit_address_line.setVisibility(getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes each change into the bean at the holder's current position, which is
                    // how the caller's list receives the typed values.
                    mData.get(getAdapterPosition()).setValues(s.toString());
                }
            };
            ed_address_user_values.addTextChangedListener(textWatcher);
        }
    }

}
