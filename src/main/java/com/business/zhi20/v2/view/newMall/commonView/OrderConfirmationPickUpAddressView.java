/*
 * Shows the delivery address card on an order confirmation screen. An empty-state layout is shown
 * from construction until setData supplies an address. setData then switches to the filled layout
 * and writes the address, consignee and phone. Tapping either layout while addressSelectable is
 * true opens LocationManageActivity in select mode through startActivityForResult with request
 * code 101, and the result goes to the hosting activity.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;

/**
 * 通用的订单确认页地址选择View
 */
public class OrderConfirmationPickUpAddressView extends FrameLayout implements View.OnClickListener {

    RelativeLayout haveAddressLayout;
    RelativeLayout noAddressLayout;
    TextView consigneeText;
    TextView userPhoneText;
    TextView addressText;
    /**
     * This flag gates onClick, and in the shown code it is only ever set to true.
     */
    boolean addressSelectable = true;

    public OrderConfirmationPickUpAddressView(@NonNull Context context) {
        super(context);
        init(context);

    }

    public OrderConfirmationPickUpAddressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public OrderConfirmationPickUpAddressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_order_address_layout, this, true);
        //有值地址布局
        haveAddressLayout = view.findViewById(R.id.rlt_have_address);
        noAddressLayout = view.findViewById(R.id.rlt_no_address);
        consigneeText = view.findViewById(R.id.tv_username);
        userPhoneText = view.findViewById(R.id.tv_user_phone);
        addressText = view.findViewById(R.id.tv_address);

        haveAddressLayout.setOnClickListener(this);
        noAddressLayout.setOnClickListener(this);
        // Called last in init so the empty-state layout is the starting view.
        initData();
    }

    private void setUI(final LocationManage.DataBean data) {
        // Non-empty parts are joined with no separator. Example: province "A", city "B" and
        // address "C" give "收货地址：ABC".
        StringBuilder sb = new StringBuilder();
        sb.append("收货地址：");
        if (!TextUtils.isEmpty(data.getCountry()))
            sb.append(data.getCountry());
        if (!TextUtils.isEmpty(data.getProvince()))
            sb.append(data.getProvince());
        if (!TextUtils.isEmpty(data.getCity()))
            sb.append(data.getCity());
        if (!TextUtils.isEmpty(data.getDistrict()))
            sb.append(data.getDistrict());
        if (!TextUtils.isEmpty(data.getAddress()))
            sb.append(data.getAddress());

        // For country_id 2 the text goes through StringManagerUtil with a string resource and
        // "#ff0000". For any other id it is set plain.
        if (data.getCountry_id() == 2) {
            addressText.setText(StringManagerUtil.setTextViewColor(sb.toString(), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
        } else {
            addressText.setText(sb.toString());
        }
        //收货人
        consigneeText.setText(data.getConsignee() + "");
        // A missing or empty country code blanks the phone line even if a phone exists. Example:
        // code "86" and phone "123" give " (+86) 123".
        if (data.getCountry_code() == null || TextUtils.isEmpty(data.getCountry_code())) {
            userPhoneText.setText("");
        } else {
            //电话号码
            userPhoneText.setText(" (+" + data.getCountry_code() + ") " + data.getPhone());
        }
    }

    /**
     * 初始化View
     */
    public void initData() {
        noAddressLayout.setVisibility(View.VISIBLE);
        haveAddressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (addressSelectable) {
            // scanForActivity resolves the Activity behind this view's context. If none is found,
            // the tap does nothing.
            Activity activity = ActivityManager.scanForActivity(getContext());
            if (activity != null) {
                activity.startActivityForResult(new Intent(getContext(), LocationManageActivity.class)
                        .putExtra("isSelect", true)
                        .putExtra("isSelectCountry", false)
                        .putExtra("type", 2), 101);
            }
        }
    }


    /**
     * 通用展示地址样式
     */
    public void setData(LocationManage.DataBean data) {
        // Selection is re-enabled and the layouts swapped before setUI fills the text.
        addressSelectable = true;
        haveAddressLayout.setVisibility(View.VISIBLE);
        noAddressLayout.setVisibility(View.GONE);
        setUI(data);
    }
}
