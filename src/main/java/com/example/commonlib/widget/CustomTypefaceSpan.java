/*
 * Swaps the paint's typeface for the given Typeface during both measuring and drawing, so measured
 * widths match the drawn glyphs. A null typeface leaves the paint unchanged.
 */
package com.example.commonlib.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public  class CustomTypefaceSpan extends TypefaceSpan {

    private Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        if (newType != null) {
            paint.setTypeface(newType);
        }
    }
}
