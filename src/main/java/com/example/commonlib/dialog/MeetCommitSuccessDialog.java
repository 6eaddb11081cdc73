/*
 * Shows a centred, frameless success message after a meeting is submitted, with a link to the
 * meeting list and a link home. Callers call setContent to store the text and a visibility flag,
 * set a listener, and then call showDialog; initData later fills the views from the stored values.
 * The isShow flag is set by showDialog and cleared by dismiss and onCancel, so repeated show or
 * dismiss calls do not act twice. Either link reports to the listener, if one is set, and then
 * closes the dialog.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

public class MeetCommitSuccessDialog extends BaseDialog {

    private static final String TAG = "MeetCommitSuccessDialog";
    private MeetCommitSuccessListener meetCommitSuccessListener;
    private String contentS;
    @BindView(R2.id.tvMeetContent)
    TextView tvMeetContent;
    @BindView(R2.id.tvMintMeetList)
    TextView tvMintMeetList;
    @BindView(R2.id.tvToHome)
    TextView tvToHome;
    @BindView(R2.id.tv_common_line)
    TextView tv_common_line;
    /**
     * True from a successful showDialog until the dialog is dismissed or cancelled; it guards both
     * showDialog and dismiss.
     */
    private boolean isShow;
    private Context context;
    private int is_show;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_meet_commit_success_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Concatenating with an empty string turns a content that was never set into the text
        // "null" instead of failing.
        tvMeetContent.setText("" + contentS);
        // Only an is_show value of 1 shows the meeting-list link; 0 or any other value hides it
        // and gives the divider line the other colour.
        if (is_show == 1) {
            tvMintMeetList.setVisibility(View.VISIBLE);
            tv_common_line.setBackgroundColor(getResources().getColor(R.color.line_color1));
        } else {
            tvMintMeetList.setVisibility(View.GONE);
            tv_common_line.setBackgroundColor(getResources().getColor(R.color.base_title_color4));
        }
    }

    @Override
    public void dismiss() {
        // When the flag is already false, super.dismiss is skipped, so a second dismiss does
        // nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // A cancel does not go through the dismiss override above, so the flag is reset here too;
        // otherwise later showDialog calls would be ignored.
        isShow = false;
    }

    @OnClick({R2.id.tvMintMeetList, R2.id.tvToHome})
    public void onClick(View view) {
        if (view.getId() == R.id.tvMintMeetList) {
            if (meetCommitSuccessListener != null) {
                meetCommitSuccessListener.mineMeetList();
            }
        } else if (view.getId() == R.id.tvToHome) {
            if (meetCommitSuccessListener != null) {
                meetCommitSuccessListener.toHome();
            }
        }
        // Closes the dialog after whichever callback ran, even when no listener is set.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME,R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stored in the inherited dialog field because onStart reads the window from it.
        this.dialog = dialog;
        // A touch outside does not close the dialog; only the two links or a cancel do.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        int screenWidth = Util.getScreenWidth(App.INSTANCE);
        // The width is 85 percent of the screen, so a screen 1080 px wide gives 918 px; the height
        // follows the content.
        window.setLayout((int) (screenWidth * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setContent(String content,int is_shows) {
        this.contentS = content;
        this.is_show = is_shows;
    }

    public void setMeetCommitSuccessListener(MeetCommitSuccessListener meetCommitSuccessListener) {
        this.meetCommitSuccessListener = meetCommitSuccessListener;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        if (!isShow) {
            // The fragment is added only while the flag is clear, so a second call while the
            // dialog is visible adds no second fragment with the same tag.
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

    public interface MeetCommitSuccessListener {
        void mineMeetList();

        void toHome();
    }
}
