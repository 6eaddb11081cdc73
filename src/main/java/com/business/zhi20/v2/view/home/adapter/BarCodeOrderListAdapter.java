/*
 * Binds one barcode order record into an item_barcode_order row through BRVAH's BaseQuickAdapter,
 * which inflates the layout and calls convert for each row it shows. convert fills every text view
 * from the bean's getters and turns missing values into empty text, so a recycled row never keeps
 * the previous order's data. A status icon appears only when the order has status text.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeListOrderBean;

import java.util.List;

public class BarCodeOrderListAdapter extends BaseQuickAdapter<BarCodeListOrderBean, BaseViewHolder> {

    public BarCodeOrderListAdapter(@Nullable List<BarCodeListOrderBean> data) {
        super(R.layout.item_barcode_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarCodeListOrderBean item) {
        TextView orderUser = (TextView) helper.getView(R.id.order_user);
        TextView orderType = (TextView) helper.getView(R.id.order_type);
        TextView orderNumber = (TextView) helper.getView(R.id.order_number);
        TextView orderTime = (TextView) helper.getView(R.id.order_time);
        TextView orderSupplier = (TextView) helper.getView(R.id.order_supplier);
        TextView orderUserRealname = helper.getView(R.id.order_user_realName);
        TextView orderUserPhone = helper.getView(R.id.order_user_phone);
        TextView orderSupplierRealname = helper.getView(R.id.order_supplier_realName);
        TextView orderSupplierPhone = helper.getView(R.id.order_supplier_phone);
        ImageView imgView = helper.getView(R.id.order_status_img);
        TextView textView = helper.getView(R.id.order_status_text);

        // The buyer label is the name, followed by the id in brackets only when an id exists. Name
        // "Li" with id "7" gives "Li(7)", an empty name with id "7" gives "(7)", and a missing id
        // gives just "Li".
        StringBuilder user= new StringBuilder();

        if (TextUtils.isEmpty(item.getUser_name())) {
            user.append("");
        }else {
            user.append(item.getUser_name());
        }

        if (!TextUtils.isEmpty(item.getUser_id())) {
            user.append("(");
            user.append(item.getUser_id());
            user.append(")");
        }
        orderUser.setText(user.toString());

        orderType.setText(item.getType());
        orderNumber.setText(item.getOrder_sn());
        orderTime.setText(item.getCreate_time());

        // Unlike the buyer label, the brackets are always written and only null is checked. A null
        // name and a null id give "()", and empty strings pass through unchanged.
        orderSupplier.setText((item.getProvide_user_name() == null ? "" : item.getProvide_user_name())+"("+(item.getProvide_user_id() == null ? "" : item.getProvide_user_id())+")");
        // With status text, the row shows it beside the zhi_v2_order_cancel image, whatever the
        // text says. Without it, the image becomes INVISIBLE, so it keeps its space and the row
        // layout does not shift.
        if (TextUtils.isEmpty(item.getStatus_text())) {
            textView.setText("");
            imgView.setVisibility(View.INVISIBLE);
        }else {
            textView.setText(item.getStatus_text());
            imgView.setImageResource(R.mipmap.zhi_v2_order_cancel);
            imgView.setVisibility(View.VISIBLE);
        }

        // Each of the four contact fields is cleared explicitly when empty, so a recycled row
        // never shows another order's name or phone.
        if (TextUtils.isEmpty(item.getUser_realname())) {
            orderUserRealname.setText("");
        }else {
            orderUserRealname.setText(item.getUser_realname());
        }

        if (TextUtils.isEmpty(item.getUser_phone())) {
            orderUserPhone.setText("");
        }else {
            orderUserPhone.setText(item.getUser_phone());
        }

        if (TextUtils.isEmpty(item.getProvide_user_realname())) {
            orderSupplierRealname.setText("");
        }else {
            orderSupplierRealname.setText(item.getProvide_user_realname());
        }

        if (TextUtils.isEmpty(item.getProvide_user_phone())) {
            orderSupplierPhone.setText("");
        }else {
            orderSupplierPhone.setText(item.getProvide_user_phone());
        }
    }
}
