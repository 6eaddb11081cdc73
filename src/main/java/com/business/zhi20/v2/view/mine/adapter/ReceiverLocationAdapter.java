/*
 * Shows the user's shipping addresses in a RecyclerView, one row per LocationManage.DataBean, and
 * turns taps on a row into EventBus events. setData swaps in the list and refreshes every row.
 * Each bind hands the item at that position to the holder, which fills the name, phone, a
 * formatted address and the default-address markers. The holder does not act on taps itself. It
 * posts a DefaultEditDeletAddressEvent carrying an action code and the row's adapter position, so
 * a subscriber must map that position back onto the same list that was given to setData.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.eventbus.DefaultEditDeletAddressEvent;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址管理的 recyclerview adapter
 */
public class ReceiverLocationAdapter extends RecyclerView.Adapter<ReceiverLocationAdapter.ReceiverLocationViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Held by reference, not copied; it stays null until setData is called, and getItemCount then
     * reports an empty list.
     */
    private List<LocationManage.DataBean> mData;

    public ReceiverLocationAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiverLocationAdapter.ReceiverLocationViewHolder receiverLocationViewHolder, int i) {
        // Safe to index because getItemCount bounds i by mData.size(), and reports 0 while mData
        // is null.
        receiverLocationViewHolder.setReceiverData(mData.get(i));
    }

    @NonNull
    @Override
    public ReceiverLocationAdapter.ReceiverLocationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false applies the row's XML layout params
        // without adding the view to the parent twice.
        View view = layoutInflater.inflate(R.layout.rlv_item_receiver_location, viewGroup, false);
        return new ReceiverLocationAdapter.ReceiverLocationViewHolder(view);
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the list.
     */
    public void setData(List<LocationManage.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class so setReceiverData can use the adapter's context for string
     * resources.
     */
    public class ReceiverLocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llt_location)
        LinearLayout llt_location;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone_number)
        TextView tv_phone_number;
        @BindView(R.id.tv_location_detail)
        TextView tv_location_detail;
        @BindView(R.id.tv_default_location)
        TextView tv_default_location;

        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.iv_default_location)
        ImageView iv_default_location;

        public ReceiverLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @SuppressLint("SetTextI18n")
        public void setReceiverData(LocationManage.DataBean dataBean){
            // The default-address icon here and the label further down both follow is_default:
            // they are visible only when it equals 1 and gone, taking no space, for any other
            // value.
            iv_default_location.setVisibility(dataBean.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            tv_name.setText(""+dataBean.getConsignee_desensitize());
            String cc ="";
            // A prefix is added only for a non-empty country code; for code 44 the phone line
            // reads "( +44 ) " followed by the masked phone number.
            if (dataBean.getCountry_code() != null && !TextUtils.isEmpty(dataBean.getCountry_code())){
                cc = "( +"+dataBean.getCountry_code()+" ) ";
            }
            tv_phone_number.setText(cc+dataBean.getPhone_desensitize()+"");
            // Layout depends on country_id. Ids 1 and 3 get a resource prefix plus province, city,
            // district and address run together with no separators, skipping null parts. Id 2 gets
            // country-province-city-address joined by dashes and passed, together with another
            // resource string and a red color value, to StringManagerUtil.setTextViewColor. Any
            // other id clears the text so a recycled row shows no stale address.
            if (dataBean.getCountry_id() == 1 || dataBean.getCountry_id() == 3){        //省+市+区+地址
                tv_location_detail.setText(context.getResources().getString(R.string.zhi20_v2_name_118)
                        +(dataBean.getProvince() == null ? "" : dataBean.getProvince())
                        +(dataBean.getCity() == null ? "" : dataBean.getCity())
                        +(dataBean.getDistrict() == null ? "" : dataBean.getDistrict())
                        +(dataBean.getAddress() != null ? dataBean.getAddress() : ""));
            }else if(dataBean.getCountry_id() == 2){                                   //国家-省-市-地址
                tv_location_detail.setText(StringManagerUtil.setTextViewColor(
                        (dataBean.getCountry() == null ? "" : (dataBean.getCountry()+"-"))
                                +(dataBean.getProvince() == null ? "" :(dataBean.getProvince()+"-"))
                                +(dataBean.getCity() == null ? "" :(dataBean.getCity()+"-"))
                                +(dataBean.getAddress() != null ? dataBean.getAddress() : ""), context.getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            }else {
                tv_location_detail.setText("");
            }
            if (dataBean.getIs_default() == 1){
                tv_default_location.setVisibility(View.VISIBLE);
            }else {
                tv_default_location.setVisibility(View.GONE);
            }
        }

        /**
         * Action codes posted are 1 for edit, 2 for delete and 3 for a tap on the row body. The
         * position is read at click time, so it matches the row's current place in the list.
         */
        @OnClick({R.id.llt_location,R.id.tv_edit,R.id.tv_delete})
        public void onClick(View view){
            switch (view.getId()){
                case R.id.llt_location:
                    EventBus.getDefault().post(new DefaultEditDeletAddressEvent(3,getAdapterPosition()));
                    break;
                case R.id.tv_delete:
                    EventBus.getDefault().post(new DefaultEditDeletAddressEvent(2,getAdapterPosition()));
                    break;
                case R.id.tv_edit:
                    EventBus.getDefault().post(new DefaultEditDeletAddressEvent(1,getAdapterPosition()));
                    break;
            }
        }
    }
}
