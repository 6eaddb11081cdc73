/*
 * Feeds a ListView-style widget with a bank picker. Position 0 is a single row holding a grid of
 * hot banks, and each later position shows one bank from the full list, shifted by one.
 * getItemViewType splits these into two view types so a recycled view always matches its layout,
 * and both holders read the adapter's current lists. Tapping a hot grid cell marks only that bean
 * as selected, refreshes this adapter (which rebuilds the grid with the new flags) and reports the
 * grid index to the HotBankLisneter. The full list is expected grouped by key, since a key header
 * is shown only where the key changes from the row above.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.InfoBankListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoHotCountryBean;

import java.util.List;

/**
 * @Description :银行名称的列表适配器
 */

public class InfoBankListAdapter extends BaseAdapter {
    /**
     * Two view types: 0 for the hot-bank row and 1 for bank rows.
     */
    private final int VIEW_TYPE = 2;
    private Context context;
    private LayoutInflater inflater;
    private List<InfoBankListBean.DataBean> listBank;
    private List<InfoHotCountryBean> listHotBank;
    private HotBankLisneter hotBankLisneter;

    public InfoBankListAdapter(Context context, List<InfoBankListBean.DataBean> listBank, List<InfoHotCountryBean> listHotBank) {
        this.context = context;
        this.listBank = listBank;
        this.listHotBank = listHotBank;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Adds one for the hot-bank row, which is counted even when listBank is null. For example,
        // 20 banks give 21 rows.
        return listBank == null ? 1 : listBank.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the first hot bean, not the whole hot list; positions from 1 map to
        // listBank index position - 1.
        return position < 1 ? listHotBank.get(position) : listBank.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives 0 for position 0 and 1 for every other position.
        return position < 1 ? position : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            HotCityViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.recent_bank_item, null);
                holder = new HotCityViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HotCityViewHolder) convertView.getTag();
            }
            // The grid adapter is rebuilt each time row 0 is drawn, so selection changes show
            // after notifyDataSetChanged.
            holder.setPosiCity();
        } else {
            TotalViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.info_rlv_item_city_list_layout, null);
                holder = new TotalViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TotalViewHolder) convertView.getTag();
            }
            // Shifts back by one, because row 0 is the hot-bank row.
            holder.setTotalCity(position - 1);
        }
        return convertView;
    }

    /**
     * Replaces both list references and redraws every row.
     */
    public void setData(List<InfoBankListBean.DataBean> listBank, List<InfoHotCountryBean> listHotBank) {
        this.listBank = listBank;
        this.listHotBank = listHotBank;
        notifyDataSetChanged();
    }

    public void setHotBankLisneter(HotBankLisneter hotBankLisneter) {
        this.hotBankLisneter = hotBankLisneter;
    }

    //这个是控制key文字为要求说的  如果是0 显示常用
    private String getAlpha(String key) {
        // Key "0" shows the label 常用 instead of the key itself; any other key is shown as it is.
        if ("0".equals(key)) {
            return "常用";
        } else {
            return key;
        }
    }

    /**
     * 常用银行列表
     */
    private class HotCityViewHolder {
        GridView recentCityGridView;

        public HotCityViewHolder(View view) {
            recentCityGridView = view.findViewById(R.id.recent_city_gv);
        }

        public void setPosiCity() {
            // The grid adapter gets the same list reference, so select flags set on the beans here
            // are what the grid draws.
            recentCityGridView.setAdapter(new InfoHotSelectAdapter(context, listHotBank));
            recentCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clears every flag first, so exactly one hot bean ends up selected.
                    for (int i = 0; i < listHotBank.size(); i++) {
                        listHotBank.get(i).setSelect(false);
                    }
                    listHotBank.get(position).setSelect(true);
                    // Refreshing the outer adapter redraws row 0, which rebuilds the grid with the
                    // new flags.
                    notifyDataSetChanged();
                    if (hotBankLisneter != null) {
                        // The callback gets the index into listHotBank, not an outer adapter
                        // position.
                        hotBankLisneter.hotCityCallBack(position);
                    }

                }

            });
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
            InfoBankListBean.DataBean city = listBank.get(position);
            // The header is reset to visible because a recycled view may still have it GONE.
            cityKeyTv.setVisibility(View.VISIBLE);
            // String concatenation turns a null key or name into the text "null" instead of
            // throwing.
            cityKeyTv.setText(getAlpha(city.getKey()) + "");
            cityNameTv.setText(city.getBank_name() + "");

            // The first bank always shows its header; a later bank hides it when its key equals
            // the previous one. For example, keys A, A, B show headers at index 0 and 2 only.
            if (position >= 1) {
//                获取上一组数据
                InfoBankListBean.DataBean preCity = listBank.get(position - 1);
                if (preCity.getKey().equals(city.getKey())) {
                    cityKeyTv.setVisibility(View.GONE);
                } else {
                    cityKeyTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public interface HotBankLisneter {
        void hotCityCallBack(int position);
    }

}
