/*
 * Shows a single-column, non-cyclic wheel of strings at the bottom of the screen and reports the
 * entry chosen with the confirm button. The package-private constructor builds the view and wires
 * the buttons. The public one calls it, stores the list and installs an adapter that reads that
 * list directly. Confirm passes the string at the wheel's current index to the listener but leaves
 * the dialog open; cancel only dismisses.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.commonlib.R;

import java.util.List;

public class SingletonWheelDialog extends Dialog {

    private WheelView          wheelView;
    private TextView           tvConfirm;
    private TextView           tvCancel;
    private TextView           tvTitle;
    private List<String>       listData;
    private OnSelectSexListener selectSexListener;

    SingletonWheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // A colour of 0 is fully transparent, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_single_wheel_layout);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle = findViewById(R.id.tv_title);
        wheelView = findViewById(R.id.wheel_view);
        wheelView.setCyclic(false);

        // The listeners are wired before listData is set; they read it only when tapped.
        initListener();
    }

    public SingletonWheelDialog(@NonNull Context context, List<String> data) {
        // Theme id 0 lets Dialog use the context's default dialog theme.
        this(context, 0);
        listData = data;
        init();
    }

    private void init() {
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                // The list is held by reference, so the wheel reads whatever the caller's list
                // holds at each call.
                return listData.get(index);
            }

            @Override
            public int getItemsCount() {
                return listData.size();
            }

            @Override
            public int indexOf(Object o) {
                return listData.indexOf(o);
            }
        });
    }


    private void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from the wheel; the second entry gives 1 and so listData.get(1).
                // An empty list has no valid index here.
                int position = wheelView.getCurrentItem();
                if (selectSexListener != null) {
                    // Confirm does not dismiss; the listener must close the dialog if needed.
                    selectSexListener.onSelectSex(listData.get(position));
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * 选择
     */
    public interface OnSelectSexListener {
        void onSelectSex(String sex);
    }

    public void setSelectSexListener(OnSelectSexListener selectSexListener) {
        this.selectSexListener = selectSexListener;
    }

    @Override
    public void show() {
        // The layout params are applied before super.show, so the window opens full width, with
        // wrapped height, at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
        super.show();
    }

    public void showTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }
}
