/*
 * A six-cell code entry: one EditText takes the typed text, and six MobileVerifyItemView cells
 * display its characters one per cell. Each text change redraws every cell, moves the focus mark
 * to the next empty cell, and then passes the full string to an optional MobileTextWatcher.
 * Attaching to a window redraws the cells and opens the keyboard on the input. Tapping any cell
 * reopens the keyboard, and detaching clears every cell's focus mark.
 */
package com.business.zhi20.v2.login.activity.newVersion.customView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.business.zhi20.v2.R;

import java.util.ArrayList;
import java.util.List;

public class MobileVerifyView extends RelativeLayout implements View.OnClickListener {

    private EditText                  etInput;
    /**
     * Order matters: index 0 to 5 maps to item_view1 to item_view6, and setSelection uses the same
     * index as the character position.
     */
    private List<MobileVerifyItemView> itemViewList = new ArrayList<MobileVerifyItemView>();
    /**
     * Optional; while it is null, text changes only update the cells.
     */
    private MobileTextWatcher         textWatcher;

    public MobileVerifyView(Context context) {
        this(context, null);
    }

    public MobileVerifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MobileVerifyView.inflate(context, R.layout.view_mobile_verify, this);

        etInput = this.findViewById(R.id.et_input);
        itemViewList.add((MobileVerifyItemView) findViewById(R.id.item_view1));
        itemViewList.add((MobileVerifyItemView) findViewById(R.id.item_view2));
        itemViewList.add((MobileVerifyItemView) findViewById(R.id.item_view3));
        itemViewList.add((MobileVerifyItemView) findViewById(R.id.item_view4));
        itemViewList.add((MobileVerifyItemView) findViewById(R.id.item_view5));
        itemViewList.add((MobileVerifyItemView) findViewById(R.id.item_view6));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cells are redrawn before the listener is told, and the listener gets the
                // whole current text rather than only the changed range.
                setSelection();
                if (textWatcher != null) {
                    textWatcher.onTextChanged(etInput.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        for (MobileVerifyItemView itemView : itemViewList) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Fills cell i with character i, empties the rest, then marks one cell as focused. For
     * example, with "123" cells 0 to 2 show 1, 2 and 3, cells 3 to 5 are empty, and cell 3 gets
     * the mark. With six or more characters there is no next cell, so index 5 keeps the mark.
     */
    private void setSelection() {
        String text = etInput.getText().toString();
        int length = etInput.length();
        for (int i = 0; i < itemViewList.size(); i++) {
            if (i < length) {
                itemViewList.get(i).setText(text.substring(i, i + 1));
            } else {
                itemViewList.get(i).setText("");
            }
            itemViewList.get(i).setFocus(false);
        }
        // Every mark was cleared in the loop above, so exactly one cell ends up focused.
        if (length < 6) {
            itemViewList.get(length).setFocus(true);
        } else {
            itemViewList.get(5).setFocus(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setSelection();
        // showKeyboard makes the input focusable and requests focus, so typing goes to etInput as
        // soon as the view appears.
        KeyboardUtils.showKeyboard(etInput);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (MobileVerifyItemView itemView : itemViewList) {
            itemView.setFocus(false);
        }
    }

    /**
     * setText fires the text watcher, so the cells and any MobileTextWatcher update just as they
     * would for typed input.
     */
    public void setEtInput(String input) {
        etInput.setText(input);
    }

    public void setTextWatcher(MobileTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void onClick(View v) {
        // Only the six cells register this listener. Any of them brings the keyboard back for the
        // shared input, so a tap cannot edit a single cell.
        if (v.getId() == R.id.item_view1 || v.getId() == R.id.item_view2
                || v.getId() == R.id.item_view3 || v.getId() == R.id.item_view4
                || v.getId() == R.id.item_view5 || v.getId() == R.id.item_view6) {
            KeyboardUtils.showKeyboard(etInput);
        }
    }

    public interface MobileTextWatcher {
        void onTextChanged(String str);
    }
}
