/*
 * Shows a barcode order's details as one compound view: the constructors inflate the layout and
 * bind its views, and setData then fills them from a BarCodeDetailBean. The express entries feed
 * the logistics list and its count. The order part gives the user, supplier, type, number and
 * time, and the address part gives the consignee, phone and a single joined address line. The
 * status string decides only whether the underlined history link is shown; when it is, a click
 * opens BarCodeHistoryListActivity for the bean's box code. setData reads the express list, order
 * and address without null checks, so all three must be present.
 */
package com.business.zhi20.v2.view.home;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.BarCodeHistoryListActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.CheckLogisticsAdapterNew;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeDetailBean;

public class BarCodeOrderDetailView extends FrameLayout {

    RecyclerView logisticsList;
    CheckLogisticsAdapterNew logisticsAdapter;
    TextView logisticsNum;
    TextView address;
    TextView phone;
    TextView consignee;
    TextView user;
    TextView type;
    TextView orderNumber;
    TextView orderTime;
    TextView supplier;
    TextView userRealName;
    TextView userPhone;
    TextView supplierRealName;
    TextView supplierPhone;

    ImageView statusImage;
    TextView statusText;
    TextView historyLink;

    LinearLayout statusLayout;

    public BarCodeOrderDetailView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BarCodeOrderDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarCodeOrderDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors; inflating with attachToRoot true adds the layout beneath
     * this FrameLayout, so every field points into this view's own hierarchy.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_barcode_order_detail, this, true);
        logisticsList = view.findViewById(R.id.rlv_check_logistics);
        logisticsNum = view.findViewById(R.id.order_logistics_num);
        address = view.findViewById(R.id.order_address);
        phone = view.findViewById(R.id.order_phone);
        consignee = view.findViewById(R.id.order_consignee);
        user = view.findViewById(R.id.order_user);
        type = view.findViewById(R.id.order_type);
        orderNumber = view.findViewById(R.id.order_number);
        orderTime = view.findViewById(R.id.order_time);
        supplier = view.findViewById(R.id.order_supplier);
        userRealName = view.findViewById(R.id.order_user_realName);
        userPhone = view.findViewById(R.id.order_user_phone);
        supplierRealName = view.findViewById(R.id.order_supplier_realName);
        supplierPhone = view.findViewById(R.id.order_supplier_phone);

        statusImage = view.findViewById(R.id.order_status_img);
        statusLayout = view.findViewById(R.id.order_status_Layout);
        statusText = view.findViewById(R.id.order_status_text);
        historyLink = view.findViewById(R.id.order_list_inter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        logisticsAdapter = new CheckLogisticsAdapterNew(context);
        logisticsList.setLayoutManager(linearLayoutManager);
        logisticsAdapter = new CheckLogisticsAdapterNew(context);
        // The list shows the adapter held in logisticsAdapter, which is the one setData feeds.
        logisticsList.setAdapter(logisticsAdapter);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on in the next line.
        historyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        historyLink.getPaint().setAntiAlias(true);//抗锯齿

    }

    public void setData(BarCodeDetailBean data, String status) {
        logisticsAdapter.setData(data.getExpress());
        // The count is turned into a string because setText with an int would look it up as a
        // string resource id.
        logisticsNum.setText("" + data.getExpress().size());

        // Builds name(id) but drops the parentheses when the id is empty: name "A" and id "7" give
        // "A(7)", an empty name gives "(7)", and an empty id gives just "A".
        StringBuilder userBuilder = new StringBuilder();
        if (TextUtils.isEmpty(data.getOrder().getUser_name())) {
            userBuilder.append("");
        } else {
            userBuilder.append(data.getOrder().getUser_name());
        }
        if (!TextUtils.isEmpty(data.getOrder().getUser_id())) {
            userBuilder.append("(").append(data.getOrder().getUser_id()).append(")");
        }

        user.setText(userBuilder.toString());
        type.setText(data.getOrder().getType());
        orderNumber.setText(data.getOrder().getOrder_sn());
        orderTime.setText(data.getOrder().getCreate_time());
        // Formatted as name(id), e.g. "A(7)"; a missing part is left blank.
        String mSupplier = (data.getOrder().getProvide_user_name() == null ? "" : data.getOrder().getProvide_user_name()) + "(" + (data.getOrder().getProvide_user_id() == null ? "" : data.getOrder().getProvide_user_id()) + ")";
        supplier.setText(mSupplier);
        consignee.setText(data.getAddress().getConsignee());
        phone.setText(data.getAddress().getPhone());
        // Plain concatenation with no separators between province, city, district and street; a
        // null part would show as the text "null".
        String addressLocation = data.getAddress().getProvince() + data.getAddress().getCity() + data.getAddress().getDistrict() + data.getAddress().getAddress();
        address.setText(addressLocation);
        // Null or empty real names and phone numbers are shown as blank text.
        if (TextUtils.isEmpty(data.getOrder().getUser_realname())) {
            userRealName.setText("");
        } else {
            userRealName.setText(data.getOrder().getUser_realname());
        }
        if (TextUtils.isEmpty(data.getOrder().getUser_phone())) {
            userPhone.setText("");
        } else {
            userPhone.setText(data.getOrder().getUser_phone());
        }
        if (TextUtils.isEmpty(data.getOrder().getProvide_user_realname())) {
            supplierRealName.setText("");
        } else {
            supplierRealName.setText(data.getOrder().getProvide_user_realname());
        }
        if (TextUtils.isEmpty(data.getOrder().getProvide_user_phone())) {
            supplierPhone.setText("");
        } else {
            supplierPhone.setText(data.getOrder().getProvide_user_phone());
        }
        // A null or empty status shows the history link; any other status hides it. The status
        // layout is hidden either way.
        if (TextUtils.isEmpty(status)) {
            historyLink.setVisibility(VISIBLE);
            statusLayout.setVisibility(GONE);
            historyLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each setData call with an empty status sets a new listener, so the link
                    // opens the box code of the most recent bean.
                    BarCodeHistoryListActivity.launch(getContext(), data.getBox_code());
                }
            });
        } else {
            historyLink.setVisibility(GONE);
            statusLayout.setVisibility(GONE);
        }
    }
}
