/*
 * An address card for order screens with two states: a placeholder shown until an address is
 * bound, and a filled card. The filled card shows a region tag, the joined region text, the street
 * detail, the consignee and the phone. setData binds an address in selectable mode, where tapping
 * either state opens LocationManageActivity with request code 101. setOrderParticularsData binds
 * it read-only, showing topLayout, hiding the arrow and ignoring taps. initData returns to the
 * placeholder without changing clickability.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;

public class OrderConfirmationAddressView extends FrameLayout implements View.OnClickListener {
    RelativeLayout noAddressLayout;
    LinearLayout haveAddressLayout;
    LinearLayout topLayout;
    TextView tagText;
    TextView contentText;
    TextView detailText;
    TextView nameText;
    TextView phoneText;
    ImageView rightIcon;
    /**
     * Checked in onClick and set by each data setter; initData leaves it as it was.
     */
    boolean clickable = true;

    public OrderConfirmationAddressView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderConfirmationAddressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderConfirmationAddressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_address_order_confirmation, this, true);
        noAddressLayout = view.findViewById(R.id.rlt_no_address);
        haveAddressLayout = view.findViewById(R.id.rlt_have_address);
        topLayout = view.findViewById(R.id.lt_order_top);
        tagText = view.findViewById(R.id.address_tag);
        contentText = view.findViewById(R.id.address_content);
        detailText = view.findViewById(R.id.address_content_detail);
        nameText = view.findViewById(R.id.address_name);
        phoneText = view.findViewById(R.id.address_phone);
        rightIcon = view.findViewById(R.id.address_right_icon);
        // The card starts in the placeholder state until an address is bound.
        noAddressLayout.setVisibility(VISIBLE);
        haveAddressLayout.setVisibility(GONE);
        haveAddressLayout.setOnClickListener(this);
        noAddressLayout.setOnClickListener(this);
    }

    private void setBgGradientDrawable(String content, String color) {
        tagText.setText(content);
        LevelImgUtils.getInstance().setBgGradientDrawable(tagText, color, 2);
    }

    /**
     * Types 1, 2 and 3 map to a label and color. Any other value leaves the tag text and
     * background from an earlier bind unchanged.
     */
    private void setTag(int type) {
        switch (type) {
            case 1:
                setBgGradientDrawable("国内", "#4567EB");
                break;
            case 2:
                setBgGradientDrawable("海外", "#FF9841");
                break;
            case 3:
                setBgGradientDrawable("港澳台", "#42CB95");
                break;
        }
    }

    private void setUI(LocationManage.DataBean item) {
        setTag(item.getCountry_id());

        // Non-empty region parts are joined with no separator, in the order country, province,
        // city, district. For example "A", empty, "C", "D" gives "ACD".
        StringBuilder content = new StringBuilder();

        if (!TextUtils.isEmpty(item.getCountry())) {
            content.append(item.getCountry());
        }
        if (!TextUtils.isEmpty(item.getProvince())) {
            content.append(item.getProvince());
        }
        if (!TextUtils.isEmpty(item.getCity())) {
            content.append(item.getCity());
        }
        if (!TextUtils.isEmpty(item.getDistrict())) {
            content.append(item.getDistrict());
        }
        contentText.setText(content.toString());
        if (TextUtils.isEmpty(item.getAddress())) {
            detailText.setText("");
        } else {
            detailText.setText(item.getAddress());

        }
        // Concatenating with an empty string turns the value into text before it is set.
        nameText.setText(item.getConsignee() + "");
        // The phone appears only when a country code is present. For example, code "86" and phone
        // "123" give " (+86) 123"; with no code the whole field is blank.
        phoneText.setText(item.getCountry_code() != null && !TextUtils.isEmpty(item.getCountry_code())
                ? " (+" + item.getCountry_code() + ")" + " " + item.getPhone() : "");
    }


    public void initData() {
        noAddressLayout.setVisibility(VISIBLE);
        haveAddressLayout.setVisibility(GONE);
    }

    /**
     * The screen is started through the host Activity, so the result goes to that Activity's
     * onActivityResult under request code 101. Nothing happens if no Activity is found.
     */
    @Override
    public void onClick(View view) {
        if (clickable) {
            Activity activity = ActivityManager.scanForActivity(getContext());
            if (null != activity) {
                activity.startActivityForResult(new Intent(getContext(), LocationManageActivity.class)
                        .putExtra("isSelect", true).putExtra("isSelectCountry", false).putExtra("type", 2), 101);
            }
        }
    }

    /**
     * Selectable mode shows the arrow and hides topLayout, so the card can be tapped again to
     * choose another address.
     */
    public void setData(LocationManage.DataBean dataBean) {
        clickable = true;
        haveAddressLayout.setVisibility(VISIBLE);
        rightIcon.setVisibility(VISIBLE);
        topLayout.setVisibility(GONE);
        noAddressLayout.setVisibility(GONE);
        setUI(dataBean);
    }

    /**
     * Read-only mode shows topLayout and hides the arrow, and taps no longer open address
     * selection.
     */
    public void setOrderParticularsData(LocationManage.DataBean dataBean) {
        clickable = false;
        haveAddressLayout.setVisibility(VISIBLE);
        topLayout.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
        noAddressLayout.setVisibility(GONE);
        setUI(dataBean);

    }
}
