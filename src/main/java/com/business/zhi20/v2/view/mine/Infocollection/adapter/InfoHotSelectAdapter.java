/*
 * Fills the hot-bank grid inside InfoBankListAdapter's first row, with one text cell per bean,
 * highlighted when the bean's select flag is set. It holds the list by reference, so flags set by
 * the outer click handler show once the grid is redrawn.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.InfoHotCountryBean;

import java.util.List;

public class InfoHotSelectAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<InfoHotCountryBean> listHotBank;

    /**
     * Package-private, so only classes in this package, such as the bank list adapter, create it.
     */
    InfoHotSelectAdapter(Context context, List<InfoHotCountryBean> listHotBank) {
        this.context = context;
        this.listHotBank = listHotBank;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        if (listHotBank == null) {
            return 0;
        } else {
            return listHotBank.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return listHotBank.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.info_rlv_hot_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
//        设定数据源
        InfoHotCountryBean bean = listHotBank.get(position);
        holder.cityNameTv.setText(bean.getName());
        // Both branches set background and text colour, so a recycled cell never keeps the old
        // highlight.
        if (bean.isSelect()) {
            holder.cityNameTv.setBackgroundResource(R.drawable.shape_btn108);
            holder.cityNameTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.cityNameTv.setBackgroundResource(R.drawable.shape_btn107);
            holder.cityNameTv.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_5));

        }
        return convertView;
    }

    private class ViewHolder {
        private TextView cityNameTv;

        public ViewHolder(View view) {
            cityNameTv = view.findViewById(R.id.tv_hot_selected);
        }
    }
}
