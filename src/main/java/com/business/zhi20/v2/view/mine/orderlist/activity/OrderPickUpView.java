/*
 * Displays pick-up details of an order: a tip message, an estimated freight, the consignee with
 * phone, and an address line. Each constructor inflates the same layout into this frame and caches
 * its four text views. setDat then fills them from an order detail bean, writing each part only
 * when the bean carries it.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

public class OrderPickUpView extends FrameLayout {

    TextView tipsText;
    TextView nameText;
    TextView addressText;
    TextView freightText;

    public OrderPickUpView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderPickUpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderPickUpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the returned view is this frame and the lookups search the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_pick_up, this, true);
        tipsText = view.findViewById(R.id.pick_up_tips);
        nameText = view.findViewById(R.id.pick_up_name);
        addressText = view.findViewById(R.id.pick_up_address);
        freightText = view.findViewById(R.id.pick_up_freight);
    }

    @SuppressLint("SetTextI18n")
    public void setDat(AllOrderDetailBean.DataBean dataBean) {
        if (dataBean.getUpgrade_auto_delivery_order() != null) {
            tipsText.setText(dataBean.getUpgrade_auto_delivery_order().getMsg());
            String s = PriceSubstringUtil.centToYuanGrouped(dataBean.getUpgrade_auto_delivery_order().getPredict_express_price());
            freightText.setText("预计运费：" + s);
        }
        if (dataBean.getAddress() != null) {
            AllOrderDetailBean.DataBean.AddressBean addressBean = dataBean.getAddress();
            // With a country code the phone is preceded by tabs, (+code), and tabs; for example
            // code 86 and phone 123 give consignee, two tabs, (+86), two tabs, 123. Without a
            // code, only two tabs separate name and phone.
            nameText.setText(addressBean.getConsignee()
                    + ((addressBean.getCountry_code() != null && !TextUtils.isEmpty(addressBean.getCountry_code()))
                    ? ("\t\t(+" + addressBean.getCountry_code() + ")\t\t")
                    : "\t\t")
                    + addressBean.getPhone() + "");
            // Country ids 1 and 3 join province, city, district and street with no separator. Id 2
            // joins country, province, city and street with hyphens, skipping null parts, and
            // passes the result to setTextViewColor with a second string and a red colour. Any
            // other id leaves the address text unchanged.
            if (addressBean.getCountry_id() == 1 || addressBean.getCountry_id() == 3) {
                addressText.setText(getResources().getString(R.string.zhi20_v2_name_118)
                        + (addressBean.getProvince() == null ? "" : addressBean.getProvince())
                        + (addressBean.getCity() == null ? "" : addressBean.getCity())
                        + (addressBean.getDistrict() == null ? "" : addressBean.getDistrict())
                        + (addressBean.getAddress() == null ? "" : addressBean.getAddress()));
            } else if (addressBean.getCountry_id() == 2) {
                addressText.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118)
                        + (addressBean.getCountry() == null ? "" : addressBean.getCountry() + "-")
                        + (addressBean.getProvince() == null ? "" : addressBean.getProvince() + "-")
                        + (addressBean.getCity() == null ? "" : addressBean.getCity() + "-")
                        + (addressBean.getAddress() == null ? "" : addressBean.getAddress())
                        , getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            }
        }
    }
}
