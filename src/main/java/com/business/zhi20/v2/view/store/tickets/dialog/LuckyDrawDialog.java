/*
 * A DialogFragment prompt that shows a message with its first run of digits enlarged and colored,
 * plus a commit button that reports to a callback and a close icon. Callers set the text with
 * setData and the callback with setLuckyDrawCallBack before calling showDialog, and initData then
 * renders the text. The isShow flag is set by showDialog and cleared by dismiss and onDismiss, so
 * repeated show or dismiss calls neither stack fragments nor dismiss twice.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 抢得门票提示弹窗
 **/
public class LuckyDrawDialog extends BaseDialog implements View.OnClickListener {

    private final String TAG = "LuckyDrawDialog";

    private Context context;
    private boolean isShow;
    @BindView(R.id.tv_lucky_draw)
    TextView tvLuckyDraw;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private ImageView imgClose;
    private String content;

    private LuckyDrawCallBack luckyDrawCallBack;

    /**
     * Returns the first maximal run of decimal digits, or an empty string when there is none,
     * because the loop body returns on its first match. For example, "got 12 seats in row 3"
     * yields "12". A null content throws a NullPointerException.
     */
    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    public interface LuckyDrawCallBack {
        void getPosition(int position);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dialog_lucky_draw_layout, container, false);
        imgClose = layoutView.findViewById(R.id.img_close);
        return layoutView;
    }

    @Override
    protected void initData(Bundle bundle) {
        // content has to be set through setData before the view is built; a null or empty content
        // renders as empty text.
        tvLuckyDraw.setText(Html.fromHtml(getCoursePlaces(content)));
        tvCommit.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Dismisses only when this instance showed itself through showDialog, so a second call
        // does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clears the flag for closings that skip the dismiss override above, such as an outside
        // touch, so that showDialog can show the dialog again.
        isShow = false;
    }

    /**
     * Wraps the first digit run in font and big tags for Html.fromHtml. For example, "Win 3 seats"
     * gives numbers "3" and parts ["Win ", " seats"], and the result is "Win <font
     * ...><big><big>3</big></big></font> seats".
     */
    public String getCoursePlaces(String content) {
        String txt = "";
        if (!TextUtils.isEmpty(content)) {
            String numbers = getNumbers(content);
            // The limit of 2 splits only at the first occurrence, so a later repeat of the same
            // number stays plain text.
            String[] parts = content.split(numbers, 2);
            for (int i = 0; i < parts.length; i++) {
                if (i == 0) {
                    txt += (parts[i]+"<font color='#4567EB' size='50'><big><big>"+ numbers+"</big></big></font>");
                } else {
                    txt += parts[i];
                }
            }
        }
        return txt;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Without a callback, a commit tap returns before dismiss and the dialog stays
                // open.
                if (luckyDrawCallBack == null)
                    return;
                luckyDrawCallBack.getPosition(1);
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //获取屏幕宽度，使dialog的宽度为屏幕宽度的0.85
        int width = Util.getScreenWidth(App.INSTANCE);
        // For example, a 1080 px wide screen gives a dialog width of (int)(0.85 * 1080) = 918.
        window.setLayout((int) (0.85 * width), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setData(String content) {
        this.content = content;
    }

    public void setLuckyDrawCallBack(LuckyDrawCallBack luckyDrawCallBack) {
        this.luckyDrawCallBack = luckyDrawCallBack;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // The flag is set right after show, so a second call before the fragment appears does not
        // add another fragment with the same tag.
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }
}
