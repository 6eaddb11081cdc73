/*
 * Lists refund KA departments, binding each bean's name into a single-text row; no click handling
 * is set here, so any listener is attached by the code that creates the adapter.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaDepartmentBean;

import java.util.List;

public class KADepartmentAdapter extends BaseQuickAdapter<RefundKaDepartmentBean, BaseViewHolder> {

    public KADepartmentAdapter(@Nullable List<RefundKaDepartmentBean> data) {
        super(R.layout.item_return_department,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RefundKaDepartmentBean item) {
        helper.setText(R.id.departmentName,item.getName());
    }


}
