/*
 * Lets the user pick a number of meetings from 1 up to a limit and reports the choice through a
 * listener. Callers set the limit with setPeopleNumeData, and optionally a listener, before
 * calling showDialog. When the view is built, initData fills a three-column grid with the values
 * 1..num. It also records the value behind each tapped item and wires OK to report that value and
 * dismiss. The isShow flag makes showDialog and dismiss act only once per showing.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.SelectMeetNumberAdapter;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.itemDecoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

//选择见面次数
public class SelectMeetNumberDialog extends BaseDialog {
    private static final String TAG = "SelectMeetNumberDialog";
    private boolean isShow;
    /**
     * Set from showDialog's argument; the layout code uses activity instead.
     */
    private Context context;
    @BindView(R.id.rlvMeetNumber)
    RecyclerView rlvMeetNumber;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvOk)
    TextView tvOk;
    private SelectMeetNumberAdapter selectMeetNumberAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds the option values that the adapter displays; a position in the grid maps to the value
     * at that index.
     */
    private List<Integer> meetTypeData = new ArrayList<>();
    private SelectMeetNumberListener selectMeetNumberListener;//回调 
    /**
     * The upper limit of the options; any value of 0 or below is raised to 1 when the view is
     * built.
     */
    private int num;//一共能选择面见的次数
    /**
     * The value reported on OK; it stays 1 until an item is tapped.
     */
    private int selectPositionNumber = 1;//记录选择的次数

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_meet_number_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the options three per row; the spacing decoration below uses the same column
        // count.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        selectMeetNumberAdapter = new SelectMeetNumberAdapter();
        rlvMeetNumber.setLayoutManager(gridLayoutManager);
        rlvMeetNumber.setAdapter(selectMeetNumberAdapter);
        // Adds 10 dp of spacing around the grid cells; 10 dp is converted to pixels for the
        // current screen.
        rlvMeetNumber.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 10), true));


        // Cleared and reset each time the view is built, so rebuilding does not duplicate the
        // options or keep an old choice.
        meetTypeData.clear();
        selectPositionNumber = 1;

        // Ensures there is always at least one option.
        if (num <= 0) {
            num = 1;
        }

        // Builds the values 1..num; for example, num 4 gives [1, 2, 3, 4].
        for (int i = 0; i < num; i++) {
            meetTypeData.add(i + 1);
        }


        selectMeetNumberAdapter.setData(meetTypeData);

        selectMeetNumberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores any position outside the list.
                if (position >= meetTypeData.size()) return;
                // Stores the value at that position, not the position itself; for example,
                // position 2 selects 3.
                selectPositionNumber = meetTypeData.get(position);
            }

            // This overload does nothing here; only the position-only callback changes the
            // selection.
            @Override
            public void onItemClick(int position, View view) {

            }
        });

        // Reports the selection even if nothing was tapped, in which case the value is 1, and then
        // closes the dialog.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectMeetNumberListener != null) {
                    selectMeetNumberListener.selectMeetNumber(selectPositionNumber);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });


    }

    /**
     * Dismisses only when the dialog was opened through showDialog.
     */
    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every close, including a tap outside, and resets isShow so the dialog can be
        // shown again.
        super.onDismiss(dialogInterface);
        isShow = false;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be applied before super.onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Sets the width to 85% of the screen; for example, 720 pixels becomes 612.
        dialogWindow.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);


    }

    /**
     * Must be called before showDialog, because initData reads num when the view is built.
     */
    public void setPeopleNumeData(int num) {
        this.num = num;
    }


    public interface SelectMeetNumberListener {
        void selectMeetNumber(int num);
    }


    public void setSelectMeetNumberListener(SelectMeetNumberListener selectMeetNumberListener) {
        this.selectMeetNumberListener = selectMeetNumberListener;
    }

    /**
     * Does nothing while the dialog is already showing.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }


}
