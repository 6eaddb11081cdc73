/*
 * Wraps a remark input for an order. The view_order_put_remark layout is inflated, its EditText is
 * kept, and getRemarkStr reads the text back.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;

public class OrderPutRemarkView extends FrameLayout {

    EditText inputEdit;

    public OrderPutRemarkView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderPutRemarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderPutRemarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_put_remark,this,true);
        inputEdit = view.findViewById(R.id.et_input_mark);
    }

    public String getRemarkStr () {
        // Trims surrounding whitespace, so "  hi " gives "hi" and a blank field gives an empty
        // string.
        return inputEdit.getText().toString().trim();
    }
}
