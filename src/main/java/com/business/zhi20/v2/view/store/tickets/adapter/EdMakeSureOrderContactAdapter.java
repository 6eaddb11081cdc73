/*
 * Lists the reserved contact fields of an order confirmation as editable rows, each with a title
 * and a value editor. setData stores the field list and refreshes; each bind shows the field's
 * text and value, restores the editor's original input type and hint, then applies a type and hint
 * for the "name" and "phone" keys. When the user presses the done key or the editor reports
 * composing finished, the trimmed text and the field's key are posted as an
 * EdMakeSureOrderContactEvent on the default EventBus for a subscriber to collect.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.eventbus.EdMakeSureOrderContactEvent;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketConfirmListInfo;
import com.example.commonlib.widget.custom.TextEditTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认预留信息
 **/

public class EdMakeSureOrderContactAdapter extends RecyclerView.Adapter<EdMakeSureOrderContactAdapter.EdMakeSureOrderContactViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setData runs; getItemCount then reports no rows.
     */
    private List<EdTicketConfirmListInfo.DataBean.ExtendBean> extend;

    public EdMakeSureOrderContactAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return extend != null ? extend.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EdMakeSureOrderContactViewHolder holder, int position) {
        holder.setEdMakeSureOrderContactViewData(extend.get(position));
    }

    @NonNull
    @Override
    public EdMakeSureOrderContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.rlv_item_ed_make_sure_order_contact_layout, parent, false);
        return new EdMakeSureOrderContactViewHolder(view);
    }

    public class EdMakeSureOrderContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.et_values)
        TextEditTextView et_values;

        /**
         * Captured right after binding, before any bind changes them, so each bind can restore the
         * layout's own settings.
         */
        private final int defaultInputType;
        private final CharSequence defaultHint;

        public EdMakeSureOrderContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultInputType = et_values.getInputType();
            defaultHint = et_values.getHint();
        }

        public void setEdMakeSureOrderContactViewData(EdTicketConfirmListInfo.DataBean.ExtendBean extendBean) {

            tv_title.setText(extendBean.getText() + "");
            // Appending "" turns a null value into the text "null".
            et_values.setText(extendBean.getValue() + "");

            // Holders are recycled, so a row that last showed "phone" would otherwise keep the
            // phone keyboard and hint for a different key.
            et_values.setInputType(defaultInputType);
            et_values.setHint(defaultHint);
            // Multi-line mode is set on every bind regardless of the key.
            et_values.setSingleLine(false);

            // Only the keys "name" and "phone" set an input type and hint. Any other key keeps
            // the layout's original settings.
            if (TextUtils.equals("name", extendBean.getKey())) {
                et_values.setInputType(InputType.TYPE_CLASS_TEXT);
                et_values.setHint(context.getResources().getString(R.string.zhi20_v2_name_406));
            } else if (TextUtils.equals("phone", extendBean.getKey())) {
                et_values.setInputType(InputType.TYPE_CLASS_PHONE);
                et_values.setHint(context.getResources().getString(R.string.zhi20_v2_name_407));
            }

            // The listener is replaced on each bind; the key is looked up at event time from the
            // holder's current adapter position, not from the bean passed in.
            et_values.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //判断是否是“完成”键
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        EventBus.getDefault().post(new EdMakeSureOrderContactEvent(et_values.getText().toString().trim(), extend.get(getAdapterPosition()).getKey()));
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling of the key still runs.
                    return false;
                }
            });

            // Posts the same event when the custom editor reports that composing has finished, so
            // a value is sent even without the done key.
            et_values.setOnFinishComposingListener(new TextEditTextView.OnFinishComposingListener() {
                @Override
                public void finishComposing() {
                    EventBus.getDefault().post(new EdMakeSureOrderContactEvent(et_values.getText().toString().trim(), extend.get(getAdapterPosition()).getKey()));
                }
            });

        }
    }

    /**
     * The list is stored as given and every row is rebound, which resets each editor to its
     * field's value.
     */
    public void setData(List<EdTicketConfirmListInfo.DataBean.ExtendBean> extend) {
        this.extend = extend;
        notifyDataSetChanged();
    }


}
