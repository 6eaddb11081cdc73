/*
 * Wraps a data-bound button layout inside this LinearLayout. Every constructor inflates it through
 * initView, so binding exists before setViewData runs. setViewData sets the button text and puts
 * the click listener on this container rather than on the inner button. It applies the blue style
 * only when type is "blue".
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutButtonViewBinding;

public class CustomButtonView extends LinearLayout {
    private LayoutButtonViewBinding binding;

    public CustomButtonView(Context context) {
        super(context);
        initView(context);
    }

    public CustomButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CustomButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_button_view, this, true);
    }

    public void setViewData(String data,String type,View.OnClickListener listener) {
        binding.btnView.setText(data);
        setOnClickListener(listener);
        // Other types keep whatever background and text colour the button already has, including
        // an earlier blue style.
        if("blue".equals(type)) {
            binding.btnView.setBackgroundResource(R.drawable.shape_r11_invoice_4567eb);
            binding.btnView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

}
