/*
 * Shows download progress in a dialog fragment, either as a horizontal bar with a megabyte count
 * and a percentage or as a bar with a message, chosen by setProgressStyle before the view is
 * built. Each setter writes straight to the bar once the view exists and otherwise stores its
 * value in a field, which initData replays after createView has bound the views. Every change in
 * horizontal style posts one message to mViewUpdateHandler, which redraws the texts from the bar's
 * current values and dismisses the dialog once progress reaches max. isShow and mHasStarted are
 * reset on dismissal so the same instance can be shown again.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

import java.text.NumberFormat;

/**
 * 下载进度条加载框
 */
public class DownloadProgressDialog extends BaseDialog {

    /**
     * Fragment tag passed to show() in showDialog.
     */
    private static final String TAG = "DownloadProgressDialog";

    /**
     * Creates a ProgressDialog with a horizontal progress bar.
     */
    public static final int STYLE_HORIZONTAL = 1;
    /**
     * 0 selects the message layout in createView; only STYLE_HORIZONTAL (1) selects the layout
     * with the number and percent texts.
     */
    private int mProgressStyle = 0;
    private TextView mProgressNumber;
    private String mProgressNumberFormat;
    private TextView mProgressPercent;
    private ProgressBar mProgress;
    private Drawable mProgressDrawable;
    private NumberFormat mProgressPercentFormat;
    /**
     * mMax, mProgressVal, mSecondaryProgressVal and the increment fields hold values set before
     * the bar exists; initData applies each only when it is greater than zero, so zero or negative
     * held values are dropped.
     */
    private int mMax;
    private TextView mMessageView;
    private CharSequence mMessage;
    private boolean mIndeterminate;
    private Drawable mIndeterminateDrawable;
    private int mProgressVal;
    private int mSecondaryProgressVal;
    /**
     * Increments made before the view exists add up here, e.g. two calls with 5 leave 10, which
     * initData applies once.
     */
    private int mIncrementBy;
    private int mIncrementSecondaryBy;
    /**
     * True from onStart until dismissal; setProgress checks this rather than mProgress, so values
     * set outside that window are only stored.
     */
    private boolean mHasStarted;
    private Context context;
    /**
     * isShow stops showDialog from showing twice; isOutShow, set by setIsClose, makes the dialog
     * ignore outside touches and the back key.
     */
    private boolean isShow;
    private boolean isOutShow;
    @SuppressLint("HandlerLeak")
    private Handler mViewUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Update the number and percent
            double progress = (double) mProgress.getProgress()/(1024 * 1024);
            double max = (double) mProgress.getMax()/(1024 * 1024);
            if (mProgressNumberFormat != null) {
                mProgressNumber.setText(String.format(mProgressNumberFormat, progress, max));
            } else {
                mProgressNumber.setText("");
            }
            if (mProgressPercentFormat != null) {
                // Ratio between 0 and 1 for the percent formatter, e.g. 0.5 formats as 50%.
                double percent = progress / max;
                SpannableString percentText = new SpannableString(mProgressPercentFormat.format(percent));
                percentText.setSpan(new StyleSpan(Typeface.BOLD), 0, percentText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mProgressPercent.setText(TextUtils.concat("下载进度", percentText));
            } else {
                mProgressPercent.setText("下载进度0%");
            }
            // Reaching max closes the dialog; a max of 0 with progress 0 also passes this test.
            if (progress >= max) {
                dismissAllowingStateLoss();
            }
        }
    };

    private void initFormats () {
        // Takes progress then max, both in megabytes with two decimals, matching the argument
        // order the handler passes.
        mProgressNumberFormat = "%1.2fM/%2.2fM";
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        // Zero fraction digits round to a whole percentage, e.g. 0.456 shows as 46%.
        mProgressPercentFormat.setMaximumFractionDigits(0);
    }

    /**
     * Only horizontal style has number and percent texts, so other styles post nothing.
     * hasMessages(0) collapses a burst of changes into one pending message; because the handler
     * reads the bar when it runs, that single redraw still shows the latest values.
     */
    private void onProgressChanged () {
        if (mProgressStyle == STYLE_HORIZONTAL) {
            if (mViewUpdateHandler != null && !mViewUpdateHandler.hasMessages(0)) {
                mViewUpdateHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The style must be set before the view is created; the horizontal layout binds the number
        // and percent texts but no message view, the other layout binds only the message view.
        if (mProgressStyle == STYLE_HORIZONTAL){
            View inflate = inflater.inflate(R.layout.zhi_v2_alert_progress_dialog_layout, null);
            mProgress = inflate.findViewById(R.id.progress);
            mProgressNumber = inflate.findViewById(R.id.progress_number);
            mProgressPercent = inflate.findViewById(R.id.progress_percent);
            return inflate;
        }else {
            View inflate = inflater.inflate(R.layout.zhi_v2_progress_dialog_layout, null);
            mProgress = inflate.findViewById(R.id.progress);
            mMessageView = inflate.findViewById(R.id.message);
            return inflate;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setMax runs before the progress values because a ProgressBar clamps progress to its
        // current max, which would cut a stored progress that is above the default max.
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            // Sets the bar directly, since setProgress would only store the value again:
            // mHasStarted stays false until onStart.
            mProgress.setProgress(mProgressVal);
        }
        if (mSecondaryProgressVal > 0) {
            setSecondaryProgress(mSecondaryProgressVal);
        }
        if (mIncrementBy > 0) {
            incrementProgressBy(mIncrementBy);
        }
        if (mIncrementSecondaryBy > 0) {
            incrementSecondaryProgressBy(mIncrementSecondaryBy);
        }
        if (mProgressDrawable != null) {
            setProgressDrawable(mProgressDrawable);
        }
        if (mIndeterminateDrawable != null) {
            setIndeterminateDrawable(mIndeterminateDrawable);
        }
        if (mMessage != null) {
            setMessage(mMessage);
        }
        // Applied without a check so a stored false also reaches the bar.
        setIndeterminate(mIndeterminate);
        // The posted message is handled after initData returns, so the formats set on the next
        // line are in place when the handler reads them; any formats passed to the setters before
        // this point are replaced.
        onProgressChanged();
        initFormats();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (isShow) {
            isShow = false;
            mHasStarted = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;
        mHasStarted = false;
    }

    /**
     * The getters read the bar once it exists and the stored field before that; getProgress before
     * the view exists returns mProgressVal without any pending increment.
     */
    public int getMax() {
        if (mProgress != null) {
            return mProgress.getMax();
        }
        return mMax;
    }

    public int getProgress() {
        if (mProgress != null) {
            return mProgress.getProgress();
        }
        return mProgressVal;
    }

    public int getSecondaryProgress() {
        if (mProgress != null) {
            return mProgress.getSecondaryProgress();
        }
        return mSecondaryProgressVal;
    }

    /**
     * Both increment methods redraw through onProgressChanged after changing the bar, or add to a
     * stored total that initData applies once.
     */
    public void incrementProgressBy(int diff) {
        if (mProgress != null) {
            mProgress.incrementProgressBy(diff);
            onProgressChanged();
        } else {
            mIncrementBy += diff;
        }
    }

    public void incrementSecondaryProgressBy(int diff) {
        if (mProgress != null) {
            mProgress.incrementSecondaryProgressBy(diff);
            onProgressChanged();
        } else {
            mIncrementSecondaryBy += diff;
        }
    }

    public boolean isIndeterminate() {
        if (mProgress != null) {
            return mProgress.isIndeterminate();
        }
        return mIndeterminate;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle has to run before super creates the dialog for the no-frame style and theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        // With isOutShow set, outside touches do not cancel and the key listener consumes BACK by
        // returning true, so the dialog closes only from code, such as progress reaching max.
        if (isOutShow) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here on setProgress writes to the bar instead of storing the value.
        mHasStarted = true;
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is 85% of the screen, e.g. 918 pixels on a screen 1080 pixels wide; height wraps
        // the content.
        window.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setIndeterminate(boolean indeterminate) {
        if (mProgress != null) {
            mProgress.setIndeterminate(indeterminate);
        } else {
            mIndeterminate = indeterminate;
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (mProgress != null) {
            mProgress.setIndeterminateDrawable(d);
        } else {
            mIndeterminateDrawable = d;
        }
    }

    public void setIsClose(boolean isOutShow) {
        this.isOutShow = isOutShow;
    }

    public void setMax(int max) {
        if (mProgress != null) {
            mProgress.setMax(max);
            onProgressChanged();
        } else {
            mMax = max;
        }
    }

    public void setMessage(CharSequence message) {
        if (mProgress != null) {
            // The horizontal layout has no message view, so in that style the message is dropped
            // once the view exists.
            if (mProgressStyle != STYLE_HORIZONTAL) {
                mMessageView.setText(message);
            }
        } else {
            mMessage = message;
        }
    }

    public void setProgress(int value) {
        // Before onStart, or after dismissal, the value is only stored; initData applies it on the
        // next view creation.
        if (mHasStarted) {
            mProgress.setProgress(value);
            onProgressChanged();
        } else {
            mProgressVal = value;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (mProgress != null) {
            mProgress.setProgressDrawable(d);
        } else {
            mProgressDrawable = d;
        }
    }

    public void setProgressNumberFormat(String format) {
        // Redraws at once in horizontal style, but initData replaces this format when the view is
        // next created.
        mProgressNumberFormat = format;
        onProgressChanged();
    }

    public void setProgressPercentFormat(NumberFormat format) {
        mProgressPercentFormat = format;
        onProgressChanged();
    }

    /**
     * Read only by createView and onProgressChanged, so it has to be set before showing.
     */
    public void setProgressStyle(int style) {
        mProgressStyle = style;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (mProgress != null) {
            mProgress.setSecondaryProgress(secondaryProgress);
            onProgressChanged();
        } else {
            mSecondaryProgressVal = secondaryProgress;
        }
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // Keeps repeated calls from adding the fragment a second time under TAG.
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }
}
