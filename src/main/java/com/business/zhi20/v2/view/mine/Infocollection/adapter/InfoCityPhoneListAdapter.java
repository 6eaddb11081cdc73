/*
 * Lists area-code entries, each showing its name plus the English name in parentheses when one
 * exists. A key header appears only on the first entry of each run of equal keys. Unlike the bank
 * list there is no extra top row, and null keys are handled without throwing.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.InternationalCodeInfo;

import java.util.List;

/**
 * @Description :城市的区号列表适配器
 */

public class InfoCityPhoneListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor; this class has no other way to replace it.
     */
    private List<InternationalCodeInfo.DataBean> listBeen;

    public InfoCityPhoneListAdapter(Context context, List<InternationalCodeInfo.DataBean> list) {
        this.context = context;
        this.listBeen = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        if (listBeen == null) {
            return 0;
        } else {
            return listBeen.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TotalViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.info_rlv_item_city_list_layout, null);
            holder = new TotalViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TotalViewHolder) convertView.getTag();
        }
        // Positions map straight to list indexes because there is no extra top row.
        holder.setTotalCity(position);
        return convertView;
    }

    //这个是控制key文字为要求说的  如果是0 显示常用
    private String getAlpha(String key) {
        if ("0".equals(key)) {
            return "常用";
        } else {
            return key;
        }
    }


    /**
     * 总列表
     */
    private class TotalViewHolder {
        private TextView cityNameTv;
        private TextView cityKeyTv;

        public TotalViewHolder(View view) {
            cityNameTv = view.findViewById(R.id.city_name_tv);
            cityKeyTv = view.findViewById(R.id.city_key_tv);
        }

        public void setTotalCity(int position) {
            InternationalCodeInfo.DataBean city = listBeen.get(position);
            cityKeyTv.setVisibility(View.VISIBLE);
            // A null key gives an empty header; key "0" becomes 常用.
            cityKeyTv.setText(city.getKey() == null ? "" : getAlpha(city.getKey()));
            // For example, name X with English name Y shows "X (Y)"; a null or empty English name
            // shows only the name.
            if (!TextUtils.isEmpty(city.getEn_name())) {
                cityNameTv.setText(city.getName() + " (" + city.getEn_name() + ")");
            } else {
                cityNameTv.setText(city.getName() + "");
            }

            if (position >= 1) {
//                获取上一组数据
                InternationalCodeInfo.DataBean preCity = listBeen.get(position - 1);
                // The header is hidden only when both keys are non-null and equal; a null key on
                // either side keeps it visible.
                if (city.getKey() != null && preCity.getKey() != null && city.getKey().equals(preCity.getKey())) {
                    cityKeyTv.setVisibility(View.GONE);
                } else {
                    cityKeyTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
