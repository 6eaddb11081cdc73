/*
 * Wraps the input connection the keyboard talks to, so the listener fires after each edit the
 * keyboard sends: finishing composition, committing text, deleting around the cursor, and key
 * releases. Each wrapper method calls the real connection first and returns its result, so editing
 * behaves as before and the listener only observes.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 输入框：输入法结束拼写（如中文选词完成、收起键盘）时回调 OnFinishComposingListener
 */
public class TextEditTextView extends AppCompatEditText {

    private OnFinishComposingListener onFinishComposingListener;

    public interface OnFinishComposingListener {
        void finishComposing();
    }

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.onFinishComposingListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A null connection means the field takes no keyboard input; it is returned as is, with
        // nothing wrapped.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // Passing false makes the wrapper not mutable, so its target connection stays fixed.
        return new InputConnectionWrapper(connection, false) {
            @Override
            public boolean finishComposingText() {
                boolean result = super.finishComposingText();
                if (onFinishComposingListener != null) {
                    onFinishComposingListener.finishComposing();
                }
                return result;
            }

            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Committed text, such as a chosen candidate word, also counts as finished input.
                boolean result = super.commitText(text, newCursorPosition);
                if (onFinishComposingListener != null) {
                    onFinishComposingListener.finishComposing();
                }
                return result;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Deletions from the keyboard are reported too, so a listener that reads the text
                // sees it after a backspace.
                boolean result = super.deleteSurroundingText(beforeLength, afterLength);
                if (onFinishComposingListener != null) {
                    onFinishComposingListener.finishComposing();
                }
                return result;
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                boolean result = super.sendKeyEvent(event);
                // Only the release is reported, so a press and release pair yields a single
                // callback, run on a later pass of the UI thread.
                if (onFinishComposingListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                    post(onFinishComposingListener::finishComposing);  // the key reaches the field after this returns
                }
                return result;
            }
        };
    }
}
