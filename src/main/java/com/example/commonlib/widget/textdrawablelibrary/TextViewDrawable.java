/*
 * Resizes a TextView's compound drawables from optional per-side width and height attributes. The
 * constructor reads the eight attributes by name into widths and heights. applySizes then sets
 * bounds on the drawables the superclass already loaded from XML.
 */
package com.example.commonlib.widget.textdrawablelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可指定四周图标大小的 TextView：XML 中 app:drawableLeftWidth / drawableLeftHeight（Top、Right、Bottom 同理）
 * 声明了时按它们设置 drawableLeft 等的大小，否则与普通 TextView 相同
 */
public class TextViewDrawable extends AppCompatTextView {

    /**
     * The order matches getCompoundDrawables (left, top, right, bottom), so index i refers to the
     * same side in all three arrays.
     */
    private static final String[] SIDES = {"Left", "Top", "Right", "Bottom"};

    private final int[] widths = new int[4];
    private final int[] heights = new int[4];

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < SIDES.length; i++) {
                // Builds names such as "drawableLeftWidth"; an attribute that is not set leaves 0.
                widths[i] = dimension(context, attrs, "drawable" + SIDES[i] + "Width");
                heights[i] = dimension(context, attrs, "drawable" + SIDES[i] + "Height");
            }
        }
        // Runs after super so the XML drawables already exist; drawables set later in code are not
        // resized.
        applySizes();
    }

    private int dimension(Context context, AttributeSet attrs, String name) {
        // Looks the attribute up by name in the app's package; an id of 0 means the app declares
        // no such attribute, and the size stays 0.
        int attrId = getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrId == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        // Converts the dimension to pixels, for example 20dp at density 2 gives 40.
        int value = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return value;
    }

    private void applySizes() {
        Drawable[] drawables = getCompoundDrawables();
        boolean changed = false;
        for (int i = 0; i < 4; i++) {
            Drawable drawable = drawables[i];
            // Both sizes must be positive; a side that has only a width keeps its drawable's own
            // bounds.
            if (drawable != null && widths[i] > 0 && heights[i] > 0) {
                drawable.setBounds(0, 0, widths[i], heights[i]);
                changed = true;
            }
        }
        if (changed) {
            // setCompoundDrawables keeps the bounds just set, whereas the WithIntrinsicBounds
            // variant would replace them.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
