/*
 * Shows the platform clear-cancel icon as the end compound drawable only while the field is
 * focused and not empty. Construction, text changes and focus changes each run updateDeleteIcon.
 * When a touch is released inside the icon's strip at the right edge, the text is cleared and the
 * event is consumed.
 */
package com.example.commonlib.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示删除图标，点击清空
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable deleteDrawable;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deleteDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (deleteDrawable != null) {
            // Bounds are set by hand because setCompoundDrawables draws with the drawable's
            // existing bounds; 18 dp at density 3 gives 54 px.
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            deleteDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        // Runs once so the initial state is correct before any edit or focus change.
        updateDeleteIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The left, top and bottom drawables are read back and passed through unchanged, so only
        // the end slot changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested; down and move events still go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 600, right padding 30 and icon width 54 give a hit zone from x = 516
            // to the right edge.
            int left = getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width();
            if (event.getX() >= left) {
                // Clearing the text fires afterTextChanged, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
