/*
 * Base for bottom sheets that open at full height. onCreateDialog applies BottomSheetStyle, and
 * onCreateView lets the subclass build the view and then initialize it and its data. onStart
 * stretches the sheet container to match its parent. It then posts a task that reads the
 * BottomSheetBehavior from the parent's CoordinatorLayout params, sets the peek height to the
 * screen height, expands the sheet and makes it non-hideable.
 */
package com.example.commonlib.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.commonlib.R;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private LayoutInflater mInflater;

    private BottomSheetBehavior behavior;

    private String TAG = "bottomSheetDialogFragment";//TAG

    protected abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);



    /**
     * Returns null until the task posted by the first onStart has run.
     */
    public BottomSheetBehavior getBehavior(){
        return mBottomSheetBehavior;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.BottomSheetStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from XML are not applied.
        View view = createView(LayoutInflater.from(getActivity()), null);
        mInflater = LayoutInflater.from(getContext());
        initView(view, savedInstanceState);
        initData(savedInstanceState);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog bottomSheetDialog = getDialog();
        if (bottomSheetDialog != null) {
            final View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // -1 is MATCH_PARENT, so the sheet container fills the dialog's height.
            bottomSheet.getLayoutParams().height = -1;
            setCancelable(true);
        }
        final View view = getView();
        // Posting waits until the view is attached inside the sheet container, whose layout params
        // carry the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                parent = ((View) view.getParent());
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior) behavior;

                int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                // With the peek height equal to the screen height, even the collapsed state shows
                // the whole sheet.
                mBottomSheetBehavior.setPeekHeight(screenHeight);

                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mBottomSheetBehavior.setHideable(false);
            }
        });
    }

    private View parent;
    private BottomSheetBehavior<View> mBottomSheetBehavior;



    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            //折叠时关闭弹窗
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Subtracted from the screen height in getHeight.
     */
    private int topOffset = 0;


    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Returns the height of the screen in pixels minus the top offset.
     *
     * @return the screen height in pixels minus the top offset.
     */
    private int getHeight() {
        // A 1920-pixel-tall screen with topOffset 200 gives 1720. The fixed fallback of 1920
        // ignores topOffset.
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(
                    Context.WINDOW_SERVICE);
            Point size = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(size);
                return size.y - getTopOffset();
            }
        }
        return 1920;
    }





}
