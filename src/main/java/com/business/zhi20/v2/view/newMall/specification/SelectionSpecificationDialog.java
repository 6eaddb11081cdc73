/*
 * Bottom sheet for choosing a goods specification. The caller configures it through the chained
 * setters, which store the goods, the origin type and the listener. `convertView` then passes them
 * to the embedded selection view and sizes the transparent top area. Touching that area dismisses
 * the dialog, and `onDestroyView` clears the selection view.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.bean.mallBean.MallSpecificationGood;

import org.jetbrains.annotations.NotNull;

public class SelectionSpecificationDialog extends BaseNiceDialog {

    MallSpecificationGood good;
    /**
     * Origin code forwarded to the selection view; it stays `TYPE_GOOD_PARTICULARS` unless
     * `setFromType` is called.
     */
    int fromType = SelectionSpecificationHelper.TYPE_GOOD_PARTICULARS;
    SelectionSpecificationListener selectListener = null;
    MallGoodSelectionSpecificationView selectionView;


    public static SelectionSpecificationDialog init() {
        return new SelectionSpecificationDialog();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_selection_specification;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
        // The cast assumes the host activity extends `BaseActivity`; it is only used for the
        // screen height.
        BaseActivity activity = (BaseActivity) getActivity();
        View view = holder.getView(R.id.out_view);
        selectionView = holder.getView(R.id.selectionSpecificationView);
        selectionView.setDecorViewContext(getDialog());
        int mScreenHeight = Util.getScreenHeight(activity);
        // The tappable area above the sheet is a third of the screen height minus 120 px, for
        // example 1920 / 3 - 120 = 520 px.
        view.getLayoutParams().height = mScreenHeight / 3 - 120;
        selectionView.setVisibility(View.VISIBLE);
        // The setters must run before the view is built, because the fields are read only here.
        selectionView.setData(fromType, good, selectListener);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//点击外部区域
                    dismiss();
                }
                // Returning false leaves the touch unconsumed, so the dismiss happens on press
                // without blocking other handling.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MallGoodDialogTheme);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        /**
         *设置dialog 软键盘 跟随布局上移
         */
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        Window window = mDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return mDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before `convertView` assigned `selectionView`.
        if (selectionView != null)
            selectionView.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window fills the screen with no system dim. The shade comes only from the
        // `transparent_60` background, so `dimAmount` 0 and clearing `FLAG_DIM_BEHIND` keep it
        // from being darkened twice.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent_60);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Each setter returns this, so calls can be chained after `init()`.
     */
    public SelectionSpecificationDialog setData(MallSpecificationGood good) {
        this.good = good;
        return this;
    }

    public SelectionSpecificationDialog setFromType(int fromType) {
        this.fromType = fromType;
        return this;
    }

    public SelectionSpecificationDialog setSelectListener(SelectionSpecificationListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }


}
