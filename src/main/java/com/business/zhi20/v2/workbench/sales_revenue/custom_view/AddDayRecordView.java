/*
 * Inflates the add-record layout into itself and opens AddDayRecordActivity, with null as its
 * second argument, when the add area is tapped.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutSalesAddRecordBinding;
import com.business.zhi20.v2.workbench.sales_revenue.AddDayRecordActivity;
import com.example.commonlib.commonutil.ButtonUtil;

/**
 * 描述: 添加补录ui
 */
public class AddDayRecordView extends ConstraintLayout {

    private LayoutSalesAddRecordBinding binding;

    public AddDayRecordView(Context context) {
        super(context);
        setContentView(context);
    }

    public AddDayRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(Context context) {
        // The layout is attached with this view as its root, and the binding is kept so the
        // listener below can be set on llAdd.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sales_add_record, this, true);

        binding.llAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ButtonUtil reports as a fast repeat is dropped, so a double tap
                // opens the screen only once.
                if (ButtonUtil.isFastDoubleClick500()) return;
                AddDayRecordActivity.openActivity(context, null);
            }
        });
    }
}
