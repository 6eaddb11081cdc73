/*
 * Builds an input row by inflating view_edit_get into itself, with a left title, an EditText, a
 * clear icon and an optional clickable right label. A text watcher on the EditText shows the clear
 * icon only while there is text and input is enabled, and it marks the field selected when it is
 * non-empty. Tapping the icon empties the text, which runs the watcher again and hides the icon.
 * The setters return this, so a caller can chain them, for example
 * setLeftTv(...).setInputType(...).setHeight(48).
 */
package com.business.zhi20.v2.view.convergePay.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;

public class EditGetView extends FrameLayout {
    TextView leftTitleTv, rightPutTv;   //左边标题与右边需要输入的标题
    EditText editText;          //默认给出的是edittext，
    ImageView clearIcon;        //清除输入内容
    LinearLayout editGetLayout;    //整个容器

    /**
     * Read by the text watcher and changed only through setInputEnable; it defaults to true.
     */
    boolean inputEnabled = true;

    public EditGetView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public EditGetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditGetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot set to true, inflate returns this view, so the lookups below search
        // the newly attached children.
        View editGetView = LayoutInflater.from(context).inflate(R.layout.view_edit_get, this, true);
        leftTitleTv = editGetView.findViewById(R.id.tv_left_title);
        editText = editGetView.findViewById(R.id.et_input_all);
        clearIcon = editGetView.findViewById(R.id.clear_iv);
        rightPutTv = editGetView.findViewById(R.id.tv_right_put);
        editGetLayout = editGetView.findViewById(R.id.edit_get);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected state follows only the text length and ignores inputEnabled, so
                // selector drawables can style a filled field.
                editText.setSelected(s.length() > 0);
                // The icon shows only when input is enabled and there is text; both other branches
                // hide it. For example, a disabled field holding "100" gets an invisible icon.
                // INVISIBLE keeps the icon's space, so the row does not shift.
                if (inputEnabled && s.length() > 0) {
                    clearIcon.setVisibility(VISIBLE);
                } else if (inputEnabled) {
                    clearIcon.setVisibility(INVISIBLE);
                } else {
                    clearIcon.setVisibility(INVISIBLE);
                }
            }
        });
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" fires afterTextChanged, which hides the icon again.
                editText.setText("");
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getRight_tv() {
        return rightPutTv;
    }

    /**
     * Goes through the same watcher, so the icon and selected state update as if the user had
     * typed.
     */
    public void setEditText(String needEditText) {
        editText.setText(needEditText);
    }


    /**
     * 设置整个容器的高度
     */
    public EditGetView setHeight(int height) {
        // height is in dp, for example 48 converted by Util.dip2px. The existing
        // params are kept, margins included, and only their size changes.
        ViewGroup.LayoutParams layoutParams = editGetLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = Util.dip2px(height);
        editGetLayout.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 设置输入框颜色
     */
    public EditGetView setInputColor(String inTextColor, String inHintColor) {
        // A null or empty color is skipped; Color.parseColor throws IllegalArgumentException on
        // text it cannot parse.
        if (!TextUtils.isEmpty(inHintColor)) {
            editText.setHintTextColor(Color.parseColor(inHintColor));
        }
        if (!TextUtils.isEmpty(inTextColor)) {
            editText.setTextColor(Color.parseColor(inTextColor));
        }
        return this;
    }

    /**
     * 设置输入框是否可编辑
     */
    public EditGetView setInputEnable(boolean result) {
        // The watcher reads the flag on the next text change; this method does not change
        // clearIcon itself.
        inputEnabled = result;
        editText.setEnabled(result);
        return this;
    }

    /**
     * 设置输入内容类型
     */
    public EditGetView setInputType(int inTextType, String hintText) {
        // inTextType takes android.text.InputType flags; the hint is set in the same call.
        editText.setInputType(inTextType);
        editText.setHint(hintText);
        return this;
    }

    /**
     * 设置左边文字颜色
     */
    public EditGetView setLeftColor(String leftText) {
        // Despite its name, leftText is a color string here.
        if (!TextUtils.isEmpty(leftText)) {
            leftTitleTv.setTextColor(Color.parseColor(leftText));
        }
        return this;
    }


    /**
     * 设置左边显示文字内容
     */
    public EditGetView setLeftTv(String leftText) {
        leftTitleTv.setText(leftText);
        return this;
    }

    /**
     * 设置右边显示文字颜色
     */
    public EditGetView setRightColor(String rightColorText) {
        if (!TextUtils.isEmpty(rightColorText)) {
            rightPutTv.setTextColor(Color.parseColor(rightColorText));
        }
        return this;
    }

    /**
     * 设置右边显示文字内容
     */
    public EditGetView setRightTv(final String rightText, final rightOnClick listener) {
        // Each call replaces the previous listener. The listener receives the label text captured
        // at the time of this call.
        rightPutTv.setText(rightText);
        rightPutTv.setVisibility(VISIBLE);
        rightPutTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(rightText);
            }
        });
        return this;
    }

    /**
     * Callback for taps on the right label, which passes the label's text.
     */
    public interface rightOnClick {
        void click(String rightText);
    }
}
