/*
 * Draws a vertical index bar of the letters A to Z plus "#" and reports which letter a finger is
 * over. dispatchTouchEvent maps the touch height to a slot in letters, calls the listener only
 * when the slot changes, and stores the slot in lastIndex. onDraw gives each letter an equal slot
 * over the view's height. The pressed flag is set on down and cleared on up or cancel, and while
 * it is set onDraw adds a translucent overlay.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.commonlib.commonutil.Util;

/**
 * <p>描述：通讯录右侧拼音字母智能索引列表条</p>
 */
public class LetterListViewNew extends View {

    private Context mContext;
    public LetterListViewNew(Context context) {
        super(context);
        mContext=context;
    }

    public LetterListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public LetterListViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
    }


    /**
     * Slot order for both drawing and touch mapping; its length, 27, splits the view height into
     * equal slots.
     */
    public static String[] letters =
            {
                    "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                    "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
            };
    /**
     * Last reported slot, -1 when none; it is reset to -1 on up or cancel, so touching the same
     * letter again reports it once more.
     */
    int lastIndex = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        int pos = lastIndex;
        int newPos;

        OnTouchingLetterChangedListener listener = touchListener;
        // Scales touch height to a slot: with height 540 and y 100, 100 / 540 * 27 = 5.0, giving
        // index 5, "F". Touches above or below the view give indices out of range, which the cases
        // below ignore.
        newPos = (int) (y / getHeight() * letters.length);

        switch (action) {

            case MotionEvent.ACTION_MOVE: {
                if (pos == newPos || listener == null || newPos < 0 || newPos >= letters.length) {
                    return true;
                }
                listener.onTouchingLetterChanged(letters[newPos]);
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                pressed = true;

                if (pos == newPos || listener == null || newPos < 0 || newPos >= letters.length) {
                    return true;
                }
                listener.onTouchingLetterChanged(letters[newPos]);
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                pressed = false;
                newPos = -1;
            }
            break;
            default:
                // Other actions are consumed without changing state or redrawing.
                return true;
        }

        lastIndex = newPos;

        invalidate();

        return true;
    }

    Paint paint = new Paint();
    boolean pressed = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pressed) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 540 gives 20 px per letter; the baseline of letter i sits
        // at the bottom of its slot, so "A" is at 20 and "#" at 540.
        int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#1E53C6"));
            paint.setTextSize(Util.sp2px(mContext, 12.0F));
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            paint.setAntiAlias(true);
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset clears every paint setting, which is why color, size, typeface and
            // anti-aliasing are set again on each pass.
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    OnTouchingLetterChangedListener touchListener;

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String letter);
    }
}
