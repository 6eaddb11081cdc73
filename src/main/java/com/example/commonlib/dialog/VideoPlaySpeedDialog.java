/*
 * Lets the user pick a video playback speed from five fixed choices (0.5, 1, 1.25, 1.5, 2) or
 * cancel. getInstance passes the current speed as an argument, and initData reads it and
 * highlights the matching row. Tapping a different speed stores it, reports it through the
 * VideoPlaySpeed callback, moves the highlight and dismisses. The callback must be set with
 * setVideoPlaySpeed(VideoPlaySpeed) before a new speed is tapped, because it is called directly.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;

public class VideoPlaySpeedDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Starts at 1.0 and is compared with == against each choice, both when highlighting and when
     * deciding whether a tap is a change.
     */
    private float speed = 1.0f;
    private VideoPlaySpeed videoPlaySpeed;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    /**
     * Found in createView, so setTxtSelectColor works only after createView has run.
     */
    private TextView tvFive;

    public static VideoPlaySpeedDialog getInstance(FragmentManager fragmentManager, float speed) {
        VideoPlaySpeedDialog videoPlaySpeedDialog = new VideoPlaySpeedDialog();
        Bundle bundle = new Bundle();
        bundle.putFloat("speed", speed);
        videoPlaySpeedDialog.setArguments(bundle);
        videoPlaySpeedDialog.show(fragmentManager, "VideoPlaySpeedDialog");
        return videoPlaySpeedDialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_play_speed_layout, container, false);
        tvOne = view.findViewById(R.id.tvOne);
        tvTwo = view.findViewById(R.id.tvTwo);
        tvThree = view.findViewById(R.id.tvThree);
        tvFour = view.findViewById(R.id.tvFour);
        tvFive = view.findViewById(R.id.tvFive);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        // One listener, this dialog, serves all six rows; onClick tells them apart by view id.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFive.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getFloat returns 1.0 when the key is absent, which highlights tvTwo.
            speed = bundle.getFloat("speed", 1.0f);
            setSpeedTxtColor(speed);
        }
    }

    private void setSpeedTxtColor(float speed) {
        // Exact float equality holds for these five values because each is exactly representable;
        // any other speed, e.g. 0.75, highlights no row.
        if (speed == 0.5f) {
            setTxtSelectColor(tvOne);
        } else if (speed == 1.0f) {
            setTxtSelectColor(tvTwo);
        } else if (speed == 1.25f) {
            setTxtSelectColor(tvThree);
        } else if (speed == 1.5f) {
            setTxtSelectColor(tvFour);
        } else if (speed == 2.0f) {
            setTxtSelectColor(tvFive);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOne) {
            setVideoPlaySpeed(0.5f, tvOne);
        } else if (v.getId() == R.id.tvTwo) {
            setVideoPlaySpeed(1f, tvTwo);
        } else if (v.getId() == R.id.tvThree) {
            setVideoPlaySpeed(1.25f, tvThree);
        } else if (v.getId() == R.id.tvFour) {
            setVideoPlaySpeed(1.5f, tvFour);
        } else if (v.getId() == R.id.tvFive) {
            setVideoPlaySpeed(2f, tvFive);
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    private void setVideoPlaySpeed(float speed, TextView textView) {
        // Tapping the speed already chosen skips the callback and the recolor; e.g. speed 1.25 and
        // a tap on tvThree only dismisses.
        if (this.speed != speed) {
            this.speed = speed;
            videoPlaySpeed.getVideoPlaySpeed(this.speed);
            setTxtSelectColor(textView);
        }
        dismiss();
    }

    /**
     * All five rows are reset to the normal color before one is marked, so at most one row is
     * highlighted at a time.
     */
    private void setTxtSelectColor(TextView textView) {
        tvOne.setTextColor(getResources().getColor(R.color.text_color_1));
        tvTwo.setTextColor(getResources().getColor(R.color.text_color_1));
        tvThree.setTextColor(getResources().getColor(R.color.text_color_1));
        tvFour.setTextColor(getResources().getColor(R.color.text_color_1));
        tvFive.setTextColor(getResources().getColor(R.color.text_color_1));
        textView.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
    }

    public void setVideoPlaySpeed(VideoPlaySpeed videoPlaySpeed) {
        this.videoPlaySpeed = videoPlaySpeed;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so it applies to the built Dialog.
        setStyle(STYLE_NORMAL, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        super.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return super.dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        // 宽度设为屏幕宽度
        window.setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // The animation style is applied to the window each time the dialog starts, after its
        // width is set.
        window.setWindowAnimations(R.style.CommonDialogAnim);
    }

    /**
     * Receives the new speed; the dialog calls it only when the tapped speed differs from the
     * stored one.
     */
    public interface VideoPlaySpeed {
        void getVideoPlaySpeed(float speed);
    }
}
