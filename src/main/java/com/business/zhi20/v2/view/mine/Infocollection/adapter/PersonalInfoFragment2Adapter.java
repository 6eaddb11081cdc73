/*
 * Shows a form of InfoPersonalInfoBean2 rows in a RecyclerView. A row is either a text field
 * (types "EDIT" or "TEXT", where TEXT is read-only) or a tappable "SELECT" row that shows a value
 * or a hint. onBindViewHolder hands each bean to setAddOrEditLocation, which sets up the views and
 * attaches a TextWatcher that writes typed text back into the same bean in mData, so the list also
 * holds the form's current values. When the shared Constants.infoNewAreaBeanS reports is_check ==
 * 2, fields are disabled and row taps are ignored. country_id, set through setCountryIdData,
 * changes the input type and adds a separator line, so it should be set before rows are bound.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.httplib.bean.beanresponse.InfoPersonalInfoBean2;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class PersonalInfoFragment2Adapter extends RecyclerView.Adapter<PersonalInfoFragment2Adapter.RegisterSelectAddressViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * Held by reference: edits typed into rows change the caller's list objects.
     */
    private List<InfoPersonalInfoBean2> mData;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Compared only with "2"; any other value, including null, gives plain text input.
     */
    private String country_id;

    public PersonalInfoFragment2Adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<InfoPersonalInfoBean2> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no data set yet the list shows zero rows instead of failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RegisterSelectAddressViewHolder holder, int position) {
        // Reassigned on every bind so recycled holders always report to the current listener.
        holder.mOnItemClickListener = onItemClickListener;
        holder.setAddOrEditLocation(mData.get(position));
    }

    @NonNull
    @Override
    public RegisterSelectAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.rlv_item_register_location_layout, parent, false);
        return new RegisterSelectAddressViewHolder(view);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inner (non-static) class so it can read mData and country_id from the adapter.
     */
    public class RegisterSelectAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_address_user_key)
        TextView tv_address_user_key;

        @BindView(R.id.ed_address_user_values)
        EditText ed_address_user_values;

        @BindView(R.id.tv_address_user_values)
        TextView tv_address_user_values;
        @BindView(R.id.view_add_or_edit_address_line)
        View view_add_or_edit_address_line;
        @BindView(R.id.llt_address_user_values)
        LinearLayout llt_address_user_values;
        @BindView(R.id.viewLine)
        View viewLine;

        private OnItemClickListener mOnItemClickListener;

        private TextWatcher textWatcher;

        public RegisterSelectAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row container is not a bound field, so it is looked up directly and taps
            // anywhere on it reach onClick.
            itemView.findViewById(R.id.llt_item_register_address).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llt_item_register_address:
                    //不能修改 已锁定
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null
                            && Constants.infoNewAreaBeanS.getData().getAll() != null
                            && Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) return;
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition() can be RecyclerView.NO_POSITION while the row is
                        // being removed; it is passed on as is.
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }

        public void setAddOrEditLocation(InfoPersonalInfoBean2 bean) {
            // Reset on every bind because a recycled holder may still show the line from position
            // 3.
            viewLine.setVisibility(View.GONE);
            tv_address_user_key.setText(bean.getKey());
            // Caps input at 100 characters.
            ed_address_user_values.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            if (TextUtils.equals("EDIT", bean.getType()) || TextUtils.equals("TEXT", bean.getType())) {
                llt_address_user_values.setVisibility(View.VISIBLE);
                tv_address_user_values.setVisibility(View.GONE);
                ed_address_user_values.setEnabled(true);
                ed_address_user_values.setTag(getAdapterPosition());
                if (getAdapterPosition() == (int) ed_address_user_values.getTag()) {
                    ed_address_user_values.setText(bean.getValues());
                    ed_address_user_values.setHint(bean.getHint());
                    // For country "2" the row at adapter position 3 gets a separator line, and
                    // EditTextUtils chooses the input type.
                    if ("2".equals(country_id)) {
                        //需要 加一条线
                        if (getAdapterPosition() == 3) viewLine.setVisibility(View.VISIBLE);
                        EditTextUtils.setEditInputType(ed_address_user_values);
                    } else {
                        ed_address_user_values.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    // TEXT rows show their value and hint but start out not editable.
                    if (TextUtils.equals("TEXT", bean.getType())) {
                        ed_address_user_values.setEnabled(false);
                    }
                }
            } else if (TextUtils.equals("SELECT", bean.getType())) {
                llt_address_user_values.setVisibility(View.GONE);
                tv_address_user_values.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getValues())) {
                    tv_address_user_values.setText(bean.getHint());
                    tv_address_user_values.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
                } else {
                    tv_address_user_values.setText(bean.getValues());
                    tv_address_user_values.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
                }
            }
            // Hides the divider on the last row only; with 5 beans, position 4 hides it and
            // positions 0–3 show it.
            view_add_or_edit_address_line.setVisibility(getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
            // When the lock data is absent, neither branch runs and the enabled state set above
            // stays.
            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                    //已被锁定 不可编辑
                    ed_address_user_values.setEnabled(false);
                    tv_address_user_values.setCompoundDrawables(null, null, null, null);
                } else {
                    // Enabling is applied again here, so TEXT rows stay disabled and EDIT and
                    // SELECT rows are enabled.
                    ed_address_user_values.setEnabled(!TextUtils.equals("TEXT", bean.getType()));
                    Drawable drawable = App.INSTANCE.getResources().getDrawable(R.mipmap.right_iv_click);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to its minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_address_user_values.setCompoundDrawables(null, null, drawable, null);
                    tv_address_user_values.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            }
            // Removes the previous bind's watcher so a recycled EditText does not write into
            // several beans at once.
            if (textWatcher != null) {
                ed_address_user_values.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The position is read when the user types, not at bind time, so the write
                    // goes to the bean the row shows now; rows being removed are skipped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mData.get(position).setValues(editable.toString());
                    }
                }
            };
            ed_address_user_values.addTextChangedListener(textWatcher);

            // onKey runs for both key down and key up events.
            ed_address_user_values.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    // Consumes the delete key when the field is empty or only whitespace, so
                    // nothing further handles it; other keys go on to the EditText.
                    if (i == KeyEvent.KEYCODE_DEL && (TextUtils.isEmpty(ed_address_user_values.getText().toString().trim()) || ed_address_user_values.getText().toString().trim() == null)) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Does not refresh the list; the new value takes effect on the next bind.
     */
    public void setCountryIdData(String country_id) {
        this.country_id = country_id;
    }
}
