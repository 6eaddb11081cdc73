/*
 * Offers two choices, BODY (1) and GRID (2), as tappable rows and reports the chosen value through
 * ResultSex. getInstance stores the current value in the arguments under "type" and shows the
 * dialog at once. initData reads that value back and checks the matching radio button. A tap on
 * either row passes its constant on and dismisses, and onStart stretches the window to the full
 * screen width.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;

public class SexSelectDialog extends BaseDialog {

    /**
     * 体位试
     * */
    public static int BODY = 1;
    /**
     * 网格式
     * */
    public static int GRID = 2;
    @BindView(R2.id.line_body)
    LinearLayout lineBody;
    @BindView(R2.id.line_grid)
    LinearLayout lineGrid;
    @BindView(R2.id.rbtn_body)
    RadioButton rbtnBody;
    @BindView(R2.id.rbtn_grid)
    RadioButton rbtngrid;
    /**
     * Holds the value from the arguments; it is 0 when none was given, which matches neither
     * constant.
     */
    private int type;
    private ResultSex resultSex;


    public interface ResultSex {
        void onResultSex(int sex);
    }

    /**
     * onClick calls resultSex directly, so setResultSex must be called on the returned instance
     * before a row is tapped.
     */
    public static SexSelectDialog getInstance(FragmentManager fm,int sex){
        SexSelectDialog sexSelectDialog =new SexSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type",sex);
        sexSelectDialog.setArguments(bundle);
        sexSelectDialog.show(fm, SexSelectDialog.class.getSimpleName());
        return sexSelectDialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sex_select, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Any other value, including 0, leaves both radio buttons as the layout defines them.
        if (BODY == type) {
            rbtnBody.setChecked(true);
            rbtngrid.setChecked(false);
        } else if (GRID == type) {
            rbtnBody.setChecked(false);
            rbtngrid.setChecked(true);
        }
    }

    @OnClick({R2.id.line_grid, R2.id.line_body})
    public void onClick(View view) {
        // Only the two rows are bound to clicks; the radio buttons only display the current value.
        int i = view.getId();
        if (i == R.id.line_body) {
            resultSex.onResultSex(BODY);
            dismiss();
        } else if (i == R.id.line_grid) {
            resultSex.onResultSex(GRID);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Activity context = getActivity();
        Window window = getDialog().getWindow();
        // getActivity is null once the fragment is detached, and the window may be absent; in
        // either case the size is left unchanged.
        if (null != context && null != window) {
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // The width becomes the display width in pixels, for example 1080, and the height
            // keeps its current value.
            window.setLayout(width, window.getAttributes().height);
        }
    }

    public void setResultSex(ResultSex resultSex) {
        this.resultSex = resultSex;
    }
}
