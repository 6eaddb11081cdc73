/*
 * A password field inflated from view_password_input, made of an EditText, a show/hide icon and a
 * clear icon inside a background layout. The show/hide icon's selected state records whether the
 * text is shown in plain form. Each tap flips that state, swaps the icon image and switches the
 * transformation method. A text watcher shows the clear icon only while the field has text. The
 * setters let the host change the hint, colors, text size and background.
 */
package com.business.zhi20.v2.login.activity.newVersion.customView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;

public class PassWordInputView extends FrameLayout implements View.OnClickListener {

    EditText          pwdEdit;
    LinearLayout      bgLayout;

    public PassWordInputView(@NonNull Context context) {
        this(context, null);
    }

    public PassWordInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.inflate(context, R.layout.view_password_input, this);
        pwdEdit = findViewById(R.id.et_input_new_pwd);
        bgLayout = findViewById(R.id.bg_input_layout);
        ImageView seePwd = findViewById(R.id.see_pwd);
        final ImageView clearPwd = findViewById(R.id.clear_pwd);
        // Unselected stands for masked text, so the first tap takes the branch that reveals the
        // password.
        seePwd.setSelected(false);
        seePwd.setOnClickListener(this);
        clearPwd.setOnClickListener(this);
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // when the first character is typed or the last one is removed.
                clearPwd.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
            }
        });
    }

    public String getEditStr() {
        // Trimmed, so leading and trailing spaces are dropped; input of only spaces returns an
        // empty string.
        return pwdEdit.getText().toString().trim();
    }

    public EditText getEditView() {
        return pwdEdit;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.see_pwd) {
            ImageView icon = (ImageView) v;
            if (icon.isSelected()) {
                icon.setImageResource(R.mipmap.see_close_icon);
                icon.setSelected(false);
                // Masks the characters again and puts the closed-eye image back in step with the
                // selected state.
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                icon.setImageResource(R.mipmap.see_open_icon);
                icon.setSelected(true);
                // Shows the characters as typed.
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (i == R.id.clear_pwd) {
            // Clearing fires afterTextChanged with an empty string, which hides the clear icon
            // again.
            pwdEdit.setText("");
        }
    }

    public void setEditHint(String hint) {
        pwdEdit.setHint(hint);
    }

    /**
     * Takes a drawable or selector resource id, not a color value.
     */
    public void setBgLayout(int selector) {
        bgLayout.setBackgroundResource(selector);
    }

    public void setEditColor(String textColor, String hintColor) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as an
        // empty one. textColor is therefore required, while a null or empty hintColor keeps the
        // current hint color.
        pwdEdit.setTextColor(Color.parseColor(textColor));
        if (!TextUtils.isEmpty(hintColor)) {
            pwdEdit.setHintTextColor(Color.parseColor(hintColor));
        }
    }

    public void setEditSize(float size) {
        // The single-argument setTextSize treats the value as scaled pixels.
        pwdEdit.setTextSize(size);
    }
}
