/*
 * Feeds a list view of international dialing codes, one row per InternationalCodeInfo.DataBean,
 * showing a group key header, the name with the English name in parentheses when present, the code
 * and a flag image. getView reuses recycled rows through a TotalViewHolder kept in the view tag.
 * The holder reads the adapter's list directly, so the list passed to the constructor is the one
 * shared data source for counting and binding. A key header is shown only on the first row of each
 * run of equal keys, so entries sharing a key need to sit next to each other in the list.
 */
package com.business.zhi20.v2.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.InternationalCodeInfo;

import java.util.List;

public class CityPhoneListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; a null list is treated as empty by getCount.
     */
    private List<InternationalCodeInfo.DataBean> listBeen;
    private android.view.LayoutInflater inflater;

    public CityPhoneListAdapter(Context context, List<InternationalCodeInfo.DataBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Key "0" becomes the fixed header label "常用"; every other key, including null, is returned
     * unchanged.
     */
    private static String getAlpha(String str) {
        String result = "";
        if ("0".equals(str)) {
            result = "常用";
        } else {
            result = str;
        }
        return result;
    }


    @Override
    public int getCount() {
        return listBeen == null ? 0 : listBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TotalViewHolder viewHolder = null;
        // New rows get a holder stored as the tag; recycled rows reuse it, avoiding repeated
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_phone_belonging_city_layout, null);
            viewHolder = new TotalViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TotalViewHolder) convertView.getTag();
        }
        viewHolder.setTotalCity(i);
        return convertView;
    }

    private class TotalViewHolder {
        private TextView cityKeyTv;
        private TextView cityNameTv;
        private TextView city_phone_tv;
        private ImageView iv_flag;

        public TotalViewHolder(View v) {
            cityNameTv = v.findViewById(R.id.city_name_tv);
            cityKeyTv = v.findViewById(R.id.city_key_tv);
            city_phone_tv = v.findViewById(R.id.city_phone_tv);
            iv_flag = v.findViewById(R.id.iv_flag);
        }

        public void setTotalCity(int i) {
            InternationalCodeInfo.DataBean b = listBeen.get(i);
            // Reset to visible first because a recycled row may come from one whose header was
            // hidden.
            cityKeyTv.setVisibility(View.VISIBLE);
           cityKeyTv.setText("" + getAlpha(b.getKey()));


            if (!TextUtils.isEmpty(b.getEn_name())) {
                cityNameTv.setText(b.getName() + " (" + b.getEn_name() + ")");
            } else {
                cityNameTv.setText(b.getName() + "");
            }

            city_phone_tv.setText("" + b.getCode());

            // A non-empty icon string is loaded as an image through Glide; otherwise the bean's
            // local drawable resource id is used.
            if (!TextUtils.isEmpty(b.getIcon())) {
                Glide.with(context).load(b.getIcon()).dontAnimate().into(iv_flag);
            } else {
                iv_flag.setImageResource(b.getImgIcon());
            }

            // Hides the header when the previous entry has the same non-null key, e.g. keys A, A,
            // B show headers on rows 0 and 2 only; row 0 keeps the visible state set above.
            if (i >= 1) {//临近的两个字母相同
                InternationalCodeInfo.DataBean before = listBeen.get(i - 1);
                if (b.getKey() != null && before.getKey() != null
                        && b.getKey().equals(before.getKey())) {
                    cityKeyTv.setVisibility(View.GONE);
                } else {
                    cityKeyTv.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
